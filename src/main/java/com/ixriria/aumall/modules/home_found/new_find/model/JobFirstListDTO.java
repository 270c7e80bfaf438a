/*
 * Describes one task entry, carrying its text, image, point value, jump target, counters and
 * status, and is the element type of JobTopicNameDTO's detail list. Several getters replace a null
 * field with a fixed default so callers can unbox without a null check, while the rest return the
 * field as stored and may yield null.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import com.kotlin.navigation.BaseH5Model;

import java.io.Serializable;

public class JobFirstListDTO extends BaseH5Model implements Serializable {
    private Integer staySecond; //停留多长时间后提醒任务(秒)
    private Integer markType;
    private Integer grassLevelDetailId;
    private String taskContent;
    private String taskTitle;
    private Integer taskType;
    private String imgPath;
    private Integer point;
    private String jumpType;
    private String jumpUrl;
    private Integer remainTimes;
    private Integer sortNum;
    private Integer finishStatus;
    private Integer selectTaskId;
    private Integer totalTimes;

    /**
     * Null becomes 0 here and in getTaskType and getFinishStatus; for example a staySecond never
     * set reads as 0, not null.
     */
    public Integer getStaySecond() {
        return staySecond == null ? 0 : staySecond;
    }

    /**
     * Setters store null as given; the default is applied only on read, so the field itself stays
     * null.
     */
    public void setStaySecond(Integer staySecond) {
        this.staySecond = staySecond;
    }

    /**
     * Null becomes -1 here and in getRemainTimes and getTotalTimes, so -1 marks an unset value,
     * distinct from a real 0; a task with remainTimes unset and totalTimes 5 reads as -1 and 5.
     */
    public Integer getMarkType() {
        return markType == null ? -1 : markType;
    }

    public void setMarkType(Integer markType) {
        this.markType = markType;
    }

    /**
     * This getter and those for point, sortNum and selectTaskId apply no default, so unboxing
     * their result into an int throws NullPointerException when the field is unset.
     */
    public Integer getGrassLevelDetailId() {
        return grassLevelDetailId;
    }

    public void setGrassLevelDetailId(Integer grassLevelDetailId) {
        this.grassLevelDetailId = grassLevelDetailId;
    }

    public String getTaskContent() {
        return taskContent;
    }

    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public Integer getTaskType() {
        return taskType == null ? 0 : taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public Integer getPoint() {
        return point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Integer getRemainTimes() {
        return remainTimes == null ? -1 : remainTimes;
    }

    public void setRemainTimes(Integer remainTimes) {
        this.remainTimes = remainTimes;
    }

    public Integer getSortNum() {
        return sortNum;
    }

    public void setSortNum(Integer sortNum) {
        this.sortNum = sortNum;
    }

    public Integer getFinishStatus() {
        return finishStatus == null ? 0 : finishStatus;
    }

    public void setFinishStatus(Integer finishStatus) {
        this.finishStatus = finishStatus;
    }

    public Integer getSelectTaskId() {
        return selectTaskId;
    }

    public void setSelectTaskId(Integer selectTaskId) {
        this.selectTaskId = selectTaskId;
    }

    public Integer getTotalTimes() {
        return totalTimes == null ? -1 : totalTimes;
    }

    public void setTotalTimes(Integer totalTimes) {
        this.totalTimes = totalTimes;
    }
}
