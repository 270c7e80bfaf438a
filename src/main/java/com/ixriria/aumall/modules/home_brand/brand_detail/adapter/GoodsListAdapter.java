/*
 * Binds each GoodListInfo to the item_goods row layout for a RecyclerView list through
 * BaseQuickAdapter. convert fills one row's price, image, selling-point flag, layout_selled frame
 * and title. Rows are recycled, so each view set directly here gets an explicit state in both
 * branches, and a previous item's values do not linger.
 */
package com.ixriria.aumall.modules.home_brand.brand_detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.SquareImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodListInfo, BaseViewHolder> {

    public GoodsListAdapter(List<GoodListInfo> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodListInfo item) {
        TextView infoText =helper.getView(R.id.text_warehouse_type);
        // The warehouse type label is always hidden in this list.
        infoText.setVisibility(View.GONE);
        TextView text_price= helper.getView(R.id.text_price);
        TextView text_flag = helper.getView(R.id.text_flag);
        TextView text_title = helper .getView(R.id.text_title);
        if (item.getSellPrice() != null) {
            // Price is rounded half-up to two decimals before display, so 12.345 shows as ¥12.35
            // and 8 shows as ¥8.00.
            text_price.setText("¥" + item.getSellPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
            text_price.setVisibility(View.VISIBLE);
        } else {
            text_price.setVisibility(View.GONE);
        }
        // The font is applied whether or not the price is visible.
        CommonUtils.setTextFonts(text_price,mContext);

        SquareImageView imageView = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // The query suffix asks the image host for a named processing style of the picture
            // rather than the raw file.
            ImageLoader.displayItemImage(mContext,item.getImg()+"?x-oss-process=style/goods-middle", imageView);
        } else {
            // A null or empty URL falls back to the placeholder, so a recycled view does not keep
            // the previous item's picture.
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            text_flag.setVisibility(View.VISIBLE);
            text_flag.setText(sellPoint);
        }  else {
            // INVISIBLE rather than GONE keeps the flag's space, so rows keep the same layout
            // whether or not a selling point exists.
            text_flag.setVisibility(View.INVISIBLE);
        }
        // The item's activity type decides, through CommonUtils, whether the layout_selled frame
        // is shown.
        CommonUtils.setGoodsItemSelledIsShow((FrameLayout) helper.getView(R.id.layout_selled), item.getActivityType());
        CommonUtils.setSmallImageIcon(item.getName(), item.getTitleImg(), text_title,mContext);
    }
}
