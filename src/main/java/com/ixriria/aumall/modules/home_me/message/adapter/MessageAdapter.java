/*
 * Adapter that fills each item_message row with a message's title and content, working on the list
 * the caller passes in.
 */
package com.ixriria.aumall.modules.home_me.message.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {
    /**
     * The caller here passes the activity's own list, so changes it makes there reach the rows.
     */
    public MessageAdapter(@Nullable List<MessageModel> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        // A reused row still holds the previous item's text, which is why both branches below set
        // the text.
        TextView textTitle = helper.getView(R.id.text_title);
        TextView textContent = helper.getView(R.id.text_content);
        // A null or empty title or content clears the view's current text.
        if (!TextUtils.isEmpty(item.getTitle())) {
            textTitle.setText(item.getTitle());
        } else {
            textTitle.setText("");
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            textContent.setText(item.getContent());
        } else {
            textContent.setText("");
        }
    }
}
