/*
 * Wires RegFirstActivity's layout to its fields and click methods. The constructor finds each view
 * by id in source, casts it to the field's type and stores it on the target. It also attaches
 * DebouncingOnClickListeners that call getCodeClick, checkSmsCode or clickView. Views with
 * listeners are kept in private fields so unbind can detach them. unbind clears every target field
 * and listener and may run only once; the superclass is called first in the constructor and last
 * in unbind.
 */
package com.ixriria.aumall.modules.home_me.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class RegFirstActivity_ViewBinding extends BaseActivity_ViewBinding {

    private RegFirstActivity target;
    private View tvCodeView;
    private View btnNextView;
    private View textAgreeView;
    private View layoutChoiceZoneView;
    private View textRegisterAgreementView;

    /**
     * Uses the window's decor view as the search root, so every bound id must exist in the
     * activity's content.
     */
    public RegFirstActivity_ViewBinding(RegFirstActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegFirstActivity_ViewBinding(RegFirstActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or has another
        // type. The layout and the field types must therefore stay in step.
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        // tv_code is both a field and a click target. It is looked up once as a plain View, cast
        // for the field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'getCodeClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
        // double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getCodeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'checkSmsCode'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkSmsCode();
            }
        });
        target.editTextUserName = Utils.findRequiredViewAsType(source, R.id.text_username, "field 'editTextUserName'", EditText.class);
        target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'editInviteCode'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.editSurePassword = Utils.findRequiredViewAsType(source, R.id.edit_sure_password, "field 'editSurePassword'", EditText.class);
        target.checkboxChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_checked, "field 'checkboxChecked'", CheckBox.class);
        target.textCommonTitle = Utils.findRequiredViewAsType(source, R.id.text_common_title, "field 'textCommonTitle'", TextView.class);
        target.textChoiceZone = Utils.findRequiredViewAsType(source, R.id.text_choice_zone, "field 'textChoiceZone'", TextView.class);
        // These three views have no field. clickView switches on the clicked view's id, so passing
        // clicked through selects the branch.
        view = Utils.findRequiredView(source, R.id.text_agree, "method 'clickView'");
        textAgreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_choice_zone, "method 'clickView'");
        layoutChoiceZoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_register_agreement, "method 'clickView'");
        textRegisterAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target right after copying it makes a second call throw instead of clearing
        // twice.
        RegFirstActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.edPhone = null;
        target.edCode = null;
        target.tvCode = null;
        target.btnNext = null;
        target.editTextUserName = null;
        target.editInviteCode = null;
        target.editPassword = null;
        target.editSurePassword = null;
        target.checkboxChecked = null;
        target.textCommonTitle = null;
        target.textChoiceZone = null;
        // Listeners are removed so the views no longer reach the activity through their callbacks.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        textAgreeView.setOnClickListener(null);
        textAgreeView = null;
        layoutChoiceZoneView.setOnClickListener(null);
        layoutChoiceZoneView = null;
        textRegisterAgreementView.setOnClickListener(null);
        textRegisterAgreementView = null;

        // The superclass unbinds last, after this class has cleared its own fields.
        super.unbind();
    }
}
