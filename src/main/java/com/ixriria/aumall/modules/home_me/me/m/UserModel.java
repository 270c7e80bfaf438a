/*
 * Holds one user record of ids, counters, display flags, balances, image URLs and icon lists as a
 * serializable bean of fields with getters and setters. Many Integer getters replace a missing
 * value with a default, 0 for flags and counts and -1 for the user id, so callers can unbox them
 * directly. The other Integer getters return the raw field, which may be null. Two string getters
 * also substitute text: a fixed placeholder for an empty signature and "0.00" for a missing gift
 * amount. The only derived value is isMaxVip, which tests the level-type string.
 */
package com.ixriria.aumall.modules.home_me.me.m;

import android.text.TextUtils;

import com.ixriria.aumall.modules.home.newhome.m.AppHomeNewPhotoModel;
import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserModel implements Serializable {

    /**
     * These four fields are protected, so subclasses and classes in the same package can read them
     * directly. A direct read of userId skips the -1 default that getUserId applies.
     */
    protected Integer userId;
    protected String headIco;
    protected String mobile;
    protected String username;
    /**
     * Holds null until set, but getLikeNum reports null as 0.
     */
    private Integer likeNum;//点赞数量
    private Integer grassNum;
    private Integer id;
    private Integer point;
    /**
     * Only this balance is a BigDecimal, and its getter returns it unchanged, possibly null. The
     * other amounts are strings, and only giftAmount gets a default.
     */
    private BigDecimal balanceYes;//余额
    private String balanceNo;
    private String giftAmount;
    private String balance;
    private String areaCode;
    private String color;//功能 背景色
    private Integer allPoint;
    private String memberLevel;
    private String memberLevelType;//VIP等级
    /**
     * Stored as Integer, but getIsGuanLian returns a primitive int, with null mapped to 0.
     */
    private Integer isGuanLian;//是否绑定 1已绑定
    private String daHuoUrl;

    /**
     * Both counts are returned raw, so a caller that tests them against 0 must check for null
     * first to avoid an unboxing NullPointerException.
     */
    private Integer shopNum;//多少个账号使用过这个手机号，不存在不显示，大于0就显示 x个账号未转移
    private Integer shoppingAccountNum;//是否还有对应商家账号 是显示

    /**
     * No getter derives one of these from the other, and both may be null, because their getters
     * apply no default.
     */
    private Integer coinAmount;//到下一等级还需要获取的饭币
    private Integer upgradeCoinAmount;//升级所需要的饭币总数
    /**
     * These order counters are primitive ints, so they start at 0, can never be null, and need no
     * defaulting in their getters.
     */
    private int dfh;//待发货
    private int dfk;//待付款
    private int dsh;//待收货
    private int dpj;//待评价
    private int tuihuo;//待退货
    private String memberImage;//会员图片
    private String code;
    private Integer unReadNum;//未读消息之类的
    private String meTopPic;
    private String meSignPic;//签到背景图
    /**
     * The list and image fields stay null until a setter runs. Getters and setters pass the same
     * reference through, so changes made through either side are shared.
     */
    private List<AppMeServiceIconVo> appMeServiceIconVoList;//格子之类的信息
    private ImageUnifyModel recharge;//充值海报
    private Integer liveShow;//是否显示直播 1显示
    private Integer pointActivityNum;//积分活动数量
    /**
     * The initializer makes a new object report 1. Once setChatShow stores null, getChatShow
     * reports 0 instead, so null does not restore the initial value.
     */
    private Integer chatShow = 1;//聊天按钮 1是 0 否
    /**
     * Declared as ArrayList rather than List, so setOrderNos accepts only ArrayList instances.
     */
    private ArrayList<String> orderNos;
    private Integer ticketNum;//优惠券数量
    private String idiograph; //签名
    /**
     * These four social counters have getters with no null default.
     */
    private Integer footprintNum;              //足迹
    private Integer favoriteNum;               //收藏
    private Integer attentionNum;              //关注
    private Integer fanNum;                    //粉丝

    private String shopType;//商家类型
    private List<AppHomeNewPhotoModel> topShowList;//顶部宫格数据
    private List<AppHomeNewPhotoModel> bottomShowList;//底部宫格数据
    /**
     * Each flag from here down to upgradePoint reads as 0 through its getter when null, so a check
     * such as getSignStatus() == 1 is false for a missing value.
     */
    private Integer signStatus;//1是签到过
    private Integer giftCarShow;//礼品卡
    private Integer grassShow;//种草
    private Integer groupShow;//团购卡
    private Integer commentShow;//评论 1是开
    private Integer upgradePoint;//成长值
    /**
     * getTourist maps null to 0, while touristUrl is returned unchanged.
     */
    private Integer tourist;
    private String touristUrl;

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public Integer getShoppingAccountNum() {
        return shoppingAccountNum;
    }

    public void setShoppingAccountNum(Integer shoppingAccountNum) {
        this.shoppingAccountNum = shoppingAccountNum;
    }

    public Integer getShopNum() {
        return shopNum;
    }

    public void setShopNum(Integer shopNum) {
        this.shopNum = shopNum;
    }

    public Integer getUpgradeCoinAmount() {
        return upgradeCoinAmount;
    }

    public void setUpgradeCoinAmount(Integer upgradeCoinAmount) {
        this.upgradeCoinAmount = upgradeCoinAmount;
    }

    public Integer getCoinAmount() {
        return coinAmount;
    }

    public void setCoinAmount(Integer coinAmount) {
        this.coinAmount = coinAmount;
    }

    public List<AppHomeNewPhotoModel> getTopShowList() {
        return topShowList;
    }

    public void setTopShowList(List<AppHomeNewPhotoModel> topShowList) {
        this.topShowList = topShowList;
    }

    public List<AppHomeNewPhotoModel> getBottomShowList() {
        return bottomShowList;
    }

    public void setBottomShowList(List<AppHomeNewPhotoModel> bottomShowList) {
        this.bottomShowList = bottomShowList;
    }

    public Integer getTourist() {
        // Example: a tourist value that was never set returns 0, and a value of 1 is returned as
        // 1.
        return tourist == null ? 0 : tourist;
    }

    public void setTourist(Integer tourist) {
        this.tourist = tourist;
    }

    public String getTouristUrl() {
        return touristUrl;
    }

    public void setTouristUrl(String touristUrl) {
        this.touristUrl = touristUrl;
    }

    public Integer getUpgradePoint() {
        return upgradePoint == null ? 0 : upgradePoint;
    }

    public void setUpgradePoint(Integer upgradePoint) {
        this.upgradePoint = upgradePoint;
    }

    public Integer getCommentShow() {
        return commentShow == null ? 0 : commentShow;
    }

    public void setCommentShow(Integer commentShow) {
        this.commentShow = commentShow;
    }

    public Integer getGroupShow() {
        return groupShow == null ? 0 : groupShow;
    }

    public void setGroupShow(Integer groupShow) {
        this.groupShow = groupShow;
    }

    public Integer getGrassShow() {
        return grassShow == null ? 0 : grassShow;
    }

    public void setGrassShow(Integer grassShow) {
        this.grassShow = grassShow;
    }

    public Integer getGiftCarShow() {
        return giftCarShow == null ? 0 : giftCarShow;
    }

    public void setGiftCarShow(Integer giftCarShow) {
        this.giftCarShow = giftCarShow;
    }

    public Integer getSignStatus() {
        return signStatus == null ? 0 : signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public Integer getLikeNum() {
        return likeNum == null ? 0 : likeNum;
    }

    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public Integer getFanNum() {
        // Returns the raw field with no default, so the result may be null.
        return fanNum;
    }

    public void setFanNum(Integer fanNum) {
        this.fanNum = fanNum;
    }

    public Integer getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(Integer attentionNum) {
        this.attentionNum = attentionNum;
    }

    public Integer getGrassNum() {
        return grassNum;
    }

    public void setGrassNum(Integer grassNum) {
        this.grassNum = grassNum;
    }

    public Integer getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(Integer favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public Integer getFootprintNum() {
        return footprintNum;
    }

    public void setFootprintNum(Integer footprintNum) {
        this.footprintNum = footprintNum;
    }

    public String getIdiograph() {
        // TextUtils.isEmpty is true for both null and "", so either gives the placeholder. A
        // string holding only spaces is not empty and is returned as is.
        if (TextUtils.isEmpty(idiograph)) {
            return "未设置签名";
        }
        return idiograph;
    }

    public void setIdiograph(String idiograph) {
        this.idiograph = idiograph;
    }

    public Integer getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(Integer ticketNum) {
        this.ticketNum = ticketNum;
    }

    public ArrayList<String> getOrderNos() {
        // Returns the stored list itself, not a copy, so changes made by the caller alter this
        // model.
        return orderNos;
    }

    public void setOrderNos(ArrayList<String> orderNos) {
        this.orderNos = orderNos;
    }

    public Integer getChatShow() {
        // Returns the initial 1 for a new object, or 0 if null was stored later.
        return chatShow == null ? 0 : chatShow;
    }

    public void setChatShow(Integer chatShow) {
        this.chatShow = chatShow;
    }

    public Integer getPointActivityNum() {
        return pointActivityNum == null ? 0 : pointActivityNum;
    }

    public void setPointActivityNum(Integer pointActivityNum) {
        this.pointActivityNum = pointActivityNum;
    }

    public Integer getLiveShow() {
        return liveShow == null ? 0 : liveShow;
    }

    public void setLiveShow(Integer liveShow) {
        this.liveShow = liveShow;
    }

    public Integer getUserId() {
        // A missing id yields -1 rather than the 0 used by the counters, so callers testing for an
        // absent id must compare against -1.
        return userId == null ? -1 : userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public ImageUnifyModel getRecharge() {
        return recharge;
    }

    public void setRecharge(ImageUnifyModel recharge) {
        this.recharge = recharge;
    }

    public String getDaHuoUrl() {
        return daHuoUrl;
    }

    public void setDaHuoUrl(String daHuoUrl) {
        this.daHuoUrl = daHuoUrl;
    }

    public int getDfh() {
        return dfh;
    }

    public void setDfh(int dfh) {
        this.dfh = dfh;
    }

    public int getDfk() {
        return dfk;
    }

    public void setDfk(int dfk) {
        this.dfk = dfk;
    }

    public int getDsh() {
        return dsh;
    }

    public void setDsh(int dsh) {
        this.dsh = dsh;
    }

    public int getDpj() {
        return dpj;
    }

    public void setDpj(int dpj) {
        this.dpj = dpj;
    }

    public int getTuihuo() {
        return tuihuo;
    }

    public void setTuihuo(int tuihuo) {
        this.tuihuo = tuihuo;
    }

    public int getIsGuanLian() {
        // Unboxes the Integer into the declared int return type after the null check, so callers
        // always get a number.
        return isGuanLian == null ? 0 : isGuanLian;
    }

    public void setIsGuanLian(Integer isGuanLian) {
        this.isGuanLian = isGuanLian;
    }

    public String getMemberImage() {
        return memberImage;
    }

    public void setMemberImage(String memberImage) {
        this.memberImage = memberImage;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelType() {
        return memberLevelType;
    }

    public void setMemberLevelType(String memberLevelType) {
        this.memberLevelType = memberLevelType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getUnReadNum() {
        return unReadNum == null ? 0 : unReadNum;
    }

    public void setUnReadNum(Integer unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public BigDecimal getBalanceYes() {
        // May return null, because nothing gives this BigDecimal a default.
        return balanceYes;
    }

    public void setBalanceYes(BigDecimal balanceYes) {
        this.balanceYes = balanceYes;
    }

    public String getBalanceNo() {
        return balanceNo;
    }

    public void setBalanceNo(String balanceNo) {
        this.balanceNo = balanceNo;
    }

    public String getGiftAmount() {
        // Only null becomes "0.00". An empty string is returned unchanged.
        return giftAmount == null ? "0.00" : giftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        this.giftAmount = giftAmount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getAllPoint() {
        // Both point getters turn null into 0, so sums or comparisons on them never unbox null.
        return allPoint == null ? 0 : allPoint;
    }

    public void setAllPoint(Integer allPoint) {
        this.allPoint = allPoint;
    }

    public Integer getPoint() {
        return point == null ? 0 : point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public Integer getId() {
        // Unlike getUserId, this id has no default and is returned raw, possibly null.
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<AppMeServiceIconVo> getAppMeServiceIconVoList() {
        return appMeServiceIconVoList;
    }

    public void setAppMeServiceIconVoList(List<AppMeServiceIconVo> appMeServiceIconVoList) {
        this.appMeServiceIconVoList = appMeServiceIconVoList;
    }

    public String getMeTopPic() {
        return meTopPic;
    }

    public void setMeTopPic(String meTopPic) {
        this.meTopPic = meTopPic;
    }

    public String getMeSignPic() {
        return meSignPic;
    }

    public void setMeSignPic(String meSignPic) {
        this.meSignPic = meSignPic;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Calling equals on the literal makes a null memberLevelType give false rather than throw. The
     * match is exact and case-sensitive, so "Big" or " big" also give false.
     */
    public boolean isMaxVip() {
        return "big".equals(memberLevelType);
    }
}
