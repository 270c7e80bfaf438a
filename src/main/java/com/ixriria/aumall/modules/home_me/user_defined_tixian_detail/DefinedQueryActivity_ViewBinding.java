/*
 * Wires DefinedQueryActivity's views. The constructor looks up the two date TextViews and the
 * three clickable views in the source view, assigns the TextViews to the activity's fields and
 * attaches click listeners to the rest. unbind reverses all of this. Each listener passes the
 * tapped view to clickView, which branches on its id. The three clickable views are kept in fields
 * so that unbind can detach their listeners.
 */
package com.ixriria.aumall.modules.home_me.user_defined_tixian_detail;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class DefinedQueryActivity_ViewBinding extends BaseActivity_ViewBinding {
    @Override
    public void unbind() {
        DefinedQueryActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.textEndTimeValue = null;
        target.textStartTimeValue = null;
        endTimeLayout.setOnClickListener(null);
        endTimeLayout = null;
        startTimeLayout.setOnClickListener(null);
        startTimeLayout = null;
        queryButton.setOnClickListener(null);
        queryButton = null;
        // super.unbind runs last, so the base class releases its own bindings after this class has
        // released its own.
        super.unbind();
    }

    private DefinedQueryActivity target;

    private View endTimeLayout;
    private View startTimeLayout;
    private View queryButton;

    @UiThread
    public DefinedQueryActivity_ViewBinding(DefinedQueryActivity target) {
        // The window's decor view is the root, so the ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DefinedQueryActivity_ViewBinding(final DefinedQueryActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The lookup fails if the id is missing or the view is not a TextView; the description
        // string names the field in that error.
        target.textEndTimeValue = Utils.findRequiredViewAsType(source, R.id.text_end_time_value, "field 'textEndTimeValue'", TextView.class);
        target.textStartTimeValue = Utils.findRequiredViewAsType(source, R.id.text_start_time_value, "field 'textStartTimeValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'clickView'");
        endTimeLayout = view;
        // The debouncing listener suppresses a repeat click that arrives before the previous one
        // has been handled, so one press does not open a picker or the result screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'clickView'");
        startTimeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_query, "method 'clickView'");
        queryButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }


}
