/*
 * Runs the invite poster screen: a sideways carousel of poster cards, the invite code, and bottom
 * sheets for sharing, copying and saving. onCreate builds the adapter with the code from the
 * launch intent, then asks the presenter for the image list and the QR image, and their replies
 * arrive in getImageUrlLists and getTwoCodeImage. The scale helper that reports the centred card
 * exists only once the images arrive, so before that every share or poster save sees position -1
 * and stops. Sharing and poster saving snapshot the centred card's view, so the image sent matches
 * what is on screen.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.gallery.CardScaleHelper;
import com.ixriria.aumall.gallery.SpeedRecyclerView;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_me.share_app.p.CreatePosterPresenter;
import com.ixriria.aumall.modules.home_me.share_app.v.CreatePosterView;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ImgFileUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ScreenUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;

public class CreatePosterActivity extends BaseActivity<CreatePosterPresenter> implements CreatePosterView {

    @BindView(R.id.recyclerView)
    SpeedRecyclerView speedRecyclerView;
    @BindView(R.id.ic_base_title)
    TextView textBaseTitle;
    @BindView(R.id.text_invite_code)
    TextView textInviteCode;
    @BindView(R.id.text_copy_code)
    TextView textCopyCode;

    /**
     * The same list object is handed to CardAdapter, so whatever is cleared and added here is what
     * the adapter displays.
     */
    private List<SysPhotoModel> mList = new ArrayList<>();
    /**
     * Stays null until the image list arrives, and every action maps null to position -1.
     */
    private CardScaleHelper mCardScaleHelper = null;
    CardAdapter adapter = null;
    /**
     * The QR image reference from the server, which stays null until getTwoCodeImage runs and is
     * checked before the QR is saved.
     */
    String twoCodePic = null;

    /**
     * Tags a share request with the current milliseconds: null gives the bare number, otherwise
     * the type is prefixed, so "img" at a clock of 12345 gives "img12345".
     */
    public String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * The code passed here is read back from the intent in init, and again when the user copies
     * the code.
     */
    public static void launchActivity(Context context, String code) {
        Intent intent = new Intent(context, CreatePosterActivity.class);
        intent.putExtra("inviteCode", code);
        context.startActivity(intent);
    }

    @Override
    protected CreatePosterPresenter createPresenter() {
        return new CreatePosterPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textBaseTitle.setText("我的优享码");

        // init must run before the requests, because both reply handlers use the adapter it
        // creates.
        init();
        //获取图片列表
        presenter.getImageLists();
        //获取二维码
        presenter.getTwoCodeImage();
    }

    private void init() {
        String inviteCode = getIntent().getStringExtra("inviteCode");
        textInviteCode.setText("优享码:" + inviteCode);

        // A horizontal layout that is not reversed, so the cards scroll sideways as a carousel.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        speedRecyclerView.setLayoutManager(manager);
        // The adapter also gets the invite code, so each card prints it on the poster itself.
        adapter = new CardAdapter(mList, inviteCode);
        speedRecyclerView.setAdapter(adapter);

    }

    @OnClick({R.id.base_right_shape, R.id.ic_base_back, R.id.text_copy_code, R.id.text_bottom_save})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.ic_base_back:
                finish();
                break;
            case R.id.base_right_shape:
                // Logs the centred position, or -1 when the images have not loaded yet.
                Log.d(TAG, "getCurrentItemPos: " + (mCardScaleHelper == null ? -1 : mCardScaleHelper.getCurrentItemPos()));

                // A new share sheet is built on every tap, and among its four options only saving
                // the photo dismisses it.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.button_shape_view, null);
                TextView textWeiXin = sheetView.findViewById(R.id.image_weixin);
                TextView textFriend = sheetView.findViewById(R.id.image_weixin_friend);
                TextView textSavePhoto = sheetView.findViewById(R.id.image_save_photo);
                TextView textCopyLink = sheetView.findViewById(R.id.image_copy_link);
                textWeiXin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // -1 means no scale helper exists yet, so there is no card to capture.
                        int currentItemPos = mCardScaleHelper == null ? -1 : mCardScaleHelper.getCurrentItemPos();
                        if (currentItemPos == -1) {
                            ToastUtils.showMsg("当前无法分享");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }

                        // Looks up the centred card's holder by layout position, so the card must
                        // currently be laid out for a holder to be found.
                        RecyclerView.ViewHolder viewHolder = speedRecyclerView.findViewHolderForLayoutPosition(currentItemPos);
                        // The whole card view, with poster, QR and code, is snapped to a bitmap
                        // that becomes the full-size shared image.
                        Bitmap bmp = ScreenUtils.snapView(viewHolder.itemView);
                        WXImageObject imgObj = new WXImageObject(bmp);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        // A filtered 150 by 150 copy becomes the thumbnail bytes that the request
                        // carries along with the full image.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        if (null != bmp && !bmp.isRecycled()) {
                        }
                        msg.thumbData = CommonUtils.bmpToByteArrayWeiXin(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The "img" prefix plus the clock gives each request its own transaction
                        // tag.
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        // The session scene sends the image to a single chat, and the friend
                        // option below differs only in using the timeline scene.
                        req.scene = SendMessageToWX.Req.WXSceneSession;

                        // Sent through the app-wide API instance kept on MyAumallApp.
                        MyAumallApp.api.sendReq(req);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                textFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int currentItemPos = mCardScaleHelper == null ? -1 : mCardScaleHelper.getCurrentItemPos();
                        if (currentItemPos == -1) {
                            ToastUtils.showMsg("当前无法分享");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }

                        RecyclerView.ViewHolder viewHolder = speedRecyclerView.findViewHolderForLayoutPosition(currentItemPos);
                        Bitmap bmp = ScreenUtils.snapView(viewHolder.itemView);
                        WXImageObject imgObj = new WXImageObject(bmp);

                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;

                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
                        if (null != bmp && !bmp.isRecycled()) {
                        }
                        msg.thumbData = CommonUtils.bmpToByteArrayWeiXin(thumbBmp, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("img");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;

                        MyAumallApp.api.sendReq(req);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });

                textSavePhoto.setOnClickListener(view1 -> {

                    // Saving also needs a centred card, and it shows the same toast as the share
                    // options.
                    int currentItemPos = mCardScaleHelper == null ? -1 : mCardScaleHelper.getCurrentItemPos();
                    if (currentItemPos == -1) {
                        ToastUtils.showMsg("当前无法分享");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                        return;
                    }

                    //保存到相册的事
                    RecyclerView.ViewHolder viewHolder = speedRecyclerView.findViewHolderForLayoutPosition(currentItemPos);
                    Bitmap bmp = ScreenUtils.snapView(viewHolder.itemView);
                    ImgFileUtils.saveImageToGallery(activity, bmp);

                    // Unlike the share options, this one closes the sheet after the image is
                    // saved.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });

                textCopyLink.setOnClickListener(view1 -> {
                    // The link uses the stored invitation_code value, not the intent extra, and
                    // nothing is copied when that value is empty.
                    String inviteCode = SPUtils.getInstance(activity).getString("invitation_code");
                    if (!TextUtils.isEmpty(inviteCode)) {
                        // The code is formatted into the register page link as its query
                        // parameter.
                        String link = String.format("https://h5.mall.example/app/index.html?code=%s#/pages/login/register", inviteCode);
                        ClipboardManagerUtil.copyContent2Clip(activity, link);
                        ToastUtils.showMsg("已复制链接");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                });

                dialog.setContentView(sheetView);
                dialog.show();

                break;

            case R.id.text_copy_code:
                // Copies the code from the launch intent, and an empty or absent code returns
                // before any toast.
                String inviteCode = getIntent().getStringExtra("inviteCode");
                if (TextUtils.isEmpty(inviteCode)) {
                    return;
                }
                ClipboardManagerUtil.copyContent2Clip(activity, inviteCode);
                ToastUtils.showMsg("文本已复制");
                break;
            case R.id.text_bottom_save:
                //保存图片
                showBottomSaveDialog();
                break;
        }
    }

    /**
     * Dismisses only a dialog that exists and is showing, so a second call does nothing.
     */
    private void dismissBottomSaveDialog(BottomSheetDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builds a second sheet with cancel, save-QR and save-poster options, where the two save
     * options close it only when their action actually runs.
     */
    private void showBottomSaveDialog() {
        View sheetView = LayoutInflater.from(activity).inflate(R.layout.view_bottom_save, null);
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomDialog_aolekang);
        sheetView.findViewById(R.id.text_dialog_cancel).setOnClickListener(view -> {
            dismissBottomSaveDialog(dialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        sheetView.findViewById(R.id.text_save_code).setOnClickListener(view -> {
            // Does nothing until the QR reply has arrived and set a non-empty reference.
            if (TextUtils.isEmpty(twoCodePic)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The QR reference is run through ImageLoader.handleImagePath before it is handed to
            // the album save helper.
            CommonUtils.requestPermissionToSaveAlbum(activity, ImageLoader.handleImagePath(twoCodePic));
            dismissBottomSaveDialog(dialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        sheetView.findViewById(R.id.text_save_album).setOnClickListener(view -> {
            // Saves the centred poster card as rendered, as the share sheet does, but returns
            // silently with no toast when no card is centred.
            int currentItemPos = mCardScaleHelper == null ? -1 : mCardScaleHelper.getCurrentItemPos();
            if (currentItemPos == -1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            //保存到相册的事
            RecyclerView.ViewHolder viewHolder = speedRecyclerView.findViewHolderForLayoutPosition(currentItemPos);
            Bitmap bmp = ScreenUtils.snapView(viewHolder.itemView);
            ImgFileUtils.saveImageToGallery(activity, bmp);
            dismissBottomSaveDialog(dialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    @Override
    public void getImageUrlLists(BaseModel<List<SysPhotoModel>> data) {
        // Clearing and refilling the shared list and then notifying is what refreshes the adapter,
        // since assigning a new list to the field would leave the adapter on the old one.
        mList.clear();
        mList.addAll(data.getData());
        adapter.notifyDataSetChanged();

        // The scale helper is attached only after the cards exist, and from then on it supplies
        // the position that the share and save actions capture.
        mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.attachToRecyclerView(speedRecyclerView);
    }

    @Override
    public void getTwoCodeImage(BaseModel<String> model) {
        // The reference is kept for the save-QR option and pushed to the adapter, which rebinds
        // every card to show it.
        twoCodePic = model.getData();
        adapter.setImageTwoCodePath(twoCodePic);
    }

    @Override
    protected int getLayoutId() {
        // The layout holding the carousel, the title and the invite code views.
        return R.layout.activity_create_poster;
    }
}
