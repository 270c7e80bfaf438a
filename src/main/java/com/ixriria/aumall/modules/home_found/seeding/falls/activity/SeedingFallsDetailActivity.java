/*
 * Shows one grass post in detail: its author, an image banner or a video, brand and goods rows,
 * and a paged comment list below. onCreate reads the intent extras, builds a header view, wires
 * the share and like bar, asks the presenter for the detail, and sets up the comment list with
 * that header on top. The presenter answers through the SeedingNewFallsView callbacks:
 * getGrassDetailDateSuccess fills the header, getGrassCommentSuccess pages comments in, and when
 * the first comment page comes back empty the list becomes a two-column recommendation grid. The
 * comment box is shown by a layout listener that detects the soft keyboard. The author's pop-up
 * menu can rebuild the post into an UpGrassModel for editing.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.banner.BannerViewGroupImageLoader;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.BottomShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.seeding.activity.UpLoadPicLvJingActivity;
import com.ixriria.aumall.modules.home_found.seeding.adapter.SeedingBrandAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.SeedingGoodsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.ItemDecoration.WaterfallSpaceItemDecoration;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.ChildFallsAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.adapter.GrassCommentAdapter;
import com.ixriria.aumall.modules.home_found.seeding.m.GrassCommentModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.m.VideoSize;
import com.ixriria.aumall.modules.home_found.seeding.p.SeedingNewFallsPresenter;
import com.ixriria.aumall.modules.home_found.seeding.v.SeedingNewFallsView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.Lists;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.SmartRefreshLayoutHelper;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.UserLevelUtils;
import com.ixriria.aumall.utils.sharedialog.BottomShareDialogUtils;
import com.ixriria.aumall.video.VideoMediaController;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.utils.PFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Activity that implements the presenter's view interface. Most fields start empty and are filled
 * by presenter callbacks, so click handlers that read them either guard against their default
 * values or assume the detail has already loaded.
 */
public class SeedingFallsDetailActivity extends BaseActivity<SeedingNewFallsPresenter> implements SeedingNewFallsView {

    @BindView(R.id.golden_v)
    ImageView golden_v;

    @BindView(R.id.liketext)
    TextView likeText;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.sharetext)
    TextView shareText;
    @BindView(R.id.text_username)
    TextView textUserName;
    @BindView(R.id.text_care)
    TextView textCare;
    @BindView(R.id.text_not_care)
    TextView textNotCare;
    @BindView(R.id.text_head_flag)
    TextView textHeadFlag;
    @BindView(R.id.image_head_flag)
    ImageView imageHeadFlag;
    @BindView(R.id.sharelike_linear)
    LinearLayout sharelikeLinear;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The views from here to textTime, plus banner, layoutLikeNum and the video views, live inside
     * headView. generateHeadView looks them up there rather than through BindView.
     */
    RecyclerView recyclerViewBrand;
    RecyclerView recyclerViewGoods;
    TextView textTitle;
    TextView textGrassTitle;
    TextView textContent;
    TextView textTime;
    Banner banner;
    LinearLayout layoutLikeNum;
    ChildFallsAdapter fallsAdapter;
    private StaggeredGridLayoutManager recommendLayoutManager;
    MatterBBSDetailDTO matterModel;
    List<MatterBBSDTO> modelList = new ArrayList<>();
    /**
     * Author user id, taken from the detail response. It stays -1 until the detail loads, and the
     * head, name and follow clicks return early while it is -1.
     */
    int bId = -1;

    /**
     * Tracks whether the video is currently muted. handleBannerVideo sets it to true because
     * playback starts at zero volume, and the mute listener flips it each time it is pressed.
     */
    private boolean videoMute;
    private PLVideoView plVideoView;
    private VideoMediaController videoController;
    private ImageView previewImage;
    private ImageView playButton;
    private RelativeLayout relativeLayoutVideo;
    private View viewHeader;
    /**
     * Full height of the video container, derived from the cover image's aspect ratio once the
     * cover loads. In the recommendation grid, a downward drag can grow the container only up to
     * this height.
     */
    private int videoHeight;
    private boolean isVideoVertical;
    private TextView relativeRecommend;
    private BottomShareDialogUtils bottomShareDialogUtils;

    private View headView;
    /**
     * Chooses which view likeSaveSuccess updates. "type_click_detail" updates the bottom like text
     * and "adapter" updates a recommendation card. The public setter lets other code switch
     * between them.
     */
    private String typeClickDetail = "type_click_detail";
    /**
     * Read from the "grass_status" extra, defaulting to 4. Values 1 and 3 hide the share and like
     * bar and the share menu entry. launchActivity never sets this extra, so screens started
     * through it get 4.
     */
    private int statusValue;
    /**
     * Post id from the "seedingId" extra, or -1 if it is absent. It is used for every detail,
     * comment, like and recommendation request and in the share links.
     */
    private int grassId;
    private ArrayList<GoodListInfo> mAllGoodsListInfo = new ArrayList<>();
    /**
     * These fields hold the edit hand-off state. upGrassModel is reused across edits, while the
     * maps and lists are rebuilt on each image edit. params and picMap are keyed by the local path
     * of each re-saved photo.
     */
    private UpGrassModel upGrassModel;
    private ArrayList<String> toBitmapList;
    private Map<String, List<TagUpLoadModel>> params;
    private Map<String, List<TagUpLoadModel>> picMap;
    private ArrayList<String> mergeBeforePaths;
    private boolean isFromEdit;

    /**
     * Backing list of the comment adapter created in handleGrassComment. SmartRefreshLayoutHelper
     * fills it, using the clear callback passed from getGrassCommentSuccess.
     */
    private List<GrassCommentModel> commentLists = new ArrayList<>();
    private InputMethodManager imm;
    /**
     * The comment being replied to and the kind of comment being written. commitComment adds the
     * reply fields only when currentComment is REPLY and currentModel is non-null. Otherwise it
     * posts a top-level comment.
     */
    private GrassCommentModel currentModel;
    private CommentType currentComment;
    /**
     * Number of comments requested per page. It is passed with the helper's current page number in
     * getCommentData.
     */
    private int LIMIT = 10;
    /**
     * Author id taken from the detail, sent as "grassUserId" with every comment. It is null if a
     * comment is sent before the detail arrives.
     */
    private Integer grassUserId;

    public void setTypeClickDetail(String typeClickDetail) {
        this.typeClickDetail = typeClickDetail;
    }

    private enum CommentType {
        MAIN,
        REPLY
    }

    /**
     * Resets the immersion bar and applies a white status bar with dark icons, fitting content
     * below the system bars.
     */
    @Override
    protected void initImmersionBar() {

        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seeding_falls_detail;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Routes every bound click. The avatar and the user name both open the author's centre with
     * the name currently shown. The two follow labels share one toggle request, and the "say"
     * button starts a top-level comment.
     */
    @OnClick({R.id.back, R.id.mask_base, R.id.say, R.id.image_head, R.id.text_username, R.id.image_shape, R.id.send, R.id.text_care, R.id.text_not_care})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.image_head:
                //跳转用户中心
                if (bId == -1) return;
                String userName = textUserName.getText().toString();
                SeedingVipCenterActivity.launchActivity(activity, bId, userName);
                break;
            case R.id.text_not_care:
            case R.id.text_care:
                if (bId == -1) return;
                presenter.careOrCancelDate(bId);
                break;
            case R.id.image_shape:
                showPopWindow(view);
                break;
            // Marks the next comment as top-level and opens the keyboard. The edit layout itself
            // appears only when the global layout listener sees the keyboard take up the screen.
            case R.id.say:
                //显示输入框
                currentComment = CommentType.MAIN;
                toggleSoftInput();
                editComment.setHint(R.string.say_something);
                break;
            // Tapping the dim mask cancels the comment: it hides the box and mask, drops the typed
            // text and closes the keyboard. The keyboard is closed only once imm has been fetched
            // by an earlier toggleSoftInput.
            case R.id.mask_base:
                editLayout.setVisibility(View.GONE);
                maskBaseLayout.setVisibility(View.GONE);
                editComment.setText("");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editComment.getWindowToken(), 0);
                }
                break;
            case R.id.text_username:
                if (bId == -1) return;
                String userName2 = textUserName.getText().toString();
                SeedingVipCenterActivity.launchActivity(activity, bId, userName2);
                break;
            case R.id.send:
                commitComment();
                break;
            default:
                break;
        }
    }

    /**
     * A data value of 1 means the post is now pinned, so the label offers to unpin it. Any other
     * value offers to pin it. The label passed in is the one from the pop-up that made the
     * request.
     */
    @Override
    public void setOrCancelTopGrassSuccess(BaseModel<Integer> model, TextView textSetTop) {
        if (model.getData() == 1) {
            textSetTop.setText("取消置顶");
        } else {
            textSetTop.setText("设置置顶");
        }
        ToastUtils.showMsg(model.getMsg());
    }
    @BindView(R.id.mask_base)
    FrameLayout maskBaseLayout;
    @BindView(R.id.editLayout)
    LinearLayout editLayout;
    @BindView(R.id.editComment)
    EditText editComment;

    /**
     * Builds a new focusable pop-up anchored below the menu icon. The edit and pin entries and
     * their dividers are shown only when the stored user id string equals the author id in bId, so
     * the author sees them and others see only share.
     */
    private void showPopWindow(View view) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_grass_detail_pop, null);
        final PopupWindow window = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        TextView textShare = (TextView) popView.findViewById(R.id.text_share);
        TextView textEdit = (TextView) popView.findViewById(R.id.text_edit);
        TextView textSetTop = (TextView) popView.findViewById(R.id.text_set_top);
        View viewLineEdit = popView.findViewById(R.id.view_line_edit);
        View viewLineTop = popView.findViewById(R.id.view_line_top);
        String userId = SPUtils.getInstance(this).getString("userId");
        if (userId.equals(String.valueOf(bId))) {
            textEdit.setVisibility(View.VISIBLE);
            viewLineEdit.setVisibility(View.VISIBLE);
            viewLineTop.setVisibility(View.VISIBLE);
            textSetTop.setVisibility(View.VISIBLE);
            // The pin label and its listener are set only once the detail has loaded. Before that,
            // the author sees the entry with no action attached.
            if (matterModel != null) {
                if (matterModel.getTop() == 1) {
                    textSetTop.setText("取消置顶");
                } else {
                    textSetTop.setText("设置置顶");
                }
                textSetTop.setOnClickListener(v -> {
                    presenter.setOrCancelTop(matterModel.getId(), textSetTop);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

        // Statuses 1 and 3 hide the share entry, matching the hidden share and like bar in
        // handleShareAndLike.
        if (statusValue == 1 || statusValue == 3) {
            textShare.setVisibility(View.GONE);
        }
        textShare.setOnClickListener(v -> {
            window.dismiss();
            showBottomWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Edit sets isFromEdit and branches on the media type, where 1 is image and 2 is video.
        // Any other media type dismisses the pop-up and does nothing else. Both branches load
        // media before the upload screen opens.
        textEdit.setOnClickListener(v -> {
            window.dismiss();
            isFromEdit = true;
            if (matterModel.getMediaType() == 1) {//图片
                prepareImageEditData();
            } else if (matterModel.getMediaType() == 2) {//视频
                prepareVideoEditData();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        if (window.isShowing()) {
            window.dismiss();
        } else {
            window.showAsDropDown(view);
        }
    }

    /**
     * Rebuilds the post's images as local files for the upload screen. Only the first tag model of
     * each photo group is used. Each photo is fetched as a bitmap and re-saved as a JPEG in the
     * image picker's crop folder, and the screen is launched when every photo has a saved path. If
     * any load fails, the count never completes and nothing is launched. An empty photo list also
     * launches nothing.
     */
    private void prepareImageEditData() {
        if (upGrassModel == null) {
            upGrassModel = new UpGrassModel();
        }
        upGrassModel.setId(matterModel.getId());
        upGrassModel.setTitle(matterModel.getTitle());
        upGrassModel.setContent(matterModel.getContent());
        upGrassModel.setGrassMarkTitle(matterModel.getGrassMarkTitle());
        params = new HashMap<>();
        picMap = new HashMap<>();
        toBitmapList = new ArrayList<>();
        mergeBeforePaths = new ArrayList<>();
        List<List<TagUpLoadModel>> photoList = matterModel.getPhotoList();

        List<TagUpLoadModel> realPhotoList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            TagUpLoadModel tagUpLoadModel = photoList.get(i).get(0);
            realPhotoList.add(tagUpLoadModel);
        }

        for (int i = 0; i < realPhotoList.size(); i++) {
            TagUpLoadModel tagUpLoadModel = realPhotoList.get(i);
            String photo = tagUpLoadModel.getPhoto();
            // Photo paths without an http or https scheme are relative to the static host, so the
            // host is prefixed. For example, "a/b.jpg" becomes the host URL followed by "a/b.jpg".
            if (!photo.startsWith("http:") && !photo.startsWith("https:")) {
                photo = "https://static.mall.example/" + photo;
            }
            Glide.with(context).asBitmap().load(photo).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    final String dir = ImagePicker.cropPicSaveFilePath;
                    File file = new File(dir, "crop_after" + System.currentTimeMillis() + ".jpg");
                    String pathSave = file.getAbsolutePath();
                    String pathResult = PFileUtil.saveBitmapToLocalWithJPEG(resource, pathSave);
                    // Paths are appended as each load finishes, so the order of these lists
                    // follows completion order, which need not match the photo order.
                    toBitmapList.add(pathResult);
                    mergeBeforePaths.add(pathResult);
                    // Each photo gets its own two lists, holding its model if it has a tag type.
                    // A photo whose tag type is empty still gets a map entry, just adds no tag.
                    List<TagUpLoadModel> tagUpLoadModelArrayList = new ArrayList<>();
                    List<TagUpLoadModel> picMapArrayList = new ArrayList<>();
                    if (!TextUtils.isEmpty(tagUpLoadModel.getTagType())) {
                        tagUpLoadModelArrayList.add(tagUpLoadModel);
                        picMapArrayList.add(tagUpLoadModel);
                    }
                    params.put(pathResult, tagUpLoadModelArrayList);
                    picMap.put(pathResult, picMapArrayList);
                    // Completion is counted by map entries, one per saved path. With three photos,
                    // downloadSuccess runs on the callback that adds the third key.
                    if (params.size() == realPhotoList.size()) {
                        downloadSuccess();
                    }

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }
            });
        }
    }

    /**
     * Copies the collected paths and tag maps into the model. It gives the model a fresh
     * 32-character UUID with the dashes stripped, attaches the brand list and the goods list used
     * for editing, and opens the upload screen in image mode with the edit flag.
     */
    private void downloadSuccess() {
        upGrassModel.setPicList(params);
        upGrassModel.setPicMap(picMap);
        upGrassModel.setLocalLruCaheImage(toBitmapList);
        upGrassModel.setMergeBeforeImagePath(mergeBeforePaths);
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        upGrassModel.setUuId(uuid);
        upGrassModel.setBrandList(matterModel.getShowBrandList());
        upGrassModel.setGoodsList(matterModel.getEditShowGoodsList());
        UpLoadPicLvJingActivity.launchActivity(activity, upGrassModel, (ArrayList) matterModel.getEditShowGoodsList(), null, false,false,isFromEdit);
    }

    /**
     * Video edit: downloads only the cover file through Glide's preload, then fills the model once
     * the file is ready. The pic list holds a single key, the video path from getPicGroup, mapped
     * to an empty tag list. The cover is copied to a local file, and the admin brand and goods
     * lists are attached. Returning false lets Glide finish its normal handling of the request.
     */
    private void prepareVideoEditData() {
        Glide.with(this).downloadOnly()
                .load(ImageLoader.handleImagePath(matterModel.getPhoto())).addListener(new ImageLoader.RequestListenerImpl() {

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                if (upGrassModel == null) {
                    upGrassModel = new UpGrassModel();
                }
                upGrassModel.setId(matterModel.getId());
                upGrassModel.setTitle(matterModel.getTitle());
                upGrassModel.setContent(matterModel.getContent());
                upGrassModel.setGrassMarkTitle(matterModel.getGrassMarkTitle());
                upGrassModel.setVideoSize(matterModel.getVideoSize());
                Map<String, List<TagUpLoadModel>> map = new HashMap<>();
                List<TagUpLoadModel> list = new ArrayList<>();
                map.put(matterModel.getPicGroup(), list);
                upGrassModel.setPicList(map);
                String localCover = ImageLoader.saveFileToFileDir(resource, "video_firstFrame" + System.currentTimeMillis() + ".jpg", activity);
                upGrassModel.setLocalCover(localCover);
                String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                upGrassModel.setUuId(uuid);
                upGrassModel.setBrandList(matterModel.getAdminBrandList());
                upGrassModel.setGoodsList(matterModel.getAdminGoodsList());
                UpLoadPicLvJingActivity.launchActivity(activity, upGrassModel, mAllGoodsListInfo, null, true,true,isFromEdit);
                return false;
            }
        }).preload();
    }

    /**
     * Builds the share model from the loaded post and opens the share sheet. The copy link embeds
     * the stored user id and grassId. The same title, image, type "grass" and id go to both the
     * share-word and WeChat parameter maps. It does nothing until the detail has loaded.
     */
    private void showBottomWindow() {
        if (matterModel == null) return;
        // A new dialog helper is created on each share and kept in a field. The shareWechatSuccess
        // and shareWordSuccess callbacks forward to it, so they expect a share to have been opened
        // first.
        bottomShareDialogUtils = new BottomShareDialogUtils(this, presenter);
        final BottomShareModel model = new BottomShareModel();
        model.setShareCopyLinks(String.format("https://h5.mall.example/app/index.html?userId=%s&id=%d#/pages/grass/grass", SPUtils.getInstance(activity).getString("userId"), grassId));
        //微信分享或保存本地
        model.setShareTitle("");
        model.setWechatTitle(matterModel.getTitle());
        model.setWechatImage(matterModel.getPhoto());
        model.setShareFriendPicture(false);
        HashMap<String, Object> shareWordParams = new HashMap<>();
        shareWordParams.put("image", matterModel.getPhoto());
        shareWordParams.put("title", matterModel.getTitle());
        shareWordParams.put("type", "grass");
        shareWordParams.put("value", grassId);//草结id
        shareWordParams.put("content", grassId);
        model.setShareWordParams(shareWordParams);
        //微信分享带参数
        HashMap<String, Object> shareWeChatParams = new HashMap<>();
        shareWeChatParams.put("title", matterModel.getTitle());
        shareWeChatParams.put("image", matterModel.getPhoto());
        shareWeChatParams.put("type", "grass");
        shareWeChatParams.put("content", grassId);
        shareWeChatParams.put("value", grassId);
        model.setShareWeChatParams(shareWeChatParams);


        bottomShareDialogUtils.showBottomWindowShare(model);
    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> model) {
        bottomShareDialogUtils.shareGoodsSuccess(model);
    }

    @Override
    public void shareWordSuccess(BaseModel<Map<String, Object>> model) {
        bottomShareDialogUtils.shareWordSuccess(model);
    }

    private String from;

    /**
     * Starts the screen with an empty "from" value. The two-argument form below puts only
     * "seedingId" and "from" in the intent.
     */
    public static void launchActivity(Context context, Integer seedingId) {
        launchActivity(context, seedingId, "");
    }

    public static void launchActivity(Context context, Integer seedingId, String from) {
        Intent intent = new Intent(context, SeedingFallsDetailActivity.class);
        intent.putExtra("seedingId", seedingId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected SeedingNewFallsPresenter createPresenter() {
        return new SeedingNewFallsPresenter(this);
    }

    /**
     * Setup order matters. headView must exist before handleGrassComment adds it to the comment
     * adapter and before the detail callback fills its children. The share and like listeners are
     * set before the detail arrives and are partly replaced by it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusValue = getIntent().getIntExtra("grass_status", 4);
        grassId = getIntent().getIntExtra("seedingId", -1);
        from = getIntent().getStringExtra("from");
        generateHeadView();// 在这里动态生成 headView 的视图

        handleShareAndLike();

        getDetailData();

        handleGrassComment();

        handleCommentEditText();

    }

    /**
     * True while the layout listener has the comment box shown. It lets the hide branch run once
     * per keyboard close instead of on every layout pass.
     */
    private boolean isKeyboardShow = false;

    /**
     * The keyboard's send action commits the comment. Returning true consumes every editor action,
     * so other actions are ignored rather than passed on.
     */
    private void handleCommentEditText() {
        editComment.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                commitComment();
            }
            return true;
        });

        setCommentEditTextWithKeyboard();

    }

    /**
     * Creates the comment adapter with three callbacks: tapping a comment starts a reply, a long
     * press opens the reply/copy/cancel dialog, and the like control toggles the like through the
     * presenter. The helper then wires paging to getCommentData, and headView is added as that
     * adapter's header.
     */
    private void handleGrassComment() {
        // 给列表设置 adapter
        GrassCommentAdapter adapter = new GrassCommentAdapter(commentLists, (model) -> {
            // reply to sb
            currentModel = model;
            currentComment = CommentType.REPLY;
            toggleSoftInput();
            editComment.setHint(String.format("回复@%s:", model.getUsername()));
            return null;
        }, (model) -> {
            // long clicked
            currentModel = model;
            currentComment = CommentType.REPLY;
            showReplyDialog(model);
            return null;
        }, (model, position, adapter1, id) -> {
            // like or not
            presenter.grassCommentLikeOrNot(id, (likeNum, likeStatus) -> {
                model.setLikeNum(likeNum);
                model.setLikeStatus(likeStatus);
                adapter1.notifyItemChanged(position);
            });
            return null;
        });
        SmartRefreshLayoutHelper.assemble(smartRefreshLayout, recyclerView, adapter, this::getCommentData);
        SmartRefreshLayoutHelper.getAdapter(smartRefreshLayout).addHeaderView(headView);// 添加 headView
    }

    /**
     * Sends the typed comment. Empty text is ignored. Text of 300 characters or more returns early
     * and stays in the box with the box still open, so 299 characters are sent and 300 are not. A
     * valid comment first closes the box and keyboard, then the request is built.
     */
    private void commitComment() {
        Editable commentText = editComment.getText();
        if (TextUtils.isEmpty(commentText)) {
            return;
        }
        if (commentText.toString().length() >= 300) {
            return;
        }
        editLayout.setVisibility(View.GONE);
        maskBaseLayout.setVisibility(View.GONE);
        editComment.setText("");
        if (imm != null) {
            imm.hideSoftInputFromWindow(editComment.getWindowToken(), 0);
        }

        // Reply fields point at the chosen comment, its root comment and its author. The content,
        // post id and post author are always included.
        Map<String, Object> params = new HashMap<>();
        if (currentComment == CommentType.REPLY && currentModel != null) {
            params.put("grassCommentId", currentModel.getId());
            params.put("grassCommentRootId", currentModel.getGrassCommentRootId());
            params.put("grassCommentUserId", currentModel.getUserId());
        }
        params.put("content", commentText.toString());
        params.put("grassId", grassId);
        params.put("grassUserId", grassUserId);
        presenter.commitGrassComment(params);
    }

    /**
     * Listens to every layout pass of the window and compares the visible frame with the full
     * window height to detect the soft keyboard. A ratio below 0.8 is treated as the keyboard
     * being open, and the comment box is placed just above it. For example, a height of 2000 with
     * 1200 visible gives 0.6 and a keyboard of 800, so a box 120 tall is moved to y = 2000 - (120
     * + 800) = 1080.
     */
    private void setCommentEditTextWithKeyboard() {
        View parent = activity.getWindow().getDecorView();
        parent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            parent.getWindowVisibleDisplayFrame(r);
            int screenHeight = parent.getHeight();
            int displayHeight = r.bottom - r.top;
            int keyboardHeight = screenHeight - displayHeight;
            Log.d(TAG, "displayHeight: " + displayHeight);
            Log.d(TAG, "keyboardHeight: " + keyboardHeight);
            Log.d(TAG, "height: " + screenHeight);

            double proportion = (double) displayHeight / (double) screenHeight;
            // show edit layout
            if (proportion < 0.8) {
                editLayout.setVisibility(View.VISIBLE);
                maskBaseLayout.setVisibility(View.VISIBLE);
                int editLayoutHeight = editLayout.getHeight();
                isKeyboardShow = true;
                editLayout.setY(screenHeight - (editLayoutHeight + keyboardHeight));
                editLayout.invalidate();
                editLayout.requestFocus();
            } else if (isKeyboardShow) {
                // hide edit layout
                editComment.setText("");
                editLayout.setVisibility(View.GONE);
                maskBaseLayout.setVisibility(View.GONE);
                isKeyboardShow = false;
            }
        });
    }

    /**
     * Bottom dialog sized to the screen width minus 20dp, showing "user: content". Reply relies on
     * the long-press callback having already set currentModel and REPLY. It only opens the
     * keyboard and sets the hint. Copy leaves the dialog open.
     */
    private void showReplyDialog(GrassCommentModel model) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_grass_comment_reply, null);
        Dialog dialog = new BottomDialogBuilder(this, layout)
                .setWidthAndHeight(ScreenUtils.getScreenWidth(this) - DpUtils.dp2px(20), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        dialog.show();
        ((TextView) layout.findViewById(R.id.comment_content)).setText(String.format("%s: %s", model.getUsername(), model.getContent()));
        layout.findViewById(R.id.reply).setOnClickListener(v -> {
            dialog.dismiss();
            toggleSoftInput();
            editComment.setHint(String.format("回复@%s:", model.getUsername()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layout.findViewById(R.id.copy).setOnClickListener(v -> {
            CommonUtils.copyValue(model.getContent(), this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        layout.findViewById(R.id.cancel).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Fetches the input method manager on first use and then toggles the keyboard. Because it
     * toggles, calling it while the keyboard is already up can hide it instead.
     */
    private void toggleSoftInput() {
        if (imm == null) {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * For statuses 1 and 3 it hides the bottom bar and drops the list's bottom margin so the list
     * fills that space. The cast means the list's parent must be a RelativeLayout.
     */
    private void handleShareAndLike() {
        if (statusValue == 1 || statusValue == 3) {
            sharelikeLinear.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.bottomMargin = 0;
            recyclerView.setLayoutParams(params);
        }

        //草结点赞
        likeText.setOnClickListener(v -> {
            setTypeClickDetail("type_click_detail");
            presenter.likeSave(grassId, matterModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //草结分享
        shareText.setOnClickListener(v -> {
            showBottomWindow();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Inflates the detail header with no parent, since it is later attached as an adapter header,
     * and caches its child views into the fields.
     */
    private void generateHeadView() {
        headView = LayoutInflater.from(activity).inflate(R.layout.view_falls_detail_head, null);
        layoutLikeNum = (LinearLayout) headView.findViewById(R.id.layout_like_num);
        banner = (Banner) headView.findViewById(R.id.banner);
        recyclerViewBrand = (RecyclerView) headView.findViewById(R.id.recycler_brand);
        recyclerViewGoods = (RecyclerView) headView.findViewById(R.id.recycler_goods);
        textTitle = (TextView) headView.findViewById(R.id.text_title);
        textGrassTitle = (TextView) headView.findViewById(R.id.text_grass_title);
        textContent = (TextView) headView.findViewById(R.id.text_content);
        textTime = (TextView) headView.findViewById(R.id.text_time);
        relativeLayoutVideo = (RelativeLayout) headView.findViewById(R.id.video_view_root);
        viewHeader = headView.findViewById(R.id.video_view_header);
        plVideoView = (PLVideoView) headView.findViewById(R.id.plVideoView);
        previewImage = (ImageView) headView.findViewById(R.id.preview);
        playButton = (ImageView) headView.findViewById(R.id.player_button);
        relativeRecommend = (TextView) headView.findViewById(R.id.relative_recommend);
        videoController = (VideoMediaController) headView.findViewById(R.id.video_controller);
    }

    private void getDetailData() {
        presenter.getGrassDetailData(grassId, from);
    }

    /**
     * Requests the page number the helper currently holds, with LIMIT comments per page.
     */
    private void getCommentData() {
        presenter.getGrassCommentList(SmartRefreshLayoutHelper.getPage(smartRefreshLayout), LIMIT, grassId);
    }

    /**
     * Applies a like result to whichever view typeClickDetail selects. In detail mode it sets the
     * count and switches between the filled primary-colour icon and the plain dark-text icon. In
     * adapter mode it writes the result into the recommendation item and refreshes the whole grid.
     * Any other value does nothing.
     */
    @Override
    public void likeSaveSuccess(BaseModel<LikeNumModel> model, MatterBBSDTO matterBBSDTO) {
        if (typeClickDetail.equals("type_click_detail")) {
            LikeNumModel likeNumModel = model.getData();
            likeText.setText(likeNumModel.getLikeNum() + "");
            if (likeNumModel.isLikeStatus()) {
                Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_s);
                likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                likeText.setCompoundDrawablePadding(DpUtils.dp2px(12));
                likeText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.dianzan);
                likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                likeText.setCompoundDrawablePadding(DpUtils.dp2px(12));
                likeText.setTextColor(activity.getResources().getColor(R.color.color333));
            }
        } else if (typeClickDetail.equals("adapter")) {
            LikeNumModel likeNumModel = model.getData();
            matterBBSDTO.setLikeNum(likeNumModel.getLikeNum());
            matterBBSDTO.setLikeStatus(likeNumModel.getLikeStatus());
            fallsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the header and bottom bar from the detail. The parameter shadows the field:
     * matterModel.getData() reads the response, while this.matterModel is the stored detail that
     * later clicks and the edit and share code use.
     */
    @Override
    public void getGrassDetailDateSuccess(BaseModel<MatterBBSDetailDTO> matterModel) {
        smartRefreshLayout.finishRefresh();

        this.matterModel = matterModel.getData();// 详情数据
        grassUserId = matterModel.getData().getUserId();// 作者，方便评论

        VideoSize videoSize = matterModel.getData().getVideoSize();
        // The orientation flag is set only when both video dimensions are present. A height
        // greater than the width counts as vertical.
        if (videoSize != null && videoSize.getHeight() != null && videoSize.getWidth() != null) {
            isVideoVertical = videoSize.getHeight() > videoSize.getWidth();
        }

        // 设置 针对当前草结进行点赞的监听
        likeText.setOnClickListener(v -> {
            presenter.likeSave(this.matterModel.getId(), this.matterModel);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (matterModel.getData().isLikeStatus()) {
            Drawable drawable = getResources().getDrawable(R.mipmap.dianzan_s);
            likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeText.setCompoundDrawablePadding(DpUtils.dp2px(12));
            likeText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.dianzan);
            likeText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            likeText.setCompoundDrawablePadding(DpUtils.dp2px(12));
            likeText.setTextColor(activity.getResources().getColor(R.color.color333));
        }
        // A null or zero share count both show "0".
        Integer share = matterModel.getData().getShare();
        String shareNum = "0";
        if (share != null && share != 0) {
            shareNum = share + "";
        }
        shareText.setText(shareNum);

        likeText.setText(matterModel.getData().getLikeNum() + "");
        bId = matterModel.getData().getUserId();
        textTime.setText(TimeUtils.getLocalTime(matterModel.getData().getCreateTime()));

        String headImage = matterModel.getData().getUserHeadico();
        ImageLoader.displayHeadImage(activity, headImage, imageHead);
        textUserName.setText(matterModel.getData().getUserName());

        UserLevelUtils.setUserIconByLevel(this.matterModel.getCertificationLevel(), textUserName, R.color.black, golden_v,
                textHeadFlag, imageHeadFlag, this);

        // The current user's own post shows neither follow label. Otherwise 0 shows "follow" and 1
        // shows "following". Any other value leaves both labels as the layout set them.
        int isConcern = matterModel.getData().getIsConcern();
        Boolean isCurrentUser = SPUtils.isCurrentUser(matterModel.getData().getUserId());
        if (isCurrentUser) {
            textCare.setVisibility(View.GONE);
            textNotCare.setVisibility(View.GONE);
        } else if (isConcern == 0) {
            textCare.setVisibility(View.VISIBLE);
            textNotCare.setVisibility(View.GONE);
        } else if (isConcern == 1) {
            textNotCare.setVisibility(View.VISIBLE);
            textCare.setVisibility(View.GONE);
        }

        // Media type 2 shows the video player and 1 shows the image banner. Other types leave both
        // as they are in the layout.
        if (matterModel.getData().getMediaType() == 2) {//视频
            handleBannerVideo();
        } else if (matterModel.getData().getMediaType() == 1) {//图片
            handleBannerImage();
        }

        List<BrandModel> showBrandList = matterModel.getData().getShowBrandList();
        // Duplicates are removed from the response list in place before it is handed to the
        // horizontal adapter. The row stays hidden when the list is empty.
        if (!Lists.isEmpty(showBrandList)) {
            Lists.listDeduplication(showBrandList);
            SeedingBrandAdapter adapter = new SeedingBrandAdapter(showBrandList);//水平方向listView
            recyclerViewBrand.setVisibility(View.VISIBLE);
            recyclerViewBrand.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener((adapter1, view, position1) -> {
                BrandModel brandModel = (BrandModel) adapter1.getItem(position1);
                BrandDetailIntroduceActivity.launchActivity(activity, brandModel.getBrandId());
            });
        }

        List<SysAuGoods> detailShowGoodsList = matterModel.getData().getDetailShowGoodsList();
        if (!Lists.isEmpty(detailShowGoodsList)) {
            Lists.listDeduplication(detailShowGoodsList);
            SeedingGoodsAdapter goodsAdapter = new SeedingGoodsAdapter(detailShowGoodsList);//水平方向listView
            recyclerViewGoods.setVisibility(View.VISIBLE);
            recyclerViewGoods.setAdapter(goodsAdapter);
            goodsAdapter.notifyDataSetChanged();

            goodsAdapter.setOnItemClickListener((adapter1, view, position1) -> {
                SysAuGoods goods = (SysAuGoods) adapter1.getItem(position1);
                GoodsDetailNewsActivity.launchActivity(activity, goods.getId(), goods.getProductId(), goods.getGoodsType(), goods.getActivityId());
            });
        }
        textTitle.setText(matterModel.getData().getTitle());
        textContent.setText(matterModel.getData().getContent());
        String grassMarkTitle = matterModel.getData().getGrassMarkTitle();
        // An empty mark title hides the tag. Otherwise tapping it opens the label page for the
        // stored mark id.
        if (TextUtils.isEmpty(grassMarkTitle)) {
            textGrassTitle.setVisibility(View.GONE);
        } else {
            textGrassTitle.setText(grassMarkTitle);
            textGrassTitle.setVisibility(View.VISIBLE);
            textGrassTitle.setOnClickListener(v -> {
                GrassLabelDetailActivity.launchActivity(this, this.matterModel.getGrassMarkId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    /**
     * Builds full URLs from the first model of each photo group, using the same host prefix rule
     * as editing. Only the first image sets the banner height. The banner adapter still receives
     * the raw photo groups.
     */
    private void handleBannerImage() {
        List<List<TagUpLoadModel>> photoList = matterModel.getPhotoList();
        if (photoList == null) return;
        List<String> finalImagePath = new ArrayList<>();
        for (List<TagUpLoadModel> tagUpLoadModels : photoList) {
            TagUpLoadModel tagUpLoadModel = tagUpLoadModels.get(0);
            String photo = tagUpLoadModel.getPhoto();
            if (!photo.startsWith("http:") && !photo.startsWith("https:")) {
                photo = "https://static.mall.example/" + photo;
            }
            finalImagePath.add(photo);
        }
        // The first image is loaded in the background; the banner height is set once it arrives,
        // and a failed load leaves the banner at its layout height.
        Glide.with(context).asBitmap().load(finalImagePath.get(0)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Sizes the banner to the screen width, keeping the first image's ratio. For
                // example, a 1080x1440 image on a 1080-wide screen gives a ratio of 0.75 and a
                // height of 1080 / 0.75 = 1440. The cast means the banner's parent in the header
                // is a LinearLayout.
                int viewWidth = bitmap.getWidth();
                int viewHeight = bitmap.getHeight();
                int screenWidth = ScreenUtils.getScreenWidth(activity);

                float ratio = (float) viewWidth / (float) viewHeight;
                float scaleHeight = (float) screenWidth / ratio;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) scaleHeight;
                banner.setLayoutParams(layoutParams);
            }
        });
        banner.setVisibility(View.VISIBLE);
        relativeLayoutVideo.setVisibility(View.GONE);
        banner.setAdapter(new BannerViewGroupImageLoader(photoList));
        banner.setIndicator(new CircleIndicator(activity));
        banner.start();
    }

    /**
     * Swaps the banner for the video player. It shows the cover as a preview and sizes the
     * container from the cover, then wires the player and controller. Playback is muted until the
     * user unmutes it.
     */
    private void handleBannerVideo() {
        banner.setVisibility(View.GONE);
        relativeLayoutVideo.setVisibility(View.VISIBLE);

        String videoUrl = matterModel.getPicGroup();
        if (!videoUrl.startsWith("http:") && !videoUrl.startsWith("https:")) {
            videoUrl = "https://static.mall.example/" + videoUrl;
        }
        String image = matterModel.getPhoto();
        ImageLoader.displayItemImage(context, image, previewImage);
        Glide.with(context).asBitmap().load(ImageLoader.getImagePath(image)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // Same ratio rule as the image banner, also stored in videoHeight. For example, a
                // 720x1280 cover on a 1080-wide screen gives a ratio of 0.5625 and a height of
                // 1920.
                int viewWidth = bitmap.getWidth();
                int viewHeight = bitmap.getHeight();
                int screenWidth = ScreenUtils.getScreenWidth(activity);

                float ratio = (float) viewWidth / (float) viewHeight;
                float scaleHeight = (float) screenWidth / ratio;
                videoHeight = (int) scaleHeight;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayoutVideo.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = videoHeight;
                relativeLayoutVideo.setLayoutParams(layoutParams);
            }
        });
        // 自定义宽高比
        plVideoView.setDisplayAspectRatio(1);
        plVideoView.setVideoPath(videoUrl);
        //取消循环播放
        plVideoView.setLooping(false);
        // Looping is off, so when the video finishes the play button returns and the controller is
        // hidden.
        plVideoView.setOnCompletionListener(() -> {
            playButton.setVisibility(View.VISIBLE);
            videoController.forceHide();
        });

        // Touching a playing video pauses it and brings the play button back. Returning false lets
        // the touch continue to the video view's own handling.
        plVideoView.setOnTouchListener((View v, MotionEvent event) -> {
            if (plVideoView.isPlaying()) {
                plVideoView.pause();
                playButton.setVisibility(View.VISIBLE);
            }
            return false;
        });

        // 设置播放控制器
        plVideoView.setMediaController(videoController);
        videoController.setMediaPlayer(plVideoView);
        // Each press flips between full volume and zero volume and swaps the icon. The icon chosen
        // shows the state being entered.
        videoController.setOnMuteListener((ImageView v) -> {
            if (videoMute) {
                v.setImageResource(R.mipmap.shengyin_on);
                plVideoView.setVolume(1f, 1f);
            } else {
                v.setImageResource(R.mipmap.shengyin_off);
                plVideoView.setVolume(0f, 0f);
            }
            videoMute = !videoMute;
        });

        // Starts playback only if it is not already playing, then hides the play button and the
        // cover and shows the controller.
        playButton.setOnClickListener((View v) -> {
            if (!plVideoView.isPlaying()) {
                plVideoView.start();
                playButton.setVisibility(View.GONE);
                previewImage.setVisibility(View.GONE);
                videoController.forceShow();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        plVideoView.setVolume(0f, 0f);
        videoMute = true;
    }

    /**
     * Applies the follow result: 0 shows "follow" and 1 shows "following". A null result or any
     * other value changes nothing.
     */
    @Override
    public void careOrCancelSuccess(BaseModel<Integer> baseModel) {
        if (baseModel.getData() == null) {
            return;
        }
        switch (baseModel.getData()) {
            case 0:
                textCare.setVisibility(View.VISIBLE);
                textNotCare.setVisibility(View.GONE);
                break;
            case 1:
                textNotCare.setVisibility(View.VISIBLE);
                textCare.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces the grid's items with the returned page. fallsAdapter exists here because
     * showRecommendList creates it before requesting the list.
     */
    @Override
    public void getGrassRecommendListSuccess(BaseModel<BasePageModel<MatterBBSDetailDTO>> baseModel) {
        modelList.clear();
        modelList.addAll(baseModel.getData().getList());
        fallsAdapter.notifyDataSetChanged();
    }

    /**
     * Because && binds tighter than ||, comments are paged normally when the page has items or
     * when the page is not the first. For example, an empty page 2 still goes to the helper. Only
     * a null or empty first page switches to recommendations.
     */
    @Override
    public void getGrassCommentSuccess(BaseModel<BasePageModel<GrassCommentModel>> baseModel) {
        if (baseModel.getData().getList() != null
                && baseModel.getData().getList().size() != 0
                || SmartRefreshLayoutHelper.getPage(smartRefreshLayout) != 1) {
            SmartRefreshLayoutHelper.onSuccess(
                    smartRefreshLayout, baseModel.getData().getList(),
                    () -> commentLists.clear(), null);
            return;
        }

        showRecommendList();
    }

    /**
     * Turns the comment list into a recommendation grid. Refresh and load-more are disabled, and a
     * two-column staggered layout and the grid adapter are set. headView is moved from the comment
     * adapter to the grid adapter, and it must be removed first because a view can have only one
     * parent. setHeaderFooterEmpty keeps the header visible alongside the empty view.
     */
    private void showRecommendList() {
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        relativeRecommend.setVisibility(View.VISIBLE);
        fallsAdapter = new ChildFallsAdapter(modelList, presenter);
        recommendLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(recommendLayoutManager);
        recyclerView.setAdapter(fallsAdapter);
        fallsAdapter.setEmptyView(R.layout.view_empty_list, recyclerView);
        SmartRefreshLayoutHelper.getAdapter(smartRefreshLayout).removeHeaderView(headView);// 此时的 recyclerView 不需要再显示原来草结的内容，将其 headView 移除
        fallsAdapter.addHeaderView(headView);// 添加 headView
        fallsAdapter.setHeaderFooterEmpty(true, true);
        recyclerView.addItemDecoration(new WaterfallSpaceItemDecoration(5, 5, 0, 5, 0, true));
        // Drag handler that resizes the video container while the grid scrolls. Moving the finger
        // down grows it towards videoHeight while the header is still on screen. Moving up shrinks
        // it towards 300dp and scrolls the list by the same amount. For example, at 900 with dy
        // -12 the height becomes 888 and the list scrolls by -12. One move can pass a bound by up
        // to its dy. Returning false keeps normal scrolling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {

            private float prevY;
            private int videoMinHeight = DpUtils.dp2px(300);

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float x = event.getX();
                float y = event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        prevY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dy = y - prevY;
                        prevY = y;
                        if (relativeLayoutVideo != null && viewHeader != null) {
                            ViewGroup.LayoutParams layoutParams = relativeLayoutVideo.getLayoutParams();
                            if (dy > 0 && layoutParams.height < videoHeight && viewHeader.getGlobalVisibleRect(new Rect())) {
                                layoutParams.height += dy;
                                relativeLayoutVideo.setLayoutParams(layoutParams);
                            }
                            if (dy < 0 && layoutParams.height > videoMinHeight) {
                                layoutParams.height += dy;
                                relativeLayoutVideo.setLayoutParams(layoutParams);
                                recyclerView.scrollBy(0, (int) dy);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                return false;
            }
        });

        // A goods card opens the goods detail and any other card opens another instance of this
        // screen for that post. A null item at the position is ignored.
        fallsAdapter.setOnItemClickListener((adapter, view, position) -> {
            MatterBBSDTO matterBBSDTO = modelList.get(position);
            if (matterBBSDTO == null) return;
            if (matterBBSDTO.getGrassGood()) {
                //商品
                GoodListInfo goodListInfo = matterBBSDTO.getGoodsListInfoVO();
                GoodsDetailNewsActivity.launchActivity(activity, goodListInfo.getId(), goodListInfo.getProductId(), goodListInfo.getGoodsType(), goodListInfo.getActivityId());
            } else {
                //草结
                SeedingFallsDetailActivity.launchActivity(activity, matterBBSDTO.getId());
            }
        });
        // Requested only after the adapter exists, so the result callback can notify it.
        presenter.getGrassRecommendList(grassId);

    }

    /**
     * Stops video playback when the screen is destroyed so the player releases its resources.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (plVideoView != null) {
            //释放后台资源，停止播放视频
            plVideoView.stopPlayback();
        }
    }

    /**
     * Also stops playback when the base class's back action runs, so the video does not keep
     * playing during the exit.
     */
    @Override
    public void back() {
        super.back();
        if (plVideoView != null) {
            //释放后台资源，停止播放视频
            plVideoView.stopPlayback();
        }
    }
}
