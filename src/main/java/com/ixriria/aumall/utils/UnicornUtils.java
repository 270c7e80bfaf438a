/*
 * Connects the app to the Unicorn customer-service SDK. It builds YSFOptions, sends the signed-in
 * user's profile, and opens the service chat, optionally with a product card or an order-number
 * quick entry. The static userModel keeps the last user given to setYSFUserInfo(UserModel). Each
 * entry point first calls setYSFUserInfo(), which re-sends that user or does nothing if none is
 * set. A product card's URL packs product, goods, type and activity ids, and the URL click
 * listener built in options unpacks them in the same order to reopen goods detail.
 */
package com.ixriria.aumall.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsPhoto;
import com.ixriria.aumall.modules.home_me.me.m.UserModel;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.QuickEntry;
import com.qiyukf.unicorn.api.QuickEntryListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.msg.MessageService;
import com.qiyukf.unicorn.api.msg.UnicornMessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnicornUtils {

    /**
     * Shared across all callers. It is set only by setYSFUserInfo(UserModel) and stays null until
     * then.
     */
    public static UserModel userModel;
    /**
     * Builds a fresh options object on each call. Tapping the notification opens MainActivity,
     * messages are pulled from the server, and the chat shows the app icon for the user's avatar
     * and the service head picture for the other side.
     */
    public static YSFOptions options(Context context) {
        YSFOptions options = new YSFOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class; // 点击通知栏跳转到该Activity
        options.statusBarNotificationConfig = config;
        options.isPullMessageFromServer = true;

        options.uiCustomization = new UICustomization();
        options.uiCustomization.rightAvatar = UriUtils.getUriFromResId(R.mipmap.ic_launcher, context);
        options.uiCustomization.leftAvatar = UriUtils.getUriFromResId(R.mipmap.kefu_headpic, context);

        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                if (TextUtils.isEmpty(url)) return;
                // URLs with a comma are product links built by setUrl in sendGoodsInfoToService as
                // productId,goodsId,goodsType,activityId. Text up to and including "//" is removed
                // first. Without "//", indexOf returns -1, so only the first character is dropped.
                // Fewer than four fields, or non-numeric ids, are ignored.
                if (url.contains(",")) {//商品详情
                    url = url.substring(url.indexOf("//") + 2);
                    String[] strings = url.split(",");
                    if (strings.length < 4) return;
                    Integer activityType;
                    try {
                    if ("null".equals(strings[3])) {
                        activityType = null;
                    } else {
                        activityType = Integer.valueOf(strings[3]);
                    }
                    // Field 1 (goodsId) is passed before field 0 (productId), then the goodsType
                    // string and the activity id or null. A URL with no comma is ignored.
                    GoodsDetailNewsActivity.launchActivity(context, Integer.valueOf(strings[1]), Integer.valueOf(strings[0]), strings[2], activityType);
                    } catch (NumberFormatException e) {
                        return;
                    }
                }
            }
        };
        return options;
    }

    /**
     * Returns two tags, "K:" plus goodsId and "P:" plus productId, so goodsId 12 and productId 5
     * give "K:12" and "P:5".
     */
    private static List<ProductDetail.Tag> getTagsList(AppGoodsFinalModel appGoodsFinalModel) {
        List<ProductDetail.Tag> tags = new ArrayList<>();
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("K:" + appGoodsFinalModel.getGoodsId());
        tags.add(tag);

        tag = new ProductDetail.Tag();
        tag.setLabel("P:" + appGoodsFinalModel.getProductId());
        tags.add(tag);

        return tags;
    }

    /**
     * Picks the first photo that is not a video. It returns null when the list is null, empty or
     * holds only videos.
     */
    private static String getShareGoodsImagePath(AppGoodsFinalModel appGoodsFinalModel) {
        //设置商品图以及商品页面展示的图片
        List<AppGoodsPhoto> appGoodsPhotoList = appGoodsFinalModel.getGoodsPhotoList();
        if (appGoodsPhotoList != null && !appGoodsPhotoList.isEmpty()) {
            for (AppGoodsPhoto appGoodsPhoto : appGoodsPhotoList) {
                if (!appGoodsPhoto.isVideo()) {
                    return appGoodsPhoto.getImg();
                }
            }
        }
        return null;
    }

    public static void sendGoodsInfoToService(AppCompatActivity context, AppGoodsFinalModel appGoodsFinalModel, View view){
        if (appGoodsFinalModel == null) return;
        setYSFUserInfo();
        JSONObject jsonObject =  new JSONObject();
        try {
            jsonObject.put("$element_content", "客服按钮");
            jsonObject.put("spu_id", appGoodsFinalModel.getProductId());
            jsonObject.put("sku_id", appGoodsFinalModel.getGoodsId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The spu and sku ids go to SensorsDataApiUtil along with the clicked view. A
        // JSONException is only logged, and the chat still opens.
        SensorsDataApiUtil.setViewProperties(view, jsonObject);
        String serviceId = context.getString(R.string.app_service);
        ConsultSource source = new ConsultSource("", context.getString(R.string.message_center), "");
        String shareImagePath = getShareGoodsImagePath(appGoodsFinalModel);
        // The card shows the name, the sell point and the price prefixed with ¥. Its URL joins the
        // ids in the order the click listener reads them: productId 5, goodsId 12, goodsType 1 and
        // a null activityId give "5,12,1,null", and that last field matches the "null" check in
        // onURLClicked.
        source.productDetail = new ProductDetail.Builder()
                .setTitle(appGoodsFinalModel.getName())
                .setDesc(appGoodsFinalModel.getSellPoint())
                .setNote("¥" + appGoodsFinalModel.getSellPrice())
                .setUrl(appGoodsFinalModel.getProductId() + "," + appGoodsFinalModel.getGoodsId()
                        + "," + appGoodsFinalModel.getGoodsType() + "," + appGoodsFinalModel.getActivityId())
                .setTags(getTagsList(appGoodsFinalModel))
                .setAlwaysSend(true)
                .setPicture("https://static.shop.example/" + shareImagePath + "?x-oss-process=style/goods-small")
                .setShow(1)
                .build();

        // The options are applied before opening, so the product-link click listener is active in
        // this chat.
        Unicorn.updateOptions(options(context));
        Unicorn.openServiceActivity(
                context,// 上下文
                serviceId,// 客服服务Id
                source
        );
    }

    /**
     * Opens the chat with no product card and no quick entry, and does not apply options itself.
     */
    public static void contactService(Activity context){
        setYSFUserInfo();
        Unicorn.openServiceActivity(
                context,// 上下文
                context.getString(R.string.app_service),// 客服服务Id
                new ConsultSource("", context.getString(R.string.message_center), "")
        );
    }

    public static void sendOrderNoInIm(String orderNo, AppCompatActivity context){
        setYSFUserInfo();
        String serviceId = context.getString(R.string.app_service);
        ConsultSource source = new ConsultSource("", context.getString(R.string.message_center), "");
        source.quickEntryList = new ArrayList<>();
        // There is one quick entry, with id 0. The listener below ignores which entry was tapped
        // and sends orderNo as text into the current session.
        source.quickEntryList.add(new QuickEntry(0, "发送订单号", null));
        YSFOptions options = options(context);
        options.quickEntryListener = new QuickEntryListener() {
            @Override
            public void onClick(Context context, String s, QuickEntry quickEntry) {
                MessageService.sendMessage(
                        UnicornMessageBuilder.buildTextMessage(UnicornMessageBuilder.getSessionId(), orderNo));
            }
        };
        // Applied after the listener is attached, so tapping the quick entry sends the order
        // number.
        Unicorn.updateOptions(options);
        Unicorn.openServiceActivity(
                context,// 上下文
                serviceId,// 客服服务Id
                source
        );
    }

    public static void clearYSFUserInfo(){
        // Ends the SDK's user session through Unicorn.logout.
        Unicorn.logout();
    }

    public static void setYSFUserInfo() {
        // Does nothing when no user has been stored.
        if(userModel == null){
            return;
        }
        setYSFUserInfo(userModel);
    }

    public static void setYSFUserInfo(UserModel user) {
        // Stored so that later no-argument calls can send the same user again.
        userModel = user;
        YSFUserInfo userInfo = new YSFUserInfo();
        String headPath = "https://static.shop.example/" + user.getHeadIco() + "?x-oss-process=style/face-middle";
        // mobile is empty when the area code or the mobile is missing, so the field is hidden then.
        String mobile = (user.getAreaCode() == null || user.getMobile() == null)
                ? "" : user.getAreaCode() + "  " + user.getMobile();
        userInfo.userId = user.getUserId().toString();
        // Each map is one profile field. Entries with index and label are extra fields shown in
        // order: 0 userId, 1 code, 2 vipLevel. Email is always hidden.
        JSONArray array = new JSONArray();
        Map<String, Object> map = new HashMap<>();
        map.put("key", "real_name");
        map.put("value", user.getUsername());
        array.add(map);
        map = new HashMap<>();
        map.put("key", "mobile_phone");
        if(!TextUtils.isEmpty(mobile)){
            map.put("value", mobile);
        }else{
            map.put("hidden", true);
        }
        array.add(map);
        map = new HashMap<>();
        map.put("key", "email");
        map.put("hidden", true);
        array.add(map);
        map = new HashMap<>();
        map.put("key", "avatar");
        map.put("value", headPath);
        array.add(map);

        map = new HashMap<>();
        map.put("key", "userId");
        map.put("value", userInfo.userId);
        map.put("index", 0);
        map.put("label", "客户Id");
        array.add(map);

        map = new HashMap<>();
        map.put("key", "code");
        map.put("value", user.getCode());
        map.put("index", 1);
        map.put("label", "优享码");
        array.add(map);

        map = new HashMap<>();
        map.put("key", "vipLevel");
        map.put("value", user.getMemberLevel());
        map.put("index", 2);
        map.put("label", "熊猫等级");
        array.add(map);

        // fastjson serializes the field list into the string the SDK takes as user data.
        userInfo.data = array.toJSONString();
        Unicorn.setUserInfo(userInfo);
    }
}
