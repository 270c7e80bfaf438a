/*
 * Pages through a list of picked images for a ViewPager. It creates one full-size ImageView per
 * page on demand and removes it when the pager drops the page. The view itself is the page's key
 * object, which isViewFromObject compares by identity.
 */
package com.ixriria.aumall.modules.home_found.seeding.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.List;

/**
 * One page per picked picture, shown whole.
 */
public class BigImageAdapter extends PagerAdapter {

    private final Context context;
    private final List<ImageItem> images;

    public BigImageAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageItem item = images.get(position);
        // Prefers the cropped image when one exists, otherwise the original path.
        String path = TextUtils.isEmpty(item.getCropUrl()) ? item.path : item.getCropUrl();
        if (!TextUtils.isEmpty(path)) {
            // Paths starting with http go to Glide as a URL string, all others as a local File; an
            // empty path leaves the page blank.
            Glide.with(context).load(path.startsWith("http") ? path : new File(path)).into(imageView);
        }
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
