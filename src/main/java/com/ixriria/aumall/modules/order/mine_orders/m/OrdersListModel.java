/*
 * Holds one order as plain fields with getters and setters: ids and texts, the amount and points,
 * the receiver, an address object, the goods lines as AuOrderGoodsListBean and the buttons as
 * OrderBtnType. Fields start as null, and no value is computed here.
 */
package com.ixriria.aumall.modules.order.mine_orders.m;

import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One order of the order list (listNew).
 */
public class OrdersListModel implements Serializable {

    private Integer id;
    private String orderNo;
    private String createTime;
    /**
     * orderStatus is a String, not an Integer code, so compare it with equals, not ==.
     */
    private String orderStatus;
    /**
     * orderAmount is a BigDecimal, so use compareTo for comparisons; equals also weighs scale.
     */
    private BigDecimal orderAmount;
    private Integer costPoint;
    /**
     * sum is an Integer held as given. It is not computed from auOrderGoodsList here, so the two
     * can disagree if either is changed alone.
     */
    private Integer sum;
    private String acceptName;
    private AddressModel addressMsg;
    /**
     * Both lists are returned as stored, not copied, and stay null until set, so callers that
     * iterate them must check for null first.
     */
    private List<AuOrderGoodsListBean> auOrderGoodsList;
    private List<OrderBtnType> btnList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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

    public Integer getSum() {
        return sum;
    }

    public void setSum(Integer sum) {
        this.sum = sum;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public AddressModel getAddressMsg() {
        return addressMsg;
    }

    public void setAddressMsg(AddressModel addressMsg) {
        this.addressMsg = addressMsg;
    }

    public List<AuOrderGoodsListBean> getAuOrderGoodsList() {
        return auOrderGoodsList;
    }

    public void setAuOrderGoodsList(List<AuOrderGoodsListBean> auOrderGoodsList) {
        this.auOrderGoodsList = auOrderGoodsList;
    }

    public List<OrderBtnType> getBtnList() {
        return btnList;
    }

    public void setBtnList(List<OrderBtnType> btnList) {
        this.btnList = btnList;
    }
}
