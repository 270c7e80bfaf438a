/*
 * Hosts an image and video picker fragment whose limits and result routing depend on the "from"
 * extra. onCreate reads the extras into fields, then works out the maximum selection count and
 * which media kinds to show. It builds the fragment, attaches the pick listener and places the
 * fragment into fragment_container. Picked images either go back to the caller through setResult
 * or move on to RedCopyChoicePicSecondActivity with the draft data. Picked videos either return a
 * path and a thumbnail for live_add_video, or pass through VideoTrimmerActivity and then go to
 * UpLoadPicLvJingActivity. An EventBus upload-success message closes the screen.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.seeding.m.EventBusDeleteImage;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.m.VideoSize;
import com.ixriria.aumall.modules.home_found.seeding.style.RedBookCropPresenter;
import com.kotlin.forrest.videotrimmer.features.trim.VideoTrimmerActivity;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.activity.crop.ImagePickAndCropFragment;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.utils.PFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedCopyChoicePicFirstActivity extends BaseActivity {
    private boolean isShowBottomView = true;//显示底部更多选择
    private boolean isShowVideo;
    private boolean isShowImage = true;
    private boolean isShowCamera;
    /**
     * Holds the value of the from extra, which selects every branch in onCreate and in the pick
     * listener. It is null when the screen is launched without extras; every comparison puts the
     * literal first, so a null value simply matches no branch.
     */
    private String source = "";
    private Integer taskId;//发任务的Id
    private String grassMarkTitle;//草种类目名称
    private Integer grassDetailId;//草详情发布过来就是详细Id
    /**
     * Items already picked, handed back to the picker so they show as selected.
     */
    private ArrayList<ImageItem> selectedItems;
    private ImagePickAndCropFragment mFragment;
    private boolean isFromEdit;
    /**
     * Number of images already in the draft being edited. It caps new picks only for
     * grass_add_image in edit mode.
     */
    private int editCount;
    private String grassTitle;
    private String grassContent;
    private Integer grassId;
    /**
     * Brand and goods lists are carried unchanged to the next screen or into the upload model.
     */
    private List<BrandModel> brandList;
    private List<GoodListInfo> goodsList;
    /**
     * Returned to the base class through getJobViewCountTime.
     */
    private JobFirstListDTO jobFirstListDTO;

    /**
     * Launches with no extras. The source is then null, so the defaults apply (up to 9 images, no
     * video), and picks go on to RedCopyChoicePicSecondActivity.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, RedCopyChoicePicFirstActivity.class);
        context.startActivity(intent);
    }

    /**
     * Passes zero ids and an empty title, so onCreate reads 0 instead of its -1 default for
     * grass_mark_Id.
     */
    public static void launchActivity(Context context, String from) {
        launchActivity(context, 0, 0, "", 0, from);
    }

    public static void launchActivity(Context context, Integer grassMarkId, Integer grassLevelDetailId, String grassMarkTitle, Integer grassId, String from) {
        launchActivity(context, grassMarkId, grassLevelDetailId, grassMarkTitle, grassId, from, null);
    }

    public static void launchActivity(Context context, Integer grassMarkId, Integer grassLevelDetailId, String grassMarkTitle, Integer grassId, String from, JobFirstListDTO jobFirstListDTO) {
        Intent intent = new Intent(context, RedCopyChoicePicFirstActivity.class);
        intent.putExtra("grass_mark_Id", grassMarkId);
        intent.putExtra("grassLevelDetailId", grassLevelDetailId);
        intent.putExtra("grass_mark_title", grassMarkTitle);
        intent.putExtra("grass_id", grassId);
        intent.putExtra("from", from);
        intent.putExtra("jobFirstListDTO", jobFirstListDTO);
        context.startActivity(intent);
    }

    /**
     * Closes the picker when an upload-success message arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUiEventBus(EventBusDeleteImage eventBusMsg) {
        if ("deleteImage".equals(eventBusMsg.getEventBusMsg())) {

        } else if ("UP_LOAD_GRASS_SUCCESS_MESSAGE".equals(eventBusMsg.getEventBusMsg())) {
            finish();
        }
    }

    /**
     * Opts in to the base class EventBus handling, which onMainUiEventBus relies on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Returns true only when the source is job.
     */
    @Override
    protected boolean isFromJobView() {
        if ("job".equals(source)) {
            return true;
        }
        return false;
    }

    @Override
    public JobFirstListDTO getJobViewCountTime() {
        return jobFirstListDTO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        source = intent.getStringExtra("from");//来源
        // A position supplied by the caller, echoed back unchanged in the result intent. It is -1
        // when absent.
        final int position = intent.getIntExtra("currentPosition", -1);
        Integer grassMarkId = intent.getIntExtra("grass_mark_Id", -1);
        grassMarkTitle = intent.getStringExtra("grass_mark_title");//草种类目名
        // The grassLevelDetailId extra is stored as taskId and forwarded under that name.
        taskId = intent.getIntExtra("grassLevelDetailId", 0);
        selectedItems = (ArrayList<ImageItem>) intent.getSerializableExtra("grass_selected_items");
        isFromEdit = intent.getBooleanExtra("is_from_edit", false);
        grassTitle = intent.getStringExtra("grassTitle");//草标题
        grassContent = intent.getStringExtra("grassContent");//草内容
        editCount = intent.getIntExtra("editCount", 0);//已编辑好的图片数量
        grassDetailId = intent.getIntExtra("grassDetailId", 0);//草详情Id
        grassId = intent.getIntExtra("grass_id", 0);//草Id
        jobFirstListDTO = (JobFirstListDTO) intent.getSerializableExtra("jobFirstListDTO");
        brandList = (List<BrandModel>) intent.getSerializableExtra("brandList");
        goodsList = (List<GoodListInfo>) intent.getSerializableExtra("goodsList");
        // The default cap of 9 holds for every source not changed below, including comment and a
        // null source.
        int maxCount = 9;
        if ("comment".equals(source)) {
            maxCount = 9;
        } else if ("live".equals(source)) {
            maxCount = 1;
        } else if ("video_cover".equals(source)) {
            maxCount = 1;
        } else if ("account".equals(source)) {
            int appendPosition = intent.getIntExtra("append", -1);
            if (appendPosition != -1) {
                // Caps picks to the slots left from the append position p, as 8 - p + 1. For
                // example, appending at position 3 allows 6 more.
                maxCount = 8 - appendPosition + 1;
            } else {
                maxCount = 9 - 1/*这里是为了保留给添加图片按钮的位置*/;
            }
        } else if ("feedback".equals(source)) {
            int appendPosition = intent.getIntExtra("append", -1);
            if (appendPosition != -1) {
                // Uses the same formula with a base of 12, so appending at position 5 allows 8.
                // Without an append position, the default of 9 stays.
                maxCount = 12 - appendPosition + 1;
            }
        } else if ("job".equals(source)) {
            isShowVideo = true;
        } else if ("seeding_bbs".equals(source)) {//社区-草种
            isShowVideo = true;
        } else if ("grass_add_image".equals(source)) {//草详情 - 添加图片
            if (isFromEdit) {
                // For example, 4 images already edited leaves room for 5 more. Outside edit mode,
                // the default of 9 applies.
                maxCount = 9 - editCount;//草最多发布9张
            }
        } else if ("punch".equals(source)) {//打卡-添加视频
            isShowVideo = true;
        } else if ("grass_add_video".equals(source)|| "live_add_video".equals(source)) {//草详情 - 添加视频
            // Switches to video-only mode and hides the bottom bar.
            isShowImage = false;
            isShowVideo = true;
            isShowBottomView = false;
        } else if ("report_video".equals(source)) {//举报视频
            maxCount = 3;
        }
        // The builder reads the cap and flags only here, so all of them must be settled above
        // before the fragment is built.
        mFragment = ImagePicker.withCrop(new RedBookCropPresenter())
                .setMaxCount(maxCount)
                .showCamera(false)
                .showImage(isShowImage)
                .showVideo(isShowVideo)
                .setMaxVideoDuration(300000L)//300秒
                .showCamera(isShowCamera)
                .showBottomView(isShowBottomView)//true底部完成栏可见  false底部完成栏不可见
                .showDraftDialog(false)
                .setSelectList(selectedItems)
                .pickWithFragment();
        mFragment.setImageListener(new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                Intent intent = new Intent();
                // These sources expect the whole list back, along with the caller's position. The
                // screen closes after setting the result.
                if ("comment".equals(source) || "account".equals(source) || "feedback".equals(source) || "report_video".equals(source)) {
                    intent.putExtra("image_list", items);
                    intent.putExtra("currentPosition", position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if ("live".equals(source) || "video_cover".equals(source)) {
                    // Only the first item is returned; these sources cap picking at 1 above.
                    intent.putExtra("live_image_logo", items.get(0));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Every other source, including a null one, carries the picks and all draft
                    // extras on to the next step instead of returning a result.
                    RedCopyChoicePicSecondActivity.launchActivity(activity, items, grassMarkId, grassMarkTitle, taskId, isFromEdit, grassTitle, grassContent, grassDetailId, grassId, brandList, goodsList);
                }
            }

            @Override
            public void onVideoPickComplete(ArrayList<ImageItem> items) {
                // Live video skips trimming: the raw path and its thumbnail path are returned
                // directly.
                if("live_add_video".equals(source)){
                    Intent intent = new Intent();
                    String videoPath = items.get(0).path;
                    intent.putExtra("live_video_path",videoPath);
                    intent.putExtra("live_video_cover_path",getVideoThumbPath(videoPath));
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                Bundle options = new Bundle();
                // The trimmer reads the source video from the video-file-path option.
                options.putString("video-file-path", items.get(0).getVideoImageUri());
                Intent intent = new Intent(RedCopyChoicePicFirstActivity.this, VideoTrimmerActivity.class);
                intent.putExtras(options);
                // The trimmer's result comes back through this callback. A result other than
                // RESULT_OK does nothing.
                PLauncher.init(activity)
                        .startActivityForResult(intent, (resultCode, data) -> {
                            if (resultCode == RESULT_OK) {
                                String filePath;
                                filePath = data.getStringExtra("video_result_key");
                                UpGrassModel upGrassModel = new UpGrassModel();
                                // A random UUID with its hyphens removed gives a 32-character hex
                                // id.
                                upGrassModel.setUuId(UUID.randomUUID().toString().replaceAll("-", ""));
                                upGrassModel.setCheckBox(false);
                                VideoSize videoSize = new VideoSize();
                                //initVideoSize
                                videoSize.setHeight(items.get(0).height);
                                videoSize.setWidth(items.get(0).width);
                                upGrassModel.setVideoSize(videoSize);
                                Map<String, List<TagUpLoadModel>> picList = new HashMap<>();
                                // The trimmed file path is the only key, with an empty tag list
                                // attached.
                                picList.put(filePath, new ArrayList<>());
                                upGrassModel.setPicList(picList);
                                // The cover is taken from the trimmed file. It is an empty string
                                // if extraction fails.
                                upGrassModel.setLocalCover(getVideoThumbPath(filePath));
                                //重新赋值items
                                items.get(0).path = filePath;
                                upGrassModel.setBrandList(brandList);
                                upGrassModel.setGoodsList(goodsList);
                                UpLoadPicLvJingActivity.launchActivity(activity, upGrassModel, null, items, true, true, false);
                            }
                        });
            }
        });
        // commitAllowingStateLoss lets the transaction go ahead even if the activity state was
        // already saved, without throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mFragment).commitAllowingStateLoss();
        countDownJobView();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain fragment_container, which onCreate fills with the picker.
        return R.layout.activity_red_copy_choice_pic_second;
    }

    /**
     * Saves a frame of the video as a JPEG in the picker's crop folder and returns its path. Any
     * failure is logged and returns an empty string.
     */
    private String getVideoThumbPath(String videoPath) {
        String videoPicPath = "";
        // 提取缩略图
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap bitmap = retriever.getFrameAtTime();
            // A timestamp in the file name keeps each thumbnail from overwriting earlier ones.
            File imageFile = new File(ImagePicker.cropPicSaveFilePath, "video_firstFrame" + System.currentTimeMillis() + ".jpg");
            videoPicPath = PFileUtil.saveBitmapToLocalWithJPEG(bitmap, imageFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released on every path, and a failure to release is only
                // logged.
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoPicPath;
    }

    @Override
    public void onBackPressed() {
        // The picker fragment gets the first chance to consume the back press before the activity
        // handles it.
        if (mFragment != null && mFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Camera results arrive at the activity, so they are forwarded to the fragment.
            mFragment.onTakePhotoResult(requestCode, resultCode);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, and nothing in this class calls one.
        return null;
    }
}
