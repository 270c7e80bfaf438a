/*
 * Shows one group-buy order's detail screen: product card, member avatars, countdown, status text,
 * and bottom buttons. The activity asks GroupDetailPresenter for data by numeric id or by order
 * number and receives the result through the GroupDetailView callbacks.
 * getGroupDetailData(BaseModel) stores the model in detailModel and fills either the old or the
 * new layout, depending on isDeliver. The click handlers read detailModel and go through the
 * presenter again, for the attribute dialog, sharing or copy text, and reach other screens only
 * after those callbacks return. A single CountDownTimer is shared by both layouts, and a
 * "pay_success" event triggers a full reload.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.home.goods_detail.adapter.GroupDetailImageHeadAdapter;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home.goods_detail.p.GroupDetailPresenter;
import com.ixriria.aumall.modules.home.goods_detail.v.GroupDetailView;
import com.ixriria.aumall.modules.home.goods_detail.v.SizeLabel;
import com.ixriria.aumall.modules.home.goods_detail.view.BottomAttributeGroupDialogUtils;
import com.ixriria.aumall.modules.home_me.mine_group_booking.TimeBookingActivity;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.ItemDecoration.GridItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailActivity extends BaseActivity<GroupDetailPresenter> implements GroupDetailView {

    /**
     * 拼团详情页面
     *
     * @param context
     */
    public static void launchActivity(Context context, Integer id) {
        // Stores the id as an Integer extra; getGroupDetailData reads it back with -1 as the
        // default, so passing -1 here behaves like opening by order number.
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void launchActivity(Context context, String orderNo) {
        // No "id" extra is set, so getIntExtra returns -1 later and the screen loads by this order
        // number instead.
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_detail;
    }

    /**
     * Latest detail returned by the presenter, null until the first response arrives and replaced
     * on every reload; the click and share handlers return early while it is null.
     */
    GroupDetailModel detailModel;
    @BindView(R.id.text_group_success)
    TextView textGroupSuccess;         //拼团成功文本
    @BindView(R.id.text_group_fail)
    TextView textGroupFail;            //拼团失败文本
    @BindView(R.id.layout_group_time)
    LinearLayout layoutGroupTime;       //拼团倒计时
    @BindView(R.id.text_group_day)
    TextView textGroupDay;            //拼团倒计时 天
    @BindView(R.id.text_group_hour)
    TextView textGroupHour;            //拼团倒计时 时
    @BindView(R.id.text_group_minute)
    TextView textGroupMinute;            //拼团倒计时 分
    @BindView(R.id.text_group_second)
    TextView textGroupSecond;            //拼团倒计时 秒
    @BindView(R.id.layout_group_team_num)
    ViewGroup layoutGroupTeamNum;      //拼团人数显示
    @BindView(R.id.text_num_before)
    TextView textNumBefore;            //还差、已有 的文本显示
    @BindView(R.id.text_team_num_leave)
    TextView textTeamNumLeave;            //拼团人数剩余
    @BindView(R.id.layout_item)
    ConstraintLayout mLayoutItem;                     //商品布局item
    @BindView(R.id.image_view)
    ImageView imageView;                 //商品图片
    @BindView(R.id.text_name)
    TextView textName;                   //商品名称
    @BindView(R.id.text_price)
    TextView textPrice;                    //购买价格
    @BindView(R.id.text_gray_price)
    TextView textGrayPrice;            //购买灰色价格
    @BindView(R.id.text_team_num)
    TextView textTeamNum;            //拼团人数，多少人团
    @BindView(R.id.text_bottom_button)
    Button textBottomButton;           //底部按钮，按钮显示跟后台返回的值走的
    /**
     * Both "save album" and the second share option set 1, so shareGoodsSuccess tells them apart
     * through mBottomClickView rather than through this value.
     */
    Integer send = 1;             //分享类型：0 微信分享，1 朋友圈分享或保存相册
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_two_button)
    LinearLayout layoutTwoButton;
    /**
     * Created on first use and reused afterwards; each showBottomAttributeDialog call replaces its
     * content view with a freshly inflated layout.
     */
    BottomSheetDialog dialog = null;
    /**
     * Attribute value id sent with every updateAttrGoods request; starts at 0 and changes only
     * through setRepoValueIdAndRefreshAttrGoodsDialog.
     */
    private Integer repoValueId = 0;

    public Integer getRepoValueId() {
        return repoValueId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEventBus(String event) {
        if ("pay_success".equals(event)) {
            getGroupDetailData();
        }
    }

    //显示分享底部dialog
    TextView imageWei = null;
    TextView imageFriend = null;
    TextView textSaveAlbum = null;
    TextView textCopyWord = null;

    /**
     * Opens the share sheet. Each option asks the presenter for share data, and the actual share
     * or save happens later in shareGoodsSuccess.
     */
    private void showBottomAttributeDialog() {
        if (detailModel == null) {
            return;
        }
        if (dialog == null) {
            dialog = new BottomSheetDialog(activity);
        }
        // Inflated fresh on each call, so the listeners below are bound to the new views and the
        // view fields always point at the sheet currently shown.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.view_bottom_share_dialog, null);

        imageWei = inflate.findViewById(R.id.image_weixin);
        imageFriend = inflate.findViewById(R.id.image_weixin_friend);
        textSaveAlbum = inflate.findViewById(R.id.text_save_album);
        textCopyWord = inflate.findViewById(R.id.text_copy_word);
        TextView textCancel = inflate.findViewById(R.id.text_cancel);
        //保存相册
        textSaveAlbum.setOnClickListener(view -> {
            // Must be set before the request, because shareGoodsSuccess reads send and
            // mBottomClickView when the response arrives; here 1 together with textSaveAlbum
            // selects saving to the album.
            send = 1;
            mBottomClickView = textSaveAlbum;
            presenter.shareGoodsDetail(String.valueOf(detailModel.getAguId()), send);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        //文案复制
        textCopyWord.setOnClickListener(view -> {
            // Copy-text does not use send or mBottomClickView; its result comes back through
            // createShareSuccess instead.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            presenter.createShareGoods(String.valueOf(detailModel.getAguId()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        textCancel.setOnClickListener(view -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        imageWei.setOnClickListener(view -> {
            mBottomClickView = imageWei;
            send = 0;
            int itemId = detailModel.getAguId();
            // With send 0, shareGoodsSuccess calls the single-share helper with the product image
            // and title; this option leaves the sheet open until that response dismisses it.
            presenter.shareGoodsDetail(String.valueOf(itemId), send);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        imageFriend.setOnClickListener(view -> {
            //微信分享
            send = 1;
            int itemId = detailModel.getAguId();
            mBottomClickView = imageFriend;
            presenter.shareGoodsDetail(String.valueOf(itemId), send);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setContentView(inflate);
        // Width is forced to the screen width only on the call that actually shows the sheet; the
        // window attributes can be read only after show().
        if (!dialog.isShowing()) {
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            dialog.getWindow().setAttributes(params);
        }
    }

    /**
     * 更新商品属性接口
     */
    private void getParamsData(GroupDetailModel detailModel) {
        // Returns when no detail is loaded yet, which also covers the text_now_join click that
        // calls this without its own null check.
        if (detailModel == null)
            return;
        Integer activityId = detailModel.getActivityId();
        Integer goodsId = detailModel.getGoodsId(); //商品id
        Integer productId = detailModel.getProductId();
        String goodsType = detailModel.getGoodsType();
        // The answer arrives in updateAttrGoodsCallBack, which opens the attribute dialog. The
        // null argument stays null on every call from this screen.
        presenter.updateAttrGoods(goodsId, productId, activityId, goodsType, null, repoValueId);
    }

    /**
     * 属性dialog页面
     */
    BottomAttributeGroupDialogUtils groupDialogUtils = null;
    private View mBottomClickView = null;

    @Override
    protected GroupDetailPresenter createPresenter() {
        // The presenter holds this activity as its GroupDetailView and reports every result back
        // through the overridden callback methods below.
        return new GroupDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("拼团详情");
        baseRightText.setVisibility(View.GONE);
        // Starts loading before the dialog helper is constructed; the helper is used only from the
        // presenter's later callbacks.
        getGroupDetailData(); //获取拼团详情的信息
        CommonUtils.setTextFonts(textTeamNumLeave, activity);
        groupDialogUtils = new BottomAttributeGroupDialogUtils(this);
    }


    /**
     * 拼团详情页面的数据
     */
    private void getGroupDetailData() {
        // Example: launched with orderNo "A1", no id extra exists, so id is -1 and the
        // order-number request runs. Launched with id 42, the id request runs and orderNo is
        // ignored.
        Integer id = getIntent().getIntExtra("id", -1);
        if (id == -1) {
            String orderNo = getIntent().getStringExtra("orderNo");
            presenter.getGroupDetailDataByOrderNo(orderNo);
        } else {
            presenter.getGroupDetailData(id);
        }
    }

    CountDownTimer timer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from running after the screen is gone; the
        // old-layout onFinish would otherwise start a reload on a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }


    @OnClick({R.id.button_group_new,
            R.id.text_bottom_button, R.id.layout_item, R.id.text_now_join, R.id.text_now_start})
    public void clickView(View v) {

        // The bottom button and button_group_new dispatch on btnType the same way: 0 loads
        // attributes for buying, 1 opens the share sheet, 2 opens the time-booking list, and any
        // other value does nothing.
        switch (v.getId()) {
            case R.id.layout_item: {
                if (detailModel == null) {
                    return;
                }
                // Opens the product page with the goods id, product id, goods type and agpId taken
                // from the loaded detail.
                GoodsDetailNewsActivity.launchActivity(activity, detailModel.getGoodsId(), detailModel.getProductId(), detailModel.getGoodsType(), detailModel.getAgpId());
            }
            break;
            case R.id.text_bottom_button: {
                //底部按钮   详情该按钮显示 立即拼团立即购买  积分 等等（无过期时间、无人数设置）
                if (detailModel == null) {
                    return;
                }
                Integer btnType = detailModel.getBtnType();
                if (btnType == null)
                    return;
                switch (btnType) {
                    case 0:
                        //直接创建商品直接购买
                        getParamsData(detailModel);
                        break;
                    case 1:
                        showBottomAttributeDialog();
                        break;
                    case 2:
                        //即将开始
                        TimeBookingActivity.launchActivity(activity);
                        break;
                }
            }
            break;
            case R.id.text_now_start:
                TimeBookingActivity.launchActivity(activity);
                break;
            case R.id.text_now_join:

                // Joins without looking at btnType and goes straight to the attribute request;
                // getParamsData returns when no detail is loaded.
                getParamsData(detailModel);
                break;
            case R.id.button_group_new:
                if (detailModel == null) {
                    return;
                }
                Integer btnType = detailModel.getBtnType();
                if (btnType == null)
                    return;
                switch (btnType) {
                    case 0:
                        getParamsData(detailModel);
                        break;
                    case 1:
                        showBottomAttributeDialog();
                        break;
                    case 2:
                        TimeBookingActivity.launchActivity(activity);
                        break;

                }
                break;
        }
    }

    /**
     * 处理拼团成员  头像
     *
     * @param dataList
     */
    private void handleImageHead(List<Map<String, String>> dataList) {
        // Called on every reload, so the adapter and layout manager are replaced each time, laying
        // out the members three per row.
        GroupDetailImageHeadAdapter adapter = new GroupDetailImageHeadAdapter(dataList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(activity)
                .setColorResource(R.color.colorfff7f7f7)
                .setShowLastLine(true)
                .setHorizontalSpan(R.dimen.space_10)
                .setVerticalSpan(R.dimen.space_10)
                .build();
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The decoration is added only once. Adding it on each reload would stack the 10-dimen
        // spacing again and widen the gaps every time.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(gridItemDecoration);
        }
    }

    /**
     * 旧版 时间倒计时
     *
     * @param times
     */
    private void handleTimesCount(Long times) {
        // times is in seconds. Null or 0 hides the countdown block and leaves any running timer
        // alone.
        if (times == null || times == 0) {
            layoutGroupTime.setVisibility(View.GONE);
            return;
        }

        if (times < 0) {
            layoutGroupTime.setVisibility(View.GONE);
        } else {
            // The timer is shared with handleTimesCountNew; each call cancels the running timer
            // and builds a new one with the given duration.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timer == null) {
                // Example: times 90 gives 90000 ms, ticking every 1000 ms; the first tick writes
                // the remaining time into the day, hour, minute and second fields through
                // CommonUtils.getDatePoor.
                timer = new CountDownTimer(times * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Fonts are reapplied on every tick, together with the text.
                        CommonUtils.setTextFonts(textGroupDay, activity);
                        CommonUtils.setTextFonts(textGroupHour, activity);
                        CommonUtils.setTextFonts(textGroupMinute, activity);
                        CommonUtils.setTextFonts(textGroupSecond, activity);
                        CommonUtils.getDatePoor(millisUntilFinished, textGroupDay, textGroupHour, textGroupMinute, textGroupSecond);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends the detail is fetched again, so the server's new
                        // state (for example success or failure) redraws the page and restarts or
                        // hides the timer.
                        getGroupDetailData();
                    }
                };
            }
            timer.start();
            layoutGroupTime.setVisibility(View.VISIBLE);
        }
    }

    /***
     * 新版时间  时间倒计时
     *
     * @param times
     */
    @BindView(R.id.layout_count_group_new)
    LinearLayout mLayoutCountGroupNew;    //新版倒计时
    @BindView(R.id.text_day_group_new)
    TextView mTextDayGroupNew;             //天
    @BindView(R.id.text_hour_group_new)
    TextView mTextHourGroupNew;           //时
    @BindView(R.id.text_minute_group_new)
    TextView mTextMinuteGroupNew;           //分
    @BindView(R.id.text_second_group_new)
    TextView mTextSecondGroupNew;          //秒

    /**
     * Same flow as handleTimesCount for the new layout's fields, and it replaces the same shared
     * timer, so whichever of the two ran last owns the countdown. When this countdown ends it only
     * stops; the page is not reloaded.
     */
    private void handleTimesCountNew(Long times) {
        if (times == null || times == 0) {
            mLayoutCountGroupNew.setVisibility(View.GONE);
            return;
        }
        if (times < 0) {
            mLayoutCountGroupNew.setVisibility(View.GONE);
        } else {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (timer == null) {
                timer = new CountDownTimer(times * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        CommonUtils.setTextFonts(mTextDayGroupNew, activity);
                        CommonUtils.setTextFonts(mTextHourGroupNew, activity);
                        CommonUtils.setTextFonts(mTextMinuteGroupNew, activity);
                        CommonUtils.setTextFonts(mTextSecondGroupNew, activity);
                        CommonUtils.getDatePoor(millisUntilFinished, mTextDayGroupNew, mTextHourGroupNew, mTextMinuteGroupNew, mTextSecondGroupNew);
                    }

                    @Override
                    public void onFinish() {
                    }
                };
            }
            timer.start();
            mLayoutCountGroupNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拼团详情
     *
     * @param detailModelBaseModel
     */
    @Override
    public void getGroupDetailData(BaseModel<GroupDetailModel> detailModelBaseModel) {
        // Overwrites the stored detail even with null, so after a response without data the click
        // handlers treat the screen as unloaded.
        detailModel = detailModelBaseModel.getData();
        if (detailModel == null) {
            return;
        }
        textBottomButton.setText(detailModel.getBtnString());

        textName.setText(detailModel.getName());

        if (detailModel.getBuyPrice() != null) {
            textPrice.setText("¥" + detailModel.getBuyPrice());
            CommonUtils.setTextFonts(textPrice, activity);
        }

        if (detailModel.getBuyGrayPrice() != null) {
            textGrayPrice.setText("¥" + detailModel.getBuyGrayPrice());
            // setFlags replaces every paint flag, so the gray price keeps only strike-through and
            // anti-aliasing.
            textGrayPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            CommonUtils.setTextFonts(textGrayPrice, activity);
        }

        // The style query suffix is appended to the raw image URL as is; the image URL is assumed
        // to carry no query string of its own.
        ImageLoader.displayItemImage(activity, detailModel.getImg() + "?x-oss-process=style/goods-middle", imageView);
        Integer deliver = detailModel.getIsDeliver();
        // isDeliver 0 or 1 selects the old layout and 2 the new one. Null or any other value
        // leaves both containers as they were, so on a first load they keep their layout-file
        // visibility.
        if (deliver != null && (deliver == 0 || deliver == 1)) {
            mLayoutGroupBefore.setVisibility(View.VISIBLE);
            mLayoutGroupNew.setVisibility(View.GONE);
            setDataBefore(detailModel);
        } else if (deliver != null && deliver == 2) {
            mLayoutGroupNew.setVisibility(View.VISIBLE);
            mLayoutGroupBefore.setVisibility(View.GONE);
            setDataNew(detailModel);
        }
    }

    //旧版数据处理
    private void setDataBefore(GroupDetailModel detailModel) {
        Integer teamStatus = detailModel.getActiveState();
        List<Map<String, String>> memberList = detailModel.getUserList();
        // Members are bound before the status branch, so the avatar grid appears for every
        // activeState, including null.
        handleImageHead(memberList);

        if (teamStatus != null) {
            switch (teamStatus) {
                case 0: {
                    textGroupFail.setVisibility(View.GONE);
                    textGroupSuccess.setVisibility(View.GONE);
                    Integer minPeople = detailModel.getMinPeople();
                    // Missing counts become 0. Example: minPeople 5 and getCurrentPeopleNum 3 show
                    // "还差" 2; if more people joined than the minimum, the difference is negative
                    // and is shown as is.
                    minPeople = minPeople == null ? 0 : minPeople;
                    Integer currentNum = detailModel.getCurrentPeopleNum();
                    currentNum = currentNum == null ? 0 : currentNum;
                    textNumBefore.setText("还差");
                    textTeamNumLeave.setText(minPeople - currentNum + "");
                    handleTimesCount(detailModel.getTimes());
                    layoutGroupTeamNum.setVisibility(View.VISIBLE);
                }
                break;
                case 1: {
                    layoutGroupTeamNum.setVisibility(View.VISIBLE);
                    textNumBefore.setText("已有");
                    Integer currentPeopleNum = detailModel.getCurrentPeopleNum();
                    // Shows the current member count with the "已有" label, with no subtraction in
                    // this state.
                    textTeamNumLeave.setText(currentPeopleNum + "");
                    textGroupFail.setVisibility(View.GONE);
                    textGroupSuccess.setVisibility(View.GONE);
                    handleTimesCount(detailModel.getTimes());
                }
                break;
                case 2: {
                    textGroupFail.setVisibility(View.GONE);
                    textGroupSuccess.setVisibility(View.VISIBLE);
                    handleTimesCount(detailModel.getTimes());
                }
                break;
                // The failed state shows the failure text but starts no countdown and does not
                // hide the countdown block.
                case 3:
                    textGroupFail.setVisibility(View.VISIBLE);
                    textGroupSuccess.setVisibility(View.GONE);
                    break;
                default:
                    textGroupFail.setVisibility(View.GONE);
                    textGroupSuccess.setVisibility(View.GONE);
                    break;
            }
        }

        Integer btnType = detailModel.getBtnType();
        // btnType 0 shows the two-button row and hides the single bottom button; every other
        // value, including null, shows the single button, whose text came from getBtnString.
        if (btnType != null && btnType == 0) {
            layoutTwoButton.setVisibility(View.VISIBLE);
            textBottomButton.setVisibility(View.GONE);
        } else {
            layoutTwoButton.setVisibility(View.GONE);
            textBottomButton.setVisibility(View.VISIBLE);
        }

        BigDecimal subPrice = detailModel.getSubPrice();
        // compareTo is used instead of equals so that zero with any scale, such as 0.00, counts as
        // no 补差. Only a non-zero amount starts the payment path.
        if (subPrice != null && subPrice.compareTo(new BigDecimal("0")) != 0) {
            // This text and visibility override whatever the activeState switch set above.
            textGroupFail.setText("很遗憾，该团未能按时凑齐人数\r\n补差进行中");
            textGroupFail.setVisibility(View.VISIBLE);
            mTextBuChaBotton.setVisibility(View.VISIBLE);
            mTextBuChaBotton.setText("补差 " + subPrice);
            // Replaces any countdown started by the status switch, so the shared timer now counts
            // getPriceTimes instead of getTimes.
            handleTimesCount(detailModel.getPriceTimes());
            mTextBuChaBotton.setOnClickListener(view -> {
                //支付页面的调用
                ChoicePayWayActivity.launchActivity(activity, subPrice, detailModel.getOrderNo(), "bucha");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            mTextBuChaBotton.setVisibility(View.GONE);
        }

    }

    @BindView(R.id.text_group_new_info)
    TextView mTextGroupNewInfo;           //团队人数显示文本
    @BindView(R.id.text_bucha_botton_new)
    Button mBottonBuChaNew;             //补差按钮
    @BindView(R.id.button_group_new)
    Button mButtonGroupNew;             //新版底部按钮

    @BindView(R.id.text_bucha_botton)
    Button mTextBuChaBotton;               //补差按钮 旧版按钮
    @BindView(R.id.layout_group_new)
    LinearLayout mLayoutGroupNew;       //新版拼团人数、时间、详情
    @BindView(R.id.layout_group_before)
    LinearLayout mLayoutGroupBefore;    //旧版拼团人数、时间、详情

    //新版数据处理
    private void setDataNew(GroupDetailModel detailModel) {
        Integer teamStatus = detailModel.getActiveState();
        // The new layout's button text comes from getBtnString on every load, whatever the state.
        mButtonGroupNew.setText(detailModel.getBtnString());
        if (teamStatus != null) {
            switch (teamStatus) {
                case 0: {
                    //未成团
                    Integer minPeople = detailModel.getMinPeople();
                    minPeople = minPeople == null ? 0 : minPeople;
                    // This layout counts through getCurrentNum, not getCurrentPeopleNum as the old
                    // layout does.
                    Integer currentNum = detailModel.getCurrentNum();
                    currentNum = currentNum == null ? 0 : currentNum;
                    // Example: minPeople 10 and currentNum 7 format 3 into the colored span. The
                    // <size> tag is handled by the SizeLabel(18) tag handler passed to
                    // Html.fromHtml.
                    String info = String.format("还差<font color='#E93246' size='18' ><size>%d</size></font>件，即可享受特优价格", minPeople - currentNum);
                    mTextGroupNewInfo.setText(Html.fromHtml(info, null, new SizeLabel(18)));
                    handleTimesCountNew(detailModel.getTimes());
                }
                break;
                case 1: {
                    //已成团
                    mTextGroupNewInfo.setText("已达成团标准，仍可继续参与，享受特优价格~");
                    handleTimesCountNew(detailModel.getTimes());
                }
                break;
                case 2: {
                    //拼团成功
                    mTextGroupNewInfo.setText("恭喜您，您的团购已成功，我们会尽快安排发货~");
                    mTextGroupNewInfo.setTextColor(getResources().getColor(R.color.colore93246));
                    // Success and failure hide the countdown block but do not cancel the shared
                    // timer.
                    mLayoutCountGroupNew.setVisibility(View.GONE);
                }
                break;
                case 3:
                    mTextGroupNewInfo.setText("很遗憾，您的团购失败了，看看其他拼团吧~");
                    mLayoutCountGroupNew.setVisibility(View.GONE);
                    break;
            }
        }

        BigDecimal subPrice = detailModel.getSubPrice();
        if (subPrice != null && subPrice.compareTo(new BigDecimal("0")) != 0) {
            // Replaces the status text set above. The countdown switches to getPriceTimes through
            // the shared timer.
            mTextGroupNewInfo.setText("很遗憾，您所参与的团购未达标，补差即可购买哦~");
            mBottonBuChaNew.setVisibility(View.VISIBLE);
            mBottonBuChaNew.setText("补差 " + subPrice);
            handleTimesCountNew(detailModel.getPriceTimes());
            mBottonBuChaNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //支付页面的调用
                    ChoicePayWayActivity.launchActivity(activity, subPrice, detailModel.getOrderNo(), "bucha");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            // Without 补差 the main button is shown and the 补差 button hidden; in the 补差 branch the
            // main button's visibility is left unchanged.
            mButtonGroupNew.setVisibility(View.VISIBLE);
            mBottonBuChaNew.setVisibility(View.GONE);
        }

    }


    @Override
    public void shareGoodsSuccess(BaseModel<ShareModel> shareModelBaseModel) {
        // Dismissed before sharing; the same dialog reference is still passed to the single-share
        // helper below.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ShareModel shareModel = shareModelBaseModel.getData();
        // Dispatches on the send value set by the option that started the request. Example: save
        // album gives send 1 with mBottomClickView textSaveAlbum, so the album save runs and
        // returns; the second share option gives send 1 with another view, so the second share
        // helper runs.
        switch (send) {
            case 0:
                CommonUtils.shareWeixin(shareModel, detailModel.getImg(), shareModel.getTitle(), dialog);
                break;
            case 1:
                if (mBottomClickView == textSaveAlbum) {
                    CommonUtils.requestPermissionToSaveAlbum(activity, shareModel.getImg());
                    return;
                }
                CommonUtils.shareWeixinFriend(shareModel);
                break;

        }

    }

    /**
     * 商品属性 回调接口
     *
     * @param listBaseModel
     */
    @Override
    public void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> listBaseModel) {
        AttributeGoodsDialogModel attributeGoodsDialogModel = listBaseModel.getData();
        // Opens the attribute dialog for the loaded product, passing activity id, goods type and
        // aguId from the stored detail; later attribute changes return through
        // setRepoValueIdAndRefreshAttrGoodsDialog.
        groupDialogUtils.showBottomAttributeDialogAtGroupActivity(attributeGoodsDialogModel, detailModel.getActivityId(), detailModel.getGoodsType(), detailModel.getAguId());
    }

    /**
     * 生成订单之后的回调接口
     *
     * @param sureOrdersModelBaseModel
     */
    @Override
    public void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> sureOrdersModelBaseModel) {
        CreateOrderSuccessModel sureOrdersModel = sureOrdersModelBaseModel.getData();
        if (sureOrdersModel == null)
            return;
        // Opens order confirmation with the new order number; a response without data is ignored
        // and the screen stays as it is.
        SureOrdersActivity.launchActivity(activity, sureOrdersModel.getOrderNo());
    }

    @Override
    public void createShareSuccess(BaseModel<Map<String, Object>> model) {
        Map<String, Object> data = model.getData();
        if (data != null) {
            String wordContent = (String) data.get("content");
            String message = (String) data.get("message");
            // The content is copied before the check. A non-empty content shows the server's
            // message, and an empty or missing content shows the fallback toast text.
            ClipboardManagerUtil.copyContent2Clip(activity, wordContent);
            if (!TextUtils.isEmpty(wordContent)) {
                ToastUtils.showMsg(message);
            } else {
                ToastUtils.showMsg("文本已复制");
            }
        }

    }

    /**
     * 年份、属性修改回调
     *
     * @param repoValueId
     */
    public void setRepoValueIdAndRefreshAttrGoodsDialog(Integer repoValueId) {
        if (detailModel == null) return;
        this.repoValueId = repoValueId;
        presenter.updateAttrGoods(detailModel.getGoodsId(), detailModel.getProductId(), detailModel.getActivityId(), detailModel.getGoodsType(), null, repoValueId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request 28 is accepted with no action, and 29
        // passes the returned address text to the attribute dialog helper.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 28:
                    break;
                case 29: {
                    String addressMsg = data.getStringExtra("addressMsg");
                    groupDialogUtils.setTextAddressStr(addressMsg);
                }
                break;
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this screen into the base activity's event-bus handling, which
        // onMainEventBus needs to receive "pay_success".
        return true;
    }
}
