/*
 * Holds a bank account application's details as plain String fields plus an Integer type, through
 * getters and setters that store and return values with no checks. Because it is Serializable, a
 * whole instance can be put in an Intent extra or a Bundle.
 */
package com.ixriria.aumall.modules.home_me.add_bank.model;

import java.io.Serializable;

public class CompanyBankModel implements Serializable {

    /**
     * Every field starts as null until its setter is called.
     */
    private String bicCode;

    public String getBicCode() {
        return bicCode;
    }

    public void setBicCode(String bicCode) {
        this.bicCode = bicCode;
    }

    public String getLegalIdExpire() {
        return legalIdExpire;
    }

    public void setLegalIdExpire(String legalIdExpire) {
        this.legalIdExpire = legalIdExpire;
    }

    /**
     * The expiry is kept as a free-form String, so no date format is enforced here.
     */
    private String legalIdExpire;

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCardAddress() {
        return cardAddress;
    }

    public void setCardAddress(String cardAddress) {
        this.cardAddress = cardAddress;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyContactWay() {
        return companyContactWay;
    }

    public void setCompanyContactWay(String companyContactWay) {
        this.companyContactWay = companyContactWay;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public String getCompanyMailingAddress() {
        return companyMailingAddress;
    }

    public void setCompanyMailingAddress(String companyMailingAddress) {
        this.companyMailingAddress = companyMailingAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactWay() {
        return contactWay;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMailingAddress() {
        return mailingAddress;
    }

    public void setMailingAddress(String mailingAddress) {
        this.mailingAddress = mailingAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonalIdCard() {
        return personalIdCard;
    }

    public void setPersonalIdCard(String personalIdCard) {
        this.personalIdCard = personalIdCard;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * The card, cardAddress and cardImg fields are independent values, and setting one never fills
     * another.
     */
    private String card;

    private String cardAddress;

    private String cardImg;

    private String code;

    /**
     * The company-prefixed fields pair with contactWay, email and mailingAddress below. Each one
     * is stored separately, so copying between a pair is up to the caller.
     */
    private String companyContactWay;

    private String companyEmail;

    private String companyImg;

    private String companyMailingAddress;

    private String companyName;

    private String contactWay;

    private String email;

    private String mailingAddress;

    private String name;

    /**
     * personalIdCard is a field separate from card, and the two values are never tied together
     * here.
     */
    private String personalIdCard;

    private String position;

    private String registerAddress;

    /**
     * type is boxed, so it can be null. Unboxing it into an int before it is set throws
     * NullPointerException.
     */
    private Integer type;
}
