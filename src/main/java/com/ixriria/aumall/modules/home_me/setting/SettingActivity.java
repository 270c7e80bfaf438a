/*
 * The settings hub of the account area. onCreate sets the title and shows the current cache size.
 * Each onResume asks the presenter for a SettingModel and refreshes the time-zone text. The
 * presenter answers through getSettingModelDataSuccess, which stores the model and uses it to set
 * the inviter label and to show or hide the live-apply row. clickView sends each tap to another
 * screen or action; logout runs through checkOut, which clears stored user fields and opens the
 * login screen. isEventBusEnabled returns true, and LoginOutSuccess closes this screen on an
 * id-manager logout message.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.Live.activity.LiveListActivity;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_me.address.MyAddressActivity;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.modules.home_me.me.activity.MyCenterActivity;
import com.ixriria.aumall.modules.home_me.setting.model.SettingModel;
import com.ixriria.aumall.modules.home_me.setting.p.SettingPresenter;
import com.ixriria.aumall.modules.home_me.setting.view.SettingView;
import com.ixriria.aumall.modules.im.netty.ChatNettyManager;
import com.ixriria.aumall.modules.order.a_refund_after.PaymentManagerActivity;
import com.ixriria.aumall.utils.CleanCacheUtil;
import com.ixriria.aumall.utils.GlobalContant;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.SensorsDataApiUtil;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.UnicornUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingView {

    @BindView(R.id.text_cache_size)
    TextView textCacheSize;
    @BindView(R.id.text_bing_class)
    TextView mTextBingClass;
    
    @BindView(R.id.layout_apply_live)
    RelativeLayout mLayoutApplyLive;

    @BindView(R.id.text_timezone)
    TextView mTextTimeZone;

    /**
     * Null until the first presenter callback, and replaced on each resume. The inviter row passes
     * it on as it stands, so a tap before the callback passes null.
     */
    SettingModel mSettingModel;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @OnClick({R.id.layout_user, R.id.layout_clear,
            R.id.layout_about_us, R.id.layout_address,
            R.id.layout_binding_class, R.id.layout_protocal,
            R.id.button_login_out, R.id.idManager,
            R.id.layout_recommend, R.id.layout_apply_live,
            R.id.layout_timezone, R.id.layout_pay_person})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_user:
                MyCenterActivity.launchActivity(activity);
                break;
            case R.id.layout_address:
                MyAddressActivity.launchActivity(activity);
                break;
            // Clears first, then re-reads the size, so the label shows what is left rather than
            // the old total.
            case R.id.layout_clear:
                CleanCacheUtil.clearAllCache(activity);
                textCacheSize.setText(CleanCacheUtil.getTotalCacheSize(activity));
                break;
            case R.id.layout_about_us:
                AboutUsActivity.launchActivity(this);
                break;
            case R.id.button_login_out:
                checkOut();
                break;
            case R.id.layout_binding_class:
                // Passes the latest model from getSettingModelData. It may still be null if the
                // request has not answered yet.
                MyParentCodeActivity.launchActivity(activity, mSettingModel);
                break;
            case R.id.layout_protocal:
                CommonWebViewActivity.launchActivity(activity, "http://h5.mall.example/html/xieyi/yinsi/privacy.html");
                break;
            case R.id.layout_recommend:
                PersonalRecommendActivity.launchActivity(activity,PersonalRecommendActivity.class);
                break;
            case R.id.layout_apply_live:
                LiveListActivity.launchActivity(this);
                break;
            case R.id.idManager:
                IdManagerSecondActivity.launchActivity(this);
                break;
            case R.id.layout_timezone:
                ChoiceTimeZoneActivity.launchActivity(activity);
                break;
            case R.id.layout_pay_person:
                PaymentManagerActivity.launchActivity(activity);
                break;
        }
    }

    /**
     * Broadcasts "login_out" and logs out of the support and analytics helpers, then wipes the
     * stored session fields. It resets the inviter-link state and the chat connection, then starts
     * the login screen and finishes. Setting "is_guan_lian" to -1 means RelevanceInviteActivity
     * will no longer show its already-linked dialog for the next account.
     */
    private void checkOut() {
        EventBus.getDefault().post("login_out");
        UnicornUtils.clearYSFUserInfo();
        SensorsDataApiUtil.logout();
        // 清空用户信息
        SPUtils.getInstance(activity).put("is_guan_lian", -1);  //退出登录后将关联情况赋值为未关联过
        SPUtils.getInstance(activity).put("parent_user_id", "");
        SPUtils.getInstance(activity).put("token", "");
        SPUtils.getInstance(activity).put("userId", "");
        SPUtils.getInstance(activity).put("phone", "");
        GlobalContant.isBindInviter = false;
        ChatNettyManager.Companion.getInstance().reset(false);

        Intent intent = new Intent(activity, RegisterLoginActivity.class);
        // The value of this extra is read by RegisterLoginActivity. This screen only sets it.
        intent.putExtra("flag", "flag_no_mainActivity");
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the main thread. The "login_out" string that checkOut posts also arrives here but
     * does not match, so only "login_out_manager_id" closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginOutSuccess(String message) {
        if("login_out_manager_id".equals(message)){
            finish();
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("设置");
        baseRightText.setVisibility(View.GONE);
        textCacheSize.setText(CleanCacheUtil.getTotalCacheSize(activity));
    }

    /**
     * The label is the zone name followed directly by the raw stored value, with no separator in
     * between.
     */
    private void setTimeZoneValue() {
        String time_zone_value = SPUtils.getInstance(activity).getString("time_zone_value");
        String time_zone_name = TimeUtils.getTimeZoneNameWithZoneValue(time_zone_value);
        mTextTimeZone.setText(time_zone_name + time_zone_value);
    }

    /**
     * Only a value of exactly 1 shows the row. Null, 0 or any other value hides it.
     */
    private void setLiveIsShow(SettingModel model) {
        Integer liveState = model.getLiveOpen();
        if (liveState != null && liveState == 1) {
            mLayoutApplyLive.setVisibility(View.VISIBLE);
        } else {
            mLayoutApplyLive.setVisibility(View.GONE);
        }
    }

    /**
     * A parentType of 0 selects the bind-inviter text and 1 selects the my-inviter text. Null or
     * any other value leaves the label as it was.
     */
    private void setTitle(SettingModel model) {
        Integer parentType = model.getParentType();
        if (parentType != null && parentType == 0) {
            mTextBingClass.setText(R.string.banding_invite_person);
        } else if (parentType != null && parentType == 1) {
            mTextBingClass.setText(R.string.mine_invite_person);
        }
    }

    @Override
    public void getSettingModelDataSuccess(BaseModel<SettingModel> baseModel) {
        mSettingModel = baseModel.getData();
        setTitle(mSettingModel);
        setLiveIsShow(mSettingModel);
    }

    /**
     * Refreshing here rather than in onCreate means that coming back from the time-zone or inviter
     * screens shows their changes. It also means a new settings request is sent every time the
     * screen resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getSettingModelData();
        setTimeZoneValue();
    }
}
