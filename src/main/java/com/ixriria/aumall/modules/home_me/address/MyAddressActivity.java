/*
 * Shows the user's paged list of saved addresses, with a search box and pull-to-refresh, and lets
 * a calling screen pick one as a result. The launch helpers put a caller tag (msgFlag), the order
 * id and number, and a product id into the intent. onCreate reads them and hands them to the
 * adapter, which works with the presenter. Every list load goes through getAddress, which sends
 * the current search text, the refresh layout's page and the order fields to the presenter. The
 * presenter's callbacks then fill the list, remove or reload entries, or finish the activity with
 * a result.
 */
package com.ixriria.aumall.modules.home_me.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_me.add_address.ChoiceAddressCountryActivity;
import com.ixriria.aumall.modules.home_me.address.adapter.MyAddressAdapter;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.address.p.AddressPresenter;
import com.ixriria.aumall.modules.home_me.address.v.AddressView;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    MyAddressAdapter addressAdapter = null;
    /**
     * The adapter reads this same list, so it is changed in place rather than replaced;
     * getAddressListData hands a clear action for it to SmartRefreshLayoutHelper.
     */
    List<AddressModel> addressModelList = new ArrayList<>();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    public static void launchActivityForResult(Activity activity,String from,String orderId) {
        // Delegates with an empty order number rather than null.
        launchActivityForResult(activity,from,orderId,"");
    }

    @BindView(R.id.edit_search_address)
    EditText editTextAddressSearch;
    private String msgFlag;
    /**
     * Latest text of the search box, starting empty; it is sent with every list request, including
     * refreshes.
     */
    String param = "";
    String orderId = null;
    String orderNo;
    @BindView(R.id.text_orderchange_notify)
    TextView orderCheckNotify;

    private Integer productId;

    /**
     * Always uses request code 29, so the caller has to match 29 in its onActivityResult; no
     * productId is put, so onCreate reads 0.
     */
    public static void launchActivityForResult(Activity activity, String from, String orderId,String orderNo) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        intent.putExtra("msgFlag", from);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderNo", orderNo);
        activity.startActivityForResult(intent, 29);
    }
    public static void launchActivityForResult(Activity activity, String from) {
        // The null product id leaves that extra out, so onCreate falls back to 0.
        launchActivityForResult(activity, from, null, 29);
    }
    public static void launchActivityForResult(Activity activity, String from, Integer productId, int requestCode) {
        Intent intent = new Intent(activity, MyAddressActivity.class);
        // Absent values are left out rather than put, so onCreate reads null for msgFlag and 0 for
        // productId.
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("msgFlag", from);
        }
        if (productId != null) {
            intent.putExtra("productId", productId);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivityForResult(BaseFragment fragment, String from, Integer productId, int requestCode) {
        // Starts from the fragment, so the result is delivered to the fragment's onActivityResult
        // rather than the activity's.
        Intent intent = new Intent(fragment.activity, MyAddressActivity.class);
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("msgFlag", from);
        }
        if (productId != null) {
            intent.putExtra("productId", productId);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void launchActivity(Context fragment) {
        // No extras are put, so orderId, msgFlag and orderNo are null and productId is 0.
        Intent intent = new Intent(fragment, MyAddressActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK reloads the list; any other result is ignored.
        if (requestCode == 2
                && resultCode == Activity.RESULT_OK)
            getAddress();
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleLayout.setVisibility(View.VISIBLE);
        setBaseTitle("地址管理");
        baseRightText.setText(R.string.add_);
        baseRightText.setVisibility(View.VISIBLE);
        baseRightText.setOnClickListener(view -> {
            ChoiceAddressCountryActivity.launchActivity(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
            msgFlag = getIntent().getStringExtra("msgFlag");
            orderNo = getIntent().getStringExtra("orderNo");
            // getIntExtra returns 0 when no productId was put, so productId is never null after
            // this line even though it is an Integer.
            productId = getIntent().getIntExtra("productId", 0);
        }
        // The order-change notice shows only for the "orderCheck" caller tag.
        if ("orderCheck".equals(msgFlag)) {
            orderCheckNotify.setVisibility(View.VISIBLE);
        }
        addressAdapter = new MyAddressAdapter(addressModelList, presenter, activity, msgFlag, orderId);
        addressAdapter.setProductId(productId);
        // Skips adding the divider when a decoration is already present, so dividers don't stack.
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration decoration = new HorizontalDividerItemDecoration
                    .Builder(this)
                    .sizeResId(R.dimen.space_1)
                    .margin(DpUtils.dp2px(15), DpUtils.dp2px(15))
                    .color(getResources().getColor(R.color.lineColor))
                    .build();
            recyclerView.addItemDecoration(decoration);
        }

        editTextAddressSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only stores the text; the search itself runs when the keyboard's search action
                // fires.
                param = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editTextAddressSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Other editor actions return false, so the default handling still runs for them.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(editTextAddressSearch);
                    getAddress();
                    return true;
                }
                return false;
            }
        });
        // The helper drives both refresh and load-more and calls getAddress for each load.
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, addressAdapter, this::getAddress);
    }


    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // Stops the refresh animation on error, because no success callback will arrive to stop
        // it.
        smartRefreshLayout.finishRefresh();
    }

    private void getAddress() {
        // The page number comes from the refresh layout's state, so the same call serves both the
        // first page and the next page.
        presenter.getAddressList(param, SmartRefreshLayoutHelper.getPage(smartRefreshLayout), orderId, orderNo);
    }

    @Override
    public void getAddressListData(BaseModel<BasePageModel<AddressModel>> baseModel) {
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, baseModel.getData().getList(),
                () -> addressModelList.clear(), null);
    }

    @Override
    public void deleteAddress(BaseModel<String> baseModel, AddressModel addressModel) {
        // Updates locally instead of reloading; remove matches by AddressModel equality, which is
        // instance identity unless the model overrides equals.
        addressModelList.remove(addressModel);
        addressAdapter.notifyDataSetChanged();
        ToastUtils.showMsg(baseModel.getMsg());
    }

    @Override
    public void updateAddressToGoodsDetailSuccess(AddressModel addressModel) {
        Intent intent = new Intent();
        // Province, city, area and street are joined with no separators into one string.
        intent.putExtra("addressMsg", addressModel.getProvinceName() + addressModel.getCityName() + addressModel.getAreaName() + addressModel.getAddress());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setDefaultAddress(BaseModel<String> baseModel, AddressModel addressModel) {
        // Reloads the whole list after the change instead of patching single entries.
        getAddress();
        ToastUtils.showMsg(baseModel.getMsg());
    }

    @Override
    public void getOrderCheckMsgSuccess(OrderCheckModel orderCheckModel, AddressModel addressModel) {
       // A null model means no dialog is shown and nothing else happens.
       if(orderCheckModel==null){
           return;
       }
        // The dialog shows the order's current receiver beside the chosen address; confirming asks
        // the presenter to move the order to this address by its id and orderNo, and success
        // arrives in updateReceiveAddress.
        new OrdercheckDialogManager(activity).setOrderCheckOldData(orderCheckModel).setNewAddressData(addressModel).setOnChangeDialogConfirm(()->{
            presenter.updateOrderReceiveAddress(addressModel.getId(),orderNo);
        }).createOrderCheckChangeDialog().show();
    }

    @Override
    public void updateReceiveAddress(String s) {
        ToastUtils.showMsg("修改成功");
        // The result carries no data; the caller only learns that the change went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showChangeOrderAddressFaill(String errorMessage) {
        // Shows the server's error text in a message dialog.
        new OrdercheckDialogManager(activity).showChangeOrderFaillDialog(errorMessage);
    }
}
