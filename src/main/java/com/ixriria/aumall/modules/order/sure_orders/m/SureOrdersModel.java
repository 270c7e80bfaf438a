/*
 * A serializable tree of the data for one order confirmation page. At the top level it holds the
 * order id, type, amount, points, buyer display flag, card data and the hint and gift texts. Goods
 * are nested in three levels: warehouse blocks (SureOrderGoodsListModel), then delivery groups
 * (SureOrderGoodsListChildModel), then goods. Address and protocol data sit in two static nested
 * classes. Every setter stores the reference it is given, so lists and nested objects are shared
 * with the caller, not copied. Serializing the whole tree needs every referenced type to be
 * serializable.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The order confirmation (getOrderNewMsg): address, buyer, goods by warehouse, discounts and totals.
 */
public class SureOrdersModel implements Serializable {

    /**
     * A String here but an Integer in CreateOrdersModel, so passing one to the other needs
     * conversion.
     */
    private String orderId;
    /**
     * Boxed Integer, null when absent. Check it before unboxing or comparing with ==.
     */
    private Integer type;
    /**
     * BigDecimal. Use compareTo for comparisons, since equals also weighs scale, so 5.0 and 5.00
     * differ.
     */
    private BigDecimal orderAmount;
    /**
     * Boxed, so null when absent rather than zero.
     */
    private Integer costPoint;
    /**
     * Null when the reply has no address, so check it before reading acceptName, mobile or
     * addressMsg.
     */
    private AddressMsgBean addressMsgNew;
    private String addressTitle;
    private String addressTitleUrl;
    /**
     * A primitive int, 0 by default, so an absent value reads the same as 0. The accessor is
     * getIsShowBuyer, not isShowBuyer, because the field is an int, not a boolean.
     */
    private int isShowBuyer;
    /**
     * Reuses the refund module's PaymentDetailModel type for the card data.
     */
    private PaymentDetailModel orderCardMsg;
    private String orderCardTips;
    private String hintInfo;
    /**
     * The outer list of the three-level goods tree. Code walking it must null-check each level,
     * since any list may be absent.
     */
    private List<SureOrderGoodsListModel> auOrderGoodsList;
    private List<OrdersDetailKeyValueModel> detailParamVOList;
    private List<SurChargeModel> compositeGoodsList;
    private List<String> freeFreightGoodsImg;
    /**
     * Discount entries. Each Discont carries its own boxed type and status.
     */
    private List<Discont> discountListList;
    /**
     * Serializing the model requires OrdersDepositPro to be serializable.
     */
    private List<OrdersDepositPro> depositStage;
    private Protocol protocol;
    private String newGiftTitle;
    private List<GiftGoodsModel> appGiftGoodsList;
    private String generalFirstOrder;
    /**
     * A primitive boolean, false when never set, and read through isReachFirstOrder. It is
     * independent of generalFirstOrder, which is a separate string.
     */
    private boolean reachFirstOrder;
    /**
     * Kept as text. It is not parsed into a number here.
     */
    private String sparePriceStr;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Integer getCostPoint() {
        return costPoint;
    }

    public void setCostPoint(Integer costPoint) {
        this.costPoint = costPoint;
    }

    public AddressMsgBean getAddressMsgNew() {
        return addressMsgNew;
    }

    public void setAddressMsgNew(AddressMsgBean addressMsgNew) {
        this.addressMsgNew = addressMsgNew;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public void setAddressTitle(String addressTitle) {
        this.addressTitle = addressTitle;
    }

    public String getAddressTitleUrl() {
        return addressTitleUrl;
    }

    public void setAddressTitleUrl(String addressTitleUrl) {
        this.addressTitleUrl = addressTitleUrl;
    }

    public int getIsShowBuyer() {
        return isShowBuyer;
    }

    public void setIsShowBuyer(int isShowBuyer) {
        this.isShowBuyer = isShowBuyer;
    }

    public PaymentDetailModel getOrderCardMsg() {
        return orderCardMsg;
    }

    public void setOrderCardMsg(PaymentDetailModel orderCardMsg) {
        this.orderCardMsg = orderCardMsg;
    }

    public String getOrderCardTips() {
        return orderCardTips;
    }

    public void setOrderCardTips(String orderCardTips) {
        this.orderCardTips = orderCardTips;
    }

    public String getHintInfo() {
        return hintInfo;
    }

    public void setHintInfo(String hintInfo) {
        this.hintInfo = hintInfo;
    }

    public List<SureOrderGoodsListModel> getAuOrderGoodsList() {
        return auOrderGoodsList;
    }

    public void setAuOrderGoodsList(List<SureOrderGoodsListModel> auOrderGoodsList) {
        this.auOrderGoodsList = auOrderGoodsList;
    }

    public List<OrdersDetailKeyValueModel> getDetailParamVOList() {
        return detailParamVOList;
    }

    public void setDetailParamVOList(List<OrdersDetailKeyValueModel> detailParamVOList) {
        this.detailParamVOList = detailParamVOList;
    }

    public List<SurChargeModel> getCompositeGoodsList() {
        return compositeGoodsList;
    }

    public void setCompositeGoodsList(List<SurChargeModel> compositeGoodsList) {
        this.compositeGoodsList = compositeGoodsList;
    }

    public List<String> getFreeFreightGoodsImg() {
        return freeFreightGoodsImg;
    }

    public void setFreeFreightGoodsImg(List<String> freeFreightGoodsImg) {
        this.freeFreightGoodsImg = freeFreightGoodsImg;
    }

    public List<Discont> getDiscountListList() {
        return discountListList;
    }

    public void setDiscountListList(List<Discont> discountListList) {
        this.discountListList = discountListList;
    }

    public List<OrdersDepositPro> getDepositStage() {
        return depositStage;
    }

    public void setDepositStage(List<OrdersDepositPro> depositStage) {
        this.depositStage = depositStage;
    }

    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    public String getNewGiftTitle() {
        return newGiftTitle;
    }

    public void setNewGiftTitle(String newGiftTitle) {
        this.newGiftTitle = newGiftTitle;
    }

    public List<GiftGoodsModel> getAppGiftGoodsList() {
        return appGiftGoodsList;
    }

    public void setAppGiftGoodsList(List<GiftGoodsModel> appGiftGoodsList) {
        this.appGiftGoodsList = appGiftGoodsList;
    }

    public String getGeneralFirstOrder() {
        return generalFirstOrder;
    }

    public void setGeneralFirstOrder(String generalFirstOrder) {
        this.generalFirstOrder = generalFirstOrder;
    }

    public boolean isReachFirstOrder() {
        return reachFirstOrder;
    }

    public void setReachFirstOrder(boolean reachFirstOrder) {
        this.reachFirstOrder = reachFirstOrder;
    }

    public String getSparePriceStr() {
        return sparePriceStr;
    }

    public void setSparePriceStr(String sparePriceStr) {
        this.sparePriceStr = sparePriceStr;
    }

    /**
     * Static nested, so it can be built and serialized without an outer SureOrdersModel. Its three
     * strings are stored unchanged.
     */
    public static class AddressMsgBean implements Serializable {

        private String acceptName;
        private String mobile;
        private String addressMsg;

        public String getAcceptName() {
            return acceptName;
        }

        public void setAcceptName(String acceptName) {
            this.acceptName = acceptName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddressMsg() {
            return addressMsg;
        }

        public void setAddressMsg(String addressMsg) {
            this.addressMsg = addressMsg;
        }
    }

    /**
     * Static nested holder of a title and content string pair, stored unchanged.
     */
    public static class Protocol implements Serializable {

        private String stageTitle;
        private String stageContent;

        public String getStageTitle() {
            return stageTitle;
        }

        public void setStageTitle(String stageTitle) {
            this.stageTitle = stageTitle;
        }

        public String getStageContent() {
            return stageContent;
        }

        public void setStageContent(String stageContent) {
            this.stageContent = stageContent;
        }
    }
}
