package com.ixriria.aumall.modules.order.a_refund_after;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.a_refund_after.p.OrderDetailIdCardPresenter;
import com.ixriria.aumall.modules.order.a_refund_after.v.OrderDetailIdCardView;
import com.ixriria.aumall.modules.order.order_detail.m.ReceiverOrderCard;
import com.ixriria.aumall.oss.OSSUpLoadCallBack;
import com.ixriria.aumall.oss.OssService;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderDetailIdCardActivity extends BaseActivity<OrderDetailIdCardPresenter> implements OrderDetailIdCardView {

    /**
     * Intent extra keys, written in launchActivity and read back in onCreate.
     */
    private static final String RECEIVER_ORDER_CARD = "receiver_order_card";
    private static final String ORDER_NO = "order_no";

    /**
     * Picker request codes. onActivityResult uses them to tell the two sides apart, and they are
     * also passed as the tag that tells the upload callback which path field and ImageView to
     * update.
     */
    private static final int REQUEST_CODE_CARD_BACK = 1;
    private static final int REQUEST_CODE_CARD_FRONT = 2;

    private ReceiverOrderCard receiverOrderCard;

    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_card_id)
    EditText mIdCard;
    @BindView(R.id.image_card_front)
    ImageView imageCardFront;
    @BindView(R.id.image_card_back)
    ImageView imageCardBack;
    @BindView(R.id.text_sure)
    TextView mTextSure;

    private String orderNo;
    /**
     * These hold remote object keys, not local files. They start as "", so save() sends empty
     * strings for any side that was never shown or uploaded. setContent fills them with existing
     * keys, and a successful upload replaces them with the new fileDir.
     */
    private String imageCardFrontPath = "";
    private String imageCardBackPath = "";

    /**
     * Set once in onCreate; while it is null, uploadImageToOSS does nothing after its empty-path
     * check.
     */
    OssService ossService;

    /**
     * Starts the screen for a result using REQUEST_CODE_CARD_FRONT (2) as the request code. The
     * caller gets RESULT_OK only after the presenter reports a successful save.
     */
    public static void launchActivity(Activity activity, ReceiverOrderCard receiverOrderCard, String orderNo) {
        Intent intent = new Intent(activity, OrderDetailIdCardActivity.class);
        intent.putExtra(RECEIVER_ORDER_CARD, receiverOrderCard);
        intent.putExtra(ORDER_NO, orderNo);
        activity.startActivityForResult(intent, REQUEST_CODE_CARD_FRONT);
    }

    /**
     * edit_name and edit_card_id are listed but have no case, so tapping them does nothing beyond
     * normal editing. Each image opens a single-image picker that allows the camera and passes its
     * own request code.
     */
    @OnClick({R.id.edit_name, R.id.edit_card_id, R.id.image_card_front, R.id.image_card_back, R.id.text_sure})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.image_card_front:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(activity, REQUEST_CODE_CARD_FRONT);
                break;
            case R.id.image_card_back:
                ImageSelector.builder()
                        .useCamera(true)
                        .setSingle(true)
                        .setViewImage(true)
                        .start(activity, REQUEST_CODE_CARD_BACK);
                break;
            case R.id.text_sure:
                save();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle(R.string.order_detail_idcard, false);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras may be absent, which leaves receiverOrderCard null and the form empty.
            receiverOrderCard = (ReceiverOrderCard) intent.getSerializableExtra(RECEIVER_ORDER_CARD);
            orderNo = intent.getStringExtra(ORDER_NO);
        }

        ossService = CommonUtils.getOssService();

        // Pre-fills only when editing an existing card; otherwise both paths stay "".
        if (receiverOrderCard != null) {
            setContent();
        }
    }

    private void setContent() {
        mEditName.setText(receiverOrderCard.getCardName());
        mIdCard.setText(receiverOrderCard.getCard());

        String cardFront = receiverOrderCard.getCardFront();
        String cardBack = receiverOrderCard.getCardBack();

        // The raw key is kept before the host prefix is added, so saving without picking a new
        // photo resends the existing key. Only the prefixed URL is loaded for display.
        if (!TextUtils.isEmpty(cardFront)) {
            imageCardFrontPath = cardFront;
            cardFront = "https://static.shop.example/" + cardFront;

            // Decodes the remote image at 400x200 and sets the bitmap directly on the ImageView
            // through a SimpleTarget.
            Glide.with(context)
                    .asBitmap()
                    .load(cardFront)
                    .override(400, 200)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageCardFront.setImageBitmap(resource);
                        }
                    });
        }
        if (!TextUtils.isEmpty(cardBack)) {
            imageCardBackPath = cardBack;
            cardBack = "https://static.shop.example/" + cardBack;

            Glide.with(context)
                    .asBitmap()
                    .load(cardBack)
                    .override(400, 200)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            imageCardBack.setImageBitmap(resource);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reads the picker's "select_result" list and takes only the first entry, which fits the
        // single-selection mode set in clickView. The result is handled only when data is
        // non-null; resultCode is not checked.
        if (requestCode == REQUEST_CODE_CARD_BACK && data != null) {
            List<String> imagePath = data.getStringArrayListExtra("select_result");
            showPic(REQUEST_CODE_CARD_BACK, imagePath.get(0));
        }
        if (requestCode == REQUEST_CODE_CARD_FRONT && data != null) {
            List<String> imagePath = data.getStringArrayListExtra("select_result");
            showPic(REQUEST_CODE_CARD_FRONT, imagePath.get(0));
        }
    }

    /**
     * Despite its name, this only starts the upload; the preview appears later, in the upload
     * success callback.
     */
    public void showPic(int tag, String uploadImagePath) {
        uploadImageToOSS(uploadImagePath, tag);
    }

    private void uploadImageToOSS(String uploadImagePath, int tag) {
        // An empty path shows a toast and stops before any upload work.
        if (TextUtils.isEmpty(uploadImagePath)) {
            ToastUtils.showMsg("上传的图片为空");
            return;
        }
        // Keeps the text after the last '/'. For example, "/storage/DCIM/a.jpg" gives "a.jpg". A
        // path with no '/' gives index -1 + 1 = 0, so the whole string is used.
        String fileName = uploadImagePath.substring(uploadImagePath.lastIndexOf("/") + 1);
        if (ossService != null) {
            // The key uses the device's current date, so the same file name picked twice on one
            // day maps to the same key.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String date = simpleDateFormat.format(new Date());
            String fileDir = "idCard/" + date + "/" + fileName;
            // Uploads a compressed copy. If compression returns an empty path, the method stops
            // without a message.
            String compressedFilePath = CommonUtils.compressFilePath(uploadImagePath);
            if (TextUtils.isEmpty(compressedFilePath)) {
                return;
            }
            ossService.asyncPutImage(fileDir, compressedFilePath, new OSSUpLoadCallBack<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                    // Skips field and view updates once the activity is gone or finishing.
                    if (activity != null && !activity.isFinishing()) {
                        // The preview shows the original local file, not the compressed copy that
                        // was uploaded.
                        if (tag == REQUEST_CODE_CARD_FRONT) {
                            imageCardFrontPath = fileDir;
                            // The ImageView is updated through runOnUiThread so the display runs
                            // on the UI thread.
                            runOnUiThread(() -> ImageLoader.displayResourceImage(activity, uploadImagePath, imageCardFront));
                        } else if (tag == REQUEST_CODE_CARD_BACK) {
                            imageCardBackPath = fileDir;
                            runOnUiThread(() -> ImageLoader.displayResourceImage(activity, uploadImagePath, imageCardBack));
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_id_card;
    }

    @Override
    protected OrderDetailIdCardPresenter createPresenter() {
        return new OrderDetailIdCardPresenter(this);
    }

    /**
     * Checks the trimmed name and then the trimmed ID number; the first empty one shows a toast
     * and stops. The photos are not required.
     */
    private void save() {
        String name = mEditName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showMsg("姓名不能为空");
            return;
        }
        String idCard = mIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.showMsg("身份证号不能为空");
            return;
        }

        // Always builds a new object. The id is copied only when editing an existing card and is
        // left unset otherwise.
        ReceiverOrderCard receiver = new ReceiverOrderCard();
        if (receiverOrderCard != null) {
            receiver.setId(receiverOrderCard.getId());
        }
        receiver.setCardName(name);
        receiver.setCard(idCard);
        receiver.setCardFront(imageCardFrontPath);
        receiver.setCardBack(imageCardBackPath);

        presenter.saveOrUpadteIdInfo(receiver, orderNo);
    }

    /**
     * Presenter callback after a successful submit: it shows a toast, returns RESULT_OK to the
     * caller and finishes.
     */
    @Override
    public void getOrderDetailIdCardSuccess(BaseModel<String> orderReceiverInfoSuccess) {
        ToastUtils.showMsg(R.string.upload_success);
        setResult(RESULT_OK);
        finish();
    }
}
