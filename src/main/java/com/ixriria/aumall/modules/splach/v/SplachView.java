/*
 * Callbacks that SplachPresenter invokes when its requests finish. The photo-list and chat-address
 * results arrive as full BaseModel wrappers, the bottom-config result arrives as its bare list,
 * and getAppBottomImgFail runs when that request fails.
 */
package com.ixriria.aumall.modules.splach.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.im.bean.ChatAddress;
import com.ixriria.aumall.modules.splach.model.BottomAppImgDTO;

import java.util.List;

public interface SplachView extends BaseView {
    void getSplachImageSuccess(BaseModel<List<SysPhotoModel>> baseModel);

    void getAppBottomImgSuccess(List<BottomAppImgDTO> bottomImgList);

    void getAppBottomImgFail();

    void getChatIpAndPortSuccess(BaseModel<ChatAddress> baseModel);
}
