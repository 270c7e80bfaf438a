/*
 * Routes in-app navigation from server-described jump records to the matching screens.
 * gotoActivityForMessage and gotoActivity(Context, GoodsSkipModel) each switch on the record's
 * type string and start an activity, taking ids from the record's content, its value or its own id
 * getters. gotoActivity(Context, JobFirstListDTO, String) does the same for task records and
 * passes the task object and the caller's source tag on to most targets. Offline push payloads are
 * not dispatched here; they are serialized to JSON and handed to the splash screen. The private
 * helpers at the end open external apps, store detail pages or a browser page for the task
 * branches, and a type string that no case matches does nothing in any of the three switches.
 */
package com.ixriria.aumall.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.base.BaseActivity;
import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.modules.Juhuasuan.JuHuaSuanActivity;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.LivingSquareActivity;
import com.ixriria.aumall.modules.Live.activity.PlaybackActivity;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.fuli_goods.FuliGoodsActivity;
import com.ixriria.aumall.modules.home.fresh.FreshActivity;
import com.ixriria.aumall.modules.home.goods_detail.CollocationActivity;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home.goods_detail.GroupDetailActivity;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandDetailIntroduceActivity;
import com.ixriria.aumall.modules.home_brand.brand_type.BrandThirdDetailActivity;
import com.ixriria.aumall.modules.home_found.new_find.activity.TaskListActivity;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_me.coupon.BuyShopCouponActivity;
import com.ixriria.aumall.modules.home_me.coupon.CouponActivity;
import com.ixriria.aumall.modules.home_me.coupon.CouponCenterActivity;
import com.ixriria.aumall.modules.home_me.coupon.ShopCouponActivity;
import com.ixriria.aumall.modules.home_me.coupon.ShopCouponBuyRecordActivity;
import com.ixriria.aumall.modules.home_me.finance_manager.FinanceManagerActivity;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.modules.home_me.me.activity.MyCenterActivity;
import com.ixriria.aumall.modules.home_me.me.activity.ServiceNewActivity;
import com.ixriria.aumall.modules.home_me.message_new.MessageNewActivity;
import com.ixriria.aumall.modules.home_me.message_new.OrderCheckActivity;
import com.ixriria.aumall.modules.home_me.mine_group_booking.TimeBookingActivity;
import com.ixriria.aumall.modules.home_me.points_manager.PointDetailActivity;
import com.ixriria.aumall.modules.home_me.team.MyTeamActivity;
import com.ixriria.aumall.modules.home_me.vip_class_price.BeforeChongZhiActivity;
import com.ixriria.aumall.modules.home_me.vip_class_price.VipClassPriceActivity;
import com.ixriria.aumall.modules.home_shop_cart.shopcartactivity.ShopCartActivity;
import com.ixriria.aumall.modules.label.LabelActivity;
import com.ixriria.aumall.modules.order.mine_orders.MyOrdersActivity;
import com.ixriria.aumall.modules.order.order_detail.OrdersDetailActivity;
import com.ixriria.aumall.modules.order.pay.ChoicePayWayActivity;
import com.ixriria.aumall.modules.order.sure_orders.SureOrdersActivity;
import com.ixriria.aumall.modules.splach.SplachActivity;
import com.ixriria.aumall.modules.time_goods.TimeGoodsActivity;
import com.blankj.utilcode.util.RomUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ActivitySkipUtils {
    private static final String TAG = "ActivitySkipUtils";
    /**
     * Returns true for null or a zero-length string, the same as TextUtils.isEmpty;
     * whitespace-only text such as " " counts as non-empty.
     */
    private static boolean isEmpty(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return true;
        }
        return false;
    }

    /**
     * Matches an optional leading sign followed by any run of digits, so "42" and "+7" pass and
     * "4a" fails. The digit run may be empty, so the branches below call isEmpty first and use
     * this only to decide whether Integer.valueOf may run.
     */
    public static boolean isInteger(String str) {
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * 离线消息：转成json交给启动页处理
     * @param context
     * @param data
     */
    public static void launchAppToOffLineMessage(Context context, Map<String,String> data) {
        // The map is not inspected here; it is turned into one JSON string under the
        // "wx_small_json" bundle key, and the splash activity decides where to go once the app has
        // started.
        Log.d(TAG, "launchAppToOffLineMessage: ");
        Bundle bundle = new Bundle();
        String map = JSON.toJSONString(data);
        bundle.putString("wx_small_json", map);
        SplachActivity.launchActivity(context, bundle);
    }

    // 根据消息类型在app内跳转
    public static void gotoActivityForMessage(Context context, GoodsSkipModel skipModel){
        // Every branch sets FLAG_ACTIVITY_NEW_TASK because the context may not be an Activity, and
        // Android requires that flag to start an activity from such a context. CLEAR_TOP removes
        // any screens stacked above an existing instance of the target in that task.
        Log.d(TAG, "gotoActivityForMessage: ");
        // A null model or an empty type ends the call without navigating.
        if (skipModel == null)  return;
        String type = skipModel.getType();
        if (TextUtils.isEmpty(type))    return;
        String value = skipModel.getContent();
        Intent intent;
        switch (type) {
            case "message":
                intent = new Intent(context, MessageNewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "brand":
                intent = new Intent(context, BrandDetailIntroduceActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The brand id goes in as an Integer extra parsed from content, while the
                // orderCheck branch below passes its content as a String extra; the receiving
                // screens read these keys with those types.
                intent.putExtra("brandId", Integer.valueOf(value));
                context.startActivity(intent);
                break;
            case "order":
                intent = new Intent(context, OrdersDetailActivity.class);
                intent.putExtra("orderId", Integer.valueOf(value));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "team":
                intent = new Intent(context, MyTeamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "orderCheck":
                intent = new Intent(context, OrderCheckActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("orderId", value);
                context.startActivity(intent);
                break;
            case "myTicket":
                intent = new Intent(context, CouponActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "ticket":
                intent = new Intent(context, CouponCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "goods":
                intent = new Intent(context, GoodsDetailNewsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The goods branch ignores content and takes both ids from the model's own
                // getters.
                intent.putExtra("goodsId", skipModel.getGoodsId());
                intent.putExtra("productId", skipModel.getProductId());
                context.startActivity(intent);
                break;
            case "url":
                intent = new Intent(context, CommonWebViewActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // For url messages the content string is the page address handed to the web view
                // under the "path" key.
                intent.putExtra("path", value);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 已有跳转的详情
     * @param context
     * @param skipModel
     */
    public static void gotoActivity(Context context, GoodsSkipModel skipModel) {
        // Unlike the message router, this method adds no intent flags itself; each target's
        // launchActivity decides how to start, and several branches cast the context to Activity
        // or BaseActivity.
        if (skipModel == null) return;
        String type = skipModel.getType();
        if (TextUtils.isEmpty(type)) return;
        // value falls back to content when it is empty. The pullNew branch
        // below calls getValue() directly, so it does not get this fallback.
        String value = skipModel.getValue();
        if (TextUtils.isEmpty(value)) value = skipModel.getContent();
        switch (type) {
            case "pullNew":
                // 拉新
                CommonWebViewActivity.launchActivity(context, skipModel.getValue(), "share_web_url");
                break;
            case "gambit":

                // Topic details need a login: with no stored token the user is sent to the login
                // screen and the method returns before the topic page is built.
                if (TextUtils.isEmpty(SPUtils.getToken())){
                    RegisterLoginActivity.launchActivity(context);
                    return;
                }
                // 话题详情
                CommonWebViewActivity.launchActivity(context, H5PathUtil.formatPathDetailPath(Integer.valueOf(value), context), "share_web_url");
                break;
            case "grass":
                // 种草详情
                SeedingFallsDetailActivity.launchActivity(context, Integer.valueOf(value));
                break;
            case "pay": // 支付
                // The pay amount string is converted to BigDecimal so the payment screen gets an
                // exact decimal amount, together with the order number and order type from the
                // model.
                ChoicePayWayActivity.launchActivity(context, new BigDecimal(skipModel.getPayMoney()), skipModel.getOrderNo(), skipModel.getOrderType());
                break;
            case "point": // 积分明细
                // point, finance, grassList and shopCar cast the context to Activity with no
                // check, so callers must pass an Activity for these types.
                PointDetailActivity.launchActivity((Activity) context);
                break;
            case "finance": // 资产金融
                FinanceManagerActivity.launchActivity((Activity) context);
                break;
            case "product":
                GoodsDetailNewsActivity.launchActivity(context, skipModel.getGoodsId(), skipModel.getProductId(), null, null);
                break;
            case "BuyShoppingVoucher":
                BuyShopCouponActivity.launchActivity(context, Integer.valueOf(value));
                break;
            case "fresh":
                // 每日鲜品
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    FreshActivity.Companion.launchActivity(baseActivity);
                }
                break;
            case "match":
                if (context instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) context;
                    CollocationActivity.launchActivity(baseActivity, Integer.valueOf(value));
                }
                break;
            case "goodsList": // 品类，可进详情
                GoodsDetailNewsActivity.launchActivity(context, skipModel.getGoodsId(), skipModel.getProductId(), skipModel.getGoodsType(), skipModel.getActivityId());
                break;
            case "pointActivity": // 特殊处理
                // The point-mall detail is opened as a goods detail with goods type "point" and
                // activity id -1 instead of values from the model.
                GoodsDetailNewsActivity.launchActivity(context, skipModel.getGoodsId(), skipModel.getProductId(),
                        "point", -1);
                break;
            case "grassList":
                RedCopyChoicePicFirstActivity.launchActivity((Activity) context);
                break;
            case "message":
                MessageNewActivity.launchActivity(context);
                break;
            case "customer":
                ServiceNewActivity.launchActivity(context);
                break;
            case "service": // 联系客服
                // service and pointGoods act only for Activity contexts; the points-mall page URL
                // is built by filling the stored token into the fixed H5 address.
                if (context instanceof Activity){
                    UnicornUtils.contactService((Activity) context);
                }
                break;
            case "pointGoods": // 积分商城
                if (context instanceof Activity){
                    CommonWebViewActivity.launchActivity(context, String.format("https://h5.mall.example/app/index.html#/pages/pointsMall/pointsMall?token=%s",
                        SPUtils.getToken()));
                }
                break;
            case "home":
                if (context instanceof BaseActivity){
                    // The event is posted before MainActivity is brought forward, so only
                    // subscribers already registered at that moment receive it; a plain EventBus
                    // post is not kept for subscribers that register later.
                    EventBus.getDefault().post("login_on_key_down");
                    ((BaseActivity) context).goTo(MainActivity.class);
                }
                break;
            case "brandHome":
                // 品牌馆
                if (context instanceof BaseActivity){
                    // Same order for the brand tab: the event picks the tab, then MainActivity is
                    // brought forward.
                    EventBus.getDefault().post(Constant.BRAND_HOME);
                    ((BaseActivity) context).goTo(MainActivity.class);
                    if("shopCoupon".equals(value)){
                        // When the value is "shopCoupon", a second event follows 500 ms later via
                        // a Handler bound to the calling thread's Looper, giving the brand tab
                        // time to come up before it is told to show coupons. This needs a thread
                        // with a Looper, normally the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post("shop_coupon_to_use");
                            }
                        },500);
                    }
                }
                break;
            case "shopCoupon":
                // MainActivity is brought forward first (only for a BaseActivity context) and the
                // coupon screen is then started on top of it; the cast in the next line still
                // expects an Activity either way.
                if(context instanceof BaseActivity)
                    ((BaseActivity) context).goTo(MainActivity.class);
                ShopCouponActivity.launchActivity((Activity) context);
                break;
            case "entityShopCoupon":
                if(context instanceof BaseActivity)
                    ((BaseActivity) context).goTo(MainActivity.class);
                ShopCouponBuyRecordActivity.launchActivity((Activity) context);
                break;
            case "shopCar":
                ShopCartActivity.launchActivity((Activity) context);
                break;
            case "myHome":
                if (context instanceof BaseActivity){
                    EventBus.getDefault().post("tiaozhuan_person");
                    ((BaseActivity) context).goTo(MainActivity.class);
                }
                break;
            case "grassHome":
                if (context instanceof BaseActivity){
                    EventBus.getDefault().post("tiaozhuan_grass");
                    ((BaseActivity) context).goTo(MainActivity.class);
                }
                break;
            case "orderList":
                MyOrdersActivity.launchActivity(context, "All");
                break;
            case "ticketList":
                CouponActivity.launchActivity(context);
                break;
            case "1": // 待发货
                // Type "1" opens the order list filtered by the localized pending-delivery label,
                // so the filter string follows the device language.
                MyOrdersActivity.launchActivity(context, context.getResources().getString(R.string.pending_delivery));
                break;
            case "team": // 我的团队
                MyTeamActivity.launchActivity(context);
                break;
            case "toOrder":
                // Branches that need an id log and return when the value, after the content
                // fallback, is empty.
                if (isEmpty(value)) {
                    Logger.d("toOrder=== content为空了", CommonUtils.class);
                    return;
                }
                SureOrdersActivity.launchActivity(context, value);
                break;
            case "grassDetail":
                if (isEmpty(value)) {
                    Logger.d("grassDetail=== content为空了", CommonUtils.class);
                    return;
                }
                // A value that is not all digits, such as "12a", fails isInteger and the branch
                // ends without navigating.
                if (isInteger(value)) {
                    SeedingFallsDetailActivity.launchActivity(context, Integer.valueOf(value));
                }
                break;
            case "groupInfo": // 开团信息
                if (isEmpty(value)) {
                    Logger.d("groupdetial=== content为空了", CommonUtils.class);
                    return;
                }
                // groupInfo parses the value to an Integer while groupdetial passes the raw
                // string, so the two types reach different GroupDetailActivity entry points.
                GroupDetailActivity.launchActivity(context, Integer.valueOf(value));
                break;
            case "groupdetial": // 拼团详情
                if (isEmpty(value)) {
                    Logger.d("groupdetial=== content为空了", CommonUtils.class);
                    return;
                }
                GroupDetailActivity.launchActivity(context, value);
                break;
            case "group": // 拼团
                TimeBookingActivity.launchActivity(context);
                break;
            case "juhuasuan": // 聚划算
                JuHuaSuanActivity.launchActivity(context);
                break;
            case "willSell": // 福利购
                FuliGoodsActivity.launchActivity(context);
                break;
            case "label": // 标签
                if (isEmpty(value)) {
                    Logger.d("label=== content为空了", CommonUtils.class);
                    return;
                }
                if (isInteger(value)) {
                    LabelActivity.launchActivity(context, Integer.valueOf(value));
                }
                break;
            case "times": // 限时抢购
                TimeGoodsActivity.launchActivity(context);
                break;
            case "chongzhi": // 充值前门
                BeforeChongZhiActivity.launchActivity(context);
                break;
            case "recharge": // 充值权益
                VipClassPriceActivity.launchActivity(context);
                break;
            case "ticket": // 优惠券中心
                CouponCenterActivity.launchActivity(context);
                break;
            case "myTicket": // 我的优惠券
                CouponActivity.launchActivity(context);
                break;
            case "withdrawList": // 提现详情
                ((Activity) context).finish();
                break;
            // orderDetail and order share one branch; both need a numeric order id.
            case "orderDetail":
            case "order":
                if (isEmpty(value)) {
                    Log.d(TAG, "order=== content为空了");
                    return;
                }
                if (isInteger(value)) {
                    OrdersDetailActivity.launchActivity(context, Integer.valueOf(value));
                }
                break;
            case "goods":
                // A missing goods type defaults to "normal", and repoFirst is passed as an Integer
                // only when it is non-empty, otherwise as null.
                String goodsType = skipModel.getGoodsType();
                if (isEmpty(goodsType)) {
                    goodsType = "normal";
                }
                Integer repoFirstId = null;
                String repoFirst = skipModel.getRepoFirst();
                if(!TextUtils.isEmpty(repoFirst)){
                    repoFirstId = Integer.parseInt(repoFirst);
                }
                GoodsDetailNewsActivity.launchActivity(context, skipModel.getGoodsId(), skipModel.getProductId(), goodsType, null,repoFirstId);
                break;
            case "brand": // 品牌馆
                if (isEmpty(value)) {
                    Logger.d("brand=== content为空了", CommonUtils.class);
                    return;
                }
                if (isInteger(value)) {
                    BrandDetailIntroduceActivity.launchActivity(context, Integer.valueOf(value));
                }
                break;
            case "live": // 直播
                if (isEmpty(value)) {
                    Logger.d("LIVE=== content为空了", CommonUtils.class);
                    return;
                }
                String liveId = value;
                // Only the part before the first dash is the live id, so a value of "15-3" opens
                // live 15 and "15" is used as is.
                if (liveId.contains("-")) liveId = liveId.split("-")[0];
                GuestLivingActivity.launchActivity((Activity) context, Integer.parseInt(liveId));
                break;
            case "liveGoods": // 推荐商品
                LivingSquareActivity.launchActivity(context, LivingSquareActivity.class, null);
                break;
            case "playBack": // 回放
                String playbackLiveId = value;
                // Playback uses the same dash rule as live, but builds its intent here with an
                // Integer "liveId" extra and starts it from the context cast to Activity.
                if (playbackLiveId.contains("-")) playbackLiveId = playbackLiveId.split("-")[0];
                Intent intent =   new Intent((Activity) context, PlaybackActivity.class);
                intent.putExtra("liveId", Integer.valueOf(playbackLiveId));
                ((Activity) context).startActivity(intent);
                break;
            case "url":
                // 链接
                if (isEmpty(value)) {
                    Logger.d("url=== content为空了", CommonUtils.class);
                    return;
                }
                CommonWebViewActivity.launchActivity(context, value);
                break;
            case "login":
                RegisterLoginActivity.launchActivity(context);
                break;
            case "updateParentUser":
                // updateParentUser does not navigate; it asks the current screen's presenter to
                // reload the setting data.
                if (context instanceof BaseActivity){
                    ((BaseActivity) context).presenter.getSettingModelData();
                }
                break;
            case "orderCheck":
                OrderCheckActivity.launchActivity(context, value);
                break;
            case "cate":
                Bundle bundle = new Bundle();
                // cate puts the parsed value in a Bundle under "brandId" for the third-level brand
                // screen.
                bundle.putInt("brandId",Integer.valueOf(value));
                BrandThirdDetailActivity.launchActivity(context,BrandThirdDetailActivity.class,bundle);
                break;
        }

    }

    /**
     * 任务跳转 jobFirstListDTO
     * @param context
     * @param jobFirstListDTO
     */
    public static void gotoActivity(Context context, JobFirstListDTO jobFirstListDTO, String fromNewJobActivity){
        // jumpUrl holds the task's jump type and is what the switch uses; value holds the task's
        // jump URL, which some branches read as an id or a dash-separated id pair.
        String jumpUrl = jobFirstListDTO.getJumpType();
        String value = jobFirstListDTO.getJumpUrl();

        Integer taskType = jobFirstListDTO.getTaskType();
        Integer markType = jobFirstListDTO.getMarkType();
        Integer grassLevelDetailId = jobFirstListDTO.getGrassLevelDetailId();
        String taskTitle = jobFirstListDTO.getTaskTitle();

        // The task object is dereferenced above, so it must be non-null; an empty jump type
        // returns before any navigation.
        if (TextUtils.isEmpty(jumpUrl))    return;
        switch (jumpUrl){
            case "FollowWeChat": // 关注微信
                gotoWeixin(context);
                break;
            case "AppStoreComment": // 应用商城
                gotoAppStoreComment(context);
                break;
            case "url":
            case "ShoppingGoodComment": // 晒单
                // 链接
                if (isEmpty(value)) {
                    Logger.d("url=== content为空了", CommonUtils.class);
                    return;
                }
                // url, ShoppingGoodComment and loginAPP all open the web view with the URL from
                // handleJobUrl and pass on the task type, level id, jump type and task object
                // along with the source tag.
                CommonWebViewActivity.launchActivity(context, handleJobUrl(value, grassLevelDetailId), fromNewJobActivity,taskType,grassLevelDetailId, jumpUrl, jobFirstListDTO);
                break;
            case "GrassMarkTaskType": // 种草任务
                // markType is compared after unboxing: 1 opens the task list for the level, and
                // any other value opens the picture-choice screen with zero values for its first
                // and fourth arguments.
                if (markType == 1){
                    TaskListActivity.launchActivity(context, grassLevelDetailId,  jobFirstListDTO.getSelectTaskId(), jobFirstListDTO.getTaskTitle(), "job", jobFirstListDTO);
                }else {
                    RedCopyChoicePicFirstActivity.launchActivity(context, 0, grassLevelDetailId, taskTitle, 0, "job", jobFirstListDTO);
                }
                break;
            case "improveMsg":// 完善会员资料
                MyCenterActivity.launchActivity(context, fromNewJobActivity, grassLevelDetailId, jobFirstListDTO);
                break;
            case "times": // 限时抢购
                TimeGoodsActivity.launchActivity(context, jobFirstListDTO, fromNewJobActivity);
                break;
            case "willSell": // 福利购
                FuliGoodsActivity.launchActivity(context, jobFirstListDTO, fromNewJobActivity);
                break;
            case "group": // 拼团
                TimeBookingActivity.launchActivity(context, jobFirstListDTO, fromNewJobActivity);
                break;
            case "juhuasuan": // 聚划算
                JuHuaSuanActivity.launchActivity(context, jobFirstListDTO, fromNewJobActivity);
                break;
            case "label": // 标签
                if (isEmpty(value)) {
                    Logger.d("label=== content为空了", CommonUtils.class);
                    return;
                }
                if (isInteger(value)) {
                    LabelActivity.launchActivity(context, Integer.valueOf(value), jobFirstListDTO, fromNewJobActivity);
                }
                break;
            case "goods":
                if (isEmpty(value)) {
                    Logger.d("goods=== content为空了", CommonUtils.class);
                    return;
                }
                String productId = value;
                String goodsId = "";
                // The value is read as "productId-goodsId"; for example "12-34" gives productId 12
                // and goodsId 34. "12" without a dash leaves goodsId empty, and "12-" splits into
                // one element because split drops trailing empty strings, which empties productId.
                // Either case returns on the next check.
                if (value.contains("-")) {
                    String[] split = value.split("-");
                    if (split.length >= 2){
                        productId = split[0];
                        goodsId = split[1];
                    } else {
                        productId = "";
                    }
                }
                if (isEmpty(productId) || isEmpty(goodsId)) return;
                // The goods id comes before the product id in this call, the reverse of the order
                // in the value string.
                GoodsDetailNewsActivity.launchActivity(context,Integer.valueOf(goodsId),Integer.valueOf(productId), null,null,
                        null,taskType,grassLevelDetailId,fromNewJobActivity,0, jobFirstListDTO);
                break;
            case "brand": // 品牌馆
                if (isEmpty(value)) {
                    Logger.d("brand=== content为空了", CommonUtils.class);
                    return;
                }
                if (isInteger(value)) {
                    BrandDetailIntroduceActivity.launchActivity(context, Integer.valueOf(value), jobFirstListDTO, fromNewJobActivity);
                }
                break;
            case "live": // 直播
                if (isEmpty(value)) {
                    Logger.d("LIVE=== content为空了", CommonUtils.class);
                    return;
                }
                String liveId = value;
                // As in the other router, only the text before the first dash is parsed as the
                // live id.
                if (liveId.contains("-")) liveId = liveId.split("-")[0];
                GuestLivingActivity.launchActivity((Activity) context, Integer.parseInt(liveId), jobFirstListDTO, fromNewJobActivity);
                break;
            case "liveGoods": // 推荐商品
                LivingSquareActivity.launchActivity((Activity) context, jobFirstListDTO, fromNewJobActivity);
                break;
            case "playBack": // 回放
                String playbackLiveId = value;
                if (playbackLiveId.contains("-")) playbackLiveId = playbackLiveId.split("-")[0];
                Intent intent =   new Intent((Activity) context, PlaybackActivity.class);
                intent.putExtra("liveId", Integer.valueOf(playbackLiveId));
                // The playback intent carries the task object and the source tag under
                // "jobFirstListDTO" and "from" in addition to the live id.
                intent.putExtra("jobFirstListDTO", jobFirstListDTO);
                intent.putExtra("from", fromNewJobActivity);
                ((Activity) context).startActivity(intent);
                break;
            case "ticket": // 优惠券中心
                CouponCenterActivity.launchActivity(context, jobFirstListDTO, fromNewJobActivity);
                break;
            case "loginXpa": // 打开安装并打开xpa
                // loginXpa opens the installed app when found and otherwise opens a fixed web page
                // in the browser.
                gotoBrowserUrl(context);
                break;
            case "loginAPP":
                if (isEmpty(value)) {
                    Logger.d("url=== content为空了", CommonUtils.class);
                    return;
                }
                CommonWebViewActivity.launchActivity(context, handleJobUrl(value, grassLevelDetailId), fromNewJobActivity,taskType,grassLevelDetailId, jumpUrl, jobFirstListDTO);
                break;
        }
    }

    /**
     * 检测到Xpa是否安装
     *
     */
    private static boolean isXpaInstall(Context context) {
        // Walks the installed package list returned with flags 0 and compares each package name
        // with the fixed one; a null list is treated as not installed.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (int j = 0; j < packages.size(); j++) {
                String pn = packages.get(j).packageName;
                if ("com.xpandago.console".equals(pn))
                    return true;
            }
        }
        return false;
    }

    /**
     * 打开Xpa
     */
    private static void gotoXpa(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package has no launchable activity or is
        // not visible to this app, and a toast is shown in that case instead of starting anything.
        Intent intent = packageManager.getLaunchIntentForPackage("com.xpandago.console");
        if (intent == null) {
            ToastUtils.showCenterMsg("没有找到xpa的应用,请在应用商城里面下载");
        } else {
            context.startActivity(intent);
        }
    }

    private static void gotoBrowserUrl(Context context) {
        // Checking the package list first means the launcher intent is requested only when the
        // package was found; the browser branch sends an ACTION_VIEW intent with a fixed page
        // address, so whichever app handles that URL scheme opens it.
        if (isXpaInstall(context))
            //是否打开xpa
            gotoXpa(context);
        else {
            //访问后台
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("http://consoleadmin.mall.example/#/loadPage?type=1");
            intent.setData(content_url);
            context.startActivity(intent);
        }

    }

    /**
     * 跳转到微信
     * @param context
     */
    private static void gotoWeixin(Context context) {
        try {
            // The intent names an explicit launcher component of a fixed external package, and
            // NEW_TASK is needed because that activity runs in another app's task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(context, "检查到您手机没有安装微信，请安装后使用该功能");
        }

    }
    private static void gotoAppStoreComment(Context context) {
        // The device ROM is checked in a fixed order (Huawei, Vivo, Xiaomi), and the first match
        // picks that vendor's market package; any other ROM goes to the fallback market method
        // below.
        if (RomUtils.isHuawei()) {
            launchAppDetail(context.getPackageName(), "com.huawei.appmarket", context);
        } else if (RomUtils.isVivo()) {
            launchAppDetail(context.getPackageName(), "com.bbk.appstore", context);
        } else if (RomUtils.isXiaomi()) {
            launchAppDetail(context.getPackageName(), "com.xiaomi.market", context);
        } else {
            goToTencentMarket(context);
        }
    }
    private static void launchAppDetail(String appPkg, String marketPkg, Context context) {
        try {
            // An empty app package name ends the call with nothing started.
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }
            // The market details URI names this app's own package, so the store opens this app's
            // page. setPackage limits the intent to the chosen market when one is given; with an
            // empty market name any app handling market URIs may answer.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public static void goToTencentMarket(Context context) {
        try {
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The intent targets one explicit component inside a fixed market package; if it is
            // absent, startActivity throws and the catch below only prints the stack trace.
            intent.setClassName("com.tencent.android.qqdownloader", "com.tencent.pangu.link.LinkProxyActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The int parameter unboxes the caller's Integer level id.
     */
    private static String handleJobUrl(String value, int id) {
        // Only the two exact route fragments are expanded into a full address: the fixed H5 index
        // page with query id, utc (the stored time-zone value) and the stored token, with the
        // route appended after the query. For id 7 the query starts "id=7" and ends with the
        // token, then comes "#/pages/mark/mark". Any other value, including a full URL, is
        // returned unchanged.
        if ("#/pages/mark/mark".equals(value) || "#/pages/stimulate/stimulateInfo".equals(value)){
            String timeZone = SPUtils.getInstance(MyAumallApp.getApplication()).getString("time_zone_value");
            value = String.format("https://h5.mall.example/app/index.html?id=%d&utc=%s&token=%s%s", id,
                    timeZone, SPUtils.getToken(), value);
        }
        return value;
    }
}
