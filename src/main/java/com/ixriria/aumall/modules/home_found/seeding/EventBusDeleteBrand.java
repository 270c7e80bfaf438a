package com.ixriria.aumall.modules.home_found.seeding;

import java.io.Serializable;

/**
 * Posted when a brand is removed from a post being published, so that its tags are removed too.
 */
public class EventBusDeleteBrand implements Serializable {

    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public EventBusDeleteBrand(Integer id) {
        this.id = id;
    }
}
