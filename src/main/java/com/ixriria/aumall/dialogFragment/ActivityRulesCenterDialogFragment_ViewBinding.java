/*
 * Connects ActivityRulesCenterDialogFragment's WebView field and its close-button handler to the
 * inflated view, and undoes both in unbind. The constructor looks each view up by id and fails
 * with the quoted description if the view is absent. The close click is wrapped in a debouncing
 * listener. unbind may run only once per binding.
 */
package com.ixriria.aumall.dialogFragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;

public class ActivityRulesCenterDialogFragment_ViewBinding implements Unbinder {
    private ActivityRulesCenterDialogFragment target;

    private View imageDeleteView;

    public ActivityRulesCenterDialogFragment_ViewBinding(final ActivityRulesCenterDialogFragment target, View source) {
        this.target = target;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'mWebView'", WebView.class);
        imageDeleteView = Utils.findRequiredView(source, R.id.image_delete, "method 'clickView'");
        // The debouncing listener ignores further clicks until its reset runs, so a fast double
        // tap reaches clickView once.
        imageDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityRulesCenterDialogFragment target = this.target;
        // target is nulled first, so a second unbind fails here instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mWebView = null;
        imageDeleteView.setOnClickListener(null);
        imageDeleteView = null;
    }
}
