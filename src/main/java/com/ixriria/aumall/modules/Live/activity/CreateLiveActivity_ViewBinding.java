/*
 * Looks up each view of the create-live screen in the given tree and stores it in the activity's
 * fields, and construction fails on the first view that is missing or of the wrong type. Fourteen
 * views get a debouncing click listener that calls the activity's single clickView(View). Those
 * fourteen views are also kept in this object's own fields so unbind can detach them later. unbind
 * reverses both steps exactly once: it drops the activity's references, removes the listeners, and
 * only then lets the base class clear its own bindings.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity_ViewBinding;
import com.noober.background.view.BLImageView;

/**
 * Binds the create-live form's fields and routes its taps to clickView, which switches on the
 * tapped view's id.
 */
public class CreateLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, and that null is the only sign that this binding
   * is already spent.
   */
  private CreateLiveActivity target;

  /**
   * Kept only so unbind can take the click listener off the logo view; each View field below does
   * the same job for one other tapped view.
   */
  private View imageLiveLogoView;

  private View buttonCreateLiveView;

  private View imageStatusView;

  private View imageShareCardCoverView;

  private View imageLiveCardCoverView;

  private View imageLiveBgWallView;

  /**
   * addVideo and the views after it have no field in the activity, so this object's field is the
   * only reference unbind can use to detach their listeners.
   */
  private View addVideoView;

  private View deleteView;

  private View ivWeixinFaqView;

  private View layoutAddGoodsView;

  private View layoutEndTimeView;

  private View layoutLiveAreaView;

  private View layoutLiveModeView;

  private View layoutStartTimeView;

  public CreateLiveActivity_ViewBinding(CreateLiveActivity target) {
    // The decor view is the root of the whole window, so this form finds views anywhere in the
    // layout; it must run after the content view is set, or the lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must hold every id used below; lookups run in order, so a missing id throws partway,
   * after some activity fields are already assigned.
   */
  public CreateLiveActivity_ViewBinding(final CreateLiveActivity target, View source) {
    // The base class binds first, with the same target and source.
    super(target, source);

    this.target = target;

    // view holds each untyped lookup, so one object can be both cast into the activity field and
    // given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text only names the field in that message.
    target.mEditLiveTitle = Utils.findRequiredViewAsType(source, R.id.edit_live_title, "field 'mEditLiveTitle'", EditText.class);
    target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.text_start_time, "field 'mTextStartTime'", TextView.class);
    target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.text_end_time, "field 'mTextEndTime'", TextView.class);
    // For a view with both a field and a click, lookup and cast are split, and the description
    // names both the field and clickView so a failure says which binding broke.
    view = Utils.findRequiredView(source, R.id.image_live_logo, "field 'mImageLiveLogo' and method 'clickView'");
    target.mImageLiveLogo = Utils.castView(view, R.id.image_live_logo, "field 'mImageLiveLogo'", ImageView.class);
    imageLiveLogoView = view;
    // DebouncingOnClickListener drops a tap while an earlier tap on any debounced listener is
    // still waiting for its posted re-enable, so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view itself is passed on, which is the only thing clickView gets to tell the
        // fourteen sources apart; a new tappable view must be handled there too.
        target.clickView(v);
      }
    });
    target.mEditLiveDes = Utils.findRequiredViewAsType(source, R.id.edit_live_des, "field 'mEditLiveDes'", EditText.class);
    target.mTextLiveMode = Utils.findRequiredViewAsType(source, R.id.text_live_mode, "field 'mTextLiveMode'", TextView.class);
    target.mEditLiveAnnouncement = Utils.findRequiredViewAsType(source, R.id.edit_live_announcement, "field 'mEditLiveAnnouncement'", EditText.class);
    target.mTextLiveAreaName = Utils.findRequiredViewAsType(source, R.id.text_live_areaname, "field 'mTextLiveAreaName'", TextView.class);
    target.mTextAddGoods = Utils.findRequiredViewAsType(source, R.id.text_add_goods, "field 'mTextAddGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_create_live, "field 'mButtonCreateLive' and method 'clickView'");
    target.mButtonCreateLive = Utils.castView(view, R.id.button_create_live, "field 'mButtonCreateLive'", Button.class);
    buttonCreateLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mPreLayout = Utils.findRequiredViewAsType(source, R.id.pre_layout, "field 'mPreLayout'", LinearLayout.class);
    target.mAfterLayout = Utils.findRequiredViewAsType(source, R.id.after_layout, "field 'mAfterLayout'", ConstraintLayout.class);
    target.mFail = Utils.findRequiredViewAsType(source, R.id.fail, "field 'mFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_status, "field 'mImageStatus' and method 'clickView'");
    target.mImageStatus = Utils.castView(view, R.id.image_status, "field 'mImageStatus'", ImageView.class);
    imageStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.mUploadStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mUploadStatus'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.percentage, "field 'mPercentage'", TextView.class);
    // The declared class must match the view in the layout; a plain ImageView under this id would
    // make the lookup throw.
    target.mVideoCoverView = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'mVideoCoverView'", BLImageView.class);
    target.cbMiniProgram = Utils.findRequiredViewAsType(source, R.id.cb_mini_program, "field 'cbMiniProgram'", CheckBox.class);
    target.llMiniProgram = Utils.findRequiredViewAsType(source, R.id.ll_mini_program_live, "field 'llMiniProgram'", LinearLayout.class);
    // layoutLiveType and rgLiveType are both typed as RadioGroup, so both ids must be RadioGroup
    // views in the layout, not just LinearLayouts.
    target.layoutLiveType = Utils.findRequiredViewAsType(source, R.id.layout_live_type, "field 'layoutLiveType'", RadioGroup.class);
    target.rgLiveType = Utils.findRequiredViewAsType(source, R.id.rg_live_type, "field 'rgLiveType'", RadioGroup.class);
    target.etWeixin = Utils.findRequiredViewAsType(source, R.id.edit_weixin, "field 'etWeixin'", EditText.class);
    target.etSubWeixin = Utils.findRequiredViewAsType(source, R.id.edit_sub_weixin, "field 'etSubWeixin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_share_card_cover, "field 'ivShareCardCover' and method 'clickView'");
    target.ivShareCardCover = Utils.castView(view, R.id.image_share_card_cover, "field 'ivShareCardCover'", ImageView.class);
    imageShareCardCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_live_card_cover, "field 'ivLiveCardCover' and method 'clickView'");
    target.ivLiveCardCover = Utils.castView(view, R.id.image_live_card_cover, "field 'ivLiveCardCover'", ImageView.class);
    imageLiveCardCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_live_bg_wall, "field 'ivLiveBgWall' and method 'clickView'");
    target.ivLiveBgWall = Utils.castView(view, R.id.image_live_bg_wall, "field 'ivLiveBgWall'", ImageView.class);
    imageLiveBgWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    // These views are bound for clicks only, so the description names only the method and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.add_video, "method 'clickView'");
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'clickView'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin_faq, "method 'clickView'");
    ivWeixinFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_goods, "method 'clickView'");
    layoutAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'clickView'");
    layoutEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live_area, "method 'clickView'");
    layoutLiveAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live_mode, "method 'clickView'");
    layoutLiveModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'clickView'");
    layoutStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before any clearing, so the rest of the
    // method can still reach the activity while the field already marks this binding as spent.
    CreateLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no bound views, and any later use of these fields in the
    // activity sees null.
    target.mEditLiveTitle = null;
    target.mTextStartTime = null;
    target.mTextEndTime = null;
    target.mImageLiveLogo = null;
    target.mEditLiveDes = null;
    target.mTextLiveMode = null;
    target.mEditLiveAnnouncement = null;
    target.mTextLiveAreaName = null;
    target.mTextAddGoods = null;
    target.mButtonCreateLive = null;
    target.mPreLayout = null;
    target.mAfterLayout = null;
    target.mFail = null;
    target.mImageStatus = null;
    target.mUploadStatus = null;
    target.mPercentage = null;
    target.mVideoCoverView = null;
    target.cbMiniProgram = null;
    target.llMiniProgram = null;
    target.layoutLiveType = null;
    target.rgLiveType = null;
    target.etWeixin = null;
    target.etSubWeixin = null;
    target.ivShareCardCover = null;
    target.ivLiveCardCover = null;
    target.ivLiveBgWall = null;

    // The listeners capture the activity, so each one is removed before its view reference is
    // dropped; a view that outlived the activity would otherwise keep it reachable.
    imageLiveLogoView.setOnClickListener(null);
    imageLiveLogoView = null;
    buttonCreateLiveView.setOnClickListener(null);
    buttonCreateLiveView = null;
    imageStatusView.setOnClickListener(null);
    imageStatusView = null;
    imageShareCardCoverView.setOnClickListener(null);
    imageShareCardCoverView = null;
    imageLiveCardCoverView.setOnClickListener(null);
    imageLiveCardCoverView = null;
    imageLiveBgWallView.setOnClickListener(null);
    imageLiveBgWallView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    ivWeixinFaqView.setOnClickListener(null);
    ivWeixinFaqView = null;
    layoutAddGoodsView.setOnClickListener(null);
    layoutAddGoodsView = null;
    layoutEndTimeView.setOnClickListener(null);
    layoutEndTimeView = null;
    layoutLiveAreaView.setOnClickListener(null);
    layoutLiveAreaView = null;
    layoutLiveModeView.setOnClickListener(null);
    layoutLiveModeView = null;
    layoutStartTimeView.setOnClickListener(null);
    layoutStartTimeView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
