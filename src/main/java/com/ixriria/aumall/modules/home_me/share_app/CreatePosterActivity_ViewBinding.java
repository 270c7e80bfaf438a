/*
 * Binds the poster screen's views into CreatePosterActivity fields and sends clicks from four
 * views to its clickView method, which tells them apart by view id. The constructor does every
 * lookup up front and keeps the clickable views in private fields so unbind can detach their
 * listeners later. unbind may run only once; after it, the activity's bound fields are null.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.gallery.SpeedRecyclerView;

public class CreatePosterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreatePosterActivity target;

  private View viewTextCopyCode;

  private View viewIcBaseBack;

  private View viewBaseRightShape;

  private View viewTextBottomSave;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's layout tree can
   * be found.
   */
  public CreatePosterActivity_ViewBinding(CreatePosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatePosterActivity_ViewBinding(final CreatePosterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.speedRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'speedRecyclerView'", SpeedRecyclerView.class);
    target.textBaseTitle = Utils.findRequiredViewAsType(source, R.id.ic_base_title, "field 'textBaseTitle'", TextView.class);
    // One lookup serves both the textCopyCode field and the click listener. castView then checks
    // the type, so a missing id or a view that is not a TextView fails here with the quoted
    // description.
    View view = Utils.findRequiredView(source, R.id.text_copy_code, "field 'textCopyCode' and method 'clickView'");
    target.textCopyCode = Utils.castView(view, R.id.text_copy_code, "field 'textCopyCode'", TextView.class);
    viewTextCopyCode = view;
    // Debouncing listeners drop a click that arrives while an earlier one is still pending, so a
    // quick double tap calls clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.textInviteCode = Utils.findRequiredViewAsType(source, R.id.text_invite_code, "field 'textInviteCode'", TextView.class);
    // Only the handler is bound for the back, right-shape and save views, so the activity holds no
    // field for them and the description names just the method.
    view = Utils.findRequiredView(source, R.id.ic_base_back, "method 'clickView'");
    viewIcBaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_right_shape, "method 'clickView'");
    viewBaseRightShape = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_bottom_save, "method 'clickView'");
    viewTextBottomSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreatePosterActivity target = this.target;
    // A second call throws here instead of reaching the view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedRecyclerView = null;
    target.textBaseTitle = null;
    target.textCopyCode = null;
    target.textInviteCode = null;

    viewTextCopyCode.setOnClickListener(null);
    viewTextCopyCode = null;
    viewIcBaseBack.setOnClickListener(null);
    viewIcBaseBack = null;
    viewBaseRightShape.setOnClickListener(null);
    viewBaseRightShape = null;
    viewTextBottomSave.setOnClickListener(null);
    viewTextBottomSave = null;

    // The parent clears its own bindings last, after this level's listeners are gone.
    super.unbind();
  }
}
