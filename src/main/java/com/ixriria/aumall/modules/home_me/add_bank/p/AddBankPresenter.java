/*
 * Sends bank account entries to the addBankNo API in three ways: a map built from arguments,
 * positional fields, or a map the caller built. Each call is registered with addDisposable, and
 * only success is handled here, by passing the response to the view's addBankNoSuccess.
 */
package com.ixriria.aumall.modules.home_me.add_bank.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.add_bank.v.AddBankView;

import java.util.HashMap;

public class AddBankPresenter extends BasePresenter<AddBankView> {

    public AddBankPresenter(AddBankView baseView) {
        super(baseView);
    }

    /**
     * 添加银行卡；bankType 为 2 时附带支行、身份证号和手机号，为 3 时 idCard 作为收货地址提交
     *
     * @param id 为 -1 时不提交 id
     */
    public void submitBankNo(Integer bankType, int id, String cardNo, String cardName, String cardAddress, String subBranch, Integer classify, String idCard, String mobile) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // The checks against 2 and 3 below unbox bankType, so a null bankType throws
        // NullPointerException there.
        hashMap.put("bankType", bankType);
        // Only -1 is skipped, so an id of 0 is still sent.
        if (id != -1) {
            hashMap.put("id", id);
        }
        hashMap.put("classify", classify);
        hashMap.put("card", cardNo);
        hashMap.put("cardAddress", cardAddress);
        hashMap.put("cardName", cardName);
        if (bankType == 2) {
            hashMap.put("subBranch", subBranch);
            hashMap.put("idCard", idCard);
            hashMap.put("mobile", mobile);
        }
        // For types other than 2 and 3, the subBranch, idCard and mobile arguments are dropped.
        if (bankType == 3) {
            hashMap.put("consigneeAddress", idCard);
        }
        addDisposable(apiService.addBankNo(token, hashMap), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> modelBaseModel) {
                baseView.addBankNoSuccess(modelBaseModel);
            }
        });
    }

    /**
     * 添加澳洲银行卡（bankType 3）或支付宝（bankType 1）; the fields go to the positional addBankNo,
     * which leaves out the null ones.
     */
    public void submitBankNo(Integer bankType, String card, String cardName, String subBranch, String cardAddress,
                             Integer classify, String abn, String tel, String bankAdd, String bankCode) {
        // The parameters list subBranch before cardAddress, but the call passes cardAddress first,
        // so the order matters when editing either one.
        addDisposable(apiService.addBankNo(token, bankType, card, cardName, cardAddress, subBranch, classify, abn, tel, bankAdd, bankCode, null),
                new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> modelBaseModel) {
                baseView.addBankNoSuccess(modelBaseModel);
            }
        });
    }

    /**
     * 提交组织信息
     */
    public void submitOrganizationBankNo(HashMap<String, Object> map) {
        // The map goes out unchanged, so the caller must supply every key, bankType included.
        addDisposable(apiService.addBankNo(token, map), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> modelBaseModel) {
                baseView.addBankNoSuccess(modelBaseModel);
            }
        });
    }
}
