// Stand-in for EasyFloat (com.lzf.easyfloat, not served): what a float window tells its owner when it
// is shown again, hidden or dismissed.
package com.lzf.easyfloat.interfaces;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FloatCallbacks {
    public Function1<View, Unit> show, hide;
    public Function0<Unit> dismiss;

    public class Builder {
        public void show(Function1<View, Unit> action) {
            FloatCallbacks.this.show = action;
        }

        public void hide(Function1<View, Unit> action) {
            FloatCallbacks.this.hide = action;
        }

        public void dismiss(Function0<Unit> action) {
            FloatCallbacks.this.dismiss = action;
        }
    }
}
