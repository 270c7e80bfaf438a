/*
 * Declares the live actions a list presenter offers: opening a host room, creating or fetching
 * share data, changing visibility and deleting. LiveFragmentContract.Presenter implements it;
 * there, only shareLiveDetail answers through the passed callback, and the rest answer through the
 * view.
 */
package com.ixriria.aumall.modules.Live.common;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;

import rx.functions.Action1;

public interface CommonShareInterface {

    void getHostLivingRoomInfo(LiveListModel model);

    void createShareLive(String id, String type);

    void shareLiveDetail(String id, Integer liveId, String type, Action1<BaseModel<ShareModel>> callback);

    void setPublic(int liveId, int authority, int position);

    void deleteLive(int id, int position);
}
