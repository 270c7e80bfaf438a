/*
 * Binds SysAuGoods items to item_home_juhuasuan_list rows showing the picture, the sell price
 * drawn struck through, and the activity price, both in the shared font and rounded half up to two
 * decimals.
 */
package com.ixriria.aumall.modules.home.newhome.adapter;

import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class HomeJuHuaSuanAdapter extends BaseQuickAdapter<SysAuGoods, BaseViewHolder> {


    public HomeJuHuaSuanAdapter(@Nullable List<SysAuGoods> data) {
        super(R.layout.item_home_juhuasuan_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysAuGoods item) {
        ImageView imgPic = helper.getView(R.id.image_view);
        ImageLoader.displayItemImage(mContext, item.getImg(), imgPic);

        TextView textActivity = helper.getView(R.id.text_activity_price);
        CommonUtils.setTextFonts(textActivity, mContext);
        TextView textPrice = helper.getView(R.id.text_sell_price);
        CommonUtils.setTextFonts(textPrice, mContext);
        BigDecimal sellPrice = item.getSellPrice();
        if (sellPrice != null) {
            // For example, 9.995 shows as ￥10.00.
            textPrice.setText("￥" + sellPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
            // setFlags replaces the whole flag set, so anti-aliasing is ORed back in next to the
            // strike-through. The flag stays on the recycled view, but a null price leaves the
            // text empty, so nothing is drawn struck.
            textPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            textPrice.setText("");
        }
        BigDecimal activityPrice = item.getActivityPrice();
        // Each price is written only when present. A null price clears its view.
        if (activityPrice != null) {
            textActivity.setText("￥" + activityPrice.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            textActivity.setText("");
        }
    }
}
