/*
 * Renders one note per row for the goods notes list: title, author avatar and name, text, a
 * three-column image grid, and share and like counts. Rows are reused across items, so every bind
 * either sets or clears each view. The comma-separated picture field is turned into full image
 * URLs. That list feeds the nested grid, and tapping a cell opens PhotoViewer over the same list
 * at the tapped index.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.adapter.ImageLoaderAdapter;
import com.ixriria.aumall.photo_viewer.PhotoViewer;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MoreNoteAdapter extends BaseQuickAdapter<MatterBBSDetailDTO, BaseViewHolder> {
    public MoreNoteAdapter(@Nullable List<MatterBBSDetailDTO> data) {
        super(R.layout.item_more_note_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterBBSDetailDTO item) {

//        标题
        TextView title = helper.getView(R.id.text_title);
        // Empty values set empty text, so a reused view shows nothing from an earlier item.
        if (!TextUtils.isEmpty(item.getTitle())) {
            title.setText(item.getTitle());
        } else {
            title.setText("");
        }
//        用户名
        TextView userName = helper.getView(R.id.text_username);
        CircleImageView head = helper.getView(R.id.image_head);
        String headIco = item.getUserHeadico();
        if (!TextUtils.isEmpty(headIco)) {
            // The avatar URL gets an image-style query appended before loading, e.g. "u.png" is
            // requested as "u.png?x-oss-process=style/face-small".
            headIco += "?x-oss-process=style/face-small";
            ImageLoader.displayHeadImage(mContext, headIco, head);


        } else {
            // With no avatar, any pending load is cancelled and the image removed, so a reused row
            // does not keep the previous author's picture.
            Glide.with(mContext).clear(head);
            head.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getUserName())) {
            userName.setText(item.getUserName());
        } else {
            userName.setText("");
        }

//        内容
        TextView content = helper.getView(R.id.text_content);
        String str = item.getContent();
        if (!TextUtils.isEmpty(str)) {
            content.setText(str);
        } else {
            content.setText("");
        }

//        九宫格图片
        final RecyclerView recyclerView = helper.getView(R.id.recycler_image);
        // A new layout manager and adapter are set on every bind, so the nested grid shows only
        // this item's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final List<String> imageLists = new ArrayList<>();
        String images = item.getPicGroup();
        if (!TextUtils.isEmpty(images)) {
            // Entries starting with "http" (which also covers "https") are used unchanged; the
            // others get the style query and the static host prefix. For "a.jpg,b.jpg" that yields
            // two URLs, each of the form host + name + "?x-oss-process=style/grass-middle".
            // String.split drops trailing empty entries, so "a.jpg," yields one URL.
            if (images.contains(",")) {
//                包含
                String[] strings = images.split(",");

                for (String photoUrl : strings) {
                    if (photoUrl.startsWith("https") || photoUrl.startsWith("http")) {
                        imageLists.add(photoUrl);
                    } else {
                        photoUrl += "?x-oss-process=style/grass-middle";
                        imageLists.add("http://static.shop.example/" + photoUrl);
                    }
                }
            } else {
                // Without a comma, the single value gets the same treatment as one entry of the
                // list.
                if (images.startsWith("http") || images.startsWith("https")) {
                    imageLists.add(images);
                } else {
                    images += "?x-oss-process=style/grass-middle";
                    imageLists.add("http://static.shop.example/" + images);
                }
            }
        }
        // The click listener captures this bind's imageLists and grid, so the viewer opens on the
        // pictures of the row that was tapped.
        ImageLoaderAdapter adapter = new ImageLoaderAdapter(imageLists);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the tapped cell's index in imageLists; start needs the adapter's
                // context to be an AppCompatActivity, or the cast throws.
                PhotoViewer.INSTANCE.setData(imageLists)
                        .setCurrentPage(position)
                        .setImgContainer(recyclerView)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NotNull ImageView iv, @NotNull String url) {
                                // The viewer hands each page's image load to Glide with the full
                                // URL.
                                Glide.with(mContext)
                                        .load(url)
                                        .into(iv);
                            }
                        }).start((AppCompatActivity) mContext);

            }
        });

        // An item without pictures hides the grid so that it takes no space.
        if (imageLists.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }

//        点赞数
        TextView likeNum = helper.getView(R.id.text_like_num);

//        分享数
        TextView textShare = helper.getView(R.id.text_share);
        String share = "分享:";
        // A null share count shows 0 after the label instead of "null".
        if (item.getShare() != null) {
            share += item.getShare();
        } else {
            share += "0";
        }
        textShare.setText(share);

        String str_like = "赞:";
        // A null like count is shown as 0 in the same way.
        if (item.getLikeNum() != null) {
            str_like += item.getLikeNum();
        } else {
            str_like += "0";
        }
        likeNum.setText(str_like);

        item.getLikeStatus();

        likeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
