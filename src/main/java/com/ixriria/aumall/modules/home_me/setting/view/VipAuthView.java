/*
 * Callback for the authorization screen, given the whole String reply that carries its image data.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

/**
 * <p> 授权网站view
 */
public interface VipAuthView extends BaseView{
    void getVipAuthImageData(BaseModel<String> baseModel);
}
