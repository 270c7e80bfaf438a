/*
 * Screen that shows one pager page per entry of the presenter's time list, each page a
 * TimeGoodsFragment under a custom two-line tab header. onCreate reads the optional job data and
 * origin from the intent, wires the close, rules and share buttons, and requests the title list
 * and the rules text. When the titles arrive, getTimeTitlesDataSuccess builds the fragments and
 * tab models in step, installs the adapter, picks fixed or scrollable tabs and colours the
 * starting tab. Presenter callbacks later read the rules model and the share dialog helper, which
 * are held in fields.
 */
package com.ixriria.aumall.modules.time_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.dialogFragment.ActivityRulesCenterDialogFragment;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.time_goods.fragment.TimeGoodsFragment;
import com.ixriria.aumall.modules.time_goods.model.TabDataModel;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.model.TimesModel;
import com.ixriria.aumall.modules.time_goods.p.TimesGoodsPresenter;
import com.ixriria.aumall.modules.time_goods.v.TimesGoodsView;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.utils.PStatusBarUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeGoodsActivity extends BaseActivity<TimesGoodsPresenter>
        implements TimesGoodsView {


    @BindView(R.id.taglayout_title)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.finish)
    ImageView iv_finish;
    @BindView(R.id.tv_rules)
    TextView tv_rules;
    @BindView(R.id.top_rela)
    RelativeLayout rv_top;
    @BindView(R.id.share_rela)
    RelativeLayout rv_share;
    /**
     * Filled in getTimeTitlesDataSuccess in the same loop as mTabDataModelList, so index i of each
     * list belongs to the same time entry. Both lists are only appended to.
     */
    private List<BaseFragment> mBaseFragmentList = new ArrayList<>();
    private List<TabDataModel> mTabDataModelList = new ArrayList<>();
    /**
     * Stays null until getActivityRulesData delivers it. While it is null, tapping the rules
     * button only records the click.
     */
    private ActivityRulesModel activityRulesModel;

    public static void launchActivity(Context context) {
        // Passes no job data and an empty origin, so isFromJobView returns false for a screen
        // opened this way.
        launchActivity(context, null, "");
    }

    /**
     * jobFirstListDTO may be null. The from string is compared with "job" in isFromJobView.
     */
    public static void launchActivity(Context context, JobFirstListDTO jobFirstListDTO, String from) {
        Intent intent = new Intent(context, TimeGoodsActivity.class);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        intent.putExtra("from",from);
        context.startActivity(intent);
    }

    @Override
    protected TimesGoodsPresenter createPresenter() {
        return new TimesGoodsPresenter(this);
    }

    private JobFirstListDTO jobFirstListDTO;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent both fields stay null, and isFromJobView then returns false.
        if (intent != null){
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        // Runs after jobFirstListDTO and from are set, and these are the values that
        // getJobViewCountTime and isFromJobView return.
        countDownJobView();
        tv_rules.setOnClickListener(v -> {
            // If the rules response has not arrived yet, no dialog opens and the click is only
            // tracked.
            if (activityRulesModel == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            ActivityRulesCenterDialogFragment.newInstance(activityRulesModel == null ? null : activityRulesModel.getContent()).show(getSupportFragmentManager(), "times");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // These two requests are in flight together, and their results reach
        // getTimeTitlesDataSuccess and getActivityRulesData in whatever order they return.
        presenter.getTimesTitleData();
        presenter.getActivityRulesData();
        iv_finish.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        resetLayoutParams();
        rv_share.setOnClickListener(view -> {
            // A new helper is made on every click and kept in the field. shareWechatSuccess and
            // shareWordSuccess dereference this field, so they depend on a share click having
            // created it first.
            bottomShareDialogUtils = new BottomShareDialogUtils(this, presenter);
            BottomShareModel bottomShareModel = new BottomShareModel();
            bottomShareModel.setShareTitle("");
            bottomShareModel.setWechatTitle("");
            bottomShareModel.setWechatImage("");
            bottomShareModel.setShareFriendPicture(true);
            HashMap<String, Object> mapData = new HashMap<>();
            // Both parameter maps have a blank title and image, and both carry the type "times".
            mapData.put("image", "");
            mapData.put("title", "");
            mapData.put("type", "times");
            bottomShareModel.setShareWordParams(mapData);
            HashMap<String, Object> mapWechatData = new HashMap<>();
            mapWechatData.put("title", "");
            mapWechatData.put("image", "");
            mapWechatData.put("type", "times");
            bottomShareModel.setShareWeChatParams(mapWechatData);
            // The callback hides the bottom function row in the dialog and returns null as the
            // lambda's required result.
            bottomShareDialogUtils.showBottomWindowShare(bottomShareModel, (llShareFriend, llShareEssayMoments, llShareWeChatFriend, llShareWeChatMoments, llbottomFunction) -> {
                llbottomFunction.setVisibility(View.GONE);
                return null;
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private BottomShareDialogUtils bottomShareDialogUtils;

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> shareWeChatResponse) {
        bottomShareDialogUtils.shareGoodsSuccess(shareWeChatResponse);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> model) {
        bottomShareDialogUtils.shareWordSuccess(model);
    }

    /**
     * The top padding equals the status bar height so the header content starts below the bar. The
     * sides get 15dp and the bottom 10dp.
     */
    private void resetLayoutParams() {
        int statusBarHeight = PStatusBarUtil.getStatusBarHeight(context);
        rv_top.setPadding(DpUtils.dp2px(15),
                statusBarHeight,
                DpUtils.dp2px(15),
                DpUtils.dp2px(10));
    }

    @Override
    public void noticeTimesGoodsSuccess(BaseModel<String> model, TimesGoodsModel bean) {

    }

    @Override
    public void getActivityRulesData(BaseModel<ActivityRulesModel> model) {
        // The model is only stored here and is read when the rules button is tapped.
        activityRulesModel = model.getData();
    }

    @Override
    public void getTimesGoodsList(BaseModel<BasePageModel<TimesGoodsModel>> basePageModelBaseModel) {
    }

    @Override
    public void getTimeTitlesDataSuccess(BaseModel<List<TimesModel>> model) {
        List<TimesModel> data = model.getData();
        // With null or empty data, no adapter is set and the tab layout stays empty.
        if (data != null && data.size() > 0) {
            for (TimesModel timesModel : data) {
                TabDataModel tabDataModel = new TabDataModel();
                // The time is formatted as yyyy-MM-dd HH:mm:ss so fixed substrings can pick
                // fields: characters 5–6 hold the month, 8–9 the day and 11–12 the hour. A string
                // shorter than 13 characters makes substring throw.
                String localTime = TimeUtils.getLocalTime(timesModel.getStartTime(), "yyyy-MM-dd HH:mm:ss");
                String month = localTime.substring(5, 7) + "月";
                String day = localTime.substring(8, 10) + "日";
                String time = localTime.substring(11, 13) + "点抢";
                // The tab shows month and day only. The share title passed to the fragment also
                // appends the hour.
                String title = month + day;
                String share_title = title + time;
                tabDataModel.setBigTitle(title);
                tabDataModel.setSmallTitle(timesModel.getTitleWork());
                TimeGoodsFragment tabFragment = TimeGoodsFragment.newInstance(timesModel, share_title);
                mBaseFragmentList.add(tabFragment);
                mTabDataModelList.add(tabDataModel);
            }
            // The adapter is built after the loop so that both lists are complete and aligned.
            TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(mBaseFragmentList,
                    mTabDataModelList, getSupportFragmentManager(), activity);
            // 设置ViewPager适配器
            mViewPager.setAdapter(tabFragmentAdapter);
            // Two or three tabs share the width in fixed mode. One tab, or four or more, use
            // scrollable mode with each tab forced to a third of the screen width; on a
            // 1080px-wide screen that is 360px per tab.
            if (mTabDataModelList.size() == 2 || mTabDataModelList.size() == 3) {
                mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            } else {
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                try {
                    // Setting the private TabLayout fields requestedTabMaxWidth and
                    // scrollableTabMinWidth to the same value makes every tab exactly that wide.
                    // If these fields are missing, the exception is printed and the library's
                    // default widths stay.
                    Field field = mTabLayout.getClass().getDeclaredField("requestedTabMaxWidth");
                    field.setAccessible(true);
                    int px = ScreenUtils.getScreenWidth(context) / 3;
                    field.set(mTabLayout, px);
                    // scrollableTabMinWidth
                    Field fieldV = mTabLayout.getClass().getDeclaredField("scrollableTabMinWidth");
                    fieldV.setAccessible(true);
                    fieldV.set(mTabLayout, px);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 将TabLayout和ViewPager进行关联
            mTabLayout.setupWithViewPager(mViewPager);
            for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null) {
                    // Replaces each tab's default view with the two-line header filled from
                    // mTabDataModelList.
                    tab.setCustomView(tabFragmentAdapter.getTabView(i));
                }
            }
            // The response's msg is used as the index of the starting tab. A non-numeric msg makes
            // Integer.valueOf throw NumberFormatException, and an index with no tab skips the
            // colouring.
            String msg = model.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                mViewPager.setCurrentItem(Integer.valueOf(msg));
                TabLayout.Tab tab = mTabLayout.getTabAt(Integer.valueOf(msg));
                if (tab != null) {
                    View view = tab.getCustomView();
                    // The colouring is applied by hand because the listener is added only below,
                    // so this first selection never reaches onTabSelected.
                    setSelectedUi(view);
                }
            } else {
                mViewPager.setCurrentItem(0);
                TabLayout.Tab tab = mTabLayout.getTabAt(0);
                if (tab != null) {
                    View view = tab.getCustomView();
                    setSelectedUi(view);
                }
            }
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // getCustomView returns the header set in the loop above, so the same ids are
                    // found here.
                    View view = tab.getCustomView();
                    setSelectedUi(view);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View view = tab.getCustomView();
                    // Unselected tabs get white text for both lines, which undoes setSelectedUi.
                    setUnSelectedUi(view);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * The view must contain text_big_title and text_small_title. A null view, such as a tab with
     * no custom view, throws a NullPointerException here.
     */
    private void setSelectedUi(View view) {
        TextView text_big_title = view.findViewById(R.id.text_big_title);
        text_big_title.setTextColor(getResources().getColor(R.color.color333));
        TextView text_small_title = view.findViewById(R.id.text_small_title);
        text_small_title.setTextColor(getResources().getColor(R.color.color999));
    }

    private void setUnSelectedUi(View view) {
        TextView text_big_title = view.findViewById(R.id.text_big_title);
        text_big_title.setTextColor(getResources().getColor(R.color.text_color_white));
        TextView text_small_title = view.findViewById(R.id.text_small_title);
        text_small_title.setTextColor(getResources().getColor(R.color.text_color_white));
    }

    @Override
    public void getPhotoListDataSuccess(BaseModel<List<SysPhotoModel>> listBaseModel) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_goods_activity;
    }

    @Override
    protected boolean isFromJobView() {
        // Calling equals on the literal handles a null from, so a screen opened without the extra
        // returns false.
        return "job".equals(from);
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected void initImmersionBar() {
        // Resets any earlier ImmersionBar settings for this activity before applying it.
        ImmersionBar.with(this).reset().init();
    }
}
