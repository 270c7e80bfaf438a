/*
 * Groups an order number with a list of image strings and a list of MeLogisticisVoModel entries.
 * The getters return the stored list objects themselves, so changes made through them alter this
 * model, and either list is null until set.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;
import java.util.List;

public class MeLogisticsListModel implements Serializable {

    private String orderNo;
    private List<String> imgList;
    private List<MeLogisticisVoModel> voLists;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<MeLogisticisVoModel> getVoLists() {
        return voLists;
    }

    public void setVoLists(List<MeLogisticisVoModel> voLists) {
        this.voLists = voLists;
    }

}
