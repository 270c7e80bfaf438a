/*
 * Holds a serializable payment-options response: the amount texts, info strings, a list of
 * PayTypeInfos entries, mix-pay settings, and one availability flag for each pay channel. The
 * channel getters (balance, wechat, alipay, paypal, wechatAppToMini, bankCard) invert the stored
 * value. A stored false means the channel is usable, so the getter returns true; both null and
 * true give false. A few getters replace null with a default, which spares callers a null check.
 */
package com.ixriria.aumall.modules.order.pay.m;

import java.io.Serializable;
import java.util.List;

public class PayWayModel implements Serializable {
    private String baoshuiInfo;

    public String getPayMoneyInfo() {
        return payMoneyInfo;
    }

    public void setPayMoneyInfo(String payMoneyInfo) {
        this.payMoneyInfo = payMoneyInfo;
    }

    private String payMoneyInfo;
    private String info;

    private Integer type;

    /**
     * One selectable payment option in the list, with its icon, amount, messages and chosen state.
     */
    public static class PayTypeInfos implements Serializable {
        private String img;
        private String money;
        private String msg;
        private String name;
        private String payWay;
        private Integer isChoose;
        private String msgTitle;
        private String msgContent;

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPayWay() {
            // Returns an empty string for a missing payWay, so callers can compare it without a
            // null check.
            return payWay == null ? "" : payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public Integer getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(Integer isChoose) {
            this.isChoose = isChoose;
        }
    }

    private Integer isMixPayWayType;
    private Integer isCanMixPay;//1 表示可以混合支付
    private List<PayTypeInfos> payTypeInfos;
    private String differenceMoney;
    private String balanceMoney;
    private String payMoney;

    public Integer getIsMixPayWayType() {
        // A missing isMixPayWayType reads as 0; the setter still stores null.
        return isMixPayWayType == null ? 0 : isMixPayWayType;
    }

    public void setIsMixPayWayType(Integer isMixPayWayType) {
        this.isMixPayWayType = isMixPayWayType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public List<PayTypeInfos> getPayTypeInfos() {
        return payTypeInfos;
    }

    public void setPayTypeInfos(List<PayTypeInfos> payTypeInfos) {
        this.payTypeInfos = payTypeInfos;
    }

    private Boolean balance;//false 可用状态 true 不可用状态
    /**
     * Each of these flags is stored as the server sends it, and only its getter below inverts it.
     */
    private Boolean wechat, alipay;
    private Boolean paypal;
    private Boolean wechatAppToMini;
    private Boolean bankCard;

    public Boolean getPaypal() {
        // For example, paypal=false gives true (usable), paypal=true gives false, and null gives
        // false.
        return paypal != null && !paypal;
    }

    public void setPaypal(Boolean paypal) {
        this.paypal = paypal;
    }

    public boolean isMixturePay() {
        // Integer.equals(1) autoboxes the 1, so only a value of exactly 1 gives true; null, 0 or
        // any other number give false.
        return isCanMixPay != null && isCanMixPay.equals(1);
    }


    public String getDifferenceMoney() {
        return differenceMoney;
    }

    public void setDifferenceMoney(String differenceMoney) {
        this.differenceMoney = differenceMoney;
    }

    public String getBalanceMoney() {
        return balanceMoney;
    }

    public void setBalanceMoney(String balanceMoney) {
        this.balanceMoney = balanceMoney;
    }

    /**
     * Unlike isMixturePay, this returns the raw value, which may be null.
     */
    public Integer getIsCanMixPay() {
        return isCanMixPay;
    }

    public void setIsCanMixPay(Integer isCanMixPay) {
        this.isCanMixPay = isCanMixPay;
    }

    public Boolean getWechatAppToMini() {
        // Same inversion: true only when the stored value is false.
        return wechatAppToMini != null && !wechatAppToMini;
    }

    public void setWechatAppToMini(Boolean wechatAppToMini) {
        this.wechatAppToMini = wechatAppToMini;
    }

    public Boolean getBankCard() {
        // Bank card is usable only when the stored flag is false; null counts as not usable.
        return bankCard != null && !bankCard;
    }

    public void setBankCard(Boolean bankCard) {
        this.bankCard = bankCard;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBaoshuiInfo() {
        return baoshuiInfo;
    }

    public void setBaoshuiInfo(String baoshuiInfo) {
        this.baoshuiInfo = baoshuiInfo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    public Boolean getAlipay() {
        // Stored false gives true; null or true give false.
        return alipay != null && !alipay;
    }

    public void setAlipay(Boolean alipay) {
        this.alipay = alipay;
    }

    public Boolean getBalance() {
        // Balance follows the false-means-available rule from the field comment, and null counts
        // as not available.
        return balance != null && !balance;
    }

    public void setBalance(Boolean balance) {
        this.balance = balance;
    }

    public Boolean getWechat() {
        // Stored false gives true; null or true give false.
        return wechat != null && !wechat;
    }

    public void setWechat(Boolean wechat) {
        this.wechat = wechat;
    }

}
