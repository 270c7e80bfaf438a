/*
 * Presenter for the address form: it searches regions by parent and text, parses free text into an
 * address, deletes addresses and saves an address. It inherits the country address list request,
 * and every reply goes to the AddressView callback that matches the request.
 */
package com.ixriria.aumall.modules.home_me.add_address.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.modules.home_me.add_address.m.SaveAddressModel;
import com.ixriria.aumall.modules.home_me.add_address.v.AddressView;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressPresenter extends AddressParentPresenter<AddressView> {
    public AddressPresenter(AddressView view) {
        super(view);
    }

    /**
     * parentId and text go to the API unchanged; clickIndex is never sent and only comes back in
     * the success callback, so the view can tell which request the reply belongs to.
     */
    public void searchAustraliaArea(Integer parentId, String text, int clickIndex) {

        addDisposable(apiService.searchAustraliaArea(parentId, text), new BaseObserver<BaseModel<List<AddressBeanModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<AddressBeanModel>> baseModel) {
                baseView.searchAustraliaAreaSuccess(baseModel, clickIndex);
            }
        });
    }

    /**
     * 识别地址
     */
    public void discernAddress(String discernText) {

        // Uses the token field from the base presenter as it is, with no empty check here, unlike
        // AddOrOtherAddressPresenter.deleteAddress.
        addDisposable(apiService.discernAddress(token, discernText), new BaseObserver<BaseModel<AddressModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AddressModel> baseModel) {
                baseView.discernAddressSuccess(baseModel);
            }
        });
    }

    public void deleteAddress(List<Integer> list) {

        addDisposable(apiService.deleteAddress(token, list), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.deleteAddress(baseModel);
            }
        });
    }

    /**
     * A null model returns without a request or callback; otherwise the model's values are copied
     * into a key map for the API.
     */
    public void saveAddressModel(SaveAddressModel saveAddressModel) {

        if (saveAddressModel == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("acceptName", saveAddressModel.getAcceptName());
        map.put("mobile", saveAddressModel.getMobile());
        // This form sends province, city and area values, not the name fields used by the
        // international form.
        map.put("province", saveAddressModel.getProvince());
        map.put("city", saveAddressModel.getCity());
        map.put("area", saveAddressModel.getArea());
        map.put("address", saveAddressModel.getAddress());
        map.put("isDefault", saveAddressModel.getIsDefault());

        // The id key is only present when the model has an id, so a model without one is sent with
        // no id.
        if (saveAddressModel.getId() != null) {
            map.put("id", saveAddressModel.getId());
        }

        map.put("country", saveAddressModel.getCountryId());

        // orderNo, email and postcode are optional: null or empty values leave their keys out,
        // e.g. an empty orderNo sends no orderNo key.
        String orderNo = saveAddressModel.getOrderNo();
        if (!TextUtils.isEmpty(orderNo)) {
            map.put("orderNo", orderNo);
        }

        String email = saveAddressModel.getEmail();
        if (!TextUtils.isEmpty(email)) {
            map.put("email", email);
        }

        String postcode = saveAddressModel.getPostcode();
        if (!TextUtils.isEmpty(postcode)) {
            map.put("postcode", postcode);
        }

        addDisposable(apiService.saveAddressModel(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.saveAddressSuccess(baseModel);
            }
        });
    }

}
