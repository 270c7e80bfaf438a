/*
 * Drives the report-a-live-video screen. It loads the selectable report reasons for the view,
 * uploads the evidence images to OSS, and then submits the report with the uploaded object keys.
 * uploadLocalImageToOss shows loading and starts one asynchronous upload per image. Only when
 * every upload has succeeded does it call reportVideo on the UI thread. reportVideo hides the
 * loading state and, on success, closes the screen. The view must be an AppCompatActivity, because
 * the presenter casts baseView to Activity and AppCompatActivity.
 */
package com.ixriria.aumall.modules.Live.contract;

import android.app.Activity;
import android.util.ArrayMap;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public interface ReportVideoContract {


    interface View extends BaseView {
        void setVideoReportReason(List<String> data);
    }

    class Presenter extends BasePresenter<ReportVideoContract.View> {

        public Presenter(ReportVideoContract.View baseView) {
            super(baseView);
        }

        public void getVideoReportReason() {
            addDisposable(apiService.getVideoReportReason(), new BaseObserver<BaseModel<List<String>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<String>> model) {
                    // Passes model.data through unchecked, so the view gets null if the server
                    // returns no data.
                    baseView.setVideoReportReason(model.data);
                }
            });
        }

        /**
         * Expects a non-empty imageList, since reportVideo is reached only from an upload success
         * callback. tvSubmit is handed to the re-upload dialog when an upload fails.
         */
        public void uploadLocalImageToOss(String edtReason, int id, int type, List<String> imageList, android.view.View tvSubmit) {
            baseView.showLoading();
            // Collects object keys from callbacks that may run on several threads. Every access is
            // guarded by synchronizing on this list.
            List<String> successPicUrl = new ArrayList<>();
            for (String url : imageList) {
                // Builds the OSS object key from the local path under the "report" prefix.
                String fileKey = CommonUtils.getOssFileKey(url, "report");
                CommonUtils.getOssService().asyncPutImage(fileKey, url, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        boolean allUploaded;
                        // Adding and checking the size under one lock means exactly one callback
                        // sees the final count. For example, with 3 images the callbacks see sizes
                        // 1, 2 and 3, and only the third proceeds. Keys are stored in completion
                        // order, not input order.
                        synchronized (successPicUrl) {
                            successPicUrl.add(request.getObjectKey());
                            allUploaded = successPicUrl.size() == imageList.size();
                        }
                        if (allUploaded) {
                            ((Activity) baseView).runOnUiThread(() -> {
                                // Joins the keys with commas: keys a, b and c become "a,b,c" in
                                // the voucher field.
                                reportVideo(edtReason, id, type, StringUtils.join(successPicUrl, ","));
                            });
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        super.onFailure(request, clientException, serviceException);
                        baseView.hideLoading();
                        CommonUtils.showReUploadDialog((AppCompatActivity) Presenter.this.baseView, tvSubmit);
                    }
                });
            }
        }

        /**
         * vouchers is the comma-joined list of uploaded object keys. The server fields are
         * content, liveId, type and voucher.
         */
        public void reportVideo(String edtReason, int id, int type, String vouchers) {
            Map<String, Object> params = new ArrayMap<>();
            params.put("content", edtReason);
            params.put("liveId", id);
            params.put("type", type);
            params.put("voucher", vouchers);
            addDisposable(apiService.reportVideo(params), new BaseObserver<BaseModel<List<String>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<String>> model) {
                    // On success the loading state is cleared, a confirmation toast is shown and
                    // the hosting activity is finished.
                    baseView.hideLoading();
                    ToastUtils.showMsg("我们将在72小时内核查，并会在第一时间通知您");
                    ((Activity) baseView).finish();
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    baseView.hideLoading();
                }
            });
        }

    }
}
