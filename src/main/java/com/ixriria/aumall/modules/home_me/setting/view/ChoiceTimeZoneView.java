/*
 * Callback for the time zone picker, which gets the whole reply whose data is the list of
 * TimeZoneModel entries to show.
 */
package com.ixriria.aumall.modules.home_me.setting.view;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.setting.model.TimeZoneModel;

import java.util.List;

/**
 * <p> 选择时区
 */
public interface ChoiceTimeZoneView extends BaseView{

    void getTimeZoneListSuccess(BaseModel<List<TimeZoneModel>> baseModel);
}
