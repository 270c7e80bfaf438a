/*
 * Fills one goods card's views from a GoodListInfo: the picture through ImageLoader, name and
 * title icon through CommonUtils, then text and visibility of the selling point, prices, sold-out
 * cover and look-more label. Each optional view gets its visibility set in both cases, since the
 * holder may have shown other goods before.
 */
package com.ixriria.aumall.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixriria.aumall.R;
import com.ixriria.aumall.model.GoodListInfo;

import java.math.BigDecimal;

/**
 * Binds one goods card (layout item_two_goods) of the goods feeds: picture, name with its title
 * icon, selling point, price, crossed-out market price and the sold-out cover.
 */
public class GoodsAdapterUtil {

    public static void handleGoodsAdapterDate(BaseViewHolder helper, GoodListInfo goods, Context context) {
        // A null item returns early and leaves whatever the holder last showed.
        if (goods == null) {
            return;
        }
        ImageView imageGoods = helper.getView(R.id.image_goods);
        ImageLoader.displayImage(context, goods.getImg(), imageGoods);

        TextView textGoodsName = helper.getView(R.id.text_goods_name);
        CommonUtils.setSmallImageIcon(goods.getName(), goods.getTitleImg(), textGoodsName, context);

        TextView textSellPoint = helper.getView(R.id.text_sell_point);
        textSellPoint.setVisibility(TextUtils.isEmpty(goods.getSellPoint()) ? View.GONE : View.VISIBLE);
        textSellPoint.setText(goods.getSellPoint());

        TextView textPrice = helper.getView(R.id.text_price);
        // Two places, half up: a sell price of 19.995 shows as ¥20.00, and a null price shows
        // empty text.
        textPrice.setText(goods.getSellPrice() == null ? "" : "¥" + goods.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        CommonUtils.setTextFonts(textPrice, context);

        TextView textMarkingPrice = helper.getView(R.id.text_marking_price);
        if (goods.getMarketPrice() != null) {
            textMarkingPrice.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so anti-aliasing is listed again next to the
            // strike-through.
            textMarkingPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textMarkingPrice.setText("¥" + goods.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            textMarkingPrice.setVisibility(View.GONE);
        }

        ViewGroup layoutSelled = helper.getView(R.id.layout_selled);
        // Whether the cover shows is left to CommonUtils, from the goods' activity type.
        CommonUtils.setGoodsItemSelledIsShow(layoutSelled, goods.getActivityType());

        helper.getView(R.id.text_look_more).setVisibility(goods.isShowLookMore() ? View.VISIBLE : View.GONE);
    }
}
