/*
 * Holds one home-page section, as listed in AppIndexModelNew's sectionList, with separate lists
 * for brands, flash sales, goods, three-image blocks and multi-image blocks. As a MultiItemEntity
 * it reports adType as its item type, so a multi-type adapter picks the section's layout from that
 * number. getOwnPicList flattens the nested multi-image lists into one image list.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppHomeNewPhotoModel implements Serializable, MultiItemEntity {
    /**
     * adType :
     * brandList : []
     * content :
     * flasheList : []
     * goodsList : []
     * leftList : []
     * picList : []
     * title :
     */

    private Integer adType;
    private String content;
    private String title;
    private List<HomeBrandModel> brandList;
    private List<HomeFlashPhotoModel> flasheList; //闪购
    private List<SysAuGoods> goodsList;  //商品
    private List<HomeThreePhotoModel> leftList;  //三图
    private List<HomeMorePhotoModel> picList;  //多图

    public Integer getAdType() {
        return adType;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HomeBrandModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<HomeBrandModel> brandList) {
        this.brandList = brandList;
    }

    public List<HomeFlashPhotoModel> getFlasheList() {
        return flasheList;
    }

    public void setFlasheList(List<HomeFlashPhotoModel> flasheList) {
        this.flasheList = flasheList;
    }

    public List<SysAuGoods> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<SysAuGoods> goodsList) {
        this.goodsList = goodsList;
    }

    public List<HomeThreePhotoModel> getLeftList() {
        return leftList;
    }

    public void setLeftList(List<HomeThreePhotoModel> leftList) {
        this.leftList = leftList;
    }

    public List<HomeMorePhotoModel> getPicList() {
        return picList;
    }

    public void setPicList(List<HomeMorePhotoModel> picList) {
        this.picList = picList;
    }

    @Override
    public int getItemType() {
        // adType is unboxed here, so it must be set before the adapter asks for the item type; the
        // number passes through unchanged as the view type.
        return adType;
    }

    /**
     * Builds a new list on each call by appending each HomeMorePhotoModel's own picList in order,
     * so entries holding 3 and 2 images give 5. A null picList field yields an empty list, but
     * each entry's inner list must be non-null for addAll.
     */
    public List<ImageUnifyModel> getOwnPicList() {
        List<ImageUnifyModel> uniList = new ArrayList<>();
        if (picList == null)
            return uniList;
        for (HomeMorePhotoModel uniModel : picList) {
            uniList.addAll(uniModel.getPicList());
        }
        return uniList;
    }
}
