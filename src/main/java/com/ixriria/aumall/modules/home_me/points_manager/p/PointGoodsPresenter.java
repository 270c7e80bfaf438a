/*
 * Fetches the data for a points-goods screen and hands each result to the attached PointGoodsView.
 * Each public method starts one request through the inherited apiService and registers it with
 * addDisposable. It then forwards the response from the BaseObserver's onSuccess to the matching
 * view callback. The three requests are independent and can be called in any order. The goods list
 * and rules requests read the stored token at call time, while the photo request sends none.
 */
package com.ixriria.aumall.modules.home_me.points_manager.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointGoodsModel;
import com.ixriria.aumall.modules.home_me.points_manager.v.PointGoodsView;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

public class PointGoodsPresenter extends BasePresenter<PointGoodsView> {

    /**
     * Sent as the rules category in getActivityRulesData. The field is package-private and not
     * final, so changing it before that call changes which rules are requested.
     */
    String type = "pointActivity";

    public PointGoodsPresenter(PointGoodsView baseView) {
        super(baseView);
    }

    public void getPointGoodsList(Integer page) {
        String token = SPUtils.getToken();
        addDisposable(apiService.getPointGoodsList(token, page), new BaseObserver<BaseModel<BasePageModel<PointGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<PointGoodsModel>> model) {
                baseView.getPointGoodsListSuccess(model);
            }
        });
    }


    public void getPhotoList() {
        // The argument 13 is passed unchanged. Only onSuccess is overridden here, so any other
        // outcome is handled by BaseObserver's own code and never reaches this view callback.
        addDisposable(apiService.getPhotoListData(13), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> model) {
                baseView.getPhotoListDataSuccess(model);
            }
        });
    }

    public void getActivityRulesData() {
        String token = SPUtils.getToken();
        addDisposable(apiService.getActivityRulesData(token, type), new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> model) {
                baseView.getActivityRulesData(model);
            }
        });
    }
}
