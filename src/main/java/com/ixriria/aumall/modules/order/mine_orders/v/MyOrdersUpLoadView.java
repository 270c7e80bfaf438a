/*
 * Callback through which OrderUpLoadCardPresenter delivers the upload response to its screen.
 */
package com.ixriria.aumall.modules.order.mine_orders.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface MyOrdersUpLoadView extends BaseView {
    void UploadCardSuccess(BaseModel<String> baseModel);
}
