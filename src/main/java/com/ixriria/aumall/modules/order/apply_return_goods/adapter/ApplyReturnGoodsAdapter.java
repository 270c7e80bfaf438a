/*
 * Binds the rows of a selectable goods list for a return request and answers questions about the
 * current selection. Each row shows name, image, price, attributes, a checkbox taken from the
 * item's isSelect flag, and a divider. The type field chooses between a fixed count label (1) and
 * an editable quantity stepper (2). When the stepper changes, the new count goes to the presenter
 * together with the return number and the row's current selection, so setReturnNo and the
 * presenter-taking constructor must be in place before a type 2 list is edited. isEmpty and
 * isAllSelect only read the adapter's data list.
 */
package com.ixriria.aumall.modules.order.apply_return_goods.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.p.ApplyReturnGoodsPresenter;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.view.NumberButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ApplyReturnGoodsAdapter extends BaseQuickAdapter<ApplyReturnGoodsModel, BaseViewHolder> {

    /**
     * 1 shows the count as text and 2 shows the stepper. Any other value changes neither view's
     * visibility.
     */
    private int type;

    /**
     * Passed unchanged to the presenter on each quantity change. It stays null until setReturnNo
     * is called.
     */
    private String returnNo;
    /**
     * Set only by the first constructor; the type constructor leaves it null.
     */
    private ApplyReturnGoodsPresenter presenter;

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ApplyReturnGoodsAdapter(List<ApplyReturnGoodsModel> dataList, ApplyReturnGoodsPresenter presenter) {
        super(R.layout.item_apply_return_goods, dataList);
        this.presenter = presenter;
    }

    /**
     * True when no row is selected, which is not the same as the list having no rows.
     */
    public boolean isEmpty(){
        return selectCount() == 0;
    }

    /**
     * Counts rows whose flag is exactly 1. With flags 1, 0, 1 the result is 2.
     */
    private int selectCount() {
        int count = 0;
        for (ApplyReturnGoodsModel model : getData()) {
            if (model.getIsSelect() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Any row flagged 0 ends the scan with false, and an empty list returns true. Flags other than
     * 0 and 1 count as selected here, although selectCount ignores them.
     */
    public boolean isAllSelect() {
        for (ApplyReturnGoodsModel model : getData()) {
            if (model.getIsSelect() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Leaves presenter unset. It fits lists where no stepper callback runs, such as type 1, where
     * the stepper is hidden and gets no listener.
     */
    public ApplyReturnGoodsAdapter(List<ApplyReturnGoodsModel> dataList, int type) {
        super(R.layout.item_apply_return_goods, dataList);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        ((TextView) helper.getView(R.id.text_goods_name)).setText(item.getGoodsName());
        ImageView imageView = helper.getView(R.id.img);
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoader.displayItemImage(mContext, item.getImg() + "?x-oss-process=style/goods-middle", imageView);
        } else {
            imageView.setImageResource(R.mipmap.preloading_pic);
        }
        ((TextView) helper.getView(R.id.text_after_money)).setText("¥" + item.getRefundPrice());

        handleNumberButton(helper, item);
        handleNums(helper, item);
        handleGoodsDes(helper, item);
        handleCheckBoxStatus(helper, item);
        handleViewLine(helper);
    }

    private void handleNumberButton(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        NumberButton numberButton = helper.getView(R.id.number_button);
        // Reset on every bind because the holder may have been used by another row.
        numberButton.setGray(false);
        if (type == 1) {
            numberButton.setVisibility(View.GONE);
        } else if (type == 2) {
            numberButton.setVisibility(View.VISIBLE);
            numberButton.setCurrentNumber(item.getGoodsNum());
            numberButton.setBuyMax(item.getMaxNum());
            // Set anew on each bind so the listener captures this row's item, not the one the
            // recycled view showed before.
            numberButton.setmOnTextNumChangeListener(num -> {
                // Clamp to the returnable maximum, otherwise report the new count
                if (num > item.getMaxNum()) {
                    numberButton.setCurrentNumber(item.getMaxNum());
                } else {
                    // Sends the row's current isSelect flag, so changing the count leaves the
                    // selection as it is.
                    presenter.chooceGoods(item.getOrderGoodsId(), returnNo, num, item.getIsSelect());
                }
            });
        }
    }

    private void handleNums(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView number = helper.getView(R.id.text_number);
        if (type == 2) {
            number.setVisibility(View.GONE);
        } else if (type == 1) {
            number.setVisibility(View.VISIBLE);
            number.setText("×" + item.getGoodsNum());
        }
    }

    private void handleGoodsDes(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        TextView goodsDes = helper.getView(R.id.text_goods_des);
        String goodsDesStr = item.getSelectAttr();
        if (TextUtils.isEmpty(goodsDesStr)) {
            goodsDes.setVisibility(View.INVISIBLE);
        } else {
            goodsDes.setVisibility(View.VISIBLE);
            goodsDes.setText(goodsDesStr);
        }
    }

    private void handleViewLine(BaseViewHolder helper) {
        View viewLine = helper.getView(R.id.view_line);
        if (helper.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    private void handleCheckBoxStatus(BaseViewHolder helper, ApplyReturnGoodsModel item) {
        CheckBox checkBox = helper.getView(R.id.checkbox);
        // Only a flag of exactly 1 checks the box. No listener is attached, so the box only
        // mirrors the model.
        checkBox.setChecked(item.getIsSelect() == 1);
    }
}
