/*
 * Completes the goods-detail model by adding the item's own descriptive, pricing and purchase
 * fields on top of the activity and group data inherited from AppGoodsActivity. Several getters
 * replace a missing value with a default, 0 or BigDecimal.ZERO for counts and amounts and 1 for
 * the button type, while the rest return null when unset. The boolean helpers at the end turn the
 * inherited activity type, VIP type and countdown into yes-or-no answers by comparing each with
 * one fixed value, so a view can branch on them without reading the raw codes.
 */
package com.ixriria.aumall.modules.home.goods_detail.model.newgoods;

import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailBrandItemModel;

import java.math.BigDecimal;
import java.util.List;

public class AppGoodsFinalModel extends AppGoodsActivity {

    /********************************商品属性*********************************/
    //    <!--商品编号-->
    private Integer goodsId;
    //    <!--商品SKUID-->
    private Integer productId;
    //    <!--商品名称-->
    private String name;
    //    <!--商品主图-->
    private String img;
    //    <!--商品相册，list-->
    private List<AppGoodsPhoto> goodsPhotoList;
    //售价，现在是活动价
    private String discount;

    //购物车中数量
    private String shopCarNum;
    //会员价
    //VIP类型最低价 0：无会员 1：V1 2：V2 3：V3 ...
    private BigDecimal vipPrice;

    //<!--商品规格选择的信息(供商品详情底部弹窗展示使用)-->
    private String repoChoose;

    //商品相关信息
    private String upTimeFormat;
    private String topDate;
    private String bottomDate;
    private String shareMsg;
    private String topFormat;
    private String bottomFormat;


    //商品卖点描述   （文案运营*）
    private String sellPoint;
    //品牌数据
    private List<GoodsDetailBrandItemModel> brandList;
    //商品通知导购(手机)
    private String notification;
    private String upTimeMsg;

    //针对包邮的状态，0不包邮，1包邮
    private Integer isIncludeFreight;
    private Integer catMoney;
    private BigDecimal estimatePrice;
    /**
     * 购买此产品后获得的积分
     */
    private Integer buyPoint;
    //秒杀专用 0会场秒杀 1普通秒杀
    private Integer flashSaleType;

    public Integer getBuyPoint() {
        // A null point count reads as 0, so the points earned after purchase are never returned as
        // null.
        return buyPoint == null ? 0 : buyPoint;
    }

    public void setBuyPoint(Integer buyPoint) {
        this.buyPoint = buyPoint;
    }

    public BigDecimal getEstimatePrice() {
        // A missing estimate reads as BigDecimal.ZERO, so it can be formatted or added to without
        // a null check.
        return estimatePrice == null ? BigDecimal.ZERO : estimatePrice;
    }

    public void setEstimatePrice(BigDecimal estimatePrice) {
        this.estimatePrice = estimatePrice;
    }

    public Integer getCatMoney() {
        return catMoney;
    }

    public void setCatMoney(Integer catMoney) {
        this.catMoney = catMoney;
    }


    //按钮类型  0  待参与  1 立即购买  2成团待发货  3买它
    private Integer btnType;

    //分享奖励
    private GoodsShareReward shareReward;
    /**
     * The accessors are isNewWeek() and setNewWeek(), so under JavaBean naming the property is
     * newWeek, not isNewWeek.
     */
    private boolean isNewWeek;

    public GoodsShareReward getShareReward() {
        return shareReward;
    }

    public void setShareReward(GoodsShareReward shareReward) {
        this.shareReward = shareReward;
    }

    /**
     * The cart count is kept as a String; callers needing a number must parse it and handle null.
     */
    public String getShopCarNum() {
        return shopCarNum;
    }

    public void setShopCarNum(String shopCarNum) {
        this.shopCarNum = shopCarNum;
    }

    public Integer getIsIncludeFreight() {
        // A null freight status reads as 0, the same as an explicit 0.
        return isIncludeFreight == null ? 0 : isIncludeFreight;
    }

    public void setIsIncludeFreight(Integer isIncludeFreight) {
        this.isIncludeFreight = isIncludeFreight;
    }

    /**
     * 秒杀专用 0会场秒杀 1普通秒杀
     */
    public Integer getFlashSaleType() {
        // A null flash sale type reads as 0, the first code in the Javadoc above.
        return flashSaleType == null ? 0 : flashSaleType;
    }

    public void setFlashSaleType(Integer flashSaleType) {
        this.flashSaleType = flashSaleType;
    }

    public Integer getBtnType() {
        // A null button type reads as 1, so an item whose type was never set gets the button for
        // code 1 rather than none.
        return btnType == null ? 1 : btnType;
    }

    public void setBtnType(Integer btnType) {
        this.btnType = btnType;
    }

    public boolean isNewWeek() {
        return isNewWeek;
    }

    public void setNewWeek(boolean newWeek) {
        isNewWeek = newWeek;
    }

    //    <!--组合购返回值转换集合-->
    private List<CollocationGoodsModel> matchVOList;

    public List<CollocationGoodsModel> getMatchVOList() {
        return matchVOList;
    }

    public void setMatchVOList(List<CollocationGoodsModel> matchVOList) {
        this.matchVOList = matchVOList;
    }

    //vip类型描述
    private String vipTypeString;

    public String getVipTypeString() {
        return vipTypeString;
    }

    public void setVipTypeString(String vipTypeString) {
        this.vipTypeString = vipTypeString;
    }

    //    <!--组合购详情-->
    private CollocationGoodsModel matchVO;

    public CollocationGoodsModel getMatchVO() {
        return matchVO;
    }

    public void setMatchVO(CollocationGoodsModel matchVO) {
        this.matchVO = matchVO;
    }

    public String getRepoChoose() {
        return repoChoose;
    }

    public void setRepoChoose(String repoChoose) {
        this.repoChoose = repoChoose;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUpTimeFormat() {
        return upTimeFormat;
    }

    public void setUpTimeFormat(String upTimeFormat) {
        this.upTimeFormat = upTimeFormat;
    }

    public String getTopDate() {
        return topDate;
    }

    public void setTopDate(String topDate) {
        this.topDate = topDate;
    }

    public String getBottomDate() {
        return bottomDate;
    }

    public void setBottomDate(String bottomDate) {
        this.bottomDate = bottomDate;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getTopFormat() {
        return topFormat;
    }

    public void setTopFormat(String topFormat) {
        this.topFormat = topFormat;
    }

    public String getBottomFormat() {
        return bottomFormat;
    }

    public void setBottomFormat(String bottomFormat) {
        this.bottomFormat = bottomFormat;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public List<AppGoodsPhoto> getGoodsPhotoList() {
        return goodsPhotoList;
    }

    public void setGoodsPhotoList(List<AppGoodsPhoto> goodsPhotoList) {
        this.goodsPhotoList = goodsPhotoList;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns null when unset; no fallback to the activity VIP price of the parent model is
     * applied here.
     */
    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public List<GoodsDetailBrandItemModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<GoodsDetailBrandItemModel> brandList) {
        this.brandList = brandList;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getUpTimeMsg() {
        return upTimeMsg;
    }

    public void setUpTimeMsg(String upTimeMsg) {
        this.upTimeMsg = upTimeMsg;
    }


    /**
     * 常规商品
     */
    public boolean isNormalGoods() {
        // Each classification helper compares the inherited activity type with one fixed code, so
        // for a given type value at most one of isNormalGoods, isActivityTimeGoods,
        // isActivityBookingGoods, isActivityGroupGoods and isActivityPointGoods is true; a type of
        // 13, for example, makes only isActivityPointGoods true, and a code outside 0, 2, 4, 6 and
        // 13 makes all five false.
        return getActivityType() == 0;
    }

    /**
     * 活动时间锁定
     */
    public boolean isActivityTimeGoods() {
        return 2 == getActivityType();
    }

    public boolean isActivityBookingGoods() {
        // Tests for code 4 only; like the other helpers it re-reads the type on every call, so it
        // follows later changes to the model.
        return 4 == getActivityType();
    }

    /**
     * 活动团购
     */
    public boolean isActivityGroupGoods() {
        return 6 == getActivityType();
    }

    /**
     * 积分兑换商品
     */
    public boolean isActivityPointGoods() {
        return 13 == getActivityType();
    }

    public boolean isNotShowVipPrice() {
        // True only when the inherited VIP type equals 0, and false for every other value.
        return 0 == getVipType();
    }

    /**
     * 是否显示时间锁定 锁定没过去
     */
    public boolean isShowTimeCountDown() {
        // getCountDown() never returns null, so the comparison unboxes it without risk of
        // NullPointerException; the default 0 and any negative value give false, and a value of 1
        // or more gives true.
        return getCountDown() > 0;
    }

}
