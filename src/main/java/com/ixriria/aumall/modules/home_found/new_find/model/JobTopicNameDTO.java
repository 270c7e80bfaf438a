/*
 * Holds one level: its id, name, numeric unlock fields and the list of JobFirstListDTO task
 * entries under it. Every getter returns the field as stored, with no defaults, so the Integer
 * fields and the list read null when unset.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;
import java.util.List;

public class JobTopicNameDTO implements Serializable {
    private Integer grassLevelId;
    private String levelName;
    private Integer previousNum;
    private Integer unlockCondition;
    private Integer unlockStatus;
    private List<JobFirstListDTO> grassLevelDetailList;

    public Integer getGrassLevelId() {
        return grassLevelId;
    }

    public void setGrassLevelId(Integer grassLevelId) {
        this.grassLevelId = grassLevelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public Integer getPreviousNum() {
        return previousNum;
    }

    public void setPreviousNum(Integer previousNum) {
        this.previousNum = previousNum;
    }

    public Integer getUnlockCondition() {
        return unlockCondition;
    }

    public void setUnlockCondition(Integer unlockCondition) {
        this.unlockCondition = unlockCondition;
    }

    public Integer getUnlockStatus() {
        return unlockStatus;
    }

    public void setUnlockStatus(Integer unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object. The
     * entries apply their own null defaults, which this class does not.
     */
    public List<JobFirstListDTO> getGrassLevelDetailList() {
        return grassLevelDetailList;
    }

    public void setGrassLevelDetailList(List<JobFirstListDTO> grassLevelDetailList) {
        this.grassLevelDetailList = grassLevelDetailList;
    }
}
