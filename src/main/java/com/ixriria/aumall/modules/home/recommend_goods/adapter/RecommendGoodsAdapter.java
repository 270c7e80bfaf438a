/*
 * Binds each goods record to one item_goods row. The sell price and the marked price show as "¥"
 * amounts rounded half-up to two decimals. The image is loaded with a fixed style query suffix.
 * The sell point label, an overlay whose visibility CommonUtils decides from the activity type,
 * and the title with its small image are filled in as well. The adapter keeps no state beyond the
 * list handed to the base class.
 */
package com.ixriria.aumall.modules.home.recommend_goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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

public class RecommendGoodsAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {

    public RecommendGoodsAdapter(List<SysAuGoods> data) {
        super(R.layout.item_goods,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {

        TextView textPrice = helper.getView(R.id.text_price_sell);
        TextView mlableTv = helper.getView(R.id.text_flag);
        TextView textTitle = helper.getView(R.id.text_title);
        // A missing sell price hides the field entirely; otherwise, for example, 12.345 is shown
        // as "¥12.35".
        if (item.getSellPrice() != null) {
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText("¥" + item.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            textPrice.setVisibility(View.GONE);
        }

        CommonUtils.setTextFonts(textPrice,mContext);

        SquareImageView imageView = helper.getView(R.id.img);
        ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);

        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            mlableTv.setVisibility(View.VISIBLE);
            mlableTv.setText(sellPoint);
        } else {
            // INVISIBLE keeps the label's space, so rows with and without a sell point keep the
            // same layout.
            mlableTv.setVisibility(View.INVISIBLE);
        }

        TextView text_marking_price = helper.getView(R.id.text_marking_price);
        if (item.getMarketPrice() != null){
            text_marking_price.setText("¥" + item.getMarketPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            // Rows are recycled, so the text is cleared here; otherwise the market price of an
            // earlier item would stay on screen.
            text_marking_price.setText("");
        }
        CommonUtils.setTextFonts(text_marking_price,mContext);

        FrameLayout layout_item = helper.getView(R.id.layout_selled);
        CommonUtils.setGoodsItemSelledIsShow(layout_item, item.getActivityType());
        CommonUtils.setSmallImageIcon(item.getName(), item.getTitleImg(), textTitle, mContext);
    }
}
