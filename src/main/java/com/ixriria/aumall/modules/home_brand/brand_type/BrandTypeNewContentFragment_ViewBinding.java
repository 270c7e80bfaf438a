/*
 * Connects BrandTypeNewContentFragment's RecyclerView field to the view with id recyclerView in
 * the given source view; unbind nulls the field and rejects a second call.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class BrandTypeNewContentFragment_ViewBinding implements Unbinder {
    private BrandTypeNewContentFragment target;

    @UiThread
    public BrandTypeNewContentFragment_ViewBinding(BrandTypeNewContentFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandTypeNewContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target becomes null before the field is cleared, so a repeat unbind fails at the check
        // above.
        this.target = null;

        target.mRecyclerView = null;

    }
}
