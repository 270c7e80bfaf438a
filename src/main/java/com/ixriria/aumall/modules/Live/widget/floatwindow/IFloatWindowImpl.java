/*
 * Puts the builder's view into an overlay window and keeps it there only while it is both wanted
 * and allowed. show, hide and dismiss set the wanted flag. The activity lifecycle callbacks keep a
 * count of resumed screens and whether the front screen is filtered. Each of these paths ends in
 * update, which adds or removes the view to match. Dragging edits the shared layout params in
 * place and pushes them through relayout while the view is added.
 */
package com.ixriria.aumall.modules.Live.widget.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

/**
 * The floating window: its view in an overlay window of the window manager, moved by dragging,
 * hidden on the filtered screens and, unless desktop show is on, while the app is in the
 * background. It remembers the live room it stands for.
 */
public class IFloatWindowImpl extends IFloatWindow {

    /**
     * The builder itself is kept rather than copies of its settings, so the view, filter list,
     * margins and live id are read from it each time.
     */
    private final FloatWindow.B b;
    private final WindowManager windowManager;
    /**
     * One set of layout params serves both addView and every drag update, so a dragged position
     * survives a hide and a later show.
     */
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Application.ActivityLifecycleCallbacks callbacks;
    /**
     * added mirrors whether the view is in the window manager right now; update and relayout test
     * it so the view is never added twice or updated while absent.
     */
    private boolean added;
    /**
     * wanted is what show and hide last asked for; filtered says whether the front screen is
     * excluded by the filter. Both feed update.
     */
    private boolean wanted;
    private boolean filtered;
    // built from the screen in front
    private int resumed = 1;

    IFloatWindowImpl(FloatWindow.B b) {
        this.b = b;
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = b.context.getResources().getDisplayMetrics();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlays; older releases
        // use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so keys and the soft keyboard stay with the screen underneath. No limits,
        // so the window can be dragged partly off the screen.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        // With START|TOP gravity, x and y are offsets from the top-left corner of the screen.
        params.gravity = Gravity.START | Gravity.TOP;
        params.width = b.width;
        params.height = b.height;
        if (b.xScreenType >= 0) {
            // Example: xScreenType 0 on a 1080-pixel-wide screen with xRatio 0.8 gives x = 864. A
            // negative type leaves x at 0.
            params.x = (int) ((b.xScreenType == 0 ? metrics.widthPixels : metrics.heightPixels) * b.xRatio);
        }
        if (b.yScreenType >= 0) {
            params.y = (int) ((b.yScreenType == 0 ? metrics.widthPixels : metrics.heightPixels) * b.yRatio);
        }
        // Move type 1 gets no touch listener, so the view keeps its own touch handling. The screen
        // width is read once here for the slide used by move type 3.
        if (b.moveType != 1) {
            initTouch(metrics.widthPixels);
        }
        callbacks = new LifecycleCallbacks();
        // Callbacks are registered only on an Application context; otherwise update ignores the
        // resumed count.
        if (b.context instanceof Application) {
            ((Application) b.context).registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public String getLiveId() {
        return b.liveId;
    }

    @Override
    public void show() {
        wanted = true;
        update();
    }

    @Override
    public void hide() {
        wanted = false;
        update();
    }

    @Override
    public View getView() {
        return b.view;
    }

    @Override
    void dismiss() {
        // wanted is cleared before the callbacks are unregistered, so a delayed update still
        // pending from a pause cannot add the view back.
        wanted = false;
        update();
        if (b.context instanceof Application) {
            ((Application) b.context).unregisterActivityLifecycleCallbacks(callbacks);
        }
    }

    private void update() {
        // All three must hold: wanted by show, not filtered on the front screen, and at least one
        // of desktop show, a resumed screen, or a non-Application context where the count is not
        // tracked.
        boolean visible = wanted && !filtered && (b.desktopShow || resumed > 0 || !(b.context instanceof Application));
        try {
            if (visible && !added) {
                windowManager.addView(b.view, params);
                added = true;
            } else if (!visible && added) {
                windowManager.removeViewImmediate(b.view);
                added = false;
            }
        } catch (RuntimeException e) {
            // no overlay permission: the window just stays hidden
            added = false;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initTouch(int screenWidth) {
        // Movement within the system touch slop counts as a tap, not a drag.
        final int slop = ViewConfiguration.get(b.context).getScaledTouchSlop();
        b.view.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY, lastX, lastY;
            boolean moved;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = lastX = event.getRawX();
                        downY = lastY = event.getRawY();
                        moved = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // moved turns true only once the finger leaves the slop square around the
                        // down point. Small jitter still moves the window but does not cancel the
                        // click.
                        if (Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                            moved = true;
                        }
                        // Each move adds the change since the last event. Raw screen coordinates
                        // are used so the window's own motion does not skew them.
                        params.x += (int) (event.getRawX() - lastX);
                        params.y += (int) (event.getRawY() - lastY);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        relayout();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (b.moveType == 3) {
                            // Example: screen 1080, view 200 wide, x 300: the centre is 400 < 540,
                            // so x becomes the left margin. At x 500 the centre is 600, so the
                            // view goes right, with x = 880 minus the right margin.
                            boolean left = params.x + v.getWidth() / 2 < screenWidth / 2;
                            params.x = left ? b.slideLeftMargin : screenWidth - v.getWidth() - b.slideRightMargin;
                            relayout();
                        }
                        // Returning true consumes every event, so a tap reaches the view's click
                        // listener only through this performClick. A cancel never clicks.
                        if (!moved && event.getAction() == MotionEvent.ACTION_UP) {
                            v.performClick();
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void relayout() {
        // updateViewLayout throws for a view not in the window manager, so a drag while hidden
        // only changes params.
        if (added) {
            windowManager.updateViewLayout(b.view, params);
        }
    }

    /**
     * With show true, the window is filtered on every screen not in the list; with show false, on
     * every listed one. With no list, nothing is filtered. Example: show false and activities {A}:
     * when an A resumes, listed is true, true != false, so it is filtered.
     */
    private boolean isFiltered(Activity activity) {
        boolean listed = false;
        if (b.activities != null) {
            for (Class<?> c : b.activities) {
                if (c.isInstance(activity)) {
                    listed = true;
                }
            }
        }
        return b.show != listed && b.activities != null;
    }

    private class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            // The count rises before update, so the new front screen counts as resumed.
            resumed++;
            filtered = isFiltered(activity);
            update();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumed--;
            // The check waits 300 ms so that moving between two of the app's screens, where the
            // next resume follows this pause, does not remove and re-add the window. By then the
            // count is back above zero.
            b.view.postDelayed(IFloatWindowImpl.this::update, 300);
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
