/*
 * Runs the withdrawal form: the user picks a fund, a bank card and an amount, may attach proof
 * images, then confirms with a fingerprint or a payment password before the presenter submits the
 * request. Presenter callbacks drive each step: clickSure validates the form and calls
 * checkLsxzId, and checkLsxzSuccess either shows an upgrade notice or moves on to
 * inputPasswordToTiXian. A correct password reaches checkPayPasswordSuccess, which calls
 * ApplyTiXian, and applyTiXianSuccess closes the screen. The chosen fund type, its money, the card
 * fields, the validated amount and the uploaded image keys live in fields that these steps share.
 */
package com.ixriria.aumall.modules.home_me.tixian_apply;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.dialogFragment.LargeImageFragment;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_found.matter.adapter.ImageAdapter;
import com.ixriria.aumall.modules.home_me.bank_list.BankListActivity;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.setting.PayPasswordActivity;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.adapter.BottomFundListAdapter;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.FundListModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.LsxzModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.ServiceChargeModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.p.TiXianApplyPresenter;
import com.ixriria.aumall.modules.home_me.tixian_apply.v.TiXianApplyView;
import com.ixriria.aumall.modules.home_me.tixian_apply.web.WebActivity;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.BiometricPrompt.BiometricPromptManager;
import com.ixriria.aumall.utils.ColorUtils;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.ixriria.aumall.view.PasswordInputView;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现申请
 */
public class TiXianApplyActivity extends BaseActivity<TiXianApplyPresenter> implements TiXianApplyView {

    /**
     * Supplies the presenter that the base activity keeps in the presenter field, used for every
     * server call below.
     */
    @Override
    protected TiXianApplyPresenter createPresenter() {
        return new TiXianApplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ti_xian_apply;
    }

    @BindView(R.id.text_bank_name)
    TextView textBankName;
    @BindView(R.id.text_balance)
    TextView textBalance;
    @BindView(R.id.edit_balance)
    EditText editBalance;

    @BindView(R.id.checkbox_checked)
    CheckBox checkboxChecked;

    @BindView(R.id.text_tixian_des)
    TextView textTixianDes;
    @BindView(R.id.layout_tixian_des)
    RelativeLayout mLayoutTiXianDes;
    @BindView(R.id.text_lsxz_str)
    TextView mTextLsxzStr;
    @BindView(R.id.layout_tixian_money)
    ViewGroup mLayoutTiXianMoney;
    @BindView(R.id.text_choice_fund_title)
    TextView mTextChoiceFundTitle;
    @BindView(R.id.text_balance_info)
    TextView textBalanceInfo;
    @BindView(R.id.layout_upload_proof)
    ViewGroup LayoutUploadProof;
    @BindView(R.id.view_line_money)
    View viewLineMoney;
    @BindView(R.id.recycler_image)
    RecyclerView mRecyclerViewImage;

    private String idCard = null;
    private Integer cardId;
    private String cardName;
    private String cardNoAll;

    List<String> imageLists = new ArrayList<>();
    /**
     * Object keys of the uploaded proof images, each followed by a comma. Guarded by its own
     * lock. getPicStr reads it when the withdrawal is submitted.
     */
    StringBuilder sb = new StringBuilder();
    int type = -1;
    Integer btnType = 0;
    String cardNameFormat = "%s ( %s )";

    BigDecimal bottomChoiceMoney;
    String bottomChoiceText;
    FundListModel fundListModelPositionSelect;
    private ImageAdapter mAdapter;
    String editBalanceContent;
    HavePayPasswordModel mHavePayPasswordModel;

    CustomDialog mCheckOutDialog;
    PasswordInputView mCodeEditView;

    OssService ossService;

    /**
     * Starts the screen with no extras; the fund, card and amount are all chosen inside it.
     */
    public static void launchActivity(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, TiXianApplyActivity.class);
        fromActivity.startActivity(intent);
    }

    /**
     * Reuses the title bar's right text as a contact-service link. checkHardware runs here so that
     * mManager is set before any fingerprint flow. The pay-password lookup and the image grid are
     * then set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView mTextViewTittle = setBaseTitle(R.string.money_deposit, true);
        mTextViewTittle.setText(R.string.contact_service);
        mTextViewTittle.setOnClickListener(v -> {
            UnicornUtils.contactService(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        checkHardware();
        presenter.getIsHavePassword();
        initRecyclerView();
    }

    /**
     * Builds a four-column image grid backed by imageLists. The list always ends with an empty
     * string, added at the end of this method and kept after each image selection, which the item
     * click handler skips.
     */
    private void initRecyclerView() {
        ossService = CommonUtils.getOssService();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        mRecyclerViewImage.setLayoutManager(gridLayoutManager);
        mAdapter = new ImageAdapter(imageLists, activity, R.mipmap.scpz_pic, 4);
        mAdapter.setImageViewWidthAndHeight(78, 65);
        mAdapter.bindToRecyclerView(mRecyclerViewImage);
        mRecyclerViewImage.setAdapter(mAdapter);
        // A long press only reveals that cell's delete icon; returning false leaves the event
        // unconsumed.
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            ImageView deleteImage = (ImageView) adapter.getViewByPosition(position, R.id.image_delete);
            deleteImage.setVisibility(View.VISIBLE);
            return false;
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Copies only non-empty paths, so the viewer gets real images and the trailing empty
            // entry is excluded.
            ArrayList<String> urls = new ArrayList<>();
            for (String url : imageLists) {
                if (!TextUtils.isEmpty(url)) {
                    urls.add(url);
                }
            }
            // Taps on the trailing empty cell fall past the real images and are ignored here. With
            // two images, urls has size 2, so a tap at position 2 returns.
            if (position >= urls.size()) {
                return;
            }
            Bundle b = new Bundle();
            // Opens the viewer at the tapped image.
            b.putInt("position", position);
            b.putStringArrayList("url", urls);
            b.putInt("flag", 1);
            LargeImageFragment largeImageFragment = LargeImageFragment.newInstance(b);
            largeImageFragment.show(activity.getSupportFragmentManager(), "LargeImage");
        });
        imageLists.add("");
    }

    /**
     * A response with null data does nothing, with no toast and no close. Otherwise the screen
     * finishes and posts the "apply_get_money_success" string on the default EventBus for any
     * subscriber.
     */
    @Override
    public void applyTiXianSuccess(BaseModel<TiXianDetailListModel> model) {
        TiXianDetailListModel data = model.getData();
        if (data == null) {
            return;
        }
        ToastUtils.showMsg(model.getMsg());
        finish();
        EventBus.getDefault().post("apply_get_money_success");
    }

    /**
     * Keeps the pay-password model for the later confirmation step in checkLsxzSuccess and shows
     * its withdrawal message.
     */
    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> model) {
        mHavePayPasswordModel = model.getData();
        setHintMsg(mHavePayPasswordModel);
    }

    /**
     * Chooses how the user confirms. A fingerprint flag of 0 goes to fingerLogin. A payment-code
     * flag of 1 prompts the user to set a password first. A payment-code flag of 0, or a face flag
     * of 0, opens the password dialog. A null model, or flags matching none of these, shows
     * nothing.
     */
    private void inputPasswordToTiXian(HavePayPasswordModel data) {
        if (data != null) {
            Integer isFingerprint = data.getIsFingerprint();
            Integer isFace = data.getIsFace();
            if (isFingerprint != null && isFingerprint == 0) {
                fingerLogin();
                return;
            }
            Integer isPaymentCode = data.getIsPaymentCode();
            if (isPaymentCode != null && isPaymentCode == 1) {
                MessageDialog.show(activity, "温馨提示", "你还没有设置支付密码,请先设置支付密码", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                PayPasswordActivity.launchActivity(activity, true);
                                return false;
                            }
                        });
                return;
            } else {
                if (isPaymentCode != null && isPaymentCode == 0) {
                    // editBalanceContent was already parsed by clickSure, so this BigDecimal
                    // conversion gets a valid positive number.
                    userPayPassword(new BigDecimal(editBalanceContent));
                    return;
                }
            }
            if (isFace != null && isFace == 0) {
                userPayPassword(new BigDecimal(editBalanceContent));
                return;
            }
        }
    }

    /**
     * mManager stays null below API 23, because checkHardware only creates it there. That case
     * shows a toast instead of a prompt.
     */
    private void fingerLogin() {
        if (mManager == null) {
            ToastUtils.showMsg(R.string.in_fingerprint);
            return;
        }
        int checkHardware = checkHardware();
        // A result of 1 means the hardware exists but no fingerprint is enrolled, so the user is
        // sent to the system security settings. A result of 0 does nothing.
        if (checkHardware == 1) {
            MessageDialog.show(activity, getString(R.string.warm_prompt), "请在设置界面录入指纹重试", getString(R.string.sure)).setOnOkButtonClickListener((baseDialog, v) -> {
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                activity.startActivity(intent);
                return false;
            });
        } else if (checkHardware == 2) {
            if (mManager.isBiometricPromptEnable()) {
                mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                    @Override
                    public void onUsePassword() {
                        userPayPassword(new BigDecimal(editBalanceContent));
                    }

                    // A fingerprint match submits the withdrawal directly, skipping the password
                    // check.
                    @Override
                    public void onSucceeded() {
                        presenter.ApplyTiXian(cardId, editBalanceContent, getPicStr(), type);
                    }

                    // Failed and cancelled attempts leave the screen as it is. Errors, and the
                    // user choosing a password, fall back to the password dialog.
                    @Override
                    public void onFailed() {

                    }

                    @Override
                    public void onError(int code, String reason) {
                        userPayPassword(new BigDecimal(editBalanceContent));
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }
    }

    /**
     * Closes the fee summary dialog if it is still showing, then submits the card id, amount,
     * image keys (or null) and fund type.
     */
    @Override
    public void checkPayPasswordSuccess(BaseModel<String> model) {
        //支付密码验证成功
        if (mCheckOutDialog != null && mCheckOutDialog.isShow) {
            mCheckOutDialog.doDismiss();
        }
        presenter.ApplyTiXian(cardId, editBalanceContent, getPicStr(), type);
    }

    /**
     * 获取图片地址
     */
    private String getPicStr() {
        // Locks on sb because upload callbacks append to it. The trailing comma is cut off. For
        // example, "withdraw/d/a.jpg,withdraw/d/b.jpg," becomes
        // "withdraw/d/a.jpg,withdraw/d/b.jpg". An empty builder gives -1 and so null.
        synchronized (sb) {
            int lastIndexOf = sb.lastIndexOf(",");
            if (lastIndexOf > 0) {
                return sb.substring(0, lastIndexOf);
            }
            return null;
        }
    }

    /**
     * A null model leaves the description views as they are. An empty message hides both the
     * layout and its text.
     */
    private void setHintMsg(HavePayPasswordModel data) {
        if (data == null) {
            return;
        }
        String withDrawMsg = data.getWithDrawMsg();
        if (TextUtils.isEmpty(withDrawMsg)) {
            mLayoutTiXianDes.setVisibility(View.GONE);
            textTixianDes.setVisibility(View.GONE);
        } else {
            textTixianDes.setVisibility(View.VISIBLE);
            mLayoutTiXianDes.setVisibility(View.VISIBLE);
            textTixianDes.setText(withDrawMsg);
        }
    }

    /**
     * Fills in the card fields from the default card. The label is only set when the number has
     * more than four digits, for example "Bank( 5678 )" for "12345678". Shorter numbers leave the
     * label unchanged.
     */
    @Override
    public void getDefaultBankInfo(BaseModel<BankListModel> model) {
        BankListModel data = model.getData();
        if (data == null) {
            return;
        }
        cardId = data.getBankCardId();
        cardName = data.getBankName();
        cardNoAll = data.getBankCardNum();
        idCard = data.getIdCard();
        // cardNoAll is dereferenced directly, so the response must carry a card number.
        if (cardNoAll.length() > 4) {
            String cardNo = cardNoAll.substring(cardNoAll.length() - 4);
            textBankName.setText(cardName + "( " + cardNo + " )");
        }
        Integer classify = data.getClassify();
        handleLayoutUploadProofShow(classify);
    }

    /**
     * Only classify 1 shows the proof-upload section; null or any other value hides it.
     */
    private void handleLayoutUploadProofShow(Integer classify) {
        if (classify != null && classify == 1) {
            LayoutUploadProof.setVisibility(View.VISIBLE);
        } else {
            LayoutUploadProof.setVisibility(View.GONE);
        }
    }

    /**
     * 显示手续费和费率
     */
    @Override
    public void onGetServiceChargeSuccess(BaseModel<List<ServiceChargeModel>> model, String s) {
        // s is the amount shown in the summary and password dialogs.
        showWithdrawTips(model, s);
    }

    /**
     * 检查升级
     */
    @Override
    public void checkLsxzSuccess(BaseModel<LsxzModel> model) {
        // With no data the user may go on, so confirmation starts with the model from
        // getIsHavePayPassword. Otherwise the withdrawal stops at a notice whose OK button opens
        // data's URL.
        LsxzModel data = model.getData();
        if (data == null) {
            inputPasswordToTiXian(mHavePayPasswordModel);
            return;
        }
        // btnType is stored so that the next checkLsxzId call from clickSure sends it back.
        btnType = data.getBtnType();
        String goUpgrade = getString(R.string.goto_upgrade);
        String message = data.getMessage();

        MessageDialog.show(activity,
                getString(R.string.notice), message, goUpgrade, getString(R.string.cancel)).setOnOkButtonClickListener((baseDialog, v) -> {
            WebActivity.launchActivity(activity, data.getUrl());
            return false;
        });
    }

    @Override
    public void getChoiceFundIdListSuccess(BaseModel<List<FundListModel>> model) {
        showBottomDialogToFundId(model);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Clears the typed password after a failed request, so the user can retry.
        if (mCodeEditView != null) {
            mCodeEditView.clear();
        }
    }

    /**
     * Each call inflates a new sheet from the fund list in the response. The entry equal to the
     * previous selection is pre-marked as chosen, so reopening shows the current choice.
     */
    private void showBottomDialogToFundId(BaseModel<List<FundListModel>> response) {
        View mInflate = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_fund, null);
        RecyclerView recyclerView = mInflate.findViewById(R.id.recycler_fund_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        List<FundListModel> data = response.getData();

        if (fundListModelPositionSelect != null) {
            for (FundListModel fundListModel : data) {
                if (fundListModel.equals(fundListModelPositionSelect)) {
                    fundListModel.setChoosed(true);
                }
            }
        }
        BottomFundListAdapter adapter = new BottomFundListAdapter(data);
        // Taps only act on entries whose getChoose() is true. Such a tap clears every other entry
        // and toggles this one, so at most one stays chosen. The list is redrawn after every tap.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            FundListModel fundListModel = data.get(position);
            boolean choose = fundListModel.getChoose();
            if (choose) {
                for (FundListModel fundListModelResult : data) {
                    if (fundListModelResult != fundListModel) {
                        fundListModelResult.setChoosed(false);
                    }
                }
                boolean choosed = fundListModel.isChoosed();
                choosed = !choosed;
                // Selecting an entry sets type and bottomChoiceMoney together, so a type other
                // than -1 always comes with a money value. Deselecting sets type back to -1 and
                // hides the amount row.
                if (choosed) {
                    fundListModelPositionSelect = fundListModel;
                    bottomChoiceMoney = fundListModel.getMoney();
                    type = fundListModel.getType();
                    handleBottomChoiceText(fundListModel.getText());
                } else {
                    type = -1;
                    mTextChoiceFundTitle.setText(R.string.choice_fund_id);
                    fundListModelPositionSelect = null;
                    mLayoutTiXianMoney.setVisibility(View.GONE);
                    viewLineMoney.setVisibility(View.GONE);
                }
                fundListModel.setChoosed(choosed);
            }
            adapter1.notifyDataSetChanged();
        });
        recyclerView.setAdapter(adapter);
        // The layout is freshly inflated on each call, so the divider is added once per sheet.
        if (recyclerView.getItemDecorationCount() == 0) {
            RecyclerView.ItemDecoration divider =
                    new HorizontalDividerItemDecoration.Builder(activity).color(getResources().getColor(R.color.colorededed))
                            .sizeResId(R.dimen.space_1).build();
            recyclerView.addItemDecoration(divider);
        }
        // The sheet has a fixed height of 230dp, converted to pixels.
        int height = DpUtils.dp2px(230);
        Dialog mBottomDialog = new BottomDialogBuilder(activity, mInflate).setHeight(height).create();
        mBottomDialog.show();
        mInflate.findViewById(R.id.image_close_dialog).setOnClickListener(v -> {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 处理底部选择提现的显示
     */
    private void handleBottomChoiceText(String text) {
        // An empty text leaves the form unchanged. Otherwise the card choice and amount are reset,
        // because a new fund type needs a new card. clickSure then refuses until cardName is set
        // again.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!TextUtils.isEmpty(cardName)) {
            textBankName.setText(R.string.person_or_firm_info);
        }
        cardName = null;
        editBalance.setText("");
        mTextLsxzStr.setText("");

        // Only the part before the first "(" is used as the title. For example, "Balance (x)"
        // gives the title "Balance ", the info text "Balance : " and a balance of "¥" plus
        // bottomChoiceMoney plus "  ,". Text with no "(" is shown as it is.
        if (text.contains("(")) {
            String[] split = text.split("\\(");
            String title = split[0];
            bottomChoiceText = title;
            mTextChoiceFundTitle.setText(title);
            StringBuilder sb = new StringBuilder();
            sb.append(title);
            sb.append(": ");
            textBalanceInfo.setText(sb.toString());
            sb.delete(0, sb.length());
            sb.append("¥");
            sb.append(bottomChoiceMoney);
            sb.append("  ,");
            textBalance.setText(sb.toString());
        } else {
            textBalance.setText(text);
        }
        mLayoutTiXianMoney.setVisibility(View.VISIBLE);
        viewLineMoney.setVisibility(View.VISIBLE);
        CommonUtils.setTextFonts(textBalance, activity);
    }

    /**
     * 显示支付密码输入框
     */
    private void userPayPassword(BigDecimal money) {
        View checkOutPassword = LayoutInflater.from(activity).inflate(R.layout.input_pay_password_dialog, null);
        CustomDialog.show(activity, checkOutPassword, (dialog, view) -> {
            view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            TextView payText = view.findViewById(R.id.text_pay_money);
            payText.setText("¥" + money);
            CommonUtils.setTextFonts(payText, activity);
            mCodeEditView = view.findViewById(R.id.code_editView);
            mCodeEditView.setOnTextEndListener(new PasswordInputView.OnTextEndListener() {
                @Override
                public void onTextEndListener(String text) {
                    presenter.checkOutPayPassword(text);
                    CommonUtils.disappearKeybaroad(activity);
                }
            });
        });
    }

    /**
     * Shows a fee summary first. Its confirm button opens the same password dialog as
     * userPayPassword. mCheckOutDialog is kept so that checkPayPasswordSuccess can dismiss it.
     */
    private void showWithdrawTips(BaseModel<List<ServiceChargeModel>> serviceCharge, String money) {
        View checkPassword = LayoutInflater.from(activity).inflate(R.layout.used_pay_password_dialog, null);
        mCheckOutDialog = CustomDialog.show(activity, checkPassword, (dialog, view) -> {
            view.findViewById(R.id.btn_ok).setOnClickListener(v -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.button_cancel).setOnClickListener(v -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.button_sure).setOnClickListener(v -> {
                dialog.doDismiss();
                View inputToCheckOut = LayoutInflater.from(activity).inflate(R.layout.input_pay_password_dialog, null);
                CustomDialog.show(activity, inputToCheckOut, (dialog1, view1) -> {
                    view1.findViewById(R.id.btn_ok).setOnClickListener(v1 -> {
                        dialog1.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                    TextView payText = view1.findViewById(R.id.text_pay_money);
                    payText.setText("¥" + money);
                    CommonUtils.setTextFonts(payText, activity);
                    mCodeEditView = view1.findViewById(R.id.code_editView);
                    mCodeEditView.setOnTextEndListener(new PasswordInputView.OnTextEndListener() {
                        @Override
                        public void onTextEndListener(String text) {
                            presenter.checkOutPayPassword(text);
                            CommonUtils.disappearKeybaroad(activity);
                        }
                    });
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        });
        TextView payText = checkPassword.findViewById(R.id.text_pay_money);
        payText.setText("¥" + money);
        CommonUtils.setTextFonts(payText, activity);
        List<ServiceChargeModel> data = serviceCharge.getData();
        // The first entry fills the fee row and the second the rate row. A row is hidden when its
        // title or its trimmed content is empty. Any exception, such as a list with fewer than two
        // entries or a null content, is logged, and the rows keep what was set so far.
        try {
            TextView fee = checkPassword.findViewById(R.id.fee);
            TextView feeNumber = checkPassword.findViewById(R.id.fee_number);
            fee.setText(data.get(0).getTitle());
            feeNumber.setText(data.get(0).getContent().trim());
            TextView rate = checkPassword.findViewById(R.id.rate);
            TextView rateNumber = checkPassword.findViewById(R.id.rate_number);
            rate.setText(data.get(1).getTitle());
            rateNumber.setText(data.get(1).getContent().trim());
            if (TextUtils.isEmpty(data.get(0).getTitle()) || TextUtils.isEmpty(data.get(0).getContent().trim())) {
                fee.setVisibility(View.GONE);
                feeNumber.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(data.get(1).getTitle()) || TextUtils.isEmpty(data.get(1).getContent().trim())) {
                rate.setVisibility(View.GONE);
                rateNumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.e(new Throwable("ServiceCharge tips error", e));
        }
    }

    /**
     * Handles the five clickable areas: fill in the full amount, choose a fund, open the
     * agreement, choose a card, or confirm.
     */
    @OnClick({R.id.text_all_out, R.id.layout_choice_fund, R.id.text_agree_upgrade,
            R.id.layout_add_chose_bank, R.id.button_sure_out})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_all_out:
                // Fills the amount with the selected fund's full money, using string
                // concatenation.
                editBalance.setText(bottomChoiceMoney + "");
                break;
            case R.id.layout_choice_fund:
                presenter.getChoiceFundIdList();
                break;
            case R.id.text_agree_upgrade:
                CommonWebViewActivity.launchActivity(activity, "http://h5.shop.example/html/xieyi/tixianxieyi.html");
                break;
            case R.id.layout_add_chose_bank:
                // A card can only be chosen after a fund type, which is passed to the bank list.
                if (type == -1) {
                    ToastUtils.showMsg(R.string.choice_fund_id);
                    break;
                }
                BankListActivity.launchActivity(activity, type);
                break;
            case R.id.button_sure_out:
                clickSure();
                break;
        }
    }

    /**
     * Checks in this order: fund, card, agreement box, non-empty amount, parseable amount, amount
     * above zero, and amount no more than the fund's money. The first failure shows a toast and
     * stops. For example, "0.00" parses but fails the zero check, and "abc" gives a
     * NumberFormatException with the same message.
     */
    private void clickSure() {
        if (type == -1) {
            ToastUtils.showMsg(R.string.choice_fund_id);
            return;
        }
        if (TextUtils.isEmpty(cardName)) {
            ToastUtils.showMsg(R.string.choice_bank);
            return;
        }
        if (!checkboxChecked.isChecked()) {
            ToastUtils.showMsg(R.string.tixian_deal);
            return;
        }
        String content = editBalance.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMsg("提现金额不能为空");
            return;
        }
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(content);
        } catch (NumberFormatException e) {
            ToastUtils.showMsg("输入的金额必须大于0");
            return;
        }
        if (decimal.compareTo(new BigDecimal("0")) <= 0) {
            ToastUtils.showMsg("输入的金额必须大于0");
            return;
        }
        // bottomChoiceMoney is set whenever type is not -1, which was checked above, so this
        // comparison has a value.
        if (decimal.compareTo(bottomChoiceMoney) > 0) {
            ToastUtils.showMsg("输入的金额大于可提现金额");
            return;
        }
        // The raw text is kept for the later steps, which parse it again and submit it as it is.
        editBalanceContent = content;
        presenter.checkLsxzId(content, cardId, type, btnType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with code 20 carries a BankListModel under "model". It replaces the card fields
        // and btnType, sets the extra notice line, and updates the proof section and the card
        // label.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            BankListModel model = (BankListModel) extras.getSerializable("model");
            if (model == null) {
                return;
            }
            btnType = model.getBtnType();
            idCard = model.getIdCard();
            cardId = model.getBankCardId();
            cardName = model.getBankName();
            cardNoAll = model.getBankCardNum();
            String lsxzRegisterStr = model.getLsxzRegisterStr();
            // A non-empty notice is shown as HTML with its amounts enlarged, and tapping it opens
            // the model's URL if there is one. An empty notice hides the line.
            if (!TextUtils.isEmpty(lsxzRegisterStr)) {
                String html = handleLsxzStr(lsxzRegisterStr);
                mTextLsxzStr.setText(Html.fromHtml(html));
                mTextLsxzStr.setVisibility(View.VISIBLE);
                CommonUtils.setTextFonts(mTextLsxzStr, activity);
                mTextLsxzStr.setOnClickListener(v -> {
                    String lsxzUrl = model.getLsxzUrl();
                    if (!TextUtils.isEmpty(lsxzUrl)) {
                        WebActivity.launchActivity(activity, lsxzUrl);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                mTextLsxzStr.setVisibility(View.GONE);
            }
            Integer classify = model.getClassify();
            handleLayoutUploadProofShow(classify);
            // Shows the last four digits when the number is longer than four; otherwise it shows
            // the whole number. For example, "Bank" with "12345678" gives "Bank ( 5678 )", and
            // "Bank" with "123" gives "Bank ( 123 )".
            if (cardNoAll.length() > 4) {
                String cardNo = cardNoAll.substring(cardNoAll.length() - 4);
                textBankName.setText(String.format(cardNameFormat, cardName, cardNo));
            } else {
                textBankName.setText(String.format(cardNameFormat, cardName, cardNoAll));
            }
        }
        // A result with code 17 gives the selected image paths. An empty string is appended to
        // keep the trailing cell, the grid is refreshed, and each real path is uploaded. Keys from
        // earlier uploads stay in sb.
        if (requestCode == 17 && data != null) {
            ArrayList<String> imagePaths = data.getStringArrayListExtra("select_result");
            imagePaths.add(imagePaths.size(), "");
            mAdapter.refresh(imagePaths);
            for (String url : imagePaths) {
                if (!TextUtils.isEmpty(url)) {
                    //上传到OSS
                    uploadImageToOSS(url);
                }
            }
        }
    }

    private BiometricPromptManager mManager;

    /**
     * Returns 0 when below API 23 or when no fingerprint hardware is found, 1 when the hardware
     * exists but no fingerprint is enrolled, and 2 when a fingerprint can be used. mManager is
     * created on API 23 and above, even when the result is 0.
     */
    private int checkHardware() {
        if (Build.VERSION.SDK_INT >= 23) {
            mManager = BiometricPromptManager.from(this);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return 0;
            } else if (!mManager.isHardwareDetected()) {
                return 0;
            } else if (!mManager.hasEnrolledFingerprints()) {
                return 1;
            } else {
                return 2;
            }
        }
        return 0;
    }

    /**
     * Text containing "￥" gets its first amount (up to the first full-width comma) and its last
     * amount (up to the last space) wrapped in big tags. For example, "A￥10，B￥5 C" becomes
     * "A<big>￥10</big>，B<big>￥5</big> C". This needs a full-width comma after the first "￥" and a
     * space after the last "￥", or the substring bounds are invalid. Other text only gets its
     * register link recoloured.
     */
    private String handleLsxzStr(String str) {
        String lsxzStr = "";
        StringBuilder sb = new StringBuilder();
        if (str.contains("￥")) {
            int indexOfRMB = str.indexOf("￥");
            int index = str.indexOf("，");
            int start_RMB = str.lastIndexOf("￥");
            int end_RMB = str.lastIndexOf(" ");

            sb.append(str.substring(0, indexOfRMB));
            sb.append("<big>");
            sb.append(str.substring(indexOfRMB, index));
            sb.append("</big>");
            sb.append(str.substring(index, start_RMB));
            sb.append("<big>");
            sb.append(str.substring(start_RMB, end_RMB));
            sb.append("</big>");
            sb.append(str.substring(end_RMB));
            lsxzStr = sb.toString();
        } else {
            lsxzStr = ColorUtils.changeTextColor(str, "去注册>>", "#dbc291");
        }
        return lsxzStr;
    }

    /**
     * 上传到OSS
     *
     * @param urlPath
     */
    private void uploadImageToOSS(String urlPath) {
        if (TextUtils.isEmpty(urlPath)) {
            ToastUtils.showMsg("上传的图片为空");
            return;
        }
        int lastIndex = urlPath.lastIndexOf("/");
        String fileName = urlPath.substring(lastIndex + 1);
        //上传到阿里云
        if (ossService != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            Date currentTime = new Date();
            String data = sdf.format(currentTime);
            String fileDir = "withdraw/" + data + "/" + fileName;
            String path = CommonUtils.compressFilePath(urlPath);
            // Only successful uploads are handled here, so only their keys reach getPicStr. The
            // submission includes whatever uploads have finished by the time it is sent.
            ossService.asyncPutImage(fileDir, path, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest o, PutObjectResult result) {
                    // Appends this object key plus a trailing comma, so getPicStr returns the keys
                    // of all finished uploads.
                    synchronized (sb) {
                        sb.append(fileDir);
                        sb.append(",");
                    }
                }
            });
        }
    }
}
