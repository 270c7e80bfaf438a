/*
 * Handles post feeds and post actions: it loads recommended, searched, per-goods and per-user post
 * pages, post details and comments, and sends toggles for pinning, following, liking and comment
 * likes. Each call registers a request with addDisposable and forwards the result to
 * SeedingNewFallsView, with two exceptions: commitGrassComment only shows a toast, and
 * grassCommentLikeOrNot answers through an Action2 the caller supplies. Several list loaders share
 * getGrassListFallsSuccess, so the view gets no sign of which query produced a page and must keep
 * track of that itself.
 */
package com.ixriria.aumall.modules.home_found.seeding.p;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.GrassCommentModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikesModel;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingNewFallsView;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action2;

public class SeedingNewFallsPresenter extends BasePresenter<SeedingNewFallsView> {

    public SeedingNewFallsPresenter(SeedingNewFallsView baseView) {
        super(baseView);
    }

    /**
     * The page number is the only argument; no token is sent with this request.
     */
    public void getGrassRecommendList(Integer page) {
        addDisposable(apiService.getGrassRecommend(page), new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> result) {
                baseView.getGrassRecommendListSuccess(result);
            }
        });
    }

    /**
     * The TextView is not touched here. It is carried through to setOrCancelTopGrassSuccess so the
     * view can update that label when the server answers.
     */
    public void setOrCancelTop(int grassId, TextView textSetTop) {
        addDisposable(apiService.setOrCancelTopGrass(grassId), new BaseObserver<BaseModel<Integer>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Integer> pageModel) {
                baseView.setOrCancelTopGrassSuccess(pageModel, textSetTop);
            }
        });
    }

    /**
     * Uses the one-argument careOrCancelCare, unlike SeedingVipCenterPresenter, which calls a
     * version with extra fixed arguments.
     */
    public void careOrCancelDate(int userId) {
        addDisposable(apiService.careOrCancelCare(userId), new BaseObserver<BaseModel<Integer>>(baseView) {
            @Override
            public void onSuccess(BaseModel<Integer> result) {
                baseView.careOrCancelSuccess(result);
            }
        });
    }

    public void getGrassDetailData(int grassId, String type) {
        // Only type "homePage" sends the literal "xpg-rec"; any other type, including null, sends
        // an empty string. Calling equals on the "homePage" literal keeps a null type from
        // throwing.
        String xpgRecHeader = "";
        if ("homePage".equals(type)) {
            xpgRecHeader = "xpg-rec";
        }

        addDisposable(apiService.getSeedingDetailData(grassId, xpgRecHeader), new BaseObserver<BaseModel<MatterBBSDetailDTO>>(baseView) {
            @Override
            public void onSuccess(BaseModel<MatterBBSDetailDTO> pageModel) {
                baseView.getGrassDetailDateSuccess(pageModel);
            }
        });
    }

    /**
     * Searches posts by keyword; the page goes to getGrassListFallsSuccess.
     */
    public void getGrassFallsList(int page, String keyword) {
        addDisposable(apiService.getGrassList(token, page, keyword), new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> result) {
                baseView.getGrassListFallsSuccess(result);
            }
        });
    }

    /**
     * Posts about one goods item; the page goes to getGrassListFallsSuccess.
     */
    public void getGrassFallsMoreGoodsList(int page, Integer goodsId) {
        addDisposable(apiService.getGrassList(page, token, goodsId), new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> result) {
                baseView.getGrassListFallsSuccess(result);
            }
        });
    }

    /**
     * Sends isFeatured fixed at 1 in a map and sends no token. getOwnGrassFallsList is the variant
     * that sends a token and lets the caller choose isFeatured.
     */
    public void getOwnGrassList(int page, String grassType, String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("page", page);
        paramMap.put("type", grassType);
        paramMap.put("isFeatured", 1);
        paramMap.put("userId", userId);

        addDisposable(apiService.getOwnGrassList(paramMap), new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> result) {
                baseView.getGrassListFallsSuccess(result);
            }
        });
    }

    /**
     * Page and limit are both required here, and the page goes to getGrassCommentSuccess rather
     * than the shared falls callback.
     */
    public void getGrassCommentList(int grassId, int page, int limit) {
        addDisposable(apiService.getGrassCommentList(grassId, page, limit), new BaseObserver<BaseModel<BasePageModel<GrassCommentModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<GrassCommentModel>> result) {
                baseView.getGrassCommentSuccess(result);
            }
        });
    }

    public void getOwnGrassFallsList(int page, String grassType, Integer isFeatured, String userId) {
        String token = SPUtils.getToken();
        // A null or empty token is sent as an empty string.
        if (TextUtils.isEmpty(token)) token = "";

        addDisposable(apiService.getOwnGrassList(page, token, isFeatured, grassType, userId),
                new BaseObserver<BaseModel<BasePageModel<MatterBBSDetailDTO>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> result) {
                        baseView.getGrassListFallsSuccess(result);
                    }
                });
    }

    /**
     * grassModel is not sent. It is passed back with the result to likeSaveSuccess so the view
     * knows which item to update.
     */
    public void likeSave(Integer grassId, MatterBBSDTO grassModel) {
        addDisposable(apiService.likeSave(grassId), new BaseObserver<BaseModel<LikeNumModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LikeNumModel> parseJSON) {
                baseView.likeSaveSuccess(parseJSON, grassModel);
            }
        });
    }

    /**
     * The caller builds the full parameter map. On success this shows a fixed toast and does not
     * notify the view, so any list refresh must be started elsewhere.
     */
    public void commitGrassComment(Map<String, Object> parameters) {
        addDisposable(apiService.commitGrassComment(parameters), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> parseJSON) {
                ToastUtils.showMsg("添加成功");
            }
        });
    }

    /**
     * The like count and like status from the response are handed to action2 in that order, count
     * first.
     */
    public void grassCommentLikeOrNot(Integer commentId, Action2<Integer, Integer> action2) {
        addDisposable(apiService.grassCommentLikeOrNot(commentId), new BaseObserver<BaseModel<LikesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<LikesModel> parseJSON) {
                action2.call(parseJSON.getData().getLikeNum(), parseJSON.getData().getLikeStatus());
            }
        });
    }
}
