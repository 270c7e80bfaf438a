/*
 * Records a prize claim from a live room: the room and prize ids, a cash type code, the prize
 * name, a delivery address and a phone number. Unlike the other live models it does not implement
 * Serializable, so ObjectOutputStream rejects it.
 */
package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

public class WinningRecord {

    private int liveId;
    private int livePrizeId;
    /**
     * An int code whose values are not defined in this class; it defaults to 0 when unset.
     */
    private int cashType;
    private String prizeName;
    private AddressModel address;
    private String mobile;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getLivePrizeId() {
        return livePrizeId;
    }

    public void setLivePrizeId(int livePrizeId) {
        this.livePrizeId = livePrizeId;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public AddressModel getAddress() {
        return address;
    }

    public void setAddress(AddressModel address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
