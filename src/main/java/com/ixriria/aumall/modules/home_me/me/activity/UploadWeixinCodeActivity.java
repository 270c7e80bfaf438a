/*
 * Lets the user see and replace their own code image. On creation the presenter fetches the
 * current image URL, and getWeiXinCodeDataSuccess shows either the image with a replace label or
 * placeholder text with an upload label. Tapping the button opens a single-image picker. Its
 * result comes back through onActivityResult, is compressed in showPic and passed to the presenter
 * for upload. uploadWeiXinCodeSuccess then shows the URL the server returns. createPresenter
 * supplies the presenter that onCreate and showPic call.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.me.p.UploadWeixinPresenter;
import com.ixriria.aumall.modules.home_me.me.v.UpLoadWeixinView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class UploadWeixinCodeActivity extends BaseActivity<UploadWeixinPresenter> implements UpLoadWeixinView {
    /**
     * Ties the picker launched in choicePic to its branch in onActivityResult; showPic also checks
     * this value as a guard.
     */
    private static final int REQUEST_CODE = 0x1111;
    /**
     * Path of the last compressed image, set in showPic just before the upload starts.
     */
    String imagePath;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, UploadWeixinCodeActivity.class));
    }

    @BindView(R.id.text_weixin_code)
    TextView textWeiXinCode;
    @BindView(R.id.image_weixin_er)
    ImageView imageWeiXinCode;
    @BindView(R.id.button_change)
    Button buttonChange;

    @OnClick({R.id.button_change})
    public void clickView(View view) {
        if (view.getId() == R.id.button_change) {
            choicePic();
        }
    }

    /**
     * Camera off, one image only, with preview; the pick comes back to onActivityResult under
     * REQUEST_CODE.
     */
    private void choicePic() {
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(true)
                .setViewImage(true)
                .start(activity, REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE results carrying an Intent are handled; since the picker is
        // single-select, the first entry of select_result is the chosen path.
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
                    try {
                        showPic(REQUEST_CODE, stringArrayListExtra.get(0));
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showMsg("图片处理失败");
                    }
                }
                break;
        }
    }

    /**
     * Compresses the picked file, swaps the placeholder text for the image view, then uploads the
     * compressed path; any other request code does nothing.
     */
    public void showPic(int requestCode, String path) throws IOException {
        if (requestCode == REQUEST_CODE) {
            imagePath = CommonUtils.compressImageFile(new File(path));
            imageWeiXinCode.setVisibility(View.VISIBLE);
            textWeiXinCode.setVisibility(View.GONE);
            presenter.uploadWeiXinCode(imagePath);
        }
    }


    @Override
    protected UploadWeixinPresenter createPresenter() {
        return new UploadWeixinPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // After the base error handling, the content layout is forced visible so the page shows
        // even when a request fails.
        super.showError(msg);
        layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("我的二维码");
        baseRightText.setVisibility(View.GONE);
        // Fetches the current image when the page opens; the answer arrives in
        // getWeiXinCodeDataSuccess.
        presenter.getOwnWeiXinCode();
    }


    @Override
    public void getWeiXinCodeDataSuccess(BaseModel<String> weChatCode) {
        // A null or empty URL means no image yet, so the placeholder text shows and the button is
        // labelled for a first upload; otherwise the image loads and the button offers a
        // replacement.
        String resultData = weChatCode.getData();
        if (!TextUtils.isEmpty(resultData)) {
            buttonChange.setText("更换");
            imageWeiXinCode.setVisibility(View.VISIBLE);
            textWeiXinCode.setVisibility(View.GONE);
            ImageLoader.displayImage(activity, resultData, imageWeiXinCode);
        } else {
            buttonChange.setText("上传");
            imageWeiXinCode.setVisibility(View.GONE);
            textWeiXinCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadWeiXinCodeSuccess(BaseModel<String> weChatCode) {
        // Only a non-empty returned URL updates the screen; an empty one leaves the current state
        // untouched.
        String resultData = weChatCode.getData();
        if (!TextUtils.isEmpty(resultData)) {
            imageWeiXinCode.setVisibility(View.VISIBLE);
            textWeiXinCode.setVisibility(View.GONE);
            buttonChange.setText("更换");
            ImageLoader.displayImage(activity, resultData, imageWeiXinCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_weixin_code;
    }
}
