/*
 * Hosts the points screen as two tabs in a ViewPager: a point goods fragment and a point detail
 * fragment. On create it sets the title and rule button, requests the activity rules and wires the
 * cart button. It then builds the tabs and posts "need_refresh_user" on the default EventBus.
 * Selecting a tab switches the page and title, and the rule and cart buttons are shown only on the
 * first tab. The rules arrive later through getActivityRulesData and are kept in
 * activityRulesModel for the rule dialog.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.points_manager.adapter.TabFragmentPointAdapter;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointGoodsModel;
import com.ixriria.aumall.modules.home_me.points_manager.fragment.PointDetailFragment;
import com.ixriria.aumall.modules.home_me.points_manager.fragment.PointGoodsFragment;
import com.ixriria.aumall.modules.home_me.points_manager.p.PointGoodsPresenter;
import com.ixriria.aumall.modules.home_me.points_manager.v.PointGoodsView;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PointGoodsActivity extends BaseActivity<PointGoodsPresenter> implements PointGoodsView {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    TabFragmentPointAdapter tabFragmentPointAdapter;
    @BindView(R.id.point_bottom_gouwuche)
    ImageView pointBottomGouWuChe;

    //顶部规则
    private ActivityRulesModel activityRulesModel;

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, PointGoodsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected PointGoodsPresenter createPresenter() {
        return new PointGoodsPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_goods;
    }

    /**
     * Adds nothing to the base handling; a failed rules request leaves activityRulesModel null.
     */
    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.point_goods);
        baseRightText.setText(R.string.activity_rule);
        baseRightText.setOnClickListener(v -> {
            showActivityRuleDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The request is fired before the tabs are built. A tap on the rule button before its
        // reply arrives is ignored.
        presenter.getActivityRulesData();
        pointBottomGouWuChe.setOnClickListener(v -> {
            // The fixed "point" argument is passed to the cart screen together with this activity.
            ShopCartActivity.launchActivity(activity, "point");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initTabLayout();

        // The plain string reaches any subscriber on the default EventBus that listens for String
        // events.
        EventBus.getDefault().post("need_refresh_user");
    }

    private void initTabLayout() {
        List<BaseFragment> fragmentList = new ArrayList<>();
        // Fragment order must match the titles below and the position checks in onTabSelected,
        // where index 0 is the goods tab.
        fragmentList.add(PointGoodsFragment.newInstance());
        fragmentList.add(PointDetailFragment.newInstance());
        final List<String> mTitlesList = new ArrayList<>();
        mTitlesList.add(getResources().getString(R.string.point_goods));
        mTitlesList.add(getResources().getString(R.string.point_detail));

        tabFragmentPointAdapter = new TabFragmentPointAdapter(getSupportFragmentManager(), fragmentList, activity, mTitlesList);
        mViewPager.setAdapter(tabFragmentPointAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // The bound matches the two fragments. getTabAt returns null past the last tab, so a
        // change in the tab count must change this limit too.
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(tabFragmentPointAdapter.getTabView(i));

            // setupWithViewPager has already selected the first tab before the listener below is
            // added, so that tab's selected look is set here by hand.
            if (i == 0) {
                ImageView imageView = tab.getCustomView().findViewById(R.id.image_icon);
                imageView.setSelected(true);

                TextView textView = tab.getCustomView().findViewById(R.id.text_point_goods_text);
                textView.setSelected(true);
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();

                ImageView imageView = tab.getCustomView().findViewById(R.id.image_icon);
                imageView.setSelected(true);

                TextView textView = tab.getCustomView().findViewById(R.id.text_point_goods_text);
                textView.setSelected(true);

                mViewPager.setCurrentItem(position);
                // Titles share indexes with the fragments, so the tab position picks the matching
                // title.
                setBaseTitle(mTitlesList.get(position));
                // The rule button and the cart button belong to the goods tab only; the detail tab
                // hides both.
                if (position == 0) {
                    baseRightText.setVisibility(View.VISIBLE);
                    pointBottomGouWuChe.setVisibility(View.VISIBLE);
                } else {
                    baseRightText.setVisibility(View.GONE);
                    pointBottomGouWuChe.setVisibility(View.GONE);
                }


                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clears the selected look on the tab being left, so only one tab appears selected
                // at a time.
                ImageView imageView = tab.getCustomView().findViewById(R.id.image_icon);
                imageView.setSelected(false);

                TextView textView = tab.getCustomView().findViewById(R.id.text_point_goods_text);
                textView.setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //显示活动规则
    private void showActivityRuleDialog() {
        // Nothing is shown while the rules are not loaded, for example before the reply arrives or
        // after a failed request.
        if (activityRulesModel == null)
            return;

        ActivityRulesCenterDialogFragment.newInstance(activityRulesModel != null ? activityRulesModel.getContent() : null).
                show(getSupportFragmentManager(), "pointActivity");
    }

    /**
     * Required by PointGoodsView; this activity acts only on the rules reply, and the goods list
     * is left to its fragment.
     */
    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> sysPhotoModelBaseModel) {

    }

    @Override
    public void getPointGoodsListSuccess(BaseModel<BasePageModel<PointGoodsModel>> basePageModelBaseModel) {

    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> activityRulesModelBaseModel) {
        // If the reply carries no data, activityRulesModel stays null and the rule button keeps
        // doing nothing.
        activityRulesModel = activityRulesModelBaseModel.getData();
    }
}
