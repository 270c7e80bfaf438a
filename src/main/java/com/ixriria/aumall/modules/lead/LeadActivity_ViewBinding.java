/*
 * Binds LeadActivity's view pager and enter button by id and routes button clicks to clickView
 * through a debouncing listener. unbind reverses each of these steps, so the activity keeps no
 * view references afterwards.
 */
package com.ixriria.aumall.modules.lead;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class LeadActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LeadActivity target;

    private View view2131296414;

    @UiThread
    public LeadActivity_ViewBinding(LeadActivity target) {
        // Without an explicit root, the views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeadActivity_ViewBinding(final LeadActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The button view is kept in view2131296414 so that unbind can detach its click listener
        // later.
        view = Utils.findRequiredView(source, R.id.button_now_in, "field 'buttonNowIn' and method 'clickView'");
        target.buttonNowIn = Utils.castView(view, R.id.button_now_in, "field 'buttonNowIn'", Button.class);
        view2131296414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LeadActivity target = this.target;
        // A second unbind fails at once, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.buttonNowIn = null;

        view2131296414.setOnClickListener(null);
        view2131296414 = null;

        super.unbind();
    }
}
