/*
 * Binds each goods row of a read-only return or exchange list: name, image, quantity, selected
 * attributes, refund amount, gift tag and a divider. The exchange label is made visible on every
 * row. The refund type given at construction decides, for the whole list, whether the refund
 * amount is shown. convert runs for each bound row and hands each part of it to a helper, and each
 * helper sets both the shown and hidden state of its view because row views are recycled.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyReturnExchangeAdapter extends BaseQuickAdapter<ApplyReturnGoodsModel, BaseViewHolder> {
    /**
     * Fixed at construction. The value 2 hides the refund amount on every row.
     */
    private int mRefundType;

    public ApplyReturnExchangeAdapter(List<ApplyReturnGoodsModel> dataList, int refundType) {
        super(R.layout.item_apply_return_goods_reason, dataList);
        mRefundType = refundType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        ((TextView) helper.getView(R.id.text_goods_name)).setText(item.getGoodsName());
        ((TextView) helper.getView(R.id.text_exchange)).setVisibility(View.VISIBLE);
        ImageView imageView = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // Appends an image-processing style as a query string, so the stored URL should carry
            // no query of its own. An empty URL falls back to the placeholder so a recycled
            // ImageView does not keep another row's picture.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        TextView afterMoney = helper.getView(R.id.text_after_money);
        // For a refund price of 12.5 the label reads the after_money text followed by ¥12.5.
        afterMoney.setText(mContext.getString(R.string.after_money) + "¥" + item.getRefundPrice());
        // Only this branch touches the label's visibility. Since mRefundType never changes after
        // construction, every row of one adapter takes the same branch.
        if (mRefundType == 2)
            afterMoney.setVisibility(View.GONE);

        handleNums(helper, item);
        handleGoodsDes(helper, item);
        handleViewLine(helper);
        handleGiftText(helper, item);
    }

    private void handleGiftText(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView textView = helper.getView(R.id.text_gift);
        // equals is called on the constant, so a null goods type hides the gift tag instead of
        // throwing.
        if ("present".equals(item.getGoodsType())) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void handleNums(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView number = helper.getView(R.id.text_number);
        number.setText("×" + item.getGoodsNum());
    }

    private void handleGoodsDes(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView goodsDes = helper.getView(R.id.text_goods_des);
        String goodsDesStr = item.getSelectAttr();
        if (TextUtils.isEmpty(goodsDesStr)) {
            // INVISIBLE rather than GONE keeps the empty attribute line's space in the layout.
            goodsDes.setVisibility(View.INVISIBLE);
        } else {
            goodsDes.setVisibility(View.VISIBLE);
            goodsDes.setText(goodsDesStr);
        }
    }

    private void handleViewLine(BaseViewHolder helper) {
        View viewLine = helper.getView(R.id.view_line);
        // Hides the divider under the last row only. With three items, only layout position 2
        // loses it.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
