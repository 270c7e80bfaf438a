/*
 * Binds the host live-streaming screen's views to fields of HostLivingActivity and routes taps on
 * its controls to that activity's methods, then undoes all of it on unbind. The constructor finds
 * each view by resource ID under one source view. Display views are assigned straight onto the
 * activity. Each clickable view gets a debouncing listener that calls the matching activity method
 * and is kept in a private field of this class. Many screen parts exist twice, once under a
 * vertical ID and once under a horizontal one, and both sets are bound together. unbind is meant
 * to run once: it clears the activity's fields, detaches each listener and then hands over to the
 * base binding.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.ixriria.aumall.modules.Live.widget.CameraPreviewFrameView;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.LabelTextView;

import sticker.StickerView;

public class HostLivingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It is set in the constructor and cleared first thing in unbind, so a
   * null here means the bindings are already gone and a further unbind throws.
   */
  private HostLivingActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. Each listener captures the
   * activity, so a view left with its listener would keep the activity reachable.
   */
  private View startLivingView;

  private View beautyView;

  private View definitionView;

  private View turnCameraView;

  private View keywordFilterView;

  private View livingSettingVerticalView;

  private View livingSettingHorizontalView;

  private View livingShelvesVerticalView;

  /**
   * Same view as the activity's llGoods field. The ll_goods ID is looked up twice, once for the
   * field and once for the click handler.
   */
  private View llGoodsView;

  private View livingShelvesHorizontalView;

  private View llCurrentOnlineUserView;

  private View llCurrentOnlineUserHorizontalView;

  private View noLivingReturnVerticalView;

  private View noLivingReturnHorizontalView;

  private View closeLivingVerticalView;

  private View closeLivingHorizontalView;

  private View couponVerticalView;

  private View couponHorizontalView;

  private View luckyDrawVerticalView;

  private View luckyDrawHorizontalView;

  private View wechatVerticalView;

  /**
   * Horizontal-only share target; the vertical layout has no moment_ view bound here.
   */
  private View momentHorizontalView;

  private View wechatHorizontalView;

  private View livingShelvesCloseView;

  private View livingActivityCloseView;

  public HostLivingActivity_ViewBinding(HostLivingActivity target) {
    // Binds against the window's decor view, so each ID is searched across the whole window. The
    // activity's layout must already be inflated, or the first required lookup throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public HostLivingActivity_ViewBinding(final HostLivingActivity target, View source) {
    // The base binding works on the same source view before any lookup below, and unbind reverses
    // that order by calling super.unbind last.
    super(target, source);

    // Stored so unbind can reach the activity. The click listeners below capture the final
    // constructor parameter directly instead of reading this field, so clearing it in unbind does
    // not stop them.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, if the
    // ID is absent from the source tree or the view is not of the given class. A layout change
    // that drops or retypes one of these views therefore fails here at bind time rather than as a
    // null later.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'mStickerView'", StickerView.class);
    target.svCamera = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'svCamera'", CameraPreviewFrameView.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countDownLayout'", RelativeLayout.class);
    target.countDownTitle = Utils.findRequiredViewAsType(source, R.id.count_down_title, "field 'countDownTitle'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
    target.mCountDownTextview = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDownTextview'", TextView.class);
    // start_living is both a field and a click target, so it is found once as a plain View and
    // then cast. The description names both uses, so a failure message points at either.
    View view = Utils.findRequiredView(source, R.id.start_living, "field 'mStartButton' and method 'startLive'");
    target.mStartButton = Utils.castView(view, R.id.start_living, "field 'mStartButton'", TextView.class);
    // Kept so unbind can detach the listener. target.mStartButton is the same view but is nulled
    // separately.
    startLivingView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-arms it by
    // posting to the main thread. A second tap on any of these views that arrives before that post
    // runs is ignored, so a rapid double tap on Start calls startLive once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity captured at bind time. If the listener stayed attached after unbind
        // it would still reach that activity, which is why unbind removes it.
        target.startLive();
      }
    });
    // llStart and llSetting are plain containers with no click handler here. Only the views in the
    // later click section respond to taps through this binding.
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.tvGoodsMountPause = Utils.findRequiredViewAsType(source, R.id.bag_goods_num, "field 'tvGoodsMountPause'", TextView.class);
    target.clChatting = Utils.findRequiredViewAsType(source, R.id.chatting_room_layout, "field 'clChatting'", ConstraintLayout.class);
    target.llChatting = Utils.findRequiredViewAsType(source, R.id.ll_chatting, "field 'llChatting'", LinearLayout.class);
    // Bound as LivingRoomRecyclerView, so a plain RecyclerView at chatting_room would fail the
    // type check and throw.
    target.rvChattingRoom = Utils.findRequiredViewAsType(source, R.id.chatting_room, "field 'rvChattingRoom'", LivingRoomRecyclerView.class);
    target.tvSomeoneComes = Utils.findRequiredViewAsType(source, R.id.tv_someone_comes, "field 'tvSomeoneComes'", LabelTextView.class);
    target.tvLiveAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_live_announcement, "field 'tvLiveAnnouncement'", LabelTextView.class);
    // The ll_goods container is assigned here as a field and wired again further down as a
    // showGoods tap target.
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.onShelvesLayout = Utils.findRequiredViewAsType(source, R.id.living_goods_on_shelves, "field 'onShelvesLayout'", LinearLayout.class);
    target.shelvesRecycler = Utils.findRequiredViewAsType(source, R.id.shelves_recycler, "field 'shelvesRecycler'", RecyclerView.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.living_goods_activity, "field 'activityLayout'", LinearLayout.class);
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    // Each view bound from rl_vertical through tv_living_end_likes_num has a counterpart under a
    // horizontal ID bound after rl_horizontal. Both sets are required, so the layout must hold
    // both orientations at once or the constructor throws.
    target.rlVertical = Utils.findRequiredViewAsType(source, R.id.rl_vertical, "field 'rlVertical'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.host_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvHostId = Utils.findRequiredViewAsType(source, R.id.host_id, "field 'tvHostId'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'tvHostName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.living_location, "field 'tvLocation'", TextView.class);
    target.tvWatchingNum = Utils.findRequiredViewAsType(source, R.id.watching_number, "field 'tvWatchingNum'", TextView.class);
    target.tvLikesNum = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'tvLikesNum'", TextView.class);
    target.tvCurrentOnlineUserNum = Utils.findRequiredViewAsType(source, R.id.tv_current_online_user_num, "field 'tvCurrentOnlineUserNum'", TextView.class);
    target.tvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tvEllipsis'", TextView.class);
    target.rvCurrentOnlineUser = Utils.findRequiredViewAsType(source, R.id.rv_current_online_user, "field 'rvCurrentOnlineUser'", RecyclerView.class);
    target.rlMainGoods = Utils.findRequiredViewAsType(source, R.id.main_goods_profile_layout, "field 'rlMainGoods'", RelativeLayout.class);
    target.ivMainGoods = Utils.findRequiredViewAsType(source, R.id.main_goods_image, "field 'ivMainGoods'", ImageView.class);
    target.tvMainGoodsPrice = Utils.findRequiredViewAsType(source, R.id.main_goods_price, "field 'tvMainGoodsPrice'", TextView.class);
    target.tvMainGoodsOrder = Utils.findRequiredViewAsType(source, R.id.main_goods_order, "field 'tvMainGoodsOrder'", TextView.class);
    target.llLiveTime = Utils.findRequiredViewAsType(source, R.id.living_now_group, "field 'llLiveTime'", LinearLayout.class);
    // Bound as Chronometer rather than TextView, so total_time must be a Chronometer in the
    // layout.
    target.tvLivingTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'tvLivingTime'", Chronometer.class);
    target.rlLiveBottom = Utils.findRequiredViewAsType(source, R.id.bottom_group, "field 'rlLiveBottom'", RelativeLayout.class);
    target.tvGoodsMount = Utils.findRequiredViewAsType(source, R.id.goods_mount, "field 'tvGoodsMount'", TextView.class);
    // The end-of-live summary panel. Its vertical ID carries an explicit _vertical suffix, unlike
    // most other vertical views in this block.
    target.rlLiveEnd = Utils.findRequiredViewAsType(source, R.id.living_result_details_vertical, "field 'rlLiveEnd'", RelativeLayout.class);
    target.tvLivingEndDuration = Utils.findRequiredViewAsType(source, R.id.tv_living_end_duration, "field 'tvLivingEndDuration'", TextView.class);
    target.tvAvgWatchTime = Utils.findRequiredViewAsType(source, R.id.tv_avg_watch_time, "field 'tvAvgWatchTime'", TextView.class);
    target.tvLivingEndWatchingNum = Utils.findRequiredViewAsType(source, R.id.tv_living_end_watching_num, "field 'tvLivingEndWatchingNum'", TextView.class);
    target.tvPeakConcurrentUsers = Utils.findRequiredViewAsType(source, R.id.tv_peak_concurrent_users, "field 'tvPeakConcurrentUsers'", TextView.class);
    target.tvNewFansNum = Utils.findRequiredViewAsType(source, R.id.tv_new_fans_num, "field 'tvNewFansNum'", TextView.class);
    target.tvLivingEndLikesNum = Utils.findRequiredViewAsType(source, R.id.tv_living_end_likes_num, "field 'tvLivingEndLikesNum'", TextView.class);
    // Start of the horizontal set. It mirrors the vertical set field for field, including the
    // Chronometer and CircleImageView types, so a type change on one side needs the same change on
    // the other.
    target.rlHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rlHorizontal'", RelativeLayout.class);
    target.ivAvatarHorizontal = Utils.findRequiredViewAsType(source, R.id.host_avatar_horizontal, "field 'ivAvatarHorizontal'", CircleImageView.class);
    target.tvHostIdHorizontal = Utils.findRequiredViewAsType(source, R.id.host_id_horizontal, "field 'tvHostIdHorizontal'", TextView.class);
    target.tvHostNameHorizontal = Utils.findRequiredViewAsType(source, R.id.host_name_horizontal, "field 'tvHostNameHorizontal'", TextView.class);
    target.tvLocationHorizontal = Utils.findRequiredViewAsType(source, R.id.living_location_horizontal, "field 'tvLocationHorizontal'", TextView.class);
    target.tvWatchingNumHorizontal = Utils.findRequiredViewAsType(source, R.id.watching_number_horizontal, "field 'tvWatchingNumHorizontal'", TextView.class);
    target.tvLikesNumHorizontal = Utils.findRequiredViewAsType(source, R.id.likes_count_horizontal, "field 'tvLikesNumHorizontal'", TextView.class);
    target.tvCurrentOnlineUserNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_current_online_user_num_horizontal, "field 'tvCurrentOnlineUserNumHorizontal'", TextView.class);
    target.tvEllipsisHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis_horizontal, "field 'tvEllipsisHorizontal'", TextView.class);
    target.rvCurrentOnlineUserHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_current_online_user_horizontal, "field 'rvCurrentOnlineUserHorizontal'", RecyclerView.class);
    target.rlMainGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_profile_layout_horizontal, "field 'rlMainGoodsHorizontal'", RelativeLayout.class);
    target.ivMainGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_image_horizontal, "field 'ivMainGoodsHorizontal'", ImageView.class);
    target.tvMainGoodsPriceHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_price_horizontal, "field 'tvMainGoodsPriceHorizontal'", TextView.class);
    target.tvMainGoodsOrderHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_order_horizontal, "field 'tvMainGoodsOrderHorizontal'", TextView.class);
    target.llLiveTimeHorizontal = Utils.findRequiredViewAsType(source, R.id.living_now_group_horizontal, "field 'llLiveTimeHorizontal'", LinearLayout.class);
    target.tvLivingTimeHorizontal = Utils.findRequiredViewAsType(source, R.id.total_time_horizontal, "field 'tvLivingTimeHorizontal'", Chronometer.class);
    target.rlLiveBottomHorizontal = Utils.findRequiredViewAsType(source, R.id.bottom_group_horizontal, "field 'rlLiveBottomHorizontal'", RelativeLayout.class);
    target.tvGoodsMountHorizontal = Utils.findRequiredViewAsType(source, R.id.goods_mount_horizontal, "field 'tvGoodsMountHorizontal'", TextView.class);
    target.rlLiveEndHorizontal = Utils.findRequiredViewAsType(source, R.id.living_result_details_horizontal, "field 'rlLiveEndHorizontal'", RelativeLayout.class);
    target.tvLivingEndDurationHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_living_end_duration_horizontal, "field 'tvLivingEndDurationHorizontal'", TextView.class);
    target.tvAvgWatchTimeHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_avg_watch_time_horizontal, "field 'tvAvgWatchTimeHorizontal'", TextView.class);
    target.tvLivingEndWatchingNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_living_end_watching_num_horizontal, "field 'tvLivingEndWatchingNumHorizontal'", TextView.class);
    target.tvPeakConcurrentUsersHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_peak_concurrent_users_horizontal, "field 'tvPeakConcurrentUsersHorizontal'", TextView.class);
    target.tvNewFansNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_new_fans_num_horizontal, "field 'tvNewFansNumHorizontal'", TextView.class);
    target.tvLivingEndLikesNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_living_end_likes_num_horizontal, "field 'tvLivingEndLikesNumHorizontal'", TextView.class);
    // The views from here on carry only a click handler, so findRequiredView is used without a
    // cast. The activity gets no field for them; they are reachable only through this class's
    // private fields.
    view = Utils.findRequiredView(source, R.id.beauty, "method 'showBeauty'");
    beautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showBeauty();
      }
    });
    view = Utils.findRequiredView(source, R.id.definition, "method 'showDefinition'");
    definitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDefinition();
      }
    });
    view = Utils.findRequiredView(source, R.id.turn_camera, "method 'invertCamera'");
    turnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // invertCamera is the only handler that receives the tapped view; every other handler here
        // takes no argument.
        target.invertCamera(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyword_filter, "method 'showFilterKeyword'");
    keywordFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showFilterKeyword();
      }
    });
    // The vertical and horizontal buttons get separate listeners that call the same method, so the
    // activity cannot tell from the call which orientation was tapped.
    view = Utils.findRequiredView(source, R.id.living_setting_vertical, "method 'showLivingSetting'");
    livingSettingVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLivingSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.living_setting_horizontal, "method 'showLivingSetting'");
    livingSettingHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLivingSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.living_shelves_vertical, "method 'showGoods'");
    livingShelvesVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGoods();
      }
    });
    // One more view that opens the goods panel, besides living_shelves_vertical and
    // living_shelves_horizontal.
    view = Utils.findRequiredView(source, R.id.ll_goods, "method 'showGoods'");
    llGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.living_shelves_horizontal, "method 'showGoods'");
    livingShelvesHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGoods();
      }
    });
    // These tap targets are the ll_current_online_user rows, not the rvCurrentOnlineUser lists
    // bound above.
    view = Utils.findRequiredView(source, R.id.ll_current_online_user, "method 'showCurrentOnlineUser'");
    llCurrentOnlineUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCurrentOnlineUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_current_online_user_horizontal, "method 'showCurrentOnlineUser'");
    llCurrentOnlineUserHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCurrentOnlineUser();
      }
    });
    // exit is wired to the no_living_return buttons and close to the close_living buttons; the two
    // pairs reach different activity methods.
    view = Utils.findRequiredView(source, R.id.no_living_return_vertical, "method 'exit'");
    noLivingReturnVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.no_living_return_horizontal, "method 'exit'");
    noLivingReturnHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_living_vertical, "method 'close'");
    closeLivingVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_living_horizontal, "method 'close'");
    closeLivingHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Coupon and lucky-draw follow the same pairing: one listener per orientation's view, both
    // calling one shared method.
    view = Utils.findRequiredView(source, R.id.coupon_vertical, "method 'showCoupon'");
    couponVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_horizontal, "method 'showCoupon'");
    couponHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_vertical, "method 'showLuckyDraw'");
    luckyDrawVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLuckyDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_horizontal, "method 'showLuckyDraw'");
    luckyDrawHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showLuckyDraw();
      }
    });
    // Share is reached from wechat_vertical in the vertical layout but from both moment_horizontal
    // and wechat_horizontal in the horizontal one; all three call showShare.
    view = Utils.findRequiredView(source, R.id.wechat_vertical, "method 'showShare'");
    wechatVerticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.moment_horizontal, "method 'showShare'");
    momentHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_horizontal, "method 'showShare'");
    wechatHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showShare();
      }
    });
    // Unlike most controls here, these two close buttons are bound from one ID each, with no
    // horizontal counterpart.
    view = Utils.findRequiredView(source, R.id.living_shelves_close, "method 'closeShelvesLayout'");
    livingShelvesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeShelvesLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.living_activity_close, "method 'closeActivityLayout'");
    livingActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivityLayout();
      }
    });
  }

  /**
   * Detaches the activity first, so a repeat call is rejected. It then clears the activity's view
   * fields, removes each listener and finally lets the base binding tear down.
   */
  @Override
  public void unbind() {
    HostLivingActivity target = this.target;
    // target is read and then nulled before any other work. If a later step throws, a second call
    // still fails here instead of rerunning a half-done teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set on the activity in the constructor is reset to null, so the activity no
    // longer holds views of the released layout. Activity code that runs after unbind must expect
    // these fields to be null.
    target.rlRoot = null;
    target.rlCamera = null;
    target.mStickerView = null;
    target.svCamera = null;
    target.countDownLayout = null;
    target.countDownTitle = null;
    target.countDownText = null;
    target.mCountDownTextview = null;
    target.mStartButton = null;
    target.llStart = null;
    target.llSetting = null;
    target.tvGoodsMountPause = null;
    target.clChatting = null;
    target.llChatting = null;
    target.rvChattingRoom = null;
    target.tvSomeoneComes = null;
    target.tvLiveAnnouncement = null;
    target.llGoods = null;
    target.onShelvesLayout = null;
    target.shelvesRecycler = null;
    target.activityLayout = null;
    target.activityRecycler = null;
    target.llCountdown = null;
    target.rlVertical = null;
    target.ivAvatar = null;
    target.tvHostId = null;
    target.tvHostName = null;
    target.tvLocation = null;
    target.tvWatchingNum = null;
    target.tvLikesNum = null;
    target.tvCurrentOnlineUserNum = null;
    target.tvEllipsis = null;
    target.rvCurrentOnlineUser = null;
    target.rlMainGoods = null;
    target.ivMainGoods = null;
    target.tvMainGoodsPrice = null;
    target.tvMainGoodsOrder = null;
    target.llLiveTime = null;
    target.tvLivingTime = null;
    target.rlLiveBottom = null;
    target.tvGoodsMount = null;
    target.rlLiveEnd = null;
    target.tvLivingEndDuration = null;
    target.tvAvgWatchTime = null;
    target.tvLivingEndWatchingNum = null;
    target.tvPeakConcurrentUsers = null;
    target.tvNewFansNum = null;
    target.tvLivingEndLikesNum = null;
    // The horizontal fields are cleared in the order they were bound, matching the vertical fields
    // above one for one.
    target.rlHorizontal = null;
    target.ivAvatarHorizontal = null;
    target.tvHostIdHorizontal = null;
    target.tvHostNameHorizontal = null;
    target.tvLocationHorizontal = null;
    target.tvWatchingNumHorizontal = null;
    target.tvLikesNumHorizontal = null;
    target.tvCurrentOnlineUserNumHorizontal = null;
    target.tvEllipsisHorizontal = null;
    target.rvCurrentOnlineUserHorizontal = null;
    target.rlMainGoodsHorizontal = null;
    target.ivMainGoodsHorizontal = null;
    target.tvMainGoodsPriceHorizontal = null;
    target.tvMainGoodsOrderHorizontal = null;
    target.llLiveTimeHorizontal = null;
    target.tvLivingTimeHorizontal = null;
    target.rlLiveBottomHorizontal = null;
    target.tvGoodsMountHorizontal = null;
    target.rlLiveEndHorizontal = null;
    target.tvLivingEndDurationHorizontal = null;
    target.tvAvgWatchTimeHorizontal = null;
    target.tvLivingEndWatchingNumHorizontal = null;
    target.tvPeakConcurrentUsersHorizontal = null;
    target.tvNewFansNumHorizontal = null;
    target.tvLivingEndLikesNumHorizontal = null;

    // Each stored view first loses its listener and only then is dropped. Without
    // setOnClickListener(null), the view would keep a listener that captures the activity.
    startLivingView.setOnClickListener(null);
    startLivingView = null;
    beautyView.setOnClickListener(null);
    beautyView = null;
    definitionView.setOnClickListener(null);
    definitionView = null;
    turnCameraView.setOnClickListener(null);
    turnCameraView = null;
    keywordFilterView.setOnClickListener(null);
    keywordFilterView = null;
    livingSettingVerticalView.setOnClickListener(null);
    livingSettingVerticalView = null;
    livingSettingHorizontalView.setOnClickListener(null);
    livingSettingHorizontalView = null;
    livingShelvesVerticalView.setOnClickListener(null);
    livingShelvesVerticalView = null;
    // This is the same view as the activity's llGoods cleared above. Nulling that field does not
    // remove this listener, so it is cleared here separately.
    llGoodsView.setOnClickListener(null);
    llGoodsView = null;
    livingShelvesHorizontalView.setOnClickListener(null);
    livingShelvesHorizontalView = null;
    llCurrentOnlineUserView.setOnClickListener(null);
    llCurrentOnlineUserView = null;
    llCurrentOnlineUserHorizontalView.setOnClickListener(null);
    llCurrentOnlineUserHorizontalView = null;
    noLivingReturnVerticalView.setOnClickListener(null);
    noLivingReturnVerticalView = null;
    noLivingReturnHorizontalView.setOnClickListener(null);
    noLivingReturnHorizontalView = null;
    closeLivingVerticalView.setOnClickListener(null);
    closeLivingVerticalView = null;
    closeLivingHorizontalView.setOnClickListener(null);
    closeLivingHorizontalView = null;
    couponVerticalView.setOnClickListener(null);
    couponVerticalView = null;
    couponHorizontalView.setOnClickListener(null);
    couponHorizontalView = null;
    luckyDrawVerticalView.setOnClickListener(null);
    luckyDrawVerticalView = null;
    luckyDrawHorizontalView.setOnClickListener(null);
    luckyDrawHorizontalView = null;
    wechatVerticalView.setOnClickListener(null);
    wechatVerticalView = null;
    momentHorizontalView.setOnClickListener(null);
    momentHorizontalView = null;
    wechatHorizontalView.setOnClickListener(null);
    wechatHorizontalView = null;
    livingShelvesCloseView.setOnClickListener(null);
    livingShelvesCloseView = null;
    livingActivityCloseView.setOnClickListener(null);
    livingActivityCloseView = null;

    // Called last, so the base binding is torn down only after this class's fields and listeners
    // are gone.
    super.unbind();
  }
}
