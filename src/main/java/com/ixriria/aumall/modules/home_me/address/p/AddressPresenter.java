/*
 * Sends address-related requests through apiService, one method per request, each registered with
 * addDisposable. On success each forwards the response, usually together with the AddressModel it
 * was given, to the matching AddressView callback. Only updateOrderReceiveAddress overrides
 * onError; failures elsewhere are left to BaseObserver.
 */
package com.ixriria.aumall.modules.home_me.address.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.address.v.AddressView;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;

import java.util.ArrayList;
import java.util.List;

public class AddressPresenter extends BasePresenter<AddressView> {

    public AddressPresenter(AddressView addressView) {
        super(addressView);
    }

    /**
     * addressModel must be non-null here, because getId is called before the request is sent.
     */
    public void updateAddressToGoodsDetail(final AddressModel addressModel, Integer productId) {
        addDisposable(apiService.updateAddressToGoodsDetail(addressModel.getId(), productId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> folderBaseModel) {
                baseView.updateAddressToGoodsDetailSuccess(addressModel);
            }
        });
    }

    public void deleteAddress(final AddressModel addressModel) {
        // A null model is ignored, so no request is sent and no callback fires.
        if (addressModel == null) {
            return;
        }
        // The endpoint takes a list of ids; this call always sends a list of exactly one.
        List<Integer> listId = new ArrayList<>();
        listId.add(addressModel.getId());
        // The delete request also passes the inherited token.
        addDisposable(apiService.deleteAddress(token, listId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> folderBaseModel) {
                baseView.deleteAddress(folderBaseModel, addressModel);
            }
        });
    }

    public void setDefaultAddress(final AddressModel addressModel) {
        // The inherited token is sent with the id; addressModel must be non-null.
        addDisposable(apiService.setDefaultAddress(token, addressModel.getId()), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> baseModel) {
                baseView.setDefaultAddress(baseModel, addressModel);
            }
        });
    }

    public void getAddressList(String params, Integer page, String orderId, String orderNo) {
        // The arguments are passed through unchanged, and the whole page response is forwarded to
        // getAddressListData.
        addDisposable(apiService.getAddressList(params, page, orderId, orderNo), new BaseObserver<BaseModel<BasePageModel<AddressModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<AddressModel>> baseModel) {
                baseView.getAddressListData(baseModel);
            }
        });
    }

    public void getOrderCheckMessage(String checkMessageOrderId, AddressModel addressModel) {
        addDisposable(apiService.getOrderCheckMessage(checkMessageOrderId), new BaseObserver<BaseModel<OrderCheckModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<OrderCheckModel> listBaseModel) {
                // Only the data payload is forwarded, paired with the address that prompted the
                // check.
                baseView.getOrderCheckMsgSuccess(listBaseModel.getData(), addressModel);
            }
        });
    }

    public void updateOrderReceiveAddress(Integer addressId, String orderNo) {
        addDisposable(apiService.updateOrderReceiver(addressId, orderNo), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> stringBaseModel) {
                // Only the data string of the response reaches the view.
                baseView.updateReceiveAddress(stringBaseModel.getData());
            }

            @Override
            public void onError(BaseModel<String> baseModel) {
                // The server message is passed on so the view can show why the order address
                // change failed.
                baseView.showChangeOrderAddressFaill(baseModel.getMsg());
            }
        });
    }
}
