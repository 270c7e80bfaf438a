/*
 * Lets the user add a new delivery address or edit an existing one, using a two-level region
 * picker whose data comes from the presenter. An optional serialized AddressModel extra named
 * "model" picks the mode: if present, onCreate fills the form, keeps the address id in updateId
 * and adds a delete action; if absent, the form starts empty. Tapping the location row only asks
 * the presenter for the region list, and the callback builds the selector and the bottom dialog.
 * Keyword searches go out through searchAusArea and come back in searchAustraliaAreaSuccess, which
 * reuses the provider and selector kept in fields. Saving checks each text field, packs region ids
 * and text into a SaveAddressModel and, on success, returns RESULT_OK to the caller.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.modules.home_me.add_address.m.SaveAddressModel;
import com.ixriria.aumall.modules.home_me.add_address.p.AddressPresenter;
import com.ixriria.aumall.modules.home_me.add_address.v.AddressView;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.AreaSelectorAustralia.AddressSelectorAustralia;
import com.ixriria.aumall.view.AreaSelectorAustralia.BottomAustraliaDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

public class AddOrEditAustraliaActivity extends BaseActivity<AddressPresenter> implements AddressView {

    @BindView(R.id.edit_name) EditText mEditName;
    @BindView(R.id.edit_mobile) EditText mEditMobile;
    @BindView(R.id.edit_detail_address) EditText mEditDetailAddress;
    @BindView(R.id.edit_post_code) EditText mEditPostCode;
    @BindView(R.id.edit_email) EditText mEditEmail;
    @BindView(R.id.switch_default) ShSwitchView slideSwitch;
    @BindView(R.id.text_location) TextView textLocation;
    @BindView(R.id.text_country_code) TextView textCountryCode;

    /**
     * Null while adding; set from the extra's id when editing. Whether the save request carries an
     * id depends on it.
     */
    private Integer updateId;
    /**
     * Region ids sent on save, filled from the edited address or from the picker; each stays 0
     * when neither supplies it, and countyContent is never set by the picker.
     */
    int provinceContent;
    int cityContent;
    int countyContent;

    /**
     * Kept in fields because the picker listener dismisses the dialog and the search callback
     * reaches the provider and selector; all three are null until the region list first arrives.
     */
    BottomAustraliaDialog dialog;
    MyAddressProviderAustralia myAddressProviderAustralia = null;
    AddressSelectorAustralia addressSelectorAustralia = null;
    /**
     * Shared between the picker, which writes the chosen city's post code here and into the field,
     * and submitAddressInfo, which overwrites it with the field's current text.
     */
    String postCode;

    /**
     * Opens the form in edit mode; request code 2 lets the caller match the RESULT_OK sent after a
     * save or delete.
     */
    public static void launchActivity(Activity activity, AddressModel model){
        Intent intent = new Intent(activity, AddOrEditAustraliaActivity.class);
        intent.putExtra("model", model);
        activity.startActivityForResult(intent,2);
    }

    public static void launchActivity(Activity activity){
        activity.startActivityForResult(new Intent(activity, AddOrEditAustraliaActivity.class),2);
    }


    /**
     * The location row does not open the picker itself; it requests the region list for
     * getCountryId, and the dialog appears only when getAddressBeanModelList is called back.
     */
    @OnClick({R.id.layout_select_location, R.id.button_save})
    public void clickView(View view){
        int i = view.getId();
        if (i == R.id.button_save) {
            submitAddressInfo();
        } else if (i == R.id.layout_select_location) {
            presenter.getAddressBeanModelList(getCountryId());
        }
    }


    /**
     * Fields are checked in a fixed order and the first empty one shows its toast and stops the
     * save. Only emptiness is tested, and the location is judged by the label text, not by the
     * stored region ids.
     */
    private void submitAddressInfo() {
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

        String province = textLocation.getText().toString();
        if (TextUtils.isEmpty(province)){
            ToastUtils.showMsg(R.string.area_is_not);
            return;
        }

        String address = mEditDetailAddress.getText().toString();
        if (TextUtils.isEmpty(address)){
            ToastUtils.showMsg(R.string.detail_address_is_not);
            return;
        }

        // Read from the field at save time, so a post code typed after picking a city wins over
        // the one the picker filled in.
        postCode = mEditPostCode.getText().toString();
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
        saveAddressModel.setCountryId(getCountryId());
        saveAddressModel.setEmail(email);
        saveAddressModel.setPostcode(postCode);
        saveAddressModel.setIsDefault(slideSwitch.isOn());
        saveAddressModel.setAddress(address);
        saveAddressModel.setProvince(provinceContent);
        saveAddressModel.setCity(cityContent);
        saveAddressModel.setArea(countyContent);
        saveAddressModel.setMobile(phone);

        // Adding and editing use the same presenter call, told apart only by whether this id is
        // set.
        if (updateId != null){
            saveAddressModel.setId(updateId);
        }
        presenter.saveAddressModel(saveAddressModel);
    }


    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_australia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleEditData();
        // Here getHintMobile returns null, so the layout's hint stays; a subclass can override it,
        // and createCountryCode likewise, to change the hint and prefix.
        String hint = getHintMobile();
        if (!TextUtils.isEmpty(hint)){
            mEditMobile.setHint(hint);
        }
        textCountryCode.setText(createCountryCode());
    }

    protected String createCountryCode(){
        return "+61";
    }

    protected String getHintMobile(){
        return null;
    }

    /**
     * Without the extra, only the add title is set and the form stays empty. With it, fields whose
     * values are empty or null are skipped, so null region ids leave the int fields at 0.
     */
    private void handleEditData(){
        AddressModel addressModel = (AddressModel) getIntent().getSerializableExtra("model");
        if (addressModel == null){
            setBaseTitle(R.string.add_address, false);
            return;
        }
        setBaseTitle(R.string.edit_address, true);

        baseRightText.setText(R.string.delete);
        baseRightText.setOnClickListener(v -> {
            // Deletion runs only from the dialog's OK button, sending a one-element list holding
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
        if (addressModel.getProvince() != null){
            provinceContent = addressModel.getProvince();
        }
        if (addressModel.getCity() != null){
            cityContent = addressModel.getCity();
        }
        if (addressModel.getArea() != null){
            countyContent = addressModel.getArea();
        }
        slideSwitch.setOn(addressModel.getIsDefault(), true);

        // Province and city names are joined with no separator here, for example "A" and "B" give
        // "AB", while the picker listener joins them with a comma.
        StringBuilder locationBuilder = new StringBuilder();
        //省份
        if (!TextUtils.isEmpty(addressModel.getProvinceName())){
            locationBuilder.append(addressModel.getProvinceName());
        }
        //城市
        if (!TextUtils.isEmpty(addressModel.getCityName())){
            locationBuilder.append(addressModel.getCityName());
        }

        textLocation.setText(locationBuilder.toString());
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
    public void discernAddressSuccess(BaseModel<AddressModel> model) {
    }

    @Override
    public void getAddressBeanModelList(BaseModel<List<AddressBeanModel>> model) {
        // A new selector, provider and dialog are built each time the list arrives, replacing the
        // ones held in the fields.
        addressSelectorAustralia = new AddressSelectorAustralia(this, this);
        // The province id is always taken. The city id and post code are taken only when the
        // second selection is non-null, and then the post code field is overwritten. The label
        // becomes "A,B" for both levels, or just "A" when no city is chosen.
        addressSelectorAustralia.setOnAddressSelectedListener((v, v1) -> {
            provinceContent = v.getAreaId();
            if (v1 != null){
                cityContent = v1.getAreaId();
                postCode = v1.getPostCode();
                mEditPostCode.setText(postCode);
            }
            String province = v.getAreaName();
            if (v1 != null){
                province = province + "," + v1.getAreaName();
            }
            textLocation.setText(province);
            // Refers to the dialog field, which is assigned below before the dialog is shown, so
            // it is set by the time a selection can fire.
            dialog.dismiss();
        });

        myAddressProviderAustralia = new MyAddressProviderAustralia(model);
        addressSelectorAustralia.setAddressProvider(myAddressProviderAustralia);

        dialog = new BottomAustraliaDialog(activity);
        dialog.init(this, addressSelectorAustralia);

        // Passes the dialog to the selector as its dismiss listener.
        addressSelectorAustralia.setDialogDissListener(dialog);
        dialog.show();
    }

    /**
     * Forwards a keyword search to the presenter, whose argument order is parentId, keyword,
     * level; the result comes back in searchAustraliaAreaSuccess.
     */
    public void searchAusArea(int parentId,int level,String keyword){
        presenter.searchAustraliaArea(parentId,keyword,level);
    }

    /**
     * Swaps the provider's data and refreshes the selector at the given level; before the picker
     * has been opened, both fields are null and the result is dropped.
     */
    @Override
    public void searchAustraliaAreaSuccess(BaseModel<List<AddressBeanModel>> model, int level) {
        if (myAddressProviderAustralia == null) return;
        myAddressProviderAustralia.setModel(model);
        if (addressSelectorAustralia == null) return;
        addressSelectorAustralia.setSecondData(level);
    }

    /**
     * Save and delete both return RESULT_OK with an empty intent, so the caller learns only that
     * something changed.
     */
    @Override
    public void saveAddressSuccess(BaseModel<String> model) {
        ToastUtils.showMsg(R.string.add_address_success);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void deleteAddress(BaseModel<String> model) {
        ToastUtils.showMsg("删除成功");

        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Fixed id used both to request regions and as the saved country; it is public and non-final,
     * so a subclass can change it.
     */
    public int getCountryId(){
        return 2;
    }
}
