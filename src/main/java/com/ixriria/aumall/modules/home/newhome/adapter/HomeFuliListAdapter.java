/*
 * Binds SysAuGoods items to item_home_fuli_list rows, filling in the picture, name and sell price
 * of each row.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class HomeFuliListAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {


    public HomeFuliListAdapter(@Nullable List<SysAuGoods> data) {
        super(R.layout.item_home_fuli_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        ImageView imgPic = helper.getView(R.id.image_view);
        // TextUtils.isEmpty covers both null and empty image strings, and either one shows the
        // placeholder instead of leaving the previous item's picture in a recycled row.
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader.displayItemImage(mContext, item.getImg(), imgPic);
        } else {
            imgPic.setImageResource(R.mipmap.preloading_pic);
        }

        helper.setText(R.id.text_name, item.getName());
        TextView textPrice = helper.getView(R.id.text_sell_price);
        CommonUtils.setTextFonts(textPrice, mContext);
        // A null sell price leaves the price blank. The price is rounded to two decimals with
        // ROUND_HALF_DOWN, so 12.345 shows as 12.34 and 12.346 as 12.35.
        if (item.getSellPrice() != null) {
            textPrice.setText("¥" + item.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN));
        } else {
            // The text is cleared because rows are recycled, so an item without a price does not
            // show the last bound item's price.
            textPrice.setText("");
        }
    }
}
