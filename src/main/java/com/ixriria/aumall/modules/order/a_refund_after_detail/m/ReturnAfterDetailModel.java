/*
 * Holds the full detail of one after-sale as plain fields, each with a getter and setter, and no
 * logic: the identifying numbers and states, the amount, the user's reason and pictures, contact
 * and address data, and the goods lines as AfterOrderGoodsModel. Two nested static classes sit
 * beside it, a goods bean and a freight-company name holder. Every field starts as null, so each
 * part absent from the source simply stays null.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail.m;

import com.ixriria.aumall.modules.order.a_refund_after.m.AfterOrderGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ExchangeAddress;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ReturnExchangeAddress;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * The detail of one return or exchange (viewReturn / viewExchange).
 */
public class ReturnAfterDetailModel implements Serializable {

    /**
     * returnNo, exchangeNo and orderNo are three independent Strings; none is derived from another
     * here.
     */
    private String returnNo;
    private String exchangeNo;
    private String orderNo;
    /**
     * time is kept as a String and is never parsed here, so any date formatting or comparison is
     * left to the caller.
     */
    private String time;
    /**
     * type, status, btnType, goodstatus and exchangeNum are boxed Integers. Each may be null, so
     * unboxing one to int without a check throws NullPointerException.
     */
    private Integer type;
    private Integer status;
    private Integer btnType;
    private Integer goodstatus;
    private Integer exchangeNum;
    /**
     * repoType is a String, unlike the Integer codes above, so compare it with equals, not ==.
     */
    private String repoType;
    /**
     * amount is a BigDecimal. equals also compares scale, so 5.0 and 5.00 differ under equals but
     * are equal under compareTo.
     */
    private BigDecimal amount;
    private String content;
    private String disposeIdea;
    /**
     * content, disposeIdea and saleReason are three free-text Strings held as received, with no
     * length or emptiness checks.
     */
    private String saleReason;
    private String mobile;
    private String acceptName;
    private String addressName;
    private String contactWay;
    private String detailedAddress;
    /**
     * refundPicList holds picture references as Strings. The getter returns the stored list
     * itself, and the list is null, not empty, until set.
     */
    private List<String> refundPicList;
    /**
     * Two address objects of different types live here, address and exchangeAddress. Serializing
     * this model serializes both, so each type must itself implement Serializable, or writing
     * fails with NotSerializableException.
     */
    private ReturnExchangeAddress address;
    private ExchangeAddress exchangeAddress;
    private List<AfterOrderGoodsModel> auOrderGoodsList;

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getExchangeNo() {
        return exchangeNo;
    }

    public void setExchangeNo(String exchangeNo) {
        this.exchangeNo = exchangeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getBtnType() {
        return btnType;
    }

    public void setBtnType(Integer btnType) {
        this.btnType = btnType;
    }

    public Integer getGoodstatus() {
        return goodstatus;
    }

    public void setGoodstatus(Integer goodstatus) {
        this.goodstatus = goodstatus;
    }

    public Integer getExchangeNum() {
        return exchangeNum;
    }

    public void setExchangeNum(Integer exchangeNum) {
        this.exchangeNum = exchangeNum;
    }

    public String getRepoType() {
        return repoType;
    }

    public void setRepoType(String repoType) {
        this.repoType = repoType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDisposeIdea() {
        return disposeIdea;
    }

    public void setDisposeIdea(String disposeIdea) {
        this.disposeIdea = disposeIdea;
    }

    public String getSaleReason() {
        return saleReason;
    }

    public void setSaleReason(String saleReason) {
        this.saleReason = saleReason;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public List<String> getRefundPicList() {
        return refundPicList;
    }

    public void setRefundPicList(List<String> refundPicList) {
        this.refundPicList = refundPicList;
    }

    public ReturnExchangeAddress getAddress() {
        return address;
    }

    public void setAddress(ReturnExchangeAddress address) {
        this.address = address;
    }

    public ExchangeAddress getExchangeAddress() {
        return exchangeAddress;
    }

    public void setExchangeAddress(ExchangeAddress exchangeAddress) {
        this.exchangeAddress = exchangeAddress;
    }

    public List<AfterOrderGoodsModel> getAuOrderGoodsList() {
        return auOrderGoodsList;
    }

    public void setAuOrderGoodsList(List<AfterOrderGoodsModel> auOrderGoodsList) {
        this.auOrderGoodsList = auOrderGoodsList;
    }

    /**
     * This class is static, so it needs no outer instance and is serialized alone without pulling
     * in a ReturnAfterDetailModel. Its name matches mine_orders.m.AuOrderGoodsListBean, so refer
     * to it as ReturnAfterDetailModel.AuOrderGoodsListBean where both are in scope.
     */
    public static class AuOrderGoodsListBean implements Serializable {

        private String goodsName;
        private String img;
        private Integer goodsNums;
        private BigDecimal realPrice;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Integer getGoodsNums() {
            return goodsNums;
        }

        public void setGoodsNums(Integer goodsNums) {
            this.goodsNums = goodsNums;
        }

        public BigDecimal getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(BigDecimal realPrice) {
            this.realPrice = realPrice;
        }
    }

    /**
     * Holds a single freight company name. It is also static and Serializable, and freightName
     * starts as null.
     */
    public static class FreightCompany implements Serializable {

        private String freightName;

        public String getFreightName() {
            return freightName;
        }

        public void setFreightName(String freightName) {
            this.freightName = freightName;
        }
    }
}
