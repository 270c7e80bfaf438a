/*
 * Builds the dialogs for changing an order's delivery address: a confirm dialog that compares the
 * order's current receiver with the newly chosen address, and a plain message dialog for failure.
 * Callers chain setOrderCheckOldData, setNewAddressData and setOnChangeDialogConfirm before
 * calling createOrderCheckChangeDialog. The texts are read from those fields when the dialog is
 * built, and the confirm action is read when the button is clicked. The Context must be an
 * AppCompatActivity, because both dialog methods cast it.
 */
package com.ixriria.aumall.modules.home_me.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OrdercheckDialogManager {

    private Context mContext;
    private ChangeDialogConfirm mChangeDialogconfirm;
    private OrderCheckModel mOrderCheckModel;
    private AddressModel selectAddressModel;

    public OrdercheckDialogManager(Context context) {
        mContext = context;
    }

    public CustomDialog createOrderCheckChangeDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ordercheck_exchange, null, false);
        // The buttons are wired in onBind, while the text views are filled below on the same
        // inflated contentView.
        CustomDialog dialog = CustomDialog.build((AppCompatActivity) mContext, contentView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView cancel = (TextView) v.findViewById(R.id.cancel);
                TextView sure = (TextView) v.findViewById(R.id.sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null)
                            dialog.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before running the confirm action; with no action set, confirm
                        // only closes the dialog.
                        dialog.doDismiss();
                        if (mChangeDialogconfirm != null) {
                            mChangeDialogconfirm.onClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }
        });
        TextView oldName = contentView.findViewById(R.id.text_name);
        TextView oldPhone = contentView.findViewById(R.id.text_phone);
        TextView oldAddressStr = contentView.findViewById(R.id.text_address_value);

        TextView newName = contentView.findViewById(R.id.new_text_name);
        TextView newPhone = contentView.findViewById(R.id.new_text_phone);
        TextView newAddressStr = contentView.findViewById(R.id.new_text_address_value);
        // A side whose model was not set keeps the layout's own text; the old side shows the
        // order's address string and the new side shows getAddressStr of the chosen address.
        if (mOrderCheckModel != null) {
            oldName.setText("姓名：" + mOrderCheckModel.getAcceptName());
            oldPhone.setText("电话：" + mOrderCheckModel.getMobile());
            oldAddressStr.setText(mOrderCheckModel.getAddress());
        }
        if (selectAddressModel != null) {
            newName.setText("姓名：" + selectAddressModel.getAcceptName());
            newPhone.setText("电话：" + selectAddressModel.getMobile());
            newAddressStr.setText(selectAddressModel.getAddressStr());
        }
        return dialog;
    }


    public void showChangeOrderFaillDialog(String errorMessage){
        // Uses an empty title and a single OK button labelled in Chinese.
        MessageDialog.show(((AppCompatActivity) mContext), "", errorMessage, "确定")
                .setOnOkButtonClickListener((baseDialog, v) -> {
                    return false;
                });
    }
    /**
     * Each setter returns this so that calls can be chained before building the dialog.
     */
    public OrdercheckDialogManager setOnChangeDialogConfirm(ChangeDialogConfirm changeDialogconfirm) {
        mChangeDialogconfirm = changeDialogconfirm;
        return this;
    }

    public OrdercheckDialogManager setOrderCheckOldData(OrderCheckModel orderCheckModel) {
        mOrderCheckModel = orderCheckModel;
        return this;
    }

    public OrdercheckDialogManager setNewAddressData(AddressModel addressModel) {
        selectAddressModel = addressModel;
        return this;
    }

    /**
     * Action run when the user confirms the address change, after the dialog has been dismissed.
     */
    public interface ChangeDialogConfirm {
        void onClick();
    }
}
