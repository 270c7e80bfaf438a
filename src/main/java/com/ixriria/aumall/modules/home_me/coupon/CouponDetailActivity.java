/*
 * Shows one coupon and the paged list of its draw records, and lets the user revoke a coupon that
 * was given away. onCreate reads a CouponCenterModel from the intent, fills the coupon card and
 * action button from it, and asks the presenter for the first page of records. The page number
 * lives in an AtomicInteger stored as the refresh layout's tag, which getData reads on every
 * request. Results come back through onGetDetailsSuccess, which appends them to mList behind the
 * adapter. A confirmed revoke goes to presenter.recycleShareTicket, and success comes back through
 * onRecycleSuccess, which locks the button.
 */
package com.ixriria.aumall.modules.home_me.coupon;

import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.home_me.coupon.adapter.CouponDetailAdapter;
import com.ixriria.aumall.modules.home_me.coupon.contract.CouponDetailContract;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseCouponDetailModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponDetailModel;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CouponDetailActivity extends BaseActivity<CouponDetailContract.Presenter> implements CouponDetailContract.View {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_name)
    TextView mNameView;
    @BindView(R.id.text_scope)
    TextView mScopeView;
    @BindView(R.id.text_coupon_time)
    TextView mTimeView;
    @BindView(R.id.text_money_flag)
    TextView mFlagView;
    @BindView(R.id.text_coupon_money)
    TextView mMoneyView;
    @BindView(R.id.text_money_user_norm)
    TextView mMoneyUseConView;
    @BindView(R.id.remain_num)
    TextView mRemainNumView;
    @BindView(R.id.cancel)
    TextView mCancelView;
    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Backing list handed to the adapter in initRecyclerView; onGetDetailsSuccess appends each
     * page here and the helper's clear callback empties it, so it must stay the same instance the
     * adapter holds.
     */
    private CouponDetailAdapter mAdapter;
    /**
     * Coupon passed in through the intent; every other method reads it, so it has to be assigned
     * in onCreate before getData, initCouponItem and initButtonText run.
     */
    private CouponCenterModel mModel;
    private List<CouponDetailModel> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected CouponDetailContract.Presenter createPresenter() {
        return new CouponDetailContract.Presenter(this);
    }

    /**
     * Page size sent with every detail request: 10 records per page.
     */
    int LIMIT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(getString(R.string.draw_details));
        baseRightText.setVisibility(View.GONE);
        // The caller must put a serializable CouponCenterModel under the "model" key; the cast and
        // all later reads of mModel assume it is there.
        mModel = (CouponCenterModel) getIntent().getExtras().getSerializable("model");
        // Page counter for the detail requests, starting at page 1; it is kept on the refresh
        // layout so the refresh helper and getData share one value.
        mSmartRefreshLayout.setTag(new AtomicInteger(1));
        getData();
        initCouponItem();
        initButtonText();
        initRecyclerView();
    }

    /**
     * Sends the ticket id as a string, the page size and the current page from the tag; for id 57
     * on the first page the call is ("57", 10, 1). It is also the callback for pull-to-refresh and
     * load-more.
     */
    private void getData() {
        presenter.getCouponDetails(mModel.getTicketExtraId() + "", LIMIT, ((AtomicInteger) mSmartRefreshLayout.getTag()).get());
    }

    @OnClick(R.id.cancel)
    public void clickView(View view){
        // Only the cancel view is bound to this handler, so the check always holds as wired; it
        // opens a confirmation dialog before any request is made.
        if (view.getId() == R.id.cancel) {//赠送 or 撤销赠送
            CustomDialog.show(activity, R.layout.dialog_living, (dialog, dialogView) -> {
                TextView txt_dialog_title = dialogView.findViewById(R.id.txt_dialog_title);
                txt_dialog_title.setText(getResources().getString(R.string.confirm_cancel_give_away));
                TextView living_over = dialogView.findViewById(R.id.living_over);
                living_over.setText(getResources().getString(R.string.cancel));
                // The first button only closes the dialog, with no request.
                living_over.setOnClickListener(view1 -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });
                TextView living_pause = dialogView.findViewById(R.id.living_pause);
                living_pause.setText(getResources().getString(R.string.confirm));
                // The second button closes the dialog and asks the presenter to recycle the shared
                // ticket by its id; a successful reply arrives in onRecycleSuccess.
                living_pause.setOnClickListener(view12 -> {
                    dialog.doDismiss();
                    presenter.recycleShareTicket(mModel.getTicketExtraId() + "");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view12);
                });
                // The close icon is hidden, so the two buttons are the dialog's own ways out.
                View image_dismiss = dialogView.findViewById(R.id.image_dismiss);
                image_dismiss.setVisibility(View.GONE);
            });
        }
    }

    /**
     * Sets the action button from the send/draw status. Status 1 offers cancelling the gift;
     * status 2 shows the draw-over text on a grey background and disables the button. A null
     * status or any value other than 0, 1 or 2 leaves the button as the layout defines it.
     */
    private void initButtonText() {
        if (mModel.getTicketSendAndDrawStatus() == null) {
            return;
        }
        switch (mModel.getTicketSendAndDrawStatus()) {
            case 0:
                mCancelView.setText("非赠送");
                break;
            case 1:
                mCancelView.setText(getString(R.string.cancel_give_away));
                break;
            case 2:
                mCancelView.setText(getString(R.string.draw_over));
                mCancelView.setBackground(getResources().getDrawable(R.drawable.living_coupon_button_grey_bg));
                mCancelView.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the coupon card from mModel: name, scope title, validity range, optional use
     * condition, and the amount, whose layout depends on the ticket rule.
     */
    private void initCouponItem() {
        mNameView.setText(mModel.getName());
        mScopeView.setText(mModel.getTitle());
        String startTime = TimeUtils.getLocalTime(mModel.getStartTime(), "yyyy.MM.dd HH:mm:ss");
        String endTime = TimeUtils.getLocalTime(mModel.getEndTime(), "yyyy.MM.dd HH:mm:ss");
        // Both times use the same pattern and are joined by a dash, e.g. "2021.01.01
        // 00:00:00-2021.01.31 23:59:59".
        mTimeView.setText(startTime + "-" + endTime);
        // The remaining-count view is hidden on this screen whatever the model holds.
        mRemainNumView.setVisibility(View.GONE);
        // The use condition is shown only when it is non-empty; rules 4 and 6 below hide it again.
        if (!TextUtils.isEmpty(mModel.getUsedCon())) {
            mMoneyUseConView.setVisibility(View.VISIBLE);
            mMoneyUseConView.setText(mModel.getUsedCon());
        } else {
            mMoneyUseConView.setVisibility(View.GONE);
        }
        // The ticket rule decides which view carries the amount and at what size.
        switch (mModel.getTicketRule()) {
            case 0:
                //￥，直降
                mFlagView.setVisibility(View.VISIBLE);
                // Rule 0 puts a small currency sign before the large amount, e.g. amount 20 shows
                // "¥" at 18sp followed by "20" at 37sp.
                mFlagView.setText("¥");
                mFlagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mMoneyView.setText(mModel.getCouponMoney() + "");
                mMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
                CommonUtils.setTextFonts(mMoneyView, this, null);
                break;
            case 1:
                //折，折扣
                mFlagView.setVisibility(View.VISIBLE);
                // Rule 1 swaps the roles: the amount goes large in the flag view and the money
                // view holds only the small suffix, e.g. 8.5 shows "8.5" at 37sp then "折" at 18sp.
                mFlagView.setText(mModel.getCouponMoney() + "");
                mFlagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 37);
                CommonUtils.setTextFonts(mFlagView, this, null);
                mMoneyView.setText("折");
                mMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 4:
            case 6:
                //纯文本
                mFlagView.setVisibility(View.GONE);
                mMoneyView.setVisibility(View.VISIBLE);
                mMoneyView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mMoneyView.setText(mModel.getCouponMoney() + "");
                mMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                // Rules 4 and 6 show only bold plain text, so the use condition is hidden even if
                // it was made visible above.
                mMoneyUseConView.setVisibility(View.GONE);
                break;
            case 2:
            case 3:
                mFlagView.setVisibility(View.GONE);
                mMoneyView.setText(mModel.getCouponMoney() + "");
                mMoneyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                // Rules 2 and 3 show the amount alone at 21sp in the bundled bold font asset.
                CommonUtils.setTextFonts(mMoneyView, this,"fonts/FiraCode-Bold-5.ttf");
                break;
            // Any other rule leaves the amount views as the layout defines them.
            default:
                break;
        }
    }

    private void initRecyclerView() {
        mAdapter = new CouponDetailAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // Both refresh and load-more call getData; the page it sends is whatever the helper has
        // left in the layout's tag.
        SmartRefreshLayoutHelper.initRefreshListener(mSmartRefreshLayout, () -> getData());
    }

    @Override
    public void onGetDetailsSuccess(BaseModel<BaseCouponDetailModel> modelBaseModel) {
        // The helper receives this page's list and a callback that clears mList; the helper
        // decides when the callback runs, and it runs before the new items are appended below.
        SmartRefreshLayoutHelper.onSuccessFinish(mSmartRefreshLayout, modelBaseModel.getData().getList(),
                () -> mList.clear(),
                null);
        // A null list appends nothing, but the adapter is still notified and the title is still
        // updated.
        if (modelBaseModel.getData().getList() != null) {
            mList.addAll(modelBaseModel.getData().getList());
        }
        mAdapter.notifyDataSetChanged();
        // The title text comes from the response's AppTicketExtraVO, which this line expects to be
        // present.
        mTitle.setText(modelBaseModel.getData().getAppTicketExtraVO().getDrawTicketDetailStr());

        Drawable drawable = getResources().getDrawable(R.mipmap.tc_tipiconss);
        // Adds a tip icon at the right of the title, 10dp from the text, to show that the title
        // can be tapped.
        mTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mTitle.setCompoundDrawablePadding(DpUtils.dp2px(10));

        // Each successful load sets this listener again, replacing the previous one, so a tap
        // opens one tips sheet.
        mTitle.setOnClickListener(view -> {
            View contentView = LayoutInflater.from(CouponDetailActivity.this).inflate(R.layout.draw_coupon_tips, null);
            BottomDialogBuilder builder = new BottomDialogBuilder(activity, contentView);
            // The tips sheet spans the full screen width and is 150dp tall; its button is the only
            // close action wired here.
            Dialog dialog = builder.setWidthAndHeight(ScreenUtils.getScreenWidth(context), DpUtils.dp2px(150))
                    .create();
            dialog.show();
            contentView.findViewById(R.id.button).setOnClickListener(view1 -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public void onRecycleSuccess() {
        mCancelView.setEnabled(false);
        mCancelView.setText(getResources().getString(R.string.draw_over));
        mCancelView.setBackground(getResources().getDrawable(R.drawable.living_coupon_button_grey_bg));
        ToastUtils.showMsg(getString(R.string.revoke_success));
    }
}
