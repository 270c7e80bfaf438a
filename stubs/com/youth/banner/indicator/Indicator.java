// Stand-in for banner (com.youth.banner): one Banner holding the 2.x API (ViewPager2, BannerAdapter, indicators) and
// the 1.4 API (ImageLoader, setImages, setDelayTime, setBannerStyle) that this app calls; written from its callers.
package com.youth.banner.indicator;

import android.view.View;

import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

/** A view a Banner shows over its pages to tell which page is on. */
public interface Indicator extends OnPageChangeListener {
    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /** The banner's page count or current page changed. */
    void onPageChanged(int count, int currentPosition);
}
