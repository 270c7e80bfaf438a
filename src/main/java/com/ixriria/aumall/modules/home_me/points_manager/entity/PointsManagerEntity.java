package com.ixriria.aumall.modules.home_me.points_manager.entity;

import java.io.Serializable;

/**
 * Points summary: the points held and the balance they are worth, as server text.
 */
public class PointsManagerEntity implements Serializable {
    private String point;
    private String money;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
