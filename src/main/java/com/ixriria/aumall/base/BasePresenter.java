/*
 * Base presenter that holds a view, a login token read at construction, and a CompositeDisposable.
 * Every request goes through addDisposable: the call runs on the io scheduler, is delivered on the
 * main thread, and its BaseObserver is tracked so detachView can cancel all pending requests
 * together. Shared requests send results either to baseView callbacks or to the activity
 * MyActivityManager reports as current; ForegroundCallbacks sets that activity on each resume.
 * Subclasses add screen-specific requests and override hooks such as likeSave.
 */
package com.ixriria.aumall.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.base.retrofit2.ApiRetrofit;
import com.ixriria.aumall.base.retrofit2.ApiService;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.AnalysisClipModel;
import com.ixriria.aumall.modules.common_webview.view.Consumer;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_me.coupon.m.Promotion;
import com.ixriria.aumall.modules.home_me.setting.model.SettingModel;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class BasePresenter<V extends BaseView> {
    /**
     * Taken once per presenter from the ApiRetrofit singleton.
     */
    protected ApiService apiService = ApiRetrofit.getInstance().getApiService();  //ApiService定义好的接口
    public V baseView;   //在大多数Activity 或者fragement里面，并且实现相应的方法。
    /**
     * Snapshot taken at construction, with "" when not logged in; a later login is not seen here,
     * which is why updateCodeForUserId and uploadGrassPic read the token again.
     */
    protected String token;
    /**
     * Created lazily by the first addDisposable.
     */
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
    }

    /**
     * subscribeWith returns the subscriber itself, so the BaseObserver is what gets tracked; its
     * onStart, which shows loading, runs during this subscribe call.
     */
    public void addDisposable(Observable<?> observable, BaseObserver subscriber) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    public V getBaseView() {
        return baseView;
    }

    /**
     * After dispose the same composite also disposes anything added later, so a request passed to
     * addDisposable after this never delivers a callback.
     */
    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    //点击跳转后，要注意中断，连接方法
    public void detachView() {
        // The view is cleared before cancelling; observers built afterwards get a null view and
        // skip their view updates.
        baseView = null;
        removeDisposable();
    }


    /**
     * 点赞: presenters whose lists have likes (SeedingTaskPresenter) send the request; adapters hold only a BasePresenter.
     */
    public void likeSave(Integer seedingId, int type) {
    }

    /**
     * 解析剪切板的内容，码，然后进行跳转
     */
    public void parseClipContent() {
        // Two clipboard formats are handled. Text without '$' is parsed as a GoodsSkipModel JSON
        // and opened locally. Text with '$' has its span from the first to the last '$' sent to
        // the server.
        String clipContent = ClipboardManagerUtil.getClipContent();
        if (TextUtils.isEmpty(clipContent)) return;

        if (!clipContent.contains("$")) {
            try {
                GoodsSkipModel goodsSkipModel = JSON.parseObject(clipContent, GoodsSkipModel.class);
                // The cast needs the view to be a Context; any failure, including a bad cast or
                // bad JSON, is caught. The clipboard is cleared only after the jump succeeds.
                ActivitySkipUtils.gotoActivity((Context) baseView, goodsSkipModel);
                ClipboardManagerUtil.clearClipContent();
            } catch (Exception e) {
                Log.d("BasePresenter", "parseClipContent: ");
                e.printStackTrace();
            }
            return;
        }

        //截取$中的内容
        String content = clipContent.substring(clipContent.indexOf("$"), clipContent.lastIndexOf("$") + 1);
        addDisposable(apiService.analysisClipContent(token, content), new BaseObserver<BaseModel<AnalysisClipModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AnalysisClipModel> analysisClipModelBaseModel) {
                // The result goes to the currently tracked activity, not to baseView.
                MyActivityManager.getInstance().getCurrentActivity().analysisClipContent(analysisClipModelBaseModel);
            }
        });
    }

    /**
     * Sends the stored parent user id only when logged in, is_guan_lian is stored and not 1, and
     * the id is non-empty. The response is ignored.
     */
    public void updateCodeForUserId() {
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) return;//没有登陆
        Integer isGuanLian = SPUtils.getInstance(MyAumallApp.getApplication()).getInt("is_guan_lian");
        if (isGuanLian != null && isGuanLian != 1 ) {
            String parent_user_id = SPUtils.getInstance(MyAumallApp.getApplication()).getString("parent_user_id");
            if (!TextUtils.isEmpty(parent_user_id)) {
                addDisposable(apiService.updateCodeForUserId(token, parent_user_id), new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> stringBaseModel) {
                    }
                });
            }
        }
    }

    public void uploadGrassPic(final UpGrassModel upGrassModel) {
        // Reads the token fresh from storage rather than using the constructor snapshot.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.pushIssueGrass(token, upGrassModel), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                MyActivityManager.getInstance().getCurrentActivity().upLoadGrassSuccess(stringBaseModel, upGrassModel.getUuId());
            }

            @Override
            public void onError(String msg) {
                Log.d("上传笔记", "onError: " + msg);
                MyActivityManager.getInstance().getCurrentActivity().uploadGrassFail(msg, upGrassModel.getUuId());
            }


        });
    }

    public void getSettingModelData() {
        addDisposable(apiService.getSettingModelData(), new BaseObserver<BaseModel<SettingModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SettingModel> noticeFlagModelBaseModel) {
                baseView.getSettingModelDataSuccess(noticeFlagModelBaseModel);
            }
        });
    }

    /**
     * 将分销商品多条或者一条生成口令
     */
    public void createShareGoods(HashMap hashMap) {
        addDisposable(apiService.createShare(token, hashMap), new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Map<String, Object>> mapBaseModel) {
                baseView.shareWordSuccess(mapBaseModel);
            }
        });
    }

    /**
     * 进行微信分享 -------分享的复用接口都是同个，判断时，判断是微信分享即可
     *
     * @param hashMap
     */
    public void shareGoodsDetail(HashMap hashMap) {
        addDisposable(apiService.shareGoodsDetail(token, hashMap), new BaseObserver<BaseModel<ShareModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShareModel> shareModelBaseModeln) {
                baseView.shareWechatSuccess(shareModelBaseModeln);
            }
        });
    }

    /**
     * 分享商品详情，结果交给调用方处理
     */
    public void shareGoodsDetail(HashMap hashMap, final Consumer<BaseModel<ShareModel>> consumer) {
        addDisposable(apiService.shareGoodsDetail(token, hashMap), new BaseObserver<BaseModel<ShareModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ShareModel> shareModelBaseModel) {
                consumer.accept(shareModelBaseModel);
            }
        });
    }


    /**
     * 修改赠品内容列表--自己封装信息，Promotion
     *
     * @param promotion
     */
    public void giftSelection(Promotion promotion, Integer processId) {
        // The Promotion's fields are sent as separate arguments, together with processId.
        addDisposable(apiService.giftSelection(processId, promotion.getDiscountsTypeValue(), promotion.getGoodsId(), promotion.getNum(),
                promotion.getProductId(), promotion.getStatus()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                baseView.changeGiftListSuccess(stringBaseModel);
            }
        });
    }

    //看视频后，浏览任务完成通知
    public void getViewJobFinish(int videoId) {
        // The response is ignored, but failures are still shown through the view by BaseObserver.
        addDisposable(apiService.getViewJobFinish(videoId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
            }
        });
    }
}
