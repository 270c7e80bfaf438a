/*
 * Keeps a label and a content part, each stored non-null, and rebuilds the whole text whenever
 * either setter runs. Setting one part keeps the other as it was. Text set directly through
 * setText lasts only until the next setter call.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text preceded by a short highlighted label (for example a member badge). Either part may be empty.
 */
public class LabelTextView extends AppCompatTextView {
    private CharSequence labelText = "";
    private CharSequence contentText = "";

    public LabelTextView(Context context) {
        super(context);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLabelText(CharSequence labelText) {
        this.labelText = labelText == null ? "" : labelText;
        update();
    }

    public void setContentText(CharSequence contentText) {
        this.contentText = contentText == null ? "" : contentText;
        update();
    }

    private void update() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(labelText)) {
            // The spans cover 0 to the current length, so for label "VIP" the highlighted range is
            // " VIP ", five characters. The space appended afterwards falls outside it and
            // separates the badge from the content.
            builder.append(' ').append(labelText).append(' ');
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#FF5A5F")), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(' ');
        }
        builder.append(contentText);
        setText(builder);
    }
}
