/*
 * Binds the views of GroupDetailActivity's layout to the activity's fields and sends clicks on
 * five views to its clickView method, then undoes both in unbind. The constructor looks up every
 * view by id under one source view, casts it to the field's type and stores it on the target.
 * Views that also take clicks are kept in this class's own fields so their listeners can be
 * removed later. The superclass binding runs first in the constructor and last in unbind, so it
 * wraps this class's work.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class GroupDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private GroupDetailActivity target;

  /**
   * Each of these five fields keeps a view that got a click listener so unbind can detach it; the
   * last two views are not stored on the activity, so these fields are the only reference to them.
   */
  private View bottomButtonView;

  private View layoutItemView;

  private View buttonGroupNewView;

  private View textNowJoinView;

  private View textNowStartView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
    // The base binding runs before any field here is filled.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, if the id
    // is absent under source or the view is not of the given class, so the layout must hold every
    // id used here.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textTeamNum = Utils.findRequiredViewAsType(source, R.id.text_team_num, "field 'textTeamNum'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Clickable views are found once and then cast, so the same View object fills the field, gets
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_bottom_button, "field 'textBottomButton' and method 'clickView'");
    target.textBottomButton = Utils.castView(view, R.id.text_bottom_button, "field 'textBottomButton'", Button.class);
    bottomButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled; all five listeners call the same clickView, which has to tell the views apart by
    // the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.textGroupFail = Utils.findRequiredViewAsType(source, R.id.text_group_fail, "field 'textGroupFail'", TextView.class);
    target.textGroupSuccess = Utils.findRequiredViewAsType(source, R.id.text_group_success, "field 'textGroupSuccess'", TextView.class);
    target.layoutGroupTime = Utils.findRequiredViewAsType(source, R.id.layout_group_time, "field 'layoutGroupTime'", LinearLayout.class);
    target.textTeamNumLeave = Utils.findRequiredViewAsType(source, R.id.text_team_num_leave, "field 'textTeamNumLeave'", TextView.class);
    target.textGroupDay = Utils.findRequiredViewAsType(source, R.id.text_group_day, "field 'textGroupDay'", TextView.class);
    target.textGroupHour = Utils.findRequiredViewAsType(source, R.id.text_group_hour, "field 'textGroupHour'", TextView.class);
    target.textGroupMinute = Utils.findRequiredViewAsType(source, R.id.text_group_minute, "field 'textGroupMinute'", TextView.class);
    target.textGroupSecond = Utils.findRequiredViewAsType(source, R.id.text_group_second, "field 'textGroupSecond'", TextView.class);
    target.textNumBefore = Utils.findRequiredViewAsType(source, R.id.text_num_before, "field 'textNumBefore'", TextView.class);
    // Tapping the whole item layout also goes to clickView.
    view = Utils.findRequiredView(source, R.id.layout_item, "field 'mLayoutItem' and method 'clickView'");
    target.mLayoutItem = Utils.castView(view, R.id.layout_item, "field 'mLayoutItem'", ConstraintLayout.class);
    layoutItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.textGrayPrice = Utils.findRequiredViewAsType(source, R.id.text_gray_price, "field 'textGrayPrice'", TextView.class);
    target.layoutTwoButton = Utils.findRequiredViewAsType(source, R.id.layout_two_button, "field 'layoutTwoButton'", LinearLayout.class);
    target.mTextBuChaBotton = Utils.findRequiredViewAsType(source, R.id.text_bucha_botton, "field 'mTextBuChaBotton'", Button.class);
    target.layoutGroupTeamNum = Utils.findRequiredViewAsType(source, R.id.layout_group_team_num, "field 'layoutGroupTeamNum'", ViewGroup.class);
    target.mLayoutGroupBefore = Utils.findRequiredViewAsType(source, R.id.layout_group_before, "field 'mLayoutGroupBefore'", LinearLayout.class);
    target.mLayoutGroupNew = Utils.findRequiredViewAsType(source, R.id.layout_group_new, "field 'mLayoutGroupNew'", LinearLayout.class);
    target.mTextDayGroupNew = Utils.findRequiredViewAsType(source, R.id.text_day_group_new, "field 'mTextDayGroupNew'", TextView.class);
    target.mTextHourGroupNew = Utils.findRequiredViewAsType(source, R.id.text_hour_group_new, "field 'mTextHourGroupNew'", TextView.class);
    target.mTextMinuteGroupNew = Utils.findRequiredViewAsType(source, R.id.text_minute_group_new, "field 'mTextMinuteGroupNew'", TextView.class);
    target.mTextSecondGroupNew = Utils.findRequiredViewAsType(source, R.id.text_second_group_new, "field 'mTextSecondGroupNew'", TextView.class);
    target.mTextGroupNewInfo = Utils.findRequiredViewAsType(source, R.id.text_group_new_info, "field 'mTextGroupNewInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_group_new, "field 'mButtonGroupNew' and method 'clickView'");
    target.mButtonGroupNew = Utils.castView(view, R.id.button_group_new, "field 'mButtonGroupNew'", Button.class);
    buttonGroupNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.mLayoutCountGroupNew = Utils.findRequiredViewAsType(source, R.id.layout_count_group_new, "field 'mLayoutCountGroupNew'", LinearLayout.class);
    target.mBottonBuChaNew = Utils.findRequiredViewAsType(source, R.id.text_bucha_botton_new, "field 'mBottonBuChaNew'", Button.class);
    // This view and the next are needed only for their clicks, so no activity field is set, and
    // the lookup fails with the 'method' description if the id is missing.
    view = Utils.findRequiredView(source, R.id.text_now_join, "method 'clickView'");
    textNowJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_now_start, "method 'clickView'");
    textNowStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  /**
   * Clears everything the constructor set; a second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    GroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.textName = null;
    target.imageView = null;
    target.textTeamNum = null;
    target.textPrice = null;
    target.mRecyclerView = null;
    target.textBottomButton = null;
    target.textGroupFail = null;
    target.textGroupSuccess = null;
    target.layoutGroupTime = null;
    target.textTeamNumLeave = null;
    target.textGroupDay = null;
    target.textGroupHour = null;
    target.textGroupMinute = null;
    target.textGroupSecond = null;
    target.textNumBefore = null;
    target.mLayoutItem = null;
    target.textGrayPrice = null;
    target.layoutTwoButton = null;
    target.mTextBuChaBotton = null;
    target.layoutGroupTeamNum = null;
    target.mLayoutGroupBefore = null;
    target.mLayoutGroupNew = null;
    target.mTextDayGroupNew = null;
    target.mTextHourGroupNew = null;
    target.mTextMinuteGroupNew = null;
    target.mTextSecondGroupNew = null;
    target.mTextGroupNewInfo = null;
    target.mButtonGroupNew = null;
    target.mLayoutCountGroupNew = null;
    target.mBottonBuChaNew = null;

    // The listeners capture target, so detaching them stops these views from calling into the
    // activity; the five fields are non-null here because the constructor either set all of them
    // or threw.
    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
    layoutItemView.setOnClickListener(null);
    layoutItemView = null;
    buttonGroupNewView.setOnClickListener(null);
    buttonGroupNewView = null;
    textNowJoinView.setOnClickListener(null);
    textNowJoinView = null;
    textNowStartView.setOnClickListener(null);
    textNowStartView = null;

    // The base binding is undone only after this class's own fields and listeners.
    super.unbind();
  }
}
