/*
 * Form for adding or editing a payer's name, ID number and default flag. It is pre-filled from an
 * optional PaymentDetailModel extra and returns RESULT_OK after a successful save. On each
 * creation it also asks the presenter for notice info, which controls a tappable warning banner.
 * save() checks both text fields, builds a new model from the form and passes it to the
 * presenter's saveOrUpdatePayman.
 */
package com.ixriria.aumall.modules.order.a_refund_after;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressNoticeModel;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after.p.PaymentDetailPresenter;
import com.ixriria.aumall.modules.order.a_refund_after.v.PaymentDetailView;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sevenheaven.iosswitch.ShSwitchView;

public class PaymentDetailActivity extends BaseActivity<PaymentDetailPresenter> implements PaymentDetailView {

    @BindView(R.id.text_sure)
    TextView mTextSure;
    @BindView(R.id.layout_warning)
    RelativeLayout mLayoutWarning;
    @BindView(R.id.edit_payman_name)
    EditText mEditPaymanName;
    @BindView(R.id.edit_card_id)
    EditText mEditCardId;
    @BindView(R.id.switch_default)
    ShSwitchView slideSwitch;
    @BindView(R.id.image_warning_content)
    ImageView imageWarningContent;

    PaymentDetailModel selectPaymentData;

    /**
     * Overload for adding a new payer: it passes null, so no extra is put and the form starts
     * empty.
     */
    public static void launchActivity(Activity activity) {
        launchActivity(activity, (PaymentDetailModel) null);
    }

    /**
     * Starts the screen for a result with request code 51; the extra is attached only when there
     * is data to edit.
     */
    public static void launchActivity(Activity activity, PaymentDetailModel selectPaymentData) {
        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        if (selectPaymentData != null)
            intent.putExtra("selectPaymentData", selectPaymentData);
        activity.startActivityForResult(intent, 51);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    protected PaymentDetailPresenter createPresenter() {
        return new PaymentDetailPresenter(this);
    }

    /**
     * Only the confirm button is handled; the other bound views have no click handling here.
     */
    @OnClick({R.id.text_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_sure:
                save();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.payment_manager_detail, false);
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null when the screen was started without data; setPaymentDetailData then never
            // runs.
            selectPaymentData = (PaymentDetailModel) intent.getSerializableExtra("selectPaymentData");
        }

        if (selectPaymentData != null) {
            setPaymentDetailData();
        }

        // The notice is requested whether the form is new or being edited.
        presenter.getAddressNoticeInfo();
    }

    /**
     * Text fields are filled only with non-empty values, while the switch is always set from the
     * model's default flag.
     */
    private void setPaymentDetailData() {
        String paymentName = selectPaymentData.getCardName();
        if (!TextUtils.isEmpty(paymentName)) {
            mEditPaymanName.setText(paymentName);
        }
        String cardId = selectPaymentData.getCard();
        if (!TextUtils.isEmpty(cardId)) {
            mEditCardId.setText(cardId);
        }
        slideSwitch.setOn(selectPaymentData.getDefault(),true);
    }

    /**
     * Checks the trimmed name and then the trimmed ID number; the first empty one shows a toast
     * and stops without calling the presenter.
     */
    private void save() {
        String name = mEditPaymanName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMsg("支付人姓名不能为空");
            return;
        }
        String idCard = mEditCardId.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showMsg("支付人身份证号不能为空");
            return;
        }
        // A new model is sent each time. It reuses the existing id only when editing, and the
        // default flag comes from the switch's current state.
        PaymentDetailModel paymentDetailData = new PaymentDetailModel();
        if(selectPaymentData != null){
            paymentDetailData.setId(selectPaymentData.getId());
        }
        paymentDetailData.setCard(idCard);
        paymentDetailData.setCardName(name);
        paymentDetailData.setDefault(slideSwitch.isOn());

        presenter.saveOrUpdatePayman(paymentDetailData);
    }

    @Override
    public void getAddressNoticeInfoSuccess(BaseModel<AddressNoticeModel> addressNoticeInfoSuccess) {
        // The banner is visible only when the title URL is non-empty, but the image load runs
        // either way. Tapping the image hides the banner and reports the click to the analytics
        // helper.
        String addressTitleUrl = addressNoticeInfoSuccess.getData().getAddressTitleUrl();
        if (TextUtils.isEmpty(addressNoticeInfoSuccess.getData().getAddressTitleUrl())) {
            mLayoutWarning.setVisibility(View.GONE);
        } else {
            mLayoutWarning.setVisibility(View.VISIBLE);
        }

        ImageLoader.displayImage(this, addressTitleUrl, imageWarningContent);
        imageWarningContent.setOnClickListener((view -> {
            mLayoutWarning.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }));
    }

    /**
     * Presenter callback after a successful save: it shows a toast, returns RESULT_OK and
     * finishes.
     */
    @Override
    public void saveOrUpdatePaymanSuccess(BaseModel<String> saveOrUpdatePaymanSuccess) {
        ToastUtils.showMsg(R.string.upload_success);
        setResult(RESULT_OK);
        finish();
    }
}
