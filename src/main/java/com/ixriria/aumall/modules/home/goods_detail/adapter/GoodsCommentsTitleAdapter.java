/*
 * Shows review filter tags as "name(count)", so a tag named "Good" with a count of 12 reads
 * "Good(12)", and styles each tag by whether it is selected.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商品评论标签
 */
public class GoodsCommentsTitleAdapter extends BaseQuickAdapter<GoodsComments.Screen, BaseViewHolder> {


    public GoodsCommentsTitleAdapter(List<GoodsComments.Screen> data) {
        super(R.layout.item_comments_title, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsComments.Screen item) {

        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getName()+"("+item.getNum()+")");

        // Both branches set the background and the colour, so a recycled tag never keeps the other
        // state's look.
        if (item.isSelect()) {
            textView.setBackgroundResource(R.drawable.comment_tag_bg);
            textView.setTextColor(mContext.getResources().getColor(R.color.colordbc291));
        } else {
            textView.setBackgroundResource(R.drawable.comment_tag_bg_unselected);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorff333));
        }
    }
}
