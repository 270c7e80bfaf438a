/*
 * Binds each SysAuGoods into the item_brand_goods_list layout: image, name with title icon, sell
 * point, label list, VIP price, struck-through market price and a VIP price text. BaseQuickAdapter
 * calls convert for every bound holder, and convert hands the work to handleContent. Two
 * SparseArrays keyed by layout position hold the LabelAdapter built for that position and the list
 * it was built from. handleContent reads and updates both together, so they stay in step.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class BrandGoodsListAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {
    /**
     * LabelAdapter per layout position. Entries are replaced, never removed.
     */
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();
    /**
     * The label list each cached adapter was built from, compared by reference on the next bind.
     */
    private SparseArray<List<String>> labelListMap = new SparseArray<>();

    public BrandGoodsListAdapter(List<SysAuGoods> arrayList) {
        super(R.layout.item_brand_goods_list, arrayList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SysAuGoods sysAuGoods) {
        handleContent(helper, sysAuGoods);
    }

    private void handleContent(BaseViewHolder helper, SysAuGoods data) {
        ImageView imageView = helper.getView(R.id.image_view);
        String img = data.getImg();
        if (!TextUtils.isEmpty(img)) {
            // The OSS style query is appended to the stored path, so img must be a bare URL
            // without its own query string.
            String imgUrl = img + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, imgUrl, imageView);
            // The placeholder also serves as the error image, and the decoded size is fixed at 168
            // by 202 dp converted to pixels.
            RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.preloading_pic)
                    .override(DpUtils.dp2px(168.0f), DpUtils.dp2px(202.0f))
                    .error(R.mipmap.preloading_pic)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            // The Glide request uses the application context, so it follows the application
            // lifecycle rather than the screen's.
            Glide.with(MyAumallApp.getApplication()).load(ImageLoader.handleImagePath(imgUrl))
                    .apply(requestOptions)
                    .into(imageView);
        } else {
            // Without an image path the placeholder is set explicitly, so a recycled holder does
            // not keep the previous item's picture.
            imageView.setImageResource(R.mipmap.preloading_pic);
        }

        String goodsName = data.getName();
        TextView text_goods_name = helper.getView(R.id.text_goods_name);
        text_goods_name.setText(goodsName);
        TextView tvSellPoint = helper.getView(R.id.text_sell_point);
        if (!TextUtils.isEmpty(data.getSellPoint())) {
            tvSellPoint.setText(data.getSellPoint());
            tvSellPoint.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a goods item without a sell point takes no room in
            // the staggered cell.
            tvSellPoint.setVisibility(View.GONE);
        }
        RecyclerView label_recycler = helper.getView(R.id.label_recycler);
        List<String> labelList = data.getLabelList();
        // The adapter made for a layout position is reused for that position while the bound
        // item's label list is the same, and labelList is only read when the adapter is created.
        LabelAdapter labelAdapter = adapterMap.get(helper.getLayoutPosition());
        // The check is by reference: a new list object with equal contents still builds a new
        // adapter. The same object bound at another position gets its own adapter.
        if (labelAdapter == null || labelListMap.get(helper.getLayoutPosition()) != labelList) {
            labelAdapter = new LabelAdapter(labelList);
            adapterMap.put(helper.getLayoutPosition(), labelAdapter);
            labelListMap.put(helper.getLayoutPosition(), labelList);
        }
        label_recycler.setAdapter(labelAdapter);
        TextView tvPrice = helper.getView(R.id.text_price);
        CommonUtils.setTextFonts(tvPrice, mContext);
        // The price is shown only when a sell price and a VIP price exist. The amount shown is the
        // VIP price rounded half up to two decimals, e.g. 12.345 becomes 12.35.
        if (data.getSellPrice() != null && data.getVipPrice() != null) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + data.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tvPrice.setVisibility(View.GONE);
        }

        CommonUtils.setSmallImageIcon(goodsName, data.getTitleImg(), text_goods_name, mContext);

        TextView tv_myagw = helper.getView(R.id.text_marking_price);
        if (data.getMarketPrice() != null) {
            tv_myagw.setVisibility(View.VISIBLE);
            // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain
            // set.
            tv_myagw.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The market price uses the same half-up rounding, e.g. 99.995 is shown as ¥100.00.
            tv_myagw.setText("¥" + data.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            CommonUtils.setTextFonts(tv_myagw, mContext);
        } else {
            tv_myagw.setVisibility(View.GONE);
        }
        BigDecimal appCost = data.getAppCost();
        BigDecimal vipPrice = data.getVipPrice();
        TextView tv_vip_price = helper.getView(R.id.text_vip_price);
        // Unlike BrandTopGoodsAdapter, this call passes a trailing true to setVipPriceData.
        VipPricesUtils.setVipPriceData(mContext, tv_vip_price, appCost, vipPrice, data.isNewWeek(), true);
    }
}
