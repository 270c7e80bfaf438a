/*
 * Renders chat messages into a LabelTextView for each row. The sender's name, an optional code, a
 * full-width colon and the message text form one string, with the name tinted gold, plus a
 * one-character label taken from the member type. One builder and one span are shared by every row
 * and rebuilt on each convert call.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket;
import com.ixriria.aumall.view.LabelTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * LiveDescription: 会话框适配器
 */
public class ChattingAdapter extends BaseQuickAdapter<MessageResponseBasePacket, BaseViewHolder> {
    /**
     * Shared across rows; clear() at the start of each bind removes the previous row's text and
     * spans.
     */
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#DBC191"));

    /**
     * When true, a message's non-null code is appended directly after the name.
     */
    private boolean isShowCode;

    /**
     * The raw list is cast without a check, so its elements must be MessageResponseBasePacket
     * instances.
     */
    public ChattingAdapter(List list,boolean isShowCode) {
        super(R.layout.chat_item, (List<MessageResponseBasePacket>) list);
        this.isShowCode = isShowCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResponseBasePacket item) {
        LabelTextView txtContent = helper.getView(R.id.speaker);
        // A message with no user name keeps its row space but shows nothing. Both texts are reset
        // because the view may be recycled from a row that was filled.
        if (item.getUserName() == null) {
            txtContent.setVisibility(View.INVISIBLE);
            txtContent.setContentText("");
            txtContent.setLabelText("");
        } else {
            txtContent.setVisibility(View.VISIBLE);
            spannableStringBuilder.clear();
            spannableStringBuilder.append(item.getUserName());
            if (isShowCode && item.getCode() != null){
                spannableStringBuilder.append(item.getCode());
            }
            spannableStringBuilder.append("：");
            spannableStringBuilder.append(item.getContent());
            // The span covers the name plus one character. For the name "Amy" with no code, the
            // range 0 to 4 tints "Amy：".
            spannableStringBuilder.setSpan(foregroundColorSpan, 0, item.getUserName().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            txtContent.setContentText(spannableStringBuilder);
            if (TextUtils.isEmpty(item.getMemberType())) {
                txtContent.setLabelText("");
            } else {
                // Only the first character of the member type is used as the label.
                txtContent.setLabelText(String.valueOf(item.getMemberType().charAt(0)));
            }
        }
    }
}
