/*
 * Wires a fragment to its inflated view tree in ButterKnife style. The constructor looks up each
 * view by resource id in source, casts it to the declared type and stores it on the fragment. It
 * then attaches debouncing click listeners that call fragment methods. Most controls exist twice,
 * as a vertical and a horizontal copy, and each pair calls the same fragment method, so those
 * handlers serve both layouts. Every view that gets a listener is also kept in a private field so
 * unbind can later detach it. unbind clears the fragment's view fields and listeners, and may run
 * only once per binding.
 */
package com.ixriria.aumall.modules.Live.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.widget.DivergeView;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.view.CircleImageView;
import com.ixriria.aumall.view.LabelTextView;

public class GuestLivingMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Every listener created in the constructor captures it, and unbind
   * sets it to null, which is how a second unbind call is detected.
   */
  private GuestLivingMainFragment target;

  /**
   * Each field from here down holds a view that received a listener, and unbind uses it to remove
   * that listener. Several of these views are stored nowhere on the fragment: the horizontal
   * fullscreen and goods targets, both close buttons, both inputs and both close-layout buttons.
   * For those, this is the only handle.
   */
  private View ivAvatarView;

  private View ivLikesView;

  private View ivZoomView;

  private View rlGoodsView;

  private View ivFullscreenView;

  private View ivMoreView;

  private View ivShareView;

  private View ivAvatarHorizontalView;

  private View ivLikesHorizontalView;

  private View ivZoomHorizontalView;

  private View rlGoodsHorizontalView;

  private View ivMoreHorizontalView;

  private View ivShareHorizontalView;

  private View ivFullscreenHorizontalView;

  private View imageCloseView;

  private View imageCloseHorizontalView;

  private View etInputView;

  private View etInputHorizontalView;

  private View closeShelvesView;

  private View closeActivityView;

  /**
   * Same view as the fragment's rvChattingRoom, since both come from R.id.chatting_room, but this
   * reference carries a touch listener rather than a click listener.
   */
  private View chattingRoomView;

  /**
   * Precondition: source must already be inflated and must contain every id looked up below, each
   * with a view of the expected class. The required lookups fail with an exception whose message
   * uses the quoted field or method description, so a missing or mistyped view stops binding at
   * once instead of leaving a null field to fail later.
   */
  public GuestLivingMainFragment_ViewBinding(final GuestLivingMainFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Plain fields are found and cast in one step. Views that also take a click handler are found
    // first and cast separately, so the same View object can be kept for the listener.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mStickerContainer = Utils.findRequiredViewAsType(source, R.id.sticker_container, "field 'mStickerContainer'", FrameLayout.class);
    target.mChatView = Utils.findRequiredViewAsType(source, R.id.chat_edit, "field 'mChatView'", EditText.class);
    target.mDivergeView = Utils.findRequiredViewAsType(source, R.id.divergeView, "field 'mDivergeView'", DivergeView.class);
    target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'countDownLayout'", RelativeLayout.class);
    target.liveNameView = Utils.findRequiredViewAsType(source, R.id.living_name, "field 'liveNameView'", TextView.class);
    target.countDownTitle = Utils.findRequiredViewAsType(source, R.id.count_down_title, "field 'countDownTitle'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.count_down_text, "field 'countDownText'", TextView.class);
    target.alarmView = Utils.findRequiredViewAsType(source, R.id.alarm_to_living, "field 'alarmView'", TextView.class);
    target.clChatting = Utils.findRequiredViewAsType(source, R.id.chatting_room_layout, "field 'clChatting'", ConstraintLayout.class);
    target.llChatting = Utils.findRequiredViewAsType(source, R.id.ll_chatting, "field 'llChatting'", LinearLayout.class);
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
    // Example of the two-step pattern: iv_avatar is found as a plain View and cast to
    // CircleImageView for the fragment's ivAvatar. The untyped reference is stored in ivAvatarView
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'showHostInfo'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // The debouncing listener drops a click that arrives right after another handled click, so a
    // quick double tap runs showHostInfo once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHostInfo();
      }
    });
    target.tvHostId = Utils.findRequiredViewAsType(source, R.id.host_id, "field 'tvHostId'", TextView.class);
    target.tvHostName = Utils.findRequiredViewAsType(source, R.id.host_name, "field 'tvHostName'", TextView.class);
    target.tvWatchingNum = Utils.findRequiredViewAsType(source, R.id.watching_number, "field 'tvWatchingNum'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.living_location, "field 'tvLocation'", TextView.class);
    // Both likes icons, this one and the horizontal one below, call like, so the fragment sees
    // taps from either orientation through one method.
    view = Utils.findRequiredView(source, R.id.likes, "field 'ivLikes' and method 'like'");
    target.ivLikes = Utils.castView(view, R.id.likes, "field 'ivLikes'", ImageView.class);
    ivLikesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like();
      }
    });
    target.tvLikesNum = Utils.findRequiredViewAsType(source, R.id.likes_num, "field 'tvLikesNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zoom_view, "field 'ivZoom' and method 'zoom'");
    target.ivZoom = Utils.castView(view, R.id.zoom_view, "field 'ivZoom'", ImageView.class);
    ivZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom();
      }
    });
    // The main goods block (image, price, order) gets no listener here; only rl_goods below reacts
    // to taps.
    target.rlMainGoods = Utils.findRequiredViewAsType(source, R.id.main_goods_profile_layout, "field 'rlMainGoods'", RelativeLayout.class);
    target.ivMainGoods = Utils.findRequiredViewAsType(source, R.id.main_goods_image, "field 'ivMainGoods'", ImageView.class);
    target.tvMainGoodsPrice = Utils.findRequiredViewAsType(source, R.id.main_goods_price, "field 'tvMainGoodsPrice'", TextView.class);
    target.tvMainGoodsOrder = Utils.findRequiredViewAsType(source, R.id.main_goods_order, "field 'tvMainGoodsOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'showGoods'");
    target.rlGoods = Utils.castView(view, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGoods();
      }
    });
    target.tvGoodsMount = Utils.findRequiredViewAsType(source, R.id.goods_mount, "field 'tvGoodsMount'", TextView.class);
    // The vertical fullscreen icon is kept as ivFullscreen. Its horizontal counterpart further
    // down is bound for clicks only, so the fragment cannot reach that one through a field.
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "field 'ivFullscreen' and method 'switchOrientation'");
    target.ivFullscreen = Utils.castView(view, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    ivFullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchOrientation();
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "field 'ivMore' and method 'more'");
    target.ivMore = Utils.castView(view, R.id.more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_living, "field 'ivShare' and method 'share'");
    target.ivShare = Utils.castView(view, R.id.share_living, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    // Horizontal copies of the controls begin here. They mirror the vertical set bound above and
    // route to the same fragment methods.
    target.rlHorizontal = Utils.findRequiredViewAsType(source, R.id.rl_horizontal, "field 'rlHorizontal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.host_avatar_horizontal, "field 'ivAvatarHorizontal' and method 'showHostInfo'");
    target.ivAvatarHorizontal = Utils.castView(view, R.id.host_avatar_horizontal, "field 'ivAvatarHorizontal'", CircleImageView.class);
    ivAvatarHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showHostInfo();
      }
    });
    target.tvHostIdHorizontal = Utils.findRequiredViewAsType(source, R.id.host_id_horizontal, "field 'tvHostIdHorizontal'", TextView.class);
    target.tvHostNameHorizontal = Utils.findRequiredViewAsType(source, R.id.host_name_horizontal, "field 'tvHostNameHorizontal'", TextView.class);
    target.tvWatchingNumHorizontal = Utils.findRequiredViewAsType(source, R.id.watching_number_horizontal, "field 'tvWatchingNumHorizontal'", TextView.class);
    target.tvLocationHorizontal = Utils.findRequiredViewAsType(source, R.id.living_location_horizontal, "field 'tvLocationHorizontal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likes_horizontal, "field 'ivLikesHorizontal' and method 'like'");
    target.ivLikesHorizontal = Utils.castView(view, R.id.likes_horizontal, "field 'ivLikesHorizontal'", ImageView.class);
    ivLikesHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like();
      }
    });
    target.tvLikesNumHorizontal = Utils.findRequiredViewAsType(source, R.id.likes_num_horizontal, "field 'tvLikesNumHorizontal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zoom_view_horizontal, "field 'ivZoomHorizontal' and method 'zoom'");
    target.ivZoomHorizontal = Utils.castView(view, R.id.zoom_view_horizontal, "field 'ivZoomHorizontal'", ImageView.class);
    ivZoomHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoom();
      }
    });
    target.rlMainGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_profile_layout_horizontal, "field 'rlMainGoodsHorizontal'", RelativeLayout.class);
    target.ivMainGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_image_horizontal, "field 'ivMainGoodsHorizontal'", ImageView.class);
    target.tvMainGoodsPriceHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_price_horizontal, "field 'tvMainGoodsPriceHorizontal'", TextView.class);
    target.tvMainGoodsOrderHorizontal = Utils.findRequiredViewAsType(source, R.id.main_goods_order_horizontal, "field 'tvMainGoodsOrderHorizontal'", TextView.class);
    // rlGoodsHorizontal is taken from image_goods_horizontal, whereas the goods click listener
    // below sits on rl_goods_horizontal. In the vertical layout, rl_goods serves as both the field
    // and the click target.
    target.rlGoodsHorizontal = Utils.findRequiredViewAsType(source, R.id.image_goods_horizontal, "field 'rlGoodsHorizontal'", RelativeLayout.class);
    // A method-only binding: the view is wanted for its click and gets no fragment field, so
    // rlGoodsHorizontalView is the sole reference to it.
    view = Utils.findRequiredView(source, R.id.rl_goods_horizontal, "method 'showGoods'");
    rlGoodsHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGoods();
      }
    });
    target.tvGoodsMountHorizontal = Utils.findRequiredViewAsType(source, R.id.goods_mount_horizontal, "field 'tvGoodsMountHorizontal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_horizontal, "field 'ivMoreHorizontal' and method 'more'");
    target.ivMoreHorizontal = Utils.castView(view, R.id.more_horizontal, "field 'ivMoreHorizontal'", ImageView.class);
    ivMoreHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_living_horizontal, "field 'ivShareHorizontal' and method 'share'");
    target.ivShareHorizontal = Utils.castView(view, R.id.share_living_horizontal, "field 'ivShareHorizontal'", ImageView.class);
    ivShareHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fullscreen_horizontal, "method 'switchOrientation'");
    ivFullscreenHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchOrientation();
      }
    });
    // Both close buttons, vertical and horizontal, are click-only bindings that call close.
    view = Utils.findRequiredView(source, R.id.close_living, "method 'close'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_living_horizontal, "method 'close'");
    imageCloseHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The input views are click targets that call input. Typed chat text lives in mChatView
    // (chat_edit), a separate view bound near the top.
    view = Utils.findRequiredView(source, R.id.et_input, "method 'input'");
    etInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.input();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_input_horizontal, "method 'input'");
    etInputHorizontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.input();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_shelves_layout, "method 'closeShelvesLayout'");
    closeShelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeShelvesLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_activity_layout, "method 'closeActivityLayout'");
    closeActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeActivityLayout();
      }
    });
    // chatting_room is looked up a second time to attach a touch listener. The boolean from
    // hideKeyboard is returned as-is: true consumes the touch so the list's own touch handling
    // never sees it, and false lets the event continue to the list, for example for scrolling.
    view = Utils.findRequiredView(source, R.id.chatting_room, "method 'hideKeyboard'");
    chattingRoomView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.hideKeyboard();
      }
    });
  }

  /**
   * Order matters here. this.target is cleared first so a repeat call fails at the check. Then the
   * fragment's view fields are nulled. Last, the listeners are detached, because each one captured
   * the fragment and would otherwise keep it reachable from the views.
   */
  @Override
  public void unbind() {
    GuestLivingMainFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here. A field added there needs a
    // matching line here, or the fragment keeps a stale view after unbind.
    target.rlRoot = null;
    target.mStickerContainer = null;
    target.mChatView = null;
    target.mDivergeView = null;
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
    target.tvWatchingNum = null;
    target.tvLocation = null;
    target.ivLikes = null;
    target.tvLikesNum = null;
    target.ivZoom = null;
    target.rlMainGoods = null;
    target.ivMainGoods = null;
    target.tvMainGoodsPrice = null;
    target.tvMainGoodsOrder = null;
    target.rlGoods = null;
    target.tvGoodsMount = null;
    target.ivFullscreen = null;
    target.ivMore = null;
    target.ivShare = null;
    target.rlHorizontal = null;
    target.ivAvatarHorizontal = null;
    target.tvHostIdHorizontal = null;
    target.tvHostNameHorizontal = null;
    target.tvWatchingNumHorizontal = null;
    target.tvLocationHorizontal = null;
    target.ivLikesHorizontal = null;
    target.tvLikesNumHorizontal = null;
    target.ivZoomHorizontal = null;
    target.rlMainGoodsHorizontal = null;
    target.ivMainGoodsHorizontal = null;
    target.tvMainGoodsPriceHorizontal = null;
    target.tvMainGoodsOrderHorizontal = null;
    target.rlGoodsHorizontal = null;
    target.tvGoodsMountHorizontal = null;
    target.ivMoreHorizontal = null;
    target.ivShareHorizontal = null;

    // Each stored listener view is detached and then dropped, one pair of lines per field. None of
    // these fields is null at this point, because the constructor either sets all of them or
    // throws before the binding exists.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivLikesView.setOnClickListener(null);
    ivLikesView = null;
    ivZoomView.setOnClickListener(null);
    ivZoomView = null;
    rlGoodsView.setOnClickListener(null);
    rlGoodsView = null;
    ivFullscreenView.setOnClickListener(null);
    ivFullscreenView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivAvatarHorizontalView.setOnClickListener(null);
    ivAvatarHorizontalView = null;
    ivLikesHorizontalView.setOnClickListener(null);
    ivLikesHorizontalView = null;
    ivZoomHorizontalView.setOnClickListener(null);
    ivZoomHorizontalView = null;
    rlGoodsHorizontalView.setOnClickListener(null);
    rlGoodsHorizontalView = null;
    ivMoreHorizontalView.setOnClickListener(null);
    ivMoreHorizontalView = null;
    ivShareHorizontalView.setOnClickListener(null);
    ivShareHorizontalView = null;
    ivFullscreenHorizontalView.setOnClickListener(null);
    ivFullscreenHorizontalView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    imageCloseHorizontalView.setOnClickListener(null);
    imageCloseHorizontalView = null;
    etInputView.setOnClickListener(null);
    etInputView = null;
    etInputHorizontalView.setOnClickListener(null);
    etInputHorizontalView = null;
    closeShelvesView.setOnClickListener(null);
    closeShelvesView = null;
    closeActivityView.setOnClickListener(null);
    closeActivityView = null;
    // The chatting room carries a touch listener, so it is cleared with setOnTouchListener;
    // clearing a click listener would leave the touch handler attached.
    chattingRoomView.setOnTouchListener(null);
    chattingRoomView = null;
  }
}
