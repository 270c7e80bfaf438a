/*
 * Holds one withdrawal account's details: the card number, where it was issued, the branch, the
 * holder's name and ID number, and a mobile number. A company account's extra data is nested as a
 * CompanyBankModel in bankCardByCompany. That field, like the boxed id, stays null until set, so
 * readers must check it before use.
 */
package com.ixriria.aumall.modules.home_me.add_bank.model;

import java.io.Serializable;

/**
 * A withdrawal account as stored: a personal card, or bankCardByCompany for a company account.
 */
public class BankDetailsModel implements Serializable {
    /**
     * Boxed, so it stays null until set.
     */
    private Integer id;
    private String card;
    private String cardAddress;
    private String subBranch;
    private String cardName;
    private String idCard;
    private String mobile;
    /**
     * Null unless set; the other fields hold the personal card.
     */
    private CompanyBankModel bankCardByCompany;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public String getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public CompanyBankModel getBankCardByCompany() {
        return bankCardByCompany;
    }

    public void setBankCardByCompany(CompanyBankModel bankCardByCompany) {
        this.bankCardByCompany = bankCardByCompany;
    }
}
