/*
 * Shows a pull-to-refresh list of the user's bank accounts, optionally filtered by a type passed
 * in its arguments, with BankListPresenter fetching the data and BankListAdapter drawing it. The
 * list reloads on each onResume, on pull-to-refresh, after a delete, and when EventBus posts the
 * string "add_card_success". Each result replaces the contents of bankListModels in place; the
 * adapter holds that same list instance. The host BankListActivity is then told whether the list
 * is empty.
 */
package com.ixriria.aumall.modules.home_me.bank_list.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.add_bank.model.BankDetailsModel;
import com.ixriria.aumall.modules.home_me.bank_list.BankListActivity;
import com.ixriria.aumall.modules.home_me.bank_list.adapter.BankListAdapter;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.bank_list.p.BankListPresenter;
import com.ixriria.aumall.modules.home_me.bank_list.v.BankListView;
import com.ixriria.aumall.modules.home_me.tixian_apply.web.WebActivity;
import com.ixriria.aumall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment<BankListPresenter> implements BankListView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    BankListAdapter bankListAdapter;

    List<BankListModel> bankListModels = new ArrayList<>();

    /**
     * Null means no filter. It stays null when there are no arguments, and getData turns the
     * stored -1 into null.
     */
    Integer type = null;

    public static AccountFragment newInstance(Integer type) {
        AccountFragment fragment = new AccountFragment();
        Bundle bundle = new Bundle();
        // putInt takes a primitive int, so a null type passed here throws NullPointerException on
        // unboxing.
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Receives every String posted on the bus, on the main thread; only the exact marker triggers
     * a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addCardSuccess(String addCardSuccess){
        if("add_card_success".equals(addCardSuccess)){
            getData();
        }
    }

    @Override
    protected BankListPresenter createPresenter() {
        return new BankListPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            // A missing key gives -1, which getData later treats as "no filter".
            type=bundle.getInt("type",-1);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter gets the same list instance, so the clear and addAll in
        // getBankListDataSuccess show up after notifyDataSetChanged.
        bankListAdapter = new BankListAdapter(bankListModels,activity,presenter);
        recyclerView.setAdapter(bankListAdapter);
        // Keeps a single spacing divider if this runs again on a RecyclerView that already has
        // one; the divider color is fully transparent, so it only adds space.
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity)
                    .sizeResId(R.dimen.space_10)
                    .color(0x00000000)
                    .build();
            recyclerView.addItemDecoration(divider);
        }

        View emptyView = getLayoutInflater().inflate(R.layout.view_empty_list, recyclerView, false);
        TextView textEmptyInfo = emptyView.findViewById(R.id.text_empty_info);
        textEmptyInfo.setText(R.string.bank_list_empty_info);
        bankListAdapter.setEmptyView(emptyView);
        // Load-more is off because the whole list comes back in one request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData(){
        // -1 means no type filter
        if(type != null && type==-1){
            type=null;
        }
        presenter.getBankListData(type);
    }

    @Override
    public void getBankListDataSuccess(BaseModel<List<BankListModel>> bankListData) {
        // getData() on the response must not be null, since addAll throws on a null collection.
        bankListModels.clear();
        bankListModels.addAll(bankListData.getData());

        addTextViewShow(bankListModels.size() == 0);

        bankListAdapter.notifyDataSetChanged();

        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void getBankCardDetailsSuccess(BaseModel<BankDetailsModel> bankDetailsModel,Integer position) {

    }

    /**
     * Casts the host to BankListActivity, so this fragment only works inside that activity; true
     * means the list is empty.
     */
    private void addTextViewShow(boolean show){
        ((BankListActivity)getActivity()).setAddTextView(show);
    }

    @Override
    public void deleteBankSuccess(BaseModel<String> deleteBank) {
        ToastUtils.showMsg(deleteBank.getMsg());
        getData();
    }

    @Override
    public void getLsxzHtmlSuccess(BaseModel<String> data) {
        // The presenter's response data is the URL of the register page, opened in WebActivity.
        WebActivity.launchActivity(activity,data.getData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_list;
    }
}
