/*
 * Describes the result of one lucky draw: the prize name, how the prize is handed out, a single
 * WinnerInfo and a list of them. It is a Serializable bean with plain accessors. Each winner is a
 * static nested WinnerInfo holding a user's id, name, avatar, phone, a code and an AddressModel.
 */
package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import java.io.Serializable;
import java.util.List;

/**
 * The winners of a lucky draw (winnerList, isWinner). cashType 1 sends the prize by post, 2 asks for a phone number.
 */
public class LuckyDrawInfo implements Serializable {

    private String prizeName;
    /**
     * An int, so it reads 0 when never set, a value that is neither 1 nor 2.
     */
    private int cashType;
    /**
     * Kept apart from winnerList; nothing in this class links the two, so they are not kept
     * consistent here.
     */
    private WinnerInfo winner;
    private List<WinnerInfo> winnerList;

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public int getCashType() {
        return cashType;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public WinnerInfo getWinner() {
        return winner;
    }

    public void setWinner(WinnerInfo winner) {
        this.winner = winner;
    }

    public List<WinnerInfo> getWinnerList() {
        return winnerList;
    }

    public void setWinnerList(List<WinnerInfo> winnerList) {
        this.winnerList = winnerList;
    }

    /**
     * Static, so it can be built on its own without an outer LuckyDrawInfo; mobile and address are
     * separate fields and stay null when not given.
     */
    public static class WinnerInfo implements Serializable {
        private int userId;
        private String username;
        private String avatarUrl;
        private String mobile;
        private String code;
        private AddressModel address;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public AddressModel getAddress() {
            return address;
        }

        public void setAddress(AddressModel address) {
            this.address = address;
        }
    }
}
