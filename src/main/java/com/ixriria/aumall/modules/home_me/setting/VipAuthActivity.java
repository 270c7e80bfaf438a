/*
 * Shows the user's authorisation certificate and lets them save it to the album. onCreate turns
 * the title's right text into a save button and asks the presenter for the image. The presenter
 * answers through getVipAuthImageData, which resolves the reference into path and loads that image
 * into imageVipAuth with Glide. The save button depends on path: before the callback it only shows
 * a wait toast, and afterwards it passes path to CommonUtils.requestPermissionToSaveAlbum.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.setting.p.VipAuthPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.VipAuthView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 授权证书。
 */
public class VipAuthActivity extends BaseActivity<VipAuthPresenter> implements VipAuthView {

    /**
     * Stays null until getVipAuthImageData runs. The save button uses null to mean the image is
     * not ready yet.
     */
    String path = null;

    @BindView(R.id.image_vip_auth)
    ImageView imageVipAuth;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, VipAuthActivity.class));
    }

    @Override
    protected VipAuthPresenter createPresenter() {
        return new VipAuthPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("授权证书");
        baseRightText.setText("保存");
        // path is set before Glide finishes loading, so saving can start while the bitmap is still
        // arriving. The toast covers only the time before the presenter answers.
        baseRightText.setOnClickListener(v -> {
            if (path == null) {
                ToastUtils.showMsg("请稍等。。。图片正在下载中");
                return;
            }
            CommonUtils.requestPermissionToSaveAlbum(activity, path);
        });
        presenter.getImageVipAuthData();
    }

    @Override
    public void getVipAuthImageData(BaseModel<String> baseModel) {
        // Resolved from the same data that is loaded below, so the saved file and the displayed
        // image come from the same source.
        path = ImageLoader.getImagePath(baseModel.getData());
        Glide.with(activity).asBitmap()
                .load(ImageLoader.getImagePath(baseModel.getData()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        imageVipAuth.setImageBitmap(resource);
                    }
                });
    }
}
