/*
 * Runs the viewer side of a live-stream room. A vertical pager pages through room ids, and one
 * shared room view (player, tips layer, cover, horizontal fragment pager and close button) is
 * detached from the page being left and attached to the page that settles. Each settled page after
 * the first asks the presenter for that room's info. getRoomInfoSuccess stores the room model,
 * checks the network type before building the settings and main fragments, and re-enables paging.
 * initVideoView configures and starts the player for a given room model. Reaching the last id
 * requests the next page of the live square list, and stickers are placed from size fractions
 * taken from the room model and from EventBus packets.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.LifecycleCallback;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.adapter.LiveWatchHistoryAdapter;
import com.ixriria.aumall.modules.Live.common.CommonFragmentInterface;
import com.ixriria.aumall.modules.Live.contract.GuestLivingContract;
import com.ixriria.aumall.modules.Live.fragment.GuestLivingMainFragment;
import com.ixriria.aumall.modules.Live.fragment.GuestLivingSettingFragment;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.model.LiveWatchHistory;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.StickerModel;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.Command;
import com.ixriria.aumall.modules.Live.netty.response.StickerAddResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerDeleteResponsePacket;
import com.ixriria.aumall.modules.Live.utils.LiveUtils;
import com.ixriria.aumall.modules.Live.widget.FullscreenDragDrawerLayout;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.netbus.NetStatusBus;
import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe;
import com.ixriria.aumall.utils.netbus.type.Mode;
import com.ixriria.aumall.utils.netbus.type.NetType;
import com.ixriria.aumall.utils.netbus.utils.NetworkUtils;
import com.ixriria.aumall.view.DrawerViewPager;
import com.ixriria.aumall.view.LivingPagerAdapter;
import com.ixriria.aumall.view.Touchable;
import com.ixriria.aumall.view.VerticalViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sticker.StickerView;

/**
 * 观众直播间
 */
public class GuestLivingActivity extends BaseActivity<GuestLivingContract.Presenter> implements GuestLivingContract.View {

    /**
     * Side drawer holding the history and recommendation lists. Opening it locks both pagers and
     * reloads the lists, and addTouchable also registers touch handlers on it.
     */
    @BindView(R.id.drawer_layout)
    FullscreenDragDrawerLayout drawerLayout;
    /**
     * Pages through roomIds. Each page is a container that receives the shared rlLivingRoom view
     * when it becomes the current page.
     */
    @BindView(R.id.view_pager)
    VerticalViewPager verticalViewPager;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_today_history)
    RecyclerView rvTodayHistory;
    @BindView(R.id.rv_last_three_days_history)
    RecyclerView rvLastThreeDaysHistory;
    /**
     * These wrapper layouts are hidden by getLiveWatchHistorySuccess when their list is null or
     * empty.
     */
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_today_history)
    LinearLayout llTodayHistory;
    @BindView(R.id.ll_last_three_days_history)
    LinearLayout llLastThreeDaysHistory;

    /**
     * Id of the room being shown. initData reads it from the intent, giving -1 when the extra is
     * absent, and each getRoomInfoSuccess overwrites it with the model's id.
     */
    protected int liveId;
    /**
     * Status filter passed to getLivingSquareList. initData sets it to an empty string and nothing
     * here changes it.
     */
    private String status;

    private JobFirstListDTO jobFirstListDTO;  //当job打开直播间时才会有该对象
    private String from; //from为job的时候表示从job打开

    //The index of the currently selected fragment in the ViewPager.
    private int currentItem;
    /**
     * Last page requested from the live square list. It starts at 0 and loadData increments it
     * before each request, so the first request asks for page 1.
     */
    private int page;
    /**
     * Room ids backing the vertical pager, seeded with the launch liveId. History clicks insert
     * ids after currentItem, and list pages append ids that are not yet present.
     */
    private ArrayList<Integer> roomIds;
    /**
     * Pager position that last received the room view. It stays -1 until the first attach, which
     * skips the room info request because onCreate already issued it.
     */
    private int lastItem = -1;
    /**
     * Set once a list page comes back null or empty, which stops loadData from requesting further
     * pages.
     */
    private boolean nothingMore;
    LiveWatchHistoryAdapter adapterTodayHistory, adapterLastThreeDaysHistory, adapterRecommend;

    /**
     * Room model from the latest getRoomInfoSuccess. onStop and dealSticker read it, so both
     * expect a room info response to have arrived.
     */
    protected LivingRoomModel livingRoomModel;

    /**
     * Built over the roomIds list itself, so edits to that list appear after notifyDataSetChanged.
     */
    LivingPagerAdapter pagerAdapter;
    /**
     * True only while getRoomInfoSuccess refreshes the pager adapter, so the scroll listener and
     * the page transformer ignore the relayout this triggers.
     */
    private boolean dataChanging;

    //房间容器
    RelativeLayout rlLivingRoom;
    //底层视频
    PLVideoView videoView;
    /**
     * Pull URL of the current room, kept so playback can restart after an error, on resume and
     * after the mobile-data prompt.
     */
    private String rtmpUrl;
    /**
     * Last video size reported by the player. onRemove resets both to 0 so that a new room's first
     * size event is not skipped as a repeat.
     */
    private int videoWidth, videoHeight;
    //底层tips
    RelativeLayout rlTips;
    //显示提示文字的TextView
    TextView tvTips;
    //底层封面
    ImageView ivCover;
    //fragment包括聊天界面
    DrawerViewPager horizontalViewPager;
    //关闭
    ImageView ivClose;

    /**
     * Main room fragment assigned by initFragment. Countdown, fullscreen and live-over state are
     * shown through it.
     */
    protected CommonFragmentInterface fragment;

    /**
     * Main-thread handler used to defer player restarts. onDestroy clears its pending callbacks.
     */
    private Handler mHandler = new Handler();
    /**
     * Delayed status check scheduled after player error -3. It is disposed when playback starts or
     * when the activity is destroyed.
     */
    private Disposable disposeTips;

    /**
     * Set when the player reports info code 702 and cleared in onRemove. It decides whether
     * onResume restarts playback, onStop shows the floating window and currentMobile prompts.
     */
    public boolean isPlaying = false;

    /**
     * Computed in onCreate from the runtime class, before closeOtherLiveRoom and initView read it.
     */
    private boolean manager;//管理者模式，默认观察者
    /**
     * Once the user accepts mobile data in showWarning, it stays true for this instance, so no
     * further prompts appear.
     */
    private boolean canUseGprs = false;//是否继续显示gprs提醒框

    /**
     * Viewer-side sticker host supplied through setStickerContainer. Each sticker in it is an
     * ImageView tagged with its paster id.
     */
    FrameLayout stickerContainer;
    /**
     * Sticker host used instead of stickerContainer in manager mode.
     */
    StickerView stickerView;
    /**
     * Viewer sticker positions stored as fractions of the container size. They are filled before a
     * video resize and consumed by the container's next layout pass.
     */
    private List<StickerView.PercentCoordinate> childPercentCoordinates = new ArrayList<>();

    @Override
    protected GuestLivingContract.Presenter createPresenter() {
        return new GuestLivingContract.Presenter(this);
    }

    /**
     * Opens a room with no job data and an empty from value, so isFromJobView returns false.
     */
    public static void launchActivity(Context context, int liveId) {
        launchActivity(context, liveId, null, "");
    }

    /**
     * Starts this activity for a room. initData reads liveId back, onCreate reads the other two
     * extras, and a fromJob equal to job turns on job timing.
     */
    public static void launchActivity(Context context, int liveId, JobFirstListDTO jobFirstListDTO, String fromJob) {
        Intent intent = new Intent(context, GuestLivingActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        intent.putExtra("from", fromJob);
        context.startActivity(intent);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * from is null until onCreate reads the intent. Calling equals on the literal gives false in
     * that case instead of throwing.
     */
    @Override
    protected boolean isFromJobView() {
        //来自job的活动需要计时，该方法返回true表示需要计时
        return "job".equals(from);
    }


    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guest_living;
    }

    /**
     * Order matters here. manager must be set before closeOtherLiveRoom and initView use it, and
     * initData must fill roomIds before initView builds the pager adapter from them. The job
     * extras are read only after the first room info request, just before countDownJobView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = this instanceof ManagerLivingActivity;
        closeOtherLiveRoom();
        NetStatusBus.getInstance().register(this);
        initData();
        initView();
        // First room info request. loadData skips its own request for the first attached page
        // because this one is already in flight.
        presenter.getGuestLivingRoomInfo(liveId);

        Intent intent = getIntent();
        if (intent != null) {
            jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
            from = intent.getStringExtra("from");
        }
        countDownJobView();
    }

    /**
     * 关闭其他直播间
     */
    private void closeOtherLiveRoom() {
        // Scans the stack and keeps the last ManagerLivingActivity and the last plain
        // GuestLivingActivity found. Because the ManagerLivingActivity check comes first, a
        // manager instance is never counted as a guest. A manager screen finishes the guest screen
        // it found, and a guest screen finishes the manager screen it found.
        ManagerLivingActivity managerLivingActivity = null;
        GuestLivingActivity guestLivingActivity = null;
        List<Activity> activityStack = LifecycleCallback.getActivityStack();
        for (Activity acti : activityStack) {
            if (acti instanceof ManagerLivingActivity) {
                managerLivingActivity = (ManagerLivingActivity) acti;
            } else if (acti instanceof GuestLivingActivity) {
                guestLivingActivity = (GuestLivingActivity) acti;
            }
        }
        if (manager) {
            if (guestLivingActivity != null)
                guestLivingActivity.finish();
        } else {
            if (managerLivingActivity != null)
                managerLivingActivity.finish();
        }
    }

    /**
     * A different liveId finishes this screen and relaunches with only the id, which drops the job
     * extras, while the same id is ignored. A missing extra reads as -1 and relaunches with that
     * value unless liveId is also -1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int newLiveId = intent.getIntExtra("liveId", -1);
        if (this.liveId != newLiveId) {
            finish();
            launchActivity(GuestLivingActivity.this, newLiveId);
        }
    }

    private void initData() {
        liveId = getIntent().getIntExtra("liveId", -1);
        page = 0;
        status = "";
        // The anonymous-subclass initializer seeds roomIds with the launch id, so the pager starts
        // with a single page.
        roomIds = new ArrayList<Integer>() {{
            add(liveId);
        }};
    }

    private void initView() {
        // The room layout is inflated once without a parent and later moved between pager pages,
        // so the child views found here stay valid across rooms.
        rlLivingRoom = (RelativeLayout) View.inflate(this, R.layout.layout_guest_living, null);
        videoView = rlLivingRoom.findViewById(R.id.VideoView);
        horizontalViewPager = rlLivingRoom.findViewById(R.id.horizontal_view_pager);
        ivCover = rlLivingRoom.findViewById(R.id.CoverView);
        tvTips = rlLivingRoom.findViewById(R.id.tv_tips);
        rlTips = rlLivingRoom.findViewById(R.id.tips_layer);
        ivClose = rlLivingRoom.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Manager mode turns off both pagers' scrolling and locks the drawer closed.
        if (manager) {
            verticalViewPager.setEnableScroll(false);
            horizontalViewPager.setEnableScroll(false);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            // Locks both pagers while the drawer is open and reloads history for the current room
            // on every opening. Closing the drawer turns scrolling back on.
            @Override
            public void onDrawerOpened(View drawerView) {
                verticalViewPager.setEnableScroll(false);
                horizontalViewPager.setEnableScroll(false);
                presenter.getLiveWatchHistory(liveId);
                SensorsDataAutoTrackHelper.trackDrawerOpened(drawerView);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                verticalViewPager.setEnableScroll(true);
                horizontalViewPager.setEnableScroll(true);
                SensorsDataAutoTrackHelper.trackDrawerClosed(drawerView);
            }
        });

        // Keeps one page on each side of the current page attached.
        verticalViewPager.setOffscreenPageLimit(1);
        verticalViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Tracks the page being scrolled. position names the leftmost visible page, so during
            // a forward drag it still names the old page until the drag passes it.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (dataChanging)
                    return;
                currentItem = position;
            }
        });
        // Runs for every attached page on each scroll frame. It compares each page's view id with
        // the position currentItem, so it relies on page views carrying their position as id.
        verticalViewPager.setPageTransformer(false, (view, position) -> {
            if (dataChanging)
                return;

            ViewGroup group = (ViewGroup) view;
            // A page that has scrolled off (negative position) and is not current loses the room
            // view. onRemove then stops playback and resets the room UI.
            if (position < 0 && group.getId() != currentItem) {
                View roomView = group.findViewById(R.id.rl_living_room);
                if (roomView != null) {
                    if (roomView.getParent() != null && roomView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) roomView.getParent()).removeView(roomView);
                        onRemove();
                    }
                }
            }

            // When the current page settles exactly at offset 0 and differs from lastItem, the
            // room view is moved onto it and loadData runs. The lastItem check keeps repeated
            // frames from reloading the same page.
            if (group.getId() == currentItem && position == 0 && currentItem != lastItem) {
                if (rlLivingRoom.getParent() != null && rlLivingRoom.getParent() instanceof ViewGroup) {
                    ((ViewGroup) rlLivingRoom.getParent()).removeView(rlLivingRoom);
                    onRemove();
                }
                loadData(group, currentItem);
            }
        });

        pagerAdapter = new LivingPagerAdapter(roomIds);
        verticalViewPager.setAdapter(pagerAdapter);
        // Starts on the launch id, which initData placed at index 0. Scrolling stays off until
        // room info arrives.
        verticalViewPager.setCurrentItem(roomIds.indexOf(Integer.valueOf(liveId)));
        verticalViewPager.setEnableScroll(false);
        // Two-column spacing. Odd adapter positions (right column) get a 10dp left gap, and
        // positions 0 and 1 (first row) get no top gap. For example, position 3 gets both a 10dp
        // left and a 10dp top offset, while position 0 gets neither.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) % 2 == 1) {//每行右边的item加偏移间隔
                    outRect.left = DpUtils.dp2px(10);
                } else {
                    outRect.left = 0;
                }
                if (parent.getChildAdapterPosition(view) < 2) {//第一行的item不需要添加上偏移值
                    outRect.top = 0;
                } else {//非第一行每个item加偏移间隔
                    outRect.top = DpUtils.dp2px(10);
                }
            }
        };
        // Shared by all three lists, and items with status 4 are ignored. An id already in roomIds
        // is jumped to; otherwise it is inserted right after currentItem and the pager is
        // notified. The last setCurrentItem moves to the id's index in both cases. For example,
        // roomIds [5, 8] with currentItem 0 and a click on 9 gives [5, 9, 8] and moves to index 1.
        BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = (adapter, view, position) -> {
            LiveWatchHistory.LiveWatchHistoryInfo item = ((LiveWatchHistory.LiveWatchHistoryInfo) adapter.getItem(position));
            if (item == null)
                return;
            if (item.getStatus() == 4)
                return;
            int roomId = item.getLiveId();
            int index = roomIds.indexOf(roomId);
            if (index > -1) {
                verticalViewPager.setCurrentItem(index);
            } else {
                roomIds.add(currentItem + 1, roomId);
                pagerAdapter.notifyDataSetChanged();
            }
            verticalViewPager.setCurrentItem(roomIds.indexOf(Integer.valueOf(roomId)));
        };
        rvTodayHistory.addItemDecoration(itemDecoration);
        adapterTodayHistory = new LiveWatchHistoryAdapter();
        rvTodayHistory.setAdapter(adapterTodayHistory);
        adapterTodayHistory.setOnItemChildClickListener(onItemChildClickListener);

        rvLastThreeDaysHistory.addItemDecoration(itemDecoration);
        adapterLastThreeDaysHistory = new LiveWatchHistoryAdapter();
        rvLastThreeDaysHistory.setAdapter(adapterLastThreeDaysHistory);
        adapterLastThreeDaysHistory.setOnItemChildClickListener(onItemChildClickListener);

        rvRecommend.addItemDecoration(itemDecoration);
        adapterRecommend = new LiveWatchHistoryAdapter();
        rvRecommend.setAdapter(adapterRecommend);
        adapterRecommend.setOnItemChildClickListener(onItemChildClickListener);
        // Binds the adapter to its RecyclerView so that the empty layout can be given by resource
        // id.
        adapterRecommend.bindToRecyclerView(rvRecommend);
        adapterRecommend.setEmptyView(R.layout.view_live_watch_history_empty);
    }

    /**
     * Resets the shared room view when it leaves a page. Playback stops, the cover returns, the
     * video size resets, the drawers close, both pagers scroll again and the fragment pager is
     * emptied so initFragment can rebuild it. A landscape screen is switched back to portrait on a
     * posted call.
     */
    private void onRemove() {
        isPlaying = false;

        this.videoWidth = 0;
        this.videoHeight = 0;
        tvTips.setVisibility(View.GONE);
        ivCover.setVisibility(View.VISIBLE);
        videoView.stopPlayback();
        drawerLayout.closeDrawers();
        verticalViewPager.setEnableScroll(true);
        horizontalViewPager.setEnableScroll(true);
        horizontalViewPager.removeAllViews();
        horizontalViewPager.setAdapter(null);
        if (!isPortrait()) {
            horizontalViewPager.post(() -> activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT));
        }
    }

    /**
     * Player options come from intent extras with these defaults: mediaCodec 0, liveStreaming 1,
     * cache off, no data callbacks and no looping. launchActivity sets none of these extras, so
     * its launches always use the defaults. The model must carry a pull URL, whose RTMP address is
     * kept in rtmpUrl for restarts.
     */
    public void initVideoView(LivingRoomModel data) {
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        videoView.setDisplayAspectRatio(2);

        boolean isLiveStreaming = getIntent().getIntExtra("liveStreaming", 1) == 1;

        AVOptions options = new AVOptions();

        // timeout in ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", isLiveStreaming ? 1 : 0);
        options.setInteger("mediacodec", codec);

        options.setInteger("log-level", 5);

        boolean cache = getIntent().getBooleanExtra("cache", false);
        // A cache directory is set only for non-live playback when the cache extra is true.
        if (!isLiveStreaming && cache) {
            String cacheDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/PLDroidPlayer";
            options.setString("cache-dir", cacheDir);
        }

        boolean videoDataCallback = getIntent().getBooleanExtra("video-data-callback", false);
        if (videoDataCallback) {
            options.setInteger("video-data-callback", 1);
        }
        boolean audioDataCallback = getIntent().getBooleanExtra("audio-data-callback", false);
        if (audioDataCallback) {
            options.setInteger("audio-data-callback", 1);
        }

        // The start-pos extra is scaled by 1000, so 12 becomes 12000.
        if (!isLiveStreaming) {// for playback only
            int startPos = getIntent().getIntExtra("start-pos", 0);
            options.setInteger("start-position", startPos * 1000);
        }
        videoView.setAVOptions(options);
        rtmpUrl = data.getLivePullUrlVO().getRtmpUrl();
        videoView.setVideoPath(rtmpUrl);
        videoView.setLooping(getIntent().getBooleanExtra("loop", false));
        // Listeners are installed before start so that the first info, size and error events are
        // handled.
        initListener();
        videoView.start();

    }

    /**
     * Registers the player callbacks. It is called again on every restart after setVideoPath.
     */
    private void initListener() {
        // Codes 701, 3 and 10002 are ignored. Only 702 marks the stream as playing and hides the
        // cover and countdown.
        videoView.setOnInfoListener((what, extra) -> {
            switch (what) {
                case 701:
                case 3:
                case 10002:
                    break;
                case 702:
                    isPlaying = true;
                    hideTipsAndShowFragment();
                    break;
                default:
                    break;
            }
        });
        // Repeated sizes are ignored. Before any resize, sticker positions are saved as fractions:
        // StickerView stores its own in manager mode, while viewers fill childPercentCoordinates
        // for the container's next layout to reapply.
        videoView.setOnVideoSizeChangedListener((width, height) -> {
            if (videoWidth == width && videoHeight == height)
                return;
            this.videoWidth = width;
            this.videoHeight = height;
            boolean portraitVideo = isVideoPortrait();

            //在适配屏幕前，保留贴纸的位置信息
            if (manager) {
                stickerView.saveChildPercentCoordinate();
            } else {
                saveStickerContainerChildPercentCoordinate();
            }
            // A video at least as tall as wide fills the room, along with the sticker layer. A
            // wider one goes through fullscreen(false) into a 16:9 box, and the fragment's
            // showFullscreen receives true.
            if (portraitVideo) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoView.setLayoutParams(layoutParams);
                View view = manager ? stickerView : stickerContainer;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.width = layoutParams.width;
                params.height = layoutParams.height;
                view.setLayoutParams(params);
                fragment.showFullscreen(false);
            } else {
                fullscreen(false);
                fragment.showFullscreen(true);
            }
            // Whatever the video shape, a landscape screen is forced back to portrait.
            if (!isPortrait()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
        videoView.setOnBufferingUpdateListener(null);
        videoView.setOnCompletionListener(null);
        // Error -2 shows the countdown and restarts the same URL with fresh listeners on a posted
        // call, then returns true. Error -3 schedules a status check after 3 seconds, skipped when
        // there is no network, and returns false. Any other code just returns true.
        videoView.setOnErrorListener(errorCode -> {
            switch (errorCode) {
                case -2:
                    if (fragment != null) {
                        fragment.setCountDownLayoutVisible(true);
                    }
                    videoView.stopPlayback();
                    mHandler.post(() -> {
                        videoView.setVideoPath(rtmpUrl);
                        initListener();
                        videoView.start();
                    });
                    break;
                case -3:
                    // Keeping the Disposable lets hideTipsAndShowFragment and onDestroy cancel the
                    // pending check.
                    disposeTips = Observable.timer(3, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((time) -> {
                                //网络错误
                                if (NetworkUtils.getNetType() == NetType.NONE)
                                    return;
                                presenter.checkLivingStatus(liveId);
                            });
                    return false;
                default:
                    break;
            }
            return true;
        });
        videoView.setOnVideoFrameListener(null);
        videoView.setOnAudioFrameListener(null);
    }

    /**
     * Attaches the shared room view to the page. The first attach only records the position,
     * because onCreate already asked for this room. Later attaches lock vertical scrolling until
     * getRoomInfoSuccess unlocks it, and request the room whose id is at that position.
     */
    private void loadData(ViewGroup group, int currentItemt) {
        Integer id = roomIds.get(currentItemt);
        group.addView(rlLivingRoom);
        if (lastItem == -1) {
            lastItem = currentItemt;
        } else {
            lastItem = currentItemt;
            verticalViewPager.setEnableScroll(false);
            presenter.getGuestLivingRoomInfo(id);
        }

        // On the last id, if more may exist, the next list page is requested. For example, with 3
        // ids, reaching index 2 asks for the next page.
        if (!nothingMore && currentItemt == roomIds.size() - 1) {
            page++;
            presenter.getLivingSquareList(page, status);
        }
    }

    /**
     * Records each child's margins as fractions of the container's current size. For example, a
     * left margin of 270 in a 1080-wide container becomes 0.25. A zero-sized container gives
     * infinite or NaN fractions.
     */
    private void saveStickerContainerChildPercentCoordinate() {
        childPercentCoordinates.clear();
        if (stickerContainer.getChildCount() > 0) {
            int containerWidth = stickerContainer.getWidth();
            int containerHeight = stickerContainer.getHeight();
            for (int i = 0; i < stickerContainer.getChildCount(); i++) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) stickerContainer.getChildAt(i).getLayoutParams();
                float left = params.leftMargin;
                float top = params.topMargin;
                childPercentCoordinates.add(new StickerView.PercentCoordinate(left / containerWidth, top / containerHeight));
            }
        }
    }

    /**
     * Posts the restore so the container's new size is read after layout, then scales each saved
     * fraction back into margins by child index. For example, 0.25 in a 720-wide container gives
     * 180. The list is cleared afterwards so later layouts don't reapply it, and children must
     * keep the order they had when saved.
     */
    private void restoreStickerContainerChildPercentCoordinate() {
        if (!childPercentCoordinates.isEmpty()) {
            stickerContainer.post(() -> {
                int containerWidth = stickerContainer.getWidth();
                int containerHeight = stickerContainer.getHeight();
                for (int i = 0; i < childPercentCoordinates.size(); i++) {
                    StickerView.PercentCoordinate percentCoordinate = childPercentCoordinates.get(i);
                    View childAt = stickerContainer.getChildAt(i);
                    FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                    childParams.leftMargin = (int) (percentCoordinate.getLeftPercent() * containerWidth);
                    childParams.topMargin = (int) (percentCoordinate.getTopPercent() * containerHeight);
                    childAt.setLayoutParams(childParams);
                }
                childPercentCoordinates.clear();
            });
        }
    }

    /**
     * A square video counts as portrait. Before any size event both values are 0, so it reports
     * portrait.
     */
    public boolean isVideoPortrait() {
        return videoHeight >= videoWidth;
    }

    /**
     * Sizes the video as a 16:9 box from the screen width and scales the sticker layer to match;
     * ratio 9/16f is the float 0.5625. With enable, the width is screenWidth*16/9 (1080 gives
     * 1920) at full height and stickers keep scale 1. Otherwise the height is screenWidth*9/16
     * (1080 gives 607) at full width, and the sticker layer is laid out at about 1920 by 1079,
     * then scaled by 0.5625 to draw over about 1080 by 607.
     */
    public void fullscreen(boolean enable) {
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        int heightOrWidth;

        View view = manager ? stickerView : stickerContainer;
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        FrameLayout.LayoutParams stickerParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        float ratio = 0;
        if (enable) {//横屏
            heightOrWidth = (int) (screenWidth * (16f / 9));
            videoParams.width = heightOrWidth;
            videoParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            ratio = 1f;
            stickerParams.width = videoParams.width;
            stickerParams.height = videoParams.height;
        } else {//竖屏
            heightOrWidth = (int) (screenWidth / (16f / 9));
            videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            videoParams.height = heightOrWidth;
            ratio = 9/16f;
            stickerParams.width = (int) (screenWidth / ratio);
            stickerParams.height = (int) (videoParams.height / ratio);
        }
        videoView.setLayoutParams(videoParams);
        view.setScaleX(ratio);
        view.setScaleY(ratio);
        view.setLayoutParams(stickerParams);
    }

    /**
     * Every resource lookup in this activity, including the dialog strings, goes through
     * autoConvertDensity.
     */
    @Override
    public Resources getResources() {
        return autoConvertDensity();
    }

    /**
     * Vertical paging is allowed only in portrait and only for guests.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean portrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        verticalViewPager.setEnableScroll(portrait && !manager);
    }

    /**
     * Cancels the pending -3 status check and hides the cover and countdown once playback has
     * started.
     */
    private void hideTipsAndShowFragment() {
        if (disposeTips != null)
            disposeTips.dispose();
        this.ivCover.setVisibility(View.GONE);
        if (fragment != null) {
            fragment.setCountDownLayoutVisible(false);
        }
    }

    /**
     * Builds two pages, settings at 0 and the room's main fragment at 1, and opens on the main
     * one. fragment is cast to BaseFragment, so the main fragment must be one. destroyItem removes
     * a fragment in its own transaction instead of the default detach.
     */
    protected void initFragment(LivingRoomModel data) {
        //创建fragment
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(GuestLivingSettingFragment.newInstance());
        fragment = GuestLivingMainFragment.newInstance(data);
        fragmentList.add((BaseFragment) fragment);
        horizontalViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Fragment f = (Fragment) object;
                FragmentManager fm = f.getFragmentManager();
                if (fm != null) {
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(f);
                    transaction.commit();
                }
            }
        });

        horizontalViewPager.setCurrentItem(1);
    }

    /**
     * Hides any floating live window. If the stream was playing, it restarts from rtmpUrl on a
     * posted call with fresh listeners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LiveUtils.dismissLiveRoomFloatingWindow();
        if (isPlaying) {
            videoView.stopPlayback();
            mHandler.post(() -> {
                videoView.setVideoPath(rtmpUrl);
                initListener();
                videoView.start();
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null){
            videoView.pause();
        }
    }

    /**
     * When another activity is on top and this one is not finishing, a playing stream continues in
     * a floating window using the room's URL and id and the video orientation. onResume dismisses
     * that window on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (LifecycleCallback.getTopActivity() != this && !isFinishing() && isPlaying) {
            LiveUtils.showLiveRoomFloatingWindow(this,
                    livingRoomModel.getLivePullUrlVO().getRtmpUrl(),
                    livingRoomModel.getLiveId(),
                    isVideoPortrait(),
                    null);
        }
    }

    /**
     * Unregisters the network listener, stops the player, drops deferred restarts and cancels the
     * pending status check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetStatusBus.getInstance().unregister(this);
        videoView.stopPlayback();
        mHandler.removeCallbacksAndMessages(null);
        if (disposeTips != null)
            disposeTips.dispose();
    }

    /**
     * Handles room packets on the main thread. A blacklist response stops playback, shows a
     * message, opens the live square and finishes. Sticker packets are ignored in manager mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessageFromNetty(BasePacket basePacket) {
        switch (basePacket.getCommand()) {
            case Command.BLACK_LIST_RESPONSE:
                videoView.stopPlayback();
                ivCover.setVisibility(View.VISIBLE);
                horizontalViewPager.setVisibility(View.GONE);
                ToastUtils.showCenterMsg(getString(R.string.contact_customer_service));
                LivingSquareActivity.launchActivity(this, LivingSquareActivity.class, null);
                finish();
                break;
            case Command.ADD_STICKER_RESPONSE:
                if (!manager) {
                    StickerAddResponsePacket addStickerPacket = (StickerAddResponsePacket) basePacket;
                    // Stickers are found by their paster id tag. left and top are fractions of the
                    // container size, so a left of 0.5 in a 1080-wide container gives a 540
                    // margin.
                    ImageView imageView = stickerContainer.findViewWithTag(addStickerPacket.getLivePasterId());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                    params.leftMargin = (int) (addStickerPacket.getLeft() * stickerContainer.getWidth());
                    params.topMargin = (int) (addStickerPacket.getTop() * stickerContainer.getHeight());
                    // A new sticker is loaded as a bitmap, and the tag is checked again on arrival
                    // so two quick add packets do not create two views. Its width is the packet's
                    // width fraction of the screen width, and its height follows the bitmap's
                    // aspect ratio. For example, 0.2 of 1080 gives 216 wide, and a 2:1 bitmap
                    // gives 108 high.
                    if (imageView == null) {
                        Glide.with(this)
                                .asBitmap()
                                .load(ImageLoader.handleImagePath(addStickerPacket.getContent()))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (stickerContainer.findViewWithTag(addStickerPacket.getLivePasterId()) == null) {
                                            ImageView imageView = new ImageView(activity);
                                            imageView.setImageBitmap(resource);
                                            imageView.setTag(addStickerPacket.getLivePasterId());
                                            float ratio = (float) resource.getWidth() / resource.getHeight();
                                            params.width = (int) (addStickerPacket.getWidth() * ScreenUtils.getScreenWidth(activity));
                                            params.height = (int) (params.width / ratio);
                                            stickerContainer.addView(imageView, params);
                                        }
                                    }
                                });
                    } else {
                        // An existing sticker keeps its current on-screen aspect ratio and gets
                        // new params. A view not yet laid out has a height of 0, which makes the
                        // ratio infinite or NaN.
                        float ratio = (float) imageView.getWidth() / imageView.getHeight();
                        params.width = (int) (addStickerPacket.getWidth() * ScreenUtils.getScreenWidth(activity));
                        params.height = (int) (params.width / ratio);
                        imageView.setLayoutParams(params);
                        imageView.invalidate();
                    }
                }
                break;
            case Command.DELETE_STICKER_RESPONSE:
                if (!manager) {
                    StickerDeleteResponsePacket stickerDeletePacket = (StickerDeleteResponsePacket) basePacket;
                    stickerContainer.removeView(stickerContainer.findViewWithTag(stickerDeletePacket.getLivePasterId()));
                }
                break;
        }
    }

    /**
     * Called when the network switches to mobile. While a stream plays and mobile data has not
     * been accepted, playback stops and the prompt appears. Accepting restarts the stream, and
     * cancelling finishes the activity.
     */
    @NetSubscribe(mode = Mode.MOBILE)
    public void currentMobile(NetType netType) {
        if (!isPlaying || canUseGprs)
            return;
        videoView.stopPlayback();
        showWarning(null, () -> {
            mHandler.post(() -> {
                videoView.setVideoPath(rtmpUrl);
                initListener();
                videoView.start();
            });
        });
    }

    /**
     * Stores the room and its id, shows the tips layer, and sets up the fragments according to the
     * network type. It then re-enables vertical paging in portrait for guests and reports entry
     * with the stored user id.
     */
    @Override
    public void getRoomInfoSuccess(BaseModel<LivingRoomModel> model) {
        livingRoomModel = model.getData();
        liveId = livingRoomModel.getLiveId();

        rlTips.setVisibility(View.VISIBLE);
        checkNetType(livingRoomModel);
        verticalViewPager.setEnableScroll(isPortrait() && !manager);
        // This flag brackets the adapter refresh so the scroll listener and transformer don't
        // treat the relayout as a page change.
        dataChanging = true;
        pagerAdapter.notifyDataSetChanged();
        dataChanging = false;
        presenter.postComeInTimestamp(livingRoomModel.getLiveId(), SPUtils.getInstance(this).getString("userId"));
    }

    /**
     * Registers a layout listener so every layout of the container reapplies saved fractions. It
     * then posts loading of the room's stickers, so livingRoomModel must be set before that task
     * runs.
     */
    public void setStickerContainer(FrameLayout stickerContainer) {
        this.stickerContainer = stickerContainer;
        this.stickerContainer.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            restoreStickerContainerChildPercentCoordinate();
        });
        dealSticker();
    }

    /**
     * Registers the same touch handler at the same position on the drawer and on both pagers.
     */
    public void addTouchable(int position, Touchable touchable) {
        drawerLayout.addTouchable(position, touchable);
        verticalViewPager.addTouchable(position, touchable);
        horizontalViewPager.addTouchable(position, touchable);
    }

    /**
     * Waits for layout so the container size is known. Each bitmap then becomes an ImageView
     * tagged with its paster id, sized and placed as in the add-packet path, so later packets can
     * find it.
     */
    private void dealSticker() {
        stickerContainer.post(() -> {
            for (StickerModel model : livingRoomModel.getPasterList()) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
                params.leftMargin = (int) (model.getPositionLeft() * stickerContainer.getWidth());
                params.topMargin = (int) (model.getPositionTop() * stickerContainer.getHeight());
                Glide.with(this)
                        .asBitmap()
                        .load(ImageLoader.handleImagePath(model.getPasterContent()))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                ImageView imageView = new ImageView(activity);
                                imageView.setImageBitmap(resource);
                                imageView.setTag(model.getLivePasterId());
                                float ratio = (float) resource.getWidth() / resource.getHeight();
                                params.width = (int) (model.getPasterWidth() * ScreenUtils.getScreenWidth(activity));
                                params.height = (int) (params.width / ratio);
                                stickerContainer.addView(imageView, params);
                            }
                        });
            }
        });
    }

    /**
     * Hides the close button, then builds the fragments at once on WIFI. On mobile data it asks
     * first unless mobile data was already accepted, and shows the close button along with the
     * fragments. Any other network type builds nothing.
     */
    private void checkNetType(LivingRoomModel data) {
        ivClose.setVisibility(View.GONE);
        switch (NetworkUtils.getNetType()) {
            case WIFI:
                initFragment(data);
                break;
            case MOBILE:
                if (!canUseGprs) {
                    showWarning(null, () -> {
                        ivClose.setVisibility(View.VISIBLE);
                        initFragment(data);
                    });
                } else {
                    ivClose.setVisibility(View.VISIBLE);
                    initFragment(data);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the mobile-data dialog, and both buttons dismiss it first. The left button finishes
     * the activity and then runs leftTask. The right button accepts mobile data for the rest of
     * this instance and runs rightTask.
     */
    private void showWarning(Runnable leftTask, Runnable rightTask) {
        CustomDialog.show(activity, R.layout.dialog_living, (dialog, rootView) -> {
            TextView txtLive = rootView.findViewById(R.id.living_over);
            txtLive.setText(R.string.cancel);
            txtLive.setOnClickListener(view -> {
                dialog.doDismiss();
                finish();
                if (leftTask != null)
                    leftTask.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            TextView txtPause = rootView.findViewById(R.id.living_pause);
            txtPause.setText(getResources().getString(R.string.use_gprs));
            txtPause.setOnClickListener(view -> {
                canUseGprs = true;
                dialog.doDismiss();
                if (rightTask != null)
                    rightTask.run();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            TextView title = rootView.findViewById(R.id.txt_dialog_title);
            title.setText(getResources().getString(R.string.check_net_type));
            rootView.findViewById(R.id.image_dismiss).setVisibility(View.GONE);
        });
    }

    /**
     * Shows the cover. With notComing, playback stops and the fragment shows the countdown and the
     * message. Otherwise the message appears as tips and as a toast, and the activity finishes.
     */
    @Override
    public void onEarlyOrLate(String msg, boolean notComing) {
        this.ivCover.setVisibility(View.VISIBLE);
        if (notComing) {
            videoView.stopPlayback();
            if (fragment != null) {
                fragment.setCountDownLayoutVisible(true);
                fragment.showLiveOverMsg(msg);
            }
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(msg);
            ToastUtils.showCenterMsg(msg);
            finish();
        }

    }

    /**
     * Shows the countdown only once the fragments exist.
     */
    @Override
    public void showComingTips() {
        if (fragment != null) {
            fragment.setCountDownLayoutVisible(true);
        }
    }

    /**
     * Each section is hidden when its list is null or empty. Otherwise the section is shown and
     * its adapter's data is replaced with the new list.
     */
    @Override
    public void getLiveWatchHistorySuccess(LiveWatchHistory model) {
        if (model.getTodayVisitRooms() == null || model.getTodayVisitRooms().isEmpty())
            llTodayHistory.setVisibility(View.GONE);
        else {
            llTodayHistory.setVisibility(View.VISIBLE);
            adapterTodayHistory.replaceData(model.getTodayVisitRooms());
        }


        if (model.getLastThreeDayVisitRooms() == null || model.getLastThreeDayVisitRooms().isEmpty())
            llLastThreeDaysHistory.setVisibility(View.GONE);
        else {
            llLastThreeDaysHistory.setVisibility(View.VISIBLE);
            adapterLastThreeDaysHistory.replaceData(model.getLastThreeDayVisitRooms());
        }

        if (model.getRecommendRooms() == null || model.getRecommendRooms().isEmpty())
            llRecommend.setVisibility(View.GONE);
        else {
            llRecommend.setVisibility(View.VISIBLE);
            adapterRecommend.replaceData(model.getRecommendRooms());
        }
    }

    /**
     * A null or empty page ends paging. Otherwise ids that are not already present and whose
     * status is not 4 are appended in order, and the pager is refreshed. For example, roomIds [5]
     * with page ids 5, 7 and 9, where 9 has status 4, becomes [5, 7].
     */
    @Override
    public void getLiveListModelSuccess(BasePageModel<LiveListModel> model) {
        if (model == null || model.getList().isEmpty()) {
            nothingMore = true;
            return;
        }
        for (LiveListModel item : model.getList()) {
            if (item.getStatus() != 4 && !roomIds.contains(item.getLiveId()))
                roomIds.add(item.getLiveId());
        }
        pagerAdapter.notifyDataSetChanged();
    }
}
