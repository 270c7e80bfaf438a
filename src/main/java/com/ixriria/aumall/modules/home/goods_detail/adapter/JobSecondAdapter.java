/*
 * Binds point-value cells laid out as rows of three and gives the edge cells corner backgrounds.
 * Each bind first restores the view's original background. It then picks a drawable from the
 * item's position and the list size modulo 3: first-row ends, last-row ends, or a single-row or
 * single-cell shape. Cells that match no rule keep the original background.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JobSecondAdapter extends BaseQuickAdapter<JobFirstListDTO, BaseViewHolder> {

    public JobSecondAdapter(List<JobFirstListDTO> data) {
        super(R.layout.item_job_secondlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobFirstListDTO item) {
        TextView jifenName = helper.getView(R.id.tv_integralname);
        jifenName.setText(item.getPoint() + "积分");
        // On a view's first bind its own background is stored as a tag keyed by the
        // tv_integralname id, wrapped in a one-element array, so later binds can read it back.
        if (helper.itemView.getTag(R.id.tv_integralname) == null) {
            helper.itemView.setTag(R.id.tv_integralname, new Drawable[]{helper.itemView.getBackground()});
        }
        // Restoring before the checks keeps a recycled view that once held a corner drawable from
        // showing it at a non-corner position.
        helper.itemView.setBackground(((Drawable[]) helper.itemView.getTag(R.id.tv_integralname))[0]);
        // This branch covers full rows only: with 6 items, positions 0 and 2 get the top corners
        // and 3 and 5 get the bottom ones; with 0 items neither inner branch matches.
        if (getData().size() % 3 == 0) {//整数
            // A single row of three rounds the left end at 0 and the right end at 2, leaving the
            // middle cell plain.
            if (getData().size() == 3) {//刚刚好就是1行
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_lefttopbottom);
                }
                if (helper.getAdapterPosition() == 2) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_righttopbottom);
                }
            } else if (getData().size() > 3) {
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_job_ry_first);
                }
                if (helper.getAdapterPosition() == 2) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_job_third_ry);
                }
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_rightbottom);
                }
                if (helper.getAdapterPosition() == getData().size() - 3) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_leftbottom);
                }
            }
        } else if (getData().size() % 3 == 1) {//余1
            // Here a size below 3 can only be 1, so that lone cell takes the fully rounded
            // drawable.
            if (getData().size() < 3) {//一行
                helper.itemView.setBackgroundResource(R.drawable.bg_second_job_ry);
            } else {
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_job_ry_first);
                }
                if (helper.getAdapterPosition() == 2) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_job_third_ry);
                }
                // With 4 items the last row holds only position 3, so it gets a shape rounded at
                // both bottom corners.
                if (helper.getAdapterPosition() == getData().size() - 1) {//最后一个item
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_bottomleftright);
                }
            }
        } else if (getData().size() % 3 == 2) {
            // A size below 3 here is 2: position 0 gets the left-end drawable and position 1 the
            // right-end one.
            if (getData().size() < 3) {
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_righttopbottom);
                }
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_lefttopbottom);
                }
            } else {
                if (helper.getAdapterPosition() == 0) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_job_ry_first);
                }
                if (helper.getAdapterPosition() == 2) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_job_third_ry);
                }
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_rightbottom);
                }
                // With 5 items the last row is positions 3 and 4, so 3 takes the bottom-left shape
                // and 4 the bottom-right one.
                if (helper.getAdapterPosition() == getData().size() - 2) {
                    helper.itemView.setBackgroundResource(R.drawable.bg_second_leftbottom);
                }
            }
        }
    }

}
