/*
 * Describes a bundle-purchase offer: name, content text and images, start and end times, the fixed
 * or free bundle type, the minimum purchase count, the bundle, original and saved prices as
 * strings, a redis key, and the goods rows (CollocationListModel) that make it up. Only
 * getMatchNum and getSumSparePrice supply defaults. Every other getter returns the stored value,
 * null included, such as a missing goods list.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.util.List;

public class CollocationModel implements Serializable
{
    private Integer agpId;
    private String content;
    /**
     * Times are kept as strings and are not parsed anywhere in this class.
     */
    private  String endTime;
    private  List<String>  imgs;
    private String leftMsg;     //  搭配信息，以分区的形式返回商品
    private  String matchPrice; //  搭配购价
    private String name;
    private String  sumMatchPrice; //搭配购原价
    private String  sumSparePrice; //搭配购节省价格
    private String startTime; //活动开始时间倒计时
    private List<String> contentImgs;
    private Integer matchType;  //搭配购类型 1 : 固定搭配购 2 ：自由搭配购
    private  Integer matchNum;  //搭配购起购数量
    private List<CollocationListModel> goodsList;
    private String redisKey; //访问redis key

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<String> getContentImgs() {
        return contentImgs;
    }

    public void setContentImgs(List<String> contentImgs) {
        this.contentImgs = contentImgs;
    }

    public Integer getMatchType() {
        // Returns null when unset, which is neither 1 nor 2.
        return matchType;
    }

    public void setMatchType(Integer matchType) {
        this.matchType = matchType;
    }

    public Integer getMatchNum() {
        // A missing minimum purchase count reads as 1.
        return matchNum==null?1:matchNum;
    }

    public void setMatchNum(Integer matchNum) {
        this.matchNum = matchNum;
    }

    public String getRedisKey() {
        return redisKey;
    }

    public void setRedisKey(String redisKey) {
        this.redisKey = redisKey;
    }

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSumMatchPrice() {
        return sumMatchPrice;
    }

    public void setSumMatchPrice(String sumMatchPrice) {
        this.sumMatchPrice = sumMatchPrice;
    }

    public String getSumSparePrice() {
        // A missing saving reads as "0", matching the default in
        // CollocationListModel.getSparePrice.
        return sumSparePrice==null?"0":sumSparePrice;
    }

    public void setSumSparePrice(String sumSparePrice) {
        this.sumSparePrice = sumSparePrice;
    }

    public List<CollocationListModel> getGoodsList() {
        // The rows are returned as stored, so the list is null rather than empty when no goods
        // were set.
        return goodsList;
    }

    public void setGoodsList(List<CollocationListModel> goodsList) {
        this.goodsList = goodsList;
    }
}
