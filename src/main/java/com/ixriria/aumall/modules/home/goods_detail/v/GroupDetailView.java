/*
 * Callbacks a group-buy detail screen implements for group details, attribute changes, order
 * creation and the two share requests, each receiving the wrapped response.
 */
package com.ixriria.aumall.modules.home.goods_detail.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;

import java.util.Map;

public interface GroupDetailView extends BaseView {
    void getGroupDetailData(BaseModel<GroupDetailModel> model);

    void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> model);

    void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> model);

    /**
     * The share creation result arrives as a string-to-object map rather than a model class.
     */
    void createShareSuccess(BaseModel<Map<String, Object>> model);

    void shareGoodsSuccess(BaseModel<ShareModel> model);
}
