/*
 * Presenter for the bank-card list screen that sends four kinds of server request and hands each
 * successful reply to the view. Each method gives an apiService call to addDisposable along with a
 * BaseObserver built on baseView. That observer's onSuccess passes the reply model unchanged to
 * the matching BankListView callback. deleteBank and getBankCardDetails also send the inherited
 * token, while getLsxzHtml and getBankListData do not.
 */
package com.ixriria.aumall.modules.home_me.bank_list.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.add_bank.model.BankDetailsModel;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.bank_list.v.BankListView;

import java.util.List;

public class BankListPresenter extends BasePresenter<BankListView> {

    public BankListPresenter(BankListView view) {
        super(view);
    }

    public void getLsxzHtml(String card) {
        // The card string is passed to the request exactly as given, and the reply's String
        // payload goes straight to the view.
        addDisposable(apiService.getLsxzHtml(card), new BaseObserver<BaseModel<String>>(baseView) {

            @Override
            public void onSuccess(BaseModel<String> model) {
                BankListPresenter.this.baseView.getLsxzHtmlSuccess(model);
            }
        });
    }

    public void deleteBank(Integer bankId) {
        // The id is boxed, so a null bankId reaches apiService unchanged; the presenter itself
        // does no checking.
        addDisposable(apiService.deleteBank(token, bankId), new BaseObserver<BaseModel<String>>(baseView) {

            @Override
            public void onSuccess(BaseModel<String> model) {
                BankListPresenter.this.baseView.deleteBankSuccess(model);
            }
        });
    }

    /**
     * Only the type is sent here, not the token.
     */
    public void getBankListData(Integer type) {
        addDisposable(apiService.getBankListData(type), new BaseObserver<BaseModel<List<BankListModel>>>(baseView) {

            @Override
            public void onSuccess(BaseModel<List<BankListModel>> model) {
                BankListPresenter.this.baseView.getBankListDataSuccess(model);
            }
        });
    }

    public void getBankCardDetails(Integer bankCardId) {

        // bankCardId is captured by the anonymous observer, which works because the parameter is
        // never reassigned.
        addDisposable(apiService.getBankCardDetails(token, bankCardId), new BaseObserver<BaseModel<BankDetailsModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BankDetailsModel> model) {
                // The id the request was made with travels back with the reply, so the view can
                // tell which card these details belong to.
                BankListPresenter.this.baseView.getBankCardDetailsSuccess(model, bankCardId);
            }
        });
    }
}
