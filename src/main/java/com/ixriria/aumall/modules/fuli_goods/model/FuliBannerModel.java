/*
 * Groups one payload of two lists: ImageUnifyModel entries in adsList and FuliTypeModel entries in
 * typeList. Each list is stored and returned by reference, with no null or empty handling.
 */
package com.ixriria.aumall.modules.fuli_goods.model;

import com.ixriria.aumall.modules.home.newhome.m.ImageUnifyModel;

import java.io.Serializable;
import java.util.List;

public class FuliBannerModel implements Serializable {

    private List<ImageUnifyModel> adsList;
    private List<FuliTypeModel> typeList;

    public List<ImageUnifyModel> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<ImageUnifyModel> adsList) {
        this.adsList = adsList;
    }

    public List<FuliTypeModel> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<FuliTypeModel> typeList) {
        this.typeList = typeList;
    }
}
