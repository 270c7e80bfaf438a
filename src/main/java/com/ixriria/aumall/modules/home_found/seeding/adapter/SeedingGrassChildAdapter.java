/*
 * Binds each MatterBBSDetailDTO to an item_grass_child row and handles that row's actions. Like
 * taps go to SeedingChildPresenter. Share taps go to requestPermission, which calls shareWeiXin
 * once storage access is granted, or showSettingDialog and then setPermission when the denial is
 * permanent. Image URLs built during convert are kept in one list that the grid adapter, the photo
 * viewer and the share action all use, so all three see the same order. Per-view defaults for the
 * collapsible text and the like color are stored in view tags on the first bind and restored on
 * each rebind.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingChildPresenter;
import com.ixriria.aumall.photo_viewer.PhotoViewer;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ImgFileUtils;
import com.ixriria.aumall.utils.PosterXQImgCache;
import com.ixriria.aumall.utils.RuntimeRationale;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Feed row for a MatterBBSDetailDTO: author, collapsible text, a three-column image grid, like and share
 * counts, and a horizontal goods strip. The fragment hosts the permission requests. mContext must
 * be an AppCompatActivity because the photo viewer casts it.
 */
public class SeedingGrassChildAdapter extends BaseQuickAdapter<MatterBBSDetailDTO, BaseViewHolder> {

    /**
     * Handles like taps. It must be non-null, because each tap calls it directly.
     */
    private SeedingChildPresenter presenter;
    /**
     * Host for every AndPermission request, so permission results are delivered through this
     * fragment. It is also the host checked for permanent denials.
     */
    private Fragment fragment;

    public SeedingGrassChildAdapter(@Nullable List<MatterBBSDetailDTO> data, SeedingChildPresenter presenter, Fragment fragment) {
        super(R.layout.item_grass_child, data);
        this.presenter = presenter;
        this.fragment = fragment;

    }

    /**
     * Opens the system permission settings for the app. The comeback callback is empty, so
     * returning from settings does not retry the share; the user has to tap share again.
     */
    private void setPermission() {
        AndPermission.with(fragment)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        // 用户从设置回来了。
                    }
                })
                .start();
    }

    /**
     * Builds a dialog that cannot be cancelled and lists the denied permissions.
     * Permission.transformText turns them into readable names, which are joined one per line into
     * the message. The positive button leads to setPermission, and the negative button only
     * dismisses the dialog.
     */
    public void showSettingDialog(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        dialog.show();
    }

    /**
     * Asks for the storage group before sharing and shows RuntimeRationale when needed. A plain
     * denial does nothing. Only a permanent denial brings up the settings dialog, and only a grant
     * reaches shareWeiXin.
     */
    private void requestPermission(final ArrayList<String> imageLists, final MatterBBSDetailDTO item) {

        AndPermission.with(fragment)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //权限申请成功
                        shareWeiXin(imageLists, item);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        if (AndPermission.hasAlwaysDeniedPermission(SeedingGrassChildAdapter.this.fragment, permissions)) {
                            showSettingDialog(permissions);
                        }
                    }
                })
                .start();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatterBBSDetailDTO item) {
        TextView textUsername = helper.getView(R.id.text_username);
        CircleImageView imageHead =  helper.getView(R.id.image_head);
        String userHeadico = item.getUserHeadico();
        if (!TextUtils.isEmpty(userHeadico)){ //头像
            ImageLoader.displayHeadImage(mContext,userHeadico,imageHead);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view. Without it, a
            // previous user's avatar could arrive after the row was rebound to a user who has
            // none.
            Glide.with(mContext).clear(imageHead);
            imageHead.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getUserName())){ //用户名
            textUsername.setText(item.getUserName());
        } else {
            textUsername.setText("");
        }

        final TextView textContent =  helper.getView(R.id.text_content);
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)){
            textContent.setText(content);
        } else {
            textContent.setText("");
        }
        // The collapsed state from the layout is kept on first bind and restored on every bind.
        Object[] collapsedState = (Object[]) textContent.getTag(R.id.text_content);
        if (collapsedState == null) {
            // Stores the layout's ellipsize mode and max lines as a two-element array. Index 0 is
            // a TruncateAt and index 1 an Integer, and the casts below depend on that order.
            collapsedState = new Object[]{textContent.getEllipsize(), textContent.getMaxLines()};
            textContent.setTag(R.id.text_content, collapsedState);
        }
        textContent.setEllipsize((TextUtils.TruncateAt) collapsedState[0]);
        textContent.setMaxLines((Integer) collapsedState[1]);

        final TextView textFoldView = helper.getView(R.id.text_fold_view);//展开

        textFoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding removes the ellipsis and single-line mode and hides the button. This
                // lasts only until the row is rebound, when the stored collapsed state is applied
                // again.
                textContent.setEllipsize(null);
                textContent.setSingleLine(false);
                textFoldView.setVisibility(View.GONE);
            }
        });

        // 文本被省略时显示展开按钮
        textContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so it runs once per bind after
                // layout; otherwise listeners added on each rebind would build up on a recycled
                // view. Only the last visible line is checked: a nonzero ellipsis count there
                // means text was cut off. Returning true lets the frame draw.
                textContent.getViewTreeObserver().removeOnPreDrawListener(this);
                int countLine = textContent.getLineCount();
                if (textContent.getLayout().getEllipsisCount(countLine - 1) > 0) {
                    textFoldView.setVisibility(View.VISIBLE);
                } else {
                    textFoldView.setVisibility(View.GONE);
                }
                return true;
            }
        });

        final RecyclerView recyclerView = helper.getView(R.id.recycler);//图片列表
        // A new three-column grid manager and a new image adapter are created on every bind.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));

        final ArrayList<String> imageLists= new ArrayList<>();
        String picGroup=item.getPicGroup();
        // A value containing a comma is split into several entries, and a value without one
        // becomes a single entry. Any entry that starts with "http", which also covers "https", is
        // kept as it is; any other entry gets the fixed host prefix. For example, "a.jpg,b.jpg"
        // gives two prefixed URLs, and "a.jpg" alone gives one.
        if (!TextUtils.isEmpty(picGroup)){
            if (picGroup.contains(",")){
                String[] images= picGroup.split(",");
                for (String image:images){
                    if (image.startsWith("https")||image.startsWith("http")){
                        imageLists.add(image);
                    }else{
                        imageLists.add("http://static.shop.example/"+image);
                    }
                }
            }else{
                if (picGroup.startsWith("http")||picGroup.startsWith("https")){
                    imageLists.add(picGroup);
                }else{
                    imageLists.add("http://static.shop.example/"+picGroup);
                }
            }
        }

        final ImageLoaderAdapter adapter=new ImageLoaderAdapter(imageLists);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the viewer at the tapped index over the whole list and uses the grid as
                // the container view. Glide fetches each page's image with the row's context.
                PhotoViewer.INSTANCE.setData(imageLists).setCurrentPage(position).setImgContainer(recyclerView).setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NotNull ImageView iv, @NotNull String url) {
                                Glide.with(mContext).load(url).into(iv);
                            }
                        }
                ).start((AppCompatActivity) mContext);
            }
        });
        // A post with no images hides the grid completely.
        if (imageLists.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.GONE);
        }

        TextView textTime = helper.getView(R.id.text_time);
        //时间
        textTime.setText(item.getCreateTime());
        TextView textLikeNum = helper.getView(R.id.text_like_num);
        final TextView textShare = helper.getView(R.id.text_share);

        // A null count shows "0"; any other value shows its String.valueOf text.
        textShare.setText(item.getShare() != null ? String.valueOf(item.getShare()) : "0");

        textLikeNum.setText(item.getLikeNum() != null ? String.valueOf(item.getLikeNum()) : "0");//点赞
        final Integer likeStatus = item.getLikeStatus();//点赞

        textLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is sent. The count and icon are not changed here, so they update
                // only after the data is rebound.
                presenter.likeSave(item.getId());
            }
        });

        //likeStatus 点赞状态 1-未点赞 2-点已赞
        Log.e("点赞", "likeStatus====" + likeStatus);
        // Cached on the first bind under the view's own id, so it holds the layout's color and not
        // the colorPrimary left by a liked item.
        ColorStateList defaultLikeColor = (ColorStateList) textLikeNum.getTag(R.id.text_like_num);
        if (defaultLikeColor == null) {
            defaultLikeColor = textLikeNum.getTextColors();
            textLikeNum.setTag(R.id.text_like_num, defaultLikeColor);
        }
        // A value of 2 shows the liked icon in colorPrimary. A value of 1, or null, shows the
        // not-liked icon in the cached color. Any other value sets neither, so the view keeps
        // whatever it last showed.
        if (likeStatus != null) {
            if (likeStatus == 2) {
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like, 0, 0, 0);
                textLikeNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else if (likeStatus == 1) {
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.not_like, 0, 0, 0);
                textLikeNum.setTextColor(defaultLikeColor);
            }
        } else {
            textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.not_like, 0, 0, 0);
            textLikeNum.setTextColor(defaultLikeColor);
        }

        textShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same imageLists built for this bind, so the saved images match the
                // grid.
                requestPermission(imageLists, item);
            }
        });

        // The goods strip gets a fresh horizontal manager and adapter on each bind. When the list
        // is null, the adapter is detached so a recycled row does not keep showing another item's
        // goods. An empty list that is not null still takes this branch.
        if (item.getSysAuGoodsVos() != null) {
            RecyclerView recyclerGoods = helper.getView(R.id.recycler_goods);
            LinearLayoutManager managerGoods = new LinearLayoutManager(mContext);
            managerGoods.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerGoods.setLayoutManager(managerGoods);
            SeedingGoodsAdapter goodsAdapter = new SeedingGoodsAdapter(item.getSysAuGoodsVos());
            recyclerGoods.setAdapter(goodsAdapter);
            goodsAdapter.notifyDataSetChanged();
            Log.e("childAdapter", "size====" + item.getSysAuGoodsVos().size());
        } else {
            RecyclerView recyclerGoods = helper.getView(R.id.recycler_goods);
            recyclerGoods.setAdapter(null);
        }
    }

    private void shareWeiXin(ArrayList<String> imageLists, MatterBBSDetailDTO item) {
        // Clears the poster image cache and ImgFileUtils' directory before any new download
        // starts.
        PosterXQImgCache.getInstance().removeImgCache();
        ImgFileUtils.deleteDir();

        // One bitmap download starts per URL, through the application context. Each bitmap is
        // saved as it arrives, while the clipboard copy, the toast and the app launch below run at
        // once without waiting for the downloads. Saving casts mContext to AppCompatActivity.
        for (int i = 0; i < imageLists.size(); i++) {
            Glide.with(mContext.getApplicationContext()).asBitmap()
                    .load(imageLists.get(i))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            ImgFileUtils.saveImageToGallery((AppCompatActivity) mContext, resource);
                        }

                    });
        }
        //保存文本到剪贴板
        ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the post text to the clipboard as plain text under the label "Label".
        ClipData clipData = ClipData.newPlainText("Label", item.getContent());
        clipboardManager.setPrimaryClip(clipData);

        //打开微信
        ToastUtils.showMsg("文本已复制,图片已保存到本地");
        try {
            // Starts, in a new task, the launcher activity named by the package and class in the
            // ComponentName. If that activity is absent, startActivity throws
            // ActivityNotFoundException and only the toast below is shown.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cop = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cop);

            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            //检查到您手机没有安装微信，请安装后使用该功能
            ToastUtils.showMsg("检查到您手机没有安装微信，请安装后使用该功能");
        }

    }

}
