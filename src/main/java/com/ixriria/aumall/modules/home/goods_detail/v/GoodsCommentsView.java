/*
 * Contract a view implements to receive a page of goods comments together with that page's number.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;

public interface GoodsCommentsView extends BaseView {
    void getGoodsCommentsSuccess(BaseModel<GoodsComments> model, Integer page);
}
