/*
 * Callbacks through which MaobiPresenter delivers the coin summary and coin-history pages. Both
 * have empty default bodies, so a screen overrides only the ones it uses.
 */
package com.ixriria.aumall.modules.home_me.maobi.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinBasic;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinListInfo;

public interface MaobiView extends BaseView {
    /**
     * 猫币基本信息
     */
    default void getCoinInfoSuccess(BaseModel<CoinBasic> model) {
    }

    /**
     * 猫币明细列表
     */
    default void  getCoinInfoListSuccess(BaseModel<BasePageModel<CoinListInfo>> model) {
    }
}
