/*
 * Callback the VIP-center presenter invokes with the wrapped user model after a successful
 * request.
 */
package com.ixriria.aumall.modules.home_me.vip_center.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.vip_center.m.VipCenterUserModel;

public interface VipCenterView extends BaseView {

    void getVipCenterUserSuccess(BaseModel<VipCenterUserModel> userModel);
}
