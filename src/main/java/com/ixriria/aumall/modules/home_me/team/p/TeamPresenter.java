/*
 * Requests team information for a user and page using the stored token, and hands a successful
 * response to the attached TeamView.
 */
package com.ixriria.aumall.modules.home_me.team.p;

import android.text.TextUtils;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseObserver;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.team.m.TeamModel;
import com.ixriria.aumall.modules.home_me.team.v.TeamView;
import com.ixriria.aumall.utils.SPUtils;

public class TeamPresenter extends BasePresenter<TeamView> {

    public TeamPresenter(TeamView baseView) {
        super(baseView);
    }

    /**
     * The user id and the page are passed to the API in this order.
     */
    public void getTeamInfo(Integer userId, Integer page) {
        String token = SPUtils.getToken();
        // A missing token is sent as an empty string rather than null.
        if (TextUtils.isEmpty(token)) token = "";
        addDisposable(apiService.getTeamInfo(token, userId, page), new BaseObserver<BaseModel<TeamModel>>(baseView) {

            @Override
            public void onSuccess(BaseModel<TeamModel> baseModel) {
                // The whole BaseModel wrapper is forwarded, leaving the view to unpack the
                // TeamModel.
                TeamPresenter.this.baseView.getTeamInfoSuccess(baseModel);
            }
        });
    }
}
