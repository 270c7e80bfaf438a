/*
 * Loads the data shown on the goods detail page: the goods detail (as a model or as a string), its
 * coupon list, the group-buy dialog list and the usable coupons for a dialog, and also claims a
 * coupon. Each public method starts one apiService request, registers it through addDisposable
 * with a BaseObserver bound to the view, and hands the successful BaseModel unchanged to a
 * matching GoodsFragmentView callback. Methods that send a login token read it from SPUtils under
 * "token" first. The presenter keeps no state of its own, so the methods can be called in any
 * order and each result arrives on its own.
 */
package com.ixriria.aumall.modules.home.goods_detail.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.goods_detail.model.CouponDetailItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsFragmentView;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponModel;
import com.ixriria.aumall.utils.SPUtils;

import java.util.List;

//商品详情 fragment
public class GoodsFragmentPresenter extends BasePresenter<GoodsFragmentView> {

    /**
     * The view given here becomes baseView, which every observer below reports to.
     */
    public GoodsFragmentPresenter(GoodsFragmentView baseView) {
        super(baseView);
    }

    /**
     * 获取优惠卷
     */
    public void getTicket(Integer couponId) {
        // The stored login token is read on each call rather than cached, so a login or logout
        // between calls is picked up.
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        // TextUtils.isEmpty is true for both null and "", so a missing token is always sent as an
        // empty string, never as null.
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // The id is sent as a string; by Java string concatenation a null couponId becomes the
        // text "null".
        addDisposable(apiService.getTicket(token, couponId + ""), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> coupon) {
                baseView.getTicketSuccess(coupon);
            }
        });
    }

    /**
     * 获取商品的优惠券
     */
    public void getCouponListByGoodsId(Integer goodsId) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getGoodsDetailCouponList(goodsId), new BaseObserver<BaseModel<CouponDetailItemModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CouponDetailItemModel> model) {
                baseView.getCouponDetailItemSuccess(model);
            }
        });
    }

    /**
     * 获取商品详情字符串
     */
    public void getGoodsDetailH5Data(Integer goodsDetailId) {
        // The one-argument getGoodsDetailData on apiService returns the detail as a string.
        // getGoodsDetailDataNoFirst, used below, returns a GoodsDetailModel instead.
        addDisposable(apiService.getGoodsDetailData(goodsDetailId), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> model) {
                baseView.getGoodsDetailH5DataSuccess(model);
            }
        });
    }

    /**
     * 获取商品详情信息
     */
    public void getGoodsDetailData(String style, int goodsId) {
        // The last two request arguments are passed as null, so only style and goodsId select the
        // detail.
        addDisposable(apiService.getGoodsDetailDataNoFirst(style, goodsId, null, null), new BaseObserver<BaseModel<GoodsDetailModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<GoodsDetailModel> model) {
                baseView.getGoodsDetailDataSuccess(model);
            }
        });
    }

    /**
     * 获取弹窗列表
     */
    public void getGroupDialogListData(Integer goodsId) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        addDisposable(apiService.getGroupDialogListData(token, goodsId), new BaseObserver<BaseModel<List<GroupGoodsDetailModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GroupGoodsDetailModel>> model) {
                baseView.getGoodsGroupDialogListData(model);
            }
        });
    }

    //弹框的优惠卷
    public void getCanUserTickList(Integer goodsId, Integer type) {
        String token = SPUtils.getInstance(MyAumallApp.getApplication()).getString("token");
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        // type is passed through unchanged to pick which usable coupons the server returns for
        // this goods.
        addDisposable(apiService.getCanTicketList(token, goodsId, type), new BaseObserver<BaseModel<List<CouponModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<CouponModel>> coupon) {
                baseView.getCanTickList(coupon);
            }
        });
    }

}
