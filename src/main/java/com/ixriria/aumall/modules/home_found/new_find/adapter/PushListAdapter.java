/*
 * Shows punch items with their title and content. Tapping text_punch either opens TaskListActivity
 * or hands the item to PunchPresenter, then reports the click to SensorsDataAutoTrackHelper.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.activity.TaskListActivity;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.PunchPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PushListAdapter extends BaseQuickAdapter<PunchDTO, BaseViewHolder> {


    private PunchPresenter mPresenter;

    public PushListAdapter(List<PunchDTO> mPushData, PunchPresenter presenter) {
        super(R.layout.item_push_list, mPushData);
        mPresenter = presenter;
    }


    @Override
    protected void convert(BaseViewHolder helper, PunchDTO item) {

        ((TextView) helper.getView(R.id.text_title)).setText(item.getMarkTitle());

        ((TextView) helper.getView(R.id.text_content)).setText(item.getMarkContent());

        ((TextView) helper.getView(R.id.text_punch)).setOnClickListener(v -> {
            // Mark type 1 opens the task list with level-detail id 0, the item's mark id and
            // title, and origin "punch", so TaskListActivity's isFromJobView stays false. Any
            // other type goes to the presenter's limit check.
            if (item.getMarkType() == 1) {//进入任务列表
                TaskListActivity.launchActivity(mContext, 0, item.getGrassMarkId(), item.getMarkTitle(), "punch");
            } else {
                mPresenter.getPunchCheckLimit(item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
