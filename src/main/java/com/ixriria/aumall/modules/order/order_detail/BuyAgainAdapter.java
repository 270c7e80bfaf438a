/*
 * List adapter that binds one buy-again item per row in the item_order_buy_again layout. Each row
 * shows an optional points amount with an icon and the cash price as coloured HTML, the selected
 * attributes when present, the name, the quantity and a thumbnail.
 */
package com.ixriria.aumall.modules.order.order_detail;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class BuyAgainAdapter  extends BaseQuickAdapter<OrderBuyAgainDialogModel, BaseViewHolder> {
    public BuyAgainAdapter(List<OrderBuyAgainDialogModel> listDatas) {
        super(R.layout.item_order_buy_again,listDatas);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderBuyAgainDialogModel goodBean) {
        TextView textGoodDes = helper.getView(R.id.text_goods_des);
        TextView textPrice =  helper.getView(R.id.text_price);
        // The font is applied on every bind, before the price text is set.
        CommonUtils.setTextFonts(textPrice, mContext);

        BigDecimal realPrice = goodBean.getRealPrice();
        Integer point = goodBean.getPoint();
        StringBuilder stringBuilder = new StringBuilder();
        // Points are shown only when present and above zero. Point 50 with realPrice 19.90 renders
        // "50 + ¥ 19.90" with the icon, while null or 0 renders " + ¥ 19.90" with no icon.
        if (null!=point&&point>0) {
            textPrice.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.jf_icon), null, null, null);
            textPrice.setCompoundDrawablePadding(10);
            stringBuilder.append("<font color='#DBC291'>" + point + "</font>");
        } else {
            // Clears the icon explicitly because rows are recycled and could still hold one from a
            // points item.
            textPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // The cash part is always appended, after any points part.
        textPrice.setText(Html.fromHtml(stringBuilder.append("<font color='#333333'> + ¥ " + realPrice + "</font>").toString()));

        //显示所选商品属性
        String goods_attflag = goodBean.getSelectAttr();
        // An empty or null attribute string hides the line entirely instead of leaving a blank
        // gap.
        if (!TextUtils.isEmpty( goods_attflag)) {
            textGoodDes.setVisibility(View.VISIBLE);
            textGoodDes.setText(goods_attflag);
        } else {
            textGoodDes.setVisibility(View.GONE);
        }
        ((TextView)helper.getView(R.id.tv_name)).setText( goodBean.getGoodsName());;
        helper.setText(R.id.tv_number,"x"+goodBean.getGoodsNums());

        ImageView ivIcon=helper.getView(R.id.img);
        if(!TextUtils.isEmpty(goodBean.getImg())) {
            // Requests the small styled variant by appending an OSS processing style to the image
            // URL.
            ImageLoader.displayItemImage(mContext, goodBean.getImg() + "?x-oss-process=style/goods-small", ivIcon);
        }else{
            // Sets the placeholder explicitly so a recycled row does not keep the previous item's
            // picture.
            ivIcon.setImageResource(R.mipmap.preloading_pic);
        }

    }

}
