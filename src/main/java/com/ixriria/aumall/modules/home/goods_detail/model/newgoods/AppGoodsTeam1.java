/*
 * Extends GoodsCustom with page-level detail state: a VIP upgrade title, a favorite flag, the
 * selected specification text, warehouse picking text and a list of GoodsValidityModel entries.
 * All inherited purchase fields and getters pass through unchanged.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import com.ixriria.aumall.modules.home.goods_detail.model.GoodsValidityModel;

import java.util.List;

/**
 * 描述： 商品团队信息
 */
public class AppGoodsTeam1 extends GoodsCustom {
    /**
     * 升级为vip大标题
     */
    private String vipUpgradeTitle;
    /**
     * 是否已收藏  0 未收藏  1 已收藏
     */
    private Integer isFavorite = 0;
    /**
     * 已选规格
     */
    private String selectStr;
    /**
     * 仓库拣货信息
     */
    private String goodsRepoStatus;
    /**
     * 规格有效期信息
     */
    private List<GoodsValidityModel> skuTimeInfo;

    public String getVipUpgradeTitle() {
        return vipUpgradeTitle;
    }

    public void setVipUpgradeTitle(String vipUpgradeTitle) {
        this.vipUpgradeTitle = vipUpgradeTitle;
    }

    public Integer getIsFavorite() {
        // isFavorite starts at 0, and a later null from setIsFavorite still reads as 0. Callers
        // can therefore compare the result with 1 without a null check.
        return isFavorite == null ? 0 : isFavorite;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public String getGoodsRepoStatus() {
        return goodsRepoStatus;
    }

    public void setGoodsRepoStatus(String goodsRepoStatus) {
        this.goodsRepoStatus = goodsRepoStatus;
    }

    /**
     * Returns the stored list itself, so it may be null until setSkuTimeInfo is called.
     */
    public List<GoodsValidityModel> getSkuTimeInfo() {
        return skuTimeInfo;
    }

    public void setSkuTimeInfo(List<GoodsValidityModel> skuTimeInfo) {
        this.skuTimeInfo = skuTimeInfo;
    }
}
