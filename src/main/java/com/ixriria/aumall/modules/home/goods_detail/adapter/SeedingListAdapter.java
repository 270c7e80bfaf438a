/*
 * Renders one seeding post per row for the goods detail screen: author avatar and name, text, a
 * three-column image grid, and share and like counts, with no title. Rows are reused, so each bind
 * either sets or clears every view. The comma-separated picture field becomes a list of full URLs.
 * That list feeds both the nested grid and PhotoViewer, which opens at the tapped picture.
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
import com.ixriria.aumall.modules.home_found.matter.m.MatterModel;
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

/**
 * 种草列表
 */
public class SeedingListAdapter extends BaseQuickAdapter<MatterModel, BaseViewHolder> {

    public SeedingListAdapter(@Nullable List<MatterModel> data) {
        super(R.layout.item_goods_detail_seeding_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatterModel item) {

//        用户名
        TextView userName = helper.getView(R.id.text_username);
        CircleImageView head = helper.getView(R.id.image_head);
        String headIco = item.getUserHeadico();
        if (!TextUtils.isEmpty(headIco)) {
            // The avatar URL gets the face-small style query appended before ImageLoader loads it.
            headIco += "?x-oss-process=style/face-small";
            ImageLoader.displayHeadImage(mContext, headIco, head);


        } else {
            // With no avatar, the pending Glide load is cancelled and the drawable removed, so the
            // previous row's face does not linger.
            Glide.with(mContext).clear(head);
            head.setImageDrawable(null);
        }
        // Empty values clear the text, so nothing from a previously bound row remains.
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
        final RecyclerView recyclerView = helper.getView(R.id.recycler);
        // Layout manager and grid adapter are replaced on every bind, so the grid reflects only
        // this item's pictures.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        final List<String> imageLists = new ArrayList<>();
        String images = item.getPicGroup();
        if (!TextUtils.isEmpty(images)) {
            // A single value "c.png" becomes host + "c.png?x-oss-process=style/grass-middle"; a
            // value already starting with "http" is kept unchanged.
            if (images.contains(",")) {
//                包含
                String[] strings = images.split(",");

                // Each comma-separated entry follows the same rule; String.split drops trailing
                // empty entries, so "a.jpg," yields one URL.
                for (String photoUrl : strings) {
                    if (photoUrl.startsWith("https") || photoUrl.startsWith("http")) {
                        imageLists.add(photoUrl);
                    } else {
                        photoUrl += "?x-oss-process=style/grass-middle";
                        imageLists.add("http://static.shop.example/" + photoUrl);
                    }
                }
            } else {
                if (images.startsWith("http") || images.startsWith("https")) {
                    imageLists.add(images);
                } else {
                    images += "?x-oss-process=style/grass-middle";
                    imageLists.add("http://static.shop.example/" + images);
                }
            }
        }
        ImageLoaderAdapter adapter = new ImageLoaderAdapter(imageLists);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the viewer only when the list has pictures, at the tapped index; start
                // requires the adapter's context to be an AppCompatActivity.
                if (imageLists != null && imageLists.size() > 0) {
                    PhotoViewer.INSTANCE.setData(imageLists)
                            .setCurrentPage(position)
                            .setImgContainer(recyclerView)
                            .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                                @Override
                                public void show(@NotNull ImageView iv, @NotNull String url) {
                                    // Each viewer page loads its full URL through Glide.
                                    Glide.with(mContext)
                                            .load(url)
                                            .into(iv);
                                }
                            }).start((AppCompatActivity) mContext);
                }

            }
        });
        // Posts without pictures hide the grid entirely.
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
        // Counts are checked with TextUtils.isEmpty, so a null or an empty string shows 0 instead
        // of a blank after the label.
        if (!TextUtils.isEmpty(item.getShare())) {
            share += item.getShare();
        } else {
            share += "0";
        }
        textShare.setText(share);

        String str_like = "赞:";
        // Likes follow the same rule as shares.
        if (!TextUtils.isEmpty(item.getLikeNum())) {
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
