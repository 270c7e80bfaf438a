package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

/**
 * The result of a like or unlike: the post id, its like count and whether it is now liked (1).
 */
public class LikeNumModel implements Serializable {

    private Integer id;
    private Integer likeNum;
    private Integer likeStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    /**
     * True when the post is now liked.
     */
    public boolean isLikeStatus() {
        return likeStatus != null && likeStatus == 1;
    }
}
