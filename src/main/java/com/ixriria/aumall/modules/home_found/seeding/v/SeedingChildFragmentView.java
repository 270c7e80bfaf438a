/*
 * Callbacks for a child fragment: a list of photos, a single detail post, the like count after
 * saving a like, and a page of posts.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;

import java.util.List;

public interface SeedingChildFragmentView extends BaseView {

  void getImageUrlLists(BaseModel<List<SysPhotoModel>> sysPhotoList);

  /**
   * Carries one post's details, unlike getGrassListSuccess, which carries a whole page of them.
   */
  void LoadingSeedingSuccess(BaseModel<MatterBBSDetailDTO> matterBBSDetailDTO);

  void likeSaveSuccess(BaseModel<LikeNumModel> likeNumModelBaseModel);

  void getGrassListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> matterBBSDetailDTOBasePageModel);
}
