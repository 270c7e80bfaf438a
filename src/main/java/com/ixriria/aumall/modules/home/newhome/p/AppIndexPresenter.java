/*
 * Fetches home-page data, the search-bar carousel strings and a red-packet record through
 * apiService, and passes results to the AppIndexView callbacks. Each request is wrapped by
 * addDisposable with a BaseObserver bound to the same view. The three requests are independent of
 * each other and can be issued in any order. Each success handler applies its own filter before
 * calling the view.
 */
package com.ixriria.aumall.modules.home.newhome.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew;
import com.ixriria.aumall.modules.home.newhome.v.AppIndexView;
import com.ixriria.aumall.modules.redpacket.m.RedPacketModel;

import java.util.List;

/**
 * 首页的数据
 */
public class AppIndexPresenter extends BasePresenter<AppIndexView> {

    public AppIndexPresenter(AppIndexView view) {
        super(view);
    }

    public void getAppIndexData(Integer labelId) {
        addDisposable(apiService.getAppIndexData(labelId), new BaseObserver<BaseModel<AppIndexModelNew>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AppIndexModelNew> model) {
                // Only a response whose code is 0 reaches the view; any other code is dropped here
                // without calling the view.
                if (model.getCode() == 0) {
                    baseView.getAppIndexData(model);
                }
            }
        });
    }

    /**
     * 首页搜索栏
     */
    public void getHomeSearchLoop(Integer labelId) {
        addDisposable(apiService.getSearchCarousel(labelId), new BaseObserver<BaseModel<List<String>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<String>> data) {
                // The carousel result is forwarded as received, with no code check.
                baseView.getSearchLoopSuccess(data);
            }
        });
    }

    /**
     * 红包
     */
    public void getRedPacketId() {
        // The token passed here is the field inherited from BasePresenter, not a parameter.
        addDisposable(apiService.getRedPacketId(token), new BaseObserver<BaseModel<RedPacketModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<RedPacketModel> model) {
                // TextUtils.isEmpty treats null and "" alike, so either value means no red packet
                // is shown.
                if(!TextUtils.isEmpty(model.getData().getRedPacketId()))
                {
                    baseView.showRedPacket(model.getData());
                }
            }
        });
    }

}
