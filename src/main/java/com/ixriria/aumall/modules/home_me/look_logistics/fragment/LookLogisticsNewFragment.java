/*
 * Shows one package's logistics within a larger screen. The views are injected through @BindView
 * fields, and the presenter request starts in onViewCreated. Unlike LookLogisticsFragment, the
 * goods and trace adapters are created once over fragment-owned lists, and each response refills
 * those lists in place and then notifies the adapters. The package name comes from the "name"
 * argument and shows before any data arrives. The loading animation is never shown.
 */
package com.ixriria.aumall.modules.home_me.look_logistics.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.look_logistics.adapter.LookLogisticsAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.adapter.LookLogisticsGoodsAdapter;
import com.ixriria.aumall.modules.home_me.look_logistics.m.GoodsItemModel;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LogisticsModel;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;
import com.ixriria.aumall.modules.home_me.look_logistics.p.LogisticsPresenter;
import com.ixriria.aumall.modules.home_me.look_logistics.v.LookLogisticsView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LookLogisticsNewFragment extends BaseFragment<LogisticsPresenter> implements LookLogisticsView {
    @BindView(R.id.text_logistics_name)
    TextView mTextLogisticsName;
    @BindView(R.id.text_status)
    TextView mTextStatus;
    @BindView(R.id.layout_order_no)
    LinearLayout layoutOrderNo;
    @BindView(R.id.text_order_no)
    TextView mTextOrderNo;
    @BindView(R.id.text_logistics_no)
    TextView mTextLogisticsNo;
    @BindView(R.id.image_copy)
    ImageView imageCopy;
    @BindView(R.id.recycler_goods)
    RecyclerView mRecyclerViewGoods;
    @BindView(R.id.recycler_logistics)
    RecyclerView mRecyclerViewLogistics;
    @BindView(R.id.baoguo_text)
    TextView baoguoText;
    /**
     * Kept as fields so that getLogisticsListData can notify the same adapters that onViewCreated
     * attached.
     */
    private LookLogisticsAdapter lookLogisticsAdapter;
    private LookLogisticsGoodsAdapter goodsAdapter;
    /**
     * The adapters hold these exact list objects, so the lists must be mutated in place. Assigning
     * new lists would disconnect them from what is displayed.
     */
    List<LogisticsModel> logisticsModels = new ArrayList<>();
    List<GoodsItemModel> goodsItemModelList = new ArrayList<>();

    /**
     * The parameter order differs from LookLogisticsFragment.newInstance: the order number comes
     * first. putInt unboxes shipmentId and type, so both must be non-null.
     */
    public static LookLogisticsNewFragment newInstance(String orderNo, Integer shipmentId,
                                                       String name, String returnNo, Integer type) {
        LookLogisticsNewFragment fragment = new LookLogisticsNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putString("returnNo", returnNo);
        bundle.putInt("shipmentId", shipmentId);
        bundle.putString("name", name);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.banner_new_item_logistics;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String orderNo = arguments.getString("orderNo");
        // getInt returns 0 for a missing key, so these Integers are never null.
        Integer shipmentId = arguments.getInt("shipmentId");
        String name = arguments.getString("name");
        String returnNo = arguments.getString("returnNo");
        Integer type = arguments.getInt("type");

        // Set from the arguments instead of the response, so the package name is visible while the
        // request is pending.
        baoguoText.setText(name);

        mRecyclerViewLogistics.setBackgroundResource(R.drawable.logistics_list_bg);
        mRecyclerViewLogistics.setLayoutManager(new LinearLayoutManager(activity));
        // Built over the still-empty list, so the empty view from the next line shows until the
        // first response fills logisticsModels.
        lookLogisticsAdapter = new LookLogisticsAdapter(logisticsModels);
        lookLogisticsAdapter.setEmptyView(R.layout.view_empty_list, mRecyclerViewLogistics);
        lookLogisticsAdapter.bindToRecyclerView(mRecyclerViewLogistics);
        mRecyclerViewLogistics.setAdapter(lookLogisticsAdapter);
        lookLogisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        mRecyclerViewGoods.setLayoutManager(new LinearLayoutManager(activity));
        goodsAdapter = new LookLogisticsGoodsAdapter(goodsItemModelList);
        mRecyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Same choice as in LookLogisticsFragment. An empty or missing returnNo requests by
        // shipment id and order number; otherwise the request uses shipment id and type.
        if (TextUtils.isEmpty(returnNo)) {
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
        // Always false, unlike LookLogisticsFragment, which shows the animation unless opened from
        // "meLogistics".
        return false;
    }

    @Override
    public void getDeliveryDocList(BaseModel<List<Map<String, Object>>> mapListBaseModel) {

    }

    @Override
    public void getLogisticsListData(BaseModel<LookLogisticsModel> model) {
        // A response without data returns before the clear below, so the previous rows and texts
        // stay on screen.
        LookLogisticsModel data = model.getData();
        if (data == null) return;

        String freightName = data.getFreightName();
        // Text fields are overwritten only by non-empty values. An empty freight name, code or
        // shipment type leaves the earlier text in place.
        if (!TextUtils.isEmpty(freightName)) {
            mTextLogisticsName.setText(freightName);//物流公司名称
        }

        String freightCode = data.getFreightCode();
        if (!TextUtils.isEmpty(freightCode)) {
            mTextLogisticsNo.setText(freightCode);
        }//物流单号

        String orderNo = data.getOrderNo();
        // The order-number row is visible only when the response has a non-empty order number.
        // Here no other source can hide it.
        if (!TextUtils.isEmpty(orderNo)) {
            mTextOrderNo.setText(orderNo);
            layoutOrderNo.setVisibility(View.VISIBLE);
        } else {
            layoutOrderNo.setVisibility(View.GONE);  //订单号
        }

        String shipmentType = data.getShipmentType();
        if (!TextUtils.isEmpty(shipmentType)) mTextStatus.setText(shipmentType);//状态

        // Each response replaces the rows in place: the lists are cleared before appending, so a
        // repeated response does not show its rows twice.
        goodsItemModelList.clear();
        logisticsModels.clear();
        // A null goods or trace list leaves its list cleared. The trace list then shows its empty
        // view, and the goods list shows no rows.
        if (data.getList() != null) {
            goodsItemModelList.addAll(data.getList());
        }
        // notifyDataSetChanged is needed because the list was changed directly rather than through
        // adapter methods. Without it the adapter keeps showing stale rows.
        goodsAdapter.notifyDataSetChanged();

        if (data.getTraces() != null) {
            logisticsModels.addAll(data.getTraces());
        }
        // With no header rows, the first refilled trace gets the highlighted first-row style and
        // the last loses its bottom line.
        lookLogisticsAdapter.notifyDataSetChanged();
    }

}
