/*
 * Shows after-sales proof images in a list: each String item is an image URL bound to one row's
 * image_proof view and loaded through ImageLoader.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 售后-证明图片适配器
 */

public class RefundAfterProofAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundAfterProofAdapter(List<String> data) {
        super(R.layout.item_refund_after_proof, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageProof = helper.getView(R.id.image_proof);

        // An empty or null URL gets the placeholder explicitly, so a recycled row never keeps the
        // previous item's image.
        if(!TextUtils.isEmpty(item)){
            ImageLoader.displayItemImage(mContext,item,imageProof);
        }else{
            imageProof.setImageResource(R.mipmap.ic_banner);
        }
    }
}
