/*
 * Fetches a red packet's amount and status for a given id and hands both strings to the bound
 * view. The stored token is sent with the request, and the call is registered through
 * addDisposable with an observer whose success callback unpacks the response data.
 */
package com.ixriria.aumall.modules.redpacket.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.redpacket.m.RedPacketModel;
import com.ixriria.aumall.modules.redpacket.v.RedPacketView;
import com.ixriria.aumall.utils.SPUtils;

public class RedPacketPresenter extends BasePresenter<RedPacketView> {

    public RedPacketPresenter(RedPacketView view) {
        super(view);
    }

    /**
     * 获取红包金额
     */
    public void getRedPacketAmount(String id) {
        String token = SPUtils.getToken();
        // When no token is stored, an empty string is sent in its place so the request still goes
        // out instead of carrying null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getRedPacketMoney(token, id),
            new BaseObserver<BaseModel<RedPacketModel>>(baseView) {
                @Override
                public void onSuccess(BaseModel<RedPacketModel> redPacketBaseModel) {
                    // Money and status both come from the same data object and are passed in that
                    // order to showResult.
                    String money = redPacketBaseModel.getData().getMoney();
                    String status = redPacketBaseModel.getData().getStatus();
                    baseView.showResult(money,status);
                }
            }
        );
    }
}
