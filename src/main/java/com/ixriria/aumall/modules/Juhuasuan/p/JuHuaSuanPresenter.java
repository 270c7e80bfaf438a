/*
 * Fetches three parts of the 聚划算 screen (a page of goods, the activity rules and the banner
 * photos) and hands each reply to the view. Each method starts one request through apiService and
 * passes it to addDisposable together with a BaseObserver built on baseView. In onSuccess it
 * forwards the whole BaseModel wrapper unchanged to the matching JuHuaSuanView callback. The three
 * calls share no state here, so they can be made in any order.
 */
package com.ixriria.aumall.modules.Juhuasuan.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.Juhuasuan.v.JuHuaSuanView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;

import java.util.List;

public class JuHuaSuanPresenter extends BasePresenter<JuHuaSuanView> {

    /**
     * The view goes to the base class; the baseView and apiService used below are not declared in
     * this class.
     */
    public JuHuaSuanPresenter(JuHuaSuanView view) {
        super(view);
    }

    //获取聚划算商品列表
    public void getJuhuaSuanList(int page) {
        // page goes to the server as given, with no range check here, and token is sent as it
        // stands.
        addDisposable(apiService.getJuhuaSuanList(token, page), new BaseObserver<BaseModel<BasePageModel<SysAuGoods>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<SysAuGoods>> model) {
                // Only the success path is written here; the observer is built with baseView, and
                // nothing in this class handles a failed request.
                baseView.getJuhuaSuanListSuccess(model);
            }
        });
    }

    //活动规则
    public void getActivityRulesData() {
        // The rules are always asked for with the fixed key "juhuasuan", so this presenter never
        // requests another activity's rules.
        addDisposable(apiService.getActivityRulesData(token, "juhuasuan"), new BaseObserver<BaseModel<ActivityRulesModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ActivityRulesModel> model) {
                baseView.getActivityRulesData(model);
            }
        });
    }

    //顶部banner图片
    public void getPhotoList() {
        // Unlike the two calls above, no token is sent; the place number alone picks which banner
        // set comes back.
        addDisposable(apiService.getPhotoListData(JUHUASUAN_PLACE), new BaseObserver<BaseModel<List<SysPhotoModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<SysPhotoModel>> model) {
                baseView.getPhotoListDataSuccess(model);
            }
        });
    }

    /**
     * Photo place of the 聚划算 banner; the tree names no number for it (6 is the splash, 13 and 14 the
     * points and coupon pages), so it is a setting of this screen.
     */
    private static final int JUHUASUAN_PLACE = 8;
}
