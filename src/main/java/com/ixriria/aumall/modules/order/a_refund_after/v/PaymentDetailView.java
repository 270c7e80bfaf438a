/*
 * Holds the callbacks for the payee-details screen. Both are empty defaults, so an implementer
 * overrides only the results it needs.
 */
package com.ixriria.aumall.modules.order.a_refund_after.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressNoticeModel;

public interface PaymentDetailView extends BaseView {
    default void saveOrUpdatePaymanSuccess(BaseModel<String> response) {
    }

    default void getAddressNoticeInfoSuccess(BaseModel<AddressNoticeModel> response) {
    }
}
