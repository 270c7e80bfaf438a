/*
 * Callbacks through which a view receives paged goods lists from three sources: goods already
 * added, search results and recommendations, each wrapped in the shared response model.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GoodListInfo;

public interface AddBiaoQianGoodsView extends BaseView {
  void getHaveAlreadyGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> basePageModelBaseModel);

  void getSearchGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel);
  void getRecommendGoodsListSuccess(BaseModel<BasePageModel<GoodListInfo>> baseModel);
}
