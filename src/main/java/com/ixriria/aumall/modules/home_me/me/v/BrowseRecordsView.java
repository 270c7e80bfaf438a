/*
 * Callbacks for the browse-history screen: one receives a loaded page of viewed goods, the other
 * the result of clearing that history.
 */
package com.ixriria.aumall.modules.home_me.me.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.me.m.BrowseRecordsModel;

public interface BrowseRecordsView extends BaseView {
    void getGoodsViewHistorySuccess (BaseModel<BasePageModel<BrowseRecordsModel>> model);
    void clearGoodsViewHistorySuccess (BaseModel<String> model);
}
