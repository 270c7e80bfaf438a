/*
 * One success callback that delivers service data, as a CommonServiceModel inside a BaseModel, to
 * the view.
 */
package com.ixriria.aumall.modules.home_me.me.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.me.m.CommonServiceModel;

public interface ServiceNewView extends BaseView {
    void getServiceNewDataSuccess(BaseModel<CommonServiceModel> data);
}
