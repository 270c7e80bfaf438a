package com.ixriria.aumall.modules.home_found.seeding;

import java.io.Serializable;

/**
 * Posted when a goods item is removed from a post being published, so that its tags are removed too.
 */
public class EventBusDeleteGoods implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public EventBusDeleteGoods(Integer id) {
        this.id = id;
    }
}
