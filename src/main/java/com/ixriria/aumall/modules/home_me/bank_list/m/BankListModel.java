/*
 * Holds one row of the withdrawal-account list: the bank, the masked or full card number, the
 * holder, and the state of the labour-platform registration with its button text and link. The is*
 * helpers turn the boxed classify and bankType codes into yes-or-no checks. Each helper treats
 * null, and any code it does not test for, as false. An account with bankType 4, or with no type,
 * therefore answers false to all three bank helpers.
 */
package com.ixriria.aumall.modules.home_me.bank_list.m;

import java.io.Serializable;

/**
 * One withdrawal account. classify 1 is a company account, 2 a personal one; bankType 1 is Alipay,
 * 2 a Chinese bank card, 3 an Australian one. lsxzStatus is the review state of the labour-platform
 * registration (0 checking, 2 failed).
 */
public class BankListModel implements Serializable {
    /**
     * Boxed, so it stays null until set.
     */
    private Integer bankCardId;
    private String bankName;
    private String bankCardNum;
    private Integer bankType;
    /**
     * Only the value 2 is tested in this class; 1 has no helper.
     */
    private Integer classify;
    private String companyBankName;
    private Integer companyType;
    private String name;
    private String idCard;
    /**
     * Boxed, so a missing status is null rather than 0, and it cannot be mistaken for the checking
     * state.
     */
    private Integer lsxzStatus;
    private String bankAttributionStr;
    /**
     * A primitive, so it is false unless set.
     */
    private boolean showRegisterButton;
    /**
     * btnType, lsxzRegisterStr and lsxzUrl are plain values passed through; nothing here links
     * them to lsxzStatus.
     */
    private Integer btnType;
    private String lsxzRegisterStr;
    private String lsxzUrl;

    public Integer getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(Integer bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public Integer getBankType() {
        return bankType;
    }

    public void setBankType(Integer bankType) {
        this.bankType = bankType;
    }

    public Integer getClassify() {
        return classify;
    }

    public void setClassify(Integer classify) {
        this.classify = classify;
    }

    public String getCompanyBankName() {
        return companyBankName;
    }

    public void setCompanyBankName(String companyBankName) {
        this.companyBankName = companyBankName;
    }

    public Integer getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public Integer getLsxzStatus() {
        return lsxzStatus;
    }

    public void setLsxzStatus(Integer lsxzStatus) {
        this.lsxzStatus = lsxzStatus;
    }

    public String getBankAttributionStr() {
        return bankAttributionStr;
    }

    public void setBankAttributionStr(String bankAttributionStr) {
        this.bankAttributionStr = bankAttributionStr;
    }

    public boolean isShowRegisterButton() {
        return showRegisterButton;
    }

    public void setShowRegisterButton(boolean showRegisterButton) {
        this.showRegisterButton = showRegisterButton;
    }

    public Integer getBtnType() {
        return btnType;
    }

    public void setBtnType(Integer btnType) {
        this.btnType = btnType;
    }

    public String getLsxzRegisterStr() {
        return lsxzRegisterStr;
    }

    public void setLsxzRegisterStr(String lsxzRegisterStr) {
        this.lsxzRegisterStr = lsxzRegisterStr;
    }

    public String getLsxzUrl() {
        return lsxzUrl;
    }

    public void setLsxzUrl(String lsxzUrl) {
        this.lsxzUrl = lsxzUrl;
    }

    /**
     * Comparing an Integer with an int literal unboxes it, so the null check has to come first, or
     * a missing classify would throw. Null counts as not personal.
     */
    public boolean isPerson() {
        return classify != null && classify == 2;
    }

    /**
     * The same unboxing guard applies; a null bankType gives false here and in the two methods
     * below.
     */
    public boolean isAlipay() {
        return bankType != null && bankType == 1;
    }

    public boolean isChina() {
        return bankType != null && bankType == 2;
    }

    public boolean isAustralia() {
        return bankType != null && bankType == 3;
    }
}
