/*
 * Screen listing withdrawal accounts: it hosts an AccountFragment built from the "type" extra and
 * adds a contact-service action in the title bar. Its add button opens the add-bank web view.
 * setAddTextView lets other code show or hide that button. A new intent reaching the running
 * instance is broadcast on EventBus as "add_card_success". No presenter is used.
 */
package com.ixriria.aumall.modules.home_me.bank_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.modules.home_me.bank_list.fragment.AccountFragment;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

public class BankListActivity extends BaseActivity {

    @BindView(R.id.button_add)
    Button mButtonAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Started for result with request code 20, which the caller's onActivityResult receives.
     */
    public static void launchActivity(Activity activity, Integer type) {
        Intent intent = new Intent(activity, BankListActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("提现账户");
        baseRightText.setText(R.string.contact_service);
        baseRightText.setOnClickListener(v -> {
            UnicornUtils.contactService(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A missing extra gives -1, which is still passed to the fragment.
        int type = getIntent().getIntExtra("type", -1);
        AccountFragment accountFragment = AccountFragment.newInstance(type);
        // replace keeps a single fragment in fragment_content. commitAllowingStateLoss lets the
        // commit go through even after state is saved, at the cost of it not being restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, accountFragment).commitAllowingStateLoss();
    }

    @OnClick({R.id.button_add})
    public void clickView(View view) {
        if (view.getId() == R.id.button_add) {
            CommonUtils.gotoAddBankWebView(activity);
        }
    }

    /**
     * Public so outside callers can toggle the add button once the view is bound.
     */
    public void setAddTextView(boolean show) {
        if (show) {
            mButtonAdd.setVisibility(View.VISIBLE);
        } else {
            mButtonAdd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Subscribers must match this exact string to react to a returning intent.
        EventBus.getDefault().post("add_card_success");
    }
}
