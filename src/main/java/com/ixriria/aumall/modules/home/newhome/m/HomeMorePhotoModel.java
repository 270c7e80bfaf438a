/*
 * Wraps one image list; AppHomeNewPhotoModel.getOwnPicList joins these lists into one.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import java.io.Serializable;
import java.util.List;

public class HomeMorePhotoModel implements Serializable {

    private List<ImageUnifyModel> picList;

    public List<ImageUnifyModel> getPicList() {
        return picList;
    }

    public void setPicList(List<ImageUnifyModel> picList) {
        this.picList = picList;
    }
}
