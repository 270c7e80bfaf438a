/*
 * Lets the user pick one of three option rows. Each row opens ReturnGoodsReasonActivity with the
 * return number and a distinct code of 0, 1 or 2. onCreate reads the return number, attaches the
 * goods list and asks ReturnGoodsTypePresenter for the request. getReturnGoodsMsgSuccess then
 * fills the list and shows option rows according to the type in the reply, using server values 1
 * and 2, which are separate from the codes passed on.
 */
package com.ixriria.aumall.modules.order.apply_return_goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.apply_return_goods.adapter.ReturnGoodsTypeAdapter;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyReturnGoodsModel;
import com.ixriria.aumall.modules.order.apply_return_goods.p.ReturnGoodsTypePresenter;
import com.ixriria.aumall.modules.order.apply_return_goods.v.ReturnGoodsTypeView;
import com.ixriria.aumall.utils.GiftUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsTypeActivity extends BaseActivity<ReturnGoodsTypePresenter> implements ReturnGoodsTypeView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.only_refound)
    RelativeLayout mOnlyRefondRelative;

    @BindView(R.id.refond_return_goods)
    RelativeLayout mRefondReturnGoodsRelative;

    @BindView(R.id.exchange_goods)
    RelativeLayout mExchangeGoodsRelative;

    String returnNo;

    ReturnGoodsTypeAdapter returnGoodsTypeAdapter;

    /**
     * The codes 0, 1 and 2 tell ReturnGoodsReasonActivity which row was tapped. They are not the
     * server's type values.
     */
    public final static int ONLY_REFOUND = 0;

    public final static int REFOND_RETURN_GOODS = 1;

    public final static int EXCHANGE_GOODS = 2;

    /**
     * Type from the last server reply; it stays null until getReturnGoodsMsgSuccess sets it.
     */
    Integer type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_goods_type;
    }

    public static void launchActivity(Activity activity, String returnNo) {
        Intent intent = new Intent(activity, ReturnGoodsTypeActivity.class);
        intent.putExtra("returnNo", returnNo);
        activity.startActivity(intent);
    }

    /**
     * Backing list given to returnGoodsTypeAdapter, refilled in place on each reply.
     */
    List<ApplyReturnGoodsModel> goodsModels = new ArrayList<>();

    @OnClick({R.id.only_refound, R.id.refond_return_goods, R.id.exchange_goods})
    public void clickView(View view) {
        // Every case passes the same returnNo and only the code differs. An id outside these three
        // does nothing.
        switch (view.getId()) {
            case R.id.only_refound:
                ReturnGoodsReasonActivity.launchActivity(activity, returnNo, ONLY_REFOUND);
                break;
            case R.id.refond_return_goods:
                ReturnGoodsReasonActivity.launchActivity(activity, returnNo, REFOND_RETURN_GOODS);
                break;
            case R.id.exchange_goods:
                ReturnGoodsReasonActivity.launchActivity(activity, returnNo, EXCHANGE_GOODS);
                break;
        }
    }

    @Override
    protected ReturnGoodsTypePresenter createPresenter() {
        return new ReturnGoodsTypePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.apply_after_sales, false);
        Intent intent = getIntent();
        if (intent != null) {
            returnNo = intent.getStringExtra("returnNo");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        returnGoodsTypeAdapter = new ReturnGoodsTypeAdapter(goodsModels);
        recyclerView.setAdapter(returnGoodsTypeAdapter);
        // Runs after the adapter is attached because the callback notifies it.
        presenter.getReturnGoodsMsg(returnNo);
    }

    @Override
    public void getReturnGoodsMsgSuccess(BaseModel<ApplyForReturnGoodsModel> applyForReturnGoodsModelModel) {
        // If the payload has no data, the method returns early, so type stays unset and the rows
        // keep whatever visibility the layout gave them.
        ApplyForReturnGoodsModel applyForReturnGoodsModel = applyForReturnGoodsModelModel.getData();
        if (applyForReturnGoodsModel == null) {
            return;
        }
        type = applyForReturnGoodsModel.getType();
        goodsModels.clear();
        // getGoodsList must not be null here, or addAll throws.
        goodsModels.addAll(applyForReturnGoodsModel.getGoodsList());
        returnGoodsTypeAdapter.notifyDataSetChanged();
        // type must be non-null, because comparing it with an int unboxes it. Type 1 shows only
        // the first row, type 2 shows the other two, and any other value shows none. Rows are only
        // ever made visible here, never hidden.
        if (type == 1) {
            mOnlyRefondRelative.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            mRefondReturnGoodsRelative.setVisibility(View.VISIBLE);
            mExchangeGoodsRelative.setVisibility(View.VISIBLE);
        }
    }

    private boolean isShowExchangeButton() {
        // Returns true as soon as any row's goodsType passes GiftUtils.isGift. An empty list gives
        // false.
        if (goodsModels.size() > 0) {
            for (ApplyReturnGoodsModel applyReturnGoodsModel : goodsModels) {
                if (GiftUtils.isGift(applyReturnGoodsModel.getGoodsType())) {
                    return true;
                }
            }
        }
        return false;
    }
}
