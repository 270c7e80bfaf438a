/*
 * Issues the group detail screen's requests and forwards each reply to GroupDetailView. Each
 * method makes one apiService call, mostly with the inherited token, registers it through
 * addDisposable with a BaseObserver bound to the view, and passes the response wrapper on
 * unchanged. Order creation follows the same floating-window rule as GoodsDetailActivityPresenter,
 * but has no task-order branch.
 */
package com.ixriria.aumall.modules.home.goods_detail.p;

import android.util.Log;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.Live.widget.floatwindow.FloatWindow;
import com.ixriria.aumall.modules.Live.widget.floatwindow.IFloatWindowImpl;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home.goods_detail.v.GroupDetailView;

import java.util.HashMap;
import java.util.Map;

public class GroupDetailPresenter extends BasePresenter<GroupDetailView> {
    public GroupDetailPresenter(GroupDetailView baseView) {
        super(baseView);
    }

    /**
     * 分享创建
     */
    public void createShareGoods(String value) {
        // The share request body is a map holding type "groupInfo" and the caller's value. The
        // reply comes back as a generic map and goes to createShareSuccess.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "groupInfo");
        map.put("value", value);
        addDisposable(
                apiService.createShare(token, map),
                new BaseObserver<BaseModel<Map<String, Object>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<Map<String, Object>> baseModel) {
                        baseView.createShareSuccess(baseModel);
                    }
                });
    }

    /**
     * Looks the group up by a string, while getGroupDetailData takes an integer id. Both reply
     * through the same view method, getGroupDetailData, so the view handles either result the same
     * way.
     */
    public void getGroupDetailDataByOrderNo(String groupId) {
        addDisposable(
                apiService.getGroupDetailDataByOrderNo(token, groupId),
                new BaseObserver<BaseModel<GroupDetailModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<GroupDetailModel> model) {
                        baseView.getGroupDetailData(model);
                    }
                });
    }


    /**
     * 获得拼团情况
     */
    public void getGroupDetailData(Integer groupId) {
        // Writes a debug line under the tag "Group" on every call.
        Log.d("Group", "getGroupDetailData: ");
        addDisposable(
                apiService.getGroupDetailData(token, groupId),
                new BaseObserver<BaseModel<GroupDetailModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<GroupDetailModel> model) {
                        baseView.getGroupDetailData(model);
                    }
                });
    }

    /**
     * 分享商品详情数据
     *
     * @param key
     * @param value
     */
    public void shareGoodsDetail(String key, Integer value) {
        // Same share endpoint as GoodsDetailActivityPresenter, but this one sends "group" in the
        // second slot and reports to shareGoodsSuccess.
        addDisposable(
                apiService.shareGoodsDetail(token, "group", key, value),
                new BaseObserver<BaseModel<ShareModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ShareModel> model) {
                        baseView.shareGoodsSuccess(model);
                    }
                });
    }

    /**
     * 属性值选择
     *
     * @param goodId 商品id
     * @param id     属性值id
     */
    public void updateAttrGoods(Integer goodId, Integer id, Integer ids, String name, String value, Integer quantity) {
        // Fixed values fill slots that GoodsDetailActivityPresenter takes from its caller: 4
        // first, null seventh and 0 last. This method's quantity is passed in the eighth position.
        addDisposable(
                apiService.updateAttrGoods(4, goodId, id, ids, name, value, null, quantity, 0),
                new BaseObserver<BaseModel<AttributeGoodsDialogModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<AttributeGoodsDialogModel> model) {
                        baseView.updateAttrGoodsCallBack(model);
                    }
                });
    }

    public void createOrders(Integer spuId, Integer skuId, Integer couponId, String sourceFlag) {
        // With no floating window, sourceFlag is sent in the position the goods-detail presenter
        // uses for the order type, with quantity 1. When a window exists, the live id read through
        // the IFloatWindowImpl cast tags the order instead.
        if (FloatWindow.get() == null) {
            addDisposable(
                    apiService.createOrders(spuId, skuId, couponId, sourceFlag, 1),
                    new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                            baseView.createOrdersSuccess(model);
                        }
                    });
        } else {
            addDisposable(
                    apiService.createOrders(spuId, skuId, couponId, sourceFlag, "live",
                            ((IFloatWindowImpl) FloatWindow.get()).getLiveId()),
                    new BaseObserver<BaseModel<CreateOrderSuccessModel>>(baseView) {
                        @Override
                        public void onSuccess(BaseModel<CreateOrderSuccessModel> model) {
                            baseView.createOrdersSuccess(model);
                        }
                    });
        }
    }
}
