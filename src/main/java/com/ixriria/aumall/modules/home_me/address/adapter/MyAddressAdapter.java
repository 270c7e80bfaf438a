/*
 * Binds each AddressModel to an item_address row, showing the name, phone, address, a default tag
 * and a card-status label. When the model carries a message, the row shows it as a reason line and
 * recolours the text. The edit icon opens an editor activity picked by the country code. The
 * delete icon asks for confirmation and then calls AddressPresenter.deleteAddress, which reports
 * back through AddressView. Tapping the row hands the address, msgFlag, orderId and productId to
 * AddressCallbackManager, but only when msgFlag is non-empty.
 */
package com.ixriria.aumall.modules.home_me.address.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.add_address.AddMyAddressActivity;
import com.ixriria.aumall.modules.home_me.add_address.AddNewZealandActivtiy;
import com.ixriria.aumall.modules.home_me.add_address.AddOrEditAustraliaActivity;
import com.ixriria.aumall.modules.home_me.add_address.AddOrOtherAddressActivity;
import com.ixriria.aumall.modules.home_me.address.AddressCallbackManager;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.address.p.AddressPresenter;
import com.ixriria.aumall.utils.DpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
    public static final String TAG = "MyAddressAdapter";

    private Activity mActivity;
    private AddressPresenter addressPresenter;
    /**
     * Passed to AddressCallbackManager on row taps; fixed at construction.
     */
    private String orderId;
    /**
     * An empty or null value turns row taps into analytics-only clicks.
     */
    private String msgFlag;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Set after construction and read when a row is tapped, so a value set at any time before the
     * tap is used; may be null.
     */
    private Integer productId;

    public MyAddressAdapter(List<AddressModel> mListData, AddressPresenter largeAddressPresenter, Activity mActivity, String msgFlag, String orderId) {
        super(R.layout.item_address, mListData);
        this.mActivity = mActivity;
        this.addressPresenter = largeAddressPresenter;
        this.msgFlag = msgFlag;
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView textIsCard = helper.getView(R.id.text_is_card);
        TextView tvPhone = helper.getView(R.id.tv_phone);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView textDefAddress = helper.getView(R.id.text_def_address);
        // Only status 1 and 2 are handled; any other value leaves the label exactly as the reused
        // view last had it.
        if (item.getCardStatus() == 1) {
            textIsCard.setSelected(false);
            textIsCard.setVisibility(View.VISIBLE);
            textIsCard.setText("未填写订购人");
        } else if (item.getCardStatus() == 2) {
            textIsCard.setSelected(true);
            textIsCard.setVisibility(View.GONE);
        }

        // The cast requires tv_name's parent to be a RelativeLayout. The margin is reset in both
        // branches because row views are reused.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
        if (item.getIsDefault()) {
            textDefAddress.setVisibility(View.VISIBLE);
            // Default addresses shift the name right by 45dp, converted to pixels by DpUtils.
            params.leftMargin = DpUtils.dp2px(45);
        } else {
            textDefAddress.setVisibility(View.GONE);
            params.leftMargin = DpUtils.dp2px(0);
        }
        tvName.setLayoutParams(params);
        if (!TextUtils.isEmpty(item.getAcceptName())) {
            tvName.setText(item.getAcceptName());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(item.getMobile())) {
            tvPhone.setText(item.getMobile());
        } else {
            tvPhone.setText("");
        }
        // The address text is set without the empty check used for name and phone.
        tvAddress.setText(item.getAddressStr());
        ((ImageView) helper.getView(R.id.image_edit)).setOnClickListener(view -> {
            // Country 1, 2 and 3 each have their own editor; every other value, including unknown
            // codes, opens the generic other-address editor.
            if (1 == item.getCountry()) {//中国地址
                AddMyAddressActivity.launchActivity(mActivity, item);
            } else if (2 == item.getCountry()) {//澳洲地址
                AddOrEditAustraliaActivity.launchActivity(mActivity, item);
            } else if (3 == item.getCountry()) {//新西兰地址
                AddNewZealandActivtiy.launchActivity(mActivity, item);
            } else {
                AddOrOtherAddressActivity.launchActivity(mActivity, item);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        setDeleteClick(helper, item);
        //根据提示信息判断是否置为灰色
        setTextColorGrayOrBlock(tvName, tvPhone, tvAddress, item);
        //设置提示信息
        setTextReason(helper, item);
        //点击item事件
        helper.getView(R.id.content).setOnClickListener(view -> {
            // With no msgFlag the tap only records the analytics click.
            if (TextUtils.isEmpty(msgFlag)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The productId field is read at click time, so a later setProductId call still
            // applies.
            AddressCallbackManager manager = new AddressCallbackManager(mActivity, item, msgFlag, addressPresenter, orderId, productId);
            manager.dispatch();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setTextColorGrayOrBlock(TextView tvName, TextView tvPhone, TextView tvAddress, AddressModel item) {
        // colorddd is used whenever the item has a message; colorff333 is used when it has none.
        int textColor = mContext.getResources().getColor(R.color.colorddd);
        String message = item.getMessage();
        if (TextUtils.isEmpty(message)) {
            textColor = mContext.getResources().getColor(R.color.colorff333);
        }
        tvName.setTextColor(textColor);
        tvPhone.setTextColor(textColor);
        tvAddress.setTextColor(textColor);
    }

    private void setTextReason(BaseViewHolder helper, AddressModel item) {
        TextView textReason = ((TextView) helper.getView(R.id.text_reason));
        String message = item.getMessage();
        // The reason line is hidden for null or empty messages, so it stays in step with the
        // colour choice above.
        if (TextUtils.isEmpty(message)) {
            textReason.setVisibility(View.GONE);
        } else {
            textReason.setVisibility(View.VISIBLE);
            textReason.setText(message);
        }
    }

    private void setDeleteClick(BaseViewHolder helper, final AddressModel item) {
        helper.getView(R.id.delete_right).setOnClickListener(view -> {
            // mActivity must be an AppCompatActivity, or this cast throws on the delete tap.
            MessageDialog.show((AppCompatActivity) mActivity, "温馨提示", "确定要删除？", "确定",
                    "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                        // The captured item is sent for deletion; the list update is left to the
                        // AddressView callback.
                        addressPresenter.deleteAddress(item);
                        return false;
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

}
