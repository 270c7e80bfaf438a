/*
 * Callback through which a view receives one page of stickers inside the shared response model.
 */
package com.ixriria.aumall.modules.home_found.seeding.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_found.seeding.m.StickerModel;

public interface GetSticketListActivityView extends BaseView {

  void getStickerListSuccess(BaseModel<BasePageModel<StickerModel>> body);
}
