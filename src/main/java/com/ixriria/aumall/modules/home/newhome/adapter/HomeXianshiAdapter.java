/*
 * Binds SysAuGoods items to item_home_xianshi_list rows with the picture, the name and the sell
 * price in the shared font.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import androidx.annotation.Nullable;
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

public class HomeXianshiAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {


    public HomeXianshiAdapter(@Nullable List<SysAuGoods> data) {
        super(R.layout.item_home_xianshi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        ImageView imgPic = helper.getView(R.id.image_view);
        ImageLoader.displayItemImage(mContext, item.getImg(), imgPic);

        helper.setText(R.id.text_name, item.getName());
        TextView textPrice = helper.getView(R.id.text_sell_price);
        CommonUtils.setTextFonts(textPrice, mContext);
        // Rounding is half down to two decimals, so 3.125 shows as ¥3.12, while 3.126 and 3.135
        // both show as ¥3.13.
        textPrice.setText("¥" + item.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_DOWN));
    }
}
