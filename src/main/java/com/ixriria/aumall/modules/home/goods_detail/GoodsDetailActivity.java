/*
 * Shows one goods item, identified by the "goodsId" extra, in two swipeable pages: a goods page
 * and a recommendations page. It also handles favouriting, the cart and buy buttons, customer
 * service, and sharing to WeChat. User actions go to the presenter, and its callbacks (the view
 * interface methods) update this screen. The loaded GoodsDetailModel, the collection flag, the
 * `send` share target and `attrClickType` are kept in fields between a request and its callback.
 * Every button other than the cart needs `model`, which `setImageCollectionBitmap` fills in, so
 * until then share and the spec dialog do nothing.
 */
package com.ixriria.aumall.modules.home.goods_detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.goods_detail.adapter.MyPagerAdapter;
import com.ixriria.aumall.modules.home.goods_detail.fragment.GoodsNewFragment;
import com.ixriria.aumall.modules.home.goods_detail.fragment.GoodsRecommendFragment;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.m.SysAuProducts;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home.goods_detail.p.GoodsDetailActivityPresenter;
import com.ixriria.aumall.modules.home.goods_detail.v.GoodsDetailActivityView;
import com.ixriria.aumall.modules.home.goods_detail.view.BottomAttributeDialogUtils;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PushTypeModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.ixriria.aumall.modules.home_me.login.LoginActivity;
import com.ixriria.aumall.modules.home_me.message.MessageActivity;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.utils.CommonUtils;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;
import com.ixriria.aumall.utils.WRKShareUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import java.util.ArrayList;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailActivityPresenter> implements GoodsDetailActivityView {
    private static final String TAG = "GoodsDetailActivity";
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_collection)
    ImageView imageCollection;
    @BindView(R.id.tv_buy)
    TextView textNowBuy;
    @BindView(R.id.tv_add)
    TextView textAdd;
    /**
     * One tab and one fragment are made per entry; `initTabLayout` maps index 0 to the goods page
     * and index 1 to recommendations.
     */
    private String[] titles = {"商品", "推荐"};
    /**
     * The goods last passed to setImageCollectionBitmap. It stays null until then, and
     * showBottomWindow and showAddShopCarDialog return early while it is null.
     */
    private GoodsDetailModel model;
    /**
     * Decides which request the collection icon sends next: true deletes the favourite, false adds
     * it. The presenter callbacks flip it only after the request succeeds.
     */
    boolean isShouCang = false;
    /**
     * Share target chosen in the bottom sheet just before the share request: 0 sends a mini
     * program card to a chat, 1 sends an image to the timeline. shareWechatSuccess reads it when
     * the response arrives, so the last button tapped wins.
     */
    Integer send = 1;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Share bottom sheet, created on first use and then reused; its content view is replaced on
     * each showing.
     */
    BottomSheetDialog dialog = null;

    /**
     * A stock above zero shows the buy label with active colours. Zero or less shows the sold-out
     * string with grey buttons; for example, getStoreNums of 0 takes the grey branch.
     */
    private void setStoreStatus(GoodsDetailModel model){
        if (model.getStoreNums() > 0) {
            textNowBuy.setText("立即购买");
            textNowBuy.setBackgroundResource(R.color.colorff070506);
            textAdd.setBackgroundResource(R.color.colorffdbc291);
        } else {
            textNowBuy.setText(R.string.selled);
            textNowBuy.setBackgroundResource(R.color.colorff999);
            textAdd.setBackgroundResource(R.color.colorddd);
        }
    }

    /**
     * 设置收藏状态
     */
    public void setImageCollectionBitmap(GoodsDetailModel model) {
        // Stored first, because share, customer service and the spec dialog all read this field
        // later.
        this.model = model;
        setStoreStatus(model);
        storeNums = model.getStoreNums();
        Boolean isShouCangModel = model.isShouCang();
        // A null flag from the server counts as not collected, so the icon is outlined and the
        // next tap sends a collect request.
        if (isShouCangModel != null) {
            isShouCang = isShouCangModel;
            if (isShouCang) {
                imageCollection.setImageResource(R.mipmap.ic_details_collectioned);
            } else {
                imageCollection.setImageResource(R.mipmap.ic_details_collection_0);
            }
        } else {
            imageCollection.setImageResource(R.mipmap.ic_details_collection_0);
        }

    }

    /**
     * 切换tab页面
     */
    public void switchTabPager(int viewId) {
        // The pager and the tab indicator are moved together. An offset of 0 puts the indicator
        // exactly on the tab.
        viewPager.setCurrentItem(viewId);
        tabLayout.setScrollPosition(viewId, 0, true);
    }

    private void initTabLayout() {
        Intent intent = getIntent();
        // -1 is the fallback when the screen was started without launchActivity; every later
        // goodsId read uses the same default.
        int goodsId = intent.getIntExtra("goodsId", -1);
        for (int i = 0; i < titles.length; i++) {
            if (i == 0) {
                fragments.add(GoodsNewFragment.newInstance(goodsId));
            } else if (i == 1) {
                fragments.add(GoodsRecommendFragment.newInstance());
            }
            tabLayout.addTab(tabLayout.newTab());
        }
        // With autoRefresh false, the tabs are not rebuilt when the adapter's data changes. The
        // adapter is attached after this call.
        tabLayout.setupWithViewPager(viewPager, false);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so both fragments stay alive while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(titles.length);

        // Labels are applied last, after the adapter is set, so they land on the tabs as they
        // stand once the pager is wired. getTabAt would return null for an index with no tab.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }

    }

    /**
     * 跳转到这个界面
     *
     * @param context activity
     */
    public static void launchActivity(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * 点击客服按钮
     */
    private void clickImageService() {
        // The customer-service session is tied to the userId stored in preferences before the
        // service screen opens.
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = SPUtils.getInstance(MyAumallApp.getApplication()).getString("userId");
        Unicorn.setUserInfo(ysfUserInfo);
        ConsultSource source = new ConsultSource("", "消息中心", "");
        // The product card is attached only once the goods have loaded. Before that, the service
        // screen opens with no card. The picture uses the first photo in the list.
        if (model != null) {
            String img = null;
            if(model.getGoodsPhotoList()!= null && model.getGoodsPhotoList().size() > 0){
                img = model.getGoodsPhotoList().get(0).getImg();
            }
            source.productDetail = new ProductDetail.Builder()
                    .setTitle(model.getName())
                    .setDesc(model.getSellPoint())
                    .setNote("¥" + model.getSellPrice())
                    .setAlwaysSend(true)
                    .setPicture("http://static.shop.example/" + img + "?x-oss-process=style/goods-small")
                    .setShow(1)
                    .build();
        }
        Unicorn.openServiceActivity(activity, "熊猫客服", source);
    }

    @OnClick({R.id.img_collection, R.id.img_shop_car, R.id.tv_add, R.id.tv_buy, R.id.image_share, R.id.image_service})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.image_service:
                clickImageService();
                break;
            case R.id.image_share:
                showBottomWindow();
                break;
            case R.id.img_collection:
                // Favouriting needs a login: an empty token sends the user to the login screen and
                // no request is made.
                String token = SPUtils.getInstance(this).getString("token");
                if (TextUtils.isEmpty(token)) {
                    LoginActivity.launchActivity(this);
                } else {
                    Intent intent = getIntent();
                    int goodsId = intent.getIntExtra("goodsId", -1);
                    // A favourited item sends a delete and anything else sends a collect. The icon
                    // changes only in the matching success callback.
                    if (isShouCang) {
                        presenter.deleteCollectionSuccess(goodsId);
                    } else {
                        presenter.collectionGoodsSuccess(goodsId);
                    }

                }
                break;
            case R.id.img_shop_car:
                ShopCartActivity.launchActivity(activity);
                break;
            // Both open the spec dialog, with the click type that GoodsDetailNewsActivity sends for
            // ordinary goods: 1 for the cart, 3 for buying now.
            case R.id.tv_add:
                showAddShopCarDialog(view, 1);
                break;
            case R.id.tv_buy:
                showAddShopCarDialog(view, 3);
                break;
        }
    }

    /**
     * 显示底部分享按钮
     */
    private void showBottomWindow() {
        // No sheet opens before the goods load, because both share paths later read the goods name
        // or image from `model`.
        if (model == null) return;
        if (dialog == null) {
            dialog = new BottomSheetDialog(activity);
        }
        // A new layout is inflated each time and set on the reused dialog, so the listeners below
        // are attached to fresh views.
        View shareView = LayoutInflater.from(activity).inflate(R.layout.view_bottom_share_dialog, null);
        View weixinImage = shareView.findViewById(R.id.image_weixin);
        View friendImage = shareView.findViewById(R.id.image_weixin_friend);

        weixinImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the target before the request; the chat path closes the sheet when the
                // response or the image arrives, not here.
                send = 0;
                Intent intent = getIntent();
                int goodsId = intent.getIntExtra("goodsId", -1);
                presenter.shareGoodsDetail(String.valueOf(goodsId), send);
            }
        });

        friendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send = 1;
                Intent intent = getIntent();
                int goodsId = intent.getIntExtra("goodsId", -1);
                presenter.shareGoodsDetail(String.valueOf(goodsId), send);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(shareView);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 分享到微信(小程序)
     *
     * @param shareModel 分享的数据
     */
    private void shareWeixin(ShareModel shareModel) {
        // The image is loaded with the application context, so the load is not tied to this
        // activity's lifecycle. The send happens in the callback once the bitmap is ready.
        String imgUrl = "http://static.shop.example/" + model.getImg();
        Glide.with(MyAumallApp.getApplication())
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                        // The mini program fields come from the server's share response; only the
                        // title and thumbnail come from the local goods.
                        miniProgramObj.miniprogramType = shareModel.getMiniProgramType();
                        miniProgramObj.webpageUrl = shareModel.getWebpageUrl();
                        miniProgramObj.userName = shareModel.getUserName();
                        miniProgramObj.path = shareModel.getPath();
                        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                        msg.title = model.getName();

                        // The thumbnail is 400x400. createScaledBitmap may return the same bitmap,
                        // which Glide still holds in its cache, so only a new one is recycled.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 400, 400, true);
                        msg.thumbData = CommonUtils.bmpToByteArrayWeiXin(thumbBmp, thumbBmp != bitmap);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = WRKShareUtils.buildTransaction("img");
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        req.message = msg;

                        MyAumallApp.api.sendReq(req);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });

    }

    /**
     * 分享成功弹窗
     */
    private void shareBeforeSuccess(BaseModel<String> model) {
        // Any open popup menu is closed before this dialog appears.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The local dialog hides the bottom-sheet field, so the paste listener below closes this
        // popup dialog, not the share sheet.
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View shareSucessView = LayoutInflater.from(activity).inflate(R.layout.dialog_share_dialog_success, null);
        TextView shareContent = shareSucessView.findViewById(R.id.text_content);
        // `model` here is the parameter holding the share text, not the goods field.
        shareContent.setText(model.getData());
        TextView textPaste = shareSucessView.findViewById(R.id.text_paste);
        textPaste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                WXTextObject textObject = new WXTextObject();
                textObject.text = model.getData();
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObject;
                msg.description = model.getData();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = WRKShareUtils.buildTransaction("text");
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                MyAumallApp.api.sendReq(req);
            }
        });
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        WindowManager manager = getWindowManager();
        int width = manager.getDefaultDisplay().getWidth();
        int height = manager.getDefaultDisplay().getHeight();
        // Integer division: on a 1080x1920 display the width is 1080/4*3 = 810 and the height is
        // 1920/5 = 384.
        lp.width = width / 4 * 3;
        lp.height = height / 5;
        window.setAttributes(lp);
        // Only the paste button or back closes it; touches outside are ignored.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(shareSucessView);
        dialog.show();
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareWeixinFriend(ShareModel shareModel) {
        String imgUrl = "http://static.shop.example/" + shareModel.getImg();
        Glide.with(MyAumallApp.getApplication())
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The full bitmap is the shared image, and a scaled copy becomes the
                        // thumbnail.
                        WXImageObject imageObject = new WXImageObject(bitmap);
                        WXMediaMessage messageImage = new WXMediaMessage();
                        messageImage.mediaObject = imageObject;
                        // The timeline thumbnail is 600x600, larger than the 400x400 used for
                        // chat. Glide still holds the bitmap in its cache, so only a new one is
                        // recycled.
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
                        messageImage.thumbData = CommonUtils.bmpToByteArrayWeiXin(thumbBmp, thumbBmp != bitmap);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = WRKShareUtils.buildTransaction("img");
                        req.message = messageImage;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        // The request carries the app id from MyAumallApp as userOpenId. Unlike
                        // the chat path, this callback does not close the share sheet.
                        req.userOpenId = MyAumallApp.APP_ID;

                        MyAumallApp.api.sendReq(req);
                    }
                });

    }

    @Override
    public void shareWechatSuccess(BaseModel<ShareModel> model) {
        // The sheet is closed before the share starts. The chat path checks again after its image
        // loads.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ShareModel shareModel = model.getData();
        // Dispatches on the target recorded when the button was tapped. Any value other than 0 or
        // 1 sends nothing.
        switch (send) {
            case 0:
                shareWeixin(shareModel);
                break;
            case 1:
                shareWeixinFriend(shareModel);
                break;
        }
    }

    /**
     * Held in a field so shareBeforeSuccess can close it before showing its own dialog.
     */
    PopupWindow popupWindow;

    /**
     * 显示popupwindow
     */
    public void showPopupWindow(View v) {
        View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.pop_window_goods_detail, null);
        LinearLayout homeLayout = popupWindowView.findViewById(R.id.layout_home);
        LinearLayout messageLayout = popupWindowView.findViewById(R.id.layout_message);
        LinearLayout shareLayout = popupWindowView.findViewById(R.id.layout_share);
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });

        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageActivity.launchActivity(activity);
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go through the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        //设置背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
        // Shown below the anchor view `v`.
        popupWindow.showAsDropDown(v);
    }


    @Override
    protected GoodsDetailActivityPresenter createPresenter() {
        return new GoodsDetailActivityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have left tabLayout and viewPager bound,
        // since initTabLayout uses both at once.
        initTabLayout();
    }

    /**
     * 商品购物车收藏
     */
    @Override
    public void collectionGoodsSuccess(BaseModel<String> t) {
        ToastUtils.showMsg("收藏成功");
        // The flag and icon change together, so the next tap on the icon sends the delete request.
        isShouCang = true;
        imageCollection.setImageResource(R.mipmap.ic_details_collectioned);
    }

    /**
     * 删除收藏
     */
    @Override
    public void deleteCollectionSuccess(BaseModel<String> t) {
        ToastUtils.showMsg("取消成功");
        // After a delete the next tap sends a collect request again.
        isShouCang = false;
        imageCollection.setImageResource(R.mipmap.ic_details_collection_0);
    }


    /**
     * 添加购物车
     */
    @Override
    public void addShopCarSuccess(BaseModel<CreateOrderSuccessModel> t) {
        ToastUtils.showMsg(t.getMsg());
    }

    /**
     * 到货通知
     */
    @Override
    public void setArrivalNotice(BaseModel<String> t) {

    }

    @Override
    public void updateAttrGoodsCallBack(BaseModel<AttributeGoodsDialogModel> model) {
        if (model.getData() != null) {
            // The click type saved by showAddShopCarDialog goes to the dialog, so its buttons act
            // as add-to-cart (1) or buy-now (3). A response with no data shows nothing.
            new BottomAttributeDialogUtils(activity, null, presenter, null, null, null, null, null, attrClickType, null, null, null)
                    .showBottomAttributeDialogAtActivity(model.getData(), null, null, null);
        }
    }

    /**
     * Set just before each spec request and read when its callback arrives; null until a cart or
     * buy button is tapped.
     */
    private Integer attrClickType = null;

    /**
     * Opens the spec dialog of the shown goods: the spec list is requested, and
     * updateAttrGoodsCallBack shows it. type is the click type the dialog's buttons act on.
     */
    public void showAddShopCarDialog(View view, int type) {
        if (model == null) return;
        attrClickType = type;
        // The type, goods id and product id of the loaded goods go with the request; the reply
        // comes back in updateAttrGoodsCallBack.
        presenter.updateAttrGoods(type, model.getId(), model.getProductId(), null, null, "", null, null, null);
    }

    /**
     * Called as the goods page scrolls. This screen has no toolbar that fades, so it changes nothing.
     */
    public void setToolbarAlpha(int scrollY) {
    }

    /**
     * This screen sends none of the following requests, so these callbacks never come.
     */
    @Override
    public void getGoodsDetailDataSuccess(BaseModel<AppGoodsFinalModel> model) {
    }

    @Override
    public void checkIsGoodsInLiveSuccess(BaseModel<LiveListModel> model) {
    }

    @Override
    public void getPushTypeInfoSuccess(BaseModel<PushTypeModel> model) {
    }

    @Override
    public void virtualGroupSuccess(BaseModel<String> model) {
    }

    /**
     * Spec chosen most recently in the spec dialog. storeNums is also seeded from the goods model
     * in setImageCollectionBitmap.
     */
    private Integer productId = null;
    private Integer storeNums = null;
    private TextView textPrice;

    /**
     * Records the id and stock of the selected spec, replacing the values from the goods model.
     * The price label changes only when textPrice has been set.
     */
    public void updateGoodsSpecSuccess(BaseModel<SysAuProducts> model) {
        SysAuProducts data = model.getData();
        productId = data.getId();
        storeNums = data.getStoreNums();
        if (textPrice != null) {
            textPrice.setText("¥" + data.getSellPrice());
        }
    }

    @Override
    public void createOrdersSuccess(BaseModel<CreateOrderSuccessModel> t) {
        // After an order is created, the confirm-order screen opens for the order number the
        // server returned.
        SureOrdersActivity.launchActivity(activity, t.getData().getOrderNo());
    }
}
