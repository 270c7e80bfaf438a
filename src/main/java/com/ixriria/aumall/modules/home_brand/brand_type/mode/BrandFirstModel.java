/*
 * Serializable holder of a first-level name and its second-level list. The getter returns the
 * stored list, which may be null.
 */
package com.ixriria.aumall.modules.home_brand.brand_type.mode;

import java.io.Serializable;
import java.util.List;

/**
 * First level of the third-level brand categories (getThirdBrandData).
 */
public class BrandFirstModel implements Serializable {
    private String name;
    private List<BrandSecondModel> secondList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BrandSecondModel> getSecondList() {
        return secondList;
    }

    public void setSecondList(List<BrandSecondModel> secondList) {
        this.secondList = secondList;
    }
}
