/*
 * Shows one tab of shop coupons in a refreshable list, and runs a pay-password check before giving
 * coupons away or saving a share picture. The type passed to newInstance picks which list the
 * presenter loads, and it is handed to the adapter. Presenter callbacks drive a fixed chain.
 * getpresentShoppingAccountTitleSuccess stores the give-away details, and getIsHavePayPassword
 * either sends the user to set a password or shows the six-digit dialog. The finished input goes
 * to checkOutPayPassword, and checkPayPasswordSuccess branches on type to the give-away or
 * share-picture request.
 */
package com.ixriria.aumall.modules.home_me.coupon.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_me.coupon.adapter.ShopCouponAdapter;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.p.ShopCouponPresenter;
import com.ixriria.aumall.modules.home_me.coupon.v.ShopCouponView;
import com.ixriria.aumall.modules.home_me.setting.PayPasswordActivity;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.utils.BiometricPrompt.BiometricPromptManager;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.view.PasswordInputView;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 店铺优惠券
 */
public class ShopCouponFragment extends BaseFragment<ShopCouponPresenter> implements ShopCouponView {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    /**
     * List type read from the arguments in onViewCreated; it stays 0 when the fragment has no
     * arguments.
     */
    private int type;
    private ShopCouponAdapter shopCouponAdapter;
    /**
     * The same list passed to the adapter; getCouponListSuccess gives the helper a callback that
     * clears it.
     */
    private List<ShopCouponModel> datas = new ArrayList<>();

    //指纹
    private BiometricPromptManager mManager;
    //dialog
    private CustomDialog mCheckOutDialog;
    /**
     * Password field of the most recent pay dialog; showError clears it so a rejected entry is not
     * left in place.
     */
    private PasswordInputView mCodeEditView;

    /**
     * These give-away details are kept between getpresentShoppingAccountTitleSuccess and
     * checkPayPasswordSuccess, because the password round trip in between does not carry them;
     * they are null until the first call.
     */
    private String accountId;
    private Integer nums;
    private List<Integer> presentUserIdList;//赠送会员id列表

    /**
     * Puts type in the arguments Bundle rather than a field, so the value comes back when the
     * system recreates the fragment.
     */
    public static ShopCouponFragment newInstance(int type) {
        ShopCouponFragment fragment = new ShopCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_coupon;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Type must be read before the adapter is built, since the adapter takes it in its
        // constructor.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopCouponAdapter = new ShopCouponAdapter(datas, type, presenter);
        // Empty-state view for the helper; it is inflated with no parent, so the layout params of
        // its root are not applied.
        View view1 = LayoutInflater.from(context).inflate(R.layout.view_empty_list, null);
        // The helper wires the list to the refresh layout and receives getData as its loader
        // callback.
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, shopCouponAdapter, () -> getData(), view1);
    }

    private void getData() {
        // The page number comes from the helper's state for this layout, so no page counter is
        // kept in the fragment.
        presenter.getShopCouponList(SmartRefreshLayoutHelper.getPage(smartRefreshLayout), type);
    }

    @Override
    protected ShopCouponPresenter createPresenter() {
        return new ShopCouponPresenter(ShopCouponFragment.this);
    }

    @Override
    public void getCouponListSuccess(BaseModel<BasePageModel<ShopCouponModel>> result) {
        List<ShopCouponModel> list = result.getData().getList();
        // datas.clear is handed over as a callback and the helper decides when to run it; the
        // second callback does nothing.
        SmartRefreshLayoutHelper.onSuccess(smartRefreshLayout, list, () -> datas.clear(), () -> { });
    }

    @Override
    public void getpresentShoppingAccountTitleSuccess(BaseModel<String> result, String accountId, Integer nums, List<Integer> presentUserIdList, int allocWay) {
        this.accountId = accountId;
        this.nums = nums;
        this.presentUserIdList = presentUserIdList;
        // allocWay goes in the type position, while -1 values and a null dialog fill the coupon
        // slots, which the type 0 branch of checkPayPasswordSuccess does not read.
        presenter.getIsHavePassword(allocWay, -1, -1, -1, null);
    }

    @Override
    public void getIsHavePayPassword(BaseModel<HavePayPasswordModel> result, int type, int couponId, int an, int pn, Dialog dialog) {
        // A null body does nothing. If isPaymentCode is 1, the user is sent to set a password
        // first. If it is 0, the password dialog opens. Otherwise the dialog opens only when
        // isFace is 0; for example, isPaymentCode null with isFace 0 reaches userPayPassword
        // through the last branch, and any other combination shows nothing.
        HavePayPasswordModel rM = result.getData();
        if (rM != null) {
            rM.getIsFingerprint();
            Integer isFace = rM.getIsFace();
            Integer finalOpenPs = rM.getIsPaymentCode();
            if (finalOpenPs != null && finalOpenPs == 1) {
                MessageDialog.show(activity, "温馨提示", "你还没有设置支付密码,请先设置支付密码", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            PayPasswordActivity.launchActivity(activity, true);
                            return false;
                        });
            } else {
                if (finalOpenPs != null && finalOpenPs == 0) {
                    userPayPassword(type, couponId, an, pn, dialog);
                } else if (isFace != null && isFace == 0) {
                    userPayPassword(type, couponId, an, pn, dialog);
                }
            }
        }
    }

    private void userPayPassword(int type, int couponId, int an, int pn, Dialog dialog) {
        //密码支付
        final View contentViewPay = LayoutInflater.from(activity).inflate(R.layout.used_pay_password_dialog_choice_payway, null);
        // Inside onBind, dialog is the CustomDialog being bound and shadows the method's Dialog
        // parameter, so btn_ok closes the password dialog itself.
        mCheckOutDialog = CustomDialog.show(activity, contentViewPay, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView btn_ok = v.findViewById(R.id.btn_ok);
                btn_ok.setOnClickListener(new View.OnClickListener() {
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
        mCodeEditView = contentViewPay.findViewById(R.id.code_editView);
        TextView text_info = contentViewPay.findViewById(R.id.text_info);
        TextView text_pay_money = contentViewPay.findViewById(R.id.text_pay_money);//支付金额
        // The amount line is hidden, so this dialog only asks for the six digits.
        text_info.setText("6位纯数字");
        text_pay_money.setVisibility(View.GONE);
        CommonUtils.setTextFonts(text_pay_money, activity);
        // Fires when the input view reports the entry as complete; type, couponId, an, pn and
        // dialog go to the presenter unchanged.
        mCodeEditView.setOnTextEndListener(new PasswordInputView.OnTextEndListener() {
            @Override
            public void onTextEndListener(String text) {
                presenter.checkOutPayPassword(text, type, couponId, an, pn, dialog);
                CommonUtils.disappearKeybaroad(activity);
            }
        });
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        //清空输入的密码
        if (mCheckOutDialog != null && mCheckOutDialog.isShow) {
            if (mCodeEditView != null) {
                mCodeEditView.clear();
            }
        }
    }

    @Override
    public void checkPayPasswordSuccess(BaseModel<String> result, String password, int type, int couponId, int an, int pn, Dialog dialog) {
        // Closes the password dialog first. Type 0 then gives away the stored accounts with the
        // verified password. Type 1 saves a share picture for couponId, sent as a string. Any
        // other type does nothing more.
        if (mCheckOutDialog != null) {
            mCheckOutDialog.doDismiss();
        }
        if (type == 0) {
            presenter.getPresentShoppingAccount(accountId, nums, password, presentUserIdList);
        } else if (type == 1) {
            presenter.saveShoppingAccountPicture(couponId + "", 0, "shoppingAccount", an, password, pn, dialog);
        }
    }

    @Override
    public void saveShoppingAccountPictureSuccess(BaseModel<ShareModel> result, Dialog dialog) {
        // Passes on the share data from the response and the dialog carried through since the
        // password step.
        CommonUtils.shareWeixin(result.getData(), null, null, dialog);
    }

    @Override
    public void recycleShareShoppingAccountSuccess(BaseModel<String> result) {
        // Triggers the layout's refresh so the list is loaded again after the recycle request
        // succeeds.
        smartRefreshLayout.autoRefresh();
    }
}
