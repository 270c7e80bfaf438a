/*
 * Shows one paged list of after-sale orders, either refunds or exchanges, chosen by the title the
 * hosting activity gave it. SmartRefreshLayoutHelper calls getData for each page, and getData
 * picks the presenter call from the title. The presenter's success callbacks either feed rows into
 * modelLists or reset to page 1 and reload.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.order.a_refund_after.adapter.ReturnAfterListAdapter;
import com.ixriria.aumall.modules.order.a_refund_after.m.ReturnAfterModel;
import com.ixriria.aumall.modules.order.a_refund_after.p.ReturnAfterPresenter;
import com.ixriria.aumall.modules.order.a_refund_after.v.ReturnAfterListView;
import com.ixriria.aumall.modules.order.a_refund_after_detail.RefundAfterListDetailActivity;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RefundAfterListFragment extends BaseFragment<ReturnAfterPresenter> implements ReturnAfterListView {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ReturnAfterListAdapter adapter;
    List<ReturnAfterModel> modelLists = new ArrayList<>();
    int page = 1;
    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_after_list;
    }

    @Override
    protected ReturnAfterPresenter createPresenter() {
        return new ReturnAfterPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title doubles as the list type and is passed to both the adapter and the detail
        // screen.
        type = getTitle();
        adapter = new ReturnAfterListAdapter(modelLists, presenter, type);
        // Inflated without a parent; the helper decides where it is attached.
        View emptyHead = LayoutInflater.from(context).inflate(R.layout.view_empty_order_list_head, null);
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, adapter, ()->getData(), emptyHead);

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Reads the row from the adapter's own data list at the clicked position.
            ReturnAfterModel model = ((ReturnAfterListAdapter) adapter1).getData().get(position);
            RefundAfterListDetailActivity.launchActivity(activity, model, type);
        });
    }

    @Override
    public void getReturnAfterListDataSuccess(BaseModel<BasePageModel<ReturnAfterModel>> t) {
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout,t.getData().getList(), ()->modelLists.clear(), ()->{});
    }

    @Override
    public void cancelReturnOrderBack(BaseModel<String> t) {
        // After a cancel the list reloads from page 1 so the changed order shows its new state.
        // The exchange-receive and delete callbacks below do the same.
        SmartRefreshLayoutHelper.setPage(smartRefreshLayout, 1);
        getData();
    }

    private void getData() {
        // Only a title equal to the refund_exchange string loads exchange orders. Any other title,
        // including null, loads refund orders.
        if (getResources().getString(R.string.refund_exchange).equals(type)) {
            presenter.getExchangeGoodsListData(SmartRefreshLayoutHelper.getPage(smartRefreshLayout));
        }else {
            presenter.getReturnAfterListData(SmartRefreshLayoutHelper.getPage(smartRefreshLayout));
        }
    }

    @Override
    public void getExchangeGoodsListSuccess(BaseModel<BasePageModel<ReturnAfterModel>> t) {
        // Handled like the refund list: the new rows plus a lambda that clears modelLists.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout,t.getData().getList(), ()->modelLists.clear(), ()->{});

    }

    @Override
    public void getExchangeReceiveSuccess(BaseModel<String> t) {
        SmartRefreshLayoutHelper.setPage(smartRefreshLayout, 1);
        getData();
    }

    @Override
    public void deleteRefundSuccess(BaseModel<String> t) {
        SmartRefreshLayoutHelper.setPage(smartRefreshLayout, 1);
        getData();
    }
}
