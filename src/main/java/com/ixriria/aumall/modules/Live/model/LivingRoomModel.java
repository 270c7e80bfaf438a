/*
 * Carries the state a live room screen needs: room and anchor identity, stream links, chat server
 * address, status and counters, the main pushed product, stickers, recent comments, a lucky draw
 * and coupon stock. It is a serializable bean of getter/setter pairs, with two static nested
 * classes for the draw and for each comment. Most fields are primitives, so a freshly built model
 * reads 0 for every number, which for status is the not-started value, and null for strings, lists
 * and nested objects.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.util.List;

public class LivingRoomModel implements Serializable {

    /**
     * Null when no draw data was set, so callers must check it before reading the countdown or
     * prize name.
     */
    private LuckyDrawInfo drawPrize;
    private String memberType;
    private String selfMemberType;
    private String selfMemberTypePrefix;
    private String announcement;
    private String chatServiceUrl;
    /**
     * The port is kept as a string apart from the host string, so opening a socket needs it parsed
     * to a number first.
     */
    private String chatServicePort;
    private String headIco;
    private int horizontal;
    /**
     * Flag fields such as this one, isNotSpeak and isOver are plain ints with no values defined in
     * this class, and each defaults to 0 when unset.
     */
    private int isClickBtn;
    private int isNotSpeak;
    private int isOver;
    private int likeNum;
    private int liveId;
    private String liveImg;
    private LivePullUrlVOModel livePullUrlVO;
    /**
     * Pull links live in their own object, while push links appear both here as a LivePushModel
     * and below as pushUrl; the class never syncs the two, so setting one leaves the other
     * unchanged.
     */
    private LivePushModel livePushUrlVO;
    /**
     * liveTitle and title are two distinct fields set separately, and this class does not say
     * which one a screen shows.
     */
    private String liveTitle;
    private LiveMainPushProductModel mainProduct;
    private int productNum;//直播间商品数
    /**
     * Mute length as a number, with notSpeakTimeString as its own text field; setting one does not
     * refresh the other.
     */
    private int notSpeakTime;
    private String notSpeakTimeString;
    private List<StickerModel> pasterList;
    /**
     * Because int defaults to 0, an unset model already reads as not started, so 0 cannot signal
     * that no status arrived.
     */
    private int status;//直播状态:0未开始,1直播中,2已下播(回放),3待开播
    /**
     * startTime and startTimeLong are separate fields with separate setters; writing one leaves
     * the other at its old value or at 0.
     */
    private long startTime;
    private long startTimeLong;
    private String title;
    private int userId;
    private String username;//主播名字
    private String area;//地区
    private String pushUrl;
    /**
     * List references are stored as given: null until set, and later edits to the caller's list
     * show through the getter.
     */
    private List<CommentInfoVO> commentList;
    private int ticketLeftNum;
    /**
     * Primitive int, so a null ticketExtraId from LiveTicketModel must be checked before it is
     * copied here.
     */
    private int ticketExtraId;

    public LuckyDrawInfo getDrawPrize() {
        return drawPrize;
    }

    public void setDrawPrize(LuckyDrawInfo drawPrize) {
        this.drawPrize = drawPrize;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getSelfMemberType() {
        return selfMemberType;
    }

    public void setSelfMemberType(String selfMemberType) {
        this.selfMemberType = selfMemberType;
    }

    public String getSelfMemberTypePrefix() {
        return selfMemberTypePrefix;
    }

    public void setSelfMemberTypePrefix(String selfMemberTypePrefix) {
        this.selfMemberTypePrefix = selfMemberTypePrefix;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    public List<StickerModel> getPasterList() {
        return pasterList;
    }

    public void setPasterList(List<StickerModel> pasterList) {
        this.pasterList = pasterList;
    }

    public List<CommentInfoVO> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentInfoVO> commentList) {
        this.commentList = commentList;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public void setLiveImg(String liveImg) {
        this.liveImg = liveImg;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public int getIsClickBtn() {
        return isClickBtn;
    }

    public void setIsClickBtn(int isClickBtn) {
        this.isClickBtn = isClickBtn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Overloads the long setter: an int argument binds here and widens to long with no loss, so
     * 1700 is stored as 1700L, while a long argument binds to the setter above; both write the
     * same field.
     */
    public void setStartTime(int i) {
        startTime = i;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartTimeLong() {
        return startTimeLong;
    }

    public void setStartTimeLong(long startTimeLong) {
        this.startTimeLong = startTimeLong;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public LiveMainPushProductModel getMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(LiveMainPushProductModel mainProduct) {
        this.mainProduct = mainProduct;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsNotSpeak() {
        return isNotSpeak;
    }

    public void setIsNotSpeak(int isNotSpeak) {
        this.isNotSpeak = isNotSpeak;
    }

    public LivePushModel getLivePushUrlVO() {
        return livePushUrlVO;
    }

    public void setLivePushUrlVO(LivePushModel livePushUrlVO) {
        this.livePushUrlVO = livePushUrlVO;
    }

    public int getNotSpeakTime() {
        return notSpeakTime;
    }

    public void setNotSpeakTime(int notSpeakTime) {
        this.notSpeakTime = notSpeakTime;
    }

    public String getNotSpeakTimeString() {
        return notSpeakTimeString;
    }

    public void setNotSpeakTimeString(String notSpeakTimeString) {
        this.notSpeakTimeString = notSpeakTimeString;
    }

    public LivePullUrlVOModel getLivePullUrlVO() {
        return livePullUrlVO;
    }

    public void setLivePullUrlVO(LivePullUrlVOModel livePullUrlVO) {
        this.livePullUrlVO = livePullUrlVO;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadIco() {
        return headIco;
    }

    public void setHeadIco(String headIco) {
        this.headIco = headIco;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getChatServiceUrl() {
        return chatServiceUrl;
    }

    public void setChatServiceUrl(String chatServiceUrl) {
        this.chatServiceUrl = chatServiceUrl;
    }

    public String getChatServicePort() {
        return chatServicePort;
    }

    public void setChatServicePort(String chatServicePort) {
        this.chatServicePort = chatServicePort;
    }

    public int getTicketExtraId() {
        return ticketExtraId;
    }

    public void setTicketExtraId(int ticketExtraId) {
        this.ticketExtraId = ticketExtraId;
    }

    public int getTicketLeftNum() {
        return ticketLeftNum;
    }

    public void setTicketLeftNum(int ticketLeftNum) {
        this.ticketLeftNum = ticketLeftNum;
    }

    /**
     * Static nested, so it can be built without a room instance; the room keeps at most one of
     * these in drawPrize.
     */
    public static class LuckyDrawInfo implements Serializable {

        private String createTime;
        /**
         * Plain int with no unit shown in this class; nothing here decrements it, so the value
         * stays as set.
         */
        private int countdown;
        /**
         * Same int type and name as WinningRecord.livePrizeId, so a drawn prize id can be copied
         * across directly.
         */
        private int livePrizeId;
        private String prizeName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public int getLivePrizeId() {
            return livePrizeId;
        }

        public void setLivePrizeId(int livePrizeId) {
            this.livePrizeId = livePrizeId;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }
    }

    /**
     * One chat line in commentList; unlike the room's own fields, its ids are Integer and may be
     * null.
     */
    public static class CommentInfoVO implements Serializable {
        private Integer liveId;
        private String userName;
        private Integer userId;
        private String content;
        /**
         * Kept per comment, independent of the room's own memberType and selfMemberType fields.
         */
        private String memberType;

        public Integer getLiveId() {
            return liveId;
        }

        public void setLiveId(Integer liveId) {
            this.liveId = liveId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }
    }
}
