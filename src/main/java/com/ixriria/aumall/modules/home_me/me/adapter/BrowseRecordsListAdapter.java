/*
 * Binds browsing-history goods to list rows, each showing a day header, labels, selling point,
 * image, prices and name. The day header appears only on the first row of each date, found by
 * comparing with the previous item in mData, and reads as the today label when the date is today.
 * Each row's labels go into a nested RecyclerView whose adapter is cached per position in
 * adapterMap. Prices are shown at two decimals, and the VIP price text is filled in by
 * VipPricesUtils last.
 */
package com.ixriria.aumall.modules.home_me.me.adapter;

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
import com.ypx.imagepicker.utils.PDateUtil;

import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BrowseRecordsListAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {
    /**
     * Nested label adapters keyed by layout position; entries are replaced when the list changes
     * but never removed.
     */
    private SparseArray<LabelAdapter> adapterMap = new SparseArray<>();

    public BrowseRecordsListAdapter(List<SysAuGoods> datas) {
        super(R.layout.item_browse_records, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods goodsVo) {
        String date = "";
        // Date of the previous item, or empty for the first row.
        if(helper.getAdapterPosition() - 1 >= 0){
            date = mData.get(helper.getAdapterPosition() - 1).getDate();
        }
        TextView dayText = helper.getView(R.id.day_text);
        String date1 = goodsVo.getDate();
        // For items dated A, A, B, the header shows on rows 0 and 2 and is hidden on row 1.
        if (TextUtils.isEmpty(date) || !date1.equals(date)) {
            dayText.setVisibility(View.VISIBLE);
        } else {
            dayText.setVisibility(View.GONE);
        }
        try {
            // Dates are parsed as yyyy-MM-dd; an unparsable date is only logged, and the header
            // keeps the text the recycled view already had.
            dayText.setText(PDateUtil.isToday(new SimpleDateFormat("yyyy-MM-dd").parse(date1)) ? "今天" : date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        RecyclerView rv = helper.getView(R.id.label_recycler);
        List<String> labelList = goodsVo.getLabelList();
        // One LabelAdapter is cached per layout position and reused on rebind while the bound
        // item's label list is the one it was created with.
        LabelAdapter adapter = adapterMap.get(helper.getLayoutPosition());
        // The comparison is by reference, so an equal but distinct list still creates a new
        // adapter.
        if (adapter == null || adapter.getData() != labelList) {
            adapter = new LabelAdapter(labelList);
            adapterMap.put(helper.getLayoutPosition(), adapter);
        }
        rv.setAdapter(adapter);
        String sellPoint;
        TextView view = helper.getView(R.id.text_flag);
        if (goodsVo != null) {
            sellPoint = goodsVo.getSellPoint();
            if (!TextUtils.isEmpty(sellPoint)) {
                view.setVisibility(View.VISIBLE);
                view.setText(sellPoint);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        SquareImageView goodImageView = helper.getView(R.id.img_shop_child);
        TextView tvPrice = helper.getView(R.id.text_vip_price);
        TextView tvGoods = helper.getView(R.id.tv_goods);
        if (!TextUtils.isEmpty(goodsVo.getImg())) {
            // The query suffix asks the image host for the goods-middle style; items without an
            // image show the preloading placeholder.
            String image = goodsVo.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, image, goodImageView);
        } else {
            goodImageView.setImageResource(R.mipmap.preloading_pic);
        }
        // Shown only when a sell price and a VIP price exist; the text is the VIP price at two
        // decimals, half-up: 9.995 becomes 10.00.
        if (goodsVo.getSellPrice() != null && goodsVo.getVipPrice() != null) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("¥" + goodsVo.getVipPrice().setScale(2, RoundingMode.HALF_UP));
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        TextView markingPriceTv = helper.getView(R.id.text_marking_price);
        if (goodsVo.getMarketPrice() != null) {
            // setFlags replaces the paint's flags with strike-through plus anti-alias; a missing
            // market price clears the text but leaves the view visible.
            markingPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            markingPriceTv.setText("¥" + goodsVo.getMarketPrice().setScale(2, RoundingMode.HALF_UP));
        } else {
            markingPriceTv.setText("");
        }
        CommonUtils.setTextFonts(markingPriceTv, mContext);
        CommonUtils.setTextFonts(tvPrice, mContext);
        FrameLayout frameLayout = helper.getView(R.id.layout_selled);

        String titleImg = goodsVo.getTitleImg();
        CommonUtils.setSmallImageIcon(goodsVo.getName(), titleImg, tvGoods, mContext);

        // This is the same view as tvPrice, so what VipPricesUtils sets on it comes after the text
        // set above.
        TextView vipPriceText = helper.getView(R.id.text_vip_price);
        VipPricesUtils.setVipPriceData(mContext, vipPriceText, goodsVo.getAppCost(), goodsVo.getVipPrice(), goodsVo.isNewWeek());

    }
}
