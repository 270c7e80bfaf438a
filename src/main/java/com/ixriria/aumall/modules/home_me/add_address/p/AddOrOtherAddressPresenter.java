/*
 * Presenter for the international address screen: it loads the country list, saves a new or edited
 * address, and deletes addresses. Each request is registered through addDisposable with a
 * BaseObserver whose onSuccess only forwards the server result to the matching
 * AddOrOtherAddressView callback.
 */
package com.ixriria.aumall.modules.home_me.add_address.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.add_address.m.CountryModel;
import com.ixriria.aumall.modules.home_me.add_address.m.SaveAddressModel;
import com.ixriria.aumall.modules.home_me.add_address.v.AddOrOtherAddressView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOrOtherAddressPresenter extends BasePresenter<AddOrOtherAddressView> {

    public AddOrOtherAddressPresenter(AddOrOtherAddressView view) {
        super(view);
    }

    /**
     * Takes no arguments; the whole country list reply is handed to getCountryListDataSuccess
     * unchanged.
     */
    public void getCountryListData() {

        addDisposable(apiService.getCountryListData(), new BaseObserver<BaseModel<List<CountryModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CountryModel>> baseModel) {
                baseView.getCountryListDataSuccess(baseModel);
            }
        });
    }

    /**
     * 新增或编辑国际地址
     */
    public void saveAddressModel(SaveAddressModel saveAddressModel) {

        // A null model returns without any request, so the view gets no callback at all.
        if (saveAddressModel == null) {
            return;
        }

        // Unlike AddressPresenter, this map carries provinceName and cityName as text instead of
        // province, city and area values.
        Map<String, Object> map = new HashMap<>();

        map.put("acceptName", saveAddressModel.getAcceptName());
        map.put("mobile", saveAddressModel.getMobile());
        map.put("address", saveAddressModel.getAddress());
        map.put("isDefault", saveAddressModel.getIsDefault());
        map.put("country", saveAddressModel.getCountryId());
        map.put("provinceName", saveAddressModel.getProvinceName());
        map.put("cityName", saveAddressModel.getCityName());

        // Optional keys: an empty or null email or postcode leaves the key out of the map, so ""
        // is never sent.
        String email = saveAddressModel.getEmail();
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }

        String postcode = saveAddressModel.getPostcode();
        if (!TextUtils.isEmpty(postcode)) {
            map.put("postcode", postcode);
        }

        // Without an id the map has no id key; with one, the same save call carries it for the
        // edit case.
        if (saveAddressModel.getId() != null) {
            map.put("id", saveAddressModel.getId());
        }

        addDisposable(apiService.saveAddressModel(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.saveAddressSuccess(baseModel);
            }
        });
    }

    public void deleteAddress(List<Integer> list) {

        // A null or empty stored token becomes "", so the API call always gets a non-null string.
        String token = SPUtils.getToken();
        if (TextUtils.isEmpty(token)) {
            token = "";
        }

        addDisposable(apiService.deleteAddress(token, list), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.deleteAddress(baseModel);
            }
        });
    }
}
