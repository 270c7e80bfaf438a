/*
 * Connects an EarningsTotalActivity to its tab layout, pager and four text views by id, and routes
 * taps on the detail link to clickView. unbind clears every field, detaches the click listener and
 * then lets the base binding release its own views. A second unbind throws, because target is
 * already null.
 */
package com.ixriria.aumall.modules.home_me.earnings_total;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class EarningsTotalActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EarningsTotalActivity target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View textLookDetailView;

  @UiThread
  public EarningsTotalActivity_ViewBinding(EarningsTotalActivity target) {
    // Without an explicit root view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EarningsTotalActivity_ViewBinding(final EarningsTotalActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.textNowEarn = Utils.findRequiredViewAsType(source, R.id.text_now_earn, "field 'textNowEarn'", TextView.class);
    target.textTeamPerson = Utils.findRequiredViewAsType(source, R.id.text_team_person, "field 'textTeamPerson'", TextView.class);
    target.textEarningsNum = Utils.findRequiredViewAsType(source, R.id.text_earnings_num, "field 'textEarningsNum'", TextView.class);
    target.textAve = Utils.findRequiredViewAsType(source, R.id.text_ave, "field 'textAve'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.text_look_detail, "method 'clickView'");
    textLookDetailView = view;
    // The debouncing listener drops clicks that come in quick succession, so repeated taps do not
    // open several detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EarningsTotalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.textNowEarn = null;
    target.textTeamPerson = null;
    target.textEarningsNum = null;
    target.textAve = null;

    textLookDetailView.setOnClickListener(null);
    textLookDetailView = null;

    super.unbind();
  }
}
