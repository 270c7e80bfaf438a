/*
 * Presenter for editing an address tied to customs clearance: it loads notice texts, fetches the
 * reason a customs declaration failed for an order, and saves the clearance data. It inherits the
 * country address list request, and each reply is forwarded to an EditAddressView callback.
 */
package com.ixriria.aumall.modules.home_me.add_address.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressNoticeModel;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

import java.util.HashMap;
import java.util.Map;

public class EditAddressPresenter extends AddressParentPresenter<EditAddressPresenter.EditAddressView> {
    public EditAddressPresenter(EditAddressView view) {
        super(view);
    }

    /**
     * Needs no token; the whole AddressNoticeModel reply goes to getAddressNoticeInfoSuccess.
     */
    public void getAddressNoticeInfo() {

        addDisposable(apiService.getAddressNoticeInfo(), new BaseObserver<BaseModel<AddressNoticeModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<AddressNoticeModel> baseModel) {
                baseView.getAddressNoticeInfoSuccess(baseModel);
            }
        });
    }

    /**
     * 获取报关失败的原因
     */
    public void baoguanFailReason(String orderNo) {

        // Sends the base presenter's token together with orderNo unchanged; the returned text goes
        // to getBaoGuanFailReason.
        addDisposable(apiService.getBaoGuanFailReason(token, orderNo), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.getBaoGuanFailReason(baseModel);

            }
        });
    }

    /**
     * 修改清关信息
     */
    public void saveCustomData(AddressModel addressModel) {
        // A null model returns without a request or callback.
        if (addressModel == null) {
            return;
        }

        // Every key is always put, even when its value is null, and both names and ids are sent
        // for province, city and area.
        Map<String, Object> map = new HashMap<>();
        map.put("acceptName", addressModel.getAcceptName());
        map.put("address", addressModel.getAddress());
        map.put("areaName", addressModel.getAreaName());
        // The card key takes its value from getCardId.
        map.put("card", addressModel.getCardId());
        map.put("cardBack", addressModel.getCardBack());
        map.put("cardFront", addressModel.getCardFront());
        map.put("cardName", addressModel.getCardName());
        map.put("cityName", addressModel.getCityName());
        map.put("provinceName", addressModel.getProvinceName());
        map.put("country", addressModel.getCountryId());
        map.put("orderNo", addressModel.getOrderNo());
        map.put("mobile", addressModel.getMobile());

        map.put("province", addressModel.getProvince());
        map.put("city", addressModel.getCity());
        map.put("area", addressModel.getArea());

        addDisposable(apiService.saveCustomData(map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.saveCustomDataSuccess(baseModel);
            }
        });
    }

    /**
     * Two callbacks have empty defaults, so an implementing view must supply only
     * saveCustomDataSuccess and the inherited getAddressBeanModelList.
     */
    public interface EditAddressView extends AddressParentView {
        default void getAddressNoticeInfoSuccess(BaseModel<AddressNoticeModel> baseModel) {

        }

        default void getBaoGuanFailReason(BaseModel<String> baseModel) {
        }

        void saveCustomDataSuccess(BaseModel<String> baseModel);
    }
}
