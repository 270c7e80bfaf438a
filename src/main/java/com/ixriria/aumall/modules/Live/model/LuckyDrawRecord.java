/*
 * Holds one lucky draw's id, prize name, type, state and three counters as a Serializable bean
 * with plain accessors.
 */
package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * A lucky draw of a live room. state 1 is running, 2 is drawn; type 1 asks for a like, 2 for a comment.
 */
public class LuckyDrawRecord implements Serializable {

    private int livePrizeId;
    private String prizeName;
    /**
     * Kept as a raw int; values other than 1 and 2, including the default 0, are stored without
     * any check.
     */
    private int type;
    private int state;
    /**
     * An int set from outside; nothing in this class counts it down over time.
     */
    private int countdown;
    /**
     * Both counters default to 0 and are not checked against each other.
     */
    private int participantNum;
    private int winnerNum;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getParticipantNum() {
        return participantNum;
    }

    public void setParticipantNum(int participantNum) {
        this.participantNum = participantNum;
    }

    public int getWinnerNum() {
        return winnerNum;
    }

    public void setWinnerNum(int winnerNum) {
        this.winnerNum = winnerNum;
    }
}
