/*
 * Sends the two coin requests through the shared apiService and passes each successful response
 * unchanged to the matching MaobiView callback. addDisposable registers each subscription with the
 * presenter. The view is also handed to every BaseObserver. The two requests are independent, and
 * the presenter keeps no state between them.
 */
package com.ixriria.aumall.modules.home_me.maobi.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinBasic;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinListInfo;
import com.ixriria.aumall.modules.home_me.maobi.v.MaobiView;

public class MaobiPresenter extends BasePresenter<MaobiView> {
    public MaobiPresenter(MaobiView baseView) {
        super(baseView);
    }

    /**
     * 猫币基本信息
     */
    public void getCoinInfo() {
        // The whole BaseModel wrapper is forwarded, so the view unwraps the CoinBasic itself.
        addDisposable(apiService.getCoinInfo(), new BaseObserver<BaseModel<CoinBasic>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CoinBasic> model) {
                baseView.getCoinInfoSuccess(model);
            }
        });
    }

    /**
     * 猫币明细列表
     */
    public void getCoinList(Integer currentPage, Integer searchType) {
        // currentPage and searchType go to the server unchanged. The view gets the whole page
        // wrapper, not just the list.
        addDisposable(apiService.getCoinInfoList(currentPage, searchType), new BaseObserver<BaseModel<BasePageModel<CoinListInfo>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<CoinListInfo>> model) {
                baseView.getCoinInfoListSuccess(model);
            }
        });
    }
}
