/*
 * Pairs a view with a presenter for setting up a new live broadcast. The presenter loads the
 * country code list and posts the new live's settings, then hands each successful response to the
 * matching View callback. Both requests go through addDisposable with a BaseObserver bound to the
 * view. Only onSuccess is overridden, so failures get BaseObserver's default handling.
 */
package com.ixriria.aumall.modules.Live.contract;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.Live.activity.CreateLiveActivity;
import com.ixriria.aumall.modules.Live.model.CountryModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface CreateLiveContract {

    interface View extends BaseView {
        void createLiveSuccess(BaseModel<Map<String, Object>> model);

        void getChoiceCountrySuccess(BaseModel<List<CountryModel>> model);
    }


    class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        //获取区号列表
        public void getChoiceCountry() {
            Observable<BaseModel<List<CountryModel>>> observable = apiService.getChoiceCountry();
            addDisposable(observable, new BaseObserver<BaseModel<List<CountryModel>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<List<CountryModel>> model) {
                    baseView.getChoiceCountrySuccess(model);
                }
            });
        }

        //创建直播
        public void createLive(String image, String title, String announcement, String description, int horizontal,
                               String startTime, String endTime, List<SysAuGoods> productList, String area, String videoUrl, CreateLiveActivity.VideoStatus coverType,
                               Integer platform, Integer type, String anchorWechat, String subAnchorWechat, String shareImg, String feedsImg,String coverImg,
                               Integer liveType) {
            String token = SPUtils.getToken();
            // A missing token is sent as an empty string, so this argument is never null.
            if (TextUtils.isEmpty(token)) token = "";
            List<Object> list = new ArrayList<>();
            // Each chosen good is reduced to a map holding only its productId, so two goods give
            // [{productId: a}, {productId: b}]. With a null or empty productList, the key is still
            // sent as an empty list.
            if (productList != null && productList.size() > 0) {
                for (SysAuGoods p : productList) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("productId", p.getProductId());
                    list.add(map);
                }
            }
            // Other parameters go in unchanged; nullable Integer values such as platform, type or
            // liveType become null entries.
            Map<String, Object> map = new HashMap<>();
            map.put("horizontal", horizontal);
            map.put("startTime", startTime);
            map.put("image", image);
            map.put("title", title);
            map.put("endTime", endTime);
            map.put("announcement", announcement);
            map.put("description", description);
            map.put("productList", list);
            map.put("area", area);
            map.put("liveType", liveType);
            // Only a COMPLETE video status sends coverVideo with coverType 2; any other status,
            // null included, sends coverType 1 and leaves videoUrl out.
            if (coverType == CreateLiveActivity.VideoStatus.COMPLETE) {
                map.put("coverVideo", videoUrl);
                map.put("coverType", 2);//封面视频（1图片2视频）
            }else {
                map.put("coverType", 1);//封面视频（1图片2视频）
            }
            map.put("platform", platform);
            map.put("type", type);
            map.put("anchorWechat", anchorWechat);
            map.put("subAnchorWechat", subAnchorWechat);
            map.put("shareImg", shareImg);
            map.put("feedsImg", feedsImg);
            map.put("coverImg", coverImg);
            // The endpoint is built through CommonUtils.getLivePath, and the token travels as a
            // separate argument beside the body map.
            Observable<BaseModel<Map<String, Object>>> observable = apiService.createLive(CommonUtils.getLivePath("/app/live/create"), token,map);
            addDisposable(observable, new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
                @Override
                public void onSuccess(BaseModel<Map<String, Object>> model) {
                    // The whole BaseModel is passed on, so the view unpacks the returned map
                    // itself.
                    baseView.createLiveSuccess(model);
                }
            });
        }

    }
}
