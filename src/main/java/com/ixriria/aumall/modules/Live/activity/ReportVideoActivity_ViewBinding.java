/*
 * Binds the report screen's views to the fields of ReportVideoActivity and routes taps on the
 * submit button to its submit method; unbind undoes both. The constructor must run before the
 * activity reads those fields. unbind may run only once, and a second call throws.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class ReportVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReportVideoActivity target;

  private View submitViewRef;

  public ReportVideoActivity_ViewBinding(ReportVideoActivity target) {
    // The window's decor view serves as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReportVideoActivity_ViewBinding(final ReportVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later.
    target.llBase = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'llBase'", LinearLayout.class);
    target.rvReportReason = Utils.findRequiredViewAsType(source, R.id.rv_report_reason, "field 'rvReportReason'", RecyclerView.class);
    target.rvReportImage = Utils.findRequiredViewAsType(source, R.id.rv_report_image, "field 'rvReportImage'", RecyclerView.class);
    target.llReportRemark = Utils.findRequiredViewAsType(source, R.id.ll_report_remark, "field 'llReportRemark'", LinearLayout.class);
    target.etReportRemark = Utils.findRequiredViewAsType(source, R.id.et_report_remark, "field 'etReportRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'submit'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The reference is kept so that unbind can detach the click listener.
    submitViewRef = view;
    // The debouncing listener ignores taps that come right after one it has just handled, so a
    // quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind() {
    ReportVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.llBase = null;
    target.rvReportReason = null;
    target.rvReportImage = null;
    target.llReportRemark = null;
    target.etReportRemark = null;
    target.tvSubmit = null;

    // Removing the listener stops a later tap from calling submit on an activity whose fields are
    // already null.
    submitViewRef.setOnClickListener(null);
    submitViewRef = null;

    super.unbind();
  }
}
