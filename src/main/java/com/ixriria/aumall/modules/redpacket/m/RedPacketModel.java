/*
 * A plain serializable holder of a red packet's id, amount text, status text and four picture
 * strings. Values are stored and returned unchanged.
 */
package com.ixriria.aumall.modules.redpacket.m;

import java.io.Serializable;

/**
 * The red packet of the home page: its id, the four pictures of the dialog's stages, and the money drawn.
 */
public class RedPacketModel implements Serializable {
    private String redPacketId;
    /**
     * A String, not a number, so arithmetic on it needs parsing first.
     */
    private String money;
    /**
     * A String, so compare it with equals, not ==.
     */
    private String status;
    /**
     * Four separate fields instead of a list, so the number of pictures is fixed at four, and each
     * may be null on its own.
     */
    private String photo1;
    private String photo2;
    private String photo3;
    private String photo4;

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhoto1() {
        return photo1;
    }

    public void setPhoto1(String photo1) {
        this.photo1 = photo1;
    }

    public String getPhoto2() {
        return photo2;
    }

    public void setPhoto2(String photo2) {
        this.photo2 = photo2;
    }

    public String getPhoto3() {
        return photo3;
    }

    public void setPhoto3(String photo3) {
        this.photo3 = photo3;
    }

    public String getPhoto4() {
        return photo4;
    }

    public void setPhoto4(String photo4) {
        this.photo4 = photo4;
    }
}
