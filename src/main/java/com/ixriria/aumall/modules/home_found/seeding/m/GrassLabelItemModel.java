/*
 * Serializable data holder for one post in a label's list: author fields, counters, media details,
 * photos and attached goods. Setters store values as given, while several getters swap null for a
 * default so callers can bind views without null checks. The defaults differ by field: empty
 * string for text, 0 for flags and level, and 1 for mediaType. isLikeStatus works out a boolean
 * from the raw likeStatus code instead of storing one.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GrassLabelItemModel implements Serializable {

    private String avatar;
    private Integer commentNum;
    private String coverImage;
    private String createTime;
    private Integer followingStatus;
    private Integer grassId;
    private Integer isFeatured;
    private Integer level;
    private Integer likeNum;
    private Integer likeStatus;
    private Integer mediaType;
    private String sex;
    private Integer shareNum;
    private String title;

    private Integer userId;
    private String username;

    /**
     * Only read through getVideoSize, which returns it as is and may give null; the width and
     * height inside read as 0 through VideoSize's own getters.
     */
    private VideoSize videoSize;

    private List<String> photoList;
    private String displayTimeStr;

    /**
     * getGoodsList returns this without a null default, unlike photoList, so callers must check
     * for null before iterating.
     */
    private List<SysAuGoods> goodsList;

    /**
     * True only when likeStatus equals 2. Calling equals on Integer.valueOf(2) makes a null status
     * give false instead of throwing, and any other code, such as 0 or 1, also gives false.
     */
    public boolean isLikeStatus() {
        if (Integer.valueOf(2).equals(getLikeStatus())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * When the field is null, each call returns a fresh empty list that is not stored, so adding
     * to it does not change the model; call setPhotoList first if the list must be changed in
     * place.
     */
    public List<String> getPhotoList() {
        if (photoList == null) return new ArrayList<>();
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    /**
     * Null becomes an empty string so the value can go straight into a text view.
     */
    public String getDisplayTimeStr() {
        return displayTimeStr == null ? "" : displayTimeStr;
    }

    public void setDisplayTimeStr(String displayTimeStr) {
        this.displayTimeStr = displayTimeStr;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Same null-to-empty rule as getDisplayTimeStr; getCreateTime and getTitle, by contrast, can
     * return null.
     */
    public String getCoverImage() {
        return coverImage == null ? "" : coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Null reads as 0, so an unset follow status compares the same as an explicit 0.
     */
    public Integer getFollowingStatus() {
        return followingStatus == null ? 0 : followingStatus;
    }

    public void setFollowingStatus(Integer followingStatus) {
        this.followingStatus = followingStatus;
    }

    public Integer getGrassId() {
        return grassId;
    }

    public void setGrassId(Integer grassId) {
        this.grassId = grassId;
    }

    /**
     * Null reads as 0, so a missing flag counts as not featured by the same test as 0.
     */
    public Integer getIsFeatured() {
        return isFeatured == null ? 0 : isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public Integer getLevel() {
        return level == null ? 0 : level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Null reads as 1, not 0 as in the other defaulting Integer getters here, so a post with no
     * media type behaves as type 1.
     */
    public Integer getMediaType() {
        return mediaType == null ? 1 : mediaType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Integer getShareNum() {
        return shareNum;
    }

    public void setShareNum(Integer shareNum) {
        this.shareNum = shareNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    public List<SysAuGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<SysAuGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
