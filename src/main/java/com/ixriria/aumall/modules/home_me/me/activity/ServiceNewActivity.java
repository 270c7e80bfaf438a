/*
 * Shows a service contact page. On creation it asks its presenter for service data.
 * getServiceNewDataSuccess stores the returned model and fills in the greeting, logo, mobile,
 * weixin, title and description. The copy buttons pass the stored mobile and weixin strings to
 * CommonUtils.copyValue, and the service button requires the stored model, so until data arrives
 * all three buttons do nothing.
 */
package com.ixriria.aumall.modules.home_me.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.me.m.CommonServiceModel;
import com.ixriria.aumall.modules.home_me.me.p.ServiceNewPresenter;
import com.ixriria.aumall.modules.home_me.me.v.ServiceNewView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.UnicornUtils;
import com.gyf.immersionbar.ImmersionBar;

public class ServiceNewActivity extends BaseActivity<ServiceNewPresenter> implements ServiceNewView {

    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_service_title)
    TextView textServiceTitle;
    @BindView(R.id.text_service_des)
    TextView textServiceDes;
    @BindView(R.id.text_mobile)
    TextView textMobile;
    @BindView(R.id.text_weixin)
    TextView textWeixin;
    @BindView(R.id.layout_mobile)
    LinearLayout layoutMobile;
    @BindView(R.id.layout_weixin)
    LinearLayout layoutWeixin;
    @BindView(R.id.image_service_logo)
    ImageView imageServiceLogo;

    /**
     * A plain start with no extras, because the screen loads its own data.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, ServiceNewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_new;
    }

    @Override
    protected ServiceNewPresenter createPresenter() {
        return new ServiceNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is restored from savedInstanceState, so the data is requested again on each
        // creation.
        presenter.getServiceNewData();
    }

    @OnClick({R.id.button_copy_mobile, R.id.button_weixin_copy, R.id.button_service})
    public void clickView(View view) {
        // All three buttons share this handler through @OnClick and are told apart by view id.
        switch (view.getId()) {
            case R.id.button_copy_mobile:
                // mobile is null until data arrives, and an empty value also hides its row; this
                // guard skips copying in both cases.
                if (!TextUtils.isEmpty(mobile)) {
                    CommonUtils.copyValue(mobile, activity);
                }
                break;
            case R.id.button_weixin_copy:
                if (!TextUtils.isEmpty(weixin)) {
                    CommonUtils.copyValue(weixin, activity);
                }
                break;
            case R.id.button_service:
                clickButtonService();
                break;
        }
    }

    private void clickButtonService() {
        // A null model means no response with data has been stored yet, so the button does
        // nothing.
        if (mCommonServiceModel == null) {
            return;
        }
        UnicornUtils.contactService(activity);
    }

    /**
     * weixin and mobile are set from each non-null model in setWeixinServiceData and are left
     * unchanged when the model is null.
     */
    String weixin;

    String mobile;

    private void setUserName(CommonServiceModel commonServiceModel) {
        // With a null model or an empty username, the greeting is just Hi followed by a space.
        StringBuilder sb = new StringBuilder();
        sb.append("Hi ");
        if (commonServiceModel != null && !TextUtils.isEmpty(commonServiceModel.getUsername())) {
            sb.append(commonServiceModel.getUsername());
        }
        textUserName.setText(sb);
    }

    private void setWeixinServiceData(CommonServiceModel commonServiceModel) {
        // A null model leaves every service view as the layout shows it and keeps the previous
        // mobile and weixin values.
        if (commonServiceModel == null) {
            return;
        }
        String url = commonServiceModel.getUrl();
        ImageLoader.displayItemImage(activity, url, imageServiceLogo, R.mipmap.service_head);
        mobile = commonServiceModel.getMobile();
        // An empty or null number hides the mobile row instead of showing a blank value.
        if (TextUtils.isEmpty(mobile)) {
            layoutMobile.setVisibility(View.GONE);
        } else {
            layoutMobile.setVisibility(View.VISIBLE);
            textMobile.setText(mobile);
        }
        weixin = commonServiceModel.getWeixin();
        if (TextUtils.isEmpty(weixin)) {
            layoutWeixin.setVisibility(View.GONE);
        } else {
            layoutWeixin.setVisibility(View.VISIBLE);
            textWeixin.setText(weixin);
        }
        // An empty name or remark falls back to a string resource, so the title and description
        // are always set to some text.
        String name = commonServiceModel.getName();
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.xiongmaoguanjia);
        }
        textServiceTitle.setText(name);
        String serviceDes = commonServiceModel.getRemark();
        if (TextUtils.isEmpty(serviceDes)) {
            serviceDes = getString(R.string.xiongmaoguanjiades);
        }
        textServiceDes.setText(serviceDes);
    }

    CommonServiceModel mCommonServiceModel;

    @Override
    public void getServiceNewDataSuccess(BaseModel<CommonServiceModel> baseModel) {
        // getData may return null. Both setters and clickButtonService handle that case.
        mCommonServiceModel = baseModel.getData();
        setUserName(mCommonServiceModel);
        setWeixinServiceData(mCommonServiceModel);
    }

    @Override
    protected void initImmersionBar() {
        // Configures ImmersionBar for this activity, with the view title_bar as its title bar.
        ImmersionBar.with(activity)
                .titleBar(R.id.title_bar)
                .init();
    }
}
