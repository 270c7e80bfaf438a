/*
 * Shows the gift goods of a promotion, each with image, name, attributes, a selection icon and an
 * editable quantity. Selection and quantity changes are reported through
 * BasePresenter.giftSelection together with the adapter's activityId, while tapping the row body
 * opens GoodsDetailNewsActivity for that goods. Handlers change the bound Promotion in place
 * before calling the presenter, so the presenter sees the new status or num on the same object.
 * Status 2 marks a gift that cannot be changed: its icon is blockcheck, its quantity field is
 * disabled, and the select, minus and add handlers ignore it.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_me.coupon.m.Promotion;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PresenterNewAdapter extends BaseQuickAdapter<Promotion, BaseViewHolder> {

    private BasePresenter presenter;
    /**
     * Passed unchanged with every giftSelection call this adapter makes.
     */
    private Integer activityId;

    public PresenterNewAdapter(List<Promotion> datas, BasePresenter presenter, Integer activityId) {
        super(R.layout.item_persenter, datas);
        this.presenter = presenter;
        this.activityId = activityId;
    }


    @Override
    protected void convert(BaseViewHolder holder, Promotion item) {
        LinearLayout contentLayout = holder.getView(R.id.content);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodsDetailNewsActivity.launchActivity(mContext, item.getGoodsId(), item.getProductId(), item.getGoodsType(), null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        EditText editText = holder.getView(R.id.et_numbers);
        ImageView imageView = holder.getView(R.id.iv_item_goods_pic);
        ImageLoader.displayImage(mContext, item.getImage(), imageView);
        TextView name = holder.getView(R.id.tv_item_goods_name);
        name.setText(item.getGoodsName());
        TextView textGoodsDes = holder.getView(R.id.text_goods_des);
        textGoodsDes.setText(item.getSelectAttr());
        ImageView select = holder.getView(R.id.tv_item_goods_select);
        // The field is re-enabled on every bind before the status check, because a recycled holder
        // may still be disabled from a status-2 row.
        editText.setEnabled(true);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        if (item.getStatus() == 0) {
            select.setImageResource(R.mipmap.uncheck_icon);
        } else if (item.getStatus() == 1) {
            select.setImageResource(R.mipmap.check_icon);
        } else {
            select.setImageResource(R.mipmap.blockcheck);
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
        }

        editText.setText(item.getNum() + "");
        editText.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus();
                int num = CommonUtils.isNumericZidai(editText.getText().toString());
                // A -1 from isNumericZidai means the text is not a number or is too large; the old
                // quantity is written back and nothing is sent. Otherwise the value, even 0, is
                // stored and reported.
                if (num == -1) {
                    ToastUtils.showMsg("请输入数字或者输入的数字过大");
                    editText.setText(item.getNum() + "");
                } else {
                    item.setNum(num);
                    presenter.giftSelection(item, activityId);
                }
            }
            return false;
        });

        //是否选中
        select.setOnClickListener(v -> {
            // Status 2 ignores the tap. 0 and 1 swap, while any other status is left as it is but
            // is still reported to the presenter.
            if (item.getStatus() == 2) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (item.getStatus() == 0) {
                item.setStatus(1);
            } else if (item.getStatus() == 1) {
                item.setStatus(0);
            }
            presenter.giftSelection(item, activityId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView text_minus = holder.getView(R.id.iv_item_goods_minus);
        TextView text_add = holder.getView(R.id.iv_item_goods_add);

        /**
         * 减少商品数量,修改商品数量后触发接口更新数据
         */
        text_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This stepper can reach 0: from 1 a press gives 0, and a further press is
                // ignored. It is also ignored for status 2.
                if (item.getNum() == 0 || item.getStatus() == 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                item.setNum(item.getNum() - 1);
                presenter.giftSelection(item, activityId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status 2 blocks the increase; no upper limit is applied here.
                if (item.getStatus() == 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                item.setNum(item.getNum() + 1);
                presenter.giftSelection(item, activityId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
