/*
 * Holds one task record: ids, title, content, point value and status, with plain getters and
 * setters. It shares the field names grassLevelDetailId and grassMarkId with JobFirstListDTO and
 * PunchDTO.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

public class TaskListDTO implements Serializable {
    private Integer id;
    private String title;
    private String content;
    private Integer grassId;
    private Integer grassLevelDetailId;
    private Integer grassMarkId;
    private Integer point;
    private Integer status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getGrassId() {
        return grassId;
    }

    public void setGrassId(Integer grassId) {
        this.grassId = grassId;
    }

    public Integer getGrassLevelDetailId() {
        return grassLevelDetailId;
    }

    public void setGrassLevelDetailId(Integer grassLevelDetailId) {
        this.grassLevelDetailId = grassLevelDetailId;
    }

    public Integer getGrassMarkId() {
        return grassMarkId;
    }

    public void setGrassMarkId(Integer grassMarkId) {
        this.grassMarkId = grassMarkId;
    }

    /**
     * Point and status fall back to 0 when null, so unboxing them never throws; id, title, content
     * and the three other ids return null when unset.
     */
    public Integer getPoint() {
        return point == null ? 0 : point;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    /**
     * A status never set therefore reads the same as one set to 0.
     */
    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
