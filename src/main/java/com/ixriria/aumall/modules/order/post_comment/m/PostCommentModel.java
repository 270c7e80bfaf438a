/*
 * Holds one comment submission: a product id, an anonymity flag, an order number and a list of
 * per-item comment contents. PostCommentPresenter passes the whole object to
 * apiService.postComment, and toString concatenates the toString of every list entry.
 */
package com.ixriria.aumall.modules.order.post_comment.m;

import java.io.Serializable;
import java.util.List;

public class PostCommentModel implements Serializable {
    private Integer productId;

    /**
     * Defaults to 0 unless setIsAnonymous changes it, and it is stored as an int rather than a
     * boolean.
     */
    int isAnonymous = 0;

    String orderNo;

    List<CommentContent> releaseGoodsCommentList;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<CommentContent> getReleaseGoodsCommentList() {
        return releaseGoodsCommentList;
    }

    public void setReleaseGoodsCommentList(List<CommentContent> releaseGoodsCommentList) {
        this.releaseGoodsCommentList = releaseGoodsCommentList;
    }

    @Override
    public String toString() {
        // Entries are appended back to back with no separator, so the list part reads as one run
        // of CommentContent strings; productId is left out of the result.
        StringBuilder sb = new StringBuilder();

        for (CommentContent content : releaseGoodsCommentList) {

            sb.append(content.toString());
        }
        return "PostCommentModel{" +
                "isAnonymous=" + isAnonymous +
                ", orderNo='" + orderNo + '\'' +
                ", releaseGoodsCommentList=" + sb.toString() +
                '}';
    }
}
