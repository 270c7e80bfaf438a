/*
 * Dialog that collects a personal signature and hands it to the hosting MyCenterActivity.
 * newInstance stores a gravity value in the arguments, and onStart reads it back. For CENTER,
 * onStart sizes the window to 75% of the screen width; for BOTTOM, it pins the window full-width
 * to the bottom edge with the BottomDialog animation style. onCreateView inflates the layout and
 * binds views through ButterKnife, after which clickView checks the text when confirm is pressed.
 * Any other gravity value leaves the window at its default layout.
 */
package com.ixriria.aumall.dialogFragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.me.activity.MyCenterActivity;
import com.ixriria.aumall.utils.ToastUtils;

/**
 * 功能详细描述：动态输入签名展示修改对话框
 */

public class CenterDialogFragment extends DialogFragment {

    /**
     * Filled in by ButterKnife during onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.edit_person_sign)
    EditText editPersonSign;

    @OnClick({R.id.button_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_sure:
                String signContent = editPersonSign.getText().toString();
                // An empty entry only shows a toast and keeps the dialog open, so nothing is
                // passed to the activity.
                if (TextUtils.isEmpty(signContent)) {
                    ToastUtils.showMsg("请输入个人签名");
                } else {
                    FragmentActivity activity = getActivity();
                    // Under any other host activity the text is dropped, but the dialog still
                    // dismisses.
                    if (activity instanceof MyCenterActivity) {
                        ((MyCenterActivity) activity).setIdiograph(signContent);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * showLocation should be a Gravity constant such as CENTER or BOTTOM, because onStart compares
     * it only against those two values.
     */
    public static CenterDialogFragment newInstance(int showLocation) {
        CenterDialogFragment centerDialogFragment = new CenterDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("showLocation", showLocation);
        centerDialogFragment.setArguments(bundle);
        return centerDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Relies on the arguments bundle that newInstance puts in place, so the fragment must be
        // created through that factory.
        int showLocation = getArguments().getInt("showLocation");
        if (showLocation == Gravity.CENTER) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

                // Example: a 1080-pixel-wide screen gives 1080 * 0.75 = 810 pixels of width, and
                // the int cast drops any fraction.
                dialog.getWindow().setLayout((int) ((double) dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);

                //设置dialog 背景透明
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else if (showLocation == Gravity.BOTTOM) {
            Window window = getDialog().getWindow();

            //设置dialog的显示动画
            if (null != window) {
                window.setWindowAnimations(R.style.BottomDialog_Animation);
            }


            // Gravity is set to showLocation, which is BOTTOM in this branch, so the window is
            // anchored to the bottom edge of the screen.
            WindowManager.LayoutParams windowParams = window.getAttributes();
            //使dialog在底部显示
            windowParams.gravity = showLocation;
            //dialog的宽度填充整个屏幕
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            //设置dialog的高度为包裹内容
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);

            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            int colorAccent = ContextCompat.getColor(getActivity(), android.R.color.transparent);
            window.setBackgroundDrawable(new ColorDrawable(colorAccent));

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs ahead of inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_input_sign_center, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
