/*
 * Serializable holder of a first-level category name and its list of BrandTypeNewModelChild. That
 * list has the type that BrandTypeNewContentFragment.newInstance takes for one page.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A first-level category of the brand tab (getBrandTypeNewData).
 */
public class BrandTypeNewModel implements Serializable {
    private String categoryName;
    private List<BrandTypeNewModelChild> category2VoList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<BrandTypeNewModelChild> getCategory2VoList() {
        return category2VoList;
    }

    public void setCategory2VoList(List<BrandTypeNewModelChild> category2VoList) {
        this.category2VoList = category2VoList;
    }
}
