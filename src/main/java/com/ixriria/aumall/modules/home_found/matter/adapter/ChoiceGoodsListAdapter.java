/*
 * Shows the goods chosen for a material post, one row per SysAuGoods with its image, name and
 * selling price.
 */
package com.ixriria.aumall.modules.home_found.matter.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.List;

/**
 * The goods chosen for a material post.
 */
public class ChoiceGoodsListAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    public ChoiceGoodsListAdapter(List<SysAuGoods> data) {
        super(R.layout.item_choice_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        ImageView imageGoods = helper.getView(R.id.image_goods);
        ImageLoader.displayImage(mContext, item.getImg(), imageGoods);
        helper.setText(R.id.text_goods_name, item.getName());
        // A null price leaves the text empty. Otherwise toPlainString avoids scientific notation,
        // so a price of 1E+2 shows as ¥100.
        helper.setText(R.id.text_goods_price, item.getSellPrice() == null ? "" : "¥" + item.getSellPrice().toPlainString());
    }
}
