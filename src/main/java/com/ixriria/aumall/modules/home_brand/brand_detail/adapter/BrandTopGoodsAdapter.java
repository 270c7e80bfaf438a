/*
 * Binds each SysAuGoods into the item_brand_top layout: label list, sell point, image, VIP price,
 * struck-through market price, an overlay chosen by activity type, name with title icon and a VIP
 * price text. BaseQuickAdapter calls convert for each bound holder. A fresh LabelAdapter is built
 * on every bind and stored by layout position in adapterMap.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class BrandTopGoodsAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();

    public BrandTopGoodsAdapter(List<SysAuGoods> arrayList) {
        super(R.layout.item_brand_top, arrayList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SysAuGoods item) {
        // A null item returns before any view is touched, so the holder keeps whatever the
        // previous bind put there.
        if (item == null) {
            return;
        }
        RecyclerView tags = helper.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        // A new adapter is made for the item's labels each time a position is bound and kept
        // for that position.
        LabelAdapter labelAdapter = new LabelAdapter(labelList);
        adapterMap.put(helper.getLayoutPosition(), labelAdapter);
        tags.setAdapter(labelAdapter);
        TextView tv_flag = helper.getView(R.id.text_flag);
        //若存在卖点 显示 否则 隐藏
        if (item != null) {
            String sellPoint = item.getSellPoint();
            if (!TextUtils.isEmpty(sellPoint)) {
                tv_flag.setVisibility(View.VISIBLE);
                tv_flag.setText(sellPoint);
            } else {
                // The sell point view is hidden rather than blanked when the text is empty or
                // null.
                tv_flag.setVisibility(View.GONE);
            }
        }
        SquareImageView img_shop_child = helper.getView(R.id.img_shop_child);
        TextView textPrice = helper.getView(R.id.tv_price);
        TextView tvGoods = helper.getView(R.id.tv_goods);

        // The image URL gets the same OSS style suffix as the goods grid. Without a path the
        // placeholder is set, so recycled views do not show a stale image.
        if (!TextUtils.isEmpty(item.getImg())) {
            String imageUrl = item.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, imageUrl, img_shop_child);
        } else {
            img_shop_child.setImageResource(R.mipmap.preloading_pic);
        }
        // The price is shown only with a sell price and a VIP price. The text is the VIP price
        // rounded half up to two decimals.
        if (item.getSellPrice() != null && item.getVipPrice() != null) {
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText("¥" + item.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            textPrice.setVisibility(View.GONE);
        }

        TextView tvMarketPrice = helper.getView(R.id.text_marking_price);
        // Without a market price the text is set to empty instead of hiding the view, so the view
        // keeps its place in the layout.
        if (item.getMarketPrice() != null) {
            // setFlags replaces every paint flag with strike-through plus anti-aliasing. The flags
            // stay on the view after it is recycled.
            tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvMarketPrice.setText("¥" + item.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tvMarketPrice.setText("");
        }

        // Fonts are applied to both price views whether or not they are visible or have text.
        CommonUtils.setTextFonts(tvMarketPrice, mContext);
        CommonUtils.setTextFonts(textPrice, mContext);
        // The FrameLayout overlay is handed to CommonUtils together with the goods' activity type,
        // which decides how it is shown.
        CommonUtils.setGoodsItemSelledIsShow((FrameLayout) helper.getView(R.id.layout_selled), item.getActivityType());

        String titleImg = item.getTitleImg();
        CommonUtils.setSmallImageIcon(item.getName(), titleImg, tvGoods, mContext);
        BigDecimal appCost = item.getAppCost();
        BigDecimal vipPrice = item.getVipPrice();
        TextView tv_vip_price = helper.getView(R.id.text_vip_price);
        // This overload has no trailing boolean, unlike the one BrandGoodsListAdapter uses.
        VipPricesUtils.setVipPriceData(mContext, tv_vip_price, appCost, vipPrice, item.isNewWeek());
    }
}
