/*
 * Binds rows of a goods list offered for exchange selection, each with a checkbox, name, image,
 * count, attributes, price and divider. The checkbox only reflects the item's isSelect flag. No
 * listener is set here, so the row shows whatever state the item already holds.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExchangeSelectAdapter extends BaseQuickAdapter<ApplyReturnGoodsModel, BaseViewHolder> {

    public ExchangeSelectAdapter(List<ApplyReturnGoodsModel> dataList) {
        super(R.layout.item_exchange_goods, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        ((TextView) helper.getView(R.id.text_goods_name)).setText(item.getGoodsName());
        ImageView imageView = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            // The style query is appended directly, so the image URL must have no query string. An
            // empty URL loads the placeholder so a reused view drops its old image.
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        ((TextView) helper.getView(R.id.text_after_money)).setText("¥" + item.getRefundPrice());

        handleNums(helper, item);
        handleGoodsDes(helper, item);
        handleViewLine(helper);
        handleCheck(helper, item);
    }

    private void handleNums(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView number = helper.getView(R.id.text_number);
        // A count of 2 displays as ×2.
        number.setText("×" + item.getGoodsNum());
    }

    private void handleGoodsDes(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView goodsDes = helper.getView(R.id.text_goods_des);
        String goodsDesStr = item.getSelectAttr();
        if (TextUtils.isEmpty(goodsDesStr)) {
            // INVISIBLE rather than GONE keeps the empty line's space in the row.
            goodsDes.setVisibility(View.INVISIBLE);
        } else {
            goodsDes.setVisibility(View.VISIBLE);
            goodsDes.setText(goodsDesStr);
        }
    }

    private void handleViewLine(BaseViewHolder helper) {
        View viewLine = helper.getView(R.id.view_line);
        // With four items only position 3 hides its divider, so no line sits under the last row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    private void handleCheck(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // equals on a boxed 1 is false for null and for any other value, so only a flag of 1
        // checks the box.
        checkBox.setChecked(Integer.valueOf(1).equals(item.getIsSelect()));
    }
}
