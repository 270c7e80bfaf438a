/*
 * Binds product cards for a recommended goods list: label chips, an optional choice checkbox, a
 * sell-point flag, a thumbnail, the VIP sale price, a struck-through market price, a sold-state
 * layer, the name with an optional title icon and a VIP price view. The optional type string from
 * the second constructor decides whether the checkbox appears. Shared formatting and visibility
 * rules come from CommonUtils and VipPricesUtils, which each bind calls with the item's fields.
 */
package com.ixriria.aumall.modules.home.goods_detail.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

public class GoodsDetailLikeAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    /**
     * Display mode: "type_choice" shows the checkbox bound to the item's checkbox status, and an
     * empty or null value hides it.
     */
    private String type;

    public GoodsDetailLikeAdapter(List<SysAuGoods> data) {
        super(R.layout.item_goods_detial_like, data);
    }

    public GoodsDetailLikeAdapter(List<SysAuGoods> data, String type) {
        super(R.layout.item_goods_detial_like, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        if (item == null) return;

        RecyclerView label_recycler = helper.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();

        // A new LabelAdapter is created on each bind with the item's label list.
        LabelAdapter labelAdapter = new LabelAdapter(labelList);
        label_recycler.setAdapter(labelAdapter);

        CheckBox checkBox = helper.getView(R.id.checkbox);

        // A non-empty type other than "type_choice" leaves the checkbox as the recycled row had
        // it.
        if (TextUtils.isEmpty(type)) {
            checkBox.setVisibility(View.GONE);
        } else {
            if ("type_choice".equals(type)) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isCheckboxStatus());
            }
        }


        TextView text_flag = helper.getView(R.id.text_flag);


        if (item != null) {
            String text = item.getSellPoint();
            // The sell-point flag is shown only when the item has sell-point text.
            if (!TextUtils.isEmpty(text)) {
                text_flag.setVisibility(View.VISIBLE);
                text_flag.setText(text);
            } else {
                text_flag.setVisibility(View.GONE);
            }
        }


        SquareImageView img_shop_child = helper.getView(R.id.img_shop_child);

        TextView item_goods_sale_price = helper.getView(R.id.item_goods_sale_price);
        TextView tex_shop_name = helper.getView(R.id.tv_goods);

        // Thumbnails load with a medium image style query; an empty image address falls back to
        // the placeholder picture.
        if (!TextUtils.isEmpty(item.getImg())) {
            String imageUrl = item.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, imageUrl, img_shop_child);
        } else {
            img_shop_child.setImageResource(R.mipmap.preloading_pic);
        }

        // Shown when a sell price and a VIP price exist. The text is the VIP price rounded half-up
        // to two places, e.g. 12.345 shows "¥12.35".
        if (item.getSellPrice() != null && item.getVipPrice() != null) {
            item_goods_sale_price.setVisibility(View.VISIBLE);
            item_goods_sale_price.setText("¥" + item.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            item_goods_sale_price.setVisibility(View.GONE);
        }
        TextView textView = helper.getView(R.id.text_marking_price);
        if (item.getMarketPrice() != null) {
            // setFlags replaces the paint flags with strike-through plus anti-aliasing. The market
            // price rounds half-up to two places, like the sale price.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.setText("¥" + item.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            // Without a market price the text is cleared, so a recycled row does not show an old
            // price.
            textView.setText("");
        }
        CommonUtils.setTextFonts(textView, mContext);
        CommonUtils.setTextFonts(item_goods_sale_price, mContext);
        FrameLayout layout_selled = helper.getView(R.id.layout_selled);
        // CommonUtils decides the sold-state layer's visibility from the item's activity type.
        CommonUtils.setGoodsItemSelledIsShow(layout_selled,item.getActivityType());
        String title_img = item.getTitleImg();
        CommonUtils.setSmallImageIcon(item.getName(), title_img, tex_shop_name, mContext);

        // The VIP price view receives the app cost, the VIP price and the new-week flag together.
        VipPricesUtils.setVipPriceData(mContext, helper.getView(R.id.text_vip_price), item.getAppCost(), item.getVipPrice(), item.isNewWeek());
    }
}
