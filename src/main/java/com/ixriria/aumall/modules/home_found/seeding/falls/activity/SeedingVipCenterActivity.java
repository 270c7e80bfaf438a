/*
 * Shows a creator's profile screen for the user id carried in the launch intent. onCreate reads
 * the id and name, asks the presenter to record a visit and then to load the profile. The
 * presenter answers through getVipCenterDataSuccess, careOrCancelSuccess or shareWechatSuccess.
 * The first successful load also builds the two tab pages and the collapsing-header fade, and
 * later loads only refresh the header, counts, background and follow buttons. The userId field,
 * set once from the intent, gates the follow, content, focus and fans clicks and every reload;
 * fallsModel keeps the latest profile for the share action.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.fragments.SeedingVipCenterDynamicFragment;
import com.ixriria.aumall.modules.home_found.seeding.falls.fragments.SeedingVipCenterFragment;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingVipCenterPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingVipCenterView;
import com.ixriria.aumall.modules.home_me.fans.FansActivity;
import com.ixriria.aumall.modules.home_me.fans.FocusActivity;
import com.ixriria.aumall.modules.home_me.me.activity.MyCenterActivity;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.UserLevelUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogNoteUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 种草达人中心
 */
public class SeedingVipCenterActivity extends BaseActivity<SeedingVipCenterPresenter> implements SeedingVipCenterView {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tab_parent_layout)
    LinearLayout tabParentLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.text_like_num)
    TextView textLikeNum;
    @BindView(R.id.high_quality_linear)
    LinearLayout layoutHighQuality;
    @BindView(R.id.text_high_quality_num)
    TextView textHighQualityNum;
    @BindView(R.id.text_keep_num)
    TextView textKeepNum;
    @BindView(R.id.text_be_keep_num)
    TextView textBeKeepNum;
    @BindView(R.id.button_keep)
    TextView buttonKeep;
    @BindView(R.id.button_keep_toolbar)
    TextView buttonKeepToolbar;
    @BindView(R.id.image_head)
    CircleImageView imageHead;
    @BindView(R.id.image_head_toolbar)
    CircleImageView imageHeadToolbar;
    @BindView(R.id.name)
    TextView textName;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.aotugraph)
    TextView aotugraph;
    @BindView(R.id.text_visitor)
    TextView textVisitor;
    @BindView(R.id.golden_v)
    ImageView golden_v;
    @BindView(R.id.image_head_flag)
    ImageView imageHeadFlag;
    @BindView(R.id.text_head_flag)
    TextView textHeadFlag;
    @BindView(R.id.c_toolbar_layout)
    CollapsingToolbarLayout cToolbarLayout;
    @BindView(R.id.title_bar)
    Toolbar toolbar;
    @BindView(R.id.name_relative)
    ViewGroup layoutHead;

    /**
     * Tab pages. The list is non-empty after the first successful load, and setTabLayoutData uses
     * that so the pager, tabs and offset listener are set up only once.
     */
    List<BaseFragment> seedingFragments = new ArrayList<>();
    /**
     * -1 means no id was passed. Click handlers return on negative values, and getData also skips
     * zero.
     */
    private int userId = -1;
    /**
     * Latest profile from getVipCenterDataSuccess. It is null before the first load or when the
     * response held no data, and in that case the QR share click does nothing.
     */
    private SeedingVipCenterFallsModel fallsModel;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20 is the request code used when the signature text opens SignatureActivity, so an OK
        // result from that screen reloads the profile.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            getData();
        }
    }

    @OnClick(R.id.image_qr_code)
    public void launchQrCodeActivity(View view) {
        if (fallsModel != null) {
            // Builds the share request: type grassCenter, the loaded profile's user id as content
            // and send set to 1. The reply arrives in shareWechatSuccess.
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", "grassCenter");
            params.put("content", fallsModel.getUserId());
            params.put("send", 1);
            presenter.shareGoodsDetail(params);
        }
    }

    private BottomShareDialogNoteUtils bottomShareDialogUtils;

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> data) {
        // A new dialog helper is created for each successful share reply and shown with the
        // returned share data.
        bottomShareDialogUtils = new BottomShareDialogNoteUtils(this);
        bottomShareDialogUtils.showBottomWindowShareAndPic(data.data);
    }

    @OnClick({R.id.button_keep_toolbar, R.id.button_keep})
    public void followOrEdit(View view) {
        // Both follow buttons route here. Clicks are ignored when no user id was passed.
        if (userId < 0) return;

        // On the signed-in user's own profile the button opens profile editing. For anyone else it
        // toggles follow through the presenter, and the result comes back in careOrCancelSuccess.
        if (SPUtils.isCurrentUser(userId)) {
            MyCenterActivity.launchActivity(this);
        } else {
            presenter.careOrCancelDate(userId);
        }
    }

    @OnClick(R.id.high_quality_linear)
    public void LaunchQualityContentActivity(View view) {
        if (userId < 0) return;

        Bundle bundle = new Bundle();
        // Passes the profile's id under the userId key.
        bundle.putInt("userId", userId);
        launchActivity(this, QualityContentActivity.class, bundle);
    }

    @OnClick(R.id.follow_linear)
    public void LaunchFocusActivity(View view) {
        if (userId < 0) return;

        FocusActivity.launchActivity(this, userId, FocusActivity.class);
    }

    @OnClick(R.id.fans_linear)
    public void LaunchFansActivity(View view) {
        if (userId < 0) return;

        FansActivity.launchActivity(this, userId, FansActivity.class);
    }

    /**
     * Entry point for other screens. The id and name travel as the userId and userName extras that
     * onCreate reads, so the name can be shown before the profile loads.
     */
    public static void launchActivity(Activity activity, Integer userId, String userName) {
        Intent intent = new Intent(activity, SeedingVipCenterActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        activity.startActivity(intent);
    }

    @Override
    protected SeedingVipCenterPresenter createPresenter() {
        return new SeedingVipCenterPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seeding_vip_center;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Both event strings trigger the same reload, and any other string posted on the bus is
     * ignored. Delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBackgroundSuccess(String event) {
        if ("update_background_success".equals(event)) {
            getData();
        } else if ("need_refresh_user".equals(event)) {
            getData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The visit is recorded even when the extra is missing and userId stays -1, while getData
        // below then does nothing.
        userId = getIntent().getIntExtra("userId", -1);
        presenter.collectVisitorsNum(userId);
        String userName = getIntent().getStringExtra("userName");
        textName.setText(userName);

        // Hides the base layout's right-hand title text on this screen.
        baseRightText.setVisibility(View.GONE);

        getData();
    }

    /**
     * 适配方式
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Applies AutoSize density conversion based on a 375 dp design width every time resources
        // are requested. runOnUiThread runs it at once on the main thread and otherwise posts it
        // there.
        runOnUiThread(() -> AutoSizeCompat.autoConvertDensity(resources, 375f, true));
        return resources;
    }

    private void setTabLayoutData(SeedingVipCenterFallsModel data) {
        // Skips a null profile, and any load after the tabs already exist.
        if (data == null || !seedingFragments.isEmpty()) {
            return;
        }
        // The first tab receives the counts from the first response only; later reloads stop at
        // the guard above and never pass new totals.
        seedingFragments.add(SeedingVipCenterDynamicFragment.Companion.newInstance("动态", userId, data.getTotalCount(), data.getFeaturedCount(), data.getVideoCount(), data.getLiveCount()));
        seedingFragments.add(SeedingVipCenterFragment.newInstance("喜欢", userId));
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), seedingFragments));
        // Keeps every page alive, so switching tabs does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(seedingFragments.size());
        tabLayout.setupWithViewPager(viewPager);

        // verticalOffset runs from 0 when fully expanded down to minus the scroll range, which is
        // the collapsing layout's height less the toolbar's. Example: a 600 px layout and a 150 px
        // toolbar give a range of 450, so offset -315 gives percentage 0.7. The header and
        // signature then sit at alpha 0.3 and the toolbar avatar and button appear at 0.7; below
        // 0.7 the toolbar copies stay hidden.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            Log.d(TAG, "verticalOffset: " + verticalOffset);
            int scrollRange = cToolbarLayout.getHeight() - toolbar.getHeight();
            float percentage = (Math.abs(verticalOffset) * 1.0f) / scrollRange;
            layoutHead.setAlpha(1 - percentage);
            aotugraph.setAlpha(1 - percentage);
            if (percentage >= 0.7f) {
                buttonKeepToolbar.setAlpha(percentage);
                imageHeadToolbar.setAlpha(percentage);
            } else {
                buttonKeepToolbar.setAlpha(0);
                imageHeadToolbar.setAlpha(0);
            }
            // At full expansion the header is set fully opaque and the toolbar copies are hidden
            // outright.
            if (verticalOffset == 0) {
                layoutHead.setAlpha(1f);
                buttonKeepToolbar.setAlpha(0);
                imageHeadToolbar.setAlpha(0);
            }

        });

    }

    private void getData() {
        // Ids of zero or below never reach the presenter. The result arrives in
        // getVipCenterDataSuccess.
        if (userId <= 0) {
            return;
        }
        presenter.getVipCenterData(userId);
    }

    @Override
    protected void initImmersionBar() {
        // Lets ImmersionBar fit the title_bar toolbar below the status bar.
        ImmersionBar.with(activity)
                .titleBar(R.id.title_bar)
                .init();
    }

    private void handleImageBackgroundImage(String backgroundImage) {
        /**
         * 背景图片
         */
        if (TextUtils.isEmpty(backgroundImage)) {
            return;
        }
        // preload fetches the drawable without a target view, and the listener applies it as the
        // app bar background once it is ready. Returning false from both callbacks keeps Glide's
        // normal handling, and a failed load leaves the background as it was.
        Glide.with(context)
                .asDrawable()
                .load(ImageLoader.handleImagePath(backgroundImage))
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        appBarLayout.setBackground(resource);
                        return false;
                    }
                }).preload();
    }

    @Override
    public void getVipCenterDataSuccess(BaseModel<SeedingVipCenterFallsModel> data) {
        // Tabs are built before the null check; the null guard in setTabLayoutData covers an empty
        // response.
        fallsModel = data.getData();
        setTabLayoutData(fallsModel);
        if (fallsModel != null) {

            handleImageBackgroundImage(fallsModel.getBackgroundImage());
            textLikeNum.setText(fallsModel.getLikeNum().toString());
            // The featured-content row is shown only for a positive count. Zero hides the whole
            // row, along with its click target.
            if (fallsModel.getFeaturedNum() > 0) {
                textHighQualityNum.setText(fallsModel.getFeaturedNum().toString());
                layoutHighQuality.setVisibility(View.VISIBLE);
            } else {
                layoutHighQuality.setVisibility(View.GONE);
            }

            textKeepNum.setText(fallsModel.getConcernNum().toString());
            textBeKeepNum.setText(fallsModel.getbConcernNum().toString());
            // Uses male_icon when sex equals the literal here and female_icon for any other value,
            // null included.
            sex.setImageResource("男".equals(fallsModel.getSex()) ? R.mipmap.male_icon : R.mipmap.female_icon);
            aotugraph.setText(fallsModel.getIdiograph());
            setUserIconByLevel(fallsModel.getCertificationLevel());
            int isConcern = fallsModel.getIsConcern();
            // On the user's own profile this shows the join-days and visitor line and turns both
            // follow buttons into selected edit-profile buttons. It also makes the signature open
            // SignatureActivity with request code 20, which onActivityResult handles.
            if (SPUtils.isCurrentUser(fallsModel.getUserId())) {
                textVisitor.setVisibility(View.VISIBLE);
                textVisitor.setText(getString(R.string.visitor_info, fallsModel.getJoinXpgDay(), fallsModel.getVisitorNum()));
                buttonKeep.setText("编辑资料");
                buttonKeep.setSelected(true);
                buttonKeepToolbar.setText("编辑资料");
                buttonKeepToolbar.setSelected(true);
                aotugraph.setOnClickListener(v -> {
                    launchActivityForResult(this, SignatureActivity.class, 20);
                    // Reports the click to the Sensors Analytics auto-track helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                textVisitor.setVisibility(View.INVISIBLE);
                // On other profiles the visitor line keeps its space but is hidden. isConcern 1
                // shows the followed label unselected and 0 shows the follow label selected; any
                // other value leaves the buttons as they were.
                switch (isConcern) {
                    case 1:
                        buttonKeep.setText("已关注");
                        buttonKeep.setSelected(false);
                        buttonKeepToolbar.setText("已关注");
                        buttonKeepToolbar.setSelected(false);
                        break;
                    case 0:
                        buttonKeep.setText("关注Ta");
                        buttonKeep.setSelected(true);
                        buttonKeepToolbar.setText("关注Ta");
                        buttonKeepToolbar.setSelected(true);
                        break;
                }
            }

            String headIco = fallsModel.getHeadIco();
            // Both avatars load the same image, and an empty path keeps what they showed before.
            if (!TextUtils.isEmpty(headIco)) {
                ImageLoader.displayHeadImage(activity, headIco, imageHead);
                ImageLoader.displayHeadImage(activity, headIco, imageHeadToolbar);
            }
        }
    }

    private void setUserIconByLevel(Integer certificationLevel) {
        // Hands the level to UserLevelUtils together with the name, badge and flag views it
        // updates.
        UserLevelUtils.setUserIconByLevel(certificationLevel, textName, golden_v, textHeadFlag, imageHeadFlag, context);
    }

    @Override
    public void careOrCancelSuccess(BaseModel<Integer> data) {
        // Any positive value counts as followed, and zero or below counts as not followed. The
        // labels and selected states match those set in getVipCenterDataSuccess.
        boolean isConcern = data.getData() > 0;
        if (isConcern) {
            buttonKeep.setText("已关注");
            buttonKeep.setSelected(false);
            buttonKeepToolbar.setText("已关注");
            buttonKeepToolbar.setSelected(false);
        } else {
            buttonKeep.setText("关注Ta");
            buttonKeep.setSelected(true);
            buttonKeepToolbar.setText("关注Ta");
            buttonKeepToolbar.setSelected(true);
        }
    }
}
