/*
 * The whole view is built in code: a black FrameLayout holds a ViewPager of ImageViews and a
 * bottom-centred index label. The newInstance overloads build on one another. The list form copies
 * the urls into the arguments, and the flag form adds "flag" afterwards. onCreateView reads the
 * arguments once and tolerates a missing bundle or list. Each page loads through Glide on a File
 * or through ImageLoader on the path string, according to the flag. The label shows a one-based
 * "n/total" and is refreshed on every page change.
 */
package com.ixriria.aumall.dialogFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixriria.aumall.utils.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a list of images ("url"), opened at "position". With "flag" 1 the entries
 * are local file paths, otherwise image urls, server paths or files on the phone. A tap closes it.
 */
public class LargeImageFragment extends DialogFragment {

    public static LargeImageFragment newInstance(Bundle bundle) {
        LargeImageFragment fragment = new LargeImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static LargeImageFragment newInstance(int position, List<String> urls) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putStringArrayList("url", new ArrayList<>(urls));
        return newInstance(bundle);
    }

    /**
     * Relies on the bundle set by the two-argument overload, so getArguments is not null here.
     */
    public static LargeImageFragment newInstance(int position, List<String> urls, int flag) {
        LargeImageFragment fragment = newInstance(position, urls);
        fragment.getArguments().putInt("flag", flag);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A full-screen black theme with no title makes the dialog cover the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        List<String> urls = args.getStringArrayList("url");
        if (urls == null) urls = new ArrayList<>();
        final List<String> images = urls;
        // Any flag other than 1, including a missing one, loads through ImageLoader.
        final boolean local = args.getInt("flag", 0) == 1;

        FrameLayout root = new FrameLayout(requireContext());
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(requireContext());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView indexText = new TextView(requireContext());
        indexText.setTextColor(Color.WHITE);
        root.addView(indexText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is the ImageView itself, so an identity comparison matches a
                // page to its view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                String path = images.get(position);
                if (local) {
                    Glide.with(imageView).load(new File(path)).into(imageView);
                } else {
                    ImageLoader.displayImage(container.getContext(), path, imageView);
                }
                imageView.setOnClickListener(v -> dismissAllowingStateLoss());
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view that instantiateItem added, so pages the ViewPager releases
                // leave the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexText.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the start position into the list. With 3 images, a requested 5 becomes 2 and -1
        // becomes 0. With no images, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(args.getInt("position", 0), images.size() - 1));
        pager.setCurrentItem(position);
        // The page listener does not report the starting page when it is already page 0, so the
        // label is set here too. An empty list leaves it blank rather than showing "1/0".
        indexText.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
        return root;
    }
}
