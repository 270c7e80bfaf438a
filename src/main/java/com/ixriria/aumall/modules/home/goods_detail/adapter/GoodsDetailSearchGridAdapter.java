/*
 * Binds each goods entry of a grid into item_search_grid, filling a selling-point badge, a sale
 * price, a struck-through market price, a nested label list, the cover image, the title with a
 * small icon and a VIP price row. BaseQuickAdapter calls convert for each bound position and
 * reuses holders, so most views are set on both branches of their checks to overwrite what an
 * earlier item left behind.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class GoodsDetailSearchGridAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {
    public GoodsDetailSearchGridAdapter(List<SysAuGoods> data) {
        super(R.layout.item_search_grid, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        // A null entry returns at once, so the recycled holder keeps whatever the previous item
        // bound into it.
        if (item == null) {
            return;
        }
        SquareImageView imageView = helper.getView(R.id.img);
        TextView titleTextView = helper.getView(R.id.text_title);
        TextView textView = helper.getView(R.id.text_flag);
        TextView priceTv = helper.getView(R.id.text_price);
        TextView msrp_price_tv = helper.getView(R.id.text_marking_price);
        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(sellPoint);
        } else {
            textView.setVisibility(View.GONE);
        }
        // The price row needs both the sell price and the VIP price to be non-null, but it
        // displays the VIP price, rounded half-up to two places; for example, 12.345 shows as
        // ¥12.35.
        if (item.getSellPrice() != null && item.getVipPrice() != null) {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText("¥" + item.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            priceTv.setVisibility(View.GONE);
        }
        if (item.getMarketPrice() != null) {
            // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing,
            // rather than adding to the flags already there.
            msrp_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            msrp_price_tv.setText("¥" + item.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            // A missing market price clears the text but does not change the view's visibility.
            msrp_price_tv.setText("");
        }

        CommonUtils.setTextFonts(msrp_price_tv, mContext);
        CommonUtils.setTextFonts(priceTv, mContext);

        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        // A new LabelAdapter is built on every bind and replaces whatever adapter the nested list
        // held before.
        LabelAdapter labelAdapter = new LabelAdapter(labelList);
        labelRecycler.setAdapter(labelAdapter);
        if (!TextUtils.isEmpty(item.getImg())) {
            // A fixed processing-style query is appended to the image URL before loading; an empty
            // or null URL falls through to the placeholder.
            String s = item.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, s, imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        String img = item.getTitleImg();
        CommonUtils.setSmallImageIcon(item.getName(), img, titleTextView, mContext);

        // The VIP row is filled by VipPricesUtils from the app cost, the VIP price and the
        // new-week flag.
        VipPricesUtils.setVipPriceData(mContext, helper.<TextView>getView(R.id.text_vip_price), item.getAppCost(), item.getVipPrice(), item.isNewWeek(), true);
    }
}
