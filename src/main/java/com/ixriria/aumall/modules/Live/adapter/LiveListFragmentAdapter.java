/*
 * Binds live rooms into one of two list layouts, the host's own room list or the public live
 * square, chosen once by the constructor. Each convert call sets the shared title, description,
 * cover and status text, then runs the branch for its layout. That branch uses the room status to
 * decide whether taps open playback, the host room via the presenter, or the guest room. Public
 * toggling and deletion go to the presenter with the row's position. Sharing builds a share model
 * and opens the injected bottom share dialog, and square rows also fill a strip of up to five
 * goods.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.ManagerLivingActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.Live.activity.VideoPreviewActivity;
import com.ixriria.aumall.modules.Live.common.CommonShareInterface;
import com.ixriria.aumall.modules.Live.contract.LiveFragmentContract;
import com.ixriria.aumall.modules.Live.contract.LivingSquareContract;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;

public class LiveListFragmentAdapter extends BaseQuickAdapter<LiveListModel, BaseViewHolder> {
    /**
     * Both constructors store their contract presenter here. The assignments compile only because
     * both contract types are CommonShareInterface subtypes; this class calls setPublic,
     * deleteLive and getHostLivingRoomInfo on it.
     */
    private CommonShareInterface presenter;
    /**
     * 1 means the host's own room list and 2 means the live square. The value is fixed by
     * whichever constructor ran and is switched on in convert.
     */
    private int type;

    private BottomShareDialogUtils mBottomShareDialogUtils;

    /**
     * Which overload runs depends on the static type of the presenter argument, and that also
     * fixes the layout. For example, passing a LivingSquareContract.Presenter picks
     * item_live_square_list and type 2.
     */
    public LiveListFragmentAdapter(List<LiveListModel> data, LiveFragmentContract.Presenter presenter, BottomShareDialogUtils bottomShareDialogUtils) {
        super(R.layout.item_my_live_list, data);
        this.presenter = presenter;
        this.type = 1;
        mBottomShareDialogUtils = bottomShareDialogUtils;
    }

    public LiveListFragmentAdapter(List<LiveListModel> data, LivingSquareContract.Presenter presenter, BottomShareDialogUtils bottomShareDialogUtils) {
        super(R.layout.item_live_square_list, data);
        this.presenter = presenter;
        this.type = 2;
        mBottomShareDialogUtils = bottomShareDialogUtils;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListModel item) {
        TextView textLiveTitle = helper.getView(R.id.text_live_title);
        textLiveTitle.setText(item.getTitle());
        TextView textLiveDes = helper.getView(R.id.text_live_des);
        textLiveDes.setText(item.getDescription());

        ImageView logoImg = helper.getView(R.id.image_live_logo);
        ImageLoader.displayBannerImage(mContext, item.getImage(), logoImg);
        // The status text comes straight from the model, while the numeric status drives the
        // branches below.
        helper.setText(R.id.text_status_name, item.getStatusString());

        // The two layouts carry different views, so each case looks up only ids that its own
        // layout has. Any other type value binds just the shared title, description, cover and
        // status.
        switch (type) {
            case 1://房间列表
                helper.setText(R.id.text_start_end_time, TimeUtils.getLocalTime(item.getStartTime()) + " - " + TimeUtils.getLocalTime(item.getEndTime()));
                LinearLayout ll_live_info = helper.getView(R.id.ll_live_info);
                LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
                TextView tv_fail_reason = helper.getView(R.id.tv_fail_reason);
                // Statuses other than 0 and 1 show the counters and the share bar. For 0 and 1
                // both are hidden, and the failure reason appears only for status 1 with a
                // non-empty reason. Every branch sets every visibility, so a recycled row keeps
                // nothing from the item it showed before.
                if (item.getStatus() != 0 && item.getStatus() != 1) {
                    ll_live_info.setVisibility(View.VISIBLE);

                    helper.setText(R.id.text_look_num, item.getVisitorNum() + "人观看");
                    helper.setText(R.id.text_like_num, item.getLikeNum() + "点赞");
                    helper.setText(R.id.text_share_num, item.getShareNum() + "分享");

                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_fail_reason.setVisibility(View.GONE);

                    // Listeners are replaced on every bind because row views are reused, and each
                    // lambda captures the item of this bind.
                    helper.getView(R.id.text_share).setOnClickListener(v -> {
                        share(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    ll_live_info.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    if(item.getStatus() == 1 && !TextUtils.isEmpty(item.getAuditFailReason())){
                        //审核失败原因
                        tv_fail_reason.setVisibility(View.VISIBLE);
                        tv_fail_reason.setText(item.getAuditFailReason());
                    }else{
                        tv_fail_reason.setVisibility(View.GONE);
                    }
                }
                ImageView make_public = helper.getView(R.id.make_public);
                TextView text_delete = helper.getView(R.id.text_delete);
                // Status 4 rows open playback from the title, description and cover, and show the
                // public toggle and delete. Other statuses route the same three views through the
                // presenter and hide both controls.
                if (item.getStatus() == 4) {//已结束，支持跳转到回放页面
                    textLiveTitle.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    textLiveDes.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    logoImg.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    make_public.setVisibility(View.VISIBLE);
                    // The icon follows the stored flag: 1 shows the public icon, and any other
                    // value shows the private one.
                    make_public.setImageResource(item.getMakePublic().intValue() == 1 ? R.mipmap.gongkai : R.mipmap.simi);
                    make_public.setOnClickListener(v -> {
                        // Math.abs(x - 1) flips 0 and 1: a public room (1) sends 0, and a private
                        // one (0) sends 1. getLayoutPosition is read at click time, so the
                        // presenter gets the row's current index even if rows have moved since
                        // binding.
                        presenter.setPublic(item.getLiveId(), Math.abs(item.getMakePublic() - 1), helper.getLayoutPosition());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    text_delete.setVisibility(View.VISIBLE);
                    text_delete.setOnClickListener(v -> {
                        // The room id and the position read at click time, not bind time, are
                        // handed to the presenter together.
                        presenter.deleteLive(item.getLiveId(), helper.getLayoutPosition());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    textLiveTitle.setOnClickListener(v -> {
                        launchHostActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    textLiveDes.setOnClickListener(v -> {
                        launchHostActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    logoImg.setOnClickListener(v -> {
                        launchHostActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    make_public.setVisibility(View.GONE);
                    text_delete.setVisibility(View.GONE);
                }
                break;
            case 2://直播广场
                ImageView ivAvatar = (ImageView) helper.getView(R.id.iv_avatar);
                ImageLoader.displayHeadImage(mContext, item.getUserHeadIco(), ivAvatar);
                helper.setText(R.id.tv_nickname, item.getUserName());
                helper.getView(R.id.iv_share).setOnClickListener(v -> {
                    share(item);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                helper.setText(R.id.text_look_num, item.getVisitorNum() + "人观看");
                TextView tvButton = (TextView) helper.getView(R.id.tv_manager);
                ImageView playButtom = (ImageView) helper.getView(R.id.play_button);
                ConstraintLayout clGoods = (ConstraintLayout) helper.getView(R.id.cl_goods);
                //根据封面类型，显示不同的view
                if (item.getCoverType() == 2) {//视频
                    playButtom.setVisibility(View.VISIBLE);
                    playButtom.setOnClickListener(v -> {
                        VideoPreviewActivity.Companion.launchActivity(ImageLoader.handleImagePath(item.getCoverVideo()), mContext);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    playButtom.setVisibility(View.GONE);
                }
                //根据直播状态，是否跳转到直播页面，还是回放页面
                if (item.getStatus() == 4) {//已结束，支持跳转到回放页面
                    textLiveTitle.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    textLiveDes.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    logoImg.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    clGoods.setOnClickListener(v -> {
                        launchPlaybackActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    tvButton.setVisibility(View.GONE);
                } else {
                    //跳转到直播页面
                    textLiveTitle.setOnClickListener(v -> {
                        launchGuestActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    textLiveDes.setOnClickListener(v -> {
                        launchGuestActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    logoImg.setOnClickListener(v -> {
                        launchGuestActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    clGoods.setOnClickListener(v -> {
                        launchGuestActivity(item);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    //检测是否管理员
                    if (item.getIsAdmin() != null && item.getIsAdmin() == 1) {
                        tvButton.setVisibility(View.VISIBLE);
                        tvButton.setOnClickListener(v -> {
                            launchManagerActivity(item);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    } else {
                        tvButton.setVisibility(View.GONE);
                    }
                }

                List<SysAuGoods> shelveProductList = item.getShelveProductList();
                // The goods strip is shown only for a non-empty list, and showGoods then fills up
                // to five slots from it.
                if (shelveProductList != null && !shelveProductList.isEmpty()) {
                    clGoods.setVisibility(View.VISIBLE);
                    showGoods(clGoods, shelveProductList);
                } else {
                    clGoods.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 填充商品数据
     */
    private void showGoods(ConstraintLayout clGoods, List<SysAuGoods> shelveProductList) {
        //设置每一个view 的商品图片、价格，5个一起，没有就隐藏
        for (int i = 0; i < 5; i++) {
            // The strip's children must alternate image and price text for five slots, so slot i
            // uses children 2i and 2i+1. With three goods, slots 3 and 4 are made INVISIBLE, and a
            // null entry blanks its own slot without shifting the rest.
            ImageView view = (ImageView) clGoods.getChildAt(i * 2);
            TextView text = (TextView) clGoods.getChildAt(i * 2 + 1);
            if (shelveProductList.size() > i) {
                SysAuGoods goods = shelveProductList.get(i);
                if (goods == null) {
                    view.setVisibility(View.INVISIBLE);
                    text.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    text.setVisibility(View.VISIBLE);
                    ImageLoader.displayImage(mContext, goods.getImg(), view);
                    text.setText("¥ " + String.valueOf(goods.getSellPrice()));
                    CommonUtils.setTextFonts(text, mContext);
                }
            } else {
                view.setVisibility(View.INVISIBLE);
                text.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 弹出分享框
     */
    private void share(LiveListModel item) {
        // A share points to playback only when the room is both public (1) and ended (4). An ended
        // private room still shares as a live page; for example, makePublic 0 with status 4 gives
        // "live".
        boolean isPlayback = item.getMakePublic().intValue() == 1&&item.getStatus().intValue()==4;//是否回放
        BottomShareModel bottomShareModel = new BottomShareModel();
        HashMap<String, Object> wxParams = new HashMap<>();
        bottomShareModel.setShareTitle("");
        bottomShareModel.setWechatTitle(item.getTitle());
        bottomShareModel.setWechatImage(item.getImage());
        bottomShareModel.setShareFriendPicture(true);
        // The same room data goes into two maps with different keys: the share-word params use
        // "value" for the room id, while the WeChat params use "content".
        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("type", isPlayback?"playBack":"live");      //页面类型   ，直播：live  / 回放：playBack
        dataMap.put("value", String.valueOf(item.getLiveId()));    //识别id
        dataMap.put("image", item.getImage());
        dataMap.put("title", item.getTitle());
        bottomShareModel.setShareWordParams(dataMap);
        wxParams.put("title", item.getTitle());   //标题
        wxParams.put("type", isPlayback?"playBack":"live");     //页面类型   ，直播：live  / 回放：playBack
        wxParams.put("content", String.valueOf(item.getLiveId()));  //识别id
        wxParams.put("image", item.getImage());
        bottomShareModel.setShareWeChatParams(wxParams);
        showShareDialog(bottomShareModel);
    }


    private void showShareDialog(BottomShareModel bottomShareModel) {
        // Hides the save-to-album and copy-link entries of the share sheet. The other callbacks do
        // nothing and return null.
        mBottomShareDialogUtils.showBottomWindowShare(bottomShareModel,
                (imageWei, imageFriend, textSaveAlbum, textCopyWord, textCopyLinks) -> {
                    textSaveAlbum.setVisibility(View.GONE);
                    textCopyLinks.setVisibility(View.GONE);
                    return null;
                }, () -> null, () -> null, () -> null, () -> null, () -> null);
    }


    private void launchResultActivity(LiveListModel item, Class clazz) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtra("liveId", item.getLiveId());
        intent.putExtra("liveTitle", item.getTitle());
        intent.putExtra("liveImg", item.getImage());
        mContext.startActivity(intent);
    }

    /**
     * 跳转到主播直播间（一般点击列表详情用）
     */
    private void launchHostActivity(LiveListModel item) {
        // This is the only launcher that goes through the presenter; the others build an Intent or
        // call a static launcher directly.
        presenter.getHostLivingRoomInfo(item);
    }

    /**
     * 跳转到管理员直播间
     */
    private void launchManagerActivity(LiveListModel item) {
        // It sends the same three extras as launchPlaybackActivity, liveId, liveTitle and liveImg,
        // so both screens read the room from identical keys.
        Intent intent = new Intent(mContext, ManagerLivingActivity.class);
        intent.putExtra("liveId", item.getLiveId());
        intent.putExtra("liveTitle", item.getTitle());
        intent.putExtra("liveImg", item.getImage());
        mContext.startActivity(intent);
    }

    /**
     * 跳转到用户直播间
     */
    private void launchGuestActivity(LiveListModel item) {
        // The guest screen receives only the room id, narrowed to int with intValue.
        GuestLivingActivity.launchActivity(mContext, item.getLiveId().intValue());
    }

    /**
     * 跳转到回放页面（一般列表回放用）
     */
    private void launchPlaybackActivity(LiveListModel item) {
        Intent intent = new Intent(mContext, PlaybackActivity.class);
        intent.putExtra("liveId", item.getLiveId());
        intent.putExtra("liveTitle", item.getTitle());
        intent.putExtra("liveImg", item.getImage());
        mContext.startActivity(intent);
    }
}
