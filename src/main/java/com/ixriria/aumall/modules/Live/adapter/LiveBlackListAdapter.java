/*
 * Lists users who are restricted in a live stream. Each row is either a muted user or a
 * blacklisted user, with a button that asks the presenter to lift that restriction.
 * liveBlackListId decides which case applies: null means a mute entry keyed by liveSpeakId,
 * otherwise it is a blacklist entry keyed by its own id. The rows only call the presenter; the
 * adapter does not change its list itself.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * LiveDescription: 直播中的黑名单列表adapter
 */
public class LiveBlackListAdapter extends BaseQuickAdapter<LivingBadUserModel.BadUser, BaseViewHolder> {
    /**
     * The constructor casts this from BasePresenter, so passing any other presenter type throws
     * ClassCastException when the adapter is built.
     */
    private final LiveContract.Presenter presenter;
    /**
     * This is the same list handed to the base adapter, and getList returns it.
     */
    private List<LivingBadUserModel.BadUser> list;

    public List<LivingBadUserModel.BadUser> getList() {
        return list;
    }

    public LiveBlackListAdapter(List<LivingBadUserModel.BadUser> list, BasePresenter presenter) {
        super(R.layout.black_list_item, list);
        this.list = list;
        this.presenter = (LiveContract.Presenter) presenter;
    }

    @Override
    protected void convert(BaseViewHolder helper, LivingBadUserModel.BadUser item) {
        TextView timeToBlackList = helper.getView(R.id.time_to_black_list);
        TextView remove = helper.getView(R.id.remove);
        TextView userName = helper.getView(R.id.user_name);
        ImageView avatar = helper.getView(R.id.avatar);


        userName.setText(item.getUsername());
        // The avatar URL gets the same OSS image style suffix as the goods images.
        ImageLoader.displayImage(getContext(), item.getHeadIco() + "?x-oss-process=style/goods-middle", avatar);

        // A null blacklist id marks a mute record, so the row shows the mute time and a
        // cancel-mute button that removes the entry by liveSpeakId.
        if (item.getLiveBlackListId() == null) {
            timeToBlackList.setText(String.format("%s%s", getContext().getString(R.string.forbid_time), item.getCreateTime()));
            remove.setText(R.string.cancel_forbid);
            remove.setOnClickListener(v -> {
                presenter.removeForbidUser(item.getLiveSpeakId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        } else {
            // A blacklist record shows the blacklist time and a button that removes the entry by
            // liveBlackListId.
            timeToBlackList.setText(String.format("%s%s", getContext().getString(R.string.black_time), item.getCreateTime()));
            remove.setText(R.string.cancel_black_list);
            remove.setOnClickListener(v -> {
                presenter.removeBlackUser(item.getLiveBlackListId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }

    }

    private Context getContext() {
        return mContext;
    }
}
