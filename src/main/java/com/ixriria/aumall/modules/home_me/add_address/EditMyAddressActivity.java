/*
 * Edits a mainland delivery address, along with the ID card name, number and photos, and shows any
 * failure reason the presenter returns for the order. onCreate fills the form from the "model"
 * extra and asks the presenter for the failure reason of the "orderNo" order and for the card
 * notice. The presenter answers through the EditAddressView callbacks, which show or hide those
 * sections. Choosing a location fetches region data and opens a bottom dialog that writes the
 * chosen ids and names into fields. Choosing a card photo uploads it to OSS and keeps its object
 * key. Save checks the form and sends a new AddressModel; on success the activity returns
 * RESULT_OK and finishes.
 */
package com.ixriria.aumall.modules.home_me.add_address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressNoticeModel;
import com.ixriria.aumall.modules.home_me.add_address.p.EditAddressPresenter;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.StringUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.AreaSelector.AddressSelector;
import com.ixriria.aumall.view.AreaSelector.BottomDialog;
import com.ixriria.aumall.view.AreaSelector.OnAddressSelectedListener;
import com.ixriria.aumall.view.AreaSelector.model.City;
import com.ixriria.aumall.view.AreaSelector.model.County;
import com.ixriria.aumall.view.AreaSelector.model.Province;
import com.ixriria.aumall.view.AreaSelector.model.Street;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditMyAddressActivity extends BaseActivity<EditAddressPresenter> implements EditAddressPresenter.EditAddressView {
    /**
     * Request codes for the image selector. onActivityResult uses them to tell the two card sides
     * apart, and the upload callback receives them as its tag so the right key field gets updated.
     */
    private static final int REQUEST_CODE_CARD_BACK = 17;
    private static final int REQUEST_CODE_CARD_FRONT = 19;

    @BindView(R.id.layout_baoguan_fail)
    LinearLayout mLayoutBaoGuanFail; //没有审核失败则隐藏
    @BindView(R.id.text_fail_reason)
    TextView mTextFailReason;
    @BindView(R.id.layout_content)
    ViewGroup mLayoutContent;

    @BindView(R.id.et_name)
    EditText editName;
    @BindView(R.id.et_phone)
    EditText editPhone;
    @BindView(R.id.et_location)
    TextView textLocation;
    @BindView(R.id.et_detail_address)
    EditText editDetailAddress;
    @BindView(R.id.layout_card_info)
    ViewGroup mLayoutCardInfo;
    @BindView(R.id.text_card_info)
    TextView textCardInfo;

    @BindView(R.id.layout_card)
    LinearLayout layoutCard;
    @BindView(R.id.edit_card_name)
    EditText editCardName;
    @BindView(R.id.edit_card_id)
    EditText editCardId;
    @BindView(R.id.image_card_front)
    ImageView imageCardFront;
    @BindView(R.id.image_card_back)
    ImageView imageCardBack;

    BottomDialog dialog;//地址选择框
    /**
     * Set in onCreate. When it is null, uploads do nothing and show no message.
     */
    private OssService ossService;


    /**
     * Region ids sent on save. Each stays 0 when the model has no value and the user has picked
     * nothing.
     */
    private int provinceContent;
    private int cityContent;
    private int countyContent;

    //底部弹出选择省市区
    private String provinceName, cityName, areaName;

    /**
     * These hold the OSS key of a photo, not a local path: the stored key of the address, or the
     * key of a new upload once it succeeds. They are saved empty only when neither exists.
     */
    private String imageCardFrontPath = "";//身份证正面图片路径
    private String imageCardBackPath = "";//身份证反面图片路径

    @Override
    protected EditAddressPresenter createPresenter() {
        return new EditAddressPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is fetched before any photo can be picked, so it is ready for the first
        // upload.
        ossService = CommonUtils.getOssService();
        setBaseTitle(R.string.edit_baoguan_info, false);

        // The "model" extra is required, because setAddressInfo reads it without a null check.
        AddressModel addressModel = (AddressModel) getIntent().getSerializableExtra("model");
        // May be null; it is passed on as is to the presenter, and save reads it again from the
        // intent.
        String mOrderNo = getIntent().getStringExtra("orderNo");
        setAddressInfo(addressModel);

        presenter.baoguanFailReason(mOrderNo);
        //获取认证须知
        presenter.getAddressNoticeInfo();
    }

    @Override
    public void getAddressNoticeInfoSuccess(BaseModel<AddressNoticeModel> baseModel) {
        // The card notice section is visible only when data exists and its cardNotice is
        // non-empty; it is hidden in both other cases.
        AddressNoticeModel data = baseModel.getData();
        if (null != data) {
            String cardNotice = data.getCardNotice();
            if (!TextUtils.isEmpty(cardNotice)) {
                mLayoutCardInfo.setVisibility(View.VISIBLE);
                textCardInfo.setText(cardNotice);
            } else {
                mLayoutCardInfo.setVisibility(View.GONE);
            }
        } else {
            mLayoutCardInfo.setVisibility(View.GONE);
        }
    }

    private void setAddressInfo(AddressModel addressModel) {
        // Text fields are filled only from non-empty values, so empty ones keep the layout's own
        // state.
        if (!TextUtils.isEmpty(addressModel.getAcceptName())) {
            editName.setText(addressModel.getAcceptName());
        }
        if (!TextUtils.isEmpty(addressModel.getMobile())) {
            editPhone.setText(addressModel.getMobile());
        }
        // The ids are boxed and copied only when non-null; otherwise the field keeps 0.
        if (addressModel.getProvince() != null) {
            provinceContent = addressModel.getProvince();
        }
        if (addressModel.getCity() != null) {
            cityContent = addressModel.getCity();
        }
        if (addressModel.getArea() != null) {
            countyContent = addressModel.getArea();
        }
        provinceName = addressModel.getProvinceName();
        cityName = addressModel.getCityName();
        areaName = addressModel.getAreaName();
        // The label is shown only when all three names are present. With a partial region it stays
        // blank, and save then asks the user to pick a region.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(areaName)) {
            textLocation.setText(provinceName + cityName + areaName);
        }
        if (!TextUtils.isEmpty(addressModel.getAddress())) {
            editDetailAddress.setText(addressModel.getAddress());
        }

        String cardName = addressModel.getCardName();
        // Card name and number are set without a check, unlike the fields above.
        editCardName.setText(cardName);

        String cardId = addressModel.getCard();
        editCardId.setText(cardId);

        String cardFront = addressModel.getCardFront();
        if (!TextUtils.isEmpty(cardFront)) {
            // The existing key is kept in the path field, so saving without a new upload sends it
            // back unchanged.
            imageCardFrontPath = cardFront;
            ImageLoader.displayImage(this, cardFront, imageCardFront);
        }

        String cardBack = addressModel.getCardBack();
        if (!TextUtils.isEmpty(cardBack)) {
            imageCardBackPath = cardBack;
            ImageLoader.displayImage(this, cardBack, imageCardBack);
        }
    }

    @OnClick({R.id.layout_card_front, R.id.layout_select_location, R.id.button_save, R.id.image_card_front, R.id.image_card_back})
    public void clickView(View view) {
        switch (view.getId()) {
            // Asks for region data with argument 1; the reply arrives in getAddressBeanModelList,
            // which opens the picker.
            case R.id.layout_select_location:
                //获取省市区
                presenter.getAddressBeanModelList(1);
                break;
            case R.id.button_save:
                saveAddressModel();
                break;
            case R.id.image_card_front: {
                // Allows one image, camera allowed. The request code tells onActivityResult which
                // side was picked.
                ImageSelector.builder().useCamera(true).setSingle(true).setViewImage(true).start(activity, REQUEST_CODE_CARD_FRONT);
                break;
            }
            case R.id.image_card_back:
                ImageSelector.builder().useCamera(true).setSingle(true).setViewImage(true).start(activity, REQUEST_CODE_CARD_BACK);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data under this code is handled. The selector
        // is expected to return at least one path under "select_result"; only the first path is
        // used.
        if (requestCode == REQUEST_CODE_CARD_BACK && data != null) { //身份证反面
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            showPic(REQUEST_CODE_CARD_BACK, images.get(0));
        }
        if (requestCode == REQUEST_CODE_CARD_FRONT && data != null) { //身份证正面
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            showPic(REQUEST_CODE_CARD_FRONT, images.get(0));
        }
    }


    @Override
    public void getAddressBeanModelList(BaseModel<List<AddressBeanModel>> baseModel) {
        // A new selector and dialog are built for each reply, and the new dialog replaces the one
        // held in the field.
        AddressSelector selector = new AddressSelector(this);
        selector.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // The label uses the part of each name that StringUtils.split returns at index 1
                // around "nbsp;". The raw names are what get stored and saved.
                String proString = StringUtils.split(province.name, "nbsp;", 1);
                // For these three names the label shows only the province, and the stored ids
                // and names take the picked values.
                if (province != null && (proString.equals("台湾省") || proString.equals("香港特别行政区") || proString.equals("澳门特别行政区"))) {
                    provinceContent = province.province_id;
                    provinceName = province.name;
                    // City and county may be null for these three entries; that stores id 0 and a
                    // null name.
                    cityContent = city == null ? 0 : city.city_id;
                    cityName = city == null ? null : city.name;
                    countyContent = county == null ? 0 : county.county_id;
                    areaName = county == null ? null : county.name;
                    textLocation.setText(proString);
                    dialog.dismiss();
                    return;
                }
                // For every other province, city and county are read directly, so the picker is
                // expected to supply all three levels.
                provinceContent = province.province_id;
                provinceName = province.name;

                cityName = city.name;
                cityContent = city.city_id;

                areaName = county.name;
                countyContent = county.county_id;
                String cityString = StringUtils.split(city.name, "nbsp;", 1);
                String couString = StringUtils.split(county.name, "nbsp;", 1);
                // The three display parts are joined with no separator, for example "A" + "B" +
                // "C" gives "ABC".
                String locationStr = (province == null ? "" : proString) +
                        (city == null ? "" : "" + cityString) +
                        (county == null ? "" : "" + couString);
                textLocation.setText(locationStr);
                dialog.dismiss();
            }
        });
        // MyAddressProvider wraps the reply so the selector can list regions from it.
        selector.setAddressProvider(new MyAddressProvider(baseModel));
        //添加dialog弹框
        dialog = new BottomDialog(this);
        dialog.init(this, selector);
        dialog.show();
    }

    @Override
    public void getBaoGuanFailReason(BaseModel<String> baseModel) {
        // The failure banner is visible only for a non-empty reason; null or empty hides it.
        String data = baseModel.getData();
        if (TextUtils.isEmpty(data)) {
            mLayoutBaoGuanFail.setVisibility(View.GONE);
        } else {
            mLayoutBaoGuanFail.setVisibility(View.VISIBLE);
            mTextFailReason.setText(data);
        }
    }

    @Override
    public void saveCustomDataSuccess(BaseModel<String> baseModel) {
        // Returns RESULT_OK with no data, so the caller knows only that the save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, hides the keyboard if the focused view is an EditText and the touch falls
        // outside it, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions take the path Activity.dispatchTouchEvent itself uses: the window first,
        // then onTouchEvent.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its bounds in window
     * coordinates. Example: a field at left 40, top 200, 600 wide and 100 tall gives right 640 and
     * bottom 300. A touch at (300, 250) is inside and returns false; (300, 350) returns true.
     * Edges count as outside because the comparisons are strict, so x = 40 returns true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 上传并显示身份证图片
     */
    public void showPic(int tag, String imagePath) {
        // The picture is not shown here; the upload callback displays it after a successful
        // upload.
        uploadImageToOSS(imagePath, tag);
    }


    /**
     * 上传身份证图片
     **/
    private void uploadImageToOSS(String uploadImagePath, int tag) {
        if (TextUtils.isEmpty(uploadImagePath)) {
            ToastUtils.showMsg("上传的图片为空");
            return;
        }
        // Keeps the file name after the last slash. For "/sdcard/DCIM/a.jpg" that is "a.jpg", so
        // the object key becomes "idCard/<yyyyMMdd>/a.jpg". Two files with the same name on one
        // day get the same key.
        String relName = uploadImagePath.substring(uploadImagePath.lastIndexOf("/") + 1);
        if (ossService != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateString = sdf.format(new Date());
            final String fileDir = "idCard" + "/" + dateString + "/" + relName;
            // The compressed copy is uploaded, but the preview below loads the original path.
            String compressFilePath = CommonUtils.compressFilePath(uploadImagePath); //压缩图片
            ossService.asyncPutImage(fileDir, compressFilePath, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (tag == REQUEST_CODE_CARD_FRONT) {
                        imageCardFrontPath = fileDir;
                        runOnUiThread(() -> {
                            ImageLoader.displayResourceImage(activity, uploadImagePath, imageCardFront);
                        });
                    } else if (tag == REQUEST_CODE_CARD_BACK) {
                        imageCardBackPath = fileDir;
                        runOnUiThread(() -> {
                            ImageLoader.displayResourceImage(activity, uploadImagePath, imageCardBack);
                        });
                    }
                }
            });
        }
    }

    /**
     * Starts AddMyAddressActivity rather than this editor, with request code 2.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, AddMyAddressActivity.class);
        activity.startActivityForResult(intent, 2);
    }

    /**
     * Both extras are read by onCreate, and "model" must not be null.
     */
    public static void launchActivity(Activity activity, AddressModel model, String orderNo) {
        Intent intent = new Intent(activity, EditMyAddressActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("orderNo", orderNo);
        activity.startActivityForResult(intent, 2);
    }

    public static void launchActivity(Fragment fragment, AddressModel model, String orderNo) {
        // Uses the fragment's host activity as the caller, so the result is delivered to that
        // activity.
        launchActivity(fragment.getActivity(), model, orderNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_my_address;
    }

    private void saveAddressModel() {
        // Checks name, phone, region label and detail address in that order, and stops with a
        // toast at the first empty one. The card fields are optional.
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMsg("收件人姓名不能为空");
            return;
        }
        String phoneNumber = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showMsg("收件人的手机号不能为空");
            return;
        }
        String area = textLocation.getText().toString().trim();
        if (TextUtils.isEmpty(area)) {
            ToastUtils.showMsg("请选择省市区");
            return;
        }
        String detailA = editDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailA)) {
            ToastUtils.showMsg("请输入的详细收货地址");
            return;
        }
        String cardName = editCardName.getText().toString().trim();
        if (TextUtils.isEmpty(cardName)) {
            cardName = "";
        }

        String cardId = editCardId.getText().toString().trim();
        if (TextUtils.isEmpty(cardId)) {
            cardId = "";
        }

        // The order number is read again from the intent rather than kept from onCreate.
        String mOrderNo = getIntent().getStringExtra("orderNo");
        // A fresh model is built, so any field not set below keeps AddressModel's default instead
        // of the value passed in.
        AddressModel addressModel = new AddressModel();
        addressModel.setAcceptName(name);
        addressModel.setMobile(phoneNumber);

        addressModel.setOrderNo(mOrderNo);
        addressModel.setProvince(provinceContent);
        addressModel.setArea(countyContent);
        addressModel.setCity(cityContent);

        addressModel.setAreaName(areaName);
        addressModel.setProvinceName(provinceName);
        addressModel.setCityName(cityName);

        addressModel.setCardFront(imageCardFrontPath);
        addressModel.setCardBack(imageCardBackPath);

        addressModel.setCardName(cardName);

        // The same number is written to both cardId and card.
        addressModel.setCardId(cardId);
        addressModel.setCard(cardId);

        // This screen always saves country id 1.
        addressModel.setCountryId(1);
        addressModel.setAddress(detailA);
        presenter.saveCustomData(addressModel);
    }
}
