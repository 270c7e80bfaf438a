/*
 * Holds one gallery entry for a goods item: an image address, a full-screen click flag and an
 * optional video address. isVideo and getViewType both derive from videoUrl.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;

/**
 * 描述： 商品图片
 */
public class AppGoodsPhoto implements Serializable {
    private String img;
    /**
     * 是否能点击全屏显示
     * 0 不能  1 能
     */
    private Integer isCanClick;
    /**
     * 视频地址
     */
    private String videoUrl;

    /**
     * 是否是视频
     */
    public boolean isVideo() {
        // True exactly when a video address is present.
        return videoUrl != null && !videoUrl.isEmpty();
    }
    /**
     * recycleView 类型
     */
    public Integer getViewType() {
        // Returns 1 for a video entry and 0 otherwise, so a list adapter can pick a layout. An
        // empty videoUrl counts as no video.
        if (isVideo()) {
            return 1;
        }
        return 0;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getIsCanClick() {
        // A null flag reads as 0.
        return isCanClick == null ? 0 : isCanClick;
    }

    public void setIsCanClick(Integer isCanClick) {
        this.isCanClick = isCanClick;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
