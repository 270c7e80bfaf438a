/*
 * Callback contract that CreatePosterPresenter fills: one method receives the photo list response
 * and the other the code image response, each as the raw BaseModel.
 */
package com.ixriria.aumall.modules.home_me.share_app.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;

import java.util.List;

public interface CreatePosterView extends BaseView {
    void getImageUrlLists(BaseModel<List<SysPhotoModel>> model);
    void getTwoCodeImage(BaseModel<String> model);
}
