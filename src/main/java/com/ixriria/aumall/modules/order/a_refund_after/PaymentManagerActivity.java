/*
 * Shows a searchable, paged list of payment entries and lets the user add or delete them. A
 * SmartRefreshLayout helper calls getData for each load, and getData asks PaymentManagerPresenter
 * for the current page using the last typed search text. The presenter answers through
 * getPaymentListDataSuccess or deletePaymentByIdSuccess, which both update mListData, the list the
 * adapter renders. The optional result tag from the launching intent goes straight to the adapter.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.order.a_refund_after.adapter.PaymentManagerListAdapter;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after.p.PaymentManagerPresenter;
import com.ixriria.aumall.modules.order.a_refund_after.v.PaymentManagerView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PaymentManagerActivity extends BaseActivity<PaymentManagerPresenter>implements PaymentManagerView{
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.edit_search_payment)
    EditText mSearchPaymentEdit;
    List<PaymentDetailModel> mListData =new ArrayList<>();
    PaymentManagerListAdapter mPaymentManagerAdapter;
    /**
     * Last text seen in the search box. It stays null until the user types, so a load before any
     * typing sends a null search term.
     */
    String searchText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_manager;
    }

    /**
     * Starts the screen without a result tag, so the adapter receives null for it.
     */
    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PaymentManagerActivity.class));
    }

    /**
     * The tag travels as an intent extra that onCreate forwards to the adapter. Request code 20
     * lets the caller's onActivityResult match the reply.
     */
    public static void launchActivityForResult(Activity activity,String payment_for_result_tag) {
        Intent intent = new Intent(activity, PaymentManagerActivity.class);
        intent.putExtra("payment_for_result_tag", payment_for_result_tag);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request code 51 reloads the list; any other result is ignored.
        if(resultCode==RESULT_OK&&requestCode==51){
            getData();
        }
    }

    @Override
    protected PaymentManagerPresenter createPresenter() {
        return new PaymentManagerPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleLayout.setVisibility(View.VISIBLE);
        setBaseTitle(R.string.payment_manager);
        baseRightText.setText(R.string.add_);
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setOnClickListener(v -> {
            PaymentDetailActivity.launchActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mPaymentManagerAdapter=new PaymentManagerListAdapter(mListData,activity,presenter,getIntent().getStringExtra("payment_for_result_tag"));
        // Joins the list, adapter and refresh layout, and registers getData as the load callback,
        // so both refresh and paging end in getData.
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, mPaymentManagerAdapter, this::getData);

        // Adds the divider only when none exists, so rows never get a second divider line.
        if (recyclerView.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration item = new HorizontalDividerItemDecoration
                    .Builder(context)
                    .build();
            recyclerView.addItemDecoration(item);
        }

        mSearchPaymentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records every keystroke but does not search; the query goes out only on the
                // keyboard search action below.
                searchText=s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mSearchPaymentEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action. Other actions return false, so the
            // default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //do your search
                CommonUtils.hideKeyboard(mSearchPaymentEdit);
                getData();
                return true;
            }
            return false;
        });

    }

    private void getData() {
        presenter.getPaymentList(SmartRefreshLayoutHelper.getPage(smartRefreshLayout),searchText);
    }
    @Override
    public void getPaymentListDataSuccess(BaseModel<BasePageModel<PaymentDetailModel>> t) {
        // Gives the helper the new rows, a lambda that empties mListData and an empty second
        // lambda; the helper decides when each one runs.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout,t.getData().getList(), ()->mListData.clear(), ()->{});
    }

    @Override
    public void deletePaymentByIdSuccess(BaseModel<String> t,PaymentDetailModel selectedPaymentDetail) {
        // Removes the entry by equals and redraws the whole list, then shows the server's message.
        mListData.remove(selectedPaymentDetail);
        mPaymentManagerAdapter.notifyDataSetChanged();
        ToastUtils.showMsg(t.getMsg());
    }
}
