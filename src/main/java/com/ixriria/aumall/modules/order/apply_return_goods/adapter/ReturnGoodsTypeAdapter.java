/*
 * Binds read-only goods rows for choosing a return type, showing name, image, count, attributes,
 * the refund amount and a gift tag. There is no refund-type setting here, so the refund amount is
 * shown on every row. GiftUtils decides from the goods type whether a row shows the gift tag.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.utils.GiftUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReturnGoodsTypeAdapter extends BaseQuickAdapter<ApplyReturnGoodsModel, BaseViewHolder> {

    public ReturnGoodsTypeAdapter(List<ApplyReturnGoodsModel> dataList) {
        super(R.layout.item_apply_return_goods_reason, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        ((TextView) helper.getView(R.id.text_goods_name)).setText(item.getGoodsName());
        ImageView imageView = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // The image URL gets a style query appended, so it must have no query of its own. When
            // the URL is empty the placeholder replaces whatever a recycled view showed before.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        TextView afterMoney = helper.getView(R.id.text_after_money);
        // The label is never hidden in this adapter. A refund price of 20 reads the after_money
        // text followed by ¥20.
        afterMoney.setText(mContext.getString(R.string.after_money) + "¥" + item.getRefundPrice());

        handleNums(helper, item);
        handleGoodsDes(helper, item);
        handleViewLine(helper);
        handleGiftText(helper, item);
    }

    private void handleGiftText(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView textView = helper.getView(R.id.text_gift);
        // Both branches set visibility, so a recycled gift row does not leave the tag on a normal
        // row.
        if (GiftUtils.isGift(item.getGoodsType())) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void handleNums(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView number = helper.getView(R.id.text_number);
        // A count of 1 still shows as ×1.
        number.setText("×" + item.getGoodsNum());
    }

    private void handleGoodsDes(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView goodsDes = helper.getView(R.id.text_goods_des);
        String goodsDesStr = item.getSelectAttr();
        if (TextUtils.isEmpty(goodsDesStr)) {
            // INVISIBLE keeps the attribute line's space when the item has no attributes.
            goodsDes.setVisibility(View.INVISIBLE);
        } else {
            goodsDes.setVisibility(View.VISIBLE);
            goodsDes.setText(goodsDesStr);
        }
    }

    private void handleViewLine(BaseViewHolder helper) {
        View viewLine = helper.getView(R.id.view_line);
        // Hides the divider only when the layout position equals the last data index, for example
        // position 2 of three items.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}
