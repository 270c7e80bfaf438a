/*
 * Holds a looked-up user as Serializable data and bases equality and hashing on id alone.
 * Collections therefore treat two objects with the same id as one user.
 */
package com.ixriria.aumall.modules.home_me.coupon.m;

import java.io.Serializable;

/**
 * A user found by invitation code, to give coupons to. Two lookups of the same user are equal.
 */
public class ShopCouponReceiver implements Serializable {
    private Integer id;
    private String username;
    private String code;
    private String headIco;
    private String memberTypeStr;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getMemberTypeStr() {
        return memberTypeStr;
    }

    public void setMemberTypeStr(String memberTypeStr) {
        this.memberTypeStr = memberTypeStr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof makes a null argument return false and lets subclass instances compare equal.
        if (!(o instanceof ShopCouponReceiver)) return false;
        // A null id equals nothing but the same instance. Two receivers that both lack an id are
        // unequal, so a set can hold both of them.
        return id != null && id.equals(((ShopCouponReceiver) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0. Because id has a
        // setter, changing it while the object is in a HashSet or is a HashMap key leaves it under
        // the old hash, and lookups stop finding it.
        return id == null ? 0 : id.hashCode();
    }
}
