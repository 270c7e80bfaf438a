/*
 * Runs the viewer-side overlay of a live-streaming room. It binds a portrait and a landscape copy
 * of most controls, opens a Netty socket for the room and handles EventBus packets on the main
 * thread: joins, chat, likes, product pushes, coupons and lucky draws. User actions build request
 * packets from the stored userId and userName and send them through NettyManager, while presenter
 * callbacks fill the goods list, host card and dialogs. The socket channel, like total, coupon and
 * draw ids and the speaking ban are shared by packet handling and click handlers. onCreate must
 * read the room model before onViewCreated builds the views and connects.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.base.view.RightDialogBuilder;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.ReportVideoActivity;
import com.ixriria.aumall.modules.Live.adapter.ChattingAdapter;
import com.ixriria.aumall.modules.Live.adapter.LivingRoomGoodsAdapter;
import com.ixriria.aumall.modules.Live.common.CommonFragmentInterface;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LiveMainPushProductModel;
import com.ixriria.aumall.modules.Live.model.LivingCouponModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord;
import com.ixriria.aumall.modules.Live.model.WinningRecord;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import com.ixriria.aumall.modules.Live.netty.request.LikeRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.MessageRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.ShoppingRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.ConsecutiveLikeResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.CouponResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponStopResponsePacket;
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
import com.ixriria.aumall.modules.Live.utils.LiveUtils;
import com.ixriria.aumall.modules.Live.widget.DivergeView;
import com.ixriria.aumall.modules.Live.widget.GradualItemDecoration;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.modules.Live.widget.LuckyDrawLoserDialog;
import com.ixriria.aumall.modules.Live.widget.LuckyDrawMyWinningRecordDialog;
import com.ixriria.aumall.modules.Live.widget.LuckyDrawWinnerDialog;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingVipCenterActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.modules.home_me.coupon.SearchCouponGoodsActivity;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.UnicornUtils;
import com.ixriria.aumall.utils.netbus.NetStatusBus;
import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe;
import com.ixriria.aumall.utils.netbus.type.Mode;
import com.ixriria.aumall.utils.netbus.type.NetType;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.ConfirmDialog;
import com.ixriria.aumall.view.LabelTextView;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzf.easyfloat.EasyFloat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.netty.channel.socket.SocketChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.functions.Action1;

/**
 * Implements the presenter's GuestView callbacks and CommonFragmentInterface, and must be hosted
 * by a GuestLivingActivity, because several methods cast the activity to that type. ButterKnife
 * binds every annotated field after the layout from getLayoutId is inflated, so none of the view
 * fields may be used before the view exists.
 */
@SuppressLint({"SetTextI18n", "NonConstantResourceId", "HandlerLeak", "SourceLockedOrientationActivity", "DefaultLocale", "CheckResult"})
public class GuestLivingMainFragment extends BaseFragment<LiveContract.Presenter> implements LiveContract.GuestView, CommonFragmentInterface {
    @BindView(R.id.living_name)
    TextView liveNameView;
    @BindView(R.id.alarm_to_living)
    TextView alarmView;
    @BindView(R.id.count_down_title)
    TextView countDownTitle;
    @BindView(R.id.count_down_text)
    TextView countDownText;
    @BindView(R.id.count_down_layout)
    RelativeLayout countDownLayout;
    @BindView(R.id.sticker_container)
    FrameLayout mStickerContainer;

    // Views ending in "Horizontal" mirror a portrait view inside rlHorizontal. Data updates write
    // both copies, so either layout is already current when onConfigurationChanged swaps
    // rlVertical and rlHorizontal.
    @BindView(R.id.zoom_view)
    ImageView ivZoom;
    @BindView(R.id.zoom_view_horizontal)
    ImageView ivZoomHorizontal;
    @BindView(R.id.iv_fullscreen)
    ImageView ivFullscreen;
    @BindView(R.id.rl_vertical)
    RelativeLayout rlVertical;
    @BindView(R.id.rl_horizontal)
    RelativeLayout rlHorizontal;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.image_goods_horizontal)
    RelativeLayout rlGoodsHorizontal;
    @BindView(R.id.ll_chatting)
    LinearLayout llChatting;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;

    @BindView(R.id.main_goods_profile_layout)
    RelativeLayout rlMainGoods;
    @BindView(R.id.main_goods_image)
    ImageView ivMainGoods;
    @BindView(R.id.main_goods_price)
    TextView tvMainGoodsPrice;
    @BindView(R.id.main_goods_order)
    TextView tvMainGoodsOrder;

    @BindView(R.id.main_goods_profile_layout_horizontal)
    RelativeLayout rlMainGoodsHorizontal;
    @BindView(R.id.main_goods_image_horizontal)
    ImageView ivMainGoodsHorizontal;
    @BindView(R.id.main_goods_price_horizontal)
    TextView tvMainGoodsPriceHorizontal;
    @BindView(R.id.main_goods_order_horizontal)
    TextView tvMainGoodsOrderHorizontal;

    @BindView(R.id.living_goods_on_shelves)
    LinearLayout onShelvesLayout;
    @BindView(R.id.living_goods_activity)
    LinearLayout activityLayout;
    @BindView(R.id.shelves_recycler)
    RecyclerView shelvesRecycler;
    @BindView(R.id.activity_recycler)
    RecyclerView activityRecycler;

    @BindView(R.id.chatting_room_layout)
    ConstraintLayout clChatting;
    @BindView(R.id.chatting_room)
    LivingRoomRecyclerView rvChattingRoom;
    @BindView(R.id.tv_live_announcement)
    LabelTextView tvLiveAnnouncement;
    @BindView(R.id.divergeView)
    DivergeView mDivergeView;

    @BindView(R.id.tv_someone_comes)
    LabelTextView tvSomeoneComes;
    @BindView(R.id.watching_number)
    TextView tvWatchingNum;
    @BindView(R.id.living_location)
    TextView tvLocation;
    @BindView(R.id.goods_mount)
    TextView tvGoodsMount;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.host_name)
    TextView tvHostName;
    @BindView(R.id.host_id)
    TextView tvHostId;
    @BindView(R.id.likes_num)
    TextView tvLikesNum;
    @BindView(R.id.share_living)
    ImageView ivShare;
    @BindView(R.id.likes)
    ImageView ivLikes;
    @BindView(R.id.more)
    ImageView ivMore;

    @BindView(R.id.watching_number_horizontal)
    TextView tvWatchingNumHorizontal;
    @BindView(R.id.living_location_horizontal)
    TextView tvLocationHorizontal;
    @BindView(R.id.goods_mount_horizontal)
    TextView tvGoodsMountHorizontal;
    @BindView(R.id.host_avatar_horizontal)
    CircleImageView ivAvatarHorizontal;
    @BindView(R.id.host_name_horizontal)
    TextView tvHostNameHorizontal;
    @BindView(R.id.host_id_horizontal)
    TextView tvHostIdHorizontal;
    @BindView(R.id.likes_num_horizontal)
    TextView tvLikesNumHorizontal;
    @BindView(R.id.share_living_horizontal)
    ImageView ivShareHorizontal;
    @BindView(R.id.likes_horizontal)
    ImageView ivLikesHorizontal;
    @BindView(R.id.more_horizontal)
    ImageView ivMoreHorizontal;

    // Single chat input that stays GONE until the keyboard opens for a chat message. The global
    // layout listener then positions it just above the keyboard and hides it again when the
    // keyboard closes.
    @BindView(R.id.chat_edit)
    EditText mChatView;

    // Room data taken from the fragment arguments in onCreate. Almost every method reads it, so it
    // must be set before initView runs.
    private LivingRoomModel livingRoomModel;
    // Filled asynchronously by the linkToNetty callback and replaced on every reconnect. It is set
    // to null after a blacklist packet or when leaving the room. Most send paths check it for null
    // before sending.
    private SocketChannel socketChannel;
    // Dialogs are created lazily on first use and then reused. The goods list and the host card
    // each keep a separate portrait and landscape instance, because the two layouts differ.
    private Dialog mMoreDialog, mGoodsDialog, mGoodsHorizontalDialog;
    private Dialog mHostInfoDialog, mHostInfoHorizontalDialog;

    // Countdown to the scheduled start, created only when the room reports a positive start time.
    // onDestroy cancels it so onFinish cannot touch a dead view.
    private CountDownTimer mTimer;
    // Highest like count known locally. It is seeded from the room model, raised by one for each
    // own tap and raised to larger server totals. Server totals below it are treated as stale and
    // ignored.
    private int likesTotalLocal;
    private InputMethodManager imm;
    // Keyboard state worked out by the global layout listener. Without it the listener would
    // re-run the open or close branch on every layout pass.
    private boolean isKeyboardShow = false;

    private BottomShareDialogUtils bottomShareDialogUtils;

    // Id of the coupon whose countdown is on screen; 0 means none. Stop and refresh packets act
    // only when their id matches this value and the value is positive.
    private int currentTicketExtraId;
    // Id of the lucky draw whose countdown is showing; 0 means none. A cancel packet only
    // dismisses the countdown when its prize id matches this value.
    private int currentLuckyDrawId;

    private Dialog inputDialog;
    // Set by input() and consumed once by the keyboard listener. The chat box therefore appears
    // only for keyboards opened to chat, not for ones opened by other dialogs.
    private boolean inputChatMessage;

    // lastLogin and lastPacket let the fragment skip a login response that repeats the previous
    // one within five seconds.
    private long lastLogin;
    private BasePacket lastPacket;

    // Pending banner animations. The same list and animatorHandler are passed to each
    // LiveUtils.AnimationTask, so tasks queued here are run from that shared queue.
    private LinkedList<Runnable> animationList = new LinkedList<>();
    private Handler animatorHandler = new Handler();
    // Message 1 hides the on-shelves strip and message 2 hides the activity strip. Delayed sends
    // schedule an automatic hide, and removeMessages cancels a pending hide. The same handler also
    // runs the chat scroll steps, so onDestroy clears everything on it at once.
    private Handler displayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
    // Backing list for chatAdapter. It is seeded with the room's stored comments, and incoming
    // chat packets are appended to it by LiveUtils.receiveMessageResponse.
    private LinkedList<MessageResponseBasePacket> chatList = new LinkedList<>();
    private ChattingAdapter chatAdapter;
    // Bitmaps for the DivergeView hearts. The heart index is picked at random from 0 to size minus
    // one. onDestroy clears the list and sets it to null, after which the view's provider returns
    // null.
    private ArrayList<Bitmap> mList;

    // The model goes into the arguments bundle under the key that onCreate reads back. That lets
    // the framework recreate the fragment with the same room.
    public static GuestLivingMainFragment newInstance(LivingRoomModel livingRoomModel) {
        GuestLivingMainFragment fragment = new GuestLivingMainFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("living_room_info", livingRoomModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Called by NetStatusBus when the network becomes available. It reconnects to the room, and
    // the callback replaces socketChannel with the new channel.
    @NetSubscribe(mode = Mode.AVAIL)
    public void netAvailable(NetType netType) {
        NettyManager.getInstance().linkToNetty(livingRoomModel, socketChannel -> this.socketChannel = socketChannel);
    }

    // Only warns the user. Reconnection waits for netAvailable or for the heartbeat reconnect
    // message.
    @NetSubscribe(mode = Mode.NONE)
    public void noNet(NetType netType) {
        ToastUtils.showMsg(getString(R.string.internet_interrupt));
    }

    // The heartbeat handler posts plain strings on EventBus. Only the reconnect token starts a new
    // linkToNetty, and other strings are ignored.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromHeartBeatClientHandler(String message) {
        if ("re_connect_to_netty".equals(message)) {
            NettyManager.getInstance().linkToNetty(livingRoomModel, socketChannel -> this.socketChannel = socketChannel);
        }
    }

    // Dispatches every socket packet on the main thread by command code, so handlers can touch
    // views directly. Each branch casts the packet to the response type that belongs to its
    // command.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromNetty(BasePacket packet) {
        switch (packet.getCommand()) {
            case Command.LOGIN_RESPONSE:
                // A login response is handled only if more than 5000 ms have passed since the last
                // handled one, or if its text differs. For example, an identical packet 3 s later
                // is dropped. On the first packet lastLogin is 0, so the time test passes and
                // lastPacket is never dereferenced.
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastLogin > 5 * 1000
                        || !packet.toString().equals(lastPacket.toString())) {
                    lastLogin = currentTime;
                    lastPacket = packet;

                    // Other users' joins always show a banner and update the viewer count. The
                    // viewer's own join is shown only while isInRoom is false. After that first
                    // time isInRoom is set, so a reconnect login by the same user changes nothing.
                    boolean isMyself = isMyself(packet);
                    if (!isMyself || !isInRoom) {
                        showItemAnimation(2, packet.getUserName(), livingRoomModel.getSelfMemberTypePrefix());
                        tvWatchingNum.setText(String.format("%d 观看", ((LoginResponseBasePacket)packet).getVisitorNum()));
                        tvWatchingNumHorizontal.setText(String.format("%d 观看", ((LoginResponseBasePacket)packet).getVisitorNum()));
                        // The room model's isNotSpeak flag, when equal to 1, turns on the speaking
                        // ban at join time. The NOT_SPEAK and CAN_SPEAK packets can later change
                        // it.
                        if (livingRoomModel.getIsNotSpeak() == 1) {
                            isForbidSpeak = true;
                        }
                        if (isMyself) {
                            isInRoom = true;
                        }
                    }
                }
                break;
            case Command.MESSAGE_RESPONSE:
                LiveUtils.receiveMessageResponse(packet, chatList, chatAdapter, rvChattingRoom);
                break;
            case Command.LIKE_RESPONSE:
                LikeResponseBasePacket likeResponseBasePacket = (LikeResponseBasePacket) packet;
                // Drops totals below the local count, which may already include own taps the
                // server has not yet counted.
                int total = likeResponseBasePacket.getTotal();
                if (total < likesTotalLocal) {
                    break;
                }
                tvLikesNum.setVisibility(View.VISIBLE);
                tvLikesNum.setText(String.valueOf(likeResponseBasePacket.getTotal()));
                tvLikesNumHorizontal.setVisibility(View.VISIBLE);
                tvLikesNumHorizontal.setText(String.valueOf(likeResponseBasePacket.getTotal()));
                // At most five hearts per update, however large the jump. For example, local 100
                // and server 112 give 5 hearts and set the local count to 112, while 100 to 102
                // gives 2 hearts.
                for (int i = 0, num = Math.min(total - likesTotalLocal, 5); i < num; i++) {
                    mDivergeView.startDiverges((int) (mList.size() * Math.random()));
                }
                likesTotalLocal = total;
                break;
            case Command.NOT_SPEAK_RESPONSE:
                isForbidSpeak = true;
                break;
            case Command.CAN_SPEAK_RESPONSE:
                isForbidSpeak = false;
                break;
            case Command.BLACK_LIST_RESPONSE:
                // Closing and nulling the channel stops chat, share, follow and shopping sends,
                // which all check socketChannel first.
                if (socketChannel != null) {
                    socketChannel.close();
                    socketChannel = null;
                }
                break;
            case Command.ON_SHELVES_RESPONSE:
                // When the room status is 2 and the stream has not started (isStartLiving is set
                // by setCountDownLayoutVisible), product pushes are ignored.
                if (livingRoomModel.getStatus() == 2 && !isStartLiving) {
                    break;
                }
                GoodsOnShelvesResponseBasePacket onShelvesResponseBasePacket = (GoodsOnShelvesResponseBasePacket) packet;
                // "hot" fills the main-push card; "sale" and "activity" fill the two product
                // strips. A non-zero showTime in seconds schedules an automatic hide, for example
                // 8 posts the hide after 8000 ms, while 0 keeps the strip until its close button
                // is tapped.
                switch (onShelvesResponseBasePacket.getType()) {
                    case "hot":
                        rlMainGoods.setVisibility(View.VISIBLE);
                        rlMainGoodsHorizontal.setVisibility(View.VISIBLE);
                        // Only the first product of a hot push is shown, so the list must not be
                        // empty.
                        GoodsOnShelvesResponseBasePacket.GoodsModel goods = onShelvesResponseBasePacket.getProductList().get(0);
                        ImageLoader.displayImage(activity, goods.getImage() + "?x-oss-process=style/goods-middle", ivMainGoods);
                        ImageLoader.displayImage(activity, goods.getImage() + "?x-oss-process=style/goods-middle", ivMainGoodsHorizontal);
                        LiveUtils.isPoint(goods.getPoint(), goods.getPrice(), tvMainGoodsPrice);
                        LiveUtils.isPoint(goods.getPoint(), goods.getPrice(), tvMainGoodsPriceHorizontal);
                        tvMainGoodsOrder.setText("" + goods.getSort());
                        tvMainGoodsOrderHorizontal.setText("" + goods.getSort());
                        // The click handlers capture this push's product. Each later hot push or
                        // setMainProduct call replaces them, so a tap always opens the latest
                        // pushed product. A non-empty point makes the detail page open in points
                        // mode.
                        ivMainGoods.setOnClickListener(view -> {
                            sendShoppingMsg(goods.getProductId());
                            LiveUtils.launchGoodsDetailActivityWithLogo(activity, goods.getProductId(), livingRoomModel.getLiveId(), null, null, !TextUtils.isEmpty(goods.getPoint()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        ivMainGoodsHorizontal.setOnClickListener(view -> {
                            sendShoppingMsg(goods.getProductId());
                            LiveUtils.launchGoodsDetailActivityWithLogo(activity, goods.getProductId(), livingRoomModel.getLiveId(), null, null, !TextUtils.isEmpty(goods.getPoint()));
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                        break;
                    case "sale":
                        // A pending hide is removed before the new content is shown, so an earlier
                        // timer cannot hide the new strip early.
                        displayHandler.removeMessages(1);
                        LiveUtils.setGoodsData(livingRoomModel.getSelfMemberTypePrefix(), onShelvesResponseBasePacket, 1, shelvesRecycler, activityRecycler, onShelvesLayout, activityLayout, 3, this);
                        onShelvesLayout.setVisibility(View.VISIBLE);
                        if (onShelvesResponseBasePacket.getShowTime() == 0) {
                            break;
                        }
                        displayHandler.sendEmptyMessageDelayed(1, 1000 * onShelvesResponseBasePacket.getShowTime());
                        break;
                    case "activity":
                        displayHandler.removeMessages(2);
                        LiveUtils.setGoodsData(livingRoomModel.getSelfMemberTypePrefix(), onShelvesResponseBasePacket, 2, shelvesRecycler, activityRecycler, onShelvesLayout, activityLayout, 3, this);
                        activityLayout.setVisibility(View.VISIBLE);
                        if (onShelvesResponseBasePacket.getShowTime() == 0) {
                            break;
                        }
                        displayHandler.sendEmptyMessageDelayed(2, 1000 * onShelvesResponseBasePacket.getShowTime());
                        break;
                }
                break;
            case Command.DELIVER_COUPON_RESPONSE:
                // Records the coupon id so later stop and refresh packets can be matched. The
                // countdown view calls drawCoupon when tapped and resets the id to 0 when its
                // countdown ends.
                DeliverCouponResponsePacket deliverCouponResponsePacket = (DeliverCouponResponsePacket) packet;
                currentTicketExtraId = deliverCouponResponsePacket.getTicketExtraId();
                LiveUtils.showCountdownCouponView(deliverCouponResponsePacket, llCountdown, this, this::drawCoupon, () -> currentTicketExtraId = 0);
                break;
            case Command.DELIVER_COUPON_STOP_RESPONSE:
                DeliverCouponStopResponsePacket deliverCouponStopResponsePacket = (DeliverCouponStopResponsePacket) packet;
                if (currentTicketExtraId == deliverCouponStopResponsePacket.getTicketExtraId() && currentTicketExtraId > 0) {
                    currentTicketExtraId = 0;
                    LiveUtils.dismissCountdownCouponView(llCountdown);
                }
                break;
            case Command.REFRESH_COUPON_RESPONSE:
                RefreshCouponResponsePacket refreshCouponResponsePacket = (RefreshCouponResponsePacket) packet;
                if (currentTicketExtraId == refreshCouponResponsePacket.getTicketExtraId()
                        && currentTicketExtraId > 0) {
                    // A refresh with a remaining count of 0 closes the countdown; other counts
                    // leave it as it is.
                    if (refreshCouponResponsePacket.getNum() == 0) {
                        currentTicketExtraId = 0;
                        LiveUtils.dismissCountdownCouponView(llCountdown);
                    }
                }
                break;
            case Command.LIVE_LUCKY_DRAW_START_RESPONSE:
                LiveLuckyDrawStartResponsePacket luckyDrawStartResponsePacket = (LiveLuckyDrawStartResponsePacket) packet;
                // Stores the prize id used by isWinner and getLuckyDrawDetail. The countdown
                // dialog calls those two methods back.
                currentLuckyDrawId = luckyDrawStartResponsePacket.getLivePrizeId();
                LiveUtils.showOpenLuckyDrawCountdownDialog(luckyDrawStartResponsePacket.getCountdown(), rlRoot, this, this::isWinner, this::getLuckyDrawDetail);
                break;
            case Command.LIVE_LUCKY_DRAW_CANCEL_RESPONSE:
                LiveLuckyDrawCancelResponsePacket luckyDrawCancelResponsePacket = (LiveLuckyDrawCancelResponsePacket) packet;
                if (currentLuckyDrawId == luckyDrawCancelResponsePacket.getLivePrizeId()
                        && currentLuckyDrawId > 0) {
                    currentLuckyDrawId = 0;
                    LiveUtils.dismissOpenLuckyDrawCountdownDialog(rlRoot);
                }
                break;
            case Command.CANCEL_MAIN_PUSH:
                // Hides the main-push card in both orientations; the next hot push or main product
                // shows it again.
                rlMainGoods.setVisibility(View.GONE);
                rlMainGoodsHorizontal.setVisibility(View.GONE);
                break;
            case Command.CONSECUTIVE_LIKE_RESPONSE:
                ConsecutiveLikeResponsePacket consecutiveLikeResponsePacket = (ConsecutiveLikeResponsePacket) packet;
                // Numbers 1 to 6 are banner modes for LiveUtils.AnimationTask: 1 coupon taken, 2
                // join, 3 shopping, 4 share, 5 follow and 6 consecutive likes. Only 5 and 6, and
                // share, carry extra content text.
                showItemAnimation(6, consecutiveLikeResponsePacket.getUserName(), consecutiveLikeResponsePacket.getMemberType(), consecutiveLikeResponsePacket.getContent());
                break;
            case Command.FOLLOW_RESPONSE:
                FollowResponsePacket followResponsePacket = (FollowResponsePacket) packet;
                showItemAnimation(5, followResponsePacket.getUserName(), followResponsePacket.getMemberType(), followResponsePacket.getContent());
                break;
            case Command.SHARE_RESPONSE:
                ShareResponsePacket shareResponsePacket = (ShareResponsePacket) packet;
                showItemAnimation(4, shareResponsePacket.getUserName(), shareResponsePacket.getMemberType(), shareResponsePacket.getContent());
                break;
            case Command.GO_TO_BUY_RESPONSE:
                ShoppingResponseBasePacket shoppingResponseBasePacket = (ShoppingResponseBasePacket) packet;
                showItemAnimation(3, packet.getUserName(), shoppingResponseBasePacket.getMemberType());
                break;
            case Command.GET_COUPON_RESPONSE:
                showItemAnimation(1, packet.getUserName(), ((CouponResponseBasePacket) packet).getMemberType());
                break;
        }
    }

    // Convenience overload for banners that have no extra content.
    private void showItemAnimation(int animationMode, String username, String memberType) {
        showItemAnimation(animationMode, username, memberType, null);
    }

    // Banners without a user name are dropped. Shopping banners (mode 3) jump to the front of the
    // queue, and all others wait in order at the back.
    private void showItemAnimation(int animationMode, String username, String memberType, String content) {
        if (TextUtils.isEmpty(username)) {
            return;
        }
        LiveUtils.AnimationTask animationTask =
                new LiveUtils.AnimationTask(animationMode, username, memberType, content, tvSomeoneComes, animationList, animatorHandler);
        if (animationMode == 3) {
            animationList.addFirst(animationTask);
        } else {
            animationList.addLast(animationTask);
        }
        // Starts playback only when this is the only queued task and no banner is animating.
        // Otherwise the task waits in the shared list for the running chain.
        if (animationList.size() == 1 && !LiveUtils.AnimationTask.isAnimating) {
            animatorHandler.post(animationList.poll());
        }
    }

    // True when the packet's user id matches the stored userId or its name matches the stored
    // userName. It casts to LoginResponseBasePacket, so it only suits login packets.
    private boolean isMyself(BasePacket packet) {
        String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
        String userPacketId = packet.getUserId();
        String userPacketName = ((LoginResponseBasePacket) packet).getUserName();
        return userId.equals(userPacketId) || userName.equals(userPacketName);
    }

    @Override
    protected LiveContract.Presenter createPresenter() {
        return new LiveContract.Presenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guest_living;
    }

    // Turns on EventBus registration in the base fragment so the two @Subscribe handlers receive
    // heartbeat strings and packets.
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    // Reads the room model before any view work and registers for network changes. The matching
    // unregister call is in onDestroy.
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog.setLayoutId(R.layout.loading);
        livingRoomModel = (LivingRoomModel) getArguments().getSerializable("living_room_info");
        NetStatusBus.getInstance().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before the connection starts, so chatAdapter, mList and the bound views
        // exist before the first packet can arrive.
        initView();
        NettyManager.getInstance().linkToNetty(livingRoomModel, socketChannel -> this.socketChannel = socketChannel);
        bottomShareDialogUtils = new BottomShareDialogUtils(activity, presenter);
    }

    // A single "more" sheet holds portrait and landscape sections. The customer-service and report
    // actions each share one listener for both copies. dimAmount 0 keeps the video behind the
    // sheet undimmed.
    private void initMoreDialog() {
        ivMore.setVisibility(View.VISIBLE);
        ivMoreHorizontal.setVisibility(View.VISIBLE);
        View moreView = LayoutInflater.from(activity).inflate(R.layout.dialog_living_more, null);
        View.OnClickListener customerServiceClickListener = view -> {
            mMoreDialog.dismiss();
            UnicornUtils.contactService(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        moreView.findViewById(R.id.customer_service).setOnClickListener(customerServiceClickListener);
        moreView.findViewById(R.id.customer_service_horizontal).setOnClickListener(customerServiceClickListener);

        View.OnClickListener reportClickListener = view -> {
            mMoreDialog.dismiss();
            ReportVideoActivity.launchActivity(activity, livingRoomModel.getLiveId());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        moreView.findViewById(R.id.report).setOnClickListener(reportClickListener);
        moreView.findViewById(R.id.report_horizontal).setOnClickListener(reportClickListener);

        mMoreDialog = new BottomDialogBuilder(activity, moreView)
                .setWrapContentHeight(true)
                .setWidth(ScreenUtils.getScreenWidth(activity))
                .create();
        WindowManager.LayoutParams params = mMoreDialog.getWindow().getAttributes();
        params.dimAmount = 0f;
        mMoreDialog.getWindow().setAttributes(params);
    }

    // getStartTimeLong is treated as the milliseconds left until the start. When it is positive, a
    // one-second countdown updates the text and then calls showMask; otherwise showMask runs at
    // once. An alarm the user has already set is shown as set and disabled.
    private void checkShowCountDownLayout(LivingRoomModel livingRoomModel) {
        long countDownMilliSeconds = livingRoomModel.getStartTimeLong();
        liveNameView.setText(livingRoomModel.getTitle());
        if (livingRoomModel.getIsClickBtn() == 1) {
            alarmView.setText(getResources().getString(R.string.has_set_alarm));
            alarmView.setEnabled(false);
        }
        if (countDownMilliSeconds > 0) {
            countDownLayout.setVisibility(View.VISIBLE);
            countDownTitle.setText(getResources().getString(R.string.live_count_down));
            // With status 2 the goods entry is hidden while the countdown runs.
            if (livingRoomModel.getStatus() == 2) {
                rlGoods.setVisibility(View.GONE);
                rlGoodsHorizontal.setVisibility(View.GONE);
            }
            alarmView.setOnClickListener(view -> {
                presenter.setLivingAlarm(livingRoomModel.getLiveId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            mTimer = new CountDownTimer(countDownMilliSeconds, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LiveUtils.dealCountDownTime(millisUntilFinished, countDownText);
                }

                @Override
                public void onFinish() {
                    showMask(livingRoomModel);
                }
            };
            mTimer.start();
        } else {
            showMask(livingRoomModel);
        }
    }

    // Switches the overlay from countdown to "starting now" and asks the host activity to start
    // the video. The goods entry stays hidden when status is 2.
    private void showMask(LivingRoomModel livingRoomModel) {
        rlGoods.setVisibility(livingRoomModel.getStatus() == 2 ? View.GONE : View.VISIBLE);
        rlGoodsHorizontal.setVisibility(livingRoomModel.getStatus() == 2 ? View.GONE : View.VISIBLE);
        alarmView.setVisibility(View.GONE);
        countDownTitle.setText(getResources().getString(R.string.living_right_now));
        countDownText.setText(getResources().getString(R.string.host_on_road));
        ((GuestLivingActivity) getActivity()).initVideoView(livingRoomModel);
    }

    // Set by setCountDownLayoutVisible, and true once the countdown overlay is hidden. The
    // ON_SHELVES handler reads it.
    private boolean isStartLiving = false;

    // Called from outside with isShow true while waiting and false once playing. Views are
    // null-checked because the call may come while views are unbound. The main-push card and zoom
    // buttons follow the activity's isPlaying flag, and the card also needs a main product.
    @Override
    public void setCountDownLayoutVisible(boolean isShow) {
        isStartLiving = !isShow;
        boolean isPlaying = ((GuestLivingActivity) activity).isPlaying;
        if (rlGoods != null) {
            rlGoods.setVisibility(isShow && livingRoomModel.getStatus() == 2 ? View.GONE : View.VISIBLE);
        }
        if (rlGoodsHorizontal != null) {
            rlGoodsHorizontal.setVisibility(isShow && livingRoomModel.getStatus() == 2 ? View.GONE : View.VISIBLE);
        }
        if (countDownLayout != null) {
            countDownLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        if (rlMainGoods != null) {
            rlMainGoods.setVisibility(isPlaying
                    && livingRoomModel.getMainProduct() != null
                    ? View.VISIBLE
                    : View.GONE);
        }
        if (rlMainGoodsHorizontal != null) {
            rlMainGoodsHorizontal.setVisibility(isPlaying && livingRoomModel.getMainProduct() != null ? View.VISIBLE : View.GONE);
        }
        if (ivZoom != null) {
            ivZoom.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
        if (ivZoomHorizontal != null) {
            ivZoomHorizontal.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        }
    }

    // Shows the end message in the countdown area and disables both like buttons so no more likes
    // are sent.
    @Override
    public void showLiveOverMsg(String message) {
        countDownTitle.setText(getResources().getString(R.string.live_over));
        countDownText.setText(message);
        ivLikes.setEnabled(false);
        ivLikesHorizontal.setEnabled(false);
    }

    // page and loadingModel track the goods list paging. LIMIT is the page size of 10, last_click
    // holds the time of the last goods tap, and isInRoom marks that the viewer's own join has been
    // shown.
    int page = 1;
    private Constant.LoadingModel loadingModel = Constant.LoadingModel.MODEL_REF;
    private long last_click = 0;
    private boolean isInRoom = false;
    private final int LIMIT = 10;
    private List<LivingGoodsModel> goodsList;
    private LivingRoomGoodsAdapter goodsAdapter;
    // Checked when sending chat. It is set at join time and by the NOT_SPEAK and CAN_SPEAK
    // packets.
    private boolean isForbidSpeak;
    private ConfirmDialog mUnfollowConfirmDialog;
    // Timer of the lucky-draw detail dialog, kept in a field so the dismiss listener can cancel
    // it.
    private CountDownTimer luckyDrawDetailTimer;

    // Shows the main product the room already had on entry, using the same card and click
    // behaviour as a "hot" push. It does nothing when the room has no main product.
    private void setMainProduct(LivingRoomModel livingRoomModel) {
        LiveMainPushProductModel mainProduct = livingRoomModel.getMainProduct();
        if (mainProduct != null) {
            ImageLoader.displayImage(activity, mainProduct.getImg() + "?x-oss-process=style/goods-middle", ivMainGoods);
            ImageLoader.displayImage(activity, mainProduct.getImg() + "?x-oss-process=style/goods-middle", ivMainGoodsHorizontal);
            LiveUtils.isPoint(mainProduct.getPoint(), mainProduct.getSellPrice().toString(), tvMainGoodsPrice);
            LiveUtils.isPoint(mainProduct.getPoint(), mainProduct.getSellPrice().toString(), tvMainGoodsPriceHorizontal);
            tvMainGoodsOrder.setText("" + mainProduct.getSort());
            tvMainGoodsOrderHorizontal.setText("" + mainProduct.getSort());
            ivMainGoods.setOnClickListener(view -> {
                sendShoppingMsg(mainProduct.getProductId());
                LiveUtils.launchGoodsDetailActivityWithLogo(activity, mainProduct.getProductId(), livingRoomModel.getLiveId(), null, null, !TextUtils.isEmpty(mainProduct.getPoint()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ivMainGoodsHorizontal.setOnClickListener(view -> {
                sendShoppingMsg(mainProduct.getProductId());
                LiveUtils.launchGoodsDetailActivityWithLogo(activity, mainProduct.getProductId(), livingRoomModel.getLiveId(), null, null, !TextUtils.isEmpty(mainProduct.getPoint()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    // Wires the host activity, keyboard, more sheet, hearts and chat list, then fills the header
    // and starts the countdown or the video. setDivergeView must run before any like packet can
    // use mList.
    private void initView() {
        ((GuestLivingActivity) activity).setStickerContainer(mStickerContainer);

        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        initMoreDialog();
        setDivergeView();
        setChatRoomRecyclerView();

        // The chat box's Send action. It always returns true, so the IME action is consumed even
        // when nothing is sent.
        mChatView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // A banned viewer gets a toast and nothing is sent.
                if (isForbidSpeak) {
                    ToastUtils.showCenterMsg(getString(R.string.contact_live_manager));
                } else {
                    Editable text = mChatView.getText();
                    if (TextUtils.isEmpty(text)) {
                        return true;
                    }
                    String message = text.toString();
                    // Messages of 500 characters or more are ignored silently and the text stays
                    // in the box; 499 characters are sent.
                    if (message.length() >= 500) {
                        return true;
                    }

                    // The box is hidden and the keyboard closed before sending, so the keyboard
                    // listener's close branch finds the box already GONE.
                    mChatView.setVisibility(View.GONE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    MessageRequestBasePacket messageRequestBasePacket = new MessageRequestBasePacket();
                    messageRequestBasePacket.setContent(message);
                    messageRequestBasePacket.setLiveId("" + livingRoomModel.getLiveId());
                    messageRequestBasePacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
                    String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
                    String senderName;
                    // The sender name falls back to the stored userId when no userName is saved.
                    if (!TextUtils.isEmpty(userName)) {
                        senderName = userName;
                    } else {
                        senderName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
                    }
                    messageRequestBasePacket.setUserName(senderName);
                    messageRequestBasePacket.setUserId(SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId"));
                    messageRequestBasePacket.setCode(SPUtils.getInstance(MyAumallApp.getApplication()).getString("invitation_code"));
                    // The box is cleared only when a channel exists, so without a connection the
                    // typed text stays for a later try.
                    if (socketChannel != null) {
                        NettyManager.getInstance().sendMsg(messageRequestBasePacket, (resultCode, result, userPacket) -> {
                            // Result code 201 from the send callback is only logged; the user sees
                            // nothing.
                            if (resultCode == 201) {
                                Logger.e(String.format("%s %s \"%s\" %s", senderName, userName, message, result));
                            }
                        });
                        mChatView.setText("");
                    }
                }
            }
            return true;
        });
        setEditTextWithKeyboard();

        ImageLoader.displayImage(activity, livingRoomModel.getHeadIco() + "?x-oss-process=style/goods-middle", ivAvatar);
        ImageLoader.displayImage(activity, livingRoomModel.getHeadIco() + "?x-oss-process=style/goods-middle", ivAvatarHorizontal);
        tvHostName.setText(livingRoomModel.getUsername());
        tvHostNameHorizontal.setText(livingRoomModel.getUsername());
        tvHostId.setText(getString(R.string.room_number) + livingRoomModel.getLiveId());
        tvHostIdHorizontal.setText(getString(R.string.room_number) + livingRoomModel.getLiveId());
        tvLikesNum.setText("" + livingRoomModel.getLikeNum());
        tvLikesNumHorizontal.setText("" + livingRoomModel.getLikeNum());
        // Seeds the local like count so the first server total only shows hearts for the likes
        // added since the room was loaded.
        likesTotalLocal = livingRoomModel.getLikeNum();
        tvLocation.setText(livingRoomModel.getArea());
        tvLocationHorizontal.setText(livingRoomModel.getArea());
        // The announcement shows for 20000 ms and is then hidden. The delayed action checks
        // detach, removal and a null view because the fragment may be gone by then.
        if (!TextUtils.isEmpty(livingRoomModel.getAnnouncement())) {
            tvLiveAnnouncement.setMovementMethod(new ScrollingMovementMethod());
            tvLiveAnnouncement.setContentText(livingRoomModel.getAnnouncement());
            tvLiveAnnouncement.setVisibility(View.VISIBLE);
            tvLiveAnnouncement.postDelayed(() -> {
                if (isDetached() || isRemoving()) {
                    return;
                }
                if (tvLiveAnnouncement != null) {
                    tvLiveAnnouncement.setVisibility(View.GONE);
                }
            }, 20000);
        }
        setMainProduct(livingRoomModel);
        checkShowCountDownLayout(livingRoomModel);
        // Requests the goods count at startup. The full list is only loaded when the goods panel
        // opens.
        presenter.getLivingGoodsNumber(livingRoomModel.getLiveId(), LIMIT, "1,2", 1);
        // A draw already running on entry resumes its countdown, just as a start packet would.
        LivingRoomModel.LuckyDrawInfo drawPrize = livingRoomModel.getDrawPrize();
        if (drawPrize != null) {
            currentLuckyDrawId = drawPrize.getLivePrizeId();
            LiveUtils.showOpenLuckyDrawCountdownDialog(drawPrize.getCountdown(), rlRoot, this, this::isWinner, this::getLuckyDrawDetail);
        }
    }

    // Claims the coupon whose countdown is showing. The result arrives in onDrawCouponSuccess or
    // onDrawCouponError.
    private void drawCoupon() {
        presenter.drawCoupon(livingRoomModel.getLiveId(), currentTicketExtraId, 1);
    }

    // First step of the draw result: the presenter fetches the winners list and answers through
    // showWinnersList.
    @Override
    public void showLuckyDrawResult(int livePrizeId, LuckyDrawInfo luckyDrawInfo) {
        presenter.getWinnersList(livePrizeId, luckyDrawInfo);
    }

    @Override
    public void showWinnersList(int livePrizeId, LuckyDrawInfo winnerListInfo, LuckyDrawInfo luckyDrawInfo) {
        // A non-null winner in the list response opens the winner dialog; otherwise the loser
        // dialog opens with the draw info.
        if (winnerListInfo.getWinner() != null) {
            showLuckyDrawWinnerDialog(livePrizeId, winnerListInfo.getWinner(), luckyDrawInfo);
        } else {
            showLuckyDrawLoserDialog(luckyDrawInfo);
        }
    }

    private void getLuckyDrawDetail() {
        presenter.getLuckyDrawDetail(currentLuckyDrawId);
    }

    // Builds the draw detail dialog with a countdown from the record's seconds. When the countdown
    // ends the dialog dismisses itself. Its action button opens the chat keyboard for type 2 and
    // sends a like for other types.
    @Override
    public void showLuckyDrawDetail(LuckyDrawRecord luckyDrawRecord) {
        CustomDialog.build(activity, R.layout.dialog_guest_lucky_draw_detail, (dialog, v) -> {
            TextView tvPrizeName = v.findViewById(R.id.tv_prize_name);
            TextView tvCountdown = v.findViewById(R.id.tv_countdown);
            TextView tvWinnerNum = v.findViewById(R.id.tv_winners_num);
            tvPrizeName.setText(luckyDrawRecord.getPrizeName());
            tvWinnerNum.setText(String.valueOf(luckyDrawRecord.getWinnerNum()));
            luckyDrawDetailTimer = new CountDownTimer(luckyDrawRecord.getCountdown() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into minutes and seconds. For example, 125000 ms
                    // gives 125000/1000/60 = 2 minutes and 125000 % 60000 / 1000 = 5 seconds,
                    // shown as "02:05".
                    int minute = (int) (millisUntilFinished / 1000f / 60);
                    int second = (int) (millisUntilFinished % (1000 * 60) / 1000f);
                    @SuppressLint("DefaultLocale") String time = String.format("%02d", minute) + ":" + String.format("%02d", second);
                    tvCountdown.setText(time);
                }

                @Override
                public void onFinish() {
                    dialog.doDismiss();
                }
            };
            luckyDrawDetailTimer.start();
            v.findViewById(R.id.iv_close).setOnClickListener(view -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            v.findViewById(R.id.tv_record).setOnClickListener(view -> {
                presenter.getMyWinningRecord(livingRoomModel.getLiveId());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            TextView tvAction = v.findViewById(R.id.tv_action);
            tvAction.setText(luckyDrawRecord.getType() == 1 ? "去点赞" : "去评论");
            tvAction.setOnClickListener(view -> {
                dialog.doDismiss();
                if (luckyDrawRecord.getType() == 2) {
                    input();
                } else {
                    like();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }).setOnDismissListener(() -> {
            if (luckyDrawDetailTimer != null) {
                luckyDrawDetailTimer.cancel();
            }
        }).setCancelable(true).show();
    }

    // Asks whether the viewer won the current draw; the countdown dialog calls it when the draw
    // opens.
    private void isWinner() {
        presenter.isWinner(currentLuckyDrawId);
    }

    private void showLuckyDrawWinnerDialog(int livePrizeId, LuckyDrawInfo.WinnerInfo winnerInfo, LuckyDrawInfo luckyDrawInfo) {
        new LuckyDrawWinnerDialog(livingRoomModel.getLiveId(), livePrizeId, winnerInfo, luckyDrawInfo, presenter)
                .show(activity.getSupportFragmentManager(), null);
    }

    private void showLuckyDrawLoserDialog(LuckyDrawInfo luckyDrawInfo) {
        new LuckyDrawLoserDialog(livingRoomModel.getLiveId(), luckyDrawInfo, presenter)
                .show(activity.getSupportFragmentManager(), null);
    }

    // Opens the viewer's winning history. It is reached from the record button in the detail
    // dialog.
    @Override
    public void showMyWinningRecord(List<WinningRecord> winningRecordList) {
        new LuckyDrawMyWinningRecordDialog(this, presenter, winningRecordList)
                .show(activity.getSupportFragmentManager(), null);
    }

    // Converts the stored comments into message packets so the adapter renders history and live
    // chat the same way. Numeric fields become strings to match the packet setters.
    private void setChatRoomRecyclerView() {
        List<LivingRoomModel.CommentInfoVO> commentInfoVOList = livingRoomModel.getCommentList();
        if (commentInfoVOList != null && commentInfoVOList.size() > 0) {
            for (LivingRoomModel.CommentInfoVO commentInfoVO : commentInfoVOList) {
                MessageResponseBasePacket packet = new MessageResponseBasePacket();
                packet.setUserName(commentInfoVO.getUserName());
                packet.setContent(commentInfoVO.getContent());
                packet.setLiveId("" + commentInfoVO.getLiveId());
                packet.setUserId("" + commentInfoVO.getUserId());
                packet.setMemberType("" + commentInfoVO.getMemberType());
                chatList.add(packet);
            }
        }
        chatAdapter = new ChattingAdapter(chatList, false);
        rvChattingRoom.setAdapter(chatAdapter);
        rvChattingRoom.setLayoutManager(new LinearLayoutManager(activity));
        rvChattingRoom.addItemDecoration(new GradualItemDecoration());
        scrollChatBottom();
    }

    // Scrolls toward the end in doubling steps every 300 ms, starting from half the list size. For
    // example, with 20 messages it goes to 10, then 20, and stops at 40. With 0 or 1 message the
    // start position is 0 and nothing scrolls.
    private void scrollChatBottom() {
        displayHandler.postDelayed(new Runnable() {
            int position = chatList.size() / 2;

            @Override
            public void run() {
                if (position == 0) {
                    return;
                }
                rvChattingRoom.smoothScrollToPosition(position);
                position *= 2;
                if (position <= chatList.size()) {
                    displayHandler.postDelayed(this, 300);
                }
            }
        }, 300);
    }

    // Loads the single heart bitmap. The view's measured size is only known after layout, so the
    // points are set in a posted action: hearts start at the like button's corner in the current
    // orientation and float to the top centre.
    private void setDivergeView() {
        mList = new ArrayList<>();
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.heart, null)).getBitmap());
        mDivergeView.post(() -> {
            View likeView = isPortrait() ? ivLikes : ivLikesHorizontal;
            mDivergeView.setStartPoint(new PointF(mDivergeView.getMeasuredWidth() - likeView.getMeasuredWidth(), mDivergeView.getMeasuredHeight() - likeView.getMeasuredHeight()));
            mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth() / 2f, 0));
            mDivergeView.setDivergeViewProvider(index -> mList == null ? null : mList.get((int) index));
        });
    }

    // Detects the keyboard from the visible window frame. For example, a 2000 px decor view with
    // 1200 px visible gives a ratio of 0.6, below 0.8, so the keyboard is open and diff is 800.
    // The chat box is then placed at y = 2000 - 800 - its height, right above the keyboard.
    private void setEditTextWithKeyboard() {
        View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            //进行屏幕高度与窗口可视区域高度差
            int visibleHeight = r.bottom - r.top;
            int height = decorView.getHeight();
            int diff = height - visibleHeight;
            if (!isKeyboardShow && (double) visibleHeight / height < 0.8) {
                //判断是否准确了解键盘是打开状态
                isKeyboardShow = true;
                if (inputChatMessage) {
                    inputChatMessage = false;
                    mChatView.setVisibility(View.VISIBLE);
                    mChatView.setY(height - diff - mChatView.getHeight());
                    mChatView.invalidate();
                    // When the room model flags the viewer as muted, the box is shown but disabled
                    // and a toast appears instead of focusing it.
                    if (livingRoomModel.getIsNotSpeak() == 1) {
                        ToastUtils.showCenterMsg(getString(R.string.contact_live_manager));
                        mChatView.setEnabled(false);
                    } else {
                        mChatView.requestFocus();
                    }
                }
            } else if (isKeyboardShow && (double) visibleHeight / height >= 0.8) {
                //判断是否准确了解键盘是关闭状态
                isKeyboardShow = false;
                mChatView.setVisibility(View.GONE);
                if (inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.dismiss();
                }
            }
        });
    }

    // Reuses one input dialog. On first use it adds listeners that force the keyboard open when
    // shown and close it when dismissed. Each call sets the text and a new confirm listener. The
    // action runs only for a non-empty trimmed value different from phoneNumber, which must not be
    // null.
    public void showInputDialog(String phoneNumber, Action1<String> action) {
        if (inputDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
            inputDialog = new BottomDialogBuilder(activity, view)
                    .setWrapContentHeight(true)
                    .setWidth(ScreenUtils.getScreenWidth(activity))
                    .createListenerDialog();
            inputDialog.setOnShowListener(dialog -> imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS));
            inputDialog.setOnDismissListener(dialog -> imm.hideSoftInputFromWindow(inputDialog.getWindow().getDecorView().getWindowToken(), 0));
        }
        EditText et = inputDialog.findViewById(R.id.et_phone);
        TextView tvConfirm = inputDialog.findViewById(R.id.tv_confirm);
        et.setText(phoneNumber);
        et.setSelection(phoneNumber.length());
        tvConfirm.setOnClickListener(v -> {
            String phoneNew = et.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNew) && !TextUtils.equals(phoneNumber, phoneNew)) {
                action.call(phoneNew);
            }
            inputDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        inputDialog.show();
        et.requestFocus();
    }

    // Presenter callback that shows or hides the portrait fullscreen button.
    @Override
    public void showFullscreen(boolean isShow) {
        ivFullscreen.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // Swaps the portrait and landscape roots and the "more" sheet sections, then recomputes
    // margins and constraints for the new screen size. screenWidth and screenHeight are read after
    // the change, so they already match the new orientation.
    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        showOrHideStatusBar(isPortrait);
        rlVertical.setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        rlHorizontal.setVisibility(isPortrait ? View.GONE : View.VISIBLE);
        mMoreDialog.findViewById(R.id.ll_more_vertical).setVisibility(isPortrait ? View.VISIBLE : View.GONE);
        mMoreDialog.findViewById(R.id.ll_more_horizontal).setVisibility(isPortrait ? View.GONE : View.VISIBLE);

        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int screenHeight = ScreenUtils.getScreenHeight(activity);

        RelativeLayout.LayoutParams countDownTitleLp = (RelativeLayout.LayoutParams) countDownTitle.getLayoutParams();
        // Puts the countdown title about a third of the way down: height / 3.4 in portrait, width
        // / 3.7 otherwise. For a 2000 px height that is 588 px.
        countDownTitleLp.topMargin = (int) ((isPortrait() ? screenHeight : screenWidth) / (isPortrait() ? 3.4 : 3.7));
        countDownTitle.setLayoutParams(countDownTitleLp);

        RelativeLayout.LayoutParams divergeViewLp = (RelativeLayout.LayoutParams) mDivergeView.getLayoutParams();
        divergeViewLp.rightMargin = isPortrait() ? DpUtils.dp2px(8) : DpUtils.dp2px(15);
        mDivergeView.setLayoutParams(divergeViewLp);

        RelativeLayout.LayoutParams clChattingLp = (RelativeLayout.LayoutParams) clChatting.getLayoutParams();
        clChattingLp.rightMargin = clChattingLp.leftMargin = isPortrait() ? DpUtils.dp2px(8) : DpUtils.dp2px(15);
        clChatting.setLayoutParams(clChattingLp);

        ConstraintLayout.LayoutParams llGoodsLp = (ConstraintLayout.LayoutParams) llGoods.getLayoutParams();
        ConstraintLayout.LayoutParams llChattingLp = (ConstraintLayout.LayoutParams) llChatting.getLayoutParams();
        ConstraintLayout.LayoutParams llCountdownLp = (ConstraintLayout.LayoutParams) llCountdown.getLayoutParams();

        // In portrait, goods sit on the left, chat stacks above them at a third of the screen
        // height, and the countdown pins to the right edge. In landscape, goods move to the right,
        // chat drops to the bottom, and the countdown sits left of the goods with a 10 dp gap.
        if (isPortrait) {
            llGoodsLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            llGoodsLp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            llChattingLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            llChattingLp.bottomToTop = R.id.ll_goods;
            llChattingLp.height = (int) (screenHeight / 3d);

            llCountdownLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            llCountdownLp.rightToLeft = ConstraintLayout.LayoutParams.UNSET;
            llCountdownLp.rightMargin = 0;
        } else {
            llGoodsLp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            llGoodsLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            llChattingLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            llChattingLp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            llChattingLp.height = (int) (screenWidth / 3d);

            llCountdownLp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            llCountdownLp.rightToLeft = R.id.ll_goods;
            llCountdownLp.rightMargin = DpUtils.dp2px(10);
        }

        llGoods.setLayoutParams(llGoodsLp);
        llChatting.setLayoutParams(llChattingLp);
        llCountdown.setLayoutParams(llCountdownLp);

        // A floating lucky-draw window keeps its relative height: x is set to the new width edge
        // and y is scaled between the axes. For example, y 300 with screenWidth 1080 and
        // screenHeight 2340 becomes 300 / 1080 * 2340 = 650 in portrait.
        if (EasyFloat.isShow("lucky_draw")) {
            View view = EasyFloat.getFloatView("lucky_draw");
            if (view != null) {
                WindowManager.LayoutParams luckyDrawLayoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
                int updateX = isPortrait ? screenWidth : screenHeight;
                int updateY = isPortrait ? (int) ((float) luckyDrawLayoutParams.y / screenWidth * screenHeight) : (int) ((float) luckyDrawLayoutParams.y / screenHeight * screenWidth);
                EasyFloat.updateFloat("lucky_draw", updateX, updateY);
            }
        }

        // The in-layout draw badge, found by its tag, gets the same proportional y. It is clamped
        // so its bottom edge stays inside the new height and is posted so it applies after the new
        // layout pass.
        View luckyDrawView = rlRoot.findViewWithTag("open_lucky_draw");
        if (luckyDrawView != null) {
            float y = isPortrait ? (luckyDrawView.getY() / screenWidth * screenHeight) : (luckyDrawView.getY() / screenHeight * screenWidth);
            if (y + luckyDrawView.getHeight() > (isPortrait ? screenHeight : screenWidth)) {
                y = (isPortrait ? screenHeight : screenWidth) - luckyDrawView.getHeight();
            }
            float finalY = y;
            luckyDrawView.post(() -> {
                luckyDrawView.setY(finalY);
            });
        }
    }

    // Fetches the host's profile; the card is built in getHostInfoSuccess.
    @OnClick({R.id.iv_avatar, R.id.host_avatar_horizontal})
    public void showHostInfo() {
        presenter.getHostInfo(livingRoomModel.getUserId());
    }

    // Moves playback to a floating window using the room's pull URL and passes leaveLiveRoom as
    // its close callback. It then forces portrait and finishes the activity. Because the floating
    // window is showing, onDestroy does not leave the room.
    @OnClick({R.id.zoom_view, R.id.zoom_view_horizontal})
    public void zoom() {
        LiveUtils.showLiveRoomFloatingWindow(activity, livingRoomModel.getLivePullUrlVO().getRtmpUrl(), livingRoomModel.getLiveId(), ((GuestLivingActivity)activity).isVideoPortrait(), this::leaveLiveRoom);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.finish();
    }

    // fullscreen is true when the screen is currently landscape, so this requests the other
    // orientation. The activity receives true when switching to landscape. Chat is scrolled again
    // because the list is resized.
    @OnClick({R.id.iv_fullscreen, R.id.iv_fullscreen_horizontal})
    public void switchOrientation() {
        boolean fullscreen = !isPortrait();
        activity.setRequestedOrientation(fullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        scrollChatBottom();
        ivFullscreen.setVisibility(View.VISIBLE);
        ((GuestLivingActivity) activity).fullscreen(!fullscreen);
    }

    @OnClick({R.id.more, R.id.more_horizontal})
    public void more() {
        mMoreDialog.show();
    }

    @OnClick({R.id.share_living, R.id.share_living_horizontal})
    public void share() {
        showShareDialog();
    }

    @OnClick({R.id.close_living, R.id.close_living_horizontal})
    public void close() {
        activity.finish();
    }

    // Marks the keyboard as opened for chat before forcing it open. The layout listener then
    // reveals and places the chat box.
    @OnClick({R.id.et_input, R.id.et_input_horizontal})
    public void input() {
        inputChatMessage = true;
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // Closes the keyboard when the chat list is touched. It returns false so the list still
    // receives the touch and scrolls.
    @OnTouch(R.id.chatting_room)
    public boolean hideKeyboard() {
        if (isKeyboardShow) {
            imm.hideSoftInputFromWindow(mChatView.getWindowToken(), 0);
        }
        return false;
    }

    // Shows the heart and the raised count at once instead of waiting for the server. It then
    // sends a single like with no result callback. The larger server total that follows replaces
    // the local count.
    @OnClick({R.id.likes, R.id.likes_horizontal})
    public void like() {
        mDivergeView.startDiverges((int) (mList.size() * Math.random()));
        ++likesTotalLocal;
        tvLikesNum.setVisibility(View.VISIBLE);
        tvLikesNum.setText("" + likesTotalLocal);
        tvLikesNumHorizontal.setVisibility(View.VISIBLE);
        tvLikesNumHorizontal.setText("" + likesTotalLocal);

        LikeRequestBasePacket likeRequestBasePacket = new LikeRequestBasePacket();
        likeRequestBasePacket.setLiveId(String.valueOf(livingRoomModel.getLiveId()));
        likeRequestBasePacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
        String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
        String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        likeRequestBasePacket.setUserName(TextUtils.isEmpty(userName) ? userId : userName);
        likeRequestBasePacket.setUserId(userId);
        likeRequestBasePacket.setNum(1);
        NettyManager.getInstance().sendMsg(likeRequestBasePacket, null);
    }

    @OnClick({R.id.rl_goods, R.id.rl_goods_horizontal})
    public void showGoods() {
        // Taps less than 200 ms apart are ignored, so a double tap does not open the panel and
        // request page 1 twice.
        long current = System.currentTimeMillis();
        if (current - last_click < 200) {
            return;
        }
        last_click = current;
        if (isPortrait()) {
            // The portrait panel is a bottom sheet two-thirds of the screen high, and landscape
            // uses a right-side panel. Dismissal cancels the adapter's item timers.
            if (mGoodsDialog == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.living_room_goods_dialog, null);
                SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smart_layout);
                smartRefreshLayout.setEnableLoadMore(true);
                mGoodsDialog = new BottomDialogBuilder(activity, view)
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context) * 2 / 3)
                        .create();
            }
            mGoodsDialog.show();
            mGoodsDialog.setOnDismissListener(dialogInterface -> {
                if (goodsAdapter != null) {
                    goodsAdapter.cancelAllTimers();
                }
            });
        } else {
            if (mGoodsHorizontalDialog == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.living_room_goods_right_dialog, null);
                SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.smart_layout);
                smartRefreshLayout.setEnableLoadMore(true);
                mGoodsHorizontalDialog = new RightDialogBuilder(activity, view).create();
            }
            mGoodsHorizontalDialog.show();
            mGoodsHorizontalDialog.setOnDismissListener(dialogInterface -> {
                if (goodsAdapter != null) {
                    goodsAdapter.cancelAllTimers();
                }
            });
        }
        // Each opening reloads from page 1 in refresh mode, so refreshGoodsList rebuilds the
        // adapter instead of appending.
        loadingModel = Constant.LoadingModel.MODEL_REF;
        page = 1;
        presenter.getLivingGoodLists(livingRoomModel.getLiveId(), LIMIT, "1", page);
    }

    // Also removes any pending auto-hide, so a later timer cannot act on the strip after it was
    // closed by hand.
    @OnClick(R.id.close_shelves_layout)
    public void closeShelvesLayout() {
        displayHandler.removeMessages(1);
        onShelvesLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_activity_layout)
    public void closeActivityLayout() {
        displayHandler.removeMessages(2);
        activityLayout.setVisibility(View.GONE);
    }

    // Builds the share sheet for this room, with the live id passed as share-word and WeChat
    // parameters. The setup callback hides the save-album and copy-link options. Four of the
    // channel callbacks send a share packet so other viewers see a banner; the rest do nothing.
    private void showShareDialog() {
        BottomShareModel bottomShareModel = new BottomShareModel();
        HashMap<String, Object> wxMap = new HashMap<>();
        bottomShareModel.setShareTitle("");
        bottomShareModel.setShareFriendPicture(true);
        HashMap<String, Object> shareWordParams = new HashMap<>();
        shareWordParams.put("type", "live");
        shareWordParams.put("value", String.valueOf(livingRoomModel.getLiveId()));
        bottomShareModel.setShareWordParams(shareWordParams);
        wxMap.put("type", "live");
        wxMap.put("content", String.valueOf(livingRoomModel.getLiveId()));
        bottomShareModel.setShareWeChatParams(wxMap);
        bottomShareModel.setPortrait(isPortrait());
        bottomShareDialogUtils.showBottomWindowShare(bottomShareModel, (imageWei, imageFriend, textSaveAlbum, textCopyWord, textCopyLinks) -> {
            textSaveAlbum.setVisibility(View.GONE);
            textCopyLinks.setVisibility(View.GONE);
            return null;
        }, () -> {
            sendShareMsg();
            return null;
        }, () -> {
            sendShareMsg();
            return null;
        }, () -> null, () -> null, () -> null, () -> null, () -> null, () -> {
            sendShareMsg();
            return null;
        }, () -> {
            sendShareMsg();
            return null;
        }, () -> null, () -> null);
    }

    // Skipped when there is no channel. The name falls back to userId as in the other send paths.
    private void sendShareMsg() {
        if (socketChannel != null) {
            ShareRequestPacket shareRequestPacket = new ShareRequestPacket();
            shareRequestPacket.setLiveId(String.valueOf(livingRoomModel.getLiveId()));
            shareRequestPacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
            String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
            String userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
            shareRequestPacket.setUserName(TextUtils.isEmpty(userName) ? userId : userName);
            shareRequestPacket.setUserId(userId);
            NettyManager.getInstance().sendMsg(shareRequestPacket, (resultCode, msg, o) -> {
                if (resultCode == 201) {
                    Logger.e(String.format("%s %s \"%s\" ", userName, userId, msg));
                }
            });
        }
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> shareModel) {
        bottomShareDialogUtils.shareGoodsSuccess(shareModel);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> shareModel) {
        bottomShareDialogUtils.shareWordSuccess(shareModel);
    }

    // Frees the heart bitmaps, clears both handlers and cancels the countdown. The static
    // isAnimating flag is reset so the next room can start banners. The room is left only when no
    // floating window is still playing it.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mList != null) {
            mList.clear();
            mList = null;
        }
        animatorHandler.removeCallbacksAndMessages(null);
        LiveUtils.AnimationTask.isAnimating = false;
        displayHandler.removeCallbacksAndMessages(null);
        if (mDivergeView != null) {
            mDivergeView.stop();
            mDivergeView = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        NetStatusBus.getInstance().unregister(this);

        if (!LiveUtils.isShowingLiveRoomFloatingWindow()) {
            leaveLiveRoom();
        }
    }

    // Records the leave time, closes the channel if it is still open and drops the reference so no
    // later send uses it.
    private void leaveLiveRoom() {
        LiveUtils.updateLeaveTimestamp();
        if (socketChannel != null) {
            if (socketChannel.isOpen()) {
                socketChannel.close();
            }
            socketChannel = null;
        }
    }

    // Copies the share code and turns both share icons back on.
    @Override
    public void createShareLiveSuccess(BaseModel<Map<String, Object>> liveShareInfo) {
        LiveUtils.copyLiveShareCodeSuccess(liveShareInfo, activity);
        ivShare.setEnabled(true);
        ivShareHorizontal.setEnabled(true);
    }

    // Fills one goods dialog from a page of results. In load-more mode an empty page ends paging,
    // and the page is appended to the shared list. Otherwise goodsList is replaced, and a new
    // adapter and load-more listener are attached. When both dialogs exist, goodsAdapter ends up
    // pointing to the one refreshed last.
    private void refreshGoodsList(LivingGoodsBaseModel data, Dialog dialog) {
        SmartRefreshLayout smartRefreshLayout = dialog.getWindow().getDecorView().findViewById(R.id.smart_layout);
        RecyclerView recyclerView = dialog.getWindow().getDecorView().findViewById(R.id.recycler_view);
        if (loadingModel == Constant.LoadingModel.MODEL_LOAD_MORE) {
            if (data.getList() == null || data.getList().size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                smartRefreshLayout.setEnableLoadMore(false);
            } else {
                smartRefreshLayout.finishLoadMore();
            }
            // Both dialogs share goodsList, so each page is appended only once.
            if (data.getList() != null && (dialog == mGoodsDialog || mGoodsDialog == null)) {
                goodsList.addAll(data.getList());
            }
            goodsAdapter.notifyDataSetChanged();
        } else {
            goodsList = data.getList();
            // Each load-more request asks for the next page and switches the mode, so the response
            // takes the append branch.
            smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
                loadingModel = Constant.LoadingModel.MODEL_LOAD_MORE;
                page++;
                presenter.getLivingGoodLists(livingRoomModel.getLiveId(), LIMIT, "1", page);
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            goodsAdapter = new LivingRoomGoodsAdapter(goodsList);
            goodsAdapter.setSource(1);
            goodsAdapter.setExplainCallback(pushListModel -> {
                HashMap<String, Object> explainMap = new HashMap<>();
                explainMap.put("imgPath", pushListModel.getImg());
                explainMap.put("liveId", livingRoomModel.getLiveId());
                explainMap.put("liveProductId", pushListModel.getLiveProductId());
                presenter.sendExplainRequest(explainMap);
            });
            goodsAdapter.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.view_empty_list, null));
            // Only items whose isSale equals "1" respond to taps. A tap sends a shopping packet
            // and opens the product page, in points mode when the point is positive.
            goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (!TextUtils.equals(goodsList.get(position).getIsSale(), "1")) {
                    return;
                }
                sendShoppingMsg(goodsList.get(position).getProductId());
                LiveUtils.launchGoodsDetailActivityWithLogo(activity, goodsList.get(position).getProductId(), livingRoomModel.getLiveId(), goodsList.get(position).getId(), goodsList.get(position).getActivityId(), goodsList.get(position).getPoint() != null && goodsList.get(position).getPoint() > 0);
            });
            recyclerView.setAdapter(goodsAdapter);
        }
    }

    // Updates the goods count and refreshes every goods dialog created so far, portrait first.
    @Override
    public void getLivingGoodsListSuccess(BaseModel<LivingGoodsBaseModel> livingGoodsModel) {
        LivingGoodsBaseModel data = livingGoodsModel.getData();
        tvGoodsMount.setText("" + data.getTotalCount());
        tvGoodsMountHorizontal.setText("" + data.getTotalCount());
        if (mGoodsDialog != null) {
            refreshGoodsList(data, mGoodsDialog);
        }
        if (mGoodsHorizontalDialog != null) {
            refreshGoodsList(data, mGoodsHorizontalDialog);
        }
    }

    // Builds the host card once per orientation and fills it again on every call. Following
    // happens at once, while unfollowing needs confirmation. The shared confirm dialog gets a new
    // listener on each tap, so it always acts on the current host and button.
    @Override
    public void getHostInfoSuccess(SeedingVipCenterFallsModel hostInfo) {
        if (isPortrait()) {
            if (mHostInfoDialog == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_host_info, null);
                view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    mHostInfoDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                mHostInfoDialog = new BottomDialogBuilder(activity, view)
                        .setWidth(ScreenUtils.getScreenWidth(context))
                        .setWrapContentHeight(true)
                        .create();
            }
            ImageLoader.displayImage(activity, hostInfo.getHeadIco() + "?x-oss-process=style/goods-middle", (ImageView) mHostInfoDialog.findViewById(R.id.iv_avatar));
            ((TextView) mHostInfoDialog.findViewById(R.id.tv_nickname)).setText(hostInfo.getUsername());
            ((TextView) mHostInfoDialog.findViewById(R.id.tv_level)).setText("等级：" + hostInfo.getMemberTypeStr());
            ((TextView) mHostInfoDialog.findViewById(R.id.tv_fans)).setText("粉丝：" + hostInfo.getbConcernNum());
            mHostInfoDialog.findViewById(R.id.tv_homepage).setOnClickListener(v -> {
                mHostInfoDialog.dismiss();
                SeedingVipCenterActivity.launchActivity(activity, hostInfo.getUserId(), hostInfo.getUsername());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            TextView tvFollow = mHostInfoDialog.findViewById(R.id.tv_follow);
            // A positive isConcern value means the viewer already follows the host; the button's
            // selected state mirrors it.
            boolean isFollowed = hostInfo.getIsConcern() > 0;
            tvFollow.setText(!isFollowed ? "关注" : "已关注");
            tvFollow.setSelected(isFollowed);
            tvFollow.setOnClickListener(v -> {
                if (tvFollow.isSelected()) {
                    if (mUnfollowConfirmDialog == null) {
                        mUnfollowConfirmDialog = ConfirmDialog.with(activity).setTitle("您确定取消关注该用户吗？");
                    }
                    mUnfollowConfirmDialog.setOnConfirmListener(v1 -> {
                        followOrUnfollow(hostInfo.getUserId(), tvFollow);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    }).show();
                } else {
                    followOrUnfollow(hostInfo.getUserId(), tvFollow);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mHostInfoDialog.show();
        } else {
            if (mHostInfoHorizontalDialog == null) {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_host_info_horizontal, null);
                view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                    mHostInfoHorizontalDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                mHostInfoHorizontalDialog = new BottomDialogBuilder(activity, view)
                        .setWidth(ScreenUtils.getScreenWidth(context))
                        .setWrapContentHeight(true)
                        .create();
            }
            ImageLoader.displayImage(activity, hostInfo.getHeadIco() + "?x-oss-process=style/goods-middle", (ImageView) mHostInfoHorizontalDialog.findViewById(R.id.iv_avatar));
            ((TextView) mHostInfoHorizontalDialog.findViewById(R.id.tv_nickname)).setText(hostInfo.getUsername());
            ((TextView) mHostInfoHorizontalDialog.findViewById(R.id.tv_level)).setText("等级：" + hostInfo.getMemberTypeStr());
            ((TextView) mHostInfoHorizontalDialog.findViewById(R.id.tv_fans)).setText("粉丝：" + hostInfo.getbConcernNum());
            mHostInfoHorizontalDialog.findViewById(R.id.tv_homepage).setOnClickListener(v -> {
                mHostInfoHorizontalDialog.dismiss();
                SeedingVipCenterActivity.launchActivity(activity, hostInfo.getUserId(), hostInfo.getUsername());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            TextView tvFollow = mHostInfoHorizontalDialog.findViewById(R.id.tv_follow);
            boolean isFollowed = hostInfo.getIsConcern() > 0;
            tvFollow.setText(!isFollowed ? "关注" : "已关注");
            tvFollow.setSelected(isFollowed);
            tvFollow.setOnClickListener(v -> {
                if (tvFollow.isSelected()) {
                    if (mUnfollowConfirmDialog == null) {
                        mUnfollowConfirmDialog = ConfirmDialog.with(activity).setTitle("您确定取消关注该用户吗？");
                    }
                    mUnfollowConfirmDialog.setOnConfirmListener(v1 -> {
                        followOrUnfollow(hostInfo.getUserId(), tvFollow);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    }).show();
                } else {
                    followOrUnfollow(hostInfo.getUserId(), tvFollow);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mHostInfoHorizontalDialog.show();
        }
    }

    // The presenter reports the new state, where a positive value means followed. Only a new
    // follow, with a live channel, sends a follow packet so other viewers see the banner.
    private void followOrUnfollow(int userId, TextView view) {
        presenter.followOrUnfollow(userId, follow -> {
            boolean isFollow = follow > 0;
            view.setText(isFollow ? "已关注" : "关注");
            view.setSelected(isFollow);
            //发送弹幕
            if (isFollow && socketChannel != null) {
                FollowRequestPacket followRequestPacket = new FollowRequestPacket();
                followRequestPacket.setLiveId(String.valueOf(livingRoomModel.getLiveId()));
                followRequestPacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
                String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
                String userIdLocal = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
                followRequestPacket.setUserName(TextUtils.isEmpty(userName) ? userIdLocal : userName);
                followRequestPacket.setUserId(userIdLocal);
                NettyManager.getInstance().sendMsg(followRequestPacket, (resultCode, msg, o) -> {
                    if (resultCode == 201) {
                        Logger.e(String.format("%s %s \"%s\" ", userName, userIdLocal, msg));
                    }
                });
            }
        });
    }

    // Announces a product tap to the room. The name falls back to userId when no userName is
    // stored. It sends only with a channel and then clears the chat box.
    private void sendShoppingMsg(int productId) {
        ShoppingRequestBasePacket shoppingBagRequestBasePacket = new ShoppingRequestBasePacket();
        shoppingBagRequestBasePacket.setLiveId("" + livingRoomModel.getLiveId());
        shoppingBagRequestBasePacket.setMemberType(livingRoomModel.getSelfMemberTypePrefix());
        String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
        String senderName;
        if (!TextUtils.isEmpty(userName)) {
            senderName = userName;
        } else {
            senderName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        }
        shoppingBagRequestBasePacket.setUserName(senderName);
        shoppingBagRequestBasePacket.setUserId(SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId"));
        shoppingBagRequestBasePacket.setProductId(productId);
        if (socketChannel != null) {
            NettyManager.getInstance().sendMsg(shoppingBagRequestBasePacket, (resultCode, result, userPacket) -> {
                if (resultCode == 201) {
                    Logger.e(String.format("%s %s \"%s\" ", senderName, userName, result));
                }
            });
            mChatView.setText("");
        }
    }

    @Override
    public void onDrawCouponSuccess(BaseModel<LivingCouponModel> couponModel) {
        showCouponDialog(true, couponModel);
    }

    @Override
    public void onDrawCouponError(BaseModel<LivingCouponModel> couponModel) {
        showCouponDialog(false, couponModel);
    }

    // Shows the goods count in both header copies.
    @Override
    public void getShoppingBagNumberSuccess(int bagNumber) {
        tvGoodsMount.setText("" + bagNumber);
        tvGoodsMountHorizontal.setText("" + bagNumber);
    }

    // Marks the alarm as set and disables its button so it cannot be set twice.
    @Override
    public void setLivingAlarmSuccess() {
        alarmView.setText(getResources().getString(R.string.has_set_alarm));
        alarmView.setEnabled(false);
    }

    // Clears the current coupon and its countdown first, whatever the outcome. On success it shows
    // the coupon. A non-zero ticketRule hides the currency symbol, and rule 1 adds the 折 suffix to
    // the amount. On failure status 1 shows the fail dialog, status 2 the limit dialog, and other
    // statuses show nothing.
    private void showCouponDialog(boolean success, BaseModel<LivingCouponModel> couponModel) {
        currentTicketExtraId = 0;
        LiveUtils.dismissCountdownCouponView(llCountdown);
        LivingCouponModel couponModelData = couponModel.getData();
        if (success) {
            CustomDialog.show(activity, R.layout.dialog_living_coupon_success, (dialog, v) -> {
                v.findViewById(R.id.iv_close).setOnClickListener(view -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                v.findViewById(R.id.button_action).setOnClickListener(view -> {
                    SearchCouponGoodsActivity.launchActivity(activity, couponModelData);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                ((TextView) v.findViewById(R.id.condition)).setText(couponModelData.getUsedCon());
                ((TextView) v.findViewById(R.id.coupon_name)).setText(couponModelData.getName());
                ((TextView) v.findViewById(R.id.reduce_num)).setText(couponModelData.getCouponMoney());
                ((TextView) v.findViewById(R.id.scope)).setText(couponModelData.getTitle());
                ((TextView) v.findViewById(R.id.time)).setText(couponModelData.getExpireTime());

                if (couponModelData.getTicketRule() != 0) {
                    v.findViewById(R.id.symbol).setVisibility(View.GONE);
                    if (couponModelData.getTicketRule() == 1) {
                        ((TextView) v.findViewById(R.id.reduce_num)).setText(couponModelData.getCouponMoney() + "折");
                    }
                }
            });
        } else {
            Integer status = couponModelData.getStatus();
            if (status == 1) {
                CustomDialog.show(activity, R.layout.dialog_living_coupon_fail, (dialog, v) -> {
                    v.findViewById(R.id.iv_close).setOnClickListener(view -> {
                        dialog.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                    ((TextView) v.findViewById(R.id.title)).setText(couponModelData.getTitle());
                    ((TextView) v.findViewById(R.id.content)).setText(couponModelData.getMessage());
                });
            } else if (status == 2) {
                showLimitDialog(couponModel);
            }
        }
    }

    // The limit dialog's action opens the share sheet, so the viewer can share the room from
    // there.
    private void showLimitDialog(BaseModel<LivingCouponModel> couponModel) {
        CustomDialog.show(activity, R.layout.dialog_living_coupon_limit, (dialog, v) -> {
            LivingCouponModel couponModelData = couponModel.getData();
            v.findViewById(R.id.iv_close).setOnClickListener(view -> {
                dialog.doDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ((TextView) v.findViewById(R.id.title)).setText(couponModelData.getTitle());
            ((TextView) v.findViewById(R.id.content)).setText(couponModelData.getMessage());
            v.findViewById(R.id.button_action).setOnClickListener(view -> {
                showShareDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        });
    }
}
