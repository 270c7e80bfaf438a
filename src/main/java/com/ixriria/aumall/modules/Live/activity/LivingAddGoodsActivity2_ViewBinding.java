/*
 * Connects LivingAddGoodsActivity2 to its layout: it binds the save view and the recycler by id
 * and sends clicks on save and on the shared back button to onClickView, which tells them apart by
 * view id. Both clicks go through debouncing listeners, and unbind clears the fields and listeners
 * and can run only once.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class LivingAddGoodsActivity2_ViewBinding extends BaseActivity_ViewBinding {

    private LivingAddGoodsActivity2 target;
    /**
     * Click sources are kept so that unbind can remove their listeners.
     */
    private View saveClickView;

    private View baseBackClickView;

    public LivingAddGoodsActivity2_ViewBinding(LivingAddGoodsActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public LivingAddGoodsActivity2_ViewBinding(LivingAddGoodsActivity2 target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Save is both a bound field and a click source, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.save, "field 'saveView' and method 'onClickView'");
        target.saveView = Utils.castView(view, R.id.save, "field 'saveView'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecycler'", RecyclerView.class);

        // The back button is only wired for clicks, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.base_back, "method 'onClickView'");
        baseBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LivingAddGoodsActivity2 target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.saveView = null;
        target.mRecycler = null;

        // Removing the listeners stops late clicks from reaching the released activity.
        saveClickView.setOnClickListener(null);
        saveClickView = null;

        baseBackClickView.setOnClickListener(null);
        baseBackClickView = null;

        super.unbind();
    }
}
