/*
 * Binds HomeCenterDialogFragment's image field and routes clicks on the image and the close button
 * to its single clickView. unbind clears these bindings and may be called only once.
 */
package com.ixriria.aumall.dialogFragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class HomeCenterDialogFragment_ViewBinding implements Unbinder {
    private HomeCenterDialogFragment target;

    private View imageClickView;
    private View imageDeleteView;

    public HomeCenterDialogFragment_ViewBinding(final HomeCenterDialogFragment target, View source) {
        this.target = target;
        // The image is both a field and a click source, so it is found once and then cast to
        // ImageView, which fails if the type differs.
        imageClickView = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'clickView'");
        target.imageView = Utils.castView(imageClickView, R.id.image_view, "field 'imageView'", ImageView.class);
        // Debouncing keeps a double tap from dismissing the dialog and advancing the popup queue
        // twice.
        imageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        imageDeleteView = Utils.findRequiredView(source, R.id.image_delete, "method 'clickView'");
        imageDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeCenterDialogFragment target = this.target;
        // Clearing target first makes a repeated unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        imageClickView.setOnClickListener(null);
        imageClickView = null;
        // Removing the listeners releases the captured fragment reference held by each anonymous
        // listener.
        imageDeleteView.setOnClickListener(null);
        imageDeleteView = null;
    }
}
