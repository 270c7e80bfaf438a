/*
 * Screen for creating or editing one delivery address. When the starting intent carries an
 * AddressModel under "model", the form is prefilled, the title switches to edit mode and a delete
 * action appears; otherwise the form starts blank. clickView hands work to AddressPresenter, which
 * answers through the AddressView callbacks below: a region list opens a bottom-sheet picker, a
 * recognized address refills the form, and a save or delete ends the screen with RESULT_OK. The
 * picker and setAddressInfo both write provinceContent, cityContent and countyContent, which
 * saveAddressModel later sends as ids. Touching outside a focused EditText closes the soft
 * keyboard.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.AreaSelector.AddressSelector;
import com.ixriria.aumall.view.AreaSelector.BottomDialog;
import com.ixriria.aumall.view.AreaSelector.OnAddressSelectedListener;
import com.ixriria.aumall.view.AreaSelector.model.City;
import com.ixriria.aumall.view.AreaSelector.model.County;
import com.ixriria.aumall.view.AreaSelector.model.Province;
import com.ixriria.aumall.view.AreaSelector.model.Street;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

public class AddMyAddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    /**
     * Opens the screen in add mode by delegating with a null model, so no "model" extra is put on
     * the intent.
     */
    public static void launchActivity(Activity activity) {
        launchActivity(activity, (AddressModel) null);
    }

    /**
     * Single handler for the four clickable views wired in the ViewBinding class; each id maps to
     * one action.
     */
    @OnClick({R.id.layout_select_location, R.id.text_clean, R.id.text_discern, R.id.button_save})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.layout_select_location:
                // Only asks for the region data; the picker itself is built later in the
                // getAddressBeanModelList callback, once the data arrives.
                presenter.getAddressBeanModelList(1);
                break;
            case R.id.text_clean:
                // Setting empty text fires the watcher on mEditCopyAddress, which also empties
                // mDiscernContent and hides the recognition row.
                mEditCopyAddress.setText("");
                break;
            case R.id.text_discern:
                // mDiscernContent mirrors the paste box through its TextWatcher, so an empty box
                // shows a toast and sends nothing.
                if (TextUtils.isEmpty(mDiscernContent)) {
                    ToastUtils.showMsg("请先粘贴要识别的内容");
                    return;
                }
                presenter.discernAddress(mDiscernContent);
                break;
            case R.id.button_save:
                saveAddressModel();
                break;
        }
    }

    /**
     * Asks for confirmation and, on OK, sends a one-element id list holding the id of the address
     * being edited; the only caller is the edit-mode delete action, where model is non-null.
     */
    private void deleteAddress() {
        MessageDialog.show(this, "温馨提示", "确定要删除？", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
            List<Integer> ids = new ArrayList<>();
            ids.add(model.getId());
            presenter.deleteAddress(ids);
            return false;
        });
    }

    /**
     * Starts the screen for a result with request code 2; the model extra is added only when
     * editing, and onCreate uses its presence to choose edit or add mode.
     */
    public static void launchActivity(Activity activity, AddressModel model) {
        Intent intent = new Intent(activity, AddMyAddressActivity.class);
        if (model != null)
            intent.putExtra("model", model);
        activity.startActivityForResult(intent, 2);
    }
    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    @BindView(R.id.et_name)
    EditText editName;
    @BindView(R.id.et_phone)
    EditText editPhone;
    @BindView(R.id.et_location)
    TextView textLocation;
    @BindView(R.id.et_detail_address)
    EditText editDetailAddress;
    @BindView(R.id.switch_default)
    ShSwitchView slideSwitch;
    @BindView(R.id.text_clean)
    TextView mTextClean;
    @BindView(R.id.text_discern)
    TextView mTextDiscern;
    @BindView(R.id.edit_copy_address)
    EditText mEditCopyAddress;
    @BindView(R.id.layout_discern)
    LinearLayout mLayoutDiscern;
    @BindView(R.id.text_name_length_hint)
    TextView mTextNameLengthHint;
    /**
     * Region ids picked in the selector or copied from a loaded address; they stay 0 until set,
     * and saveAddressModel sends them as they are.
     */
    private int provinceContent;
    private int cityContent;
    private int countyContent;
    /**
     * Non-null only in edit mode; when it is set, saveAddressModel puts the id on the saved model.
     */
    private Integer updateId = null;

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_my_address;
    }

    AddressModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extra written by launchActivity; null means add mode.
        model = (AddressModel) getIntent().getSerializableExtra("model");
        if (model != null) {
            setBaseTitle(R.string.edit_address, true);
            updateId = model.getId();
            setAddressInfo(model);
            // In edit mode the right title text becomes a delete action that opens the
            // confirmation dialog and reports the click to SensorsData tracking.
            baseRightText.setText(R.string.delete);
            baseRightText.setOnClickListener(v -> {
                deleteAddress();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            setBaseTitle(R.string.add_address, false);
        }
        // Copies the paste box into mDiscernContent after every edit and shows the recognition row
        // only while the box holds text.
        mEditCopyAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                mDiscernContent = text;
                if (TextUtils.isEmpty(text)) {
                    mLayoutDiscern.setVisibility(View.GONE);
                } else {
                    mLayoutDiscern.setVisibility(View.VISIBLE);
                }
            }
        });
        // Shows the length hint once the name passes 15 characters: 16 characters show it, and
        // deleting back to 15 hides it again.
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null) {
                    mTextNameLengthHint.setVisibility(View.GONE);
                } else {
                    mTextNameLengthHint.setVisibility(s.length() > 15 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Copies only the non-empty or non-null values of model into the form, so any field that model
     * lacks keeps what it already holds. This matters when a recognized address fills a partly
     * typed form. The location text is written only when the province, city and area names are all
     * present.
     */
    private void setAddressInfo(AddressModel model) {
        if (!TextUtils.isEmpty(model.getAcceptName())) {
            editName.setText(model.getAcceptName());
        }
        if (!TextUtils.isEmpty(model.getMobile())) {
            editPhone.setText(model.getMobile());
        }
        if (model.getProvince() != null) {
            provinceContent = model.getProvince();
        }
        if (model.getCity() != null) {
            cityContent = model.getCity();
        }
        if (model.getArea() != null) {
            countyContent = model.getArea();
        }
        boolean isDefault = model.getIsDefault();
        slideSwitch.setOn(isDefault, true);
        String province = model.getProvinceName();
        String city = model.getCityName();
        String area = model.getAreaName();
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(area)) {
            textLocation.setText(province + city + area);
        }
        if (!TextUtils.isEmpty(model.getAddress())) {
            editDetailAddress.setText(model.getAddress());
        }
    }

    /**
     * Latest text of the paste box, kept current by its TextWatcher and sent for recognition.
     */
    String mDiscernContent;

    @Override
    public void discernAddressSuccess(BaseModel<AddressModel> baseModel) {
        // A response without data leaves the form untouched.
        AddressModel model = baseModel.getData();
        if (model == null) return;
        setAddressInfo(model);
    }

    @Override
    public void getAddressBeanModelList(BaseModel<List<AddressBeanModel>> baseModel) {
        // A new selector and dialog are built on each request. The listener below closes the
        // dialog held in the dialog field, which is assigned before show(), so it is set by the
        // time a selection arrives.
        AddressSelector addressSelector = new AddressSelector(this);
        addressSelector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city,
                                          County county, Street street) {
                // The result of StringUtils.split with "nbsp;" and index 1 serves both for the
                // region check below and as the shown text.
                String provinceName = StringUtils.split(province.name, "nbsp;", 1);
                if (province != null) {
                    // For these three regions the picker stops at the province. Only the name is
                    // shown, the province id is taken and the city and county ids are cleared.
                    if (provinceName.equals("台湾省") || provinceName.equals("香港特别行政区") || provinceName.equals("澳门特别行政区")) {
                        provinceContent = province.province_id;
                        cityContent = 0;
                        countyContent = 0;
                        textLocation.setText(provinceName);
                        dialog.dismiss();
                        return;
                    }
                }
                // On the normal path all three ids are stored, and the location text becomes the
                // three names joined with no separator; for example, names A, B and C show as ABC.
                provinceContent = province.province_id;
                cityContent = city.city_id;
                countyContent = county.county_id;

                String cityName = StringUtils.split(city.name, "nbsp;", 1);
                String countyName = StringUtils.split(county.name, "nbsp;", 1);
                String allName = (province == null ? "" : provinceName)
                        + (city == null ? "" : "" + cityName)
                        + (county == null ? "" : "" + countyName);
                textLocation.setText(allName);
                dialog.dismiss();
            }
        });
        // The fetched region list reaches the selector through MyAddressProvider.
        addressSelector.setAddressProvider(new MyAddressProvider(baseModel));
        dialog = new BottomDialog(this);
        dialog.init(this, addressSelector);
        dialog.show();
    }

    BottomDialog dialog;

    @Override
    public void saveAddressSuccess(BaseModel<String> baseModel) {
        ToastUtils.showMsg(R.string.add_address_success);
        // Returns RESULT_OK to the screen that started this one with request code 2, then closes.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void deleteAddress(BaseModel<String> model) {
        ToastUtils.showMsg("删除成功");
        // Gives the same result as a save, so the caller sees one RESULT_OK for either kind of
        // change.
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same order that
        // Activity's own dispatch uses for them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    // True when the focused view is an EditText and the touch lies outside its bounds.
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            // The view's position in the window is compared with the event's x and y. For example,
            // an EditText at (40, 200) sized 300 by 50 spans x 40 to 340 and y 200 to 250, so a
            // touch at (100, 260) lies below it and the method returns true. The strict
            // comparisons count a touch exactly on an edge as outside.
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((event.getX() > left) &&
                    (event.getX() < right) &&
                    (event.getY() > top) &&
                    (event.getY() < bottom));
        }
        // With no focused view, or a focused view that is not an EditText, the keyboard is never
        // hidden.
        return false;
    }

    /**
     * Checks the name, phone, location text and detail address in that order, trimming each; the
     * first empty one shows a toast and stops, so nothing is sent. The location check looks at the
     * shown text, not at the stored region ids.
     */
    private void saveAddressModel() {
        String acceptName = editName.getText().toString().trim();
        if (TextUtils.isEmpty(acceptName)) {
            ToastUtils.showMsg("收件人姓名不能为空");
            return;
        }
        String mobile = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showMsg("收件人的手机号不能为空");
            return;
        }
        String loc = textLocation.getText().toString().trim();
        if (TextUtils.isEmpty(loc)) {
            ToastUtils.showMsg("请选择省市区");
            return;
        }
        String detailAddress = editDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showMsg("请输入的详细收货地址");
            return;
        }
        SaveAddressModel model = new SaveAddressModel();
        if (updateId != null) {
            model.setId(updateId);
        }
        model.setAcceptName(acceptName);
        // The country id is always 1 on this screen.
        model.setCountryId(1);
        model.setMobile(mobile);
        // The default flag comes straight from the switch, which setAddressInfo sets in edit mode.
        model.setIsDefault(slideSwitch.isOn());
        model.setProvince(provinceContent);
        model.setArea(countyContent);
        model.setCity(cityContent);
        model.setAddress(detailAddress);
        presenter.saveAddressModel(model);
    }
}
