/*
 * Callbacks that AddOrOtherAddressPresenter calls with the server reply after its country list,
 * save and delete requests succeed.
 */
package com.ixriria.aumall.modules.home_me.add_address.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.add_address.m.CountryModel;

import java.util.List;

public interface AddOrOtherAddressView extends BaseView {

    void getCountryListDataSuccess(BaseModel<List<CountryModel>> model);

    void saveAddressSuccess(BaseModel<String> baseModel);

    void deleteAddress(BaseModel<String> baseModel);
}
