/*
 * Holds one seeding post as received, with its text, author, pictures, share and like data, and
 * the goods attached to it. Only id takes part in equality and hashing. Two posts with the same id
 * are therefore equal whatever their other fields hold, and two posts whose ids are both null are
 * also equal.
 */
package com.ixriria.aumall.modules.home_found.matter.m;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A seeding post of the older lists (brand seeding, goods detail notes). Posts are equal when their ids are.
 */
public class MatterModel implements Serializable {

    private Integer id;
    private String title;
    private String content;
    private String createTime;
    private String userName;
    private String userHeadico;
    private String picGroup;
    private String share;
    /**
     * Kept as text, so any arithmetic on likes must parse it first.
     */
    private String likeNum;
    private Integer likeStatus;
    /**
     * May be null when no goods are attached; readers should check before iterating.
     */
    private List<SysAuGoods> sysAuGoodsVos;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadico() {
        return userHeadico;
    }

    public void setUserHeadico(String userHeadico) {
        this.userHeadico = userHeadico;
    }

    public String getPicGroup() {
        return picGroup;
    }

    public void setPicGroup(String picGroup) {
        this.picGroup = picGroup;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public List<SysAuGoods> getSysAuGoodsVos() {
        return sysAuGoodsVos;
    }

    public void setSysAuGoodsVos(List<SysAuGoods> sysAuGoodsVos) {
        this.sysAuGoodsVos = sysAuGoodsVos;
    }

    /**
     * Because equality rests only on id, changing id after a post is placed in a hash-based set or
     * map makes it unfindable there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets a subclass instance compare equal to a post with the same id.
        if (!(o instanceof MatterModel)) {
            return false;
        }
        return Objects.equals(id, ((MatterModel) o).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: the same id gives the same hash, and a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
