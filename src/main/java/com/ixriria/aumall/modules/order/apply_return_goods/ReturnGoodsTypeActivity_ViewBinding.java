/*
 * Binds the goods list and the three option rows of ReturnGoodsTypeActivity by id. A tap on any
 * row goes to the activity's clickView, whose switch picks the code to pass on. Each row is held
 * twice: as a RelativeLayout on the activity and as a plain View here. The plain View lets unbind
 * remove the listener after the activity's field is gone.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ReturnGoodsTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReturnGoodsTypeActivity target;

    private View onlyRefoundView;
    private View refondReturnGoodsView;
    private View exchangeGoodsView;

    public ReturnGoodsTypeActivity_ViewBinding(ReturnGoodsTypeActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsTypeActivity_ViewBinding(ReturnGoodsTypeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // If the id is missing, findRequiredView throws first. If the view at that id is not a
        // RelativeLayout, castView throws and names the quoted field.
        View onlyRefoundView = Utils.findRequiredView(source, R.id.only_refound, "field 'mOnlyRefondRelative' and method 'clickView'");
        target.mOnlyRefondRelative = Utils.castView(onlyRefoundView, R.id.only_refound, "field 'mOnlyRefondRelative'", RelativeLayout.class);
        this.onlyRefoundView = onlyRefoundView;
        // The debouncing listener drops a click that arrives before the previous one has been
        // cleared, so a double tap opens ReturnGoodsReasonActivity once rather than twice.
        onlyRefoundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View refondReturnGoodsView = Utils.findRequiredView(source, R.id.refond_return_goods, "field 'mRefondReturnGoodsRelative' and method 'clickView'");
        target.mRefondReturnGoodsRelative = Utils.castView(refondReturnGoodsView, R.id.refond_return_goods, "field 'mRefondReturnGoodsRelative'", RelativeLayout.class);
        this.refondReturnGoodsView = refondReturnGoodsView;
        refondReturnGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        View exchangeGoodsView = Utils.findRequiredView(source, R.id.exchange_goods, "field 'mExchangeGoodsRelative' and method 'clickView'");
        target.mExchangeGoodsRelative = Utils.castView(exchangeGoodsView, R.id.exchange_goods, "field 'mExchangeGoodsRelative'", RelativeLayout.class);
        this.exchangeGoodsView = exchangeGoodsView;
        exchangeGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReturnGoodsTypeActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.mOnlyRefondRelative = null;
        target.mRefondReturnGoodsRelative = null;
        target.mExchangeGoodsRelative = null;

        // Clearing each listener drops the reference its view holds to the activity through the
        // captured target.
        onlyRefoundView.setOnClickListener(null);
        onlyRefoundView = null;
        refondReturnGoodsView.setOnClickListener(null);
        refondReturnGoodsView = null;
        exchangeGoodsView.setOnClickListener(null);
        exchangeGoodsView = null;

        super.unbind();
    }
}
