/*
 * Callbacks through which a view receives its center data and the integer result of a follow or
 * unfollow.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;

public interface SeedingVipCenterView extends BaseView {

  void getVipCenterDataSuccess(BaseModel<SeedingVipCenterFallsModel> seedingVipCenterFallsModelBaseModel);
  void careOrCancelSuccess(BaseModel<Integer> matterBBSDetailDTO) ;
}
