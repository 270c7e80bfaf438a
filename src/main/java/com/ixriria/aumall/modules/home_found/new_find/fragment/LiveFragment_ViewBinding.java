/*
 * Connects a LiveFragment to its inflated layout. The constructor finds each view by id inside
 * source and writes it into the fragment's fields, then hooks four views to the fragment's like,
 * mute, showMoreHighlight and showMorePlayback methods. The binding keeps the fragment and those
 * four views in its own fields, because unbind needs them to null the fragment's view fields and
 * detach the listeners again. The constructor runs once per inflated view, and unbind may run only
 * once per binding; a second call throws.
 */
package com.ixriria.aumall.modules.home_found.new_find.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.widget.DivergeView;
import com.pili.pldroid.player.widget.PLVideoView;

/**
 * Binds the live page's preview, goods and list views, and wires the mute, like and "more"
 * taps.
 */
public class LiveFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is what makes a second unbind fail.
   */
  private LiveFragment target;

  /**
   * Held only so unbind can remove the click listener; the fragment keeps its own reference in
   * ivLike.
   */
  private View ivLikeView;

  private View ivMuteView;

  /**
   * This view and llLivePlaybackMoreView have no field on the fragment, so this binding holds the
   * only reference to them.
   */
  private View llLiveHighlightMoreView;

  private View llLivePlaybackMoreView;

  /**
   * Every lookup is required: if the layout lacks an id or the view has another type, Butter Knife
   * throws and names the field or method from the description string, so a layout change fails
   * here at bind time rather than as a null later.
   */
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.clLive = Utils.findRequiredViewAsType(source, R.id.cl_live, "field 'clLive'", ConstraintLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llGoodsRecommend = Utils.findRequiredViewAsType(source, R.id.ll_goods_recommend, "field 'llGoodsRecommend'", LinearLayout.class);
    target.cvGoods1 = Utils.findRequiredViewAsType(source, R.id.cv_goods_1, "field 'cvGoods1'", CardView.class);
    target.ivGoods1 = Utils.findRequiredViewAsType(source, R.id.iv_goods_1, "field 'ivGoods1'", ImageView.class);
    target.tvGoodsName1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_1, "field 'tvGoodsName1'", TextView.class);
    target.tvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_1, "field 'tvGoodsPrice1'", TextView.class);
    target.cvGoods2 = Utils.findRequiredViewAsType(source, R.id.cv_goods_2, "field 'cvGoods2'", CardView.class);
    target.ivGoods2 = Utils.findRequiredViewAsType(source, R.id.iv_goods_2, "field 'ivGoods2'", ImageView.class);
    target.tvGoodsName2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_2, "field 'tvGoodsName2'", TextView.class);
    target.tvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_2, "field 'tvGoodsPrice2'", TextView.class);
    target.cvGoods3 = Utils.findRequiredViewAsType(source, R.id.cv_goods_3, "field 'cvGoods3'", CardView.class);
    target.ivGoods3 = Utils.findRequiredViewAsType(source, R.id.iv_goods_3, "field 'ivGoods3'", ImageView.class);
    target.cvGoods4 = Utils.findRequiredViewAsType(source, R.id.cv_goods_4, "field 'cvGoods4'", CardView.class);
    target.ivGoods4 = Utils.findRequiredViewAsType(source, R.id.iv_goods_4, "field 'ivGoods4'", ImageView.class);
    target.llLiveRecommend = Utils.findRequiredViewAsType(source, R.id.ll_live_recommend, "field 'llLiveRecommend'", LinearLayout.class);
    target.rvLiveRecommend = Utils.findRequiredViewAsType(source, R.id.rv_live_recommend, "field 'rvLiveRecommend'", RecyclerView.class);
    target.llLiveHighlight = Utils.findRequiredViewAsType(source, R.id.ll_live_highlight, "field 'llLiveHighlight'", LinearLayout.class);
    target.rvLiveHighlight = Utils.findRequiredViewAsType(source, R.id.rv_live_highlight, "field 'rvLiveHighlight'", RecyclerView.class);
    target.llLivePlayback = Utils.findRequiredViewAsType(source, R.id.ll_live_playback, "field 'llLivePlayback'", LinearLayout.class);
    target.rvLivePlayback = Utils.findRequiredViewAsType(source, R.id.rv_live_playback, "field 'rvLivePlayback'", RecyclerView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", PLVideoView.class);
    target.divergeView = Utils.findRequiredViewAsType(source, R.id.diverge_view, "field 'divergeView'", DivergeView.class);
    // ivLike is both a field and a click target, so it is found once untyped, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'like'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
    ivLikeView = view;
    // The anonymous listener captures the final target, so the view keeps the fragment reachable
    // until unbind removes the listener; the debouncing base class drops taps that come in too
    // quickly after a handled one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.like();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mute, "field 'ivMute' and method 'mute'");
    target.ivMute = Utils.castView(view, R.id.iv_mute, "field 'ivMute'", ImageView.class);
    ivMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mute();
      }
    });
    // Bound only for its click; the description names just the method, as there is no field to
    // fill.
    view = Utils.findRequiredView(source, R.id.ll_live_highlight_more, "method 'showMoreHighlight'");
    llLiveHighlightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMoreHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_playback_more, "method 'showMorePlayback'");
    llLivePlaybackMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMorePlayback();
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // Reading target into a local first lets the check and the clearing use one value; calling
    // unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // lives on, so the fragment must not use these fields after unbind.
    target.ivCover = null;
    target.clLive = null;
    target.tvStatus = null;
    target.llGoodsRecommend = null;
    target.cvGoods1 = null;
    target.ivGoods1 = null;
    target.tvGoodsName1 = null;
    target.tvGoodsPrice1 = null;
    target.cvGoods2 = null;
    target.ivGoods2 = null;
    target.tvGoodsName2 = null;
    target.tvGoodsPrice2 = null;
    target.cvGoods3 = null;
    target.ivGoods3 = null;
    target.cvGoods4 = null;
    target.ivGoods4 = null;
    target.llLiveRecommend = null;
    target.rvLiveRecommend = null;
    target.llLiveHighlight = null;
    target.rvLiveHighlight = null;
    target.llLivePlayback = null;
    target.rvLivePlayback = null;
    target.videoView = null;
    target.divergeView = null;
    target.ivLike = null;
    target.ivMute = null;

    // Removing each listener breaks the view-to-fragment link the anonymous listeners created; the
    // views themselves are then dropped too.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivMuteView.setOnClickListener(null);
    ivMuteView = null;
    llLiveHighlightMoreView.setOnClickListener(null);
    llLiveHighlightMoreView = null;
    llLivePlaybackMoreView.setOnClickListener(null);
    llLivePlaybackMoreView = null;
  }
}
