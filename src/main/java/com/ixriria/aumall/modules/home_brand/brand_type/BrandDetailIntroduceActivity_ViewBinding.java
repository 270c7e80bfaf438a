/*
 * Connects BrandDetailIntroduceActivity to its layout. It finds the tab strip, the pager, the
 * title text and the share and search texts under a source view and stores them in the activity's
 * fields. Taps on the share and search texts go through debouncing listeners to the activity's
 * clickView. unbind undoes each assignment and listener in turn and then calls the superclass, so
 * it must run once, after the constructor.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class BrandDetailIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity so that unbind can clear its fields; a null value marks the binding
     * as already released.
     */
    private BrandDetailIntroduceActivity target;

    /**
     * Each clickable view is kept here only so that unbind can detach its listener after the
     * activity's own field has been cleared.
     */
    private View shareButton;
    private View searchButton;

    @UiThread
    public BrandDetailIntroduceActivity_ViewBinding(BrandDetailIntroduceActivity target) {
        // With no explicit source, the whole window's decor view is searched, so every id must
        // exist somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailIntroduceActivity_ViewBinding(final BrandDetailIntroduceActivity target, View source) {
        // The superclass binds first with the same source, so its views are in place before this
        // class's fields are set.
        super(target, source);

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.taglayout_title, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'textTitle'", TextView.class);
        // The view is looked up once and reused for both the typed field and the click listener.
        // The description string only labels the failure if R.id.txt_share is missing.
        View view = Utils.findRequiredView(source, R.id.txt_share, "field 'textShare' and method 'clickView'");
        target.textShare = Utils.castView(view, R.id.txt_share, "field 'textShare'", TextView.class);
        shareButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_search, "field 'textSearch' and method 'clickView'");
        target.textSearch = Utils.castView(view, R.id.txt_search, "field 'textSearch'", TextView.class);
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BrandDetailIntroduceActivity target = this.target;
        // A second unbind would find target null and throw, which stops listeners from being
        // cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.textTitle = null;
        target.textShare = null;
        target.textSearch = null;

        // Detaching the listener drops the anonymous class's reference to the activity, which
        // would otherwise keep it reachable through the view.
        shareButton.setOnClickListener(null);
        shareButton = null;
        searchButton.setOnClickListener(null);
        searchButton = null;

        // The superclass is released last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
