/*
 * Shows one product picture per live item, loading productImage into iv_goods through the app's
 * ImageLoader with the adapter's context. Rows have no text, and no click handlers are registered
 * here.
 */
package com.ixriria.aumall.modules.home_found.new_find.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.new_find.model.LiveProduct;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveHighlightAdapter extends BaseQuickAdapter<LiveProduct, BaseViewHolder> {

    public LiveHighlightAdapter() {
        super(R.layout.item_live_highlight);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveProduct item) {
        ImageView iv_goods = helper.getView(R.id.iv_goods);
        ImageLoader.displayImage(mContext, item.getProductImage(), iv_goods);
    }
}
