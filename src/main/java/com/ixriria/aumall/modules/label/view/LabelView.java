/*
 * Callback contract that LabelPresenter calls with a successfully loaded page of goods.
 */
package com.ixriria.aumall.modules.label.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

public interface LabelView extends BaseView {
    void getLabelListSuccess(BaseModel<BasePageModel<SysAuGoods>> labelListSuccess);
}
