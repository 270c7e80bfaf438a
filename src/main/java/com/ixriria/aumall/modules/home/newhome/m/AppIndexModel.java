/*
 * Holds the home page and member center payload as one object: image lists of ImageUnifyModel,
 * goods lists of SysAuGoods, brand, invite, announcement, tag and category data, plus two nested
 * record types. Each field is private, with a getter that returns the stored reference and a
 * setter that replaces it, and there is no validation or copying. Nothing is initialised, so a
 * list that was never set reads as null and callers must check before iterating.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-null field, so it succeeds only when the list elements and
 * the subList value of CategoryListBean are serializable too. Both nested types implement
 * Serializable for that reason.
 */
public class AppIndexModel implements Serializable {

    /**
     * Image entries of ImageUnifyModel, the type whose type, content and pic values drive
     * HomeBannerFristAdapter's clicks and image loads.
     */
    private List<ImageUnifyModel> homeOnePicList;
    /**
     * Returns the stored list itself, so adding to it or clearing it changes this model.
     */
    public List<ImageUnifyModel> getHomeOnePicList() {
        return homeOnePicList;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void setHomeOnePicList(List<ImageUnifyModel> homeOnePicList) {
        this.homeOnePicList = homeOnePicList;
    }

    /**
     * An ImageUnifyModel list held separately from homeOnePicList, with the same rule that it is
     * null until set.
     */
    private List<ImageUnifyModel> homeTwoPicList;

    public List<ImageUnifyModel> getHomeTwoPicList() {
        return homeTwoPicList;
    }

    public void setHomeTwoPicList(List<ImageUnifyModel> homeTwoPicList) {
        this.homeTwoPicList = homeTwoPicList;
    }

    /**
     * 拼团活动商品
     */
    private List<SysAuGoods> goodsGroupList;
    /**
     * 首页底部轮播
     */
    private List<ImageUnifyModel> homeBottomPicList;
    /**
     * 首页中间栏目左侧图片
     */
    private List<ImageUnifyModel> homeMiddleLeftPicList;
    /**
     * 首页中间栏目右侧图片
     */
    private List<ImageUnifyModel> homeMiddleRightPicList;
    /**
     * 首页活动栏目图片
     */
    private List<ImageUnifyModel> homeActivityPicList;
    /**
     * 聚划算商品
     */
    private List<SysAuGoods> goodsJuhuasuanList;
    /**
     * 即将开售商品
     */
    private List<SysAuGoods> goodsWillSellList;
    /**
     * 开售限时商品
     */
    private List<SysAuGoods> goodsActivityList;
    /**
     * 会员等级对应标签
     */
    private List<String> vipClassTags;
    /**
     * 首页弹窗
     */
    private List<ImageUnifyModel> homeDialogBannerList;

    /**
     * The goods lists in this model carry SysAuGoods, the element type bound by HomeGroupAdapter,
     * HomeJuHuaSuanAdapter, HomeXianshiAdapter and HomeFuliListAdapter.
     */
    public List<SysAuGoods> getGoodsGroupList() {
        return goodsGroupList;
    }

    public void setGoodsGroupList(List<SysAuGoods> goodsGroupList) {
        this.goodsGroupList = goodsGroupList;
    }

    public List<ImageUnifyModel> getHomeBottomPicList() {
        return homeBottomPicList;
    }

    public void setHomeBottomPicList(List<ImageUnifyModel> homeBottomPicList) {
        this.homeBottomPicList = homeBottomPicList;
    }

    public List<ImageUnifyModel> getHomeMiddleLeftPicList() {
        return homeMiddleLeftPicList;
    }

    public void setHomeMiddleLeftPicList(List<ImageUnifyModel> homeMiddleLeftPicList) {
        this.homeMiddleLeftPicList = homeMiddleLeftPicList;
    }

    public List<ImageUnifyModel> getHomeMiddleRightPicList() {
        return homeMiddleRightPicList;
    }

    public void setHomeMiddleRightPicList(List<ImageUnifyModel> homeMiddleRightPicList) {
        this.homeMiddleRightPicList = homeMiddleRightPicList;
    }

    public List<ImageUnifyModel> getHomeActivityPicList() {
        return homeActivityPicList;
    }

    public void setHomeActivityPicList(List<ImageUnifyModel> homeActivityPicList) {
        this.homeActivityPicList = homeActivityPicList;
    }

    public List<SysAuGoods> getGoodsJuhuasuanList() {
        return goodsJuhuasuanList;
    }

    public void setGoodsJuhuasuanList(List<SysAuGoods> goodsJuhuasuanList) {
        this.goodsJuhuasuanList = goodsJuhuasuanList;
    }

    public List<SysAuGoods> getGoodsWillSellList() {
        return goodsWillSellList;
    }

    public void setGoodsWillSellList(List<SysAuGoods> goodsWillSellList) {
        this.goodsWillSellList = goodsWillSellList;
    }

    /**
     * goodsActivityList, goodsWillSellList and goodsJuhuasuanList are separate lists, so an item
     * placed in several sections appears in each list independently.
     */
    public List<SysAuGoods> getGoodsActivityList() {
        return goodsActivityList;
    }

    public void setGoodsActivityList(List<SysAuGoods> goodsActivityList) {
        this.goodsActivityList = goodsActivityList;
    }

    /**
     * Tags are plain strings; nothing here pairs them with a member level or checks how many there
     * are.
     */
    public List<String> getVipClassTags() {
        return vipClassTags;
    }

    public void setVipClassTags(List<String> vipClassTags) {
        this.vipClassTags = vipClassTags;
    }

    public List<ImageUnifyModel> getHomeDialogBannerList() {
        return homeDialogBannerList;
    }

    public void setHomeDialogBannerList(List<ImageUnifyModel> homeDialogBannerList) {
        this.homeDialogBannerList = homeDialogBannerList;
    }

    /**
     * 会员中心首页banner图片
     */
    private List<ImageUnifyModel> indexPicList;
    /**
     * The member center image lists from here down follow the same pattern as the home lists:
     * ImageUnifyModel elements, stored and returned by reference.
     */
    public List<ImageUnifyModel> getIndexPicList() {
        return indexPicList;
    }

    public void setIndexPicList(List<ImageUnifyModel> indexPicList) {
        this.indexPicList = indexPicList;
    }
    /**
     * 会员中心 红包雨背景图
     */
    private List<ImageUnifyModel> bkPicList;
    public List<ImageUnifyModel> getBkPicList() {
        return bkPicList;
    }

    public void setBkPicList(List<ImageUnifyModel> bkPicList) {
        this.bkPicList = bkPicList;
    }
    /**
     * 会员中心 专享
     */
    private List<ImageUnifyModel> salePicList;
    public List<ImageUnifyModel> getSalePicList() {
        return salePicList;
    }

    public void setSalePicList(List<ImageUnifyModel> salePicList) {
        this.salePicList = salePicList;
    }
    /**
     * 会员中心底部轮播图
     */
    private List<ImageUnifyModel> dlbPicList;
    public List<ImageUnifyModel> getDlbPicList() {
        return dlbPicList;
    }

    public void setDlbPicList(List<ImageUnifyModel> dlbPicList) {
        this.dlbPicList = dlbPicList;
    }
    /**
     * 会员中心 匹配救护方案
     */
    private List<ImageUnifyModel> guidePicList;
    public List<ImageUnifyModel> getGuidePicList() {
        return guidePicList;
    }

    public void setGuidePicList(List<ImageUnifyModel> guidePicList) {
        this.guidePicList = guidePicList;
    }
    /**
     * 会员中心 专享兑换
     */
    private List<ImageUnifyModel> zxdhPicList;
    public List<ImageUnifyModel> getZxdhPicList() {
        return zxdhPicList;
    }

    public void setZxdhPicList(List<ImageUnifyModel> zxdhPicList) {
        this.zxdhPicList = zxdhPicList;
    }

    /**
     * 会员中心 官方发布会
     */
    private List<ImageUnifyModel> hdPicList;
    public List<ImageUnifyModel> getHdPicList() {
        return hdPicList;
    }

    public void setHdPicList(List<ImageUnifyModel> hdPicList) {
        this.hdPicList = hdPicList;
    }
    /**
     * 种草推荐
     */
    private List<SysAuGoods> sysAuGrassGoodsVos;
    /**
     * A goods-based grass list. grassList further down carries the same description but holds
     * GrassListBean posts instead, so the two are not interchangeable.
     */
    public List<SysAuGoods> getSysAuGrassGoodsVos() {
        return sysAuGrassGoodsVos;
    }

    public void setSysAuGrassGoodsVos(List<SysAuGoods> sysAuGrassGoodsVos) {
        this.sysAuGrassGoodsVos = sysAuGrassGoodsVos;
    }
    /**
     * 幕布播报
     */
    private List<SeedingTaskModel> auAnnouncementList;
    /**
     * Announcements are held as SeedingTaskModel objects rather than as strings.
     */
    public List<SeedingTaskModel> getAuAnnouncementList() {
        return auAnnouncementList;
    }

    public void setAuAnnouncementList(List<SeedingTaskModel> auAnnouncementList) {
        this.auAnnouncementList = auAnnouncementList;
    }
    /**
     * 取会员中心 会员说图片
     */
    private String grassPicList;
    /**
     * Despite the List suffix this is a single String, and no splitting or parsing happens in this
     * class.
     */
    public String getGrassPicList() {
        return grassPicList;
    }

    public void setGrassPicList(String grassPicList) {
        this.grassPicList = grassPicList;
    }

    /**
     * 当前用户会员类型
     */
    private String memberType;
    /**
     * The member type is kept as a raw String and is compared nowhere in this class.
     */
    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }
    /**
     * 邀请好友获得的品牌
     */
    private List<BrandModel> brandList;

    /**
     * Brand lists hold BrandModel objects. brandList and invitebrandList are stored independently,
     * so setting one leaves the other untouched.
     */
    public List<BrandModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandModel> brandList) {
        this.brandList = brandList;
    }

    /**
     * 已邀请的人获得的品牌
     */
    private List<BrandModel> invitebrandList;

    public List<BrandModel> getInvitebrandList() {
        return invitebrandList;
    }

    public void setInvitebrandList(List<BrandModel> invitebrandList) {
        this.invitebrandList = invitebrandList;
    }

    /**
     * 邀请好友获得的商品
     */
    private List<GoodListInfo> inviteGoodsLists;

    /**
     * Unlike the SysAuGoods lists, invited goods use GoodListInfo as their element type.
     */
    public List<GoodListInfo> getInviteGoodsLists() {
        return inviteGoodsLists;
    }

    public void setInviteGoodsLists(List<GoodListInfo> inviteGoodsLists) {
        this.inviteGoodsLists = inviteGoodsLists;
    }

    /**
     * 热销单品
     */
    private List<SysAuGoods> hotGoodsLists;

    public List<SysAuGoods> getHotGoodsLists() {
        return hotGoodsLists;
    }

    public void setHotGoodsLists(List<SysAuGoods> hotGoodsLists) {
        this.hotGoodsLists = hotGoodsLists;
    }

    /**
     * 种草推荐
     */
    private List<GrassListBean> grassList;

    public List<GrassListBean> getGrassList() {
        return grassList;
    }

    public void setGrassList(List<GrassListBean> grassList) {
        this.grassList = grassList;
    }

    /**
     * Top-level list of the CategoryListBean records defined below.
     */
    private List<CategoryListBean> categoryList;

    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * A flat category record. Its int fields default to 0 when never set, so an id, parentId,
     * sort, visibility or sellerId of 0 cannot be told apart from an absent value by this class
     * alone.
     */
    public static class CategoryListBean implements Serializable{

        private int id;
        private String name;
        private int parentId;
        private int sort;
        private int visibility;
        private String keywords;
        private String descript;
        private String title;
        private int sellerId;
        private String pic;
        /**
         * subList is typed as Object, so any value can be stored in it. Callers must check its
         * type and cast it, and serializing the outer model depends on its runtime type.
         */
        private Object subList;

        /**
         * Returns 0 for a record whose id was never set.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        /**
         * sort is kept only as a number; categoryList stays in whatever order the setter received
         * and is not re-sorted by this field.
         */
        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Visibility is stored as given, and this class applies no filtering by it.
         */
        public int getVisibility() {
            return visibility;
        }

        public void setVisibility(int visibility) {
            this.visibility = visibility;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getDescript() {
            return descript;
        }

        public void setDescript(String descript) {
            this.descript = descript;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        /**
         * pic is a plain string with no URL handling here.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Returns the untyped value as stored, with no cast or conversion.
         */
        public Object getSubList() {
            return subList;
        }

        public void setSubList(Object subList) {
            this.subList = subList;
        }
    }

    /**
     * Record for an entry of grassList. createTime and updateTime are kept as raw strings with no
     * parsing, so their format is whatever the setter received; status, userId and picGroupId are
     * plain ints that default to 0.
     */
    public static class GrassListBean implements Serializable{

        private int id;
        private String title;
        private String content;
        private int status;
        private String createTime;
        private String updateTime;
        private int userId;
        /**
         * picGroupId is only a number here; no picture list is attached to this record.
         */
        private int picGroupId;

        /**
         * The id is 0 until set, as in the category record.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getPicGroupId() {
            return picGroupId;
        }

        public void setPicGroupId(int picGroupId) {
            this.picGroupId = picGroupId;
        }
    }
}
