/*
 * Contract that presenters use to drive a screen: loading, error and error-code callbacks, plus
 * access to the hosting BaseActivity. Optional results get empty default callbacks. Only the
 * settings-data callback has a default body, which opens a follow-up screen when the implementer
 * is a BaseActivity.
 */
package com.ixriria.aumall.base.view;

import android.app.Activity;

import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.setting.BindingClassActivity;
import com.ixriria.aumall.modules.home_me.setting.MyParentCodeActivity;
import com.ixriria.aumall.modules.home_me.setting.model.SettingModel;

import java.util.Map;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void showError(String msg);

    void onErrorCode(BaseModel model);

    BaseActivity getBaseActivity();

    default void onFinally() {

    }

    /**
     * 分享口令成功回调
     *
     * @param value
     */
    default void shareWordSuccess(BaseModel<Map<String, Object>> value) {

    }

    /**
     * 分享赚取积分接口成功回调
     *
     * @param shareModelBaseModel
     */
    default void shareWechatSuccess(BaseModel<ShareModel> shareModelBaseModel) {

    }

    /**
     * 获得用户设置信息数据
     *
     * @param settingModelBaseModel
     */
    default void getSettingModelDataSuccess(BaseModel<SettingModel> settingModelBaseModel) {
        // Implementers that are not a BaseActivity get no action. Otherwise parentType 0 opens
        // BindingClassActivity with the content field, 1 opens MyParentCodeActivity with the whole
        // model, and any other value does nothing.
        if (this instanceof BaseActivity) {
            SettingModel settingModel = settingModelBaseModel.getData();
            Integer parentType = settingModel.getParentType();
            if (parentType == 0) {
                BindingClassActivity.launchActivity((Activity) this, settingModel.getContent());//绑定班级页面
            } else if (parentType == 1) {
                MyParentCodeActivity.launchActivity((Activity) this, settingModel);//显示邀请码页面
            }
        }
    }

    /**
     * 修改礼品列表成功回调
     */
    default void changeGiftListSuccess(BaseModel<String> baseModel) {

    }

}
