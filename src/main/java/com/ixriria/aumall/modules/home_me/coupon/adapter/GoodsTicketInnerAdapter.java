/*
 * Draws one selectable goods row of a ticket, with image, name, attributes, a shade overlay and a
 * quantity stepper, and reports changes to CouponPresenter.checkOrUpNumForGoodsTicket. Each
 * handler that reports first mutates the bound GoodsTicketInner and then sends its goodsId,
 * current num, productId, status and ticketExtraId, so the presenter receives the already-updated
 * values. GoodsTicketAdapter fills in ticketExtraId on every entry before it creates this adapter.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketInner;
import com.ixriria.aumall.modules.home_me.coupon.p.CouponPresenter;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class GoodsTicketInnerAdapter extends BaseQuickAdapter<GoodsTicketInner, BaseViewHolder> {

    private CouponPresenter mPresenter;

    public GoodsTicketInnerAdapter(List<GoodsTicketInner> datas, CouponPresenter presenter) {
        super(R.layout.item_goodsticket_inner, datas);
        this.mPresenter = presenter;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTicketInner item) {
        CheckBox checkBox = holder.getView(R.id.checkbox);
        // Status 1 renders checked; 0 and 2 both render unchecked, and the box is set on every
        // bind because holders are reused.
        checkBox.setChecked(item.getStatus() == 1);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 2 rows cannot be selected: the click is only tracked, and neither the
                // item nor the presenter changes.
                if (item.getStatus() == 2) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Moves 0 to 1 and any other non-2 status to 0, then reports the new status.
                if (item.getStatus() == 0) {
                    item.setStatus(1);
                } else {
                    item.setStatus(0);
                }
                mPresenter.checkOrUpNumForGoodsTicket(item.getGoodsId(), item.getNum(),
                        item.getProductId(), item.getStatus(), item.getTicketExtraId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ImageView image_goods = holder.getView(R.id.image_goods);
        ImageLoader.displayImage(mContext, item.getImage(), image_goods);

        FrameLayout layout_shade = holder.getView(R.id.layout_shade);
        // The overlay shows only when goodsStatus is 1 and is hidden for every other value; it is
        // set either way because views are reused.
        layout_shade.setVisibility(item.getGoodsStatus() == 1 ? View.VISIBLE : View.GONE);
        TextView text_shade_content = holder.getView(R.id.text_shade_content);


        TextView text_goods_name = holder.getView(R.id.text_goods_name);
        TextView text_attr_name = holder.getView(R.id.text_attr_name);
        text_goods_name.setText(item.getGoodsName());
        text_attr_name.setText(item.getSelectAttr());

        TextView text_minus = holder.getView(R.id.iv_item_goods_minus);
        TextView text_add = holder.getView(R.id.iv_item_goods_add);
        EditText et_item_goods_num = holder.getView(R.id.et_item_goods_num);
        et_item_goods_num.setText("" + item.getNum());
        // A typed quantity applies only on the keyboard's done action; returning false leaves the
        // event unconsumed, so default handling still runs.
        et_item_goods_num.setOnEditorActionListener((textView, id, keyEvent) -> {
            if (id == EditorInfo.IME_ACTION_DONE) {
                et_item_goods_num.clearFocus();
                int num = CommonUtils.isNumericZidai(et_item_goods_num.getText().toString());
                // isNumericZidai gives -1 for text that is not a number or is too large; the field
                // is then restored to the last accepted quantity and nothing is sent. Any other
                // result, including 0, is stored and reported.
                if (num == -1) {
                    ToastUtils.showMsg("请输入数字或者输入的数字过大");
                    et_item_goods_num.setText(item.getNum() + "");
                } else {
                    item.setNum(num);
                    mPresenter.checkOrUpNumForGoodsTicket(item.getGoodsId(), num, item.getProductId(), item.getStatus(), item.getTicketExtraId());
                }
            }
            return false;
        });

        /**
         * 减少商品数量,修改商品数量后触发接口更新数据
         */
        text_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minus button stops at 1: from 2 a press gives 1, and a further press does
                // nothing. Only typed input can set a lower value.
                if (item.getNum() == 1) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                item.setNum(item.getNum() - 1);
                mPresenter.checkOrUpNumForGoodsTicket(item.getGoodsId(), item.getNum(),
                        item.getProductId(), item.getStatus(), item.getTicketExtraId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        /**
         * 增加商品数量,修改商品数量后触发接口更新数据
         */
        text_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound is applied here; the presenter receives each incremented value.
                item.setNum(item.getNum() + 1);
                mPresenter.checkOrUpNumForGoodsTicket(item.getGoodsId(), item.getNum(),
                        item.getProductId(), item.getStatus(), item.getTicketExtraId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
