/*
 * Binds ClipCenterDialogFragment's six view fields and routes clicks on its detail and close
 * buttons to the fragment's clickView; unbind releases all of them. Each view is found by id and
 * must exist, otherwise binding fails with the quoted description. The detail button is both a
 * field and a click source, so it is found once as a plain View and then cast to Button. Both
 * listeners are debounced, so a quick double tap reaches clickView only once.
 */
package com.ixriria.aumall.dialogFragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class ClipCenterDialogFragment_ViewBinding implements Unbinder {
    private ClipCenterDialogFragment target;

    private View buttonLookDetailView;
    private View redCloseView;

    public ClipCenterDialogFragment_ViewBinding(final ClipCenterDialogFragment target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.textGoodsName = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'textGoodsName'", TextView.class);
        target.mLayoutLive = Utils.findRequiredViewAsType(source, R.id.layout_live, "field 'mLayoutLive'", LinearLayout.class);
        target.mImageLiveHeadLogo = Utils.findRequiredViewAsType(source, R.id.image_live_head_logo, "field 'mImageLiveHeadLogo'", ImageView.class);
        target.mTextLiveTitleName = Utils.findRequiredViewAsType(source, R.id.text_live_name, "field 'mTextLiveTitleName'", TextView.class);
        // The description names both the field and the method, so a missing id reports both uses.
        buttonLookDetailView = Utils.findRequiredView(source, R.id.button_look_detial, "field 'mButtonLookDetail' and method 'clickView'");
        // castView checks that the found view really is a Button and fails with the given
        // description if it is not.
        target.mButtonLookDetail = Utils.castView(buttonLookDetailView, R.id.button_look_detial, "field 'mButtonLookDetail'", Button.class);
        buttonLookDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The close view only receives a click listener; no fragment field holds it.
        redCloseView = Utils.findRequiredView(source, R.id.red_close, "method 'clickView'");
        redCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClipCenterDialogFragment target = this.target;
        // target is cleared first, so a second unbind throws here instead of running the clearing
        // steps twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imageView = null;
        target.textGoodsName = null;
        target.mLayoutLive = null;
        target.mImageLiveHeadLogo = null;
        target.mTextLiveTitleName = null;
        target.mButtonLookDetail = null;
        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer reference the fragment.
        buttonLookDetailView.setOnClickListener(null);
        buttonLookDetailView = null;
        redCloseView.setOnClickListener(null);
        redCloseView = null;
    }
}
