/*
 * Binds the fullWebView field of VipCenterWebActivity from its layout and clears it on unbind,
 * after the bindings of the base class.
 */
package com.ixriria.aumall.modules.home_me.vip_center;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class VipCenterWebActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VipCenterWebActivity target;

    @UiThread
    public VipCenterWebActivity_ViewBinding(VipCenterWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipCenterWebActivity_ViewBinding(VipCenterWebActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks a WebView with id fullWebView, so setWebView and getData use
        // the field without a null check.
        target.fullWebView = Utils.findRequiredViewAsType(source, R.id.fullWebView, "field 'fullWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        VipCenterWebActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fullWebView = null;

        super.unbind();
    }
}
