/*
 * Holds the comment summary shown on the goods detail: how many comments there are, the
 * good-review rate as text and a short list of comments. Each row of the list is a
 * GoodsCommentAppVoList. It only stores the parsed reply.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.util.List;

/**
 * The featured comments of a goods shown in its detail: count, good-review rate and the comments.
 */
public class GoodsSelectCommentsModel implements Serializable {
    /**
     * num is a primitive, so an absent count reads as 0 rather than null.
     */
    private int num;
    /**
     * goodReviews is kept as a string and shown as sent; it must be parsed before any arithmetic.
     */
    private String goodReviews;
    /**
     * The list may be null when the reply has no comments.
     */
    private List<GoodsCommentAppVoList> goodsCommentAppVOList;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoodReviews() {
        return goodReviews;
    }

    public void setGoodReviews(String goodReviews) {
        this.goodReviews = goodReviews;
    }

    public List<GoodsCommentAppVoList> getGoodsCommentAppVOList() {
        return goodsCommentAppVOList;
    }

    public void setGoodsCommentAppVOList(List<GoodsCommentAppVoList> goodsCommentAppVOList) {
        this.goodsCommentAppVOList = goodsCommentAppVOList;
    }

    /**
     * One featured comment. isAnonymous 0 shows the user's picture; evaluationImg is a comma-separated list.
     */
    public static class GoodsCommentAppVoList implements Serializable {
        private String username;
        private String userImage;
        /**
         * isAnonymous and star are boxed and can be null, so unbox them only after a check.
         */
        private Integer isAnonymous;
        private Integer star;
        private String content;
        private String selectAttr;
        /**
         * Unlike GoodsComments.Comments, these rows carry no createTime or isSelect.
         */
        private String evaluationImg;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public Integer getIsAnonymous() {
            return isAnonymous;
        }

        public void setIsAnonymous(Integer isAnonymous) {
            this.isAnonymous = isAnonymous;
        }

        public Integer getStar() {
            return star;
        }

        public void setStar(Integer star) {
            this.star = star;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSelectAttr() {
            return selectAttr;
        }

        public void setSelectAttr(String selectAttr) {
            this.selectAttr = selectAttr;
        }

        public String getEvaluationImg() {
            return evaluationImg;
        }

        public void setEvaluationImg(String evaluationImg) {
            this.evaluationImg = evaluationImg;
        }
    }
}
