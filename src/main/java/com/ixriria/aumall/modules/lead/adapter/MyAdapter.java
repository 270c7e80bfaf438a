/*
 * Pager adapter over a prebuilt list of ImageViews. Each page is the list's view at that position,
 * added to the pager when needed and removed when the pager drops it.
 */
package com.ixriria.aumall.modules.lead.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class MyAdapter extends PagerAdapter {
    private List<ImageView> mGuids;  //要显示的ImageView集合

    //构造函数
    public MyAdapter(Context context, List<ImageView> guids) {
        this.mGuids = guids;
    }

    @Override
    public int getCount() {
        return mGuids.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return arg0 == arg1;
    }

    //销毁条目
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the same ImageView be added again if the pager comes back to that
        // position.
        container.removeView((View) object);
    }

    //初始化条目
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mGuids.get(position);
        container.addView(view);
        return view;
    }
}
