package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

/**
 * An EventBus message of the publish screens: eventBusMsg names it, index is the picture position or -1.
 */
public class EventBusDeleteImage implements Serializable {

    private String eventBusMsg;
    private int index;

    public String getEventBusMsg() {
        return eventBusMsg;
    }

    public void setEventBusMsg(String eventBusMsg) {
        this.eventBusMsg = eventBusMsg;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
