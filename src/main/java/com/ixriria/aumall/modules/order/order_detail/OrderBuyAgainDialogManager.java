/*
 * Builds the buy-again confirmation dialog, which lists items through BuyAgainAdapter. Callers
 * chain setListDatas and setOnChangeDialogConfirm before createDialog, because createDialog reads
 * both fields when it builds the dialog. The context must be an AppCompatActivity because
 * createDialog casts it. createDialog returns the dialog built but does not show it.
 */
package com.ixriria.aumall.modules.order.order_detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.kongzue.dialog.v3.CustomDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderBuyAgainDialogManager {

    private Context mContext;
    private List<OrderBuyAgainDialogModel>  datas;
    /**
     * Optional listener invoked after the confirm button dismisses the dialog; it may be null.
     */
    private ChangeDialogConfirm mChangeDialogconfirm;

    public OrderBuyAgainDialogManager(Context context) {
        this.mContext = context;
    }

    public CustomDialog createDialog(){
        //dialog中的内容
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_buy_again, null, false);
        // The cast throws ClassCastException when the manager was built with a non-activity
        // Context.
        CustomDialog dialog = CustomDialog.build((AppCompatActivity) mContext, view, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView cancel = v.findViewById(R.id.cancel);
                TextView sure=v.findViewById(R.id.sure);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(null!=dialog) {
                            dialog.doDismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);

                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, so the listener runs after the dialog has closed, and a
                        // null listener only closes it.
                        dialog.doDismiss();
                        if(null!=mChangeDialogconfirm){
                            mChangeDialogconfirm.onClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        TextView  dialogContent  = view.findViewById(R.id.content);
        RecyclerView  recyclerView  = view.findViewById(R.id.rl_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds whatever list was set before this call; a later setListDatas does not reach this
        // adapter.
        BuyAgainAdapter buyAgainAdapter = new BuyAgainAdapter(datas);
        recyclerView.setAdapter(buyAgainAdapter);

        return  dialog;
    }
    /**
     * Returns this so configuration calls can be chained before createDialog.
     */
    public  OrderBuyAgainDialogManager setListDatas(List<OrderBuyAgainDialogModel> listDatas){
        this.datas=listDatas;
        return  this;
    }
    public  OrderBuyAgainDialogManager setOnChangeDialogConfirm(ChangeDialogConfirm dialogConfirm){
        this.mChangeDialogconfirm=dialogConfirm;
        return  this;
    }
    public interface ChangeDialogConfirm{
        void onClick();
    }
}
