/*
 * Describes one live session as a list entry: cover, title, times, counters, status text, owner
 * details and the goods put on it. It is a plain serializable bean with one field and one
 * getter/setter pair per value and no logic, so whatever a setter gets is returned unchanged. Most
 * counters and codes are Integer wrappers that stay null until set, while viewNum and userId are
 * primitives that default to 0.
 */
package com.ixriria.aumall.modules.Live.model;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.io.Serializable;
import java.util.List;

public class LiveListModel implements Serializable {

    /**
     * Integer, not int: when unset the getter returns null, and assigning that to an int unboxes
     * it and throws NullPointerException; the same holds for every wrapper field here.
     */
    private Integer coverType;//封面样式0横版1竖版
    private String coverVideo;
    private Integer makePublic;//直播间类型(1:私密,0:公开)
    private Integer isAdmin;//是否管理员
    private Integer shareNum;//转发数
    private String description;
    /**
     * Times are kept as plain strings, and nothing here parses or compares them, so the order of
     * start and end is not checked.
     */
    private String endTime;//结束时间
    private String image;//直播封面
    private Integer likeNum;
    private Integer liveId;
    private String startTime;
    /**
     * Status code with no mapping in this class; statusString is a separate field set on its own,
     * so changing status does not update the text.
     */
    private Integer status;
    private String statusString;//直播状态字符串
    private String timeString;//倒计时字符串
    private String title;

    private Integer visitorNum;//访客数
    private String auditFailReason;//审核失败原因，仅当status=-1时返回

    /**
     * Primitive, so an unset value reads as 0 and cannot be told apart from a real zero.
     */
    private int viewNum;
    /**
     * Also primitive, so a model built without setting it reports user id 0.
     */
    private int userId;
    private String userHeadIco;
    private String userName;
    /**
     * Nullable Integer kept beside liveId; the two ids are set independently and this class never
     * links them.
     */
    private Integer wxappLiveId;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show through the
     * getter; the field is null until set.
     */
    private List<SysAuGoods> shelveProductList;

    public Integer getCoverType() {
        return coverType;
    }

    public void setCoverType(Integer coverType) {
        this.coverType = coverType;
    }

    public Integer getWxappLiveId() {
        return wxappLiveId;
    }

    public void setWxappLiveId(Integer wxappLiveId) {
        this.wxappLiveId = wxappLiveId;
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public Integer getMakePublic() {
        return makePublic;
    }

    public void setMakePublic(Integer makePublic) {
        this.makePublic = makePublic;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public Integer getShareNum() {
        return shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getLiveId() {
        return liveId;
    }

    public void setLiveId(Integer liveId) {
        this.liveId = liveId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(Integer visitorNum) {
        this.visitorNum = visitorNum;
    }

    public String getAuditFailReason() {
        return auditFailReason;
    }

    public void setAuditFailReason(String auditFailReason) {
        this.auditFailReason = auditFailReason;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserHeadIco() {
        return userHeadIco;
    }

    public void setUserHeadIco(String userHeadIco) {
        this.userHeadIco = userHeadIco;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<SysAuGoods> getShelveProductList() {
        return shelveProductList;
    }

    public void setShelveProductList(List<SysAuGoods> shelveProductList) {
        this.shelveProductList = shelveProductList;
    }
}
