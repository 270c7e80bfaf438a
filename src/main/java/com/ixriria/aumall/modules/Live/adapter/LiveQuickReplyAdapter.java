/*
 * Shows saved quick-reply messages, each with send and delete buttons whose clicks go to optional
 * listeners. Send passes the message text and delete passes the message id, so callers act on the
 * message without needing the row position. With no listener set, a click is only reported to the
 * analytics tracker.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.view.View;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.LiveQuickReplyModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class LiveQuickReplyAdapter extends BaseQuickAdapter<LiveQuickReplyModel.QuickReply, BaseViewHolder> {
    /**
     * Returns the list given to the constructor.
     */
    public List<LiveQuickReplyModel.QuickReply> getList() {
        return list;
    }

    private List<LiveQuickReplyModel.QuickReply> list;
    private ItemSendListener sendListener;
    private ItemDeleteListener deleteListener;

    public LiveQuickReplyAdapter(List<LiveQuickReplyModel.QuickReply> data) {
        super(R.layout.living_quick_reply_item, data);
        list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveQuickReplyModel.QuickReply item) {
        setContent(helper, item);
        delete(helper, item);
        send(helper, item);
    }

    private void setContent(BaseViewHolder helper, LiveQuickReplyModel.QuickReply item) {
        TextView tvContent = helper.getView(R.id.text);
        tvContent.setText(item.getMessage());
    }

    private void send(BaseViewHolder helper, LiveQuickReplyModel.QuickReply item) {
        View sendView = helper.getView(R.id.send);
        // The listener field is read when the click happens, so it may be set after rows are
        // bound.
        sendView.setOnClickListener(v -> {
            if (sendListener != null) {
                sendListener.onSend(item.getMessage());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void delete(BaseViewHolder helper, LiveQuickReplyModel.QuickReply item) {
        View deleteView = helper.getView(R.id.delete);
        deleteView.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(item.getLiveMessageId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnItemSendListener(ItemSendListener listener) {
        this.sendListener = listener;
    }

    public void setOnItemDeleteListener(ItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Receives the text of the reply whose send button was tapped.
     */
    public interface ItemSendListener {
        void onSend(String text);
    }

    /**
     * Receives the id of the reply whose delete button was tapped.
     */
    public interface ItemDeleteListener {
        void onDelete(int liveMessageId);
    }
}
