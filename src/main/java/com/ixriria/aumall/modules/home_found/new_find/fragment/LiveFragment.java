/*
 * Shows the live tab of a discovery page: a muted preview player for the top official live, up to
 * four product cards, and lists of recommended anchors, highlight clips and playbacks. On view
 * creation it sets up the like animation, the player options (read from the host activity's
 * intent) and the three lists, then asks LivePresenter for data. getLiveInfoSuccess fills every
 * section and starts the stream from the pull URL. Lifecycle and visibility callbacks pause the
 * player and, once a stream has buffered, restart it on the next show. Player errors either
 * reconnect at once or, after a delay, ask the presenter to recheck the live status.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.ManagerLivingActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.Live.widget.DivergeView;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_found.new_find.activity.MoreHighlightActivity;
import com.ixriria.aumall.modules.home_found.new_find.activity.MorePlaybackActivity;
import com.ixriria.aumall.modules.home_found.new_find.adapter.FindFragmentPagerAdapter;
import com.ixriria.aumall.modules.home_found.new_find.adapter.LiveHighlightAdapter;
import com.ixriria.aumall.modules.home_found.new_find.adapter.LivePlaybackAdapter;
import com.ixriria.aumall.modules.home_found.new_find.adapter.LiveRecommendAdapter;
import com.ixriria.aumall.modules.home_found.new_find.callback.IRefresh;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLiveDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.LiveProduct;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;
import com.ixriria.aumall.modules.home_found.new_find.presenter.LivePresenter;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.GridSpaceItemDecoration;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.SpaceItemDecoration;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.netbus.type.NetType;
import com.ixriria.aumall.utils.netbus.utils.NetworkUtils;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveFragment extends BaseFragment<LivePresenter> implements LivePresenter.LiveView, IRefresh {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.cl_live)
    ConstraintLayout clLive;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ll_goods_recommend)
    LinearLayout llGoodsRecommend;
    @BindView(R.id.cv_goods_1)
    CardView cvGoods1;
    @BindView(R.id.iv_goods_1)
    ImageView ivGoods1;
    @BindView(R.id.tv_goods_name_1)
    TextView tvGoodsName1;
    @BindView(R.id.tv_goods_price_1)
    TextView tvGoodsPrice1;
    @BindView(R.id.cv_goods_2)
    CardView cvGoods2;
    @BindView(R.id.iv_goods_2)
    ImageView ivGoods2;
    @BindView(R.id.tv_goods_name_2)
    TextView tvGoodsName2;
    @BindView(R.id.tv_goods_price_2)
    TextView tvGoodsPrice2;
    @BindView(R.id.cv_goods_3)
    CardView cvGoods3;
    @BindView(R.id.iv_goods_3)
    ImageView ivGoods3;
    @BindView(R.id.cv_goods_4)
    CardView cvGoods4;
    @BindView(R.id.iv_goods_4)
    ImageView ivGoods4;

    @BindView(R.id.ll_live_recommend)
    LinearLayout llLiveRecommend;
    @BindView(R.id.rv_live_recommend)
    RecyclerView rvLiveRecommend;

    @BindView(R.id.ll_live_highlight)
    LinearLayout llLiveHighlight;
    @BindView(R.id.rv_live_highlight)
    RecyclerView rvLiveHighlight;

    @BindView(R.id.ll_live_playback)
    LinearLayout llLivePlayback;
    @BindView(R.id.rv_live_playback)
    RecyclerView rvLivePlayback;

    LiveRecommendAdapter adapterLiveRecommend;
    private LiveHighlightAdapter adapterLiveHighlight;
    private LivePlaybackAdapter adapterLivePlayback;

    @BindView(R.id.videoView)
    PLVideoView videoView;

    @BindView(R.id.diverge_view)
    DivergeView divergeView;
    @BindView(R.id.iv_like)
    ImageView ivLike;

    @BindView(R.id.iv_mute)
    ImageView ivMute;
    /**
     * Starts true to match the zero volume set in initVideoView; mute() flips it on every tap, so
     * flag, icon and volume stay in step.
     */
    private boolean muted = true;

    /**
     * Refresh layout handed in through findPagerAdapter; it is null until then, which is why both
     * result callbacks check it before finishing the refresh.
     */
    private SmartRefreshLayout smartContext;
    private ArrayList<Bitmap> likeBitmaps;
    /**
     * Pull URL of the top live, set in getLiveInfoSuccess and reused by every restart in onShown
     * and in the error handler.
     */
    private String rtmpUrl;
    /**
     * Id of the top live; it stays 0 until the first successful load and is what the delayed
     * status check in the error handler sends to the presenter.
     */
    private int liveId;

    private Handler handler;
    /**
     * Set to true only by the info listener once buffering ends, and never reset in this class, so
     * after a stream has played once every later show restarts it.
     */
    private boolean playing;

    @Override
    protected LivePresenter createPresenter() {
        return new LivePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created on the main thread here, so the restarts posted by onShown and the error handler
        // run on the UI thread; onDestroyView clears its queue.
        handler = new Handler();

        initView();

        // Requested after initView so the adapters and player exist before getLiveInfoSuccess
        // writes to them.
        presenter.getLiveInfo();
    }

    private void initView() {
        likeBitmaps = new ArrayList<>();
        // The list holds a single heart bitmap; the index passed to startDiverges picks from it
        // through the provider set below.
        likeBitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.heart, null)).getBitmap());

        // Post messages that would be executed on the UI Thread and the diverging starting point.
        divergeView.post(() -> {
            // The burst starts at the bottom-right corner, inset by the like button's size, and
            // ends at the top centre; for a 1080x600 view with a 120x120 icon that is (960,480) to
            // (540,0).
            divergeView.setStartPoint(new PointF(divergeView.getMeasuredWidth() - ivLike.getMeasuredWidth(),
                    divergeView.getMeasuredHeight() - ivLike.getMeasuredHeight()));
            divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2.0f, 0.0f));
            // A callback for providing pictures.
            divergeView.setDivergeViewProvider((divergeViewCallback) -> likeBitmaps.get((int) divergeViewCallback));
        });

        initVideoView();


        // Screen width in dp minus a fixed 360 dp, split four ways; a 400 dp screen gives (400 -
        // 360) / 4 = 10, and a 360 dp screen gives 0.
        float itemWidth = (DpUtils.px2dp(context, ScreenUtils.getScreenWidth(context)) - 30 - 25 - 5 - 300) / 4.0f;
        rvLiveRecommend.addItemDecoration(new SpaceItemDecoration(itemWidth, true));
        adapterLiveRecommend = new LiveRecommendAdapter();
        // A tapped anchor opens the guest live room for its liveId; a null item does nothing.
        adapterLiveRecommend.setOnItemClickListener((adapter, view, position) -> {
            FindLiveDTO.SuggestAnchorsDTO suggestAnchorsDTO = (FindLiveDTO.SuggestAnchorsDTO) adapter.getItem(position);
            if (suggestAnchorsDTO != null) {
                GuestLivingActivity.launchActivity(activity, suggestAnchorsDTO.getLiveId());
            }
        });
        rvLiveRecommend.setFocusable(false);
        rvLiveRecommend.setAdapter(adapterLiveRecommend);


        // Highlights are laid out in a two-column grid.
        rvLiveHighlight.setLayoutManager(new GridLayoutManager(context, 2));
        rvLiveHighlight.addItemDecoration(new GridSpaceItemDecoration(0, 0, 0, 0, 13));
        adapterLiveHighlight = new LiveHighlightAdapter();
        adapterLiveHighlight.setOnItemClickListener((adapter, view, position) -> {
            LiveProduct liveProduct = (LiveProduct) adapter.getItem(position);
            if (liveProduct != null) {
                // Highlight clips pass both liveId and their play path to PlaybackActivity, while
                // playback items below pass only liveId and the top tile in status 4 passes liveId
                // and the cover.
                final Intent intent = new Intent(activity, PlaybackActivity.class);
                intent.putExtra("liveId", liveProduct.getLiveId());
                intent.putExtra("videoPath", liveProduct.getPlayPath());
                startActivity(intent);
            }
        });
        rvLiveHighlight.setFocusable(false);
        rvLiveHighlight.setAdapter(adapterLiveHighlight);


        rvLivePlayback.addItemDecoration(new SpaceItemDecoration (15.0f));
        adapterLivePlayback = new LivePlaybackAdapter();
        adapterLivePlayback.setOnItemClickListener((adapter, view, position) -> {
            PlayBackVosDTO playBackVosDTO = (PlayBackVosDTO) adapter.getItem(position);
            if (playBackVosDTO != null) {
                final Intent intent = new Intent(activity, PlaybackActivity.class);
                intent.putExtra("liveId", playBackVosDTO.getLiveId());
                startActivity(intent);
            }
        });
        rvLivePlayback.setFocusable(false);
        rvLivePlayback.setAdapter(adapterLivePlayback);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming goes through the same restart path as being unhidden.
        onShown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The branch follows isVisible() rather than the hidden argument.
        final boolean visible = isVisible();
        if (visible) {
            onShown();
        } else {
            onHidden();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pausing only pauses; the player is stopped for good in onDestroyView.
        onHidden();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        videoView.stopPlayback();
        // Drops any restart still queued by onShown or the error handler, so none runs against a
        // destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    private void onShown() {
        // Before the first completed buffering this does nothing and the start made in
        // getLiveInfoSuccess is left to run; afterwards the player is stopped, and the new path,
        // fresh listeners and start are posted to run on a later turn of the message loop.
        if (playing) {
            videoView.stopPlayback();

            handler.post(() -> {
                videoView.setVideoPath(rtmpUrl);
                initListener();
                videoView.start();
            });
        }
    }

    private void onHidden() {
        // Null-checked so a pause before the view is bound does nothing.
        if (videoView != null) {
            videoView.pause();
        }
    }

    private void initVideoView() {
        videoView.setDisplayAspectRatio(2);

        // Options come from the host activity's intent; liveStreaming defaults to 1, so without
        // the extra the stream is treated as live, which also skips the cache directory and start
        // position below.
        final boolean isLiveStreaming = 1 == activity.getIntent().getIntExtra("liveStreaming", 1);
        int codec = activity.getIntent().getIntExtra("mediaCodec", 0);

        final AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);

        options.setInteger("mediacodec", codec);
        options.setInteger("live-streaming", isLiveStreaming ? 1 : 0);
        activity.getIntent().getBooleanExtra("disable-log", false);
        options.setInteger("log-level", 5);
        boolean cache = activity.getIntent().getBooleanExtra("cache", false);
        // A cache directory on external storage is set only for non-live playback when the cache
        // extra is true.
        if (!isLiveStreaming && cache) {
            options.setString("cache-dir", Environment.getExternalStorageDirectory().getAbsolutePath() + "/PLDroidPlayer");
        }
        boolean vcallback = activity.getIntent().getBooleanExtra("video-data-callback", false);
        if (vcallback) {
            options.setInteger("video-data-callback", 1);
        }
        boolean acallback = activity.getIntent().getBooleanExtra("audio-data-callback", false);
        if (acallback) {
            options.setInteger("audio-data-callback", 1);
        }
        if (!isLiveStreaming) {
            int startPos = activity.getIntent().getIntExtra("start-pos", 0);
            // The extra is multiplied by 1000, so a start-pos of 5 becomes 5000.
            options.setInteger("start-position", startPos * 1000);
        }

        videoView.setAVOptions(options);
        // Looping follows the loop extra and is off by default; the zero volume that follows makes
        // playback start muted, matching the muted field.
        videoView.setLooping(activity.getIntent().getBooleanExtra("loop", false));
        videoView.setVolume(0, 0);
    }

    private void initListener() {
        // Installs the info and error handlers and clears the others; it is called before every
        // start so each restart gets the same handlers.
        videoView.setOnInfoListener((what, extra) -> {
            switch (what) {
                case 702:
                    // buffering has ended, the stream is playing
                    playing = true;
                    ivCover.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        });
        videoView.setOnBufferingUpdateListener(null);
        videoView.setOnCompletionListener(null);
        // Code -2 shows the cover again and restarts the same URL on the handler with listeners
        // reinstalled; code -3 schedules a recheck and returns false; any other code returns true
        // and does nothing else.
        videoView.setOnErrorListener(errorCode -> {
            switch (errorCode) {
                case -2:
                    ivCover.setVisibility(View.VISIBLE);
                    videoView.stopPlayback();
                    handler.post(() -> {
                        videoView.setVideoPath(rtmpUrl);
                        initListener();
                        videoView.start();
                    });
                    break;
                case -3:
                    // check the live status again after a short delay if the network is up
                    Observable.timer(3, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                // The status check runs three seconds later, and only if a network
                                // connection is present at that moment.
                                if (NetworkUtils.getNetType() != NetType.NONE) {
                                    presenter.checkLivingStatus(liveId);
                                }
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

    @OnClick(R.id.iv_mute)
    public void mute() {
        // First tap: muted is true, so the icon becomes sound_on, the volume goes to 1,1, and the
        // flag ends up false.
        if (muted) {
            ivMute.setImageResource(R.mipmap.sound_on);
            videoView.setVolume(1, 1);
        } else {
            ivMute.setImageResource(R.mipmap.sound_off);
            videoView.setVolume(0, 0);
        }
        muted = !muted;
    }

    @OnClick(R.id.iv_like)
    public void like() {
        // The icon is set to liked and is not reset anywhere in this class; with one bitmap,
        // size() * random() lies in [0, 1) and casts to 0, so the heart is always used.
        ivLike.setImageResource(R.mipmap.liked);
        // Pick a random index into the like bitmaps.
        divergeView.startDiverges((int) (likeBitmaps.size() * Math.random()));
    }

    @OnClick(R.id.ll_live_highlight_more)
    public void showMoreHighlight() {
        startActivity(MoreHighlightActivity.class);
    }

    @OnClick(R.id.ll_live_playback_more)
    public void showMorePlayback() {
        startActivity(MorePlaybackActivity.class);
    }


    @Override
    public void refreshBySelf(SmartRefreshLayout refreshLayout) {
        // Reloads the same data; the refresh indicator is finished in getLiveInfoSuccess or
        // onErrorCallBack.
        presenter.getLiveInfo();
    }

    @Override
    public void getLiveInfoSuccess(FindLiveDTO findLiveDTO) {
        if (smartContext != null) {
            smartContext.finishRefresh();
        }

        // The whole top section is updated only when a top live is present; otherwise the views
        // keep what the previous load set.
        final FindLiveDTO.TopOfficialLiveDTO topOfficialLive = findLiveDTO.getTopOfficialLive();
        if (topOfficialLive != null) {
            liveId = topOfficialLive.getLiveId();

            final FindLiveDTO.TopOfficialLiveDTO.LivePullUrlVODTO livePullUrlVO = topOfficialLive.getLivePullUrlVO();
            ImageLoader.displayBannerImage(context, topOfficialLive.getCoverImg(), ivCover);
            // Without a pull URL the cover stays visible and the player is not started, and
            // rtmpUrl keeps its previous value.
            if (livePullUrlVO != null) {
                rtmpUrl = livePullUrlVO.getRtmpUrl();
                videoView.setVideoPath(rtmpUrl);
                initListener();
                videoView.start();
            } else {
                ivCover.setVisibility(View.VISIBLE);
            }

            // Statuses 2 and 3 both open the live room and differ only in the label, while 4 opens
            // playback; any other value leaves the label and click listener from the previous load
            // in place.
            switch (topOfficialLive.getLiveStatus()) {
                case 2:
                    tvStatus.setText("预告");
                    clLive.setOnClickListener(v -> {
                        launchLiveActivity(topOfficialLive);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                case 3:
                    tvStatus.setText("直播中");
                    clLive.setOnClickListener(v -> {
                        launchLiveActivity(topOfficialLive);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                case 4:
                    tvStatus.setText("回放");
                    clLive.setOnClickListener(v -> {
                        final Intent intent = new Intent(context, PlaybackActivity.class);
                        intent.putExtra("liveId", topOfficialLive.getLiveId());
                        intent.putExtra("liveImg", topOfficialLive.getCoverImg());
                        startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
            }

            // Each of the four slots either fills its card and links it to goods detail, or sets
            // it INVISIBLE so the card keeps its space in the layout.
            LiveProduct firstSuggestProduct = topOfficialLive.getFirstSuggestProduct();
            if (firstSuggestProduct != null) {
                ImageLoader.displayImage(context, firstSuggestProduct.getProductImage(), ivGoods1);
                tvGoodsName1.setText(firstSuggestProduct.getProductName());
                // The price gets a currency sign and the app's custom font.
                tvGoodsPrice1.setText("¥ " + firstSuggestProduct.getProductPrice());
                CommonUtils.setTextFonts(tvGoodsPrice1, context);
                cvGoods1.setVisibility(View.VISIBLE);
                cvGoods1.setOnClickListener(v -> {
                    launchGoodsDetailActivity(firstSuggestProduct);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                cvGoods1.setVisibility(View.INVISIBLE);
            }
            LiveProduct secondSuggestProduct = topOfficialLive.getSecondSuggestProduct();
            if (secondSuggestProduct != null) {
                ImageLoader.displayImage(context, secondSuggestProduct.getProductImage(), ivGoods2);
                tvGoodsName2.setText(secondSuggestProduct.getProductName());
                tvGoodsPrice2.setText("¥ " + secondSuggestProduct.getProductPrice());
                CommonUtils.setTextFonts(tvGoodsPrice2, context);
                cvGoods2.setVisibility(View.VISIBLE);
                cvGoods2.setOnClickListener(v -> {
                    launchGoodsDetailActivity(secondSuggestProduct);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                cvGoods2.setVisibility(View.INVISIBLE);
            }
            LiveProduct firstMayLikeProduct = topOfficialLive.getFirstMayLikeProduct();
            if (firstMayLikeProduct != null) {
                ImageLoader.displayImage(context, firstMayLikeProduct.getProductImage(), ivGoods3);
                cvGoods3.setVisibility(View.VISIBLE);
                cvGoods3.setOnClickListener(v -> {
                    launchGoodsDetailActivity(firstMayLikeProduct);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                cvGoods3.setVisibility(View.INVISIBLE);
            }
            LiveProduct secondMayLikeProduct = topOfficialLive.getSecondMayLikeProduct();
            if (secondMayLikeProduct != null) {
                ImageLoader.displayImage(context, secondMayLikeProduct.getProductImage(), ivGoods4);
                cvGoods4.setVisibility(View.VISIBLE);
                cvGoods4.setOnClickListener(v -> {
                    launchGoodsDetailActivity(secondMayLikeProduct);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                cvGoods4.setVisibility(View.INVISIBLE);
            }

            // The row is hidden only when both suggested products are missing; the two may-like
            // cards do not affect it.
            if (firstSuggestProduct == null && secondSuggestProduct == null) {
                llGoodsRecommend.setVisibility(View.GONE);
            } else {
                llGoodsRecommend.setVisibility(View.VISIBLE);
            }
        }

        List<FindLiveDTO.SuggestAnchorsDTO> suggestAnchors = findLiveDTO.getSuggestAnchors();
        // Each list section is shown only for a non-null, non-empty list, and its adapter data is
        // replaced as a whole.
        if (suggestAnchors != null && !suggestAnchors.isEmpty()) {
            llLiveRecommend.setVisibility(View.VISIBLE);
            adapterLiveRecommend.replaceData(suggestAnchors);
        } else {
            llLiveRecommend.setVisibility(View.GONE);
        }

        final List<LiveProduct> highlightsProducts = findLiveDTO.getHighlightsProducts();
        if (highlightsProducts != null && !highlightsProducts.isEmpty()) {
            llLiveHighlight.setVisibility(View.VISIBLE);
            adapterLiveHighlight.replaceData(highlightsProducts);
        } else {
            llLiveHighlight.setVisibility(View.GONE);
        }

        final List<PlayBackVosDTO> playBackVos = findLiveDTO.getPlayBackVos();
        if (playBackVos != null && !playBackVos.isEmpty()) {
            llLivePlayback.setVisibility(View.VISIBLE);
            // Capped at four items: a list of 7 shows indices 0 to 3, and a list of 2 shows both.
            adapterLivePlayback.replaceData(playBackVos.subList(0, Math.min(playBackVos.size(), 4)));
        } else {
            llLivePlayback.setVisibility(View.GONE);
        }
    }

    private void launchLiveActivity(FindLiveDTO.TopOfficialLiveDTO topOfficialLive) {
        // An isAdmin of exactly 1 opens the manager room; any other value opens the guest room.
        if (topOfficialLive.getIsAdmin() == 1) {
            ManagerLivingActivity.launchActivity(activity, topOfficialLive.getLiveId());
        } else {
            GuestLivingActivity.launchActivity(activity, topOfficialLive.getLiveId());
        }
    }

    private void launchGoodsDetailActivity(LiveProduct liveProduct) {
        // Only the product id is passed; the other arguments are null.
        GoodsDetailNewsActivity.launchActivity(activity, null, liveProduct.getProductId(), null, null);
    }

    @Override
    public void onErrorCallBack() {
        if (smartContext != null) {
            smartContext.finishRefresh();
        }
    }


    @Override
    public void stopPlayback() {
        // Only brings the cover back over the player; the player itself is not stopped here.
        ivCover.setVisibility(View.VISIBLE);
    }

    @Override
    public FindFragmentPagerAdapter findPagerAdapter(SmartRefreshLayout smartLayout) {
        this.smartContext = smartLayout;
        // only the refresh layout is kept; this fragment has no pager adapter
        return null;
    }
}
