/*
 * Holds a topic classification's id and name; both getters return the field as stored with no
 * default, so each reads null until its setter is called.
 */
package com.ixriria.aumall.modules.home_found.new_find.model;

import java.io.Serializable;

public class TopicClassifyDTO implements Serializable {
    private Integer topicClassifyId;

    private String topicClassifyName;

    public Integer getTopicClassifyId() {
        return topicClassifyId;
    }

    public void setTopicClassifyId(Integer topicClassifyId) {
        this.topicClassifyId = topicClassifyId;
    }

    public String getTopicClassifyName() {
        return topicClassifyName;
    }

    public void setTopicClassifyName(String topicClassifyName) {
        this.topicClassifyName = topicClassifyName;
    }
}
