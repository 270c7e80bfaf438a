/*
 * Binds each team member entry to a row of the team list layout through BaseQuickAdapter's convert
 * callback. Each call fills in the mobile number, avatar, member type, username and team count for
 * one visible row.
 */
package com.ixriria.aumall.modules.home_me.team.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.team.m.TeamListModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamListModel, BaseViewHolder> {
    private final static String TAG = "TeamAdapter";

    public TeamAdapter(List<TeamListModel> data) {
        super(R.layout.item_team_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListModel item) {
        TextView textUname = helper.getView(R.id.text_username);
        TextView memberType = helper.getView(R.id.text_vip_class_name);
        CircleImageView imageView = helper.getView(R.id.imageview);
        TextView textMobileTxt = helper.getView(R.id.text_mobile);
        textMobileTxt.setText(item.getMobile());
        ImageLoader.displayHeadImage(mContext,
                item.getHeadIco(), imageView);
        // Rows are reused, so the member-type label is set visible or gone on every bind. A blank
        // type hides the label entirely.
        if (!TextUtils.isEmpty(item.getMemberType())) {
            memberType.setVisibility(View.VISIBLE);
            memberType.setText(item.getMemberType());
        } else {
            memberType.setVisibility(View.GONE);
        }

        textUname.setText(item.getUsername());
        TextView mTextTeamOrderNum = helper.getView(R.id.text_team_num);
        // A null count shows as "0"; otherwise the number is turned into text, so 12 displays as
        // "12".
        Integer teamNum = item.getTeamNum();
        mTextTeamOrderNum.setText(teamNum == null ? "0" : teamNum + "");
    }
}
