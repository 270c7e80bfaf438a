/*
 * Hosts the image picker fragment for choosing up to 12 photos and passes the chosen items to
 * RedCopyChoicePicSecondActivity. The fragment is created in onCreate and kept in mFragment so
 * back presses and activity results can be routed to it. The screen closes itself when an
 * upload-success message arrives over EventBus.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.seeding.m.EventBusDeleteImage;
import com.ixriria.aumall.modules.home_found.seeding.style.RedBookCropPresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择图片
 */
public class RedCopyChoicePicFristActivity extends BaseActivity {
    private ImagePickAndCropFragment mFragment;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, RedCopyChoicePicFristActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_copy_choice_pic_second;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen sends no requests of its own.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUiEventBus(EventBusDeleteImage message) {
        // Only this exact message closes the screen; any other EventBusDeleteImage message is
        // ignored.
        if ("UP_LOAD_GRASS_SUCCESS_MESSAGE".equals(message.getEventBusMsg())) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true to opt this activity into event-bus delivery, which onMainUiEventBus
        // depends on.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启动图片选择器
        mFragment = ImagePicker.withCrop(new RedBookCropPresenter())
                .setMaxCount(12)//设置最大选择图片数目
                .showCamera(false)//不显示拍照按钮
                .showVideo(false)//不显示视频
                .showBottomView(true)//开启底部图片编辑栏
                .showDraftDialog(false)
                .pickWithFragment();

        // Completion does not finish this activity, so leaving the second step returns to the
        // picker.
        mFragment.setImageListener(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                RedCopyChoicePicSecondActivity.launchActivity(activity, items);
            }
        });
        //添加图片选择fragment
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mFragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        //在某些界面使用fragment方式展示时，按下返回键后应该回到fragment的上一级
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    //将拍照结果交给图片选择fragment处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request and result codes are forwarded; the returned Intent is not passed to
        // the fragment.
        if (mFragment != null) {
            mFragment.onTakePhotoResult(requestCode, resultCode);
        }
    }
}
