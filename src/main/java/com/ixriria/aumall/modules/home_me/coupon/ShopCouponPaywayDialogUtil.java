/*
 * Builds and shows a full-width bottom sheet listing pay-way strings for a shop coupon. The dialog
 * is created on first show and kept for reuse, while the content view, RecyclerView and adapter
 * are rebuilt from the shared data list on every call. data starts empty in the constructor and is
 * package-visible, so it has to be filled before showPaywayDialog for the sheet to list anything.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.coupon.adapter.ShopCouponPaywayAdapter;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.view.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponPaywayDialogUtil {
    /**
     * Null until the first showPaywayDialog call, then reused.
     */
    BaseBottomSheetDialog baseBottomSheetDialog;
    /**
     * Handed to each new adapter, so whatever it holds at show time is what the sheet lists.
     */
    List<String> data;
    private Activity mActivity;

    public ShopCouponPaywayDialogUtil(Activity cxt) {
        data = new ArrayList<>();
        mActivity = cxt;
    }

    public void showPaywayDialog() {
        if (baseBottomSheetDialog == null) {
            baseBottomSheetDialog = new BaseBottomSheetDialog(mActivity);
        }
        // Inflated with a null parent; setContentView below attaches it, which is what gives
        // getParent a value later.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.view_bottom_shopcoupon_payway,
                null);
        RecyclerView rv_pay = v.findViewById(R.id.recycler_pay_list);

        rv_pay.setLayoutManager(new LinearLayoutManager(mActivity));
        ShopCouponPaywayAdapter paywayAdapter = new ShopCouponPaywayAdapter(data);
        rv_pay.setAdapter(paywayAdapter);

        baseBottomSheetDialog.setContentView(v);

        // Callback, background and width setup run only when the dialog is not already visible; a
        // repeat call while showing only swaps the content view.
        if (!baseBottomSheetDialog.isShowing()) {
            View view = (View) v.getParent();
            baseBottomSheetDialog.setBottomSheetCallback(view);
            baseBottomSheetDialog.show();
            // Looked up after show() so the window contains the design_bottom_sheet frame;
            // clearing its background lets the layout's own background show.
            FrameLayout bottomSheet = baseBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);

            WindowManager.LayoutParams layoutParams = baseBottomSheetDialog.getWindow().getAttributes();
            // Width is set to the screen width so the sheet spans edge to edge.
            layoutParams.width = ScreenUtils.getScreenWidth(mActivity);
            baseBottomSheetDialog.getWindow().setAttributes(layoutParams);


        }
    }

}
