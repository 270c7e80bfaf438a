/*
 * Holds one collocation offer for display: topImg, leftMsg, a matchPrice string, start and end
 * times as text, an agpId, a name and content. Only getContent changes what it returns; every
 * other getter returns its field as stored.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import java.io.Serializable;

public class CollocationGoodsModel implements Serializable {
    private String topImg;
    private String leftMsg;
    /**
     * The price is kept as a String, so it is shown as given and not used in arithmetic here.
     */
    private String matchPrice;

    /**
     * 开始时间
     */
    private String startTime;
    /**
     * 结束时间
     */
    private String endTime;
    private Integer agpId;
    /**
     * 组合好的名称
     */
    private String name;

    /**
     * 组合好的信息
     */
    private String content;

    /**
     * startTime and endTime are plain strings, and nothing here parses them or checks that the
     * start comes before the end.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns an empty string when unset, so the content can be shown or measured without a null
     * check. getName still returns null in that case.
     */
    public String getContent() {
        return content== null?"":content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeftMsg() {
        return leftMsg;
    }

    public void setLeftMsg(String leftMsg) {
        this.leftMsg = leftMsg;
    }

    public String getMatchPrice() {
        return matchPrice;
    }

    public void setMatchPrice(String matchPrice) {
        this.matchPrice = matchPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
