/*
 * Shows delivery tracking either for an order, keyed by orderId, or for a return, keyed by
 * returnNo with its returnType and sender type. For an order, the presenter first returns the
 * shipment list as maps. The activity then asks for each shipment's detail, passing its position.
 * Details come back one by one through getLogisticsNewListData, which tags, adds and sorts each
 * one into allLogisticsList. It refreshes the adapter only when the count of answers reaches
 * shipmentSize. Return data comes back in one batch through getReturnDeliverList. The adapter
 * shares allLogisticsList, so every change shows only after a notify call.
 */
package com.ixriria.aumall.modules.home_me.look_logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.look_logistics.adapter.LookLogisticsNewAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;
import com.ixriria.aumall.modules.home_me.look_logistics.p.LogisticsPresenter;
import com.ixriria.aumall.modules.home_me.look_logistics.v.LookLogisticsView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class LookLogisticsActivity extends BaseActivity<LogisticsPresenter> implements LookLogisticsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LookLogisticsNewAdapter lookLogisticsNewAdapter;

    private String orderId;
    private String returnNo;
    private Integer sendPerson;
    private List<LookLogisticsModel> allLogisticsList = new ArrayList<LookLogisticsModel>();
    /**
     * Number of shipment detail responses received so far, compared with shipmentSize to decide
     * when to refresh.
     */
    private int getShipmentDetailCount;
    private int mReturnType;
    /**
     * Number of shipments in the order's delivery document list, or 0 if the list came back null.
     */
    private int shipmentSize;

    public static final int BACK_EXPRESS = 0;
    public static final int EXCHANGE_EXPRESS = 1;

    public static void launchActivity(Context context, String orderId, String orderNo) {
        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    /**
     * senderType is stored under "express_type" and read back into sendPerson.
     */
    public static void launchActivityByType(Context context, String returnNo, int senderType, int returnType) {
        Intent intent = new Intent(context, LookLogisticsActivity.class);
        intent.putExtra("returnNo", returnNo);
        intent.putExtra("returnType", returnType);
        intent.putExtra("express_type", senderType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.look_physical);
        baseRightText.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            returnNo = intent.getStringExtra("returnNo");
            mReturnType = intent.getIntExtra("returnType", 0);
            // Missing return extras default to 0.
            sendPerson = intent.getIntExtra("express_type", 0);

        }
        // If both orderId and returnNo are present, both requests run and their results share one
        // list.
        if (!TextUtils.isEmpty(orderId)) {
            presenter.getDeliveryDocList(orderId);
        }
        if (!TextUtils.isEmpty(returnNo)) {
            presenter.getDeliveryDocReturnList(sendPerson, returnNo, mReturnType);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter keeps a reference to allLogisticsList, so later additions appear without
        // recreating it.
        lookLogisticsNewAdapter = new LookLogisticsNewAdapter(allLogisticsList, returnNo);
        recyclerView.setAdapter(lookLogisticsNewAdapter);
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }


    @Override
    public void getLogisticsListData(BaseModel<LookLogisticsModel> logisticsModelBaseModel) {
    }

    @Override
    public void getDeliveryDocList(BaseModel<List<Map<String, Object>>> modelModel) {
        List<Map<String, Object>> data = modelModel.getData();
        // shipmentSize must be set before the detail requests go out, because each response
        // compares its count against it.
        shipmentSize = data == null ? 0 : data.size();
        if (data != null && data.size() > 0) {
            Map<String, Object> stringObjectMap;
            Double shipmentId;
            Double shipmentType;
            String deliveryNo;
            String shipmentName;
            for (int i = 0; i < data.size(); i++) {
                stringObjectMap = data.get(i);
                // Numeric map values are cast to Double and then narrowed with intValue for the
                // presenter call.
                shipmentId = (Double) stringObjectMap.get("shipmentId");
                shipmentType = (Double) stringObjectMap.get("type");
                deliveryNo = (String) stringObjectMap.get("orderNo");
                shipmentName = (String)stringObjectMap.get("name");
                // The loop index travels with the request and comes back as sortIndex, so details
                // that arrive out of order can be put back in document order.
                presenter.getDeliverNewList(i, deliveryNo, shipmentId.intValue(), shipmentName);
            }
        }
    }

    @Override
    public void getReturnDeliverList(List<LookLogisticsModel> list) {
        if (list != null && list.size() > 0) {
            allLogisticsList.addAll(list);
        }
        // Notifies even when the list is empty, so the screen redraws after the return request
        // finishes.
        lookLogisticsNewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLogisticsNewListData(Integer sortIndex, LookLogisticsModel model, Integer shipmentId, String shipmentName) {
        // Example: with 3 shipments, answers for indexes 2, 0 and 1 each get added and sorted, but
        // only the third answer makes the count equal 3 and triggers the refresh.
        getShipmentDetailCount++;
        model.setSortIndex(sortIndex);
        model.setName(shipmentName);
        model.setShipmentId(shipmentId);
        allLogisticsList.add(model);
        // Sorting uses LookLogisticsModel's natural ordering after every insert, so the list stays
        // ordered as answers arrive.
        Collections.sort(allLogisticsList);
        // Refresh once the details of every shipment have arrived
        if (getShipmentDetailCount == shipmentSize) {
            lookLogisticsNewAdapter.notifyDataSetChanged();
        }
    }
}
