/*
 * Lets the user edit picked photos or a video before a seeding post: pages in a ViewPager,
 * GPUImage filter presets with a strength seek bar, brand, product and plain tags, and stickers.
 * Setup runs in order: onCreate reads the launch extras, handleIntentData builds one page view per
 * item and the per-page filter state, and the presenter loads the sticker list. The lists picList,
 * mViewList, lvjingPercentList and lvjingPositiontList are all indexed by page position and must
 * stay the same length. Tapping next bakes each image page into a JPEG, gathers tag data into
 * upGrassModel and opens UpLoadPicLvJingActivity; EventBus messages can finish this screen or
 * remove tags.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_found.seeding.EventBusDeleteBrand;
import com.ixriria.aumall.modules.home_found.seeding.EventBusDeleteGoods;
import com.ixriria.aumall.modules.home_found.seeding.adapter.LvjingSmallAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.PublicSeedingBrandAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.PublicSeedingGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.RedEditImageAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.RedTieZhiBottomAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.SpaceItemDecoration;
import com.ixriria.aumall.modules.home_found.seeding.m.CoverBitmapModel;
import com.ixriria.aumall.modules.home_found.seeding.m.EventBusDeleteImage;
import com.ixriria.aumall.modules.home_found.seeding.m.SmallLvjingBean;
import com.ixriria.aumall.modules.home_found.seeding.m.StickerModel;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.m.VideoSize;
import com.ixriria.aumall.modules.home_found.seeding.p.GetStickerListPresenter;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.Density;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagImageView;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagInfoBean;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagTextView;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagTieZhiImageView;
import com.ixriria.aumall.modules.home_found.seeding.v.GetSticketListActivityView;
import com.ixriria.aumall.take_photo.uitl.ImageRotateUtil;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.pili.pldroid.player.widget.PLVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.utils.PFileUtil;
import com.ypx.imagepicker.utils.PViewSizeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedCopyChoicePicSecondActivity extends BaseActivity<GetStickerListPresenter> implements GetSticketListActivityView {

    //标签界面选择标签返回，处理返回的信息
    public static final int BIAOQIAN_RESULTCODE = 0x23;
    /**
     * Request code whose RESULT_OK reply carries a "position" extra; onActivityResult then moves
     * the pager to that page.
     */
    public static final int CLICKNEXT_RESULTCODE = 0x26;

    /**
     * Log tag used by the Log.d and Log.e calls in this class.
     */
    private String TAG = "RedCopyChoicePicSecondActivity";

    //视频播放
    PLVideoView mVideoView;
    @BindView(R.id.bottom_lvjing_view)
    LinearLayout bottomView;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.layout_seekBar)
    LinearLayout layoutSeekBar;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.text_quota)
    TextView textQuota;

    //图片地址
    private ArrayList<ImageItem> picList = new ArrayList<>();
    //每一页的视图
    private final List<View> mViewList = new ArrayList<>();

    /**
     * item的滤镜
     * 1.首先给定每一个item基础默认0滤镜，选择了一次滤镜以后，将进度记录在这个集合中
     * 2.拖动进度条的时候，将这个集合这一项赋值
     * 3.每一页展示的时候从这个集合中取值
     */
    private final List<Integer> lvjingPercentList = new ArrayList<>();
    /**
     * 1.首先给定每一个item基础默认0,0为原图，选择了一次滤镜以后，将滤镜的位置记录在这个集合中
     * 2.滑动pager时，判断选中的这一项，如果是0，则隐藏下方要是拖动seekBar
     */
    private final List<Integer> lvjingPositiontList = new ArrayList<>();
    /**
     * Filter presets for the page on screen only; cleared and rebuilt by handlelvjingSmall on
     * every page change, so an index here is what lvjingPositiontList stores.
     */
    List<SmallLvjingBean> lvjingList = new ArrayList<>();
    /**
     * Replaced by a new adapter each time handlelvjingSmall runs.
     */
    LvjingSmallAdapter lvjingSmallAdapter;
    /**
     * Handle to the running thumbnail job; handlelvjingSmall disposes it before starting another,
     * so a slower job started for the previous page cannot write thumbnails into the new list.
     */
    private Disposable filterCoverDisposable;
    /**
     * 裁剪后的图片保存地址
     */
    private String mCropPicsCacheFilePath;
    /**
     * The picked items from the "items" extra, passed unchanged to the upload screen; stays null
     * when the screen is opened with a "model" extra instead.
     */
    private ArrayList<ImageItem> items;

    /**
     * Pager adapter; its getCurrentPosition and getPrimaryItem give the page that tags, stickers
     * and filters act on.
     */
    RedEditImageAdapter imageAdapter;
    private boolean isFromEdit;
    /**
     * Read from "grassLevelDetailId" with a default of 0, and handleClickNext treats 0 as "not
     * given".
     */
    private Integer taskId;

    String grassTitle;
    String grassContent;
    /**
     * Like grassId below, defaults to 0 when the extra is missing, which handleClickNext reads as
     * "keep the model's value".
     */
    Integer grassDetailId;
    Integer grassId;
    /**
     * Recomputed by checkIsVideo on every onResume; picks the video or image branch in
     * handleClickNext.
     */
    boolean isVideo;
    /**
     * Stays empty until getStickerListSuccess fills it, and handleTieZhi will not open the sticker
     * dialog while it is empty.
     */
    private final List<StickerModel> mipmapResList = new ArrayList<>();
    /**
     * Taken from the "model" extra in onCreate and onNewIntent; handleIntentData creates a fresh
     * one when none was passed, and handleClickNext writes everything collected here into it.
     */
    UpGrassModel upGrassModel = null;

    /**
     * Only the picked items; the other extras stay unset, which handleClickNext reads as "not given".
     */
    public static void launchActivity(Activity activity, ArrayList<ImageItem> imageItem) {
        // Only the "items" extra is set, so handleIntentData builds a new model from these items.
        Intent intent = new Intent(activity, RedCopyChoicePicSecondActivity.class);
        intent.putExtra("items", imageItem);
        activity.startActivity(intent);
    }

    /**
     * Delegates with isFromEdit false, empty title and content, detail id 0 and no brand or
     * product lists.
     */
    public static void launchActivity(Activity activity, ArrayList<ImageItem> imageItem, Integer grassMarkId, String grassMarkTitle, Integer taskId, Integer grassId) {
        launchActivity(activity, imageItem, grassMarkId, grassMarkTitle, taskId, false, "", "", 0, grassId, null, null);
    }

    public static void launchActivity(Activity activity, ArrayList<ImageItem> imageItem, Integer grassMarkId, String grassMarkTitle, Integer taskId, boolean isFromEdit,
                                      String grassTitle, String grassContent, Integer grassDetailId, Integer grassId, List<BrandModel> brandList, List<GoodListInfo> goodsList) {
        // Writes every extra that onCreate and handleIntentData read; null brand or product lists
        // are stored as null and reach the model as null.
        Intent intent = new Intent(activity, RedCopyChoicePicSecondActivity.class);
        intent.putExtra("items", imageItem);
        intent.putExtra("grass_mark_Id", grassMarkId);
        intent.putExtra("grass_mark_title", grassMarkTitle);
        intent.putExtra("grassLevelDetailId", taskId);
        intent.putExtra("is_from_edit", isFromEdit);
        intent.putExtra("grassTitle", grassTitle);
        intent.putExtra("grassContent", grassContent);
        intent.putExtra("grassDetailId", grassDetailId);
        intent.putExtra("grass_id", grassId);
        intent.putExtra("brandList", (Serializable) brandList);
        intent.putExtra("goodsList", (Serializable) goodsList);
        activity.startActivity(intent);
    }

    public static void launchActivity(Activity activity, UpGrassModel upGrassModel) {
        // Only "model" is set, so onCreate takes it as upGrassModel and handleIntentData rebuilds
        // the pages from its saved pre-merge image paths instead of from "items".
        Intent intent = new Intent(activity, RedCopyChoicePicSecondActivity.class);
        intent.putExtra("model", upGrassModel);
        activity.startActivity(intent);
    }

    @OnTouch(R.id.view_outside)
    public boolean hide() {
        hideSeekBar();
        return false;
    }

    @OnClick({R.id.red_back, R.id.red_right_text, R.id.layout_lvjing, R.id.layout_biaoqian, R.id.layout_tie_zhi})
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.red_back:
                finish();
                break;
            case R.id.red_right_text:
                handleClickNext();
                break;
            case R.id.layout_lvjing:
                //点击了如果显示的话就隐藏
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    // Collapsing the filter strip also hides the strength bar and brings back the
                    // brand and product lists of the current page.
                    recyclerView.setVisibility(View.GONE);
                    layoutSeekBar.setVisibility(View.GONE);

                    showBrandAndGoods();
                } else if (recyclerView.getVisibility() == View.GONE) {
                    // Opening the strip shows the strength bar only when the current page already
                    // has a non-plain filter, and hides the brand and product lists so they do not
                    // sit under it.
                    recyclerView.setVisibility(View.VISIBLE);

                    // 当前条目position为0时，隐藏进度条
                    Integer i = lvjingPositiontList.get(mViewpager.getCurrentItem());
                    if (i == 0) {
                        layoutSeekBar.setVisibility(View.GONE);
                    } else {
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                    hideBrandAndGoods();
                }
                break;
            case R.id.layout_biaoqian:
                // Closes the filter strip first, if open, so the brand and product lists are
                // visible again before the tag or sticker flow starts.
                hideSeekBar();
                handleBiaoqian();
                break;
            case R.id.layout_tie_zhi:
                hideSeekBar();
                handleTieZhi();
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the current page only, found by indexing mViewList with the adapter's current
     * position.
     */
    private void hideBrandAndGoods() {

        // 品牌、产品列表隐藏
        View adapterView = mViewList.get(imageAdapter.getCurrentPosition());
        RecyclerView brandRv = adapterView.findViewById(R.id.rv_brand);
        RecyclerView goodsRv = adapterView.findViewById(R.id.rv_goods);
        View vDivider = adapterView.findViewById(R.id.v_divider);

        brandRv.setVisibility(View.GONE);
        goodsRv.setVisibility(View.GONE);
        vDivider.setVisibility(View.GONE);
    }

    /**
     * Each list is shown only when its adapter has items, so an empty brand or product list stays
     * hidden; the divider is then set from the two results.
     */
    private void showBrandAndGoods() {
        // 品牌、产品列表显示
        View adapterView = mViewList.get(imageAdapter.getCurrentPosition());
        RecyclerView brandRv = adapterView.findViewById(R.id.rv_brand);
        RecyclerView goodsRv = adapterView.findViewById(R.id.rv_goods);
        View vDivider = adapterView.findViewById(R.id.v_divider);

        if (brandRv.getAdapter().getItemCount() > 0) {
            brandRv.setVisibility(View.VISIBLE);
        }
        if (goodsRv.getAdapter().getItemCount() > 0) {
            goodsRv.setVisibility(View.VISIBLE);
        }
        setVDividerVisibility(goodsRv, brandRv, vDivider);
    }

    /**
     * True when any item is a video; a null or empty list gives false.
     */
    private boolean checkIsVideo() {
        if (picList != null && picList.size() > 0) {
            for (ImageItem item : picList) {
                if (item.isVideo()) {
                    return true;
                }
            }
        }
        return false;
    }

    private void hideSeekBar() {
        // Does nothing when the strip is already closed, so callers can run it without checking
        // first.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            layoutSeekBar.setVisibility(View.GONE);

            showBrandAndGoods();
        }
    }

    /**
     * Fills upGrassModel from the launch extras and the pages, then opens the upload screen; the
     * video and image branches build different maps.
     */
    private void handleClickNext() {

        Integer grassMarkId = getIntent().getIntExtra("grass_mark_Id", -1);
        String grassMarkTitle = getIntent().getStringExtra("grass_mark_title");
        // Sentinels mean "not given": -1 for the mark id, null for the title and 0 for the ids, so
        // a model passed in keeps its own values. For example, the two-argument launcher sets no
        // "grass_mark_Id", so -1 is read and the model's mark id is left as it is.
        if (grassMarkId != -1) {
            upGrassModel.setGrassMarkId(grassMarkId);
        }
        if (grassMarkTitle != null) {
            upGrassModel.setGrassMarkTitle(grassMarkTitle);
        }
        if (taskId != 0) {
            upGrassModel.setGrassLevelDetailId(taskId);
        }
        if (!TextUtils.isEmpty(grassTitle)) {
            upGrassModel.setTitle(grassTitle);
        }
        if (!TextUtils.isEmpty(grassContent)) {
            upGrassModel.setContent(grassContent);
        }
        if (grassDetailId != 0) {
            upGrassModel.setId(grassDetailId);
        }
        if (grassId != 0) {
            upGrassModel.setGrassId(grassId);
        }

        //视频
        if (isVideo) {

            // Every item gets an empty tag list keyed by its path, but the cover path, width and
            // height are overwritten on each pass, so they end up holding the last item's values.
            String cacheImage = "";
            int w = 0;
            int h = 0;
            Map<String, List<TagUpLoadModel>> imageMap = new HashMap<>();
            for (ImageItem item : picList) {
                List<TagUpLoadModel> list = new ArrayList<>();
                imageMap.put(item.path, list);
                cacheImage = item.getCropUrl();
                w = item.width;
                h = item.height;
            }
            upGrassModel.setPicList(imageMap);

            upGrassModel.setLocalCover(cacheImage);
            // A random UUID with its dashes removed, which leaves 32 hex characters.
            String uuId = UUID.randomUUID().toString().replaceAll("-", "");
            upGrassModel.setUuId(uuId);
            VideoSize videoSize = new VideoSize();
            videoSize.setHeight(h);
            videoSize.setWidth(w);
            upGrassModel.setVideoSize(videoSize);

            // Playback is stopped after the upload screen has been launched, so the video does not
            // keep playing behind it.
            UpLoadPicLvJingActivity.launchActivity(activity, upGrassModel, mAllGoodsListInfo, items, true, true, isFromEdit);

            if (mVideoView != null) {
                mVideoView.stopPlayback();
            }
        } else {
            //裁剪后的图片缓存
            ArrayList<String> localLruCaheImagePathList = new ArrayList<>();

            //合成前的图片地址
            ArrayList<String> mergeBeforeImagepathList = new ArrayList<>();
            imageAdapter.getCount();


            // imageMap is keyed by the merged JPEG path and holds only text tags; bitmapMap is
            // keyed by the crop path and holds text tags and stickers. handleViewPagerBigImage
            // reads picMap back by crop path, so the tags come back when the screen is reopened
            // with this model.
            Map<String, List<TagUpLoadModel>> imageMap = new HashMap<>();
            Map<String, List<TagUpLoadModel>> bitmapMap = new HashMap<>();

            // Index i pairs page view i with picList item i; this holds because
            // handleViewPagerBigImage inflates the views in picList order.
            for (int i = 0; i < mViewList.size(); i++) {
                View view = mViewList.get(i);
                ImageItem imageItem = picList.get(i);
                // The pre-merge crop paths are saved so that reopening with this model rebuilds
                // the pages from the unfiltered crops.
                mergeBeforeImagepathList.add(imageItem.getCropUrl());

                // savePicture clears the tag text before it draws; onResume shows it again on
                // every image page when this screen comes back to the front.
                String path = savePicture(view, imageItem);
                localLruCaheImagePathList.add(path);

                TagImageView tagImageView = view.findViewById(R.id.tag_imageView);
                RelativeLayout tagsGroup = tagImageView.findViewById(R.id.tagsGroup);
                int childCount = tagsGroup.getChildCount();

                List<TagUpLoadModel> list = new ArrayList<>();
                List<TagUpLoadModel> listBitmap = new ArrayList<>();

                // Text tags go into both lists, stickers only into the bitmap list with their
                // image path, and any other child of the group is skipped.
                for (int j = 0; j < childCount; j++) {
                    View childAt = tagsGroup.getChildAt(j);
                    if (childAt instanceof TagTextView) {
                        //品牌、产品、标签
                        TagTextView tagTextView = (TagTextView) childAt;
                        TagInfoBean tagInfoBean = tagTextView.getTagInfoBean();

                        TagUpLoadModel tagUpLoadModel = new TagUpLoadModel();
                        tagUpLoadModel.setPositionX(tagInfoBean.getX());
                        tagUpLoadModel.setPositionY(tagInfoBean.getY());
                        tagUpLoadModel.setTitle(tagInfoBean.getName());
                        tagUpLoadModel.setTagType(tagInfoBean.getType());
                        // The tag's notes id is sent as the tag type id.
                        tagUpLoadModel.setTagTypeId(tagInfoBean.getNotesTagId());
                        list.add(tagUpLoadModel);
                        listBitmap.add(tagUpLoadModel);
                    } else if (childAt instanceof TagTieZhiImageView) {
                        //贴纸
                        TagTieZhiImageView tagTieZhiImageView = (TagTieZhiImageView) childAt;
                        TagInfoBean tagInfoBean = tagTieZhiImageView.getTagInfoBean();

                        TagUpLoadModel tagUpLoadModel = new TagUpLoadModel();
                        tagUpLoadModel.setPositionX(tagInfoBean.getX());
                        tagUpLoadModel.setPositionY(tagInfoBean.getY());
                        tagUpLoadModel.setBitmapPath(tagInfoBean.getBitmapPath());
                        listBitmap.add(tagUpLoadModel);
                    }
                }
                imageMap.put(path, list);
                bitmapMap.put(imageItem.getCropUrl(), listBitmap);
            }

            upGrassModel.setPicList(imageMap);
            upGrassModel.setPicMap(bitmapMap);
            upGrassModel.setLocalLruCaheImage(localLruCaheImagePathList);
            upGrassModel.setMergeBeforeImagePath(mergeBeforeImagepathList);

            //生成本次上传的uuid
            String uuId = UUID.randomUUID().toString().replaceAll("-", "");
            // A new id is made on every tap, so tapping next twice gives two different ids.
            upGrassModel.setUuId(uuId);

            UpLoadPicLvJingActivity.launchActivity(activity, upGrassModel, mAllGoodsListInfo, items, true, false, isFromEdit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVideo = checkIsVideo();
        if (isVideo) {
            bottomView.setVisibility(View.GONE);
        } else {
            for (View view : mViewList) {
                showTagsTextView(view);
            }
        }
    }

    /**
     * Only image pages have a tag_imageView, which is why onResume calls this just when no item is
     * a video.
     */
    private void showTagsTextView(View view) {
        TagImageView tagImageView = view.findViewById(R.id.tag_imageView);
        tagImageView.showTagsTextView();
    }

    /**
     * 将滤镜图片与标签合成后保存到缓存目录
     *
     * @return 保存后的图片路径
     */
    private String savePicture(View view, ImageItem item) {
        // Output size comes from the TagImageView, and the GPU view is cropped to match it.
        GPUImageView mImageView = view.findViewById(R.id.gpu_imageview);
        TagImageView tagImageView = view.findViewById(R.id.tag_imageView);
        tagImageView.clearTagsTextView();
        //先将滤镜加载上去
        int bmpW = tagImageView.getWidth();
        int bmpH = tagImageView.getHeight();
        // Bitmap.createBitmap throws IllegalArgumentException for a zero size, so every page must
        // already be laid out; handleIntentData keeps all pages attached with
        // setOffscreenPageLimit(picList.size()).
        Bitmap newBmp = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
        Canvas filterCanvas = new Canvas(newBmp);
        Rect src = null;
        RectF dst = new RectF(0, 0, bmpW, bmpH);

        try {
            // capture() renders the GL surface into a bitmap and can throw InterruptedException.
            // The top-left bmpW by bmpH region is kept and drawn over the whole layer, since a
            // null src means the whole bitmap. If interrupted, the filter layer stays transparent
            // and only the tags are saved.
            Bitmap capture = mImageView.capture();
            Bitmap bitmap = Bitmap.createBitmap(capture, 0, 0, bmpW, bmpH, null, false);
            filterCanvas.drawBitmap(bitmap, src, dst, null);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //然后将位移的view加载上去
        Bitmap tagBitmap = Bitmap.createBitmap(bmpW, bmpH, Bitmap.Config.ARGB_8888);
        // A second layer of the same size holds the tag view as drawn, with its tags at their
        // current offsets.
        Canvas canvas = new Canvas(tagBitmap);
        tagImageView.draw(canvas);

        //将两个bitmap合并
        newBmp = ScreenUtils.toConformBitmap(newBmp, tagBitmap);

        // Named by the current time in milliseconds under the crop cache folder; the returned path
        // becomes the key in imageMap.
        File file = new File(mCropPicsCacheFilePath, "crop_after" + System.currentTimeMillis() + ".jpg");
        return PFileUtil.saveBitmapToLocalWithJPEG(newBmp, file.getAbsolutePath());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(false)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUiEventBus(EventBusDeleteImage eventBusDeleteImage) {
        String eventBusMsg = eventBusDeleteImage.getEventBusMsg();
        if ("UP_LOAD_GRASS_SUCCESS_MESSAGE".equals(eventBusMsg)) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteBrand(EventBusDeleteBrand eventBusDeleteBrand) {
        for (View view : mViewList) {
            TagImageView tagImageView = view.findViewById(R.id.tag_imageView);
            tagImageView.removeTag(eventBusDeleteBrand.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteGoods(EventBusDeleteGoods eventBusDeleteGoods) {
        for (View view : mViewList) {
            TagImageView tagImageView = view.findViewById(R.id.tag_imageView);
            tagImageView.removeTag(eventBusDeleteGoods.getId());
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_copy_choice_pic;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }

        // A "from" value of LookMoreAlreadyActivity means the intent is a tag reply; it is added
        // to the current page just like a BIAOQIAN_RESULTCODE result.
        String from = intent.getStringExtra("from");
        if ("LookMoreAlreadyActivity".equals(from)) {
            addTag(intent);
        } else {
            // Any intent other than a tag return replaces the current model with the one it carries,
            // if any, so handleIntentData rebuilds the screen from the new extras.
            upGrassModel = (UpGrassModel) intent.getSerializableExtra("model");
            // When a model is present, handleIntentData only appends its saved paths to picList,
            // so the old pages are cleared first to avoid duplicates.
            picList.clear();
            handleIntentData(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A tag reply carries "result", "brand" and "goods" extras, which addTag reads.
        if (requestCode == BIAOQIAN_RESULTCODE && resultCode == RESULT_OK) {
            //标签回调
            addTag(data);
        }
        if (requestCode == CLICKNEXT_RESULTCODE && resultCode == RESULT_OK) {
            //滑动到哪一张
            Integer position = data.getIntExtra("position", -1);
            Log.d(TAG, "onActivityResult: " + position);
            if (position != -1) {
                mViewpager.setCurrentItem(position);
            }
        }
    }

    /**
     * Adds the returned tag to the page on screen, adds its brand or product to that page's list
     * and the model, and installs the delete listener that undoes both.
     */
    private void addTag(Intent data) {
        TagInfoBean tagInfoBean = (TagInfoBean) data.getSerializableExtra("result");
        BrandModel brandModel = (BrandModel) data.getSerializableExtra("brand");
        GoodListInfo goodsInfo = (GoodListInfo) data.getSerializableExtra("goods");

        // The picList index and the page view both come from the adapter, so they refer to the
        // same page.
        int currentPosition = imageAdapter.getCurrentPosition();
        View currentView = imageAdapter.getPrimaryItem();
        ImageItem imageItem = picList.get(currentPosition);

        TagImageView tagImageView = currentView.findViewById(R.id.tag_imageView);
        // 品牌、产品列表
        RecyclerView goodsRv = currentView.findViewById(R.id.rv_goods);
        PublicSeedingGoodsAdapter goodsAdapter = (PublicSeedingGoodsAdapter) goodsRv.getAdapter();
        RecyclerView brandRv = currentView.findViewById(R.id.rv_brand);
        PublicSeedingBrandAdapter brandAdapter = (PublicSeedingBrandAdapter) brandRv.getAdapter();
        View vDivider = currentView.findViewById(R.id.v_divider);

        // createTag centres the tag and sizes it from the crop file; every added tag is also kept
        // in mAllDates, which handleBiaoqian passes to the tag picker.
        TagInfoBean createdTag = createTag(imageItem, tagInfoBean);
        mAllDates.add(createdTag);
        tagImageView.addTag(createdTag);

        // The listener uses the adapters and lists of the page that was current when the tag was
        // added. For a product it removes the first entry of mAllGoodsListInfo with the same id;
        // ids are compared as strings so different numeric types still match. It also empties the
        // list view and updates the divider when nothing is left.
        tagImageView.setDeleteTagListener((tagType, tagInfo) -> {
            if ("goods".equals(tagInfo.getType())) {
                for (int k = 0; k < mAllGoodsListInfo.size(); k++) {
                    if (String.valueOf(mAllGoodsListInfo.get(k).getId()).equals(String.valueOf(tagInfo.getNotesTagId()))) {
                        mAllGoodsListInfo.remove(k);
                        break;
                    }
                }
                goodsAdapter.remove(tagInfo.getNotesTagId());

                upGrassModel.removeGoods(tagInfo);
                if (goodsAdapter.getData().isEmpty()) {
                    goodsRv.setVisibility(View.GONE);
                    setVDividerVisibility(goodsRv, brandRv, vDivider);
                }
            } else if ("brand".equals(tagInfo.getType())) {
                brandAdapter.remove(tagInfo.getNotesTagId());
                upGrassModel.removeBrand(tagInfo);
                if (brandAdapter.getData().isEmpty()) {
                    brandRv.setVisibility(View.GONE);
                    setVDividerVisibility(goodsRv, brandRv, vDivider);
                }
            }
        });

        // The tag type decides which list shows the new entry; other types add only the tag
        // itself.
        if ("goods".equals(tagInfoBean.getType())) {
            //如果是产品标签则显示该view
            goodsRv.setVisibility(View.VISIBLE);
            goodsAdapter.addData(goodsInfo);
            upGrassModel.addGoods(goodsInfo);
        } else if ("brand".equals(tagInfoBean.getType())) {
            //如果是品牌标签则显示该view
            brandRv.setVisibility(View.VISIBLE);
            brandAdapter.addData(brandModel);
            upGrassModel.addBrand(brandModel);
        }
        setVDividerVisibility(goodsRv, brandRv, vDivider);

        // The product is recorded whenever the reply carries one, and the list is passed on to the
        // upload screen.
        if (goodsInfo != null) {
            //记录添加的产品
            mAllGoodsListInfo.add(goodsInfo);
        }
    }

    /**
     * 品牌产品列表间的分割线是否可见
     */
    private void setVDividerVisibility(RecyclerView productRv, RecyclerView brandRv, View vDivider) {
        // The divider appears only between two visible lists; for example, products visible and
        // brands gone gives GONE.
        if (productRv.getVisibility() == View.VISIBLE && brandRv.getVisibility() == View.VISIBLE) {
            vDivider.setVisibility(View.VISIBLE);
        } else {
            vDivider.setVisibility(View.GONE);
        }
    }

    private void handleBiaoqian() {

        boolean video = checkIsVideo();

        BiaoQianActivity.launchActivity(activity, BIAOQIAN_RESULTCODE, mAllDates, video);
    }

    /**
     * 添加贴纸
     */
    Dialog bottomDialog = null;

    private void handleTieZhi() {
        // Stickers come from the network; until getStickerListSuccess has run, only the toast is
        // shown.
        if (mipmapResList.size() <= 0) {
            ToastUtils.showMsg("贴纸下载中, 请稍后重试");
            return;
        }
        // The dialog is built once and reused; showing it hides the current page's brand and
        // product lists, and dismissing it shows them again.
        if (bottomDialog == null) {
            bottomDialog = new Dialog(activity, R.style.BottomDialog_aolekang);
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_bottom_tiezhi, null);
            bottomDialog.setContentView(contentView);
            bottomDialog.setOnShowListener(dialog -> hideBrandAndGoods());
            bottomDialog.setOnDismissListener(dialog -> showBrandAndGoods());
            Window dialogWindow = bottomDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));// 设置透明
                dialogWindow.setDimAmount(0f);
            }
            RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
            // Stickers are laid out four per row.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
            RedTieZhiBottomAdapter adapter = new RedTieZhiBottomAdapter(mipmapResList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {

                View currentView = imageAdapter.getPrimaryItem();
                int currentPosition = imageAdapter.getCurrentPosition();
                ImageItem imageItem = picList.get(currentPosition);
                TagImageView tagImageView = currentView.findViewById(R.id.tag_imageView);

                TagInfoBean tagInfoBean = createTieZhiTagBean(mipmapResList.get(position));

                tagImageView.addTag(tagInfoBean);

                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
            });

            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            // The content is stretched to the full screen width and the window is pinned to the
            // bottom, so the dialog opens as a bottom sheet.
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
            bottomDialog.setCanceledOnTouchOutside(true);
            bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
            params.width = ScreenUtils.getScreenWidth(context);
            bottomDialog.getWindow().setAttributes(params);
        }

        Window dialogWindow = bottomDialog.getWindow();
        // The transparent background is set again on every show, not only when the dialog is first
        // built.
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        }
        bottomDialog.show();

    }


    /**
     * 贴纸标签转换
     */
    private TagInfoBean createTieZhiTagBean(StickerModel tagUpLoadModel) {
        TagInfoBean tagInfoBean = new TagInfoBean();
        // The sticker's bitmap is used as loaded by the sticker model, and its image path is kept
        // so handleClickNext can send it in the bitmap map.
        Bitmap bitmap = tagUpLoadModel.getBitmap();
        tagInfoBean.setBitmap(bitmap);
        tagInfoBean.setBitmapPath(tagUpLoadModel.getImg());
        tagInfoBean.setName("图片");
        tagInfoBean.setCanMove(true);
        // All stickers are given this same fixed notes-tag id.
        tagInfoBean.setNotesTagId(65655);

        // Starts at x = y = 0.5, the same starting point createTag gives other tags.
        tagInfoBean.setX(0.5);
        tagInfoBean.setY(0.5);
        tagInfoBean.setPicWidth(bitmap.getWidth());
        tagInfoBean.setPicHeight(bitmap.getHeight());
        tagInfoBean.setWidth(Density.getScreenW(this));

        // imageH is a shared scratch field, reset here and in createTag.
        imageH = 0;

        // Height rule shared with createTag: a ratio above 0.85 gives a square, width times width;
        // otherwise 3:4 portrait. For example, a width of 1080 gives 1080 for a ratio above 0.85
        // and 1080 * 4 / 3 = 1440 otherwise.
        float v = tagInfoBean.getPicWidth() / tagInfoBean.getPicHeight();
        if (v > 0.85f) {
            imageH = tagInfoBean.getWidth();
        } else {
            imageH = (int) (tagInfoBean.getWidth() * 4 / 3f);
        }
        tagInfoBean.setHeight(imageH);

        return tagInfoBean;
    }

    //用来存储列表中的标签
    ArrayList<TagInfoBean> mAllDates = new ArrayList<>();
    //用来存储列表中的产品
    ArrayList<GoodListInfo> mAllGoodsListInfo = new ArrayList<>();

    /**
     * Scratch value for the tag height computed in createTag and createTieZhiTagBean.
     */
    int imageH = 0;

    /**
     * 创建标签
     */
    private TagInfoBean createTag(ImageItem imageItem, TagInfoBean tagInfoBean) {
        // The whole crop file is decoded just to read its size; an unreadable file or a null tag
        // gives null.
        Bitmap mBitmap = BitmapFactory.decodeFile(imageItem.getCropUrl());
        if (mBitmap == null) {
            return null;
        }
        if (tagInfoBean == null) {
            return null;
        }

        Log.e(TAG, "width====" + mBitmap.getWidth());
        Log.e(TAG, "height====" + mBitmap.getHeight());
        tagInfoBean.setCanMove(true);
        tagInfoBean.setName(tagInfoBean.getName());
        tagInfoBean.setNotesTagId(tagInfoBean.getNotesTagId());
        tagInfoBean.setPicWidth(mBitmap.getWidth());
        tagInfoBean.setPicHeight(mBitmap.getHeight());
        // The tag width is the screen width, and its height follows the same 0.85 ratio rule as
        // stickers.
        tagInfoBean.setWidth(ScreenUtils.getScreenWidth(this));

        imageH = 0;

        float v = tagInfoBean.getPicWidth() / tagInfoBean.getPicHeight();
        if (v > 0.85f) {
            imageH = tagInfoBean.getWidth();
        } else {
            imageH = (int) (tagInfoBean.getWidth() * 4 / 3f);
        }

        // Position is set to 0.5, 0.5 after sizing, for new tags and restored ones alike.
        tagInfoBean.setX(0.5);
        tagInfoBean.setY(0.5);
        tagInfoBean.setHeight(imageH);
        return tagInfoBean;
    }

    /**
     * 贴纸列表数据
     */
    @Override
    protected GetStickerListPresenter createPresenter() {
        // The presenter reports back through getStickerListSuccess, part of the view interface
        // this class implements.
        return new GetStickerListPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields must be read before handleIntentData, which fills them again only when no
        // model was passed, and before handleClickNext, which reads them.
        super.onCreate(savedInstanceState);

        taskId = getIntent().getIntExtra("grassLevelDetailId", 0);

        isFromEdit = getIntent().getBooleanExtra("is_from_edit", false);
        grassTitle = getIntent().getStringExtra("grassTitle");
        grassContent = getIntent().getStringExtra("grassContent");
        grassDetailId = getIntent().getIntExtra("grassDetailId", 0);
        grassId = getIntent().getIntExtra("grass_id", 0);

        // Merged JPEGs from savePicture go into the image picker's crop folder.
        mCropPicsCacheFilePath = ImagePicker.cropPicSaveFilePath;

        // Null for the item-based launchers; handleIntentData then builds a new model.
        upGrassModel = (UpGrassModel) getIntent().getSerializableExtra("model");

        handleIntentData(getIntent());
        handleTiZhiImageViewData();
    }

    /**
     * 请求贴纸列表数据
     */
    private void handleTiZhiImageViewData() {
        // The request runs in the background; stickers are ready only once getStickerListSuccess
        // has been called.
        presenter.getSticketListData();
    }

    /**
     * Maps a percentage linearly onto [start, end]; for example, 50 on 0.2 to 1.8 gives 1.6 * 0.5
     * + 0.2 = 1.0, and 0 on -1.2 to 1.2 gives -1.2.
     */
    protected float range(int percentage, Float start, Float end) {
        return (end - start) * percentage / 100.0f + start;
    }

    /**
     * Integer form; the division truncates, so 33 percent of 0 to 10 gives 330 / 100 = 3.
     */
    protected int range(int percentage, int start, int end) {
        return (end - start) * percentage / 100 + start;
    }

    /**
     * Builds seven presets for one image, each with its own filter instance; index 0 is the plain
     * GPUImageFilter, labelled original. Each parameter starts at the 0 percent end of its range,
     * the same mapping setGPUImageFilter uses later.
     */
    private void handlelvjingSmall(ImageItem imageItem) {
        lvjingList.clear();
        GPUImageFilter filter;
        SmallLvjingBean smallLVJingBean;
        filter = new GPUImageFilter();
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("原图");
        lvjingList.add(smallLVJingBean);

        filter = new GPUImageSaturationFilter();
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("巴黎");
        lvjingList.add(smallLVJingBean);

        // Shadows and highlights both start at 0.0.
        filter = new GPUImageHighlightShadowFilter();
        ((GPUImageHighlightShadowFilter) filter).setShadows(range(0, 0.0f, 1.0f));
        ((GPUImageHighlightShadowFilter) filter).setHighlights(range(0, 0.0f, 1.0f));
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("意大利");
        lvjingList.add(smallLVJingBean);

        // Built with intensity 1.0 and a fixed colour, then set to intensity 0 to match 0 percent.
        filter = new GPUImageMonochromeFilter(1.0f, new float[]{0.6f, 0.45f, 0.3f, 1.0f});
        ((GPUImageMonochromeFilter) filter).setIntensity(range(0, 0.0f, 1.0f));
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("罗马");
        lvjingList.add(smallLVJingBean);

        // Distance and slope both start at -0.3, the low end of their range.
        filter = new GPUImageHazeFilter();
        ((GPUImageHazeFilter) filter).setDistance(range(0, -0.3f, 0.3f));
        ((GPUImageHazeFilter) filter).setSlope(range(0, -0.3f, 0.3f));
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("伦敦");
        lvjingList.add(smallLVJingBean);

        filter = new GPUImageColorBalanceFilter();
        ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{range(0, 0.0f, 1.0f), range(0, 0.0f, 1.0f), range(0, 0.0f, 1.0f)});
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("里约热内卢");
        lvjingList.add(smallLVJingBean);

        // Vibrance starts at -1.2.
        filter = new GPUImageVibranceFilter();
        ((GPUImageVibranceFilter) filter).setVibrance(range(0, -1.2f, 1.2f));
        smallLVJingBean = new SmallLvjingBean();
        smallLVJingBean.setPath(imageItem.getCropUrl());
        smallLVJingBean.setGpuImageFilter(filter);
        smallLVJingBean.setName("苏黎世");
        lvjingList.add(smallLVJingBean);

        // 绑定滤镜缩略图
        if (filterCoverDisposable != null) {
            filterCoverDisposable.dispose();
        }
        // The subscription is made before the adapter below is created; observeOn posts results to
        // the main thread, so they arrive after this method returns and find the new adapter. Each
        // result replaces the bitmap at its index and refreshes just that row.
        filterCoverDisposable = asyncBindFilterCover(lvjingList).subscribe(coverBitmapModel -> {
            List<SmallLvjingBean> data = lvjingSmallAdapter.getData();
            data.get(coverBitmapModel.getIndex()).setBitmap(coverBitmapModel.getBitmap());
            lvjingSmallAdapter.notifyItemChanged(coverBitmapModel.getIndex());
        }, Throwable::printStackTrace);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        lvjingSmallAdapter = new LvjingSmallAdapter(lvjingList);
        recyclerView.setAdapter(lvjingSmallAdapter);

        // A tap applies that preset to the current page and records its index.
        lvjingSmallAdapter.setOnItemClickListener((adapter, view, position) -> setGPUImageFilter(position));
    }

    private void setGPUImageFilter(int position) {
        // Records the chosen preset index for this page, so the filter button and page changes
        // know whether to show the strength bar.
        lvjingPositiontList.set(mViewpager.getCurrentItem(), position);

        GPUImageView gpuImageView = imageAdapter.getPrimaryItem().findViewById(R.id.gpu_imageview);

        // 当前条目position为0时，隐藏进度条
        if (position == 0) {
            layoutSeekBar.setVisibility(View.GONE);
        } else {
            layoutSeekBar.setVisibility(View.VISIBLE);
            setTextQuotaPosition();
        }


        GPUImageFilter gpuImageFilter = lvjingList.get(position).getGpuImageFilter();

        // Applied on the view's queue with the seek bar's value at that moment; onPageSelected
        // sets that value to the page's saved strength.
        gpuImageView.post(() -> {
            gpuImageView.setFilter(gpuImageFilter);

            setGPUImageFilter(gpuImageFilter, seekBar.getProgress());
            gpuImageView.requestRender();
        });

        // The listener is replaced on every preset tap and always drives the filter instance
        // chosen last.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setGPUImageFilter(gpuImageFilter, progress);
                gpuImageView.requestRender();

                // 记录当前滤镜的进度
                lvjingPercentList.set(mViewpager.getCurrentItem(), progress);
                textQuota.setText("" + progress);
                setTextQuotaPosition();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
    }

    private void setTextQuotaPosition() {
        // Posted so the label's measured width is read after its new text is laid out. It centres
        // the label over the thumb: for a 40 px thumb, a 20 px label, a thumb left of 100 and a
        // bar x of 30, the x is (40 - 20) / 2 + 100 + 30 = 140.
        textQuota.post(() -> {
            // 配额值的宽度
            int width = textQuota.getMeasuredWidth();
            Drawable thumb = seekBar.getThumb();
            Rect bounds = thumb.getBounds();
            textQuota.setX((thumb.getIntrinsicWidth() - width) / 2 + bounds.left + seekBar.getX());
        });
    }


    /**
     * Maps the 0 to 100 progress onto each filter type's own range; a plain GPUImageFilter matches
     * no branch and is left as it is. For example, saturation at progress 50 gives 1.0.
     */
    private void setGPUImageFilter(GPUImageFilter filter, int progress) {

        ImageView imageView = new ImageView(context);
        imageView.setColorFilter(Color.parseColor("#FF4081"), PorterDuff.Mode.LIGHTEN);

        // For colour balance the green and blue midtones use progress / 2 and progress / 3 with
        // integer division, so progress 90 gives 0.9, 0.45 and 0.3.
        if (filter instanceof GPUImageSaturationFilter) {
            // 饱和度
            ((GPUImageSaturationFilter) filter).setSaturation(range(progress, 0.2f, 1.8f));
        } else if (filter instanceof GPUImageHighlightShadowFilter) {
            // 阴影、高光
            ((GPUImageHighlightShadowFilter) filter).setShadows(range(progress, 0.0f, 1.0f));
            ((GPUImageHighlightShadowFilter) filter).setHighlights(range(progress, 0.0f, 1.0f));
        } else if (filter instanceof GPUImageMonochromeFilter) {
            // 颜色强度
            ((GPUImageMonochromeFilter) filter).setIntensity(range(progress, 0.0f, 1.0f));
        } else if (filter instanceof GPUImageHazeFilter) {
            // 雾化
            ((GPUImageHazeFilter) filter).setDistance(range(progress, -0.3f, 0.3f));
            ((GPUImageHazeFilter) filter).setSlope(range(progress, -0.3f, 0.3f));
        } else if (filter instanceof GPUImageColorBalanceFilter) {
            // 中间调
            ((GPUImageColorBalanceFilter) filter).setMidtones(new float[]{range(progress, 0.0f, 1.0f), range(progress / 2, 0.0f, 1.0f), range(progress / 3, 0.0f, 1.0f)});
        } else if (filter instanceof GPUImageVibranceFilter) {
            // 自然饱和度
            ((GPUImageVibranceFilter) filter).setVibrance(range(progress, -1.2f, 1.2f));
        }
    }


    /**
     * Thumbnail width is twice the cover width dimension, and height keeps the photo's aspect
     * ratio; an empty path gives null.
     */
    private Bitmap getSrcBitmap(String srcPath) {

        if (TextUtils.isEmpty(srcPath)) {
            return null;
        }

        int thumbWidth = activity.getResources().getDimensionPixelSize(R.dimen.width_filter_cover);
        int thumbHeight = activity.getResources().getDimensionPixelSize(R.dimen.height_filter_cover);
        Bitmap bmp = BitmapFactory.decodeFile(srcPath);
        thumbWidth = thumbWidth * 2;
        // For example, a 60 px dimension gives a width of 120, and a 4000 by 3000 photo gives 120
        // * 3000 / 4000 = 90 px of height.
        thumbHeight = thumbWidth * bmp.getHeight() / bmp.getWidth();
        return Bitmap.createScaledBitmap(bmp, thumbWidth, thumbHeight, true);
    }

    public Observable<CoverBitmapModel> asyncBindFilterCover(List<SmallLvjingBean> mfilter) {

        // A single GPUImage is reused for all presets; the job decodes, scales and filters on the
        // io thread and delivers results on the main thread.
        GPUImage mGPUImage = new GPUImage(activity);
        return Observable.create((ObservableOnSubscribe<CoverBitmapModel>) emitter -> {
            Bitmap srcBmp = null;
            try {
                // The index i is sent with each bitmap, so the subscriber updates the matching row
                // even if some entries are skipped.
                for (int i = 0; i < mfilter.size(); i++) {

                    SmallLvjingBean originSmallLvjingBean = mfilter.get(i);
                    srcBmp = getSrcBitmap(originSmallLvjingBean.getPath());

                    // A preset whose image cannot be loaded is skipped, and its row keeps no
                    // thumbnail.
                    if (srcBmp == null) {
                        continue;
                    }

                    Bitmap bmp = BitmapFactory.decodeFile(originSmallLvjingBean.getPath());
                    if (originSmallLvjingBean.getGpuImageFilter() != null) {

                        // Landscape sources are fitted inside the frame, while portrait and square
                        // ones are cropped to fill it.
                        if (bmp.getWidth() > bmp.getHeight()) {
                            mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
                        } else {
                            mGPUImage.setScaleType(GPUImage.ScaleType.CENTER_CROP);
                        }

                        mGPUImage.setImage(bmp);
                        mGPUImage.setFilter(originSmallLvjingBean.getGpuImageFilter());
                        // The preset's filter is applied to the scaled thumbnail, not to the
                        // full-size bitmap given to setImage.
                        Bitmap output = mGPUImage.getBitmapWithFilterApplied(srcBmp);
                        CoverBitmapModel coverModel = new CoverBitmapModel(i, output);
                        emitter.onNext(coverModel);
                    } else {
                        CoverBitmapModel coverModel = new CoverBitmapModel(i, srcBmp);
                        emitter.onNext(coverModel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // After onError, RxJava's emitter ignores the onComplete that follows.
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the pages from the intent or the model, resets the per-page filter state and hooks up
     * page changes. It runs from onCreate and again from onNewIntent.
     */
    private void handleIntentData(Intent data) {

        Log.d(TAG, "handleIntentData: ");

        // Only without a model are the title, content, items and brand and product lists read from
        // the extras.
        if (upGrassModel == null) {
            upGrassModel = new UpGrassModel();
            grassTitle = data.getStringExtra("grassTitle");
            grassContent = data.getStringExtra("grassContent");
            grassDetailId = data.getIntExtra("grassDetailId", 0);

            items = (ArrayList<ImageItem>) data.getSerializableExtra("items");
            picList.clear();
            picList.addAll(items);

            List<BrandModel> brandList = (List<BrandModel>) data.getSerializableExtra("brandList");
            List<GoodListInfo> goodsList = (List<GoodListInfo>) data.getSerializableExtra("goodsList");

            upGrassModel.setBrandList(brandList);
            upGrassModel.setGoodsList(goodsList);
        }

        // For a model passed in, these are the pre-merge crop paths saved by handleClickNext, and
        // each becomes a page whose crop path is its own path.
        for (String path : upGrassModel.getMergeBeforeImagePath()) {
            picList.add(new ImageItem(path).setCropUrl(path));
        }
        imageAdapter = new RedEditImageAdapter(picList, activity, mViewList);
        mViewpager.setAdapter(imageAdapter);
        // Every page stays attached, so mViewList views keep their size for savePicture and their
        // tag state while the user swipes.
        mViewpager.setOffscreenPageLimit(picList.size());

        tvPosition.setText("1/" + picList.size());
        // Must run after imageAdapter is created, because it ends with notifyDataSetChanged on
        // that adapter.
        handleViewPagerBigImage();
        lvjingPercentList.clear();
        lvjingPositiontList.clear();
        // One entry per page, both 0: the plain preset at 0 percent strength. The presets are
        // built for the first page shown.
        if (!picList.isEmpty()) {
            //取0 时的滤镜
            for (int i = 0; i < picList.size(); i++) {
                lvjingPercentList.add(0);
                lvjingPositiontList.add(0);
            }
            handlelvjingSmall(picList.get(0));
        }

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The presets and thumbnails are rebuilt for the newly selected image.
                handlelvjingSmall(picList.get(position));

                // The listener is detached first, so restoring the saved progress does not fire
                // onProgressChanged and write into this page's entry or the old page's filter.
                seekBar.setOnSeekBarChangeListener(null);
                seekBar.setProgress(lvjingPercentList.get(position));

                tvPosition.setText((position + 1) + "/" + picList.size());
                // 如果滤镜列表展开时，根据当前条目是否是默认滤镜项确定是否显示进度条
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    Integer i = lvjingPositiontList.get(position);
                    if (i == 0) {
                        layoutSeekBar.setVisibility(View.GONE);
                    } else {
                        layoutSeekBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Turns a saved upload entry back into a tag; an entry with no tag type id gives null, and the
     * caller skips it.
     */
    private TagInfoBean createTagInfoBean(TagUpLoadModel upLoadModel) {
        TagInfoBean tagInfoBean = new TagInfoBean();

        if (upLoadModel.getTagTypeId() == null) {
            return null;
        }

        String bitmapPath = upLoadModel.getBitmapPath();
        tagInfoBean.setName(upLoadModel.getTitle());
        tagInfoBean.setCanMove(true);
        if (!TextUtils.isEmpty(bitmapPath)) {
            // A saved sticker path goes through ImageLoader.handleImagePath before it is stored on
            // the tag.
            tagInfoBean.setBitmapPath(ImageLoader.handleImagePath(bitmapPath));
        }
        tagInfoBean.setNotesTagId(upLoadModel.getGrassTagId());
        tagInfoBean.setX(upLoadModel.getPositionX());
        tagInfoBean.setY(upLoadModel.getPositionY());

        return tagInfoBean;
    }

    private void handleViewPagerBigImage() {
        // Rebuilds every page view from picList in order; image pages also get their brand and
        // product lists and their saved tags.
        mViewList.clear();
        for (ImageItem imageItem : picList) {
            if (imageItem.isVideo()) {
                // 视频
                View adapterView = LayoutInflater.from(context).inflate(R.layout.red_lvjing_video, null);
                // Each video page assigns the shared field, so later pages replace earlier ones.
                mVideoView = adapterView.findViewById(R.id.video_view);
                RelativeLayout controllerView = adapterView.findViewById(R.id.video_control_layout);
                ImageView playOrPause = adapterView.findViewById(R.id.play_or_pause);
                ImageView preview = adapterView.findViewById(R.id.preview);

                ImageLoader.displayResourceImage(context, imageItem.getCropUrl(), preview);

                mVideoView.setDisplayAspectRatio(1);
                mVideoView.setVideoPath(imageItem.path);
                mVideoView.setLooping(false);

                // The play button starts playback only when the video is stopped; tapping the page
                // pauses it and shows the controls again, and so does reaching the end.
                playOrPause.setOnClickListener(v -> {
                    if (!mVideoView.isPlaying()) {
                        preview.setVisibility(View.GONE);
                        playOrPause.setImageResource(R.mipmap.zt_btn);
                        controllerView.setVisibility(View.GONE);
                        mVideoView.start();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                adapterView.setOnClickListener(v -> {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                        playOrPause.setImageResource(R.mipmap.play_btn);
                        controllerView.setVisibility(View.VISIBLE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                mVideoView.setOnCompletionListener(() -> {
                    controllerView.setVisibility(View.VISIBLE);
                    playOrPause.setImageResource(R.mipmap.play_btn);
                });
                mViewList.add(adapterView);
            } else {
                // 非视频（图片）

                View adapterView = LayoutInflater.from(context).inflate(R.layout.red_lvjing_image, null);

                displayImage(adapterView, imageItem, true);

                TagImageView tagImageView = adapterView.findViewById(R.id.tag_imageView);

                // 品牌、产品列表
                RecyclerView goodsRv = adapterView.findViewById(R.id.rv_goods);
                RecyclerView brandRv = adapterView.findViewById(R.id.rv_brand);

                //品牌列表
                brandRv.addItemDecoration(new SpaceItemDecoration(15f, true));
                // Removing a brand or product from its list removes the tag with the same id from
                // this page's image.
                PublicSeedingBrandAdapter brandAdapter = new PublicSeedingBrandAdapter((adapter1, brandModel) -> tagImageView.removeTag(brandModel.getId()));
                brandRv.setAdapter(brandAdapter);
                //产品列表
                goodsRv.addItemDecoration(new SpaceItemDecoration(10f, true));
                PublicSeedingGoodsAdapter goodsAdapter = new PublicSeedingGoodsAdapter((adapter, goodsInfo) -> tagImageView.removeTag(goodsInfo.getId()));
                goodsRv.setAdapter(goodsAdapter);

                mViewList.add(adapterView);

                // Saved tags are looked up by the item's crop path, the same key handleClickNext
                // uses for bitmapMap, and each is passed through createTag before being added.
                Map<String, List<TagUpLoadModel>> picMap = upGrassModel.getPicMap();
                if (picMap != null) {
                    List<TagUpLoadModel> models = picMap.get(imageItem.getCropUrl());
                    for (TagUpLoadModel model : models) {
                        TagInfoBean tagInfoBean = createTagInfoBean(model);
                        if (tagInfoBean != null) {
                            tagImageView.addTag(createTag(imageItem, tagInfoBean));
                        }
                    }
                }

            }
        }

        // The adapter is told the page list has changed once all views are built.
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 显示图片
     *
     * @param originPath  true 使用原图片地址 false 使用裁剪地址
     */
    private void displayImage(View adapterView, ImageItem imageItem, boolean originPath) {
        // The initial display uses the original path; after cropping, the crop path is used.
        String path;
        if (originPath) {
            path = imageItem.path;
        } else {
            path = imageItem.getCropUrl();
        }
        GPUImageView mImageView = adapterView.findViewById(R.id.gpu_imageview);
        TagImageView tagImageView = adapterView.findViewById(R.id.tag_imageView);
        LinearLayout layoutAdjust = adapterView.findViewById(R.id.layout_adjust);
        if (!TextUtils.isEmpty(path)) {

            ImageRotateUtil of = ImageRotateUtil.of();
            // The file's orientation is corrected before decoding, so the ratio below matches how
            // the photo is shown.
            of.correctImage(this, path);

            Bitmap bmp = BitmapFactory.decodeFile(path);
            mImageView.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

            int screenWidth = PViewSizeUtils.getScreenWidth(context);
            // The image view takes the screen width and a height from the aspect ratio; for
            // example, 1080 px wide and a 3000 by 4000 photo give a ratio of 0.75 and a height of
            // 1440.
            float ratio = (float) bmp.getWidth() / (float) bmp.getHeight();
            ConstraintLayout.LayoutParams imageViewLayoutParams = (ConstraintLayout.LayoutParams) mImageView.getLayoutParams();
            imageViewLayoutParams.width = screenWidth;
            imageViewLayoutParams.height = (int) (screenWidth / ratio);
            ConstraintLayout.LayoutParams tagImageViewLayoutParams = (ConstraintLayout.LayoutParams) tagImageView.getLayoutParams();
            ConstraintLayout.LayoutParams layoutAdjustLayoutParams = (ConstraintLayout.LayoutParams) layoutAdjust.getLayoutParams();

            // 3:4 = 0.75
            if (ratio > 0.75) {
                // In ConstraintLayout, 0 is the parent id and -1 means unset. Images wider than
                // 3:4 pin the tag layer and crop button to the image's bottom; taller ones unpin
                // the image and pin both to the parent instead.
                imageViewLayoutParams.bottomToBottom = 0;
                tagImageViewLayoutParams.bottomToBottom = R.id.gpu_imageview;
                layoutAdjustLayoutParams.bottomToBottom = R.id.gpu_imageview;
            } else {
                imageViewLayoutParams.bottomToBottom = -1;
                tagImageViewLayoutParams.bottomToBottom = 0;
                layoutAdjustLayoutParams.bottomToBottom = 0;
            }

            mImageView.setLayoutParams(imageViewLayoutParams);
            mImageView.setImage(bmp);
            tagImageView.setLayoutParams(tagImageViewLayoutParams);
            layoutAdjust.setLayoutParams(layoutAdjustLayoutParams);

            // Opens the cropper with the original as input and the crop path as output; the aspect
            // ratio is never below 0.75, so a 0.6 photo is cropped at 0.75 and a 1.33 photo keeps
            // 1.33.
            layoutAdjust.setOnClickListener(v -> {
                //裁剪
                Intent intent = new Intent(activity, ImageCropActivity.class);
                intent.putExtra("origin_path", imageItem.path);
                intent.putExtra("output_path", imageItem.getCropUrl());
                // 3:4 = 0.75
                intent.putExtra("aspect_ratio", (float) Math.max(ratio, 0.75));
                PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
                    // On success the page is redrawn from the crop path, with the same view and
                    // item.
                    if (resultCode == RESULT_OK) {
                        // 裁剪后刷新
                        displayImage(adapterView, imageItem, false);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void getStickerListSuccess(BaseModel<BasePageModel<StickerModel>> baseModel) {
        List<StickerModel> list = baseModel.getData().getList();

        // A null or empty reply keeps whatever stickers were loaded before.
        if (list != null && list.size() > 0) {
            mipmapResList.clear();
            mipmapResList.addAll(list);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player of the last video page when the screen is destroyed.
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

}
