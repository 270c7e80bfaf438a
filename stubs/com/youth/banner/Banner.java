// Stand-in for banner (com.youth.banner): one Banner holding the 2.x API (ViewPager2, BannerAdapter, indicators) and
// the 1.4 API (ImageLoader, setImages, setDelayTime, setBannerStyle) that this app calls; written from its callers.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.indicator.Indicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping carousel of pages (a ViewPager2) with an indicator over its bottom edge. Pages come from a
 * BannerAdapter (setAdapter), or, in the 1.4 way, from setImages shown through setImageLoader's views when start
 * is called. Once started it turns to the next page every loop time (3 s unless setDelayTime), pausing while
 * touched or off screen. Positions given to listeners are data positions.
 */
public class Banner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends FrameLayout {

    /** 1.4 styles: no indicator, a row of dots (the default), a "current/total" counter. */
    private static final int STYLE_NOT_INDICATOR = 0;
    private static final int STYLE_NUM_INDICATOR = 2;

    private final ViewPager2 mViewPager2;
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    private final int mTouchSlop;
    private BA mAdapter;
    private Indicator mIndicator;
    private Integer mIndicatorGravity;
    private Integer mIndicatorSelectedWidth;
    private OnBannerListener<T> mOnBannerListener;
    private boolean mIsAutoLoop = true;
    /**
     * Both APIs share this value; 3000 ms matches banner 2.x, while banner 1.4 waits 2000 ms when
     * setDelayTime is not called.
     */
    private long mLoopTime = 3000;
    private boolean mIntercept = true;
    private boolean mStarted;
    private int mCurrentRealPosition = -1;
    private float mStartX;
    private float mStartY;

    private ImageLoaderInterface mImageLoader;
    private List<?> mImages;
    private int mBannerStyle = -1;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            if (count > 1) {
                int current = mViewPager2.getCurrentItem();
                if (current >= count - 1) {
                    mViewPager2.setCurrentItem(1, false);
                    current = 1;
                }
                mViewPager2.setCurrentItem(current + 1, true);
            }
            postDelayed(this, mLoopTime);
        }
    };

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mCurrentRealPosition = -1;
            mViewPager2.setCurrentItem(getStartPosition(), false);
            updateIndicator();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mAdapter == null || mAdapter.getRealCount() == 0) {
                    return;
                }
                int real = mAdapter.getRealPosition(position) % mAdapter.getRealCount();
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mAdapter == null || mAdapter.getRealCount() == 0) {
                    return;
                }
                int real = mAdapter.getRealPosition(position) % mAdapter.getRealCount();
                if (real == mCurrentRealPosition) {
                    return;
                }
                mCurrentRealPosition = real;
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mAdapter != null && mAdapter.getRealCount() > 1
                        && (state == ViewPager2.SCROLL_STATE_IDLE || state == ViewPager2.SCROLL_STATE_DRAGGING)) {
                    // leave the copies at both ends for the pages they copy
                    int current = mViewPager2.getCurrentItem();
                    if (current == 0) {
                        mViewPager2.setCurrentItem(mAdapter.getRealCount(), false);
                    } else if (current == mAdapter.getRealCount() + 1) {
                        mViewPager2.setCurrentItem(1, false);
                    }
                }
                for (OnPageChangeListener listener : listeners()) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The indicator first, then the listeners added with addOnPageChangeListener. */
    private List<OnPageChangeListener> listeners() {
        List<OnPageChangeListener> all = new ArrayList<>();
        if (mIndicator != null) {
            all.add(mIndicator);
        }
        all.addAll(mOnPageChangeListeners);
        return all;
    }

    private int getStartPosition() {
        return mAdapter != null && mAdapter.getRealCount() > 1 ? 1 : 0;
    }

    // ---- 2.x ----

    @SuppressWarnings("unchecked")
    public void setAdapter(BA adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mCurrentRealPosition = -1;
        if (mOnBannerListener != null) {
            adapter.setOnBannerListener((OnBannerListener) mOnBannerListener);
        }
        adapter.registerAdapterDataObserver(mDataObserver);
        mViewPager2.setAdapter(adapter);
        mViewPager2.setCurrentItem(getStartPosition(), false);
        updateIndicator();
    }

    public BA getAdapter() {
        return mAdapter;
    }

    @SuppressWarnings("unchecked")
    public Banner setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener((OnBannerListener) listener);
            mAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public Banner addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            removeView(mIndicator.getIndicatorView());
        }
        mIndicator = indicator;
        if (indicator != null) {
            addView(indicator.getIndicatorView(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            applyIndicatorConfig();
            updateIndicator();
        }
        return this;
    }

    /** Left, centre or right along the bottom: 0, 1, 2 (IndicatorConfig.Direction), or the 1.4 codes 5, 6, 7. */
    public Banner setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity >= 5 ? gravity - 5 : gravity;
        applyIndicatorConfig();
        return this;
    }

    public Banner setIndicatorSelectedWidth(int selectedWidth) {
        mIndicatorSelectedWidth = selectedWidth;
        applyIndicatorConfig();
        return this;
    }

    /** Whether a sideways drag on the banner is kept from the scrolling views around it. */
    public Banner setIntercept(boolean intercept) {
        mIntercept = intercept;
        return this;
    }

    public Banner isAutoLoop(boolean autoLoop) {
        mIsAutoLoop = autoLoop;
        if (!autoLoop) {
            stop();
        }
        return this;
    }

    public Banner start() {
        if (mImageLoader != null && mImages != null) {
            startLoaderPages();
        }
        mStarted = true;
        stop();
        if (mIsAutoLoop) {
            postDelayed(mLoopTask, mLoopTime);
        }
        return this;
    }

    public Banner stop() {
        removeCallbacks(mLoopTask);
        return this;
    }

    private void applyIndicatorConfig() {
        if (mIndicator == null) {
            return;
        }
        IndicatorConfig config = mIndicator.getIndicatorConfig();
        if (mIndicatorGravity != null) {
            config.setGravity(mIndicatorGravity);
        }
        if (mIndicatorSelectedWidth != null) {
            config.setSelectedWidth(mIndicatorSelectedWidth);
        }
        View view = mIndicator.getIndicatorView();
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        if (params != null) {
            int horizontal = config.getGravity() == IndicatorConfig.Direction.LEFT ? Gravity.START
                    : config.getGravity() == IndicatorConfig.Direction.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            params.gravity = Gravity.BOTTOM | horizontal;
            int margin = BannerUtils.dp2px(10);
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
        }
        view.requestLayout();
        view.invalidate();
    }

    private void updateIndicator() {
        if (mIndicator == null) {
            return;
        }
        int count = mAdapter == null ? 0 : mAdapter.getRealCount();
        int current = count == 0 ? 0 : mAdapter.getRealPosition(mViewPager2.getCurrentItem()) % count;
        mIndicator.onPageChanged(count, current);
    }

    // ---- 1.4 ----

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    /** Time between two pages, in milliseconds. */
    public Banner setDelayTime(int delayTime) {
        mLoopTime = delayTime;
        return this;
    }

    /** 0: no indicator, 2: a "current/total" counter, else a row of dots. */
    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    @SuppressWarnings("unchecked")
    private void startLoaderPages() {
        if (mIndicator == null && mBannerStyle != STYLE_NOT_INDICATOR) {
            // Styles 3 to 5, which add a title in banner 1.4, fall back to the dots here, and no
            // title is shown.
            setIndicator(mBannerStyle == STYLE_NUM_INDICATOR ? new NumberIndicator(getContext()) : new CircleIndicator(getContext()));
        }
        setAdapter((BA) new LoaderAdapter(new ArrayList<Object>(mImages), mImageLoader));
    }

    /** The 1.4 pages: each is the loader's view, filled by the loader with its item. */
    private static class LoaderAdapter extends BannerAdapter<Object, RecyclerView.ViewHolder> {
        private final ImageLoaderInterface loader;

        LoaderAdapter(List<Object> images, ImageLoaderInterface loader) {
            super(images);
            this.loader = loader;
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = loader.createImageView(parent.getContext());
            if (view == null) {
                view = new ImageView(parent.getContext());
            }
            if (view instanceof ImageView) {
                ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindView(RecyclerView.ViewHolder holder, Object data, int position, int size) {
            loader.displayImage(holder.itemView.getContext(), data, holder.itemView);
        }
    }

    /** The 1.4 number style: "current/total" in white on a dark pill. */
    private static class NumberIndicator extends BaseIndicator {
        private final RectF rect = new RectF();

        NumberIndicator(Context context) {
            super(context);
            mPaint.setTextSize(BannerUtils.dp2px(11));
            mPaint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (config.getIndicatorSize() <= 1) {
                setMeasuredDimension(0, 0);
                return;
            }
            setMeasuredDimension(BannerUtils.dp2px(36), BannerUtils.dp2px(18));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (config.getIndicatorSize() <= 1) {
                return;
            }
            rect.set(0, 0, getWidth(), getHeight());
            mPaint.setColor(Color.parseColor("#70000000"));
            canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, mPaint);
            mPaint.setColor(Color.WHITE);
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText((config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize(), getWidth() / 2f, baseline, mPaint);
        }
    }

    // ---- touch and window ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mStarted && mIsAutoLoop) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stop();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                stop();
                postDelayed(mLoopTask, mLoopTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mIntercept && getParent() != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = ev.getX();
                    mStartY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(ev.getX() - mStartX);
                    float dy = Math.abs(ev.getY() - mStartY);
                    if (dx > mTouchSlop && dx > dy) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted && mIsAutoLoop) {
            stop();
            postDelayed(mLoopTask, mLoopTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
