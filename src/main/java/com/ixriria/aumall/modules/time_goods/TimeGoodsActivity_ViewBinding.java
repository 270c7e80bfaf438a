/*
 * Finds the six views named by TimeGoodsActivity's @BindView fields and writes them straight into
 * the activity's package-visible fields, after the base class binds its own views. When no source
 * view is given, the window's decor view is used as the root. unbind clears the same fields and
 * then calls the base unbind. Because it nulls the target reference first, a second call throws
 * IllegalStateException.
 */
package com.ixriria.aumall.modules.time_goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class TimeGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TimeGoodsActivity target;

    public TimeGoodsActivity_ViewBinding(TimeGoodsActivity target) {
        // Using the decor view as the root means the ids are searched across the whole window, so
        // the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TimeGoodsActivity_ViewBinding(TimeGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the message names the field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.taglayout_title, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.iv_finish = Utils.findRequiredViewAsType(source, R.id.finish, "field 'iv_finish'", ImageView.class);
        target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
        target.rv_top = Utils.findRequiredViewAsType(source, R.id.top_rela, "field 'rv_top'", RelativeLayout.class);
        target.rv_share = Utils.findRequiredViewAsType(source, R.id.share_rela, "field 'rv_share'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TimeGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.iv_finish = null;
        target.tv_rules = null;
        target.rv_top = null;
        target.rv_share = null;

        // The subclass fields are cleared first, then the base class clears its own bindings.
        super.unbind();
    }
}
