/*
 * Lets the user pick or photograph the front and back of an ID card, then submits both images.
 * Each image view starts an ImageSelector with its own request code. onActivityResult passes the
 * first chosen path to showPic, which stores a compressed copy's path for upload and displays the
 * original. The save button sends the two intent extras and both stored paths to the presenter. On
 * success the screen posts a string event on the default EventBus and closes.
 */
package com.ixriria.aumall.modules.order.mine_orders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.ImageSelector.utils.ImageSelector;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.modules.order.mine_orders.p.OrderUpLoadCardPresenter;
import com.ixriria.aumall.modules.order.mine_orders.v.MyOrdersUpLoadView;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.ImageLoader;
import com.ixriria.aumall.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderUpLoadCardActivity extends BaseActivity<OrderUpLoadCardPresenter> implements MyOrdersUpLoadView {
    @BindView(R.id.image_card_front)
    ImageView imageCardFront;
    @BindView(R.id.image_card_back)
    ImageView imageCardBack;


    /**
     * The two codes let onActivityResult tell the back picker's result from the front picker's.
     */
    private static final int REQUEST_CODE_CARD_BACK = 33;
    private static final int REQUEST_CODE_CARD_FRONT = 35;
    /**
     * Empty until a picture is processed; if compression fails, the previous value stays.
     */
    private String imageCardFrontPath = "";
    private String imageCardBackPath = "";


    @OnClick({R.id.image_card_front, R.id.image_card_back, R.id.button_save})
    public void clickView(View btn) {
        switch (btn.getId()) {
            case R.id.image_card_front:
                // Runs in single-selection mode with the camera allowed, so one path is expected
                // back.
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)
                        .setViewImage(true)
                        .start(activity, REQUEST_CODE_CARD_FRONT);
                break;
            case R.id.image_card_back:
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)
                        .setViewImage(true)
                        .start(activity, REQUEST_CODE_CARD_BACK);
                break;
            case R.id.button_save:
                //保存证件
                updateCardData();
                break;
        }
    }



    /**
     * The upload uses the compressed file's path, while the preview shows the original photo. An
     * IOException from compression leaves the stored path unchanged and reaches the caller.
     */
    public void showPic(int requestCode, String photo) throws IOException {
        if (requestCode == REQUEST_CODE_CARD_FRONT) {
            imageCardFrontPath = CommonUtils.compressImageFile(new File(photo));
            ImageLoader.displayResourceImage(this, photo, imageCardFront);
        } else if (requestCode == REQUEST_CODE_CARD_BACK) {
            imageCardBackPath = CommonUtils.compressImageFile(new File(photo));
            ImageLoader.displayResourceImage(this, photo, imageCardBack);
        }
    }


    /**
     * Checks only the request code and a non-null data intent, not resultCode; the first entry of
     * the "select_result" list is taken as the chosen image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CARD_BACK && data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            try {
                showPic(REQUEST_CODE_CARD_BACK, stringArrayListExtra.get(0));
            } catch (IOException e) {
                // On failure the user is asked to choose the picture again.
                e.printStackTrace();
                ToastUtils.showMsg("图片处理失败，请重新选择");
            }
        }
        if (requestCode == REQUEST_CODE_CARD_FRONT && data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            try {
                showPic(REQUEST_CODE_CARD_FRONT, stringArrayListExtra.get(0));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showMsg("图片处理失败，请重新选择");
            }
        }
    }

    /**
     * Stores reason under the "card" key and goodsId under "cardName". updateCardData reads them
     * back under those keys and passes them to the presenter in that order.
     */
    public static void launchActivity(Context context, String reason,String goodsId) {
        Intent intent = new Intent(context, OrderUpLoadCardActivity.class);
        intent.putExtra("card", reason);
        intent.putExtra("cardName", goodsId);
        context.startActivity(intent);
    }

    private void updateCardData() {
        String card = getIntent().getStringExtra("card");
        String cardName = getIntent().getStringExtra("cardName");
        // Either path may still be empty if that side's image was never picked.
        presenter.updateCardPic(card, cardName, imageCardFrontPath, imageCardBackPath);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_up_load_card;
    }

    @Override
    protected OrderUpLoadCardPresenter createPresenter() {
        return new OrderUpLoadCardPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseTitle("上传身份证");
        baseRightText.setVisibility(View.GONE);
    }

    /**
     * Shows the server message, notifies subscribers to String events on the default bus with a
     * fixed string, and then closes the screen.
     */
    @Override
    public void UploadCardSuccess(BaseModel<String> baseModel) {
        ToastUtils.showMsg(baseModel.getMsg());
        EventBus.getDefault().post("apply_tuihuo_success");
        finish();
    }
}
