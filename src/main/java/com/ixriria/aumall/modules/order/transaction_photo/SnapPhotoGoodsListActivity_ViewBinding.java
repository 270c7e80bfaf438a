/*
 * Binds the two views that SnapPhotoGoodsListActivity needs, in Butter Knife style. The
 * constructor finds each view by id under the root view and writes it into the activity's field.
 * unbind nulls those fields, clears its own target reference and then calls the base unbind.
 */
package com.ixriria.aumall.modules.order.transaction_photo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SnapPhotoGoodsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SnapPhotoGoodsListActivity target;

    public SnapPhotoGoodsListActivity_ViewBinding(SnapPhotoGoodsListActivity target) {
        // Without an explicit root view, lookups start from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SnapPhotoGoodsListActivity_ViewBinding(SnapPhotoGoodsListActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type, so layout changes must keep both ids.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.textMsg = Utils.findRequiredViewAsType(source, R.id.text_msg, "field 'textMsg'", TextView.class);
    }

    @Override
    public void unbind() {
        SnapPhotoGoodsListActivity target = this.target;
        // A cleared target means unbind already ran, so a second call throws instead of failing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.textMsg = null;

        // The base unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
