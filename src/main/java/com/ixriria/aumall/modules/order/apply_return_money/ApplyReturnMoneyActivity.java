/*
 * Lets the user request a refund for goods of one order. The goods list arrives through the
 * launching intent and is shown in a RecyclerView, and a footer view holds the free-text reason.
 * The submit button is enabled only while the reason field has text. Pressing it joins the goods
 * ids with commas and hands them, with the order id and reason, to the presenter. The presenter
 * reports back through saveReturnInfoSuccess, which shows the server message and closes the
 * screen.
 */
package com.ixriria.aumall.modules.order.apply_return_money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.apply_return_money.adapter.ApplyReturnMoneyAdapter;
import com.ixriria.aumall.modules.order.apply_return_money.p.ApplyReturnMoneyPresenter;
import com.ixriria.aumall.modules.order.apply_return_money.v.ApplyReturnMoneyView;
import com.ixriria.aumall.modules.order.mine_orders.m.AuOrderGoodsListBean;
import com.ixriria.aumall.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApplyReturnMoneyActivity extends BaseActivity<ApplyReturnMoneyPresenter> implements ApplyReturnMoneyView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.button_submit)
    Button buttonSubmit;

    /**
     * Backing list for the adapter; it is refilled in place from the intent extra at the end of
     * onCreate rather than replaced.
     */
    List<AuOrderGoodsListBean> goodsModels = new ArrayList<>();
    ApplyReturnMoneyAdapter moneyAdapter;
    /**
     * Lives in the footer view, so onCreate looks it up by hand instead of binding it by
     * annotation.
     */
    EditText editReturnReason;

    /**
     * Puts the goods under "goodsModels" and the order id under "orderId", the keys that onCreate
     * and saveReturnInfo read back. The cast requires the passed list to be Serializable, as
     * ArrayList is.
     */
    public static void launchActivity(Context context, List<AuOrderGoodsListBean> goodsModels, String orderId) {
        Intent intent = new Intent(context, ApplyReturnMoneyActivity.class);
        intent.putExtra("goodsModels", (Serializable) goodsModels);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @OnClick({R.id.button_submit})
    public void clickView(View btn) {
        switch (btn.getId()) {
            case R.id.button_submit:
                saveReturnInfo();
                break;
        }

    }

    /**
     * Checks the reason again at submit time, so an empty field is refused here even though the
     * watcher already disables the button; a reason of only spaces has a length above zero and
     * passes.
     */
    private void saveReturnInfo() {
        String reason = editReturnReason.getText().toString();
        if (TextUtils.isEmpty(reason)){
            ToastUtils.showMsg("请添加退款原因");
            return;
        }
        String orderId = getIntent().getStringExtra("orderId");
        String orderGoodsIds = "";
        for (AuOrderGoodsListBean g : goodsModels) {
            orderGoodsIds += g.getId() + ",";
        }
        // For goods with ids 12 and 15, the loop builds "12,15,", and cutting at the last comma
        // leaves "12,15".
        orderGoodsIds = orderGoodsIds.substring(0, orderGoodsIds.lastIndexOf(","));
        presenter.saveReturnInfo(orderId, reason,orderGoodsIds);
    }

    @Override
    protected ApplyReturnMoneyPresenter createPresenter() {
        return new ApplyReturnMoneyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle("申请退款");
        baseRightText.setVisibility(View.GONE);

        // The adapter is attached before the goods extra is read, so the list starts empty and is
        // redrawn by notifyDataSetChanged at the end of onCreate.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        moneyAdapter = new ApplyReturnMoneyAdapter(goodsModels);
        recyclerView.setAdapter(moneyAdapter);

        // Inflated with no parent and added as the adapter's footer, so the reason field scrolls
        // below the last goods row.
        View footerView = LayoutInflater.from(activity).inflate(R.layout.view_return_money_footer, null);
        editReturnReason = footerView.findViewById(R.id.edit_return_reason);
        moneyAdapter.addFooterView(footerView);

        editReturnReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps the button's selected, enabled and clickable states in step with whether the
            // field holds any character; the layout sets the state before the first keystroke.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0){
                    buttonSubmit.setSelected(true);
                    buttonSubmit.setEnabled(true);
                    buttonSubmit.setClickable(true);
                }else {
                    buttonSubmit.setSelected(false);
                    buttonSubmit.setEnabled(false);
                    buttonSubmit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        List<AuOrderGoodsListBean> goodsExtra = (List<AuOrderGoodsListBean>) getIntent().getSerializableExtra("goodsModels");
        goodsModels.clear();
        goodsModels.addAll(goodsExtra);
        moneyAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter calls this on success; it shows the response message and finishes, which
     * returns the user to the previous screen.
     */
    @Override
    public void saveReturnInfoSuccess(BaseModel<Map<String, Object>> retBase) {
        ToastUtils.showMsg(retBase.getMsg());
        finish();
    }
}
