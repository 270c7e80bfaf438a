package com.ixriria.aumall.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sizes gallery cards: each is narrower than the list so its neighbours peek in at the sides, and
 * the first and last cards get extra margin so they can be centred.
 */
public class CardAdapterHelper {
    public static final int PAGE_PADDING_DP = 15;
    public static final int SHOW_LEFT_CARD_WIDTH_DP = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        float density = parent.getResources().getDisplayMetrics().density;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.width = parent.getWidth() - (int) (2 * (PAGE_PADDING_DP + SHOW_LEFT_CARD_WIDTH_DP) * density);
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        float density = itemView.getResources().getDisplayMetrics().density;
        int padding = (int) (PAGE_PADDING_DP * density);
        int leftMargin = position == 0 ? (padding - padding / 2) + (int) (SHOW_LEFT_CARD_WIDTH_DP * density) : 0;
        int rightMargin = position == itemCount - 1 ? (padding - padding / 2) + (int) (SHOW_LEFT_CARD_WIDTH_DP * density) : 0;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.setMargins(leftMargin + padding / 2, 0, rightMargin + padding / 2, 0);
        itemView.setLayoutParams(lp);
    }
}
