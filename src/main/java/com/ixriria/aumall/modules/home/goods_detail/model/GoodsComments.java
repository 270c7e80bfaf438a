/*
 * Holds one page of a goods' comments as parsed from the server. It has the comments in list,
 * isLastPage to stop loading further pages, and data with the category tags and the default-review
 * count. Screen rows are the tags used as filters and carry their own select flag; Comments rows
 * are the single reviews. Nothing here computes anything; it only stores the reply.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a goods' comments (goodsCommentList), with the comment categories and the default-review count in data.
 */
public class GoodsComments implements Serializable {
    private List<Comments> list;
    /**
     * isLastPage starts false, so a reply without it reads as more pages remaining.
     */
    private boolean isLastPage;
    private CommentData data;

    public List<Comments> getList() {
        return list;
    }

    public void setList(List<Comments> list) {
        this.list = list;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    /**
     * The setter is named setLastPage to pair with the isLastPage getter under bean naming.
     */
    public void setLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public CommentData getData() {
        return data;
    }

    public void setData(CommentData data) {
        this.data = data;
    }

    /**
     * The comment categories of the goods and the number of default good reviews.
     */
    public static class CommentData implements Serializable {
        /**
         * defaultComment is text, not a number, so any count in it must be parsed by the reader.
         */
        private String defaultComment;
        /**
         * The category list may be null when the reply has none.
         */
        private List<Screen> goodsCommentCategoryVOList;

        public String getDefaultComment() {
            return defaultComment;
        }

        public void setDefaultComment(String defaultComment) {
            this.defaultComment = defaultComment;
        }

        public List<Screen> getGoodsCommentCategoryVOList() {
            return goodsCommentCategoryVOList;
        }

        public void setGoodsCommentCategoryVOList(List<Screen> goodsCommentCategoryVOList) {
            this.goodsCommentCategoryVOList = goodsCommentCategoryVOList;
        }
    }

    /**
     * A comment category (tag) with its count; select marks the chosen tag.
     */
    public static class Screen implements Serializable {
        private String name;
        private Integer num;
        /**
         * select is a primitive and starts false, so no tag is chosen until one is set.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * The same as isSelect, for Kotlin callers that read and write it as the property select.
         */
        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * One comment: user, stars, text, chosen spec and images (comma separated). isAnonymous 0 shows the user's picture; isSelect 0 marks a featured comment.
     */
    public static class Comments implements Serializable {
        private String username;
        private String userImage;
        /**
         * isAnonymous, star and isSelect are boxed and can be null, so compare with equals or
         * unbox them only after a null check.
         */
        private Integer isAnonymous;
        private Integer star;
        private String content;
        /**
         * createTime is kept as the text the server sends.
         */
        private String createTime;
        private String selectAttr;
        /**
         * Split evaluationImg on commas before loading the single images.
         */
        private String evaluationImg;
        private Integer isSelect;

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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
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

        public Integer getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(Integer isSelect) {
            this.isSelect = isSelect;
        }
    }
}
