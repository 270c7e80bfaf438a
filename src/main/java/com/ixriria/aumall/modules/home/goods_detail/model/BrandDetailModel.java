package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;

/**
 * A brand of the same category as the goods (brand picker of the goods detail).
 */
public class BrandDetailModel implements Serializable {
    private Integer id;
    private String name;
    private String logo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
