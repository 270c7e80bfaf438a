/*
 * A serializable wrapper around one list of order goods beans.
 */
package com.ixriria.aumall.modules.order.post_comment.m;

import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import java.io.Serializable;
import java.util.List;

/**
 * Page of my comments (getMyComments).
 */
public class MyCommentModel implements Serializable {

    private List<AuOrderGoodsListBean> list;

    public List<AuOrderGoodsListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through
     * getList.
     */
    public void setList(List<AuOrderGoodsListBean> list) {
        this.list = list;
    }
}
