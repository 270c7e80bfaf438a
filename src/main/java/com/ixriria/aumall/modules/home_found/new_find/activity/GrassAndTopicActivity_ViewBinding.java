/*
 * Connects the annotated fields of GrassAndTopicActivity to views in its layout and routes clicks
 * on the clear icon, action button and back icon to clickView. The constructor looks up each view
 * by id and fails if one is absent or of the wrong type. It keeps the three clickable views so
 * that unbind can detach their listeners. unbind reverses all of this and may run only once per
 * instance.
 */
package com.ixriria.aumall.modules.home_found.new_find.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class GrassAndTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind, and unbind uses it to tell whether the bindings are
   * still live.
   */
  private GrassAndTopicActivity target;

  private View viewSearchDelete;

  private View viewAction;

  private View viewBack;

  public GrassAndTopicActivity_ViewBinding(GrassAndTopicActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GrassAndTopicActivity_ViewBinding(final GrassAndTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the field if the id is not found, so
    // every view here must exist in the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'clearView' and method 'clickView'");
    target.clearView = Utils.castView(view, R.id.ib_searchtext_delete, "field 'clearView'", ImageView.class);
    viewSearchDelete = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'clickView'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", Button.class);
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.editRelative = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'editRelative'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'clickView'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    GrassAndTopicActivity target = this.target;
    // A second call throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.searchEdit = null;
    target.clearView = null;
    target.tvAction = null;
    target.editRelative = null;
    target.back = null;

    // Removing the listeners drops their references to the activity, so these views cannot call
    // into it after unbinding.
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    super.unbind();
  }
}
