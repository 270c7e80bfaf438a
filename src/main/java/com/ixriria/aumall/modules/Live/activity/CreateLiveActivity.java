/*
 * Builds and submits a form for scheduling a live broadcast: title, start and end times, cover,
 * description, screen orientation, selling area, goods, an optional video and optional mini
 * program settings. Images from the image picker return through onActivityResult, are uploaded to
 * OSS by uploadImageToOSS, and their object keys are stored in the field that matches the request
 * code. A video goes through prepareUploadVideo and uploadVideoToOss, and its progress is tracked
 * in currentStatus. The time pickers check the start against the current time and check the gap
 * against the other chosen time. pushData checks the fields again in a fixed order and passes the
 * values to the presenter, whose callbacks either show the area dialog or close the screen once
 * the live is created.
 */
package com.ixriria.aumall.modules.Live.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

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
import com.ixriria.aumall.base.view.BottomDialogBuilder;
import com.ixriria.aumall.modules.Live.adapter.CountrySortAdapter;
import com.ixriria.aumall.modules.Live.contract.CreateLiveContract;
import com.ixriria.aumall.modules.Live.model.CountryModel;
import com.ixriria.aumall.modules.Live.utils.TimePickerDialogView;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.DpUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.TimeUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.view.SideBar;
import com.blankj.utilcode.util.UriUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.noober.background.view.BLImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.helper.launcher.PLauncher;
import com.ypx.imagepicker.utils.PPermissionUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 创建直播
 */
public class CreateLiveActivity extends BaseActivity<CreateLiveContract.Presenter> implements CreateLiveContract.View {

    /**
     * Request codes for the four image slots. onActivityResult and uploadImageToOSS switch on them
     * to decide which field and view get the uploaded image. Code 38 is also used when asking for
     * camera, storage and audio permissions, and onRequestPermissionsResult checks for that code.
     */
    private static final int LIVE_COVER_REQUEST_CODE = 38;
    private static final int SHARE_CARD_COVER_REQUEST_CODE = 39;
    private static final int LIVE_CARD_COVER_REQUEST_CODE = 40;
    private static final int LIVE_BG_WALL_REQUEST_CODE = 41;

    /**
     * Starts this screen with no extras, so every form field begins empty.
     */
    public static void launchActivity(Activity activity) {
        Intent intent = new Intent(activity, CreateLiveActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.edit_live_title)
    EditText mEditLiveTitle; //标题
    @BindView(R.id.text_start_time)
    TextView mTextStartTime; //开播时间
    @BindView(R.id.text_end_time)
    TextView mTextEndTime; //结束时间
    @BindView(R.id.image_live_logo)
    ImageView mImageLiveLogo; //封面图
    @BindView(R.id.edit_live_des)
    EditText mEditLiveDes; //简介
    @BindView(R.id.text_live_mode)
    TextView mTextLiveMode; //直播模式
    @BindView(R.id.edit_live_announcement)
    EditText mEditLiveAnnouncement; //直播公告
    @BindView(R.id.text_live_areaname)
    TextView mTextLiveAreaName; //卖货模式
    @BindView(R.id.text_add_goods)
    TextView mTextAddGoods; //添加商品
    @BindView(R.id.button_create_live)
    Button mButtonCreateLive;
    @BindView(R.id.pre_layout)
    LinearLayout mPreLayout;
    /**
     * Set to a local file only when recording or an album pick returns OK. The upload success
     * check compares it with the finished request's path, and the image_status preview opens it.
     */
    private String videoPath = ""; //视频本地路径
    @BindView(R.id.after_layout)
    ConstraintLayout mAfterLayout;
    @BindView(R.id.fail)
    TextView mFail;
    @BindView(R.id.image_status)
    ImageView mImageStatus;
    @BindView(R.id.text_status)
    TextView mUploadStatus;
    @BindView(R.id.percentage)
    TextView mPercentage;
    @BindView(R.id.video_cover)
    BLImageView mVideoCoverView;
    @BindView(R.id.cb_mini_program)
    CheckBox cbMiniProgram;
    @BindView(R.id.ll_mini_program_live)
    LinearLayout llMiniProgram;
    @BindView(R.id.layout_live_type)
    RadioGroup layoutLiveType;
    @BindView(R.id.rg_live_type)
    RadioGroup rgLiveType;
    @BindView(R.id.edit_weixin)
    EditText etWeixin;
    @BindView(R.id.edit_sub_weixin)
    EditText etSubWeixin;  // 子账号微信
    @BindView(R.id.image_share_card_cover)
    ImageView ivShareCardCover; // 分享卡片封面
    @BindView(R.id.image_live_card_cover)
    ImageView ivLiveCardCover; // 直播卡片封面
    @BindView(R.id.image_live_bg_wall)
    ImageView ivLiveBgWall; // 直播背景墙

    /**
     * -1 means no orientation has been chosen yet, and pushData stops on it. The mode dialog sets
     * 0 for vertical and 1 for horizontal.
     */
    int horizontal = -1; // 直播模式
    /**
     * Null until the goods screen returns a list. It is handed back to that screen when it is
     * opened again, and passed as is to the presenter.
     */
    List<SysAuGoods> mSelectedList = null;
    /**
     * Country name picked in the area dialog. pushData checks the label text, not this field.
     */
    String area = null; // 卖货模式
    String startTime; //开播时间
    String endTime; //结束时间
    /**
     * Holds the OSS object key of the uploaded cover, not a local path. An empty value stops
     * pushData.
     */
    String liveCover; //封面链接
    private String videoOssPath = ""; //视频上传到oss后的路径
    /**
     * NONE before any video, after a delete or after a failure; LOADING while an upload runs;
     * COMPLETE after a success for the current path. Upload callbacks act only while the status is
     * LOADING.
     */
    VideoStatus currentStatus = VideoStatus.NONE;

    /**
     * Stays null until a button in rgLiveType is checked. pushData rejects a checked mini program
     * box while this is still null.
     */
    Integer liveType; // 是否推流： 1 是 0 否
    private Integer liveTypeValue = null; // 直播类型：4 三方主播，5 自己开播，无店铺类型时为空
    /**
     * Object keys of the three mini program images, set by uploadImageToOSS. pushData requires
     * them only when the mini program box is checked.
     */
    String miniProgramShareCardCover; // 分享卡片
    String miniProgramLiveCardCover; // 直播卡片
    String miniProgramLiveBgWall; // 直播背景墙
    /**
     * Built on the first open and reused on later opens.
     */
    Dialog dialogLivingMode;  // 直播模式选择
    /**
     * Kept next to the display strings so the pickers and pushData can compare times in
     * milliseconds. Each is set only together with its string.
     */
    Date startDate;
    Date endDate;

    /**
     * initView runs first so its listeners exist before the shop type sets the default
     * liveTypeValue. A stored shop_type gives 5 and shows the type choice; no shop_type gives null
     * and hides the choice, so no type is sent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        String shopType = SPUtils.getInstance(activity).getString("shop_type");
        if (!TextUtils.isEmpty(shopType)) {
            // 有店铺类型
            liveTypeValue = 5;
            layoutLiveType.setVisibility(View.VISIBLE);
        } else {
            liveTypeValue = null;
            layoutLiveType.setVisibility(View.GONE);
        }
        layoutLiveType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than these two leaves liveTypeValue unchanged.
                if (checkedId == R.id.check_type_all) {
                    // 三方主播
                    liveTypeValue = 4;
                } else if (checkedId == R.id.check_type_team) {
                    // 自家主播
                    liveTypeValue = 5;
                }
                Log.d(TAG, "onCheckedChanged: liveTypeValue" + liveTypeValue);
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
        // The OSS service is fetched last. uploadImageToOSS returns without uploading while it is
        // null.
        ossService = CommonUtils.getOssService();
    }

    OssService ossService;

    /**
     * Sets the title and hides the right text. The mini program box shows or hides its section,
     * and rgLiveType stores liveType as 1 for rb_push_flow and 0 for any other checked button.
     */
    private void initView() {
        setBaseTitle(getString(R.string.create_live));
        cbMiniProgram.setOnCheckedChangeListener((buttonView, isChecked) -> {
            llMiniProgram.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        baseRightText.setVisibility(View.GONE);

        rgLiveType.setOnCheckedChangeListener((group, checkedId) -> {
            // 是否开启推流 1 是 0 否
            liveType = checkedId == R.id.rb_push_flow ? 1 : 0;
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }

    /**
     * Only successful results that carry data are handled. All four image codes read the picker's
     * live_image_logo item and upload its cropped path under the same code. Code 2441 is the goods
     * screen: its list replaces mSelectedList, so three goods make the label read 已选择3件商品. Other
     * codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case LIVE_COVER_REQUEST_CODE:
                case SHARE_CARD_COVER_REQUEST_CODE:
                case LIVE_CARD_COVER_REQUEST_CODE:
                case LIVE_BG_WALL_REQUEST_CODE:
                    ImageItem imageItem = (ImageItem) data.getSerializableExtra("live_image_logo");
                    uploadImageToOSS(imageItem.getCropUrl(), requestCode);
                    break;
                case 2441: // 选择商品返回
                    mSelectedList = (List<SysAuGoods>) data.getSerializableExtra("live_selected_list");
                    mTextAddGoods.setText(String.format("已选择%d件商品", mSelectedList.size()));
                    mTextAddGoods.setTextColor(getResources().getColor(R.color.colorff333));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles only the permission request raised for recording. If every requested permission was
     * granted, recording starts; if any was refused, a dialog points to the settings. An empty
     * result array, as when the request is interrupted, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == LIVE_COVER_REQUEST_CODE) {
            if (grantResults.length > 0) {
                boolean granted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (granted) {
                    startVideo();
                } else {
                    PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.video_permisson));
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * One handler for every clickable part of the form, chosen by view id.
     */
    @OnClick({R.id.add_video, R.id.button_create_live, R.id.delete, R.id.image_live_bg_wall,
            R.id.image_live_card_cover, R.id.image_live_logo, R.id.image_share_card_cover, R.id.image_status,
            R.id.iv_weixin_faq, R.id.layout_add_goods, R.id.layout_end_time, R.id.layout_live_area,
            R.id.layout_live_mode, R.id.layout_start_time})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.add_video:
                // Bottom sheet offering album, camera or cancel. It is as wide as the screen minus
                // 20 dp and 220 dp tall.
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_video, null);

                final Dialog dialog = new BottomDialogBuilder(this, dialogView)
                        .setWidthAndHeight(ScreenUtils.getScreenWidth(this) - DpUtils.dp2px(20)
                                , DpUtils.dp2px(220))
                        .create();
                dialog.show();

                dialogView.findViewById(R.id.from_album).setOnClickListener(v -> {
                    dialog.dismiss();
                    openVideoAlbum();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                dialogView.findViewById(R.id.make_photo).setOnClickListener(v -> {
                    // On Android 6.0 and above, storage, camera and audio permissions are checked
                    // one at a time and only the missing ones are requested. Recording then starts
                    // from onRequestPermissionsResult, and the sheet stays open meanwhile. When
                    // nothing is missing, or on older versions where permissions are granted at
                    // install time, the sheet closes and recording starts at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        List<String> list = new ArrayList<>();
                        int externalPermissionStoragePermission = ContextCompat
                                .checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (externalPermissionStoragePermission != PackageManager.PERMISSION_GRANTED) {
                            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                            list.add(Manifest.permission.CAMERA);
                        }

                        int recordPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                        if (recordPermission != PackageManager.PERMISSION_GRANTED) {
                            list.add(Manifest.permission.RECORD_AUDIO);
                        }
                        if (list.size() != 0) {
                            requestPermissions(list.toArray(new String[list.size()]),
                                    LIVE_COVER_REQUEST_CODE);
                        } else {
                            dialog.dismiss();
                            startVideo();
                        }
                    } else {
                        dialog.dismiss();
                        startVideo();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                break;
            case R.id.image_status:
                // The preview opens only after the upload has completed and a local path is known.
                if (currentStatus == VideoStatus.COMPLETE && !TextUtils.isEmpty(videoPath)) {
                    VideoPreviewActivity.Companion.launchActivity(videoPath, this);
                }
                break;
            case R.id.layout_start_time: //开始时间
                TimePickerDialogView startTimePickerDialogView = new TimePickerDialogView(activity, R.style.BottomDialog_aolekang);
                // A chosen start is refused, and any earlier choice kept, if it is less than
                // 600,000 ms (10 minutes) from now. When an end already exists, it is also refused
                // if the gap falls outside 30 minutes to 24 hours. Both bounds are inclusive, so a
                // gap of exactly 30 minutes passes.
                startTimePickerDialogView.setTimeSureCallBack((time, date) -> {
                    // 开播时间需要在当前时间的10分钟后
                    if (date.getTime() - System.currentTimeMillis() < 10 * 60 * 1000) {
                        ToastUtils.showMsg("开播时间需要在当前时间的10分钟后");
                        return;
                    }
                    if (endDate != null) {
                        long mistiming = endDate.getTime() - date.getTime(); // 相差的毫秒数
                        // Example: an end at 12:00 and a start at 11:40 give 1,200,000 ms, below
                        // the 1,800,000 ms minimum, so the start is refused. 86,400,000 ms is the
                        // 24-hour cap.
                        if (mistiming < 30 * 60 * 1000 || mistiming > 24 * 60 * 60 * 1000) {
                            ToastUtils.showMsg("开播时间和结束时间间隔不得短于30分钟， 不得超过24小时");
                            return;
                        }
                    }
                    startTime = time;
                    startDate = date;
                    mTextStartTime.setText(startTime);
                    mTextStartTime.setTextColor(getResources().getColor(R.color.colorff333));
                });
                startTimePickerDialogView.show();
                break;
            case R.id.layout_end_time: //结束时间
                TimePickerDialogView endTimePickerDialogView = new TimePickerDialogView(activity, R.style.BottomDialog_aolekang);
                // The end has no minimum distance from now. It is checked only against a start
                // that is already chosen, using the same window: a start at 20:00 and an end at
                // 21:00 the next day are 25 hours apart and the end is refused.
                endTimePickerDialogView.setTimeSureCallBack((time, date) -> {
                    if (startDate != null) {
                        long mistiming = date.getTime() - startDate.getTime(); // 相差的毫秒数
                        if (mistiming < 30 * 60 * 1000 || mistiming > 24 * 60 * 60 * 1000) {
                            ToastUtils.showMsg("开播时间和结束时间间隔不得短于30分钟， 不得超过24小时");
                            return;
                        }
                    }
                    endTime = time;
                    endDate = date;
                    mTextEndTime.setText(endTime);
                    mTextEndTime.setTextColor(getResources().getColor(R.color.colorff333));
                });
                endTimePickerDialogView.show();
                break;
            case R.id.image_live_logo: //直播封面
            case R.id.image_share_card_cover: // 分享卡片封面
            case R.id.image_live_card_cover: // 直播卡片
            case R.id.image_live_bg_wall: //直播背景墙
                // All four image slots open the same picker with from=live. The nested ternary
                // turns the view id into the matching request code, so the result comes back to
                // the right slot.
                Intent intent = new Intent(activity, RedCopyChoicePicFirstActivity.class);
                intent.putExtra("from", "live");
                activity.startActivityForResult(intent, view.getId() == R.id.image_live_logo ? LIVE_COVER_REQUEST_CODE :
                        view.getId() == R.id.image_share_card_cover ? SHARE_CARD_COVER_REQUEST_CODE :
                                view.getId() == R.id.image_live_card_cover ? LIVE_CARD_COVER_REQUEST_CODE :
                                        LIVE_BG_WALL_REQUEST_CODE);
                break;
            case R.id.layout_live_mode: //直播模式
                // The local view named dialogLivingMode shadows the field. The click lambdas use
                // this.dialogLivingMode, which is assigned below before any click can reach them.
                if (dialogLivingMode == null) {
                    View dialogLivingMode = LayoutInflater.from(activity).inflate(R.layout.dialog_living_mode, null);
                    dialogLivingMode.findViewById(R.id.rl_vertical).setOnClickListener(v -> {
                        this.dialogLivingMode.dismiss();
                        horizontal = 0;
                        mTextLiveMode.setText("竖屏直播");
                        mTextLiveMode.setTextColor(getResources().getColor(R.color.colorff333));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    dialogLivingMode.findViewById(R.id.rl_horizontal).setOnClickListener(v -> {
                        this.dialogLivingMode.dismiss();
                        horizontal = 1;
                        mTextLiveMode.setText("横屏直播");
                        mTextLiveMode.setTextColor(getResources().getColor(R.color.colorff333));
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    dialogLivingMode.findViewById(R.id.dialog_back).setOnClickListener(v -> {
                        this.dialogLivingMode.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

                    this.dialogLivingMode = new BottomDialogBuilder(activity, dialogLivingMode)
                            .setWrapContentHeight(true)
                            .setWidth(ScreenUtils.getScreenWidth(activity))
                            .create();
                }
                this.dialogLivingMode.show();
                break;
            case R.id.layout_live_area: //卖货模式
                // The country list is fetched on every tap, and the dialog is shown from
                // getChoiceCountrySuccess.
                presenter.getChoiceCountry();
                break;
            case R.id.layout_add_goods: //添加商品
                LivingAddGoodsAndSortActivity.launchActivity(activity, mSelectedList);
                break;
            case R.id.button_create_live: //创建
                pushData();
                break;
            case R.id.delete: //删除
                // Setting NONE brings back the add-video layout and hides the failure text. A late
                // upload callback then sees a status other than LOADING and changes nothing.
                currentStatus = VideoStatus.NONE;
                mPreLayout.setVisibility(View.VISIBLE);
                mFail.setVisibility(View.GONE);
                mAfterLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_weixin_faq: // 主播微信实名认证说明
                // Shows a dialog that cannot be cancelled, with a QR image loaded from a fixed
                // remote address. The save button passes the same address to
                // CommonUtils.requestPermissionToSaveAlbum, and only the close button dismisses
                // the dialog.
                CustomDialog.build(activity, R.layout.dialog_host_weixin_real_name_auth, (customDialog, v) -> {
                    ImageLoader.displayImage(activity, "https://res.wx.qq.com/op_res/9rSix1dhHfK4rR049JL0PHJ7TpOvkuZ3mE0z7Ou_Etvjf-w1J_jVX0rZqeStLfwh", (ImageView) v.findViewById(R.id.iv_qr_code));
                    v.findViewById(R.id.iv_close).setOnClickListener(closeButton -> {
                        customDialog.doDismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(closeButton);
                    });
                    v.findViewById(R.id.tv_save).setOnClickListener(saveButton -> {
                        CommonUtils.requestPermissionToSaveAlbum(activity, "https://res.wx.qq.com/op_res/9rSix1dhHfK4rR049JL0PHJ7TpOvkuZ3mE0z7Ou_Etvjf-w1J_jVX0rZqeStLfwh");
                        SensorsDataAutoTrackHelper.trackViewOnClick(saveButton);
                    });
                }).setCancelable(false).show();
                break;


        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows a toast and stops. Because
     * startDate and endDate are set only together with their strings, they are non-null once the
     * string checks pass.
     */
    private void pushData() {
        String title = mEditLiveTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMsg(getString(R.string.title_not_null));
            return;
        }
        // The length counts chars of the trimmed text: 直播间 has three and passes, 直播 has two and
        // fails.
        if (title.length() < 3) {
            ToastUtils.showMsg("直播标题不得少于3字");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.showMsg(getString(R.string.start_time_not_null));
            return;
        }
        // Checked again at submit time, because the start may have come within 10 minutes of now
        // since it was picked.
        if ((startDate.getTime() - System.currentTimeMillis()) < 10 * 60 * 1000) {
            ToastUtils.showMsg("开播时间需要在当前时间的10分钟后");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.showMsg(getString(R.string.end_time_not_null));
            return;
        }
        long mistiming = endDate.getTime() - startDate.getTime(); // 相差的毫秒数
        if (mistiming < 30 * 60 * 1000 || mistiming > 24 * 60 * 60 * 1000) {
            ToastUtils.showMsg("开播时间和结束时间间隔不得短于30分钟， 不得超过24小时");
            return;
        }
        if (TextUtils.isEmpty(liveCover)) {
            ToastUtils.showMsg(getString(R.string.upload_image));
            return;
        }
        String profile = mEditLiveDes.getText().toString().trim(); //简介
        if (TextUtils.isEmpty(profile)) {
            ToastUtils.showMsg(getString(R.string.profile_not_null));
            return;
        }
        if (horizontal == -1) {
            ToastUtils.showMsg(getString(R.string.horizontal_not_null));
            return;
        }
        if (TextUtils.equals(mTextLiveAreaName.getText().toString(), getString(R.string.choose_area))) {
            ToastUtils.showMsg(getString(R.string.choose_area));
            return;
        }
        // Only a running upload blocks. NONE (no video) and COMPLETE both pass, so a video is
        // optional, and currentStatus itself is sent to the presenter.
        if (currentStatus == VideoStatus.LOADING) {
            ToastUtils.showMsg(getString(R.string.video_uploading));
            return;
        }

        // Each selected goods item is set to goods type 1 in place before the list is sent.
        if (mSelectedList != null) {
            for (SysAuGoods goods : mSelectedList) {
                goods.setGoodsType("1");
            }
        }

        // Copies of the mini program values are taken here so the unchecked branch can null the
        // copies while the fields keep their values.
        int isMiniProgram = 0; // 是否绑定微信小程序 0否，1是
        String wxNumber = null; // 主播微信号
        String subWxNumber = null; // 子账号微信号
        Integer pushLiveType = liveType;
        String shareCardCover = miniProgramShareCardCover;
        String liveCardCover = miniProgramLiveCardCover;
        String liveBgWall = miniProgramLiveBgWall;
        // With the box checked, isMiniProgram becomes 1, and a live type, the host WeChat ID and
        // all three card images are required. The sub-account ID is read but may be empty.
        if (cbMiniProgram.isChecked()) {
            isMiniProgram = 1;
            // 是否推流
            if (liveType == null) {
                ToastUtils.showMsg("请选择直播类型");
                return;
            }
            wxNumber = etWeixin.getText().toString().trim();
            if (TextUtils.isEmpty(wxNumber)) {
                ToastUtils.showMsg("请填写主播微信号");
                return;
            }
            subWxNumber = etSubWeixin.getText().toString().trim(); // 没有子账号时可以不填
            // 分享卡片封面
            if (TextUtils.isEmpty(miniProgramShareCardCover)) {
                ToastUtils.showMsg("请上传分享卡片封面");
                return;
            }
            // 直播卡片封面
            if (TextUtils.isEmpty(miniProgramLiveCardCover)) {
                ToastUtils.showMsg("请上传直播卡片封面");
                return;
            }
            // 直播背景墙
            if (TextUtils.isEmpty(miniProgramLiveBgWall)) {
                ToastUtils.showMsg("请上传直播背景墙");
                return;
            }
        } else {
            // With the mini program unchecked its values are not sent, but earlier choices and
            // uploads are kept. wxNumber and subWxNumber stay null.
            pushLiveType = null;
            shareCardCover = null;
            liveCardCover = null;
            liveBgWall = null;
        }

        // The start and end display strings are converted by TimeUtils.getBeiJingTime before
        // sending. The announcement is optional and may be empty.
        String startStamp = TimeUtils.getBeiJingTime(startTime);
        String endStamp = TimeUtils.getBeiJingTime(endTime);
        String conment = mEditLiveAnnouncement.getText().toString().trim();//直播公告
        presenter.createLive(liveCover, title, conment, profile,
                horizontal, startStamp, endStamp, mSelectedList, area, videoOssPath, currentStatus,
                isMiniProgram, pushLiveType, wxNumber, subWxNumber, shareCardCover,
                liveCardCover, liveBgWall, liveTypeValue);
    }

    /**
     * Creates an empty .mp4 named by the current millisecond in the root of external storage, then
     * asks the system camera to record into it at high quality (EXTRA_VIDEO_QUALITY 1). If the
     * file cannot be created, the error is only logged and recording is still launched. On OK the
     * path becomes videoPath and the thumbnail from CommonUtils.getVideoThumbPath starts the
     * upload; a cancel leaves the form unchanged.
     */
    private void startVideo() {
        String filePath = Environment.getExternalStorageDirectory().toString() + File.separator
                + System.currentTimeMillis() + ".mp4";
        final File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Uri fileUri = UriUtils.file2Uri(file);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                videoPath = filePath;
                //显示封面图
                prepareUploadVideo(CommonUtils.getVideoThumbPath(videoPath));
            }
        });
    }

    //打开视频相册
    private void openVideoAlbum() {
        // Reuses the image picker with from=live_add_video, which returns a video path and a cover
        // path. videoPath is updated on any OK result, but the upload starts only when both paths
        // are non-empty.
        Intent intent = new Intent(activity, RedCopyChoicePicFirstActivity.class);
        intent.putExtra("from", "live_add_video");
        PLauncher.init(this).startActivityForResult(intent, (resultCode, data) -> {
            if (resultCode == RESULT_OK) {
                videoPath = data.getStringExtra("live_video_path");
                String videoCoverPath = data.getStringExtra("live_video_cover_path");
                if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoCoverPath)) {
                    prepareUploadVideo(videoCoverPath);
                }
            }
        });
    }

    /**
     * Switches the video area to its uploading look: cover thumbnail, spinner, blue uploading text
     * and a visible size counter. It then starts the upload of the current videoPath.
     */
    private void prepareUploadVideo(String coverPath) {
        mPreLayout.setVisibility(View.GONE);
        mAfterLayout.setVisibility(View.VISIBLE);

        ImageLoader.displayResourceImage(this, coverPath, mVideoCoverView);
        ImageLoader.displayMipmapImage(R.mipmap.spinner, mImageStatus);
        mUploadStatus.setText(R.string.uploading);
        mUploadStatus.setTextColor(Color.parseColor("#3A7AE4"));
        mPercentage.setVisibility(View.VISIBLE);
        uploadVideoToOss(videoPath);
    }

    //上传视频到OSS
    private void uploadVideoToOss(String videoPath) {
        // The status is set before the call so the progress and result callbacks, which post their
        // UI work through runOnUiThread, see LOADING from the first event.
        currentStatus = VideoStatus.LOADING;
        ossService.asyncPutImage(
                CommonUtils.getOssFileKey(videoPath, "upload_video"),
                videoPath, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Acts only if the finished request is for the video chosen now and the
                        // status is still LOADING. After a delete (status NONE), or for an earlier
                        // video while a new one uploads, a late success changes nothing.
                        if (CreateLiveActivity.this.videoPath.equals(request.getUploadFilePath())
                                && currentStatus == VideoStatus.LOADING) {
                            currentStatus = VideoStatus.COMPLETE;
                            runOnUiThread(() -> {
                                mUploadStatus.setText(R.string.complete);
                                mUploadStatus.setTextColor(Color.parseColor("#039D56"));
                                mPercentage.setVisibility(View.GONE);
                                ImageLoader.displayMipmapImage(R.mipmap.play_btn, mImageStatus);
                                // The request's object key becomes videoOssPath, which pushData
                                // later sends together with the COMPLETE status.
                                videoOssPath = request.getObjectKey();
                            });
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        super.onFailure(request, clientExcepion, serviceException);
                        // A failure while LOADING resets the status to NONE and shows the
                        // add-video layout with the failure text, so the user can pick again. A
                        // failure after a delete changes nothing.
                        if (currentStatus == VideoStatus.LOADING) {
                            currentStatus = VideoStatus.NONE;
                            runOnUiThread(() -> {
                                mPreLayout.setVisibility(View.VISIBLE);
                                mAfterLayout.setVisibility(View.GONE);
                                mFail.setVisibility(View.VISIBLE);
                            });
                        }
                    }
                }, (OSSProgressCallback<PutObjectRequest>) (request, currentSize, totalSize) -> {
                    // Progress is drawn only while uploading, so updates that arrive after a
                    // delete or after completion are dropped.
                    if (currentStatus == VideoStatus.LOADING) {
                        runOnUiThread(() -> {
                            // Sizes are shown in megabytes truncated to two decimals. For example,
                            // 5,767,168 bytes becomes 5.5, shown as "5.5MB".
                            float cur = currentSize / 1024f / 1024f;
                            float total = totalSize / 1024f / 1024f;
                            // The cast truncates to two decimals without rounding: 1,572,864 bytes
                            // gives 1.5, and 1,000,000 bytes gives about 0.9537, shown as 0.95.
                            mPercentage.setText(String.format("%sMB/%sMB",
                                    (int) (cur * 100) / 100f, (int) (total * 100) / 100f));
                        });
                    }
                });
    }

    //选择卖货模式
    private void showBottomAreaDialog(final List<CountryModel> list) {
        // Collects each letter that filterFirstLetter leaves non-empty, to feed the side bar.
        List<String> sortList = new ArrayList<>();
        final Dialog mCountryDialog;
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_choice_area, null);

        // The sheet takes three fifths of the screen height; a 2,400 px screen gives 1,440 px.
        int dialogHeight = ScreenUtils.getScreenHeight(activity) * 3 / 5;
        mCountryDialog = new BottomDialogBuilder(activity, dialogView)
                .setHeight(dialogHeight)
                .create();
        dialogView.findViewById(R.id.little_move_back_btn).setOnClickListener(view -> {
            if (mCountryDialog != null) {
                mCountryDialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        final ListView sortListView = dialogView.findViewById(R.id.lv_contacts);
        final SideBar mSideBar = dialogView.findViewById(R.id.sidrbar);

        // Runs before the adapter and the letter loop below, so both already see the thinned
        // letters.
        filterFirstLetter(list);

        final CountrySortAdapter adapter = new CountrySortAdapter(activity, list);
        sortListView.setAdapter(adapter);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCountryDialog != null) {
                    mCountryDialog.dismiss();
                }
                // The country is read by the clicked position from the same list the adapter
                // shows.
                area = list.get(position).getCountry();
                mTextLiveAreaName.setText(area);
                mTextLiveAreaName.setTextColor(getResources().getColor(R.color.colorff333));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        for (CountryModel m : list) {
            if (!TextUtils.isEmpty(m.getFirstLetter()))
                sortList.add(m.getFirstLetter());

        }
        mSideBar.setLetterList(sortList);
        mSideBar.setOnTouchingLetterChangedListener(s -> {
            //设置当前显示的字母
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                sortListView.setSelection(position);
            }
        });
        mCountryDialog.show();
    }

    //同一首字母只在第一项保留，其余清空（Y 后的 Z 保留）
    private void filterFirstLetter(List<CountryModel> list) {
        // tag keeps each item's original letter so the Y check can still read it after blanking.
        // Tags A, A, B become letters A, empty, B. For Z, Y, Z the last Z is a repeat but follows
        // Y, so its letter is set back to Z.
        Set<String> set = new HashSet<>();
        for (int i = 0; i < list.size(); i++) {
            CountryModel model = list.get(i);
            model.setTag(model.getFirstLetter());
            if (set.contains(model.getFirstLetter())) {
                model.setFirstLetter("");
                if (i > 0 && TextUtils.equals(model.getTag(), "Z") &&
                        TextUtils.equals(list.get(i - 1).getTag(), "Y")) {
                    model.setFirstLetter("Z");
                }
            } else {
                set.add(model.getFirstLetter());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_live;
    }

    @Override
    protected CreateLiveContract.Presenter createPresenter() {
        return new CreateLiveContract.Presenter(this);
    }

    /**
     * Called after presenter.createLive succeeds. It shows a toast and closes the screen, dropping
     * the form.
     */
    @Override
    public void createLiveSuccess(BaseModel<Map<String, Object>> response) {
        ToastUtils.showMsg(getString(R.string.create_live_success));
        finish();
    }

    @Override
    public void getChoiceCountrySuccess(BaseModel<List<CountryModel>> response) {
        // A null or empty list shows nothing, so tapping the area row then has no visible effect.
        List<CountryModel> dataList = response.getData();
        //判断是否有数据
        if (dataList != null && dataList.size() != 0) {
            showBottomAreaDialog(dataList);
        }
    }

    /**
     * Rejects an empty path, and rejects a file over 5,242,880 bytes (5 MB) when the path is an
     * existing file. Only paths containing crop_ are uploaded, as a compressed copy from
     * CommonUtils.compressFilePath, under live/yyyyMMdd/ with today's date plus the tail from the
     * last crop_. For example, …/crop_17.jpg becomes live/yyyyMMdd/crop_17.jpg. Other paths, or a
     * null ossService, return without a message.
     */
    private void uploadImageToOSS(String uploadImagePath, int requestCode) {
        if (TextUtils.isEmpty(uploadImagePath)) {
            ToastUtils.showMsg(getString(R.string.image_not_null));
            return;
        }
        File imageFile = new File(uploadImagePath);
        if (imageFile.isFile()) {
            if (imageFile.length() > 5 * 1024 * 1024) { //大于5M
                ToastUtils.showMsg(getString(R.string.image_too_large));
                return;
            }
        }
        if (uploadImagePath.contains("crop_")) {/// 剪裁后的图片
            String suffix = uploadImagePath.substring(uploadImagePath.lastIndexOf("crop_"));
            if (ossService != null) {
                String objectKey = "live" + "/" +
                        new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + suffix;
                String compressFilePath = CommonUtils.compressFilePath(uploadImagePath);
                ossService.asyncPutImage(objectKey, compressFilePath, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The request code chosen in clickView decides which field gets the object
                        // key. The preview is decoded from the uncompressed path and set on the UI
                        // thread.
                        switch (requestCode) {
                            case LIVE_COVER_REQUEST_CODE:
                                liveCover = objectKey;
                                runOnUiThread(() -> mImageLiveLogo.setImageBitmap(getSrcBitmap(uploadImagePath)));
                                break;
                            case SHARE_CARD_COVER_REQUEST_CODE:
                                miniProgramShareCardCover = objectKey;
                                runOnUiThread(() -> ivShareCardCover.setImageBitmap(getSrcBitmap(uploadImagePath)));
                                break;
                            case LIVE_CARD_COVER_REQUEST_CODE:
                                miniProgramLiveCardCover = objectKey;
                                runOnUiThread(() -> ivLiveCardCover.setImageBitmap(getSrcBitmap(uploadImagePath)));
                                break;
                            case LIVE_BG_WALL_REQUEST_CODE:
                                miniProgramLiveBgWall = objectKey;
                                runOnUiThread(() -> ivLiveBgWall.setImageBitmap(getSrcBitmap(uploadImagePath)));
                                break;
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        super.onFailure(request, clientExcepion, serviceException);
                        // Client errors are told apart by text in the exception string: an empty
                        // file and a timeout each get their own message. Anything else, including
                        // service errors, gets the generic message.
                        if (clientExcepion != null) {
                            String s = clientExcepion.toString();
                            if (s.contains("the length of file is 0")) {
                                ToastUtils.showMsg(getString(R.string.file_length_0));
                                return;
                            }
                            if (s.contains("timeout")) {
                                ToastUtils.showMsg(getString(R.string.upload_timeout));
                                return;
                            }
                        }
                        ToastUtils.showMsg(getString(R.string.unknown_error));
                    }
                });
            }
        }
    }

    /**
     * Scales the picked image to twice the space_55 dimension in width and keeps the aspect ratio
     * for the height, computed in integers as that width times the image height divided by the
     * image width. With a 110 px dimension, an 800 × 600 image becomes 220 × 165.
     */
    private Bitmap getSrcBitmap(String uploadImagePath) {
        int screenWidth = getResources().getDimensionPixelSize(R.dimen.space_55);
        int screenHeight = getResources().getDimensionPixelSize(R.dimen.space_55);
        Bitmap tempBitmap = BitmapFactory.decodeFile(uploadImagePath);
        return Bitmap.createScaledBitmap(tempBitmap, screenWidth * 2, screenWidth * 2 * tempBitmap.getHeight()
                / tempBitmap.getWidth(), true);
    }

    /**
     * Upload states of the optional video, held in currentStatus and sent with the form.
     */
    public enum VideoStatus {NONE, LOADING, COMPLETE}

}
