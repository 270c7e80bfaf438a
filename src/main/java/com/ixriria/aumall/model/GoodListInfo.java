/*
 * A Serializable row for multi-item adapters: getItemType returns the itemType field, which the
 * adapter uses to choose a layout. One list can therefore mix goods cards with rows carrying a
 * post (grass), a single image (imageUnifyModel) or a banner list. Fields other than itemType and
 * showLookMore are boxed or reference types and stay null until set. The empty constructor suits
 * setters and deserialization, while the other one copies the goods fields from a SysAuGoods.
 */
package com.ixriria.aumall.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A goods card of the goods feeds; itemType tells a goods card from an ad, post or header row.
 */
public class GoodListInfo implements MultiItemEntity, Serializable {

    private Integer id;
    private Integer productId;
    private String goodsType;
    private Integer activityId;
    private Integer activityType;
    private String name;
    private String img;
    private String titleImg;
    private String sellPoint;
    /**
     * Prices are BigDecimal so values such as 19.90 stay exact, without float rounding; null means
     * no price was given.
     */
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    /**
     * Defaults to 0 when never set, so a row built without setItemType is treated as view type 0.
     */
    private int itemType;
    private boolean showLookMore;
    private MatterBBSDTO grass;
    private ImageUnifyModel imageUnifyModel;
    private List<ImageUnifyModel> bannerList;

    public GoodListInfo() {
    }

    /** A user goods of a post, for the edit list (MatterBBSDetailDTO): copies the fields both hold. */
    public GoodListInfo(SysAuGoods goods) {
        // A null goods throws NullPointerException at this first getter call. The constructor
        // leaves itemType at 0 and leaves showLookMore, grass, imageUnifyModel and bannerList
        // unset.
        this.id = goods.getId();
        this.productId = goods.getProductId();
        this.goodsType = goods.getGoodsType();
        this.activityId = goods.getActivityId();
        this.activityType = goods.getActivityType();
        this.name = goods.getName();
        this.img = goods.getImg();
        this.titleImg = goods.getTitleImg();
        this.sellPoint = goods.getSellPoint();
        this.sellPrice = goods.getSellPrice();
        this.marketPrice = goods.getMarketPrice();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public BigDecimal getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(BigDecimal sellPrice) {
        this.sellPrice = sellPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public boolean isShowLookMore() {
        return showLookMore;
    }

    public void setShowLookMore(boolean showLookMore) {
        this.showLookMore = showLookMore;
    }

    public MatterBBSDTO getGrass() {
        return grass;
    }

    public void setGrass(MatterBBSDTO grass) {
        this.grass = grass;
    }

    public ImageUnifyModel getImageUnifyModel() {
        return imageUnifyModel;
    }

    public void setImageUnifyModel(ImageUnifyModel imageUnifyModel) {
        this.imageUnifyModel = imageUnifyModel;
    }

    public List<ImageUnifyModel> getBannerList() {
        return bannerList;
    }

    /**
     * Stores the list reference as given, so later changes to the caller's list show up in this
     * row too.
     */
    public void setBannerList(List<ImageUnifyModel> bannerList) {
        this.bannerList = bannerList;
    }
}
