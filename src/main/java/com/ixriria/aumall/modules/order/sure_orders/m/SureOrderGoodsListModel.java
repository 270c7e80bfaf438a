/*
 * One warehouse block of the confirmation page: a warehouse name, a delivery tip and its delivery
 * groups. SureOrdersModel holds a list of these, and each group in turn holds its goods.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;
import java.util.List;

public class SureOrderGoodsListModel implements Serializable {

    private String repoName;
    /**
     * Plain text stored as given. Nothing here builds it from the groups.
     */
    private String deliveryTip;
    /**
     * Stores the given reference, so the caller's list and this object share changes. Serializing
     * needs every element to be serializable.
     */
    private List<SureOrderGoodsListChildModel> orderRepoVOList;

    public String getRepoName() {
        return repoName;
    }

    public void setRepoName(String repoName) {
        this.repoName = repoName;
    }

    public String getDeliveryTip() {
        return deliveryTip;
    }

    public void setDeliveryTip(String deliveryTip) {
        this.deliveryTip = deliveryTip;
    }

    public List<SureOrderGoodsListChildModel> getOrderRepoVOList() {
        return orderRepoVOList;
    }

    public void setOrderRepoVOList(List<SureOrderGoodsListChildModel> orderRepoVOList) {
        this.orderRepoVOList = orderRepoVOList;
    }
}
