/*
 * Runs the host's side of a live room screen: it shows room info, chat, goods, coupons, lucky
 * draws, stickers and the online audience, and opens the management dialogs the host uses.
 * onCreate reads the room model and the stored user id and name. onViewCreated builds the views
 * and opens a Netty channel through NettyManager. Server packets arrive on the main thread through
 * EventBus and are routed by command to UI updates. Presenter requests come back through the
 * ManagerView callbacks, which find the portrait (bottom) or landscape (right) dialog for the
 * current orientation. socketChannel, currentLuckyDrawId, currentTicketExtraId, the speaking flags
 * and the lazily built dialogs are shared by all these paths, and onDestroy tears them down.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.base.view.RightDialogBuilder;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.LivingAddGoodsAndSortActivity;
import com.ixriria.aumall.modules.Live.activity.ManagerLivingActivity;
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
import com.ixriria.aumall.modules.Live.common.CommonFragmentInterface;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LiveCurrentOnlineUser;
import com.ixriria.aumall.modules.Live.model.LiveMainPushProductModel;
import com.ixriria.aumall.modules.Live.model.LiveQuickReplyModel;
import com.ixriria.aumall.modules.Live.model.LiveTicketModel;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel;
import com.ixriria.aumall.modules.Live.model.LivingKeywordModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import com.ixriria.aumall.modules.Live.netty.request.MessageRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.ConsecutiveLikeResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.CouponResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.CurrentOnlineUserChangResponse;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponStopResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ExplainBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.FollowRequestPacket;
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
import com.ixriria.aumall.modules.Live.utils.LiveUtils;
import com.ixriria.aumall.modules.Live.widget.GradualItemDecoration;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import io.netty.channel.socket.SocketChannel;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import sticker.StickerView;

/**
 * Host live-room fragment. Nearly every header and goods view exists twice, once in the portrait
 * block and once in the "_horizontal" landscape block, and each update writes both. That way a
 * rotation only swaps which block is visible and needs no data reload. Dialogs follow the same
 * split: a bottom sheet is used in portrait and a right-side panel in landscape, and each is
 * chosen with isPortrait() at the moment of use.
 */
@SuppressLint({"HandlerLeak", "NonConstantResourceId", "SetTextI18n", "DefaultLocale", "SourceLockedOrientationActivity"})
public class ManagerLivingMainFragment extends BaseFragment<LiveContract.Presenter> implements
        LiveContract.ManagerView, CommonFragmentInterface
{

    // Countdown area shown before the stream starts; checkShowCountDownLayout fills it and
    // showMask replaces its text once the countdown ends or if there is none.
    @BindView(R.id.living_name)
    TextView liveNameView;
    @BindView(R.id.count_down_layout)
    RelativeLayout countDownLayout;
    @BindView(R.id.alarm_to_living)
    TextView alarmView;
    @BindView(R.id.count_down_title)
    TextView countDownTitle;
    @BindView(R.id.count_down_text)
    TextView countDownText;
    // Main-pushed product card, filled either from the room model at start (setMainProduct) or
    // from a "hot" on-shelves packet, and hidden by CANCEL_MAIN_PUSH.
    @BindView(R.id.main_goods_profile_layout)
    RelativeLayout rlMainGoods;
    @BindView(R.id.main_goods_image)
    ImageView ivMainGoods;
    @BindView(R.id.main_goods_price)
    TextView tvMainGoodsPrice;
    @BindView(R.id.main_goods_order)
    TextView tvMainGoodsOrder;

    // Hands the stream to a floating window using the room's pull URL, live id and current video
    // orientation, then closes the screen. leaveLiveRoom is passed as the window's callback, and
    // onDestroy skips leaving while the floating window is showing, so the room is left only when
    // that window calls back.
    @OnClick({R.id.zoom_view, R.id.zoom_view_horizontal})
    public void zoom()
    {
        LiveUtils.showLiveRoomFloatingWindow(activity, livingRoomModel.getLivePullUrlVO().getRtmpUrl(),
                livingRoomModel.getLiveId(), ((GuestLivingActivity) activity).isVideoPortrait(),
                this::leaveLiveRoom);
        // Portrait is requested before finish() so the activity that comes back is not left in
        // landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.finish();
    }

    // Toggles between portrait and landscape. The target is the opposite of the current
    // orientation, so a tap while in portrait asks for landscape and tells the activity to go
    // fullscreen (fullscreen(true)); a tap in landscape asks for portrait and fullscreen(false).
    @OnClick({R.id.iv_fullscreen, R.id.iv_small_screen})
    public void switchOrientation()
    {
        boolean portrait = !isPortrait();
        activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ivFullscreen.setVisibility(View.VISIBLE);
        ((GuestLivingActivity) activity).fullscreen(!portrait);
    }

    @OnClick({R.id.header_close_view, R.id.header_close_view_horizontal})
    public void close()
    {
        activity.finish();
    }

    // Chat list; its adapter and data are set up in setChatRoomRecyclerView and it also takes
    // long-click status while the guest-management dialog is open.
    @BindView(R.id.chatting_room)
    LivingRoomRecyclerView rvChattingRoom;
    // Banners for "activity" and "sale" goods pushes; displayHandler hides them after the packet's
    // show time.
    @BindView(R.id.living_goods_activity)
    LinearLayout activityLayout;
    @BindView(R.id.living_goods_on_shelves)
    LinearLayout onShelvesLayout;

    // Host header views, filled once in initView from the room model; watch and like counts are
    // later overwritten by LOGIN_RESPONSE and LIKE_RESPONSE packets.
    @BindView(R.id.host_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.host_avatar_horizontal)
    CircleImageView ivAvatarHorizontal;
    @BindView(R.id.host_name)
    TextView tvHostName;
    @BindView(R.id.host_name_horizontal)
    TextView tvHostNameHorizontal;
    @BindView(R.id.host_id)
    TextView tvHostId;
    @BindView(R.id.host_id_horizontal)
    TextView tvHostIdHorizontal;
    @BindView(R.id.living_location)
    TextView tvLocation;
    @BindView(R.id.living_location_horizontal)
    TextView tvLocationHorizontal;
    @BindView(R.id.watching_number)
    TextView tvWatchingNum;
    @BindView(R.id.watching_number_horizontal)
    TextView tvWatchingNumHorizontal;
    @BindView(R.id.likes_count)
    TextView tvLikesNum;
    @BindView(R.id.likes_count_horizontal)
    TextView tvLikesNumHorizontal;

    // Avatar strips of the current audience and the ellipsis shown when there are more than four
    // viewers; setLiveCurrentOnlineUser drives all of them.
    @BindView(R.id.rv_current_online_user)
    RecyclerView rvCurrentOnlineUser;
    @BindView(R.id.rv_current_online_user_horizontal)
    RecyclerView rvCurrentOnlineUserHorizontal;
    @BindView(R.id.tv_ellipsis)
    TextView tvEllipsis;
    @BindView(R.id.tv_ellipsis_horizontal)
    TextView tvEllipsisHorizontal;
    @BindView(R.id.tv_current_online_user_num)
    TextView tvCurrentOnlineUserNum;
    @BindView(R.id.tv_current_online_user_num_horizontal)
    TextView tvCurrentOnlineUserNumHorizontal;
    // Containers that onConfigurationChanged re-constrains or toggles on rotation; rlRoot also
    // hosts the lucky-draw and coupon overlays found by tag.
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_vertical)
    RelativeLayout rlVertical;
    @BindView(R.id.rl_horizontal)
    RelativeLayout rlHorizontal;
    @BindView(R.id.main_goods_profile_layout_horizontal)
    RelativeLayout rlMainGoodsHorizontal;
    @BindView(R.id.main_goods_image_horizontal)
    ImageView ivMainGoodsHorizontal;
    @BindView(R.id.main_goods_price_horizontal)
    TextView tvMainGoodsPriceHorizontal;
    @BindView(R.id.main_goods_order_horizontal)
    TextView tvMainGoodsOrderHorizontal;
    // Fullscreen button; showFullscreen toggles it from outside, and switchOrientation forces it
    // visible.
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.goods_mount_horizontal)
    TextView tvGoodsMountHorizontal;
    @BindView(R.id.goods_mount_view)
    TextView tvGoodsMount;

    // Goods lists inside the on-shelves and activity banners, passed to LiveUtils.setGoodsData.
    @BindView(R.id.shelves_recycler)
    RecyclerView shelvesRecycler;
    @BindView(R.id.activity_recycler)
    RecyclerView activityRecycler;
    @BindView(R.id.tv_live_announcement)
    LabelTextView tvLiveAnnouncement;
    @BindView(R.id.zoom_view)
    ImageView ivZoom;
    @BindView(R.id.zoom_view_horizontal)
    ImageView ivZoomHorizontal;
    // Floating chat input. It stays hidden until the keyboard listener in setEditTextWithKeyboard
    // sees the keyboard open after input() was called, then it is placed just above the keyboard.
    @BindView(R.id.current_send_mgs_view)
    EditText mChatView;
    @BindView(R.id.ll_chatting)
    LinearLayout llChatting;
    // Target of the entry/coupon/order/share/follow/like banner animations queued by
    // showItemAnimation.
    @BindView(R.id.tv_someone_comes)
    LabelTextView tvSomeoneComes;
    // Sticker layer; initView hands it to the activity and Netty sticker packets add or remove
    // stickers on it.
    @BindView(R.id.sticker_view)
    StickerView mStickerView;
    @BindView(R.id.chatting_room_layout)
    ConstraintLayout clChatting;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;

    // List adapter for the audience dialog, created on first use in
    // getLiveCurrentOnlineUserSuccess and shared by the portrait and landscape dialogs.
    private LiveCurrentOnlineUserAdapter adapterLiveCurrentOnlineUser;
    // Avatar strip adapters; they are created in initView, and setLiveCurrentOnlineUser needs them
    // to exist before any online-user data arrives.
    private LiveCurrentOnlineUserAvatarAdapter adapterLiveCurrentOnlineUserAvatar;
    private LiveCurrentOnlineUserAvatarHorizontalAdapter adapterLiveCurrentOnlineUserAvatarHorizontal;

    private ChattingAdapter chatAdapter;
    // Dialog pairs: each m...Dialog is the portrait bottom sheet and each m...HorizontalDialog the
    // landscape right panel. Each is built on first use and then reused, so its views keep
    // listeners and adapters from the first build.
    private Dialog mGoodsDialog;
    private Dialog mGoodsHorizontalDialog;
    // Explain popup and the task that dismisses it; the task is posted on animatorHandler with the
    // packet's show time.
    private Dialog mExplainDialog;
    private Runnable mExplainShowTask;
    private Dialog mSettingDialog;
    private Dialog mCouponDialog;
    private Dialog mCouponHorizontalDialog;
    private Dialog mCouponItemDialog;
    private Dialog mCouponItemHorizontalDialog;
    private Dialog mQuickReplyDialog;
    private Dialog mQuickReplyHorizontalDialog;
    private Dialog mBlackListDialog;
    private Dialog mBlackListHorizontalDialog;
    private Dialog mLuckyDrawDialog;
    private Dialog mLuckyDrawHorizontalDialog;
    private Dialog mHostInfoDialog;
    private Dialog mHostInfoHorizontalDialog;
    private Dialog mCurrentOnlineUserDialog;
    private Dialog mCurrentOnlineUserHorizontalDialog;
    // Channel delivered by NettyManager.linkToNetty's callback; null means no live connection.
    // Outgoing chat, share and follow packets are sent only when it is non-null, and it is closed
    // and cleared when the user is blacklisted, on leave and on destroy.
    private SocketChannel socketChannel;

    // Prize id of the lucky draw now running; 0 means none. It is set by the start packet or by
    // restoring the room, and zeroed by a cancel, so a late cancel packet for the same id no
    // longer matches.
    private int currentLuckyDrawId;

    // True while the soft keyboard is judged open by the global layout listener; coupon confirm
    // buttons do nothing while it is true.
    private boolean isKeyboardShow = false;
    private InputMethodManager imm;

    // Pending banner animations. Order-placed tasks jump to the front; only the first task is
    // posted here, and the list and handler are handed to each AnimationTask.
    private LinkedList<Runnable> animationList = new LinkedList<>();
    private Handler animatorHandler = new Handler();

    // what 1 hides the on-shelves banner and what 2 hides the activity banner.
    // dealOnShelveOrActivity schedules these messages and the two close buttons remove them, so a
    // newer push or a manual close cancels an older timeout.
    private Handler displayHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 1:
                    onShelvesLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    activityLayout.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private ArrayList<Bitmap> mList;
    private boolean isAnimating = false;
    // Blocks sending chat while true. It is set from the room's isNotSpeak flag on login and by
    // NOT_SPEAK/CAN_SPEAK packets.
    private boolean isForbidSpeak;
    // Current user's id and name from SharedPreferences, read in onCreate; isMyself and outgoing
    // chat packets depend on them being non-null.
    private String userId;
    private String userName;
    // Backing list of chatAdapter: history is added first, then LiveUtils.receiveMessageResponse
    // appends live messages. The long-click dialogs index it by adapter position, so the two must
    // stay in step.
    private LinkedList<MessageResponseBasePacket> chatList = new LinkedList<>();
    // Time of the last accepted goods-button click, used by showGoodsDialog to drop taps closer
    // than 200 ms.
    private long last_click = 0;
    private BottomShareDialogUtils bottomShareDialogUtils;
    // Ticket id of the coupon batch being handed out; 0 means none. Stop and refresh packets act
    // only when their id equals this value.
    private int currentTicketExtraId;
    // Unfollow confirmation shared by both host-info dialogs; its confirm listener is replaced on
    // each tap so it targets the current follow button.
    private ConfirmDialog mUnfollowConfirmDialog;

    public ManagerLivingMainFragment()
    {
    }

    /**
     * 创建直播间界面
     */
    public static ManagerLivingMainFragment newInstance(LivingRoomModel livingRoomModel)
    {
        // Stores the room model under "living_room_info"; onCreate reads it back with the same
        // key, so the model must be Serializable.
        ManagerLivingMainFragment fragment = new ManagerLivingMainFragment();
        Bundle args = new Bundle();
        args.putSerializable("living_room_info", livingRoomModel);

        fragment.setArguments(args);
        return fragment;
    }

    // Called on network recovery; it links to Netty again and the callback replaces socketChannel
    // with the new channel.
    @NetSubscribe(mode = Mode.AVAIL)
    public void netAvailable(NetType netType)
    {
        // 有网, 启动netty链接
        NettyManager.getInstance().linkToNetty(livingRoomModel, channel -> socketChannel = channel);
    }

    @NetSubscribe(mode = Mode.NONE)
    public void noNet(NetType netType)
    {
        // 无网
        ToastUtils.showMsg(getString(R.string.internet_interrupt));
    }

    // The heartbeat handler asks for a reconnect by posting the plain string
    // "re_connect_to_netty"; any other string is ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromHeartBeatClientHandler(String message)
    {
        if ("re_connect_to_netty".equals(message))
        {
            // 重连netty
            NettyManager.getInstance().linkToNetty(livingRoomModel, channel -> socketChannel = channel);
        }
    }

    // Guards against duplicate login announcements: lastLogin and lastPacket keep the last
    // accepted LOGIN_RESPONSE, and isInRoom records that the current user's own login was already
    // shown.
    private BasePacket lastPacket;
    private long lastLogin;
    private boolean isInRoom = false;

    // Routes every Netty packet by its command to a UI change. The handler runs on the main
    // thread, so it can touch views directly, and each case casts the packet to the response type
    // for that command.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromNetty(BasePacket packet)
    {
        switch (packet.getCommand())
        {
            case Command.MESSAGE_RESPONSE:
                //接收消息
                LiveUtils.receiveMessageResponse(packet, chatList, chatAdapter, rvChattingRoom);
                break;
            // Coupon taken by a viewer: banner type 1. Orders use type 3, which showItemAnimation
            // puts at the head of the queue.
            case Command.GET_COUPON_RESPONSE:
                //优惠券
                showItemAnimation(1, packet.getUserName(), ((CouponResponseBasePacket) packet).getMemberType());
                break;
            case Command.GO_TO_BUY_RESPONSE:
                //商品订单
                showItemAnimation(3, packet.getUserName(), ((ShoppingResponseBasePacket) packet).getMemberType());
                break;
            case Command.LOGIN_RESPONSE:
                //登录消息响应
                long time = System.currentTimeMillis();
                // The packet is accepted if more than 5 s passed since the last accepted login or
                // if it differs as text from the last one. Example: an identical packet 3 s later
                // is dropped, while a different user's login 1 s later passes. lastLogin starts at
                // 0, so the first packet passes on the time test and lastPacket is never read
                // while still null.
                if (time - lastLogin > 5000L || !packet.toString().equals(lastPacket.toString()))
                {
                    lastLogin = time;
                    lastPacket = packet;
                    boolean myself = isMyself(packet);
                    // Other users' logins are always announced. The current user's own login is
                    // announced only until isInRoom becomes true, so a reconnect does not announce
                    // the host again.
                    if (!myself || !isInRoom)
                    {
                        showItemAnimation(2, packet.getUserName(), livingRoomModel.getSelfMemberTypePrefix());
                        tvWatchingNum.setText(String.format("观看数: %d", ((LoginResponseBasePacket) packet).getVisitorNum()));
                        tvWatchingNumHorizontal.setText(String.format("观看数: %d", ((LoginResponseBasePacket) packet).getVisitorNum()));
                        // The room model's isNotSpeak flag equal to 1 puts this user in the muted
                        // state on entry.
                        if (livingRoomModel.getIsNotSpeak() == 1)
                        {
                            isForbidSpeak = true;
                        }
                        if (myself)
                        {
                            isInRoom = true;
                        }
                    }
                }

                break;
            case Command.LIKE_RESPONSE:
                //点赞响应
                tvLikesNum.setText(String.format("获赞数: %d", ((LikeResponseBasePacket) packet).getTotal()));
                tvLikesNumHorizontal.setText(String.format("获赞数: %d", ((LikeResponseBasePacket) packet).getTotal()));
                break;
            // The goods push type picks the target: "sale" fills the on-shelves banner (hide
            // message 1), "activity" fills the activity banner (hide message 2) and "hot" replaces
            // the main-pushed product card. Other types are ignored.
            case Command.ON_SHELVES_RESPONSE:
                //商品上架响应
                GoodsOnShelvesResponseBasePacket goodsPacket = (GoodsOnShelvesResponseBasePacket) packet;
                switch (goodsPacket.getType())
                {
                    case "sale":
                        dealOnShelveOrActivity(goodsPacket, 1, onShelvesLayout);
                        break;
                    case "activity":
                        dealOnShelveOrActivity(goodsPacket, 2, activityLayout);
                        break;
                    case "hot":
                        rlMainGoods.setVisibility(View.VISIBLE);
                        rlMainGoodsHorizontal.setVisibility(View.VISIBLE);
                        // Only the first product of a "hot" push is shown on the main card.
                        GoodsOnShelvesResponseBasePacket.GoodsModel goodsModel = goodsPacket.getProductList().get(0);
                        // The same image URL, with the image style query appended, feeds both
                        // orientation cards.
                        ImageLoader.displayImage(activity, goodsModel.getImage() + "?x-oss-process=style/goods-middle", ivMainGoods);
                        ImageLoader.displayImage(activity, goodsModel.getImage() + "?x-oss-process=style/goods-middle", ivMainGoodsHorizontal);
                        LiveUtils.isPoint(goodsModel.getPoint(), goodsModel.getPrice(), tvMainGoodsPrice);
                        LiveUtils.isPoint(goodsModel.getPoint(), goodsModel.getPrice(), tvMainGoodsPriceHorizontal);
                        tvMainGoodsOrder.setText(goodsModel.getSort() + "");
                        tvMainGoodsOrderHorizontal.setText(goodsModel.getSort() + "");
                        // Opening the detail page passes true for the point flag when the
                        // product's point text is non-empty.
                        ivMainGoods.setOnClickListener(view ->
                        {
                            LiveUtils.launchGoodsDetailActivityWithLogo(activity,
                                    goodsModel.getProductId(), livingRoomModel.getLiveId(), null, null,
                                    !TextUtils.isEmpty(goodsModel.getPoint()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        ivMainGoodsHorizontal.setOnClickListener(view ->
                        {
                            LiveUtils.launchGoodsDetailActivityWithLogo(activity,
                                    goodsModel.getProductId(), livingRoomModel.getLiveId(), null, null,
                                    !TextUtils.isEmpty(goodsModel.getPoint()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        // Tells the open goods dialog for the current orientation which product is
                        // now main-pushed; CANCEL_MAIN_PUSH sends -1 through the same call.
                        LiveUtils.notifyPushRefresh(livingRoomModel, isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog, goodsModel.getProductId());
                        break;
                }
                break;
            case Command.NOT_SPEAK_RESPONSE:
                //禁言响应
                isForbidSpeak = true;
                break;
            case Command.CAN_SPEAK_RESPONSE:
                //取消禁言响应
                isForbidSpeak = false;
                break;
            // The user was blocked: the channel is closed and cleared so no further sends happen,
            // an integer event 19 is posted on EventBus and a notice is shown.
            case Command.BLACK_LIST_RESPONSE:
                //登录被踢
                if (socketChannel != null)
                {
                    socketChannel.close();
                    socketChannel = null;
                }
                EventBus.getDefault().post(19);
                ToastUtils.showCenterMsg("您的账号存在违规操作，请联系客服");
                break;
            case Command.REQUEST_EXPLAIN:

                // The explain popup and its dismiss task are created once and reused.
                if (mExplainDialog == null)
                {
                    mExplainDialog = LiveUtils.getExplainDialog(activity);
                    mExplainShowTask = () -> mExplainDialog.dismiss();
                }
                // Any pending dismiss is removed first, so the newest packet's show time decides
                // when the popup closes.
                animatorHandler.removeCallbacks(mExplainShowTask);

                ExplainBasePacket explainBasePacket = (ExplainBasePacket) packet;
                LiveUtils.notifyExplainChanged(explainBasePacket, mExplainDialog, activity);
                // showTime is a string of seconds. Example: "5" gives a dismiss 5000 ms after this
                // packet; a non-numeric value makes parseLong throw.
                animatorHandler.postDelayed(mExplainShowTask, Long.parseLong(explainBasePacket.getShowTime()) * 1000);

                break;
            case Command.SHARE_RESPONSE:
                //直播间分享消息
                showItemAnimation(4, packet.getUserName(), ((ShareResponsePacket) packet).getMemberType(), ((ShareResponsePacket) packet).getContent());
                break;
            case Command.FOLLOW_RESPONSE:
                //直播间关注
                showItemAnimation(5, packet.getUserName(), ((FollowResponsePacket) packet).getMemberType(), ((FollowResponsePacket) packet).getContent());
                break;
            case Command.CONSECUTIVE_LIKE_RESPONSE:
                //连点赞
                showItemAnimation(6, packet.getUserName(), ((ConsecutiveLikeResponsePacket) packet).getMemberType(),
                        ((ConsecutiveLikeResponsePacket) packet).getContent());
                break;
            case Command.DELIVER_COUPON_RESPONSE:
                // 发放优惠券
                DeliverCouponResponsePacket deliverCouponResponsePacket = (DeliverCouponResponsePacket) packet;
                // The ticket id is kept so stopDeliverCoupon, and later stop or refresh packets,
                // can be matched to this batch.
                currentTicketExtraId = deliverCouponResponsePacket.getTicketExtraId();
                LiveUtils.showDeliverCouponCountdownDialog(deliverCouponResponsePacket.getCountdownTime(),
                        deliverCouponResponsePacket.getNum(),
                        rlRoot, this, this::stopDeliverCoupon);
                break;
            case Command.LIVE_LUCKY_DRAW_START_RESPONSE:
                // 抽奖开始
                LiveLuckyDrawStartResponsePacket startResponsePacket = (LiveLuckyDrawStartResponsePacket) packet;
                // The prize id is kept for cancel, detail and winner lookups; the countdown
                // overlay is given callbacks for result, cancel and detail.
                currentLuckyDrawId = startResponsePacket.getLivePrizeId();
                LiveUtils.showLuckyDrawCountdownDialog(startResponsePacket.getCountdown(), rlRoot,
                        this, this::showLuckyDrawResult, this::cancelLuckyDraw,
                        this::getLuckyDrawDetail);
                break;
            case Command.CURRENT_ONLINE_USER_CHANGE_RESPONSE:
                // 当前在线人数
                List<String> streamList = new ArrayList<>();
                CurrentOnlineUserChangResponse response = (CurrentOnlineUserChangResponse) packet;
                if (!response.getUserList().isEmpty())
                {
                    for (CurrentOnlineUserChangResponse.CurrentOnlineUser user : response.getUserList())
                    {
                        streamList.add(user.getHeadIco());
                    }
                }
                // 显示中需要倒序显示
                Collections.reverse(streamList);
                setLiveCurrentOnlineUser(response.getCount(), streamList);
                break;
            case Command.ADD_STICKER_RESPONSE:
                // 添加贴纸
                LiveUtils.addStickerFromNetty(activity, mStickerView, (StickerAddResponsePacket) packet);
                break;
            case Command.DELETE_STICKER_RESPONSE:
                // 移除贴纸
                LiveUtils.deleteStickerFromNetty(mStickerView, (StickerDeleteResponsePacket) packet);
                break;
            case Command.LIVE_LUCKY_DRAW_CANCEL_RESPONSE:
                // 抽奖取消
                LiveLuckyDrawCancelResponsePacket cancelResponsePacket = (LiveLuckyDrawCancelResponsePacket) packet;
                // A cancel is applied only when it names the running draw; the > 0 test keeps a
                // zero id from matching the "no draw" state.
                if (currentLuckyDrawId == cancelResponsePacket.getLivePrizeId() && currentLuckyDrawId > 0)
                {
                    currentLuckyDrawId = 0;
                    LiveUtils.dismissLuckyDrawCountdownDialog(rlRoot);
                }
                break;
            case Command.DELIVER_COUPON_STOP_RESPONSE:
                // 发放优惠券停止
                DeliverCouponStopResponsePacket stopResponsePacket = (DeliverCouponStopResponsePacket) packet;
                if (currentTicketExtraId == stopResponsePacket.getTicketExtraId() && currentTicketExtraId > 0)
                {
                    currentTicketExtraId = 0;
                    LiveUtils.dismissDeliverCouponCountdownDialog(rlRoot);
                }
                break;
            case Command.REFRESH_COUPON_RESPONSE:
                // 刷新发放优惠券数量
                RefreshCouponResponsePacket refreshCouponResponsePacket = (RefreshCouponResponsePacket) packet;
                // A refresh updates the remaining-count display only while its batch is the
                // current one; the count is not stored here.
                if (currentTicketExtraId == refreshCouponResponsePacket.getTicketExtraId() && currentTicketExtraId > 0)
                {
                    LiveUtils.refreshDeliverCouponDialog(refreshCouponResponsePacket.getNum(), rlRoot, null);
                }
                break;
            case Command.CANCEL_MAIN_PUSH:
                // 取消主推商品
                rlMainGoods.setVisibility(View.GONE);
                rlMainGoodsHorizontal.setVisibility(View.GONE);
                LiveUtils.notifyPushRefresh(livingRoomModel, isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog, -1);
                break;
        }

    }

    // Initial audience snapshot from the presenter; it goes through the same reverse-and-show path
    // as the CURRENT_ONLINE_USER_CHANGE_RESPONSE packet, using the page's total count.
    @Override
    public void getLiveCurrentOnlineUserInitialDataSuccess(BasePageModel<LiveCurrentOnlineUser> liveCurrentOnlineUserBasePageModel)
    {
        List<String> streamList = new ArrayList<>();
        if (!liveCurrentOnlineUserBasePageModel.getList().isEmpty())
        {
            for (LiveCurrentOnlineUser user : liveCurrentOnlineUserBasePageModel.getList())
            {
                streamList.add(user.getAvatarUrl());
            }
        }
        // 显示中需要倒序显示
        Collections.reverse(streamList);
        setLiveCurrentOnlineUser(liveCurrentOnlineUserBasePageModel.getTotalCount(), streamList);
    }

    // Writes "人数：count" to both labels; showCurrentOnlineUser later splits this text on the
    // full-width colon, so the format must stay. An empty avatar list hides the strips and
    // ellipsis. Otherwise the ellipsis shows only when count > 4. Example: count 7 shows it, count
    // 4 hides it.
    private void setLiveCurrentOnlineUser(int count, List<String> streamList)
    {
        tvCurrentOnlineUserNum.setText("人数：" + count);
        tvCurrentOnlineUserNumHorizontal.setText("人数：" + count);

        if (streamList.isEmpty())
        {
            rvCurrentOnlineUser.setVisibility(View.GONE);
            rvCurrentOnlineUserHorizontal.setVisibility(View.GONE);
            tvEllipsis.setVisibility(View.GONE);
            tvEllipsisHorizontal.setVisibility(View.GONE);
        }
        else
        {
            rvCurrentOnlineUser.setVisibility(View.VISIBLE);
            rvCurrentOnlineUserHorizontal.setVisibility(View.VISIBLE);
            tvEllipsis.setVisibility(count > 4 ? View.VISIBLE : View.GONE);
            tvEllipsisHorizontal.setVisibility(count > 4 ? View.VISIBLE : View.GONE);
            adapterLiveCurrentOnlineUserAvatar.replaceData(streamList);
            adapterLiveCurrentOnlineUserAvatarHorizontal.replaceData(streamList);
        }
    }

    // Opens the audience list. Both dialogs share one adapter and are built on first use; each
    // call replaces the adapter data with the fetched page before showing the dialog for the
    // current orientation.
    @Override
    public void getLiveCurrentOnlineUserSuccess(BasePageModel<LiveCurrentOnlineUser> liveCurrentOnlineUserBasePageModel)
    {
        if (adapterLiveCurrentOnlineUser == null)
        {
            adapterLiveCurrentOnlineUser = new LiveCurrentOnlineUserAdapter(presenter);
        }

        if (isPortrait())
        {
            if (mCurrentOnlineUserDialog == null)
            {
                @SuppressLint("InflateParams")
                View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_current_online_user, null);
                RecyclerView recyclerView = contentView.findViewById(R.id.rv_current_online_user);
                recyclerView.setAdapter(adapterLiveCurrentOnlineUser);

                mCurrentOnlineUserDialog = new BottomDialogBuilder(activity, contentView)
                        .setWidth(ScreenUtils.getScreenWidth(context))
                        .setWrapContentHeight(true)
                        .create();
            }
            adapterLiveCurrentOnlineUser.replaceData(liveCurrentOnlineUserBasePageModel.getList());
            mCurrentOnlineUserDialog.show();
        }
        else
        {
            if (mCurrentOnlineUserHorizontalDialog == null)
            {
                @SuppressLint("InflateParams")
                View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_current_online_user_horizontal, null);
                RecyclerView recyclerView = contentView.findViewById(R.id.rv_current_online_user);
                recyclerView.setAdapter(adapterLiveCurrentOnlineUser);

                mCurrentOnlineUserHorizontalDialog = new RightDialogBuilder(activity, contentView).create();
            }
            adapterLiveCurrentOnlineUser.replaceData(liveCurrentOnlineUserBasePageModel.getList());
            mCurrentOnlineUserHorizontalDialog.show();
        }
    }

    // Opens the lucky-draw dialog on the winners page (index 2) for the running draw. The
    // "winners_list" tag makes the info page's back button close the whole dialog rather than
    // return to the record page.
    private void showLuckyDrawResult()
    {
        ViewPager viewPager;

        if (isPortrait())
        {
            buildLuckyDrawDialog();
            viewPager = mLuckyDrawDialog.findViewById(R.id.view_pager);
            mLuckyDrawDialog.show();
        }
        else
        {
            buildLuckyDrawHorizontalDialog();
            viewPager = mLuckyDrawHorizontalDialog.findViewById(R.id.view_pager);
            mLuckyDrawHorizontalDialog.show();
        }

        viewPager.setTag("winners_list");
        viewPager.setCurrentItem(2);
        getWinnersList(currentLuckyDrawId, viewPager);
    }

    private void getLuckyDrawDetail()
    {
        // Requests details of the running draw; the result arrives in showLuckyDrawDetail.
        presenter.getLuckyDrawDetail(currentLuckyDrawId);
    }

    // Shows a detail popup with prize name, participant and winner counts and a live countdown.
    // The timer closes the popup when it ends, and the dismiss listener cancels the timer, so
    // closing by any path stops it. The cancel button asks for confirmation, then cancels the draw
    // and removes the countdown overlay.
    @Override
    public void showLuckyDrawDetail(LuckyDrawRecord luckyDrawRecord)
    {
        CustomDialog.build(activity, R.layout.dialog_lucky_draw_detail, (dialog, v) ->
        {
            TextView tvPrizeName = v.findViewById(R.id.tv_prize_name);
            TextView tvCountdown = v.findViewById(R.id.tv_countdown);
            TextView tvParticipantNum = v.findViewById(R.id.tv_participant_num);
            TextView tvWinnersNum = v.findViewById(R.id.tv_winners_num);

            tvPrizeName.setText(luckyDrawRecord.getPrizeName());
            tvParticipantNum.setText(String.valueOf(luckyDrawRecord.getParticipantNum()));
            tvWinnersNum.setText(String.valueOf(luckyDrawRecord.getWinnerNum()));

            // The remaining milliseconds are formatted as a UTC date, so "mm:ss" shows the
            // remaining time with no zone offset added. Example: 75000 ms shows "01:15".
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The countdown is in seconds, so it is scaled to milliseconds with 1 s ticks;
            // onFinish closes the popup.
            luckyDrawDetailTimer = new CountDownTimer(luckyDrawRecord.getCountdown() * 1000, 1000L)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    Date date = new Date(millisUntilFinished);
                    tvCountdown.setText(sdf.format(date));
                }

                @Override
                public void onFinish()
                {
                    dialog.doDismiss();
                }
            };
            luckyDrawDetailTimer.start();

            v.findViewById(R.id.iv_close).setOnClickListener(v2 ->
            {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
            });
            v.findViewById(R.id.tv_cancel).setOnClickListener(v2 ->
            {
                dialog.doDismiss();
                ConfirmDialog.with(activity)
                        .setTitle("您确定要结束本次抽奖吗？\n结束后本次抽奖作废")
                        .setOnConfirmListener(v3 ->
                        {
                            dialog.doDismiss();
                            cancelLuckyDraw();
                            LiveUtils.dismissLuckyDrawCountdownDialog(rlRoot);

                            SensorsDataAutoTrackHelper.trackViewOnClick(v3);
                        })
                        .show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
            });
        }).setOnDismissListener(() ->
        {
            if (luckyDrawDetailTimer != null)
            {
                luckyDrawDetailTimer.cancel();
            }
        })
                .setCancelable(true)
                .show();
    }

    // Timer of the detail popup, kept in a field so the dismiss listener can cancel it.
    private CountDownTimer luckyDrawDetailTimer;

    // Sends the cancel for the current draw and then clears the id, so a later cancel packet for
    // the same draw is ignored by the id match.
    private void cancelLuckyDraw()
    {
        presenter.cancelLuckyDraw(currentLuckyDrawId);
        currentLuckyDrawId = 0;
    }

    // Stops the current coupon batch (live id, 0, ticket id) and clears the id, so later stop or
    // refresh packets for it are ignored.
    private void stopDeliverCoupon()
    {
        presenter.stopDeliverCoupon(livingRoomModel.getLiveId(), 0, currentTicketExtraId);
        currentTicketExtraId = 0;
    }

    // Builds the portrait lucky-draw dialog once. Dismissing it resets the pager to the record
    // page, so the next plain open starts there.
    private void buildLuckyDrawDialog()
    {
        if (mLuckyDrawDialog == null)
        {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_lucky_draw, null);
            NoScrollViewPager1 viewPager = contentView.findViewById(R.id.view_pager);
            buildLuckyDrawViewPager(viewPager);

            mLuckyDrawDialog = new BottomDialogBuilder(activity, contentView)
                    .setWidth(ScreenUtils.getScreenWidth(context))
                    .setWrapContentHeight(true)
                    .create();

            mLuckyDrawDialog.setOnDismissListener(dialog -> viewPager.setCurrentItem(0));
        }
    }

    // Landscape counterpart of buildLuckyDrawDialog, using the right-side panel and the landscape
    // layout.
    private void buildLuckyDrawHorizontalDialog()
    {
        if (mLuckyDrawHorizontalDialog == null)
        {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_lucky_draw_horizontal, null);
            NoScrollViewPager1 viewPager = contentView.findViewById(R.id.view_pager);
            buildLuckyDrawViewPager(viewPager);

            mLuckyDrawHorizontalDialog = new RightDialogBuilder(activity, contentView)
                    .create();

            mLuckyDrawHorizontalDialog.setOnDismissListener(dialog -> viewPager.setCurrentItem(0));
        }
    }

    // Opens the coupon list for the current orientation. An existing dialog's adapter is reused,
    // or a new one is made for the first build. Tapping a coupon closes the list and opens the
    // hand-out form. The form's confirm button rejects taps while the keyboard is open, an empty
    // count and a count above the coupon's stock, then asks the presenter to deliver. The list is
    // reloaded from page 1 on every open.
    private void showCouponDialog()
    {
        if (isPortrait())
        {
            // Reuses the adapter already bound inside the dialog; createDialog binds an adapter
            // only when it builds the dialog, so a new one would never be shown.
            LiveCouponAdapter couponAdapter = mCouponDialog != null
                    ? ((LiveCouponAdapter) ((RecyclerView) mCouponDialog.getWindow().getDecorView().findViewById(R.id.recycler_view)).getAdapter())
                    : new LiveCouponAdapter(new ArrayList<>());
            LiveCouponAdapter finalAdapter = couponAdapter;
            couponAdapter.setOnItemClickListener((adapter, view, position) ->
            {
                mCouponDialog.dismiss();

                if (mCouponItemDialog == null)
                {
                    mCouponItemDialog = new BottomDialogBuilder(activity, LayoutInflater.from(activity).inflate(R.layout.layout_living_deliver_coupon, null))
                            .setWidthAndHeight(ScreenUtils.getScreenWidth(context), DpUtils.dp2px(280))
                            .create();
                }
                // The form dialog is reused, so it is refilled with the tapped coupon on each open
                // and its confirm listener is replaced.
                mCouponItemDialog.show();
                LiveTicketModel item = finalAdapter.getList().get(position);
                View couponView = mCouponItemDialog.getWindow().getDecorView();
                setItemCouponData(item, couponView);

                couponView.findViewById(R.id.confirm).setOnClickListener(v ->
                {
                    if (isKeyboardShow)
                    {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    String number = ((EditText) couponView.findViewById(R.id.deliver_number)).getText().toString();
                    if (TextUtils.isEmpty(number))
                    {
                        ToastUtils.showMsg("请输入发放数量");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // Checked against the coupon's stock. Example: "12" with 10 in stock is
                    // refused with a toast. Input that is not a number makes parseInt throw.
                    if (Integer.parseInt(number) > item.getNums())
                    {
                        ToastUtils.showMsg("发放数量不可超过最大优惠券数量");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    mCouponItemDialog.dismiss();

                    presenter.deliverLivingCoupon(livingRoomModel.getLiveId(), Integer.parseInt(number), item.getTicketExtraId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            });

            // Builds the list dialog with the shared list layout on first use, shows it and resets
            // its paging tags; the title is set to the coupon title each time.
            mCouponDialog = createDialog(mCouponDialog, R.layout.living_room_black_list_dialog, couponAdapter, DpUtils.dp2px(280));
            ((TextView) mCouponDialog.getWindow().getDecorView().findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.deliver_coupon));
            mCouponDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v ->
            {
                mCouponDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        else
        {
            // Landscape path, same flow as the portrait branch but with right-side panels.
            LiveCouponAdapter couponAdapter = mCouponHorizontalDialog != null
                    ? ((LiveCouponAdapter) ((RecyclerView) mCouponHorizontalDialog.getWindow().getDecorView().findViewById(R.id.recycler_view)).getAdapter())
                    : new LiveCouponAdapter(new ArrayList<>());
            LiveCouponAdapter finalAdapter = couponAdapter;
            couponAdapter.setOnItemClickListener((adapter, view, position) ->
            {
                mCouponHorizontalDialog.dismiss();

                if (mCouponItemHorizontalDialog == null)
                {
                    mCouponItemHorizontalDialog = new RightDialogBuilder(activity, LayoutInflater.from(activity).inflate(R.layout.layout_living_deliver_coupon, null))
                            .create();
                }
                mCouponItemHorizontalDialog.show();
                LiveTicketModel item = finalAdapter.getList().get(position);
                View couponView = mCouponItemHorizontalDialog.getWindow().getDecorView();
                setItemCouponData(item, couponView);

                couponView.findViewById(R.id.confirm).setOnClickListener(v ->
                {
                    if (isKeyboardShow)
                    {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    String number = ((EditText) couponView.findViewById(R.id.deliver_number)).getText().toString();
                    if (TextUtils.isEmpty(number))
                    {
                        ToastUtils.showMsg("请输入发放数量");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    if (Integer.parseInt(number) > item.getNums())
                    {
                        ToastUtils.showMsg("发放数量不可超过最大优惠券数量");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    mCouponItemHorizontalDialog.dismiss();

                    presenter.deliverLivingCoupon(livingRoomModel.getLiveId(), Integer.parseInt(number), item.getTicketExtraId());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            });

            mCouponHorizontalDialog = createRightDialog(mCouponHorizontalDialog, R.layout.living_room_black_list_right_dialog, couponAdapter);
            ((TextView) mCouponHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.deliver_coupon));
            mCouponHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v ->
            {
                mCouponHorizontalDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Loads page 1 of the host's tickets with page size LIMIT; the result fills whichever
        // coupon dialog matches the orientation in onGetLivingTicketListSuccess.
        presenter.getLivingTicketList(livingRoomModel.getUserId(), 1, LIMIT);
    }

    // Opens the lucky-draw dialog on the record page. Clearing the tag makes the info page's back
    // button return to records rather than close the dialog.
    private void showLuckyDrawDialog()
    {
        ViewPager viewPager;

        if (isPortrait())
        {
            buildLuckyDrawDialog();
            viewPager = mLuckyDrawDialog.findViewById(R.id.view_pager);
            mLuckyDrawDialog.show();
        }
        else
        {
            buildLuckyDrawHorizontalDialog();
            viewPager = mLuckyDrawHorizontalDialog.findViewById(R.id.view_pager);
            mLuckyDrawHorizontalDialog.show();
        }

        viewPager.setTag(null);
        viewPager.setCurrentItem(0);
        getLuckyDrawRecord(viewPager);
    }

    private void getLuckyDrawRecord(ViewPager viewPager)
    {
        presenter.getLuckyDrawRecord(livingRoomModel.getLiveId(), viewPager);
    }

    // Fills the record page; the pager lookup finds it because all three pages stay attached.
    @Override
    public void showLuckyDrawRecord(ViewPager viewPager, List<LuckyDrawRecord> luckyDrawInfoList)
    {
        RecyclerView recyclerView = viewPager.findViewById(R.id.rv_lucky_draw_record);
        LiveLuckyDrawRecordAdapter adapter = (LiveLuckyDrawRecordAdapter) recyclerView.getAdapter();
        adapter.replaceData(luckyDrawInfoList);
    }

    // The pager always has three pages: record list (0), create form (1) and winner info (2). An
    // offscreen limit of 2 keeps all three instantiated, which lets the presenter callbacks find
    // page views through viewPager.findViewById.
    private void buildLuckyDrawViewPager(ViewPager viewPager)
    {
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return 3;
            }

            @NotNull
            @Override
            public Object instantiateItem(@NotNull ViewGroup container, int position)
            {
                View v = null;
                switch (position)
                {
                    case 0:
                        v = View.inflate(context, R.layout.layout_lucky_draw_record, null);
                        buildLuckyDrawRecordLayout(v, viewPager);
                        break;
                    case 1:
                        v = View.inflate(context, R.layout.layout_create_lucky_draw, null);
                        buildCreateLuckyDrawLayout(v, viewPager);
                        break;
                    case 2:
                        v = View.inflate(context, R.layout.layout_lucky_draw_info, null);
                        buildLuckyDrawInfoLayout(v, viewPager);
                        break;
                }
                container.addView(v);
                return v;
            }

            @Override
            public boolean isViewFromObject(@NotNull View view, @NotNull Object o)
            {
                return view == o;
            }
        });
    }

    // Sets up the create-draw form: back hides the keyboard and returns to records, the
    // comment-code row shows only for comment draws, and the number fields are cleaned as they are
    // typed. Submit validates the fields and sends createLuckyDraw.
    private void buildCreateLuckyDrawLayout(View v, ViewPager viewPager)
    {
        ScrollView scrollView = v.findViewById(R.id.scroll_view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
        // In landscape the scroll area takes the remaining height (weight 1); in portrait it keeps
        // its own height (weight 0).
        layoutParams.weight = isPortrait() ? 0 : 1;
        scrollView.setLayoutParams(layoutParams);

        v.findViewById(R.id.iv_back).setOnClickListener(v2 ->
        {
            InputMethodManager imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            viewPager.setCurrentItem(0);

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });

        RadioGroup rgDrawMode = v.findViewById(R.id.rg_lucky_draw_type);
        rgDrawMode.setOnCheckedChangeListener((group, checkedId) ->
        {
            v.findViewById(R.id.ll_comment_signal).setVisibility(checkedId == R.id.rb_comment ? View.VISIBLE : View.GONE);

            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        RadioButton rbLike = v.findViewById(R.id.rb_like);
        RadioButton rbComment = v.findViewById(R.id.rb_comment);
        RadioButton rbAddress = v.findViewById(R.id.rb_address);
        RadioButton rbPhone = v.findViewById(R.id.rb_phone);

        EditText etPrizeName = v.findViewById(R.id.et_prize_name);
        EditText etWinnersNum = v.findViewById(R.id.et_winners_num);
        etWinnersNum.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String input = etWinnersNum.getText().toString();
                // Drops one leading zero when more digits follow. Example: "05" becomes "5" with
                // the cursor at the end; a lone "0" is kept.
                if (input.startsWith("0") && input.length() > 1)
                {
                    input = input.substring(1);
                    etWinnersNum.setText(input);
                    etWinnersNum.setSelection(input.length());
                }
            }
        });
        EditText etCountdown = v.findViewById(R.id.et_countdown);
        etCountdown.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String input = etCountdown.getText().toString();
                if (input.startsWith("0") && input.length() > 1)
                {
                    input = input.substring(1);
                    etCountdown.setText(input);
                    etCountdown.setSelection(input.length());
                }

                // -1 stands for empty or unparsable input, so only a parsed value above 60
                // triggers the cap. Example: "75" is rewritten to "60".
                int number = -1;
                try
                {
                    number = Integer.parseInt(input);
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }

                if (number > 60)
                {
                    etCountdown.setText("60");
                    etCountdown.setSelection(2);
                }
            }
        });
        EditText etSignal = v.findViewById(R.id.et_signal);
        v.findViewById(R.id.tv_submit).setOnClickListener(v2 ->
        {
            String content = etSignal.getText().toString().trim();
            // Draw type: 1 for like, 2 for comment, 0 for any other choice; like draws send an
            // empty code.
            int type = rbLike.isChecked() ? 1 : rbComment.isChecked() ? 2 : 0;
            if (type == 1)
            {
                // 点赞抽奖不需要口令
                content = "";
            }

            String name = etPrizeName.getText().toString().trim();
            if (TextUtils.isEmpty(name))
            {
                ToastUtils.showMsg("请输入奖品名称");

                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                return;
            }
            String winners = etWinnersNum.getText().toString().trim();
            if (TextUtils.isEmpty(winners))
            {
                ToastUtils.showMsg("请输入中奖人数");

                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                return;
            }

            String countdown = etCountdown.getText().toString().trim();
            if (TextUtils.isEmpty(countdown))
            {
                ToastUtils.showMsg("请输入开奖倒计时");

                SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                return;
            }

            // Prize delivery info: 1 asks winners for an address, 2 for a phone number, 0
            // otherwise. showWinnersList and the copy button read this back as cashType.
            int cashType = 0;
            if (rbAddress.isChecked())
            {
                cashType = 1;
            }
            else if (rbPhone.isChecked())
            {
                cashType = 2;
            }

            // The form is cleared before the request is sent, so a second tap finds empty fields
            // and is stopped by validation.
            etPrizeName.setText("");
            etWinnersNum.setText("");
            etCountdown.setText("");
            etSignal.setText("");

            presenter.createLuckyDraw(livingRoomModel.getLiveId(), type, name,
                    Integer.parseInt(winners), Integer.parseInt(countdown),
                    cashType, content);

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });
    }

    // Presenter callback that closes the lucky-draw dialog of the current orientation; that dialog
    // must already have been built.
    @Override
    public void dismissLuckyDrawDialog()
    {
        if (isPortrait())
        {
            mLuckyDrawDialog.dismiss();
        }
        else
        {
            mLuckyDrawHorizontalDialog.dismiss();
        }
    }

    // Sets up the record page: the create button goes to page 1, rows after the first get a 10 dp
    // top gap, and the row buttons start a draw, cancel it after confirmation, or load its
    // winners.
    private void buildLuckyDrawRecordLayout(View v, ViewPager viewPager)
    {
        v.findViewById(R.id.tv_create_lucky_draw).setOnClickListener(v2 ->
        {
            viewPager.setCurrentItem(1);

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });

        RecyclerView recyclerView = v.findViewById(R.id.rv_lucky_draw_record);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0)
                {
                    outRect.top = 0;
                }
                else
                {
                    outRect.top = DpUtils.dp2px(10);
                }
            }
        });
        LiveLuckyDrawRecordAdapter adapter = new LiveLuckyDrawRecordAdapter();
        adapter.setOnButtonClickListener(new LiveLuckyDrawRecordAdapter.OnButtonClickListener()
        {
            @Override
            public void onStartClick(LuckyDrawRecord record)
            {
                presenter.startLuckyDraw(record.getLivePrizeId());
            }

            @Override
            public void onCancelClick(LuckyDrawRecord record)
            {
                ConfirmDialog.with(activity)
                        .setTitle("您确定要结束本次抽奖吗？\n结束后本次抽奖作废")
                        .setOnConfirmListener(v2 ->
                        {
                            cancelLuckyDraw();
                            LiveUtils.dismissLuckyDrawCountdownDialog(rlRoot);

                            // After cancelling, the row is marked state 2 locally and the adapter
                            // re-checks which draw is running before redrawing, without reloading
                            // from the server.
                            record.setState(2);
                            adapter.checkLuckyDrawing();
                            adapter.notifyDataSetChanged();

                            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                        })
                        .show();
            }

            @Override
            public void onResultClick(LuckyDrawRecord record)
            {
                getWinnersList(record.getLivePrizeId(), viewPager);
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

    private void getWinnersList(int livePrizeId, ViewPager viewPager)
    {
        presenter.getWinnersList(livePrizeId, viewPager);
    }

    // Shows page 2 and fills it with the draw's winners. The adapter gets the cash type first, so
    // the copy button picks address or phone correctly.
    @Override
    public void showWinnersList(ViewPager viewPager, LuckyDrawInfo luckyDrawInfo)
    {
        viewPager.setCurrentItem(2);

        RecyclerView recyclerView = viewPager.findViewById(R.id.rv_lucky_draw_info);
        LiveLuckyDrawInfoAdapter infoAdapter = (LiveLuckyDrawInfoAdapter) recyclerView.getAdapter();
        infoAdapter.setCashType(luckyDrawInfo.getCashType());
        infoAdapter.replaceData(luckyDrawInfo.getWinnerList());

        ((TextView) viewPager.findViewById(R.id.tv_lucky_draw_info_prize_name)).setText(luckyDrawInfo.getPrizeName());

        TextView tvWinnersNum = viewPager.findViewById(R.id.tv_lucky_draw_info_winners_num);
        TextView tvCopy = viewPager.findViewById(R.id.tv_lucky_draw_info_copy);

        // With no winners, the count line and copy button are hidden and the adapter's empty view
        // shows instead.
        if (luckyDrawInfo.getWinnerList() == null || luckyDrawInfo.getWinnerList().isEmpty())
        {
            tvWinnersNum.setVisibility(View.GONE);
            tvCopy.setVisibility(View.GONE);
        }
        else
        {
            tvWinnersNum.setText("恭喜以下" + luckyDrawInfo.getWinnerList().size() + "位用户中奖");
            tvWinnersNum.setVisibility(View.VISIBLE);
            tvCopy.setVisibility(View.VISIBLE);
        }
    }

    // Sets up the info page. Back closes the dialog when it was opened for a result
    // ("winners_list" tag); otherwise it returns to the record page.
    private void buildLuckyDrawInfoLayout(View v, ViewPager viewPager)
    {
        v.findViewById(R.id.iv_back).setOnClickListener(v2 ->
        {
            if (viewPager.getTag() == "winners_list")
            {
                if (isPortrait())
                {
                    mLuckyDrawDialog.dismiss();
                }
                else
                {
                    mLuckyDrawHorizontalDialog.dismiss();
                }
            }
            else
            {
                viewPager.setCurrentItem(0);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });

        RecyclerView recyclerView = v.findViewById(R.id.rv_lucky_draw_info);
        LiveLuckyDrawInfoAdapter infoAdapter = new LiveLuckyDrawInfoAdapter();
        infoAdapter.setEmptyView(R.layout.empty_winners, recyclerView);
        recyclerView.setAdapter(infoAdapter);

        // Copies one line per winner: name, then address when cashType is 1 or mobile otherwise,
        // then the code, joined with full-width commas. Lines are separated by newlines; an empty
        // list copies an empty string.
        v.findViewById(R.id.tv_lucky_draw_info_copy).setOnClickListener(v2 ->
        {
            List<String> stringList = new ArrayList<>();
            if (!infoAdapter.getData().isEmpty())
            {
                for (LuckyDrawInfo.WinnerInfo info : infoAdapter.getData())
                {
                    stringList.add(info.getUsername() + "，" + (infoAdapter.getCashType() == 1 ? info.getAddress() : info.getMobile()) + "，" + info.getCode());
                }
            }

            ClipboardManagerUtil.copyContent2Clip(activity, StringUtils.join(stringList, "\n"));
            ToastUtils.showMsg("中奖信息已复制");

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });
    }

    // Shows a goods banner and schedules its hide. Any earlier hide of the same kind is removed
    // first, so a new push restarts the timer. A show time of 0 keeps the banner until it is
    // closed by hand. Example: 8 hides it after 8000 ms.
    private void dealOnShelveOrActivity(GoodsOnShelvesResponseBasePacket packet, int what, LinearLayout layout)
    {
        displayHandler.removeMessages(what);
        LiveUtils.setGoodsData(livingRoomModel.getSelfMemberTypePrefix(), packet, what, shelvesRecycler, activityRecycler,
                onShelvesLayout, layout, 2, this);
        layout.setVisibility(View.VISIBLE);
        if (packet.getShowTime().intValue() == 0)
        {
            return;
        }
        // 展示时间到后自动隐藏
        displayHandler.sendEmptyMessageDelayed(what, packet.getShowTime().intValue() * 1000);
    }

    private void showItemAnimation(int type, String name, String memberType)
    {
        showItemAnimation(type, name, memberType, null);
    }

    // Queues a banner animation; events without a user name are skipped. Order events (type 3) go
    // to the head of the queue, all others to the tail. A task is posted directly only when it is
    // the sole queued item and no AnimationTask is running; otherwise it waits in animationList.
    private void showItemAnimation(int type, String name, String memberType, String content)
    {
        if (TextUtils.isEmpty(name))
        {
            return;
        }
        LiveUtils.AnimationTask task = new LiveUtils.AnimationTask(type, name, memberType, content, tvSomeoneComes,
                animationList, animatorHandler);
        // 商品订单动画插到队首
        if (type == 3)
        {
            animationList.addFirst(task);
        }
        else
        {
            animationList.addLast(task);
        }
        if (animationList.size() == 1 && !LiveUtils.AnimationTask.isAnimating)
        {
            animatorHandler.post(animationList.poll());
        }
    }

    // A packet is the user's own if either the id or the name matches the stored values; userId
    // and userName must be non-null here.
    private boolean isMyself(BasePacket packet)
    {
        return userId.equals(packet.getUserId()) || userName.equals(packet.getUserName());
    }

    @Override
    protected LiveContract.Presenter createPresenter()
    {
        return new LiveContract.Presenter(this);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_manager_living;
    }

    // Opts this fragment into EventBus delivery, which the @Subscribe handlers above rely on.
    @Override
    public boolean isEventBusEnabled()
    {
        return true;
    }

    // Reads the room model from the arguments and the user id and name from SharedPreferences,
    // then registers for network changes; onDestroy unregisters.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        progressDialog.setLayoutId(R.layout.loading);

        livingRoomModel = (LivingRoomModel) getArguments().getSerializable("living_room_info");
        userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");

        NetStatusBus.getInstance().register(this);
    }

    private LivingRoomModel livingRoomModel;

    // initView runs before the Netty link, so the chat adapter and views the packet handlers touch
    // exist before any packet can arrive. The initial audience avatars are then requested.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initView();

        // 连接 Netty
        NettyManager.getInstance().linkToNetty(livingRoomModel, channel -> socketChannel = channel);

        bottomShareDialogUtils = new BottomShareDialogUtils(activity, presenter);

        // 获取当前在线观众头像的初始数据
        presenter.getLiveCurrentOnlineUserInitialData(livingRoomModel.getLiveId());
    }

    private CountDownTimer mTimer;

    //判断是否显示底部倒计时UI
    private void checkShowCountDownLayout(LivingRoomModel livingRoomModel)
    {
        long countDownTime = livingRoomModel.getStartTimeLong();
        liveNameView.setText(livingRoomModel.getTitle());
        if (livingRoomModel.getIsClickBtn() == 1)
        {
            alarmView.setText(getResources().getString(R.string.has_set_alarm));
            alarmView.setEnabled(false);
        }
        if (countDownTime > 0)
        {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownTitle.setText(getResources().getString(R.string.live_count_down));
            alarmView.setOnClickListener(v ->
            {
                presenter.setLivingAlarm(livingRoomModel.getLiveId());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mTimer = new CountDownTimer(countDownTime, 1000)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                    LiveUtils.dealCountDownTime(millisUntilFinished, countDownText);
                }

                @Override
                public void onFinish()
                {
                    showMask(livingRoomModel);
                }
            };
            mTimer.start();
        }
        else
        {
            showMask(livingRoomModel);
        }
    }

    // Switches the countdown area to its "live now / host on the way" text and asks the activity
    // to start the video view.
    private void showMask(LivingRoomModel livingRoomModel)
    {
        alarmView.setVisibility(View.GONE);
        countDownTitle.setText(getResources().getString(R.string.living_right_now));
        countDownText.setText(getResources().getString(R.string.host_on_road));
        ((GuestLivingActivity) getActivity()).initVideoView(livingRoomModel);
    }

    // Shows the main product known when entering the room; without one the card stays as laid out
    // until a "hot" push arrives.
    private void setMainProduct(LivingRoomModel livingRoomModel)
    {
        LiveMainPushProductModel mainProduct = livingRoomModel.getMainProduct();
        if (mainProduct != null)
        {
            rlMainGoods.setVisibility(View.VISIBLE);
            rlMainGoodsHorizontal.setVisibility(View.VISIBLE);

            ImageLoader.displayImage(activity, mainProduct.getImg() + "?x-oss-process=style/goods-middle", ivMainGoods);
            ImageLoader.displayImage(activity, mainProduct.getImg() + "?x-oss-process=style/goods-middle", ivMainGoodsHorizontal);
            LiveUtils.isPoint(mainProduct.getPoint(), mainProduct.getSellPrice().toString(), tvMainGoodsPrice);
            LiveUtils.isPoint(mainProduct.getPoint(), mainProduct.getSellPrice().toString(), tvMainGoodsPriceHorizontal);
            tvMainGoodsOrder.setText(mainProduct.getSort() + "");
            tvMainGoodsOrderHorizontal.setText(mainProduct.getSort() + "");
            ivMainGoods.setOnClickListener(view ->
            {
                LiveUtils.launchGoodsDetailActivityWithLogo(activity, mainProduct.getProductId(),
                        livingRoomModel.getLiveId(), null, null, !TextUtils.isEmpty(mainProduct.getPoint()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ivMainGoodsHorizontal.setOnClickListener(view ->
            {
                LiveUtils.launchGoodsDetailActivityWithLogo(activity, mainProduct.getProductId(),
                        livingRoomModel.getLiveId(), null, null, !TextUtils.isEmpty(mainProduct.getPoint()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    // Wires the screen in order: the sticker view goes to the activity, the input manager is
    // cached, and the setting dialog is built (showSetting and onConfigurationChanged need it).
    // Then the chat list is set up, sticker changes are sent over Netty when connected, the send
    // action is bound and the host header is filled. Finally the goods count and audience strips
    // are prepared, and any running draw or coupon batch is restored.
    private void initView()
    {
        ((ManagerLivingActivity) activity).setStickerView(mStickerView);
        imm = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
        initSettingDialog();

        setChatRoomRecyclerView();
        LiveUtils.dealWithStickView(activity, rvChattingRoom, livingRoomModel, mStickerView,
                presenter, result ->
                {
                    if (socketChannel != null)
                    {
                        NettyManager.getInstance().sendMsg(result, null);
                    }
                });

        mChatView.setOnEditorActionListener((v, actionId, event) ->
        {
            // Only the keyboard's send action sends a message, and the listener always returns
            // true, consuming every editor action.
            if (actionId == EditorInfo.IME_ACTION_SEND)
            {
                if (isForbidSpeak)
                {
                    ToastUtils.showCenterMsg("您的发言受限，请联系直播管理员");
                    return true;
                }

                Editable content = mChatView.getText();
                if (TextUtils.isEmpty(content))
                {
                    return true;
                }
                // Messages of 500 characters or more are dropped silently. Example: 499 characters
                // are sent, 500 are not.
                if (content.toString().length() >= 500)
                {
                    return true;
                }
                mChatView.setVisibility(View.GONE);
                if (imm != null)
                {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                MessageRequestBasePacket packet = new MessageRequestBasePacket();
                packet.setContent(content.toString());
                packet.setLiveId(livingRoomModel.getLiveId() + "");
                packet.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
                // The sender name falls back to the user id when no user name is stored.
                String name = userId;
                if (!TextUtils.isEmpty(userName))
                {
                    name = userName;
                }
                String sendName = name;
                packet.setUserName(name);
                packet.setUserId(this.userId);
                packet.setCode(SPUtils.getInstance(activity).getString("invitation_code"));
                if (socketChannel != null)
                {
                    NettyManager.getInstance().sendMsg(packet, (code, msg, data) ->
                    {
                        // A reply with code 201 is only logged with the sender, text and message.
                        if (code == 201)
                        {
                            Logger.e(String.format("%s %s \"%s\" %s", sendName, userName, content.toString(), msg));
                        }
                    });
                    // The input is cleared only when a channel exists, so text typed while
                    // disconnected stays in the box.
                    mChatView.setText("");
                }
            }
            return true;
        });

        setEditTextWithKeyboard();

        ImageLoader.displayImage(activity, livingRoomModel.getHeadIco() + "?x-oss-process=style/goods-middle", ivAvatar);
        ImageLoader.displayImage(activity, livingRoomModel.getHeadIco() + "?x-oss-process=style/goods-middle", ivAvatarHorizontal);
        tvHostName.setText(livingRoomModel.getUsername());
        tvHostNameHorizontal.setText(livingRoomModel.getUsername());
        tvHostId.setText("房间号: " + livingRoomModel.getLiveId());
        tvHostIdHorizontal.setText("房间号: " + livingRoomModel.getLiveId());
        tvLikesNum.setText(String.format("获赞数: %d", livingRoomModel.getLikeNum()));
        tvLikesNumHorizontal.setText(String.format("获赞数: %d", livingRoomModel.getLikeNum()));
        tvWatchingNum.setText(String.format("观看数: %d", 0));
        tvWatchingNumHorizontal.setText(String.format("观看数: %d", 0));
        tvLocation.setText(livingRoomModel.getArea());
        tvLocationHorizontal.setText(livingRoomModel.getArea());
        // A non-empty announcement scrolls in a label for 20 s (2000 × 10 ms) and is then hidden,
        // unless the fragment is being removed.
        if (!TextUtils.isEmpty(livingRoomModel.getAnnouncement()))
        {
            tvLiveAnnouncement.setMovementMethod(new ScrollingMovementMethod());
            tvLiveAnnouncement.setContentText(livingRoomModel.getAnnouncement());
            tvLiveAnnouncement.setVisibility(View.VISIBLE);
            tvLiveAnnouncement.postDelayed(() ->
            {
                if (!isDetached() && !isRemoving() && tvLiveAnnouncement != null)
                {
                    tvLiveAnnouncement.setVisibility(View.GONE);
                }
            }, 2000 * 10);
        }

        setMainProduct(livingRoomModel);

        checkShowCountDownLayout(livingRoomModel);
        // Asks for the on-shelf goods count with type "1,2" and page size LIMIT; the count arrives
        // in getShoppingBagNumberSuccess.
        presenter.getLivingGoodsNumber(livingRoomModel.getLiveId(), LIMIT, "1,2", 1);

        adapterLiveCurrentOnlineUserAvatar = new LiveCurrentOnlineUserAvatarAdapter();
        adapterLiveCurrentOnlineUserAvatarHorizontal = new LiveCurrentOnlineUserAvatarHorizontalAdapter();
        // A negative right offset on every avatar but the first makes them overlap: -5 dp in
        // portrait and -10 dp in landscape.
        rvCurrentOnlineUser.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position != 0)
                {
                    outRect.right = DpUtils.dp2px(-5);
                }
            }
        });
        rvCurrentOnlineUserHorizontal.addItemDecoration(new RecyclerView.ItemDecoration()
        {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state)
            {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position != 0)
                {
                    outRect.right = DpUtils.dp2px(-10);
                }
            }
        });
        rvCurrentOnlineUser.setAdapter(adapterLiveCurrentOnlineUserAvatar);
        rvCurrentOnlineUserHorizontal.setAdapter(adapterLiveCurrentOnlineUserAvatarHorizontal);

        // 重进直播间时恢复进行中的抽奖和优惠券发放
        LivingRoomModel.LuckyDrawInfo drawPrize = livingRoomModel.getDrawPrize();
        // A draw still running when the room is re-entered gets its countdown overlay back with
        // the same callbacks as a new start packet.
        if (drawPrize != null)
        {
            currentLuckyDrawId = drawPrize.getLivePrizeId();
            LiveUtils.showLuckyDrawCountdownDialog(drawPrize.getCountdown(), rlRoot,
                    this, this::showLuckyDrawResult, this::cancelLuckyDraw,
                    this::getLuckyDrawDetail);
        }
        // A coupon batch is restored only when it has an id and stock left; it is shown with a
        // zero countdown and the remaining count.
        if (livingRoomModel.getTicketExtraId() > 0 && livingRoomModel.getTicketLeftNum() > 0)
        {
            currentTicketExtraId = livingRoomModel.getTicketExtraId();
            LiveUtils.showDeliverCouponCountdownDialog(0, livingRoomModel.getTicketLeftNum(),
                    rlRoot, this, this::stopDeliverCoupon);
        }
    }

    // Page size for goods, coupon, black-list, mute-list and quick-reply requests.
    private static final int LIMIT = 10;

    // Seeds chatList with the room's recent comments, converting ids and member type to strings to
    // match live packets, then binds the adapter with a fading decoration. A long press opens a
    // guest-management dialog for that message's author.
    private void setChatRoomRecyclerView()
    {
        List<LivingRoomModel.CommentInfoVO> commentInfoList = livingRoomModel.getCommentList();
        if (commentInfoList != null && commentInfoList.size() > 0)
        {
            for (LivingRoomModel.CommentInfoVO comment : commentInfoList)
            {
                MessageResponseBasePacket model = new MessageResponseBasePacket();
                model.setUserName(comment.getUserName());
                model.setContent(comment.getContent());
                model.setLiveId(comment.getLiveId() + "");
                model.setUserId(comment.getUserId() + "");
                model.setMemberType(comment.getMemberType() + "");
                chatList.add(model);
            }
        }
        chatAdapter = new ChattingAdapter(chatList, true);
        rvChattingRoom.setAdapter(chatAdapter);
        rvChattingRoom.setLayoutManager(new LinearLayoutManager(activity));
        rvChattingRoom.addItemDecoration(new GradualItemDecoration());

        chatAdapter.setOnItemLongClickListener((adapter, view, position) ->
        {
            // Long-click status stays on while a management dialog is open and is turned off by
            // the close and cancel buttons or by the success callbacks.
            rvChattingRoom.setLongClickStatus(true);
            CustomDialog.show(activity, R.layout.dialog_living_manage_guest, (d, v1) -> {
                TextView title = v1.findViewById(R.id.txt_dialog_title);
                title.setText(chatList.get(position).getUserName());
                v1.findViewById(R.id.image_dismiss).setOnClickListener(v2 -> {
                    d.doDismiss();
                    rvChattingRoom.setLongClickStatus(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                });

                dealBlackList(position, d, v1);

                dealForbidSpeak(position, d, v1);
            });
            return true;
        });
    }

    // Mute flow: the guest dialog closes and a confirmation opens; confirming sends the mute
    // request with the live id, user id and name taken from chatList at the pressed position.
    private void dealForbidSpeak(int position, CustomDialog manageDialog, View manageView)
    {
        TextView forbid = manageView.findViewById(R.id.forbid_speak);
        forbid.setOnClickListener(v2 ->
        {
            manageDialog.doDismiss();
            CustomDialog.show(activity, R.layout.put_blacklist, (dialog, v3) ->
            {
                TextView confirmTitle = v3.findViewById(R.id.txt_title);
                confirmTitle.setText(getString(R.string.living_forbid_speak_request));

                TextView txtSpec = v3.findViewById(R.id.txt_spec);
                txtSpec.setText(getString(R.string.living_forbid_speak_spec));

                TextView confirmOver = v3.findViewById(R.id.living_over);
                confirmOver.setText(getString(R.string.confirm));
                confirmOver.setOnClickListener(v4 ->
                {
                    dialog.doDismiss();
                    presenter.sendNotSpeakRequest(Integer.valueOf(chatList.get(position).getLiveId()), Integer.valueOf(chatList.get(position).getUserId()), chatList.get(position).getUserName());

                    SensorsDataAutoTrackHelper.trackViewOnClick(v4);
                });

                TextView confirmPause = v3.findViewById(R.id.living_pause);
                confirmPause.setOnClickListener(v5 -> {
                    dialog.doDismiss();
                    rvChattingRoom.setLongClickStatus(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v5);
                });
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });
    }

    // Blacklist flow: same as the mute flow but with the blacklist request, which also sends the
    // host's user id.
    private void dealBlackList(int position, CustomDialog manageDialog, View manageView)
    {
        TextView blackList = manageView.findViewById(R.id.pull_blacklist);
        blackList.setOnClickListener(v2 -> {
            manageDialog.doDismiss();
            CustomDialog.show(activity, R.layout.put_blacklist, (dialog, v3) ->
            {
                TextView confirmOver = v3.findViewById(R.id.living_over);
                confirmOver.setOnClickListener(v4 ->
                {
                    dialog.doDismiss();
                    presenter.sendBlackListRequest(livingRoomModel.getUserId(), Integer.valueOf(chatList.get(position).getLiveId()), Integer.valueOf(chatList.get(position).getUserId()), chatList.get(position).getUserName());

                    SensorsDataAutoTrackHelper.trackViewOnClick(v4);
                });

                TextView confirmPause = v3.findViewById(R.id.living_pause);
                confirmPause.setOnClickListener(v5 -> {
                    dialog.doDismiss();
                    rvChattingRoom.setLongClickStatus(false);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v5);
                });
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v2);
        });
    }

    // Watches layout changes to tell whether the keyboard is open. A visible height under 80 % of
    // the window counts as open, but the input is shown only when input() asked for it. The input
    // is then placed just above the keyboard, or disabled with a notice if the room mutes the
    // user. At 80 % or more the keyboard counts as closed and the input is hidden.
    private void setEditTextWithKeyboard()
    {
        View rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() ->
        {
            //获取视图的可见区域
            Rect rect = new Rect();
            rootView.getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.bottom - rect.top;
            int totalHeight = rootView.getHeight();

            int heightDiffer = totalHeight - visibleHeight;

            //判断是否为显示键盘

            if (!isKeyboardShow && inputChatMessage)
            {
                //利用当前可见高度和视图最新高度计算比例，超过某个值，则为键盘显示
                if (visibleHeight / (double) totalHeight < 0.8)
                {
                    isKeyboardShow = true;
                    inputChatMessage = false;
                    mChatView.setVisibility(View.VISIBLE);
                    // Example: total height 2000 and visible 1200 give a difference of 800, so the
                    // input's top goes to 2000 - 800 - its height, right above the keyboard.
                    mChatView.setY(totalHeight - heightDiffer - mChatView.getHeight());
                    mChatView.invalidate();
                    // This check uses the room model's flag, not isForbidSpeak, so a mute that
                    // arrives by packet blocks sending but does not disable the box here.
                    if (livingRoomModel.getIsNotSpeak() == 1)
                    {
                        ToastUtils.showCenterMsg(getString(R.string.contact_live_manager));
                        mChatView.setEnabled(false);
                    }
                    else
                    {
                        mChatView.requestFocus();
                    }
                }
            }
            else if (isKeyboardShow && visibleHeight / (double) totalHeight >= 0.8)
            {
                isKeyboardShow = false;
                mChatView.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public void showFullscreen(boolean show)
    {
        ivFullscreen.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Returns false so the touch keeps going to the view after the keyboard is hidden.
    @OnTouch({R.id.current_send_mgs_time_view})
    public boolean hideKeyboard()
    {
        if (isKeyboardShow)
        {
            imm.hideSoftInputFromWindow(mChatView.getWindowToken(), 0);
        }
        return false;
    }

    // Set by input() and consumed by the keyboard listener, so a keyboard opened for another field
    // does not show the chat input.
    private boolean inputChatMessage;

    // Sets the flag before forcing the keyboard open, so the layout listener that fires next shows
    // the chat input.
    @OnClick({R.id.chatting_content, R.id.send_content_view})
    public void input()
    {
        inputChatMessage = true;
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @OnClick({R.id.host_avatar, R.id.host_avatar_horizontal})
    public void showHostInfo()
    {
        presenter.getHostInfo(livingRoomModel.getUserId());
    }

    // Reads the number after the full-width colon of the "人数：" label set by
    // setLiveCurrentOnlineUser. Example: "人数：0" skips the request; "人数：3" fetches the audience
    // list.
    @OnClick({R.id.current_online_user_group, R.id.current_online_user_group_horizontal})
    public void showCurrentOnlineUser()
    {
        // 人数为 0 时不显示观众列表
        if (!TextUtils.equals(tvCurrentOnlineUserNum.getText().toString().split("：")[1], "0"))
        {
            // 查看当前直播间在线观众
            presenter.getLiveCurrentOnlineUser(livingRoomModel.getLiveId());
        }
    }

    // Re-lays out for the new orientation: status bar, which header block and setting rows are
    // visible, countdown and chat margins, and the constraints of the goods, chat and countdown
    // blocks. The lucky-draw and coupon overlays are also moved so they keep their relative
    // height.
    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        boolean isPortrait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);

        showOrHideStatusBar(isPortrait);

        rlVertical.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        rlHorizontal.setVisibility(isPortrait ? View.GONE : View.VISIBLE);

        mSettingDialog.findViewById(R.id.ll_setting_vertical).setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        mSettingDialog.findViewById(R.id.ll_setting_horizontal).setVisibility(isPortrait ? View.GONE : View.VISIBLE);

        float screenWidth = ScreenUtils.getScreenWidth(activity);
        float screenHeight = ScreenUtils.getScreenHeight(activity);

        RelativeLayout.LayoutParams paramsTitle = (RelativeLayout.LayoutParams) countDownTitle.getLayoutParams();
        // The countdown title sits a fraction of the screen size from the top. Example: a height
        // of 2000 in portrait gives 2000 / 3.4 ≈ 588 px.
        paramsTitle.topMargin = (int) ((isPortrait() ? screenHeight : screenWidth) / (isPortrait() ? 3.4 : 3.7));
        countDownTitle.setLayoutParams(paramsTitle);

        // 聊天布局从屏幕两边缩进
        RelativeLayout.LayoutParams paramsChat = (RelativeLayout.LayoutParams) clChatting.getLayoutParams();
        paramsChat.leftMargin = paramsChat.rightMargin = DpUtils.dp2px(isPortrait() ? 8 : 15);
        clChatting.setLayoutParams(paramsChat);

        // 更新商品、聊天区、倒计时的布局约束
        ConstraintLayout.LayoutParams paramsGoods = (ConstraintLayout.LayoutParams) llGoods.getLayoutParams();
        ConstraintLayout.LayoutParams paramsChatting = (ConstraintLayout.LayoutParams) llChatting.getLayoutParams();
        ConstraintLayout.LayoutParams paramsCountdown = (ConstraintLayout.LayoutParams) llCountdown.getLayoutParams();

        // In portrait the chat sits above the goods bar and takes a third of the screen height; in
        // landscape it is anchored to the bottom and the countdown sits left of the goods bar with
        // a 10 dp gap.
        if (isPortrait)
        {
            paramsGoods.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsGoods.rightToRight = ConstraintLayout.LayoutParams.UNSET;

            paramsChatting.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsChatting.bottomToTop = R.id.ll_goods;
            paramsChatting.height = (int) (screenHeight / 3);

            paramsCountdown.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsCountdown.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            paramsCountdown.rightMargin = 0;
        }
        else
        {
            paramsGoods.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            paramsGoods.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;

            paramsChatting.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            paramsChatting.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            paramsChatting.height = (int) (screenWidth / 3);

            paramsCountdown.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            paramsCountdown.rightToLeft = R.id.ll_goods;
            paramsCountdown.rightMargin = DpUtils.dp2px(10);
        }

        llGoods.setLayoutParams(paramsGoods);
        llChatting.setLayoutParams(paramsChatting);
        llCountdown.setLayoutParams(paramsCountdown);

        // 方向切换抽奖层适配
        View luckyDrawView = rlRoot.findViewWithTag("lucky_draw");
        if (luckyDrawView != null)
        {
            float maxHeight;
            if (isPortrait)
            {
                maxHeight = screenHeight;
            }
            else
            {
                maxHeight = screenWidth;
            }
            // The overlay's Y is scaled from the old extent to the new one and then clamped so it
            // stays on screen. Example: with width 1080 and height 2340, going to portrait maps Y
            // 540 to 540 / 1080 × 2340 = 1170. If the view is 1300 tall, 1170 + 1300 exceeds 2340,
            // so Y becomes 1040.
            float luckDrawY = isPortrait ? (luckyDrawView.getY() / screenWidth) * screenHeight : (luckyDrawView.getY() / screenHeight) * screenWidth;
            if (luckyDrawView.getHeight() + luckDrawY > maxHeight)
            {
                luckDrawY = maxHeight - luckyDrawView.getHeight();
            }
            float finalLuckDrawY = luckDrawY;
            // The new Y is applied in a posted task, after the rotation's layout pass, which would
            // otherwise place the view again.
            luckyDrawView.post(() -> luckyDrawView.setY(finalLuckDrawY));
        }

        // 方向切换优惠券层适配
        View couponView = rlRoot.findViewWithTag("deliver_coupon");
        if (couponView != null)
        {
            float maxHeight;
            if (isPortrait)
            {
                maxHeight = screenHeight;
            }
            else
            {
                maxHeight = screenWidth;
            }
            // Same scale-and-clamp as the lucky-draw overlay, applied to the coupon overlay.
            float couponY = isPortrait ? (couponView.getY() / screenWidth) * screenHeight : (couponView.getY() / screenHeight) * screenWidth;
            if (couponView.getHeight() + couponY > maxHeight)
            {
                couponY = maxHeight - couponView.getHeight();
            }
            float finalCouponY = couponY;
            couponView.post(() -> couponView.setY(finalCouponY));
        }
    }

    @OnClick({R.id.iv_shopping_horizontal, R.id.iv_shopping})
    public void showGoods()
    {
        showGoodsDialog();
    }

    @OnClick({R.id.deliver_coupon, R.id.deliver_coupon_horizontal})
    public void showCoupon()
    {
        showCouponDialog();
    }

    @OnClick({R.id.lucky_draw, R.id.lucky_draw_horizontal})
    public void showLuckyDraw()
    {
        showLuckyDrawDialog();
    }

    @OnClick({R.id.share_group, R.id.share_group_horizontal})
    public void showShare()
    {
        showShareDialog();
    }

    // Removing message 1 first keeps a pending auto-hide from firing after a newer push shows the
    // banner again.
    @OnClick(R.id.living_goods_on_shelves_close)
    public void closeShelvesLayout()
    {
        displayHandler.removeMessages(1);
        onShelvesLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.living_goods_activity_close)
    public void closeActivityLayout()
    {
        displayHandler.removeMessages(2);
        activityLayout.setVisibility(View.GONE);
    }

    @OnClick({R.id.setting_view, R.id.setting_view_horizontal})
    public void showSetting()
    {
        mSettingDialog.show();
    }

    // Builds the setting sheet once. Each option is bound to both its portrait and landscape row;
    // mute list, blacklist, quick replies, keyword filter and stickers each close the sheet first.
    // The window dim is set to 0 so the stream stays fully visible behind it.
    private void initSettingDialog()
    {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.living_manager_setting, null);
        View.OnClickListener forbidListener = v ->
        {
            mSettingDialog.dismiss();
            // 请求全局禁言列表数据
            showForbidDialog();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        contentView.findViewById(R.id.forbid_speak_group).setOnClickListener(forbidListener);
        contentView.findViewById(R.id.forbid_speak_group_horizontal).setOnClickListener(forbidListener);

        View.OnClickListener blackListListener = v ->
        {
            mSettingDialog.dismiss();
            // 请求黑名单列表数据
            showBlackListDialog();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        contentView.findViewById(R.id.black_user_group).setOnClickListener(blackListListener);
        contentView.findViewById(R.id.black_user_group_horizontal).setOnClickListener(blackListListener);

        View.OnClickListener quickReplyListener = v ->
        {
            mSettingDialog.dismiss();
            // 请求快捷回复列表数据
            showQuickReplyDialog();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        contentView.findViewById(R.id.quick_reply_group).setOnClickListener(quickReplyListener);
        contentView.findViewById(R.id.quick_reply_group_horizontal).setOnClickListener(quickReplyListener);

        View.OnClickListener filterListener = v ->
        {
            mSettingDialog.dismiss();
            // 请求敏感词列表数据
            presenter.getFilterKeyword(livingRoomModel.getLiveId());

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        contentView.findViewById(R.id.filter_group).setOnClickListener(filterListener);
        contentView.findViewById(R.id.filter_group_horizontal).setOnClickListener(filterListener);

        View.OnClickListener stickerListener = v ->
        {
            mSettingDialog.dismiss();
            // 立刻获取贴纸
            LiveUtils.fetchSticker(activity, mStickerView, rvChattingRoom, null);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };
        contentView.findViewById(R.id.sticker_group).setOnClickListener(stickerListener);
        contentView.findViewById(R.id.sticker_group_horizontal).setOnClickListener(stickerListener);

        mSettingDialog = new BottomDialogBuilder(activity, contentView)
                .setWrapContentHeight(true)
                .setWidth(ScreenUtils.getScreenWidth(activity))
                .create();

        WindowManager.LayoutParams params = mSettingDialog.getWindow().getAttributes();
        params.dimAmount = 0.f;
        mSettingDialog.getWindow().setAttributes(params);
    }

    // Opens the goods dialog for the current orientation; LiveUtils returns the dialog, built or
    // reused, and it is kept. Taps within 200 ms of the last accepted one are dropped. Example:
    // taps at 1000 ms and 1150 ms open it only once.
    private void showGoodsDialog()
    {
        long t = System.currentTimeMillis();
        if (t - last_click < 200L)
        {
            return;
        }

        last_click = t;
        if (isPortrait())
        {
            mGoodsDialog = LiveUtils.showGoodsDialog(mGoodsDialog, presenter, titles, livingRoomModel, livingRoomModel.getLiveId(), activity);
        }
        else
        {
            mGoodsHorizontalDialog = LiveUtils.showGoodsRightDialog(mGoodsHorizontalDialog, presenter, titles,
                    livingRoomModel, livingRoomModel.getLiveId(), activity);
        }
    }

    // Fills the hand-out form. Rule 0 shows the currency symbol with the amount, rule 1 appends
    // "折" to the value, and rules 2 and 3 show fixed free-shipping and gift texts. Any other rule
    // leaves the previous value in place, since the form is reused.
    private void setItemCouponData(LiveTicketModel item, View couponView)
    {
        switch (item.getTicketRule())
        {
            case 0:
                couponView.findViewById(R.id.symbol).setVisibility(View.VISIBLE);
                ((TextView) couponView.findViewById(R.id.reduce_num)).setText(item.getCouponMoney());
                break;
            case 1:
                couponView.findViewById(R.id.symbol).setVisibility(View.GONE);
                ((TextView) couponView.findViewById(R.id.reduce_num)).setText(item.getCouponMoney() + "折");
                break;
            case 2:
                couponView.findViewById(R.id.symbol).setVisibility(View.GONE);
                ((TextView) couponView.findViewById(R.id.reduce_num)).setText("免运费");
                break;
            case 3:
                couponView.findViewById(R.id.symbol).setVisibility(View.GONE);
                ((TextView) couponView.findViewById(R.id.reduce_num)).setText("送赠品");
                break;
        }
        ((TextView) couponView.findViewById(R.id.condition)).setText(item.getUsedCon());
        ((TextView) couponView.findViewById(R.id.remain_num)).setText(item.getNums() + "张");
        ((TextView) couponView.findViewById(R.id.time)).setText(String.format("%s-%s", item.getUseStartTime(), item.getUseEndTime()));
        ((TextView) couponView.findViewById(R.id.coupon_name)).setText(item.getName());
        ((TextView) couponView.findViewById(R.id.scope)).setText(item.getTitle());
    }


    // Builds the bottom list dialog on first use and binds the given adapter to its RecyclerView.
    // On later calls the adapter argument is not used, because the dialog already holds its own.
    // Every call shows the dialog and resets its paging tags.
    private Dialog createDialog(Dialog dialog, int layout, BaseQuickAdapter adapter, int height)
    {
        if (dialog == null)
        {
            View couponView = LayoutInflater.from(activity).inflate(layout, null);
            dialog = new BottomDialogBuilder(activity, couponView)
                    .setWidthAndHeight(ScreenUtils.getScreenWidth(context), height)
                    .create();

            RecyclerView recyclerView = couponView.findViewById(R.id.recycler_view);
            SmartRefreshLayout smartRefreshLayout = couponView.findViewById(R.id.refresh_layout_user_coupon);
            resetTag(recyclerView, smartRefreshLayout);
            adapter.bindToRecyclerView(recyclerView);
        }
        dialog.show();
        resetDialogTag(dialog);
        return dialog;
    }

    // Right-side counterpart of createDialog, with the same first-build-only binding of the
    // adapter.
    private Dialog createRightDialog(Dialog dialog, int layout, BaseQuickAdapter adapter)
    {
        if (dialog == null)
        {
            View couponView = LayoutInflater.from(activity).inflate(layout, null);
            dialog = new RightDialogBuilder(activity, couponView)
                    .create();

            RecyclerView recyclerView = couponView.findViewById(R.id.recycler_view);
            SmartRefreshLayout smartRefreshLayout = couponView.findViewById(R.id.refresh_layout_user_coupon);
            resetTag(recyclerView, smartRefreshLayout);
            adapter.bindToRecyclerView(recyclerView);
        }
        dialog.show();
        resetDialogTag(dialog);
        return dialog;
    }

    // Opens the share sheet for this room, with "live" and the live id as parameters for the share
    // word and chat-app share. The save-to-album and copy-link entries are hidden. Four of the
    // channel callbacks send a share packet to the room; the others return null and do nothing.
    private void showShareDialog()
    {
        BottomShareModel bottomShareModel = new BottomShareModel();
        HashMap<String, Object> shareWechatParams = new HashMap<>();
        bottomShareModel.setShareTitle("");
        bottomShareModel.setShareFriendPicture(true);

        HashMap<String, Object> shareWord = new HashMap<>();
        shareWord.put("type", "live");
        shareWord.put("value", String.valueOf(livingRoomModel.getLiveId()));
        bottomShareModel.setShareWordParams(shareWord);

        shareWechatParams.put("type", "live");
        shareWechatParams.put("content", String.valueOf(livingRoomModel.getLiveId()));
        bottomShareModel.setShareWeChatParams(shareWechatParams);

        bottomShareModel.setPortrait(isPortrait());

        bottomShareDialogUtils.showBottomWindowShare(bottomShareModel,
                (imageWei, imageFriend, textSaveAlbum, textCopyWord, textCopyLinks) ->
                {
                    textSaveAlbum.setVisibility(View.GONE);
                    textCopyLinks.setVisibility(View.GONE);
                    return null;
                },
                () ->
                {
                    sendShareMsg();
                    return null;
                },
                () ->
                {
                    sendShareMsg();
                    return null;
                },
                () -> null,
                () -> null,
                () -> null,
                () -> null,
                () -> null,
                () ->
                {
                    sendShareMsg();
                    return null;
                }, () ->
                {
                    sendShareMsg();
                    return null;
                },
                () -> null,
                () -> null);
    }

    // Announces a share to the room when connected. Name and id are read fresh from
    // SharedPreferences, and the name falls back to the id when empty.
    private void sendShareMsg()
    {
        if (socketChannel != null)
        {
            ShareRequestPacket packet = new ShareRequestPacket();
            packet.setLiveId(String.valueOf(livingRoomModel.getLiveId()));
            packet.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
            String tempUserName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
            String tempUserId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
            String sendName = TextUtils.isEmpty(tempUserName) ? tempUserId : tempUserName;
            packet.setUserName(sendName);
            packet.setUserId(tempUserId);
            NettyManager.getInstance().sendMsg(packet, (code, msg, data) ->
            {
                if (code == 201)
                {
                    Logger.e(String.format("%s %s \"%s\" ", tempUserName, tempUserId, msg));
                }
            });
        }
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> model)
    {
        bottomShareDialogUtils.shareGoodsSuccess(model);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> result)
    {
        bottomShareDialogUtils.shareWordSuccess(result);
    }

    // Shows the quick-reply list for the current orientation, built on first use, resets its
    // paging tags and loads page 1 with 10 items.
    private void showQuickReplyDialog()
    {
        if (isPortrait())
        {
            if (mQuickReplyDialog == null)
            {
                View quickReplyView = inflateQuickReplyView();
                mQuickReplyDialog = new BottomDialogBuilder(activity, quickReplyView)
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(context), DpUtils.dp2px(300))
                        .create();
            }
            mQuickReplyDialog.show();
            resetDialogTag(mQuickReplyDialog);
        }
        else
        {
            if (mQuickReplyHorizontalDialog == null)
            {
                View quickReplyView = inflateQuickReplyView();
                mQuickReplyHorizontalDialog = new RightDialogBuilder(activity, quickReplyView)
                        .create();
            }
            mQuickReplyHorizontalDialog.show();
            resetDialogTag(mQuickReplyHorizontalDialog);
        }
        presenter.getQuickReplyList(livingRoomModel.getLiveId(), 10, 1);
    }

    // The layout follows the orientation at build time. "New" opens an add dialog that sends
    // non-empty text to addQuickReply. Tapping a reply's send closes the list, opens the chat
    // input through input() and fills it with the reply; delete sends the reply's id.
    private View inflateQuickReplyView()
    {
        int layout = isPortrait() ? R.layout.living_room_black_list_dialog : R.layout.living_room_black_list_right_dialog;
        View quickReplyView = LayoutInflater.from(activity).inflate(layout, null);
        ((TextView) quickReplyView.findViewById(R.id.dialog_title)).setText(getResources().getString(R.string.quick_reply));
        quickReplyView.findViewById(R.id.dialog_back).setOnClickListener(v ->
        {
            if (isPortrait())
                mQuickReplyDialog.dismiss();
            else
                mQuickReplyHorizontalDialog.dismiss();

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View btnNew = quickReplyView.findViewById(R.id.new_add);
        btnNew.setVisibility(View.VISIBLE);
        btnNew.setOnClickListener(v ->
        {
            CustomDialog.show(activity, R.layout.add_quick_reply, (dialog, v1) ->
            {
                v1.findViewById(R.id.cancel).setOnClickListener(v2 ->
                {
                    dialog.doDismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                });
                v1.findViewById(R.id.save).setOnClickListener(v2 ->
                {
                    dialog.doDismiss();
                    EditText replyContent = v1.findViewById(R.id.content);
                    String content = replyContent.getText().toString();
                    // Only a fully empty string is refused; text made of spaces is saved.
                    if (TextUtils.equals(content, ""))
                    {
                        ToastUtils.showMsg(getString(R.string.input_content));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                        return;
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put("liveId", livingRoomModel.getLiveId());
                    params.put("message", content);
                    presenter.addQuickReply(params);

                    SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                });
            });

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView recyclerView = quickReplyView.findViewById(R.id.recycler_view);
        SmartRefreshLayout smartRefreshLayout = quickReplyView.findViewById(R.id.refresh_layout_user_coupon);
        resetTag(recyclerView, smartRefreshLayout);
        LiveQuickReplyAdapter adapter = new LiveQuickReplyAdapter(new ArrayList<>());
        adapter.setOnItemSendListener(data ->
        {
            if (isPortrait())
            {
                mQuickReplyDialog.dismiss();
            }
            else
            {
                mQuickReplyHorizontalDialog.dismiss();
            }
            input();
            mChatView.setText(data);
        });
        adapter.setOnItemDeleteListener(quickId -> presenter.deleteQuickReply(quickId));
        adapter.bindToRecyclerView(recyclerView);
        return quickReplyView;
    }

    // Puts a list back in its first-page state: the RecyclerView tag becomes MODEL_REF, the
    // refresh layout's tag holds page 1 and load-more is turned back on. The success callbacks
    // read these tags back when they apply a page.
    private void resetTag(RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout)
    {
        recyclerView.setTag(Constant.LoadingModel.MODEL_REF);
        smartRefreshLayout.setTag(1);
        smartRefreshLayout.setEnableLoadMore(true);
    }

    // Finds the list and refresh layout by id inside the dialog, so every list dialog must use
    // these ids.
    private void resetDialogTag(Dialog dialog)
    {
        View decorView = dialog.getWindow().getDecorView();
        RecyclerView recyclerView = decorView.findViewById(R.id.recycler_view);
        SmartRefreshLayout smartRefreshLayout = decorView.findViewById(R.id.refresh_layout_user_coupon);
        resetTag(recyclerView, smartRefreshLayout);
    }

    private void showBlackListDialog()
    {
        showForbidOrBlackListDialog(2);
    }

    private void showForbidDialog()
    {
        showForbidOrBlackListDialog(1);
    }

    // blackOrForbid: 1 禁言列表, 2 黑名单
    private void showForbidOrBlackListDialog(int blackOrForbid)
    {
        mSettingDialog.dismiss();
        LiveBlackListAdapter adapter = new LiveBlackListAdapter(new ArrayList<>(), presenter);
        TextView title;
        if (isPortrait())
        {
            mBlackListDialog = createDialog(mBlackListDialog, R.layout.living_room_black_list_dialog, adapter, DpUtils.dp2px(300));
            title = mBlackListDialog.getWindow().getDecorView().findViewById(R.id.dialog_title);
            mBlackListDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v ->
            {
                mBlackListDialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        else
        {
            mBlackListHorizontalDialog = createRightDialog(mBlackListHorizontalDialog, R.layout.living_room_black_list_right_dialog, adapter);
            title = mBlackListHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_title);
            mBlackListHorizontalDialog.getWindow().getDecorView().findViewById(R.id.dialog_back).setOnClickListener(v ->
            {
                mBlackListHorizontalDialog.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        switch (blackOrForbid)
        {
            case 2:
                title.setText(getResources().getString(R.string.black_user));
                presenter.getBlackUserList(livingRoomModel.getUserId(), LIMIT, livingRoomModel.getLiveId(), 1);
                break;
            case 1:
                title.setText(getResources().getString(R.string.forbid_user));
                presenter.getNotSpeakUserList(LIMIT, livingRoomModel.getLiveId(), 1);
                break;
            default:
                break;
        }
    }

    // Frees the screen's resources: the channel is closed, the start countdown cancelled, and
    // pending animations and banner hides removed. The network listener is unregistered and the
    // shared icon cache in LiveUtils cleared.
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (mList != null)
        {
            mList.clear();
            mList = null;
        }

        if (socketChannel != null)
        {
            socketChannel.close();
            socketChannel = null;
        }
        if (mTimer != null)
        {
            mTimer.cancel();
        }

        animatorHandler.removeCallbacksAndMessages(null);
        // The running flag is static on AnimationTask, so it is reset here; otherwise the next
        // room would see a stale "animating" state and never start its queue.
        LiveUtils.AnimationTask.isAnimating = false;
        displayHandler.removeCallbacksAndMessages(null);
        NetStatusBus.getInstance().unregister(this);
        LiveUtils.icons = null;
        // When the floating window took over the stream, leaving is left to its callback from
        // zoom().
        if (!LiveUtils.isShowingLiveRoomFloatingWindow())
        {
            leaveLiveRoom();
        }
    }

    // Records the leave time, then closes the channel if still open and clears it.
    private void leaveLiveRoom()
    {
        LiveUtils.updateLeaveTimestamp();

        if (socketChannel != null)
        {
            if (socketChannel.isOpen())
            {
                socketChannel.close();
            }
            socketChannel = null;
        }
    }

    // Goods page results go to the goods dialog of the current orientation, which must already
    // exist.
    @Override
    public void getLivingGoodsListSuccess(BaseModel<LivingGoodsBaseModel> model, String type, int refreshType)
    {
        refreshList(model, type, refreshType, isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog);
    }

    // Shows the host card for the current orientation, building the dialog once and refilling it
    // on each call. The follow button shows the current state; unfollowing asks for confirmation
    // first, while following goes straight through.
    @Override
    public void getHostInfoSuccess(SeedingVipCenterFallsModel model)
    {
        if (isPortrait())
        {
            if (mHostInfoDialog == null)
            {
                @SuppressLint("InflateParams")
                View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_host_info, null);
                contentView.findViewById(R.id.iv_close).setOnClickListener(v ->
                {
                    mHostInfoDialog.dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                mHostInfoDialog = new BottomDialogBuilder(activity, contentView)
                        .setWidth(ScreenUtils.getScreenWidth(context))
                        .setWrapContentHeight(true)
                        .create();
            }

            ImageLoader.displayImage(activity, model.getHeadIco() + "?x-oss-process=style/goods-middle",
                    (ImageView) mHostInfoDialog.findViewById(R.id.iv_avatar));
            ((TextView) mHostInfoDialog.findViewById(R.id.tv_nickname)).setText(model.getUsername());
            ((TextView) mHostInfoDialog.findViewById(R.id.tv_level)).setText("等级：" + model.getMemberTypeStr());
            ((TextView) mHostInfoDialog.findViewById(R.id.tv_fans)).setText("粉丝：" + model.getbConcernNum());

            mHostInfoDialog.findViewById(R.id.tv_homepage).setOnClickListener(v ->
            {
                mHostInfoDialog.dismiss();
                SeedingVipCenterActivity.launchActivity(activity, model.getUserId(), model.getUsername());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            TextView tvFollow = mHostInfoDialog.findViewById(R.id.tv_follow);
            // isConcern above 0 means the host is followed; the button's selected state mirrors it
            // and drives the click branch.
            tvFollow.setText(model.getIsConcern().intValue() > 0 ? "已关注" : "关注");
            tvFollow.setSelected(model.getIsConcern().intValue() > 0);
            tvFollow.setOnClickListener(v ->
            {
                if (tvFollow.isSelected())
                {
                    if (mUnfollowConfirmDialog == null)
                    {
                        mUnfollowConfirmDialog = ConfirmDialog.with(activity)
                                .setTitle("您确定取消关注该用户吗？");
                    }
                    mUnfollowConfirmDialog.setOnConfirmListener(v2 ->
                    {
                        followOrUnfollow(model.getUserId(), tvFollow);

                        SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                    }).show();
                }
                else
                {
                    followOrUnfollow(model.getUserId(), tvFollow);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mHostInfoDialog.show();
        }
        else
        {
            if (mHostInfoHorizontalDialog == null)
            {
                @SuppressLint("InflateParams")
                View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_host_info_horizontal, null);
                contentView.findViewById(R.id.iv_close).setOnClickListener(v ->
                {
                    mHostInfoHorizontalDialog.dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                mHostInfoHorizontalDialog = new BottomDialogBuilder(activity, contentView)
                        .setWidth(ScreenUtils.getScreenWidth(context))
                        .setWrapContentHeight(true)
                        .create();
            }

            ImageLoader.displayImage(activity, model.getHeadIco() + "?x-oss-process=style/goods-middle",
                    (ImageView) mHostInfoHorizontalDialog.findViewById(R.id.iv_avatar));
            ((TextView) mHostInfoHorizontalDialog.findViewById(R.id.tv_nickname)).setText(model.getUsername());
            ((TextView) mHostInfoHorizontalDialog.findViewById(R.id.tv_level)).setText("等级：" + model.getMemberTypeStr());
            ((TextView) mHostInfoHorizontalDialog.findViewById(R.id.tv_fans)).setText("粉丝：" + model.getbConcernNum());

            mHostInfoHorizontalDialog.findViewById(R.id.tv_homepage).setOnClickListener(v ->
            {
                mHostInfoHorizontalDialog.dismiss();
                SeedingVipCenterActivity.launchActivity(activity, model.getUserId(), model.getUsername());

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            TextView tvFollow = mHostInfoHorizontalDialog.findViewById(R.id.tv_follow);
            tvFollow.setText(model.getIsConcern().intValue() > 0 ? "已关注" : "关注");
            tvFollow.setSelected(model.getIsConcern().intValue() > 0);
            tvFollow.setOnClickListener(v ->
            {
                if (tvFollow.isSelected())
                {
                    if (mUnfollowConfirmDialog == null)
                    {
                        mUnfollowConfirmDialog = ConfirmDialog.with(activity)
                                .setTitle("您确定取消关注该用户吗？");
                    }
                    mUnfollowConfirmDialog.setOnConfirmListener(v2 ->
                    {
                        followOrUnfollow(model.getUserId(), tvFollow);

                        SensorsDataAutoTrackHelper.trackViewOnClick(v2);
                    }).show();
                }
                else
                {
                    followOrUnfollow(model.getUserId(), tvFollow);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mHostInfoHorizontalDialog.show();
        }
    }

    // Toggles the follow state. The callback's count decides the new state (above 0 means
    // followed). Only a new follow is announced to the room over Netty, and only when a channel
    // exists.
    private void followOrUnfollow(int userId, TextView tvFollow)
    {
        presenter.followOrUnfollow(userId, count ->
        {
            boolean follow = count > 0;
            tvFollow.setText(follow ? "已关注" : "关注");
            tvFollow.setSelected(follow);

            if (follow)
            {
                if (socketChannel != null)
                {
                    FollowRequestPacket packet = new FollowRequestPacket();
                    packet.setLiveId(String.valueOf(livingRoomModel.getLiveId()));
                    packet.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
                    String tempUserName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
                    String tempUserId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
                    String sendName = TextUtils.isEmpty(tempUserName) ? tempUserId : tempUserName;
                    packet.setUserName(sendName);
                    packet.setUserId(tempUserId);
                    NettyManager.getInstance().sendMsg(packet, (code, msg, data) ->
                    {
                        if (code == 201)
                        {
                            Logger.e(String.format("%s %s \"%s\" ", tempUserName, tempUserId, msg));
                        }
                    });
                }
            }
        });
    }

    // Base tab titles; refreshList appends the total, e.g. "上架商品(12)" for 12 on-shelf goods.
    private String[] titles = {"上架商品", "待上架商品"};

    // Type "0,2" is the pending tab (index 1) and only updates its title. Any other type updates
    // the on-shelf tab title and both goods-count badges, then the page data is applied to the
    // matching tab.
    private void refreshList(BaseModel<LivingGoodsBaseModel> model, String type, int refreshType,
                             Dialog dialog)
    {
        ViewPager viewPager = dialog.getWindow().getDecorView().findViewById(R.id.tab_view_pager);
        TabLayout tabLayout = dialog.getWindow().getDecorView().findViewById(R.id.tab_layout);
        LivingGoodsPagerAdapter adapter = ((LivingGoodsPagerAdapter) viewPager.getAdapter());
        int totalCount = model.getData().getTotalCount();
        if (!TextUtils.equals(type, "0,2"))
        {
            tvGoodsMount.setText(totalCount + "");
            tvGoodsMountHorizontal.setText(totalCount + "");
            tabLayout.getTabAt(0).setText(titles[0] + "(" + totalCount + ")");
        }
        else
        {
            tabLayout.getTabAt(1).setText(titles[1] + "(" + totalCount + ")");
        }

        refreshShelves(model, adapter, type, refreshType);
    }

    // Applies a quick-reply page to the dialog of the current orientation; the loader passed in
    // fetches further pages with size 10.
    @Override
    public void onGetQuickReplySuccess(BaseModel<LiveQuickReplyModel> result)
    {
        View decor = (isPortrait() ? mQuickReplyDialog : mQuickReplyHorizontalDialog).getWindow().getDecorView();
        RecyclerView recyclerView = decor.findViewById(R.id.recycler_view);
        Constant.LoadingModel tag = (Constant.LoadingModel) recyclerView.getTag();
        SmartRefreshLayout smartRefreshLayout = decor.findViewById(R.id.refresh_layout_user_coupon);
        LiveQuickReplyAdapter adapter = (LiveQuickReplyAdapter) recyclerView.getAdapter();
        LiveUtils.refreshData(result.getData().getList(), smartRefreshLayout, recyclerView, tag,
                adapter, adapter.getList(), index -> presenter.getQuickReplyList(livingRoomModel.getLiveId(), 10, index));
    }

    @Override
    public void onGetBlackUserSuccess(BaseModel<LivingBadUserModel> result)
    {
        getBadUserSuccess(result, 2);
    }

    @Override
    public void onGetNoSpeakUserSuccess(BaseModel<LivingBadUserModel> result)
    {
        getBadUserSuccess(result, 1);
    }

    // Both list types go to the same dialog pair; LiveUtils gets the type so it can show the right
    // rows and actions.
    private void getBadUserSuccess(BaseModel<LivingBadUserModel> result, int blackOrForbidToShow)
    {
        LiveUtils.getBadUserSuccess(result, blackOrForbidToShow, isPortrait() ? mBlackListDialog : mBlackListHorizontalDialog,
                presenter, livingRoomModel.getLiveId(), livingRoomModel.getUserId());
    }

    // After adding a reply, the list is reset to page 1 and reloaded.
    @Override
    public void onAddReplySuccess()
    {
        resetDialogTag(isPortrait() ? mQuickReplyDialog : mQuickReplyHorizontalDialog);
        presenter.getQuickReplyList(livingRoomModel.getLiveId(), LIMIT, 1);
    }

    // Removal reloads page 1 of the mute list; onRemoveBlackSuccess does the same for the
    // blacklist.
    @Override
    public void onRemoveForbidSuccess()
    {
        resetDialogTag(isPortrait() ? mBlackListDialog : mBlackListHorizontalDialog);
        presenter.getNotSpeakUserList(LIMIT, livingRoomModel.getLiveId(), 1);
    }

    @Override
    public void onRemoveBlackSuccess()
    {
        resetDialogTag(isPortrait() ? mBlackListDialog : mBlackListHorizontalDialog);
        presenter.getBlackUserList(livingRoomModel.getUserId(), LIMIT, livingRoomModel.getLiveId(), 1);
    }

    // The request succeeded, so the chat list leaves its long-click state and a notice names the
    // user.
    @Override
    public void onSendBlackListRequestSuccess(String userName)
    {
        rvChattingRoom.setLongClickStatus(false);
        ToastUtils.showCenterMsg(String.format("已将用户 %s%s", userName, getString(R.string.living_blacklist)));
    }

    @Override
    public void onSendNotSpeakRequestSuccess(String userName)
    {
        rvChattingRoom.setLongClickStatus(false);
        ToastUtils.showCenterMsg(String.format("已将用户 %s%s", userName, getString(R.string.living_forbid_speak)));
    }

    // Applies a coupon page to the dialog of the current orientation; the loader fetches further
    // pages of the host's tickets with LIMIT.
    @Override
    public void onGetLivingTicketListSuccess(BaseModel<BasePageModel<LiveTicketModel>> result)
    {
        View decor = (isPortrait() ? mCouponDialog : mCouponHorizontalDialog).getWindow().getDecorView();
        RecyclerView recyclerView = decor.findViewById(R.id.recycler_view);
        Constant.LoadingModel tag = (Constant.LoadingModel) recyclerView.getTag();
        SmartRefreshLayout smartRefreshLayout = decor.findViewById(R.id.refresh_layout_user_coupon);
        LiveCouponAdapter adapter = (LiveCouponAdapter) recyclerView.getAdapter();
        LiveUtils.refreshData(result.getData().getList(), smartRefreshLayout, recyclerView, tag,
                adapter, adapter.getList(), index -> presenter.getLivingTicketList(livingRoomModel.getUserId(), index, LIMIT));
    }

    @Override
    public void deleteQuickReplySuccess()
    {
        resetDialogTag(isPortrait() ? mQuickReplyDialog : mQuickReplyHorizontalDialog);
        presenter.getQuickReplyList(livingRoomModel.getLiveId(), LIMIT, 1);
    }

    // Opens the add-and-sort screen with the live id, host id and the fetched goods. Each item's
    // goodsType is first set to its live goods type as text.
    @Override
    public void getAllGoodsToBeShelveSuccess(BaseModel<BasePageModel<SysAuGoods>> model)
    {
        Intent intent = new Intent(context, LivingAddGoodsAndSortActivity.class);
        intent.putExtra("liveId", livingRoomModel.getLiveId());
        intent.putExtra("userId", livingRoomModel.getUserId());
        List<SysAuGoods> goodsList = model.getData().getList();
        for (SysAuGoods goods : goodsList)
        {
            goods.setGoodsType(goods.getLiveGoodsType() + "");
        }
        intent.putExtra("live_selected_list", (Serializable) goodsList);
        PLauncher.init(this).startActivityForResult(intent, (resultCode, data) ->
        {
            // "refresh_save" reloads the pending tab ("0,2") and
            // "refresh_sort" reloads the on-shelf tab ("1").
            if (resultCode == Activity.RESULT_OK)
            {
                // The goods dialog's lists go back to their first-page state before the affected
                // tab is reloaded from page 1.
                LiveUtils.resetRecyclerTag(isPortrait() ? mGoodsDialog : mGoodsHorizontalDialog);
                String refresh = data.getStringExtra("refresh_where");
                if ("refresh_save".equals(refresh))
                {
                    presenter.getLivingGoodLists(livingRoomModel.getLiveId(), LIMIT, "0,2", 1);
                }
                else if ("refresh_sort".equals(refresh))
                {
                    presenter.getLivingGoodLists(livingRoomModel.getLiveId(), LIMIT, "1", 1);
                }
            }
        });
    }

    @Override
    public void createShareLiveSuccess(BaseModel<Map<String, Object>> result)
    {
        LiveUtils.copyLiveShareCodeSuccess(result, activity);
    }

    // Goods-count result from getLivingGoodsNumber, written to both badges.
    @Override
    public void getShoppingBagNumberSuccess(int quantity)
    {
        tvGoodsMount.setText(quantity + "");
        tvGoodsMountHorizontal.setText(quantity + "");
    }

    // Opens the keyword filter editor for the current orientation; the edited list is saved with
    // the live id from the same response.
    @Override
    public void getFilterKeywordSuccess(BaseModel<LivingKeywordModel> result)
    {
        LivingKeywordModel model = result.getData();
        if (isPortrait())
        {
            LiveUtils.showFilterDialog(model.getKeywordList(), activity, list ->
                    presenter.updateFilterKeyword(list, model.getLiveId()));
        }
        else
        {
            LiveUtils.showFilterRightDialog(model.getKeywordList(), activity, list ->
                    presenter.updateFilterKeyword(list, model.getLiveId()));
        }
    }

    // Applies a goods page to one tab of the goods dialog, using the per-tab maps of the pager
    // adapter. refreshType 1 forces refresh mode and stores the type on the refresh layout.
    // Tapping an item whose isSale is "0,2" does nothing; others open the detail page, with the
    // point flag true only when point is above 0.
    private void refreshShelves(BaseModel<LivingGoodsBaseModel> result,
                                LivingGoodsPagerAdapter adapter, String type, int refreshType)
    {
        int tab = TextUtils.equals(type, "0,2") ? 1 : 0;
        SmartRefreshLayout smartRefreshLayout = adapter.viewMap.get(tab).findViewById(R.id.smart_layout);
        RecyclerView recyclerView = adapter.viewMap.get(tab).findViewById(R.id.recycler_view);
        Constant.LoadingModel tag = (Constant.LoadingModel) recyclerView.getTag();
        if (refreshType == 1)
        {
            tag = Constant.LoadingModel.MODEL_REF;
            smartRefreshLayout.setTag(refreshType);
        }
        ManageLivingRoomGoodsAdapter goodsAdapter = adapter.adapterMap.get(tab);
        ArrayList<LivingGoodsModel> dataList = adapter.goodsListMap.get(tab);
        List<LivingGoodsModel> pageList = result.getData().getList();
        goodsAdapter.setOnItemClickListener((adapter1, view, position) ->
        {
            if (TextUtils.equals(dataList.get(position).getIsSale(), "0,2"))
            {
                return;
            }
            LiveUtils.launchGoodsDetailActivityWithLogo(activity, dataList.get(position).getProductId(),
                    livingRoomModel.getLiveId(), null, null,
                    dataList.get(position).getPoint() != null && dataList.get(position).getPoint() > 0);
        });
        LiveUtils.refreshData(pageList, smartRefreshLayout, recyclerView, tag, goodsAdapter, dataList, index ->
        {
            presenter.getLivingGoodLists(livingRoomModel.getLiveId(), LIMIT, type, index);
        });
    }

    @Override
    public void cancelMainPushProductSuccess()
    {
    }

    // Views are null-checked because this can be called from outside. The zoom buttons show only
    // while the activity reports the stream as playing.
    @Override
    public void setCountDownLayoutVisible(boolean isVisible)
    {
        if (countDownLayout != null)
        {
            countDownLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        boolean isPlaying = ((GuestLivingActivity) activity).isPlaying;
        if (ivZoom != null)
        {
            ivZoom.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
        if (ivZoomHorizontal != null)
        {
            ivZoomHorizontal.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setLivingAlarmSuccess()
    {
        alarmView.setText(getResources().getString(R.string.has_set_alarm));
        alarmView.setEnabled(false);
    }

    // Shows the end-of-live title with the server's message in the countdown area.
    @Override
    public void showLiveOverMsg(String msg)
    {
        countDownTitle.setText(getResources().getString(R.string.live_over));
        countDownText.setText(msg);
    }
}
