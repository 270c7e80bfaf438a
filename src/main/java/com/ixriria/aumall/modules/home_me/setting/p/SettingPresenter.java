/*
 * Binds a SettingView to the base presenter and makes no requests of its own.
 */
package com.ixriria.aumall.modules.home_me.setting.p;

import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.setting.view.SettingView;

/**
 * <p> 设置
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    public SettingPresenter(SettingView baseView) {
        super(baseView);
    }
}
