/*
 * Adds one MatterBBSDTO field, grass, with a plain getter and setter, to what BasePageModel of
 * GoodListInfo already carries.
 */
package com.ixriria.aumall.modules.home.newhome.m;

import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;

public class GoodsAndGrassListInfo extends BasePageModel<GoodListInfo> {

    private MatterBBSDTO grass;

    public MatterBBSDTO getGrass() {
        return grass;
    }

    public void setGrass(MatterBBSDTO grass) {
        this.grass = grass;
    }

}
