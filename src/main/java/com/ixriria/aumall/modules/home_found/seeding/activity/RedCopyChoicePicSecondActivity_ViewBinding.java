/*
 * Binds the views of RedCopyChoicePicSecondActivity to its fields and routes taps and touches to
 * its methods. The two-argument constructor finds each required view in the source tree and stores
 * it on the activity. It sends five click targets to clickView and one touch target to hide, and
 * unbind reverses every step. The bound fields are usable only after construction, and unbind may
 * run once, since a second call throws.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class RedCopyChoicePicSecondActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled first in unbind, so a null value marks the bindings as
   * already cleared.
   */
  private RedCopyChoicePicSecondActivity target;

  /**
   * Each listener view is kept here only so unbind can detach its listener and drop the reference.
   */
  private View viewRedBack;

  private View viewLayoutTieZhi;

  private View viewLayoutBiaoqian;

  private View viewLayoutLvjing;

  private View viewRedRightText;

  private View viewOutside;

  public RedCopyChoicePicSecondActivity_ViewBinding(RedCopyChoicePicSecondActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RedCopyChoicePicSecondActivity_ViewBinding(final RedCopyChoicePicSecondActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_lvjing_view, "field 'bottomView'", LinearLayout.class);
    target.layoutSeekBar = Utils.findRequiredViewAsType(source, R.id.layout_seekBar, "field 'layoutSeekBar'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.textQuota = Utils.findRequiredViewAsType(source, R.id.text_quota, "field 'textQuota'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_back, "method 'clickView'");
    viewRedBack = view;
    // The debouncing listener drops rapid repeat taps. All five click targets call the same
    // clickView, which receives the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tie_zhi, "method 'clickView'");
    viewLayoutTieZhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_biaoqian, "method 'clickView'");
    viewLayoutBiaoqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_lvjing, "method 'clickView'");
    viewLayoutLvjing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.red_right_text, "method 'clickView'");
    viewRedRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_outside, "method 'hide'");
    viewOutside = view;
    // This is a touch listener, not a click listener, so hide runs on each touch event delivered.
    // Its boolean result tells Android whether the event was consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.hide();
      }
    });
  }

  @Override
  public void unbind() {
    RedCopyChoicePicSecondActivity target = this.target;
    // A second unbind call hits this check and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.recyclerView = null;
    target.tvPosition = null;
    target.bottomView = null;
    target.layoutSeekBar = null;
    target.seekBar = null;
    target.textQuota = null;

    // The anonymous listeners hold the activity, so detaching them keeps the views from keeping
    // the activity reachable.
    viewRedBack.setOnClickListener(null);
    viewRedBack = null;
    viewLayoutTieZhi.setOnClickListener(null);
    viewLayoutTieZhi = null;
    viewLayoutBiaoqian.setOnClickListener(null);
    viewLayoutBiaoqian = null;
    viewLayoutLvjing.setOnClickListener(null);
    viewLayoutLvjing = null;
    viewRedRightText.setOnClickListener(null);
    viewRedRightText = null;
    viewOutside.setOnTouchListener(null);
    viewOutside = null;

    // The base binding is cleared last, after this class has released its own fields.
    super.unbind();
  }
}
