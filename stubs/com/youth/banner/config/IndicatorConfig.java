// Stand-in for banner (com.youth.banner): one Banner holding the 2.x API (ViewPager2, BannerAdapter, indicators) and
// the 1.4 API (ImageLoader, setImages, setDelayTime, setBannerStyle) that this app calls; written from its callers.
package com.youth.banner.config;

import android.graphics.Color;

import com.youth.banner.util.BannerUtils;

/** The state and look of a banner indicator: page count, current page, gravity, sizes and colours. */
public class IndicatorConfig {

    /** Where the indicator sits along the banner's bottom edge. */
    public @interface Direction {
        int LEFT = 0;
        int CENTER = 1;
        int RIGHT = 2;
    }

    private int indicatorSize;
    private int currentPosition;
    private int gravity = Direction.CENTER;
    private int normalWidth = BannerUtils.dp2px(5);
    private int selectedWidth = BannerUtils.dp2px(7);
    private int height = BannerUtils.dp2px(3);
    private int radius = BannerUtils.dp2px(3);
    private int indicatorSpace = BannerUtils.dp2px(5);
    private int normalColor = Color.parseColor("#88FFFFFF");
    private int selectedColor = Color.parseColor("#CC333333");

    public int getIndicatorSize() {
        return indicatorSize;
    }

    public IndicatorConfig setIndicatorSize(int indicatorSize) {
        this.indicatorSize = indicatorSize;
        return this;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public IndicatorConfig setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public IndicatorConfig setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public int getNormalWidth() {
        return normalWidth;
    }

    public int getSelectedWidth() {
        return selectedWidth;
    }

    public IndicatorConfig setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public int getRadius() {
        return radius;
    }

    public int getIndicatorSpace() {
        return indicatorSpace;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }
}
