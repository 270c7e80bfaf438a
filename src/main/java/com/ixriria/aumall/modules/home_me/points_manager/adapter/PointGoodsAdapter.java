/*
 * Binds point-redeemable goods to grid cells. convert runs for each row and delegates to six
 * setters; each reads one field of the model and updates one view. Every setter writes both
 * outcomes (visible or gone, icon or none, image or placeholder), so a recycled cell never keeps a
 * value from the item it showed before. The price line joins a point count, drawn with a points
 * icon, and a money amount in red, rendered through Html.fromHtml.
 */
package com.ixriria.aumall.modules.home_me.points_manager.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointGoodsModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class PointGoodsAdapter extends BaseQuickAdapter<PointGoodsModel, BaseViewHolder> {
    public PointGoodsAdapter(List<PointGoodsModel> data) {
        super(R.layout.item_point_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointGoodsModel item) {
        setGoodsImg(helper, item);
        setGoodsName(helper, item);
        setFreightData(helper, item);
        setTaxData(helper, item);
        setSellPointData(helper, item);
        setGoodsPriceData(helper, item);
    }

    /**
     * Worked cases: point 200 and money 9.90 give "200" followed by red "+ ¥ 9.90" with the icon.
     * Point null or 0 with money 5 gives only "+ ¥ 5" and no icon. Both missing leave the text
     * empty.
     */
    private void setGoodsPriceData(BaseViewHolder helper, PointGoodsModel item) {
        TextView textPrice = helper.getView(R.id.text_price);
        Integer point = item.getPoint();
        String pointText = "";
        if (point != null && point > 0) {
            // The icon goes on the left only for a positive point count, with 10 px between the
            // icon and the number; otherwise the drawable and padding are reset to nothing.
            textPrice.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.jf_icon), null, null, null);
            textPrice.setCompoundDrawablePadding(10);
            pointText = point + "";
        } else {
            textPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textPrice.setCompoundDrawablePadding(0);
        }
        String moneyStr = "";
        BigDecimal money = item.getMoney();
        // compareTo is used rather than equals, so a zero of any scale, such as 0.00, counts as
        // zero and the money part is left out.
        if (money != null && money.compareTo(new BigDecimal("0")) > 0)
            moneyStr = "<font color='#e93246'>"
                    + "+ \u00a5 " + money
                    + "</font>";

        // fromHtml turns the font tag into a colored span; the point part is a plain number placed
        // before it.
        textPrice.setText(Html.fromHtml(pointText + moneyStr));
        //字体
        CommonUtils.setTextFonts(textPrice, getContext());
    }

    private void setSellPointData(BaseViewHolder helper, PointGoodsModel item) {
        TextView textFlag = helper.getView(R.id.text_flag);
        String sellPoint = item.getSellPoint();
        if (!TextUtils.isEmpty(sellPoint)) {
            textFlag.setVisibility(View.VISIBLE);
            textFlag.setText(sellPoint);
        } else {
            textFlag.setVisibility(View.GONE);
        }
    }

    private void setTaxData(BaseViewHolder helper, PointGoodsModel item) {
        TextView textTax = helper.getView(R.id.text_tax);
        Integer isIncludeTax = item.getIsIncludeTax();
        // Only the exact value 1 shows the tax tag; null, 0 or any other value hides it.
        if (isIncludeTax != null && isIncludeTax == 1) {
            textTax.setVisibility(View.VISIBLE);
        } else {
            textTax.setVisibility(View.GONE);
        }
    }

    private void setFreightData(BaseViewHolder helper, PointGoodsModel item) {
        TextView textFreight = helper.getView(R.id.text_freight);
        Integer isIncludeFreight = item.getIsIncludeFreight();
        // Only the exact value 1 shows the freight tag; null, 0 or any other value hides it.
        if (isIncludeFreight != null && isIncludeFreight == 1) {
            textFreight.setVisibility(View.VISIBLE);
        } else {
            textFreight.setVisibility(View.GONE);
        }
    }

    private void setGoodsName(BaseViewHolder helper, PointGoodsModel item) {
        TextView textTitle = helper.getView(R.id.text_title);
        String name = item.getName();
        // An empty name removes the title view from the layout with GONE, rather than leaving an
        // empty line.
        if (!TextUtils.isEmpty(name)) {
            textTitle.setVisibility(View.VISIBLE);
            textTitle.setText(name);
        } else {
            textTitle.setVisibility(View.GONE);
        }
    }

    private void setGoodsImg(BaseViewHolder helper, PointGoodsModel item) {
        ImageView img = helper.getView(R.id.img);
        String imgUrl = item.getImg();
        // A missing image URL shows the local placeholder instead of calling the loader.
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.displayItemImage(getContext(), imgUrl, img);
        } else {
            img.setImageResource(R.mipmap.ic_banner);
        }
    }

    /**
     * Returns the base adapter's mContext field, which the price and image setters use.
     */
    private Context getContext() {
        return mContext;
    }
}
