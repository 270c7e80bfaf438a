/*
 * Callback through which a fragment receives a list of photos inside the shared response model.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;

import java.util.List;

public interface SeedingFragmentView extends BaseView {
  void getImageUrlLists(BaseModel<List<SysPhotoModel>> sysPhotoList);
}
