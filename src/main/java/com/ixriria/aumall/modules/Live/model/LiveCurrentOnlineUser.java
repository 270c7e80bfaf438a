/*
 * Stores one viewer's id, name, avatar, member type text, duration and following status exactly as
 * set, with no logic.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * A viewer now in the live room.
 */
public class LiveCurrentOnlineUser implements Serializable {

    /**
     * userId reads 0 when it was never set.
     */
    private int userId;
    private String username;
    private String avatarUrl;
    private String memberTypeStr;
    /**
     * duration is a long with no unit given in this class, and nothing here converts it.
     */
    private long duration;
    /**
     * followingStatus is an int code; this class gives its values no meaning.
     */
    private int followingStatus;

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

    public String getMemberTypeStr() {
        return memberTypeStr;
    }

    public void setMemberTypeStr(String memberTypeStr) {
        this.memberTypeStr = memberTypeStr;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getFollowingStatus() {
        return followingStatus;
    }

    public void setFollowingStatus(int followingStatus) {
        this.followingStatus = followingStatus;
    }
}
