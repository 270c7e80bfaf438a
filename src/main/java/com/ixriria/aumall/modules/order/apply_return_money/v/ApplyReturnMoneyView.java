/*
 * Callback the refund presenter uses to report a successful submission to its screen, passing
 * along the response model.
 */
package com.ixriria.aumall.modules.order.apply_return_money.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

import java.util.Map;

public interface ApplyReturnMoneyView extends BaseView {
    void saveReturnInfoSuccess(BaseModel<Map<String, Object>> retBase);
}
