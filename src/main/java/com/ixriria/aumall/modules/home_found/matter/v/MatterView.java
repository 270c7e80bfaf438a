/*
 * Callbacks MatterPresenter invokes on success: a page of matter entries, the reply to a save or
 * update, the reply to a list delete, and one matter's detail.
 */
package com.ixriria.aumall.modules.home_found.matter.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;

public interface MatterView extends BaseView {
    void getMatterData(BaseModel<BasePageModel<MatterBBSDetailDTO>> basePageModelBaseModel);

    void saveOrUpdateMatterInfoSuccess(BaseModel<String> stringBaseModel);

    void deleteMatterListSuccess(BaseModel<String> stringBaseModel);

    void getGrassDetailDateSuccess(BaseModel<MatterBBSDetailDTO> matterBBSDetailDTOBaseModel);
}
