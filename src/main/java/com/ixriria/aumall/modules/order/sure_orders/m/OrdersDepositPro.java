/*
 * Serializable pair of a stage title and its content text, with plain getters and setters and no
 * defaults, so either may be null.
 */
package com.ixriria.aumall.modules.order.sure_orders.m;

import java.io.Serializable;

public class OrdersDepositPro implements Serializable {
    private String stageTitle;  //标题
    private String stageContent;    //详情

    public String getStageTitle() {
        return stageTitle;
    }

    public void setStageTitle(String stageTitle) {
        this.stageTitle = stageTitle;
    }

    public String getStageContent() {
        return stageContent;
    }

    public void setStageContent(String stageContent) {
        this.stageContent = stageContent;
    }
}
