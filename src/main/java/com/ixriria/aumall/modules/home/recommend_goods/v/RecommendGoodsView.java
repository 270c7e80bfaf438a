/*
 * Callback contract for the recommended goods screen: the presenter delivers each successful page
 * of goods through getRecommendGoodsData.
 */
package com.ixriria.aumall.modules.home.recommend_goods.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

public interface RecommendGoodsView extends BaseView{
	void getRecommendGoodsData(BaseModel<BasePageModel<SysAuGoods>> baseModel);
}
