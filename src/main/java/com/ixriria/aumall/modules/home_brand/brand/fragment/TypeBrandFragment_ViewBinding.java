/*
 * Connects the fragment's list, side bar and dialog text fields to views in its inflated layout by
 * id, and clears them again on unbind.
 */
package com.ixriria.aumall.modules.home_brand.brand.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.view.SideBar;

public class TypeBrandFragment_ViewBinding implements Unbinder {
    private TypeBrandFragment target;

    public TypeBrandFragment_ViewBinding(TypeBrandFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has the wrong type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'mListView'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.textDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'textDialog'", TextView.class);
    }

    @Override
    public void unbind() {
        TypeBrandFragment target = this.target;
        // target is set to null on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.sideBar = null;
        target.textDialog = null;
    }
}
