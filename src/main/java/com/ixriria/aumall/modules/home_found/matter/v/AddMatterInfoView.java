/*
 * Callbacks through which AddMatterPresenter returns the server reply for a status-1 save and for
 * saveToRubbish.
 */
package com.ixriria.aumall.modules.home_found.matter.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;

public interface AddMatterInfoView extends BaseView {
    void saveOrUpdateMatterInfoSuccess(BaseModel<String> stringBaseModel);

    void saveToRubbishSuccess(BaseModel<String> stringBaseModel);
}
