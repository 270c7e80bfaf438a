/*
 * Forwards item clicks from a list inside a bottom-sheet dialog back to ShopCouponAdapter. It
 * hands over the list, selection adapter, dialog and button captured at construction, along with
 * the clicked adapter, view and position.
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
public final class ShopCouponAdapterItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private final ShopCouponAdapter shopCouponAdapter;
    private final List list;
    private final CouponSelectAdapter couponSelectAdapter;
    private final BottomSheetDialog bottomSheetDialog;
    private final Button button;

    public ShopCouponAdapterItemClickListener(ShopCouponAdapter shopCouponAdapter, List list, CouponSelectAdapter couponSelectAdapter, BottomSheetDialog bottomSheetDialog, Button button) {
        this.shopCouponAdapter = shopCouponAdapter;
        this.list = list;
        this.couponSelectAdapter = couponSelectAdapter;
        this.bottomSheetDialog = bottomSheetDialog;
        this.button = button;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Here the dialog comes before the button, the reverse of CouponAdapterItemClickListener,
        // following the order of _lambda$showAddReceiverDialog$2$ShopCouponAdapter.
        this.shopCouponAdapter._lambda$showAddReceiverDialog$2$ShopCouponAdapter(this.list, this.couponSelectAdapter, this.bottomSheetDialog, this.button, baseQuickAdapter, view, i);
    }
}
