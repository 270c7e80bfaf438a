/*
 * Declares the callbacks that the withdrawal application screen implements to receive server
 * replies, each one still wrapped in its BaseModel. TiXianApplyPresenter calls five of them from
 * its onSuccess handlers. Because it extends BaseView, any implementer can also be handed to a
 * BaseObserver.
 */
package com.ixriria.aumall.modules.home_me.tixian_apply.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.FundListModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.LsxzModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.ServiceChargeModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;

import java.util.List;

/**
 * Results of the withdrawal steps: pay-password flags and check, capital accounts, the upgrade
 * check and the submitted withdrawal.
 */
public interface TiXianApplyView extends BaseView {

    /**
     * Receives the created withdrawal record after saveTiXianRecord succeeds.
     */
    void applyTiXianSuccess(BaseModel<TiXianDetailListModel> model);

    void getIsHavePayPassword(BaseModel<HavePayPasswordModel> model);

    void checkPayPasswordSuccess(BaseModel<String> model);

    void getDefaultBankInfo(BaseModel<BankListModel> model);

    /**
     * The money string is passed beside the fee rows, separate from the reply model.
     */
    void onGetServiceChargeSuccess(BaseModel<List<ServiceChargeModel>> model, String money);

    /**
     * The wrapped LsxzModel can carry no data when no upgrade is required.
     */
    void checkLsxzSuccess(BaseModel<LsxzModel> model);

    void getChoiceFundIdListSuccess(BaseModel<List<FundListModel>> model);
}
