/*
 * Shows a refreshable list of purchasable shop coupons for one coupon type, which it fetches
 * through the presenter. The type comes from the fragment arguments or, when that value is 0, from
 * the fragment title. getData sends the type to the presenter. The success callback then replaces
 * or extends the list and redraws the adapter, while the error callback stops the refresh
 * indicator. Each response is kept for the host activity, which is told to refresh its bottom area
 * after every successful load.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.coupon.adapter.BuyCouponAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponOut;
import com.ixriria.aumall.modules.home_me.coupon.p.BuyShopCouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.BuyShopCouponView;
import com.ixriria.aumall.utils.Constant;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BuyShopCouponFragment extends BaseFragment<BuyShopCouponPresenter> implements BuyShopCouponView {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    BuyCouponAdapter buyCouponAdapter;

    private int type;

    List<BuyShopCouponModel> data = new ArrayList<>();
    /**
     * Decides whether a response replaces the list (refresh) or is appended; the refresh listener
     * sets it back to refresh before each request.
     */
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;

    private BuyShopCouponOut buyShopCouponOut;

    /**
     * Stores the type in the arguments bundle under "type", where onViewCreated reads it back.
     */
    public static BuyShopCouponFragment getInstance(int type) {

        BuyShopCouponFragment f = new BuyShopCouponFragment();
        Bundle b = new Bundle();
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_coupon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        type = getArguments().getInt("type");

        smartRefreshLayout.setEnableLoadMore(false);
        buyCouponAdapter = new BuyCouponAdapter(data, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(buyCouponAdapter);

        // 设置刷新
        smartRefreshLayout.setEnableLoadMore(false); //是否启用上拉加载功能
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
            loadingModel = Constant.LoadingModel.MODEL_REF;
            // 请求服务器数据
            getData();
        });
        // Loads once on creation, without waiting for a pull-to-refresh.
        getData();
    }

    public BuyShopCouponOut getBuyShopCouponOut() {
        return buyShopCouponOut;
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);

        // =======================停止加载数据========================
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            // finishRefresh(false) marks the refresh as failed so the header stops spinning.
            smartRefreshLayout.finishRefresh(false);
        } else if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            smartRefreshLayout.finishLoadMore(false);
        }
        // =======================停止加载数据========================
    }

    public void getData() {
        // Type 0 means no type was given, so the title decides: the fixed title string gives 1 and
        // any other non-empty title gives 2. The result is written back to type, so later calls
        // skip this check; for example, type 0 with another title becomes 2 on the first call and
        // stays 2.
        if (type == 0 && !TextUtils.isEmpty(getTitle())) {
            type = getTitle().equals("电子购物券") ? 1 : 2;
        }
        presenter.getBuyShopCouponList(type);
    }

    @Override
    protected BuyShopCouponPresenter createPresenter() {
        return new BuyShopCouponPresenter(this);
    }

    @Override
    public void getBuyShopCouponListSuccess(BaseModel<BuyShopCouponOut> model) {
        List<BuyShopCouponModel> couponModels = model.getData().getList();
        // Assigned before refreshBottom so the host activity sees the new response if it reads
        // getBuyShopCouponOut there.
        this.buyShopCouponOut = model.getData();
        if (activity instanceof BuyShopCouponActivity) {
            ((BuyShopCouponActivity) activity).refreshBottom();
        }
        // =======================停止加载数据========================
        if (loadingModel == Constant.LoadingModel.MODEL_REF) {
            // Guarded because unbind sets this field to null, and a response can still arrive
            // afterwards.
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
                // Resets the no-more-data flag so the footer state starts fresh after a refresh.
                smartRefreshLayout.setNoMoreData(false);
            }
            // Clears only on refresh, so the new page replaces old rows; in load-more mode rows
            // are appended instead.
            data.clear();
        }

        data.addAll(couponModels);
        buyCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void checkShoppingVoucherSuccess(BaseModel<String> model) {
        // Reloads the list after a voucher check succeeds so the rows reflect the new state.
        getData();
    }
}
