/*
 * Shows one seeding post, fetched by the id passed in through launchActivity's intent extra, and
 * lets the user like or share it. onCreate sets the title, asks the presenter for the post and
 * wires the three-column image grid to the photo viewer. The presenter then calls
 * LoadingSeedingSuccess, which fills the header, text, image grid, counters and goods strip and
 * installs the click handlers. imageLists is shared by the grid adapter, the photo viewer and the
 * share path, so it is filled before either click can use it. Sharing goes from a permission
 * request to gallery downloads, a clipboard copy and an external app launch.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.adapter.ImageLoaderAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.SeedingGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingChildPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingChildFragmentView;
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
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主题：种草社交页
 */
public class SeedingDetailActivity extends BaseActivity<SeedingChildPresenter> implements SeedingChildFragmentView {

    @BindView(R.id.image_head)
    CircleImageView imageView;//用户头像
    @BindView(R.id.text_username)
    TextView textUserName;//用户名称
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_content)
    TextView textContent;//文字内容
    @BindView(R.id.recycler)
    RecyclerView recyclerView;//图片
    @BindView(R.id.recycler_goods)
    RecyclerView recyclerViewGoods;//商品recyclerView
    @BindView(R.id.text_share)
    TextView textShare;//分享个数
    @BindView(R.id.text_like_num)
    TextView textLikeNum;//点赞数量
    @BindView(R.id.text_fold_view)
    TextView textFoldView;//展开

    private ImageLoaderAdapter loaderAdapter;
    /**
     * Final and mutated in place: the adapter receives this list in onCreate, and
     * LoadingSeedingSuccess adds to it and then calls notifyDataSetChanged.
     */
    final ArrayList<String> imageLists = new ArrayList<>();//图片

    /**
     * The id travels under the key "detailid", which loadingDetailData reads back, so both sides
     * must use the same key.
     */
    public static void launchActivity(Activity activity, String detailId) {
        Intent intent = new Intent(activity, SeedingDetailActivity.class);
        intent.putExtra("detailid", detailId);
        activity.startActivity(intent);
    }

    private void loadingDetailData() {
        // If the activity was started without the extra, this is null and the presenter receives
        // null.
        String id = getIntent().getStringExtra("detailid");
        presenter.getSeedingDetailData(id);
    }


    /**
     * Builds the presenter with this activity as its view, so its results come back through the
     * SeedingChildFragmentView callbacks below.
     */
    @Override
    protected SeedingChildPresenter createPresenter() {
        return new SeedingChildPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("笔记");
        baseRightText.setVisibility(View.GONE);
        loadingDetailData();

        // Images appear three per row; the adapter gets imageLists while it is still empty and is
        // refreshed when the detail arrives.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        loaderAdapter = new ImageLoaderAdapter(imageLists);
        recyclerView.setAdapter(loaderAdapter);
        loaderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen viewer over the whole list at the tapped position, with
                // the grid as the container; each page loads its URL through Glide.
                PhotoViewer.INSTANCE.setData(imageLists)
                        .setCurrentPage(position)
                        .setImgContainer(recyclerView)
                        .setShowImageViewInterface(new PhotoViewer.ShowImageViewInterface() {
                            @Override
                            public void show(@NotNull ImageView iv, @NotNull String url) {
                                Glide.with(activity).load(url).into(iv);
                            }
                        }).start(activity);
            }
        });
    }

    /**
     * 获取到种草动态详情数据
     */
    @Override
    public void LoadingSeedingSuccess(BaseModel<MatterBBSDetailDTO> model) {

        // Every field below comes from this object; a blank head image, username or content leaves
        // that view as the layout set it.
        final MatterBBSDetailDTO matterModel = model.getData();
        String headImage = matterModel.getUserHeadico();
        if (!TextUtils.isEmpty(headImage)) {
            ImageLoader.displayHeadImage(activity, headImage, imageView);
        }
        String username = matterModel.getUserName();
        if (!TextUtils.isEmpty(username)) {
            textUserName.setText(username);
        }
        String time = matterModel.getCreateTime();
        // Time is set without a blank check, so a null time shows empty text.
        textTime.setText(time);

        String content = matterModel.getContent();
        if (!TextUtils.isEmpty(content)) {
            textContent.setText(content);//内容
        }

        // Tapping the expand label lifts the single-line, ellipsized state of the content and
        // hides the label for good.
        textFoldView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textContent.setEllipsize(null);
                textContent.setSingleLine(false);
                textFoldView.setVisibility(View.GONE);
            }
        });

        textContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //Layout在onMeasure和onLayout之间获取，获取不到onCreate里面及之前，因为layout还没出来
                textContent.getViewTreeObserver().removeOnPreDrawListener(this); //只展示时候，处理，成功后移除监听器
                // Checks only the last laid-out line: a nonzero ellipsis count there means the
                // text was cut off, so the expand label is shown.
                int lineCount = textContent.getLineCount();
                Layout layout = textContent.getLayout();
                boolean isEllipsized = layout.getEllipsisCount(lineCount - 1) > 0;//省略行数，0反之
                if (isEllipsized) {
                    textFoldView.setVisibility(View.VISIBLE);
                } else {
                    textFoldView.setVisibility(View.GONE);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });

        String images = matterModel.getPicGroup();
        if (!TextUtils.isEmpty(images)) {
            if (images.contains(",")) {
                String[] split = images.split(",");
                for (String path : split) {
                    if (path.startsWith("https") || path.startsWith("http")) {
                        imageLists.add(path);
                    } else {
                        imageLists.add("http://static.mall.example/" + path);
                    }
                }
            } else {
                // A single path with no comma follows the same prefix rule.
                if (images.startsWith("http") || images.startsWith("https")) {
                    imageLists.add(images);
                } else {
                    imageLists.add("http://static.mall.example/" + images);
                }
            }
        }

        // The grid is hidden when no image was added, as with an empty picGroup.
        if (imageLists.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        loaderAdapter.notifyDataSetChanged();

        // A null count shows as 0.
        String share = matterModel.getShare() != null ? String.valueOf(matterModel.getShare()) : null;
        if (!TextUtils.isEmpty(share)) {
            textShare.setText(share);//分享
        } else {
            textShare.setText("0");//分享
        }
        String likeNum = matterModel.getLikeNum() != null ? String.valueOf(matterModel.getLikeNum()) : null;//点赞
        if (!TextUtils.isEmpty(likeNum)) {
            textLikeNum.setText(likeNum);
        } else {
            textLikeNum.setText("0");//点赞
        }

        // Status 2 shows the liked icon in the primary colour, and 1 or null shows the not-liked
        // icon; any other value leaves the icon from the layout.
        final Integer likeStatus = matterModel.getLikeStatus();
        textLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the post id to the presenter; the answer comes back through
                // likeSaveSuccess.
                presenter.likeSave(Integer.valueOf(matterModel.getId()));
            }
        });

        Log.e("点赞","likeStatus===="+likeStatus);
        if (likeStatus != null) {
            if (likeStatus == 2) {
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like, 0, 0, 0);
                textLikeNum.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else if (likeStatus ==1) {
                textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.not_like, 0, 0, 0);
            }
        } else {
            textLikeNum.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.not_like, 0, 0, 0);//未点赞
        }

        // Sharing first needs storage access, because the images are written to the gallery.
        textShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(imageLists, matterModel);
            }
        });

        // The goods strip scrolls horizontally and is set up only when the goods list is non-null;
        // an empty list still gets an adapter.
        if (matterModel.getSysAuGoodsVos() != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewGoods.setLayoutManager(layoutManager);
            SeedingGoodsAdapter adapter = new SeedingGoodsAdapter(matterModel.getSysAuGoodsVos());
            recyclerViewGoods.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            Log.e("childAdapter", "size====" + matterModel.getSysAuGoodsVos().size());
        }
    }

    /**
     * 申请存储权限
     */
    private void requestPermission(final ArrayList<String> image, final MatterBBSDetailDTO matterModel) {
        // Asks for the storage group. On grant it runs the share. On denial it reacts only when
        // the user chose never to be asked again, by offering the settings screen; a plain denial
        // does nothing.
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        //申请权限成功。
                        shareWeiXin(image, matterModel);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(activity, data)) {
                            showSettingDialog(data);
                        }
                    }
                })
                .start();
    }

    /**
     * Opens the app's permission settings. The comeback action is empty, so returning from
     * settings does not retry the share.
     */
    private void setPermission() {
        AndPermission.with(activity)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                    }
                })
                .start();
    }

    //权限被始终拒绝时，提示用户去设置中开启
    public void showSettingDialog(List<String> permissions) {
        // Turns the permission names into readable labels, joined one per line into the message.
        List<String> permissionNames = Permission.transformText(activity, permissions);
        String message = activity.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // Not cancelable, so the user must choose either settings or cancel.
        new AlertDialog.Builder(activity)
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
                })
                .show();
    }

    /**
     * Clears the poster cache and the saved-image directory, then starts one download per image.
     * Next it copies the post text to the clipboard and launches the external app's launcher
     * activity. The downloads finish asynchronously, after this method returns.
     */
    private void shareWeiXin(ArrayList<String> list, MatterBBSDetailDTO matterModel) {
        PosterXQImgCache.getInstance().removeImgCache();
        ImgFileUtils.deleteDir();
        for (int i = 0; i < list.size(); i++) {
            setDrawable(list.get(i));
        }

        // 将文本内容放到系统剪贴板里。
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", matterModel.getContent()));
        ToastUtils.showMsg("文本已复制,图片已保存到本地");
        try {//跳转到微信页面
            // Starts the named launcher component in a new task. If that package is not installed,
            // startActivity throws ActivityNotFoundException and a toast explains it.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.showMsg("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * 将图片下载存储本地
     *
     * @param url 图片地址
     */
    private void setDrawable(String url) {
        // The target is not a view, so the bitmap is delivered only to the save call. Because the
        // request is bound to the application, it keeps running while this activity is stopped.
        Glide.with(activity.getApplicationContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Each bitmap is written to the gallery as it arrives; a failed load
                        // triggers nothing here.
                        ImgFileUtils.saveImageToGallery(activity, resource);
                    }
                });
    }

    /**
     * 点赞
     */
    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model) {
    }

    /**
     * This screen shows a single post, so the list and image-list callbacks of the shared view
     * interface do nothing.
     */
    @Override
    public void getGrassListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> model) {

    }

    /**
     * The layout whose ids the view binding looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seeding_detail;
    }

    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> model) {

    }
}
