/*
 * Holds every field of a post as a mutable bean, plus helpers that keep the chosen brands and
 * goods in brandList and goodsList. Entries are added with addGoods and addBrand and removed by
 * id, taken either from a model or from a deleted tag's notes tag id. countAdminTag must run after
 * the last change and before sending, because nothing else refreshes brandIdList and goodsIdList;
 * each call rebuilds both from the current lists.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A post being published or kept as a draft. Gson sends it as the body of saveGrass, and SqliteDBHelper keeps drafts of it. picList maps each picture (its OSS key once uploaded) to its tags; picMap maps each picture before merging to its tags and stickers.
 */
public class UpGrassModel implements Serializable {

    private Integer id;
    private Integer grassId;
    private String title;
    private String content;
    private Integer grassMarkId;
    private String grassMarkTitle;
    private String grassMarkContent;
    private Integer grassLevelDetailId;
    /**
     * A primitive int, so a model whose media type was never set reads as 0 rather than null.
     */
    private int mediaType;
    private String cover;
    private String localCover;
    private String uuId;
    private VideoSize videoSize;
    private Map<String, List<TagUpLoadModel>> picList;
    private Map<String, List<TagUpLoadModel>> picMap;
    private List<String> localLruCaheImage;
    /**
     * Unlike the other lists this one starts empty, so callers can add to it at once; setting it
     * to null undoes that.
     */
    private List<String> mergeBeforeImagePath = new ArrayList<>();
    private List<BrandModel> brandList;
    private List<GoodListInfo> goodsList;
    private List<Integer> labelIdList;
    private List<Integer> brandIdList;
    private List<Integer> goodsIdList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getGrassId() {
        return grassId;
    }

    public void setGrassId(Integer grassId) {
        this.grassId = grassId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGrassMarkId() {
        return grassMarkId;
    }

    public void setGrassMarkId(Integer grassMarkId) {
        this.grassMarkId = grassMarkId;
    }

    public String getGrassMarkTitle() {
        return grassMarkTitle;
    }

    public void setGrassMarkTitle(String grassMarkTitle) {
        this.grassMarkTitle = grassMarkTitle;
    }

    public String getGrassMarkContent() {
        return grassMarkContent;
    }

    public void setGrassMarkContent(String grassMarkContent) {
        this.grassMarkContent = grassMarkContent;
    }

    public Integer getGrassLevelDetailId() {
        return grassLevelDetailId;
    }

    public void setGrassLevelDetailId(Integer grassLevelDetailId) {
        this.grassLevelDetailId = grassLevelDetailId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocalCover() {
        return localCover;
    }

    public void setLocalCover(String localCover) {
        this.localCover = localCover;
    }

    public String getUuId() {
        return uuId;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public VideoSize getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(VideoSize videoSize) {
        this.videoSize = videoSize;
    }

    public Map<String, List<TagUpLoadModel>> getPicList() {
        return picList;
    }

    public void setPicList(Map<String, List<TagUpLoadModel>> picList) {
        this.picList = picList;
    }

    public Map<String, List<TagUpLoadModel>> getPicMap() {
        return picMap;
    }

    public void setPicMap(Map<String, List<TagUpLoadModel>> picMap) {
        this.picMap = picMap;
    }

    public List<String> getLocalLruCaheImage() {
        return localLruCaheImage;
    }

    public void setLocalLruCaheImage(List<String> localLruCaheImage) {
        this.localLruCaheImage = localLruCaheImage;
    }

    public List<String> getMergeBeforeImagePath() {
        return mergeBeforeImagePath;
    }

    public void setMergeBeforeImagePath(List<String> mergeBeforeImagePath) {
        this.mergeBeforeImagePath = mergeBeforeImagePath;
    }

    public List<BrandModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandModel> brandList) {
        this.brandList = brandList;
    }

    public List<GoodListInfo> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodListInfo> goodsList) {
        this.goodsList = goodsList;
    }

    public List<Integer> getLabelIdList() {
        return labelIdList;
    }

    public void setLabelIdList(List<Integer> labelIdList) {
        this.labelIdList = labelIdList;
    }

    public List<Integer> getBrandIdList() {
        return brandIdList;
    }

    public void setBrandIdList(List<Integer> brandIdList) {
        this.brandIdList = brandIdList;
    }

    public List<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * Whether the draft is ticked in the draft list; not sent.
     */
    private transient boolean checkBox;

    public boolean getCheckBox() {
        return checkBox;
    }

    public void setCheckBox(boolean checkBox) {
        this.checkBox = checkBox;
    }

    /**
     * Ignores null and creates goodsList on first use, so a model read back without goods can
     * still take one. Duplicates are kept here; countAdminTag drops repeated ids later.
     */
    public void addGoods(GoodListInfo goods) {
        if (goods == null) {
            return;
        }
        if (goodsList == null) {
            goodsList = new ArrayList<>();
        }
        goodsList.add(goods);
    }

    /**
     * Same rules as addGoods: null is ignored, the list is created on demand and duplicates are
     * allowed.
     */
    public void addBrand(BrandModel brand) {
        if (brand == null) {
            return;
        }
        if (brandList == null) {
            brandList = new ArrayList<>();
        }
        brandList.add(brand);
    }

    /**
     * Removes by id, not by object identity, so a different GoodListInfo with the same id still
     * removes the listed one; every entry with that id goes.
     */
    public void removeGoods(GoodListInfo goods) {
        if (goods != null) {
            removeGoodsById(goods.getId());
        }
    }

    /**
     * Removes the goods that a deleted goods tag named.
     */
    public void removeGoods(TagInfoBean tagInfo) {
        if (tagInfo != null) {
            // The tag's notes tag id is used as the goods id.
            removeGoodsById(tagInfo.getNotesTagId());
        }
    }

    public void removeBrand(BrandModel brand) {
        if (brand != null) {
            removeBrandById(brand.getId());
        }
    }

    /**
     * Removes the brand that a deleted brand tag named.
     */
    public void removeBrand(TagInfoBean tagInfo) {
        if (tagInfo != null) {
            // The tag's notes tag id is used as the brand id.
            removeBrandById(tagInfo.getNotesTagId());
        }
    }

    /**
     * Returns quietly when goodsList was never created. A null goodsId is not rejected: it removes
     * each goods whose id is null, since Objects.equals treats two nulls as equal.
     */
    private void removeGoodsById(Integer goodsId) {
        if (goodsList == null) {
            return;
        }
        // The iterator's own remove lets entries be dropped while looping without a
        // ConcurrentModificationException.
        for (Iterator<GoodListInfo> it = goodsList.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().getId(), goodsId)) {
                it.remove();
            }
        }
    }

    private void removeBrandById(Integer brandId) {
        if (brandList == null || brandId == null) {
            return;
        }
        for (Iterator<BrandModel> it = brandList.iterator(); it.hasNext(); ) {
            if (it.next().getId() == brandId) {
                it.remove();
            }
        }
    }

    /**
     * Collects the ids of the brands and goods tagged on the post, without repeats, into
     * brandIdList and goodsIdList for the server.
     */
    public void countAdminTag() {
        // Replaced with a new list on each call rather than cleared, so a list handed out earlier
        // by getBrandIdList keeps its old contents.
        brandIdList = new ArrayList<>();
        if (brandList != null) {
            for (BrandModel brand : brandList) {
                // Example: brand ids 3, 5, 3 give [3, 5], in first-seen order. A brand with a null
                // id is kept once as null, unlike the goods loop below.
                if (!brandIdList.contains(brand.getId())) {
                    brandIdList.add(brand.getId());
                }
            }
        }
        goodsIdList = new ArrayList<>();
        if (goodsList != null) {
            for (GoodListInfo goods : goodsList) {
                // Goods with a null id are skipped, so goods ids 7, null, 7 give [7].
                if (goods.getId() != null && !goodsIdList.contains(goods.getId())) {
                    goodsIdList.add(goods.getId());
                }
            }
        }
    }
}
