/*
 * Extends the list item with detail-page fields: content, create time, mark, barcode, cause,
 * tagged photo groups, and two sources each of brands and goods. Merge helpers build a new list
 * from brandList and adminBrandList, or from sysAuGoodsVos and adminGoodsList, converting goods
 * through the SysAuGoods and GoodListInfo constructors so one list has a single element type.
 * Equality stays based on id alone.
 */
package com.ixriria.aumall.modules.home_found.matter.m;

import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MatterBBSDetailDTO extends MatterBBSDTO {

    private String cause;
    private Integer top;
    private Integer grassMarkId;
    private String grassMarkTitle;
    private List<BrandModel> brandList;
    private List<SysAuGoods> sysAuGoodsVos;
    private List<BrandModel> adminBrandList;
    private List<GoodListInfo> adminGoodsList;

    /**
     * Each inner list is one group of TagUpLoadModel entries; the getter returns the field as it
     * is, possibly null.
     */
    private List<List<TagUpLoadModel>> photoList;

    private String createTime;
    private String content;
    private String barcode;

    /**
     * Null reads as 0.
     */
    public Integer getTop() {
        return top == null ? 0 : top;
    }
    public void setTop(Integer top) {
        this.top = top;
    }

    /**
     * Null reads as 0, so an unset mark id can be compared as an int.
     */
    public Integer getGrassMarkId() {
        return grassMarkId == null ? 0 : grassMarkId;
    }

    public void setGrassMarkId(Integer grassMarkId) {
        this.grassMarkId = grassMarkId;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getGrassMarkTitle() {
        return grassMarkTitle;
    }

    public void setGrassMarkTitle(String grassMarkTitle) {
        this.grassMarkTitle = grassMarkTitle;
    }

    public List<BrandModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandModel> brandList) {
        this.brandList = brandList;
    }

    public List<GoodListInfo> getAdminGoodsList() {
        return adminGoodsList;
    }

    public void setAdminGoodsList(List<GoodListInfo> adminGoodsList) {
        this.adminGoodsList = adminGoodsList;
    }

    public List<BrandModel> getAdminBrandList() {
        return adminBrandList;
    }

    public void setAdminBrandList(List<BrandModel> adminBrandList) {
        this.adminBrandList = adminBrandList;
    }

    /**
     * When the field is null a fresh empty list is returned on each call, so items added to it are
     * not stored in this object.
     */
    public List<SysAuGoods> getSysAuGoodsVos() {
        return sysAuGoodsVos == null ? new ArrayList<>() : sysAuGoodsVos;
    }

    public void setSysAuGoodsVos(List<SysAuGoods> sysAuGoodsVos) {
        this.sysAuGoodsVos = sysAuGoodsVos;
    }

    /**
     * Null reads as an empty string, so it can be shown directly.
     */
    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setPhotoList(List<List<TagUpLoadModel>> photoList) {
        this.photoList = photoList;
    }

    public  List<List<TagUpLoadModel>> getPhotoList() {
        return this.photoList;
    }

    /**
     * Builds a new list with brandList entries first, then adminBrandList, skipping either one
     * when null; with 2 and 1 entries the result has 3, and duplicates are kept.
     */
    public List<BrandModel> getShowBrandList() {
        List<BrandModel> list = new ArrayList<>();
        if (brandList != null) {
            list.addAll(brandList);
        }
        if (adminBrandList != null) {
            list.addAll(adminBrandList);
        }
        return list;
    }

    /**
     * Gives one GoodListInfo list: each sysAuGoodsVos item is wrapped through the GoodListInfo
     * constructor, then adminGoodsList items are appended unchanged; with 2 and 3 items the result
     * has 5.
     */
    public List<GoodListInfo> getEditShowGoodsList() {
        List<GoodListInfo> list = new ArrayList<>();
        if (sysAuGoodsVos != null) {
            for (SysAuGoods c : sysAuGoodsVos) {
                list.add(new GoodListInfo(c));
            }
        }
        if (adminGoodsList != null) {
            list.addAll(adminGoodsList);
        }
        return list;
    }

    /**
     * Mirror of getEditShowGoodsList: sysAuGoodsVos items come first unchanged, then each
     * adminGoodsList item is wrapped as SysAuGoods; it reads the field directly, so a null field
     * is simply skipped.
     */
    public List<SysAuGoods> getDetailShowGoodsList() {
        List<SysAuGoods> list = new ArrayList<>();
        if (sysAuGoodsVos != null) {
            list.addAll(sysAuGoodsVos);
        }
        if (adminGoodsList != null) {
            for (GoodListInfo c : adminGoodsList) {
                list.add(new SysAuGoods(c));
            }
        }
        return list;
    }

    /**
     * The getClass check keeps a detail object unequal to a plain list item with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MatterBBSDetailDTO detailDTO = (MatterBBSDetailDTO) o;
        return id.equals(detailDTO.id);
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals.
        return Objects.hash(id);
    }
}
