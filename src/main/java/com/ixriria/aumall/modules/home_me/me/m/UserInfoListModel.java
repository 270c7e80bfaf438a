/*
 * Carries a user's profile as plain fields: head image, username, mobile with its area code,
 * email, idiograph, sex, birth time, education, income, profession, interests and a WeChat code.
 * Beside these sit four string lists named educationList, incomeList, professionList and
 * interestList. Every field is a String or a List of String, so dates and income arrive as text,
 * and nothing here parses or checks them. There is no logic beyond getters and setters.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import java.io.Serializable;
import java.util.List;

public class UserInfoListModel implements Serializable {

    private String headIco;
    private String username;
    /**
     * mobile and areaCode are separate fields, so a caller that needs a full number must join them
     * itself.
     */
    private String mobile;
    private String areaCode;
    private String email;
    private String idiograph;
    private String sex;
    /**
     * bornTime is kept as text in whatever form it was set; any date arithmetic needs the caller
     * to parse it first.
     */
    private String bornTime;
    private String education;
    private String income;
    private String profession;
    /**
     * interest holds a list, while education, income and profession each hold a single string.
     * interestList beside it is a separate list, so the two can differ.
     */
    private List<String> interest;
    private String weChatCode;
    private List<String> educationList;
    private List<String> incomeList;
    private List<String> professionList;
    private List<String> interestList;

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdiograph() {
        return idiograph;
    }

    public void setIdiograph(String idiograph) {
        this.idiograph = idiograph;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBornTime() {
        return bornTime;
    }

    public void setBornTime(String bornTime) {
        this.bornTime = bornTime;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    /**
     * Returns the held list itself, not a copy, so adding or removing through it changes this
     * model. It is null until setInterest runs.
     */
    public List<String> getInterest() {
        return interest;
    }

    public void setInterest(List<String> interest) {
        this.interest = interest;
    }

    public String getWeChatCode() {
        return weChatCode;
    }

    public void setWeChatCode(String weChatCode) {
        this.weChatCode = weChatCode;
    }

    public List<String> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<String> educationList) {
        this.educationList = educationList;
    }

    public List<String> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<String> incomeList) {
        this.incomeList = incomeList;
    }

    public List<String> getProfessionList() {
        return professionList;
    }

    public void setProfessionList(List<String> professionList) {
        this.professionList = professionList;
    }

    public List<String> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<String> interestList) {
        this.interestList = interestList;
    }

}
