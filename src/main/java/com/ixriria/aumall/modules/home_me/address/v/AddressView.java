/*
 * Declares the callbacks AddressPresenter calls after its requests finish. Each method matches one
 * presenter request. updateAddressToGoodsDetailSuccess has an empty default body, so views that
 * never update goods-detail addresses need not implement it.
 */
package com.ixriria.aumall.modules.home_me.address.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;

public interface AddressView extends BaseView {
    void deleteAddress(BaseModel<String> folderBaseModel, AddressModel addressModel);

    void setDefaultAddress(BaseModel<String> baseModel, AddressModel addressModel);

    void getAddressListData(BaseModel<BasePageModel<AddressModel>> listBaseModel);

    void getOrderCheckMsgSuccess(OrderCheckModel orderCheckModel, AddressModel addressModel);

    void updateReceiveAddress(String s);

    default void updateAddressToGoodsDetailSuccess(AddressModel addressModel) {

    }

    /**
     * Called only from updateOrderReceiveAddress's error path, with the server message.
     */
    void showChangeOrderAddressFaill(String msg);
}
