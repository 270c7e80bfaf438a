/*
 * Wraps one list of QuickReply items, each being a message id and its text.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the host's quick replies.
 */
public class LiveQuickReplyModel implements Serializable {

    /**
     * The list is null until set, and getList returns the stored list, not a copy.
     */
    private List<QuickReply> list;

    public List<QuickReply> getList() {
        return list;
    }

    public void setList(List<QuickReply> list) {
        this.list = list;
    }

    /**
     * Static and Serializable itself, because serializing the outer object also writes every
     * element of list.
     */
    public static class QuickReply implements Serializable {
        private int liveMessageId;
        private String message;

        public int getLiveMessageId() {
            return liveMessageId;
        }

        public void setLiveMessageId(int liveMessageId) {
            this.liveMessageId = liveMessageId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
