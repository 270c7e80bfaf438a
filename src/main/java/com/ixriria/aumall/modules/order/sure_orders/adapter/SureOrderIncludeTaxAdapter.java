/*
 * Used by KeyValueParentAdapter's paramType 3 dialog: each string is an image address, and convert
 * loads it into the row's image view through ImageLoader.displayItemImage.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SureOrderIncludeTaxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SureOrderIncludeTaxAdapter(List<String> data) {
        super(R.layout.item_order_includetax, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.image);
        ImageLoader.displayItemImage(mContext, item, image);
    }
}
