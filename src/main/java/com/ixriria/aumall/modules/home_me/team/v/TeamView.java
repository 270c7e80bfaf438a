/*
 * Callback through which the team presenter delivers a successfully fetched team response to its
 * screen.
 */
package com.ixriria.aumall.modules.home_me.team.v;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BaseView;
import com.ixriria.aumall.modules.home_me.team.m.TeamModel;

public interface TeamView extends BaseView {
    void getTeamInfoSuccess(BaseModel<TeamModel> model);
}
