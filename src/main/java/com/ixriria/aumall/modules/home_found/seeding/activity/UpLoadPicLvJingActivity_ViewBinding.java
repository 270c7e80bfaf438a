/*
 * Binds the views of UpLoadPicLvJingActivity to its fields and attaches click listeners, then
 * undoes all of it in unbind. The constructor fills eleven view fields, sends three click targets
 * to clickView and the rl_daka_title layout to showTaskRequirement. unbind clears the fields,
 * detaches the four listeners and finally lets the base binding clear its own. The fields are
 * usable only between construction and unbind, and unbind may run once.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class UpLoadPicLvJingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled at the start of unbind; a null value is what makes a repeated unbind throw.
   */
  private UpLoadPicLvJingActivity target;

  /**
   * The four listener views are kept only so unbind can remove their listeners.
   */
  private View viewLayoutDraft;

  private View viewHideHint;

  private View viewTextIssueNote;

  private View viewRlDakaTitle;

  public UpLoadPicLvJingActivity_ViewBinding(UpLoadPicLvJingActivity target) {
    // Resolves views from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadPicLvJingActivity_ViewBinding(final UpLoadPicLvJingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'mEditTitle'", EditText.class);
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    target.mTextDakaTitle = Utils.findRequiredViewAsType(source, R.id.text_daka_title, "field 'mTextDakaTitle'", TextView.class);
    target.rlDakaTitle = Utils.findRequiredViewAsType(source, R.id.rl_daka_title, "field 'rlDakaTitle'", RelativeLayout.class);
    // vTaskRequirement and vDividerGoods are looked up as plain View, so no type check applies to
    // them. The other lookups also fail if the found view has a different class.
    target.vTaskRequirement = Utils.findRequiredView(source, R.id.v_task_requirement, "field 'vTaskRequirement'");
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", RecyclerView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.vDividerGoods = Utils.findRequiredView(source, R.id.v_divider_goods, "field 'vDividerGoods'");
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.mHintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'mHintLayout'", ViewGroup.class);
    // Listeners are attached in this order: draft, issue note, hide hint, then the title row. Each
    // debouncing listener drops rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.layout_draft, "method 'clickView'");
    viewLayoutDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_issue_note, "method 'clickView'");
    viewTextIssueNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hide_hint, "method 'clickView'");
    viewHideHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // rl_daka_title is bound to rlDakaTitle above and also gets its own click listener, so the
    // same view object is held in two places. unbind clears both.
    view = Utils.findRequiredView(source, R.id.rl_daka_title, "method 'showTaskRequirement'");
    viewRlDakaTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTaskRequirement();
      }
    });
  }

  @Override
  public void unbind() {
    UpLoadPicLvJingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEditTitle = null;
    target.mEditContent = null;
    target.mTextDakaTitle = null;
    target.rlDakaTitle = null;
    target.vTaskRequirement = null;
    target.rvBrand = null;
    target.rvGoods = null;
    target.vDividerGoods = null;
    target.rvLabel = null;
    target.mHintLayout = null;

    viewLayoutDraft.setOnClickListener(null);
    viewLayoutDraft = null;
    viewTextIssueNote.setOnClickListener(null);
    viewTextIssueNote = null;
    viewHideHint.setOnClickListener(null);
    viewHideHint = null;
    viewRlDakaTitle.setOnClickListener(null);
    viewRlDakaTitle = null;

    // Called last so the base binding's views are released after this class's.
    super.unbind();
  }
}
