/*
 * Connects FragmentDialogProduct's RecyclerView field to the view with id recycler_product_list
 * and sets it back to null on unbind.
 */
package com.ixriria.aumall.modules.home.goods_detail.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class FragmentDialogProduct_ViewBinding implements Unbinder {
    private FragmentDialogProduct target;

    public FragmentDialogProduct_ViewBinding(FragmentDialogProduct target, View source) {
        this.target = target;

        // Looks up the view inside source and assigns it directly to the fragment's
        // package-visible field.
        target.mRecyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'mRecyclerProductList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FragmentDialogProduct target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerProductList = null;
    }
}
