/*
 * Connects TiXianApplyActivity's fields to views in its layout and routes taps on five views to
 * the activity's clickView method, then undoes all of it on unbind. The constructor looks each
 * view up by id and stores it into the activity. The five clickable views are also kept in this
 * class so that unbind can detach their listeners. unbind must run at most once after
 * construction, and it clears the activity's fields before handing off to the base binding.
 */
package com.ixriria.aumall.modules.home_me.tixian_apply;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;

public class TiXianApplyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TiXianApplyActivity target;

    /**
     * These views are kept only so unbind can remove the click listeners; the activity does not
     * hold them as fields.
     */
    private View buttonSureOut;
    private View textAllOut;
    private View layoutAddChoseBank;
    private View textAgreeUpgrade;
    private View layoutChoiceFund;

    public TiXianApplyActivity_ViewBinding(TiXianApplyActivity target) {
        // Binding to the decor view lets every id be searched across the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public TiXianApplyActivity_ViewBinding(TiXianApplyActivity target, View source) {
        super(target, source);

        this.target = target;

        // One local variable is reused for each clickable view while its listener is attached.
        View view;
        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name is used in that error message.
        target.textBankName = Utils.findRequiredViewAsType(source,
                R.id.text_bank_name, "field 'textBankName'",
                TextView.class);
        target.textBalance = Utils.findRequiredViewAsType(source,
                R.id.text_balance, "field 'textBalance'",
                TextView.class);
        target.editBalance = Utils.findRequiredViewAsType(source,
                R.id.edit_balance, "field 'editBalance'",
                EditText.class);
        target.textTixianDes = Utils.findRequiredViewAsType(source,
                R.id.text_tixian_des, "field 'textTixianDes'",
                TextView.class);
        target.mLayoutTiXianDes = Utils.findRequiredViewAsType(source,
                R.id.layout_tixian_des, "field 'mLayoutTiXianDes'",
                RelativeLayout.class);
        target.checkboxChecked = Utils.findRequiredViewAsType(source,
                R.id.checkbox_checked, "field 'checkboxChecked'",
                CheckBox.class);
        target.mRecyclerViewImage =
                Utils.findRequiredViewAsType(source, R.id.recycler_image,
                        "field 'mRecyclerViewImage'", RecyclerView.class);
        target.LayoutUploadProof = Utils.findRequiredViewAsType(source,
                R.id.layout_upload_proof, "field 'LayoutUploadProof'",
                ViewGroup.class);
        target.mTextChoiceFundTitle = Utils.findRequiredViewAsType(source,
                R.id.text_choice_fund_title, "field " +
                        "'mTextChoiceFundTitle'", TextView.class);
        target.mLayoutTiXianMoney = Utils.findRequiredViewAsType(source,
                R.id.layout_tixian_money, "field 'mLayoutTiXianMoney'",
                ViewGroup.class);
        target.mTextLsxzStr = Utils.findRequiredViewAsType(source,
                R.id.text_lsxz_str, "field 'mTextLsxzStr'",
                TextView.class);
        target.textBalanceInfo = Utils.findRequiredViewAsType(source,
                R.id.text_balance_info, "field 'textBalanceInfo'",
                TextView.class);
        // Only presence is checked, so the field receives a plain View of any type.
        target.viewLineMoney =
                Utils.findRequiredView(source, R.id.view_line_money,
                        "field 'viewLineMoney'");
        view = Utils.findRequiredView(source, R.id.button_sure_out,
                "method 'clickView'");
        buttonSureOut = view;
        // DebouncingOnClickListener drops further taps that arrive before the current one has been
        // handled. All five listeners call the same clickView, which must tell the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_all_out,
                "method 'clickView'");
        textAllOut = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_chose_bank,
                "method 'clickView'");
        layoutAddChoseBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_agree_upgrade,
                "method 'clickView'");
        textAgreeUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_choice_fund,
                "method 'clickView'");
        layoutChoiceFund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        TiXianApplyActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields on an already released
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already " +
                "cleared.");
        // The reference is cleared first so the binding no longer holds the activity.
        this.target = null;

        target.textBankName = null;
        target.textBalance = null;
        target.editBalance = null;
        target.textTixianDes = null;
        target.mLayoutTiXianDes = null;
        target.checkboxChecked = null;
        target.mRecyclerViewImage = null;
        target.LayoutUploadProof = null;
        target.mTextChoiceFundTitle = null;
        target.mLayoutTiXianMoney = null;
        target.mTextLsxzStr = null;
        target.textBalanceInfo = null;
        target.viewLineMoney = null;

        // Listeners are removed before the view references are dropped, because each listener
        // captures the activity.
        buttonSureOut.setOnClickListener(null);
        buttonSureOut = null;
        textAllOut.setOnClickListener(null);
        textAllOut = null;
        layoutAddChoseBank.setOnClickListener(null);
        layoutAddChoseBank = null;
        textAgreeUpgrade.setOnClickListener(null);
        textAgreeUpgrade = null;
        layoutChoiceFund.setOnClickListener(null);
        layoutChoiceFund = null;

        // The base binding is released last, after this class's own fields have been cleared.
        super.unbind();
    }
}
