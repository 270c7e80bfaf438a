/*
 * Binds each SysAuGoods to a list row: a struck-through market price, the product image, an
 * optional sell point, a nested tag list, the VIP price and the name with an optional title badge.
 * The nested tag adapters are cached by row position and rebuilt only when the item's tag list is
 * a different object. The badge loads asynchronously. The name view is tagged with its item, so a
 * bitmap that arrives after the row was recycled for another item is dropped.
 */
package com.ixriria.aumall.modules.label.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    /**
     * Keyed by layout position; an entry is overwritten when that position gets a different tag
     * list.
     */
    private SparseArray<com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter> adapterMap = new SparseArray<>();

    public LabelAdapter(List<SysAuGoods> data) {
        super(R.layout.item_goods_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        TextView text_marking_price = (TextView) helper.getView(R.id.text_marking_price);
        // A null market price clears the text, so a recycled row does not keep the previous item's
        // price.
        if (item.getMarketPrice() != null) {
            text_marking_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Rounds half up to two decimals, so 12.345 is shown as "¥12.35".
            text_marking_price.setText("¥" + item.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            CommonUtils.setTextFonts(text_marking_price, mContext);
        } else {
            text_marking_price.setText("");
        }
        ImageView image_view = (ImageView) helper.getView(R.id.image_view);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // Appends a fixed processing-style query to the image URL before loading it.
            String url = img + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, url, image_view);
        } else {
            // Shows a placeholder when the item has no image.
            image_view.setImageResource(R.mipmap.preloading_pic);
        }

        TextView text_sell_point = (TextView) helper.getView(R.id.text_sell_point);
        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            text_sell_point.setText(sellPoint);
            text_sell_point.setVisibility(View.VISIBLE);
        } else {
            text_sell_point.setVisibility(View.GONE);
        }

        // One label adapter is cached per item position
        RecyclerView label_recycler = (RecyclerView) helper.getView(R.id.label_recycler);
        List<String> labelList = item.getLabelList();
        com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter adapter = adapterMap.get(helper.getLayoutPosition());
        // The check is by reference, so a refresh that supplies new list objects builds new
        // adapters even if the tags are equal.
        if (adapter == null || adapter.getData() != labelList) {
            adapter = new com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter(labelList);
            adapterMap.put(helper.getLayoutPosition(), adapter);
        }
        label_recycler.setAdapter(adapter);

        TextView text_price = (TextView) helper.getView(R.id.text_price);
        // The price text is set only when both the sell and VIP prices are present; otherwise it
        // is left as it was.
        if (item.getSellPrice() != null && item.getVipPrice() != null) {
            text_price.setText("¥" + item.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            CommonUtils.setTextFonts(text_price, mContext);
        }

        String name = item.getName();
        TextView text_goods_name = (TextView) helper.getView(R.id.text_goods_name);
        // Tags the view with this item, so the asynchronous badge callback can tell whether the
        // row still shows it.
        text_goods_name.setTag(R.id.text_goods_name, item);
        if (!TextUtils.isEmpty(item.getTitleImg())) {
            // The title badge is loaded as a 100x32 bitmap. An ImageSpan covers all four
            // characters of the placeholder "icon", then a space and the name are appended.
            // Until then the name is shown plain.
            text_goods_name.setText(name);
            Glide.with(mContext).asBitmap().load(ImageLoader.handleImagePath(item.getTitleImg())).into(new SimpleTarget<Bitmap>(100, 32) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Checks identity, because the view may have been rebound to another item
                    // while the bitmap loaded.
                    if (text_goods_name.getTag(R.id.text_goods_name) != item) {
                        return;
                    }
                    ImageSpan imgSpan = new ImageSpan(mContext, resource);
                    SpannableString spanString = new SpannableString("icon");
                    spanString.setSpan(imgSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text_goods_name.setText(spanString);
                    text_goods_name.append(" " + name);
                }
            });
        } else {
            text_goods_name.setText(name);
        }

        TextView vip_price = helper.getView(R.id.text_vip_price);
        // VipPricesUtils fills the VIP price view from the app cost, the VIP price and the
        // new-week flag.
        VipPricesUtils.setVipPriceData(mContext, vip_price, item.getAppCost(), item.getVipPrice(), item.isNewWeek(), true);
    }
}
