package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.view.BaseView;

/**
 * <p> 设置的视图view
 */
public interface SettingView extends BaseView{


}
