/*
 * Binds the goods-detail screen's views into the activity's fields and routes clicks on seven of
 * them to the activity's single click(View) method. The constructor looks each id up under the
 * given root view and casts it where a field needs a specific widget type. It keeps every
 * clickable view in its own field so that unbind can later detach its listener. unbind must run
 * once after construction: it clears the activity's fields and the listeners before handing off to
 * the base binding, and a second call throws.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.modules.home.goods_detail.view_pager.IndexViewPager;

public class GoodsDetailNewsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private GoodsDetailNewsActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove those listeners;
     * view9f24, view86da and vied85 have no matching field on the activity.
     */
    private View viewc84;
    private View view1d2e;
    private View view670b;
    private View viewe485;
    private View view9f24;
    private View view86da;
    private View vied85;

    @UiThread
    public GoodsDetailNewsActivity_ViewBinding(GoodsDetailNewsActivity target) {
        // The decor view is the root, so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailNewsActivity_ViewBinding(final GoodsDetailNewsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", IndexViewPager.class);
        // A missing id makes the lookup throw with the quoted field and method in its message,
        // instead of leaving a null field.
        View view = Utils.findRequiredView(source, R.id.img_collection, "field 'imageCollection' and method 'click'");
        target.imageCollection = Utils.castView(view, R.id.img_collection, "field 'imageCollection'", ImageView.class);
        viewc84 = view;
        // Each clickable view gets the same kind of listener: DebouncingOnClickListener drops
        // repeat clicks that arrive in quick succession and passes the rest to click, which has to
        // tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'textNowBuy' and method 'click'");
        target.textNowBuy = Utils.castView(view, R.id.tv_buy, "field 'textNowBuy'", TextView.class);
        view1d2e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'textAdd' and method 'click'");
        target.textAdd = Utils.castView(view, R.id.tv_add, "field 'textAdd'", TextView.class);
        view670b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.text_inform, "field 'textInform' and method 'click'");
        target.textInform = Utils.castView(view, R.id.text_inform, "field 'textInform'", TextView.class);
        viewe485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // From here on the views only get a listener; the activity has no field for them.
        view = Utils.findRequiredView(source, R.id.img_shop_car, "method 'click'");
        view9f24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_share, "method 'click'");
        view86da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_service, "method 'click'");
        vied85 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsDetailNewsActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared." );
        this.target = null;

        // Fields are nulled so the activity no longer holds the views after unbinding.
        target.tabLayout = null;
        target.viewPager = null;
        target.imageCollection = null;
        target.textNowBuy = null;
        target.textAdd = null;
        target.toolbar = null;
        target.textInform = null;

        // Listeners are removed so the views stop holding listeners that capture the activity.
        viewc84.setOnClickListener(null);
        viewc84 = null;
        view1d2e.setOnClickListener(null);
        view1d2e = null;
        view670b.setOnClickListener(null);
        view670b = null;
        viewe485.setOnClickListener(null);
        viewe485 = null;
        view9f24.setOnClickListener(null);
        view9f24 = null;
        view86da.setOnClickListener(null);
        view86da = null;
        vied85.setOnClickListener(null);
        vied85 = null;

        // The base binding is cleared last, after this screen's own bindings.
        super.unbind();
    }
}
