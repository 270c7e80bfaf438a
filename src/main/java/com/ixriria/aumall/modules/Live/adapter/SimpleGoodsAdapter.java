/*
 * Binds live-room goods rows for a BaseQuickAdapter list. convert fills in the image, sort number,
 * title and prices for each GoodsModel, and switches between a cash price pair and a points price.
 * Two flags steer the binding: type, which is fixed at construction, and changeLocation, which is
 * set later through setPriceLocation. Both flags are read on every bind, so a change only shows on
 * rows bound afterwards.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.netty.response.GoodsOnShelvesResponseBasePacket;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class SimpleGoodsAdapter extends BaseQuickAdapter<GoodsOnShelvesResponseBasePacket.GoodsModel, BaseViewHolder> {

    /**
     * This is the same list instance given to the base adapter, kept so getList can return it
     * directly.
     */
    private final List<GoodsOnShelvesResponseBasePacket.GoodsModel> data;
    private boolean changeLocation;

    public int getType() {
        return type;
    }

    /**
     * This stays 0 with the one-argument constructor; convert treats the value 2 as a request for
     * the short price label.
     */
    private int type;

    public SimpleGoodsAdapter(List<GoodsOnShelvesResponseBasePacket.GoodsModel> data) {
        super(R.layout.simple_goods_item, data);
        this.data = data;
    }

    public SimpleGoodsAdapter(List<GoodsOnShelvesResponseBasePacket.GoodsModel> data,int layout,int type) {
        super(layout, data);
        this.data = data;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsOnShelvesResponseBasePacket.GoodsModel model) {
        // Appends a fixed processing-style query to the image address before loading it into
        // image_goods.
        ImageLoader.displayImage(mContext, model.getImage() + "?x-oss-process=style/goods-middle", holder.<ImageView>getView(R.id.image_goods));
        // A null sort leaves the number empty rather than printing null.
        holder.<TextView>getView(R.id.num_order).setText(model.getSort() != null ? model.getSort() + "" : "");
        TextView text_goods_name = holder.getView(R.id.text_goods_name);
        // This null check, and the ones below, let a layout that lacks the view still bind.
        if (text_goods_name != null) {
            text_goods_name.setText(model.getTitle());
        }
        TextView text_sell_price = holder.getView(R.id.text_sell_price);
        // With changeLocation on or type 2, only the currency sign prefixes the price, so price
        // 19.9 gives ¥19.9; otherwise the longer labelled prefix is used.
        String price = String.format("%s%s", changeLocation || type == 2 ? "¥" : "活动价:¥", model.getPrice());
        text_sell_price.setText(price);
        CommonUtils.setTextFonts(text_sell_price, mContext);
        TextView text_sell_price_invalid = holder.getView(R.id.text_sell_price_invalid);
        if (text_sell_price_invalid != null) {
            // Strike-through marks the market price as the old price; anti-aliasing is set again
            // because setFlags replaces the whole flag set.
            text_sell_price_invalid.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            text_sell_price_invalid.setText(String.format("%s%s", "¥", model.getMarketPrice()));
        }
        TextView text_price = holder.getView(R.id.text_price);
        String point = model.getPoint();
        // A positive point value switches the row to points pricing and hides both cash prices; an
        // empty or zero value keeps the cash prices visible.
        if (!TextUtils.isEmpty(point) && Integer.valueOf(point) > 0) {
            text_price.setVisibility(View.VISIBLE);
            text_sell_price.setVisibility(View.GONE);
            text_sell_price_invalid.setVisibility(View.GONE);
            text_price.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.jf_icon), null, null, null);
            text_price.setCompoundDrawablePadding(10);
            // Point 200 with price 9.90 shows 200 followed by a coloured + ¥ 9.90; a null or zero
            // price shows just 200.
            if (model.getPrice() != null && new BigDecimal(model.getPrice()).compareTo(new BigDecimal("0")) > 0) {
                text_price.setText(Html.fromHtml(point + "<font color='#e93246'>+ ¥ " + model.getPrice() + "</font>"));
            } else {
                text_price.setText(point);
            }
            CommonUtils.setTextFonts(text_price, mContext);
        } else {
            if (text_price != null) {
                text_price.setVisibility(View.GONE);
            }
            text_sell_price.setVisibility(View.VISIBLE);
            if (text_sell_price_invalid != null) {
                text_sell_price_invalid.setVisibility(View.VISIBLE);
            }
        }

        if (changeLocation) {//修改价格文案、布局、位置
            // New params replace whatever rules and margins the layout XML gave. The sale price
            // moves to the parent's bottom, and the market price sits to its right, top-aligned, 9
            // dp away.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.removeRule(RelativeLayout.BELOW);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            text_sell_price.setLayoutParams(params);
            RelativeLayout.LayoutParams marketPriceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marketPriceParams.removeRule(RelativeLayout.BELOW);
            marketPriceParams.addRule(RelativeLayout.RIGHT_OF, R.id.text_sell_price);
            marketPriceParams.addRule(RelativeLayout.ALIGN_TOP, R.id.text_sell_price);
            marketPriceParams.leftMargin = DpUtils.dp2px(9.0F);
            text_sell_price_invalid.setLayoutParams(marketPriceParams);

            text_sell_price_invalid.requestLayout();
        }
    }

    public List<GoodsOnShelvesResponseBasePacket.GoodsModel> getList() {
        return data;
    }

    /**
     * Rows already on screen keep their old binding until they are bound again.
     */
    public void setPriceLocation(boolean changeLocation) {
        this.changeLocation = changeLocation;
    }
}
