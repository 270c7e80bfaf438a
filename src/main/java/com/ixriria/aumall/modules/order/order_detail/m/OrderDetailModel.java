/*
 * Mutable, serializable bean holding one order's detail, which the presenter's getOrderDetailData
 * request receives inside a BaseModel and hands to the view. Money values are BigDecimal, most
 * times are strings, and flags and codes are boxed Integers. Goods, buttons, key-value rows and
 * deposit stages are nested lists. There is no logic: each getter returns the stored reference and
 * each setter replaces it, so lists are shared rather than copied, and every field is null until
 * set. Java serialization of an instance succeeds only if the nested objects it holds are
 * serializable too.
 */
package com.ixriria.aumall.modules.order.order_detail.m;

import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.modules.order.mine_orders.m.OrderBtnType;
import com.ixriria.aumall.modules.order.sure_orders.m.OrdersDetailKeyValueModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderDetailModel implements Serializable {

    /**
     * Unboxing a null id throws NullPointerException, for example when getId() is passed to an int
     * parameter such as getOrderDetailData(int). orderNo is a separate string identifier, and the
     * class keeps no link between the two.
     */
    private Integer id;
    private Integer sum;
    private Integer applicationStatus;
    private String createTime;
    private String orderNo;
    /**
     * Money fields use BigDecimal for exact values. Compare them with compareTo, since equals also
     * checks scale: 2.0 and 2.00 are unequal under equals but equal under compareTo.
     */
    private BigDecimal orderAmount;
    private BigDecimal surcharges;
    private BigDecimal compensation;
    private BigDecimal realAmount;//实付金额
    private BigDecimal promotions;
    /**
     * Nothing here derives payableAmount or realAmount from orderAmount, promotions, freight,
     * surcharges or taxes. Each amount is stored exactly as set, so keeping them consistent is up
     * to whatever fills the model.
     */
    private BigDecimal payableAmount;
    private String prop;
    /**
     * Times are plain strings and are not parsed here, and startTimeLong is the only numeric time
     * field.
     */
    private String payTime;
    private BigDecimal realFreight;
    private BigDecimal payableFreight;
    private BigDecimal taxes;
    /**
     * orderStatus is text, while status, tradeStatus and applicationStatus are Integers. The class
     * keeps them independent and checks no combination of them.
     */
    private String orderStatus;
    private String sendTime;
    private String completionTime;
    /**
     * promotionAmount and promotions are separate fields of the same type, and neither getter
     * falls back to the other when it is null.
     */
    private BigDecimal promotionAmount;
    private String value;
    private Integer status;
    private Integer tradeStatus;
    private String buyerRemark;
    /**
     * taxStr is independent text beside the BigDecimal taxes, so setting one leaves the other
     * unchanged.
     */
    private String taxStr;
    private String cardStatus;


    /**
     * Single nested objects like this one and addressMsg stay null until set, so read their
     * members only after a null check.
     */
    private ReceiverOrderCard receiverOrderCard;
    /**
     * List fields may be null rather than empty when never set, so check for null before iterating
     * or calling size().
     */
    private List<OrdersDetailKeyValueModel> detailParamVOList;
    private List<AuOrderGoodsListBean> auOrderGoodsList;
    private Integer costPoint;
    /**
     * A boxed Long, so a missing start time is null rather than 0, and unboxing it unchecked
     * throws.
     */
    private Long startTimeLong;
    private List<OrderBtnType> btnList; //按钮列表
    /**
     * Button and display flags are boxed Integers, and null means no value was set. Compare them
     * with equals on a known constant, or null-check before unboxing, to avoid
     * NullPointerException.
     */
    private Integer btnStatus;
    private Integer btnAddress;//是否展示送货地址
    private Integer btnAgainBuy; //再次购买按钮

    private Integer isShowReceiver; // 是否展示带回单标示

    private Integer saleBtn;

    private AddressModel addressMsg;

    /**
     * Each Deposit carries one stage's texts and status, and the list keeps whatever order its
     * setter received.
     */
    private List<Deposit> depositStageList;

    /**
     * Returns the stored list itself, so changes made through it are visible in this model and in
     * every other holder of the reference.
     */
    public List<OrderBtnType> getBtnList() {
        return btnList;
    }

    public List<Deposit> getDepositStageList() {
        return depositStageList;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list are seen here.
     */
    public void setDepositStageList(List<Deposit> depositStageList) {
        this.depositStageList = depositStageList;
    }


    public void setBtnList(List<OrderBtnType> btnList) {
        this.btnList = btnList;
    }

    public Integer getBtnAgainBuy() {
        return btnAgainBuy;
    }

    public void setBtnAgainBuy(Integer btnAgainBuy) {
        this.btnAgainBuy = btnAgainBuy;
    }

    public Integer getIsShowReceiver() {
        return isShowReceiver;
    }

    public void setIsShowReceiver(Integer isShowReceiver) {
        this.isShowReceiver = isShowReceiver;
    }

    public ReceiverOrderCard getReceiverOrderCard() {
        return receiverOrderCard;
    }

    public void setReceiverOrderCard(ReceiverOrderCard receiverOrderCard) {
        this.receiverOrderCard = receiverOrderCard;
    }

    public List<OrdersDetailKeyValueModel> getDetailParamVOList() {
        return detailParamVOList;
    }

    public void setDetailParamVOList(List<OrdersDetailKeyValueModel> detailParamVOList) {
        this.detailParamVOList = detailParamVOList;
    }

    public Integer getBtnAddress() {
        return btnAddress;
    }

    public void setBtnAddress(Integer btnAddress) {
        this.btnAddress = btnAddress;
    }

    public String getTaxStr() {
        return taxStr;
    }

    public void setTaxStr(String taxStr) {
        this.taxStr = taxStr;
    }

    public Integer getSaleBtn() {
        return saleBtn;
    }

    public void setSaleBtn(Integer saleBtn) {
        this.saleBtn = saleBtn;
    }


    public Integer getCostPoint() {
        return costPoint;
    }

    public void setCostPoint(Integer costPoint) {
        this.costPoint = costPoint;
    }

    public Long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(Long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public Integer getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(Integer tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public BigDecimal getCompensation() {
        return compensation;
    }

    public void setCompensation(BigDecimal compensation) {
        this.compensation = compensation;
    }

    public BigDecimal getSurcharges() {
        return surcharges;
    }

    public void setSurcharges(BigDecimal surcharges) {
        this.surcharges = surcharges;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public Integer getBtnStatus() {
        return btnStatus;
    }

    public AddressModel getAddressMsg() {
        return addressMsg;
    }

    public void setAddressMsg(AddressModel addressMsg) {
        this.addressMsg = addressMsg;
    }

    public void setBtnStatus(Integer btnStatus) {
        this.btnStatus = btnStatus;
    }

    public Integer getApplicationStatus() {
        return applicationStatus;
    }

    public void setApplicationStatus(Integer applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public BigDecimal getTaxes() {
        return taxes;
    }

    public void setTaxes(BigDecimal taxes) {
        this.taxes = taxes;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(BigDecimal realAmount) {
        this.realAmount = realAmount;
    }

    public String getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(String completionTime) {
        this.completionTime = completionTime;
    }

    public BigDecimal getPromotions() {
        return promotions;
    }

    public void setPromotions(BigDecimal promotions) {
        this.promotions = promotions;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }


    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public BigDecimal getPayableFreight() {
        return payableFreight;
    }

    public void setPayableFreight(BigDecimal payableFreight) {
        this.payableFreight = payableFreight;
    }


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public BigDecimal getRealFreight() {
        return realFreight;
    }

    public void setRealFreight(BigDecimal realFreight) {
        this.realFreight = realFreight;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<AuOrderGoodsListBean> getAuOrderGoodsList() {
        return auOrderGoodsList;
    }

    public void setAuOrderGoodsList(List<AuOrderGoodsListBean> auOrderGoodsList) {
        this.auOrderGoodsList = auOrderGoodsList;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }


}
