/*
 * Describes one media item of a buyer-show entry: an id, a photo address and a media type, where 1
 * is an image and 2 a video.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

public class BuyShowImageModel implements Serializable{
    // 识别码
    private Integer grassId;
    // 图片地址
    private String photo;

    /**
     *  1：图片 2：视频
     */
    private Integer mediaType;


    /**
     * A null mediaType counts as not a video. Otherwise only 2 returns true, so 1 or any other
     * value is treated as non-video.
     */
    public boolean isVideo(){
        if(mediaType==null) return false;
        return mediaType.intValue() == 2;
    }

    public Integer getGrassId() {
        return grassId;
    }

    public void setGrassId(Integer grassId) {
        this.grassId = grassId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public void setMediaType(Integer mediaType) {
        this.mediaType = mediaType;
    }

}
