/*
 * Collects feedback text and optional pictures, uploads each picked picture to OSS, and then
 * submits the text with the uploaded object keys through the presenter. Picking images goes
 * through a chooser activity, whose result fills a FeedbackAdapter and swaps the add button for
 * the list. On submit, empty text is refused. With no adapter, the text is sent with an empty key
 * string. Otherwise the upload callbacks count successes, and the one that completes the count
 * makes the submit call.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.modules.home_me.setting.adapter.FeedbackAdapter;
import com.ixriria.aumall.modules.home_me.setting.p.FeedbackActivityPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.FeedbackActivityView;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedbackActivity extends BaseActivity<FeedbackActivityPresenter> implements FeedbackActivityView {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.edit_feedback)
    EditText mEditView;
    @BindView(R.id.add_image)
    ImageView mAddImage;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Number of images confirmed uploaded in the current submit; reset to zero at the start of
     * each upload run and shared by all its callbacks.
     */
    AtomicInteger counter = new AtomicInteger();
    OssService ossService;
    /**
     * Limit that decides whether the picked list gets a trailing empty entry.
     */
    private int MAX_IMAGE_COUNT = 12;

    @OnClick({R.id.add_image, R.id.submit})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.add_image:
                Intent intent = new Intent(this, RedCopyChoicePicFirstActivity.class);
                intent.putExtra("from", "feedback");
                // The result arrives through the PLauncher callback; anything other than RESULT_OK
                // leaves the screen unchanged.
                PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == RESULT_OK) {
                        ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("image_list");
                        ArrayList<String> list = new ArrayList<>();
                        for (ImageItem imageItem : imageItems) {
                            list.add(imageItem.getVideoImageUri());
                        }
                        // An empty entry is appended while under the limit: 3 picked images give a
                        // list of 4 ending in "", but 12 give exactly 12 with no extra entry.
                        if (list.size() < MAX_IMAGE_COUNT) {
                            list.add("");
                        }
                        // Each pick creates a new adapter, so the list shown comes from the most
                        // recent pick.
                        mRecycler.setAdapter(new FeedbackAdapter(list,this));
                        mAddImage.setVisibility(View.GONE);
                        mRecycler.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.submit:
                if (TextUtils.isEmpty(mEditView.getText().toString())) {
                    ToastUtils.showMsg(getString(R.string.feedback_text));
                    return;
                }
                uploadLocalImageToOss();

                break;
        }
    }


    /**
     * Shows the loading indicator and returns at once; the result arrives later through the upload
     * callbacks or the presenter.
     */
    private void uploadLocalImageToOss() {
        showLoading();
        FeedbackAdapter adapter = (FeedbackAdapter) mRecycler.getAdapter();
        if (adapter != null && adapter.getCopyList() != null) {
            ArrayList<String> imageUrls = adapter.getCopyList();
            //去掉图片集合数据最后的空路径
            if ("".equals(imageUrls.get(imageUrls.size() - 1))) {
                // The trailing empty entry added after picking is not a file, so it is removed
                // from the list returned by getCopyList before uploading.
                imageUrls.remove(imageUrls.size() - 1);
            }
            // Resetting here makes the completion check count only this run's uploads.
            counter.set(0);
            StringBuilder stringBuilder = new StringBuilder();
            //循环上传图片
            for (String localFile : imageUrls) {
                // Each file is uploaded under a key built from its local path and the
                // feedback_image prefix.
                ossService.asyncPutImage(CommonUtils.getOssFileKey(localFile, "feedback_image"), localFile, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        String uploadFilePath = request.getUploadFilePath();
                        boolean allUploaded;
                        // Callbacks for different files can finish in any order. The counter
                        // update, the key append and the completion test therefore run under one
                        // lock on the shared builder, so the count and the appended keys agree
                        // when the test is made.
                        synchronized (stringBuilder) {
                            // A success counts only if the request's file path is the one this
                            // callback was created for.
                            if (localFile.equals(uploadFilePath)) {
                                counter.incrementAndGet();
                                stringBuilder.append(request.getObjectKey() + ",");
                            }
                            allUploaded = counter.get() == imageUrls.size();
                        }

                        if (allUploaded) {
                            hideLoading();
                            // Drops the trailing comma from the joined keys: keys k1 and k2 build
                            // "k1,k2," and become "k1,k2".
                            String subUrl = stringBuilder.substring(0, stringBuilder.length() - 1);
                            String content = mEditView.getText().toString();

                            // The presenter call is posted to the main thread.
                            runOnUiThread(() -> {
                                presenter.submitFeedback(content, subUrl);
                            });
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        super.onFailure(request, clientException, serviceException);
                       // Each failed file shows the re-upload dialog, given the submit view.
                       CommonUtils.showReUploadDialog(FeedbackActivity.this,submit);
                    }
                });
            }

        } else {
            // No images were picked, so the feedback goes out with an empty key string.
            presenter.submitFeedback(mEditView.getText().toString(), "");
        }
    }

    public static void launchActivity(BaseActivity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected FeedbackActivityPresenter createPresenter() {
        return new FeedbackActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(getString(R.string.feedback));
        baseRightText.setVisibility(View.GONE);
        //创建ossService
        ossService = CommonUtils.getOssService();
    }

    /**
     * Closes the screen once the presenter reports the feedback was accepted.
     */
    @Override
    public void onSubmitFeedBackSuccess(BaseModel<String> data) {
        ToastUtils.showMsg(getString(R.string.thanks_for_feedback));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }


}
