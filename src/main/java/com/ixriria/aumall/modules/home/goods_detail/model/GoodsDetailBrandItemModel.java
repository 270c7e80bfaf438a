/*
 * A serializable bean whose getters and setters read and store each field as is, with no checks.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import java.io.Serializable;
import java.util.List;

/**
 * A brand row of the goods detail: logo, country name and the brand names.
 */
public class GoodsDetailBrandItemModel implements Serializable {
    /**
     * Boxed, so an absent id stays null, and unboxing it to an int would then throw.
     */
    private Integer id;
    private String img;
    private String name;
    private List<String> brandNames;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The list is returned and stored by reference, so a caller's changes to it show here.
     */
    public List<String> getBrandNames() {
        return brandNames;
    }

    public void setBrandNames(List<String> brandNames) {
        this.brandNames = brandNames;
    }
}
