/*
 * Adds three live-room fields to UserModel: a blacklist entry id, a creation time string and an
 * admin id; LivingBadUserModel.BadUser extends it with room and speech ids.
 */
package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.modules.home_me.me.m.UserModel;

public class LiveUserModel extends UserModel {

    private Integer liveBlackListId;//黑名单ID
    private String createTime;//创建时间
    /**
     * Integer, so besides 0 it can be null when unset; check for null before comparing it with 0.
     */
    private Integer liveAdminId;//管理员id，0表示不是管理员

    public Integer getLiveBlackListId() {
        return liveBlackListId;
    }

    public void setLiveBlackListId(Integer liveBlackListId) {
        this.liveBlackListId = liveBlackListId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getLiveAdminId() {
        return liveAdminId;
    }

    public void setLiveAdminId(Integer liveAdminId) {
        this.liveAdminId = liveAdminId;
    }
}
