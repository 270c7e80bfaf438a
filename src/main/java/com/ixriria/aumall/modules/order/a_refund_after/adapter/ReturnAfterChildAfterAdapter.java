/*
 * Binds the goods lines shown inside one after-sale or exchange order: price, name with a small
 * icon from CommonUtils.setSmallImageIcon, quantity, thumbnail, chosen attributes, a per-line
 * status text, and a gift or redemption label. convert calls one helper per field. Each helper
 * sets both the content and the visibility, so a recycled row never keeps a previous item's state.
 * The returnType given at construction switches every row between exchange layout and refund
 * layout.
 */
package com.ixriria.aumall.modules.order.a_refund_after.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.a_refund_after.m.AfterOrderGoodsModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ReturnAfterChildAfterAdapter extends BaseQuickAdapter<AfterOrderGoodsModel, BaseViewHolder> {
    /**
     * Compared against the refund_exchange string resource, so the caller must pass that exact
     * resource text to get exchange layout.
     */
    private String returnType;

    public ReturnAfterChildAfterAdapter(List<AfterOrderGoodsModel> data,String returnType) {
        super(R.layout.item_after_goods_child, data);
        this.returnType=returnType;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterOrderGoodsModel item) {
        handleGoodsPrice(helper, item);
        TextView text_goods_name=helper.getView(R.id.text_goods_name);
        CommonUtils.setSmallImageIcon(item.getGoodsName(),item.getTitleImg(),text_goods_name,mContext);
        helper.setText(R.id.text_number, "x" + item.getGoodsNum());

        //图片
        ImageView image_url=helper.getView(R.id.image_url);
        if (!TextUtils.isEmpty(item.getImg())){
            // The stored URL gets an x-oss-process style parameter appended to request the
            // middle-size image. An empty URL falls back to the placeholder picture.
            ImageLoader.displayItemImage(mContext,item.getImg()+ "?x-oss-process=style/goods-middle",image_url);
        }else {
            image_url.setImageResource(R.mipmap.preloading_pic);
        }

        handleGoodsDes(helper,item);
        handleAfterStatus(helper,item);
        handleGiftText(helper,item);
        handleExchangeType(helper,item);
    }

    private void handleGiftText(BaseViewHolder helper, AfterOrderGoodsModel item) {
        TextView text_gift=helper.getView(R.id.text_gift);
        String bType = item.getGoodsType();
        // The literal is on the left of equals, so a null goods type simply hides the label.
        if ("present".equals(bType)) {
            text_gift.setVisibility(View.VISIBLE);
            text_gift.setText("赠品");
        }else if ("pRedempt".equals(bType)){
            text_gift.setVisibility(View.VISIBLE);
            text_gift.setText("换购");
        } else
            text_gift.setVisibility(View.GONE);
    }

    //商品状态
    private void handleAfterStatus(BaseViewHolder helper, AfterOrderGoodsModel item) {
        TextView text_after_status=helper.getView(R.id.text_after_status);
        String string = item.getPayStr();
        // Lines with no status text hide the view rather than leave a blank gap.
        if (TextUtils.isEmpty(string)){
            text_after_status.setVisibility(View.GONE);
        }else {
            text_after_status.setText(string);
            text_after_status.setVisibility(View.VISIBLE);
        }
    }

    //设置规格属性
    private void handleGoodsDes(BaseViewHolder helper, AfterOrderGoodsModel item) {
        TextView text_goods_des=helper.getView(R.id.text_goods_des);
        String des = item.getSelectAttr();
        if (TextUtils.isEmpty(des)){
            text_goods_des.setVisibility(View.GONE);
        }else {
            text_goods_des.setText(des);
            text_goods_des.setVisibility(View.VISIBLE);
        }
    }

    private void handleGoodsPrice(BaseViewHolder helper, AfterOrderGoodsModel item) {
        TextView text_after_money=helper.getView(R.id.text_after_money);
        Integer point = item.getCostPoint();
        BigDecimal money = item.getRealPrice();

        CommonUtils.setTextFonts(text_after_money, mContext);  //设置字体
        // Points-priced lines get a leading points icon and HTML text: the point count in gold,
        // then the cash part in red, added only when CommonUtils.isEmptyPriceAndZero reports money
        // as non-empty and non-zero. For 200 points and 9.90 the text reads 200+ ¥ 9.90; for 200
        // points and 0 it reads just 200.
        if (!CommonUtils.isPoint(point)){           //普通商品显示
            // Clearing the drawables matters for recycled rows that last showed a points line.
            text_after_money.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            text_after_money.setText("¥" + money);
        }else {
            Integer pointCount = item.getCostPoint();
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            text_after_money.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null,null);
            text_after_money.setCompoundDrawablePadding(10);
            String str = "<font color='#dbc291'>"+pointCount+"</font>";
            if (!CommonUtils.isEmptyPriceAndZero(money))
                str += "<font color='#e93246'>+ ¥ "+money+"</font>";
            text_after_money.setText(Html.fromHtml(str));
        }
    }

    //按售后类型切换显示
    private void handleExchangeType(BaseViewHolder helper, AfterOrderGoodsModel item) {
        LinearLayout exchange_container=helper.getView(R.id.exchange_container);
        TextView exchange_type_goods_number=helper.getView(R.id.exchange_type_goods_number);

        // Exchange layout hides exchange_container and shows the quantity, for example x2, in
        // exchange_type_goods_number. Any other returnType does the reverse.
        if (mContext.getResources().getString(R.string.refund_exchange).equals(returnType)){
            exchange_container.setVisibility(View.GONE);
            exchange_type_goods_number.setVisibility(View.VISIBLE);
            exchange_type_goods_number.setText("x"+item.getGoodsNum());
        }else {
            exchange_container.setVisibility(View.VISIBLE);
            exchange_type_goods_number.setVisibility(View.GONE);
        }
    }
}
