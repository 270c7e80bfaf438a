/*
 * Shows the details of one withdrawal request, taken from the list model passed in through the
 * launch intent. onCreate shows the amount and asks the presenter for the detail rows by withdraw
 * id. getTiXianDetailSuccess then fills the shared row list and shows or hides the cancel button
 * from the server's flag. Cancel opens a confirmation dialog, then calls the presenter. On success
 * it posts a string event that TiXianDetailListActivity listens for to reload, and then finishes.
 * When the intent carries no model, every step that needs it is skipped.
 */
package com.ixriria.aumall.modules.home_me.tixian_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.ServiceChargeModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.TiXianDetailModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.adapter.TiXianDetailAdapter;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.p.TiXianDetailPresenter;
import com.ixriria.aumall.modules.home_me.tixian_detail.v.TiXianDetailView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.kongzue.dialog.v3.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现详情页面
 */
public class TiXianDetailActivity extends BaseActivity<TiXianDetailPresenter> implements TiXianDetailView {

    /**
     * Holds the amount from the passed model, shown in the app's custom font.
     */
    @BindView(R.id.text_tixian_money)
    TextView mTextTiXianMoney;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Wraps mAllData itself, so refilling that same list and calling notifyDataSetChanged is
     * enough to redraw the rows.
     */
    TiXianDetailAdapter mDetailAdapter;
    TiXianDetailListModel mDetailListModel;


    /**
     * Backs the adapter, so it must be cleared and refilled in place and never replaced, or the
     * adapter keeps showing the old list.
     */
    List<ServiceChargeModel> mAllData = new ArrayList<>();

    /***
     * 启动
     */
    public static void launchActivity(Activity activity, TiXianDetailListModel model) {
        Intent intent = new Intent(activity, TiXianDetailActivity.class);
        // The "model" key must match the getSerializableExtra lookup in onCreate.
        intent.putExtra("model", model);
        activity.startActivity(intent);
    }

    @OnClick({R.id.button_cancel})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_cancel:
                // Without a passed model there is no withdraw id to cancel, so the click does
                // nothing.
                if (null == mDetailListModel) {
                    return;
                }
                MessageDialog.show(activity, getString(R.string.wx_hint), getString(R.string.tixian_hint), getString(R.string.sure), getString(R.string.cancel))
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            // The cancel request is sent only after the user confirms; its result
                            // comes back in cancelApplyTiXianSuccess.
                            presenter.cancelApplyTiXian(mDetailListModel.getWithdrawId());
                            return false;
                        });

                break;
        }
    }

    @Override
    protected TiXianDetailPresenter createPresenter() {
        return new TiXianDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.tixian_detail);
        baseRightText.setVisibility(View.GONE);

        // Is null when the screen is started without the extra; initRecyclerView, setMoney and
        // clickView all check for this.
        this.mDetailListModel = (TiXianDetailListModel) getIntent().getSerializableExtra("model");

        // The adapter must be attached before the detail request starts, because the response
        // calls notifyDataSetChanged on it.
        initRecyclerView();
        setMoney();
    }

    /**
     * Driven by the server's isShowBtn flag, so the user can only cancel requests the server
     * allows.
     */
    private void setButtonCancelShow(boolean isShowStatus) {
        if (isShowStatus) {
            mButtonCancel.setVisibility(View.VISIBLE);
        } else {
            mButtonCancel.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mDetailAdapter = new TiXianDetailAdapter(mAllData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(mDetailAdapter);

        // The adapter is still attached first, so a missing model leaves an empty list.
        if (null == mDetailListModel) {
            return;
        }
        presenter.getDetailData(mDetailListModel.getWithdrawId());
    }


    private void setMoney() {
        if (null == mDetailListModel) {
            return;
        }

        String money = mDetailListModel.getAmount();
        mTextTiXianMoney.setText(money);
        CommonUtils.setTextFonts(mTextTiXianMoney, activity);
    }


    @Override
    public void cancelApplyTiXianSuccess(BaseModel<String> value) {
        // The list screen's onMainUi matches this constant and reloads from page 1, so the
        // cancelled request shows its new state.
        EventBus.getDefault().post(Constant.CANCEL_APPLY_TIXIAN_SUUCESS);

        mButtonCancel.setVisibility(View.GONE);
        finish();
    }

    @Override
    public void getTiXianDetailSuccess(BaseModel<TiXianDetailModel> value) {
        TiXianDetailModel model = value.getData();
        // With no data, the button keeps its layout state and the row list stays as it was.
        if (null == model) {
            return;
        }
        setButtonCancelShow(model.isShowBtn());

        mAllData.clear();
        mAllData.addAll(model.getList());
        mDetailAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian_detail;
    }

    /**
     * Belongs to the view interface this screen shares with the list screen; this screen never
     * requests the list, so it does nothing.
     */
    @Override
    public void getTiXianDetailListDataSuccess(BaseModel<BasePageModel<TiXianDetailListModel>> model) {

    }


}
