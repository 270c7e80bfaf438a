/*
 * Serializable brand record with two ids (an int id and a nullable brandId), display fields, a
 * type/content link pair and an attached SeedingVipCenterFallsModel. Natural order is delegated to
 * PinyinComparator. Equality and hash depend only on name, so two brands with different ids but
 * the same name count as equal in sets and in lookups such as contains or indexOf.
 */
package com.ixriria.aumall.modules.home_brand.brand.m;

import com.ixriria.aumall.modules.home_brand.brand.pinyi.PinyinComparator;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import java.io.Serializable;

/**
 * A brand (brand list, search, brand detail). pinyin is the sort key that the list sets from the name;
 * type and content say where the brand's banner leads.
 */
public class BrandModel implements Serializable, Comparable<BrandModel> {
    /**
     * A primitive int, so it reads 0 when unset, unlike brandId, which can be null.
     */
    private int id;
    private Integer brandId;
    private String name;
    private String pinyin;
    private String logo;
    private String img;
    private String description;
    private String url;
    private String brandVenueUrl;
    private String type;
    private String content;
    private SeedingVipCenterFallsModel brandGrass;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getBrandId() {
        return brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBrandVenueUrl() {
        return brandVenueUrl;
    }

    public void setBrandVenueUrl(String brandVenueUrl) {
        this.brandVenueUrl = brandVenueUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SeedingVipCenterFallsModel getBrandGrass() {
        return brandGrass;
    }

    public void setBrandGrass(SeedingVipCenterFallsModel brandGrass) {
        this.brandGrass = brandGrass;
    }

    /**
     * Brands sort by their pinyin key (see PinyinComparator).
     */
    @Override
    public int compareTo(BrandModel o) {
        // A new comparator is built on every call. Its rules decide the order, so any change to
        // the ordering belongs in PinyinComparator.
        return new PinyinComparator().compare(this, o);
    }

    /**
     * Brands are equal by name, so a searched name that is already in the list is found there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrandModel)) return false;
        BrandModel other = (BrandModel) o;
        // A brand with a null name equals only itself: the same-instance check above returns true,
        // and here a null name gives false even against another brand whose name is null.
        return name != null && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal names give equal hashes, and a null name hashes to 0.
        // Renaming a brand while it is a HashSet element or a HashMap key leaves it in the wrong
        // bucket.
        return name == null ? 0 : name.hashCode();
    }
}
