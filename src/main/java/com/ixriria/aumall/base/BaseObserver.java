/*
 * Ties one network request to a BaseView: the view shows loading when the request is subscribed,
 * and each response is routed by its type and, for a BaseModel, by its server code. A code of 0
 * runs onSuccessCommon and then the subclass's onSuccess. The codes 200, 201 and 300 open the
 * login, invite-binding or goods-failure screens. Other codes, failures thrown while routing, and
 * Rx errors all become a message for onError(String), which calls view.showError. onFinally runs
 * after every onNext, and loading is hidden on either terminal event.
 */
package com.ixriria.aumall.base;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.dialogFragment.ImageCenterDialogFragment;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.HostLivingActivity;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsFailureActivity;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.modules.home_me.setting.RelevanceInviteActivity;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.wxapi.v.WeixinLoginSuccessView;
import com.google.gson.JsonParseException;

import io.reactivex.observers.DisposableObserver;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private static final String TAG = "BaseObserver";

    /**
     * May be null; every callback checks it before use, and with a null view onNext does nothing
     * but call onFinally.
     */
    protected BaseView view;
    /**
     * Server response code compared with BaseModel.getCode in onNext, unlike the exception codes
     * below, which only feed onException.
     */
    public static final int GOODS_FAILURE = 300;   //访问商品失败的静态常量

    /**
     * 解析数据失败
     **/
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络问题
     **/
    public static final int BAD_NETWORK = 1002;
    /**
     * 连接错误
     **/
    public static final int CONNECT_ERROR = 1003;
    /**
     * 连接超时
     **/
    public static final int CONNECT_TIMEOUT = 1004;

    /**
     * Created without a Looper, so it binds to the thread that builds the observer;
     * onSuccessCommon posts the dialog transaction through it.
     */
    public Handler mHandler = new Handler();

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
            BaseActivity baseActivity = view.getBaseActivity();
            if (baseActivity != null) {
                baseActivity.hideLayoutContent();
            }
        }

    }

    @Override
    public void onNext(final T t) {
        try {
            if (view != null) {
                // Only BaseModel results get code routing; the content layout is restored first,
                // so it is visible whichever branch follows.
                if (t instanceof BaseModel) {
                    BaseModel baseModel = (BaseModel) t;
                    BaseActivity baseActivity = view.getBaseActivity();
                    if (baseActivity != null) {
                        baseActivity.showLayoutContent();
                    }
                    // Common handling runs before the subclass, so a push page or ad dialog is
                    // already queued even if onSuccess then throws; that throw is caught below and
                    // shown as an error.
                    if (baseModel.getCode() == 0) {
                        //code是0，成功
                        onSuccessCommon((BaseModel) t);  //公共处理
                        onSuccess(t);
                    } else if (baseModel.getCode() == 200) { //没有登陆
                        BaseActivity activity = view.getBaseActivity();
                        if (activity != null) {
                            // Writes an empty value under the same "token" key that
                            // BasePresenter.uploadGrassPic reads, so later uploads send an empty
                            // token until the user logs in again.
                            SPUtils.getInstance(activity).put("token", "");
                            RegisterLoginActivity.launchActivity(activity);
                        }
                    } else if (201 == baseModel.getCode()) { //登陆，没有绑定
                        BaseActivity activity = view.getBaseActivity();
                        if (activity != null) {
                            // Live-room screens are finished before the binding screen opens; any
                            // other screen stays on the stack underneath it.
                            if (activity instanceof GuestLivingActivity || activity instanceof HostLivingActivity) {
                                activity.finish();
                            }
                            RelevanceInviteActivity.launchActivity(activity);

                        }
                    } else if (GOODS_FAILURE == baseModel.getCode()) { //当前商品访问失败
                        Log.d(TAG, "GOODS_FAILURE: " + baseModel.getCode());
                        BaseActivity activity = view.getBaseActivity();
                        if (activity != null) {
                            GoodsFailureActivity.launchActivity(activity);
                            // The failure page is started first and the current screen then
                            // finished, so it is not left under the failure page.
                            activity.finish();
                        }
                    } else if (view instanceof WeixinLoginSuccessView) {
                        view.onErrorCode(baseModel);
                    } else {
                        onError(t);
                    }
                } else if (t instanceof String) {
                    onSuccess(t);
                } else if (t instanceof BasePageModel) {
                    // Reached only when the item is not a BaseModel; the message spells out the
                    // expected nesting. Items of any other type get no callback except onFinally.
                    onError("请这样写<BaseModel<BasePageModel<M>>>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e);
            onError(e.toString());
        } finally {
            onFinally();
        }

    }

    public void onFinally() {
        if (view == null) {
            return;
        }
        view.onFinally();
    }

    public abstract void onSuccess(T t);

    /**
     * Terminal Rx error: hides loading, then maps the exception type to a message. For example,
     * UnknownHostException becomes CONNECT_ERROR and shows "连接错误". SocketTimeoutException is an
     * InterruptedIOException, so it shows "连接超时".
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (view != null) {
            view.hideLoading();
        }
        if (e instanceof HttpException) {     //   HTTP错误
            handleHttpException901((HttpException) e);   //专门处理系统退出，访问量过大原因
        } else if (e instanceof ConnectException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof UnknownHostException) {
            onException(CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {   //  连接超时
            onException(CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(PARSE_ERROR);
        } else {
            if (e != null) {
                //其他未知异常
                Logger.e(e);
                onError("未知错误");
            } else {
                onError("未知错误");
            }
        }
    }

    /**
     * HTTP status 901 has its own message. Other statuses show the network message.
     */
    private void handleHttpException901(HttpException e) {
        // 系统退出，访问量过大 等等
        if (e.code() == 901) {
            onError("系统访问量过大，请稍后再试");
        } else {
            // Any other HTTP status, e.g. 404 or 500, shows the generic network message "网络问题".
            onException(BAD_NETWORK);
        }
    }

    /**
     * Turns an internal code into user text. A code outside the four constants hits default and
     * shows nothing.
     */
    private void onException(int errorCode) {
        switch (errorCode) {
            case CONNECT_ERROR:
                onError("连接错误");
                break;

            case CONNECT_TIMEOUT:
                onError("连接超时");
                break;

            case BAD_NETWORK:
                onError("网络问题");
                break;

            case PARSE_ERROR:
                onError("解析数据失败");
                break;

            default:
                break;
        }

    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Single sink for every message this class produces; overriding it, as
     * BasePresenter.uploadGrassPic does, redirects all failure text away from showError.
     */
    public void onError(String msg) {
        if (view != null) {
            view.showError(msg);
        }
    }

    /**
     * Only a BaseModel yields a message (its getMsg); results of other types are dropped here.
     */
    public void onError(T t) {
        if (t instanceof BaseModel) {
            BaseModel baseModel = (BaseModel) t;
            onError(baseModel.getMsg());
        }
    }


    /**
     * Resolves an Activity only when the view is itself a BaseActivity or a BaseFragment; for any
     * other BaseView it returns null, and the push page is skipped.
     */
    private Activity getActivity() {

        if (view instanceof BaseActivity) {
            return (BaseActivity) view;
        } else if (view instanceof BaseFragment) {
            return ((BaseFragment) view).getActivity();
        }
        return null;
    }

    /**
     * Handles two server-driven extras carried on any successful BaseModel: a page URL to open and
     * an ad image to show in a dialog.
     */
    public void onSuccessCommon(BaseModel model) {
        if (model == null) return;
        //跳转自定义webview
        String customPushUrl = model.getCustomPushUrl();
        if (!TextUtils.isEmpty(customPushUrl)) {
            Activity activity = getActivity();
            if (activity != null) {
                CommonWebViewActivity.launchActivity(activity, customPushUrl);
            }
        }
        //没有弹窗数据，直接返回
        final ImageUnifyModel streamAd = model.getStreamAd();
        if (streamAd == null) {
            return;
        }

        // Posted instead of run inline, so the dialog is added on a later pass of mHandler's
        // looper, after the current onNext, including onSuccess, has returned.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: " + Thread.currentThread().getName());
                //显示弹窗
                //获取FragmentManager
                FragmentManager fragmentManager = null;
                // An activity view uses its own manager; a fragment view uses its child manager,
                // so the dialog goes away with that fragment.
                if (view instanceof BaseActivity) {
                    fragmentManager = ((BaseActivity) view).getSupportFragmentManager();
                } else if (view instanceof BaseFragment) {
                    fragmentManager = ((BaseFragment) view).getChildFragmentManager();
                }

                ImageCenterDialogFragment imageCenterDialogFragment = ImageCenterDialogFragment.newInstance(streamAd);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(imageCenterDialogFragment, "imageCenterDialogFragment");
                // commitAllowingStateLoss does not throw if the host's state has already been
                // saved; the dialog may then be missing after a restore.
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }
}
