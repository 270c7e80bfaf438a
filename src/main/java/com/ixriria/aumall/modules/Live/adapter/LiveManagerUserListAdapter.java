/*
 * Lists live-room users with avatar, name and mobile, and lets each row be deleted through the
 * presenter. The constructor chosen sets the mode: the two-argument form uses the manager layout
 * and leaves type null, and the three-argument form uses the blacklist layout and stores type.
 * With type "black", deleting removes a blacklist entry and the row also shows its creation time;
 * any other type removes an admin.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.contract.LiveManagerUserContract;
import com.ixriria.aumall.modules.Live.model.LiveUserModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class LiveManagerUserListAdapter extends BaseQuickAdapter<LiveUserModel, BaseViewHolder> {
    private final LiveManagerUserContract.Presenter presenter;
    /**
     * Null when built with the two-argument constructor, which gives manager behaviour.
     */
    private String type;

    public LiveManagerUserListAdapter(List<LiveUserModel> data, LiveManagerUserContract.Presenter presenter) {
        super(R.layout.item_live_manager_user, data);
        this.presenter = presenter;
    }

    public LiveManagerUserListAdapter(List<LiveUserModel> data, LiveManagerUserContract.Presenter presenter,String type) {
        super(R.layout.item_live_black_user, data);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserModel item) {
        handleImageHead(helper, item);
        handleUsername(helper, item);
        handleMobile(helper, item);
        handleDelete(helper, item);
        handleTime(helper,item);
    }

    private void handleImageHead(BaseViewHolder helper, LiveUserModel item) {
        ImageView imageView = helper.getView(R.id.iv_live_manager);
        String url = item.getHeadIco();
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.displayHeadImage(mContext, url, imageView);
        } else {
            // Cleared so a recycled row does not keep showing the previous user's avatar.
            imageView.setImageDrawable(null);
        }
    }

    private void handleUsername(BaseViewHolder helper, LiveUserModel item) {
        TextView textView = helper.getView(R.id.text_username);
        String username = item.getUsername();
        // Empty or null hides the field; the other branch must make it visible again because rows
        // are recycled.
        if (TextUtils.isEmpty(username)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(username);
        }
    }

    private void handleMobile(BaseViewHolder helper, LiveUserModel item) {
        TextView textView = helper.getView(R.id.text_mobile);
        String mobile = item.getMobile();
        // Same hide-or-show rule as the username, for the same recycling reason.
        if (TextUtils.isEmpty(mobile)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mobile);
        }
    }

    private void handleDelete(BaseViewHolder helper, LiveUserModel item) {
        View textView = helper.getView(R.id.text_delete);
        textView.setOnClickListener(v -> {
            // Checked at click time: the blacklist id is sent for "black", and the admin id for
            // anything else, including null.
            if(TextUtils.equals(type,"black")){
                presenter.deleteLiveBlackUser(item.getLiveBlackListId());
            }else {
                presenter.deleteLiveManager(item.getLiveAdminId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void handleTime( BaseViewHolder helper,LiveUserModel item) {
        // Time is set only in blacklist mode; in manager mode that view is left untouched.
        if(TextUtils.equals(type,"black")) {
            helper.setText(R.id.time, item.getCreateTime());
        }
    }
}
