/*
 * Builds a confirmation dialog whose message has two tappable ranges, each opening a web page,
 * plus cancel and confirm buttons. createDialog inflates the layout, lets CustomDialog bind the
 * buttons, then fills the message from getClickableSpan. The confirm callback is stored by
 * setOnDialogConfirm and read only when confirm is tapped, so it can be set before or after
 * createDialog. Button and link taps are also reported to SensorsData tracking.
 */
package com.ixriria.aumall.modules.home_me.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.view.NoLineClickableSpan;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LoginProtocalDialog {
    /**
     * Must be an AppCompatActivity, because createDialog casts it. A plain Context makes that cast
     * throw ClassCastException.
     */
    private Context mContext;
    private OnDialogConfirm onDialogConfirm;

    public LoginProtocalDialog(Context context) {
        this.mContext = context;
    }

    public CustomDialog createDialog() {
        // Inflated without a parent, so the layout's root params are not applied until the dialog
        // attaches the view.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_login_protocal, null, false);
        CustomDialog dialog = CustomDialog.build((AppCompatActivity) mContext, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // The button listeners are set inside onBind, where they are tied to the dialog
                // instance passed in.
                TextView cancelTv = v.findViewById(R.id.btn_selectNegative);
                TextView okTv = v.findViewById(R.id.btn_selectPositive);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses and never calls onDialogConfirm.
                        if (dialog != null) {
                            dialog.doDismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm always dismisses first, then runs the callback if one was set.
                        // With none set it only dismisses.
                        dialog.doDismiss();
                        if (onDialogConfirm != null) {
                            onDialogConfirm.onClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        // The message view is found on the inflated view directly, so its text is ready whenever
        // the dialog binds it.
        TextView textView = view.findViewById(R.id.txt_dialog_tip);
        // A transparent highlight hides the colored background that would otherwise show while a
        // link is pressed.
        textView.setHighlightColor(mContext.getResources().getColor(R.color.transparent));
        textView.setText(getClickableSpan());
        // LinkMovementMethod is what routes taps to the clickable spans. Without it the ranges
        // would be colored but would do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        return dialog;
    }

    private SpannableString getClickableSpan() {
        // The span offsets are fixed numbers, so every translation of this string resource must
        // have at least 28 characters, or setSpan throws IndexOutOfBoundsException.
        String content = mContext.getString(R.string.splash_protocal);
        SpannableString spannableString = new SpannableString(content);
        // End offsets are exclusive. So 15 to 21 covers characters 15 through 20, six characters,
        // and 22 to 28 covers 22 through 27, which leaves character 21 outside both links.
        spannableString.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebViewActivity.launchActivity(mContext, "http://h5.shop.example/html/xieyi/yinsi/privacy.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate color span paints the same range, because the clickable span here only
        // handles the tap.
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colordbc291)), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new NoLineClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                CommonWebViewActivity.launchActivity(mContext, "https://h5.shop.example/html/xieyi/zhucexieyi.html");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colordbc291)), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Implemented by the caller to run code after the user confirms. It is called after the dialog
     * has been dismissed.
     */
    public interface OnDialogConfirm {
        void onClick();
    }

    /**
     * Returns this so the setter can be chained with the constructor and createDialog.
     */
    public LoginProtocalDialog setOnDialogConfirm(OnDialogConfirm onDialogConfirm) {
        this.onDialogConfirm = onDialogConfirm;
        return this;
    }
}
