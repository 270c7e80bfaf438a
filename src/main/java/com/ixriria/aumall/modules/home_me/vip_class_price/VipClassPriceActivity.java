/*
 * Shows a list of level prices, lets the user pick one, and starts payment for it. onCreate hands
 * the adapter two lists: priceEntityList holds every entry and selectClassList holds the chosen
 * entry, which the adapter reads to tick its checkbox. When the list loads, the activity keeps the
 * first entry's code and username. On confirm, a non-empty code opens an input dialog; otherwise a
 * recharge record is requested at once. A record that comes back through createRecordDataSuccess
 * opens the payment-method screen with that record's amount and number.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.vip_class_price.adapter.VipClassPriceAdapter;
import com.ixriria.aumall.modules.home_me.vip_class_price.fragment.CenterDialogFragment;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.VipClassPriceEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.p.VipClassPricePresenter;
import com.ixriria.aumall.modules.home_me.vip_class_price.v.VipClassPriceView;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 级别费用
 **/
public class VipClassPriceActivity extends BaseActivity<VipClassPricePresenter> implements VipClassPriceView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.checkbox_checked)
    CheckBox checkboxChecked;
    @BindView(R.id.button_sure)
    Button buttonSure;

    /**
     * Backing list of the adapter, passed by reference, so clearing and refilling it here changes
     * what the rows show.
     */
    List<VipClassPriceEntity> priceEntityList = new ArrayList<>();
    VipClassPriceAdapter priceAdapter;
    /**
     * Holds zero or one entry, because item clicks clear it before adding; confirm and setCode
     * read index 0 as the chosen level.
     */
    List<VipClassPriceEntity> selectClassList = new ArrayList<>();
    /**
     * Set from the first entry of the loaded list; while it is null or empty, confirm takes the
     * plain recharge path instead of opening the dialog.
     */
    private String code;
    private String userName;

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VipClassPriceActivity.class));
    }

    public static void launchActivity(Context activity) {
        activity.startActivity(new Intent(activity, VipClassPriceActivity.class));
    }

    public String getCode() {
        return code;
    }

    /**
     * Stores the code and requests a record for the chosen level with it; selectClassList must
     * already hold an entry, since get(0) is read without a size check.
     */
    public void setCode(String code) {
        this.code = code;
        presenter.createRecordPayData(selectClassList.get(0).getId(), code);
    }

    /**
     * The bound confirm button and the three text links all route here; the two agreement links
     * open the same page.
     */
    @OnClick({R.id.text_agree, R.id.text_how_recharge, R.id.button_sure, R.id.text_agree_upgrade})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_agree:
                CommonWebViewActivity.launchActivity(activity, "http://h5.mall.example/html/xieyi/chongzhixieyi.html");
                break;
            case R.id.text_agree_upgrade:
                CommonWebViewActivity.launchActivity(activity, "http://h5.mall.example/html/xieyi/chongzhixieyi.html");
                break;


            case R.id.text_how_recharge:
                CommonWebViewActivity.launchActivity(activity, "http://h5.mall.example/html/aus/index.html");
                break;
            case R.id.button_sure:
                // Stops confirm until a level is picked, which also keeps the get(0) calls below
                // in range.
                if (selectClassList.size() <= 0) {
                    ToastUtils.showMsg("请选择要升级的级别");
                    return;
                }
                if (!TextUtils.isEmpty(code)) {
                    CenterDialogFragment.newInstance(0x11, code, userName)
                            .show(getSupportFragmentManager(), "input_code");
                } else {
                    //激活码为空表示充值
                    presenter.createRecordPayData(selectClassList.get(0).getId());
                }
                break;
        }
    }

    @Override
    protected VipClassPricePresenter createPresenter() {
        return new VipClassPricePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_class_price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseRightText.setText("账单");
        setBaseTitle("充值");
        baseRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeRecordActivity.launchActivity(VipClassPriceActivity.this.activity);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets both lists by reference, so the click handler below only needs to
        // mutate selectClassList and notify.
        priceAdapter = new VipClassPriceAdapter(priceEntityList, selectClassList);
        recyclerView.setAdapter(priceAdapter);
        priceAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        presenter.getVipClassPriceListData();
        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing before adding keeps the choice single: tapping row 2 and then row 0
                // leaves only row 0's entity, so only that row is ticked on redraw.
                selectClassList.clear();
                selectClassList.add(priceEntityList.get(position));
                adapter.notifyDataSetChanged();
            }
        });
        // The agreement checkbox gates confirm: checking it makes the button selected, clickable
        // and enabled, and unchecking reverses all three.
        checkboxChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    buttonSure.setSelected(true);
                    buttonSure.setClickable(true);
                    buttonSure.setEnabled(true);
                } else {
                    buttonSure.setSelected(false);
                    buttonSure.setClickable(false);
                    buttonSure.setEnabled(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Override
    public void getVipClassPriceListDataSuccess(BaseModel<List<VipClassPriceEntity>> result) {
        // Clearing first makes a repeat load replace the rows rather than append to them.
        priceEntityList.clear();
        // The guard keeps get(0) from running on an empty result; code and userName then keep
        // their earlier values.
        if (!result.getData().isEmpty()) {
            code = result.getData().get(0).getCode();
            userName = result.getData().get(0).getUsername();
        }
        priceEntityList.addAll(result.getData());
        // setBalance calls notifyDataSetChanged, and that call is what redraws the rows after
        // addAll, so it must stay after the list is refilled.
        priceAdapter.setBalance(result.getGiftAmount());
    }

    @Override
    public void createRecordDataSuccess(BaseModel<RechargeRecordEntity> model) {
        // The amount is parsed into a BigDecimal from the record's amount value and passed on with
        // the record number and a fixed type tag.
        ChoicePayWayActivity.launchActivity(activity, new BigDecimal(model.getData().getAmount()),
                model.getData().getRecordNo(), "shengji");
    }


}
