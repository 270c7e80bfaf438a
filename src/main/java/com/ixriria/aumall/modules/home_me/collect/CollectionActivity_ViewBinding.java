/*
 * Binds CollectionActivity's view fields and its delete click by looking up views by id under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. The quoted strings name the field or method in the error raised when a
 * required view is missing.
 */
package com.ixriria.aumall.modules.home_me.collect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollectionActivity target;

    /**
     * Holds the delete view so that unbind can detach its click listener.
     */
    private View view7f0a0959;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.layoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layoutDelete'", RelativeLayout.class);
        target.textChecked = Utils.findRequiredViewAsType(source, R.id.text_checked, "field 'textChecked'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
        view7f0a0959 = Utils.findRequiredView(source, R.id.text_delete, "method 'clickView'");
        // A debounced listener forwards the tap to clickView, where the activity's switch on
        // text_delete handles it.
        view7f0a0959.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.layoutDelete = null;
        target.textChecked = null;
        target.checkBox = null;

        view7f0a0959.setOnClickListener(null);
        view7f0a0959 = null;

        // The base class bindings are released last, after this class's own fields.
        super.unbind();
    }
}
