/*
 * Dialog button listener that opens the settings screen through CommonUtils, using the activity
 * held by the goods view utilities.
 */
package com.ixriria.aumall.modules.home.goods_detail.view;

import android.view.View;

import com.ixriria.aumall.utils.CommonUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;

class SettingsDialogClickListener implements OnDialogButtonClickListener {
    final GoodsViewUtils utils;

    SettingsDialogClickListener(GoodsViewUtils goodsViewUtils) {
        utils = goodsViewUtils;

    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View v) {
        CommonUtils.gotoSettingActivity(utils.mActivity);
        return false;
    }
}
