/*
 * Binds one row per after-sale or exchange order in the order list. Each row shows a status, an
 * order number chosen by getReturnNo, a nested RecyclerView of the order's goods bound by
 * ReturnAfterChildAfterAdapter, a copy button, up to two action buttons and, outside exchange
 * mode, a total. The returnType string, compared with the refund_exchange resource, sets the mode.
 * The same test decides which number is shown and copied, which button table applies, and whether
 * the money block is visible. Button actions go to ReturnAfterPresenter or open the logistics
 * entry, logistics viewing or detail screens.
 */
package com.ixriria.aumall.modules.order.a_refund_after.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.look_logistics.LookLogisticsActivity;
import com.ixriria.aumall.modules.order.a_refund_after.m.ReturnAfterModel;
import com.ixriria.aumall.modules.order.a_refund_after.p.ReturnAfterPresenter;
import com.ixriria.aumall.modules.order.a_refund_after_detail.AlterPhysicalActivity;
import com.ixriria.aumall.modules.order.a_refund_after_detail.RefundAfterListDetailActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.List;

public class ReturnAfterListAdapter extends BaseQuickAdapter<ReturnAfterModel, BaseViewHolder> {
    /**
     * Filled with the exchange number in exchange mode and with the return number otherwise.
     */
    private String formatReturnNo = "售后单号:%s";
    /**
     * Receives cancel, delete and confirm-receipt requests; nothing in this adapter changes its
     * own list after those calls.
     */
    private ReturnAfterPresenter presenter;
    private String returnType;

    public ReturnAfterListAdapter(List<ReturnAfterModel> data,ReturnAfterPresenter presenter,String returnType) {
        super(R.layout.item_return_after_list, data);
        this.presenter =presenter;
        this.returnType=returnType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnAfterModel item) {
        LinearLayout rela_return_after_money=helper.getView(R.id.rela_return_after_money);
        TextView text_return_after_no=helper.getView(R.id.text_return_after_no);
        TextView text_status=helper.getView(R.id.text_status);
        text_status.setText(item.getRefundStatus());

        if (mContext.getResources().getString(R.string.refund_exchange).equals(returnType)){
            rela_return_after_money.setVisibility(View.GONE);
        }else {
            rela_return_after_money.setVisibility(View.VISIBLE);
        }
        text_return_after_no.setText(String.format(formatReturnNo, getReturnNo(item)));

        // A new layout manager and child adapter are made on each bind, so the nested list always
        // shows the current order. Tapping any goods line opens the detail screen for the whole
        // order, not for that line.
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        ReturnAfterChildAfterAdapter adapter = new ReturnAfterChildAfterAdapter(item.getAuOrderGoodsList(),returnType);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RefundAfterListDetailActivity.launchActivity(mContext,item,returnType);
            }
        });
        recyclerview.setAdapter(adapter);
        // Recycled rows keep their RecyclerView and its decorations, so the divider is added only
        // once. Without this check, every rebind would stack another divider. Its margin is 15dp
        // converted to pixels on both sides.
        if (recyclerview.getItemDecorationCount() == 0) {
            int padding = 15;
            int shardpadding = DpUtils.dp2px(padding);
            recyclerview.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).sizeResId(R.dimen.space_1).margin(shardpadding, shardpadding).color(mContext.getResources().getColor(R.color.colorededed)).build());
        }

        //复制售后单号
        helper.getView(R.id.image_copy).setOnClickListener(view -> {
            // Copies the same number that is displayed, so it follows the mode too.
            CommonUtils.copyValue(getReturnNo(item),mContext);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        TextView text_alter_physical=helper.getView(R.id.text_alter_physical);
        TextView text_write_physical=helper.getView(R.id.text_write_physical);
        // btnType picks which action buttons appear, but the two modes read it differently. For
        // example, 6 hides both buttons in exchange mode but offers logistics entry in refund
        // mode, and 0 puts cancel on text_write_physical in exchange mode but on
        // text_alter_physical in refund mode.
        Integer btnType = item.getBtnType();

        if (mContext.getResources().getString(R.string.refund_exchange).equals(returnType)){           //兑换商品
            handleExchangeButtonShow(btnType,text_alter_physical,text_write_physical,item);
        }else {                      //售后商品
            handleReturnButtonShow(btnType,text_alter_physical,text_write_physical,item);
        }

        //退货总金额
        handleGoodsPriceTotal(helper,item);
    }

    /**
     * Sets both buttons for exchange orders, identifying the order by its exchange number and
     * type. Each case sets visibility, text and listener together. Listeners are set again on
     * every bind, so they capture the current item rather than an earlier one shown in the same
     * row.
     */
    private void handleExchangeButtonShow(Integer btnType, TextView text_alter_physical, TextView text_write_physical, ReturnAfterModel item) {
        String data = item.getExchangeNo();
        Integer type = item.getType();
        switch (btnType) {
            case 0:
                text_write_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setVisibility(View.GONE);
                text_write_physical.setText(R.string.cancel_after_sale);
                text_write_physical.setOnClickListener(view -> {
                    presenter.cancelReturnOrder(data,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 1:     //填写物流
                text_write_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setVisibility(View.GONE);
                text_write_physical.setText("填写寄回物流");
                text_write_physical.setOnClickListener(view -> {
                    // AlterPhysicalActivity gets the exchange number and type, the same pair used
                    // for cancel and delete.
                    AlterPhysicalActivity.launchActivity((Activity) mContext,data,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 2:     //修改物流
                // Case 2 shows both buttons: one changes the logistics entry through
                // AlterPhysicalActivity, the other views it.
                text_write_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setText(R.string.alter_physical);
                text_write_physical.setText("查看寄回物流");

                text_alter_physical.setOnClickListener(view -> {
                    AlterPhysicalActivity.launchActivity((Activity) mContext,data,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                text_write_physical.setOnClickListener(view -> {
                    // The third argument differs by button: 0 under the view-return-logistics text
                    // here, and 1 under the view-exchange-logistics text in cases 3 and 4.
                    LookLogisticsActivity.launchActivityByType((Activity) mContext,data,0,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 3:     //查看换货
                text_write_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setText("查看换货物流");
                text_write_physical.setText("确认收货");

                text_alter_physical.setOnClickListener(view -> {
                    LookLogisticsActivity.launchActivityByType((Activity) mContext,data,1,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                text_write_physical.setOnClickListener(view -> {
                    // Confirming receipt passes the order's status, not its type, to the
                    // presenter.
                    presenter.getExchangeReceive(data,item.getStatus());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 4:
                text_write_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setText("查看换货物流");
                text_write_physical.setText("删除");

                text_alter_physical.setOnClickListener(view -> {
                    LookLogisticsActivity.launchActivityByType((Activity) mContext,data,1,type);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                text_write_physical.setOnClickListener(view -> {
                    // Deletion runs only after the dialog's OK button; the context is cast to
                    // AppCompatActivity here, so it must be one.
                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您确认删除吗？", "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                presenter.getRefundDelete(data,type);
                                return false;
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 5:
                text_write_physical.setVisibility(View.VISIBLE);
                text_alter_physical.setVisibility(View.GONE);
                text_write_physical.setText("删除");

                text_write_physical.setOnClickListener(view -> {
                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您确认删除吗？", "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                presenter.getRefundDelete(data,type);
                                return false;
                            });
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 6:
                text_write_physical.setVisibility(View.GONE);
                text_alter_physical.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Refund orders use the return number and a null-checked btnType. 6 offers logistics entry, 7
     * offers changing and viewing the return logistics, 0 offers cancel, and 1 offers delete with
     * confirmation. Any other value, including null, hides both buttons.
     */
    private void handleReturnButtonShow(Integer btnType, TextView text_alter_physical, TextView text_write_physical, ReturnAfterModel item) {
        String data = item.getReturnNo();
        Integer type = item.getType();

        //售后商品
        if (btnType!=null && btnType == 6){     //填写寄回物流
            text_write_physical.setVisibility(View.VISIBLE);
            text_alter_physical.setVisibility(View.GONE);
            text_write_physical.setText("填写寄回物流");
            text_write_physical.setOnClickListener(view -> {
                AlterPhysicalActivity.launchActivity((Activity) mContext,data,type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (btnType!=null && btnType==7){     //    修改寄回物流 查看物流信息
            text_alter_physical.setVisibility(View.VISIBLE);
            text_alter_physical.setText("修改物流");
            text_write_physical.setVisibility(View.VISIBLE);
            text_write_physical.setText("查看寄回物流");

            text_write_physical.setOnClickListener(view -> {
                LookLogisticsActivity.launchActivityByType(mContext,data,0,type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            text_alter_physical.setOnClickListener(view -> {
                AlterPhysicalActivity.launchActivity((Activity) mContext,data,type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }else if (btnType!=null && btnType==0){     //    取消
            // Cancel and delete use text_alter_physical in this mode, while text_write_physical is
            // hidden.
            text_alter_physical.setVisibility(View.VISIBLE);
            text_write_physical.setVisibility(View.GONE);
            text_alter_physical.setText(R.string.cancel_after_sale);
            text_alter_physical.setOnClickListener(view -> {
                presenter.cancelReturnOrder(data,type);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }else if (btnType!=null && btnType == 1){     //删除
            text_alter_physical.setVisibility(View.VISIBLE);
            text_write_physical.setVisibility(View.GONE);
            text_alter_physical.setText("删除");
            text_alter_physical.setOnClickListener(view -> {
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您确认删除吗？", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            presenter.getRefundDelete(data,type);
                            return false;
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }else {
            text_alter_physical.setVisibility(View.GONE);
            text_write_physical.setVisibility(View.GONE);
        }
    }

    private String getReturnNo(ReturnAfterModel item) {
        // Like every mode check in this class, this compares returnType with the refund_exchange
        // resource text.
        if (mContext.getResources().getString(R.string.refund_exchange).equals(returnType)){
            return item.getExchangeNo();
        }else {
            return item.getReturnNo();
        }
    }

    //退货总金额
    private void handleGoodsPriceTotal(BaseViewHolder helper, ReturnAfterModel bean) {
        TextView text_return_after_money=helper.getView(R.id.text_return_after_money);

        String string;
        // pointSum and amount together pick the layout, with CommonUtils.isPoint judging the
        // points value.
        Integer pointSum = bean.getPointSum();
        BigDecimal amount = bean.getAmount();

        CommonUtils.setTextFonts(text_return_after_money, mContext);  //设置字体
        // Cash totals are cut, not rounded, to two decimals: 12.345 shows as ¥12.34 and 5 as
        // ¥5.00. A null amount also goes to the points branch.
        if (!CommonUtils.isPoint(pointSum) && amount!=null){           //普通商品显示
            string="¥" + amount.setScale(2, BigDecimal.ROUND_DOWN);
            text_return_after_money.setCompoundDrawablesWithIntrinsicBounds(null, null,null,null);
            text_return_after_money.setText(string);
        }else {
            // In the points branch the amount is printed unscaled. For 100 points and 3.5 the text
            // is 100+ ¥ 3.5, and a zero or empty amount leaves just 100.
            Integer pointCount = bean.getPointSum();
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.jf_icon);
            text_return_after_money.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null,null);
            text_return_after_money.setCompoundDrawablePadding(10);
            String str = "<font color='#dbc291'>"+pointCount+"</font>";
            if (!CommonUtils.isEmptyPriceAndZero(amount)){
                str += "<font color='#e93246'>+ ¥ "+amount+"</font>";
            }
            text_return_after_money.setText(Html.fromHtml(str));
        }
    }
}
