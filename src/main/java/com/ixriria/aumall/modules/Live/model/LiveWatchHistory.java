/*
 * Carries three independent lists of rooms; each item is a LiveWatchHistoryInfo with the room's
 * title, picture, host, status, visitor count and follow flag. The object only stores what is set:
 * it does not sort, dedupe or limit the lists, and each list stays null until it is set.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.util.List;

/**
 * Rooms for the swipe-right panel of a live room: watched today, in the last three days, and recommended.
 */
public class LiveWatchHistory implements Serializable {

    /**
     * Getters return the stored lists themselves, so a caller that edits a returned list changes
     * this object too.
     */
    private List<LiveWatchHistoryInfo> todayVisitRooms;
    private List<LiveWatchHistoryInfo> lastThreeDayVisitRooms;
    private List<LiveWatchHistoryInfo> recommendRooms;

    public List<LiveWatchHistoryInfo> getTodayVisitRooms() {
        return todayVisitRooms;
    }

    public void setTodayVisitRooms(List<LiveWatchHistoryInfo> todayVisitRooms) {
        this.todayVisitRooms = todayVisitRooms;
    }

    public List<LiveWatchHistoryInfo> getLastThreeDayVisitRooms() {
        return lastThreeDayVisitRooms;
    }

    public void setLastThreeDayVisitRooms(List<LiveWatchHistoryInfo> lastThreeDayVisitRooms) {
        this.lastThreeDayVisitRooms = lastThreeDayVisitRooms;
    }

    public List<LiveWatchHistoryInfo> getRecommendRooms() {
        return recommendRooms;
    }

    public void setRecommendRooms(List<LiveWatchHistoryInfo> recommendRooms) {
        this.recommendRooms = recommendRooms;
    }

    /**
     * Static nested, so an instance needs no enclosing LiveWatchHistory and serializes on its own;
     * a non-static inner class would also carry a hidden reference to the outer object.
     */
    public static class LiveWatchHistoryInfo implements Serializable {
        private int liveId;
        private String title;
        private String image;
        private String anchorName;
        private String anchorHeadImg;
        /**
         * status and statusStr are separate fields, and nothing here keeps the text in step with
         * the code.
         */
        private int status;
        private String statusStr;
        /**
         * visitorNum is an int and reads 0 when never set, which looks the same as a room with no
         * visitors.
         */
        private int visitorNum;
        private boolean isConcerned;

        public int getLiveId() {
            return liveId;
        }

        public void setLiveId(int liveId) {
            this.liveId = liveId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public String getAnchorHeadImg() {
            return anchorHeadImg;
        }

        public void setAnchorHeadImg(String anchorHeadImg) {
            this.anchorHeadImg = anchorHeadImg;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public int getVisitorNum() {
            return visitorNum;
        }

        public void setVisitorNum(int visitorNum) {
            this.visitorNum = visitorNum;
        }

        /**
         * The accessors follow the boolean bean pattern for a property named concerned while the
         * field is isConcerned, so a mapper that works by accessors and one that works by fields
         * see different names.
         */
        public boolean isConcerned() {
            return isConcerned;
        }

        public void setConcerned(boolean isConcerned) {
            this.isConcerned = isConcerned;
        }
    }
}
