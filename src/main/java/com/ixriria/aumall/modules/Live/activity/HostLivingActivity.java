/*
 * Runs the host side of a live broadcast: it sets up the camera and the stream push, counts down
 * to the start, and reacts to room events while the show is on air. `init` builds the stream
 * profile, camera settings and `MediaStreamingManager`. Changing definition, flipping the camera
 * or coming back from another screen rebuilds the preview view and calls `init` again, then raises
 * `isSwitching` or `isChangingResolution` so the next READY state in `onStateChanged` starts
 * streaming. Room packets arrive through EventBus in `onReceiveMessageFromNetty` and update both
 * portrait and landscape twins of each view. The many dialogs are built lazily in a portrait and a
 * landscape variant, and presenter callbacks find the right one through `isPortrait()`. The
 * broadcast ends with `broadcastLiveOver`, and `postOverStatusSuccess` then fills the statistics
 * panel.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.base.view.RightDialogBuilder;
import com.ixriria.aumall.modules.Live.adapter.ChattingAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveBlackListAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveCouponAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveCurrentOnlineUserAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveCurrentOnlineUserAvatarAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveCurrentOnlineUserAvatarHorizontalAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveLuckyDrawInfoAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveLuckyDrawRecordAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveQuickReplyAdapter;
import com.ixriria.aumall.modules.Live.adapter.LivingGoodsPagerAdapter;
import com.ixriria.aumall.modules.Live.adapter.ManageLivingRoomGoodsAdapter;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LiveCurrentOnlineUser;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.model.LiveMainPushProductModel;
import com.ixriria.aumall.modules.Live.model.LiveQuickReplyModel;
import com.ixriria.aumall.modules.Live.model.LiveTicketModel;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel;
import com.ixriria.aumall.modules.Live.model.LivingKeywordModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import com.ixriria.aumall.modules.Live.netty.request.LivingOverRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.MessageRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.ConsecutiveLikeResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.CouponResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.CurrentOnlineUserChangResponse;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponStopResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ExplainBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.FollowResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.GoodsOnShelvesResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LikeResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LiveLuckyDrawCancelResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.LiveLuckyDrawStartResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.LoginResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.RefreshCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ShareRequestPacket;
import com.ixriria.aumall.modules.Live.netty.response.ShareResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ShoppingResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerAddResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerDeleteResponsePacket;
import com.ixriria.aumall.modules.Live.utils.CameraSwitcher;
import com.ixriria.aumall.modules.Live.utils.LiveUtils;
import com.ixriria.aumall.modules.Live.utils.PermissionChecker;
import com.ixriria.aumall.modules.Live.widget.CameraPreviewFrameView;
import com.ixriria.aumall.modules.Live.widget.GradualItemDecoration;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.modules.Live.widget.floatwindow.FloatWindow;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.order.transaction_photo.model.LiveFinalData;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ThreadPoolUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.netbus.NetStatusBus;
import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe;
import com.ixriria.aumall.utils.netbus.type.Mode;
import com.ixriria.aumall.utils.netbus.type.NetType;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.ConfirmDialog;
import com.ixriria.aumall.view.LabelTextView;
import com.ixriria.aumall.view.NoScrollViewPager1;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v3.CustomDialog;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.AudioSourceCallback;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import io.netty.channel.socket.SocketChannel;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sticker.StickerView;

/**
 * Implements the four streaming listener interfaces so that `init` can register this activity
 * directly on each `MediaStreamingManager` it creates. State changes, session restarts, stream
 * status and audio events all land in the callbacks near the end of this class.
 */
public class HostLivingActivity extends BaseActivity<LiveContract.Presenter> implements LiveContract.HostView, StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener, AudioSourceCallback {

    /**
     * Page size passed to every paged request here: quick replies, forbidden and blacklisted
     * users, coupons and goods lists.
     */
    public static final int LIMIT = 10;
    /**
     * Only the first instance comes from view binding. The definition sheet, the camera flip in
     * the settings dialog and `backToPrevious` each assign a freshly built
     * `CameraPreviewFrameView`, and `init` hands whatever this field holds at that moment to the
     * new manager.
     */
    @BindView(R.id.camera_preview) CameraPreviewFrameView svCamera;
    @BindView(R.id.rl_root) RelativeLayout rlRoot;
    @BindView(R.id.rl_camera) RelativeLayout rlCamera;
    /**
     * Most overlay views exist twice, as a plain field and as a `Horizontal` twin. Updates write
     * both so the pair stays in step whichever orientation is showing.
     */
    @BindView(R.id.likes_count) TextView tvLikesNum;
    @BindView(R.id.watching_number) TextView tvWatchingNum;
    /**
     * Receives the same on-shelf goods count as `tvGoodsMount` in `refreshGoodsList` and
     * `getShoppingBagNumberSuccess`.
     */
    @BindView(R.id.bag_goods_num) TextView tvGoodsMountPause;
    /**
     * Started by `startTiming` on the first CONNECTING state. `showLivingStatistics` stops it and
     * copies its text into the end-of-live duration field.
     */
    @BindView(R.id.total_time) Chronometer tvLivingTime;
    @BindView(R.id.main_goods_order) TextView tvMainGoodsOrder;
    @BindView(R.id.main_goods_order_horizontal) TextView tvMainGoodsOrderHorizontal;
    @BindView(R.id.main_goods_image) ImageView ivMainGoods;
    @BindView(R.id.main_goods_image_horizontal) ImageView ivMainGoodsHorizontal;
    @BindView(R.id.main_goods_price) TextView tvMainGoodsPrice;
    @BindView(R.id.main_goods_price_horizontal) TextView tvMainGoodsPriceHorizontal;
    @BindView(R.id.chatting_room) LivingRoomRecyclerView rvChattingRoom;
    @BindView(R.id.likes_count_horizontal) TextView tvLikesNumHorizontal;
    @BindView(R.id.total_time_horizontal) Chronometer tvLivingTimeHorizontal;
    @BindView(R.id.watching_number_horizontal) TextView tvWatchingNumHorizontal;
    @BindView(R.id.host_avatar_horizontal) CircleImageView ivAvatarHorizontal;
    @BindView(R.id.host_name_horizontal) TextView tvHostNameHorizontal;
    @BindView(R.id.goods_mount_horizontal) TextView tvGoodsMountHorizontal;
    @BindView(R.id.host_id_horizontal) TextView tvHostIdHorizontal;
    @BindView(R.id.living_location_horizontal) TextView tvLocationHorizontal;
    @BindView(R.id.living_now_group) LinearLayout llLiveTime;
    @BindView(R.id.living_now_group_horizontal) LinearLayout llLiveTimeHorizontal;
    @BindView(R.id.bottom_group) RelativeLayout rlLiveBottom;
    @BindView(R.id.bottom_group_horizontal) RelativeLayout rlLiveBottomHorizontal;
    @BindView(R.id.ll_setting) LinearLayout llSetting;
    @BindView(R.id.ll_start) LinearLayout llStart;
    @BindView(R.id.rl_vertical) RelativeLayout rlVertical;
    @BindView(R.id.rl_horizontal) RelativeLayout rlHorizontal;
    /**
     * Its top margin is derived from the screen size in `initView` and again in
     * `onConfigurationChanged`.
     */
    @BindView(R.id.count_down_title) TextView countDownTitle;
    /**
     * Flashes the 3-2-1 digits and the start word of `countdown`; each value is hidden again 500
     * ms after it appears.
     */
    @BindView(R.id.count_down) TextView mCountDownTextview;
    @BindView(R.id.living_goods_on_shelves) LinearLayout onShelvesLayout;
    @BindView(R.id.shelves_recycler) RecyclerView shelvesRecycler;
    @BindView(R.id.living_goods_activity) LinearLayout activityLayout;
    @BindView(R.id.activity_recycler) RecyclerView activityRecycler;
    @BindView(R.id.tv_someone_comes) LabelTextView tvSomeoneComes;
    /**
     * Its text is the start gate: `startLive` proceeds only when it equals the
     * `live_click_to_begin` string, which `dealCountDownLayout` writes once the scheduled start
     * time has passed.
     */
    @BindView(R.id.count_down_text) TextView countDownText;
    @BindView(R.id.living_result_details_vertical) RelativeLayout rlLiveEnd;
    @BindView(R.id.living_result_details_horizontal) RelativeLayout rlLiveEndHorizontal;
    @BindView(R.id.tv_avg_watch_time) TextView tvAvgWatchTime;
    @BindView(R.id.tv_avg_watch_time_horizontal) TextView tvAvgWatchTimeHorizontal;
    @BindView(R.id.tv_living_end_watching_num) TextView tvLivingEndWatchingNum;
    @BindView(R.id.tv_living_end_watching_num_horizontal) TextView tvLivingEndWatchingNumHorizontal;
    @BindView(R.id.tv_peak_concurrent_users) TextView tvPeakConcurrentUsers;
    @BindView(R.id.tv_peak_concurrent_users_horizontal) TextView tvPeakConcurrentUsersHorizontal;
    @BindView(R.id.tv_new_fans_num) TextView tvNewFansNum;
    @BindView(R.id.tv_new_fans_num_horizontal) TextView tvNewFansNumHorizontal;
    @BindView(R.id.tv_living_end_likes_num) TextView tvLivingEndLikesNum;
    @BindView(R.id.tv_living_end_likes_num_horizontal) TextView tvLivingEndLikesNumHorizontal;
    @BindView(R.id.tv_living_end_duration) TextView tvLivingEndDuration;
    @BindView(R.id.tv_living_end_duration_horizontal) TextView tvLivingEndDurationHorizontal;
    @BindView(R.id.tv_live_announcement) LabelTextView tvLiveAnnouncement;
    @BindView(R.id.host_avatar) CircleImageView ivAvatar;
    @BindView(R.id.host_name) TextView tvHostName;
    @BindView(R.id.host_id) TextView tvHostId;
    @BindView(R.id.living_location) TextView tvLocation;
    @BindView(R.id.goods_mount) TextView tvGoodsMount;
    /**
     * Covers the preview until `startLive` passes its check and hides it.
     */
    @BindView(R.id.count_down_layout) RelativeLayout countDownLayout;
    /**
     * Disabled for the length of the 3-2-1 countdown. Tapping `countDownText` forwards to this
     * button through `performClick`.
     */
    @BindView(R.id.start_living) TextView mStartButton;
    @BindView(R.id.tv_current_online_user_num) TextView tvCurrentOnlineUserNum;
    /**
     * Shown only when the online count is above 4 (see `setLiveCurrentOnlineUser`).
     */
    @BindView(R.id.tv_ellipsis) TextView tvEllipsis;
    @BindView(R.id.rv_current_online_user) RecyclerView rvCurrentOnlineUser;
    @BindView(R.id.tv_current_online_user_num_horizontal) TextView tvCurrentOnlineUserNumHorizontal;
    @BindView(R.id.tv_ellipsis_horizontal) TextView tvEllipsisHorizontal;
    @BindView(R.id.rv_current_online_user_horizontal) RecyclerView rvCurrentOnlineUserHorizontal;
    @BindView(R.id.ll_chatting) LinearLayout llChatting;
    @BindView(R.id.ll_countdown) LinearLayout llCountdown;
    @BindView(R.id.ll_goods) LinearLayout llGoods;
    @BindView(R.id.chatting_room_layout) ConstraintLayout clChatting;
    @BindView(R.id.main_goods_profile_layout) RelativeLayout rlMainGoods;
    @BindView(R.id.main_goods_profile_layout_horizontal) RelativeLayout rlMainGoodsHorizontal;
    /**
     * Stickers are added and removed from room packets. `switchOrientation` stores their positions
     * as percentages before rotating.
     */
    @BindView(R.id.sticker_view) StickerView mStickerView;

    /**
     * Tag for the `Log` calls in the stream status and audio callbacks.
     */
    private String TAG = "HostLivingActivity";
    /**
     * Last state reported to `onStateChanged`. The countdown's finish step asks the presenter to
     * start the push only when this is READY.
     */
    private StreamingState mStreamingState = StreamingState.UNKNOWN;

    /**
     * Rebuilt by every `init` call. `switchOrientation` changes its encoding orientation and hands
     * it back to the manager.
     */
    private StreamingProfile mProfile;
    /**
     * Replaced by every `init` call and set to null in `onDestroy`. The background start tasks
     * re-check it for null before they call `startStreaming`.
     */
    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Named "streaming" pool from `ThreadPoolUtils`. Every `startStreaming` call here is submitted
     * to it instead of running on the main thread.
     */
    private ThreadPoolExecutor threadExecutor;
    /**
     * Posted as a `Runnable` by `invertCamera`. Its facing index is read whenever the camera is
     * rebuilt, so the new manager opens the same camera.
     */
    private CameraSwitcher switcher;

    /**
     * Each dialog is created on first use and kept for reuse, except `mExplainDialog`, which comes
     * from `LiveUtils` on the first explain packet.
     */
    private Dialog dialogLivingSetting, mDefinitionDialog, mBeautyDialog, mDefinitionHorizontalDialog, mBeautyHorizontalDialog, mExplainDialog;

    //美颜相关参数
    private CameraStreamingSetting cameraSetting;
    /**
     * Holds the face beauty values from the last seek bar change, and stays null until a bar
     * moves. After a rebuild its three values are copied onto the new `cameraSetting` so the
     * effect survives.
     */
    private CameraStreamingSetting.FaceBeautySetting fbSetting;

    /**
     * True between `onResume` and `onPause`. A SHUTDOWN or DISCONNECTED state restarts the push
     * only while this is true; otherwise it is logged as a normal end.
     */
    private boolean isShowPage = false;
    /**
     * Set once any restart has been issued. After that, CONNECTING no longer resets the live
     * timer, so elapsed time is kept across reconnects.
     */
    private boolean isReStreaming = false;
    /**
     * Raised just before `resume()` after the camera is rebuilt. The next READY state starts
     * streaming and clears both flags.
     */
    boolean isSwitching = false, isChangingResolution = false;

    /**
     * Encoding inputs read by `init`: `streamQuality` is the encoding size level, `bitRate` is
     * multiplied by 1024 when it is put into the video profile, and `fps` is the frame rate.
     * Choosing a definition overwrites all three.
     */
    private int streamQuality = 2, bitRate = 1200, fps = 20;
    /**
     * Read from `SPUtils` in `initView`. Several requests pass it through `Integer.parseInt`,
     * which throws unless the stored value is made of digits.
     */
    private String userId;
    /**
     * Value 1 means the sheet was opened from the pre-live button, 2 from the settings dialog. The
     * cancel listener uses it to decide whether to bring back the pre-live buttons.
     */
    private int definitionFrom = 1;
    /**
     * Same convention as `definitionFrom`, for the beauty sheet.
     */
    private int beautyFrom = 1;

    /**
     * Assigned by the `linkToNetty` callback. Sends are skipped while it is null, and `onDestroy`
     * closes it.
     */
    private SocketChannel socketChannel;
    /**
     * Backing list shared with `ChattingAdapter` and `LiveUtils.receiveMessageResponse`. The
     * long-press handlers read a sender's name, live id and user id from it by adapter position.
     */
    private LinkedList<MessageResponseBasePacket> chatList = new LinkedList();
    private ChattingAdapter chattingAdapter;
    private LiveListModel liveListModel;
    private LivingRoomModel livingRoomModel;
    /**
     * Holds either the scheduled-start countdown from `dealCountDownLayout` or the 3-2-1 timer
     * from `countdown`, whichever was assigned last; `onDestroy` cancels that one.
     */
    private CountDownTimer mTimer;
    /**
     * Time of the last accepted goods-button tap, used by the 200 ms debounce in
     * `showGoodsDialog`.
     */
    private long last_click = 0;
    private Dialog mGoodsDialog, mGoodsHorizontalDialog, mBlackListDialog, mBlackListHorizontalDialog, mQuickReplyDialog, mQuickReplyHorizontalDialog, mCouponDialog, mCouponHorizontalDialog, mCouponItemDialog, mCouponItemHorizontalDialog;
    /**
     * Goods dialog tab labels: index 0 for goods on shelf, index 1 for goods waiting to be
     * shelved. `refreshGoodsList` appends a count, for example "上架商品(5)".
     */
    private String[] titles = {"上架商品", "待上架商品"};
    /**
     * Becomes true only after `startStreaming` has been issued in `onPostStatusSuccess`. `close`
     * asks for confirmation only when it is true, and `getAllGoodsToBeShelveSuccess` picks its
     * launch path from it.
     */
    private boolean isLiving = false;
    /**
     * `liveId` comes from the room model. `currentTicketExtraId` is the coupon drop now on screen,
     * with 0 meaning none; refresh and stop packets act only on a positive id that matches it.
     */
    private int liveId, currentTicketExtraId;
    /**
     * `lastPacket` and `lastLogin` together filter repeated LOGIN_RESPONSE packets in
     * `onReceiveMessageFromNetty`.
     */
    private BasePacket lastPacket;
    private long lastLogin;
    private BottomShareDialogUtils bottomShareDialogUtils;
    private LiveCurrentOnlineUserAdapter adapterLiveCurrentOnlineUser;
    private LiveCurrentOnlineUserAvatarAdapter adapterLiveCurrentOnlineUserAvatar;
    private LiveCurrentOnlineUserAvatarHorizontalAdapter adapterLiveCurrentOnlineUserAvatarHorizontal;
    private Dialog mCurrentOnlineUserDialog, mCurrentOnlineUserHorizontalDialog, mLuckyDrawDialog, mLuckyDrawHorizontalDialog;
    /**
     * Countdown running inside the lucky draw detail dialog; the dialog's dismiss listener cancels
     * it.
     */
    private CountDownTimer luckyDrawDetailTimer;
    /**
     * Lucky draw now counting down, with 0 meaning none. Cancel packets act only on a positive id
     * that matches it.
     */
    private int currentLuckyDrawId;
    /**
     * A single `Runnable` reused for every explain packet, so `removeCallbacks` can cancel the
     * pending dismissal before a new one is scheduled.
     */
    private Runnable mExplainShowTask;

    /** 定时隐藏商品上架（1）和活动（2）信息 */
    private Handler displayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // `msg.what` uses the same numbers that `dealOnShelveOrActivity` receives as its type.
            // That is why `removeMessages(type)` there, and in the two close handlers, cancels a
            // pending hide. Any other value is ignored.
            switch (msg.what) {
                case 1:
                    onShelvesLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    activityLayout.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Queue of pending entry, share, follow and similar banners. Each `AnimationTask` receives
     * this list and `animatorHandler` along with the label view.
     */
    private LinkedList<Runnable> animationList = new LinkedList<>();

    @NetSubscribe(mode = Mode.NONE)
    public void noNet(NetType type) {
        ToastUtils.showMsg(getString(R.string.internet_interrupt));
    }

    @NetSubscribe(mode = Mode.AVAIL)
    public void netAvailable(NetType type) { // 链接上netty
        NettyManager.getInstance().linkToNetty(livingRoomModel, channel -> socketChannel = channel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromHeartBeatClientHandler(String msg) {
        if ("re_connect_to_netty".equals(msg)) NettyManager.getInstance().linkToNetty(livingRoomModel, channel -> socketChannel = channel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromNetty(BasePacket basePacket) {
        switch (basePacket.getCommand()) {
            case Command.LOGIN_RESPONSE: // 进入直播间
                long currentTimeMillis = System.currentTimeMillis();
                // A login packet is handled when more than 5000 ms have passed since the last
                // handled one, or when its text differs. For example, the same packet at 0 ms and
                // 3000 ms is handled once, and again at 6000 ms. On the first packet `lastLogin`
                // is 0, so the time test already passes and the still-null `lastPacket` is never
                // read.
                if (currentTimeMillis - lastLogin > 5000L || !basePacket.toString().equals(lastPacket.toString())) {
                    lastLogin = currentTimeMillis;
                    lastPacket = basePacket; // 5秒时间防止同一个数据频繁接收
                    boolean myself = isMyself(basePacket);
                    // Other viewers' entries always show a banner. The host's own entry shows only
                    // until `isInRoom` becomes true. Visitor counts are refreshed only inside this
                    // branch.
                    if (!myself || !isInRoom ) { // 自己进入只显示一次
                        LoginResponseBasePacket loginResponse = (LoginResponseBasePacket) basePacket;
                        showItemAnimation(2, basePacket.getUserName(), loginResponse.getMemberType());
                        tvWatchingNum.setText(String.format("观看数：%d", loginResponse.getVisitorNum()));
                        tvWatchingNumHorizontal.setText(String.format("观看数：%d", loginResponse.getVisitorNum()));
                        if (myself) isInRoom = true;
                    }
                }
                break;
            case Command.MESSAGE_RESPONSE: // 聊天消息
                // `LiveUtils` appends the message to `chatList` and updates the adapter and list
                // view.
                LiveUtils.receiveMessageResponse(basePacket, chatList, chattingAdapter, rvChattingRoom);
                break;
            case Command.LIKE_RESPONSE: // 点赞
                LikeResponseBasePacket likeResponseBasePacket = (LikeResponseBasePacket) basePacket;
                tvLikesNum.setText(String.format("获赞数：%d", likeResponseBasePacket.getTotal()));
                tvLikesNumHorizontal.setText(String.format("获赞数：%d", likeResponseBasePacket.getTotal()));
                break;
            case Command.GET_COUPON_RESPONSE: // 优惠券
                showItemAnimation(1, basePacket.getUserName(), ((CouponResponseBasePacket)basePacket).getMemberType());
                break;
            case Command.CONSECUTIVE_LIKE_RESPONSE: // 连续点赞
                ConsecutiveLikeResponsePacket responsePacket = (ConsecutiveLikeResponsePacket) basePacket;
                showItemAnimation(6, basePacket.getUserName(), responsePacket.getMemberType(), responsePacket.getContent());
                break;
            case Command.FOLLOW_RESPONSE: // 关注
                FollowResponsePacket followResponsePacket = (FollowResponsePacket) basePacket;
                showItemAnimation(5, basePacket.getUserName(), followResponsePacket.getMemberType(), followResponsePacket.getContent());
                break;
            case Command.SHARE_RESPONSE: // 分享
                ShareResponsePacket shareResponsePacket = (ShareResponsePacket) basePacket;
                showItemAnimation(4, basePacket.getUserName(), shareResponsePacket.getMemberType(), shareResponsePacket.getContent());
                break;
            case Command.GO_TO_BUY_RESPONSE: // 购物
                ShoppingResponseBasePacket shoppingResponseBasePacket = (ShoppingResponseBasePacket) basePacket;
                showItemAnimation(3, basePacket.getUserName(), shoppingResponseBasePacket.getMemberType());
                break;
            case Command.ON_SHELVES_RESPONSE: // 商品上架
                GoodsOnShelvesResponseBasePacket onShelvesBasePacket = (GoodsOnShelvesResponseBasePacket) basePacket;
                switch (onShelvesBasePacket.getType()) {
                    case "hot":
                        // A "hot" push puts the first product of the list into the main-product
                        // card, so the list must hold at least one item. The dialog refresh
                        // receives its product id; the cancel case below passes -1.
                        GoodsOnShelvesResponseBasePacket.GoodsModel goodsModel = onShelvesBasePacket.getProductList().get(0);
                        ImageLoader.displayImage(activity, goodsModel.getImage() + "?x-oss-process=style/goods-middle", ivMainGoods);
                        ImageLoader.displayImage(activity, goodsModel.getImage() + "?x-oss-process=style/goods-middle", ivMainGoodsHorizontal);
                        LiveUtils.isPoint(goodsModel.getPoint(), goodsModel.getPrice(), tvMainGoodsPrice);
                        LiveUtils.isPoint(goodsModel.getPoint(), goodsModel.getPrice(), tvMainGoodsPriceHorizontal);
                        tvMainGoodsOrder.setText(goodsModel.getSort() + "");
                        tvMainGoodsOrderHorizontal.setText(goodsModel.getSort() + "");
                        rlMainGoods.setVisibility(View.VISIBLE);
                        rlMainGoodsHorizontal.setVisibility(View.VISIBLE);
                        LiveUtils.notifyPushRefresh(livingRoomModel, isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog,  goodsModel.getProductId());
                        break;
                    case "activity":
                        // "activity" packets use hide type 2 with `activityLayout`, "sale" packets
                        // use type 1 with `onShelvesLayout`. Any other type string changes
                        // nothing.
                        dealOnShelveOrActivity(onShelvesBasePacket, 2, activityLayout);
                        break;
                    case "sale":
                        dealOnShelveOrActivity(onShelvesBasePacket, 1, onShelvesLayout);
                        break;
                }
                break;
            case Command.CANCEL_MAIN_PUSH: // 主推商品取消
                // Hides both main-product cards and refreshes the goods dialog of the current
                // orientation with id -1.
                rlMainGoods.setVisibility(View.GONE);
                rlMainGoodsHorizontal.setVisibility(View.GONE);
                LiveUtils.notifyPushRefresh(livingRoomModel, isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog, -1);
                break;
            case Command.CURRENT_ONLINE_USER_CHANGE_RESPONSE: // 在线用户变化
                // Avatar URLs are collected in packet order and then reversed, so [A, B, C] is
                // shown as [C, B, A]. The count shown comes from the packet, not from the size of
                // the list.
                List<String> avatars = new ArrayList<>();
                CurrentOnlineUserChangResponse userChangResponse = (CurrentOnlineUserChangResponse) basePacket;
                if (!userChangResponse.getUserList().isEmpty()) {
                    for (CurrentOnlineUserChangResponse.CurrentOnlineUser currentOnlineUser : userChangResponse.getUserList()) {
                        avatars.add(currentOnlineUser.getHeadIco());
                    }
                }
                Collections.reverse(avatars);
                setLiveCurrentOnlineUser(userChangResponse.getCount(), avatars);
                break;
            case Command.ADD_STICKER_RESPONSE: // 添加贴纸
                LiveUtils.addStickerFromNetty(activity, mStickerView, (StickerAddResponsePacket) basePacket);
                break;
            case Command.DELETE_STICKER_RESPONSE: // 删除贴纸
                LiveUtils.deleteStickerFromNetty(mStickerView, (StickerDeleteResponsePacket) basePacket);
                break;
            case Command.REQUEST_EXPLAIN: // 讲解
                // The explain dialog and its dismiss task are created once, on the first explain
                // packet, and reused afterwards.
                if (mExplainDialog == null) {
                    mExplainDialog = LiveUtils.getExplainDialog(activity);
                    mExplainShowTask = () -> mExplainDialog.dismiss();
                }
                // Cancels any dismissal still pending, refreshes the dialog content, then
                // schedules a dismissal `showTime` seconds later, so "5" gives 5000 ms.
                // `Long.parseLong` throws if `showTime` is not a number.
                animatorHandler.removeCallbacks(mExplainShowTask);
                ExplainBasePacket explainBasePacket = (ExplainBasePacket) basePacket;
                LiveUtils.notifyExplainChanged(explainBasePacket, mExplainDialog, activity);
                animatorHandler.postDelayed(mExplainShowTask, Long.parseLong(explainBasePacket.getShowTime()) * 1000);
                break;
            case Command.DELIVER_COUPON_RESPONSE: // 开始发券
                DeliverCouponResponsePacket deliverCouponResponsePacket = (DeliverCouponResponsePacket) basePacket;
                // Remembers which coupon drop is on screen. Closing the countdown overlay stops
                // the drop with `isComplete` false.
                currentTicketExtraId = deliverCouponResponsePacket.getTicketExtraId();
                LiveUtils.showDeliverCouponCountdownDialog(deliverCouponResponsePacket.getCountdownTime(), deliverCouponResponsePacket.getNum(), rlRoot, this, () -> stopDeliverCoupon(false));
                break;
            case Command.REFRESH_COUPON_RESPONSE: // 刷新发券数量
                RefreshCouponResponsePacket refreshCouponResponsePacket = (RefreshCouponResponsePacket) basePacket;
                // A refresh acts only on the drop now on screen. Its callback stops the drop with
                // `isComplete` true.
                if (currentTicketExtraId == refreshCouponResponsePacket.getTicketExtraId() && currentTicketExtraId > 0) {
                    LiveUtils.refreshDeliverCouponDialog(refreshCouponResponsePacket.getNum(), rlRoot, () -> stopDeliverCoupon(true));
                }
                break;
            case Command.DELIVER_COUPON_STOP_RESPONSE: // 停止发券
                DeliverCouponStopResponsePacket deliverCouponStopResponsePacket = (DeliverCouponStopResponsePacket) basePacket;
                // Clears the id before removing the overlay, so a repeated stop packet finds no
                // match.
                if (currentTicketExtraId == deliverCouponStopResponsePacket.getTicketExtraId() && currentTicketExtraId > 0) {
                    currentTicketExtraId = 0;
                    LiveUtils.dismissDeliverCouponCountdownDialog(rlRoot);
                }
                break;
            case Command.LIVE_LUCKY_DRAW_START_RESPONSE: // 开始抽奖
                LiveLuckyDrawStartResponsePacket liveLuckyDrawStartResponsePacket = (LiveLuckyDrawStartResponsePacket) basePacket;
                // Records the draw id and shows the countdown overlay. Its three callbacks open
                // the winners page, cancel the draw, or request the detail dialog.
                currentLuckyDrawId = liveLuckyDrawStartResponsePacket.getLivePrizeId();
                LiveUtils.showLuckyDrawCountdownDialog(liveLuckyDrawStartResponsePacket.getCountdown(), rlRoot, this, ()->showLuckyDrawResult(), () -> cancelLuckyDraw(), () -> getLuckyDrawDetail());
                break;
            case Command.LIVE_LUCKY_DRAW_CANCEL_RESPONSE: // 取消抽奖
                LiveLuckyDrawCancelResponsePacket liveLuckyDrawCancelResponsePacket = (LiveLuckyDrawCancelResponsePacket) basePacket;
                // Clearing the id makes later packets for the same draw fail the match.
                if (currentLuckyDrawId == liveLuckyDrawCancelResponsePacket.getLivePrizeId() && currentLuckyDrawId > 0) {
                    currentLuckyDrawId = 0;
                    LiveUtils.dismissLuckyDrawCountdownDialog(rlRoot);
                }
               break;
        }
    }

    @Override
    public void getLiveCurrentOnlineUserInitialDataSuccess(BasePageModel<LiveCurrentOnlineUser> basePageModel) {
        List<String> avatars = new ArrayList<>();
        if (!basePageModel.getList().isEmpty()) {
            for (LiveCurrentOnlineUser currentOnlineUser : basePageModel.getList()) {
                avatars.add(currentOnlineUser.getAvatarUrl());
            }
        }
        Collections.reverse(avatars);
        setLiveCurrentOnlineUser(basePageModel.getTotalCount(), avatars);
    }

    /**
     * The label is written as "人数：N", and `showCurrentOnlineUser` later splits it on the
     * full-width colon. With no avatars, both strips and ellipses are hidden and the method
     * returns early. Otherwise the ellipsis depends on the count alone: 6 shows it, 3 hides it.
     */
    private void setLiveCurrentOnlineUser(int userNumber, List<String> avatars) {
        tvCurrentOnlineUserNum.setText("人数：" + userNumber);
        tvCurrentOnlineUserNumHorizontal.setText("人数：" + userNumber);
        if (avatars.isEmpty()) {
            rvCurrentOnlineUser.setVisibility(View.GONE);
            rvCurrentOnlineUserHorizontal.setVisibility(View.GONE);
            tvEllipsis.setVisibility(View.GONE);
            tvEllipsisHorizontal.setVisibility(View.GONE);
            return;
        }
        rvCurrentOnlineUser.setVisibility(View.VISIBLE);
        rvCurrentOnlineUserHorizontal.setVisibility(View.VISIBLE);
        tvEllipsis.setVisibility(userNumber > 4 ? View.VISIBLE : View.GONE);
        tvEllipsisHorizontal.setVisibility(userNumber > 4 ? View.VISIBLE : View.GONE);
        adapterLiveCurrentOnlineUserAvatar.replaceData(avatars);
        adapterLiveCurrentOnlineUserAvatarHorizontal.replaceData(avatars);
    }

    @Override
    public void getLiveCurrentOnlineUserSuccess(BasePageModel<LiveCurrentOnlineUser> basePageModel) {
        // One list adapter is shared by the portrait and landscape dialogs and is created on the
        // first call. Each dialog is built once and only refilled afterwards.
        if (adapterLiveCurrentOnlineUser == null) adapterLiveCurrentOnlineUser = new LiveCurrentOnlineUserAdapter(presenter);
        Dialog dialog;
        if (isPortrait()) {
            if (mCurrentOnlineUserDialog == null) {
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_current_online_user, null);
                ((RecyclerView) dialogView.findViewById(R.id.rv_current_online_user)).setAdapter(adapterLiveCurrentOnlineUser);
                mCurrentOnlineUserDialog = new BottomDialogBuilder(activity, dialogView)
                        .setWidth(ScreenUtils.getScreenWidth(context))
                        .setWrapContentHeight(true).create();
            }
            dialog = mCurrentOnlineUserDialog;
        } else {
            if (mCurrentOnlineUserHorizontalDialog == null) {
                View dialogViewHorizontal = LayoutInflater.from(activity).inflate(R.layout.dialog_current_online_user_horizontal, null);
                ((RecyclerView) dialogViewHorizontal.findViewById(R.id.rv_current_online_user)).setAdapter(adapterLiveCurrentOnlineUser);
                mCurrentOnlineUserHorizontalDialog = new RightDialogBuilder(activity, dialogViewHorizontal).create();
            }
            dialog = mCurrentOnlineUserHorizontalDialog;
        }
        // Replaces the whole list with the page returned, then shows the dialog of the current
        // orientation.
        adapterLiveCurrentOnlineUser.replaceData(basePageModel.getList());
        dialog.show();
    }

    /**
     * Opens the lucky draw dialog straight on page 2, the winners info page. It tags the pager
     * "winners_list" so the back arrow there closes the dialog instead of going to page 0, then
     * requests winners for `currentLuckyDrawId`.
     */
    private void showLuckyDrawResult() {
        ViewPager viewPager;
        Dialog dialog;
        if (isPortrait()) {
            buildLuckyDrawDialog();
            dialog = mLuckyDrawDialog;
        } else {
            buildLuckyDrawHorizontalDialog();
            dialog = mLuckyDrawHorizontalDialog;
        }
        viewPager = dialog.findViewById(R.id.view_pager);
        dialog.show();
        viewPager.setTag("winners_list");
        viewPager.setCurrentItem(2);
        getWinnersList(currentLuckyDrawId, viewPager);
    }

    private void getLuckyDrawDetail() {
        // The answer arrives in `showLuckyDrawDetail`.
        presenter.getLuckyDrawDetail(currentLuckyDrawId);
    }

    @Override
    public void showLuckyDrawDetail(LuckyDrawRecord luckyDrawDetail) {
        CustomDialog.build(activity, R.layout.dialog_lucky_draw_detail, (dialog, v) -> {
            TextView tvPrizeName = v.findViewById(R.id.tv_prize_name);
            TextView tvCountdown = v.findViewById(R.id.tv_countdown);
            TextView tvParticipantNum = v.findViewById(R.id.tv_participant_num);
            TextView tvWinnersNum = v.findViewById(R.id.tv_winners_num);
            tvPrizeName.setText(luckyDrawDetail.getPrizeName());
            tvParticipantNum.setText(String.valueOf(luckyDrawDetail.getParticipantNum()));
            tvWinnersNum.setText(String.valueOf(luckyDrawDetail.getWinnerNum()));
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The countdown is given in seconds and converted to milliseconds, with a tick every
            // second.
            luckyDrawDetailTimer = new CountDownTimer(luckyDrawDetail.getCountdown() * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    tvCountdown.setText(sdf.format(millisUntilFinished));
                }
                public void onFinish() {
                    dialog.doDismiss();
                    showLuckyDrawResult();
                }
            };
            luckyDrawDetailTimer.start();
            v.findViewById(R.id.iv_close).setOnClickListener(view -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Closes the detail dialog before asking for confirmation. On confirm, the draw is
            // cancelled through the presenter, the local id is cleared, and the countdown overlay
            // is removed.
            v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                dialog.doDismiss();
                ConfirmDialog.with(activity)
                        .setTitle("您确定要结束本次抽奖吗？\n结束后本次抽奖作废")
                        .setOnConfirmListener(view1 -> {
                            dialog.doDismiss();
                            cancelLuckyDraw();
                            LiveUtils.dismissLuckyDrawCountdownDialog(rlRoot);
                            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                        })
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        })
        .setOnDismissListener(() ->{
            // Cancels the timer on any dismissal, so `onFinish` cannot open the winners page after
            // the dialog has been closed by hand.
            if (luckyDrawDetailTimer != null) luckyDrawDetailTimer.cancel();
        })
        .setCancelable(true)
        .show();
    }

    private void cancelLuckyDraw() {
        // The id is cleared right after the request, so a cancel packet for the same draw finds no
        // match and leaves the overlay code alone.
        presenter.cancelLuckyDraw(currentLuckyDrawId);
        currentLuckyDrawId = 0;
    }

    private void stopDeliverCoupon(boolean isComplete) {
        // Sends 1 when the drop ran to completion and 0 when it was stopped early, then clears the
        // id so a later stop packet is ignored.
        presenter.stopDeliverCoupon(livingRoomModel.getLiveId(), isComplete ? 1 : 0, currentTicketExtraId);
        currentTicketExtraId = 0;
    }

    private void buildLuckyDrawDialog() {
        // Built only once. Dismissing it puts the pager back on page 0, so the next normal opening
        // starts on the record list.
        if (mLuckyDrawDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lucky_draw, null);
            NoScrollViewPager1 viewPager = view.findViewById(R.id.view_pager);
            buildLuckyDrawViewPager(viewPager);
            mLuckyDrawDialog = new BottomDialogBuilder(activity, view)
                    .setWidth(ScreenUtils.getScreenWidth(context))
                    .setWrapContentHeight(true).create();
            mLuckyDrawDialog.setOnDismissListener(dialog -> viewPager.setCurrentItem(0));
        }
    }

    private void buildLuckyDrawHorizontalDialog() {
        // Landscape twin of `buildLuckyDrawDialog`, shown from the right edge. It resets the pager
        // to page 0 the same way.
        if (mLuckyDrawHorizontalDialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lucky_draw_horizontal, null);
            NoScrollViewPager1 viewPager = view.findViewById(R.id.view_pager);
            buildLuckyDrawViewPager(viewPager);
            mLuckyDrawHorizontalDialog = new RightDialogBuilder(activity, view).create();
            mLuckyDrawHorizontalDialog.setOnDismissListener(dialog -> viewPager.setCurrentItem(0));
        }
    }

    /**
     * Clearing the tag makes the back arrow on the info page return to page 0 instead of closing
     * the dialog. The record list is then reloaded.
     */
    private void showLuckyDrawDialog() {
        ViewPager viewPager;
        Dialog dialog;
        if (isPortrait()) {
            buildLuckyDrawDialog();
            dialog = mLuckyDrawDialog;
        } else {
            buildLuckyDrawHorizontalDialog();
            dialog = mLuckyDrawHorizontalDialog;
        }
        viewPager = dialog.findViewById(R.id.view_pager);
        dialog.show();
        viewPager.setTag(null);
        getLuckyDrawRecord(viewPager);
    }

    private void getLuckyDrawRecord(ViewPager viewPager) {
        presenter.getLuckyDrawRecord(livingRoomModel.getLiveId(), viewPager);
    }

    @Override
    public void showLuckyDrawRecord(ViewPager viewPager, List<LuckyDrawRecord> list) {
        RecyclerView rv = viewPager.findViewById(R.id.rv_lucky_draw_record);
        LiveLuckyDrawRecordAdapter adapter = (LiveLuckyDrawRecordAdapter) rv.getAdapter();
        adapter.replaceData(list);
    }

    /**
     * Three fixed pages: 0 the record list, 1 the creation form, 2 the winners info. An offscreen
     * limit of 2 keeps all three pages alive, which lets `findViewById` on the pager reach views
     * on any page.
     */
    private void buildLuckyDrawViewPager(ViewPager viewPager) {
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is inflated from its own layout and wired by its builder, which
                // receives the pager so its buttons can change pages.
                View child = null;
                switch (position) {
                    case 0:
                        child = View.inflate(context, R.layout.layout_lucky_draw_record, null);
                        buildLuckyDrawRecordLayout(child, viewPager);
                        break;
                    case 1:
                        child = View.inflate(context, R.layout.layout_create_lucky_draw, null);
                        buildCreateLuckyDrawLayout(child, viewPager);
                        break;
                    case 2:
                        child = View.inflate(context, R.layout.layout_lucky_draw_info, null);
                        buildLuckyDrawInfoLayout(child, viewPager);
                        break;
                }
                container.addView(child);
                return child;
            }
        });
    }

    private void buildCreateLuckyDrawLayout(View view, ViewPager viewPager) {
        // scroll view
        ScrollView scrollView = view.findViewById(R.id.scroll_view);
        LinearLayout.LayoutParams scrollViewLp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // Weight 0 in portrait and 1 in landscape, so only in landscape does the scroll view take
        // the remaining height.
        scrollViewLp.weight = isPortrait() ? 0 : 1;
        scrollView.setLayoutParams(scrollViewLp);

        // 返回
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            // Hides the keyboard before returning to page 0, so it does not stay up over the
            // record list.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            viewPager.setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // 口令
        RadioGroup rgLuckyDrawType = view.findViewById(R.id.rg_lucky_draw_type);
        // The command row is shown only when the comment type is checked.
        rgLuckyDrawType.setOnCheckedChangeListener((group, checkedId) -> {
            view.findViewById(R.id.ll_comment_signal).setVisibility(checkedId == R.id.rb_comment ? View.VISIBLE : View.GONE);
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
        RadioButton rbLike = view.findViewById(R.id.rb_like);
        RadioButton rbComment = view.findViewById(R.id.rb_comment);

        // 收奖方式
        RadioButton rbAddress = view.findViewById(R.id.rb_address);
        RadioButton rbPhone = view.findViewById(R.id.rb_phone);

        EditText etPrizeName = view.findViewById(R.id.et_prize_name);
        EditText etWinnersNum = view.findViewById(R.id.et_winners_num);
        etWinnersNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) { // 去掉开头的 0
                String content = etWinnersNum.getText().toString();
                if (content.startsWith("0") && content.length() > 1) {
                    content = content.substring(1);
                    etWinnersNum.setText(content);
                    etWinnersNum.setSelection(content.length());
                }
            }
        });
        EditText etCountdown = view.findViewById(R.id.et_countdown);
        etCountdown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) { // 去掉开头的 0，且不能大于60
                String content = etCountdown.getText().toString();
                if (content.startsWith("0") && content.length() > 1) {
                    content = content.substring(1);
                    etCountdown.setText(content);
                    etCountdown.setSelection(content.length());
                }
                int countdown = -1;
                try {
                    countdown = Integer.parseInt(content);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (countdown > 60) {
                    etCountdown.setText("60");
                    etCountdown.setSelection(2);
                }
            }
        });
        EditText etSignal = view.findViewById(R.id.et_signal);

        // 提交
        view.findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Type 1 (like) sends an empty command, type 2 (comment) sends the trimmed text, and 0
            // means neither button is checked. Each required field that is empty stops the submit
            // with a toast, checked in order: prize name, winner count, countdown.
            String command = etSignal.getText().toString().trim();
            int luckyDrawType;
            if (rbLike.isChecked()) {
                luckyDrawType = 1;
                command = "";
            } else if (rbComment.isChecked()) {
                luckyDrawType = 2;
            } else {
                luckyDrawType = 0;
            }
            String prizeName = etPrizeName.getText().toString().trim();
            if (TextUtils.isEmpty(prizeName)) {
                ToastUtils.showMsg("请输入奖品名称");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String winnersNumStr = etWinnersNum.getText().toString().trim();
            if (TextUtils.isEmpty(winnersNumStr)) {
                ToastUtils.showMsg("请输入中奖人数");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            String countdownStr = etCountdown.getText().toString().trim();
            if (TextUtils.isEmpty(countdownStr)) {
                ToastUtils.showMsg("请输入开奖倒计时");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            int cashType;
            // Prize delivery: 1 is the address button, 2 the phone button, 0 neither.
            if (rbAddress.isChecked()) {
                cashType = 1;
            } else if (rbPhone.isChecked()) {
                cashType = 2;
            } else {
                cashType = 0;
            }
            // The fields are cleared before the request, so a second tap cannot send the same draw
            // again. The counts go through `Integer.parseInt`, so the fields must hold digits.
            etPrizeName.setText("");
            etWinnersNum.setText("");
            etCountdown.setText("");
            etSignal.setText("");
            presenter.createLuckyDraw(livingRoomModel.getLiveId(), luckyDrawType, prizeName, Integer.parseInt(winnersNumStr), Integer.parseInt(countdownStr), cashType, command);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void dismissLuckyDrawDialog() {
        // Closes the dialog that matches the current orientation, so it expects that dialog to
        // have been built already.
        if (isPortrait()) mLuckyDrawDialog.dismiss();
        else mLuckyDrawHorizontalDialog.dismiss();
    }

    /**
     * The first row gets no top gap and every later row gets 10 dp.
     */
    private void buildLuckyDrawRecordLayout(View view, ViewPager viewPager) {
        // 去抽奖
        view.findViewById(R.id.tv_create_lucky_draw).setOnClickListener(view1 -> {
            viewPager.setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        RecyclerView rvLuckyDrawRecord = view.findViewById(R.id.rv_lucky_draw_record);
        rvLuckyDrawRecord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = DpUtils.dp2px(10f);
                }
            }
        });
        LiveLuckyDrawRecordAdapter adapter = new LiveLuckyDrawRecordAdapter();
        adapter.setOnButtonClickListener(new LiveLuckyDrawRecordAdapter.OnButtonClickListener() {
            @Override
            public void onStartClick(LuckyDrawRecord item) {
                // Starting a draw only sends the request. The countdown overlay appears when the
                // start packet comes back through the room socket.
                presenter.startLuckyDraw(item.getLivePrizeId());
            }

            @Override
            public void onCancelClick(LuckyDrawRecord item) {
                // After confirmation, the draw is cancelled on the server and the overlay is
                // removed if this was the running draw. The row is then set to state 2 locally and
                // the adapter recomputes its drawing flag and redraws without a reload.
                ConfirmDialog.with(activity)
                        .setTitle("您确定要结束本次抽奖吗？\n结束后本次抽奖作废")
                        .setOnConfirmListener(view1 -> {
                            presenter.cancelLuckyDraw(item.getLivePrizeId());
                            if (currentLuckyDrawId == item.getLivePrizeId()) currentLuckyDrawId = 0;
                            LiveUtils.dismissLuckyDrawCountdownDialog(rlRoot);
                            item.setState(2);
                            adapter.checkLuckyDrawing();
                            adapter.notifyDataSetChanged();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                        })
                        .show();
            }

            @Override
            public void onResultClick(LuckyDrawRecord item) {
                // Shows winners inside the same pager; `showWinnersList` switches to page 2 when
                // the data arrives.
                getWinnersList(item.getLivePrizeId(), viewPager);
            }
        });
        adapter.bindToRecyclerView(rvLuckyDrawRecord);
        rvLuckyDrawRecord.setAdapter(adapter);
    }

    private void getWinnersList(int livePrizeId, ViewPager viewPager) {
        presenter.getWinnersList(livePrizeId, viewPager);
    }

    @Override
    public void showWinnersList(ViewPager viewPager, LuckyDrawInfo luckyDrawInfo) {
        viewPager.setCurrentItem(2);
        // 中奖信息列表
        RecyclerView rvLuckyDrawInfo = viewPager.findViewById(R.id.rv_lucky_draw_info);
        LiveLuckyDrawInfoAdapter luckyDrawInfoAdapter = (LiveLuckyDrawInfoAdapter) rvLuckyDrawInfo.getAdapter();
        luckyDrawInfoAdapter.setCashType(luckyDrawInfo.getCashType());
        luckyDrawInfoAdapter.replaceData(luckyDrawInfo.getWinnerList());
        TextView tvLuckyDrawInfoPrizeName = viewPager.findViewById(R.id.tv_lucky_draw_info_prize_name);
        tvLuckyDrawInfoPrizeName.setText(luckyDrawInfo.getPrizeName());
        TextView tvLuckyDrawInfoWinnersNum = viewPager.findViewById(R.id.tv_lucky_draw_info_winners_num);
        TextView tvLuckyDrawInfoCopy = viewPager.findViewById(R.id.tv_lucky_draw_info_copy);
        if (luckyDrawInfo.getWinnerList() != null && !luckyDrawInfo.getWinnerList().isEmpty()) {
            tvLuckyDrawInfoWinnersNum.setText("恭喜以下" + luckyDrawInfo.getWinnerList().size() + "位用户中奖");
            tvLuckyDrawInfoWinnersNum.setVisibility(View.VISIBLE);
            tvLuckyDrawInfoCopy.setVisibility(View.VISIBLE);
        } else {
            tvLuckyDrawInfoWinnersNum.setVisibility(View.GONE);
            tvLuckyDrawInfoCopy.setVisibility(View.GONE);
        }
    }

    private void buildLuckyDrawInfoLayout(View view, ViewPager viewPager) {
        // 返回
        view.findViewById(R.id.iv_back).setOnClickListener(view1 -> {
            // A "winners_list" tag means the page was opened straight from the countdown overlay,
            // so back closes the dialog. Otherwise it returns to the record list.
            if (viewPager.getTag() == "winners_list") {
                if (isPortrait()) {
                    mLuckyDrawDialog.dismiss();
                } else {
                    mLuckyDrawHorizontalDialog.dismiss();
                }
            } else {
                viewPager.setCurrentItem(0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        RecyclerView rvLuckyDrawInfo = view.findViewById(R.id.rv_lucky_draw_info);
        LiveLuckyDrawInfoAdapter luckyDrawInfoAdapter = new LiveLuckyDrawInfoAdapter();
        rvLuckyDrawInfo.setAdapter(luckyDrawInfoAdapter);
        luckyDrawInfoAdapter.setEmptyView(R.layout.empty_winners, rvLuckyDrawInfo);
        // 复制
        view.findViewById(R.id.tv_lucky_draw_info_copy).setOnClickListener(v -> {
            // Builds one line per winner as "username，mobile，code" and joins the lines with
            // newlines before copying them to the clipboard.
            List<String> list = new ArrayList<>();
            if (!luckyDrawInfoAdapter.getData().isEmpty()) {
                for (LuckyDrawInfo.WinnerInfo winnerInfo : luckyDrawInfoAdapter.getData()) {
                    list.add(winnerInfo.getUsername() + "，" + winnerInfo.getMobile() + "，" + winnerInfo.getCode());
                }
            }
            ClipboardManagerUtil.copyContent2Clip(activity, StringUtils.join(list, "\n"));
            ToastUtils.showMsg("中奖信息已复制");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /** 处理活动信息和商品上架信息 */
    private void dealOnShelveOrActivity(GoodsOnShelvesResponseBasePacket shelvesResponse, int type, LinearLayout parentLayout) {
        displayHandler.removeMessages(type);
        LiveUtils.setGoodsData(livingRoomModel.getSelfMemberTypePrefix(), shelvesResponse, type, shelvesRecycler, activityRecycler, onShelvesLayout, parentLayout, 1, this);
        parentLayout.setVisibility(View.VISIBLE);
        if (shelvesResponse.getShowTime() == 0) return;
        displayHandler.sendEmptyMessageDelayed(type, shelvesResponse.getShowTime() * 1000);
    }

    /** 动画显示 */
    private Handler animatorHandler = new Handler();
    private void showItemAnimation(int type, String name, String memberType) {
        showItemAnimation(type, name, memberType, null);
    }
    private void showItemAnimation(int type, String name, String memberType, String otherAction) {
        // Packets without a user name produce no banner.
        if (TextUtils.isEmpty(name)) return;
        LiveUtils.AnimationTask animationTask = new LiveUtils.AnimationTask(type, name, memberType, otherAction, tvSomeoneComes, animationList, animatorHandler);
        // Shopping banners jump to the front of the queue; every other kind waits at the back.
        if (type == 3) { // 购物动画——入队首
            animationList.addFirst(animationTask);
        } else { // 其它动画——入队尾
            animationList.addLast(animationTask);
        }
        // Starts a task only when the queue holds just the new task and no banner is playing.
        // Otherwise the task waits in `animationList`.
        if (animationList.size() == 1 && ! LiveUtils.AnimationTask.isAnimating) {
            animatorHandler.post(animationList.poll());
        }
    }

    /** 判断是否是自己 */
    private boolean isMyself(BasePacket basePacket) {
        String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
        String responseUserId = basePacket.getUserId();
        String responseUserName = basePacket.getUserName();
        return userId.equals(responseUserId) || userName.equals(responseUserName);
    }

    @OnClick(R.id.start_living)
    public void startLive(){
        // 未到开播时间不开始
        if (!TextUtils.equals(getResources().getString(R.string.live_click_to_begin), countDownText.getText())) {
            ToastUtils.showMsg("未到开播时间，请耐心等待");
            return;
        }
        countDownLayout.setVisibility(View.GONE);
        countdown();
    }

    @OnClick(R.id.beauty)
    public void showBeauty() {
        showBeautyDialog(1);
    }

    @OnClick(R.id.definition)
    public void showDefinition() {
        showDefinitionGroup(1);
    }

    @OnClick(R.id.turn_camera)
    public void invertCamera(View v) {
        v.removeCallbacks(switcher);
        v.postDelayed(switcher, 100);
    }

    @OnClick({R.id.keyword_filter})
    public void showFilterKeyword() {
        presenter.getFilterKeyword(liveId);
    }

    @OnClick({R.id.living_setting_horizontal, R.id.living_setting_vertical})
    public void showLivingSetting() {
        dialogLivingSetting.show();
    }

    @OnClick({R.id.living_shelves_horizontal, R.id.living_shelves_vertical, R.id.ll_goods})
    public void showGoods() {
        showGoodsDialog();
    }

    @OnClick({R.id.ll_current_online_user, R.id.ll_current_online_user_horizontal})
    public void showCurrentOnlineUser() {
        if (!TextUtils.equals(tvCurrentOnlineUserNum.getText().toString().split("：")[1], "0")) {
            presenter.getLiveCurrentOnlineUser(liveId);
        }
    }

    @OnClick({R.id.no_living_return_horizontal, R.id.no_living_return_vertical})
    public void exit(){
        finish();
    }

    @OnClick({R.id.close_living_horizontal, R.id.close_living_vertical})
    public void close(){
        if (isLiving) {
            CustomDialog.show(activity, R.layout.dialog_living, (dialog, v) -> {
                // 结束直播
                v.findViewById(R.id.living_over).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    showTipsAgain();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                // 暂停直播
                v.findViewById(R.id.living_pause).setOnClickListener(v1 -> {
                    // Pause asks the server for the live status. If the live has already ended,
                    // the end is broadcast first; the page is finished in both cases.
                    presenter.queryLiveStatus(liveId, status -> {
                        if (status) { // 直播结束，stop,关闭页面
                            ToastUtils.showCenterMsg(getString(R.string.live_over));
                            dialog.doDismiss();
                            broadcastLiveOver();
                        }
                        finish();
                    });
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                v.findViewById(R.id.image_dismiss).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
            });
        } else {
            finish();
        }
    }

    @OnClick({R.id.coupon_horizontal, R.id.coupon_vertical})
    public void showCoupon() {
        showCouponDialog();
    }

    @OnClick({R.id.lucky_draw_vertical, R.id.lucky_draw_horizontal})
    public void showLuckyDraw() {
        showLuckyDrawDialog();
    }

    @OnClick({R.id.wechat_horizontal, R.id.moment_horizontal, R.id.wechat_vertical})
    public void showShare(){
        showShareDialog();
    }

    @OnClick(R.id.living_shelves_close)
    public void closeShelvesLayout(){
        // Removing message 1 cancels the pending timed hide, so it cannot fire after a later show.
        displayHandler.removeMessages(1);
        onShelvesLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.living_activity_close)
    public void closeActivityLayout(){
        // Same as above for the activity layout, which uses message 2.
        displayHandler.removeMessages(2);
        activityLayout.setVisibility(View.GONE);
    }

    /** 切换画面 */
    private void switchOrientation() {
        // Called from `onCreate` when the room is set to landscape. It switches the encoding
        // orientation to the opposite of the current screen and stops streaming before the
        // activity rotates. Sticker positions are stored as percentages first so they can be
        // placed again on the new size.
        boolean originVertical = isPortrait();
        mProfile.setEncodingOrientation(originVertical ? StreamingProfile.ENCODING_ORIENTATION.LAND : StreamingProfile.ENCODING_ORIENTATION.PORT);
        mMediaStreamingManager.setStreamingProfile(mProfile);
        mMediaStreamingManager.stopStreaming();
        setRequestedOrientation(originVertical ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mMediaStreamingManager.notifyActivityOrientationChanged();
        mStickerView.saveChildPercentCoordinate();
    }

    /** 商品列表 */
    private void showGoodsDialog() {
        // Taps within 200 ms of the last accepted tap are dropped. `LiveUtils` returns the dialog,
        // built or reused, and it is stored back into the field.
        long currentTime = System.currentTimeMillis();
        if (currentTime - last_click < 200) return;
        last_click = currentTime;
        if (isPortrait()) mGoodsDialog = LiveUtils.showGoodsDialog(mGoodsDialog, presenter, titles, livingRoomModel, livingRoomModel.getLiveId(), activity);
        else mGoodsHorizontalDialog = LiveUtils.showGoodsRightDialog(mGoodsHorizontalDialog, presenter, titles, livingRoomModel, livingRoomModel.getLiveId(), activity);
    }

    /** 分享窗 */
    private void showShareDialog(){
        // Both parameter maps carry type "live" with the live id as a string. The portrait flag
        // lets the share utility pick its layout.
        BottomShareModel bottomShare = new BottomShareModel();
        HashMap<String, Object> weChatParams = new HashMap<>();
        bottomShare.setShareTitle("");
        bottomShare.setShareFriendPicture(true);
        HashMap<String, Object> shareWordParams = new HashMap<>();
        shareWordParams.put("type", "live");
        shareWordParams.put("value", String.valueOf(liveId));
        bottomShare.setShareWordParams(shareWordParams);
        weChatParams.put("type", "live");
        weChatParams.put("content", String.valueOf(liveId));
        bottomShare.setShareWeChatParams(weChatParams);
        bottomShare.setPortrait(isPortrait());
        // The first callback hides the save-to-album and copy-link entries. Four of the later
        // callbacks post a share event to the room.
        bottomShareDialogUtils.showBottomWindowShare(bottomShare, (imageWei, imageFriend, textSaveAlbum, textCopyWord, textCopyLinks) -> {
                    textSaveAlbum.setVisibility(View.GONE);
                    textCopyLinks.setVisibility(View.GONE);
                    return null;
                }, () -> {
                    sendShareMsg();
                    return null;
                }, () -> {
                    sendShareMsg();
                    return null;
                }, () -> null, () -> null,
                () -> null, () -> null,
                () -> null,
                () -> {
                    sendShareMsg();
                    return null;
                }, () -> {
                    sendShareMsg();
                    return null;
                }, () -> null,
                () -> null
        );
    }

    private void sendShareMsg() {
        // Sends nothing while the room socket is missing. An empty stored user name falls back to
        // the user id, and a 201 reply is logged as a failed send.
        if (socketChannel != null) {
            ShareRequestPacket shareRequestPacket = new ShareRequestPacket();
            shareRequestPacket.setLiveId(String.valueOf(livingRoomModel.getLiveId()));
            shareRequestPacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
            String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
            String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
            shareRequestPacket.setUserName(TextUtils.isEmpty(userName) ? userId : userName);
            shareRequestPacket.setUserId(userId);
            NettyManager.getInstance().sendMsg(shareRequestPacket, (code, msg, userData) -> {
                if (code == 201) { // 分享发送失败
                    Logger.e(String.format("%s %s \"%s\" ", userName, userId, msg));
                }
            });
        }
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> httpResult) {
        // Hands the result to the share utility that opened the sheet.
        bottomShareDialogUtils.shareGoodsSuccess(httpResult);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> httpResult) {
        bottomShareDialogUtils.shareWordSuccess(httpResult);
    }

    /** 清晰度组 */
    private void showDefinitionGroup(int from) {
        // The sheet is 65 dp high with no background dim, so the preview stays fully visible while
        // a definition is picked. The landscape sheet is as wide as the screen height and padded
        // 30 dp on each side.
        definitionFrom = from;
        if (isPortrait()) {
            if (mDefinitionDialog == null) {
                mDefinitionDialog = new BottomDialogBuilder(activity, inflateDefinitionView())
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(activity), DpUtils.dp2px(65f)).create();
                WindowManager.LayoutParams windowParams = mDefinitionDialog.getWindow().getAttributes();
                windowParams.dimAmount = 0.0f;
                mDefinitionDialog.getWindow().setAttributes(windowParams);
                // The cancel listener reads the origin of the latest call from definitionFrom.
                // Later calls reuse the dialog with that same listener.
                mDefinitionDialog.setOnCancelListener(dialog -> {
                    switch (definitionFrom){
                        case 1:
                            llSetting.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.VISIBLE);
                            break;
                    }
                });
            }
            mDefinitionDialog.show();
        }  else {
            if (mDefinitionHorizontalDialog == null) {
                mDefinitionHorizontalDialog = new BottomDialogBuilder(activity, inflateDefinitionView())
                        .setWidthAndHeight(ScreenUtils.getScreenHeight(activity), DpUtils.dp2px(65f)).create();
                LinearLayout ll_root = mDefinitionHorizontalDialog.findViewById(R.id.ll_root);
                ll_root.setPadding(DpUtils.dp2px(30f), 0, DpUtils.dp2px(30f), 0);
                WindowManager.LayoutParams windowParams = mDefinitionHorizontalDialog.getWindow().getAttributes();
                windowParams.dimAmount = 0.0f;
                mDefinitionHorizontalDialog.getWindow().setAttributes(windowParams);
                mDefinitionHorizontalDialog.setOnCancelListener(dialog -> {
                    switch (definitionFrom){
                        case 1:
                            llSetting.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.VISIBLE);
                            break;
                    }
                });
            }
            mDefinitionHorizontalDialog.show();
        }
        // Only when opened from the pre-live button (from 1) are the setting and start rows
        // hidden. The cancel listener above brings them back.
        switch (from) {
            case 1:
                //隐藏button
                llSetting.setVisibility(View.GONE);
                llStart.setVisibility(View.GONE);
                break;
        }
    }

    private View inflateDefinitionView() {
        // Each child row of the root holds one option as its first child, and the row index
        // becomes the quality level.
        View definitionView = LayoutInflater.from(activity).inflate(R.layout.layout_definition_group, null);
        LinearLayout ll_definition = (LinearLayout) definitionView;
        for (int i = 0; i < ll_definition.getChildCount(); i++) {
            final TextView textView = (TextView) (((LinearLayout) ll_definition.getChildAt(i)).getChildAt(0));
            final int index = i;
            textView.setOnClickListener(view -> {
                // The chosen option gets the filled style and dark text, and every other option is
                // reset to the outline style.
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setBackgroundResource(R.drawable.living_definition_solid_group);
                for (int j = 0; j < ll_definition.getChildCount(); j++) {
                    if (index == j) continue;
                    TextView other = (TextView) (((LinearLayout) ll_definition.getChildAt(j)).getChildAt(0));
                    other.setTextColor(Color.parseColor("#FEFEFE"));
                    other.setBackgroundResource(R.drawable.living_definition_group);
                }
                // Level is index + 1 and bit rate is 800 times the level, and the frame rate falls
                // as the bit rate rises. Index 0 gives level 1, 800 and 30 fps; index 1 gives 1600
                // and 20 fps; index 2 gives 2400 and 15 fps.
                streamQuality = index + 1;
                bitRate = 800 * streamQuality;
                if (bitRate < 1000) {
                    fps = 30;
                } else if (bitRate < 2000) {
                    fps = 20;
                } else {
                    fps = 15;
                }
                // A new preview view takes the old one's layout params at index 0 of the same
                // parent, so it stays under the overlays. The manager is rebuilt on the same
                // camera, and a new `CameraSwitcher` wraps it because the old one holds the
                // previous manager.
                mMediaStreamingManager.pause();
                mMediaStreamingManager.stopStreaming();
                ViewGroup.LayoutParams layoutParams = svCamera.getLayoutParams();
                RelativeLayout parent = (RelativeLayout) svCamera.getParent();
                parent.removeView(svCamera);
                svCamera = new CameraPreviewFrameView(this);
                svCamera.setLayoutParams(layoutParams);
                parent.addView(svCamera, 0);
                int originCameraId = switcher.getCurrentCamFacingIndex();
                MediaStreamingManager mediaStreamingManager = init(originCameraId);
                switcher = new CameraSwitcher(mediaStreamingManager);
                switcher.setCurrentCamFacingIndex(originCameraId);
                // definitionFrom equals 2 only when the sheet was opened from the live settings
                // dialog. A change made from the pre-live button (definitionFrom equals 1) rebuilds
                // the preview without starting a push.
                isChangingResolution = definitionFrom == 2;
                // `resume()` comes after the flag is set, so the READY state it leads to already
                // sees the flag.
                mediaStreamingManager.resume();
                /* 美颜相关 */
                CameraStreamingSetting.FaceBeautySetting beautySetting = cameraSetting.getFaceBeautySetting();
                //设置美颜参数
                if (fbSetting != null) {
                    beautySetting.whiten = fbSetting.whiten;
                    beautySetting.redden = fbSetting.redden;
                    beautySetting.beautyLevel = fbSetting.beautyLevel;
                    mediaStreamingManager.updateFaceBeautySetting(beautySetting);//更新美颜参数
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        return ll_definition;
    }

    /** 直播设置列表 */
    private void initLivingSettingDialog() {
        // Built once from `initView`. Each entry has a portrait and a landscape view that share
        // one listener, and `onConfigurationChanged` shows only the row set for the current
        // orientation.
        View dialogSetting = LayoutInflater.from(activity).inflate(R.layout.layout_inner_setting_group, null);
        View.OnClickListener onClickListener = v -> {
            /* 美颜设置 */
            dialogLivingSetting.dismiss();
            showBeautyDialog(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.beauty_group).setOnClickListener(onClickListener);
        dialogSetting.findViewById(R.id.beauty_group_horizontal).setOnClickListener(onClickListener);

        // 翻转
        View.OnClickListener cameraInvertListener = v -> {
            /*重置相机*/
            mMediaStreamingManager.pause();
            mMediaStreamingManager.stopStreaming();
            ViewGroup.LayoutParams layoutParams = svCamera.getLayoutParams();
            RelativeLayout parent = (RelativeLayout) svCamera.getParent();
            parent.removeView(svCamera);
            svCamera = new CameraPreviewFrameView(this);
            svCamera.setTag("camera_preview");
            svCamera.setLayoutParams(layoutParams);
            parent.addView(svCamera, 0);
            int facingId = (switcher.getCurrentCamFacingIndex() + 1) % CameraStreamingSetting.getNumberOfCameras();
            init(facingId);
            switcher.setCurrentCamFacingIndex(facingId);
            isSwitching = true;
            mMediaStreamingManager.resume();
            CameraStreamingSetting.FaceBeautySetting beautySetting = cameraSetting.getFaceBeautySetting();
            if (fbSetting != null) {
                beautySetting.whiten = fbSetting.whiten;
                beautySetting.redden = fbSetting.redden;
                beautySetting.beautyLevel = fbSetting.beautyLevel;
                mMediaStreamingManager.updateFaceBeautySetting(beautySetting);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.camera_invert_group).setOnClickListener(cameraInvertListener);
        dialogSetting.findViewById(R.id.camera_invert_group_horizontal).setOnClickListener(cameraInvertListener);

        // 清晰度
        View.OnClickListener definitionListener = v -> {
            dialogLivingSetting.dismiss();
            showDefinitionGroup(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.definition_group).setOnClickListener(definitionListener);
        dialogSetting.findViewById(R.id.definition_group_horizontal).setOnClickListener(definitionListener);

        // 禁言列表
        View.OnClickListener forbidListener = v -> {
            dialogLivingSetting.dismiss();
            showForbidDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.forbid_speak_group).setOnClickListener(forbidListener);
        dialogSetting.findViewById(R.id.forbid_speak_group_horizontal).setOnClickListener(forbidListener);

        // 黑名单
        View.OnClickListener blackListListener = v -> {
            dialogLivingSetting.dismiss();
            showBlackListDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.black_user_group).setOnClickListener(blackListListener);
        dialogSetting.findViewById(R.id.black_user_group_horizontal).setOnClickListener(blackListListener);

        // 过滤关键词
        View.OnClickListener filterKeywordListener = v -> {
            dialogLivingSetting.dismiss();
            presenter.getFilterKeyword(liveId);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.filter_group).setOnClickListener(filterKeywordListener);
        dialogSetting.findViewById(R.id.filter_group_horizontal).setOnClickListener(filterKeywordListener);

        // 贴纸
        View.OnClickListener stickerListener = v -> {
            dialogLivingSetting.dismiss();
            // `LiveUtils` receives `backToPrevious` as a callback, which rebuilds the camera
            // preview.
            LiveUtils.fetchSticker(this, mStickerView, rvChattingRoom, () -> backToPrevious());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.sticker_group).setOnClickListener(stickerListener);
        dialogSetting.findViewById(R.id.sticker_group_horizontal).setOnClickListener(stickerListener);

        // 快捷回复列表
        View.OnClickListener quickReplyListener = v -> {
            dialogLivingSetting.dismiss();
            showQuickReplyDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        dialogSetting.findViewById(R.id.quick_reply_group).setOnClickListener(quickReplyListener);
        dialogSetting.findViewById(R.id.quick_reply_group_horizontal).setOnClickListener(quickReplyListener);

        dialogLivingSetting = new BottomDialogBuilder(activity, dialogSetting)
                .setWrapContentHeight(true).setWidth(ScreenUtils.getScreenWidth(activity)).create();
        WindowManager.LayoutParams windowParams = dialogLivingSetting.getWindow().getAttributes();
        windowParams.dimAmount = 0.0f;
        dialogLivingSetting.getWindow().setAttributes(windowParams);
    }

    /** 设置Item数据 */
    private void setItemCouponData(LiveTicketModel data, View itemView) {
        ((TextView) itemView.findViewById(R.id.condition)).setText(data.getUsedCon());
        ((TextView) itemView.findViewById(R.id.remain_num)).setText(String.format("%d张", data.getNums()));
        ((TextView) itemView.findViewById(R.id.time)).setText(String.format("%s-%s", data.getUseStartTime(), data.getUseEndTime()));
        ((TextView) itemView.findViewById(R.id.coupon_name)).setText(data.getName());
        ((TextView) itemView.findViewById(R.id.scope)).setText(data.getTitle());
        TextView tvReduceNum = itemView.findViewById(R.id.reduce_num);
        if (data.getTicketRule() == null) return;
        switch (data.getTicketRule()) {
            case 0: // 满减券
                itemView.findViewById(R.id.symbol).setVisibility(View.VISIBLE);
                tvReduceNum.setText(data.getCouponMoney());
                break;
            case 1: // 折扣券
                itemView.findViewById(R.id.symbol).setVisibility(View.GONE);
                tvReduceNum.setText(data.getCouponMoney() + "折");
                break;
            case 2: // 包邮券
                itemView.findViewById(R.id.symbol).setVisibility(View.GONE);
                tvReduceNum.setText(getString(R.string.free_ship));
                break;
            case 3: // 买a送b券
                itemView.findViewById(R.id.symbol).setVisibility(View.GONE);
                tvReduceNum.setText(R.string.give_gifts);
                break;
        }
    }

    /** 快捷回复列表 */
    private void showQuickReplyDialog() {
        // Tags are reset after `show()` so the page-1 answer replaces the list instead of
        // appending to it.
        if (isPortrait()) {
            if (mQuickReplyDialog == null) {
                mQuickReplyDialog = new BottomDialogBuilder(activity, inflateQuickReplyView())
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(context), DpUtils.dp2px(300f)).create();
            }
            mQuickReplyDialog.show();
            resetDialogTag(mQuickReplyDialog);
        } else {
            if (mQuickReplyHorizontalDialog == null) {
                mQuickReplyHorizontalDialog = new RightDialogBuilder(activity, inflateQuickReplyView()).create();
            }
            mQuickReplyHorizontalDialog.show();
            resetDialogTag(mQuickReplyHorizontalDialog);
        }
        presenter.getQuickReplyList(liveId, LIMIT, 1);
    }

    private View inflateQuickReplyView() {
        // Reuses the black list layouts with a new title and a visible add button.
        int layout = isPortrait() ? R.layout.living_room_black_list_dialog : R.layout.living_room_black_list_right_dialog;
        View view = LayoutInflater.from(activity).inflate(layout, null);
        ((TextView) view.findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.quick_reply));

        View imageNewAdd = view.findViewById(R.id.new_add);
        imageNewAdd.setVisibility(View.VISIBLE);
        imageNewAdd.setOnClickListener(v -> {
            CustomDialog.show(activity, R.layout.add_quick_reply, (dialog, inflateView) -> {
                inflateView.findViewById(R.id.cancel).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });
                inflateView.findViewById(R.id.save).setOnClickListener(v12 -> {
                    dialog.doDismiss();
                    String content = ((EditText)inflateView.findViewById(R.id.content)).getText().toString();
                    // The add dialog closes before the check, so empty text only shows a toast.
                    // The text is not trimmed, so spaces alone are sent as content.
                    if (TextUtils.equals(content, "")) {
                        ToastUtils.showMsg(getString(R.string.input_content));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("liveId", liveId);
                    params.put("message", content);
                    presenter.addQuickReply(params);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v12);
                });
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView rvQuickReply = view.findViewById(R.id.rv_global);
        SmartRefreshLayout quickSrl = view.findViewById(R.id.srl_global);
        resetTag(rvQuickReply, quickSrl);

        LiveQuickReplyAdapter quickReplyAdapter = new LiveQuickReplyAdapter(new ArrayList<>());
        quickReplyAdapter.setOnItemSendListener(content -> {
            // Picking a reply closes the dialog and sends the text as the host's chat message. An
            // empty stored name falls back to the user id. Nothing is sent while the socket is
            // missing, and a 201 reply is logged.
            if (isPortrait()) {
                mQuickReplyDialog.dismiss();
            } else {
                mQuickReplyHorizontalDialog.dismiss();
            }
            MessageRequestBasePacket messageRequestBasePacket = new MessageRequestBasePacket();
            messageRequestBasePacket.setContent(content);
            messageRequestBasePacket.setLiveId("" + liveId);
            messageRequestBasePacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
            String storedUserName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
            String showName = TextUtils.isEmpty(storedUserName) ? SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId") : storedUserName;
            messageRequestBasePacket.setUserName(showName);
            messageRequestBasePacket.setUserId(SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId"));
            messageRequestBasePacket.setCode(SPUtils.getInstance(MyAumallApp.getApplication()).getString("invitation_code"));
            if (socketChannel != null) NettyManager.getInstance().sendMsg(messageRequestBasePacket, (code, msg, userData) -> {
                if (code == 201) { // 发送消息失败
                    Logger.e(String.format("%s %s \"%s\" %s", showName, storedUserName, content.toString(), msg));
                }
            });
        });
        quickReplyAdapter.setOnItemDeleteListener(id -> presenter.deleteQuickReply(id));
        quickReplyAdapter.bindToRecyclerView(rvQuickReply);
        return view;
    }

    /** 优惠券 */
    private void showCouponDialog() {
        // A dialog that already exists keeps the adapter it was built with; it is read back from
        // its list and gets a new item listener on each opening. Tapping a coupon hides the list
        // and opens the deliver sheet for that coupon.
        if (isPortrait()) {
            LiveCouponAdapter adapter;
            if (mCouponDialog != null) {
                View view = mCouponDialog.getWindow().getDecorView();
                RecyclerView rv = view.findViewById(R.id.rv_global);
                adapter = (LiveCouponAdapter)rv.getAdapter();
            } else {
                adapter = new LiveCouponAdapter(new ArrayList<>());
            }
            LiveCouponAdapter couponAdapter = adapter;
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                mCouponDialog.dismiss();
                if (mCouponItemDialog == null) {
                    mCouponItemDialog = new BottomDialogBuilder(activity, LayoutInflater.from(activity).inflate(R.layout.layout_living_deliver_coupon, null))
                            .setWidthAndHeight(ScreenUtils.getScreenWidth(context), DpUtils.dp2px(280f))
                            .create();
                }
                mCouponItemDialog.show();
                LiveTicketModel model = couponAdapter.getList().get(position);
                View couponItemView = mCouponItemDialog.getWindow().getDecorView();
                setItemCouponData(model, couponItemView);
                // Set again on each opening so the click reads the coupon just picked. An empty
                // count shows a toast, and so does one above the remaining stock: 12 against 10
                // left is refused.
                couponItemView.findViewById(R.id.confirm).setOnClickListener(v -> {
                    String number = ((EditText) couponItemView.findViewById(R.id.deliver_number)).getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showMsg(getString(R.string.input_release_number));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (Integer.parseInt(number) > model.getNums()) {
                        ToastUtils.showMsg(getString(R.string.exceed_maximum_number));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mCouponItemDialog.dismiss();
                    presenter.deliverLivingCoupon(livingRoomModel.getLiveId(), Integer.parseInt(number), model.getTicketExtraId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            });
            mCouponDialog = createDialog(mCouponDialog, R.layout.living_room_black_list_dialog, adapter, DpUtils.dp2px(280f));
            ((TextView) mCouponDialog.getWindow().getDecorView().findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.deliver_coupon));
            mCouponDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v -> {
                mCouponDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            LiveCouponAdapter adapter;
            if (mCouponHorizontalDialog != null) {
                View root = mCouponHorizontalDialog.getWindow().getDecorView();
                RecyclerView rv = root.findViewById(R.id.rv_global);
                adapter = (LiveCouponAdapter)rv.getAdapter();
            } else {
                adapter = new LiveCouponAdapter(new ArrayList<>());
            }
            LiveCouponAdapter couponAdapter = adapter;
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                mCouponHorizontalDialog.dismiss();
                if (mCouponItemHorizontalDialog == null) {
                    mCouponItemHorizontalDialog = new RightDialogBuilder(activity, LayoutInflater.from(activity).inflate(R.layout.layout_living_deliver_coupon, null)).create();
                }
                mCouponItemHorizontalDialog.show();
                LiveTicketModel model = couponAdapter.getList().get(position);
                View couponItemHorizontalView = mCouponItemHorizontalDialog.getWindow().getDecorView();
                setItemCouponData(model, couponItemHorizontalView);
                couponItemHorizontalView.findViewById(R.id.confirm).setOnClickListener(v -> {
                    String number = ((EditText) couponItemHorizontalView.findViewById(R.id.deliver_number)).getText().toString();
                    if (TextUtils.isEmpty(number)) {
                        ToastUtils.showMsg(getString(R.string.input_release_number));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (Integer.parseInt(number) > model.getNums()) {
                        ToastUtils.showMsg(getString(R.string.exceed_maximum_number));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    mCouponItemHorizontalDialog.dismiss();
                    presenter.deliverLivingCoupon(livingRoomModel.getLiveId(), Integer.parseInt(number), model.getTicketExtraId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            });
            mCouponHorizontalDialog = createRightDialog(mCouponHorizontalDialog, R.layout.living_room_black_list_right_dialog, adapter, DpUtils.dp2px(280f));
            ((TextView) mCouponHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.deliver_coupon));
            mCouponHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v -> {
                mCouponHorizontalDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Always loads page 1; later pages are loaded through `LiveUtils.refreshData` in the
        // success callback.
        presenter.getLivingTicketList(Integer.parseInt(userId), 1, LIMIT);
    }

    /** 黑名单列表 */
    private void showBlackListDialog() { // 黑名单
        showForbidOrBlackListDialog(2);
    }

    private void showForbidDialog() { // 禁言列表
        showForbidOrBlackListDialog(1);
    }

    private void showForbidOrBlackListDialog(int from) {
        // `from` 1 lists forbidden users and 2 lists blacklisted users. Both use the same dialog
        // fields, and only the title and request differ.
        dialogLivingSetting.dismiss();
        LiveBlackListAdapter adapter = new LiveBlackListAdapter(new ArrayList<>(), presenter);
        TextView tvTitle = null;
        if (isPortrait()) {
            mBlackListDialog = createDialog(mBlackListDialog, R.layout.living_room_black_list_dialog, adapter, DpUtils.dp2px(300f));
            tvTitle = mBlackListDialog.getWindow().getDecorView().findViewById(R.id.dialog_title);
            mBlackListDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v -> {
                mBlackListDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            mBlackListHorizontalDialog = createRightDialog(mBlackListHorizontalDialog, R.layout.living_room_black_list_right_dialog, adapter, DpUtils.dp2px(300f));
            tvTitle = mBlackListHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_title);
            mBlackListHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v -> {
                mBlackListHorizontalDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        switch (from) {
            case 1: // 禁言
                tvTitle.setText(getResources().getString(R.string.forbid_user));
                presenter.getNotSpeakUserList(LIMIT, liveId, 1);
                break;
            case 2: // 黑名单
                tvTitle.setText(getResources().getString(R.string.black_user));
                presenter.getBlackUserList(Integer.parseInt(userId), LIMIT, liveId ,1);
                break;
        }
    }

    /**
     * Inflates the dialog and binds the given adapter only when `dialog` is null. Every call shows
     * it and resets its loading tags. The dialog is returned because assigning the parameter does
     * not change the caller's field.
     */
    private Dialog createDialog(Dialog dialog, int layoutId, BaseQuickAdapter adapter, int height) {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(layoutId, null);
            dialog = new BottomDialogBuilder(activity, view)
                    .setWidthAndHeight(ScreenUtils.getScreenWidth(context), height).create();
            RecyclerView recyclerView = view.findViewById(R.id.rv_global);
            SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_global);
            resetTag(recyclerView, refreshLayout);
            adapter.bindToRecyclerView(recyclerView);
        }
        dialog.show();
        resetDialogTag(dialog);
        return dialog;
    }

    private Dialog createRightDialog(Dialog dialog, int layoutId, BaseQuickAdapter adapter, int height) {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(layoutId, null);
            dialog = new RightDialogBuilder(activity, view).create();
            RecyclerView recyclerView = view.findViewById(R.id.rv_global);
            SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_global);
            resetTag(recyclerView, refreshLayout);
            adapter.bindToRecyclerView(recyclerView);
        }
        dialog.show();
        resetDialogTag(dialog);
        return dialog;
    }

    /**
     * Returns quietly when the dialog has not been built yet.
     */
    private void resetDialogTag(Dialog dialog) {
        if (dialog == null) return;
        View view = dialog.getWindow().getDecorView();
        RecyclerView recyclerView = view.findViewById(R.id.rv_global);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_global);
        resetTag(recyclerView, refreshLayout);
    }

    /**
     * The success callbacks read the list's tag as the loading mode. MODEL_REF with page 1 makes
     * the next answer refresh the list.
     */
    private void resetTag(RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // 重置tag，防止底部弹窗二次弹出不加载数据
        recyclerView.setTag(Constant.LoadingModel.MODEL_REF);
        refreshLayout.setTag(1);
        // 重置底部加载更多
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
    }

    /** 美颜 */
    private void showBeautyDialog(int from) {
        // The portrait sheet takes a third of the screen height. As with definition, from 1 hides
        // the pre-live rows and canceling restores them.
        beautyFrom = from;
        if (isPortrait()) {
            if (mBeautyDialog == null) {
                mBeautyDialog = new BottomDialogBuilder(activity, inflateBeautyView())
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity) / 3).create();
                WindowManager.LayoutParams windowParams = mBeautyDialog.getWindow().getAttributes();
                windowParams.dimAmount = 0.0f;
                mBeautyDialog.getWindow().setAttributes(windowParams);
                mBeautyDialog.setOnCancelListener(dialog -> {
                    switch (beautyFrom){
                        case 1:
                            llSetting.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.VISIBLE);
                            break;
                    }
                });
            }
            mBeautyDialog.show();
        } else {
            if (mBeautyHorizontalDialog == null) {
                mBeautyHorizontalDialog = new RightDialogBuilder(activity, inflateBeautyView()).create();
                WindowManager.LayoutParams windowParams = mBeautyHorizontalDialog.getWindow().getAttributes();
                windowParams.dimAmount = 0.0f;
                mBeautyHorizontalDialog.getWindow().setAttributes(windowParams);
                mBeautyHorizontalDialog.setOnCancelListener(dialog -> {
                    switch (beautyFrom){
                        case 1:
                            llSetting.setVisibility(View.VISIBLE);
                            llStart.setVisibility(View.VISIBLE);
                            break;
                    }
                });
            }
            mBeautyHorizontalDialog.show();
        }
        switch (from){
            case 1:
                llSetting.setVisibility(View.GONE);
                llStart.setVisibility(View.GONE);
                break;
        }
    }

    private View inflateBeautyView() {
        // The tag on each seek bar tells the shared listener which beauty value it controls.
        View beautyView = LayoutInflater.from(activity).inflate(R.layout.living_room_beauty_dialog, null);
        SeekBar colorLevel = beautyView.findViewById(R.id.color_level);
        colorLevel.setTag("colorBar");
        SeekBar faceLevel = beautyView.findViewById(R.id.face_level);
        faceLevel.setTag("faceBar");
        SeekBar skinLevel = beautyView.findViewById(R.id.skin_level);
        skinLevel.setTag("skinBar");
        setSeekBarsListener(colorLevel, faceLevel, skinLevel);
        return beautyView;
    }

    //设置美颜监听事件
    private void setSeekBarsListener(SeekBar... seekBars) {
        for (SeekBar seekBar : seekBars) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    //从cameraSetting中获取美颜设置
                    fbSetting = cameraSetting.getFaceBeautySetting();
                    switch ((String) seekBar.getTag()) {
                        case "colorBar": //美白
                            fbSetting.whiten = progress / 100.0f;
                            break;
                        case "faceBar"://瘦脸
                            fbSetting.redden = progress / 100.0f;
                            break;
                        case "skinBar"://磨皮
                            fbSetting.beautyLevel = progress / 100.0f;
                            break;
                    }
                    mMediaStreamingManager.updateFaceBeautySetting(fbSetting);//更新美颜参数
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
        }
    }

    /**
     * 结束直播
     */
    private void showTipsAgain() {
        // Reuses the pause/end layout with different labels: the "over" button becomes cancel, the
        // "pause" button becomes confirm, and the close icon is hidden.
        CustomDialog.show(activity, R.layout.dialog_living, (dialog, v) -> {
            TextView title = v.findViewById(R.id.txt_dialog_title);
            title.setText(getResources().getString(R.string.confirm_end_living));

            TextView cancel = v.findViewById(R.id.living_over);
            cancel.setText(getResources().getString(R.string.cancel));
            cancel.setOnClickListener(v1 -> { // 取消
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });

            TextView confirm = v.findViewById(R.id.living_pause);
            confirm.setText(getResources().getString(R.string.is_confirmed));
            confirm.setOnClickListener(v1 -> { // 确定
                dialog.doDismiss();
                broadcastLiveOver();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            v.findViewById(R.id.image_dismiss).setVisibility(View.GONE);// 去掉关闭按钮
        });
    }

    /**
     * 通知结束直播
     */
    private void broadcastLiveOver() {
        // Stops the push, then reports the end over HTTP and over the room socket. The HTTP answer
        // fills the statistics in `postOverStatusSuccess`. The socket packet is sent with no reply
        // handler.
        mMediaStreamingManager.pause();
        mMediaStreamingManager.stopStreaming();
        presenter.postLivingOverStatus(liveId);
        LivingOverRequestBasePacket overRequest = new LivingOverRequestBasePacket();
        overRequest.setLiveId(liveId + "");
        overRequest.setUserId(SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId"));
        NettyManager.getInstance().sendMsg(overRequest, null);
    }

    private void showLivingStatistics(LiveFinalData liveFinalData) {
        // Stops both timers first, so the duration copied below no longer advances. Counts are cut
        // after the full-width colon, turning "观看数：128" into "128". Only the panel of the current
        // orientation is filled.
        tvLivingTime.stop();
        tvLivingTimeHorizontal.stop();
        String watchingText = tvWatchingNum.getText().toString();
        String likesText = tvLikesNum.getText().toString();
        if (isPortrait()) {
            tvLivingEndDuration.setText(tvLivingTime.getText());
            tvAvgWatchTime.setText(liveFinalData.getAverageViewingTime());
            tvLivingEndWatchingNum.setText(watchingText.substring(watchingText.indexOf("：") + 1));
            tvPeakConcurrentUsers.setText(String.valueOf(liveFinalData.getMaxOnlineViewer()));
            tvNewFansNum.setText(String.valueOf(liveFinalData.getIncrementFans()));
            tvLivingEndLikesNum.setText(likesText.substring(likesText.indexOf("：") + 1));
            rlLiveEnd.setVisibility(View.VISIBLE);
        } else {
            tvLivingEndDurationHorizontal.setText(tvLivingTimeHorizontal.getText());
            tvAvgWatchTimeHorizontal.setText(liveFinalData.getAverageViewingTime());
            tvLivingEndWatchingNumHorizontal.setText(watchingText.substring(watchingText.indexOf("：") + 1));
            tvPeakConcurrentUsersHorizontal.setText(String.valueOf(liveFinalData.getMaxOnlineViewer()));
            tvNewFansNumHorizontal.setText(String.valueOf(liveFinalData.getIncrementFans()));
            tvLivingEndLikesNumHorizontal.setText(likesText.substring(likesText.indexOf("：") + 1));
            rlLiveEndHorizontal.setVisibility(View.VISIBLE);
        }
    }

    private void countdown() {
        // Each tick shows `millisUntilFinished / 1000 + 1`, so about 2999 ms remaining displays
        // "3". Each digit is hidden 500 ms later.
        mStartButton.setEnabled(false);
        mCountDownTextview.setVisibility(View.VISIBLE);
        mCountDownTextview.postDelayed(() -> mCountDownTextview.setVisibility(View.GONE), 500);
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCountDownTextview.setText("" + (millisUntilFinished / 1000 + 1));
                mCountDownTextview.setVisibility(View.VISIBLE);
                mCountDownTextview.postDelayed(() -> mCountDownTextview.setVisibility(View.GONE), 500);
            }

            @Override
            public void onFinish() {
                mCountDownTextview.setText("开始");
                mCountDownTextview.setVisibility(View.VISIBLE);
                // After the start word is shown, the push request is sent only when the camera
                // reports READY.
                mCountDownTextview.postDelayed(() -> {
                    mCountDownTextview.setVisibility(View.GONE);
                    if (mStreamingState == StreamingState.READY) {
                        presenter.startPushStream(liveListModel.getLiveId());
                    }
                }, 500);
                mStartButton.setEnabled(true);
            }
        };
        mTimer.start();
    }

    private void showAndHide() {
        // Switches the overlay from pre-live controls to live controls.
        llLiveTime.setVisibility(View.VISIBLE);
        llLiveTimeHorizontal.setVisibility(View.VISIBLE);
        rlLiveBottom.setVisibility(View.VISIBLE);
        rlLiveBottomHorizontal.setVisibility(View.VISIBLE);
        llSetting.setVisibility(View.GONE);
        llStart.setVisibility(View.GONE);
    }

    /**
     * 配置聊天的recycler_view
     */
    private void setChatRecyclerView(){
        chattingAdapter = new ChattingAdapter(chatList, true);
        rvChattingRoom.setAdapter(chattingAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvChattingRoom.setLayoutManager(layoutManager);
        rvChattingRoom.addItemDecoration(new GradualItemDecoration(layoutManager));
        // A long press sets the list's long-click status to true. Cancelling a follow-up dialog or
        // a successful forbid or block request sets it back to false.
        chattingAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            rvChattingRoom.setLongClickStatus(true);
            CustomDialog.show(activity, R.layout.dialog_living_manage_guest, (dialog, v) -> {
                TextView dialog_title = v.findViewById(R.id.txt_dialog_title);
                dialog_title.setText(chatList.get(position).getUserName());

                v.findViewById(R.id.image_dismiss).setOnClickListener(v1 -> {
                    dialog.doDismiss();
                    rvChattingRoom.setLongClickStatus(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });

                dealBlackList(position, dialog, v);// 加入黑名单

                dealForbidSpeak(position, dialog, v);// 禁言

            });
            return true;
        });
    }

    /** 禁言 */
    private void dealForbidSpeak(int position, CustomDialog customDialog, View v) {
        // Live id and user id come from the chat message at the pressed position and go through
        // `Integer.valueOf`, so both must be numeric.
        TextView forbidSpeak = v.findViewById(R.id.forbid_speak);
        forbidSpeak.setOnClickListener(v1 -> {
            customDialog.doDismiss();
            CustomDialog.show(activity, R.layout.put_blacklist, (customForbidSpeakDialog, v11) -> {
                TextView title = v11.findViewById(R.id.txt_title);
                title.setText(getString(R.string.living_forbid_speak_request));
                TextView spec = v11.findViewById(R.id.txt_spec);
                spec.setText(getString(R.string.living_forbid_speak_spec));

                TextView confirm = v11.findViewById(R.id.living_over);// 发送禁言请求
                confirm.setText(getString(R.string.confirm));
                confirm.setOnClickListener(v111 -> {
                    customForbidSpeakDialog.doDismiss();
                    presenter.sendNotSpeakRequest(Integer.valueOf(chatList.get(position).getLiveId())
                            , Integer.valueOf(chatList.get(position).getUserId())
                            , chatList.get(position).getUserName());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v111);
                });

                TextView cancel = v11.findViewById(R.id.living_pause);// 取消
                cancel.setOnClickListener(v112 -> {
                    customForbidSpeakDialog.doDismiss();
                    rvChattingRoom.setLongClickStatus(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v112);
                });
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    /** 拉入黑名单 */
    private void dealBlackList(int position, CustomDialog customDialog, View v) {
        // Same flow as forbidding, with the host's own user id added to the request.
        TextView pullBlacklist = v.findViewById(R.id.pull_blacklist);
        pullBlacklist.setOnClickListener(v1 -> {
            customDialog.doDismiss();
            CustomDialog.show(activity, R.layout.put_blacklist, (customPullBlackListDialog, v11) -> {
                TextView confirm = v11.findViewById(R.id.living_over);// 发送拉黑请求
                confirm.setOnClickListener(v111 -> {
                    customPullBlackListDialog.doDismiss();
                    presenter.sendBlackListRequest(Integer.parseInt(userId)
                            , Integer.valueOf(chatList.get(position).getLiveId())
                            , Integer.valueOf(chatList.get(position).getUserId())
                            , chatList.get(position).getUserName());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v111);
                });

                TextView cancel = v11.findViewById(R.id.living_pause);// 取消
                cancel.setOnClickListener(v112 -> {
                    customPullBlackListDialog.doDismiss();
                    rvChattingRoom.setLongClickStatus(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v112);
                });
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimer != null) mTimer.cancel();
        if (socketChannel != null) {
            socketChannel.close();
            socketChannel = null;
        }
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.pause();
            mMediaStreamingManager.stopStreaming();
            mMediaStreamingManager.destroy();
            mMediaStreamingManager = null;
        }
        animatorHandler.removeCallbacksAndMessages(null);
        LiveUtils.AnimationTask.isAnimating = false;
        NetStatusBus.getInstance().unregister(this);
        isInRoom = false;
        LiveUtils.icons = null;
    }

    public static void launchActivity(BaseActivity baseActivity, LivingRoomModel livingRoomModel, LiveListModel liveListModel) {
        // On Android 6.0 (M) and above, a failed permission check only shows a toast. The two
        // extras are read back by `initView` under the same keys.
        PermissionChecker permissionChecker = new PermissionChecker(baseActivity);
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionChecker.checkPermission()) {
                granted = false;
            }
        }
        if (!granted) {
            ToastUtils.showMsg(baseActivity.getResources().getString(R.string.permission_denied));
        } else {
            Intent intent = new Intent(baseActivity, HostLivingActivity.class);
            intent.putExtra("list_model", liveListModel);
            intent.putExtra("room_model", livingRoomModel);
            baseActivity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetStatusBus.getInstance().register(this);
        initView();
        LiveUtils.dealWithStickView(this, rvChattingRoom, livingRoomModel, mStickerView, presenter, basePacket -> {
            if (socketChannel != null) {
                NettyManager.getInstance().sendMsg(basePacket, null);
            }
        });
        NettyManager.getInstance().linkToNetty(livingRoomModel, channel -> socketChannel = channel);
        MediaStreamingManager mediaStreamingManager = init(Camera.CameraInfo.CAMERA_FACING_FRONT);
        if (livingRoomModel.getHorizontal() == 1) {
            switchOrientation();
        }
        switcher = new  CameraSwitcher(mediaStreamingManager);
        presenter.getLivingGoodsNumber(liveId, LIMIT,"1,2",1);
        presenter.getLiveCurrentOnlineUserInitialData(liveId);
    }

    private void initView() {
        // On a 2340-pixel-high screen, the countdown title margin is 688 and the chat area is 780
        // high.
        int currentScreenWidth = ScreenUtils.getScreenWidth(activity);
        int currentScreenHeight = ScreenUtils.getScreenHeight(activity);
        RelativeLayout.LayoutParams liveStartParams = (RelativeLayout.LayoutParams) llStart.getLayoutParams();
        liveStartParams.width = currentScreenWidth;
        llStart.setLayoutParams(liveStartParams);
        RelativeLayout.LayoutParams liveCountDownTitleParams = (RelativeLayout.LayoutParams) countDownTitle.getLayoutParams();
        liveCountDownTitleParams.topMargin = (int) (currentScreenHeight / 3.4);
        countDownTitle.setLayoutParams(liveCountDownTitleParams);
        ConstraintLayout.LayoutParams chatParams = (ConstraintLayout.LayoutParams) llChatting.getLayoutParams();
        chatParams.height = (int) (currentScreenHeight / 3.0);
        llChatting.setLayoutParams(chatParams);
        initLivingSettingDialog();
        // Goods and online-user data are requested in `onCreate` after this method has stored
        // `liveId`.
        progressDialog.setLayoutId(R.layout.loading);
        userId = SPUtils.getInstance(this).getString("userId");
        liveListModel = (LiveListModel) getIntent().getSerializableExtra("list_model");
        tvLikesNum.setText(String.format("获赞数：%d", liveListModel.getLikeNum()));
        tvLikesNumHorizontal.setText(String.format("获赞数：%d", liveListModel.getLikeNum()));
        tvWatchingNum.setText(String.format("观看数：%d", 0));
        tvWatchingNumHorizontal.setText(String.format("观看数：%d", 0));
        livingRoomModel = (LivingRoomModel) getIntent().getSerializableExtra("room_model");
        liveId = livingRoomModel.getLiveId();
        ImageLoader.displayImage(this, livingRoomModel.getHeadIco() + "?x-oss-process=style/goods-middle", ivAvatar);
        ImageLoader.displayImage(this, livingRoomModel.getHeadIco() + "?x-oss-process=style/goods-middle", ivAvatarHorizontal);
        tvLocation.setText(livingRoomModel.getArea());
        tvLocationHorizontal.setText(livingRoomModel.getArea());
        tvHostName.setText(livingRoomModel.getUsername());
        tvHostNameHorizontal.setText(livingRoomModel.getUsername());
        tvHostId.setText(String.format("房间号：%d", liveId));
        tvHostIdHorizontal.setText(String.format("房间号：%d", liveId));
        threadExecutor = ThreadPoolUtils.getInstance().getCacheExecutor("streaming");

        // 公告
        if (!TextUtils.isEmpty(livingRoomModel.getAnnouncement())) {
            tvLiveAnnouncement.setMovementMethod(new ScrollingMovementMethod());
            tvLiveAnnouncement.setContentText(livingRoomModel.getAnnouncement());
            tvLiveAnnouncement.setVisibility(View.VISIBLE);
            tvLiveAnnouncement.postDelayed(() -> {
                if (!isDestroyed() && !isFinishing() && tvLiveAnnouncement != null) {
                    tvLiveAnnouncement.setVisibility(View.GONE);
                }
            }, 20 * 1000);
        }
        // 主推商品
        setMainProduct(livingRoomModel);

        dealCountDownLayout();
        setChatRecyclerView();

        bottomShareDialogUtils = new BottomShareDialogUtils(activity, presenter);
        adapterLiveCurrentOnlineUserAvatar = new LiveCurrentOnlineUserAvatarAdapter();
        adapterLiveCurrentOnlineUserAvatarHorizontal = new LiveCurrentOnlineUserAvatarHorizontalAdapter();

        // A negative right offset on every item but the first makes the avatars overlap: 5 dp in
        // portrait and 10 dp in landscape.
        rvCurrentOnlineUser.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.right = DpUtils.dp2px(-5);
                }
            }
        });
        rvCurrentOnlineUserHorizontal.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.right = DpUtils.dp2px(-10);
                }
            }
        });
        rvCurrentOnlineUser.setAdapter(adapterLiveCurrentOnlineUserAvatar);
        rvCurrentOnlineUserHorizontal.setAdapter(adapterLiveCurrentOnlineUserAvatarHorizontal);

        // Restores a lucky draw or coupon drop already running when the host enters. A coupon drop
        // is restored only when both its id and its remaining count are positive, and it is given
        // a countdown of 0.
        LivingRoomModel.LuckyDrawInfo drawPrize = livingRoomModel.getDrawPrize();
        if (drawPrize != null) {
            currentLuckyDrawId = drawPrize.getLivePrizeId();
            LiveUtils.showLuckyDrawCountdownDialog(drawPrize.getCountdown(), rlRoot, this, ()->showLuckyDrawResult(), () -> cancelLuckyDraw(), () -> getLuckyDrawDetail());
        }
        if (livingRoomModel.getTicketExtraId() > 0 && livingRoomModel.getTicketLeftNum() > 0) {
            currentTicketExtraId = livingRoomModel.getTicketExtraId();
            LiveUtils.showDeliverCouponCountdownDialog(0, livingRoomModel.getTicketLeftNum(), rlRoot, this, ()-> stopDeliverCoupon(false));
        }
    }

    private void dealCountDownLayout() {
        // A positive value is counted down to zero with one tick per second. When it reaches zero,
        // or is zero or below from the start, the start text and the click forwarding to the start
        // button are set.
        long startTimeLong = livingRoomModel.getStartTimeLong();
        if (startTimeLong > 0) {
            countDownTitle.setText(getResources().getString(R.string.live_count_down));
            mTimer = new CountDownTimer(startTimeLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LiveUtils.dealCountDownTime(millisUntilFinished, countDownText);
                }
                @Override
                public void onFinish() {
                    countDownTitle.setText(getResources().getString(R.string.live_already_begin));
                    countDownText.setText(getResources().getString(R.string.live_click_to_begin));
                    countDownText.setOnClickListener(v -> {
                        mStartButton.performClick();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            };
            mTimer.start();
        } else {
            countDownTitle.setText(getResources().getString(R.string.live_already_begin));
            countDownText.setText(getResources().getString(R.string.live_click_to_begin));
            countDownText.setOnClickListener(v -> {
                mStartButton.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private void setMainProduct(LivingRoomModel liveRoomData) {
        // Without a main product in the room model, both cards keep their layout visibility.
        LiveMainPushProductModel mainProductModel = liveRoomData.getMainProduct();
        if (mainProductModel != null) {
            rlMainGoods.setVisibility(View.VISIBLE);
            rlMainGoodsHorizontal.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(activity, mainProductModel.getImg() + "?x-oss-process=style/goods-middle", ivMainGoods);
            ImageLoader.displayImage(activity, mainProductModel.getImg() + "?x-oss-process=style/goods-middle", ivMainGoodsHorizontal);
            LiveUtils.isPoint(mainProductModel.getPoint(), mainProductModel.getSellPrice().toString(), tvMainGoodsPrice);
            LiveUtils.isPoint(mainProductModel.getPoint(), mainProductModel.getSellPrice().toString(), tvMainGoodsPriceHorizontal);
            tvMainGoodsOrder.setText(mainProductModel.getSort() + ""); // 推送排序
            tvMainGoodsOrderHorizontal.setText(mainProductModel.getSort() + ""); // 推送排序
        }
    }

    @Override
    protected LiveContract.Presenter createPresenter() {
        return new LiveContract.Presenter(this);
    }

    private MediaStreamingManager init(int cameraFacingId) {
        // The video profile takes `fps`, `bitRate * 1024` and `streamQuality`. The adaptive range
        // is 614400 to 2457600. A `URISyntaxException` from the push URL stops setup, and whatever
        // `mMediaStreamingManager` then holds is returned.
        mProfile = new StreamingProfile();
        try {
            mProfile.setAudioQuality(21)
                    .setAVProfile(new StreamingProfile.AVProfile(new StreamingProfile.VideoProfile(fps, bitRate * 1024, 60, StreamingProfile.H264Profile.HIGH), null))
                    .setEncodingSizeLevel(streamQuality)
                    .setVideoAdaptiveBitrateRange(60 * 10 * 1024, 40 * 60 * 1024)//期望码率范围
                    .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)//开启自适应码率调整
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)//质量优先
                    .setPublishUrl(livingRoomModel.getLivePushUrlVO().getRtmpUrl());
            cameraSetting = new CameraStreamingSetting();//相机设置
            cameraSetting
                    .setCameraId(cameraFacingId)
                    .setContinuousFocusModeEnabled(true)
                    .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                    .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                    .setFrontCameraMirror(true) // 设置前置摄像头镜头翻转
                    .setBuiltInFaceBeautyEnabled(true)
                    .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.0f, 0.0f, 0.0f))//默认的美颜参数
                    .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
            //streamingManager初始化
            mMediaStreamingManager = new MediaStreamingManager(this, svCamera, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
            //配置streamingManager
            mMediaStreamingManager.prepare(cameraSetting, mProfile);

            //设置Listener
            mMediaStreamingManager.setStreamingStateListener(this);
            mMediaStreamingManager.setStreamingSessionListener(this);
            mMediaStreamingManager.setStreamStatusCallback(this);
            mMediaStreamingManager.setAudioSourceCallback(this);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return mMediaStreamingManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_host_living;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        mStreamingState = streamingState;
        switch (streamingState) {
            case READY:
                if (isSwitching || isChangingResolution) {
                    // Restarts off the main thread and clears both rebuild flags after
                    // `startStreaming`. `isReStreaming` keeps the next CONNECTING state from
                    // resetting the timer.
                    threadExecutor.execute(() -> {
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.startStreaming();
                            isReStreaming = true;
                            isSwitching = false;
                            isChangingResolution = false;
                        }
                    });
                }
                break;
            case CONNECTING:
                if (isReStreaming ) return;
                startTiming(); // 推流连接时开始计时
                break;
            case SHUTDOWN: // 页面在前台时重新推流，否则为正常结束推流
                if (isShowPage) {
                    threadExecutor.execute(() -> {
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.startStreaming();
                            isReStreaming = true;
                        }
                    });
                } else {
                    Logger.e(getString(R.string.end_live_normally));
                }
                break;
            case IOERROR:
                // Retries without setting `isReStreaming`, so the following CONNECTING state
                // restarts the timer.
                threadExecutor.execute(() -> {
                    if (mMediaStreamingManager != null) {
                        mMediaStreamingManager.startStreaming();
                    }
                });
                break;
            case OPEN_CAMERA_FAIL:
                Logger.e(new Throwable(getString(R.string.open_camera_fail)));
                break;
            case DISCONNECTED:
                if (isShowPage) {
                    Logger.e(new Throwable("The socket is broken : disconnect"));
                    threadExecutor.execute(() -> {
                        if (mMediaStreamingManager != null) {
                            mMediaStreamingManager.startStreaming();
                            isReStreaming = true;
                        }
                    });
                } else {
                    Logger.e(getString(R.string.end_live_normally));
                }
                break;
            default:
                break;
        }
    }

    // 开始计时
    private void startTiming() {
        // Posted to the UI thread because this is reached from a streaming state callback. Right
        // after `setBase` the hour works out to 0, so the format prefix is "00:".
        runOnUiThread(() -> {
            tvLivingTime.setBase(SystemClock.elapsedRealtime());
            int hour = (int) ((SystemClock.elapsedRealtime() - tvLivingTime.getBase()) / 1000 / 60 / 60);
            tvLivingTime.setFormat("0" + hour + ":%s");
            tvLivingTime.start();
            tvLivingTimeHorizontal.setBase(SystemClock.elapsedRealtime());
            tvLivingTimeHorizontal.setFormat("0" + hour + ":%s");
            tvLivingTimeHorizontal.start();
        });
    }

    /**
     * Set after the host's own login banner has shown once and reset in `onDestroy`.
     */
    private boolean isInRoom; // 判断是否已经在房间 --> 解决重复进入问题

    @Override
    protected void onResume() {
        // Removes a floating window that may have been left up and resumes the camera.
        // `isShowPage` becomes true before any state callback can check it.
        super.onResume();
        LiveUtils.dismissLiveRoomFloatingWindow();
        isShowPage = true;
        mMediaStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowPage = false;
    }

    @Override
    public Resources getResources() {
        return autoConvertDensity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //检查屏幕方向
        boolean isVertical = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        showOrHideStatusBar(isVertical);
        rlVertical.setVisibility(isVertical ? View.VISIBLE : View.GONE);
        rlHorizontal.setVisibility(isVertical ? View.GONE : View.VISIBLE);
        dialogLivingSetting.findViewById(R.id.ll_living_setting_vertical).setVisibility(isVertical ? View.VISIBLE : View.GONE);
        dialogLivingSetting.findViewById(R.id.ll_living_setting_horizontal).setVisibility(isVertical ? View.GONE : View.VISIBLE);

        int currentScreenWidth = ScreenUtils.getScreenWidth(activity);
        int currentScreenHeight = ScreenUtils.getScreenHeight(activity);
        RelativeLayout.LayoutParams liveCountDownTitleParams = (RelativeLayout.LayoutParams) countDownTitle.getLayoutParams();
        liveCountDownTitleParams.topMargin = (int) (isPortrait() ? currentScreenHeight / 3.4 : currentScreenWidth / 3.7);
        countDownTitle.setLayoutParams(liveCountDownTitleParams);

        // 修改视频控件大小
        int width = isPortrait() ? ViewGroup.LayoutParams.MATCH_PARENT : currentScreenWidth / 9 * 16;
        if (svCamera.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) svCamera.getLayoutParams();
            videoParams.width = width;
            svCamera.setLayoutParams(videoParams);
        }
        // 修改贴纸组件的大小
        RelativeLayout.LayoutParams stickViewParams = (RelativeLayout.LayoutParams) mStickerView.getLayoutParams();
        stickViewParams.width = width;
        mStickerView.setLayoutParams(stickViewParams);
        // 动态修改聊天组件边距
        RelativeLayout.LayoutParams clChattingParams = (RelativeLayout.LayoutParams) clChatting.getLayoutParams();
        clChattingParams.leftMargin = clChattingParams.rightMargin = DpUtils.dp2px(isPortrait() ? 8 : 15);
        clChatting.setLayoutParams(clChattingParams);
        // 动态修改约束布局参数
        ConstraintLayout.LayoutParams llGoodsParams = (ConstraintLayout.LayoutParams) llGoods.getLayoutParams();
        ConstraintLayout.LayoutParams llChattingParams = (ConstraintLayout.LayoutParams) llChatting.getLayoutParams();
        ConstraintLayout.LayoutParams llCountdownParams = (ConstraintLayout.LayoutParams) llCountdown.getLayoutParams();
        // Portrait puts goods on the left with chat above them. Landscape pins goods on the right,
        // lets chat reach the bottom, and places the countdown left of the goods with a 10 dp gap.
        if (isVertical) {
            llGoodsParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            llGoodsParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            llChattingParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            llChattingParams.bottomToTop = R.id.ll_goods;
            llChattingParams.height = (int) (currentScreenHeight / 3.0);
            llCountdownParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            llCountdownParams.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            llCountdownParams.rightMargin = 0;
        } else {
            llGoodsParams.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            llGoodsParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            llChattingParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            llChattingParams.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            llChattingParams.height = (int) (currentScreenWidth / 3.0);
            llCountdownParams.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            llCountdownParams.rightToLeft = R.id.ll_goods;
            llCountdownParams.rightMargin = DpUtils.dp2px(10);
        }
        llGoods.setLayoutParams(llGoodsParams);
        llChatting.setLayoutParams(llChattingParams);
        llCountdown.setLayoutParams(llCountdownParams);
    }

    @Override
    public void notifyStreamStatusChanged(final StreamingProfile.StreamStatus streamStatus) {
        Log.e(TAG, "StreamStatus = " + streamStatus);
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        Log.i(TAG, "onRecordAudioFailedHandled");
        return false;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        // Returns fixed values and leaves the passed lists unused.
        return -1;
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }


    @Override
    public void onAudioSourceAvailable(ByteBuffer byteBuffer, int i, long l, boolean b) { }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        Logger.e(new Throwable("onRestartStreamingHandled"));
        threadExecutor.execute(() -> {
            if (mMediaStreamingManager != null) {
                mMediaStreamingManager.startStreaming();
                isReStreaming = true;
            }
        });
        return false;
    }

    /**
     * 创建直播分享成功
     */
    @Override
    public void createShareLiveSuccess(BaseModel<Map<String, Object>> httpResult) {
        LiveUtils.copyLiveShareCodeSuccess(httpResult, activity);
    }

    @Override
    public void postOverStatusSuccess(BaseModel<LiveFinalData> httpResult) {
        showLivingStatistics(httpResult.getData());
    }

    @Override
    public void getLivingGoodsListSuccess(BaseModel<LivingGoodsBaseModel> httpResult, String type, int loadingModel) {
        Dialog dialog = isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog;
        refreshGoodsList(httpResult, type, loadingModel, dialog);
    }

    private void refreshGoodsList(BaseModel<LivingGoodsBaseModel> httpResult, String type, int loadingModel, Dialog goodsDialog) {
        // Type "0,2" is the waiting list and sets only tab 1. Any other type also updates the
        // three goods counters, so a total of 7 labels tab 0 "上架商品(7)".
        ViewPager viewPager = goodsDialog.getWindow().getDecorView().findViewById(R.id.tab_view_pager);
        TabLayout tabLayout = goodsDialog.getWindow().getDecorView().findViewById(R.id.tab_layout);
        LivingGoodsPagerAdapter pagerAdapter = (LivingGoodsPagerAdapter) viewPager.getAdapter();
        int total = httpResult.getData().getTotalCount();
        if (TextUtils.equals(type, "0,2")) { // 待上架商品
            tabLayout.getTabAt(1).setText(titles[1] + "(" + total + ")");
        } else { // 上架商品
            tvGoodsMount.setText(total + "");
            tvGoodsMountPause.setText(total + "");
            tvGoodsMountHorizontal.setText(total + "");
            tabLayout.getTabAt(0).setText(titles[0] + "(" + total + ")");
        }
        refreshShelves(httpResult, pagerAdapter, type, loadingModel);
    }

    private void refreshShelves(BaseModel<LivingGoodsBaseModel> httpResult, LivingGoodsPagerAdapter pagerAdapter, String type, int page) {
        // The view, adapter and list used are those at pager index 1 for waiting goods and 0
        // otherwise. Page 1 forces refresh mode and resets the refresh layout's page tag.
        int index = TextUtils.equals(type, "0,2") ? 1 : 0;
        SmartRefreshLayout refreshLayout = pagerAdapter.viewMap.get(index).findViewById(R.id.smart_layout);
        RecyclerView rv = pagerAdapter.viewMap.get(index).findViewById(R.id.recycler_view);
        Constant.LoadingModel loadingModel = (Constant.LoadingModel) rv.getTag();
        if (page == 1) { // 刷新操作
            loadingModel = Constant.LoadingModel.MODEL_REF;
            refreshLayout.setTag(page);
        }
        ManageLivingRoomGoodsAdapter goodsAdapter = pagerAdapter.adapterMap.get(index);
        ArrayList list = pagerAdapter.goodsListMap.get(index);
        LiveUtils.refreshData(httpResult.getData().getList(), refreshLayout, rv, loadingModel, goodsAdapter, list,
                loading -> presenter.getLivingGoodLists(liveId, LIMIT, type, loading));
    }

    @Override
    public void cancelMainPushProductSuccess() {

    }

    /** 黑名单列表信息获取成功 */
    private void getBadUserSuccess(BaseModel<LivingBadUserModel> httpResult, int from) {
        // Both list types share one dialog per orientation; `from` selects which list type
        // `LiveUtils` reloads.
        Dialog dialog = isPortrait() ? mBlackListDialog : mBlackListHorizontalDialog;
        LiveUtils.getBadUserSuccess(httpResult, from, dialog, presenter, liveId, Integer.parseInt(userId));
    }

    /** 快捷回复添加成功 */
    @Override
    public void onAddReplySuccess() {
        // Resets the list tags so the page-1 reload replaces the list instead of appending to it.
        Dialog dialog = isPortrait() ? mQuickReplyDialog : mQuickReplyHorizontalDialog;
        resetDialogTag(dialog);
        presenter.getQuickReplyList(liveId, LIMIT, 1);
    }

    /** 快捷回复删除成功 */
    @Override
    public void deleteQuickReplySuccess() {
        Dialog dialog = isPortrait() ? mQuickReplyDialog : mQuickReplyHorizontalDialog;
        resetDialogTag(dialog);
        presenter.getQuickReplyList(liveId, LIMIT, 1);
    }

    /** 快捷回复列表获取成功 */
    @Override
    public void onGetQuickReplySuccess(BaseModel<LiveQuickReplyModel> httpResult) {
        // The loading mode comes from the list tag set by `resetTag`. `LiveUtils.refreshData`
        // receives a loader for further pages.
        Dialog dialog = isPortrait() ? mQuickReplyDialog : mQuickReplyHorizontalDialog;
        View view = dialog.getWindow().getDecorView();
        RecyclerView rv = view.findViewById(R.id.rv_global);
        Constant.LoadingModel loadingModel = (Constant.LoadingModel) rv.getTag();
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_global);
        LiveQuickReplyAdapter replyAdapter = (LiveQuickReplyAdapter) rv.getAdapter();
        LiveUtils.refreshData(httpResult.getData().getList(), refreshLayout, rv, loadingModel, replyAdapter, replyAdapter.getList(),
                loading -> presenter.getQuickReplyList(liveId, LIMIT, loading));
    }

    /** 推流状态改变接口调用成功，开始推流 */
    @Override
    public void onPostStatusSuccess() {
        // Shows the live controls at once. Streaming starts on the pool, and `isLiving` becomes
        // true there.
        showAndHide();
        threadExecutor.execute(() -> {
            if (mMediaStreamingManager != null) {
                mMediaStreamingManager.startStreaming();
                isLiving = true;
            }
        });
    }

    /** 获取禁言列表请求成功 */
    @Override
    public void onGetNoSpeakUserSuccess(BaseModel<LivingBadUserModel> httpResult) {
        getBadUserSuccess(httpResult, 1);
    }

    /** 黑名单请求成功 */
    @Override
    public void onGetBlackUserSuccess(BaseModel<LivingBadUserModel> httpResult) {
        getBadUserSuccess(httpResult, 2);
    }

    /** 移除禁言成功 */
    @Override
    public void onRemoveForbidSuccess() {
        Dialog dialog = isPortrait() ? mBlackListDialog : mBlackListHorizontalDialog;
        resetDialogTag(dialog);
        presenter.getNotSpeakUserList(LIMIT, liveId, 1);
    }

    /** 移除黑名单成功 */
    @Override
    public void onRemoveBlackSuccess() {
        Dialog dialog = isPortrait() ? mBlackListDialog : mBlackListHorizontalDialog;
        resetDialogTag(dialog);
        presenter.getBlackUserList(Integer.parseInt(userId), LIMIT, liveId, 1);
    }

    /** 优惠券列表获取成功 */
    @Override
    public void onGetLivingTicketListSuccess(BaseModel<BasePageModel<LiveTicketModel>> httpResult) {
        View view = (isPortrait() ? mCouponDialog : mCouponHorizontalDialog).getWindow().getDecorView();
        RecyclerView rv = view.findViewById(R.id.rv_global);
        Constant.LoadingModel loadingModel = (Constant.LoadingModel) rv.getTag();
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.srl_global);
        LiveCouponAdapter couponAdapter = (LiveCouponAdapter) rv.getAdapter();
        LiveUtils.refreshData(httpResult.getData().getList(), refreshLayout, rv, loadingModel, couponAdapter, couponAdapter.getList(),
                loading -> presenter.getLivingTicketList(Integer.parseInt(userId), loading, LIMIT));
    }

    @Override
    public void getAllGoodsToBeShelveSuccess(BaseModel<BasePageModel<SysAuGoods>> httpResult) {
        // Each goods item's type is copied from its live goods type as a string before the list
        // goes to the sort screen.
        Intent intent = new Intent(context, LivingAddGoodsAndSortActivity.class);
        intent.putExtra("liveId", liveId); // 直播ID
        intent.putExtra("userId", Integer.parseInt(userId)); //用户ID
        List<SysAuGoods> list = httpResult.getData().getList();
        for (SysAuGoods goods : list) {
            goods.setGoodsType(goods.getLiveGoodsType() + "");
        }
        intent.putExtra("live_selected_list", (Serializable) list);
        // Before going live, the sort screen opens directly. While live, it opens through a
        // one-pixel window, and on success `backToPrevious` rebuilds the camera. In both paths
        // "refresh_save" reloads waiting goods and "refresh_sort" reloads goods on shelf.
        if (!isLiving) { // 直播未开始
            PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    LiveUtils.resetRecyclerTag(isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog);
                    String refreshWhere = data.getStringExtra("refresh_where");
                    if ("refresh_save".equals(refreshWhere)) {
                        presenter.getLivingGoodLists(liveId, LIMIT, "0,2", 1); // 待上架商品
                    } else if ("refresh_sort".equals(refreshWhere)) {
                        presenter.getLivingGoodLists(liveId, LIMIT, "1", 1); // 已上架商品
                    }
                }
            });
        } else { // 直播已开始
            LiveUtils.requestShow1PixelWindow(activity, () -> {
                PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_OK) {
                        backToPrevious();
                        LiveUtils.resetRecyclerTag(isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog);
                        String refreshWhere = data.getStringExtra("refresh_where");
                        if ("refresh_save".equals(refreshWhere)) {
                            presenter.getLivingGoodLists(liveId, LIMIT, "0,2", 1); // 待上架商品
                        } else if ("refresh_sort".equals(refreshWhere)) {
                            presenter.getLivingGoodLists(liveId, LIMIT, "1", 1); // 已上架商品
                        }
                    }
                });
            });
        }
    }

    private void backToPrevious() {
        // Stops the current push and adds a new preview view at index 0 of `rlCamera`, centered
        // and sized like `onConfigurationChanged`. The camera is rebuilt on the same facing, and
        // `isSwitching` lets the next READY state restart streaming.
        FloatWindow.destroy();
        /*关闭相机*/
        mMediaStreamingManager.pause();
        mMediaStreamingManager.stopStreaming();
        svCamera = new CameraPreviewFrameView(this);
        svCamera.setId(R.id.camera_preview);
        svCamera.setTag("camera_preview");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(isPortrait() ? ViewGroup.LayoutParams.MATCH_PARENT : ScreenUtils.getScreenWidth(this) / 9 * 16
                , ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        svCamera.setLayoutParams(params);
        rlCamera.addView(svCamera, 0);
        int originCameraId = switcher.getCurrentCamFacingIndex();
        MediaStreamingManager mediaStreamingManager = init(originCameraId);
        switcher.setCurrentCamFacingIndex(originCameraId);
        isSwitching = true;
        mediaStreamingManager.resume();
    }

    @Override
    public void onSendNotSpeakRequestSuccess(String userName) {
        // Clears the long-press state that `setChatRecyclerView` set.
        rvChattingRoom.setLongClickStatus(false);
        ToastUtils.showCenterMsg(String.format("已将用户 %s%s", userName, getString(R.string.living_forbid_speak)));
    }

    @Override
    public void onSendBlackListRequestSuccess(String userName) {
        rvChattingRoom.setLongClickStatus(false);
        ToastUtils.showCenterMsg(String.format("已将用户 %s%s", userName, getString(R.string.living_blacklist)));
    }

    @Override
    public void getShoppingBagNumberSuccess(int number) {
        // Writes the number to all three goods counters.
        String goodsMount = String.format("%d", number);
        tvGoodsMount.setText(goodsMount);
        tvGoodsMountHorizontal.setText(goodsMount);
        tvGoodsMountPause.setText(goodsMount);
    }

    @Override
    public void getFilterKeywordSuccess(BaseModel<LivingKeywordModel> httpResult) {
        if (isPortrait()) {
            // The keyword dialog of the current orientation sends the edited list back through
            // `updateFilterKeyword`.
            LiveUtils.showFilterDialog(httpResult.getData().getKeywordList(), this, list -> presenter.updateFilterKeyword(list, liveId));
        } else {
            LiveUtils.showFilterRightDialog(httpResult.getData().getKeywordList(), this, list -> presenter.updateFilterKeyword(list, liveId));
        }
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }
}
