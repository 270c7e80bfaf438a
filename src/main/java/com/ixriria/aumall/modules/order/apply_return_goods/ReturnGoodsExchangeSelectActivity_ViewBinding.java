/*
 * Connects the three view fields of ReturnGoodsExchangeSelectActivity to their layout views by id,
 * and clears them again on unbind.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ReturnGoodsExchangeSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReturnGoodsExchangeSelectActivity target;

    public ReturnGoodsExchangeSelectActivity_ViewBinding(ReturnGoodsExchangeSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnGoodsExchangeSelectActivity_ViewBinding(ReturnGoodsExchangeSelectActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing from source, naming the quoted field in the
        // message, so a layout that drops one of these ids fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tips = Utils.findRequiredViewAsType(source, R.id.exchange_num_text, "field 'tips'", TextView.class);
        target.commitBtn = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'commitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        ReturnGoodsExchangeSelectActivity target = this.target;
        // A second unbind throws because the first one nulled target. The fields here are cleared
        // before super.unbind, so the base class is cleared last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tips = null;
        target.commitBtn = null;

        super.unbind();
    }
}
