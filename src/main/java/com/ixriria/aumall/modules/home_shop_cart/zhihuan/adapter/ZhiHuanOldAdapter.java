/*
 * Binds the goods given up in an exchange to read-only rows showing name, image, warehouse label,
 * sell price and quantity. It has no click handling and no presenter. Each row's divider is shown
 * except under the last item of the data list.
 */
package com.ixriria.aumall.modules.home_shop_cart.zhihuan.adapter;

import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.ZhiHuanModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ZhiHuanOldAdapter extends BaseQuickAdapter<ZhiHuanModel.ZhiHuanModelList, BaseViewHolder> {

    public ZhiHuanOldAdapter(@Nullable List<ZhiHuanModel.ZhiHuanModelList> data) {
        super(R.layout.item_goods_zhihuan_old, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiHuanModel.ZhiHuanModelList model) {
        TextView textGoodsName = (TextView) helper.getView(R.id.text_goods_name);
        ImageView imageGoods = (ImageView) helper.getView(R.id.image_goods);
        TextView textWarehouseType = (TextView) helper.getView(R.id.text_warehouse_type);
        TextView textSellPrice = (TextView) helper.getView(R.id.text_sell_price);
        CommonUtils.setTextFonts(textSellPrice, mContext);
        TextView textNum = (TextView) helper.getView(R.id.text_num);
        // A null name is treated the same way as an empty one.
        String goodsName = model.getGoodsName();
        // An empty name clears the view, so no earlier text is kept.
        if(!TextUtils.isEmpty(goodsName)) {
            textGoodsName.setText(goodsName);
        } else {
            textGoodsName.setText("");
        }
        String img = model.getImg();
        // The image URL is passed on as it is, even when it is null or empty.
        ImageLoader.displayItemImage(mContext, img, imageGoods);
        String typeValue = model.getTypeValue();
        if (!TextUtils.isEmpty(typeValue)) {
            textWarehouseType.setVisibility(View.VISIBLE);
            textWarehouseType.setText(typeValue);
        } else {
            textWarehouseType.setVisibility(View.GONE);
        }
        BigDecimal sellPrice = model.getSellPrice();
        // A null price shows as ¥0.00, and other prices are rounded half-up to two places, so
        // 12.345 shows as ¥12.35.
        textSellPrice.setText("¥" + (sellPrice == null ? new BigDecimal("0.00") : sellPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
        Integer num = model.getNum();
        // A missing quantity is shown as ×0.
        if (num == null) {
            num = 0;
        }
        View view_line = helper.getView(R.id.view_line);
        int position = helper.getLayoutPosition();
        textNum.setText("×" + num);
        // Compares the row's layout position with the last data index. With three items, only
        // position 2 hides the line.
        if (position == getData().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }
    }
}
