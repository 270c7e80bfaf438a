/*
 * Connects BrandThirdDetailActivity to its layout. It finds the title, share and search texts, the
 * refresh layout, the grid, the four sort texts and the app bar under a source view and stores
 * each in the activity's field. Five views forward taps through debouncing listeners to the
 * activity's single clickView, which tells them apart by id. unbind nulls every field, detaches
 * those five listeners and then calls the superclass; calling it twice throws.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BrandThirdDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity kept for unbind; null after release, which is the signal for the
     * double-unbind check.
     */
    private BrandThirdDetailActivity target;

    /**
     * References to the five clickable views, held only so their listeners can be removed in
     * unbind.
     */
    private View searchButton;
    private View newButton;
    private View popularityButton;
    private View salesButton;
    private View priceLayoutButton;

    @UiThread
    public BrandThirdDetailActivity_ViewBinding(BrandThirdDetailActivity target) {
        // Uses the window's decor view as the root to search, so every bound id must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandThirdDetailActivity_ViewBinding(final BrandThirdDetailActivity target, View source) {
        // The superclass binds first with the same source and is released last in unbind.
        super(target, source);

        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'textTitle'", TextView.class);
        target.textShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'textShare'", TextView.class);
        // Search is found once, then used both as the typed field and as a click source that calls
        // clickView.
        View view = Utils.findRequiredView(source, R.id.txt_search, "field 'textSearch' and method 'clickView'");
        target.textSearch = Utils.castView(view, R.id.txt_search, "field 'textSearch'", TextView.class);
        searchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.text_new, "field 'textNew' and method 'clickView'");
        target.textNew = Utils.castView(view, R.id.text_new, "field 'textNew'", TextView.class);
        newButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // The price text is bound as a field without a listener. Taps on price are caught by its
        // enclosing layout_text_price view, bound further down, and clickView handles that id.
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.text_popularity, "field 'mTextPopularity' and method 'clickView'");
        target.mTextPopularity = Utils.castView(view, R.id.text_popularity, "field 'mTextPopularity'", TextView.class);
        popularityButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_sales, "field 'mTextSales' and method 'clickView'");
        target.mTextSales = Utils.castView(view, R.id.text_sales, "field 'mTextSales'", TextView.class);
        salesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // A missing app bar id fails here at bind time, which is why the activity only needs its
        // null check for calls made after unbind.
        target.mAppbarlayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppbarlayout'", AppBarLayout.class);
        // layout_text_price is bound for its click only; the activity has no field for it, so
        // unbind only detaches its listener.
        view = Utils.findRequiredView(source, R.id.layout_text_price, "method 'clickView'");
        priceLayoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BrandThirdDetailActivity target = this.target;
        // Clearing target first makes a repeat call fail at this check before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.textShare = null;
        target.textSearch = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.textNew = null;
        target.textPrice = null;
        target.mTextPopularity = null;
        target.mTextSales = null;
        target.mAppbarlayout = null;

        // Removing each listener drops the anonymous class's hold on the activity, and nulling the
        // reference releases the view itself.
        searchButton.setOnClickListener(null);
        searchButton = null;
        newButton.setOnClickListener(null);
        newButton = null;
        popularityButton.setOnClickListener(null);
        popularityButton = null;
        salesButton.setOnClickListener(null);
        salesButton = null;
        priceLayoutButton.setOnClickListener(null);
        priceLayoutButton = null;

        // The superclass unbinds last, the reverse of the constructor order.
        super.unbind();
    }
}
