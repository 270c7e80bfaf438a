/*
 * Shows a coin balance summary above three tabs of coin history, each a MaobiFragment paged by a
 * ViewPager. onCreate builds the titles and fragments in index order, attaches them to the pager
 * and links the TabLayout to it. It then gives each tab a custom view and requests the summary
 * through MaobiPresenter, whose reply arrives in getCoinInfoSuccess. Tab styling works on the
 * custom views made by getTabView: setSelectedUi shows the indicator and the highlight colour, and
 * resetStyle hides it and restores the default colour.
 */
package com.ixriria.aumall.modules.home_me.maobi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home_brand.type.adapter.HomePagerAdapter;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinBasic;
import com.ixriria.aumall.modules.home_me.maobi.p.MaobiPresenter;
import com.ixriria.aumall.modules.home_me.maobi.v.MaobiView;
import com.ixriria.aumall.utils.CommonUtils;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MaobiActivity extends BaseActivity<MaobiPresenter> implements MaobiView {

  @BindView(R.id.tab_layout)
  TabLayout mTabLayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  @BindView(R.id.maobi_yue)
  TextView tvMaobiYue;
  @BindView(R.id.new_value)
  TextView tvNew;
  @BindView(R.id.shixiao_name_value)
  TextView tvShixiao;
  @BindView(R.id.total_name_value)
  TextView tvTotal;

  /**
   * A title's index is also the type passed to MaobiFragment.newInstance and the position
   * getTabView reads.
   */
  private List<String> mTabTitleList = new ArrayList<>();
  private List<BaseFragment> mBaseFragments = new ArrayList<>();

  @Override
  protected MaobiPresenter createPresenter() {
    return new MaobiPresenter(this);
  }

  @Override
  protected void initImmersionBar() {
    ImmersionBar.with(activity)
      .titleBar(R.id.title_bar)
      .init();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mTabTitleList.add("全部");
    mTabTitleList.add("增加");
    mTabTitleList.add("支出");
    // Fragment i gets type i, so tab 0 is type 0, tab 1 is type 1 and tab 2 is type 2.
    // MaobiFragment maps these types to its request filter.
    for (int i = 0; i < mTabTitleList.size(); i++) {
      MaobiFragment baseFragment = MaobiFragment.newInstance(i);
      mBaseFragments.add(baseFragment);
    }

    mViewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), mBaseFragments));
    //tablayout与viewpager联动
    mTabLayout.setupWithViewPager(mViewPager);
    setTabLayoutStyle();
    // The listener is added after setTabLayoutStyle, so tab 0's initial highlight is applied
    // directly rather than through onTabSelected.
    mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        setSelectedUi(tab);
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
        resetStyle(tab);
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });
    // The summary is requested once here; each fragment loads its own list through its own
    // presenter.
    presenter.getCoinInfo();
  }

  @Override
  public void getCoinInfoSuccess(BaseModel<CoinBasic> model) {
    // A reply without data leaves the summary views as laid out.
    if (model.getData() == null)
      return;
    CoinBasic coinBasic = model.getData();
    // Each amount is converted with intValue before display, so any fractional part is dropped
    // rather than rounded.
    tvMaobiYue.setText(String.valueOf(coinBasic.getCoinAmount().intValue()));
    tvNew.setText(String.valueOf(coinBasic.getTodayAddCoin().intValue()));
    tvShixiao.setText(String.valueOf(coinBasic.getCoinWillExpire().intValue()));
    tvTotal.setText(String.valueOf(coinBasic.getCoinAccumulation().intValue()));
   CommonUtils.setTextFonts(tvMaobiYue,activity);
   CommonUtils.setTextFonts(tvNew,activity);
   CommonUtils.setTextFonts(tvShixiao,activity);
   CommonUtils.setTextFonts(tvTotal,activity);
  }

  private void resetStyle(TabLayout.Tab tab) {
    // Tabs without a custom view, or whose view lacks the title, are left untouched.
    View customView = tab.getCustomView();
    if (customView == null) {
      return;
    }
    TextView tabTextView = customView.findViewById(R.id.text_tab_title);
    if (tabTextView == null) {
      return;
    }
    customView.findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
    tabTextView.setTextColor(getResources().getColor(R.color.colorff333));
    tabTextView.setTextSize(14);
  }

  /**
   * Gives every existing tab the view_tab_brand layout, then highlights tab 0. getTabAt(0) is used
   * without a null check, so at least one tab must exist by now.
   */
  private void setTabLayoutStyle() {
    //为了tab使用自定义布局
    for (int i = 0; i < mTabLayout.getTabCount(); i++) {
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(getTabView(i));
      }
    }
    setSelectedUi(mTabLayout.getTabAt(0));

  }

  /*获取Tabview*/
  private View getTabView(int i) {
    // The title comes from mTabTitleList at the same index, so i must be below that list's size.
    View ll = LayoutInflater.from(context).inflate(R.layout.view_tab_brand, null);
    TextView tvName = (TextView) ll.findViewById(R.id.text_tab_title);
    tvName.setText(mTabTitleList.get(i));
    return ll;
  }

  /*选中时的UI设置*/
  private void setSelectedUi(TabLayout.Tab tab) {
    // Mirrors resetStyle with the same two early returns, but shows the indicator and uses the
    // highlight colour. Text size is 14 in both states.
    View customView = tab.getCustomView();
    if (customView == null) {
      return;
    }
    TextView tabTextView = (TextView) customView.findViewById(R.id.text_tab_title);
    if (tabTextView == null) {
      return;
    }
    customView.findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
    tabTextView.setTextColor(getResources().getColor(R.color.colorffdbc291));
    tabTextView.setTextSize(14);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_maobi;
  }

}
