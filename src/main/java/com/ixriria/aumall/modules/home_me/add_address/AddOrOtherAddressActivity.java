/*
 * Lets the user add or edit an address for a country picked from a server-supplied list, with
 * province and city typed as free text. The "model" extra decides the mode as in the Australian
 * form; when editing, the address's country is applied through setCountryName, which also sets
 * countryId. When adding, countryId stays null until a country row is tapped, and save refuses to
 * run without it. Tapping the country row asks the presenter for the list, and
 * getCountryListDataSuccess builds a bottom dialog with a RecyclerView each time. Save sends names
 * rather than region ids, and a successful save or delete returns RESULT_OK.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.home_me.add_address.adapter.OtherCountryAddressAdapter;
import com.ixriria.aumall.modules.home_me.add_address.m.CountryModel;
import com.ixriria.aumall.modules.home_me.add_address.m.SaveAddressModel;
import com.ixriria.aumall.modules.home_me.add_address.p.AddOrOtherAddressPresenter;
import com.ixriria.aumall.modules.home_me.add_address.v.AddOrOtherAddressView;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddOrOtherAddressActivity extends BaseActivity<AddOrOtherAddressPresenter> implements AddOrOtherAddressView {

    @BindView(R.id.edit_name) EditText mEditName;
    @BindView(R.id.edit_mobile) EditText mEditMobile;
    @BindView(R.id.edit_location) EditText mEditLocation;
    @BindView(R.id.edit_city) EditText mEditCity;
    @BindView(R.id.text_country_name) TextView mTextCountryName;
    @BindView(R.id.edit_detail_address) EditText mEditDetailAddress;
    @BindView(R.id.edit_post_code) EditText mEditPostCode;
    @BindView(R.id.edit_email) EditText mEditEmail;
    @BindView(R.id.switch_default) ShSwitchView mSwitchDefault;
    @BindView(R.id.text_area_code) TextView textAreaCode;

    /**
     * Null until a country is applied by setCountryName, which is the only place that sets it.
     */
    private Integer countryId;
    /**
     * Null while adding; holds the edited address's id, which is added to the save request only
     * when it is set.
     */
    private Integer updateId;

    /**
     * Opens the form in edit mode with the given address; request code 2 is what the caller
     * matches on return.
     */
    public static void launchActivity(Activity activity, AddressModel model){
        Intent intent = new Intent(activity, AddOrOtherAddressActivity.class);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent,2);
    }

    public static void launchActivity(Activity activity){
        activity.startActivityForResult(new Intent(activity, AddOrOtherAddressActivity.class),2);
    }


    /**
     * The country row only requests the list; the dialog appears when getCountryListDataSuccess is
     * called back.
     */
    @OnClick({R.id.layout_choice_country, R.id.button_save})
    public void onClickView(View view){
        int i = view.getId();
        if (i == R.id.button_save) {
            submitAddressInfo();
        } else if (i == R.id.layout_choice_country) {
            presenter.getCountryListData();
        }
    }

    /**
     * The country is checked first, then each text field in order; the first failure shows its
     * toast and stops. Only emptiness is tested, so a field holding just spaces passes.
     */
    private void submitAddressInfo(){
        if (countryId == null){
            ToastUtils.showMsg(R.string.choice_country);
            return;
        }
        String name = mEditName.getText().toString();
        if (TextUtils.isEmpty(name)){
            ToastUtils.showMsg(R.string.name_is_not);
            return;
        }

        String phone = mEditMobile.getText().toString();
        if (TextUtils.isEmpty(phone)){
            ToastUtils.showMsg(R.string.mobile_is_not);
            return;
        }

        String province = mEditLocation.getText().toString();
        if (TextUtils.isEmpty(province)){
            ToastUtils.showMsg(R.string.area_is_not);
            return;
        }

        String city = mEditCity.getText().toString();
        if (TextUtils.isEmpty(city)){
            ToastUtils.showMsg(R.string.city_name_is_not);
            return;
        }

        String address = mEditDetailAddress.getText().toString();
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMsg(R.string.detail_address_is_not);
            return;
        }

        String postCode = mEditPostCode.getText().toString();
        if (TextUtils.isEmpty(postCode)){
            ToastUtils.showMsg(R.string.code_is_not);
            return;
        }

        String email = mEditEmail.getText().toString();
        if (TextUtils.isEmpty(email)){
            ToastUtils.showMsg(R.string.email_is_not);
            return;
        }

        SaveAddressModel saveAddressModel = new SaveAddressModel();
        saveAddressModel.setAcceptName(name);
        saveAddressModel.setCountryId(countryId);
        saveAddressModel.setEmail(email);
        // Province and city go out as typed names, unlike the Australian form, which sends region
        // ids.
        saveAddressModel.setCityName(city);
        saveAddressModel.setProvinceName(province);
        saveAddressModel.setPostcode(postCode);
        saveAddressModel.setIsDefault(mSwitchDefault.isOn());
        saveAddressModel.setAddress(address);
        saveAddressModel.setMobile(phone);

        if (updateId != null){
            saveAddressModel.setId(updateId);
        }

        presenter.saveAddressModel(saveAddressModel);
    }

    /**
     * Keeps the label, its colour, the area code and countryId in step, and makes the area code
     * view visible.
     */
    private void setCountryName(CountryModel model){
        mTextCountryName.setText(model.getCountryName());
        mTextCountryName.setTextColor(getResources().getColor(R.color.color333));
        countryId = model.getCountry();

        textAreaCode.setText(model.getAreaCode());
        textAreaCode.setVisibility(View.VISIBLE);
    }

    private void handleEditData(){
        AddressModel addressModel = (AddressModel) getIntent().getSerializableExtra("model");
        if (addressModel == null){
            setBaseTitle(R.string.add_address, false);
            return;
        }
        setBaseTitle(R.string.edit_address, true);
        // Builds a CountryModel from the address so that edit mode starts with a country set and
        // save passes the countryId check.
        setCountryName(new CountryModel(addressModel.getCountry(), addressModel.getCountryName(), addressModel.getAreaCode()));

        baseRightText.setText(R.string.delete);
        baseRightText.setOnClickListener(v -> {
            // Deletion runs only from the dialog's OK button and sends a one-element list holding
            // this address's id.
            MessageDialog.show(this, "温馨提示", "确定要删除？", "确定", "取消")
                    .setOnOkButtonClickListener((baseDialog, v1) -> {
                        List<Integer> idList = new ArrayList<>();
                        idList.add(addressModel.getId());
                        presenter.deleteAddress(idList);
                        return false;
                    });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        updateId = addressModel.getId();

        //收货人姓名
        if (!TextUtils.isEmpty(addressModel.getAcceptName())){
            mEditName.setText(addressModel.getAcceptName());
        }
        //手机号
        if (!TextUtils.isEmpty(addressModel.getMobile())){
            mEditMobile.setText(addressModel.getMobile());
        }
        mSwitchDefault.setOn(addressModel.getIsDefault(), true);

        StringBuilder locationBuilder = new StringBuilder();
        //省份
        if (!TextUtils.isEmpty(addressModel.getProvinceName())){
            mEditLocation.setText(addressModel.getProvinceName());
        }
        //城市
        if (!TextUtils.isEmpty(addressModel.getCityName())){
            mEditCity.setText(addressModel.getCityName());
        }

        //详细地址
        if (!TextUtils.isEmpty(addressModel.getAddress())){
            mEditDetailAddress.setText(addressModel.getAddress());
        }
        //邮编
        String postcode = addressModel.getPostcode();
        if (!TextUtils.isEmpty(postcode)){
            mEditPostCode.setText(postcode);
        }
        String email = addressModel.getEmail();
        if (!TextUtils.isEmpty(email)){
            mEditEmail.setText(email);
        }
    }

    @Override
    protected AddOrOtherAddressPresenter createPresenter() {
        return new AddOrOtherAddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_other_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleEditData();
    }

    @Override
    public void getCountryListDataSuccess(BaseModel<List<CountryModel>> model) {
        // A new dialog is built on each callback; 300dp is converted to pixels for its height.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_choice_country, null);
        Dialog dialog = new BottomDialogBuilder(activity, view).setHeight(DpUtils.dp2px(300f)).create();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The listener indexes this same list by the tapped position, so each row maps to the
        // CountryModel the adapter shows there.
        List<CountryModel> mDates = model.getData();
        OtherCountryAddressAdapter adapter = new OtherCountryAddressAdapter(mDates);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int pos) {
                // A pick applies the country, then closes the dialog.
                setCountryName(mDates.get(pos));
                if (dialog != null){
                    dialog.dismiss();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(activity).color(getResources().getColor(R.color.colorededed)).size(1).build());

        // The close button dismisses the dialog without changing the country.
        view.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null){
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * Sends RESULT_OK with an empty intent, so the caller can refresh its address list.
     */
    @Override
    public void saveAddressSuccess(BaseModel<String> model) {
        ToastUtils.showMsg(R.string.add_address_success);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Like saving, a successful delete ends the screen with RESULT_OK.
     */
    @Override
    public void deleteAddress(BaseModel<String> model) {
        ToastUtils.showMsg(R.string.delete_success);
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
