/*
 * Connects LiveChoiceGoodsActivity's fields to views in its layout and sends clicks on four of
 * them to clickView. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each id under source, casts the view to the field's type and
 * attaches a debouncing listener. The views that carry listeners are kept so unbind can detach
 * them; unbind may run only once.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class LiveChoiceGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveChoiceGoodsActivity target;

  private View viewEditSearchText;

  private View viewTextLookSelected;

  private View viewSearchTextDelete;

  private View viewImageFinish;

  public LiveChoiceGoodsActivity_ViewBinding(LiveChoiceGoodsActivity target) {
    // Binds against the whole window, so every id must be present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public LiveChoiceGoodsActivity_ViewBinding(final LiveChoiceGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The search field is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.edit_search_text, "field 'mEditSearchText' and method 'clickView'");
    target.mEditSearchText = Utils.castView(view, R.id.edit_search_text, "field 'mEditSearchText'", EditText.class);
    viewEditSearchText = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid repeat taps call clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mTextSelectedNum = Utils.findRequiredViewAsType(source, R.id.text_selected_num, "field 'mTextSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_look_selected, "field 'mTextLookSelected' and method 'clickView'");
    target.mTextLookSelected = Utils.castView(view, R.id.text_look_selected, "field 'mTextLookSelected'", TextView.class);
    viewTextLookSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_searchtext_delete, "field 'mSearchTextDelete' and method 'clickView'");
    target.mSearchTextDelete = Utils.castView(view, R.id.ib_searchtext_delete, "field 'mSearchTextDelete'", ImageView.class);
    viewSearchTextDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // The close button has no field; only its listener is set, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_finish, "method 'clickView'");
    viewImageFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveChoiceGoodsActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.mEditSearchText = null;
    target.mTextSelectedNum = null;
    target.mTextLookSelected = null;
    target.mSearchTextDelete = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewEditSearchText.setOnClickListener(null);
    viewEditSearchText = null;
    viewTextLookSelected.setOnClickListener(null);
    viewTextLookSelected = null;
    viewSearchTextDelete.setOnClickListener(null);
    viewSearchTextDelete = null;
    viewImageFinish.setOnClickListener(null);
    viewImageFinish = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
