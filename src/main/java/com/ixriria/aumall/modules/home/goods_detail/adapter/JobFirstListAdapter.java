/*
 * Binds task rows in a list: each row shows a title, content, an image loaded through ImageLoader,
 * an optional points badge and a status button. convert picks the button's style and label in
 * ordered passes. It starts from the completed look, switches to the active look for unfinished
 * tasks, then lets two task type 3 rules override that result, so later passes win.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobFirstListAdapter extends BaseQuickAdapter<JobFirstListDTO, BaseViewHolder> {

    public JobFirstListAdapter(List<JobFirstListDTO> data) {
        // Every row inflates item_job_firstlist, and the given list becomes the adapter's backing
        // data.
        super(R.layout.item_job_firstlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobFirstListDTO item) {
        TextView taskName = helper.getView(R.id.tv_jobName);
        TextView taskContent = helper.getView(R.id.tv_jobContent);
        TextView taskButton = helper.getView(R.id.tv_jobButton);
        ImageView imageTyoe = helper.getView(R.id.iv_imageTyoe);
        TextView jifen = helper.getView(R.id.tv_jifen);
        taskName.setText(item.getTaskTitle());
        taskContent.setText(item.getTaskContent());
        // A point value of 0 hides the badge; any other value is shown with a plus sign, for
        // example 5 becomes +5.
        if (item.getPoint() == 0) {
            jifen.setVisibility(View.GONE);
        } else {
            jifen.setVisibility(View.VISIBLE);
            jifen.setText("+" + item.getPoint());
        }
        ImageLoader.displayItemImage(getContext(), item.getImgPath(), imageTyoe);
        int finishStatus = item.getFinishStatus();//1表示已完成

        // The completed style is set on every bind before any check, so a recycled row never
        // carries an earlier item's active look; the blocks below only override it.
        taskButton.setBackgroundResource(R.drawable.find_job_button_done_bg);
        taskButton.setTextColor(getContext().getResources().getColor(R.color.color9a9a9a));
        taskButton.setText("已完成");
        if (finishStatus != 1) {
            taskButton.setBackgroundResource(R.drawable.find_job_button_bg);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.colorfefefe));
            taskButton.setText("查看任务");
            // With 2 of 5 uses left the label becomes 剩余2次; when remaining equals total it stays
            // 查看任务.
            if (item.getRemainTimes() < item.getTotalTimes()) {
                taskButton.setText(String.format("剩余%d次", item.getRemainTimes()));
            }
        }
        //是种草任务，而且是种草提交
        if (item.getTaskType() == 3 && item.getMarkType() == 1) {
            // 0-已领取 1-已完成 2-未完成
            if (finishStatus == 0) {
                // For type 3 with mark type 1, status 0 shows 进行中 and status 2 restores 查看任务,
                // dropping any remaining-count label; status 1 keeps the completed look.
                taskButton.setBackgroundResource(R.drawable.find_job_button_bg);
                taskButton.setTextColor(getContext().getResources().getColor(R.color.colorfefefe));
                taskButton.setText("进行中");
            } else if (finishStatus == 2) {
                taskButton.setBackgroundResource(R.drawable.find_job_button_bg);
                taskButton.setTextColor(getContext().getResources().getColor(R.color.colorfefefe));
                taskButton.setText("查看任务");
            }
        }
        // Runs last, so an unfinished type 3 task not marked as mark type 1 ends with this label in the active style.
        if (item.getTaskType() == 3 && item.getMarkType() != 1 && finishStatus != 1) {
            taskButton.setBackgroundResource(R.drawable.find_job_button_bg);
            taskButton.setTextColor(getContext().getResources().getColor(R.color.colorfefefe));
            taskButton.setText("发布种草");
        }
    }

    /**
     * Returns the mContext field inherited from BaseQuickAdapter.
     */
    private Context getContext() {
        return mContext;
    }

}
