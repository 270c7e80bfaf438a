/*
 * Holds the data for one live-streaming section: three lists (highlight products, playback
 * entries, suggested anchors) and a single featured live record, each reached through a plain
 * getter and setter pair. The nested static classes give the shapes of the anchor entries and the
 * featured record, and the featured record in turn nests the set of pull URLs for its stream.
 * Nothing here validates, copies or fills in defaults, so every list or object reads null until
 * set, and every int field reads 0.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.util.List;

public class FindLiveDTO {

    /**
     * The list getters in this class return the stored list itself, so a caller that adds to or
     * removes from it changes this object's contents.
     */
    private List<LiveProduct> highlightsProducts;
    private List<PlayBackVosDTO> playBackVos;
    private List<SuggestAnchorsDTO> suggestAnchors;
    /**
     * A single object, unlike the three lists above; it stays null until its setter is called.
     */
    private TopOfficialLiveDTO topOfficialLive;

    public List<LiveProduct> getHighlightsProducts() {
        return highlightsProducts;
    }

    public void setHighlightsProducts(List<LiveProduct> highlightsProducts) {
        this.highlightsProducts = highlightsProducts;
    }

    public List<PlayBackVosDTO> getPlayBackVos() {
        return playBackVos;
    }

    public void setPlayBackVos(List<PlayBackVosDTO> playBackVos) {
        this.playBackVos = playBackVos;
    }

    public List<SuggestAnchorsDTO> getSuggestAnchors() {
        return suggestAnchors;
    }

    public void setSuggestAnchors(List<SuggestAnchorsDTO> suggestAnchors) {
        this.suggestAnchors = suggestAnchors;
    }

    public TopOfficialLiveDTO getTopOfficialLive() {
        return topOfficialLive;
    }

    public void setTopOfficialLive(TopOfficialLiveDTO topOfficialLive) {
        this.topOfficialLive = topOfficialLive;
    }

    /**
     * One suggested anchor entry; liveId and userId are primitive ints, so a missing value and a
     * value of 0 cannot be told apart.
     */
    public static class SuggestAnchorsDTO {

        private String headImg;
        private int liveId;
        private int userId;
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * The featured live record. Products are held in four fixed slots, two of each kind, instead
     * of lists, so a third product of either kind has nowhere to go and an empty slot is simply
     * null.
     */
    public static class TopOfficialLiveDTO {

        private String coverImg;
        /**
         * coverType, liveStatus and isAdmin are plain ints with no range check; any int is stored
         * as given and 0 also stands for unset.
         */
        private int coverType;
        private String coverVideo;
        private LiveProduct firstMayLikeProduct;
        private LiveProduct firstSuggestProduct;
        private int liveId;
        /**
         * Nested pull URL record for this live; it reads null until set.
         */
        private LivePullUrlVODTO livePullUrlVO;
        private int liveStatus;
        /**
         * playPath is a separate string from the pull URLs and is stored independently of them;
         * setting one never updates the other.
         */
        private String playPath;
        private LiveProduct secondMayLikeProduct;
        private LiveProduct secondSuggestProduct;
        private int isAdmin;

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public int getCoverType() {
            return coverType;
        }

        public void setCoverType(int coverType) {
            this.coverType = coverType;
        }

        public String getCoverVideo() {
            return coverVideo;
        }

        public void setCoverVideo(String coverVideo) {
            this.coverVideo = coverVideo;
        }

        public LiveProduct getFirstMayLikeProduct() {
            return firstMayLikeProduct;
        }

        public void setFirstMayLikeProduct(LiveProduct firstMayLikeProduct) {
            this.firstMayLikeProduct = firstMayLikeProduct;
        }

        public LiveProduct getFirstSuggestProduct() {
            return firstSuggestProduct;
        }

        public void setFirstSuggestProduct(LiveProduct firstSuggestProduct) {
            this.firstSuggestProduct = firstSuggestProduct;
        }

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public LivePullUrlVODTO getLivePullUrlVO() {
            return livePullUrlVO;
        }

        public void setLivePullUrlVO(LivePullUrlVODTO livePullUrlVO) {
            this.livePullUrlVO = livePullUrlVO;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getPlayPath() {
            return playPath;
        }

        public void setPlayPath(String playPath) {
            this.playPath = playPath;
        }

        public LiveProduct getSecondMayLikeProduct() {
            return secondMayLikeProduct;
        }

        public void setSecondMayLikeProduct(LiveProduct secondMayLikeProduct) {
            this.secondMayLikeProduct = secondMayLikeProduct;
        }

        public LiveProduct getSecondSuggestProduct() {
            return secondSuggestProduct;
        }

        public void setSecondSuggestProduct(LiveProduct secondSuggestProduct) {
            this.secondSuggestProduct = secondSuggestProduct;
        }

        /**
         * Stream addresses for one live, one string per format (FLV, HLS m3u8, RTMP); this class
         * only stores them and does not choose among them.
         */
        public static class LivePullUrlVODTO {

            /**
             * The expiry time is kept as raw text and is never parsed or compared here, so any
             * format check falls to the reader of this value.
             */
            private String expiryTime;
            private String flvUrl;
            private String m3u8Url;
            private String rtmpUrl;

            public String getExpiryTime() {
                return expiryTime;
            }

            public void setExpiryTime(String expiryTime) {
                this.expiryTime = expiryTime;
            }

            public String getFlvUrl() {
                return flvUrl;
            }

            public void setFlvUrl(String flvUrl) {
                this.flvUrl = flvUrl;
            }

            public String getM3u8Url() {
                return m3u8Url;
            }

            public void setM3u8Url(String m3u8Url) {
                this.m3u8Url = m3u8Url;
            }

            public String getRtmpUrl() {
                return rtmpUrl;
            }

            public void setRtmpUrl(String rtmpUrl) {
                this.rtmpUrl = rtmpUrl;
            }
        }
    }
}
