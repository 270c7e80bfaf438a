/*
 * Loads paged goods for a label, loads guess-you-like ads for a label, and sends a like for an
 * item. Each response is forwarded to HomeLabelGoodsView without a code check. likeSave carries
 * the caller's MatterBBSDTO through the asynchronous call, so the view can tell which item the
 * like result belongs to.
 */
package com.ixriria.aumall.modules.home.newhome.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.modules.home.newhome.m.GoodsAndGrassListInfo;
import com.ixriria.aumall.modules.home.newhome.v.HomeLabelGoodsView;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;

/**
 * 首页的数据
 */
public class HomeLabelGoodsPresenter extends BasePresenter<HomeLabelGoodsView> {

    public HomeLabelGoodsPresenter(HomeLabelGoodsView view) {
        super(view);
    }

    /**
     * 获取标签列表商品
     */
    public void getHomeLabelGoodsByLabelId(Integer labelId, int page) {
        // The page number goes straight to the API, so the caller must track paging itself.
        addDisposable(apiService.getHomeLabelGoodsByLabelId(labelId, page), new BaseObserver<BaseModel<GoodsAndGrassListInfo>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GoodsAndGrassListInfo> model) {
                baseView.getHomeLabelGoodsSuccess(model);
            }
        });
    }

    //猜你喜欢
    public void getGuessYourLikeAds(Integer labelId){
        addDisposable(apiService.guessYouLikePic(labelId), new BaseObserver<BaseModel<GuessYouLikeAds>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GuessYouLikeAds> data) {
                // The view's default for this callback is empty, so views that do not override it
                // discard the ads.
                baseView.getGuessYourListSuccess(data);
            }
        });
    }

    //点赞
    public void likeSave(Integer id, MatterBBSDTO matterBBSDTO) {
        addDisposable(apiService.likeSave(id), new BaseObserver<BaseModel<LikeNumModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LikeNumModel> model) {
                // matterBBSDTO is captured by the anonymous observer and returned to the view
                // unchanged.
                baseView.likeSaveSuccess(model, matterBBSDTO);
            }
        });
    }



}
