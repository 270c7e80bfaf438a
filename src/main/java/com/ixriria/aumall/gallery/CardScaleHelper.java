/*
 * Attaching stores the list and adds a LinearSnapHelper unless the list already has a fling
 * listener. The cards are rescaled on every scroll and once after the next layout pass. Only the
 * vertical scale changes, and it shrinks linearly with a card's distance from the list centre,
 * measured in card widths and capped at one.
 */
package com.ixriria.aumall.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal list of cards into a gallery: it snaps to the card nearest the centre and
 * shrinks the others. getCurrentItemPos is the centred card, or -1 when there is none.
 */
public class CardScaleHelper {
    private static final float MIN_SCALE = 0.9f;
    private RecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();

    public void attachToRecyclerView(RecyclerView recyclerView) {
        // Attaching the same list again returns early, so its scroll listener is not added twice.
        if (this.recyclerView == recyclerView) return;
        this.recyclerView = recyclerView;
        if (recyclerView.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(recyclerView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                scaleCards();
            }
        });
        recyclerView.post(this::scaleCards);
    }

    public int getCurrentItemPos() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return -1;
        View snap = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snap == null) return -1;
        return recyclerView.getLayoutManager().getPosition(snap);
    }

    private void scaleCards() {
        if (recyclerView == null) return;
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            // A list 1000 px wide with an 800 px card centred at 900 gives a distance of 0.125 and
            // a scale of 0.9875. A card a full width or more away stays at 0.9, and Math.max
            // avoids dividing by a zero width.
            float distance = Math.min(1f, Math.abs(center - childCenter) / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * distance;
            child.setScaleY(scale);
        }
    }
}
