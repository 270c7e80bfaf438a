/*
 * Kotlin five-argument function used as a change callback. It ignores every argument except the
 * last repo value id. When the utilities' activity is a GoodsDetailNewsActivity, it passes that id
 * so the activity can store it and refresh the goods detail; otherwise it does nothing.
 */
package com.ixriria.aumall.modules.home.goods_detail.view;

import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

class RepoValueChangeListener implements Function5<Integer, Integer, Integer, Integer, Integer, Unit> {
    final GoodsViewUtils utils;

    RepoValueChangeListener(GoodsViewUtils goodsViewUtils) {
        utils = goodsViewUtils;
    }

    @Override
    public Unit invoke(Integer goodsId, Integer goodsCount,
                       Integer currentStock, Integer goodsInaLiveId,
                       Integer repoValueId) {
        if (utils.mActivity instanceof GoodsDetailNewsActivity) {
            GoodsDetailNewsActivity activity = (GoodsDetailNewsActivity) utils.mActivity;
            activity.setRepoValueIdAndRefreshGoodsDetail(repoValueId);
        }
        return null;
    }
}
