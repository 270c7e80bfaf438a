/*
 * Holds every field of a saved or edited shipping address: the receiver, the phone with its area
 * code, the country, the region, the street text, and the customs identity data. Country and
 * region appear both as boxed ids and as display names, and nothing here keeps the two in step.
 * The boxed fields stay null until set, while cardStatus and isDefault are primitives that fall
 * back to 0 and false. Only getters and setters are present, so every rule about which fields go
 * together lives with the callers.
 */
package com.ixriria.aumall.modules.home_me.address.m;

import java.io.Serializable;

/**
 * A shipping address. country picks the editor: 1 China, 2 Australia, 3 New Zealand, other
 * countries otherwise. province, city and area are region ids; card* fields are the customs data.
 * cardStatus 1 means the payer is still missing; message, when set, tells why the address can't
 * be used.
 */
public class AddressModel implements Serializable {
    /**
     * Null until set.
     */
    private Integer id;
    private String acceptName;
    private String mobile;
    /**
     * Kept next to countryId and countryName; each is set independently.
     */
    private Integer country;
    private Integer countryId;
    private String countryName;
    /**
     * Stored as text, so any leading zeros or a plus sign are kept as given.
     */
    private String areaCode;
    /**
     * Boxed region ids that stay null until set; their names are kept in the three name fields
     * below.
     */
    private Integer province;
    private Integer city;
    private Integer area;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * address, addressStr and addressDetail are separate strings; nothing here builds one from
     * another.
     */
    private String address;
    private String addressStr;
    private String addressDetail;
    private String postcode;
    private String email;
    /**
     * A primitive, so it is false unless set, never null.
     */
    private boolean isDefault;
    /**
     * Reads 0 when never set, so an unset status does not match the value 1.
     */
    private int cardStatus;
    /**
     * Null when nothing is wrong, going by the class comment.
     */
    private String message;
    /**
     * A plain string carried through unchanged.
     */
    private String orderNo;
    /**
     * card, cardId and cardName are independent strings; nothing here checks them against each
     * other or against acceptName.
     */
    private String card;
    private String cardId;
    private String cardName;
    /**
     * Stored as strings, each set independently.
     */
    private String cardFront;
    private String cardBack;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public void setAcceptName(String acceptName) {
        this.acceptName = acceptName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getCountry() {
        return country;
    }

    public void setCountry(Integer country) {
        this.country = country;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getProvince() {
        return province;
    }

    public void setProvince(Integer province) {
        this.province = province;
    }

    public Integer getCity() {
        return city;
    }

    public void setCity(Integer city) {
        this.city = city;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressStr() {
        return addressStr;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Named getIsDefault rather than isDefault, so bean tools see the property as isDefault.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Returns 0 when no status was set.
     */
    public int getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(int cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardFront() {
        return cardFront;
    }

    public void setCardFront(String cardFront) {
        this.cardFront = cardFront;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }
}
