/*
 * Serializable wrapper for a single share count; getShare returns null when unset.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

public class ShareNumModel implements Serializable {

    private Integer share;

    public Integer getShare() {
        return share;
    }

    public void setShare(Integer share) {
        this.share = share;
    }
}
