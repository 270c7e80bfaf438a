/*
 * Connects SettingActivity's four view fields and its clickView handler to the layout. The
 * constructor looks up the cache-size text, the inviter label, the live-apply row and the
 * time-zone text. It then attaches a debouncing listener to each of the twelve clickable views,
 * and every listener forwards to clickView, which switches on the view id. The live-apply row is
 * both a field and a click target, so it is looked up once and then cast. unbind nulls the four
 * fields, detaches all twelve listeners and then releases the parent bindings.
 */
package com.ixriria.aumall.modules.home_me.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind; unbind uses it to tell whether it has
   * already run.
   */
  private SettingActivity target;

  /**
   * Each of the twelve View fields that follow keeps one click target only so that unbind can
   * remove its listener. Nothing else in this class reads them.
   */
  private View layoutApplyLiveView;

  private View layoutClearView;

  private View buttonLoginOutView;

  private View layoutBindingClassView;

  private View idManagerView;

  private View layoutTimezoneView;

  private View layoutAddressView;

  private View layoutPayPersonView;

  private View layoutAboutUsView;

  private View layoutUserView;

  private View layoutProtocalView;

  private View layoutRecommendView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the activity's window decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // description appears in that error.
    target.textCacheSize = Utils.findRequiredViewAsType(source, R.id.text_cache_size, "field 'textCacheSize'", TextView.class);
    target.mTextBingClass = Utils.findRequiredViewAsType(source, R.id.text_bing_class, "field 'mTextBingClass'", TextView.class);
    View view;
    // The description names both the field and the method, because this one view backs
    // mLayoutApplyLive and is also a click target.
    view = Utils.findRequiredView(source, R.id.layout_apply_live, "field 'mLayoutApplyLive' and method 'clickView'");
    // The cast checks the view found above against RelativeLayout instead of doing a second
    // lookup.
    target.mLayoutApplyLive = Utils.castView(view, R.id.layout_apply_live, "field 'mLayoutApplyLive'", RelativeLayout.class);
    layoutApplyLiveView = view;
    // A rapid second tap is dropped, so actions such as logout or cache clearing are not run twice
    // from one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Lookups are independent by id, so binding this field between click setups does not change
    // any other binding.
    target.mTextTimeZone = Utils.findRequiredViewAsType(source, R.id.text_timezone, "field 'mTextTimeZone'", TextView.class);
    // Views bound with "method 'clickView'" only have no field on the activity. They are kept here
    // solely so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.layout_clear, "method 'clickView'");
    layoutClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The logout button goes through the same clickView switch as the other rows, which routes it
    // to checkOut.
    view = Utils.findRequiredView(source, R.id.button_login_out, "method 'clickView'");
    buttonLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_binding_class, "method 'clickView'");
    layoutBindingClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idManager, "method 'clickView'");
    idManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_timezone, "method 'clickView'");
    layoutTimezoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'clickView'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_person, "method 'clickView'");
    layoutPayPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_about_us, "method 'clickView'");
    layoutAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'clickView'");
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_protocal, "method 'clickView'");
    layoutProtocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recommend, "method 'clickView'");
    layoutRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a double unbind: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields first means it holds no layout views once unbinding is done.
    target.textCacheSize = null;
    target.mTextBingClass = null;
    target.mLayoutApplyLive = null;
    target.mTextTimeZone = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // reference is released.
    layoutApplyLiveView.setOnClickListener(null);
    layoutApplyLiveView = null;
    layoutClearView.setOnClickListener(null);
    layoutClearView = null;
    buttonLoginOutView.setOnClickListener(null);
    buttonLoginOutView = null;
    layoutBindingClassView.setOnClickListener(null);
    layoutBindingClassView = null;
    idManagerView.setOnClickListener(null);
    idManagerView = null;
    layoutTimezoneView.setOnClickListener(null);
    layoutTimezoneView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutPayPersonView.setOnClickListener(null);
    layoutPayPersonView = null;
    layoutAboutUsView.setOnClickListener(null);
    layoutAboutUsView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    layoutProtocalView.setOnClickListener(null);
    layoutProtocalView = null;
    layoutRecommendView.setOnClickListener(null);
    layoutRecommendView = null;

    // The parent bindings are released last, after every field and listener of this class.
    super.unbind();
  }
}
