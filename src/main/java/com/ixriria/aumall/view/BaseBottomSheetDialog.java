/*
 * Bottom sheet dialog that closes itself once the user drags its sheet fully out of view.
 */
package com.ixriria.aumall.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet that dismisses itself once dragged down out of sight.
 */
public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * sheetView is the parent of the content view set with setContentView.
     */
    public void setBottomSheetCallback(View sheetView) {
        // BottomSheetBehavior.from requires that the view's layout params carry a
        // BottomSheetBehavior, so the view must be the sheet container and not the content itself;
        // each call adds one more callback.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheetView);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // After dismissing, the behavior is set back to collapsed so the sheet is not
                    // left hidden when the dialog is shown again.
                    dismiss();
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }
}
