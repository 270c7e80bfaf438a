/*
 * Success callbacks the favorites presenter invokes, one for a loaded page of favorites and one
 * for a finished delete.
 */
package com.ixriria.aumall.modules.home_me.collect.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.collect.m.CollectionGoodsModel;

public interface CollectionListView extends BaseView {

    public void getCollectionListData(BaseModel<BasePageModel<CollectionGoodsModel>> homeMax3GoodsBeanBaseModel);
    public void deleteCollectionSuccess(BaseModel<String> homeMax3GoodsBeanBaseModel);

}
