/*
 * Callbacks through which BankListPresenter delivers successful server replies, one per request
 * type. Each receives the whole BaseModel wrapper rather than just its data.
 */
package com.ixriria.aumall.modules.home_me.bank_list.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.add_bank.model.BankDetailsModel;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;

import java.util.List;

public interface BankListView extends BaseView {
    void getLsxzHtmlSuccess(BaseModel<String> baseModel);

    void deleteBankSuccess(BaseModel<String> baseModel);

    void getBankListDataSuccess(BaseModel<List<BankListModel>> model);

    /**
     * bankCardId echoes the id passed to getBankCardDetails, not a value read from the reply.
     */
    void getBankCardDetailsSuccess(BaseModel<BankDetailsModel> model, Integer bankCardId);
}
