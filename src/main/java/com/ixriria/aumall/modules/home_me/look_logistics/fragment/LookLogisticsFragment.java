/*
 * Shows the logistics of one shipment on a single screen: carrier, waybill number with a copy
 * button, order number, status, goods and trace timeline. onViewCreated reads the arguments, finds
 * the views, wires the copy button and asks LogisticsPresenter for data. The presenter's answer
 * arrives in getLogisticsListData, which fills the header fields and builds fresh goods and trace
 * adapters. When the "from" argument equals "meLogistics", the loading animation is suppressed and
 * both the order-number row and the header block are hidden. logisticsNo is the state shared
 * between the response and the copy click.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.look_logistics.adapter.LookLogisticsAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.adapter.LookLogisticsGoodsAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;
import com.ixriria.aumall.modules.home_me.look_logistics.p.LogisticsPresenter;
import com.ixriria.aumall.modules.home_me.look_logistics.v.LookLogisticsView;
import com.ixriria.aumall.utils.CommonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Map;

public class LookLogisticsFragment extends BaseFragment<LogisticsPresenter> implements LookLogisticsView {

    TextView mTextLogisticsName;
    TextView mTextStatus;
    ViewGroup layoutOrderNo;
    TextView mTextOrderNo;
    TextView mTextLogisticsNo;
    ImageView imageCopy;
    RecyclerView mRecyclerViewGoods;
    RecyclerView mRecyclerViewLogistics;
    RelativeLayout logisticsRela;
    /**
     * Set only when a response carries a non-empty freight code. Until then, tapping copy copies
     * nothing.
     */
    private String logisticsNo;
    /**
     * Read in onViewCreated and used by isShowLoadingAnim and by the "meLogistics" branch in
     * getLogisticsListData.
     */
    private String from;

    public static LookLogisticsFragment newInstance(Integer shipmentId,
                                                    String orderNo, String name, Integer type, String returnNo) {
        LookLogisticsFragment fragment = new LookLogisticsFragment();
        Bundle bundle = new Bundle();
        // putInt unboxes shipmentId and type, so both must be non-null or this throws.
        bundle.putInt("shipmentId", shipmentId);
        bundle.putString("orderNo", orderNo);
        bundle.putInt("type", type);
        bundle.putString("returnNo", name);
        bundle.putString("from", returnNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_logistics;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // getInt returns 0 for a missing key, so shipmentId and type are never null here.
        Integer shipmentId = arguments.getInt("shipmentId");
        String orderNo = arguments.getString("orderNo");
        Integer type = arguments.getInt("type");
        from = arguments.getString("from");

        logisticsRela = view.findViewById(R.id.logistics_rela);
        mTextLogisticsName = view.findViewById(R.id.text_logistics_name);
        mTextStatus = view.findViewById(R.id.text_status);
        layoutOrderNo = view.findViewById(R.id.layout_order_no);
        mTextOrderNo = view.findViewById(R.id.text_order_no);
        mTextLogisticsNo = view.findViewById(R.id.text_logistics_no);
        imageCopy = view.findViewById(R.id.image_copy);
        mRecyclerViewLogistics = view.findViewById(R.id.recycler_logistics);
        mRecyclerViewGoods = view.findViewById(R.id.recycler_goods);

        // Reads logisticsNo at click time, so the button copies whatever the latest response
        // stored.
        imageCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(logisticsNo)) {
                    CommonUtils.copyValue(logisticsNo, activity);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerViewLogistics.setLayoutManager(new LinearLayoutManager(activity));

        // An empty or missing "returnNo" argument selects the request by shipment id and order
        // number. Any other value selects the overload taking shipment id and type.
        if (TextUtils.isEmpty(arguments.getString("returnNo"))) {
            presenter.getLogisticsInfoData(shipmentId, orderNo);
        } else {
            presenter.getLogisticsInfoData(shipmentId, type);
        }
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        return new LogisticsPresenter(this);
    }

    @Override
    public boolean isShowLoadingAnim() {
        // The literal is the receiver of equals, so a null "from" gives true and the animation
        // shows.
        return !"meLogistics".equals(from);  //从 meLogistics 进入时不显示等待框
    }

    @Override
    public void getDeliveryDocList(BaseModel<List<Map<String, Object>>> mapListBaseModel) {

    }

    @Override
    public void getLogisticsListData(BaseModel<LookLogisticsModel> model) {
        // A response without data returns early, leaving every view as laid out and logisticsNo
        // unset.
        LookLogisticsModel data = model.getData();
        if (data == null) return;

        String freightName = data.getFreightName();
        // Empty fields are skipped, so the view keeps its previous or layout text instead of being
        // blanked.
        if (!TextUtils.isEmpty(freightName))
            mTextLogisticsName.setText(freightName);//物流公司名称

        String freightCode = data.getFreightCode();
        if (!TextUtils.isEmpty(freightCode)) {
            logisticsNo = freightCode;
            mTextLogisticsNo.setText(freightCode);
        }//物流单号

        String orderNo = data.getOrderNo();
        if (!TextUtils.isEmpty(orderNo)) {
            mTextOrderNo.setText(orderNo);
            layoutOrderNo.setVisibility(View.VISIBLE);
        } else layoutOrderNo.setVisibility(View.GONE);  //订单号

        //从 meLogistics 进入时不显示订单号和物流信息
        if ("meLogistics".equals(from)) {
            // This block runs after the order-number branch above, so it overrides that branch's
            // VISIBLE. Swapping the two blocks would show the row on the "meLogistics" path.
            layoutOrderNo.setVisibility(View.GONE);
            logisticsRela.setVisibility(View.GONE);
            mRecyclerViewLogistics.setBackgroundResource(R.drawable.logistics_list_bg);
        }

        String shipmentType = data.getShipmentType();
        if (!TextUtils.isEmpty(shipmentType)) mTextStatus.setText(shipmentType);//状态

        // New adapters are built for every response. Repeated responses therefore replace the rows
        // rather than append to them.
        LookLogisticsGoodsAdapter goodsAdapter = new LookLogisticsGoodsAdapter(data.getList());
        mRecyclerViewGoods.setAdapter(goodsAdapter);

        // This screen adds no header rows, so LookLogisticsAdapter's index equals the layout
        // position. Its first and last trace rows get the timeline end styling.
        LookLogisticsAdapter lookLogisticsAdapter = new LookLogisticsAdapter(data.getTraces());
        // When the trace list is empty, the view_empty_list layout appears in place of rows.
        lookLogisticsAdapter.setEmptyView(R.layout.view_empty_list, mRecyclerViewLogistics);
        lookLogisticsAdapter.bindToRecyclerView(mRecyclerViewLogistics);
        mRecyclerViewLogistics.setAdapter(lookLogisticsAdapter);

    }
}
