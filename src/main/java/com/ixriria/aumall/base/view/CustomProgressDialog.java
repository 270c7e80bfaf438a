/*
 * Loading dialog created through newInstance with a fixed theme. Its layout can be swapped with
 * setLayoutId, and that value is read in onCreate, so setLayoutId must be called before the dialog
 * is first shown.
 */
package com.ixriria.aumall.base.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.ixriria.aumall.R;

public class CustomProgressDialog extends ProgressDialog {

    private int layoutId=R.layout.laod_progressbar_layout;

    public static CustomProgressDialog newInstance(Context context){
        return new CustomProgressDialog(context);
    }

    private CustomProgressDialog(Context context){
        super(context, R.style.progress_dialog_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the stock progress layout with the configurable one; outside taps are disabled
        // so touching around the dialog does not dismiss it.
        setContentView(getDefaultLayoutId());
        Window window = getWindow();
        window.setDimAmount(0);  //背景不变暗
        this.setCanceledOnTouchOutside(false);
    }


    private int getDefaultLayoutId(){
        return layoutId;
    }

    public void setLayoutId(int layoutId){
        this.layoutId=layoutId;
    }
}
