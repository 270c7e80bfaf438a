package com.ixriria.aumall.modules.home_me.tixian_apply.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A capital account to withdraw from. choose is false when it can't be picked; choosed marks the
 * pick in the list. Two loads of the same account (same type) are equal.
 */
public class FundListModel implements Serializable {
    private Integer type;
    private String text;
    private BigDecimal money;
    private Boolean choose;
    private boolean choosed;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public Boolean getChoose() {
        return choose;
    }

    public void setChoose(Boolean choose) {
        this.choose = choose;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FundListModel)) return false;
        return type != null && type.equals(((FundListModel) o).type);
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }
}
