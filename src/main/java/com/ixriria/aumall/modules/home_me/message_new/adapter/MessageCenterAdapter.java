/*
 * Fills each row of the message-center list from a MessageCenterModel: name, title, a formatted
 * time, an avatar image and an unread-count badge. BaseQuickAdapter calls convert for each row as
 * it is bound. Both the divider and the badge get a visibility in every branch, so a reused row
 * never keeps what its previous item showed.
 */
package com.ixriria.aumall.modules.home_me.message_new.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageCenterModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @description 消息中心适配器
 */

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterModel, BaseViewHolder> {

    public MessageCenterAdapter(List<MessageCenterModel> messageCenterModels) {
        super(R.layout.item_message_center, messageCenterModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterModel item) {
        ImageView headerImg = helper.getView(R.id.image_message_center);
        TextView nameTv = helper.getView(R.id.name_text);
        TextView contentTv = helper.getView(R.id.text_content);
        TextView timeTv = helper.getView(R.id.text_time);
        contentTv.setText(item.getTitle());
        nameTv.setText(item.getName());
        // timeFlag picks the clock-only format "HH:mm"; otherwise the full date "yyyy-MM-dd" is
        // shown.
        String dataFormat = item.isTimeFlag() ? "HH:mm" : "yyyy-MM-dd";
        timeTv.setText(TimeUtils.getLocalTime(item.getTime(), dataFormat));
        ImageLoader.displayItemImage(mContext, item.getImg(), headerImg);
        View lineV = helper.getView(R.id.view_line);
        // The divider is hidden only under the last row: with 5 items, position 4 equals size
        // minus 1 and gets GONE.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            lineV.setVisibility(View.GONE);
        } else {
            lineV.setVisibility(View.VISIBLE);
        }
        TextView unReadNumT = helper.getView(R.id.text_unread_num);
        Integer unReadNum = item.getUnReadNum();
        // A null or zero count hides the badge; counts above 99 are capped in the text, so 150
        // reads "99+" while 42 reads "42".
        if (unReadNum != null && unReadNum > 0) {
            unReadNumT.setVisibility(View.VISIBLE);
            if(unReadNum>99){
                unReadNumT.setText("未读消息 99+");
            }else{
                unReadNumT.setText("未读消息 " + unReadNum);
            }
        }else{
            unReadNumT.setVisibility(View.GONE);
        }
    }
}
