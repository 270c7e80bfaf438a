/*
 * Connects BrandDialogActivity to its layout. The constructor looks up the four required views by
 * id and assigns them to the activity's fields. It also wires the backdrop, cancel and confirm
 * views to clickView through debouncing listeners. unbind reverses all of this, nulling the fields
 * and listeners, and may run only once. A missing id makes the lookup throw with a message naming
 * the field or method.
 */
package com.ixriria.aumall.modules.home.search;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.view.SideBar;

public class BrandDialogActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrandDialogActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View layoutTranDialogView;
    private View textCancelView;
    private View textConfirmView;

    public BrandDialogActivity_ViewBinding(BrandDialogActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public BrandDialogActivity_ViewBinding(final BrandDialogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each view must exist and have the stated type, or the lookup throws.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'mListView'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
        target.textDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'textDialog'", TextView.class);
        target.recyclerViewSelect = Utils.findRequiredViewAsType(source, R.id.recycler_select, "field 'recyclerViewSelect'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_tran_dialog, "method 'clickView'");
        layoutTranDialogView = view;
        // The debouncing listener ignores further clicks until its posted reset runs on the main
        // thread, so a quick double tap calls clickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_cancel, "method 'clickView'");
        textCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_confirm, "method 'clickView'");
        textConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BrandDialogActivity target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.sideBar = null;
        target.textDialog = null;
        target.recyclerViewSelect = null;

        // Removing the listeners drops their references to the activity.
        layoutTranDialogView.setOnClickListener(null);
        layoutTranDialogView = null;
        textCancelView.setOnClickListener(null);
        textCancelView = null;
        textConfirmView.setOnClickListener(null);
        textConfirmView = null;
        // The base class clears its own bindings last.
        super.unbind();
    }
}
