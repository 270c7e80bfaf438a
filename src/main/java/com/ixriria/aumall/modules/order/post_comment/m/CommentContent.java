/*
 * A plain serializable holder of one comment: two ids, text, a star count and one image string.
 * The setters store values as given, with no range or length checks.
 */
package com.ixriria.aumall.modules.order.post_comment.m;

import java.io.Serializable;

/**
 * The comment on one goods line, sent with releaseGoodsComment.
 */
public class CommentContent implements Serializable {

    /**
     * goodsId and productId are boxed, so either may be null when the reply or the caller leaves
     * it out.
     */
    private Integer goodsId;
    private Integer productId;
    private String content;
    /**
     * Boxed Integer with no range check here, so any value, or null, is kept as is.
     */
    private Integer star;
    /**
     * A single string. This class does not split or validate it.
     */
    private String evaluationImg;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public String getEvaluationImg() {
        return evaluationImg;
    }

    public void setEvaluationImg(String evaluationImg) {
        this.evaluationImg = evaluationImg;
    }
}
