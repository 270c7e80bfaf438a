/*
 * Callbacks that SeedingTaskPresenter uses to deliver its three request results, each as the
 * server's wrapped BaseModel.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;

import java.util.List;

public interface SeedingTaskView extends BaseView {

    /**
     * Gets one page of task records per getSeedingTaskList request.
     */
    void getSeedingTaskList(BaseModel<BasePageModel<SeedingTaskModel>> model);

    /**
     * Gets the like result after likeSave succeeds.
     */
    void likeSaveSuccess(BaseModel<LikeNumModel> model);

    /**
     * Gets the "grass" photo list from getImageLists.
     */
    void getImageUrlLists(BaseModel<List<SysPhotoModel>> model);

}
