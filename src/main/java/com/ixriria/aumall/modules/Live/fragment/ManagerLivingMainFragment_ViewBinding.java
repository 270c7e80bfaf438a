/*
 * Binds a ManagerLivingMainFragment to its inflated layout. The constructor looks up each required
 * view under the given root and stores it in the fragment's fields. It also attaches click or
 * touch listeners that forward to fragment methods. Most actions exist twice, once in the vertical
 * layout and once in the horizontal one, and both copies call the same fragment method. Views that
 * carry a listener are also kept in private fields here, so unbind can detach the listeners later.
 * Binding happens once in the constructor, and unbind may run at most once after it, clearing both
 * the fragment's view fields and this object's references.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.LabelTextView;

import sticker.StickerView;

/**
 * Implements Butter Knife's Unbinder so the owner can release the bound views through unbind; one
 * instance serves one target for one bind and unbind cycle.
 */
public class ManagerLivingMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ManagerLivingMainFragment target;

  /**
   * Each private View field below holds a view that received a listener, so unbind can remove that
   * listener. The views bound with only a "method ..." description have no matching field on the
   * fragment and are reachable only through these references.
   */
  private View ivAvatarView;

  private View ivZoomView;

  private View ivFullscreenView;

  /**
   * Horizontal twins are held in fields of their own, apart from the vertical views, because each
   * view carries its own listener instance that must be removed separately.
   */
  private View ivAvatarHorizontalView;

  private View ivZoomHorizontalView;

  private View currentOnlineUserGroupView;

  private View currentOnlineUserGroupHorizontalView;

  /**
   * A second trigger for switchOrientation besides ivFullscreenView, so either view toggles the
   * orientation.
   */
  private View ivSmallScreenView;

  private View headerCloseViewView;

  private View headerCloseViewHorizontalView;

  private View ivShoppingView;

  private View ivShoppingHorizontalView;

  /**
   * chattingContentView and sendContentViewView both forward to the fragment's input method.
   */
  private View chattingContentView;

  private View sendContentViewView;

  private View deliverCouponView;

  private View deliverCouponHorizontalView;

  private View luckyDrawView;

  private View luckyDrawHorizontalView;

  private View shareGroupView;

  private View shareGroupHorizontalView;

  /**
   * The two panel close buttons have no horizontal twin, unlike most actions here.
   */
  private View livingGoodsOnShelvesCloseView;

  private View livingGoodsActivityCloseView;

  private View settingView;

  private View settingHorizontalView;

  /**
   * Unlike every other field here, this view carries a touch listener, not a click listener.
   */
  private View currentSendMgsTimeView;

  /**
   * source is the root of the fragment's inflated layout, and every lookup searches under it.
   * Butter Knife's required lookups throw IllegalStateException naming the field or method when an
   * id is absent or the view has the wrong type. A layout that lacks any of these ids therefore
   * fails here, not later with a null field.
   */
  public ManagerLivingMainFragment_ViewBinding(final ManagerLivingMainFragment target,
      View source) {
    this.target = target;

    // A reused holder for each view that needs both a fragment field and a listener, so the uncast
    // view can be kept here for unbind.
    View view;
    // Plain field bindings come first. These views get no listener, so nothing for them is kept in
    // this object, and unbind only nulls the fragment field.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mStickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'mStickerView'", StickerView.class);
    // The type check makes binding fail if the view with this id is not an EditText, so mChatView
    // can be used as an EditText without further casts.
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.current_send_mgs_view, "field 'mChatView'", EditText.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countDownLayout'", RelativeLayout.class);
    target.liveNameView = Utils.findRequiredViewAsType(source, R.id.living_name, "field 'liveNameView'", TextView.class);
    target.countDownTitle = Utils.findRequiredViewAsType(source, R.id.count_down_title, "field 'countDownTitle'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
    target.alarmView = Utils.findRequiredViewAsType(source, R.id.alarm_to_living, "field 'alarmView'", TextView.class);
    target.clChatting = Utils.findRequiredViewAsType(source, R.id.chatting_room_layout, "field 'clChatting'", ConstraintLayout.class);
    target.llChatting = Utils.findRequiredViewAsType(source, R.id.ll_chatting, "field 'llChatting'", LinearLayout.class);
    // Bound as the custom LivingRoomRecyclerView type, not a plain RecyclerView, so the fragment
    // can call that class's own methods directly.
    target.rvChattingRoom = Utils.findRequiredViewAsType(source, R.id.chatting_room, "field 'rvChattingRoom'", LivingRoomRecyclerView.class);
    target.tvSomeoneComes = Utils.findRequiredViewAsType(source, R.id.tv_someone_comes, "field 'tvSomeoneComes'", LabelTextView.class);
    target.tvLiveAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_live_announcement, "field 'tvLiveAnnouncement'", LabelTextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.onShelvesLayout = Utils.findRequiredViewAsType(source, R.id.living_goods_on_shelves, "field 'onShelvesLayout'", LinearLayout.class);
    target.shelvesRecycler = Utils.findRequiredViewAsType(source, R.id.shelves_recycler, "field 'shelvesRecycler'", RecyclerView.class);
    target.activityLayout = Utils.findRequiredViewAsType(source, R.id.living_goods_activity, "field 'activityLayout'", LinearLayout.class);
    target.activityRecycler = Utils.findRequiredViewAsType(source, R.id.activity_recycler, "field 'activityRecycler'", RecyclerView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.rlVertical = Utils.findRequiredViewAsType(source, R.id.rl_vertical, "field 'rlVertical'", RelativeLayout.class);
    // findRequiredView followed by castView splits the lookup. The typed view goes into the
    // fragment field, and the uncast view is kept for unbind. The description names both the field
    // and the method, for error messages.
    view = Utils.findRequiredView(source, R.id.host_avatar, "field 'ivAvatar' and method 'showHostInfo'");
    target.ivAvatar = Utils.castView(view, R.id.host_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. That gate is shared by all such listeners, so two quick
    // taps, even on different buttons, can produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHostInfo();
      }
    });
    // Host details for the vertical layout. A parallel set with _horizontal ids is bound below,
    // and each is a separate view, so writing to one does not change its twin.
    target.tvHostId = Utils.findRequiredViewAsType(source, R.id.host_id, "field 'tvHostId'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'tvHostName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.living_location, "field 'tvLocation'", TextView.class);
    target.tvWatchingNum = Utils.findRequiredViewAsType(source, R.id.watching_number, "field 'tvWatchingNum'", TextView.class);
    target.tvLikesNum = Utils.findRequiredViewAsType(source, R.id.likes_count, "field 'tvLikesNum'", TextView.class);
    // ivZoom and ivZoomHorizontal both call zoom. The doClick argument is ignored, so the handler
    // cannot tell which layout was tapped.
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'ivZoom' and method 'zoom'");
    target.ivZoom = Utils.castView(view, R.id.zoom_view, "field 'ivZoom'", ImageView.class);
    ivZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoom();
      }
    });
    target.tvCurrentOnlineUserNum = Utils.findRequiredViewAsType(source, R.id.tv_current_online_user_num, "field 'tvCurrentOnlineUserNum'", TextView.class);
    target.tvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tvEllipsis'", TextView.class);
    target.rvCurrentOnlineUser = Utils.findRequiredViewAsType(source, R.id.rv_current_online_user, "field 'rvCurrentOnlineUser'", RecyclerView.class);
    target.rlMainGoods = Utils.findRequiredViewAsType(source, R.id.main_goods_profile_layout, "field 'rlMainGoods'", RelativeLayout.class);
    target.ivMainGoods = Utils.findRequiredViewAsType(source, R.id.main_goods_image, "field 'ivMainGoods'", ImageView.class);
    target.tvMainGoodsPrice = Utils.findRequiredViewAsType(source, R.id.main_goods_price, "field 'tvMainGoodsPrice'", TextView.class);
    target.tvMainGoodsOrder = Utils.findRequiredViewAsType(source, R.id.main_goods_order, "field 'tvMainGoodsOrder'", TextView.class);
    target.tvGoodsMount = Utils.findRequiredViewAsType(source, R.id.goods_mount_view, "field 'tvGoodsMount'", TextView.class);
    // ivFullscreen here and iv_small_screen further down both call switchOrientation.
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'switchOrientation'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchOrientation();
      }
    });
    // The horizontal layout's bindings start here and mirror the vertical ones above, using
    // _horizontal ids and the same target methods.
    target.rlHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rlHorizontal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.host_avatar_horizontal, "field 'ivAvatarHorizontal' and method 'showHostInfo'");
    target.ivAvatarHorizontal = Utils.castView(view, R.id.host_avatar_horizontal, "field 'ivAvatarHorizontal'", CircleImageView.class);
    ivAvatarHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHostInfo();
      }
    });
    target.tvHostIdHorizontal = Utils.findRequiredViewAsType(source, R.id.host_id_horizontal, "field 'tvHostIdHorizontal'", TextView.class);
    target.tvHostNameHorizontal = Utils.findRequiredViewAsType(source, R.id.host_name_horizontal, "field 'tvHostNameHorizontal'", TextView.class);
    target.tvLocationHorizontal = Utils.findRequiredViewAsType(source, R.id.living_location_horizontal, "field 'tvLocationHorizontal'", TextView.class);
    target.tvWatchingNumHorizontal = Utils.findRequiredViewAsType(source, R.id.watching_number_horizontal, "field 'tvWatchingNumHorizontal'", TextView.class);
    target.tvLikesNumHorizontal = Utils.findRequiredViewAsType(source, R.id.likes_count_horizontal, "field 'tvLikesNumHorizontal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zoom_view_horizontal, "field 'ivZoomHorizontal' and method 'zoom'");
    target.ivZoomHorizontal = Utils.castView(view, R.id.zoom_view_horizontal, "field 'ivZoomHorizontal'", ImageView.class);
    ivZoomHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoom();
      }
    });
    target.tvCurrentOnlineUserNumHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_current_online_user_num_horizontal, "field 'tvCurrentOnlineUserNumHorizontal'", TextView.class);
    target.tvEllipsisHorizontal = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis_horizontal, "field 'tvEllipsisHorizontal'", TextView.class);
    target.rvCurrentOnlineUserHorizontal = Utils.findRequiredViewAsType(source, R.id.rv_current_online_user_horizontal, "field 'rvCurrentOnlineUserHorizontal'", RecyclerView.class);
    target.rlMainGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_profile_layout_horizontal, "field 'rlMainGoodsHorizontal'", RelativeLayout.class);
    target.ivMainGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_image_horizontal, "field 'ivMainGoodsHorizontal'", ImageView.class);
    target.tvMainGoodsPriceHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_price_horizontal, "field 'tvMainGoodsPriceHorizontal'", TextView.class);
    target.tvMainGoodsOrderHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_order_horizontal, "field 'tvMainGoodsOrderHorizontal'", TextView.class);
    target.tvGoodsMountHorizontal = Utils.findRequiredViewAsType(source, R.id.goods_mount_horizontal, "field 'tvGoodsMountHorizontal'", TextView.class);
    // From here on, views are bound only for their listeners. The fragment gets no field for them,
    // so the description names just the method.
    view = Utils.findRequiredView(source, R.id.current_online_user_group, "method 'showCurrentOnlineUser'");
    currentOnlineUserGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCurrentOnlineUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_online_user_group_horizontal, "method 'showCurrentOnlineUser'");
    currentOnlineUserGroupHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCurrentOnlineUser();
      }
    });
    // No horizontal twin: this single view covers the return direction of switchOrientation.
    view = Utils.findRequiredView(source, R.id.iv_small_screen, "method 'switchOrientation'");
    ivSmallScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchOrientation();
      }
    });
    // Both close views call close, so closing behaves the same from either orientation.
    view = Utils.findRequiredView(source, R.id.header_close_view, "method 'close'");
    headerCloseViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.header_close_view_horizontal, "method 'close'");
    headerCloseViewHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping, "method 'showGoods'");
    ivShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_horizontal, "method 'showGoods'");
    ivShoppingHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGoods();
      }
    });
    // Tapping either chatting_content or send_content_view calls input.
    view = Utils.findRequiredView(source, R.id.chatting_content, "method 'input'");
    chattingContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.input();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_content_view, "method 'input'");
    sendContentViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.input();
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_coupon, "method 'showCoupon'");
    deliverCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.deliver_coupon_horizontal, "method 'showCoupon'");
    deliverCouponHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw, "method 'showLuckyDraw'");
    luckyDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLuckyDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lucky_draw_horizontal, "method 'showLuckyDraw'");
    luckyDrawHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLuckyDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_group, "method 'showShare'");
    shareGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_group_horizontal, "method 'showShare'");
    shareGroupHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShare();
      }
    });
    // Each panel close button has its own handler, closeShelvesLayout and closeActivityLayout.
    view = Utils.findRequiredView(source, R.id.living_goods_on_shelves_close, "method 'closeShelvesLayout'");
    livingGoodsOnShelvesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShelvesLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.living_goods_activity_close, "method 'closeActivityLayout'");
    livingGoodsActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeActivityLayout();
      }
    });
    // setting_view and setting_view_horizontal both open showSetting.
    view = Utils.findRequiredView(source, R.id.setting_view, "method 'showSetting'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view_horizontal, "method 'showSetting'");
    settingHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSetting();
      }
    });
    // This view gets a touch listener, so hideKeyboard runs on every touch event, such as down,
    // move and up, not once per tap, and it is not debounced.
    view = Utils.findRequiredView(source, R.id.current_send_mgs_time_view, "method 'hideKeyboard'");
    currentSendMgsTimeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // The boolean from hideKeyboard goes back to the framework. True marks the event as
        // consumed, and false lets the view's own touch handling proceed.
        return target.hideKeyboard();
      }
    });
  }

  /**
   * Reverses the constructor. It nulls every view field on the fragment, then detaches the
   * listeners and drops the references held here, so neither object keeps pointing at the old view
   * hierarchy.
   */
  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method keep using
    // it while this object already records the cleared state.
    ManagerLivingMainFragment target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent and callers
    // must call it only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared. Any other state the fragment keeps
    // is left alone.
    target.rlRoot = null;
    target.mStickerView = null;
    target.mChatView = null;
    target.countDownLayout = null;
    target.liveNameView = null;
    target.countDownTitle = null;
    target.countDownText = null;
    target.alarmView = null;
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
    target.ivZoom = null;
    target.tvCurrentOnlineUserNum = null;
    target.tvEllipsis = null;
    target.rvCurrentOnlineUser = null;
    target.rlMainGoods = null;
    target.ivMainGoods = null;
    target.tvMainGoodsPrice = null;
    target.tvMainGoodsOrder = null;
    target.tvGoodsMount = null;
    target.ivFullscreen = null;
    target.rlHorizontal = null;
    target.ivAvatarHorizontal = null;
    target.tvHostIdHorizontal = null;
    target.tvHostNameHorizontal = null;
    target.tvLocationHorizontal = null;
    target.tvWatchingNumHorizontal = null;
    target.tvLikesNumHorizontal = null;
    target.ivZoomHorizontal = null;
    target.tvCurrentOnlineUserNumHorizontal = null;
    target.tvEllipsisHorizontal = null;
    target.rvCurrentOnlineUserHorizontal = null;
    target.rlMainGoodsHorizontal = null;
    target.ivMainGoodsHorizontal = null;
    target.tvMainGoodsPriceHorizontal = null;
    target.tvMainGoodsOrderHorizontal = null;
    target.tvGoodsMountHorizontal = null;

    // The listeners are removed before the references are dropped. Each anonymous listener
    // captures target, so leaving it on a view would keep the fragment reachable from that view.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivZoomView.setOnClickListener(null);
    ivZoomView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    ivAvatarHorizontalView.setOnClickListener(null);
    ivAvatarHorizontalView = null;
    ivZoomHorizontalView.setOnClickListener(null);
    ivZoomHorizontalView = null;
    currentOnlineUserGroupView.setOnClickListener(null);
    currentOnlineUserGroupView = null;
    currentOnlineUserGroupHorizontalView.setOnClickListener(null);
    currentOnlineUserGroupHorizontalView = null;
    ivSmallScreenView.setOnClickListener(null);
    ivSmallScreenView = null;
    headerCloseViewView.setOnClickListener(null);
    headerCloseViewView = null;
    headerCloseViewHorizontalView.setOnClickListener(null);
    headerCloseViewHorizontalView = null;
    ivShoppingView.setOnClickListener(null);
    ivShoppingView = null;
    ivShoppingHorizontalView.setOnClickListener(null);
    ivShoppingHorizontalView = null;
    chattingContentView.setOnClickListener(null);
    chattingContentView = null;
    sendContentViewView.setOnClickListener(null);
    sendContentViewView = null;
    deliverCouponView.setOnClickListener(null);
    deliverCouponView = null;
    deliverCouponHorizontalView.setOnClickListener(null);
    deliverCouponHorizontalView = null;
    luckyDrawView.setOnClickListener(null);
    luckyDrawView = null;
    luckyDrawHorizontalView.setOnClickListener(null);
    luckyDrawHorizontalView = null;
    shareGroupView.setOnClickListener(null);
    shareGroupView = null;
    shareGroupHorizontalView.setOnClickListener(null);
    shareGroupHorizontalView = null;
    livingGoodsOnShelvesCloseView.setOnClickListener(null);
    livingGoodsOnShelvesCloseView = null;
    livingGoodsActivityCloseView.setOnClickListener(null);
    livingGoodsActivityCloseView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    settingHorizontalView.setOnClickListener(null);
    settingHorizontalView = null;
    // This view got a touch listener, not a click listener, so the touch listener is the
    // one removed.
    currentSendMgsTimeView.setOnTouchListener(null);
    currentSendMgsTimeView = null;
  }
}
