/*
 * Callback through which the group booking list presenter delivers one page of the user's group
 * bookings to the screen, wrapped in BaseModel and BasePageModel.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.MineGroupBookingItemModel;

public interface MineGroupBookingView extends BaseView {
    void getMineGroupBookingListData(BaseModel<BasePageModel<MineGroupBookingItemModel>> mineGroupBookingItemModelBaseModel);
}
