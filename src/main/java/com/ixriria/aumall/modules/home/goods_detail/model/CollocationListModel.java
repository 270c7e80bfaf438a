/*
 * One goods row inside a bundle-purchase offer: ids, image, name, attribute names, quantity,
 * prices kept as strings, and edit and selection flags. It implements MultiItemEntity so a
 * multi-type list adapter can pick a row layout from getItemType. The edit flag, selection flag
 * and bought count default to 0, the saving price to "0" and the item type to 0. Every other
 * getter returns the stored value.
 */
package com.ixriria.aumall.modules.home.goods_detail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CollocationListModel implements Serializable, MultiItemEntity {

    private Integer agpId;	//    货品id
    private Integer goodsId; //   商品id
    private String  img;	// 商品图片
    private Integer  isCanEdit; //  是否可编辑 0：不可编辑 1：可编辑
    private Integer  isSelect; //是否选中 0：不选中 1：选中
    private  Integer matchId; //搭配id
    /**
     * Prices are kept as the strings received and nothing here does arithmetic on them.
     */
    private String matchPrice;	// 搭配商品的价格
    private  String name; //   商品名称
    private  Integer   num; // 	数量
    private  Integer   productId; //	商品id
    private Integer qgNum; //已抢购说量
    private String sparePrice; //搭配购节省价格
    private String valueNames; // 属性名
    private String vipPrice; //会员价
    private String imagePath;

    public Integer getAgpId() {
        return agpId;
    }

    public void setAgpId(Integer agpId) {
        this.agpId = agpId;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Integer getIsCanEdit() {
        // Null becomes 0, so an unset row reads as not editable.
        return isCanEdit == null ? 0 : isCanEdit;
    }

    public void setIsCanEdit(Integer isCanEdit) {
        this.isCanEdit = isCanEdit;
    }

    public Integer getIsSelect() {
        // Null becomes 0, so an unset row reads as not selected.
        return isSelect == null ? 0 : isSelect;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public String getMatchPrice() {
        return matchPrice;
    }

    public void setMatchPrice(String matchPrice) {
        this.matchPrice = matchPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getQgNum() {
        // A missing bought count reads as 0.
        return qgNum == null ? 0 : qgNum;
    }

    public void setQgNum(Integer qgNum) {
        this.qgNum = qgNum;
    }

    public String getSparePrice() {
        // Returns the string "0" when unset, so the saving can be displayed or parsed without a
        // null check.
        return sparePrice==null?"0":sparePrice;
    }

    public void setSparePrice(String sparePrice) {
        this.sparePrice = sparePrice;
    }

    public String getValueNames() {
        return valueNames;
    }

    public void setValueNames(String valueNames) {
        this.valueNames = valueNames;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Stored as an Integer so an unset type stays null, and getItemType maps that null to 0.
     */
    private Integer  itemType;

    /**
     * Takes a primitive int, which is autoboxed into the Integer field.
     */
    public void setItemType(int i) {
        itemType=i;
    }

    @Override
    public int getItemType() {
        // The adapter chooses the layout from this value, so every row never given a type shares
        // type 0.
        return itemType==null?0:itemType;
    }
}
