/*
 * Callbacks a presenter uses to hand results back to a list screen: a page of items or a failure,
 * a photo list, and the result of a punch limit check.
 */
package com.ixriria.aumall.modules.home_found.new_find.callback;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;

import java.util.List;

/**
 * 获取数据回调
 */
public interface ListDateCallBack<T> extends BaseView {

    void onSuccessCallBack(List<T> dates);

    void onErrorCallBack();

    void getJobFirstPhotoListSuccess(List<SysPhotoModel> sysPhotoModels);

    void onCheckPunchLimitSuccess(BaseModel<String> model, PunchDTO punchDTO);
}
