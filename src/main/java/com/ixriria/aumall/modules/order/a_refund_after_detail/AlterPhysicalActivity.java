/*
 * Lets the user edit the courier companies and tracking numbers for a return, then submit them.
 * onCreate reads the return number and type from the intent and asks the presenter for the saved
 * entries. The reply fills the fixed first row and inflates a row for each further entry. Text
 * watchers bind each row to one AddPhysicalModel in physicalModelList, so typing updates the list
 * that submit sends. A successful submit shows the server message and closes the screen.
 */
package com.ixriria.aumall.modules.order.a_refund_after_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.AddPhysicalModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.p.AlterPhysicalPresenter;
import com.ixriria.aumall.modules.order.a_refund_after_detail.v.AlterPhysicalView;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

public class AlterPhysicalActivity extends BaseActivity<AlterPhysicalPresenter> implements AlterPhysicalView {
    @BindView(R.id.layout_root)
    ViewGroup layoutRoot;
    @BindView(R.id.edit_physical_company)
    EditText editPhysicalCompany;
    @BindView(R.id.edit_physical_no)
    EditText editPhysicalNo;
    @BindView(R.id.text_delete)
    TextView textDelete;
    String returnNo;
    private Integer mReturnType;
    /**
     * Holds one model per visible row, in row order. The first entry belongs to the fixed row in
     * the layout, and later entries belong to inflated rows.
     */
    List<AddPhysicalModel> physicalModelList = new LinkedList<>();

    public static void launchActivity(Activity activity, String returnNo, Integer orderType) {
        Intent intent = new Intent(activity, AlterPhysicalActivity.class);
        intent.putExtra("returnNo", returnNo);
        intent.putExtra("returnType", orderType);
        activity.startActivity(intent);
    }

    @OnClick({R.id.text_add_physical, R.id.text_sure})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.text_add_physical:
                addPhysical(null);
                break;
            case R.id.text_sure: {
                surePhysical();
                break;
            }
        }
    }

    /**
     * Nothing is sent when there are no rows. Rows are checked in order, and the first whose model
     * reports isEmpty stops the submit with a toast giving its 1-based position; for example, i =
     * 1 gives "第2个".
     */
    public void surePhysical() {
        if (physicalModelList.size() == 0) {
            return;
        }
        for (int i = 0; i < physicalModelList.size(); i++) {
            if (physicalModelList.get(i).isEmpty()) {
                ToastUtils.showMsg("第" + (i + 1) + "个快递公司，请补充完整");
                return;
            }
        }

        presenter.addPhysicalCompany(returnNo, physicalModelList, mReturnType);
    }

    /**
     * A null model means a new blank row. The model is appended to the list as its row is appended
     * to layoutRoot, which keeps both in the same order.
     */
    private void addPhysical(AddPhysicalModel addPhysicalModel) {
        if (addPhysicalModel == null) {
            addPhysicalModel = new AddPhysicalModel();
        }
        physicalModelList.add(addPhysicalModel);

        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_add_physical_company, null);
        AddPhysicalModel finalAddPhysicalModel = addPhysicalModel;
        // Delete removes both the row and its model, so a removed row is neither shown nor
        // submitted. The click is also reported to the analytics tracker.
        rootView.findViewById(R.id.text_delete).setOnClickListener(view -> {
            layoutRoot.removeView(rootView);
            physicalModelList.remove(finalAddPhysicalModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        EditText editPhysicalCompany = rootView.findViewById(R.id.edit_physical_company);
        EditText editPhysicalNo = rootView.findViewById(R.id.edit_physical_no);

        // Saved values are filled in before the watchers are attached, so loading does not pass
        // through them.
        String company = addPhysicalModel.getCompany();
        if (!TextUtils.isEmpty(company)) {
            editPhysicalCompany.setText(company);
        }
        String companyNo = addPhysicalModel.getCompanyNo();
        if (!TextUtils.isEmpty(companyNo)) {
            editPhysicalNo.setText(companyNo);
        }
        editPhysicalCompany.addTextChangedListener(new MineTextWatcher(1, addPhysicalModel));
        editPhysicalNo.addTextChangedListener(new MineTextWatcher(2, addPhysicalModel));

        // A view inflated with a null parent has no layout params, so match-parent/wrap-content
        // params are created before the 15dp side margins are set.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();

        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.leftMargin = DpUtils.dp2px(15);
        layoutParams.rightMargin = DpUtils.dp2px(15);
        rootView.setLayoutParams(layoutParams);

        layoutRoot.addView(rootView);
    }

    @Override
    protected AlterPhysicalPresenter createPresenter() {
        return new AlterPhysicalPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.physical_no);

        Intent intent = getIntent();
        if (intent != null) {
            returnNo = intent.getStringExtra("returnNo");
            mReturnType = intent.getIntExtra("returnType", 0);
        }

        // Hides the fixed row's delete button, so the first row cannot be removed.
        textDelete.setVisibility(View.GONE);
        baseRightText.setVisibility(View.GONE);

        // Rows are built only when this request succeeds. Until then physicalModelList is empty
        // and submit does nothing.
        presenter.getPhysicalCompanyList(returnNo, mReturnType);
    }

    /**
     * Binds the fixed layout row to the given model and makes that model the list's first entry.
     * Here the watchers are attached before setText, so the saved values are written back into the
     * same model.
     */
    private void handleFirst(AddPhysicalModel addPhysicalModel) {
        physicalModelList.add(addPhysicalModel);


        editPhysicalCompany.addTextChangedListener(new MineTextWatcher(1, addPhysicalModel));
        editPhysicalNo.addTextChangedListener(new MineTextWatcher(2, addPhysicalModel));

        String company = addPhysicalModel.getCompany();
        if (!TextUtils.isEmpty(company)) {
            editPhysicalCompany.setText(company);
        }
        String companyNo = addPhysicalModel.getCompanyNo();
        if (!TextUtils.isEmpty(companyNo)) {
            editPhysicalNo.setText(companyNo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_physical;
    }

    /**
     * Copies each text change into one model field: type 1 sets the company, type 2 sets the
     * tracking number, and any other type is ignored.
     */
    private static class MineTextWatcher implements TextWatcher {
        private int type;
        AddPhysicalModel addPhysicalModel;

        public MineTextWatcher(int type, AddPhysicalModel addPhysicalModel) {
            this.addPhysicalModel = addPhysicalModel;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (type == 1) {
                addPhysicalModel.setCompany(charSequence.toString());
            } else if (type == 2) {

                addPhysicalModel.setCompanyNo(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * A missing or empty list still yields one blank model for the fixed row. Otherwise item 0
     * fills the fixed row and each later item gets an inflated row; for example, three entries
     * give the fixed row plus two added rows.
     */
    @Override
    public void getPhysicalCompanyListSuccess(BaseModel<List<AddPhysicalModel>> model) {
        List<AddPhysicalModel> data = model.getData();
        if (data == null || data.size() == 0) {
            handleFirst(new AddPhysicalModel());
            return;
        }

        handleFirst(data.get(0));
        for (int i = 1; i < data.size(); i++) {
            addPhysical(data.get(i));
        }
    }

    @Override
    public void addPhysicalCompanySuccess(BaseModel<String> model) {
        ToastUtils.showMsg(model.getMsg());
        finish();
    }
}
