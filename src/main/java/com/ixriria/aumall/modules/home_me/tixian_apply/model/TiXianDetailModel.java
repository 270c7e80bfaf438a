package com.ixriria.aumall.modules.home_me.tixian_apply.model;

import java.io.Serializable;
import java.util.List;

/**
 * The detail rows of one withdrawal; showBtn tells whether it can still be cancelled.
 */
public class TiXianDetailModel implements Serializable {
    private boolean showBtn;
    private List<ServiceChargeModel> list;

    public boolean isShowBtn() {
        return showBtn;
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
    }

    public List<ServiceChargeModel> getList() {
        return list;
    }

    public void setList(List<ServiceChargeModel> list) {
        this.list = list;
    }
}
