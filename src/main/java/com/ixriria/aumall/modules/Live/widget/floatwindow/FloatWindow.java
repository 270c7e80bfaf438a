package com.ixriria.aumall.modules.Live.widget.floatwindow;

import android.content.Context;
import android.view.View;

/**
 * The one floating window of the app (the live room's mini window or its logo): built with
 * with(...)...build(), then reached through get() until destroy().
 */
public class FloatWindow {

    private static IFloatWindowImpl floatWindow;

    private FloatWindow() {
    }

    public static IFloatWindow get() {
        return floatWindow;
    }

    public static B with(Context context) {
        return new B(context.getApplicationContext());
    }

    public static void destroy() {
        if (floatWindow != null) {
            floatWindow.dismiss();
            floatWindow = null;
        }
    }

    public static class B {
        final Context context;
        View view;
        int width = -2;
        int height = -2;
        int xScreenType = -1;
        float xRatio;
        int yScreenType = -1;
        float yRatio;
        int moveType = 2;
        int slideLeftMargin;
        int slideRightMargin;
        boolean show = true;
        Class<?>[] activities;
        boolean desktopShow;
        String liveId;

        B(Context context) {
            this.context = context;
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        /** x as a fraction of the screen's width (screenType 0) or height (1). */
        public B setX(int screenType, float ratio) {
            this.xScreenType = screenType;
            this.xRatio = ratio;
            return this;
        }

        /** y as a fraction of the screen's width (screenType 0) or height (1). */
        public B setY(int screenType, float ratio) {
            this.yScreenType = screenType;
            this.yRatio = ratio;
            return this;
        }

        /** 1 fixed, 2 dragged freely, 3 dragged and then slid to the nearer side. */
        public B setMoveType(int moveType) {
            return setMoveType(moveType, 0, 0);
        }

        public B setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            this.slideLeftMargin = slideLeftMargin;
            this.slideRightMargin = slideRightMargin;
            return this;
        }

        /** show false: hidden on the given screens; show true: shown on them only. */
        public B setFilter(boolean show, Class<?>... activities) {
            this.show = show;
            this.activities = activities;
            return this;
        }

        /** Whether it stays shown while the app is in the background. */
        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        public B setLiveId(String liveId) {
            this.liveId = liveId;
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            destroy();
            floatWindow = new IFloatWindowImpl(this);
        }
    }
}
