// Stand-in for Kongzue DialogV3's MessageDialog (com.kongzue.dialog, not served): a title, a message
// and up to three buttons (ok, cancel, other), drawn in code on an AppCompatDialog.
// A button closes the dialog unless its listener returns true.
package com.kongzue.dialog.v3;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class MessageDialog extends BaseDialog {
    private CharSequence title, message, okText, cancelText, otherText;
    private OnDialogButtonClickListener onOkButtonClickListener, onCancelButtonClickListener;
    private TextView titleView, messageView, okView, cancelView, otherView;

    private MessageDialog(AppCompatActivity context) {
        super(context);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, CharSequence okText) {
        return show(context, title, message, okText, null, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText) {
        return show(context, title, message, okText, cancelText, null);
    }

    public static MessageDialog show(AppCompatActivity context, CharSequence title, CharSequence message, CharSequence okText, CharSequence cancelText, CharSequence otherText) {
        MessageDialog d = new MessageDialog(context);
        d.title = title;
        d.message = message;
        d.okText = okText;
        d.cancelText = cancelText;
        d.otherText = otherText;
        d.showDialog();
        return d;
    }

    public static MessageDialog show(AppCompatActivity context, int titleResId, int messageResId, int okTextResId, int cancelTextResId) {
        return show(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(okTextResId), context.getString(cancelTextResId), null);
    }

    public MessageDialog setOkButton(OnDialogButtonClickListener listener) {
        return setOnOkButtonClickListener(listener);
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        applyCancelable();
        return this;
    }

    @Override
    protected View createView() {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(12));
        card.setBackground(bg);
        card.setLayoutParams(new ViewGroup.MarginLayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = text(title, 17, Color.BLACK, DialogSettings.titleTextInfo);
        titleView.setPadding(dp(20), dp(20), dp(20), 0);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        card.addView(titleView);
        messageView = text(message, 15, 0xFF333333, DialogSettings.contentTextInfo);
        messageView.setPadding(dp(20), dp(TextUtils.isEmpty(title) ? 24 : 10), dp(20), dp(20));
        card.addView(messageView);
        card.addView(line(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button(buttons, cancelText, false, () -> onCancelButtonClickListener);
        // In this stub the other button never gets a listener, so a tap on it always closes the
        // dialog. The library's MessageDialog also accepts a click listener for that button.
        otherView = button(buttons, otherText, false, () -> null);
        okView = button(buttons, okText == null && cancelText == null && otherText == null ? "\u786e\u5b9a" : okText, true, () -> onOkButtonClickListener);
        card.addView(buttons);
        return card;
    }

    private interface ListenerSource {
        OnDialogButtonClickListener get();
    }

    private TextView button(LinearLayout row, CharSequence label, boolean bold, ListenerSource listener) {
        if (label == null) {
            return null;
        }
        if (row.getChildCount() > 0) {
            row.addView(line(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView b = text(label, 16, 0xFF007AFF, null);
        if (bold) {
            b.setTypeface(b.getTypeface(), android.graphics.Typeface.BOLD);
        }
        b.setPadding(0, dp(13), 0, dp(13));
        TypedValue ripple = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true)) {
            b.setBackgroundResource(ripple.resourceId);
        }
        b.setOnClickListener(v -> {
            OnDialogButtonClickListener l = listener.get();
            if (l == null || !l.onClick(this, v)) {
                doDismiss();
            }
        });
        row.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return b;
    }

    private TextView text(CharSequence s, int sp, int color, TextInfo info) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        if (info != null) {
            info.apply(t);
        }
        return t;
    }

    private View line(int width, int height) {
        View v = new View(context);
        v.setBackgroundColor(0xFFE0E0E0);
        v.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        return v;
    }
}
