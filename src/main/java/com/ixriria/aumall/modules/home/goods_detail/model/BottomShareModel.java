/*
 * Holds the settings for a bottom share panel: a title and copy link, parameter maps for the
 * share-word and WeChat mini-program routes, the WeChat title and image, orientation, a source
 * tag, an optional reward object and two display flags. It has only getters and setters, and every
 * value is read back exactly as set. portrait starts as true, the two other boolean flags start as
 * false, and every reference field stays null until set.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.GoodsShareReward;

import java.io.Serializable;
import java.util.HashMap;

public class BottomShareModel implements Serializable {
    private String shareTitle;
    private String shareCopyLinks;    // 微信分享的网页
    /**
     * The map values are typed Object, so serializing this model works only if every stored value
     * is itself Serializable.
     */
    private HashMap<String, Object> shareWordParams;       // 分享到口令的参数
    private HashMap<String, Object> shareWeChatParams;       // 分享微信朋友小程序的参数
    private String wechatTitle;           // 分享微信朋友的标题
    private String wechatImage;           // 分享微信朋友的图片链接
    /**
     * Starts as true, so a model built without setPortrait is treated as portrait.
     */
    private boolean portrait = true;           // 是否竖屏
    private String from;

    /**
     * This field is serialized with the model, so a non-null reward must be Serializable for that
     * to succeed.
     */
    private GoodsShareReward goodsShareReward;

    public GoodsShareReward getGoodsShareReward() {
        return goodsShareReward;
    }

    public void setGoodsShareReward(GoodsShareReward goodsShareReward) {
        this.goodsShareReward = goodsShareReward;
    }


    public boolean isShowRewardInfo() {
        return isShowRewardInfo;
    }

    public void setShowRewardInfo(boolean showRewardInfo) {
        isShowRewardInfo = showRewardInfo;
    }

    /**
     * Set separately from goodsShareReward. The flag is not derived from whether a reward object
     * is present.
     */
    private boolean isShowRewardInfo;

    public boolean isShareFriendPicture() {
        return isShareFriendPicture;
    }

    public void setShareFriendPicture(boolean shareFriendPicture) {
        isShareFriendPicture = shareFriendPicture;
    }

    /**
     * Starts as false like isShowRewardInfo, and only setShareFriendPicture changes it.
     */
    private boolean isShareFriendPicture;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareCopyLinks() {
        return shareCopyLinks;
    }

    public void setShareCopyLinks(String shareCopyLinks) {
        this.shareCopyLinks = shareCopyLinks;
    }

    public HashMap<String, Object> getShareWordParams() {
        return shareWordParams;
    }

    public void setShareWordParams(HashMap<String, Object> shareWordParams) {
        this.shareWordParams = shareWordParams;
    }

    public HashMap<String, Object> getShareWeChatParams() {
        return shareWeChatParams;
    }

    public void setShareWeChatParams(HashMap<String, Object> shareWeChatParams) {
        this.shareWeChatParams = shareWeChatParams;
    }


    public String getWechatTitle() {
        return wechatTitle;
    }

    public void setWechatTitle(String wechatTitle) {
        this.wechatTitle = wechatTitle;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getWechatImage() {
        return wechatImage;
    }

    public void setWechatImage(String wechatImage) {
        this.wechatImage = wechatImage;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }
}
