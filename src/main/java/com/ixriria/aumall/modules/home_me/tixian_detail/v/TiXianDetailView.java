/*
 * Lists the callbacks the withdrawal presenter calls on success. The detail and cancel callbacks
 * do nothing by default, so a screen that only shows the list has to implement just the list
 * callback.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.TiXianDetailModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;

public interface TiXianDetailView extends BaseView {

    default void getTiXianDetailSuccess(BaseModel<TiXianDetailModel> model) {}

    //取消提现成功回调
    default void cancelApplyTiXianSuccess(BaseModel<String> model) {}

    //获取提现的明细列表数据 成功回调
    void getTiXianDetailListDataSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> model);
}
