/*
 * Connects the order-confirmation screen to the server. Each public method sends one apiService
 * request and passes it, with a BaseObserver built on the view, to the inherited addDisposable. On
 * success, the observer forwards the response to one matching SureOrdersView callback.
 * selectRedMoney and getRedMoneyData drop a null response and pass only the inner payload; every
 * other method passes the whole BaseModel without a null check. updateDelivery and
 * submitOrdersData also send the inherited token, and updateDelivery first turns its id list into
 * a single comma-joined string.
 */
package com.ixriria.aumall.modules.order.sure_orders.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionTicketModel;
import com.ixriria.aumall.modules.order.sure_orders.m.CanbuyGoods;
import com.ixriria.aumall.modules.order.sure_orders.m.CreateOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderCoinModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderShopCoupon;
import com.ixriria.aumall.modules.order.sure_orders.m.RedMoneyDialogModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.v.SureOrdersView;

import java.util.List;

public class SureOrdersPresenter extends BasePresenter<SureOrdersView> {

    /**
     * The view goes to the base class, which exposes it as baseView; every observer below is built
     * on it and reports back through it.
     */
    public SureOrdersPresenter(SureOrdersView view) {
        super(view);
    }


    /**
     * Sends the chosen money amount for the order and hands the view only the inner String of the
     * response, not the wrapper.
     */
    public void selectRedMoney(String orderNo,int money) {
        addDisposable(apiService.selectRedMoney(orderNo,money), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                // A null response ends here, so selectRedMoneySuccess is never called for it and
                // the view gets no signal either way.
                if (data == null) {
                    return;
                }
                baseView.selectRedMoneySuccess(data.getData());
            }
        });
    }

    /**
     * Fetches the data for the red-money dialog of one order; as in selectRedMoney, a null
     * response is dropped and the view receives only the unwrapped RedMoneyDialogModel.
     */
    public void getRedMoneyData(String orderNo) {
        addDisposable(apiService.getRedMoneyData(orderNo), new BaseObserver<BaseModel<RedMoneyDialogModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<RedMoneyDialogModel> data) {
                if (data == null) {
                    return;
                }
                baseView.getRedMoneyDataSuccess(data.getData());
            }
        });
    }


    /**
     * All five arguments go to the request unchanged; the full BaseModel reaches the view with no
     * null check.
     */
    public void updateRepoListAtSureOrder(Integer id, String transCode, Integer payStatus, Integer isDepository, Integer isRecovery) {
        addDisposable(apiService.updateRepoListAtSureOrder(id, transCode, payStatus, isDepository, isRecovery), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.updateRepoListAtSureOrderSuccess(data);
            }
        });
    }

    public void queryPromotionTicketList(String orderPrototypeShopGoodsId) {
        addDisposable(apiService.queryPromotionTicketList(orderPrototypeShopGoodsId), new BaseObserver<BaseModel<List<PromotionTicketModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<PromotionTicketModel>> data) {
                baseView.queryPromotionTicketSuccess(data);
            }
        });
    }

    public void queryUseableShopCardList(String orderPrototypeShopGoodsId) {
        addDisposable(apiService.queryUseableShopCardList(orderPrototypeShopGoodsId), new BaseObserver<BaseModel<OrderShopCoupon>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderShopCoupon> data) {
                baseView.queryUseableShopCardListSuccess(data);
            }
        });
    }

    /**
     * The view-side name differs from the request used here (getCatCoinsInfo); the whole
     * OrderCoinModel response is forwarded.
     */
    public void getMaobiDialogInfo(String orderNo) {
        addDisposable(apiService.getCatCoinsInfo(orderNo), new BaseObserver<BaseModel<OrderCoinModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<OrderCoinModel> data) {
                baseView.getMaobiDialogSuccess(data);
            }
        });
    }

    /**
     * The response body is ignored, and the view is only told that the update succeeded, through a
     * callback with no arguments.
     */
    public void updateMaobiDialog(Integer id, Integer isUseCatCoins, String transCode) {
        addDisposable(apiService.updateMaobiinfo(id, isUseCatCoins, transCode), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.updateMaobiDialogSuccess();
            }
        });
    }

    /**
     * Sends whether to use the shop card for the given id and prototype id, then forwards the
     * String response unchanged.
     */
    public void selectedShopCard(Integer id, String orderShopGoodsPrototypeId, Integer isUseShopCard) {
        addDisposable(apiService.selectedShopCard(id, orderShopGoodsPrototypeId, isUseShopCard), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.selectedShopCardSuccess(data);
            }
        });
    }

    public void useableShopCardGoodsList(String orderShopGoodsPrototypeId) {
        addDisposable(apiService.useableShopCardGoodsList(orderShopGoodsPrototypeId), new BaseObserver<BaseModel<CanbuyGoods>>(baseView) {
            @Override
            public void onSuccess(BaseModel<CanbuyGoods> data) {
                baseView.useableShopCardGoodsListSuccess(data);
            }
        });
    }

    /**
     * Loads the gift list for the given prototype id through queryPromotionAndTicketGift and
     * passes the list response to the view.
     */
    public void queryPromotionGift(String orderShopGoodsPrototypeId) {
        addDisposable(apiService.queryPromotionAndTicketGift(orderShopGoodsPrototypeId), new BaseObserver<BaseModel<List<GiftGoodsModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<List<GiftGoodsModel>> data) {
                baseView.queryPromotionGiftSuccess(data);
            }
        });
    }

    /**
     * orderShipReadyIds must be non-null and non-empty: a null list fails in the loop, and an
     * empty one leaves lastIndexOf at -1, so substring throws.
     */
    public void updateDelivery(String remarks, List<Integer> orderShipReadyIds, Integer shippingType) {
        StringBuilder mStringBuilder = new StringBuilder();

        // Each id gets a trailing comma; for [3, 7, 12] the builder holds "3,7,12,".
        for (Integer id : orderShipReadyIds) {
            mStringBuilder.append(id).append(",");
        }
        // Cutting at the last comma drops the trailing one, so "3,7,12," becomes "3,7,12".
        String orderShipReadyIdStr = mStringBuilder.substring(0, mStringBuilder.lastIndexOf(","));
        // The inherited token is sent first, ahead of shippingType, the joined ids and remarks.
        addDisposable(apiService.updateDelivery(token, shippingType, orderShipReadyIdStr, remarks), new BaseObserver<BaseModel<String>>(baseView) {
            @Override
            public void onSuccess(BaseModel<String> data) {
                baseView.updateDeliverySuccess(data);
            }
        });
    }


    /**
     * Loads the order details for the order number, user and delivery id; the whole
     * SureOrdersModel response goes to the view.
     */
    public void getOrdersInfo(String orderNo, Integer userId, Integer deliveryId) {
        addDisposable(apiService.sureOrders(orderNo, userId, deliveryId), new BaseObserver<BaseModel<SureOrdersModel>>(baseView) {
            @Override
            public void onSuccess(BaseModel<SureOrdersModel> data) {
                baseView.getOrdersInfoSuccess(data);
            }
        });
    }


    /**
     * orderDeliveryInfoDTO is a String here and is sent unchanged, together with the token, the
     * order number and the remark.
     */
    public void submitOrdersData(String orderNo, String orderDeliveryInfoDTO, String orderRemark) {
        addDisposable(apiService.submitOrdersData(token, orderNo, orderDeliveryInfoDTO, orderRemark)
                , new BaseObserver<BaseModel<CreateOrdersModel>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<CreateOrdersModel> data) {
                        baseView.submitOrdersDataSuccess(data);
                    }
                });
    }

    /**
     * isSure is not sent to the server; the observer captures it and sortNums, then passes both
     * back with the new gift list.
     */
    public void changeGiftData(String giftNormId, Integer giftNum, Integer sortNums, Integer replaceGiftNormType, boolean isSure) {
        addDisposable(apiService.changePromotionAndTicketGift(giftNormId, giftNum, sortNums, replaceGiftNormType)
                , new BaseObserver<BaseModel<List<GiftGoodsModel>>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<List<GiftGoodsModel>> data) {
                        // The view's third parameter is named giftNum, but it receives sortNums
                        // here, not the giftNum that was sent.
                        baseView.changeOrderGiftSuccess(data, isSure, sortNums);
                    }
                });
    }

    /**
     * Sends only the shop number and forwards the String response unchanged.
     */
    public void recoveryChange(String shopNo) {
        addDisposable(apiService.orderRecoveryGifts(shopNo)
                , new BaseObserver<BaseModel<String>>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<String> data) {
                        baseView.recoveryChangeGiftSuccess(data);
                    }
                });
    }

}
