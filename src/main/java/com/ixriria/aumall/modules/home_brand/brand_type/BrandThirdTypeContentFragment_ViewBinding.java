/*
 * Connects BrandThirdTypeContentFragment's RecyclerView field to the view with id recyclerView
 * inside the fragment's root view, and clears it again in unbind.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class BrandThirdTypeContentFragment_ViewBinding implements Unbinder {
    private BrandThirdTypeContentFragment target;

    @UiThread
    public BrandThirdTypeContentFragment_ViewBinding(BrandThirdTypeContentFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandThirdTypeContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.mRecyclerView = null;

    }
}
