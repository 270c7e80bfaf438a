/*
 * Drives shared UI for the live-room screens: a sticker overlay that is edited on screen, uploaded
 * to OSS and kept in step with server packets; floating coupon and lucky-draw widgets run by
 * CountDownTimers; filter, share and goods dialogs; chat and banner queues; and floating windows
 * for the stream or a hover logo, gated by the overlay permission. LiveUtils' methods are static
 * and work on the views, presenters and callbacks passed in. State between calls lives in view
 * tags, the static icons list and AnimationTask.isAnimating. A view found by its tag is reused
 * rather than stacked, and each timer is kept on its label so a new one cancels the old. Paged
 * lists depend on resetTag and refreshData agreeing on tag values.
 */
package com.ixriria.aumall.modules.Live.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.ImageSelector.ImageSelectorActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.CountDownTimerTracker;
import com.ixriria.aumall.base.LifecycleCallback;
import com.ixriria.aumall.base.MyActivityManager;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.retrofit2.ApiRetrofit;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.base.view.RightDialogBuilder;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.ManagerLivingActivity;
import com.ixriria.aumall.modules.Live.adapter.ChattingAdapter;
import com.ixriria.aumall.modules.Live.adapter.LiveBlackListAdapter;
import com.ixriria.aumall.modules.Live.adapter.LivingGoodsPagerAdapter;
import com.ixriria.aumall.modules.Live.adapter.SimpleGoodsAdapter;
import com.ixriria.aumall.modules.Live.contract.LiveContract;
import com.ixriria.aumall.modules.Live.model.LiveMainPushProductModel;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.StickerModel;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.request.ShoppingRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.StickerDeleteRequestPacket;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ExplainBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.GoodsOnShelvesResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerAddResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerDeleteResponsePacket;
import com.ixriria.aumall.modules.Live.widget.CameraPreviewFrameView;
import com.ixriria.aumall.modules.Live.widget.LivingRoomRecyclerView;
import com.ixriria.aumall.modules.Live.widget.floatwindow.FloatWindow;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.utils.AbstractTextWatcher;
import com.ixriria.aumall.utils.BitmapUtil;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.Constant;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.Lists;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.CircleTextProgressbar;
import com.ixriria.aumall.view.ConfirmDialog;
import com.ixriria.aumall.view.DraggableConstraintLayout;
import com.ixriria.aumall.view.LabelTextView;
import com.ixriria.aumall.view.searchView.FlowLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.v3.CustomDialog;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.helper.launcher.PLauncher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import kotlin.jvm.functions.Function0;

import rx.functions.Action0;
import rx.functions.Action1;

import sticker.BitmapStickerIcon;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.StickerView;
import sticker.event.ConfirmEvent;
import sticker.event.DeleteEvent;

/**
 * Holds only static members; callers pass the activity, views, presenter and callbacks on every
 * call, and anything that must survive between calls is kept in view tags, the static icons list
 * or AnimationTask.isAnimating.
 */
public class LiveUtils {

    /**
     * Set by getIcons for the most recently set up StickerView. It is reattached on each long press
     * and each sticker picked from the album.
     */
    public static List<BitmapStickerIcon> icons;

    /**
     * Wires a StickerView for one room: long-press edit mode, the delete and confirm icons, and,
     * once laid out, the room's earlier stickers. The delete icon asks for confirmation and passes
     * a delete packet to action. The confirm icon saves the current sticker through
     * presenter.addSticker, uploading its local file to OSS first when it has one.
     * livingRecycler's handle-sticker flag is on while a sticker is being edited and is switched
     * off when delete or confirm finishes.
     */
    public static void dealWithStickView(AppCompatActivity activity, LivingRoomRecyclerView livingRecycler,
                                         LivingRoomModel room, StickerView stickerView, LiveContract.Presenter presenter, Action1<StickerDeleteRequestPacket> action) {
        // Starts in display mode. A long press, or a sticker picked from the album, switches to
        // edit mode with a border and icons, until delete or confirm sets done again.
        livingRecycler.setHandleSticker(false);

        stickerView.setDone(true);
        // Returning true consumes the long press so no click follows it. The icons attached here
        // are whatever the static field holds at the moment of the press, not a copy taken at
        // setup.
        stickerView.setOnLongClickListener(view -> {
            livingRecycler.setHandleSticker(true);
            stickerView.setDone(false);
            stickerView.setShowBorder(true);
            stickerView.setIcons(icons);

            return true;
        });

        // Icons are rebuilt on each call, so these two callbacks act on this activity, room and
        // view.
        icons = null;
        // The first lambda becomes the delete icon's event and the second the confirm icon's; both
        // return null only to satisfy Function0.
        stickerView.setIcons(getIcons(activity, () -> {
            // Reuses the generic living dialog: its close image is hidden and its two buttons are
            // relabelled cancel and confirm, so the 'over' button only dismisses while the 'pause'
            // button performs the delete.
            CustomDialog.show(activity, R.layout.dialog_living, (dialog, inView) -> {
                TextView over = inView.findViewById(R.id.living_over);
                TextView pause = inView.findViewById(R.id.living_pause);
                TextView content = inView.findViewById(R.id.txt_dialog_title);
                over.setOnClickListener(v -> {
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                pause.setOnClickListener(p -> {
                    livingRecycler.setHandleSticker(false);
                    // The cast relies on every sticker in this view being a DrawableSticker, which
                    // holds for every sticker this class adds.
                    DrawableSticker drawableSticker = (DrawableSticker) stickerView.getCurrentSticker();
                    // A sticker without an id is only removed from the view; one with an id also
                    // sends a delete packet, and that id must parse as an int.
                    if (!TextUtils.isEmpty(drawableSticker.getId())) {
                        StickerDeleteRequestPacket stickerDeleteRequestPacket = new StickerDeleteRequestPacket();
                        stickerDeleteRequestPacket.setLivePasterId(Integer.parseInt(drawableSticker.getId()));
                        stickerDeleteRequestPacket.setLiveId(room.getLiveId() + "");
                        if (action != null) {
                            action.call(stickerDeleteRequestPacket);
                        }
                    }

                    // Edit mode ends before the sticker is removed, returning the view to display
                    // mode with no border.
                    stickerView.setDone(true);
                    stickerView.removeCurrentSticker();
                    dialog.doDismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(p);
                });
                inView.findViewById(R.id.image_dismiss).setVisibility(View.GONE);
                over.setText(activity.getResources().getString(R.string.cancel));
                pause.setText(activity.getResources().getString(R.string.confirm));
                content.setText(activity.getResources().getString(R.string.delete_sure));
            });

            return null;
        }, () -> {
            // Confirming with no sticker selected, or with none in the view, shows a hint to
            // reopen the album instead of sending a request.
            DrawableSticker drawableSticker = (DrawableSticker) stickerView.getCurrentSticker();
            if (drawableSticker == null || stickerView.getStickerCount() == 0) {
                ToastUtils.showMsg(activity.getString(R.string.re_open_local_album));
                return null;
            }

            // Editing ends as soon as the save starts, whether or not the upload later succeeds.
            livingRecycler.setHandleSticker(false);
            // An empty local path skips the upload and sends the sticker's stored OSS path;
            // stickers built from room data and from packets in this class set that path with
            // setOssPath.
            String localFile = drawableSticker.getLocalPath();
            if (TextUtils.isEmpty(localFile)) {
                Map<String, Object> map = assembleStickerParams(activity, room.getLiveId(), drawableSticker.getOssPath(), drawableSticker, stickerView);
                presenter.addSticker(map, drawableSticker);
                return null;
            }
            // The object key comes from CommonUtils.getOssFileKey with the 'sticker' argument;
            // both outcomes go through runOnUiThread before touching the presenter or showing a
            // toast.
            CommonUtils.getOssService().asyncPutImage(CommonUtils.getOssFileKey(localFile, "sticker"), localFile, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The result is used only when its upload path is this sticker's file, and the
                    // saved content is then the uploaded object key rather than the local path.
                    if (localFile.equals(request.getUploadFilePath())) {
                        Map<String, Object> map = assembleStickerParams(activity, room.getLiveId(), request.getObjectKey(), drawableSticker, stickerView);
                        activity.runOnUiThread(() -> presenter.addSticker(map, drawableSticker));
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // The parent onFailure runs first, then a failure toast; the sticker itself
                    // stays in the view so confirm can be pressed again.
                    super.onFailure(request, clientException, serviceException);
                    activity.runOnUiThread(() -> ToastUtils.showMsg(R.string.add_failure));
                }
            });
            return null;
        }));

        // Earlier stickers are placed by fractions of the StickerView's size, so loading waits for
        // a layout pass where its width is non-zero; the listener then removes itself so they are
        // added only once.
        if (Lists.notEmpty(room.getPasterList())) {
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Passes that happen before the view is measured report width 0 and are
                    // skipped.
                    if (stickerView.getWidth() != 0) {
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        dealEarlierSticker(activity, room, stickerView);
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the room's saved stickers. Each image is loaded with Glide and scaled so its width
     * is pasterWidth times the screen width: a fraction of 0.25 on a 1080 px screen with a 540 px
     * bitmap gives stickerWidth 270 and scale 0.5. Left and top are fractions of the StickerView's
     * width and height, so 0.5 on a 1000 px wide view places it at 500.
     */
    private static void dealEarlierSticker(Activity activity, LivingRoomModel room, StickerView stickerView) {
        List<StickerModel> pasterList = room.getPasterList();
        // Glide callbacks can finish in any order, so bitmaps are keyed by their list index; the
        // sorted keys later restore the server's order, which decides stacking.
        TreeMap<Integer, DrawableSticker> treeMap = new TreeMap<>();
        for (int i = 0; i < pasterList.size(); i++) {
            final StickerModel model = pasterList.get(i);
            // Copied into an effectively final local so the callback can record the index.
            final int j = i;
            Glide.with(activity).asBitmap().load(ImageLoader.handleImagePath(model.getPasterContent())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    float stickerWidth = model.getPasterWidth() * ScreenUtils.getScreenWidth(activity);
                    float scale = stickerWidth / resource.getWidth();
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), BitmapUtil.zoom(resource, scale));
                    DrawableSticker drawableSticker = new DrawableSticker(drawable, "")
                            .setLeft(model.getPositionLeft() * stickerView.getWidth())
                            .setTop(model.getPositionTop() * stickerView.getHeight())
                            .setOssPath(model.getPasterContent()).setId(model.getLivePasterId() + "");
                    // Each callback adds one entry; the map is shared only by the callbacks of
                    // this one call.
                    treeMap.put(j, drawableSticker);
                    // add the stickers in their original order once all images are loaded
                    if (treeMap.size() == pasterList.size()) {
                        for (Integer i : treeMap.keySet()) {
                            DrawableSticker value = treeMap.get(i);
                            // Added with index -1, the same value addStickerFromNetty passes when
                            // it has not replaced an existing sticker.
                            stickerView.addSticker(value, value.getLeft(), value.getTop(), -1);
                        }
                    }
                }
            });
        }
    }

    /**
     * Removes the sticker whose id string equals the packet's livePasterId, so an int id of 12
     * matches "12". Only the first match is removed, and the break right after removal stops the
     * loop from going on over the changed list. No match, or an empty view, leaves everything
     * untouched.
     */
    public static void deleteStickerFromNetty(StickerView stickerView, StickerDeleteResponsePacket packet) {
        List<Sticker> stickers = stickerView.getStickers();
        if (stickers.size() > 0) {
            for (Sticker value : stickers) {
                DrawableSticker drawableSticker = (DrawableSticker) value;
                if (TextUtils.equals(drawableSticker.getId(), packet.getLivePasterId() + "")) {
                    stickerView.remove(drawableSticker);
                    break;
                }
            }
        }
    }

    /**
     * Adds or replaces a sticker announced by a packet. If a sticker with the same id exists, its
     * list position is remembered and it is removed, and the new image is later added at that
     * position; otherwise the index stays -1. The image is scaled to packet width times screen
     * width and placed at the left and top fractions of the view, as in dealEarlierSticker.
     */
    public static void addStickerFromNetty(Activity activity, StickerView stickerView, StickerAddResponsePacket packet) {
        List<Sticker> stickers = stickerView.getStickers();
        int index = -1;
        if (stickers.size() > 0) {
            for (Sticker value : stickers) {
                DrawableSticker drawableSticker = (DrawableSticker) value;
                if (TextUtils.equals(drawableSticker.getId(), packet.getLivePasterId() + "")) {
                    // indexOf is read before remove, since the position no longer exists
                    // afterwards.
                    index = stickers.indexOf(value);
                    stickerView.remove(drawableSticker);
                    break;
                }
            }
        }
        final int finalIndex = index;
        // The old sticker disappears at once, but the new one appears only when Glide delivers the
        // bitmap.
        Glide.with(activity).asBitmap().load(ImageLoader.handleImagePath(packet.getContent())).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                float stickerWidth = packet.getWidth() * ScreenUtils.getScreenWidth(activity);
                float scale = stickerWidth / resource.getWidth();
                Drawable drawable = new BitmapDrawable(activity.getResources(), BitmapUtil.zoom(resource, scale));
                DrawableSticker drawableSticker = new DrawableSticker(drawable, "")
                        .setOssPath(packet.getContent()).setId(packet.getLivePasterId() + "");
                // Left and top are multiplied by the view's size at delivery time, so a packet
                // left of 0.25 on a 800 px wide view lands at 200.
                stickerView.addSticker(drawableSticker, packet.getLeft() * stickerView.getWidth(), packet.getTop() * stickerView.getHeight(), finalIndex);
            }
        });
    }

    /**
     * Builds the addSticker request map. Sizes are fractions of the screen: a 270 px wide sticker
     * on a 1080 px screen gives pasterWidth 0.25. Position is the first icon's x and y divided by
     * the StickerView's size, so 540 on a 1080 px wide view gives 0.5; icons must therefore be
     * non-null and non-empty when this runs.
     */
    private static Map<String, Object> assembleStickerParams(Activity activity, int liveId, String ossPath, DrawableSticker drawableSticker, StickerView stickerView) {
        float x = icons.get(0).getX();
        float y = icons.get(0).getY();
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", liveId);
        map.put("pasterContent", ossPath);
        map.put("pasterWidth", drawableSticker.getCurrentWidth() / ScreenUtils.getScreenWidth(activity));
        map.put("pasterHeight", drawableSticker.getCurrentHeight() / ScreenUtils.getScreenHeight(activity));
        map.put("positionLeft", x / stickerView.getWidth());
        map.put("positionTop", y / stickerView.getHeight());
        map.put("livePasterId", drawableSticker.getId());
        map.put("pasterType", 1);
        return map;
    }

    /**
     * Opens the image selector for a single image with preview and camera enabled. With an
     * action0, the overlay permission and the one-pixel preview window come first, and the
     * selector opens only if show1PixelWindow reaches its callback; without one, the selector
     * opens directly.
     */
    public static void fetchSticker(Activity activity, StickerView stickerView, LivingRoomRecyclerView livingRecycler, Action0 action0) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_single", true);
        bundle.putBoolean("is_view_image", true);
        bundle.putBoolean("is_camera", true);
        intent.putExtras(bundle);

        if (action0 != null) {
            // The selector launch is deferred into show1PixelWindow's callback, so nothing opens
            // if the permission is refused.
            requestShow1PixelWindow(activity, () -> realFetchSticker(activity, stickerView, livingRecycler, intent, action0));
        } else {
            realFetchSticker(activity, stickerView, livingRecycler, intent, null);
        }
    }

    /**
     * action0 runs on every return from the selector, including a cancel, before the result is
     * looked at.
     */
    private static void realFetchSticker(Activity activity, StickerView stickerView, LivingRoomRecyclerView livingRecycler, Intent intent, Action0 action0) {
        PLauncher.init(activity).startActivityForResult(intent, (resultCode, data) -> {
            if (action0 != null) {
                action0.call();
            }
            // Only the first selected path is used, matching the
            // single-select flag set in fetchSticker.
            if (resultCode == Activity.RESULT_OK) {
                // The intent data and its select_result list are read only on RESULT_OK, and the
                // list must contain at least one path.
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                Bitmap bitmap = ImageLoader.radioFile(result.get(0), 400, 400, 2);
                Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                addSticker(stickerView, livingRecycler, drawable, result.get(0));
            }
        });
    }

    /**
     * Returns the cached icon list and builds it only when the field is null; when a list already
     * exists the given functions are ignored, which is why dealWithStickView nulls the field
     * first. The list holds two icons, delete first and confirm second, and assembleStickerParams
     * reads the one at index 0.
     */
    private static List<BitmapStickerIcon> getIcons(Context context, Function0 deleteFunction, Function0 confirmFunction) {
        if (icons == null) {
            BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context,
                    R.mipmap.delete_products), 0);

            BitmapStickerIcon confirmIcon = new BitmapStickerIcon(ContextCompat.getDrawable(context,
                    R.mipmap.icon_image_select), 1);

            deleteIcon.setIconEvent(new DeleteEvent(deleteFunction));
            confirmIcon.setIconEvent(new ConfirmEvent(confirmFunction));
            // Arrays.asList returns a fixed-size list, so adding or removing icons from it later
            // throws UnsupportedOperationException.
            icons = Arrays.asList(deleteIcon, confirmIcon);
        }
        return icons;
    }

    /**
     * Repeats the long-press edit-mode steps, then adds the picked image; the file path is passed
     * as the second DrawableSticker constructor argument.
     */
    private static void addSticker(StickerView stickerView, LivingRoomRecyclerView livingRecycler, Drawable drawable, String ossKey) {
        livingRecycler.setHandleSticker(true);
        stickerView.setDone(false);
        stickerView.setShowBorder(true);
        stickerView.setIcons(icons);
        stickerView.addSticker(new DrawableSticker(drawable, ossKey));
    }

    /**
     * Fills the banner built by getExplainDialog. The dialog is shown immediately, while the
     * image, text, request time and sort number are set only when Glide delivers the bitmap, so
     * any earlier contents stay visible until then. The image URL has an OSS processing style
     * suffix appended before loading.
     */
    public static void notifyExplainChanged(ExplainBasePacket packet, Dialog dialog, Activity activity) {
        View contentView = dialog.getWindow().getDecorView();
        Glide.with(activity).asBitmap().load(ImageLoader.handleImagePath(packet.getImgPath() + "?x-oss-process=style/goods-middle")).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                ((ImageView) contentView.findViewById(R.id.image)).setImageBitmap(resource);
                ((TextView) contentView.findViewById(R.id.text)).setText(packet.getContent());
                ((TextView) contentView.findViewById(R.id.request_time)).setText(packet.getRequestTime());
                ((TextView) contentView.findViewById(R.id.num_order)).setText(packet.getSort());
            }
        });

        dialog.show();
    }

    /**
     * Builds a small banner dialog of 290 by 56 dp, anchored at the top centre and pushed 50 dp
     * down through the window's y offset.
     */
    public static Dialog getExplainDialog(Activity activity) {
        BottomDialogBuilder builder = new BottomDialogBuilder(activity, LayoutInflater.from(activity).inflate(R.layout.item_living_requeset_explain, null));
        Dialog dialog = builder.setLocation(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setWidthAndHeight(DpUtils.dp2px(290), DpUtils.dp2px(56)).setAnimStyle(R.style.UpdateAppDialog).create();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = DpUtils.dp2px(50);
        // A dim amount of 0 keeps the room behind the banner at full brightness.
        dialogWindow.setDimAmount(0f);
        dialogWindow.setAttributes(lp);

        return dialog;
    }

    /**
     * Marks the second goods page's list (viewMap key 1) as MODEL_REF, so refreshData replaces
     * rather than appends the next response. The pager adapter cast and the viewMap lookup require
     * that page to have been created.
     */
    public static void resetRecyclerTag(Dialog dialog) {
        LivingGoodsPagerAdapter pagerAdapter = (LivingGoodsPagerAdapter) ((ViewPager) dialog.getWindow().getDecorView().findViewById(R.id.tab_view_pager)).getAdapter();
        RecyclerView recyclerView = pagerAdapter.viewMap.get(1).findViewById(R.id.recycler_view);
        recyclerView.setTag(Constant.LoadingModel.MODEL_REF);
    }

    /**
     * Reads the id saved under "liveDurationId" in SPUtils and reports it through
     * updateLeaveTimestamp, subscribing on an IO thread and observing on the main thread.
     */
    public static void updateLeaveTimestamp() {
        String timestampId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("liveDurationId");
        // Sent only when an id was stored. The result is not used; a failure is only logged.
        if (!TextUtils.isEmpty(timestampId)) {
            ApiRetrofit.getInstance().getApiService().updateLeaveTimestamp(timestampId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    }, throwable -> Logger.e(String.valueOf(throwable)));
        }
    }

    /**
     * Renders a price. Without a point price: "¥" plus price and no icon. With one: a coin icon on
     * the left, 10 dp left padding, the points, and "+¥price" only when price is present and above
     * zero, so ("100", "9.90") shows "100+¥9.90" and ("100", "0") shows "100". In that branch a
     * non-null price must parse as a BigDecimal.
     */
    public static void isPoint(String pointPrice, String price, TextView text) {
        if (TextUtils.isEmpty(pointPrice)) {
            text.setText("¥" + price);
            // Clears any icon a previous point-price call put on the same TextView.
            text.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = MyAumallApp.getApplication().getResources().getDrawable(R.mipmap.zb_whitecoin);
            text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            text.setPadding(DpUtils.dp2px(10), 0, 0, 0);

            text.setText(pointPrice + (price == null || new BigDecimal(price).compareTo(new BigDecimal("0")) <= 0 ? "" : "+¥" + price));

        }
    }

    /**
     * Records productId as the room's main pushed product, creating the holder when absent, so the
     * model is updated even when no goods dialog exists yet. With a dialog, only the first page's
     * adapter (adapterMap key 0) is redrawn.
     */
    public static void notifyPushRefresh(LivingRoomModel model, Dialog dialog, Integer productId) {
        if (model.getMainProduct() == null) {
            model.setMainProduct(new LiveMainPushProductModel());
        }
        model.getMainProduct().setProductId(productId);
        if (dialog == null) {
            return;
        }
        final ViewPager viewPager = dialog.getWindow().getDecorView().findViewById(R.id.tab_view_pager);
        final LivingGoodsPagerAdapter pagerAdapter = (LivingGoodsPagerAdapter) viewPager.getAdapter();

        pagerAdapter.adapterMap.get(0).notifyDataSetChanged();
    }

    /**
     * Bottom sheet, full screen width and 450 dp tall, for editing filter keywords. Existing
     * keywords become removable chips in a FlowLayout, the add button validates input and prepends
     * a chip, and save reads the chips back into a list for action. Saving does not close the
     * dialog; the returned Dialog lets the caller do that.
     */
    public static Dialog showFilterDialog(List<String> keywordList, Activity activity, Action1<List<String>> action) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_living_filter_dialog, null);
        Dialog dialog = new BottomDialogBuilder(activity, inflate).setWidthAndHeight(ScreenUtils.getScreenWidth(activity), DpUtils.dp2px(450)).create();

        EditText editFilter = inflate.findViewById(R.id.edit_filter);
        ImageView clear = inflate.findViewById(R.id.clear);
        FlowLayout group = inflate.findViewById(R.id.filter_group);
        TextView sensitivityRemind = inflate.findViewById(R.id.sensitivity_remind);
        TextView keywordNum = inflate.findViewById(R.id.keyword_num);

        // Each keyword is inserted at index 0, so the chips appear in reverse: ["a", "b", "c"]
        // displays c, b, a, and save then returns ["c", "b", "a"].
        for (String keyword : keywordList) {
            final View keywordView = activity.getLayoutInflater().inflate(R.layout.keyword_filter_item, null);
            keywordView.findViewById(R.id.delete_filter_word).setOnClickListener(v1 -> {
                group.removeView(keywordView);
                // The counter is recomputed from the chips left after removal and shown as n out
                // of 30.
                keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), group.getChildCount()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            ((TextView) keywordView.findViewById(R.id.text)).setText(keyword);
            group.addView(keywordView, 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The starting count uses the list size, which equals the number of chips just built.
        keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), keywordList.size()));

        clear.setOnClickListener(v -> {
            editFilter.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        editFilter.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });

        // Checks run in order and the first failure wins: empty input is ignored silently, 30 or
        // more chips shows the full warning, more than 10 characters shows the length warning, and
        // an exact duplicate shows the repeat warning. Every path still reports the click to the
        // analytics helper before returning.
        inflate.findViewById(R.id.add).setOnClickListener(v -> {
            if (TextUtils.isEmpty(editFilter.getText())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (group.getChildCount() >= 30) {
                sensitivityRemind.setText(activity.getResources().getString(R.string.keyword_enough));
                sensitivityRemind.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (editFilter.getText().length() > 10) {
                sensitivityRemind.setText(activity.getResources().getString(R.string.limit_10));
                sensitivityRemind.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                TextView textView = view.findViewById(R.id.text);
                String s = textView.getText().toString();
                // TextUtils.equals compares character contents, so "Sale" and "sale" count as
                // different keywords.
                if (TextUtils.equals(s, editFilter.getText())) {
                    sensitivityRemind.setText(activity.getResources().getString(R.string.keyword_repeat));
                    sensitivityRemind.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            // A new chip gets the same remove handler as the initial ones, so it updates the
            // counter the same way.
            final View keywordView = activity.getLayoutInflater().inflate(R.layout.keyword_filter_item, null);
            keywordView.findViewById(R.id.delete_filter_word).setOnClickListener(v1 -> {
                group.removeView(keywordView);
                keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), group.getChildCount()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            ((TextView) keywordView.findViewById(R.id.text)).setText(editFilter.getText());
            group.addView(keywordView, 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), group.getChildCount()));

            // A successful add hides any earlier warning and empties the input, which also hides
            // the clear button through the watcher.
            sensitivityRemind.setVisibility(View.GONE);
            editFilter.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // Collects chip texts in display order, newest first, into a new list; an empty group
        // produces an empty list.
        inflate.findViewById(R.id.save).setOnClickListener(v -> {
            List<String> keyList = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View childAt = group.getChildAt(i);
                keyList.add(((TextView) childAt.findViewById(R.id.text)).getText().toString());
            }
            if (action != null) {
                action.call(keyList);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        dialog.show();
        return dialog;
    }

    /**
     * Same keyword editor as showFilterDialog, with the same checks and 30-chip and 10-character
     * limits, but built from a different layout with RightDialogBuilder at its default size.
     */
    public static Dialog showFilterRightDialog(List<String> keywordList, Activity activity, Action1<List<String>> action) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_living_filter_right_dialog, null);
        Dialog dialog = new RightDialogBuilder(activity, inflate).create();

        EditText editFilter = inflate.findViewById(R.id.edit_filter);
        ImageView clear = inflate.findViewById(R.id.clear);
        FlowLayout group = inflate.findViewById(R.id.filter_group);
        TextView sensitivityRemind = inflate.findViewById(R.id.sensitivity_remind);
        TextView keywordNum = inflate.findViewById(R.id.keyword_num);

        // Chips are prepended here too, so the saved order is the reverse of keywordList.
        for (String keyword : keywordList) {
            final View keywordView = activity.getLayoutInflater().inflate(R.layout.keyword_filter_item, null);
            keywordView.findViewById(R.id.delete_filter_word).setOnClickListener(v1 -> {
                group.removeView(keywordView);
                keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), group.getChildCount()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            ((TextView) keywordView.findViewById(R.id.text)).setText(keyword);
            group.addView(keywordView, 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), keywordList.size()));

        clear.setOnClickListener(v -> {
            editFilter.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        editFilter.addTextChangedListener(new AbstractTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
            }
        });

        // Same validation order as the bottom version: empty, chip limit, length limit, duplicate.
        inflate.findViewById(R.id.add).setOnClickListener(v -> {
            if (TextUtils.isEmpty(editFilter.getText())) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (group.getChildCount() >= 30) {
                sensitivityRemind.setText(activity.getResources().getString(R.string.keyword_enough));
                sensitivityRemind.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (editFilter.getText().length() > 10) {
                sensitivityRemind.setText(activity.getResources().getString(R.string.limit_10));
                sensitivityRemind.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View view = group.getChildAt(i);
                TextView textView = view.findViewById(R.id.text);
                String s = textView.getText().toString();
                if (TextUtils.equals(s, editFilter.getText())) {
                    sensitivityRemind.setText(activity.getResources().getString(R.string.keyword_repeat));
                    sensitivityRemind.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
            }

            final View keywordView = activity.getLayoutInflater().inflate(R.layout.keyword_filter_item, null);
            keywordView.findViewById(R.id.delete_filter_word).setOnClickListener(v1 -> {
                group.removeView(keywordView);
                keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), group.getChildCount()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            ((TextView) keywordView.findViewById(R.id.text)).setText(editFilter.getText());
            group.addView(keywordView, 0, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            keywordNum.setText(String.format("%s (%d/30个)", activity.getResources().getString(R.string.keyword_num), group.getChildCount()));

            sensitivityRemind.setVisibility(View.GONE);
            editFilter.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        // Saves without dismissing; action receives the chip texts newest first.
        inflate.findViewById(R.id.save).setOnClickListener(v -> {
            List<String> keyList = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                View childAt = group.getChildAt(i);
                keyList.add(((TextView) childAt.findViewById(R.id.text)).getText().toString());
            }
            if (action != null) {
                action.call(keyList);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        dialog.show();
        return dialog;
    }



    /**
     * Merges one page of results into originList, which must be the list the adapter displays. A
     * MODEL_LOAD_MORE tag appends and ends the load-more animation; any other tag, including null,
     * replaces the list and installs the load-more listener. That listener reads the current page
     * from refresh's tag and stores the next one, so a tag of 1 becomes 2; the tag must already
     * hold an Integer, as resetTag sets, or the unboxing cast fails.
     */
    public static <T extends Serializable> void refreshData(List<T> list, SmartRefreshLayout refresh, RecyclerView recyclerView,
                                                            Constant.LoadingModel loadingTag, BaseQuickAdapter adapter, final List<T> originList,
                                                            Action1<Integer> action) {
        if (loadingTag == Constant.LoadingModel.MODEL_LOAD_MORE) {
            refresh.finishLoadMore();
            originList.addAll(list);
        } else {
            originList.clear();
            originList.addAll(list);
            refresh.setOnLoadMoreListener(refreshLayout -> {
                // Tags the list as load-more so the response for this page is appended when it
                // comes back through refreshData.
                recyclerView.setTag(Constant.LoadingModel.MODEL_LOAD_MORE);
                int page = (int) refresh.getTag() + 1;
                refresh.setTag(page);
                if (action != null) {
                    action.call(page);
                }
            });
        }
        // A full redraw covers both cases, since a replace can change every row.
        adapter.notifyDataSetChanged();
    }

    /**
     * Routes a page of muted or blacklisted users into the matching list. The load-more callback
     * asks for the next page of 10 through getNotSpeakUserList when liveState is 1 and
     * getBlackUserList when it is 2; for any other state the callback requests nothing.
     */
    public static void getBadUserSuccess(BaseModel<LivingBadUserModel> userModel, int liveState, Dialog dialog, LiveContract.Presenter presenter, int liveId, int anchorId) {
        // The host room binds its list on rv_global, the manager room on recycler_view.
        boolean hostList = ((RecyclerView) dialog.getWindow().getDecorView().findViewById(R.id.rv_global)).getAdapter() != null;
        RecyclerView recyclerView = dialog.getWindow().getDecorView().findViewById(hostList ? R.id.rv_global : R.id.recycler_view);
        SmartRefreshLayout refresh = dialog.getWindow().getDecorView().findViewById(hostList ? R.id.srl_global : R.id.refresh_layout_user_coupon);
        List list = userModel.getData().getList();
        // The tag must be a LoadingModel or null; null is handled by refreshData as a replace.
        Constant.LoadingModel loadingTag = (Constant.LoadingModel) recyclerView.getTag();
        LiveBlackListAdapter adapter = ((LiveBlackListAdapter) recyclerView.getAdapter());
        LiveUtils.refreshData(list, refresh, recyclerView, loadingTag, adapter, adapter.getList(), page -> {
            if (liveState == 1) {
                presenter.getNotSpeakUserList(10, liveId, page);
            } else if (liveState == 2) {
                presenter.getBlackUserList(anchorId, 10, liveId, page);
            }
        });
    }

    /**
     * Copies the share text to the clipboard whatever content holds, then shows the server's
     * message when content is non-empty and a fixed copied string otherwise. A response with no
     * data does nothing at all.
     */
    public static void copyLiveShareCodeSuccess(BaseModel<Map<String, Object>> model, Activity activity) {
        Map<String, Object> data = model.getData();
        if (data != null) {
            String content = (String) data.get("content");
            String message = (String) data.get("message");
            ClipboardManagerUtil.copyContent2Clip(activity, content);
            if (!TextUtils.isEmpty(content)) {
                ToastUtils.showMsg(message);
            } else {
                ToastUtils.showMsg(MyAumallApp.getApplication().getString(R.string.content_copied));
            }
        }
    }

    /**
     * Each share button asks the presenter for share data on channel 0 or 1 and hands the result
     * to the matching CommonUtils share helper, while copy_token calls createShareLive instead.
     * The caller must keep the returned Dialog and pass it back in for it to be reused.
     */
    public static Dialog showShareFriendDialog(Dialog moreDialog, AppCompatActivity act, LiveContract.Presenter presenter, String liveId, String shareType) {
        // The dialog is built only on the first call. Its listeners keep that call's liveId and
        // shareType, and later calls just show it again.
        if (moreDialog == null) {
            View view = LayoutInflater.from(act).inflate(R.layout.layout_living_share_dialog, null);
            moreDialog = new BottomDialogBuilder(act, view).setWidthAndHeight(ScreenUtils.getScreenWidth(act), DpUtils.dp2px(220)).create();
            Dialog finalMoreDialog = moreDialog;
            view.findViewById(R.id.friend).setOnClickListener(v -> {
                // Only this channel's helper also receives the dialog.
                presenter.shareLiveDetail(liveId, 0, shareType, model -> CommonUtils.shareWeixin(model.getData(), model.getData().getImg(), model.getData().getTitle(), finalMoreDialog));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.friend_circle).setOnClickListener(v -> {
                presenter.shareLiveDetail(liveId, 1, shareType, model -> CommonUtils.shareWeixinFriend(model.getData()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.copy_token).setOnClickListener(v -> {
                presenter.createShareLive(liveId, shareType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> {
                finalMoreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }

        moreDialog.show();
        return moreDialog;
    }

    public static Dialog showShareFriendHorizontalDialog(Dialog moreDialog, AppCompatActivity act, LiveContract.Presenter presenter, String liveId, String shareType) {
        // Built only on the first call, like showShareFriendDialog, so later calls reuse the first
        // liveId and shareType. The width is taken from the screen height.
        if (moreDialog == null) {
            View view = LayoutInflater.from(act).inflate(R.layout.layout_living_share_right_dialog, null);
            moreDialog = new BottomDialogBuilder(act, view).setWidthAndHeight(ScreenUtils.getScreenHeight(act), DpUtils.dp2px(220)).create();
            Dialog finalMoreDialog = moreDialog;
            view.findViewById(R.id.friend).setOnClickListener(v -> {
                presenter.shareLiveDetail(liveId, 0, shareType, model -> CommonUtils.shareWeixin(model.getData(), model.getData().getImg(), model.getData().getTitle(), finalMoreDialog));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.friend_circle).setOnClickListener(v -> {
                presenter.shareLiveDetail(liveId, 1, shareType, model -> CommonUtils.shareWeixinFriend(model.getData()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.copy_token).setOnClickListener(v -> {
                presenter.createShareLive(liveId, shareType);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            view.findViewById(R.id.cancel).setOnClickListener(v -> {
                finalMoreDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });
        }

        moreDialog.show();
        return moreDialog;
    }

    /**
     * Updates the floating coupon view found by its "deliver_coupon" tag: a count of zero or less
     * removes the view and runs action, and a positive count rewrites the countdown label as the
     * remaining quantity. Does nothing when the view is not shown.
     */
    public static void refreshDeliverCouponDialog(int couponNum, RelativeLayout parent, Action0 action) {
        View deliverCoupon = parent.findViewWithTag("deliver_coupon");
        if (deliverCoupon != null) {
            if (couponNum <= 0) {
                parent.removeView(deliverCoupon);
                if (action != null) {
                    action.call();
                }
            } else {
                TextView countdown = deliverCoupon.findViewById(R.id.tv_countdown);
                countdown.setText("数量：" + couponNum);
            }
        }
    }

    /**
     * Shows or reuses the floating coupon view at the right edge, vertically centred, and starts a
     * countdown of timestamp seconds in mm:ss form. The timer is kept on the countdown TextView's
     * tag by getCountDownTimerByViewTag, so calling again cancels the earlier timer instead of
     * running two on one label. When time runs out the label shows the coupon count. Close asks
     * for confirmation, then cancels the timer, removes the view and runs action.
     */
    public static void showDeliverCouponCountdownDialog(final int timestamp, int couponNum, RelativeLayout parent, final CountDownTimerTracker tracker, Action0 action) {
        View deliverCoupon = parent.findViewWithTag("deliver_coupon");
        // Looked up by tag so repeated calls update one view rather than stacking copies.
        if (deliverCoupon == null) {
            deliverCoupon = LayoutInflater.from(tracker.getTrackerContext()).inflate(R.layout.floating_deliver_coupon, null);
            deliverCoupon.setTag("deliver_coupon");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            parent.addView(deliverCoupon, layoutParams);
        }
        TextView countdown = deliverCoupon.findViewById(R.id.tv_countdown);
        // The formatter reads the remaining milliseconds as a time since the epoch; setting UTC
        // keeps the local zone offset out of the display. Only minutes and seconds are shown, so
        // 3,661 seconds displays as 01:01.
        final DateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        final CountDownTimer countDownTimer = getCountDownTimerByViewTag(countdown, new CountDownTimer(timestamp * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding to whole seconds absorbs ticks that arrive slightly early: 59,987 ms
                // rounds to 60 s and shows 01:00.
                countdown.setText(format.format(Math.round(millisUntilFinished / 1000.0) * 1000));
            }

            @Override
            public void onFinish() {
                countdown.setText("剩余：" + couponNum);
            }
        }, tracker);

        View finalDeliverCoupon = deliverCoupon;
        // The close listener is replaced on each call, so it always cancels the timer created by
        // the latest call.
        deliverCoupon.findViewById(R.id.iv_close).setOnClickListener(view -> {
            ConfirmDialog.with(tracker.getTrackerActivity())
                    .setTitle("您确定要结束发券吗？结束\n后已领取的优惠券仍然可用").setOnConfirmListener(v -> {
                countDownTimer.cancel();
                parent.removeView(finalDeliverCoupon);
                if (action != null) action.call();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Started last, once the tag holds it and the close listener refers to it.
        countDownTimer.start();
    }

    public static void dismissDeliverCouponCountdownDialog(RelativeLayout parent) {
        View deliverCoupon = parent.findViewWithTag("deliver_coupon");
        if (deliverCoupon != null) {
            parent.removeView(deliverCoupon);
        }
    }

    /**
     * Shows or reuses the countdown coupon card tagged "coupon" inside a LinearLayout. It shows
     * the price and title, or the price title when the price is empty. The progress ring is set to
     * countdownTime seconds and started, while a separate CountDownTimer kept on the ring's tag
     * writes the seconds left into it. When the timer ends, the ring's text changes and clicking
     * the card runs openCoupon.
     */
    public static void showCountdownCouponView(DeliverCouponResponsePacket packet, LinearLayout parent, final CountDownTimerTracker tracker, Action0 openCoupon, Action0 actionClose) {
        LinearLayout target = parent.findViewWithTag("coupon");
        if (target == null) {
            target = (LinearLayout) LayoutInflater.from(tracker.getTrackerContext()).inflate(R.layout.living_countdown_coupon, null);
            target.setTag("coupon");
            parent.addView(target);
        }
        LinearLayout totalView = target;
        TextView promotionSum = totalView.findViewById(R.id.promotion_sum);
        promotionSum.setText(packet.getPrice());
        CommonUtils.setTextFonts(promotionSum, tracker.getTrackerContext());
        // An empty price swaps the price block for the other-coupon block, which shows priceTitle
        // in the same font.
        if (TextUtils.isEmpty(packet.getPrice())) {
            totalView.findViewById(R.id.promotion_layout).setVisibility(View.GONE);
            totalView.findViewById(R.id.other_coupon_layout).setVisibility(View.VISIBLE);
            TextView otherCouponTV = totalView.findViewById(R.id.other_coupon);
            otherCouponTV.setText(packet.getPriceTitle());
            CommonUtils.setTextFonts(otherCouponTV, tracker.getTrackerContext());
        }
        TextView promotionCondition = totalView.findViewById(R.id.promotion_condition);
        promotionCondition.setText(packet.getTitle());
        CircleTextProgressbar receiveCode = totalView.findViewById(R.id.circle_progressbar);
        receiveCode.setTimeMillis(packet.getCountdownTime() * 1000);
        receiveCode.start();

        CircleTextProgressbar finalReceiveCode = receiveCode;
        // Close cancels whichever timer the ring's tag holds at click time, removes the card and
        // runs actionClose.
        totalView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            CountDownTimer tag = (CountDownTimer) finalReceiveCode.getTag();
            if (tag != null) tag.cancel();
            parent.removeView(totalView);
            if (actionClose != null) actionClose.call();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        final CountDownTimer downTimer = getCountDownTimerByViewTag(finalReceiveCode, new CountDownTimer(packet.getCountdownTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                // During the last second the division gives 0; that value is skipped so the ring
                // keeps showing 1 until onFinish replaces the text.
                if (secondsLeft != 0) {
                    finalReceiveCode.setText(String.valueOf(secondsLeft));
                }
            }

            @Override
            public void onFinish() {
                finalReceiveCode.setText("领");

                // Only after the countdown ends does a click on the card run openCoupon.
                totalView.setOnClickListener(view -> {
                    if (openCoupon != null) openCoupon.call();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }, tracker);

        downTimer.start();
    }

    /**
     * Cancels the ring's tagged timer and removes the card when present; a second call finds
     * nothing and does nothing.
     */
    public static void dismissCountdownCouponView(LinearLayout parent) {
        View coupon = parent.findViewWithTag("coupon");
        if (coupon != null) {
            CircleTextProgressbar receiveCode = coupon.findViewById(R.id.circle_progressbar);
            CountDownTimer countDownTimer = (CountDownTimer) receiveCode.getTag();
            if (countDownTimer != null) countDownTimer.cancel();
            parent.removeView(coupon);
        }
    }


    /**
     * Shows or reuses the lucky-draw view tagged "lucky_draw" with an mm:ss countdown of timestamp
     * seconds. While counting, a click runs open and close asks for confirmation before
     * cancelling, removing and running close. When time is up the text changes, runnable runs
     * once, and the listeners are swapped: a click runs runnable again and close removes the view
     * without asking. The tracker's activity must be a BaseActivity.
     */
    public static void showLuckyDrawCountdownDialog(final int timestamp, RelativeLayout parent, final CountDownTimerTracker tracker, Action0 runnable, Action0 close, Action0 open) {
        BaseActivity activity = (BaseActivity) tracker.getTrackerActivity();
        View luckyView = parent.findViewWithTag("lucky_draw");
        if (luckyView == null) {
            luckyView = LayoutInflater.from(tracker.getTrackerContext()).inflate(R.layout.floating_lucky_draw, null);
            luckyView.setTag("lucky_draw");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            // The top margin is half the screen height in portrait or half the width otherwise,
            // plus 50 dp; on a 2340 px tall portrait screen that is 1170 px plus 50 dp.
            layoutParams.topMargin = (activity.isPortrait() ? ScreenUtils.getScreenHeight(activity) : ScreenUtils.getScreenWidth(activity)) / 2 + DpUtils.dp2px(50);
            parent.addView(luckyView, layoutParams);
        }
        View finalLuckyView = luckyView;
        TextView countdown = finalLuckyView.findViewById(R.id.tv_countdown);
        ImageView ivClose = finalLuckyView.findViewById(R.id.iv_close);
        final DateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Kept on the countdown's tag, which cancels any draw timer left by an earlier call.
        final CountDownTimer countDownTimer = getCountDownTimerByViewTag(countdown, new CountDownTimer(timestamp * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setText(format.format(Math.round(millisUntilFinished / 1000.0) * 1000));
            }

            @Override
            public void onFinish() {
                countdown.setText("已开奖");
                if (runnable != null) {
                    runnable.call();
                }
                finalLuckyView.setOnClickListener(view -> {
                    if (runnable != null) runnable.call();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                ivClose.setOnClickListener(view -> {
                    parent.removeView(finalLuckyView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        }, tracker);

        // These listeners hold only until onFinish replaces them.
        ivClose.setOnClickListener(view -> {
            ConfirmDialog.with(activity)
                    .setTitle("您确定要结束本次抽奖吗？\n结束后本次抽奖作废").setOnConfirmListener(v -> {
                countDownTimer.cancel();
                parent.removeView(finalLuckyView);
                if (close != null) close.call();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        finalLuckyView.setOnClickListener(view -> {
            if (open != null) open.call();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        countDownTimer.start();
    }

    /**
     * Cancels the timer on the countdown's tag before removing the view, so its onFinish cannot
     * later run runnable or reset listeners.
     */
    public static void dismissLuckyDrawCountdownDialog(RelativeLayout parent) {
        View luckyView = parent.findViewWithTag("lucky_draw");
        if (luckyView != null) {
            TextView countdown = luckyView.findViewById(R.id.tv_countdown);
            CountDownTimer countDownTimer = (CountDownTimer) countdown.getTag();
            if (countDownTimer != null) countDownTimer.cancel();
            parent.removeView(luckyView);
        }
    }


    /**
     * Shows or reuses the draw-result view tagged "open_lucky_draw". On first creation its
     * draggable layout is registered with the activity, which must be a GuestLivingActivity for
     * the cast. The title shows while the mm:ss countdown runs and hides when it ends; runnable
     * then runs once and again on every click, whereas before the end clicks run onClick.
     */
    public static void showOpenLuckyDrawCountdownDialog(final int timestamp, RelativeLayout parent, final CountDownTimerTracker tracker, Action0 runnable, Action0 onClick) {
        View openView = parent.findViewWithTag("open_lucky_draw");
        if (openView == null) {
            openView = LayoutInflater.from(tracker.getTrackerContext()).inflate(R.layout.floating_open_lucky_draw, null);
            DraggableConstraintLayout dragLayout = openView.findViewById(R.id.cl_lucky_draw);
            ((GuestLivingActivity) tracker.getTrackerActivity()).addTouchable(R.id.cl_lucky_draw, dragLayout);
            openView.setTag("open_lucky_draw");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            parent.addView(openView, layoutParams);
        }
        TextView openTitle = openView.findViewById(R.id.tv_title);
        openTitle.setVisibility(View.VISIBLE);
        TextView countdown = openView.findViewById(R.id.tv_countdown);
        final DateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        View finalOpenView = openView;
        final CountDownTimer countDownTimer = getCountDownTimerByViewTag(countdown, new CountDownTimer(timestamp * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdown.setText(format.format(Math.round(millisUntilFinished / 1000.0) * 1000));
            }

            @Override
            public void onFinish() {
                // Hides the title at the end, and each later call to this method shows it again.
                openTitle.setVisibility(View.GONE);
                countdown.setText("已开奖");
                finalOpenView.setOnClickListener(view -> {
                    if (runnable != null) runnable.call();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                if (runnable != null) {
                    runnable.call();
                }
            }
        }, tracker);


        openView.findViewById(R.id.iv_close).setOnClickListener(view -> {
            parent.removeView(finalOpenView);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        openView.setOnClickListener(view -> {
            if (onClick != null) onClick.call();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        countDownTimer.start();
    }

    /**
     * Cancels the tagged timer and removes the view when it is present.
     */
    public static void dismissOpenLuckyDrawCountdownDialog(RelativeLayout parent) {
        View openView = parent.findViewWithTag("open_lucky_draw");
        if (openView != null) {
            TextView countdown = openView.findViewById(R.id.tv_countdown);
            CountDownTimer countDownTimer = (CountDownTimer) countdown.getTag();
            if (countDownTimer != null) countDownTimer.cancel();
            parent.removeView(openView);
        }
    }

    /**
     * Returns a paged list to its first state: MODEL_REF on the list so the next response replaces
     * it, page 1 in the refresh tag for refreshData's counter, and load-more enabled with the
     * no-more-data state cleared.
     */
    private static void resetTag(RecyclerView recyclerView, SmartRefreshLayout refresh) {
        recyclerView.setTag(Constant.LoadingModel.MODEL_REF);
        refresh.setTag(1);
        refresh.setEnableLoadMore(true);
        refresh.setNoMoreData(false);
    }

    /**
     * Resets the first two goods pages; the loop stops at the first page whose view is not yet in
     * viewMap, so when only page 0 exists just that one is reset.
     */
    private static void resetGoodsTag(Dialog dialog) {
        LivingGoodsPagerAdapter pagerAdapter = (LivingGoodsPagerAdapter) ((ViewPager) dialog.getWindow().getDecorView().findViewById(R.id.tab_view_pager)).getAdapter();
        for (int i = 0; i < 2; i++) {
            if (pagerAdapter.viewMap.get(i) == null) {
                break;
            }
            SmartRefreshLayout refresh = pagerAdapter.viewMap.get(i).findViewById(R.id.smart_layout);
            RecyclerView recyclerView = pagerAdapter.viewMap.get(i).findViewById(R.id.recycler_view);
            resetTag(recyclerView, refresh);
        }
    }

    /**
     * Installs a new LivingGoodsPagerAdapter for the tab titles and links the TabLayout to the
     * pager so tabs and pages stay in step.
     */
    private static void setShoppingBagsTabLayout(View view, String[] tabArray, LivingRoomModel model, int liveId, BasePresenter presenter) {
        TabLayout tabs = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.tab_view_pager);
        viewPager.setAdapter(new LivingGoodsPagerAdapter(tabArray, presenter, liveId, model));
        tabs.setupWithViewPager(viewPager);

    }

    /**
     * Builds the goods dialog once and reuses it afterwards, full width and two thirds of the
     * screen height (1560 px on a 2340 px screen). Every call re-sets the dismiss and show
     * listeners, resets page state and requests page 1 of both lists, 10 items each, with the
     * status arguments "0,2" and "1". The manage button requests up to 9999 items with "0,2".
     */
    public static Dialog showGoodsDialog(Dialog dialog, LiveContract.Presenter presenter, String[] tabArray, LivingRoomModel data, int liveId, AppCompatActivity activity) {
        if (dialog == null) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.living_room_goods_tab_dialog, null);
            dialogView.findViewById(R.id.manage_goods).setOnClickListener(view -> {
                presenter.getLivingGoodLists(liveId, 9999, "0,2", 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            setShoppingBagsTabLayout(dialogView, tabArray, data, liveId, presenter);
            dialog = new BottomDialogBuilder(activity, dialogView)
                    .setWidthAndHeight(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenHeight(activity) * 2 / 3).create();

        }
        dialog.show();
        // On dismiss every page adapter clears its countdown map and cancels its timers;
        // adapterMap is read by index from 0 to size minus 1, so its keys must be those
        // consecutive integers.
        dialog.setOnDismissListener(d -> {
            LivingGoodsPagerAdapter adapter = (LivingGoodsPagerAdapter) ((ViewPager) ((Dialog) d).getWindow().getDecorView().findViewById(R.id.tab_view_pager)).getAdapter();
            for (int i = 0; i < adapter.adapterMap.size(); i++) {
                adapter.adapterMap.get(i).getCountDownTimeMap().clear();
                adapter.adapterMap.get(i).cancelAllTimers();
            }
        });

        // On show every page adapter records the current time through setCurrentShowTime.
        dialog.setOnShowListener(d -> {
            LivingGoodsPagerAdapter adapter = (LivingGoodsPagerAdapter) ((ViewPager) ((Dialog) d).getWindow().getDecorView().findViewById(R.id.tab_view_pager)).getAdapter();
            for (int i = 0; i < adapter.adapterMap.size(); i++) {
                adapter.adapterMap.get(i).setCurrentShowTime();
            }
        });

        // Reset comes before the requests so their responses replace the lists rather than append
        // to them.
        resetGoodsTag(dialog);
        presenter.getLivingGoodLists(liveId, 10, "0,2", 1);
        presenter.getLivingGoodLists(liveId, 10, "1", 1);
        return dialog;
    }

    /**
     * Same as showGoodsDialog, with a different layout and RightDialogBuilder at its default size.
     */
    public static Dialog showGoodsRightDialog(Dialog dialog, LiveContract.Presenter presenter, String[] tabArray, LivingRoomModel data, int liveId, AppCompatActivity activity) {
        if (dialog == null) {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.living_room_goods_tab_right_dialog, null);
            dialogView.findViewById(R.id.manage_goods).setOnClickListener(view -> {
                presenter.getLivingGoodLists(liveId, 9999, "0,2", 1);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            setShoppingBagsTabLayout(dialogView, tabArray, data, liveId, presenter);
            dialog = new RightDialogBuilder(activity, dialogView).create();
        }
        dialog.show();
        dialog.setOnDismissListener(d -> {
            LivingGoodsPagerAdapter adapter = (LivingGoodsPagerAdapter) ((ViewPager) ((Dialog) d).getWindow().getDecorView().findViewById(R.id.tab_view_pager)).getAdapter();
            for (int i = 0; i < adapter.adapterMap.size(); i++) {
                adapter.adapterMap.get(i).getCountDownTimeMap().clear();
                adapter.adapterMap.get(i).cancelAllTimers();
            }
        });
        dialog.setOnShowListener(d -> {
            LivingGoodsPagerAdapter adapter = (LivingGoodsPagerAdapter) ((ViewPager) ((Dialog) d).getWindow().getDecorView().findViewById(R.id.tab_view_pager)).getAdapter();
            for (int i = 0; i < adapter.adapterMap.size(); i++) {
                adapter.adapterMap.get(i).setCurrentShowTime();
            }
        });
        resetGoodsTag(dialog);
        presenter.getLivingGoodLists(liveId, 10, "0,2", 1);
        presenter.getLivingGoodLists(liveId, 10, "1", 1);
        return dialog;
    }

    /**
     * Appends a chat message and keeps at most 100. The 101st message drops the oldest and redraws
     * the whole list, since every position shifts; otherwise only the new last row is inserted.
     * The list then scrolls to the newest message. basePacket must be a MessageResponseBasePacket.
     */
    public static void receiveMessageResponse(BasePacket basePacket, LinkedList<MessageResponseBasePacket> messages, ChattingAdapter adapter, LivingRoomRecyclerView livingRecycler) {
        messages.add((MessageResponseBasePacket) basePacket);
        if (messages.size() > 100) {
            messages.remove(0);
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(messages.size() - 1);
        }
        livingRecycler.scrollToPosition(messages.size() - 1);
    }

    /**
     * Opens goods detail with live marker 3 and the ids as extras; goodsId and activityId may be
     * null. The goodsType "point" extra is added only for point goods.
     */
    public static void launchGoodsDetailActivityWithLogo(Activity activity, int productId, int liveId, Integer goodsId, Integer activityId, boolean point) {
        Intent intent = new Intent(activity, GoodsDetailNewsActivity.class);
        intent.putExtra("live", 3);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("productId", productId);
        intent.putExtra("activityId", activityId);
        intent.putExtra("liveId", liveId);
        if (point) {
            intent.putExtra("goodsType", "point");
        }
        activity.startActivity(intent);
    }

    /**
     * Hides or reshows the float tagged "live_room" without destroying it, so its layout and
     * listeners stay in place.
     */
    public static void hideLiveRoomFloatingWindow(boolean hide) {
        if (hide) {
            EasyFloat.hide("live_room");
        } else {
            EasyFloat.show("live_room");
        }
    }

    /**
     * Shows the live video in an EasyFloat window tagged "live_room", attached to
     * LifecycleCallback's main activity; with no main activity nothing is shown. currentActivity
     * supplies the player options and decides which kind of room a tap reopens. The float sits at
     * the end edge, 20% of the screen height down (468 px on a 2340 px screen), uses
     * SidePattern.RESULT_RIGHT and ShowPattern.ALL_TIME. Its show callback restarts playback, hide
     * stops it, and dismiss runs action0.
     */
    public static void showLiveRoomFloatingWindow(Activity currentActivity, String url, int liveId, boolean portrait, Action0 action0) {
        Activity activity = LifecycleCallback.getMainActivity();
        if (activity == null) {
            return;
        }
        EasyFloat.Builder builder = EasyFloat.with(activity)
                .setLayout(portrait ? R.layout.floating_live_room : R.layout.floating_live_room_horizontal, view -> {
                    PLVideoView videoView = view.findViewById(R.id.video_view);
                    initVideoView(currentActivity, videoView, url);
                    ImageView muteChange = view.findViewById(R.id.iv_mute);
                    muteChange.setOnClickListener(new View.OnClickListener() {

                        // Starts false, so the first tap mutes; each float layout gets its own
                        // flag.
                        private boolean videoMute;

                        @Override
                        public void onClick(View v) {
                            if (videoMute) {
                                muteChange.setImageResource(R.mipmap.shengyin_on);
                                videoView.setVolume(1f, 1f);
                            } else {
                                muteChange.setImageResource(R.mipmap.shengyin_off);
                                videoView.setVolume(0f, 0f);
                            }
                            videoMute = !videoMute;

                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                        dismissLiveRoomFloatingWindow();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    view.setOnClickListener(v -> {
                        // Reopens the same kind of room the float came from, launched from
                        // whatever activity is on top.
                        if (currentActivity instanceof ManagerLivingActivity) {
                            ManagerLivingActivity.launchActivity(LifecycleCallback.getTopActivity(), liveId);
                        } else {
                            GuestLivingActivity.launchActivity(LifecycleCallback.getTopActivity(), liveId);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    EasyFloat.updateFloat("live_room");
                }).setTag("live_room").setShowPattern(ShowPattern.ALL_TIME);
        builder.setGravity(Gravity.END, 0, (int) (0.2 * ScreenUtils.getScreenHeight(currentActivity)));
        builder.setSidePattern(SidePattern.RESULT_RIGHT)
                .registerCallback(callbacks -> {
                    callbacks.show(view -> {
                        PLVideoView videoView = view.findViewById(R.id.video_view);
                        initVideoView(currentActivity, videoView, url);
                        return null;
                    });
                    callbacks.hide(view -> {
                        PLVideoView videoView = view.findViewById(R.id.video_view);
                        videoView.stopPlayback();
                        return null;
                    });
                    callbacks.dismiss(() -> {
                        if (action0 != null) {
                            action0.call();
                        }
                        return null;
                    });
                    return null;
                }).show();
    }

    /**
     * Stops the player before dismissing the float; does nothing when no float with this tag
     * exists.
     */
    public static void dismissLiveRoomFloatingWindow() {
        View floatView = EasyFloat.getFloatView("live_room");
        if (floatView != null) {
            PLVideoView videoView = floatView.findViewById(R.id.video_view);
            videoView.stopPlayback();

            EasyFloat.dismiss("live_room", true);
        }
    }

    public static boolean isShowingLiveRoomFloatingWindow() {
        return EasyFloat.isShow("live_room");
    }

    /**
     * Configures and starts the player from the extras of activity's intent: live streaming unless
     * "liveStreaming" says otherwise, the "mediacodec" option from "mediaCodec" (default 0), a
     * 10-second timeout and log level 5. A cache directory and a start position apply only to
     * non-live video; start-pos is given in seconds, so 30 becomes 30,000 ms. Each listener setter
     * is given null, so no player callbacks stay registered.
     */
    private static void initVideoView(Activity activity, PLVideoView videoView, String url) {
        videoView.setDisplayAspectRatio(2);
        boolean isLiveStreaming = activity.getIntent().getIntExtra("liveStreaming", 1) == 1;
        int mediaCodec = activity.getIntent().getIntExtra("mediaCodec", 0);
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", mediaCodec);
        int live_streaming = isLiveStreaming ? 1 : 0;
        options.setInteger("live-streaming", live_streaming);
        activity.getIntent().getBooleanExtra("disable-log", false);
        options.setInteger("log-level", 5);
        boolean cache = activity.getIntent().getBooleanExtra("cache", false);
        // The cache directory is set only when the video is not live and the "cache" extra is
        // true.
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
            options.setInteger("start-position", startPos * 1000);
        }

        videoView.setAVOptions(options);
        videoView.setVideoPath(url);

        videoView.setLooping(activity.getIntent().getBooleanExtra("loop", false));
        videoView.setOnBufferingUpdateListener(null);
        videoView.setOnCompletionListener(null);
        videoView.setOnVideoFrameListener(null);
        videoView.setOnAudioFrameListener(null);
        videoView.setOnErrorListener(null);

        videoView.start();

    }

    /**
     * Destroys any current FloatWindow, then moves the view tagged "camera_preview" out of its
     * RelativeLayout into a 1 by 1 pixel float window built on the application context, also shown
     * on the desktop, and then runs action0. The preview must leave its parent first because a
     * view can have only one parent. If no tagged preview exists it returns before action0, so the
     * caller's next step never runs.
     */
    private static void show1PixelWindow(Activity activity, Action0 action0) {
        if (FloatWindow.get() != null) {
            FloatWindow.destroy();
        }
        // The preview is found by its tag, which the layout and each rebuilt preview carry.
        CameraPreviewFrameView preview = activity.getWindow().getDecorView().findViewWithTag("camera_preview");
        if (preview == null) {
            return;
        }
        // The cast requires the preview's direct parent to be a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) preview.getParent();
        layout.removeView(preview);

        FloatWindow.with(MyAumallApp.getApplication())

                .setView(preview)
                .setWidth(1)
                .setHeight(1)
                .setX(0, 0.8f)
                .setY(1, 0.3f)
                .setMoveType(3)
                .setDesktopShow(true)
                .build();
        FloatWindow.get().show();

        if (action0 != null) action0.call();

    }

    /**
     * From Android 6.0 the overlay needs the user's grant: without it this shows a hint, opens the
     * overlay settings and continues only if the grant is present on return. Earlier versions go
     * straight to the window.
     */
    public static void requestShow1PixelWindow(Activity activity, Action0 action0) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                ToastUtils.showMsg(activity.getString(R.string.open_overlay));
                getOverlayPermission(activity, () -> show1PixelWindow(activity, action0), null);
            } else {
                show1PixelWindow(activity, action0);
            }
        } else {
            show1PixelWindow(activity, action0);
        }
    }

    /**
     * Same permission flow as requestShow1PixelWindow, ending in the hover logo. action0 runs just
     * before the logo is shown, and cancelAction runs only when the user comes back from settings
     * without the grant.
     */
    public static void requestHoverPermission(Activity activity, int liveId, Action0 action0, Action0 cancelAction) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                ToastUtils.showMsg(activity.getString(R.string.open_overlay));
                getOverlayPermission(activity, () -> {
                    if (action0 != null) action0.call();
                    showHoverLogo(activity, liveId);
                }, () -> {
                    if (cancelAction != null) cancelAction.call();
                });
            } else {
                if (action0 != null) action0.call();
                showHoverLogo(activity, liveId);
            }
        } else {
            if (action0 != null) action0.call();
            showHoverLogo(activity, liveId);
        }
    }

    /**
     * Builds the 200 by 200 px hover logo only when no FloatWindow exists, then shows the current
     * window, which may be one show1PixelWindow built. A click destroys the window and reopens the
     * room type matching activity from MyActivityManager's current activity.
     */
    private static void showHoverLogo(Activity activity, int liveId) {
        if (FloatWindow.get() == null) {
            ImageView view = new ImageView(activity);
            view.setImageResource(R.mipmap.zhibozhong_sp);

            FloatWindow.with(MyAumallApp.getApplication())
                    .setView(view)
                    .setWidth(200)
                    .setHeight(200)
                    .setX(0, 0.8f)
                    .setY(1, 0.3f)
                    .setMoveType(3, ScreenUtils.getScreenWidth(MyAumallApp.getApplication()) - 200, 0)
                    .setFilter(false, GuestLivingActivity.class, ManagerLivingActivity.class)
                    .setDesktopShow(false)
                    .setLiveId(String.valueOf(liveId))
                    .build();
        }
        FloatWindow.get().show();

        // The listener is set on every call, so it always uses this call's activity and liveId.
        FloatWindow.get().getView().setOnClickListener(v -> {
            FloatWindow.destroy();
            if (activity instanceof ManagerLivingActivity) {
                ManagerLivingActivity.launchActivity(MyActivityManager.getInstance().getCurrentActivity(), liveId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            } else {
                GuestLivingActivity.launchActivity(MyActivityManager.getInstance().getCurrentActivity(), liveId);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });

    }

    /**
     * Opens the system overlay settings for this package. The result code is ignored; the grant is
     * read again with canDrawOverlays, and either action runs or a failure hint is shown and
     * cancelAction runs.
     */
    private static void getOverlayPermission(Activity activity, Action0 action, Action0 cancelAction) {
        Intent screenCaptureIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        screenCaptureIntent.setData(Uri.parse("package:" + activity.getPackageName()));
        PLauncher.init(activity).startActivityForResult(screenCaptureIntent, (resultCode, data) -> {
            if (!Settings.canDrawOverlays(activity)) {
                ToastUtils.showMsg(activity.getString(R.string.overlay_failed));

                if (cancelAction != null) cancelAction.call();
            } else {
                if (action != null) {
                    action.call();
                }
            }
        });

    }


    /**
     * Formats milliseconds as days, hours, minutes and seconds with Chinese unit labels:
     * 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. Leftover milliseconds are dropped,
     * and time must not be null since it is unboxed for the arithmetic.
     */
    public static void dealCountDownTime(Long time, TextView layout) {
        layout.setText(time / 1000 / 60 / 60 / 24 + "天" + time % (1000 * 60 * 60 * 24) / 1000 / 60 / 60 + "小时"
                + time % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / 1000 / 60 + "分钟"
                + time % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000 + "秒");
    }

    /**
     * Sends a shopping notice for the product through NettyManager. The user name falls back to
     * the stored user id when empty. A reply code of 201 is only logged, with both names and the
     * error text.
     */
    private static void sendShoppingMsg(String memberType, int productId, String liveId) {
        ShoppingRequestBasePacket packet = new ShoppingRequestBasePacket();
        packet.setLiveId(liveId);
        packet.setMemberType(memberType);
        String userName = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userName");
        String name = userName;
        if (TextUtils.isEmpty(name)) {
            name = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        }
        String finalName = name;
        packet.setUserName(finalName);
        packet.setUserId(SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId"));
        packet.setProductId(productId);
        NettyManager.getInstance().sendMsg(packet, (code, errMsg, data) -> {
            if (code == 201) {
                String str = String.format("%s %s \"%s\" ", finalName, userName, errMsg);
                Logger.e(str);
            }
        });
    }

    /**
     * Fills the goods strips from a goods-on-shelves packet. Tab 1 shows the normal list under the
     * packet's title; tab 2 runs an activity countdown and shows activity goods. livingRole 1 gets
     * no item clicks, and role 3 also sends a shopping notice before opening the detail screen. A
     * null product list or any other tabPosition does nothing.
     */
    public static void setGoodsData(String memberType, GoodsOnShelvesResponseBasePacket packet, int tabPosition, RecyclerView normalGoods,
                                    RecyclerView activityGoods, ViewGroup tabOneTitle, ViewGroup tabTwoTitle, int livingRole, CountDownTimerTracker tracker) {
        List<GoodsOnShelvesResponseBasePacket.GoodsModel> productList = packet.getProductList();
        if (productList == null) return;
        switch (tabPosition) {
            case 1:
                TextView goodsCount = tabOneTitle.findViewById(R.id.goto_shelves);
                goodsCount.setText(packet.getShowTitile());
                // The first packet creates the adapter; later ones replace its list contents in
                // place.
                BaseQuickAdapter adapter = (BaseQuickAdapter) normalGoods.getAdapter();
                if (adapter == null) {
                    adapter = new SimpleGoodsAdapter(productList);
                    ((SimpleGoodsAdapter) adapter).setPriceLocation(true);
                    normalGoods.setAdapter(adapter);
                } else {
                    List<GoodsOnShelvesResponseBasePacket.GoodsModel> goodsList = ((SimpleGoodsAdapter) adapter).getList();
                    goodsList.clear();
                    goodsList.addAll(productList);
                    adapter.notifyDataSetChanged();
                }
                if (livingRole != 1) {
                    BaseQuickAdapter finalAdapter = adapter;
                    // The listener reads this packet's productList, whose positions match the
                    // adapter's rows after the copy above.
                    finalAdapter.setOnItemClickListener((adapter1, view, position) -> {
                        if (livingRole == 3) {
                            sendShoppingMsg(memberType, productList.get(position).getProductId(), packet.getLiveId());
                        }
                        // The packet's liveId is a string and must parse as an int.
                        launchGoodsDetailActivityWithLogo(MyActivityManager.getInstance().getCurrentActivity(), productList.get(position).getProductId(),
                                Integer.parseInt(packet.getLiveId()), null, null, !TextUtils.isEmpty(productList.get(position).getPoint()));
                    });
                }

                break;
            case 2:
                String activityTitle = packet.getActivityTitle();
                String showTitile = packet.getShowTitile();
                TextView activityCountdown = tabTwoTitle.findViewById(R.id.activity_countdown);
                // One timer per list, kept in the list's tag; a later packet restarts the existing
                // timer from its first duration rather than from this packet's activityTime.
                CountDownTimer timer = (CountDownTimer) activityGoods.getTag();
                if (timer == null) {
                    timer = new CountDownTimer(packet.getActivityTime() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Shows the activity title, or showTitile when it is empty, followed
                            // by whole seconds left, for example "Title： 42 ".
                            activityCountdown.setText(String.format("%s： %d ", TextUtils.isEmpty(activityTitle) ? showTitile : activityTitle, millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            activityCountdown.setText(showTitile);
                        }
                    };
                    tracker.trackCountDownTimer(timer);
                    timer.start();

                    activityGoods.setTag(timer);
                } else {
                    timer.cancel();
                    timer.start();
                }
                SimpleGoodsAdapter activityAdapter = (SimpleGoodsAdapter) activityGoods.getAdapter();
                if (activityAdapter != null) {
                    // When the first items' start times match, the new products are appended to
                    // the current list, and a type 1 adapter is then rebuilt with the multi-item
                    // layout as type 2. A different start time starts over with the single-item
                    // layout. Item 0 is read from both lists, so neither may be empty here.
                    if (TextUtils.equals(activityAdapter.getList().get(0).getStartTime(), productList.get(0).getStartTime())) {
                        List<GoodsOnShelvesResponseBasePacket.GoodsModel> list = activityAdapter.getList();
                        list.addAll(productList);
                        if (activityAdapter.getType() == 1) {
                            activityAdapter = new SimpleGoodsAdapter(list, R.layout.simple_goods_multi_item, 2);
                        } else {
                            activityAdapter.notifyDataSetChanged();
                        }
                    } else {
                        activityAdapter = new SimpleGoodsAdapter(productList, R.layout.simple_goods_item, 1);
                    }
                } else {
                    activityAdapter = new SimpleGoodsAdapter(productList, R.layout.simple_goods_item, 1);
                }
                // Binding errors are swallowed so the click listener below is still set.
                try {
                    activityAdapter.bindToRecyclerView(activityGoods);
                } catch (RuntimeException e) {
                    // binding failures are ignored
                }
                if (livingRole != 1) {
                    // Unlike tab 1, the product is read from the clicked adapter's list at click
                    // time, so appended batches are covered.
                    activityAdapter.setOnItemClickListener((clickedAdapter, view, position) ->
                            launchGoodsDetailActivityWithLogo(MyActivityManager.getInstance().getCurrentActivity(), ((SimpleGoodsAdapter) clickedAdapter).getList().get(position).getProductId(),
                                    Integer.parseInt(packet.getLiveId()), null, null, !TextUtils.isEmpty(((SimpleGoodsAdapter) clickedAdapter).getList().get(position).getPoint())));
                }

                break;
        }

    }

    /**
     * Keeps one timer per view: cancels the timer already in the view's tag, stores the new one
     * there and registers it with tracker. The caller starts the returned timer, and the dismiss
     * methods find it again through the same tag.
     */
    public static CountDownTimer getCountDownTimerByViewTag(View view, CountDownTimer currentCountDownTimer, final CountDownTimerTracker tracker) {
        CountDownTimer oldTimer = (CountDownTimer) view.getTag();
        if (oldTimer != null) oldTimer.cancel();
        view.setTag(currentCountDownTimer);
        tracker.trackCountDownTimer(currentCountDownTimer);
        return currentCountDownTimer;
    }

    /**
     * Runnable that shows one banner on a LabelTextView for 3 seconds, then posts the next queued
     * task. Queued tasks of the same type are folded into the running one, and isAnimating is true
     * from the start of a banner until its 3-second delay ends.
     */
    public static class AnimationTask implements Runnable {

        /**
         * Shared by every instance, so it reflects whichever banner is currently on screen.
         */
        public static boolean isAnimating;

        int type;
        String userName;
        String memberType;
        String content;
        Handler animatorHandler;

        LabelTextView textView;
        /**
         * The queue this task drains; every element must be an AnimationTask, as run casts each
         * one.
         */
        LinkedList<Runnable> animationList;

        public AnimationTask(int type, String userName, String memberType, String content, LabelTextView textView, LinkedList<Runnable> animationList, Handler animatorHandler) {
            this.type = type;
            this.userName = userName;
            this.memberType = memberType;
            this.content = content;
            this.userName = userName;
            this.animationList = animationList;
            this.animatorHandler = animatorHandler;
            this.textView = textView;
        }

        /**
         * Slides the view in from its own width to the left while fading from transparent to
         * opaque over 400 ms; if the view is not yet measured its width is 0 and only the fade is
         * seen.
         */
        private void executeComeInAnimator(View v) {
            ObjectAnimator animatorX = ObjectAnimator.ofPropertyValuesHolder(v,
                    PropertyValuesHolder.ofFloat("translationX", -v.getWidth(), 0),
                    PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));
            animatorX.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorX.setDuration(400);
            animatorX.start();
        }

        @Override
        public void run() {
            textView.setVisibility(View.VISIBLE);
            MyAumallApp application = MyAumallApp.getApplication();
            // Types come in pairs that share a background: 1 and 4, 2 and 5, 3 and 6. Any other
            // type keeps the previous background.
            switch (type) {
                case 1:
                case 4:
                    textView.setBackground(ContextCompat.getDrawable(application, R.drawable.living_someone_get_coupon));
                    break;
                case 2:
                case 5:
                    textView.setBackground(ContextCompat.getDrawable(application, R.drawable.living_someone_comes));
                    break;
                case 3:
                case 6:
                    textView.setBackground(ContextCompat.getDrawable(application, R.drawable.living_someone_goto_buy));
                    break;
            }

            // merge queued tasks of the same type into this one
            int count = 0;
            // Removes every queued task of this type, so only this task's user name is shown for
            // all of them.
            Iterator<Runnable> iterator = animationList.iterator();
            while (iterator.hasNext()) {
                AnimationTask task = (AnimationTask) iterator.next();
                if (task.type == type) {
                    iterator.remove();
                    count++;
                }
            }
            textView.setContentText(String.format("%s %s", userName, setContent(type, count + 1)));
            // The label is the member type's first character, or blank when there is none.
            if (!TextUtils.isEmpty(memberType)) {
                textView.setLabelText(String.valueOf(memberType.charAt(0)));
            } else {
                textView.setLabelText("");
            }
            isAnimating = true;
            executeComeInAnimator(textView);
            // After 3 s the banner hides, the flag clears and the next queued task, if any, is
            // posted on the same handler, so banners play one after another.
            animatorHandler.postDelayed(() -> {
                textView.setVisibility(View.GONE);
                isAnimating = false;
                if (animationList.size() != 0) {
                    animatorHandler.post(animationList.poll());
                }

            }, 3000);
        }

        /**
         * Types 1 to 3 use fixed string resources, types 4 to 6 show the content given to the
         * constructor, and any other type gives an empty string.
         */
        private String setContent(int animatorCode, int count) {
            String content = "";
            switch (animatorCode) {
                case 1:
                    content = MyAumallApp.getApplication().getString(R.string.get_coupon);
                    break;
                case 2:
                    content = MyAumallApp.getApplication().getString(R.string.into_living_room);
                    break;
                case 3:
                    content = MyAumallApp.getApplication().getString(R.string.place_order);
                    break;
                case 4:
                case 5:
                case 6:
                    content = this.content;
                    break;
            }
            return content;
        }
    }
}
