package com.ixriria.aumall.modules.Live.widget.floatwindow;

import android.view.View;

/**
 * A floating window: a view shown over every screen.
 */
public abstract class IFloatWindow {

    public abstract void show();

    public abstract void hide();

    public abstract View getView();

    abstract void dismiss();
}
