/*
 * Serializable holder of account balance figures kept as strings. Most string getters replace a
 * null or empty value with "0.00" and store it back in the field, so later reads and serialization
 * see the default. getBalance and getBalanceNo return the raw value and may give null. getNum maps
 * null to 0 without storing it.
 */
package com.ixriria.aumall.modules.home_me.finance_manager.model;

import android.text.TextUtils;

import java.io.Serializable;

public class FinanceModel implements Serializable {

    // 账户余额
    private String amount;
    // 余额天数
    private Integer num;
    // 消费账户待生效余额
    private String balanceYes;
    // 消费账户可用余额
    private String balance;
    // 消费账户已失效可用耗尽余额
    private String balanceNo;
    // 消费账户额度金额
    private String giftAmount;
    // 额度收益账户
    private String earningsBalance;
    //团队奖账户；
    private String teamAward;

    public String getTeamAward() {
        // TextUtils.isEmpty treats null and "" alike, so both become "0.00". A value made only of
        // spaces is kept as it is.
        if (TextUtils.isEmpty(teamAward)) {
            teamAward = "0.00";
        }
        return teamAward;
    }

    public void setTeamAward(String teamAward) {
        this.teamAward = teamAward;
    }

    public String getEarningsBalance() {
        if (TextUtils.isEmpty(earningsBalance)) {
            earningsBalance = "0.00";
        }
        return earningsBalance;
    }

    public void setEarningsBalance(String earningsBalance) {
        this.earningsBalance = earningsBalance;
    }

    public String getAmount() {
        if (TextUtils.isEmpty(amount)) {
            amount = "0.00";
        }
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getNum() {
        // Unlike the string getters this does not write back, so num stays null in the object, and
        // only callers of the getter see 0.
        return num == null ? 0 : num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getBalance() {
        // No default here, so callers must handle null or an empty string themselves.
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceYes() {
        if (TextUtils.isEmpty(balanceYes)) {
            balanceYes = "0.00";
        }
        return balanceYes;
    }

    public void setBalanceYes(String balanceYes) {
        this.balanceYes = balanceYes;
    }

    public String getBalanceNo() {
        // Like getBalance, this returns the raw field with no "0.00" fallback.
        return balanceNo;
    }

    public void setBalanceNo(String balanceNo) {
        this.balanceNo = balanceNo;
    }

    public String getGiftAmount() {
        if (TextUtils.isEmpty(giftAmount)) {
            giftAmount = "0.00";
        }
        return giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }
}
