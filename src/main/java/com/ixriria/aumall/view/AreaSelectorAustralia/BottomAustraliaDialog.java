/*
 * Shows an AddressSelectorAustralia view as a bottom-anchored dialog that spans the screen width
 * and takes three fifths of the screen height.
 */
package com.ixriria.aumall.view.AreaSelectorAustralia;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ScreenUtils;

public class BottomAustraliaDialog extends Dialog {
    public BottomAustraliaDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    public BottomAustraliaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BottomAustraliaDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Call this before show() so that the content, size and bottom gravity are in place. The
     * selector's single inflated view becomes the content, so one selector cannot be used as
     * content in two dialogs at once.
     */
    public void init(Context context, AddressSelectorAustralia addressSelectorAustralia) {
        setContentView(addressSelectorAustralia.getView());

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying first keeps integer division from truncating 3 / 5 to zero. For example, a
        // 2000-pixel-high screen gives 2000 * 3 / 5 = 1200 pixels.
        layoutParams.height = ScreenUtils.getScreenHeight(context) * 3 / 5;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }
}
