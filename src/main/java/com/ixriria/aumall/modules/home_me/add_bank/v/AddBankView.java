/*
 * View callback for an add-bank request, receiving the server's string-typed response model.
 */
package com.ixriria.aumall.modules.home_me.add_bank.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface AddBankView extends BaseView {
   void addBankNoSuccess(BaseModel<String> baseModel);
}
