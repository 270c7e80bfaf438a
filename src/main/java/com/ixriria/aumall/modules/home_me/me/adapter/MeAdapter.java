/*
 * Binds the service icons of the user page, each with its title, image and a badge whose kind
 * depends on the title. Three setters store counts and redraw every row. Three titles get a badge:
 * the message and service entries show their counts as numbers, and the points entry shows only a
 * marker.
 */
package com.ixriria.aumall.modules.home_me.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.me.m.AppMeServiceIconVo;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeAdapter extends BaseQuickAdapter<AppMeServiceIconVo, BaseViewHolder> {

    /**
     * Each count setter calls notifyDataSetChanged, so all rows rebind with the new value.
     */
    public void setPointActivityNum(int pointActivityNum) {
        this.pointActivityNum = pointActivityNum;
        notifyDataSetChanged();
    }

    private int messageNum, pointActivityNum, serviceNum, isGuanLian;

    public void setServiceNum(int serviceNum) {
        this.serviceNum = serviceNum;
        notifyDataSetChanged();
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
        notifyDataSetChanged();
    }

    public int getIsGuanLian() {
        return isGuanLian;
    }

    /**
     * Unlike the count setters, this one does not redraw the list.
     */
    public void setIsGuanLian(int isGuanLian) {
        this.isGuanLian = isGuanLian;
    }

    public MeAdapter(List<AppMeServiceIconVo> list,int isGuanLian) {
        super(R.layout.item_me,list);
        this.isGuanLian=isGuanLian;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppMeServiceIconVo appMeServiceIconVo) {
        TextView tvView = helper.getView(R.id.text_name_cn);
        TextView messageNumText = helper.getView(R.id.text_message_num);
        String title = appMeServiceIconVo.getTitle();
        // Badges are chosen by exact title match, and a count of zero or less hides them: a count
        // of 3 shows "3", while 0 hides the badge.
        if ("消息中心".equals(title)) {
            messageNumText.setBackgroundResource(R.drawable.me_head_order_manager_sum_bg);
            messageNumText.setText(messageNum + "");
            messageNumText.setVisibility(messageNum > 0 ? View.VISIBLE : View.GONE);
        } else if ("我的积分".equals(title)) {
            // No text is set for the points badge; only its background and visibility follow
            // pointActivityNum.
            messageNumText.setBackgroundResource(R.drawable.me_head_red_circle);
            messageNumText.setVisibility(pointActivityNum > 0 ? View.VISIBLE : View.GONE);
        } else if ("客服中心".equals(title)) {
            messageNumText.setBackgroundResource(R.drawable.me_head_order_manager_sum_bg);
            messageNumText.setText(serviceNum + "");
            messageNumText.setVisibility(serviceNum > 0 ? View.VISIBLE : View.GONE);
        } else {
            // Every other title hides the badge, which also resets a recycled row that had one.
            messageNumText.setVisibility(View.GONE);
        }

        ImageView imageView = helper.getView(R.id.image);

        tvView.setText(title);
        ImageLoader.displayImage(mContext, appMeServiceIconVo.getPic(), imageView);
    }
}
