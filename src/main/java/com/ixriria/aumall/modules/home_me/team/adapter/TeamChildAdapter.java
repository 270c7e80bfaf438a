/*
 * Binds team member entries to the child row layout, showing the username and, when one is
 * present, the avatar.
 */
package com.ixriria.aumall.modules.home_me.team.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.team.m.TeamListModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamChildAdapter extends BaseQuickAdapter<TeamListModel, BaseViewHolder> {

    public TeamChildAdapter(List<TeamListModel> data) {
        super(R.layout.item_team_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamListModel item) {
        TextView textUname = helper.getView(R.id.text_username);
        textUname.setText(item.getUsername());
        CircleImageView imageView = helper.getView(R.id.imageview);
        // The image loader is called only when the head icon string is non-null and non-empty;
        // otherwise the avatar view is left untouched.
        if (!TextUtils.isEmpty(item.getHeadIco())) {
            ImageLoader.displayHeadImage(mContext,
                    item.getHeadIco(), imageView);
        }
    }
}
