/*
 * Runs the order payment screen. It reads the amount, order number and pay type from the launching
 * Intent, asks the presenter for the payment methods, and keeps the chosen method string in
 * payWay. Tapping pay checks that choice, then either jumps straight to the mini program or bank
 * card flow, or asks the presenter whether fingerprint or password checks apply; once verified,
 * choicePay submits the order and postPayInfoNewSuccess hands the server reply to Alipay, WeChat,
 * PayPal or a web page. Every success path ends in paySuccessType, which navigates by the backType
 * kept in typeValue. getPayWayListCallBack must arrive before pay can get past its empty-payWay
 * check.
 */
package com.ixriria.aumall.modules.order.pay;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.retrofit2.AlipayUtil;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.home.goods_detail.PaySuccessActivity;
import com.ixriria.aumall.modules.home_me.setting.PayPasswordActivity;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.order.pay.adapter.PayListAdapter;
import com.ixriria.aumall.modules.order.pay.bank.BankPayFirstActivity;
import com.ixriria.aumall.modules.order.pay.m.PayWayModel;
import com.ixriria.aumall.modules.order.pay.m.WaPayBean;
import com.ixriria.aumall.modules.order.pay.p.PayPresenter;
import com.ixriria.aumall.modules.order.pay.v.PayView;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.BiometricPrompt.BiometricPromptManager;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.QuickClickUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.PasswordInputView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoicePayWayActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.recycler_pay_list)
    RecyclerView mRecyclerViewPayList;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text_baoshui_info)
    TextView textBaoshuiInfo;
    @BindView(R.id.text_info)
    TextView textInfo;
    @BindView(R.id.include_service_fee)
    TextView textSpec;
    @BindView(R.id.view_line_balance)
    View mViewLineBalance;
    @BindView(R.id.layout_root)
    ViewGroup layoutRoot;

    /**
     * orderNo and type come from the Intent in onCreate. Both are sent with every presenter call
     * and are built into the mini program path.
     */
    String orderNo;
    String type;
    /**
     * Rounded to two decimals in onCreate. Shown in the password dialog and passed to
     * PaySuccessActivity.
     */
    BigDecimal payMoney;
    /**
     * Null until the first pay-way list callback. In mix mode it holds the index 0 way and another
     * way joined by a comma, e.g. "balance,alipay", until choicePay cuts it down to one way.
     */
    private String payWay = null;
    private WebView webView;

    PayListAdapter payListAdapter = null;
    /**
     * The same list object is handed to PayListAdapter, so clear plus addAll plus
     * notifyDataSetChanged refreshes the screen. The code treats index 0 as the entry that can be
     * combined with one other method.
     */
    List<PayWayModel.PayTypeInfos> mPayList = new ArrayList<>();
    /**
     * Defaults to 0 when the Intent has no orderId, as with the four-argument launchActivity.
     */
    private Integer orderId;

    /**
     * Message codes for mHandler: the Alipay result from the worker thread, and the delayed jump
     * to group detail.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int TIAOZHUAN_GROUP_DETAIL = 17;

    /**
     * Set only by checkHardware on API 23 and above, so fingerLogin falls back to the password
     * dialog when it is null.
     */
    private BiometricPromptManager mManager;
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    /**
     * Built during activity construction on the main thread, so its messages run on the UI thread.
     * aliPay posts to it from a background thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccessType();
                    }
                    break;
                }
                case TIAOZHUAN_GROUP_DETAIL: {
                    // Reads orderNo from the Intent again, which is the same value as the orderNo
                    // field.
                    String orderNo =getIntent().getStringExtra("orderNo");
                    //跳转拼团详情
                    GroupDetailActivity.launchActivity(activity, orderNo);
                    finish();
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * 判断是否混合支付，如果是混合支付，选择两个在上传payWay的时候需要用逗号给拼接到一起
     *
     * @return
     */
    private String isMixPayWay() {
        // Counts items whose isChoose is 1 and stops at the second one. Returns a string because
        // the value goes straight into requests: one or zero chosen gives "0", two or more give
        // "1".
        int total = 0;
        for (PayWayModel.PayTypeInfos d : mPayList) {
            if (d.getIsChoose() == 1) {
                total++;
                if (total >= 2) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /**
     * 判断是否是混合支付方式
     *
     * @return
     */
    private boolean isMixPayWayType() {
        return TextUtils.equals(isMixPayWay(), "1");
    }

    /**
     * 混合支付方式只选择了余额
     *
     * @return
     */
    private boolean mixPayWayOnlyBalance() {
        // True only when mix mode is on, exactly one item is chosen, and that item is index 0. For
        // example, with mix mode on and only index 0 chosen, pay() shows the mixture hint instead
        // of paying. An empty list never reaches get(0) because total stays 0.
        int total = 0;
        for (PayWayModel.PayTypeInfos d : mPayList) {
            if (d.getIsChoose() == 1) {
                total++;
            }
        }
        if (isMixturePay && total == 1 && mPayList.get(0).getIsChoose() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Refreshed from the server flag isMixPayWayType == 1 on every pay-way list callback. It
     * controls how item taps build the selection and whether choicePay strips the first way.
     */
    boolean isMixturePay;

    @Override
    public void showError(String msg) {
        // After a failed password check, the digits are cleared only while the password dialog is
        // showing, so the user can type again.
        super.showError(msg);
        if (mCheckOutDialog != null && mCheckOutDialog.isShow) {
            if (mCodeEditView != null) {
                mCodeEditView.clear();
            }
        }
    }

    /**
     * Set by userPayPassword. checkPayPasswordSuccess dismisses the dialog and showError clears
     * the input field.
     */
    CustomDialog mCheckOutDialog;
    PasswordInputView mCodeEditView;

    /**
     * 用户输入支付密码
     */
    private void userPayPassword(BigDecimal money) {
        // The ok image in the dialog only dismisses it. Payment goes on through the text-end
        // listener: presenter.checkOutPayPassword, then checkPayPasswordSuccess, then choicePay.
        View bindView = LayoutInflater.from(activity).inflate(R.layout.used_pay_password_dialog_choice_payway, null);
        mCheckOutDialog = CustomDialog.show(activity, bindView, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView btnOk = v.findViewById(R.id.btn_ok);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.doDismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });

        mCodeEditView = bindView.findViewById(R.id.code_editView);

        TextView textInfo = bindView.findViewById(R.id.text_info);
        TextView textPayMoney = bindView.findViewById(R.id.text_pay_money);
        textInfo.setText("支付");
        textPayMoney.setText("¥" + money);
        CommonUtils.setTextFonts(textPayMoney, activity);

        mCodeEditView.setOnTextEndListener(new PasswordInputView.OnTextEndListener() {
            //输入完成后校验支付密码并关闭输入法
            @Override
            public void onTextEndListener(String text) {
                presenter.checkOutPayPassword(text);
                CommonUtils.disappearKeybaroad(activity);
            }
        });

    }

    /**
     * 指纹登录
     */
    private void fingerLogin() {
        // mManager is set only by checkHardware on API 23 and above. Below that, when no sensor is
        // present (result 0), or when the prompt is disabled, the payment password dialog is shown.
        if (mManager != null) {
            // Calls checkHardware again, which refreshes mManager and returns 0 for no sensor, 1
            // for no enrolled fingerprint, or 2 for enrolled.
            int result = checkHardware();
            if (result == 1) {//未录入指纹
                MessageDialog.show(activity, "温馨提示",
                        "请在设置界面录入指纹重试", "确定").
                        setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Opens the system security settings so the user can enroll a
                                // fingerprint. Returning false lets the dialog close.
                                Intent intent = new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS);
                                activity.startActivity(intent);
                                return false;
                            }
                        });
            } else if (result == 2) {
                if (mManager.isBiometricPromptEnable()) {//已录入指纹
                    // A successful match goes straight to choicePay without any password. Choosing
                    // the password or an error falls back to the dialog, while onFailed and
                    // onCancel leave the screen as it is.
                    mManager.authenticate(new BiometricPromptManager.OnBiometricIdentifyCallback() {
                        @Override
                        public void onUsePassword() {
                            userPayPassword(payMoney);
                        }

                        @Override
                        public void onSucceeded() {
                            choicePay();
                        }

                        @Override
                        public void onFailed() {

                        }

                        @Override
                        public void onError(int code, String reason) {
                            userPayPassword(payMoney);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    userPayPassword(payMoney);
                }
            } else {
                userPayPassword(payMoney);
            }
        } else {
            userPayPassword(payMoney);
        }
    }

    /**
     * The BigDecimal parameter named type is stored as the payMoney extra and payWayAll as the
     * type extra. This overload passes orderId 0.
     */
    public static void launchActivity(Context from, BigDecimal type, String orderNo, String payWayAll) {
        launchActivity(from, type, orderNo, 0, payWayAll);
    }

    public static void launchActivity(Context from, BigDecimal type, String orderNo, Integer orderId, String payWayAll) {
        Intent intent = new Intent(from, ChoicePayWayActivity.class);
        intent.putExtra("payMoney", type);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("type", payWayAll);
        intent.putExtra("orderId", orderId);
        from.startActivity(intent);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_pay_way;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void showNotice(String content) {
        // Only the OK button posts "cancel_orders" on EventBus and closes this screen.
        MessageDialog.show(this, getString(R.string.warm_prompt), content, getString(R.string.sure), "关闭")
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        EventBus.getDefault().post("cancel_orders");
                        close();
                        return false;
                    }
                });
    }

    private void close() {
        finish();
    }

    /**
     * Set from the server's backType in postPayInfoNewSuccess. While it is still null,
     * paySuccessType only posts "pay_success" and stays here, e.g. when onResume finds the order
     * already paid.
     */
    Integer typeValue;

    /**
     * 支付成功后按返回类型跳转
     */
    private void paySuccessType() {
        // Waits 200 ms before acting. Case 3 waits a further 2000 ms through mHandler, so group
        // detail opens about 2.2 s after success. Cases 4 and 5 open a coupon list but keep this
        // screen open.
        mHandler.postDelayed(() -> {
            EventBus.getDefault().post("pay_success");
            if (typeValue != null) {
                switch (typeValue) {
                    case 1://跳转支付成功页面
                        PaySuccessActivity.launchActivity(activity, payMoney, orderId);
                        finish();
                        break;
                    case 2://跳转个人中心
                        EventBus.getDefault().post("tiaozhuan_person");
                        finishActivity();
                        break;
                    case 3://跳转拼团详情
                        mHandler.sendEmptyMessageDelayed(TIAOZHUAN_GROUP_DETAIL, 2000);
                        break;
                    case 4://跳转优惠码列表
                        GoodsSkipModel skipModel = new GoodsSkipModel.Builder("shopCoupon").build();
                        ActivitySkipUtils.gotoActivity(activity, skipModel);
                        break;
                    case 5://跳转转增码列表
                        skipModel = new GoodsSkipModel.Builder("entityShopCoupon").build();
                        ActivitySkipUtils.gotoActivity(activity, skipModel);
                        break;
                    case 6://跳转h5页面
                        EventBus.getDefault().post("refresh_h5");
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        }, 200);
    }

    /**
     * EventBus delivers every String post here on the main thread. Only "pay_success_weixin" is
     * acted on, and all other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(String type) {
        if ("pay_success_weixin".equals(type)) {
            paySuccessType();
        }
    }

    private void aliPay(String info) {
        // payV2 blocks until the Alipay UI returns, so it runs on a new thread. The result map
        // goes back to mHandler under SDK_PAY_FLAG, where only status "9000" leads anywhere.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(ChoicePayWayActivity.this);
            Map<String, String> result = alipay.payV2(info, true);
            Log.i("msp", result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 初始化微信支付
     */
    private void initWeixinPay(String appid) {
        // Registers the app id on a new IWXAPI instance. getWeChatData then sends the request
        // through the shared MyAumallApp.api instance.
        String app_id = appid;
        IWXAPI api = WXAPIFactory.createWXAPI(this, app_id, true);
        api.registerApp(app_id);
    }

    /**
     * 调用微信支付
     */
    private void getWeChatData(WaPayBean weChatData) {
        initWeixinPay(weChatData.getAppId());

        PayReq request = new PayReq();
        request.appId = weChatData.getAppId();
        // partnerId and prepayId are copied only when not null. The other fields are copied as
        // they are.
        if (weChatData.getPartnerId() != null) {
            request.partnerId = weChatData.getPartnerId();
        }
        if (weChatData.getPrepayId() != null) {
            request.prepayId = weChatData.getPrepayId();
        }
        request.packageValue = weChatData.getPackageValue();
        request.nonceStr = weChatData.getNonceStr();
        request.timeStamp = String.valueOf(weChatData.getTimeStamp());
        request.sign = weChatData.getSign();
        MyAumallApp.api.sendReq(request);
    }

    private void gotoWeiXinSmallToPay() {
        String APP_ID = MyAumallApp.APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        // 小程序路径 此处为跳转
        String path = "pages/cart/appPay?orderNo=" + orderNo + "&type=" + type + "&isMixPayWayType=" + isMixPayWay();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // 小程序的原始id
        req.userName = "MINI_PROGRAM_ORIGINAL_ID";
        req.path = path;
        // 小程序版本：正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);


    }


    /**
     * Reached from the pay() default case, from a fingerprint match, or after the password check.
     * Both checks below use payWay, and bank card uses contains, so "balance,bankcard" still goes
     * to the bank card flow.
     */
    private void choicePay() {
        if (payWay.equals("wechatAppToMini")) {//微信小程序支付
            gotoWeiXinSmallToPay();
            return;
        }
        if (payWay.contains("bankcard")) {
            //进入银行卡支付
            BankPayFirstActivity.launchActivity(activity, orderNo, type, isMixPayWay());
            return;
        }
        if (isMixturePay) {
            // Keeps only the part after the first comma: "balance,alipay" becomes "alipay". A way
            // with no comma stays the same, since indexOf returns -1. The field itself is changed,
            // so postPayInfoNewSuccess compares against the single way, while isMixPayWay still
            // reports the mix to the server.
            payWay = payWay.substring(payWay.indexOf(",") + 1);
        }
        //除了微信小程序支付和银行卡支付其他都走正常支付流程
        presenter.postPayNewInfo(orderNo, payWay, type, isMixPayWay(), null);

    }

    @OnClick(R.id.btn_to_pay)
    public void pay() {
        // When isFastClick returns false, the tap is dropped with the quick-click hint.
        if (!QuickClickUtils.isFastClick()) {
            ToastUtils.showMsg(R.string.quick_click_hint);
            return;
        }
        // The checks run in order: tap rate, mix mode with only index 0 chosen, empty payWay, then
        // two ways chosen. Any two-way mix goes to the password or fingerprint check, whatever the
        // second way is.
        if (mixPayWayOnlyBalance()) {
            ToastUtils.showMsg(R.string.mixture_pay_hint);
            return;
        }
        if (TextUtils.isEmpty(payWay)) {
            ToastUtils.showMsg(R.string.choice_pay);
            return;
        }
        if (isMixPayWayType()) {
            //使用混合支付
            presenter.getIsHavePassword();
            return;
        }
        // A single way: balance needs password or fingerprint verification first, and the others
        // go out without it.
        switch (payWay) {
            case "balance":
                presenter.getIsHavePassword();
                break;
            case "wechatAppToMini":
                gotoWeiXinSmallToPay();
                break;
            case "bankcard":
                //进入银行卡支付
                BankPayFirstActivity.launchActivity(activity, orderNo, type, isMixPayWay());
                break;
            //除了余额支付和微信小程序支付和银行卡支付其他都走正常支付流程
            default:
                choicePay();
                break;
        }
    }

    private void initView() {
        mRecyclerViewPayList.setLayoutManager(new LinearLayoutManager(activity));
        // Adds the divider only when none exists, so calling initView again does not stack
        // dividers.
        if (mRecyclerViewPayList.getItemDecorationCount() == 0) {
            HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(activity).
                    color(getResources().getColor(R.color.colorededed)).sizeResId(R.dimen.space_1).build();
            mRecyclerViewPayList.addItemDecoration(divider);
        }
        payListAdapter = new PayListAdapter(mPayList, type, this);
        mRecyclerViewPayList.setAdapter(payListAdapter);
        payListAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The tap does not change isChoose locally. It builds the wanted selection and asks
            // the server through getPayWayList, whose callback replaces the list. In mix mode,
            // tapping index 0 while it is chosen sends only the other chosen way, e.g. "alipay".
            // Tapping index 0 while it is unchosen sends "balance,alipay". Tapping index 2 while
            // index 0 is chosen sends "balance,weixin". With mix mode off, only the tapped way is
            // sent.
            int chooseBalance = mPayList.get(0).getIsChoose() == 1 ? 1 : 0;
            //1代表当前已选择余额
            String chooseInstead = "";
            //如果混合支付允许，那么选择的值item位置不是余额,那么｜余额，+另一种方式
            if (position == 0) {
                for (int i = 1; i < mPayList.size(); i++) {
                    if (mPayList.get(i).getIsChoose() == 1) {
                        chooseInstead = mPayList.get(i).getPayWay();
                        break;
                    }
                }
                if (chooseBalance == 0) {
                    chooseInstead = mPayList.get(0).getPayWay() + "," + chooseInstead;
                }
            } else {
                if (chooseBalance != 0) {
                    chooseInstead = mPayList.get(0).getPayWay() + "," + mPayList.get(position).getPayWay();
                } else {
                    chooseInstead = mPayList.get(position).getPayWay();
                }
            }

            getPayWayList(isMixturePay ? chooseInstead : mPayList.get(position).getPayWay());
        });
    }

    @Override
    public void back() {
        showNotice(getResources().getString(R.string.sure_not_pay));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key-down by returning true, so leaving this screen always goes through
        // the showNotice dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showNotice(getResources().getString(R.string.sure_not_pay));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Besides its return value, this sets mManager on API 23 and above. Calling it in onCreate is
     * what makes fingerLogin use biometrics later.
     */
    private int checkHardware() {
        int result = 0;
        //判断设备系统版本号大于等于23的时候才使用指纹，生物探测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mManager = BiometricPromptManager.from(this);
            //判断设备系统版本号大于等于23的时候才能进行指纹识别开锁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //判断设备硬件是否支持指纹识别
                if (mManager.isHardwareDetected()) {
                    //判断是否有指纹录入
                    if (mManager.hasEnrolledFingerprints()) {
                        //已录入指纹
                        return 2;
                    } else {
                        //没有录入指纹
                        return 1;
                    }
                }
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseTitle(R.string.order_pay, false);

        // Numbers read from the Intent are used before initView. initView needs type for the
        // adapter.
        orderId = getIntent().getIntExtra("orderId", 0);
        orderNo = getIntent().getStringExtra("orderNo");
        type = getIntent().getStringExtra("type");
        payMoney = (BigDecimal) getIntent().getSerializableExtra("payMoney");
        // Rounds half up to cents, e.g. 12.345 becomes 12.35 and 12.3 becomes 12.30.
        payMoney = payMoney.setScale(2, BigDecimal.ROUND_HALF_UP);
        textMoney.setText("¥" + payMoney);
        initView();
        checkHardware();
        // An empty payWay asks the server for its default selection. The reply fills the list and
        // sets payWay.
        getPayWayList("");//获取支付方式列表
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, e.g. after a PayPal web page or the WeChat mini
        // program. A status code of 1 leads to paySuccessType.
        presenter.getOrderStatus(orderNo, null);
    }

    private void getPayWayList(String payWay) {
        presenter.getPayWayList(orderNo, payWay, type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only reports a refusal: an empty result or any denied entry shows one toast and nothing
        // else happens.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length == 0) {
                showToast(getString(R.string.permission_rejected));
            } else {
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        showToast(getString(R.string.permission_rejected));
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void getPayWayListCallBack(BaseModel<PayWayModel> result) {
        // Replaces the whole list with the server's selection state. The notice texts change only
        // when the new value is not empty, so earlier text stays otherwise. The server's payMoney
        // string replaces the amount shown from the Intent.
        PayWayModel data = result.getData();
        isMixturePay = data.getIsMixPayWayType() == 1;
        List<PayWayModel.PayTypeInfos> payTypeInfos = data.getPayTypeInfos();
        mPayList.clear();
        mPayList.addAll(payTypeInfos);
        payListAdapter.notifyDataSetChanged();
        // 包税信息
        String baoshuiInfo = data.getBaoshuiInfo();
        if (!TextUtils.isEmpty(baoshuiInfo)) {
            textBaoshuiInfo.setText(baoshuiInfo);
        }
        //进入支付页面提示信息
        String info = data.getInfo();
        if (!TextUtils.isEmpty(info)) {
            textInfo.setText(info);
        }
        payWay = getFinalPayWay(payTypeInfos);

        String payMoney = data.getPayMoney();
        if (!TextUtils.isEmpty(payMoney)) {
            textMoney.setText(payMoney);
            CommonUtils.setTextFonts(textMoney, this, "fonts/FiraCode-Bold-5.ttf");
        }

        if (data.getPayMoneyInfo() != null) {
            textSpec.setText(data.getPayMoneyInfo());
            textSpec.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择的支付方式，用逗号分隔
     *
     * @param data
     * @return
     */
    private String getFinalPayWay(List<PayWayModel.PayTypeInfos> data) {
        // Takes the first chosen item after index 0, then puts index 0 in front if it is chosen.
        // For example, [balance chosen, alipay not, weixin chosen] gives "balance,weixin". Nothing
        // chosen gives "".
        String tem = "";
        for (int i = 0, len = data.size(); i < len; i++) {
            if (i != 0 && data.get(i).getIsChoose() == 1) {
                tem = data.get(i).getPayWay();
                break;
            }
        }
        if (data.get(0).getIsChoose() == 1) {
            if (TextUtils.isEmpty(tem)) {
                tem = data.get(0).getPayWay();
            } else {
                tem = data.get(0).getPayWay() + "," + tem;
            }
        }
        return tem;

    }

    /**
     * 是否设置了支付密码，有些支付方式需要用支付密码验证
     *
     * @param result
     */
    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> result) {
        // Nothing happens when data is null. isFingerprint equal to 0 sends the user to
        // fingerLogin. Otherwise isPaymentCode 1 prompts the user to set a password, and
        // isPaymentCode 0 or isFace 0 opens the password dialog. Any other mix of values leaves
        // the tap with no effect.
        HavePayPasswordModel passwordModel = result.getData();
        if (passwordModel != null) {
            Integer isFingerprint = passwordModel.getIsFingerprint();
            Integer isFace = passwordModel.getIsFace();
            if (isFingerprint != null && isFingerprint == 0) {
                //启用了指纹登录
                fingerLogin();
            } else {
                Integer isPaymentCode = passwordModel.getIsPaymentCode();
                if (isPaymentCode != null && isPaymentCode == 1) {
                    //还没有设置支付密码
                    MessageDialog.show(activity, "温馨提示",
                            "你还没有设置支付密码,请先设置支付密码", "确定", "取消").
                            setOnOkButtonClickListener((baseDialog, v) -> {
                                PayPasswordActivity.launchActivity(activity, true);
                                return false;
                            });
                    return;
                }
                if (isPaymentCode != null && isPaymentCode == 0) {
                    //设置了支付密码，就需要用户输入设置的密码验证了
                    userPayPassword(payMoney);
                } else if (isFace != null && isFace == 0) {
                    userPayPassword(payMoney);
                }
            }
        }

    }

    /**
     * 验证用户输入的支付密码是否正确
     *
     * @param result
     */
    @Override
    public void checkPayPasswordSuccess(BaseModel<String> result) {
        // Closes the password dialog before submitting, so it is no longer showing when the
        // payment reply arrives.
        if (mCheckOutDialog != null) {
            mCheckOutDialog.doDismiss();
        }
        choicePay();
    }

    /**
     * 获取订单支付状态
     *
     * @param result
     */
    @Override
    public void getOrderStatusSuccess(BaseModel<Integer> result) {
        // Reads the response code rather than data. Only a code of 1 counts as paid.
        Integer code = result.getCode();
        if (code != null && code == 1) {
            paySuccessType();
        }
    }

    @Override
    public void postPayInfoNewSuccess(BaseModel<Map<String, Object>> result) {
        Map<String, Object> data = result.getData();
        if (data == null) {
            return;
        }

        // The code expects backType to arrive as a Double in this untyped map and keeps its whole
        // part for paySuccessType. Each branch below matches payWay, which choicePay has already
        // cut down to a single way in mix mode.
        typeValue = ((Double) data.get("backType")).intValue();
        if ("alipay".equals(payWay)) {
            //调用支付宝支付
            Map<String, Object> alipayResponse = (Map<String, Object>) data.get("alipayResponse");
            aliPay((String) alipayResponse.get("data"));
        } else if ("weixin".equals(payWay)) {
            //调用微信支付
            Map<String, Object> wechatResponse = (Map<String, Object>) data.get("wechatResponse");
            WaPayBean waPayBean = new WaPayBean();
            waPayBean.setAppId(wechatResponse.get("appId").toString());
            waPayBean.setNonceStr(wechatResponse.get("nonceStr").toString());
            waPayBean.setPackageValue(wechatResponse.get("packageValue").toString());
            waPayBean.setPartnerId(wechatResponse.get("partnerId").toString());
            waPayBean.setPrepayId(wechatResponse.get("prepayId").toString());
            waPayBean.setSign(wechatResponse.get("sign").toString());
            waPayBean.setTimeStamp(wechatResponse.get("timeStamp").toString());
            getWeChatData(waPayBean);

        } else if ("ymWechatPay".equals(payWay)) {
            //ymWechatPay 微信支付
            Map<String, Object> wechatResponse = (Map<String, Object>) data.get("ymWechatResponse");
            WaPayBean waPayBean = new WaPayBean();
            waPayBean.setAppId(wechatResponse.get("appId").toString());
            waPayBean.setNonceStr(wechatResponse.get("nonceStr").toString());
            waPayBean.setPackageValue(wechatResponse.get("packageValue").toString());
            waPayBean.setPartnerId(wechatResponse.get("partnerId").toString());
            waPayBean.setPrepayId(wechatResponse.get("prepayId").toString());
            waPayBean.setSign(wechatResponse.get("sign").toString());
            waPayBean.setTimeStamp(wechatResponse.get("timeStamp").toString());
            getWeChatData(waPayBean);
        } else if ("balance".equals(payWay)) {
            //余额支付成功
            ToastUtils.showMsg(result.getMsg());
            paySuccessType();
        } else if ("paypal".equals(payWay)) {
            //调用paypal支付
            Map<String, Object> paypalResponse = (Map<String, Object>) data.get("paypalResponse");
            String payPalUrl = (String) paypalResponse.get("payPalUrl");
            CommonWebViewActivity.launchActivity(activity, payPalUrl);

        } else if ("unionpay".equals(payWay)) {
            //银联支付
            String unionPayRequestUrl = (String) data.get("unionPayRequestUrl");
            // A UnionPay URL on alipay.com is handed to AlipayUtil, and any other URL opens in the
            // in-app web view.
            if (unionPayRequestUrl.contains("alipay.com")) {
                AlipayUtil.goAlipays(activity, unionPayRequestUrl);
            } else {
                CommonWebViewActivity.launchActivity(activity, unionPayRequestUrl);
            }
        } else if ("wechatAppToMini".equals(payWay)) {
            //微信小程序支付
            gotoWeiXinSmallToPay();
        } else if ("antCreditPay".equals(payWay)) {
            //花呗支付
            Map<String, Object> antCreditResponse = (Map<String, Object>) data.get("antCreditResponse");
            // Huabei uses the same Alipay SDK path as alipay but reads its order string from the
            // payInfo key.
            aliPay((String) antCreditResponse.get("payInfo"));
        }
    }


}
