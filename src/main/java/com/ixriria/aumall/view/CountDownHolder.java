package com.ixriria.aumall.view;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder that keeps the countdown running for its row, so a rebind can cancel it.
 */
public class CountDownHolder extends BaseViewHolder {
    public CountDownTimer timer;

    public CountDownHolder(View view) {
        super(view);
    }
}
