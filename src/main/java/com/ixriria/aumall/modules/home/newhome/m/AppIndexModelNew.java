/*
 * Carries the whole home-page payload: city, search word, top and bottom ads, dialog banners, user
 * header data, labels and the list of AppHomeNewPhotoModel sections. Most accessors return the
 * stored value unchanged, null included. getIsShowTask and getHaveRedPacket instead turn absent
 * values into defaults, so callers can test them directly.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import java.io.Serializable;
import java.util.List;

public class AppIndexModelNew implements Serializable {
    private String city;
    /**
     * Read through getIsShowTask, which maps a missing value to 0.
     */
    private Integer isShowTask;
    private List<ImageUnifyModel> homeDialogBannerList; //首页弹窗banner
    private UserLogoModel homeUserData; //用户页头部
    private Integer icon;
    /**
     * Each entry is one home section whose adType selects its layout.
     */
    private List<AppHomeNewPhotoModel> sectionList;
    private List<ImageUnifyModel> homeBottomPicList; //底部广告
    private String homeTopPic;   //头部广告
    private String searchWord;
    private String publishTime; // 发布时间
    /**
     * Labels whose getters turn null fields into 0 or an empty string.
     */
    private List<LabelHomeModel> labelList;
    private Integer haveRedPacket;  //0:无 1:有

    public String getHomeTopPic() {
        return homeTopPic;
    }

    public void setHomeTopPic(String homeTopPic) {
        this.homeTopPic = homeTopPic;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Returns 0 when the field was never set, so a missing flag reads the same as an explicit 0.
     */
    public Integer getIsShowTask() {
        return isShowTask == null ? 0 : isShowTask;
    }

    public void setIsShowTask(Integer isShowTask) {
        this.isShowTask = isShowTask;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public List<AppHomeNewPhotoModel> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<AppHomeNewPhotoModel> sectionList) {
        this.sectionList = sectionList;
    }

    public List<ImageUnifyModel> getHomeBottomPicList() {
        return homeBottomPicList;
    }

    public void setHomeBottomPicList(List<ImageUnifyModel> homeBottomPicList) {
        this.homeBottomPicList = homeBottomPicList;
    }

    public List<ImageUnifyModel> getHomeDialogBannerList() {
        return homeDialogBannerList;
    }

    public void setHomeDialogBannerList(List<ImageUnifyModel> homeDialogBannerList) {
        this.homeDialogBannerList = homeDialogBannerList;
    }

    public UserLogoModel getHomeUserData() {
        return homeUserData;
    }

    public void setHomeUserData(UserLogoModel homeUserData) {
        this.homeUserData = homeUserData;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public List<LabelHomeModel> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<LabelHomeModel> labelList) {
        this.labelList = labelList;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Turns the 0/1 flag into a boolean: only the value 1 gives true, so null, 0 or any other
     * number such as 2 all give false.
     */
    public boolean getHaveRedPacket(){
        return haveRedPacket != null && haveRedPacket == 1;
    }

    public void setHaveRedPacket(Integer haveRedPacket){
        this.haveRedPacket = haveRedPacket;
    }
}
