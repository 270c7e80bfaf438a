/*
 * Decides what happens after the user picks an address, based on the caller tag given at
 * construction. dispatch() either returns the chosen address to the calling screen as an activity
 * result and finishes it, or passes the address to the presenter for a goods-detail update or an
 * order-check lookup.
 */
package com.ixriria.aumall.modules.home_me.address;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.address.p.AddressPresenter;

public class AddressCallbackManager {
    private Activity mActivity;
    private AddressModel mAddressModel;
    private String mFrom;
    private AddressPresenter mAddressPresenter;
    private String mOrderId;
    private Integer productId;

    public AddressCallbackManager(Activity activity, AddressModel addressModel, String from,AddressPresenter addressPresenter,String orderId,Integer productId) {
        mActivity = activity;
        mAddressModel = addressModel;
        mFrom = from;
        mAddressPresenter = addressPresenter;
        mOrderId = orderId;
        this.productId = productId;
    }

    public void dispatch() {
        String message = mAddressModel.getMessage();
        // mFrom must be non-null, because switching on a null String throws NullPointerException;
        // an unknown tag does nothing.
        switch (mFrom) {
            case "order_sure_id":
                // A non-empty message on the model means no result is sent and the activity stays
                // open; the refund case has the same guard.
                if (!TextUtils.isEmpty(message)) {
                    return;
                }
                // Only the id travels back under "addressId", while the refund case below sends
                // the whole model under "addressModel".
                Integer id = mAddressModel.getId();
                Intent intent = new Intent();
                intent.putExtra("addressId", id);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
                break;
            case "goodsDetail":
                mAddressPresenter.updateAddressToGoodsDetail(mAddressModel,productId);
                break;
            case "refond_commit_select":
                if (!TextUtils.isEmpty(message)) {
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("addressModel", mAddressModel);
                mActivity.setResult(Activity.RESULT_OK, intent2);
                mActivity.finish();
                break;
            case "orderCheck":
                mAddressPresenter.getOrderCheckMessage(mOrderId,mAddressModel);
                break;
            default:
        }

    }
}
