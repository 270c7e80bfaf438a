/*
 * Callbacks that the snapshot presenter invokes on success, one for each request. Each receives
 * the full wrapped response model, while loading and error callbacks come from BaseView.
 */
package com.ixriria.aumall.modules.order.transaction_photo.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.order.transaction_photo.model.SnapPhotoGoodsListModel;

public interface SnapPhotoView extends BaseView {


    void getSnapPhotoGoodsListSuccess(BaseModel<SnapPhotoGoodsListModel> model);

    void getSnapGoodsDetailSuccess(BaseModel<GoodsDetailModel> model);

    void getGoodsDetailH5DataSuccess(BaseModel<String> model);
}
