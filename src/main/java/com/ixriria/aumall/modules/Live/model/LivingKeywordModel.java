/*
 * Holds one live room's id next to its list of blocked words, as a plain Serializable bean.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.util.List;

/**
 * Words filtered out of a live room chat.
 */
public class LivingKeywordModel implements Serializable {

    private int liveId;
    /**
     * Null until set; the setter stores the given list itself and the getter returns it, with no
     * copy made.
     */
    private List<String> keywordList;

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }
}
