/*
 * Callback that hands VIP authentication image data to the view as a BaseModel of String.
 */
package com.ixriria.aumall.modules.home_me.setting.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface VipAuthView extends BaseView {
    void getVipAuthImageData(BaseModel<String> vipAuthImageData);
}
