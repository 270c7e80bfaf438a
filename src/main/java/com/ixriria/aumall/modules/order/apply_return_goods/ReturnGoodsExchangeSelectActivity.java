/*
 * Lists the redemption goods linked to one return request, shows how many must be sent back, and
 * submits them. onCreate reads the return number from the launching intent, wires the list and its
 * tap handler, then asks ExchangeSelectPresenter for the goods. The reply arrives through
 * getAppRefundGoodsListSuccess, which refills mDatas and selectedList. The confirm button sends
 * the return number with selectedList, and commitRefundGoodsSuccess closes the screen with
 * RESULT_OK.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.modules.order.a_refund_after.m.RefundGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.adapter.ExchangeSelectAdapter;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.p.ExchangeSelectPresenter;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ExchangeSelectView;
import com.ixriria.aumall.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsExchangeSelectActivity extends BaseActivity<ExchangeSelectPresenter> implements ExchangeSelectView {
    @BindView(R.id.exchange_num_text)
    TextView tips;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Given to the adapter when it is created, then refilled in place in
     * getAppRefundGoodsListSuccess before notifyDataSetChanged.
     */
    List<ApplyReturnGoodsModel> mDatas = new ArrayList<>();

    ExchangeSelectAdapter exchangeSelectAdapter;

    private String returnNo;

    /**
     * List sent on confirm. It is set to every row of the last non-empty reply and stays empty
     * until such a reply arrives.
     */
    private List<ApplyReturnGoodsModel> selectedList = new ArrayList<>();

    @BindView(R.id.button_confirm)
    Button commitBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.exchange_select_activity;
    }

    /**
     * onCreate reads the extra back under the same "returnNo" key, so both places must change
     * together.
     */
    public static void launchActivity(Activity activity, String returnNo) {
        Intent intent = new Intent(activity, ReturnGoodsExchangeSelectActivity.class);
        intent.putExtra("returnNo", returnNo);
        activity.startActivity(intent);
    }

    @Override
    protected ExchangeSelectPresenter createPresenter() {
        return new ExchangeSelectPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.exchange_buy_goods);
        if (getIntent() != null) {
            returnNo = getIntent().getStringExtra("returnNo");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        exchangeSelectAdapter = new ExchangeSelectAdapter(mDatas);
        recyclerView.setAdapter(exchangeSelectAdapter);
        exchangeSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap toggles isSelect between 0 and 1: a null or 0 value becomes 1, and any other
            // value is reset to 0. A null row is skipped, but every row is still redrawn.
            ApplyReturnGoodsModel modelList = exchangeSelectAdapter.getData().get(position);
            if (modelList != null) {
                if (modelList.getIsSelect() == null || modelList.getIsSelect() == 0) {
                    modelList.setIsSelect(1);
                } else {
                    modelList.setIsSelect(0);
                }
            }
            exchangeSelectAdapter.notifyDataSetChanged();
        });
        // The adapter must be attached before this call because the success callback notifies it.
        presenter.getAppRefundGoodsList(returnNo);
        commitBtn.setOnClickListener(v -> {
            // Sends selectedList as it stands at the moment of the tap, which is an empty list if
            // no goods have loaded yet.
            presenter.commitRefundGoods(returnNo, selectedList);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void getAppRefundGoodsListSuccess(RefundGoodsModel model) {
        if (model != null) {
            Integer num = model.getNum();
            // For a num of 3, the digit 3 goes into the tip, and the same digits are passed as the
            // substring to style with stylecolorE93246. A null num gives the text "null" in both
            // places.
            String tipStr = String.format("应退还%d件换购商品", num);
            tips.setText(StringUtils.changeTextFilterColor(context, tipStr, String.valueOf(num),
                    R.style.stylecolorE93246));
            List<ApplyReturnGoodsModel> list = model.getAppRefundGoodsForPRedempt();
            // A null or empty list leaves the current rows and selectedList untouched; only a
            // non-empty list replaces them.
            if (list != null && list.size() > 0) {
                mDatas.clear();
                mDatas.addAll(list);
                exchangeSelectAdapter.notifyDataSetChanged();
                selectedList.clear();
                selectedList.addAll(list);
            }
        }
    }

    @Override
    public void commitRefundGoodsSuccess(String message) {
        // The message is not shown; the screen just reports RESULT_OK and closes.
        setResult(RESULT_OK);
        finish();
    }
}
