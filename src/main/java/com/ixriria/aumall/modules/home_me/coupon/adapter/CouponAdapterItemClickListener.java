/*
 * Forwards item clicks from a list inside a bottom-sheet dialog back to CouponAdapter. It hands
 * over the list, selection adapter, button and dialog captured at construction, together with the
 * clicked adapter, view and position.
 */
package com.ixriria.aumall.modules.home_me.coupon.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * Holds no logic of its own; its five references are fixed when it is created and reused on each
 * click.
 */
public final class CouponAdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final CouponAdapter couponAdapter;
    private final List list;
    private final CouponSelectAdapter couponSelectAdapter;
    private final Button button;
    private final BottomSheetDialog bottomSheetDialog;

    public CouponAdapterItemClickListener(CouponAdapter couponAdapter, List list, CouponSelectAdapter couponSelectAdapter, Button button, BottomSheetDialog bottomSheetDialog) {
        this.couponAdapter = couponAdapter;
        this.list = list;
        this.couponSelectAdapter = couponSelectAdapter;
        this.button = button;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Arguments go in this order: the captured list, selection adapter, button and dialog,
        // then the three click values as received.
        this.couponAdapter._lambda$showAddReceiverDialog$11$CouponAdapter(this.list, this.couponSelectAdapter, this.button, this.bottomSheetDialog, baseQuickAdapter, view, i);
    }
}
