/*
 * Shows a one-level menu of withdrawal account kinds, chosen by the page title in the launch
 * intent, and routes each tap to the next screen. The same activity serves two menu levels. The
 * top title lists private and company accounts and relaunches this activity with a new title. The
 * private title lists Chinese and Australian banks and opens AddBankActivity. The company title
 * lists three organization kinds and opens AddOrganizationAccountActivity with a number. The list
 * and its click handler are filled in onCreate before the adapter is attached to the RecyclerView.
 */
package com.ixriria.aumall.modules.home_me.add_bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.add_bank.adapter.ChoiceBankAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddAccountTypeActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Filled in onCreate after the adapter is constructed but before it is attached, and read back
     * by position inside the click handlers.
     */
    List<String> bankTypeList = new ArrayList<>();
    ChoiceBankAdapter bankAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_bank_type;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * The title is both the heading and the menu selector, so it must match one of the three
     * titles in the switch in onCreate exactly, or no items appear.
     */
    public static void launchActivity(Context context, String title) {
        Intent i = new Intent(context, AddAccountTypeActivity.class);
        i.putExtra("page_title", title);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("page_title");
        setBaseTitle(title);
        baseRightText.setVisibility(View.GONE);
        bankAdapter = new ChoiceBankAdapter(bankTypeList);

        // A title outside the three cases leaves the list empty and sets no click listener, so the
        // screen shows only its heading.
        switch (title) {
            case "添加提现账户":
                bankTypeList.add(getString(R.string.private_account));
                bankTypeList.add(getString(R.string.company_account));
                // A tap is identified by comparing the item's label with the string resource, so
                // list labels and resources must stay in step. Either branch reopens this activity
                // one level deeper.
                bankAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (bankTypeList.get(position).equals(getString(R.string.private_account))) {
                        AddAccountTypeActivity.launchActivity(AddAccountTypeActivity.this,"添加个人提现账户");
                    } else {
                        AddAccountTypeActivity.launchActivity(AddAccountTypeActivity.this,"添加公司提现账户");
                    }
                });
                break;
            case "添加个人提现账户":
                bankTypeList.add(getString(R.string.cn_bank));
                bankTypeList.add(getString(R.string.aus_bank));
                bankAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (bankTypeList.get(position).equals(getString(R.string.cn_bank))) {
                        // The localized label is passed as the type name. AddBankActivity matches
                        // it against its own literal names, so the resource value must equal one
                        // of them for bankType to be set there.
                        AddBankActivity.launchActivity(activity, getString(R.string.cn_bank));
                    } else {
                        AddBankActivity.launchActivity(activity, getString(R.string.aus_bank));
                    }
                });
                break;
            case "添加公司提现账户":
                bankTypeList.add(getString(R.string.cn_organization));
                bankTypeList.add(getString(R.string.aus_organization));
                bankTypeList.add(getString(R.string.sgp_organization));
                bankAdapter.setOnItemClickListener((adapter, view, position) -> {
                    // The number sent is the position plus one, so the order of the three items
                    // above fixes it: cn_organization gives 1, aus_organization 2 and
                    // sgp_organization 3.
                    AddOrganizationAccountActivity.launchActivity(this,position + 1);
                });
                break;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(bankAdapter);
    }
}
