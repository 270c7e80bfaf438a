/*
 * Serializable node used at two depths. As a second-level category it carries categoryId,
 * categoryName and a list of further BrandTypeNewModelChild objects. As an entry of that list it
 * carries brandId and bannerUrl. All fields are nullable objects set through plain accessors.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A second-level category, whose brandCategoryVoList holds its brands (brandId, bannerUrl).
 */
public class BrandTypeNewModelChild implements Serializable {
    private Integer categoryId;
    private String categoryName;
    /**
     * Has the same type as its owner, so one class models both a category and its brands. On a
     * brand entry this list may stay null.
     */
    private List<BrandTypeNewModelChild> brandCategoryVoList;
    private Integer brandId;
    private String bannerUrl;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<BrandTypeNewModelChild> getBrandCategoryVoList() {
        return brandCategoryVoList;
    }

    public void setBrandCategoryVoList(List<BrandTypeNewModelChild> brandCategoryVoList) {
        this.brandCategoryVoList = brandCategoryVoList;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
