/*
 * Dialog button listener that, when clicked, asks the goods view utilities' presenter to send a
 * notice request with the goods model's activity id and the fixed second argument 1.
 */
package com.ixriria.aumall.modules.home.goods_detail.view;

import android.view.View;

import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

class NoticeDialogClickListener implements OnDialogButtonClickListener {
    final GoodsViewUtils utils;
    final AppGoodsFinalModel detailModel;

    NoticeDialogClickListener(GoodsViewUtils goodsViewUtils, AppGoodsFinalModel goodsFinalModel) {
        utils = goodsViewUtils;
        this.detailModel = goodsFinalModel;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        // The activity id, not a goods id, fills the first argument of noticeTimesGoods.
        utils.presenter.noticeTimesGoods(detailModel.getActivityId(), 1);
        return false;
    }
}
