/*
 * Requests the signed-in user's group booking list one page at a time and hands the service's
 * paged reply to MineGroupBookingView. The stored token is attached to each call. The request is
 * registered through addDisposable with a BaseObserver bound to the view, and that observer's
 * onSuccess passes the whole BaseModel on unchanged.
 */
package com.ixriria.aumall.modules.home_me.mine_group_booking.p;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.MineGroupBookingItemModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.v.MineGroupBookingView;
import com.ixriria.aumall.utils.SPUtils;

public class MineGroupBookingPresenter extends BasePresenter<MineGroupBookingView> {
    public MineGroupBookingPresenter(MineGroupBookingView baseView) {
        super(baseView);
    }

    /**
     * Arguments go to the service as type then page, the reverse of this method's own
     * parameter order; keep that mapping when editing.
     */
    public void  getMineGroupBookingListData(Integer page, Integer type){
        // The token is passed exactly as stored. Unlike TimeBookingPresenter, there is no
        // empty-string substitution here.
        String token = SPUtils.getToken();
        addDisposable(apiService.getMineGroupBookingListData(token,type,page),new BaseObserver<BaseModel<BasePageModel<MineGroupBookingItemModel>>>(baseView) {
            @Override
            public void onSuccess(BaseModel<BasePageModel<MineGroupBookingItemModel>> mineGroupBookingItemModelBaseModel) {
                baseView.getMineGroupBookingListData(mineGroupBookingItemModelBaseModel);
            }
        });
    }
}
