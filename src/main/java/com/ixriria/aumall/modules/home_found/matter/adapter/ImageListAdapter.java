/*
 * Shows a grid of image paths and lets the user add more through a picker. getView turns each path
 * into a cell: remote paths load through ImageLoader with a size-style query appended, local paths
 * load from a File through Glide, and an empty path shows the layout's default drawable and acts
 * as the add button. The button's listener starts ImageSelector with this adapter's request code,
 * and refresh later swaps the last entry for the returned paths. mHidePosition marks one cell to
 * draw invisibly while it keeps its place.
 */
package com.ixriria.aumall.modules.home_found.matter.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_found.matter.drag.DragGridView;
import com.ixriria.aumall.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter implements DragGridView.DragGridBaseAdapter {
    private List<String> mList;
    private Activity activity;
    /**
     * Request code passed to the picker's start call, so the picked results can be matched when
     * they come back to the activity.
     */
    private static final int REQUEST_CODE = 0x11;
    /**
     * -1 means no cell is hidden, because adapter positions start at 0.
     */
    public int mHidePosition = -1;

    public ImageListAdapter(List<String> list, Activity activity) {
        mList = list;
        this.activity = activity;
    }

    public int getmHidePosition() {
        return mHidePosition;
    }

    public void setmHidePosition(int mHidePosition) {
        this.mHidePosition = mHidePosition;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        MyHolder myHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_image, viewGroup, false);
            myHolder = MyHolder.create(convertView);
            convertView.setTag(myHolder);
        } else {
            myHolder = (MyHolder) convertView.getTag();
        }
        // INVISIBLE rather than GONE keeps the cell's slot in the grid, so the other cells don't
        // shift.
        if (i == mHidePosition) {
            convertView.setVisibility(View.INVISIBLE);
        } else {
            convertView.setVisibility(View.VISIBLE);
        }
        String path = mList.get(i);
        if (!TextUtils.isEmpty(path)) {
            // The query suffix is added to the local copy only, so the entry in mList stays
            // unchanged.
            if (path.startsWith("http") || path.startsWith("https")) {
                path += "?x-oss-process=style/grass-middle";
                ImageLoader.displayItemImage(activity, path, myHolder.mImageView);
            } else {
                Glide.with(activity).load(new File(path)).into(myHolder.mImageView);
            }
        } else {
            // Recycled views may still hold an earlier image, so the default drawable kept in the
            // holder is put back.
            myHolder.mImageView.setImageDrawable(myHolder.mDefaultDrawable);
        }
        // Position 9 is the tenth cell, and only its image is hidden.
        if (i == 9) {
            myHolder.mImageView.setVisibility(View.GONE);
        } else {
            myHolder.mImageView.setVisibility(View.VISIBLE);
            // an empty path is the "add more" slot that opens the image picker
            if (TextUtils.isEmpty(path)) {
                myHolder.mImageView.setOnClickListener(v -> {
                    ImageSelector.builder()
                            .useCamera(true)
                            .setSingle(false)
                            .setMaxSelectCount(9 - mList.size() + 1)
                            .setViewImage(true)
                            .start(activity, REQUEST_CODE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Clears a listener a recycled view may still carry from when it was the add slot.
                myHolder.mImageView.setOnClickListener(null);
            }
        }
        return convertView;
    }

    private static class MyHolder {
        public ImageView mImageView;
        public Drawable mDefaultDrawable;

        public MyHolder(ImageView imageView) {
            this.mImageView = imageView;
            // Captures the drawable from the inflated layout before any image is loaded, so it can
            // be restored for empty paths.
            this.mDefaultDrawable = imageView.getDrawable();
        }

        public static MyHolder create(View view) {
            ImageView imageView = view.findViewById(R.id.iv_image);
            return new MyHolder(imageView);
        }

    }


    public void refresh(ArrayList<String> path) {
        // Drops the last entry before appending the picked paths; on an empty list this remove
        // call throws.
        mList.remove(mList.size() - 1);
        mList.addAll(path);
        notifyDataSetChanged();
    }

    @Override
    public void reorderItems(int oldPosition, int newPosition) {
    }

    @Override
    public void setHideItem(int hidePosition) {
    }

    @Override
    public void deleteItem(int deletePosition) {
    }
}
