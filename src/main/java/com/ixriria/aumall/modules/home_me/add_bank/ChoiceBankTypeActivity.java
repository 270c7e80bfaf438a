/*
 * Shows three account kinds in a list, remembers the one the user taps and, when next is pressed,
 * opens the matching form screen and closes itself. The tap listener keeps choiceBank holding that
 * single label and hands it to the adapter. clickView reads the first entry and matches it against
 * the same literal labels added in onCreate. createPresenter returns null, since nothing in this
 * class makes requests.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.add_bank.adapter.ChoiceBankAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceBankTypeActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * The insertion order in onCreate is the row order, and the tap listener indexes into it by
     * position.
     */
    List<String> bankTypeList = new ArrayList<>();
    /**
     * Holds at most one label, because the tap listener clears it before adding.
     */
    List<String> choiceBank = new ArrayList<>();
    ChoiceBankAdapter bankAdapter;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, ChoiceBankTypeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.button_next})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                // Pressing next does nothing until a row has been tapped.
                if (choiceBank.size() > 0) {
                    String type = choiceBank.get(0);
                    if (!TextUtils.isEmpty(type)) {
                        // Cases must match the labels added in onCreate exactly; for example,
                        // tapping position 1 stores "澳洲银行卡" and opens AustraliaBankActivity.
                        switch (type) {
                            case "中国银行卡":
                                AddBankActivity.launchActivity(activity, type);
                                break;
                            case "澳洲银行卡":
                                AustraliaBankActivity.launchActivity(activity, type);
                                break;
                            case "支付宝":
                                ZhiFuBaoTypeActivity.launchActivity(activity, type);
                                break;
                        }
                    }
                    // Finishing the chooser takes it off the back stack, so leaving the form
                    // screen does not return here.
                    finish();
                }
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_bank_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("选择账户类型");
        baseRightText.setVisibility(View.GONE);

        // Positions are 0 for 支付宝, 1 for 澳洲银行卡 and 2 for 中国银行卡.
        bankTypeList.add("支付宝");
        bankTypeList.add("澳洲银行卡");
        bankTypeList.add("中国银行卡");

        bankAdapter = new ChoiceBankAdapter(bankTypeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing and then adding keeps a single selection, and the adapter is given the
                // current selection on each tap.
                choiceBank.clear();
                choiceBank.add(bankTypeList.get(position));
                bankAdapter.setChoiceBank(choiceBank);
            }
        });
    }
}
