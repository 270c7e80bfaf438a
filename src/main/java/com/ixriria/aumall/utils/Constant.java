/*
 * Holds shared string and int constants, which the existing comments describe as event names,
 * payment-way codes, display labels and list identifiers, along with format templates, image style
 * query suffixes and two small Serializable enums. Interface fields are implicitly public static
 * final, so each String or int field set from a literal is a compile-time constant that is copied
 * into the classes reading it. A changed value therefore takes effect there only after those
 * classes are recompiled. Several names share one value, so code comparing the values cannot tell
 * those names apart.
 */
package com.ixriria.aumall.utils;

import java.io.Serializable;

/**
 * A class that implements Constant can refer to these names without qualification, and a field of
 * the same name declared in that class hides the one here.
 */
public interface Constant {
    /**
     * 获取优惠券成功 Event
     */
    String COUPON_SEND_SUCCESS = "coupon_send_success";
    /**
     * 刷新个人  Event
     */
    String REFRESH_USER = "need_refresh_user";
    /**
     * 退货申请成功 Event
     */
    String APPLY_TUIHUO_SUCCESS = "apply_tuihuo_success";
    /**
     * 提现成功
     */
    String APPLY_GET_MONEY_SUCCESS = "apply_get_money_success";
    /**
     * 更新背景成功
     */
    String UPDATE_BACKGROUND_SUCCESS = "update_background_success";
    /**
     * 获取优惠券成功 shopcoupon_send_success
     */
    String SHOPCOUPON_SEND_SUCCESS = "shopcoupon_send_success";
    String LOGIN_SUCCESS = "login_success";
    String LOGIN = "login";

    String PAY_SUCCESS = "pay_success";

    String ADD_CARD_SUCCESS = "add_card_success";

    /**
     * 已上传斗草图片
     */
    String GRASS_ADD_IMAGE = "grass_add_image";
    /**
     * 已上传斗草视频
     */
    String GRASS_ADD_VIDEO = "grass_add_video";
    String LIVE_ADD_VIDEO = "live_add_video";
    /**
     * 开始上传斗草视频
     */
    String UP_LOAD_GRASS_VIDEO_STRAT = "up_load_grass_video_start";
    /**
     * 上传斗草视频完成
     */
    String UP_LOAD_GRASS_VIDEO_SUSCESS = "up_load_grass_video_suscess";

    /**
     * 上传斗草视频失败
     */
    String UP_LOAD_GRASS_VIDEO_FAIL = "up_load_grass_video_fail";
    /**
     * 上传斗草视频进度
     */
    String UP_LOAD_GRASS_VIDEO_PROGRESS = "up_load_grass_video_progress";
    /**
     * 下单成功后事件
     */
    String CREATE_ORDER_SUCCESS = "create_order_success";

    /**
     * Declared as Object, so unlike the String fields it is not a compile-time constant: it is
     * read at run time, cannot be a case label, and must be cast before String methods are called.
     * An equals check against an equal String still returns true.
     */
    Object BRAND_HOME = "brand_home";

    String EDIT_EMAIL = "edit_email";

    /**
     * 直播列表中预选直播有一个对象
     */
    String LIVE_LIST_MODEL = "live_list_model";

    /**
     * 直播id
     */
    String LIVE_ID = "liveId";

    /**
     * 主播id
     */
    String ANCHOR_ID = "anchorId";

    /**
     * 直播时长id
     */
    String LIVE_DURATION_ID = "liveDurationId";

    /**
     * 选中的直播商品列表
     */
    String LIVE_GOODS_LIST = "live_goods_list";

    /**
     * 选中的直播商品列表
     */
    String LIVE_SELECTED_LIST = "live_selected_list";

    /**
     * Holds the same text as POINT on the next line, so a receiver comparing strings cannot tell
     * which of the two names a sender used.
     */
    String POINT_SHOP_CAR = "point";
    String POINT = "point";

    /**
     * 全部
     */
    String ALL = "All";
    /**
     * 归属品牌
     */
    String BRAND = "brand";

    String HOME_DIALOG_PATH = "home_dialog_path";
    /**
     * banner
     */
    String BOTTOM_APP_IMG_DTOS = "bottom_app_img_dtos";

    String IS_WEBVIEW_REFRESH = "is_webview_refresh";

    /**
     * 写斗草时筛选的列表
     */
    String GRASS_SELECTED_ITES = "grass_selected_items";
    /**
     * 斗草id
     */
    String GRASS_ID = "grass_id";
    /**
     * mark封面标记
     */
    String GRASS_MARK_ID = "grass_mark_Id";

    /**
     * 过期时间
     */
    String STS_EXPIRATION = "sts_expiration";
    String STS_AK = "sts_ak";
    String STS_SK = "sts_sk";

    String STS_TOKEN = "sts_token";
    String SWITCH_ICON = "switch_icon";
    String MSG_FLAG = "msgFlag";

    /**
     * Carries the currency sign, spaces and a trailing comma, so unlike ZERO it cannot be parsed
     * as a number.
     */
    String ZERO_RMB = " ¥ 0.00 ,";
    /**
     * 品牌列表
     */
    String BRAND_LIST = "brandList";
    /**
     * RMB holds the regular-width yen sign and RMB_FORMAT the full-width one, so the two are not
     * equal as strings and render at different widths.
     */
    String RMB = "¥";
    String SPACE = "";
    /**
     * 分享图片
     */
    String SHARE_ONLY_IMAGE = "shareImg";
    /**
     * 分享类型
     */
    String SHARE_TYPE_TICKET = "ticket";
    /**
     * 图片地址前缀
     */
    String IMAGE_PREFIX = "https://static.mall.example/";
    /*时间区域值*/
    String TIME_ZONE_VALUE = "time_zone_value";
    /*时间区域名称*/
    String TIME_ZONE_NAME = "time_zone_name";
    String HIDDEN = "hidden";
    String START_TIME = "start_time";
    String IS_GRASS_VIDEO = "is_grass_video";
    String IS_FROM_EDIT = "is_from_edit";
    String LIVE_VIDEO_PATH = "live_video_path";
    String LIVE_IMAGE_LOGO = "live_image_logo";
    String LIVE_VIDEO_COVER_PATH = "live_video_cover_path";
    String SHARE_CODE = "优享码";
    String REFRESH_WHERE = "refresh_where";
    String REFRESH_SORT = "refresh_sort";
    String REFRESH_STORE_INFO = "refresh_store_info";
    String COMMON = "common";
    String REPO_FIRST = "repo_first";
    String VIDEO_COVER = "video_cover";
    String VIEW_HISTORY = "浏览记录";
    /**
     * Each style suffix begins with a question mark, so it forms a valid query only on a URL that
     * has none yet; for example, "a.jpg" + GRASS_LAGER_TYPE gives
     * "a.jpg?x-oss-process=style/grass-lager".
     */
    String GRASS_LAGER_TYPE = "?x-oss-process=style/grass-lager";
    String GRASS_MIDDLE_TYPE = "?x-oss-process=style/grass-middle";
    String GRASS_SMALL_TYPE = "?x-oss-process=style/grass-small";
    String GOOD_LAGER_STYPE = "?x-oss-process=style/goods-lager";
    String GOOD_MIDDLE_STYPE = "?x-oss-process=style/goods-middle";
    String GOOD_SMALL_STYPE = "?x-oss-process=style/goods-small";
    String BRAND_LAGER_STYPE = "?x-oss-process=style/brand-lager";
    String BRAND_MIDDLE_STYPE = "?x-oss-process=style/brand-middle";
    String BRAND_SMALL_STYPE = "?x-oss-process=style/brand-small";
    /**
     * Face styles exist only in the middle and small sizes, whereas grass, goods and brand each
     * have three sizes.
     */
    String HEAD_MIDDLE_STYPE = "?x-oss-process=style/face-middle";
    String HEAD_SMALL_STYPE = "?x-oss-process=style/face-small";
    String GRASS_MARK_TITLE = "grass_mark_title";
    String IS_SHOW_PROTOCL_DIA = "is_show_protocl_dia";
    String GROUP_INFO = "groupInfo";
    String IDIOGRAPH = "idiograph";
    String GRASS_CENTER = "grassCenter";

    /**
     * 此值为支付方式 支付宝
     */
    String PAYWAY_ZHIFUBAO = "alipay";
    // 微信支付方式  --->>>>>>> 微信 App 支付
    String PAYWAY_WEIXIN = "weixin";
    // 微信支付方式  --->>>>>>> 微信小程序支付
    String PAYWAY_WEIXIN_SMALL = "wechatAppToMini";

    // 优码微信支付方式  --->>>>>>> 优码微信 App 支付
    String PAY_WAY_YM_WECHAT = "ymWechatPay";

    // 银联支付方式
    String PAYWAY_UNION_PAY = "unionpay";

    // PayPal 支付
    String PAYWAY_PAYPAL = "paypal";
    // 花呗支付
    String PAYWAY_ANTCREDITPAY = "antCreditPay";

    String RETURN_MODEL = "return_model";
    String PLAYBACK = "playBack";

    String DOWNLOAD_GRASS_DETAIL_EDIT_SUSCESS = "download_grass_detail_edit_suscess";
    String VIDEO_COUNT = "video_count";
    String FEATURED_COUNT = "featured_count";
    String TOTAL_COUNT = "total_count";
    String CHECK_MORE = "check_more";
    String LIVE = "live";
    /**
     * 充值
     */
    String PAY_WAY_CHONGZHI = "chongzhi";

    /**
     * 来源
     */
    String FROM = "from";
    /*关注*/
    int FOLLOW = 5;
    String NAME = "name";
    String COMMENT = "comment";
    /**
     * 支付成功
     */
    String PAY_SUCCESS_WEIXIN = "pay_success_weixin";

    /**
     * IP
     */
    String CHAT_IP = "CHAT_IP";
    /**
     * port
     */
    String CHAT_PORT = "CHAT_PORT";
    String PAY_ORDER_NO = "pay_order_no";
    String LAST_CLICK_NOTIFICATION_TIME = "last_click_notification_time";
    String SHOW_LOCATION = "showLocation";
    String DETAIL_ID = "detailid";
    /*排序*/
    String ORDERCHECK = "orderCheck";
    /**
     * These are lower-case sort-direction values, so a comparison with equals rather than
     * equalsIgnoreCase needs exactly this casing.
     */
    String ORDER_DESC = "desc";
    String ORDER_ASC = "asc";
    String USER_ID = "userId";
    String REFRESH_H5 = "refresh_h5";
    String REPORT_VIDEO = "report_video";
    /**
     * A relative path with no leading slash; AssetManager-based loaders such as
     * Typeface.createFromAsset resolve such a path from the assets root.
     */
    String PATH_TTF_HEAVY = "fonts/FiraCode-Bold-5.ttf";
    String TIMES = "times";
    String POSITION = "position";
    String TITLE = "title";
    String URL = "url";
    String VALUE = "value";
    String KEY = "key";
    String PRODUCT_ID = "productId";
    String GOODS_ID = "goodsId";
    String ACTIVITY_ID = "activityId";
    String CANCEL_ORDERS = "cancel_orders";
    /**
     * 直播中
     */
    int LIVING = 3;
    /**
     * 已结束
     */
    int OVER = 4;
    String MODEL = "model";
    String SCROLL_TOP = "scroll_top";
    String LIVE_COLLECTION_LIST = "live_collection_list";
    String LOGIN_OUT = "login_out";

    /**
     * 退出登录
     */
    String LOGIN_OUT_ACTIVITY = "login_out_manager_id";
    /**
     * 直播
     */
    String LIVING_SQUARE = "直播广场";
    /**
     * 我的团队
     */
    String MINE_TEAM = "我的团队";
    /**
     * 我的评论
     */
    String MINE_EVALUATE = "我的评论";
    /**
     * 我的积分
     */
    String POINT_MANAGER = "我的积分";
    String SETTING_MODEL = "setting_model";
    /**
     * 财务管理
     */
    String FINANCE_MANAGER = "财务管理";

    /**
     * 支付人
     */
    String PAYMENT_MANAGER = "支付人管理";

    /**
     * 地址管理
     */
    String ADDRESS_MANAGER = "地址管理";
    /**
     * 消息中心
     */
    String MESSAGE_CENTER = "消息中心";
    /**
     * The value, share_web_url, differs from the name, so tracing readers by string means
     * searching for that value.
     */
    String SHARE_FROM_TYPE = "share_web_url";

    /**
     * 客服中心
     */
    String SERVICE_HUIHUA = "客服中心";
    /**
     * 帮助中心
     */
    String HELP_CENTER = "帮助中心";
    /**
     * 设置
     */
    String SETTING = "设置";
    /**
     * 笔记发布
     */
    String PUBLISH_NOTE = "笔记发布";
    /**
     * 待审核
     */
    int TO_BE_CHECKED = 0;
    /**
     * 即将开始
     */

    int TO_BE_START = 2;
    /**
     * 进来
     */

    int COMING_IN = 2;


    /**
     * 审核不通过
     */
    int CHECK_FAIL = 1;
    /**
     * CLASSIFY_COMPANY and CLASSIFY_PERSON are 1 and 2, the same ints as CHECK_FAIL and
     * TO_BE_START, so an int alone does not show which set it came from.
     */
    int CLASSIFY_COMPANY = 1;
    int CLASSIFY_PERSON = 2;
    /**
     * me
     */
    String ME_FRAGMENT = "me_fragment";
    String SHOP_TYPE = "shop_type";
    String PUNCH = "punch";
    int COMPANY_APPEND = 911;
    int PERSONAL_APPEND = 912;
    /**
     * 分享
     */
    int SHARE = 4;
    /**
     * 前往购物
     */
    int GO_SHOPPING = 3;
    /**
     * 领取优惠券
     */
    int GET_COUPON = 1;

    /**
     * These are plain ints rather than enum values, so nothing keeps their sets apart: SHARE and
     * OVER both equal 4, and GO_SHOPPING, LIVING and PLACE_TASK all equal 3.
     */
    int CONSECUTIVE_LIKE = 6;
    /**
     * 首页
     */
    String HOMEPAGE = "homePage";
    /**
     * 首页进入
     */
    int PLACE_HOME = 1;
    /**
     * 斗草进入
     */
    int PLACE_GRASS = 2;
    /**
     * 任务栏进入
     */
    int PLACE_TASK = 3;
    /**
     * The PLACE_ values run from 1 to 14 with no gaps and no repeats, so each entry point has its
     * own int, and a new one needs a value outside 1 to 14 to stay distinct.
     */
    int PLACE_CLOCK = 4;
    /**
     * 话题进入
     */
    int PLACE_TOPIC = 5;
    /**
     * 开机进入
     */
    int PLACE_START = 6;
    int PLACE_BG = 7;
    /**
     * 个人中心进入
     */
    int PLACE_PERSON_CENTER = 8;
    /**
     * 品牌分类进入
     */
    int PLACE_BRAND_CATEGROY = 9;
    /**
     * 限时秒杀进入
     */
    int PLACE_TIME_LIMIT = 10;
    /**
     * 拼团
     */
    int PLACE_GROUP = 11;
    /**
     * 福利进入
     */
    int PLACE_WELFARE = 12;
    /**
     * 积分商城
     */
    int PLACE_POINT = 13;
    /**
     * 券中心进入
     */
    int PLACE_TICKET_CENTER = 14;
    String TASK_LIST = "taskList";
    String TASK_TYPE = "task_type";
    /**
     * 跳转到发布还是搜索界面
     */
    String TYPE_FRAGMENT = "type_fragment";
    /**
     * 类型之间传递的值
     */

    String TYPE_VALUE = "type_value";
    /**
     * 专题
     */
    String SUBTYPE_ACTIVITY_TITLE = "subtype_activity_title";
    String IS_COME_SECOND = "is_come_second";
    String CHOICE_GOODS = "choice_goods";
    String IS_FRESH = "is_fresh";
    String CID = "cid";
    /**
     * 个签
     */
    String PERSONAL_SIGNATURE = "personal_signature";
    String TYPE_CHOICE = "type_choice";
    String RETURN_NO = "returnNo";
    String CLIP_MODEL = "clipModel";
    /**
     * 是否第一次进入应用
     */
    String IS_FRIST_INPUT_APP = "ISFRIST_INPUT_APP";
    /**
     * 分享方式
     */
    String SHARE_PARAMS = "share_goods_params";
    String LIST_DATAS = "list_datas";
    String TOKEN = "token";
    String MOBILE = "mobile";
    String CHECK_ORDER = "核对订单信息";
    String COUPON = "优惠券";
    String ORDER_TYPE = "orderType";
    String SMALL_WAREHOUSE = "我的仓库";
    /**
     * PROJECT and LOGSTORE hold the same string, and each is its own literal, so editing one does
     * not change the other.
     */
    String PROJECT = "xpg-andorid";
    String PRODUCT = "product";
    /**
     * Takes one %s argument; for example, String.format(BALANCE_FORMAT_DATA, "12.50") gives "(
     * ¥12.50 )".
     */
    String BALANCE_FORMAT_DATA = "( ¥%s )";
    /**
     * Holds two decimal places, so an equals check against it fails for "0" or "0.0" even though
     * those parse to the same number.
     */
    String ZERO = "0.00";
    String RMB_FORMAT = "￥";
    String EXCHANGE_GOODS_PAYMAN_DATA = "exchange_goods_payman_data";
    String DOU_HAO = ": ";
    String GRASS = "grass";
    String IS_MIX_PAYWAY_TYPE = "isMixPayWayType";
    String MODEL_GOODS = "goods";
    /**
     * A String, so it equals "2" but never the int 2 or Integer 2, and it cannot serve as a case
     * label in a switch on an int.
     */
    String TWO = "2";
    /**
     * 商品归属为普通商品，如商品为普通商品只传此字段
     */
    String GOODSTYPE_NORMAL = "normal";
    /**
     * 商品兑换条件中的换购商品，如果是礼品或换购商品均传此字段）
     */
    String GOODS_TYPE_GIFT = "present";


    /**
     * 商品兑换券中的换购商品，如果是礼品或换购商品均传此字段）
     */
    String GOODS_TYPE_GIFT_T = "tPresent";
    /**
     * 商品兑换券中的换购商品，如果是礼品或换购商品均传此字段）
     */
    String GOODS_TYPE_GIFT_P = "pPresent";
    /**
     * Same value as GOODS_TYPE_GIFT, while GOODS_TYPE_GIFT_T and GOODS_TYPE_GIFT_P are distinct
     * strings.
     */
    String GOODSTYPE_PRESENT = "present";
    String GOODS_CHANGE = "pRedempt";
    String STATUS = "状态:";
    String USER_HEAD_ICO = "userHeadIco";
    String GOODS_DETAIL = "goodsDetail";
    String GRASS_STATUS = "grass_status";
    String PARENT_USER_ID = "parent_user_id";
    String USER_VIP_CLAZZ = "user_vip_clazz";
    String IS_HOME_GUIDE = "is_home_guide";
    /**
     * 微信的key
     */
    String WX_SMALL_JSON = "wx_small_json";
    /**
     * Another Object-typed field like BRAND_HOME, with the same limits: it cannot be a case label,
     * and a cast is needed before String methods.
     */
    Object CANCEL_APPLY_TIXIAN_SUUCESS = "cancel_apply_tixian_success";
    String VIP_NUMBER = "vip_number";
    String VIP_MAX = "big";
    String UPDATEPARENTUSER = "updateParentUser";
    String CONTACTS_ID = "contactsId";
    String USER_NAME = "userName";
    String IS_ORDER_CALLBACK = "is_order_callback";
    /*
    退货信息*/
    String RETURN_TYPE = "returnType";
    String SECOND_POSITION = "secondPosition";
    String THREE_POSITION = "threePosition";
    String FIRST_POSITION = "firstPosition";
    String CURRENT_INDEX = "current_index";
    String JUMP_TYPE = "jump_type";

    String TYPE_PULL_NEW = "pullNew";

    String POSITION_GRASS = "position_grass";
    /**
     * The six ORDER_TYPE_ values differ from each other. However, ORDER_TYPE_GOODS equals
     * MODEL_GOODS and ORDER_TYPE_CHONGZHI equals PAY_WAY_CHONGZHI, so the value alone does not
     * show which name was used.
     */
    String ORDER_TYPE_SHOPPING = "shopping";
    String ORDER_TYPE_ZHIHUAN = "zhihuan";
    String ORDER_TYPE_CHONGZHI = "chongzhi";
    String ORDER_TYPE_GOODS = "goods";
    String ORDER_TYPE_SHENGJI = "shengji";
    String ORDER_TYPE_BUCHA = "bucha";
    String GOODS_TICKET = "goods_ticket";
    String GOODS_TIPS = "goods_tips";
    String type = "type";
    /**
     * Has one %s inside <big> markup; for example, String.format(PAYMONEY_DATA, "30.00") gives "(
     * 需充值支付  <big>¥30.00</big> )". The tags show as literal text unless the result goes through an
     * HTML parser such as Html.fromHtml.
     */
    String PAYMONEY_DATA = "( 需充值支付  <big>¥%s</big> )";
    /**
     * Takes two %s arguments filled in order, the first after 收益账户 and the second after 充值款提现账户;
     * passing only one makes String.format throw MissingFormatArgumentException.
     */
    String EARNING_DATA = "收益账户：<big>¥%s</big> , 充值款提现账户：<big>¥%s</big>";
    String IS_FRIST = "isFrist";
    String COLLECT = "收藏夹";
    String SCROLL_TABLAYOUT = "scroll_tablayout";
    /*快捷进入（无动画）*/
    String SCROLL_TABLAYOUT_QUICK = "scroll_tablayout_quick";
    /*普通进入（有动画）*/
    String SCROLL_TABLAYOUT_NORMAL = "scroll_tablayout_normal";
    String PAYWAY_BALANCE = "balance";
    String WEIXIN_SMALL_PAY_SUCCESS = "weixin_small_pay_success";
    String PAYWAY_BANK = "bankcard";
    String WEIXIN_LOGIN_SUCCESS = "weixinLoginSuccess";
    String TAG_INFO_LIST = "tag_info_list";
    String WEB = "web";
    String BANK_NO = "bank_no";
    String BANK_USER_NAME = "bank_user_name";
    String BANK_ID = "bankId";
    String ORDER_ID = "orderId";
    String PAY_MONEY = "payMoney";
    String IS_DEFAULT_BOTTOM = "is_default_bottom";
    String SHARE_FX = "shareFx";
    String SHARE_WXF = "shareWXF";
    /**
     * 商品图片添加成功
     */
    String UP_LOAD_GRASS_SUCCESS_MESSAGE = "UP_LOAD_GRASS_SUCCESS_MESSAGE";
    /**
     * 商品图片集合key
     */
    String UP_LOAD_GRASS_LIST_KEY = "uploadGrassListKey";
    /**
     * 商品图片key
     */
    String UP_LOAD_GRASS_KEY = "uploadGrassKey";
    String PATH = "path";

    String OSS_IMAGE_KEY = "oss_image_key";
    String OSS_UPLOAD_FAIL = "ossUpLoadFail";
    /**
     * 定金
     */
    String DEPOSIT_PAY_OTHER = "deposit_pay_other";
    String IS_SHOW_FIND = "is_show_find";
    /**
     * HUA_WEI is all upper case and XIAO_MI is mixed case; equals is case-sensitive, so a
     * comparison matches only when the other string has the same casing.
     */
    String HUA_WEI = "HUAWEI";
    String XIAO_MI = "Xiaomi";
    String EXPRESS_TYPE = "express_type";

    String INPUT_CONTENT = "input_content";
    String GOODS_TYPE = "goodsType";
    String CATE = "cate";
    String LSXZ_STR = "lsxzStr";
    String PARENT_ID = "parent_id";
    String LABEL_ID = "labelId";

    String PHONE = "phone";
    String CLASSIFY = "classify";
    String SHARE_ID = "shareId";
    String SHARE_PATH = "sharePath";
    String GRASS_LEVEL_ID = "grassLevelId";
    String GRASS_LEVEL_DETAIL_ID = "grass_level_detail_id";
    String FROM_HUATI_DETAIL = "gambit";
    String GRASSLEVELDETAILID = "grassLevelDetailId";
    String GRASSLEVELTITLE = "grassLevelTitle";
    String LABEL = "label";
    String FLAG = "flag";
    String FLAG_NO_MAINACTIVITY = "flag_no_mainActivity";
    String SHOW_HOME_GUIDE = "show_home_guide";
    String IS_EXCHANGE_GOODS_CALLBACK = "is_exchange_goods_callback";
    String PAY_WAY = "payWay";
    String PAY_WAY_RECORD = "record";
    /**
     * PAY_WAY_ZHIHUAN has the same value as ORDER_TYPE_ZHIHUAN, just as PAY_WAY_CHONGZHI matches
     * ORDER_TYPE_CHONGZHI.
     */
    String PAY_WAY_ZHIHUAN = "zhihuan";
    String ORDER_NO = "orderNo";
    String ID = "id";
    String PAYMENT_FOR_RESULT_TAG = "payment_for_result_tag";
    String ALL_POINT = "allPoint";
    /**
     * Uses %d, so it needs an integer argument: String.format(shouldExchangeTips, 3) gives
     * "应退还3件换购商品", while passing the string "3" throws IllegalFormatConversionException.
     */
    String shouldExchangeTips = "应退还%d件换购商品";
    String ACCOUNT = "account";
    String POINT_ACTIVITY = "pointActivity";
    String INDEX = "index";
    String REFOND_COMMIT_SELECT = "refond_commit_select";
    String DATA = "data";
    /**
     * 后台添加现金账户
     */
    String ADD_CASH_ACCOUNT = "添加提现账户";
    String USER_BIND_PHONE = "bind_phone_number";
    /**
     * 后台添加公司现金账户
     */
    String ADD_COMPANY_ACCOUNT = "添加公司提现账户";
    /**
     * 后台添加个人现金账户
     */
    String ADD_PRIVATE_ACCOUNT = "添加个人提现账户";
    String SHOP_CART_FRAGMENT = "shop_cart_fragment";

    String COLLECTION_MATCH_TYPE = "match";

    String SEEDING_FRAGMENT = "seeding_fragment";
    String SEEDING_BBS = "seeding_bbs";
    String SEARCH_LIST_SHOW_TYPE = "search_list_show_type";
    /*搜索内容*/
    String SEARCH_HISTORY = "search_history";
    String SEARCH_HISTORY_TOPIC = "search_history_topic";
    String SEARCH_HISTORY_SEEDING = "search_history_seeding";
    String ORDER_SURE_UI = "order_sure_id";
    /**
     * LOGIN_FLAG and LOGIN_FLAG1 differ only by the trailing 1 in their values, so they act as
     * separate keys.
     */
    String LOGIN_FLAG = "login_flag";
    String LAST_CHECK = "last_check";
    String GROUP = "百团大战";
    String WHOLE_SALE = "EIP客服";
    /**
     * 系统繁忙提示
     */
    String SYSTEM_LIMITED = "系统访问量过大，请稍后再试";
    String GOODS_LIST = "goodsList";

    String SHOP_COUPON_TO_USE = "shop_coupon_to_use";

    /**
     * The third Object-typed field, alongside BRAND_HOME and CANCEL_APPLY_TIXIAN_SUUCESS.
     */
    Object HOME_SHOP_CART = "home_shop_cart";
    String BACKGROUND_URL = "background_url";

    String TIAOZHUAN_GRASS = "tiaozhuan_grass";
    String FEEDBACK = "feedback";
    String TIAOZHUANG_PERSON = "tiaozhuan_person";
    String JOB = "job";

    String AGP_ID = "agp_id";

    /**
     * A fixed literal rather than a value read from the running Context, so it does not follow any
     * change to the installed package name.
     */
    String DREAMING_PACKAGE_NAME = "com.ixriria.aumall";

    String STS_ENDPOINT = "cn-shanghai.log.aliyuncs.com";
    String LOGSTORE = "xpg-andorid";

    String ORDER_CARD_ID = "order_card_id";
    String IS_GUAN_LIAN = "is_guan_lian";
    /*登录*/
    String LOGIN_FLAG1 = "login_flag1";
    String HOME_FRAGMENT = "home_fragment";
    String LOGIN_ON_KEY_DOWN = "login_on_key_down";
    String LIVE_COUNT = "live_count";

    String RE_CONNECT_TO_NETTY = "re_connect_to_netty";

    String INVITATION_CODE = "invitation_code";

    /*下单*/

    int REQUEST_CODE_GOODS = 8721;
    /**
     * 最大购买数量
     */
    int MAX_BUY = 1000;
    String REFRESH_SAVE = "refresh_save";

    String HOME_TIME_GOODS_COUNT_DOWN = "home_time_goods_count_down";
    String LAST_CRASH = "last_crash";

    /**
     * Enums are already Serializable through java.lang.Enum. Java serialization stores the
     * constant's name, so renaming LIVING, PREPARE or OVER breaks reading back earlier serialized
     * values, while reordering them does not. These constants are separate from the int fields
     * LIVING and OVER, which are 3 and 4.
     */
    enum LiveStatus implements Serializable {
        LIVING, PREPARE, OVER
    }

    /**
     * ordinal() follows declaration order, MODEL_REF 0 and MODEL_LOAD_MORE 1, so inserting a
     * constant before MODEL_LOAD_MORE changes its ordinal.
     */
    enum LoadingModel implements Serializable {
        MODEL_REF, MODEL_LOAD_MORE
    }

}
