/*
 * Data object for one post shown in a list: post, author, like, media, goods and selection fields,
 * with several getters turning null numbers or text into defaults. It is Serializable, and as a
 * MultiItemEntity it lets a multi-type adapter pick a row layout through getItemType, which
 * returns 1 when the grass-good flag is true and 0 otherwise. Equality and hashing use only id, so
 * two instances with the same id count as the same item whatever their other fields hold.
 */
package com.ixriria.aumall.modules.home_found.matter.m;

import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.seeding.m.VideoSize;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MatterBBSDTO implements Serializable, MultiItemEntity {
    protected Integer certificationLevel;
    protected Integer isFeatured;
    protected List<String> picBaseList;
    protected Integer userId;
    protected Integer id;
    protected String title;

    /**
     * userName/userHeadico and username/headIco are separate fields with separate getters; only
     * getUserName turns null into an empty string.
     */
    protected String userName;
    protected String userHeadico;
    protected String username;
    protected String headIco;

    protected String photo;
    protected Integer share;
    //点赞状态1未点赞，2已赞
    protected Integer likeStatus;
    protected Integer likeNum;
    protected String picGroup;

    /**
     * Primitive, so it starts false; isCheckBox() and getCheckBox() both read it.
     */
    private boolean isCheckBox;
    /**
     * Primitive int, so a value that is never set reads as 0 rather than null.
     */
    private int isConcern;
    private GoodListInfo goodsListInfoVO;
    private Boolean isGrassGood;
    private VideoSize videoSize;
    private Integer mediaType;

    private Integer status;

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadIco() {
        return headIco;
    }
    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public boolean isCheckBox() {
        return isCheckBox;
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }
    public void setVideoSize(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    /**
     * A null media type reads as 0, so callers can compare it as an int without a null check.
     */
    public Integer getMediaType() {
        return mediaType == null ? 0 : mediaType;
    }
    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

    public GoodListInfo getGoodsListInfoVO() {
        return goodsListInfoVO;
    }

    public void setGoodsListInfoVO(GoodListInfo goodsListInfoVO) {
        this.goodsListInfoVO = goodsListInfoVO;
    }

    /**
     * Null reads as false, which lets getItemType test the result directly without unboxing null.
     */
    public Boolean getGrassGood() {
        return isGrassGood == null ? false : isGrassGood;
    }

    public void setGrassGood(Boolean grassGood) {
        isGrassGood = grassGood;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Relies on getLikeStatus's default: likeStatus 2 gives true, while 1 or null (read as 1)
     * gives false.
     */
    public boolean isLikeStatus() {
        return getLikeStatus() == 2;
    }
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    /**
     * Null reads as 0.
     */
    public Integer getCertificationLevel() {
        return certificationLevel == null ? 0 : certificationLevel;
    }

    public void setCertificationLevel(Integer certificationLevel) {
        this.certificationLevel = certificationLevel;
    }

    public List<String> getPicBaseList() {
        return picBaseList;
    }

    public void setPicBaseList(List<String> picBaseList) {
        this.picBaseList = picBaseList;
    }

    /**
     * Null reads as an empty string, unlike getUsername, which returns the raw field and may
     * return null.
     */
    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadico() {
        return userHeadico;
    }

    public void setUserHeadico(String userHeadico) {
        this.userHeadico = userHeadico;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getShare() {
        return share;
    }

    public void setShare(Integer share) {
        this.share = share;
    }

    /**
     * Null reads as 1, the not-liked state, so an unset status never shows as liked.
     */
    public Integer getLikeStatus() {
        return likeStatus == null ? 1 : likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * Null reads as 0, so a post with no count still shows a number.
     */
    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public String getPicGroup() {
        return picGroup;
    }

    public void setPicGroup(String picGroup) {
        this.picGroup = picGroup;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    /**
     * Reads the same field as isCheckBox().
     */
    public boolean getCheckBox() {
        return isCheckBox;
    }
    public void setCheckBox(boolean checkBox) {
        isCheckBox = checkBox;
    }

    public int getIsConcern() {
        return isConcern;
    }
    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    /**
     * Only id is compared, via Objects.equals, so two posts with null ids are equal; the getClass
     * check keeps a subclass instance unequal to a plain one with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatterBBSDTO bbsdto = (MatterBBSDTO) o;
        return Objects.equals(id, bbsdto.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals, so list and set lookups treat same-id posts as one.
        return Objects.hash(id);
    }

    @Override
    public int getItemType() {
        if (getGrassGood()) {
            return 1;
        }
        return 0;
    }
}
