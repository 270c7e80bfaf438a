/*
 * Looks up the RecyclerView that GoodsFailureActivity declares with @BindView in the source view,
 * using the window's decor view when no source is given. unbind nulls that field before calling
 * the parent's unbind. A second unbind throws IllegalStateException, because target was cleared on
 * the first.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class GoodsFailureActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GoodsFailureActivity target;

    public GoodsFailureActivity_ViewBinding(GoodsFailureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsFailureActivity_ViewBinding(GoodsFailureActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerViewLikeGoods = Utils.findRequiredViewAsType(source, R.id.recycler_like_goods, "field 'mRecyclerViewLikeGoods'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GoodsFailureActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewLikeGoods = null;

        super.unbind();
    }
}
