/*
 * ViewPager adapter over a list of page views the caller builds. Each page is added to and removed
 * from the container as the pager asks. setPrimaryItem records the shown view and its position,
 * which getPrimaryItem and getCurrentPosition return. getItemPosition always answers
 * POSITION_NONE, so notifyDataSetChanged rebuilds every page from mViewList.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class RedEditImageAdapter extends PagerAdapter {
    public static final String TAG = "RedEditImageAdapter";
    private View mCurrentView;
    private ArrayList<ImageItem> picList;
    private Context context;
    /**
     * The last position passed to setPrimaryItem, 0 until the pager first calls it.
     */
    private int position;

    private List<View> mViewList;

    public RedEditImageAdapter(ArrayList<ImageItem> picList, Context context, List<View> views) {
        this.picList = picList;
        this.context = context;
        this.mViewList = views;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // Before the pager's first setPrimaryItem call, getPrimaryItem returns null.
        mCurrentView = (View) object;
        this.position = position;
    }

    public int getCurrentPosition() {
        return position;
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same View is added and returned as the page key, which is why isViewFromObject can
        // compare by identity. Each view can sit in the container only once at a time.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page on
        // notifyDataSetChanged, so edits to mViewList show up.
        return POSITION_NONE;
    }
}
