/*
 * Lays out a horizontal gallery so each page is centred with a slice of its neighbours showing.
 * The constructor, which casts its context to Activity, turns the screen width into dp and works
 * out the slice width; getItemOffsets sets it as margins on the item's layout params, leaving
 * outRect to the superclass.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类描述：画廊效果 Item Decoration
 */
public class GalleryItemDecoration extends RecyclerView.ItemDecoration {
    // page左右留边间隙
    int mPageMargin = 15;
    // 页面左边露出的宽度
    int mLeftPageVisibleWidth;

    public GalleryItemDecoration(Context context) {
        WindowManager wm = ((Activity) context).getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // 获得 屏幕宽度 dp
        float screenWidthDp = metrics.widthPixels / Resources.getSystem().getDisplayMetrics().density;
        // 屏幕宽度 - page宽度 - 左右间隙 = 左右露出的宽度之和
        int mPagePadding = 293;
        float totalOffset = screenWidthDp - mPagePadding - mPageMargin;
        // Half the leftover width goes to each side; e.g. a 360dp screen gives (360 - 293 - 15) /
        // 2 = 26dp.
        mLeftPageVisibleWidth = (int) (totalOffset / 2f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int adapterPosition = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        int left = adapterPosition == 0 ? dpToPx(mLeftPageVisibleWidth) : dpToPx(mPageMargin);
        int right = adapterPosition == count - 1 ? dpToPx(mLeftPageVisibleWidth) : dpToPx(mPageMargin);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Top 30 and bottom 60 are raw pixels, unlike the left and right values, which are
        // converted from dp.
        layoutParams.setMargins(left, 30, right, 60);
        view.setLayoutParams(layoutParams);
        super.getItemOffsets(outRect, view, parent, state);
    }

    private int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
