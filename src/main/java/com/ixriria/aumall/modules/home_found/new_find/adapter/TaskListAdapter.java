/*
 * Binds one task row per item: title and content text, a point badge that is hidden when the point
 * value is zero, and an action button whose label, enabled state and background drawable come from
 * the task's status code.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.TaskListDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<TaskListDTO, BaseViewHolder> {

    public TaskListAdapter(List<TaskListDTO> data) {
        super(R.layout.item_task_list, data);
    }

    /**
     * Format for the point badge: a point value of 5 becomes "+5" followed by the suffix.
     */
    String pointFormat = "+%d积分";

    @Override
    protected void convert(BaseViewHolder helper, TaskListDTO item) {
        if (item == null) return;

        ((TextView) helper.getView(R.id.text_title)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.text_content)).setText(item.getContent());
        TextView textPoint = helper.getView(R.id.text_point);
        // Zero points hides the badge. Any other value, negative included, is formatted and shown.
        if (item.getPoint() == 0){
            textPoint.setVisibility(View.GONE);
        }else {
            textPoint.setText(String.format(pointFormat, item.getPoint()));
            textPoint.setVisibility(View.VISIBLE);

        }
        TextView textButton = helper.getView(R.id.text_button);
        String txt = null;
        // This default background applies to statuses 2 and 4, which do not set their own.
        int bg = R.drawable.shape_task_botton_color291;
        // Statuses 1, 2 and 5 disable the button. Statuses 3 and 4 leave its enabled and clickable
        // flags as they already were on the view.
        switch (item.getStatus()) {
            case 1:
                txt = mContext.getResources().getString(R.string.daka);
                textButton.setEnabled(false);
                textButton.setClickable(false);
                bg = R.drawable.shape_task_botton_solid_color_black;
                break;
            case 2:
                txt = mContext.getResources().getString(R.string.auditing);
                textButton.setEnabled(false);
                textButton.setClickable(false);
                break;
            case 3:
                txt = mContext.getResources().getString(R.string.buka);
                bg = R.drawable.shape_task_botton_solid_color_black;
                break;
            case 4:
                txt = mContext.getResources().getString(R.string.complete);
                break;
            case 5:
                txt = mContext.getResources().getString(R.string.daka);
                textButton.setEnabled(false);
                textButton.setClickable(false);
                bg = R.drawable.shape_task_botton_solid_color_eded;
                break;
            // Any unlisted status leaves the label null and sets background 0, which removes the
            // background drawable.
            default:
                bg = 0;
                break;
        }
        textButton.setText(txt);
        textButton.setBackgroundResource(bg);

    }
}
