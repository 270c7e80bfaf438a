/*
 * Callbacks for AddressPresenter, on top of the inherited address list callback. Search and text
 * parsing have empty defaults, so an implementing view must supply only the delete and save
 * callbacks.
 */
package com.ixriria.aumall.modules.home_me.add_address.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.modules.home_me.add_address.p.AddressParentPresenter;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

import java.util.List;

public interface AddressView extends AddressParentPresenter.AddressParentView {
    /**
     * clickIndex is the value that was passed to searchAustraliaArea, returned unchanged.
     */
    default void searchAustraliaAreaSuccess(BaseModel<List<AddressBeanModel>> mData, int clickIndex) {
    }

    default void discernAddressSuccess(BaseModel<AddressModel> addressModel) {

    }

    void deleteAddress(BaseModel<String> baseModel);

    void saveAddressSuccess(BaseModel<String> baseModel);
}
