/*
 * Carries one past live show for display: its title, cover, host, visitor count, status fields and
 * the goods shown, through plain getters and setters. The goods are held as a nested list of
 * ShelveProductListDTO, which is Serializable itself, so the whole object can be serialized
 * together with its list as long as the list implementation can be.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;
import java.util.List;

/**
 * A past live show of the discover live tab, with the goods it showed.
 */
public class PlayBackVosDTO implements Serializable {

    /**
     * The int fields default to 0 when never set, so a 0 cannot be told apart from an absent
     * value.
     */
    private int liveId;
    private String title;
    private String image;
    private String description;
    /**
     * A ready-made status text kept beside the numeric status; nothing here keeps the two in step.
     */
    private String statusString;
    private String userHeadIco;
    private String userName;
    private int visitorNum;
    private int coverType;
    private String coverVideo;
    private int makePublic;
    private int status;
    /**
     * Null until set, so callers have to check for null before iterating.
     */
    private List<ShelveProductListDTO> shelveProductList;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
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

    public int getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(int visitorNum) {
        this.visitorNum = visitorNum;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public String getCoverVideo() {
        return coverVideo;
    }

    public void setCoverVideo(String coverVideo) {
        this.coverVideo = coverVideo;
    }

    public int getMakePublic() {
        return makePublic;
    }

    public void setMakePublic(int makePublic) {
        this.makePublic = makePublic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object too.
     */
    public List<ShelveProductListDTO> getShelveProductList() {
        return shelveProductList;
    }

    /**
     * Stores the given list as is, without copying, so later changes by the caller show up here.
     */
    public void setShelveProductList(List<ShelveProductListDTO> shelveProductList) {
        this.shelveProductList = shelveProductList;
    }

    /**
     * A goods item shown in the live show.
     */
    public static class ShelveProductListDTO implements Serializable {
        /**
         * Image and price are kept as strings; no number parsing happens here.
         */
        private String img;
        private String sellPrice;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(String sellPrice) {
            this.sellPrice = sellPrice;
        }
    }
}
