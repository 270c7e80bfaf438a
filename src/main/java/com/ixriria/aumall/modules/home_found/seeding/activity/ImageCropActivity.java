/*
 * Crops one local image file to a fixed aspect ratio and reports where the result was written.
 * Source path, destination path and ratio come from the intent; the ratio defaults to 1.0, a
 * square. The overlay and the image view get the same ratio, so the frame and the crop agree.
 * Tapping the right-hand text crops and saves. Success returns the output path with RESULT_OK;
 * failure just closes the screen.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;

public class ImageCropActivity extends BaseActivity {

    public static final String ORIGIN_PATH = "origin_path";
    public static final String OUTPUT_PATH = "output_path";
    public static final String ASPECT_RATIO = "aspect_ratio";
    public static final String RESULT_ERROR = "100";

    private GestureCropImageView cropImageView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String srcPath = intent.getStringExtra(ImageCropActivity.ORIGIN_PATH);
        String destinationPath = intent.getStringExtra(ImageCropActivity.OUTPUT_PATH);
        float aspectRatio = intent.getFloatExtra(ImageCropActivity.ASPECT_RATIO, 1.0f);

        //初始化UCrop视图
        UCropView uCropView = findViewById(R.id.ucrop);
        uCropView.getOverlayView().setTargetAspectRatio(aspectRatio);
        cropImageView = uCropView.getCropImageView();
        cropImageView.setTargetAspectRatio(aspectRatio);
        // Rotation is off and scaling is on, so the user can only zoom and move the image under
        // the frame.
        cropImageView.setRotateEnabled(false);
        cropImageView.setScaleEnabled(true);

        // Any error while loading, including a missing path extra, is printed and the screen stays
        // open.
        try {
            cropImageView.setImageUri(Uri.fromFile(new File(srcPath)),
                    Uri.fromFile(new File(destinationPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.red_back).setOnClickListener(view -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        findViewById(R.id.red_right_text).setOnClickListener(view -> {
            cropAndSaveImage();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 裁剪并保存图片
     */
    private void cropAndSaveImage() {
        // Saves in uCrop's default format at quality 90 of 100. Both callbacks finish the screen,
        // and a result is set only on success.
        cropImageView.cropAndSaveImage(
                UCropActivity.DEFAULT_COMPRESS_FORMAT,
                90,
                new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                        setResultUri(resultUri);
                        finish();
                    }

                    @Override
                    public void onCropFailure(Throwable t) {
                        finish();
                    }
                });
    }

    /**
     * 返回结果，Intent的Message为输出路径
     *
     * @param uri 保存图片的uri
     */
    protected void setResultUri(Uri uri) {
        // The result carries a file path, not a URI string, under the same key the caller used for
        // the destination.
        setResult(RESULT_OK, new Intent().putExtra(ImageCropActivity.OUTPUT_PATH, uri.getPath()));
    }
}
