/*
 * Callbacks for post lists, post details, likes, pinning, following, comments and sharing. Each
 * has an empty default, so an implementer overrides only the results it handles and the others are
 * silently dropped.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import android.widget.TextView;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.GrassCommentModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.ShareNumModel;

public interface SeedingNewFallsView extends BaseView {
  /**
   * Passes back the post the like applied to, together with the new like count.
   */
  default void likeSaveSuccess(BaseModel<LikeNumModel> likeNumModelBaseModel, MatterBBSDTO bbsdto) {
  }

  default void getGrassListFallsSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> matterBBSDetailDTOBasePageModel) {
  }

  default void getGrassRecommendListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> matterBBSDetailDTOBasePageModel) {
  }

  default void getGrassDetailDateSuccess(BaseModel<MatterBBSDetailDTO> matterBBSDetailDTO) {
  }

  /**
   * Passes back the TextView given with the request, together with the integer result.
   */
  default void setOrCancelTopGrassSuccess(BaseModel<Integer> matterBBSDetailDTO, TextView textView) {
  }

  default void careOrCancelSuccess(BaseModel<Integer> matterBBSDetailDTO) {
  }

  default void getGrassCommentSuccess(BaseModel<BasePageModel<GrassCommentModel>> grassCommentModelBasePageModel) {
  }

  /**
   * Receives the share content, while shareSeedingSuccess receives the updated share count.
   */
  default void shareSeedingDetail(BaseModel<ShareModel> shareModelBaseModel) {
  }

  default void shareSeedingSuccess(BaseModel<ShareNumModel> shareNumModelBaseModel) {
  }

}
