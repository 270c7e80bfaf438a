/*
 * Goods row under a seeding brand, for SysAuGoods. It binds the image with a placeholder fallback,
 * the selling point, the name through CommonUtils.setSmallImageIcon with the title image, a
 * struck-through market price, and the sell price in the custom font.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 种草品牌下面商品adapter
 */

public class SeedingGoodsAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {
    public SeedingGoodsAdapter(List<SysAuGoods> data) {
        super(R.layout.item_seeding_goods_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        SquareImageView imgView = helper.getView(R.id.img);
        String img = item.getImg();
        // Unlike the other goods adapters, the image URL gets no style query.
        if (!TextUtils.isEmpty(img))
            ImageLoader.displayItemImage(mContext, img, imgView);
        else {
            imgView.setImageResource(R.mipmap.preloading_pic);
        }
        helper.setText(R.id.text_sell_point, item.getSellPoint());

        TextView tvInfo = helper.getView(R.id.text_info);
        // text_info is filled by CommonUtils.setSmallImageIcon from both the name and the title
        // image.
        CommonUtils.setSmallImageIcon(item.getName(), item.getTitleImg(), tvInfo, mContext);

        TextView tvMarketPrice = helper.getView(R.id.text_marking_price);
        BigDecimal marketPrice = item.getMarketPrice();
        // With no market price, the recycled view's previous text is cleared.
        if (marketPrice != null) {
            // setFlags replaces all paint flags with strike-through plus anti-aliasing. The flag
            // stays on a recycled view, but the else branch empties its text.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            // HALF_UP rounding to two places turns 129.995 into "¥130.00" and 88 into "¥88.00".
            tvMarketPrice.setText("¥" + marketPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tvMarketPrice.setText("");
        }

        TextView tvSellPrice = helper.getView(R.id.text_sell_price);
        // The sell price is shown in its string form with no rounding, then the custom font is
        // applied.
        tvSellPrice.setText("¥" + item.getSellPrice());
        CommonUtils.setTextFonts(tvSellPrice, mContext); //设置字体
    }
}
