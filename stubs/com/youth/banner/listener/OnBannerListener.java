// Stand-in for banner (com.youth.banner): one Banner holding the 2.x API (ViewPager2, BannerAdapter, indicators) and
// the 1.4 API (ImageLoader, setImages, setDelayTime, setBannerStyle) that this app calls; written from its callers.
package com.youth.banner.listener;

/** Told when a page of a Banner is tapped, with the page's item and data position. */
public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
