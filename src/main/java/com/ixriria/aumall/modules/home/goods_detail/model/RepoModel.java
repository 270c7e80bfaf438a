/*
 * Describes one selectable specification value of a goods item, with its goods and product ids,
 * display name, value id and a selection flag.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

public class RepoModel implements Serializable {
    private Integer goodsId;
    private Integer isSelect;
    private Integer productId;
    private String repoName;
    private Integer repoValueId;

    public Integer getRepoValueId() {
        return repoValueId;
    }

    public void setRepoValueId(Integer repoValueId) {
        this.repoValueId = repoValueId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getIsSelect() {
        // A null selection flag reads as 0, so callers can unbox it directly; any nonzero value
        // passes through unchanged, and setIsSelect(null) still stores null.
        return isSelect == null ? 0 : isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getRepoName() {
        return repoName;
    }

    public void setRepoName(String repoName) {
        this.repoName = repoName;
    }
}
