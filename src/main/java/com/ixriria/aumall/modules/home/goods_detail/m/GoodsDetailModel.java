/*
 * Holds the data for one goods detail view as a mutable, serializable bean. It is built from plain
 * fields with getters and setters, plus nested static classes for photo entries, named attribute
 * groups and their selectable values. productAttributeList and warehouse hold AttributeModel
 * objects, and each of those holds ValueStatusModel entries whose equals and hashCode compare
 * value and status, so lookups in those lists work by content. Getters hand back the stored list
 * and array references, so a caller that changes a returned list changes this model. Apart from
 * toString, equals and hashCode, every method only stores or returns a field.
 */
package com.ixriria.aumall.modules.home.goods_detail.m;

import com.ixriria.aumall.modules.home_found.matter.m.MatterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 商品详情
 */
public class GoodsDetailModel implements Serializable {
    /**
     * The class declares no serialVersionUID, so Java serialization derives one from the class
     * shape. Adding, removing or retyping a field therefore makes previously serialized instances
     * fail to load with InvalidClassException.
     */
    private Integer id;
    private String name;// 商品全名

    private String sellPoint;// 卖点
    private String goodsNo;
    /**
     * Primitive int fields such as modelId start at 0 and can never be null, while Integer, Long
     * and BigDecimal fields start as null. A getter for a wrapper field can return null, but a
     * getter for an int field cannot tell 0 apart from never set.
     */
    private int modelId;
    // 销售价
    private BigDecimal sellPrice;
    // 市场价
    private BigDecimal marketPrice;
    //成本价
    private BigDecimal costPrice;
    /**
     * upTime, downTime and createTime are kept as raw strings, and nothing in this class parses
     * them or checks their format.
     */
    private String upTime;
    private String downTime;
    private String createTime;
    // 库存
    private int storeNums;
    private String img;
    private String adImg;
    // 是否删除
    private int isDel;
    private String content;
    private String keywords;
    private String description;
    private String searchWords;
    /**
     * As with every BigDecimal field here, compare with compareTo rather than equals. equals also
     * checks scale, so 1.0 and 1.00 are not equal, while compareTo returns 0 for them.
     */
    private BigDecimal weight;
    private Integer point;
    private String unit;
    private int brandId;
    private int visit;
    private BigDecimal favorite;
    private int sort;
    private String specArray;

    // 其它
    private int exp;
    private int comments;
    private int sale;
    private int grade;
    private int sellerId;
    private int isShare;
    private int type;
    // 退货标志
    private int returns;
    // 退货描述
    private String returnsDesc;
    // 关税
    private BigDecimal tax;
    // 关税描述
    private String taxDesc;
    /**
     * A free-form String kept apart from the Integer activityType and activityId; toString prints
     * it first.
     */
    private String activity;// 优惠活动

    // 一级佣金
    private BigDecimal firstCommissions;
    private int isSelf;
    // 二级佣金
    private BigDecimal secondCommissions;
    // 三级佣金
    private BigDecimal thirdCommissions;

    /**
     * MatterModel comes from another module. Serializing this model also serializes this list, so
     * the runtime list and its elements must be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private List<MatterModel> sysAuGrasses;
    // 商品图片列表
    private List<AuGoodsPhotoRelationListBean> goodsPhotoList;
    // 商品属性列表
    private List<AttributeModel> productAttributeList;
    //时间
    private String startTime;
    //时间
    private String endTime;
    //APP端相应的成本价
    private String appCost;
    //APP端是否含税
    private BigDecimal appIncludeTax;
    //APP端是否包邮
    private BigDecimal appIncludeFreight;
    /**
     * Elements are GroupGoodsDetailModel, which implements Serializable, so the list serializes as
     * long as its list implementation does too.
     */
    private List<GroupGoodsDetailModel> groupUserInGoodsList;//拼团用户列表
    /**
     * A Long held alongside the String startTime; the two are set separately and nothing here
     * keeps them in step.
     */
    private Long startTimeLong;
    /**
     * A primitive boolean, so it defaults to false. Its getter uses the boolean is-prefix,
     * isShouCang, not getShouCang.
     */
    private boolean shouCang;
    private String vipName;
    private BigDecimal vipPrice;
    private Integer activityType;
    private Integer activityId;
    /**
     * The activity price fields are independent values. None is derived from sellPrice or vipPrice
     * here, so whichever one a screen shows must have been set by the caller.
     */
    private BigDecimal activityPrice;
    private BigDecimal markingPrice;
    private BigDecimal activityGrayPrice;
    private BigDecimal activityVipPrice;
    private BigDecimal activityVipGrayPrice;
    private String priceDesc;
    private String memberPriceDesc;

    private String expiryDate;

    /**
     * Like sysAuGrasses, this list holds elements from another module, and it is not printed by
     * toString.
     */
    private List<CouponCenterModel> ticketVoList;
    /**
     * A plain array, printed by toString through Arrays.toString. It is separate from
     * ticketVoList, and nothing keeps the two in step.
     */
    private String[] tickets;

    /**
     * An Integer kept apart from the BigDecimal appIncludeTax; the two are never reconciled in
     * this class.
     */
    private Integer isIncludeTax;
    private Integer productId;
    /**
     * Stored as given. Nothing here builds it from productAttributeList or checks it against those
     * values.
     */
    private String selectStr;
    /**
     * A single AttributeModel rather than a list, so it carries one name with its own valueList.
     */
    private AttributeModel warehouse;

    public BigDecimal getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(BigDecimal activityPrice) {
        this.activityPrice = activityPrice;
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * model.
     */
    public List<CouponCenterModel> getTicketVoList() {
        return ticketVoList;
    }

    public void setTicketVoList(List<CouponCenterModel> ticketVoList) {
        this.ticketVoList = ticketVoList;
    }

    /**
     * Returns null when the list was never set, so a caller iterating it needs a null check first.
     */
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

    /**
     * Prints a subset of the fields by string concatenation, so a null field prints as null.
     * goodsPhotoList, groupUserInGoodsList, ticketVoList, startTimeLong, activityId, markingPrice,
     * activityGrayPrice, activityVipPrice, activityVipGrayPrice, priceDesc, memberPriceDesc and
     * expiryDate are left out.
     */
    @Override
    public String toString() {
        return "GoodsDetailModel{" +
                "activity='" + activity + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sellPoint='" + sellPoint + '\'' +
                ", goodsNo='" + goodsNo + '\'' +
                ", modelId=" + modelId +
                ", sellPrice=" + sellPrice +
                ", marketPrice=" + marketPrice +
                ", activityPrice=" + activityPrice +
                ", costPrice=" + costPrice +
                ", upTime='" + upTime + '\'' +
                ", downTime='" + downTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", storeNums=" + storeNums +
                ", img='" + img + '\'' +
                ", adImg='" + adImg + '\'' +
                ", isDel=" + isDel +
                ", content='" + content + '\'' +
                ", keywords='" + keywords + '\'' +
                ", description='" + description + '\'' +
                ", searchWords='" + searchWords + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", appCost='" + appCost + '\'' +
                ", appIncludeTax=" + appIncludeTax +
                ", appIncludeFreight=" + appIncludeFreight +
                ", weight=" + weight +
                ", point=" + point +
                ", unit='" + unit + '\'' +
                ", brandId=" + brandId +
                ", visit=" + visit +
                ", favorite=" + favorite +
                ", sort=" + sort +
                ", specArray='" + specArray + '\'' +
                ", exp=" + exp +
                ", comments=" + comments +
                ", sale=" + sale +
                ", grade=" + grade +
                ", sellerId=" + sellerId +
                ", isShare=" + isShare +
                ", type=" + type +
                ", returns=" + returns +
                ", returnsDesc='" + returnsDesc + '\'' +
                ", tax=" + tax +
                ", taxDesc='" + taxDesc + '\'' +
                ", isSelf=" + isSelf +
                ", shouCang=" + shouCang +
                ", firstCommissions=" + firstCommissions +
                ", secondCommissions=" + secondCommissions +
                ", thirdCommissions=" + thirdCommissions +
                ", sysAuGrasses=" + sysAuGrasses +
                ", tickets=" + Arrays.toString(tickets) +
                ", activityType=" + activityType +
                ", vipPrice=" + vipPrice +
                ", vipName='" + vipName + '\'' +
                ", isIncludeTax=" + isIncludeTax +
                ", productId=" + productId +
                ", selectStr='" + selectStr + '\'' +
                ", warehouse=" + warehouse +
                ", productAttributeList=" + productAttributeList +
                '}';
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

    /**
     * Returns the array itself, so writing into an element changes this model's tickets.
     */
    public String[] getTickets() {
        return tickets;
    }

    /**
     * Stores the caller's array without copying it, so later changes the caller makes to that
     * array show up here too.
     */
    public void setTickets(String[] tickets) {
        this.tickets = tickets;
    }

    public List<MatterModel> getSysAuGrasses() {
        return sysAuGrasses;
    }

    public void setSysAuGrasses(List<MatterModel> sysAuGrasses) {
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

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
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

    /**
     * There is no range check, so a negative count is stored as given.
     */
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

    /**
     * Any int is accepted; nothing here limits the flag to particular values.
     */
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

    /**
     * Returns a BigDecimal, not a boolean, so any yes or no reading is left to the caller, who
     * should compare with compareTo because scale can differ.
     */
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

    /**
     * This cost is a String, unlike the BigDecimal costPrice. Arithmetic needs a parse first, such
     * as new BigDecimal(appCost), which throws NumberFormatException on non-numeric text.
     */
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
     * One entry of goodsPhotoList, holding a goods id, a photo id, an image path and a productId.
     * It declares no serialVersionUID, so its serialized form follows the class shape.
     */
    public static class AuGoodsPhotoRelationListBean implements Serializable {
        private Integer goodsId;// 商品id
        private Integer goodsPhotoId;//图片id
        private String img;//商品图片的路径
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
         * There are two setGoodsId overloads: this one takes an Integer and can store null, and
         * the other takes a primitive int. A call with an int argument such as setGoodsId(5) binds
         * to the int overload, and both write the same field.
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
         * Returns int from an Integer field, so it unboxes. If goodsId is still null, for example
         * after setGoodsId(null) or when it was never set, this call throws NullPointerException.
         */
        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    }

    /**
     * Holds a name with a list of ValueStatusModel entries. It defines no equals, so two
     * AttributeModel objects are equal only when they are the same object, even though their
     * entries compare by content.
     */
    public static class AttributeModel implements Serializable {
        /**
         * Fixed by hand, so a compatible change such as adding a field keeps old serialized
         * instances readable, where a derived id would change and reject them.
         */
        private static final long serialVersionUID = 225427051878850558L;
        private String name;//属性名
        /**
         * Entries use ValueStatusModel equality, so contains, indexOf and remove on this list
         * match by value and status.
         */
        private List<ValueStatusModel> valueList;//参数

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

        /**
         * The list's own toString prints each entry through ValueStatusModel.toString. With a
         * standard list this gives, for example, AttributeModel{name='size',
         * valueList=[ValueStatusModel{value='L', status='1'}]}.
         */
        @Override
        public String toString() {
            return "AttributeModel{" +
                    "name='" + name + '\'' +
                    ", valueList=" + valueList +
                    '}';
        }
    }

    /**
     * One value with a status string, compared by content. The fields have no access modifier, so
     * code in this package can read and write them directly and skip the setters.
     */
    public static class ValueStatusModel implements Serializable {
        private static final long serialVersionUID = 2254270518697430558L;
        String value;
        String status;

        public String getValue() {
            return value;
        }

        /**
         * Changing value or status changes equals and hashCode, so an entry altered while inside a
         * HashSet, or while used as a HashMap key, can no longer be found there.
         */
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
            return "ValueStatusModel{" +
                    "value='" + value + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        // Equality is by value and status
        @Override
        public boolean equals(Object o) {
            // The same object always equals itself, so this returns before any field is compared.
            if (this == o) return true;
            // Using getClass rather than instanceof means a subclass instance never equals a plain
            // ValueStatusModel, which keeps equals symmetric; null returns false, as the equals
            // contract requires.
            if (o == null || getClass() != o.getClass()) return false;
            ValueStatusModel that = (ValueStatusModel) o;
            // Objects.equals treats two nulls as equal, so a missing value or status matches
            // another missing one.
            return Objects.equals(value, that.value) && Objects.equals(status, that.status);
        }

        /**
         * Objects.hash works like Arrays.hashCode: it starts at 1, multiplies by 31 for each field
         * and counts null as 0. An entry with both fields null therefore hashes to 31 * 31 = 961.
         */
        @Override
        public int hashCode() {
            // Hashes the fields that equals compares, to stay consistent with it.
            return Objects.hash(value, status);
        }
    }
}
