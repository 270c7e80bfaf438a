/*
 * Dialog that hosts an AddressSelector's view as a panel docked to the bottom. The panel is the
 * full screen width and three fifths of the screen height, and the selector's close image
 * dismisses it.
 */
package com.ixriria.aumall.view.AreaSelector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ScreenUtils;

public class BottomDialog extends Dialog {
    public BottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    /**
     * Uses the selector's view as content and docks the window at the bottom, full width.
     */
    public void init(Context context, AddressSelector addressSelector) {
        // The selector's view becomes the content, so a view that already has a parent cannot be
        // reused in a second dialog.
        setContentView(addressSelector.getView());
        addressSelector.setDialogDissListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer arithmetic; for example, a 2000 px screen gives a height of 2000 * 3 / 5 = 1200
        // px.
        layoutParams.height = ScreenUtils.getScreenHeight(context) * 3 / 5;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }
}
