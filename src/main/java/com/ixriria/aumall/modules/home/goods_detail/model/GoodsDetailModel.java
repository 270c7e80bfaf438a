/*
 * Holds the data a goods-detail screen shows for one product: the base goods fields, the chosen
 * product and its spec selection, regular, VIP and activity prices, coupons, group-buy entries,
 * photos, delivery and brand information. Almost every member is a plain getter or setter over a
 * private field. Five getters change a stored Integer flag on the way out: four turn null into 0,
 * and one turns the flag into a boolean. Three nested static classes carry the spec attribute
 * groups, the selectable values inside each group and the product photo rows. Nothing here checks
 * that related fields agree with each other.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class GoodsDetailModel implements Serializable {

    /**
     * The fields down to thirdCommissions mix boxed and primitive types. Integer and BigDecimal
     * fields stay null until set, while int and boolean fields start at 0 and false. For those
     * primitive fields, a value that was never sent cannot be told apart from a real zero.
     */
    private Integer id;
    private String name;
    private String sellPoint;
    private String goodsNo;
    /**
     * Prices are BigDecimal, so comparisons should use compareTo. BigDecimal.equals also compares
     * scale, which makes 10.0 and 10.00 unequal.
     */
    private BigDecimal sellPrice;
    private BigDecimal marketPrice;
    private BigDecimal costPrice;
    private BigDecimal markingPrice;
    private String upTime;
    private String downTime;
    private String createTime;
    private int storeNums;
    private String img;
    private String adImg;
    /**
     * Plain int flag with no getter that maps it to a boolean, so callers compare the number
     * themselves.
     */
    private int isDel;
    private String content;
    private String keywords;
    private String description;
    private String searchWords;
    private BigDecimal weight;
    private Integer point;
    private String pointMessage;
    private String unit;
    private int brandId;
    private int visit;
    private BigDecimal favorite;
    private int sort;
    private String specArray;
    private int exp;
    private int comments;
    private int sale;
    private int grade;
    private int sellerId;
    private int isShare;
    private int type;
    private int returns;
    private String returnsDesc;
    private BigDecimal tax;
    private String taxDesc;
    private int isSelf;
    /**
     * Primitive boolean exposed through isShouCang rather than a get method; it reads false until
     * setShouCang runs.
     */
    private boolean shouCang;
    private BigDecimal firstCommissions;
    private BigDecimal secondCommissions;
    private BigDecimal thirdCommissions;

    /**
     * productId is an Integer, unlike the int brandId and sellerId above, so it can be null until
     * set.
     */
    private Integer productId;//商品ID
    private String productName;
    private String selectStr;//已选中的条件
    /**
     * Uses the nested AttributeModel, the same type as the entries of productAttributeList. A
     * single spec group and the full list of groups therefore share one shape.
     */
    private AttributeModel warehouse;//商品库存
    private String memberPriceDesc;//会员价信息
    private String priceDesc;//商品价格会员信息
    private List<AttributeModel> productAttributeList;//商品配置信息
    private String expiryDate;//商品有效期
    /**
     * Kept apart from the startTime string further down. No setter in this class updates one from
     * the other, so whoever builds the model must fill both.
     */
    private Long startTimeLong;//活动开始时间
    /**
     * These BigDecimal fields sit alongside the Integer flags isIncludeTax and isIncludeFreight,
     * and each of them is set and read independently here.
     */
    private BigDecimal appIncludeTax;//是否包含税费
    private BigDecimal appIncludeFreight;//是否包含运费
    private String appCost;//是否有成本价

    /**
     * A list of coupon objects, separate from the tickets String array. CouponCenterModel is also
     * the element type of both lists in CouponDetailItemModel.
     */
    private List<CouponCenterModel> ticketList;//优惠券列表
    private List<MatterBBSDetailDTO> sysAuGrasses;  // 种草列表
    private List<GroupGoodsDetailModel> groupUserInGoodsList;
    /**
     * activityId and activityType are independent boxed fields and stay null until set.
     */
    private Integer activityId; //秒杀ID
    private Integer activityType;

    private BigDecimal vipPrice;
    private BigDecimal activityPrice;
    private BigDecimal activityVipPrice;   // 秒杀vip价
    private BigDecimal activityVipGrayPrice;  // 秒杀vip灰色价
    private BigDecimal activityGrayPrice;//秒杀市场价
    private String vipName;//会员价名称
    /**
     * getTickets returns this array object itself, so changing its elements through the getter
     * also changes this model.
     */
    private String[] tickets; //设置的优惠券
    private String discount; //优惠折扣
    private String flashRemind;//秒杀提醒
    private String topHint;//秒杀最上方文字
    private String leftHint;//秒杀左侧文字
    private String brandNames;//品牌名称
    private Integer isIncludeFreight;//是否包含运费
    private Integer isIncludeTax;//是否包含税费
    private String startTime;//秒杀开始时间
    private String endTime;//秒杀结束时间
    private Integer isUpTime;//是否商品在上架时间
    private String expiryTime;//是否在有效期之间
    private String vipUrl;//vip跳转连接
    private Integer vipType; //0多店会员，1单店会员
    private Integer vipUpgradeZs;//vip升级赠送时间
    private String vipUpgradeTitle;//vip升级标题
    private Integer groupType;
    private Integer groupPoint;
    private String goodsType;
    private Integer isVipUpgrade;
    private Integer activityPoint;

    /**
     * This class never checks the string against the kinds listed in its comment, and it is stored
     * separately from the Integer activityType.
     */
    private String activity;//活动类型 group:拼团，present:赠品，spike:秒杀,is_new:新品推荐
    private List<AuGoodsPhotoRelationListBean> goodsPhotoList; //商品详情图片

    /***** 是否允许加入购物车 */
    private Integer isShowCart;
    /**
     * Address text and id are separate fields, and nothing here checks that addressStr describes
     * the address that addressId points to.
     */
    private String addressStr;
    private Integer addressId;

    /**
     * A list of GoodsValidityModel entries, separate from the expiryDate and expiryTime strings;
     * this class keeps no link between them.
     */
    private List<GoodsValidityModel> skuTimeInfo; //有效期

    private String deliverTime;//下单付款后多少小时内发货

    /**
     * platformList and promotionList can be null rather than empty until set, so callers should
     * check before iterating.
     */
    private List<PlatformModel> platformList;

    private List<PromotionModel> promotionList;

    private Integer isPlatform; //0支持保税 1普通商品

    private String goodsRepoStatus; //是否有现货   InStock有货，OutOfStock无货

    private String shareMsg; //对应分享微信标题

    private Integer isProductTips; //是否开启拦截提示

    private Integer isSaleTag;//是否有销售标签

    /**
     * brandList holds structured brand entries while brandNames holds a single string; they are
     * set separately.
     */
    private List<GoodsDetailBrandItemModel> brandList;//品牌信息列表

    private String officeWords;//官方台词

    private String notification;//商品防裁贴页面提示语

    /**
     * Maps a stored null to 0 so callers can unbox the result without a null check. Any other
     * value, such as 1, comes back unchanged.
     */
    public Integer getIsSaleTag() {
        return isSaleTag == null ? 0 : isSaleTag;
    }

    public void setIsSaleTag(Integer isSaleTag) {
        this.isSaleTag = isSaleTag;
    }

    /**
     * Same null-to-0 rule as getIsSaleTag: null gives 0, and 1 gives 1.
     */
    public Integer getIsVipUpgrade() {
        return isVipUpgrade == null ? 0 : isVipUpgrade;
    }

    public void setIsVipUpgrade(Integer isVipUpgrade) {
        this.isVipUpgrade = isVipUpgrade;
    }

    public String getPointMessage() {
        return pointMessage;
    }

    public void setPointMessage(String pointMessage) {
        this.pointMessage = pointMessage;
    }

    /**
     * 是否开启拦截提示
     */
    public boolean getIsProductTips() {
        // The null test must come first, because comparing a null Integer with 1 would unbox it
        // and throw NullPointerException. Integer == int compares by value after unboxing, so null
        // gives false, 1 gives true and 2 gives false.
        return isProductTips != null && isProductTips == 1;
    }

    /**
     * Keeps the raw Integer and only the getter collapses it, so a stored 2 is kept but read back
     * as false.
     */
    public void setIsProductTips(Integer isProductTips) {
        this.isProductTips = isProductTips;
    }

    /**
     * 是否有现货   InStock有货，OutOfStock无货
     */
    public String getGoodsRepoStatus() {
        return goodsRepoStatus;
    }

    public void setGoodsRepoStatus(String goodsRepoStatus) {
        this.goodsRepoStatus = goodsRepoStatus;
    }

    public Integer getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(Integer isPlatform) {
        this.isPlatform = isPlatform;
    }

    public String getShareMsg() {
        return shareMsg;
    }

    public void setShareMsg(String shareMsg) {
        this.shareMsg = shareMsg;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    /**
     * Like the other list getters here, this hands out the stored list itself rather than a copy,
     * so adding to it changes the model.
     */
    public List<PlatformModel> getPlatformList() {
        return platformList;
    }

    public void setPlatformList(List<PlatformModel> platformList) {
        this.platformList = platformList;
    }

    public List<PromotionModel> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<PromotionModel> promotionList) {
        this.promotionList = promotionList;
    }

    public Integer getActivityPoint() {
        return activityPoint;
    }

    public void setActivityPoint(Integer activityPoint) {
        this.activityPoint = activityPoint;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getOfficeWords() {
        return officeWords;
    }

    public void setOfficeWords(String officeWords) {
        this.officeWords = officeWords;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public List<GoodsDetailBrandItemModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<GoodsDetailBrandItemModel> brandList) {
        this.brandList = brandList;
    }

    /**
     * A null vipType reads as 0, so an absent value falls into the 0 case named at the field,
     * while setVipType still stores the null.
     */
    public Integer getVipType() {
        return vipType == null ? 0 : vipType;
    }

    public void setVipType(Integer vipType) {
        this.vipType = vipType;
    }

    public String getVipUrl() {
        return vipUrl;
    }

    public void setVipUrl(String vipUrl) {
        this.vipUrl = vipUrl;
    }

    public List<GoodsValidityModel> getSkuTimeInfo() {
        return skuTimeInfo;
    }

    public void setSkuTimeInfo(List<GoodsValidityModel> skuTimeInfo) {
        this.skuTimeInfo = skuTimeInfo;
    }

    public Integer getVipUpgradeZs() {
        return vipUpgradeZs;
    }

    public void setVipUpgradeZs(Integer vipUpgradeZs) {
        this.vipUpgradeZs = vipUpgradeZs;
    }

    /**
     * null reads as 0. The return type stays Integer, but the value handed back from here is never
     * null.
     */
    public Integer getIsShowCart() {
        return isShowCart == null ? 0 : isShowCart;
    }

    public void setIsShowCart(Integer isShowCart) {
        this.isShowCart = isShowCart;
    }

    public String getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(String expiryTime) {
        this.expiryTime = expiryTime;
    }

    public Integer getIsUpTime() {
        return isUpTime;
    }

    public void setIsUpTime(Integer isUpTime) {
        this.isUpTime = isUpTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getLeftHint() {
        return leftHint;
    }

    public void setLeftHint(String leftHint) {
        this.leftHint = leftHint;
    }

    public String getTopHint() {
        return topHint;
    }

    public void setTopHint(String topHint) {
        this.topHint = topHint;
    }

    public String getVipUpgradeTitle() {
        return vipUpgradeTitle;
    }

    public void setVipUpgradeTitle(String vipUpgradeTitle) {
        this.vipUpgradeTitle = vipUpgradeTitle;
    }

    public String getFlashRemind() {
        return flashRemind;
    }

    public void setFlashRemind(String flashRemind) {
        this.flashRemind = flashRemind;
    }

    public String getBrandNames() {
        return brandNames;
    }

    public void setBrandNames(String brandNames) {
        this.brandNames = brandNames;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public Integer getIsIncludeFreight() {
        return isIncludeFreight;
    }

    public void setIsIncludeFreight(Integer isIncludeFreight) {
        this.isIncludeFreight = isIncludeFreight;
    }

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public Integer getGroupPoint() {
        return groupPoint;
    }

    public void setGroupPoint(Integer groupPoint) {
        this.groupPoint = groupPoint;
    }

    public Integer getGroupType() {
        return groupType;
    }

    public void setGroupType(Integer groupType) {
        this.groupType = groupType;
    }

    public BigDecimal getMarkingPrice() {
        return markingPrice;
    }

    public void setMarkingPrice(BigDecimal markingPrice) {
        this.markingPrice = markingPrice;
    }

    public BigDecimal getActivityGrayPrice() {
        return activityGrayPrice;
    }

    public void setActivityGrayPrice(BigDecimal activityGrayPrice) {
        this.activityGrayPrice = activityGrayPrice;
    }

    public BigDecimal getActivityVipPrice() {
        return activityVipPrice;
    }

    public void setActivityVipPrice(BigDecimal activityVipPrice) {
        this.activityVipPrice = activityVipPrice;
    }

    public BigDecimal getActivityVipGrayPrice() {
        return activityVipGrayPrice;
    }

    public void setActivityVipGrayPrice(BigDecimal activityVipGrayPrice) {
        this.activityVipGrayPrice = activityVipGrayPrice;
    }

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public List<CouponCenterModel> getTicketList() {
        return ticketList;
    }

    /**
     * Stores the passed list reference as given. A null argument is accepted and is later returned
     * by getTicketList.
     */
    public void setTicketList(List<CouponCenterModel> ticketList) {
        this.ticketList = ticketList;
    }

    public List<GroupGoodsDetailModel> getGroupUserInGoodsList() {
        return groupUserInGoodsList;
    }

    public void setGroupUserInGoodsList(List<GroupGoodsDetailModel> groupUserInGoodsList) {
        this.groupUserInGoodsList = groupUserInGoodsList;
    }

    public Long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(Long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getMemberPriceDesc() {
        return memberPriceDesc;
    }

    public void setMemberPriceDesc(String memberPriceDesc) {
        this.memberPriceDesc = memberPriceDesc;
    }

    public AttributeModel getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(AttributeModel warehouse) {
        this.warehouse = warehouse;
    }

    public String getSelectStr() {
        return selectStr;
    }

    public void setSelectStr(String selectStr) {
        this.selectStr = selectStr;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getIsIncludeTax() {
        return isIncludeTax;
    }

    public void setIsIncludeTax(Integer isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String[] getTickets() {
        return tickets;
    }

    /**
     * Stores the caller's array as given, so later edits to that array by the caller show through
     * getTickets.
     */
    public void setTickets(String[] tickets) {
        this.tickets = tickets;
    }

    public List<MatterBBSDetailDTO> getSysAuGrasses() {
        return sysAuGrasses;
    }

    public void setSysAuGrasses(List<MatterBBSDetailDTO> sysAuGrasses) {
        this.sysAuGrasses = sysAuGrasses;
    }

    public List<AuGoodsPhotoRelationListBean> getGoodsPhotoList() {
        return goodsPhotoList;
    }

    public void setGoodsPhotoList(List<AuGoodsPhotoRelationListBean> goodsPhotoList) {
        this.goodsPhotoList = goodsPhotoList;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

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

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStoreNums() {
        return storeNums;
    }

    public void setStoreNums(int storeNums) {
        this.storeNums = storeNums;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSearchWords() {
        return searchWords;
    }

    public void setSearchWords(String searchWords) {
        this.searchWords = searchWords;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getVisit() {
        return visit;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }

    public BigDecimal getFavorite() {
        return favorite;
    }

    public void setFavorite(BigDecimal favorite) {
        this.favorite = favorite;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSpecArray() {
        return specArray;
    }

    public void setSpecArray(String specArray) {
        this.specArray = specArray;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getReturns() {
        return returns;
    }

    public void setReturns(int returns) {
        this.returns = returns;
    }

    public String getReturnsDesc() {
        return returnsDesc;
    }

    public void setReturnsDesc(String returnsDesc) {
        this.returnsDesc = returnsDesc;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public String getTaxDesc() {
        return taxDesc;
    }

    public void setTaxDesc(String taxDesc) {
        this.taxDesc = taxDesc;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public boolean isShouCang() {
        return shouCang;
    }

    public void setShouCang(boolean shouCang) {
        this.shouCang = shouCang;
    }

    public BigDecimal getFirstCommissions() {
        return firstCommissions;
    }

    public void setFirstCommissions(BigDecimal firstCommissions) {
        this.firstCommissions = firstCommissions;
    }

    public BigDecimal getSecondCommissions() {
        return secondCommissions;
    }

    public void setSecondCommissions(BigDecimal secondCommissions) {
        this.secondCommissions = secondCommissions;
    }

    public BigDecimal getThirdCommissions() {
        return thirdCommissions;
    }

    public void setThirdCommissions(BigDecimal thirdCommissions) {
        this.thirdCommissions = thirdCommissions;
    }

    public List<AttributeModel> getProductAttributeList() {
        return productAttributeList;
    }

    public void setProductAttributeList(List<AttributeModel> productAttributeList) {
        this.productAttributeList = productAttributeList;
    }

    public BigDecimal getAppIncludeTax() {
        return appIncludeTax;
    }

    public void setAppIncludeTax(BigDecimal appIncludeTax) {
        this.appIncludeTax = appIncludeTax;
    }

    public BigDecimal getAppIncludeFreight() {
        return appIncludeFreight;
    }

    public void setAppIncludeFreight(BigDecimal appIncludeFreight) {
        this.appIncludeFreight = appIncludeFreight;
    }

    public String getAppCost() {
        return appCost;
    }

    public void setAppCost(String appCost) {
        this.appCost = appCost;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    /**
     * Nested static class, so it can be built and serialized without an outer GoodsDetailModel; it
     * pairs a spec name with its values.
     */
    public static class AttributeModel implements Serializable {
        /**
         * Fixed version id that Java serialization checks against the class when reading. Changing
         * it makes previously serialized AttributeModel data fail to load with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 225427051878850558L;
        private String name;                            //规格名称
        /**
         * A null or empty list is accepted; nothing here requires at least one value.
         */
        private List<ValueStatusModel> valueList;       //规格值

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueStatusModel> getValueList() {
            return valueList;
        }

        public void setValueList(List<ValueStatusModel> valueList) {
            this.valueList = valueList;
        }

        @Override
        public String toString() {
            // The concatenation calls the list's toString, which prints each ValueStatusModel
            // through its own toString; a null list prints as null.
            return "AttributeModel{" +
                    "name='" + name + '\'' +
                    ", valueList=" + valueList +
                    '}';
        }
    }

    /**
     * One selectable value inside a spec group. Because of the equals and hashCode below,
     * List.contains and hash-based sets match entries by value and status.
     */
    public static class ValueStatusModel implements Serializable {
        /**
         * A separate fixed id from AttributeModel's, because each class is checked on its own
         * during deserialization.
         */
        private static final long serialVersionUID = 2254270518697430558L;
        /**
         * key has accessors but takes no part in hashCode or toString. Two instances with
         * different keys but the same value and status count as one entry in a HashSet.
         */
        private String key;                         //规格参数名称
        /**
         * value and status have no access modifier, so classes in this package can read or write
         * them directly without going through the setters.
         */
        String value;                               //规格参数值
        String status;                              //区分选中

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            // Prints value and status but not key, matching what equals compares.
            return "ValueStatusModel{" +
                    "value='" + value + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        /**
         * Equality looks at value and status; key is ignored. Either field may be null on either
         * instance, since Objects.equals is used for both.
         */
        @Override
        public boolean equals(Object o) {
            // Same-instance shortcut, which makes x.equals(x) true without reading any field.
            if (this == o) return true;
            // Unlike instanceof, the getClass check means a subclass instance is never equal to a
            // plain ValueStatusModel, which keeps equals symmetric.
            if (o == null || getClass() != o.getClass()) return false;
            ValueStatusModel that = (ValueStatusModel) o;
            return Objects.equals(value, that.value) && Objects.equals(status, that.status);
        }

        /**
         * Hashes the same fields that equals compares, so equal objects share a hash code.
         * Objects.hash accepts null fields.
         */
        @Override
        public int hashCode() {
            return Objects.hash(value, status);
        }
    }

    /**
     * One product photo row linking a photo id, goods id, product id and image string; it is the
     * element type of goodsPhotoList.
     */
    public static class AuGoodsPhotoRelationListBean implements Serializable {

        private Integer goodsPhotoId;
        private Integer goodsId;
        private String img;
        private Integer productId;

        public Integer getGoodsPhotoId() {
            return goodsPhotoId;
        }

        public void setGoodsPhotoId(Integer goodsPhotoId) {
            this.goodsPhotoId = goodsPhotoId;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        /**
         * Two setGoodsId overloads write the same field. A call with an Integer argument binds
         * here, and a call with an int binds to the overload below.
         */
        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * The stored Integer is unboxed into the int result, so this expects goodsId to have been
         * set.
         */
        public int getGoodsId() {
            return goodsId;
        }

        /**
         * An int passed here is autoboxed into the Integer field, so either overload leaves the
         * same stored value.
         */
        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    }
}
