/*
 * Shows the user's share QR image and lets them save it. onCreate wires the save action and asks
 * the CreatePosterPresenter for the image. The presenter answers through the CreatePosterView
 * callback getTwoCodeImage, which records the image path in localPath and loads the bitmap into
 * imageView with Glide. Saving is gated on localPath, so it works only after that callback has
 * run.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.share_app.p.CreatePosterPresenter;
import com.ixriria.aumall.modules.home_me.share_app.v.CreatePosterView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 我的二维码信息展示页面
 */
public class MyShareCodeActivity extends BaseActivity<CreatePosterPresenter> implements CreatePosterView {

    @BindView(R.id.image_view)
    ImageView imageView;

    /**
     * Stays null until getTwoCodeImage delivers the presenter's data. The save click treats null
     * or empty as not ready yet.
     */
    private String localPath = null;

    public static void launchActivity(Context context){
        Intent intent = new Intent(context, MyShareCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CreatePosterPresenter createPresenter() {
        return new CreatePosterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我的优享码");
        baseRightText.setText("保存");
        // Both branches report the click to the analytics helper, including the early return.
        baseRightText.setOnClickListener(view -> {
            if (TextUtils.isEmpty(localPath)){
                ToastUtils.showMsg("请稍等。。。图片正在下载中");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            saveImageToLocal(localPath);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Starts the fetch. The result arrives later through getTwoCodeImage, not as a return
        // value.
        presenter.getTwoCodeImage();
    }

    private void saveImageToLocal(String localPath) {
        // Receives the raw data string from the presenter, not the display URL that
        // ImageLoader.getImagePath builds.
        CommonUtils.requestPermissionToSaveAlbum(activity, localPath);
    }

    @Override
    public void getTwoCodeImage(BaseModel<String> object) {
        // localPath is set before the image finishes loading, so saving can start while imageView
        // is still blank.
        localPath = object.getData();
        Glide.with(activity)
                .asBitmap()
                .load(ImageLoader.getImagePath(object.getData()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> object) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_share_code;
    }
}
