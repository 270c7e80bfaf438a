/*
 * Serializable holder of one brand's id, name, logo and goods list, read by HomeBrandViewAdapter:
 * id opens the brand page, and goodsList feeds the nested goods list. Each getter returns the
 * stored value with no default, so any of them can be null.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import java.io.Serializable;
import java.util.List;

/**
 * One brand of the home brand section: its logo and name, and the goods shown under it.
 */
public class HomeBrandModel implements Serializable {
    /**
     * An Integer, so it can be null. HomeBrandViewAdapter passes it as it is to the brand page
     * launch.
     */
    private Integer id;
    private String name;
    private String logo;
    private List<SysAuGoods> goodsList;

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

    public List<SysAuGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<SysAuGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
