/*
 * Callbacks through which HomeLabelGoodsPresenter delivers label goods, guess-you-like ads and
 * like results.
 */
package com.ixriria.aumall.modules.home.newhome.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.newhome.m.GoodsAndGrassListInfo;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;

public interface HomeLabelGoodsView extends BaseView {
    void getHomeLabelGoodsSuccess(BaseModel<GoodsAndGrassListInfo> model);

    /**
     * The empty default lets implementers skip this callback.
     */
    default void getGuessYourListSuccess(BaseModel<GuessYouLikeAds> data) {

    }

    /**
     * The second argument is the same item object that was passed to likeSave.
     */
    void likeSaveSuccess(BaseModel<LikeNumModel> model, MatterBBSDTO matterBBSDTO);
}
