package com.ixriria.aumall.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One empty page per live room. Each page's view id is its position, so the activity can tell
 * which page the single room view belongs in.
 */
public class LivingPagerAdapter extends PagerAdapter {
    private final List<Integer> roomIds;

    public LivingPagerAdapter(List<Integer> roomIds) {
        this.roomIds = roomIds;
    }

    @Override
    public int getCount() {
        return roomIds == null ? 0 : roomIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        page.setId(position);
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** The page that holds the room view stays when more rooms come; the empty ones are rebuilt. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return ((ViewGroup) object).getChildCount() > 0 ? POSITION_UNCHANGED : POSITION_NONE;
    }
}
