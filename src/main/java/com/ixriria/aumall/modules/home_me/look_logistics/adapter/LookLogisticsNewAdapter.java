/*
 * Lays out one package card per LookLogisticsModel: the package name, the carrier name or
 * placeholder text, the waybill number with a copy button, and an order number and status. The
 * order number and status appear only when a shipment type is present. Each bind attaches fresh
 * nested adapters: LookLogisticsOneAdapter for the trace entries and LookLogisticsGoodsAdapter for
 * the goods. Tapping the card, a trace row or a goods row opens LookLogisticsDialogActivity with
 * the item's shipment id, order number, name and type plus the adapter-wide returnNo, unless the
 * traces hold only the placeholder entry. mContext is cast to Activity for that launch.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.look_logistics.LookLogisticsDialogActivity;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LogisticsModel;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LookLogisticsNewAdapter extends BaseQuickAdapter<LookLogisticsModel, BaseViewHolder> {
    /**
     * Set once at construction and shared by every card. It is only passed through to the dialog
     * launch.
     */
    private String returnNo;

    public LookLogisticsNewAdapter(List<LookLogisticsModel> data, String returnNo) {
        super(R.layout.item_new_logistics_view, data);
        this.returnNo = returnNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LookLogisticsModel item) {
        TextView baoguoText = helper.getView(R.id.baoguo_text);
        baoguoText.setText(item.getName());
        TextView mTextLogisticsName = helper.getView(R.id.text_logistics_name);
        // With no carrier name, this line shows the same placeholder text that the empty-trace
        // entry below uses.
        mTextLogisticsName.setText(TextUtils.isEmpty(item.getFreightName()) ? "暂无物流轨迹信息" : item.getFreightName());
        TextView mTextStatus = helper.getView(R.id.text_status);
        LinearLayout layoutOrderNo = helper.getView(R.id.layout_order_no);
        TextView mTextOrderNo = helper.getView(R.id.text_order_no);
        // Shipment type gates both the order-number row and the status label, so an order number
        // is never shown without a status. Both branches set visibility because card views are
        // recycled.
        if (!TextUtils.isEmpty(item.getShipmentType())) {
            layoutOrderNo.setVisibility(View.VISIBLE);
            mTextOrderNo.setText(item.getOrderNo());
            mTextStatus.setVisibility(View.VISIBLE);
            mTextStatus.setText(item.getShipmentType());
        } else {
            layoutOrderNo.setVisibility(View.GONE);
            mTextStatus.setVisibility(View.GONE);
        }
        TextView mTextLogisticsNo = helper.getView(R.id.text_logistics_no);
        mTextLogisticsNo.setText(item.getFreightCode());
        ImageView imageCopy = helper.getView(R.id.image_copy);
        // Re-registered on every bind so that the click acts on this card's item even when the
        // view is recycled. An empty waybill code copies nothing, but the click is still tracked.
        imageCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getFreightCode())) {
                    CommonUtils.copyValue(item.getFreightCode(), mContext);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        RecyclerView mRecyclerViewLogistics = helper.getView(R.id.recycler_logistics);
        mRecyclerViewLogistics.setBackgroundResource(R.drawable.logistics_list_bg);
        // A new layout manager and a new trace adapter are attached on every bind, so the nested
        // list always reflects the item currently bound to this recycled card.
        mRecyclerViewLogistics.setLayoutManager(new LinearLayoutManager(mContext));
        // An empty trace list gets one placeholder entry. It is added to the item's own list when
        // there is one, so it persists across rebinds. The click handlers below find it by
        // matching this exact text.
        final List<LogisticsModel> traces = item.getTraces() != null ? item.getTraces() : new ArrayList<LogisticsModel>();
        if (traces.size() == 0) {
            LogisticsModel model = new LogisticsModel();
            model.setAcceptStation("暂无物流轨迹信息");
            traces.add(model);
        }

        // Each trace row binds through LookLogisticsOneAdapter. The placeholder has no accept
        // time, so its time view is hidden and only the text shows.
        LookLogisticsOneAdapter lookLogisticsAdapter = new LookLogisticsOneAdapter(traces);
        mRecyclerViewLogistics.setAdapter(lookLogisticsAdapter);
        lookLogisticsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // After the fill step above, traces always has at least one entry, so get(0)
                // exists. A placeholder-only list blocks the dialog launch.
                if (traces.get(0).getAcceptStation().equals("暂无物流轨迹信息")) return;
                LookLogisticsDialogActivity.launchActivity((Activity) mContext, item.getShipmentId(), item.getOrderNo(), item.getName(), returnNo, item.getType());
            }
        });
        // Click on the whole card. The tracking call runs on both the blocked and the launching
        // path.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (traces.get(0).getAcceptStation().equals("暂无物流轨迹信息")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                LookLogisticsDialogActivity.launchActivity((Activity) mContext, item.getShipmentId(), item.getOrderNo(), item.getName(), returnNo, item.getType());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        RecyclerView mRecyclerViewGoods = helper.getView(R.id.recycler_goods);
        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // The goods list is passed straight from the item with no empty fill. Goods-row taps
        // follow the same placeholder rule as trace taps.
        LookLogisticsGoodsAdapter goodsAdapter = new LookLogisticsGoodsAdapter(item.getList());
        mRecyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (traces.get(0).getAcceptStation().equals("暂无物流轨迹信息")) return;
                LookLogisticsDialogActivity.launchActivity((Activity) mContext, item.getShipmentId(), item.getOrderNo(), item.getName(), returnNo, item.getType());
            }
        });
    }

}
