/*
 * Binds each saved payment card row in a list: the card name, the card number passed through
 * StringUtils.setIDCardNumFormat, and a default badge. The screen runs in one of two modes, set by
 * the callback type string given at construction. With no callback type, tapping a row opens
 * PaymentDetailActivity for that card. With one, tapping hands the chosen card back to the calling
 * activity as a result and closes it, and a separate edit icon opens the detail screen instead.
 * Deleting goes through a confirmation dialog and then PaymentManagerPresenter.deletePayment.
 */
package com.ixriria.aumall.modules.order.a_refund_after.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.a_refund_after.PaymentDetailActivity;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after.p.PaymentManagerPresenter;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class PaymentManagerListAdapter extends BaseQuickAdapter<PaymentDetailModel, BaseViewHolder> {
    /**
     * The delete dialog casts this activity to AppCompatActivity, so the host must be one.
     */
    private Activity mActivity;
    private PaymentManagerPresenter mPaymentManagerPresenter;
    /**
     * Null or empty selects browse mode; is_order_callback and is_exchange_goods_callback pick
     * which extra is returned.
     */
    private String mCallBack;

    public PaymentManagerListAdapter(List<PaymentDetailModel> data, Activity mActivity, PaymentManagerPresenter mPaymentManagerPresenter, String callBackType) {
        super(R.layout.item_payment_manager, data);
        this.mActivity=mActivity;
        this.mPaymentManagerPresenter=mPaymentManagerPresenter;
        this.mCallBack=callBackType;
    }

    @Override
    protected void convert(BaseViewHolder helper, PaymentDetailModel item) {
        RelativeLayout content=helper.getView(R.id.content);
        TextView name=helper.getView(R.id.name);
        TextView id_number=helper.getView(R.id.id_number);
        TextView default_flag=helper.getView(R.id.default_flag);
        name.setText(item.getCardName());
        id_number.setText(StringUtils.setIDCardNumFormat(item.getCard()));
        // Both branches set leftMargin because rows are recycled. Without the zero branch, a
        // non-default card drawn in a reused default row would keep the 45dp shift that makes room
        // for the badge.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) name.getLayoutParams();
        if (item.getDefault()){
            default_flag.setVisibility(View.VISIBLE);
            layoutParams.leftMargin= DpUtils.dp2px(45f);
        }else {
            default_flag.setVisibility(View.GONE);
            layoutParams.leftMargin= DpUtils.dp2px(0f);
        }
        name.setLayoutParams(layoutParams);
        setDeleteClick(helper,item);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(mCallBack)){
                    PaymentDetailActivity.launchActivity(mActivity,item);
                }else {
                    // The extra depends on the mode: the order flow gets only the card id under
                    // order_card_id, and the exchange flow gets the whole model under
                    // exchange_goods_payman_data. Any other non-empty value still returns
                    // RESULT_OK, with an empty intent.
                    Intent intent = new Intent();
                    switch (mCallBack) {
                        case "is_order_callback":
                            intent.putExtra("order_card_id",item.getId());
                            break;
                        case "is_exchange_goods_callback":
                            intent.putExtra("exchange_goods_payman_data",item);
                            break;
                    }
                    mActivity.setResult(Activity.RESULT_OK,intent);
                    mActivity.finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The edit icon gets a listener only in pick mode, because there the row tap is used up by
        // returning the result.
        if (!TextUtils.isEmpty(mCallBack)){
            helper.getView(R.id.image_edit_in).setOnClickListener(view -> {
                PaymentDetailActivity.launchActivity(mActivity,item);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    private void setDeleteClick(BaseViewHolder helper, PaymentDetailModel item) {
        helper.getView(R.id.delete_right).setOnClickListener(view -> {
            MessageDialog.show((AppCompatActivity) mActivity, "温馨提示", "确定要删除？", "确定", "取消")
                    .setOnOkButtonClickListener((baseDialog, v) -> {
                        // The presenter is called only from OK; pressing cancel deletes nothing.
                        mPaymentManagerPresenter.deletePayment(item);
                        return false;
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
