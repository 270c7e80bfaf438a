// Stand-in for EasyFloat 2.x (com.lzf.easyfloat, not served): draggable float windows kept by tag.
// A float is a window of its own (WindowManager): an application overlay for ALL_TIME when the app may
// draw overlays, otherwise a window over the building activity, removed when that activity is destroyed.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class EasyFloat {
    private static final Map<String, FloatWindow> floats = new HashMap<>();
    private static boolean lifecycleRegistered;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The force flag is ignored here and the float is always removed at once, with no exit
     * animation. EasyFloat runs its exit animation unless force is true.
     */
    public static void dismiss(String tag, boolean force) {
        FloatWindow w = floats.remove(tag);
        if (w != null) {
            w.remove();
        }
    }

    public static void hide(String tag) {
        FloatWindow w = floats.get(tag);
        if (w != null && w.getVisibility() == View.VISIBLE) {
            w.setVisibility(View.GONE);
            if (w.callbacks.hide != null) {
                w.callbacks.hide.invoke(w);
            }
        }
    }

    public static void show(String tag) {
        FloatWindow w = floats.get(tag);
        if (w != null && w.getVisibility() != View.VISIBLE) {
            w.setVisibility(View.VISIBLE);
            if (w.callbacks.show != null) {
                w.callbacks.show.invoke(w);
            }
        }
    }

    public static boolean isShow(String tag) {
        FloatWindow w = floats.get(tag);
        return w != null && w.getVisibility() == View.VISIBLE;
    }

    public static View getFloatView(String tag) {
        return floats.get(tag);
    }

    public static void updateFloat(String tag) {
        FloatWindow w = floats.get(tag);
        if (w != null) {
            w.windowManager.updateViewLayout(w, w.params);
        }
    }

    public static void updateFloat(String tag, int x, int y) {
        FloatWindow w = floats.get(tag);
        if (w != null) {
            w.moveTo(x, y);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int layoutId;
        private OnInvokeView invokeView;
        private String tag;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private int gravity = Gravity.TOP | Gravity.START, offsetX, offsetY;
        private final FloatCallbacks callbacks = new FloatCallbacks();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder registerCallback(Function1<FloatCallbacks.Builder, Unit> builder) {
            builder.invoke(callbacks.new Builder());
            return this;
        }

        public void show() {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            String key = tag != null ? tag : activity.getClass().getName();
            // A float already kept under the same key is dismissed and replaced. EasyFloat instead
            // refuses to create a float whose tag is already in use.
            dismiss(key, true);
            registerLifecycle(activity.getApplication());
            FloatWindow w = new FloatWindow(this);
            if (invokeView != null) {
                invokeView.invoke(w);
            }
            w.add();
            floats.put(key, w);
        }
    }

    private static void registerLifecycle(Application app) {
        if (lifecycleRegistered || app == null) {
            return;
        }
        lifecycleRegistered = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                for (Map.Entry<String, FloatWindow> e : new ArrayList<>(floats.entrySet())) {
                    if (e.getValue().owner == activity) {
                        dismiss(e.getKey(), true);
                    }
                }
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }

    /** The float's window: the inflated layout, dragged by touch, settling per the side pattern. */
    private static class FloatWindow extends FrameLayout {
        final FloatCallbacks callbacks;
        final WindowManager windowManager;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        /** The activity whose window holds this float, or null for an application overlay. */
        final Activity owner;
        private final Builder builder;
        private final int touchSlop;
        private float downX, downY;
        private int startX, startY;
        private boolean dragging;

        FloatWindow(Builder b) {
            super(b.activity);
            builder = b;
            callbacks = b.callbacks;
            touchSlop = ViewConfiguration.get(b.activity).getScaledTouchSlop();
            boolean overlay = b.showPattern == ShowPattern.ALL_TIME
                    && (Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(b.activity));
            if (overlay) {
                owner = null;
                windowManager = (WindowManager) b.activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                owner = b.activity;
                windowManager = b.activity.getWindowManager();
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            }
            params.format = PixelFormat.TRANSLUCENT;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.TOP | Gravity.START;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (b.layoutId != 0) {
                LayoutInflater.from(b.activity).inflate(b.layoutId, this, true);
            }
        }

        void add() {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            measure(MeasureSpec.makeMeasureSpec(dm.widthPixels, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(dm.heightPixels, MeasureSpec.AT_MOST));
            int w = getMeasuredWidth(), h = getMeasuredHeight();
            int g = Gravity.getAbsoluteGravity(builder.gravity, getLayoutDirection());
            int hg = g & Gravity.HORIZONTAL_GRAVITY_MASK, vg = g & Gravity.VERTICAL_GRAVITY_MASK;
            params.x = builder.offsetX + (hg == Gravity.RIGHT ? dm.widthPixels - w : hg == Gravity.CENTER_HORIZONTAL ? (dm.widthPixels - w) / 2 : 0);
            params.y = builder.offsetY + (vg == Gravity.BOTTOM ? dm.heightPixels - h : vg == Gravity.CENTER_VERTICAL ? (dm.heightPixels - h) / 2 : 0);
            windowManager.addView(this, params);
        }

        void remove() {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
            if (callbacks.dismiss != null) {
                callbacks.dismiss.invoke();
            }
        }

        void moveTo(int x, int y) {
            DisplayMetrics dm = getResources().getDisplayMetrics();
            params.x = Math.max(0, Math.min(x, dm.widthPixels - getWidth()));
            params.y = Math.max(0, Math.min(y, dm.heightPixels - getHeight()));
            if (isAttachedToWindow()) {
                windowManager.updateViewLayout(this, params);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            track(ev);
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            boolean wasDragging = dragging;
            track(ev);
            if (wasDragging) {
                return true;
            }
            if (dragging) {
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            super.onTouchEvent(ev);
            return true;
        }

        private void track(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    startX = params.x;
                    startY = params.y;
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        moveTo(startX + (int) dx, startY + (int) dy);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        if (builder.sidePattern == SidePattern.RESULT_RIGHT) {
                            // The float jumps straight to the right edge. EasyFloat slides it
                            // there with an animation.
                            moveTo(getResources().getDisplayMetrics().widthPixels, params.y);
                        }
                        dragging = false;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
