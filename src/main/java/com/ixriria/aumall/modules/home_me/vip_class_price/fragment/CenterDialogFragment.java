/*
 * Shows a dialog where the user picks one of two invitation-code sources and hands the chosen code
 * to the hosting VipClassPriceActivity. One source is the code passed in through the arguments;
 * the other is a code typed into a text field. newInstance packs a gravity value, the code and a
 * user name into the arguments. onCreateView inflates the layout, binds the views and fills in the
 * passed code and name, and onStart then sizes and places the window according to that gravity.
 * Taps on the two rows and on the confirm and cancel buttons all go through clickView, and the
 * lifecycle overrides report to the Sensors Data auto-tracking helper.
 */
package com.ixriria.aumall.modules.home_me.vip_class_price.fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_me.vip_class_price.VipClassPriceActivity;
import com.ixriria.aumall.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CenterDialogFragment extends DialogFragment {

    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.text_user_name)
    TextView textUserName;
    @BindView(R.id.text_code)
    TextView textCode;
    @BindView(R.id.checkbox_checked_text)
    CheckBox checkboxText;
    @BindView(R.id.checkbox_checked_edit)
    CheckBox checkBoxEdit;

    /**
     * Makes the two checkboxes act as one choice: both are cleared, then only the passed one is
     * checked, so after a row tap exactly one option is selected.
     */
    private void setCheckboxStatus(CheckBox checkbox) {
        checkboxText.setChecked(false);
        checkBoxEdit.setChecked(false);
        checkbox.setChecked(true);
    }

    /**
     * The generated binding class attaches this to all four clickable views, and the view id picks
     * the action.
     */
    @OnClick({R.id.button_sure, R.id.button_cancel, R.id.layout_text_code, R.id.layout_edit_code})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.button_sure:
                // When both boxes are checked, the typed code wins because it is read second and
                // overwrites code. With neither box checked, code stays empty, and the selection
                // check below runs first, so its message shows instead of the empty-code one.
                boolean textChecked = checkboxText.isChecked();
                String code = "";
                if (textChecked) {
                    code = textCode.getText().toString();
                }
                boolean editChecked = checkBoxEdit.isChecked();
                if (editChecked) {
                    code = editCode.getText().toString();
                }

                if (!textChecked && !editChecked) {
                    ToastUtils.showMsg("请至少选择一个");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMsg("请输入邀请人的邀请码");
                    return;
                }

                // The code is passed on only when the host is a VipClassPriceActivity; with any
                // other host the dialog still closes and the code is dropped.
                FragmentActivity activity = getActivity();
                if (activity instanceof VipClassPriceActivity) {
                    ((VipClassPriceActivity) activity).setCode(code);
                }

                // dismiss is called only while the dialog is still on screen.
                if (getDialog().isShowing()) {
                    dismiss();
                }
                break;
            case R.id.button_cancel:
                if (getDialog().isShowing()) {
                    dismiss();
                }
                break;
            case R.id.layout_text_code:
                setCheckboxStatus(checkboxText);
                break;
            case R.id.layout_edit_code:
                setCheckboxStatus(checkBoxEdit);
                break;
            default:
                break;
        }
    }


    /**
     * showPosition is meant to be a Gravity constant: onStart acts only on Gravity.CENTER or
     * Gravity.BOTTOM and leaves the default window for any other value. number becomes the
     * ready-made code option.
     */
    public static CenterDialogFragment newInstance(int showPosition, String number, String userName) {
        Bundle bundle = new Bundle();
        bundle.putInt("showLocation", showPosition);
        bundle.putString("code", number);
        bundle.putString("userName", userName);

        CenterDialogFragment bottomDialogFragment = new CenterDialogFragment();
        bottomDialogFragment.setArguments(bundle);
        return bottomDialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        int showLocation = bundle.getInt("showLocation");
        // In centered mode the window takes 75% of the screen width, for example 810 px on a 1080
        // px wide display. Its height wraps the content and its background is transparent, so the
        // layout's own shape shows.
        if (showLocation == Gravity.CENTER) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setLayout((int) (0.75 * dm.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else if (showLocation == Gravity.BOTTOM) {
            Window win = getDialog().getWindow();
            if (win != null) {
                win.setWindowAnimations(R.style.BottomDialog_Animation);
            }

            WindowManager.LayoutParams params = win.getAttributes();
            params.gravity = showLocation;
            //使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            win.setAttributes(params);

            @ColorInt
            int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);
            win.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, which is why this
        // is the first step.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_input_code, container, false);
        // ButterKnife.bind fills the @BindView fields and wires clickView; none of those fields
        // can be used before this call.
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String code = arguments.getString("code");
            String userName =arguments.getString("userName");

            // The user name is set only together with a non-empty code; with no code, both text
            // views keep their layout defaults.
            if (!TextUtils.isEmpty(code)) {
                textCode.setText(code);
                textUserName.setText(userName);
            }
        }
        return view;
    }

    /**
     * Each of the remaining overrides calls the framework first and then passes the same event to
     * the Sensors Data helper, so auto-tracking follows this fragment's visibility and view
     * creation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
