// Stand-in for AnyLayer's dialog layer (per.goweii.anylayer, not served): the content placed by gravity
// on a full-screen coloured background, in a full-screen translucent Dialog. Views named in
// onClickToDismiss close the layer when clicked, after their listener has run.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class DialogLayer extends Layer {
    private final Context context;
    private View contentView;
    private int contentLayoutId;
    private int backgroundColor = 0x99000000;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true, cancelableOnClickKeyBack = true;
    private final java.util.List<Object[]> dismissClicks = new java.util.ArrayList<>();
    private Dialog dialog;

    DialogLayer(Context context) {
        this.context = context;
    }

    public DialogLayer contentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    public DialogLayer contentView(int layoutId) {
        this.contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public DialogLayer onClickToDismiss(OnClickListener listener, int... viewIds) {
        dismissClicks.add(new Object[]{listener, viewIds});
        return this;
    }

    public DialogLayer onClickToDismiss(int... viewIds) {
        return onClickToDismiss(null, viewIds);
    }

    public void show() {
        FrameLayout background = new FrameLayout(context);
        background.setBackgroundColor(backgroundColor);
        background.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        View content = contentView != null ? contentView
                : LayoutInflater.from(context).inflate(contentLayoutId, background, false);
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        ViewGroup.LayoutParams given = content.getLayoutParams();
        FrameLayout.LayoutParams lp = given instanceof ViewGroup.MarginLayoutParams
                ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) given)
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = gravity;
        content.setClickable(true);
        background.addView(content, lp);
        for (Object[] click : dismissClicks) {
            OnClickListener listener = (OnClickListener) click[0];
            for (int id : (int[]) click[1]) {
                View v = content.findViewById(id);
                if (v != null) {
                    v.setOnClickListener(view -> {
                        if (listener != null) {
                            listener.onClick(this, view);
                        }
                        dismiss();
                    });
                }
            }
        }
        // AnyLayer adds its layers into the activity's decor view and animates them in and out;
        // this stub shows a plain translucent Dialog with no animation instead.
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(background);
        dialog.setCancelable(cancelableOnClickKeyBack);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
