/*
 * Invite screen. On creation it builds a personal invite link from the stored user id, renders the
 * link as a QR code, and shows the invite code passed in the launching intent. Clicks on three
 * views come through clickView: copy the invite code, open the poster screen with that code, or
 * open a bottom sheet. The sheet shares the link to a WeChat chat or to Moments, or copies it. The
 * link is kept in the path field, set in onCreate and read later by the sheet's actions.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BasePresenter;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.ClipboardManagerUtil;
import com.ixriria.aumall.utils.QRCodeUtil;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareAppActivity extends BaseActivity {

    @BindView(R.id.image_qr_code)
    ImageView imageQrCode;
    @BindView(R.id.text_invite_code)
    TextView textInviteCode;

    /**
     * Invite link built in onCreate. The sheet's share and copy actions read it when clicked.
     */
    String path;

    /**
     * The invite code travels as the "inviteCode" extra, which both onCreate and clickView read
     * back.
     */
    public static void launchActivity(Context context, String inviteCode){
        Intent intent = new Intent(context, ShareAppActivity.class);
        intent.putExtra("inviteCode", inviteCode);
        context.startActivity(intent);
    }

    /**
     * Builds a request tag by appending the current time in milliseconds to the type. For example,
     * "webpage" at 12345 ms gives "webpage12345". A null type yields just the digits.
     */
    public String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @OnClick({R.id.text_copy_code, R.id.button_create_poster, R.id.button_share_friend})
    public void clickView(View view){
        // Read again on every click from the launching intent, and null when the extra was absent.
        String inviteCode = getIntent().getStringExtra("inviteCode");
        switch (view.getId()){
            case R.id.text_copy_code://复制优享码
                // Nothing is copied and no toast appears when the activity was launched without a
                // code.
                if (!TextUtils.isEmpty(inviteCode)) {
                    ClipboardManagerUtil.copyContent2Clip(activity, inviteCode);
                    ToastUtils.showMsg("文本已复制");
                }
                break;
            case R.id.button_create_poster://创建海报
                // Passes the code on as it is, even if null or empty.
                CreatePosterActivity.launchActivity(activity, inviteCode);
                break;
            case R.id.button_share_friend://分享好友
                // Each tap builds a new dialog and inflates a new sheet layout. The listeners
                // below capture this dialog and read the path field.
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                View shapeView = LayoutInflater.from(activity).inflate(R.layout.button_shape_view_path,null);
                ((ImageView) shapeView.findViewById(R.id.image_weixin)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = path;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "分享APP";

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        // Session sends to a single WeChat chat. The next listener differs only in
                        // using Timeline, which posts to Moments.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        // Sent through the WeChat API object held in a static field of
                        // MyAumallApp.
                        MyAumallApp.api.sendReq(req);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ((ImageView) shapeView.findViewById(R.id.image_weixin_friend)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = path;
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "分享APP";

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        MyAumallApp.api.sendReq(req);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                ((ImageView) shapeView.findViewById(R.id.image_copy_path)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this action dismisses the sheet. The two WeChat actions leave it
                        // open.
                        ClipboardManagerUtil.copyContent2Clip(activity, path);
                        ToastUtils.showMsg("文本已复制");
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                dialog.setContentView(shapeView);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor("#7a7879")
                .statusBarView(R.id.status_bar_view)
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user id is the "userId" value read through SPUtils and appended as the query value.
        path = "https://app.shop.example/app/frontal/personal/personal/invite?userId=" + SPUtils.getInstance(activity).getString("userId");
        Log.e("ShareApp", "path====" + path);
        // The link must be built first because it is the QR code's content. The bitmap is
        // requested at 154 by 154.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(path, 154, 154);
        imageQrCode.setImageBitmap(bitmap);
        String inviteCode = getIntent().getStringExtra("inviteCode");
        // Without a code, the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(inviteCode)){
            textInviteCode.setText(inviteCode);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_app;
    }
}
