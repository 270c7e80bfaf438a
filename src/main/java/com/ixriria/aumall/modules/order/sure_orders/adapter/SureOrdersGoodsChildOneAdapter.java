/*
 * Binds one row per delivery group of a confirm-order goods list and lets the user change that
 * group's delivery method. Each row shows the warehouse name and delivery tip from the shared
 * parent model, a nested list of goods drawn by SureOrdersGoodsChildTwoAdapter, and the group's
 * current delivery name. Tapping the delivery row opens a bottom sheet built by
 * showBottomDialogDelivery. In the sheet, the checked flags on the group's DeliveryModel objects
 * track the selection. Confirming a different method sends the group's goods ids and the new
 * delivery id to SureOrdersActivity.updateDelivery. When from is "deposit_pay_other", the picker
 * never opens and the deposit tip is never shown.
 */
package com.ixriria.aumall.modules.order.sure_orders.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderGoodsModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrderGoodsListChildModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrderGoodsListModel;
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are the parent model's getOrderRepoVOList entries, but the warehouse name and delivery tip
 * come from the parent, so every row shows the same values.
 */
public class SureOrdersGoodsChildOneAdapter extends BaseQuickAdapter<SureOrderGoodsListChildModel, BaseViewHolder> {
    private Activity activity;
    private SureOrderGoodsListModel sureOrderGoodsListModel;
    private String hintInfo;
    /**
     * Compared only with "deposit_pay_other", which turns off the delivery picker and the deposit
     * tip.
     */
    private String from;
    /**
     * Compared with 18 to decide whether the deposit hint is shown.
     */
    private Integer type;

    public SureOrdersGoodsChildOneAdapter(SureOrderGoodsListModel sureOrderGoodsListModel, String hintInfo, Activity activity, String from, Integer type) {
        super(R.layout.item_orders_goods_list_child_one, sureOrderGoodsListModel.getOrderRepoVOList());
        this.activity = activity;
        this.sureOrderGoodsListModel = sureOrderGoodsListModel;
        this.hintInfo = hintInfo;
        this.from = from;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SureOrderGoodsListChildModel item) {
        View view_line = helper.getView(R.id.view_line);
        TextView tv_warehouse = helper.getView(R.id.text_warehouse);
        TextView tv_warehouse_warn = helper.getView(R.id.text_warehouse_warn);
        tv_warehouse.setText(sureOrderGoodsListModel.getRepoName());
        tv_warehouse_warn.setText(sureOrderGoodsListModel.getDeliveryTip());
        // Hides the divider under the last row only; with three rows, positions 0 and 1 keep it
        // and position 2 hides it.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            view_line.setVisibility(View.GONE);
        } else {
            view_line.setVisibility(View.VISIBLE);
        }

        RecyclerView childRecyclerView = helper.getView(R.id.recyclerView);
        // A fresh layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps the goods of the group it showed before.
        childRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        childRecyclerView.setAdapter(new SureOrdersGoodsChildTwoAdapter(item.getGoodsList(), activity, from));

        String goodsDeliveryName = item.getDeliveryName();
        RelativeLayout layout_delivery_way = helper.getView(R.id.layout_delivery_way);
        // The listener is replaced on each bind, so it always captures the item now bound to this
        // row.
        layout_delivery_way.setOnClickListener(view -> {
            // For this entry point the tap is only tracked and the dialog is not opened.
            if ("deposit_pay_other".equals(from)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            showBottomDialogDelivery(activity, item);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        TextView tv_delivery_value = helper.getView(R.id.text_delivery_value);
        if (!TextUtils.isEmpty(goodsDeliveryName)) {
            tv_delivery_value.setText(goodsDeliveryName);
        } else {
            // Clearing the text explicitly keeps a recycled row from showing the previous group's
            // delivery name.
            tv_delivery_value.setText("");
        }
        // All three conditions must hold: non-empty hint, type 18, and a from value other than
        // "deposit_pay_other"; the hint HTML is rendered through StringUtils.getTextFromHtml.
        if (!TextUtils.isEmpty(hintInfo) && type == 18 && !"deposit_pay_other".equals(from)) {
            TextView deposit_tips = helper.getView(R.id.deposit_tips);
            deposit_tips.setVisibility(View.VISIBLE);

            deposit_tips.setText(StringUtils.getTextFromHtml(hintInfo));
        }
    }

    /**
     * Builds and shows a new bottom sheet on each call and returns without waiting for a choice;
     * the result reaches the activity only through the confirm button.
     */
    private void showBottomDialogDelivery(Activity context, SureOrderGoodsListChildModel goodsListChild) {
        List<SureOrderGoodsListChildModel.DeliveryModel> deliveryModelList = goodsListChild.getGoodsDeliveryVOList();
        // With no options, the user only sees a toast and no dialog is built.
        if (deliveryModelList == null || deliveryModelList.size() == 0) {
            ToastUtils.showMsg("目前只有一种配送方式");
            return;
        }

        // Pre-checks the option whose id equals the group's current delivery id, so the sheet
        // opens with the current choice marked; these flags live on the model objects and stay set
        // after the dialog closes.
        for (SureOrderGoodsListChildModel.DeliveryModel deliveryModel : deliveryModelList) {
            if (deliveryModel.getDeliveryId().equals(goodsListChild.getDeliveryId())) {
                deliveryModel.setChecked(true);
            } else {
                deliveryModel.setChecked(false);
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomDialog_aolekang);
        View bottomDialogView = context.getLayoutInflater().inflate(R.layout.layout_show_bottom_dialog_delivery, null);
        ImageView image_close = bottomDialogView.findViewById(R.id.image_close_dialog);
        image_close.setOnClickListener(view -> {
            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        RecyclerView recyclerView = bottomDialogView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        DeliveryNameAdapter deliveryNameAdapter = new DeliveryNameAdapter(deliveryModelList);
        recyclerView.setAdapter(deliveryNameAdapter);
        // Single selection: all flags are cleared before the tapped one is set, and the whole list
        // is redrawn so the old mark disappears.
        deliveryNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (SureOrderGoodsListChildModel.DeliveryModel deliveryModel : deliveryModelList) {
                    deliveryModel.setChecked(false);
                }
                deliveryModelList.get(position).setChecked(true);
                deliveryNameAdapter.notifyDataSetChanged();
            }
        });
        // Adds the divider only when none is present, so dividers never stack.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).sizeResId(R.dimen.space_1).
                    color(context.getResources().getColor(R.color.colorededed)).build());
        }

        Button button_sure = bottomDialogView.findViewById(R.id.button_sure);
        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, so every outcome below, including a toast, happens after
                // it is gone.
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                SureOrderGoodsListChildModel.DeliveryModel currentDeliveryModel = null;
                // The last checked option wins; the tap handler keeps at most one option checked.
                for (SureOrderGoodsListChildModel.DeliveryModel deliveryModel : deliveryModelList) {
                    if (deliveryModel.isChecked()) {
                        currentDeliveryModel = deliveryModel;
                    }
                }
                // The result is null when no option matched the current delivery id and the user
                // tapped nothing.
                if (currentDeliveryModel == null) {
                    ToastUtils.showMsg("请至少选择一个");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Choosing the method already in use only shows a toast and sends no update.
                if (goodsListChild.getDeliveryId().equals(currentDeliveryModel.getDeliveryId())) {
                    ToastUtils.showMsg("已选择");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Goods ids are collected in list order, e.g. goods 11 and 12 give [11, 12], and
                // are sent with the chosen delivery id; any other host activity gets no update.
                if (context instanceof SureOrdersActivity) {
                    SureOrdersActivity currentContext = (SureOrdersActivity) context;
                    List<OrderGoodsModel> goodsModels = goodsListChild.getGoodsList();
                    List<Integer> goodsIdList = new ArrayList<>();
                    for (OrderGoodsModel goodsModel : goodsModels) {
                        goodsIdList.add(goodsModel.getGoodsId());
                    }
                    currentContext.updateDelivery(goodsIdList, currentDeliveryModel.getDeliveryId());
                }
                // Each exit path of the click ends with the analytics click call.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bottomSheetDialog.setContentView(bottomDialogView);
        // The guard keeps show from being called on a sheet that is already visible.
        if (!bottomSheetDialog.isShowing()) {
            bottomSheetDialog.show();
        }
    }
}
