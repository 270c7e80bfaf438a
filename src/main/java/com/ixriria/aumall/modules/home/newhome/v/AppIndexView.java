/*
 * Callbacks through which AppIndexPresenter delivers home-page, search-carousel and red-packet
 * results to the screen.
 */
package com.ixriria.aumall.modules.home.newhome.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.redpacket.m.RedPacketModel;

import java.util.List;

public interface AppIndexView extends BaseView {

    void getAppIndexData(BaseModel<AppIndexModelNew> model);

    void getSearchLoopSuccess(BaseModel<List<String>> data);

    /**
     * Receives the unwrapped red-packet data, and only when its id is non-empty.
     */
    void showRedPacket(RedPacketModel redPacketModel);

    void likeSaveSuccess(BaseModel<LikeNumModel> model);
}
