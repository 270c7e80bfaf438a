/*
 * Binds search-result goods into item_search_recommand_goods rows. convert fills each row from one
 * SysAuGoods: a nested label list, a hot icon on the first three rows, the selling point, the
 * image, the VIP and market prices, the sold layout, the title and the VIP price line. Both the
 * shown and the hidden state are set in each branch, because RecyclerView reuses row views for
 * other items.
 */
package com.ixriria.aumall.modules.home.search.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.newhome.adapter.LabelAdapter;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.VipPricesUtils;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class SearchGoodsAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    /**
     * Label adapters keyed by layout position. Each bind puts a new adapter built from the item's
     * labels, replacing the one stored earlier for that position.
     */
    private SparseArray<LabelAdapter> adapterMap;

    public SearchGoodsAdapter(List<SysAuGoods> data) {
        super(R.layout.item_search_recommand_goods, data);
        adapterMap = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {

        // A null item leaves the row showing whatever it was last bound with.
        if (item == null) {
            return;
        }
        RecyclerView labelRecycler = helper.getView(R.id.label_recycler);
        List<String> labels = item.getLabelList();
        // Label adapters are kept by layout position. One is built from the current item's labels
        // each time a position is bound.
        LabelAdapter adapter = new LabelAdapter(labels);
        adapterMap.put(helper.getLayoutPosition(), adapter);
        labelRecycler.setAdapter(adapter);
        CheckBox checkBox = helper.getView(R.id.checkbox);
        TextView text_flag = helper.getView(R.id.text_flag);
        // The first three items get the "hot" icon
        if (helper.getAdapterPosition() < 3) {

            text_flag.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.search_hot), null, null, null);
            text_flag.setCompoundDrawablePadding(DpUtils.dp2px(5));
        } else {
            // The icon is cleared so that a reused row from the top three does not keep it.
            text_flag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        if (item != null) {
            String sellPoint = item.getSellPoint();
            if (!TextUtils.isEmpty(sellPoint)) {
                text_flag.setVisibility(View.VISIBLE);
                text_flag.setText(sellPoint);
            } else {
                text_flag.setVisibility(View.GONE);
            }
        }
        SquareImageView image = helper.getView(R.id.img_shop_child);
        TextView vipPriceValue = (TextView) helper.getView(R.id.tv_vip_price);
        TextView tvPrice = helper.getView(R.id.tv_goods);

        // Without an image address the row shows a placeholder; otherwise a style query is
        // appended before loading.
        if (!TextUtils.isEmpty(item.getImg())) {
            String url = item.getImg() + "?x-oss-process=style/goods-middle";
            ImageLoader.displayItemImage(mContext, url, image);
        } else {
            image.setImageResource(R.mipmap.preloading_pic);
        }

        // The VIP price shows only when both the sell and VIP prices exist. It is rounded half-up
        // to two places, so 12.345 becomes ¥12.35.
        if (item.getSellPrice() != null && item.getVipPrice() != null) {
            vipPriceValue.setVisibility(View.VISIBLE);
            vipPriceValue.setText("¥" + item.getVipPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            vipPriceValue.setVisibility(View.GONE);
        }
        TextView text_marking_price = helper.getView(R.id.text_marking_price);
        if (item.getMarketPrice() != null) {
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, which
            // crosses out the market price.
            text_marking_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            text_marking_price.setVisibility(View.VISIBLE);
            text_marking_price.setText("¥" + item.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            text_marking_price.setVisibility(View.GONE);
        }
        // The fonts are applied to both price views after their text has been set.
        CommonUtils.setTextFonts(text_marking_price, mContext);
        CommonUtils.setTextFonts(vipPriceValue, mContext);

        FrameLayout frameLayout = helper.getView(R.id.layout_selled);
        CommonUtils.setGoodsItemSelledIsShow(frameLayout, item.getActivityType());

        String goodsImg = item.getTitleImg();
        CommonUtils.setSmallImageIcon(item.getName(), goodsImg, tvPrice, mContext);
        TextView textVipPrice = helper.getView(R.id.text_vip_price);
        VipPricesUtils.setVipPriceData(mContext, textVipPrice, item.getAppCost(), item.getVipPrice(), item.isNewWeek());
    }
}
