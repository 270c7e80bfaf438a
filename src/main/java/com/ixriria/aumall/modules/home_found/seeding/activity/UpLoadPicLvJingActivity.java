/*
 * Hosts the screen where a note is composed and published: a title, body text, up to two labels,
 * the chosen brands and goods, and either a set of cropped images or one video with its cover.
 * onCreate reads the UpGrassModel and the mode flags from the launching intent. In a fixed order
 * it then fills the brand, goods and label lists, copies the model's cached image paths or video
 * cover into the lists the adapters show, and wires the tap and drag handlers; onNewIntent merges
 * later picks into the same model. Publishing checks the text and rewrites the picture map's keys
 * to grass/yyyyMMdd/ object keys. It then uploads each image, or the cover and then the video,
 * through OssService, and hands the model to the presenter once the uploads have reported success.
 * A failed upload can store the model as a SQLite draft under a generated uuid, which a retry
 * reloads, and an empty path in the image list with a null ImageItem at index 0 of items stands
 * for the add-picture cell.
 */
package com.ixriria.aumall.modules.home_found.seeding.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyActivityManager;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.exception.SeedingException;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_found.new_find.adapter.AddLabelsAdapter;
import com.ixriria.aumall.modules.home_found.new_find.adapter.DelLabelsAdapter;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.seeding.EventBusDeleteBrand;
import com.ixriria.aumall.modules.home_found.seeding.EventBusDeleteGoods;
import com.ixriria.aumall.modules.home_found.seeding.adapter.ImageListAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.PublicSeedingBrandAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.PublicSeedingGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.VideoListAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.GridSpaceItemDecoration;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.SpaceItemDecoration;
import com.ixriria.aumall.modules.home_found.seeding.m.EventBusDeleteImage;
import com.ixriria.aumall.modules.home_found.seeding.m.EventBusVideoUploadMessage;
import com.ixriria.aumall.modules.home_found.seeding.m.STSTokenModel;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.p.UpLoadImagePresenter;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.Density;
import com.ixriria.aumall.modules.home_found.seeding.sqlite.SqliteDBHelper;
import com.ixriria.aumall.modules.home_found.seeding.utils.RecyclerDragTouchHelper;
import com.ixriria.aumall.modules.home_found.seeding.v.UpLoadImageBaseView;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.ActivitySkipUtils;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.GoodsSkipModel;
import com.ixriria.aumall.utils.Lists;
import com.ixriria.aumall.utils.Logger;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.SoftHideKeyBoardUtil;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.TaskRequirementDialog;
import com.ixriria.aumall.view.TaskRequirementPopup;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.utils.PFileUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:上传图片界面
 */

public class UpLoadPicLvJingActivity extends BaseActivity<UpLoadImagePresenter> implements UpLoadImageBaseView {

    @BindView(R.id.edit_title)
    EditText mEditTitle;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    @BindView(R.id.rv_brand)
    RecyclerView rvBrand;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.v_divider_goods)
    View vDividerGoods;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Hint banner; clickView hides it on publish and on its close button, and
     * handleInitRecyclerViewUpGoods hides it in video mode.
     */
    @BindView(R.id.hint_layout)
    ViewGroup mHintLayout;
    /**
     * Row shown only when the model carries a grass mark title; tapping it opens
     * taskRequirementDialog, which is created only in that same case.
     */
    @BindView(R.id.rl_daka_title)
    RelativeLayout rlDakaTitle;
    @BindView(R.id.v_task_requirement)
    View vTaskRequirement;
    @BindView(R.id.text_daka_title)
    TextView mTextDakaTitle;
    /**
     * Local file paths shown in the image row, in display order, which is also upload order. It
     * holds at most one empty string, which the adapter click handler treats as the add-picture
     * cell; it is left out once nine images are present.
     */
    private List<String> mImageDataList = new ArrayList<>();
    /**
     * Holds the local cover path of the single video. An empty string here makes the click handler
     * open the picker to add a video, and issueNote rejects it unless editing.
     */
    private List<String> mVideoDataList = new ArrayList<>();
    /**
     * Object keys of the images confirmed uploaded in the current round. Both the reset at the
     * start of uploadImageToOSS and the success callbacks take this list's own lock, and reaching
     * the size of the picture map triggers submission.
     */
    private List<String> mImageOSSDataList = new ArrayList<>();

    /**
     * Picture map and cached image paths from the most recent onNewIntent, kept so their entries
     * can be merged into mUpGrassModel.
     */
    private Map<String, List<TagUpLoadModel>> newPicList;
    private List<String> newBitmapArrayList;
    ImageListAdapter mImageListAdapter;
    private ItemTouchHelper itemTouchHelper;
    VideoListAdapter mVideoListAdapter;
    /**
     * The note being built, taken from the "model" extra. Label choices, brand and goods removals
     * and every upload step mutate it, and tryUpLoadImageToOss may replace it with the copy stored
     * in the database.
     */
    UpGrassModel mUpGrassModel;
    OssService ossService;
    /**
     * Picker items handed back to the picker activity; handleImageViewData puts a null at index 0
     * so its indexes line up with mImageDataList's placeholder.
     */
    private ArrayList<ImageItem> items;
    /**
     * Set from "is_grass_video"; chooses between the video branch and the image branch in setup,
     * publishing, retry and onNewIntent.
     */
    boolean isFromVideo;
    /**
     * Set from "is_from_edit"; an edited video note re-uploads only its cover before resubmitting,
     * and launchActivity starts without a result.
     */
    boolean isFromEdit;
    SqliteDBHelper sqliteDBHelper;
    private TaskRequirementPopup taskRequirementPopup;
    private TaskRequirementDialog taskRequirementDialog;

    /**
     * Packs the model, picks and flags into the intent. A new note is started for a result with
     * request code 0x26 so the caller can hear back, for example the position returned by the edit
     * action in showBottomDialog; an edit is started plainly.
     */
    public static void launchActivity(Activity context, UpGrassModel mUpGrassModel, ArrayList<GoodListInfo> goodsList,
                                      ArrayList<ImageItem> items, Boolean isComeSecond, boolean isVideo, boolean isFromEdit) {
        Intent intent = new Intent(context, UpLoadPicLvJingActivity.class);
        intent.putExtra("model", mUpGrassModel);
        intent.putExtra("goodsList", goodsList);
        intent.putExtra("grass_selected_items", items);
        intent.putExtra("is_come_second", isComeSecond);
        intent.putExtra("is_grass_video", isVideo);
        intent.putExtra("is_from_edit", isFromEdit);
        if (isFromEdit) {
            context.startActivity(intent);
        } else {
            context.startActivityForResult(intent, 0x26);
        }
    }

    @Override
    public void finish() {
        super.finish();
        Log.d(TAG, "finish: ");
    }

    /**
     * Publish also hides the hint banner, even when issueNote stops early on empty text.
     */
    @OnClick({R.id.text_issue_note, R.id.layout_draft, R.id.hide_hint})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.text_issue_note:
                issueNote();
                mHintLayout.setVisibility(View.GONE);
                break;
            case R.id.layout_draft:
                saveDraft();
                break;
            case R.id.hide_hint:
                mHintLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    /**
     * Only reachable when rlDakaTitle is visible, which is also the only case in which
     * taskRequirementDialog was created.
     */
    @OnClick(R.id.rl_daka_title)
    public void showTaskRequirement() {
        taskRequirementDialog.show();
    }

    private Dialog selectLabelDialog;
    private RecyclerView rvUserLabel;
    private RecyclerView rvSelectedLabel;
    private AddLabelsAdapter userLabelsAdapter;
    private DelLabelsAdapter selectedLabelsAdapter;

    /**
     * Builds the label dialog on the first call and reuses it afterwards, so the user's labels are
     * requested from the presenter only once. Tapping a label in the upper grid moves it to the
     * selected grid and back again, and the confirm button copies the selection to the on-page
     * grid and its ids into the model.
     */
    public void selectTypeTag() {
        if (selectLabelDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_select_label, null);
            TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
            rvUserLabel = dialogView.findViewById(R.id.rv_my_label);
            rvUserLabel.setLayoutManager(new GridLayoutManager(context, 3));
            rvUserLabel.addItemDecoration(new GridSpaceItemDecoration(0, 0, 0, 0, 7.5f));
            rvSelectedLabel = dialogView.findViewById(R.id.rv_selected_label);
            rvSelectedLabel.setLayoutManager(new GridLayoutManager(context, 3));
            rvSelectedLabel.addItemDecoration(new GridSpaceItemDecoration(0, 0, 0, 0, 7.5f));
            userLabelsAdapter = new AddLabelsAdapter();
            selectedLabelsAdapter = new DelLabelsAdapter();
            userLabelsAdapter.setOnItemChildClickListener((a, view, position) -> {
                FindLabelDTO item = (FindLabelDTO) a.getItem(position);
                // Caps the selection at two: with two already chosen, a third tap changes nothing.
                if (item != null && selectedLabelsAdapter.getData().size() < 2) {
                    userLabelsAdapter.remove(position);
                    selectedLabelsAdapter.addData(item);
                    rvUserLabel.invalidateItemDecorations();
                    rvSelectedLabel.invalidateItemDecorations();
                    // The counter tracks the selected grid, e.g. "(1/2)" after one pick.
                    tvConfirm.setText("我选好了(" + selectedLabelsAdapter.getData().size() + "/2)");
                }
            });
            rvUserLabel.setAdapter(userLabelsAdapter);
            selectedLabelsAdapter.bindToRecyclerView(rvSelectedLabel);
            selectedLabelsAdapter.setEmptyView(R.layout.empty_selected_labels);
            selectedLabelsAdapter.setOnItemChildClickListener((a, view, position) -> {
                FindLabelDTO item = (FindLabelDTO) a.getItem(position);
                if (item == null) {
                    return;
                }
                selectedLabelsAdapter.remove(position);
                userLabelsAdapter.addData(item);
                rvSelectedLabel.invalidateItemDecorations();
                rvUserLabel.invalidateItemDecorations();
                tvConfirm.setText("我选好了(" + selectedLabelsAdapter.getData().size() + "/2)");
            });
            rvSelectedLabel.setAdapter(selectedLabelsAdapter);
            tvConfirm.setOnClickListener(view -> {
                List<Integer> labelIdList = new ArrayList<>();
                for (FindLabelDTO label : selectedLabelsAdapter.getData()) {
                    labelIdList.add(label.getId());
                }
                // The on-page grid and the model's id list change only here on confirm, so closing
                // the dialog any other way leaves them untouched.
                labelsAdapter.replaceData(selectedLabelsAdapter.getData());
                mUpGrassModel.setLabelIdList(labelIdList);
                selectLabelDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            selectLabelDialog = new BottomDialogBuilder(activity, dialogView)
                    .setWrapContentHeight(true)
                    .setWidth(ScreenUtils.getScreenWidth(activity))
                    .create();
            presenter.getUserLabels(labels -> {
                List<FindLabelDTO> labelList = new ArrayList<>();
                for (FindLabelDTO label : labels) {
                    // Labels with a negative id are dropped and never offered for selection.
                    if (label.getId() >= 0) {
                        labelList.add(label);
                    }
                }
                userLabelsAdapter.replaceData(labelList);
            });
        }
        selectLabelDialog.show();
    }

    /**
     * Grid of the labels confirmed for this note, shown on the page under the title and content.
     */
    private DelLabelsAdapter labelsAdapter;

    /**
     * The draft is written before the dialog appears, so it is kept even if the dialog is left
     * without pressing OK. OK then broadcasts the same success message that uploadFinish sends,
     * with index -1, and closes the screen.
     */
    private void saveDraft() {
        saveToLruCacheList();
        //需要关闭当前界面，并发送消息跳转到笔记
        MessageDialog.show(MyActivityManager.getInstance().getCurrentActivity(), "提示", "保存成功,请在个人中心笔记发布界面查看", "知道了")
                .setOnOkButtonClickListener((dialog, v) -> {
                    //发出跳转到noteHome的消息
                    EventBusDeleteImage eventBusDeleteImage = new EventBusDeleteImage();
                    eventBusDeleteImage.setEventBusMsg("UP_LOAD_GRASS_SUCCESS_MESSAGE");
                    eventBusDeleteImage.setIndex(-1);
                    EventBus.getDefault().post(eventBusDeleteImage);
                    finish();
                    return false;
                });
    }

    /**
     * 处理newPicList  的key值
     */
    private void handleImagePathSaveMap(Map<String, List<TagUpLoadModel>> mNewPicList, List<String> imageDataList) {
        // Builds a new LinkedHashMap, so keys follow the display order of imageDataList; entries
        // of the old map matching no listed path are dropped. Each non-empty path must contain
        // "crop_after", since lastIndexOf returns -1 otherwise and substring(-1) throws.
        if (mNewPicList != null && imageDataList != null && imageDataList.size() >= 0) {
            Map<String, List<TagUpLoadModel>> newPicListModify = new LinkedHashMap<>();
            for (String string : imageDataList) {
                if (!TextUtils.isEmpty(string)) {
                    List<TagUpLoadModel> tagUpLoadModels = mNewPicList.get(string);
                    // Example: ".../crop_after_7.jpg" becomes "grass/<yyyyMMdd>/crop_after_7.jpg",
                    // using the date on which publishing runs.
                    int i = string.lastIndexOf("crop_after");
                    String substring = string.substring(i);
                    String ossImageKey = "grass/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + substring;
                    // A map already rewritten by an earlier attempt on the same day is keyed by
                    // object key, so the tags are looked up that way when the local path misses.
                    if (tagUpLoadModels == null) {
                        tagUpLoadModels = mNewPicList.get(ossImageKey);
                    }
                    //将原来的key移除
                    mNewPicList.remove(string);
                    //并且放入新key值
                    newPicListModify.put(ossImageKey, tagUpLoadModels);
                }
            }
            //设置图片集合
            mUpGrassModel.setPicList(newPicListModify);
        }
    }

    /**
     * Sets up the on-page label grid, whose empty view opens the selection dialog. Removing a
     * label here also removes it at the same position in the dialog's selected grid and returns it
     * to the user grid, then rebuilds the model's id list. The grid only receives labels through
     * the dialog's confirm button, so the dialog adapters exist by the time a removal can happen,
     * and the two grids hold the same order.
     */
    private void initLabel() {
        rvLabel.setLayoutManager(new GridLayoutManager(context, 3));
        rvLabel.addItemDecoration(new GridSpaceItemDecoration(0, 0, 0, 0, 7.5f));
        labelsAdapter = new DelLabelsAdapter();
        labelsAdapter.bindToRecyclerView(rvLabel);
        View emptyView = View.inflate(this, R.layout.empty_select_labels, null);
        emptyView.findViewById(R.id.tv_select_label).setOnClickListener(view -> {
            selectTypeTag();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        labelsAdapter.setEmptyView(emptyView);
        labelsAdapter.setOnItemChildClickListener((a, view, position) -> {
            FindLabelDTO item = (FindLabelDTO) a.getItem(position);
            if (item == null) {
                return;
            }
            labelsAdapter.remove(position);
            selectedLabelsAdapter.remove(position);
            userLabelsAdapter.addData(item);
            rvLabel.invalidateItemDecorations();
            rvSelectedLabel.invalidateItemDecorations();
            rvUserLabel.invalidateItemDecorations();
            List<Integer> labelIdList = new ArrayList<>();
            for (FindLabelDTO label : selectedLabelsAdapter.getData()) {
                labelIdList.add(label.getId());
            }
            mUpGrassModel.setLabelIdList(labelIdList);
        });
        rvLabel.setAdapter(labelsAdapter);
    }

    /**
     * The title and content are both required. Text goes into the model before any upload so the
     * presenter submits what is on screen, and each branch then starts an asynchronous chain that
     * ends in presenter.uploadGrassPic.
     */
    private void issueNote() {
        String title = mEditTitle.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMsg("笔记标题不能为空");
            return;
        }
        String content = mEditContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMsg("笔记内容不能为空");
            return;
        }
        mUpGrassModel.setTitle(title);
        mUpGrassModel.setContent(content);
        mUpGrassModel.countAdminTag();
        if (isFromVideo) {
            // An empty first entry means no video was chosen; when editing, the check is skipped.
            if (TextUtils.isEmpty(mVideoDataList.get(0)) && !isFromEdit) {
                ToastUtils.showMsg("上传的视频为空");
                return;
            }
            //上传视频
            uploadVideoCoverToOSS(mUpGrassModel);
        } else {
            Map<String, List<TagUpLoadModel>> mNewPicList = mUpGrassModel.getPicList();
            // Rejects a list that is empty or holds only the add-cell placeholder.
            if (mImageDataList == null || mImageDataList.isEmpty() || (mImageDataList.size() == 1 && TextUtils.isEmpty(mImageDataList.get(0)))) {
                ToastUtils.showMsg("上传的图片为空");
                return;

            }
            // Keys are rewritten before uploading: the success callbacks compare their count
            // against this rewritten map, and the submitted model must carry object keys rather
            // than local paths.
            handleImagePathSaveMap(mNewPicList, mImageDataList);
            uploadImageToOSS(mImageDataList, mUpGrassModel);
        }
    }

    /**
     * Closes the screen, broadcasts the success message also used by saveDraft, opens the note
     * home page through a skip model, and deletes the image picker's crop output path.
     */
    @Override
    public void uploadFinish() {

        finish();
        //需要关闭当前界面，并发送消息跳转到笔记
        //发出跳转到noteHome的消息
        EventBusDeleteImage eventBusDeleteImage = new EventBusDeleteImage();
        eventBusDeleteImage.setEventBusMsg("UP_LOAD_GRASS_SUCCESS_MESSAGE");
        eventBusDeleteImage.setIndex(-1);
        EventBus.getDefault().post(eventBusDeleteImage);
        //关闭此页面并且跳转笔记页面
        GoodsSkipModel skipModel = new GoodsSkipModel.Builder("grassHome").build();
        ActivitySkipUtils.gotoActivity(activity, skipModel);
        PFileUtil.deleteFile(new File(ImagePicker.cropPicSaveFilePath));
    }


    @Override
    public boolean isShowLoadingAnim() {
        return false;
    }

    /**
     * 上传视频封面到OSS，成功后继续上传视频或直接提交笔记
     */
    private void uploadVideoCoverToOSS(UpGrassModel upGrassModel) {
        // The cover key keeps the suffix from the last "crop_", or else from the last
        // "video_firstFrame"; a path with neither yields "grass/<yyyyMMdd>/". The key is stored on
        // the model before the upload starts. On success a new note goes on to upload the video,
        // while an edit re-reads the text fields and submits straight away. Without an OssService
        // nothing is sent and no message is shown.
        String coverUrl = upGrassModel.getLocalCover();
        String substring = "";
        if (coverUrl.contains("crop_")) {
            int i = coverUrl.lastIndexOf("crop_");
            substring = coverUrl.substring(i);
        } else if (coverUrl.contains("video_firstFrame")) {
            int i = coverUrl.lastIndexOf("video_firstFrame");
            substring = coverUrl.substring(i);
        }
        String ossImageKey = "grass/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + substring;
        mUpGrassModel.setCover(ossImageKey);
        if (ossService != null) {
            ossService.asyncPutImage(ossImageKey, coverUrl, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    if (isFromEdit) {
                        mUpGrassModel.setTitle(mEditTitle.getText().toString());
                        mUpGrassModel.setContent(mEditContent.getText().toString());
                        presenter.uploadGrassPic(mUpGrassModel);
                    } else {
                        uploadVideoTOOSS(mUpGrassModel);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    super.onFailure(request, clientException, serviceException);
                    Log.d("zzs", "uploadVideofail:");
                    ToastUtils.showCenterMsg("文件上传失败，请重新发布");
                }
            }, null);
        }
    }

    /**
     * 上传视频到OSS，并通过EventBus发送上传进度和结果
     */
    private void uploadVideoTOOSS(UpGrassModel upGrassModel) {
        // Takes the video's local path from the picture map's last key, which is its only key when
        // the map holds just the video. An empty key ends the method without any message. The map
        // is then replaced by one object key with an empty tag list before the upload starts, and
        // start, progress and failure are broadcast as EventBusVideoUploadMessage events, with the
        // failure carrying the draft uuid.
        Map<String, List<TagUpLoadModel>> mNewPicList = upGrassModel.getPicList();
        String videoUrl = "";
        for (Map.Entry<String, List<TagUpLoadModel>> stringListEntry : mNewPicList.entrySet()) {
            videoUrl = stringListEntry.getKey();
        }
        if(TextUtils.isEmpty(videoUrl)) {
            return;
        }
        String substring = "";
        // Only a path containing "crop_video" contributes a suffix; any other path uploads under
        // the bare "grass/<yyyyMMdd>/" key.
        if (videoUrl.contains("crop_video")) {
            int i = videoUrl.lastIndexOf("crop_video");
            substring = videoUrl.substring(i);
        }
        String ossImageKey = "grass/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + substring;
        Map<String, List<TagUpLoadModel>> newPicList = new HashMap<>();
        newPicList.put(ossImageKey, new ArrayList<>());
        mUpGrassModel.setPicList(newPicList);
        if (ossService != null) {
            EventBusVideoUploadMessage eventBusVideoUploadMessage = new EventBusVideoUploadMessage();
            eventBusVideoUploadMessage.setMessage("up_load_grass_video_start");
            EventBus.getDefault().post(eventBusVideoUploadMessage);
            ossService.asyncPutImage(ossImageKey, videoUrl,
                    new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            Log.d("zzs", "uploadVideoSusfinal:");
                            presenter.uploadGrassPic(mUpGrassModel);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            super.onFailure(request, clientException, serviceException);

                            Logger.e(new SeedingException("发布种草上传视频失败\n" + clientException + "\n" + serviceException));
                            Log.d("zzs", "uploadVideofailfinal:");
                            EventBusVideoUploadMessage eventBusVideoUploadMessage = new EventBusVideoUploadMessage();
                            eventBusVideoUploadMessage.setMessage("up_load_grass_video_fail");
                            eventBusVideoUploadMessage.setUuid(upGrassModel.getUuId());
                            EventBus.getDefault().post(eventBusVideoUploadMessage);
                            ToastUtils.showCenterMsg("文件上传失败，请重新发布");
                        }
                    }, (OSSProgressCallback<PutObjectRequest>) (request, currentSize, totalSize) -> {
                        // The SDK reports sizes as longs, so the product cannot overflow an int:
                        // 5,000,000 of 20,000,000 bytes gives 500,000,000 / 20,000,000 = 25.
                        int progress = (int) (currentSize * 100 / totalSize);
                        EventBusVideoUploadMessage eventBusDeleteImage = new EventBusVideoUploadMessage();
                        eventBusDeleteImage.setMessage("up_load_grass_video_progress");
                        eventBusDeleteImage.setProgress(progress);
                        EventBus.getDefault().post(eventBusDeleteImage);
                    });
        }
    }


    /**
     * 上传图片到阿里云服务器
     */
    private void uploadImageToOSS(List<String> mImageDataList, UpGrassModel upGrassModel) {
        // Starts one asynchronous put per non-empty path, each from a compressed copy of the file,
        // and submits the model when the number of confirmed keys equals the number of picture map
        // entries. On the issueNote path, handleImagePathSaveMap creates exactly one entry per
        // non-empty path, so with three images the third success triggers the submission.
        Map<String, List<TagUpLoadModel>> newPicList = upGrassModel.getPicList();
        // Clearing under the same lock the success callbacks take keeps the reset from
        // interleaving with a callback still counting.
        synchronized (mImageOSSDataList) {
            mImageOSSDataList.clear();
        }
        for (String string : mImageDataList) {
            if (TextUtils.isEmpty(string)) {
                continue;
            }
            // Same suffix rule as handleImagePathSaveMap, which makes the uploaded key match the
            // key it put in the picture map.
            int i = string.lastIndexOf("crop_after");
            String substring = string.substring(i);
            if (ossService != null) {
                String ossImageKey = "grass/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + substring;
                //压缩图片
                String finalLocalFile = CommonUtils.compressFilePath(string);
                ossService.asyncPutImage(ossImageKey, finalLocalFile,
                        new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // The puts answer on the SDK's worker threads, side by side: one
                                // success at a time counts.
                                synchronized (mImageOSSDataList) {
                                    // A key counts only when the request's file is the compressed
                                    // file this callback was created for.
                                    if (finalLocalFile.equals(request.getUploadFilePath())) {
                                        mImageOSSDataList.add(request.getObjectKey());
                                    }

                                    if (mImageOSSDataList.size() == newPicList.size()) {
                                        presenter.uploadGrassPic(upGrassModel);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                super.onFailure(request, clientException, serviceException);
                                Logger.e(new SeedingException("发布种草上传图片失败\n" + clientException + "\n" + serviceException));
                                // Each failed image opens its own dialog. Confirming uploads again,
                                // from the draft in the database if one was saved. Cancelling stores
                                // the current state as a local draft.
                                MessageDialog.show(MyActivityManager.getInstance().getCurrentActivity(), "提示", "上传失败,是否重新上传", "确定", "取消")
                                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                            @Override
                                            public boolean onClick(BaseDialog baseDialog, View v) {
                                                tryUpLoadImageToOss();
                                                return false;
                                            }
                                        })
                                        .setOnCancelButtonClickListener((dialog, v) -> {
                                            //保存当前的参数到本地的上传列表
                                            saveToLruCacheList();
                                            return false;
                                        });
                            }
                        });
            }
        }
    }

    /**
     * With no model this does nothing. The first save gives the model a 32-character hex uuid, the
     * random UUID with its four dashes removed, and inserts a row. Later saves update that row, or
     * insert it again if it is missing. Title and content come from the edit fields, not from the
     * model.
     */
    private void saveToLruCacheList() {
        if (mUpGrassModel == null) {
            return;
        }
        List<String> localLruCaheImage = mUpGrassModel.getLocalLruCaheImage();
        String title = mEditTitle.getText().toString();
        String content = mEditContent.getText().toString();
        //保存到数据库
        String uuId = mUpGrassModel.getUuId();
        if (TextUtils.isEmpty(uuId)) {
            UUID uuid = UUID.randomUUID();
            mUpGrassModel.setUuId(uuid.toString().replaceAll("-", ""));
            sqliteDBHelper.insertToDB(title, content, mUpGrassModel.getUuId(), localLruCaheImage, mUpGrassModel);
        } else {
            UpGrassModel dbGrassModelByUUId = sqliteDBHelper.getDbGrassModelByUUId(uuId);
            if(dbGrassModelByUUId == null) {
                sqliteDBHelper.insertToDB(title, content, uuId, localLruCaheImage, mUpGrassModel);
            }else {
                sqliteDBHelper.updateToDB(title, content, uuId, localLruCaheImage, mUpGrassModel);

            }
        }
    }


    /**
     * 如果上传失败,则重新上传到阿里云服务器
     */
    private void tryUpLoadImageToOss() {
        // A draft exists only if saveToLruCacheList ran earlier, through the save button or
        // through cancelling an earlier failure dialog; otherwise the current model is reused. The
        // image branch re-uploads the model's cached image list rather than mImageDataList.
        String uuId = mUpGrassModel.getUuId();
        UpGrassModel dbGrassModel = sqliteDBHelper.getDbGrassModelByUUId(uuId);
        if (dbGrassModel != null) {
            mUpGrassModel = dbGrassModel;
        }
        if (isFromVideo) {
            uploadVideoCoverToOSS(mUpGrassModel);
        } else {
            uploadImageToOSS(mUpGrassModel.getLocalLruCaheImage(), mUpGrassModel);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_load_pic_lv_jing;
    }

    @Override
    protected UpLoadImagePresenter createPresenter() {
        return new UpLoadImagePresenter(this);
    }

    /**
     * The order matters: handleInitRecyclerViewUpGoods reads the model that every later step uses,
     * handleTitle obtains the OssService, and handleImageViewData fills the lists that
     * handleRecyclerConfig hands to the adapters. The adapters keep those list instances, so later
     * edits followed by notifyDataSetChanged redraw them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "hashCode: " + hashCode());
        handleInitRecyclerViewUpGoods();
        handleTitle();
        initLabel();
        handleImageViewData();
        handleRecyclerConfig();
        SoftHideKeyBoardUtil.assistActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: " + hashCode());
    }

    /**
     * Merges the pictures and cached images from the new intent into the current model. Keys
     * already present keep their existing tags. In video mode the new video, its cover and size
     * replace the old ones. The lists are then rebuilt and redrawn.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent: ");
        if (intent == null) {
            return;
        }
        UpGrassModel upGrassModel = (UpGrassModel) intent.getSerializableExtra("model");
        if (upGrassModel != null) {
            newPicList = upGrassModel.getPicList();
            newBitmapArrayList = upGrassModel.getLocalLruCaheImage();
            // In video mode the incoming map replaces the old one outright, and the cover list is
            // emptied so handleImageViewData adds the new cover as its only entry.
            if (isFromVideo) {
                mUpGrassModel.setPicList(newPicList);
                mUpGrassModel.setLocalCover(upGrassModel.getLocalCover());
                mUpGrassModel.setVideoSize(upGrassModel.getVideoSize());
                mVideoDataList.clear();
            }
        }
        if (mUpGrassModel != null) {
            Map<String, List<TagUpLoadModel>> picList = mUpGrassModel.getPicList();
            List<String> localLruCaheImage = mUpGrassModel.getLocalLruCaheImage();
            Set<String> newKeySet = newPicList.keySet();
            Iterator<String> iterator = newKeySet.iterator();
            // Existing keys are skipped, so tags already placed on an image survive a return from
            // the picker.
            if (picList != null) {
                while (iterator.hasNext()) {
                    String s = iterator.next();
                    if (!picList.containsKey(s)) {
                        picList.put(s, newPicList.get(s));
                    }
                }
            } else {
                mUpGrassModel.setPicList(newPicList);
            }
            // Appends only paths not already cached, which lets handleImageViewData add just the
            // new ones to the image row.
            if (localLruCaheImage != null) {
                for (String s : newBitmapArrayList) {
                    if (!localLruCaheImage.contains(s)) {
                        localLruCaheImage.add(s);
                    }
                }
            }
        }
        handleImageViewData();
        if (isFromVideo) {
            mVideoListAdapter.notifyDataSetChanged();
        } else {
            mImageListAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Creates the database helper before reading the intent, so the helper is there even when the
     * intent is missing. It copies the extras into fields and adds each pre-merge image path to
     * items as an ImageItem whose path and crop url are both that path, skipping any item already
     * contained. It sets media type 2 for video and 1 for images, sets up the task requirement
     * views, then fills the brand and goods rows.
     */
    private void handleInitRecyclerViewUpGoods() {
        sqliteDBHelper = new SqliteDBHelper(activity);
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        items = (ArrayList<ImageItem>) intent.getSerializableExtra("grass_selected_items");
        mUpGrassModel = (UpGrassModel) intent.getSerializableExtra("model");
        isFromVideo = intent.getBooleanExtra("is_grass_video", false);
        isFromEdit = intent.getBooleanExtra("is_from_edit", false);
        if (items == null) {
            items = new ArrayList<>();
        }
        for (String string : mUpGrassModel.getMergeBeforeImagePath()) {
            ImageItem imageItem = new ImageItem(string).setCropUrl(string);
            if (!items.contains(imageItem)) {
                items.add(imageItem);
            }
        }
        if (isFromVideo) {
            mUpGrassModel.setMediaType(2);
            mHintLayout.setVisibility(View.GONE);
        } else {
            mUpGrassModel.setMediaType(1);
        }
        if(TextUtils.isEmpty(mUpGrassModel.getGrassMarkTitle())) {
            rlDakaTitle.setVisibility(View.GONE);
        }else {
            rlDakaTitle.setVisibility(View.VISIBLE);
            mTextDakaTitle.setText(mUpGrassModel.getGrassMarkTitle());
            taskRequirementPopup = new TaskRequirementPopup(this);
            taskRequirementDialog = new TaskRequirementDialog(this,mUpGrassModel.getGrassMarkTitle(),mUpGrassModel.getGrassMarkContent());
            // Posting waits until the anchor view has been laid out before the popup is placed 52
            // dp left of and 12 dp above its default drop-down position.
            vTaskRequirement.post(() -> {
                taskRequirementPopup.showAsDropDown(vTaskRequirement, DpUtils.dp2px(-52f), DpUtils.dp2px(-12f), 0);
                taskRequirementDialog.show();
            });
        }

        initBrandList();
        initGoodsList();
    }

    /**
     * Hides the row when there are no brands. Otherwise it deduplicates the model's list in place
     * before display, and a delete removes the brand from the adapter and the model, broadcasts
     * its id, and hides the row once it is empty. Called once from onCreate, so the spacing
     * decoration is added only once.
     */
    private void initBrandList() {
        List<BrandModel> brandList = mUpGrassModel.getBrandList();
        if (brandList == null || brandList.isEmpty()) {
            rvBrand.setVisibility(View.GONE);
            return;
        }
        rvBrand.setVisibility(View.VISIBLE);
        rvBrand.addItemDecoration(new SpaceItemDecoration(15f, true));
        PublicSeedingBrandAdapter publicSeedingBrandAdapter = new PublicSeedingBrandAdapter((adapter, item) -> {
            adapter.remove(item.getId());
            mUpGrassModel.removeBrand(item);
            EventBus.getDefault().post(new EventBusDeleteBrand(item.getId()));
            if (adapter.getData().isEmpty()) {
                rvBrand.setVisibility(View.GONE);
            }
        });
        rvBrand.setAdapter(publicSeedingBrandAdapter);
        Lists.listDeduplication(brandList);
        publicSeedingBrandAdapter.replaceData(brandList);
    }

    /**
     * Same pattern as initBrandList for goods; the divider is shown and hidden together with the
     * goods row, and deletions broadcast EventBusDeleteGoods.
     */
    private void initGoodsList() {
        List<GoodListInfo> goodsList = mUpGrassModel.getGoodsList();
        if (goodsList == null || goodsList.isEmpty()) {
            rvGoods.setVisibility(View.GONE);
            vDividerGoods.setVisibility(View.GONE);
            return;
        }
        rvGoods.setVisibility(View.VISIBLE);
        vDividerGoods.setVisibility(View.VISIBLE);
        rvGoods.addItemDecoration(new SpaceItemDecoration(10f, true));
        PublicSeedingGoodsAdapter publicSeedingBrandAdapter = new PublicSeedingGoodsAdapter((adapter, item) -> {
            adapter.remove(item.getId());
            mUpGrassModel.removeGoods(item);
            EventBus.getDefault().post(new EventBusDeleteGoods(item.getId()));
            if (adapter.getData().isEmpty()) {
                rvGoods.setVisibility(View.GONE);
                vDividerGoods.setVisibility(View.GONE);
            }
        });
        rvGoods.setAdapter(publicSeedingBrandAdapter);
        Lists.listDeduplication(goodsList);
        publicSeedingBrandAdapter.replaceData(goodsList);
    }

    /**
     * Deduplicates each tag list in place, keeping the first occurrence and the original order.
     * Equality comes from TagUpLoadModel's equals and hashCode, and the list objects stay the
     * same, so any other holders of them see the change.
     */
    private void removePicMapAndPicListData(Map<String, List<TagUpLoadModel>> newPicList) {
        if (newPicList == null) {
            return;
        }
        Set<Map.Entry<String, List<TagUpLoadModel>>> entries = newPicList.entrySet();
        for (Map.Entry<String, List<TagUpLoadModel>> entry : entries) {
            List<TagUpLoadModel> value = entry.getValue();
            Set<TagUpLoadModel> set = new HashSet<>();
            ArrayList<TagUpLoadModel> newList = new ArrayList<>();
            for (TagUpLoadModel tagUpLoadModel : value) {
                if (set.add(tagUpLoadModel)) {
                    newList.add(tagUpLoadModel);
                }
            }
            //清空原list
            value.clear();
            //添加去重后的list
            value.addAll(newList);
        }
    }

    private void handleTitle() {
        setBaseTitle("发布笔记");
        baseRightText.setVisibility(View.GONE);
        // A null OssService makes every upload method skip its put without a message.
        ossService = CommonUtils.getOssService();
    }

    /**
     * Both modes use a horizontal row over the lists filled by handleImageViewData. In video mode,
     * tapping a filled cell opens the picker to choose a cover, and the returned crop url replaces
     * both the cell and the model's local cover. Tapping the empty cell opens the picker in
     * add-video mode with the current text, note id, brands and goods.
     */
    private void handleRecyclerConfig() {
        if (isFromVideo) {
            mVideoListAdapter = new VideoListAdapter(mVideoDataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mVideoListAdapter);
            mVideoListAdapter.setOnItemClickListener((adapter, view, position) -> {
                //添加视频点击事件
                if (!TextUtils.isEmpty(mVideoDataList.get(position))) {
                    Intent intent = new Intent(activity, RedCopyChoicePicFirstActivity.class);
                    intent.putExtra("from", "video_cover");
                    PLauncher.init(this)
                            .startActivityForResult(
                                    intent, ((resultCode, data) -> {
                                        if (resultCode == RESULT_OK) {
                                            ImageItem coverItem = (ImageItem) data.getSerializableExtra("live_image_logo");
                                            String imageFilePath = coverItem.getCropUrl();
                                            mVideoDataList.clear();
                                            mVideoDataList.add(imageFilePath);
                                            mVideoListAdapter.notifyDataSetChanged();
                                            mUpGrassModel.setLocalCover(imageFilePath);
                                        }
                                    })
                            );
                } else {
                    Intent intent = new Intent(activity, RedCopyChoicePicFirstActivity.class);
                    intent.putExtra("from", "grass_add_video");
                    intent.putExtra("is_from_edit", isFromEdit);
                    intent.putExtra("grassTitle", mEditTitle.getText().toString());
                    intent.putExtra("grassContent", mEditContent.getText().toString());
                    intent.putExtra("grassDetailId", mUpGrassModel.getId());
                    intent.putExtra("brandList", (Serializable) mUpGrassModel.getBrandList());
                    intent.putExtra("goodsList", (Serializable) mUpGrassModel.getGoodsList());
                    startActivity(intent);
                }
            });
        } else {
            mImageListAdapter = new ImageListAdapter(mImageDataList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            mRecyclerView.setAdapter(mImageListAdapter);
            // Drag reordering works on mImageDataList through the same adapter, so the new order
            // is the order handleImagePathSaveMap and the uploads later follow.
            ItemTouchHelper.Callback callback = new RecyclerDragTouchHelper(activity, mImageListAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecyclerView);
            mImageListAdapter.setOnItemClickListener((adapter, view, position) -> {
                //添加图片点击事件
                if (TextUtils.isEmpty(mImageDataList.get(position))) {
                    Intent intent = new Intent(activity, RedCopyChoicePicFirstActivity.class);
                    //移除items开头的空占位
                    if (items != null && items.size() > 0) {
                        Iterator<ImageItem> iterator = items.iterator();
                        if (iterator.hasNext()) {
                            ImageItem next = iterator.next();
                            if (next == null) {
                                iterator.remove();
                            }
                        }
                    }

                    // "punch" is sent when no picker items remain, "grass_add_image" otherwise.
                    intent.putExtra("from", items != null && !items.isEmpty() ? "grass_add_image" : "punch");
                    intent.putExtra("grass_selected_items", items);
                    intent.putExtra("is_from_edit", isFromEdit);
                    // Only the placeholder cell can reach this branch, so subtracting one counts
                    // the real images: ["", a, b] gives 2.
                    intent.putExtra("editCount", mImageDataList.size() - 1);
                    intent.putExtra("grassTitle", mEditTitle.getText().toString());
                    intent.putExtra("grassContent", mEditContent.getText().toString());
                    intent.putExtra("grassDetailId", mUpGrassModel.getId());
                    intent.putExtra("grass_mark_Id", mUpGrassModel.getGrassMarkId());
                    intent.putExtra("grass_mark_title", mUpGrassModel.getGrassMarkTitle());
                    intent.putExtra("brandList", (Serializable) mUpGrassModel.getBrandList());
                    intent.putExtra("goodsList", (Serializable) mUpGrassModel.getGoodsList());
                    startActivity(intent);
                    // This screen closes here; the picker is handed the text, ids, brands and
                    // goods it will need to bring the note back.
                    finish();
                } else {
                    showBottomDialog(position);
                }
            });
        }
    }

    /**
     * Offers edit, delete and cancel for one image. Edit either returns the position to the
     * caller, when the screen was opened with "is_come_second", or opens the second picker step
     * with the model. The sheet's container is inset 8 dp on each side and given a transparent
     * background, and the sheet is shown only while the activity is alive.
     */
    private void showBottomDialog(int position) {
        BottomSheetDialog mBottomDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_edit_image, null);
        TextView cancelText = view.findViewById(R.id.text_cancel);
        TextView deleteImage = view.findViewById(R.id.text_delete_image);
        TextView editImage = view.findViewById(R.id.text_edit_image);
        editImage.setOnClickListener((v) -> {
            if (mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }

            if (getIntent().getBooleanExtra("is_come_second", false)) {
                Intent intent = new Intent();
                intent.putExtra("position", position);
                activity.setResult(RESULT_OK, intent);
                finish();
            } else {
                RedCopyChoicePicSecondActivity.launchActivity(activity, mUpGrassModel);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteImage.setOnClickListener(v -> {
            // Computed before anything is removed, because the removal below can re-add the
            // placeholder. items always starts with its null while mImageDataList drops "" at nine
            // images, so a full row shifts by one: with nine images, deleting position 2 removes
            // items[3].
            int itemIndex = mImageDataList != null && !mImageDataList.contains("") ? position + 1 : position;
            if (mImageDataList != null) {
                // Called before the removal because it needs the path of the image being deleted.
                removeUploadData(mImageDataList.get(position));
                mImageDataList.remove(position);
                //如果小于九张图片，则添加一个”“
                if (mImageDataList.size() < 9 && !mImageDataList.contains("")) {
                    // Inserted at index 0, which is also where items keeps its null.
                    mImageDataList.add(0, "");
                }
            }
            if (items != null) {
                // Relies on items following the same order as mImageDataList, with its null at
                // index 0 standing for the add cell.
                items.remove(itemIndex);
            }
            mImageListAdapter.notifyDataSetChanged();
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            EventBusDeleteImage eventBusDeleteImage = new EventBusDeleteImage();
            eventBusDeleteImage.setEventBusMsg("deleteImage");
            // The broadcast carries the row position, not itemIndex.
            eventBusDeleteImage.setIndex(position);
            EventBus.getDefault().post(eventBusDeleteImage);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelText.setOnClickListener((v) -> {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBottomDialog.setContentView(view);
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setLeft(DensityUtil.dip2px(activity, 8f));
        parent.setRight(Density.dip2px(activity, 8f));
        parent.setBackgroundResource(android.R.color.transparent);
        if (activity != null && !activity.isDestroyed()) {
            mBottomDialog.show();
        }
    }

    /**
     * 如果数据已经添加过，则需要移除上传的key和value
     */
    private void removeUploadData(String filePath) {
        // Deletes both picture map keys and cached paths that end with the file's suffix from its
        // last "crop_". That matches the local path as well as the rewritten object key:
        // "/x/crop_after9.jpg" clears "grass/<yyyyMMdd>/crop_after9.jpg". Removing through the key
        // set's iterator removes the map entry and avoids a concurrent modification error.
        if (mUpGrassModel != null) {
            int tagName = filePath.lastIndexOf("crop_");
            String substring = filePath.substring(tagName);
            Map<String, List<TagUpLoadModel>> picList = mUpGrassModel.getPicList();
            Set<String> strings = picList.keySet();
            Iterator<String> iterator = strings.iterator();
            while (iterator.hasNext()) {
                String next = iterator.next();
                if (next.endsWith(substring)) {
                    iterator.remove();
                }
            }
            //移除和这个key对应的local_cache_image
            for (Iterator<String> itr = mUpGrassModel.getLocalLruCaheImage().iterator(); itr.hasNext(); ) {
                String string = itr.next();
                if (string.endsWith(substring)) {
                    itr.remove();
                }
            }
        }
    }

    /**
     * Video version of showBottomDialog with relabelled actions. Edit sends the second picker step
     * one video ImageItem built from the model's cover and the last picture map key, together with
     * the mark, level and note ids. Delete turns the cell into the empty add-video cell.
     */
    private void showVideoBottomDialog(int position) {
        BottomSheetDialog mBottomDialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.bottom_edit_image, null);
        TextView cancelText = view.findViewById(R.id.text_cancel);
        TextView deleteImage = view.findViewById(R.id.text_delete_image);
        TextView editImage = view.findViewById(R.id.text_edit_image);
        editImage.setText("编辑视频");
        deleteImage.setText("删除视频");
        editImage.setOnClickListener((v) -> {
            if (mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            ArrayList<ImageItem> imageItems = new ArrayList<>();
            ImageItem imageItem = new ImageItem();
            imageItem.setCropUrl(mUpGrassModel.getLocalCover());
            String videoUrl = "";
            Map<String, List<TagUpLoadModel>> picList = mUpGrassModel.getPicList();
            for (Map.Entry<String, List<TagUpLoadModel>> stringListEntry : picList.entrySet()) {
                videoUrl = stringListEntry.getKey();
            }
            imageItem.path = videoUrl;
            imageItem.setVideo(true);
            imageItems.add(imageItem);

            RedCopyChoicePicSecondActivity.launchActivity(activity, imageItems, mUpGrassModel.getGrassMarkId(),
                    mUpGrassModel.getGrassMarkTitle(), mUpGrassModel.getGrassLevelDetailId(), mUpGrassModel.getGrassId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteImage.setOnClickListener(v -> {
            mVideoDataList.remove(position);
            mVideoDataList.add("");
            mVideoListAdapter.notifyDataSetChanged();
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelText.setOnClickListener((v) -> {
            if (mBottomDialog != null && mBottomDialog.isShowing()) {
                mBottomDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mBottomDialog.setContentView(view);
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setLeft(DensityUtil.dip2px(activity, 8f));
        parent.setRight(Density.dip2px(activity, 8f));
        parent.setBackgroundResource(android.R.color.transparent);
        if (activity != null && !activity.isDestroyed()) {
            mBottomDialog.show();
        }
    }

    /**
     * Copies the model's title and content into the fields only when they are non-empty, leaving
     * the fields as they are otherwise. Video mode appends the cover. Image mode appends the
     * placeholder only when fewer than nine images are cached and none is present yet, then each
     * cached path not already listed: three cached images give ["", p1, p2, p3], nine give [p1 …
     * p9]. Repeat calls from onNewIntent therefore append only new paths.
     */
    private void handleImageViewData() {
        String title = mUpGrassModel.getTitle();
        String content = mUpGrassModel.getContent();
        if (!TextUtils.isEmpty(title)) {
            mEditTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mEditContent.setText(content);
        }
        if (isFromVideo) {
            mVideoDataList.add(mUpGrassModel.getLocalCover());
        } else {
            List<String> localLruCaheImage = mUpGrassModel.getLocalLruCaheImage();
            if (localLruCaheImage != null) {
                if (localLruCaheImage.size() < 9 && !mImageDataList.contains("")) {
                    mImageDataList.add("");
                }
                for (String s : localLruCaheImage) {
                    if (!mImageDataList.contains(s)) {
                        mImageDataList.add(s);
                    }
                }
            }
            if (items != null) {
                items.add(0, null);
            }
            // With no cached list at all, the row still gets one add cell.
            if (mImageDataList.isEmpty()) {
                mImageDataList.add("");
            }

        }
    }

    @Override
    public void getSTSToken(BaseModel<STSTokenModel> baseModel) {

    }

    /**
     * Shows the dialog on MyActivityManager's current activity rather than on this screen, then
     * deletes the draft row identified by lampId.
     */
    @Override
    public void upLoadGrassSuccess(BaseModel<String> baseModel, String lampId) {
        MessageDialog.show(MyActivityManager.getInstance().getCurrentActivity(), "提示", "上传成功,请在个人中心笔记发布界面查看", "知道了");
        sqliteDBHelper.deleteLamp(lampId);
    }
}
