/*
 * Declares the app's HTTP API as one Retrofit service interface. Each annotated method fixes an
 * endpoint's verb, path and parameter placement, and the Retrofit proxy returns an RxJava2
 * Observable that wraps the reply, nearly always in the BaseModel envelope. No request is sent
 * until the Observable is subscribed, and each subscription sends a fresh request. The interface
 * keeps no state; what it shares is its string constants, which are the API hosts and the H5 page
 * addresses, several of them String.format templates. Identity travels per call as a token or UDID
 * header where a method declares one. Null boxed values in @Query, @Field and @Header slots are
 * left out of the request, while primitive parameters are sent on every call.
 */
package com.ixriria.aumall.base.retrofit2;

import com.ixriria.aumall.base.BaseModel;
import com.ixriria.aumall.base.BaseModelAnalysis;
import com.ixriria.aumall.base.BasePageModel;
import com.ixriria.aumall.base.BasePageModelChild;
import com.ixriria.aumall.base.ShowFindModel;
import com.ixriria.aumall.model.AnalysisClipModel;
import com.ixriria.aumall.model.GoodListInfo;
import com.ixriria.aumall.model.GuessYouLikeAds;
import com.ixriria.aumall.model.MobileListModel;
import com.ixriria.aumall.model.MobileModel;
import com.ixriria.aumall.modules.Live.model.CountryModel;
import com.ixriria.aumall.modules.Live.model.LiveAddGoodsModel;
import com.ixriria.aumall.modules.Live.model.LiveCurrentOnlineUser;
import com.ixriria.aumall.modules.Live.model.LiveListModel;
import com.ixriria.aumall.modules.Live.model.LivePushModel;
import com.ixriria.aumall.modules.Live.model.LiveQuickReplyModel;
import com.ixriria.aumall.modules.Live.model.LiveTicketModel;
import com.ixriria.aumall.modules.Live.model.LiveUserModel;
import com.ixriria.aumall.modules.Live.model.LiveWatchHistory;
import com.ixriria.aumall.modules.Live.model.LivingBadUserModel;
import com.ixriria.aumall.modules.Live.model.LivingCouponModel;
import com.ixriria.aumall.modules.Live.model.LivingGoodsBaseModel;
import com.ixriria.aumall.modules.Live.model.LivingKeywordModel;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.model.LuckyDrawInfo;
import com.ixriria.aumall.modules.Live.model.LuckyDrawRecord;
import com.ixriria.aumall.modules.Live.model.PlaybackModel;
import com.ixriria.aumall.modules.Live.model.PlaybackNodeModel;
import com.ixriria.aumall.modules.Live.model.WinningRecord;
import com.ixriria.aumall.modules.fuli_goods.model.FuLiGoodsModel;
import com.ixriria.aumall.modules.fuli_goods.model.FuliBannerModel;
import com.ixriria.aumall.modules.home.goods_detail.m.SysAuProducts;
import com.ixriria.aumall.modules.home.goods_detail.model.BrandDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.BuyShowImageModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ChangePromotionModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CollocationModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CouponDetailItemModel;
import com.ixriria.aumall.modules.home.goods_detail.model.CreateOrderSuccessModel;
import com.ixriria.aumall.modules.home.goods_detail.model.DialogProductModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsComments;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GoodsSelectCommentsModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.GroupGoodsDetailModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PromotionModel;
import com.ixriria.aumall.modules.home.goods_detail.model.PushTypeModel;
import com.ixriria.aumall.modules.home.goods_detail.model.ShareModel;
import com.ixriria.aumall.modules.home.goods_detail.model.WareHouseModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AppGoodsFinalModel;
import com.ixriria.aumall.modules.home.goods_detail.model.newgoods.AttributeGoodsDialogModel;
import com.ixriria.aumall.modules.home.newhome.m.AppIndexModelNew;
import com.ixriria.aumall.modules.home.newhome.m.FlashGoodsDTO;
import com.ixriria.aumall.modules.home.newhome.m.GoodsAndGrassListInfo;
import com.ixriria.aumall.modules.home.newhome.m.UserPushModel;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandFirstModel;
import com.ixriria.aumall.modules.home_brand.brand_type.mode.BrandTypeNewModel;
import com.ixriria.aumall.modules.home_brand.type.m.CategoryModel;
import com.ixriria.aumall.modules.home_brand.type.m.KeyWordModel;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDTO;
import com.ixriria.aumall.modules.home_found.matter.m.MatterBBSDetailDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLabelDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.FindLiveDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.FindTagsDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.JobTopicNameDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.LiveProduct;
import com.ixriria.aumall.modules.home_found.new_find.model.PlayBackVosDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.PunchDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.SearchTopicMiddleDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.TaskListDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.ThemeDTO;
import com.ixriria.aumall.modules.home_found.new_find.model.TopicClassifyDTO;
import com.ixriria.aumall.modules.home_found.seeding.falls.model.DynamicItemModel;
import com.ixriria.aumall.modules.home_found.seeding.m.BackGroundListModel;
import com.ixriria.aumall.modules.home_found.seeding.m.GrassCommentModel;
import com.ixriria.aumall.modules.home_found.seeding.m.GrassLabelItemModel;
import com.ixriria.aumall.modules.home_found.seeding.m.GrassLabelTopModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikeNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.LikesModel;
import com.ixriria.aumall.modules.home_found.seeding.m.STSTokenModel;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingTaskModel;
import com.ixriria.aumall.modules.home_found.seeding.m.SeedingVipCenterFallsModel;
import com.ixriria.aumall.modules.home_found.seeding.m.ShareNumModel;
import com.ixriria.aumall.modules.home_found.seeding.m.StickerModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UserSearchModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressBeanModel;
import com.ixriria.aumall.modules.home_me.add_address.m.AddressNoticeModel;
import com.ixriria.aumall.modules.home_me.add_bank.model.BankDetailsModel;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;
import com.ixriria.aumall.modules.home_me.bank_list.m.BankListModel;
import com.ixriria.aumall.modules.home_me.binding_phone.m.BindingPhoneModel;
import com.ixriria.aumall.modules.home_me.collect.m.CollectionGoodsModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseCouponDetailModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BaseShopCouponDetailModel;
import com.ixriria.aumall.modules.home_me.coupon.m.BuyShopCouponOut;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponCenterModel;
import com.ixriria.aumall.modules.home_me.coupon.m.CouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.GetCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.GoodsTicketModel;
import com.ixriria.aumall.modules.home_me.coupon.m.MailNoModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PaywayListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionListModelNew;
import com.ixriria.aumall.modules.home_me.coupon.m.PromotionTicketModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponLogistic;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponOrderModel;
import com.ixriria.aumall.modules.home_me.coupon.m.ShopCouponReceiver;
import com.ixriria.aumall.modules.home_me.coupon.m.ShoppingOrderListModel;
import com.ixriria.aumall.modules.home_me.coupon.m.TotalPriceModel;
import com.ixriria.aumall.modules.home_me.fans.adapter.FansAndFocusModel;
import com.ixriria.aumall.modules.home_me.finance_manager.model.FinanceModel;
import com.ixriria.aumall.modules.home_me.login.m.LoginTokenModel;
import com.ixriria.aumall.modules.home_me.look_logistics.m.LookLogisticsModel;
import com.ixriria.aumall.modules.home_me.earnings_total.detail.m.EarnDetailModel;
import com.ixriria.aumall.modules.home_me.earnings_total.m.CalendarTotalModel;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalFragmentModel;
import com.ixriria.aumall.modules.home_me.earnings_total.m.EarnNowTotalModel;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinBasic;
import com.ixriria.aumall.modules.home_me.maobi.m.CoinListInfo;
import com.ixriria.aumall.modules.home_me.me.m.BrowseRecordsModel;
import com.ixriria.aumall.modules.home_me.me.m.CommonLogisticsModel;
import com.ixriria.aumall.modules.home_me.me.m.CommonServiceModel;
import com.ixriria.aumall.modules.home_me.me.m.MeLogisticsListModel;
import com.ixriria.aumall.modules.home_me.me.m.UserInfoListModel;
import com.ixriria.aumall.modules.home_me.me.m.UserModel;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageCenterModel;
import com.ixriria.aumall.modules.home_me.message_new.m.MessageModel;
import com.ixriria.aumall.modules.home_me.message_new.m.OrderCheckModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.ActivityRulesModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.MineGroupBookingItemModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModel;
import com.ixriria.aumall.modules.home_me.mine_group_booking.model.TimeBookingModelValue;
import com.ixriria.aumall.modules.home_me.points_manager.entity.Point2BalanceEntity;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointGoodsModel;
import com.ixriria.aumall.modules.home_me.points_manager.entity.PointsManagerEntity;
import com.ixriria.aumall.modules.home_me.setting.model.AddManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.model.HavePayPasswordModel;
import com.ixriria.aumall.modules.home_me.setting.model.ManagerIdModel;
import com.ixriria.aumall.modules.home_me.setting.model.PersonRecommendModel;
import com.ixriria.aumall.modules.home_me.setting.model.SettingModel;
import com.ixriria.aumall.modules.home_me.setting.model.TimeZoneModel;
import com.ixriria.aumall.modules.home_me.store.m.StoreInfoModel;
import com.ixriria.aumall.modules.home_me.store.m.StoreIntroModel;
import com.ixriria.aumall.modules.home_me.team.m.TeamModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.FundListModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.LsxzModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.ServiceChargeModel;
import com.ixriria.aumall.modules.home_me.tixian_apply.model.TiXianDetailModel;
import com.ixriria.aumall.modules.home_me.tixian_detail.m.TiXianDetailListModel;
import com.ixriria.aumall.modules.home_me.vip_center.m.VipCenterUserModel;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.RechargeRecordEntity;
import com.ixriria.aumall.modules.home_me.vip_class_price.m.VipClassPriceEntity;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartGoodsListModel;
import com.ixriria.aumall.modules.home_shop_cart.shopcart.m.ShopCartWithPromotionGeneralModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.CreateZhiHuanOrderModel;
import com.ixriria.aumall.modules.home_shop_cart.zhihuan.m.ZhiHuanModel;
import com.ixriria.aumall.modules.im.bean.ChatAddress;
import com.ixriria.aumall.modules.im.model.ExpressionItemModel;
import com.ixriria.aumall.modules.im.model.IMContactGroupModel;
import com.ixriria.aumall.modules.im.model.IMContactItemModel;
import com.ixriria.aumall.modules.order.a_refund_after.m.PaymentDetailModel;
import com.ixriria.aumall.modules.order.a_refund_after.m.RefundGoodsModel;
import com.ixriria.aumall.modules.order.a_refund_after.m.ReturnAfterModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.AddPhysicalModel;
import com.ixriria.aumall.modules.order.a_refund_after_detail.m.ReturnAfterDetailModel;
import com.ixriria.aumall.modules.order.apply_return_goods.m.ApplyForReturnGoodsModel;
import com.ixriria.aumall.modules.order.mine_orders.m.OrdersListModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainDialogModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderBuyAgainModel;
import com.ixriria.aumall.modules.order.order_detail.m.OrderDetailModel;
import com.ixriria.aumall.modules.order.pay.m.PayWayModel;
import com.ixriria.aumall.modules.order.post_comment.m.MyCommentModel;
import com.ixriria.aumall.modules.order.post_comment.m.PostCommentModel;
import com.ixriria.aumall.modules.order.sure_orders.m.CanbuyGoods;
import com.ixriria.aumall.modules.order.sure_orders.m.CreateOrdersModel;
import com.ixriria.aumall.modules.order.sure_orders.m.GiftGoodsModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderCoinModel;
import com.ixriria.aumall.modules.order.sure_orders.m.OrderShopCoupon;
import com.ixriria.aumall.modules.order.sure_orders.m.RedMoneyDialogModel;
import com.ixriria.aumall.modules.order.sure_orders.m.SureOrdersModel;
import com.ixriria.aumall.modules.order.transaction_photo.model.LiveFinalData;
import com.ixriria.aumall.modules.order.transaction_photo.model.SnapPhotoGoodsListModel;
import com.ixriria.aumall.modules.redpacket.m.RedPacketModel;
import com.ixriria.aumall.modules.replacegoods.model.ReplaceGoodsModel;
import com.ixriria.aumall.modules.splach.model.BottomAppImgDTO;
import com.ixriria.aumall.modules.time_goods.model.TimesGoodsModel;
import com.ixriria.aumall.modules.time_goods.model.TimesModel;
import com.ixriria.aumall.wxapi.m.WeiXinModel;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Fields in an interface are implicitly public static final, so every URL string below is a
 * compile-time constant. The abstract methods only do anything through a proxy built by
 * Retrofit.create, and that Retrofit instance needs a call adapter for io.reactivex.Observable.
 * With RxJava2's standard adapter, a non-2xx status reaches onError as an HttpException rather
 * than being emitted as data.
 */
public interface ApiService {

    /**
     * Host-only base address: it parses to the root path "/", so the leading-slash paths below
     * resolve directly under this host. UPDATE_VERSION_PATH and SHOP_COUPON_RELES are concatenated
     * from this exact text at compile time.
     */
    String BASEURL = "https://app.shop.example";
    /**
     * Alternative host with the same path layout. Pointing a Retrofit instance at it does not move
     * UPDATE_VERSION_PATH or SHOP_COUPON_RELES, which are fixed to BASEURL text. It also does not
     * move the H5 constants, which name their own host.
     */
    String BASEURLDEV = "https://appdev.shop.example";

    //埋点上报
    String DATA_POINT_URL = "https://datapoint.shop.example/app/datapoint/android";

    //版本更新接口
    String UPDATE_VERSION_PATH = ApiService.BASEURL + "/app/frontal/index/homepage/version";

    //h5跳转地址
    String H5REGISTER_AGREEMENT = "https://h5.shop.example/html/xieyi/zhucexieyi.html";           //注册协议

    /**
     * Used as-is, with no format placeholders. Everything after '#' is a URL fragment that is
     * never sent to the server, so the page route is read by the page's own script.
     */
    String H5_BING_PATH = "https://h5.shop.example/app/index.html#/pages/inviter/inviter";          //绑定上级邀请人
    /**
     * Fixed page address with no placeholders; like the other '#' routes, the route part stays on
     * the client side.
     */
    String H5_NOTICE_HEADER = "https://h5.shop.example/app/index.html#/pages/notice/notice";         //公告栏
    /**
     * Static agreement page with no placeholders, so it needs no String.format call before
     * loading.
     */
    String H5_JIFEN_XIEYI = "https://h5.shop.example/html/xieyi/jifenxieyi.html";               //积分协议
    /**
     * Static agreement page with no placeholders.
     */
    String H5_PURCHASE_NOTE = "https://h5.shop.example/html/xieyi/goumaixieyi.html";              //购买协议
    /**
     * Static page with no placeholders; its scheme differs from most of its neighbours, so code
     * that checks the scheme must not assume https here.
     */
    String H5_YINSI_PATH = "http://h5.shop.example/html/xieyi/yinsi/privacy.html";             //隐私政策
    /**
     * Holds only a relative path, with no scheme, host or leading slash, so it must be appended to
     * a host that ends in '/' before it can be loaded. Used alone, it is not a loadable address.
     */
    String H5_WELFARE = "html/huodong/huiyuanri/welfare0827";                          //福利页
    /**
     * Static agreement page with no placeholders.
     */
    String H5_TIXIANXIEYI = "http://h5.shop.example/html/xieyi/tixianxieyi.html";  //提现协议

    /**
     * Template with one %s, the value of the code query parameter, which lands before the '#'
     * route. For example, String.format(H5_REGISTER, "A1B2") yields code=A1B2. String.format does
     * no URL encoding, and a null argument becomes the literal text "null".
     */
    String H5_REGISTER = "https://h5.shop.example/app/index.html?code=%s#/pages/login/register";
    /**
     * Four placeholders in this order: userId (%s), goodsId (%d), productId (%d), goodsType (%s).
     * For example, format("u1", 5, 7, "x") gives userId=u1&goodsId=5&productId=7&goodsType=x.
     * Passing a String to a %d slot throws IllegalFormatConversionException, so the two ids must
     * be integral types.
     */
    String COPY_PATH_GOODS = "https://h5.shop.example/app/index.html?userId=%s&goodsId=%d&productId=%d&goodsType=%s#/pages/goods/goods";
    /**
     * Argument order is id (%d), then userId, utc and token (%s each). The values land unencoded
     * in the query, so a token containing '&', '#' or a space would cut off or split the
     * parameters after it.
     */
    String h5DetailPath = "https://h5.shop.example/app/index.html?id=%d&userId=%s&utc=%s&token=%s#/pages/commentList/commentList";   //动态H5分享链接
    /**
     * Takes two arguments, id (%d) then userId (%s). The h5 parameter is a fixed literal already
     * in the text, unlike h5DetailPath, which takes utc and token instead.
     */
    String H5_DETAILPATH_SHARE = "https://h5.shop.example/app/index.html?id=%d&userId=%s&h5=123#/pages/commentList/commentList";
    /**
     * Takes userId (%s) first and id (%d) second, the reverse of h5DetailPath. Arguments must
     * follow each template's own order; format(7, "u1") would throw because 7 cannot fill
     * %s-then-%d the other way round.
     */
    String COPY_SEEDING_DETAIL_PATH = "https://h5.shop.example/app/index.html?userId=%s&id=%d#/pages/grass/grass";   //种草详情
    /**
     * Same placeholder order as COPY_SEEDING_DETAIL_PATH: userId as %s, then the id as %d.
     */
    String COPY_PATH_BRAND_DETAIL = "https://h5.shop.example/app/index.html?userId=%s&id=%d#/pages/brand/brand_page";
    /**
     * One %s placeholder, which receives the token in the query part before the route.
     */
    String H5_CALENDAR = "https://h5.shop.example/app/index.html?token=%s#/pages/activityCalendar/activityCalendar";             //活动日历
    /**
     * Static rules page with no placeholders.
     */
    String MAOBI_PATH = "https://h5.shop.example/app/index.html#/pages/rules/catRule";              //如何获取猫币
    /**
     * One %s placeholder for the token. The trailing '/' after the route belongs to the fragment
     * the page reads, not to the server path.
     */
    String ADD_BANK_PATH = "https://h5.shop.example/app/index.html?token=%s#/pages/addAccount/addAccount/";              //添加银行卡
    /**
     * Three placeholders: token (%s), id (%d) and type (%d). For example, format("tk", 12, 1)
     * yields token=tk&id=12&type=1. Either numeric slot throws IllegalFormatConversionException if
     * given a String.
     */
    String EDIT_BANK_COMPANY_PATH = "https://h5.shop.example/app/index.html?token=%s&id=%d&type=%d#/pages/addAccount/addAccountGs";              //编辑银行卡企业账户
    /**
     * Same placeholder order as EDIT_BANK_COMPANY_PATH (token, id, type); only the route after '#'
     * differs.
     */
    String EDIT_BANK_PERSON_PATH = "https://h5.shop.example/app/index.html?token=%s&id=%d&type=%d#/pages/addAccount/addAccountGr";              //编辑银行卡个人账户
    /**
     * Four placeholders: id (%d), utc (%s), token (%s), and a fourth %s placed directly after the
     * token with no separator. Whatever the fourth argument holds becomes part of the URL right
     * after the token text, so it must start with its own delimiter, such as '&' or '#'. An empty
     * string ends the URL at the token.
     */
    String H5_JOBPATH = "https://h5.shop.example/app/index.html?id=%d&utc=%s&token=%s%s";
    /**
     * One %s placeholder for the token, followed by the route.
     */
    String SHOP_ADD_H5_PATH = "https://h5.shop.example/app/index.html?token=%s#/pages/upgrade/upgradeAdd";              //申请开店
    /**
     * Same route as SHOP_ADD_H5_PATH, with a fixed tabTitle=2 parameter placed before the token;
     * it still takes exactly one %s argument.
     */
    String SHOP_SERVICE_H5_PATH = "https://h5.shop.example/app/index.html?tabTitle=2&token=%s#/pages/upgrade/upgradeAdd";              //申请开店
    /**
     * Static page with no placeholders.
     */
    String H5_HOW_PAY_FOR_AUS = "http://h5.shop.example/html/aus/index.html";              //如何购买澳洲现货
    /**
     * Static agreement page with no placeholders.
     */
    String H5_RECORD_PROTO_COL = "http://h5.shop.example/html/xieyi/chongzhixieyi.html";              //充值协议
    /**
     * Static page with no placeholders; the route sits in the fragment.
     */
    String VIP_INTERESTS_PATH = "https://h5.shop.example/app/index.html#/pages/pointsMall/pointsCenter";   //会员福利
    /**
     * Static page with no placeholders.
     */
    String POINT_ACCOUNT = "https://h5.shop.example/app/index.html#/pages/pointsMall/pointsAccount";   //我的账单
    /**
     * The token placeholder sits after '#', inside the fragment, so the token is never part of the
     * HTTP request line and only the page script sees it. It takes one %s argument.
     */
    String POINT_MANAGER = "https://h5.shop.example/app/index.html#/pages/pointsMall/pointsMall?token=%s";   //积分商城
    /**
     * Static page with no placeholders.
     */
    String HELP_CENTER_H5 = "http://h5.shop.example/app/index.html#/pages/help/help";   //帮助中心
    /**
     * Concatenated from BASEURL, so this rules page is requested from BASEURL's host even when the
     * API instance uses BASEURLDEV. The type value is fixed text inside the constant.
     */
    String SHOP_COUPON_RELES = ApiService.BASEURL + "/app/activityrules/searchByType?type=shoppingAccount";   //购物券协议
    /**
     * Static page with no placeholders.
     */
    String FIRST_USED_PATH = "https://h5.shop.example/app/index.html#/pages/appUrl/webView";             //首次使用规则

    //短信验证码
    @GET("/app/member/login/register/sendSmsNew")
    Observable<BaseModel> sendSmsCode(@Query("mobile") String mobile,
                                      @Query("type") int type,
                                      @Query("areaCode") String areaCode);

    //登录
    @GET("/app/member/login/register/login")
    Observable<BaseModel<LoginTokenModel>> login(@Query("mobile") String mobile,
                                                 @Query("password") String password,
                                                 @Query("areaCode") String areaCode);

    //首页
    @GET("/app/frontal/index/homepage/appHome")
    Observable<BaseModel<AppIndexModelNew>> getAppIndexData(@Query("place") Integer place);

    //热搜词
    @GET("/app/goods/searchRank/list")
    Observable<BaseModel<List<KeyWordModel>>> getHotSearchWordsNew(@Query("place") Integer place);

    //搜索推荐
    @GET("/app/goods/goodsDetail/goods/searchRecommend")
    Observable<BaseModel<List<SysAuGoods>>> getSearchRecommandGoods(@Query("place") Integer place);

    //搜索
    @GET("/app/goods/searchRank/carousel")
    Observable<BaseModel<List<String>>> getSearchCarousel(@Query("place") Integer place);

    //公共图片
    @GET("/app/frontal/index/homepage/commonPic")
    Observable<BaseModel<List<SysPhotoModel>>> getPhotoListData(@Query("place") Integer place);

    //公共图片，位置按名称（sale、midlle）
    @GET("/app/frontal/index/homepage/commonPic")
    Observable<BaseModel<List<SysPhotoModel>>> getPhotoListData(@Query("place") String place);

    //分类的公共图片
    @GET("/app/frontal/index/homepage/commonPic")
    Observable<BaseModel<List<SysPhotoModel>>> getPhotoListData(@Header("token") String token, @Query("sysAuCategoryMainId") int sysAuCategoryMainId);

    //首页分类
    @GET("/app/goods/category/category/index")
    Observable<BaseModel<List<CategoryModel>>> getCategoryIndexListData();

    //子分类
    @GET("/app/goods/category/category/list")
    Observable<BaseModel<List<CategoryModel>>> getCategoryListData(@Query("parentId") int parentId);

    //分类下商品
    @GET("/app/goods/goodsDetail/goods/list")
    Observable<BaseModel<BasePageModel<GoodListInfo>>> getCateGoodsListByCateId(@Header("token") String token, @Query("cateId") int cateId, @Query("page") Integer page);

    //获取区域
    @GET("/app/auareas/chinaCityList")
    Observable<BaseModel<List<CountryModel>>> getLocationCity();

    //选中地区
    @GET("/app/member/address/address/chooseCity")
    Observable<BaseModel<String>> choiceCityLocation(@Query("areaId") Integer areaId);

    //注册
    @FormUrlEncoded
    @POST("/app/member/login/register/register")
    Observable<BaseModel<LoginTokenModel>> regSuccess(@Field("mobile") String mobile,
                                                      @Field("password") String password,
                                                      @Field("code") String code,
                                                      @Field("msg") String msg,
                                                      @Field("username") String username,
                                                      @Field("areaCode") String areaCode,
                                                      @Field("parentId") String parentId);

    //注册
    @POST("/app/member/login/register/newRegister")
    Observable<BaseModel<LoginTokenModel>> newRegister(@Query("mobile") String mobile,
                                                       @Query("password") String password,
                                                       @Query("areaCode") String areaCode,
                                                       @Query("msg") String msg);

    //绑定手机号
    @FormUrlEncoded
    @POST("/app/member/user/user/bindingMobile")
    Observable<BaseModel<WeiXinModel>> bindingMobile(@Header("token") String token,
                                                     @Field("mobile") String mobile,
                                                     @Field("msg") String msg,
                                                     @Field("redisKey") String redisKey,
                                                     @Field("areaCode") String areaCode);

    //绑定手机号
    @GET("/app/member/user/user/newCheckBindingMobileSms")
    Observable<BaseModel<BindingPhoneModel>> bindingMobileNew(@Header("token") String token,
                                                              @Query("mobile") String mobile,
                                                              @Query("msg") String msg,
                                                              @Query("areaCode") String areaCode);

    //重置密码
    @FormUrlEncoded
    @POST("/app/member/login/register/changePwd")
    Observable<BaseModel<String>> forgetPasswordSuccess(@Field("mobile") String mobile,
                                                        @Field("password") String password,
                                                        @Field("type") int type,
                                                        @Field("msg") String msg,
                                                        @Field("areaCode") String areaCode);

    /**
     * A GET request with both values in the query string, where Retrofit percent-encodes them.
     * Because pictures is a single String, several image references must already be joined into
     * one value. A null pictures is left out of the query.
     */
    @GET("/app/member/feedback/addMessage")
    Observable<BaseModel<String>> submitFeedback(@Header("token") String token,
                                                 @Query("message") String message,
                                                 @Query("pictures") String pictures);

    //提交极光
    @POST("/app/frontal/notice/userjpush/bindDevice")
    Observable<BaseModel<String>> submitJpush(@Header("token") String token, @Body UserPushModel userPushModel);

    //获取爆款列表
    @GET("/app/goods/JuHuaSuan/list")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getJuhuaSuanList(@Header("token") String token, @Query("page") Integer page);

    /**
     * Paged goods for one label. labelId and page are boxed, so null omits the parameter instead
     * of sending a default. The same path is used by getHomeLabelGoodsByLabelId, which sends no
     * token header, always sends page, and parses the reply as GoodsAndGrassListInfo.
     */
    @GET("/app/goods/label/list")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getLabelListData(@Header("token") String token, @Query("labelId") Integer labelId, @Query("page") Integer page);

    //精选标签获取商品
    @GET("/app/goods/label/list")
    Observable<BaseModel<GoodsAndGrassListInfo>> getHomeLabelGoodsByLabelId(@Query("labelId") Integer labelId,
                                                                            @Query("page") int page);

    //获取商品详情H5
    @GET("/app/goods/goodsDetail/goods/webInfoJson")
    Observable<BaseModel<String>> getGoodsDetailData(@Query("productId") Integer productId);

    //获取商品信息
    @GET("/app/goods/goodsDetail/goods/list")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getCateGoodsList(@QueryMap Map<String, Object> map);

    /**
     * Form POST of a scanned code. The reply's data is an Integer, so an absent value arrives as
     * null and must be checked before it is unboxed to int.
     */
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/goods/sweepCode")
    Observable<BaseModel<Integer>> getGoodsIdCode(@Field("code") String code);

    //获取二维码
    @GET("/app/goods/goodsDetail/share/invite")
    Observable<BaseModel<String>> getTwoCodeImage(@Header("token") String token);

    //收藏商品
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/favorite/save")
    Observable<BaseModel<String>> collectionGoods(@Field("productId") Integer productId);

    /**
     * Form POST in which all four fields are primitive ints. Each field is sent on every call, so
     * zero goes out as "0" rather than being omitted.
     */
    @FormUrlEncoded
    @POST("/app/goods/comment/newGetGoodsComments")
    Observable<BaseModel<GoodsComments>> goodsCommentList(@Field("flag") int flag,
                                                          @Field("limit") int limit,
                                                          @Field("page") int page,
                                                          @Field("productId") int productId);

    /**
     * Snapshot detail, parsed into the same GoodsDetailModel as live goods. The Java parameter
     * named id is sent on the wire as orderGoodsId.
     */
    @GET("/app/goods/snapshot/info")
    Observable<BaseModel<GoodsDetailModel>> getSnapGoodsDetail(@Header("token") String token,
                                                               @Query("orderGoodsId") Integer id);

    /**
     * Lists the snapshots for one order, keyed by the order number string. A null orderNo sends no
     * key at all.
     */
    @GET("/app/goods/snapshot/list")
    Observable<BaseModel<SnapPhotoGoodsListModel>> getSnapPhotoGoodsList(@Header("token") String token,
                                                                         @Query("orderNo") String orderNo);

    /**
     * Form POST with one field that toggles a like on a comment. A null id leaves the form body
     * empty, and the reply is read as LikesModel.
     */
    @FormUrlEncoded
    @POST("/app/grass/comment/giveLike")
    Observable<BaseModel<LikesModel>> grassCommentLikeOrNot(@Field("grassCommentId") Integer grassCommentId);

    /**
     * Returns a plain List rather than a page wrapper, so there is no page or limit parameter to
     * send.
     */
    @GET("/app/grass/spuGrassImg")
    Observable<BaseModel<List<BuyShowImageModel>>> getGoodsBuyShowImageList(@Query("productId") Integer productId);  //买家秀单品列表


    //分享Brand
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/share/save")
    Observable<BaseModel<ShareModel>> shareBrandDetail(@Header("token") String token,
                                                       @Field("type") String type,
                                                       @Field("content") String content,
                                                       @Field("send") Integer send,
                                                       @Field("image") String image);

    /**
     * Same endpoint as shareBrandDetail and the shareGoodsDetail overloads, but this one also
     * sends title and taskId. Any boxed or String argument passed as null is dropped from the
     * form, so one method can cover shares with and without a task.
     */
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/share/save")
    Observable<BaseModel<ShareModel>> shareWebViewDetail(@Header("token") String token,
                                                         @Field("title") String title,
                                                         @Field("type") String type,
                                                         @Field("content") String content,
                                                         @Field("send") Integer send,
                                                         @Field("image") String image,
                                                         @Field("taskId") Integer taskId);


    //分享商品详情
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/share/save")
    Observable<BaseModel<ShareModel>> shareGoodsDetail(@Header("token") String token,
                                                       @Field("type") String type,
                                                       @Field("content") String content,
                                                       @Field("send") Integer send);

    //分享商品详情
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/share/save")
    Observable<BaseModel<ShareModel>> shareGoodsDetail(@Header("token") String token,
                                                       @FieldMap Map<String, String> map);

    //添加收货地址
    @FormUrlEncoded
    @POST("/app/member/address/address/newSaveAndUpdate")
    Observable<BaseModel<String>> saveAddressModel(@FieldMap Map<String,Object> fieldMap);

    /**
     * Body overload of saveAddressModel, posted to saveAndroid rather than the form path. The
     * whole map is serialized by the converter the Retrofit instance was built with. A null map
     * throws before any request is sent.
     */
    @POST("/app/member/address/address/saveAndroid")
    Observable<BaseModel<String>> saveAddressModel(@Header("token") String token,
                                                   @Body Map<String, Object> map);

    //获取地址
    @GET("/app/member/address/address/newList")
    Observable<BaseModel<BasePageModel<AddressModel>>> getAddressList(@Query("params") String params,
                                                               @Query("page") Integer page,
                                                               @Query("id") String id,
                                                               @Query("orderNo") String orderNo);

    //删除地址
    @FormUrlEncoded
    @POST("/app/member/address/address/delete")
    Observable<BaseModel<String>> deleteAddress(@Header("token") String token,
                                                @Field("id") List<Integer> id);

    //设置主地址
    @GET("/app/member/address/address/updateStatus")
    Observable<BaseModel<String>> setDefaultAddress(@Header("token") String token,
                                                    @Query("id") int id);

    //猜你喜欢
    @GET("/app/frontal/index/homepage/getpic")
    Observable<BaseModel<GuessYouLikeAds>> guessYouLikePic(@Query("place") Integer place);

    //猜你喜欢列表
    @GET("/app/goods/goodsDetail/goods/guessYourLike")
    Observable<BaseModel<List<GoodListInfo>>> getGuessYourLikeGoodsList(@Query("productId") Integer productId, @Query("type") String type);

    //猜你喜欢列表(不传productId)
    @GET("/app/goods/goodsDetail/goods/guessYourLike")
    Observable<BaseModel<List<GoodListInfo>>> getGuessYourLikeGoodsListNew(@Query("type") String type);

    //猜你喜欢列表(分类页)
    @GET("/app/goods/goodsDetail/goods/guessYourLike")
    Observable<BaseModel<List<SysAuGoods>>> getGuessYourLikeGoodsList();

    //关注或取消关注
    @GET("/app/grass/grass/concern/issave")
    Observable<BaseModel<Integer>> careOrCancelCare(@Query("bId") Integer bId,
                                                    @Query("returnMutual") Integer returnMutual,
                                                    @Query("source") Integer source);

    //关注或取消关注
    @GET("/app/grass/grass/concern/issave")
    Observable<BaseModel<Integer>> careOrCancelCare(@Query("bId") Integer bId);

    //预约
    @GET("/app/activity/goods/remind")
    Observable<BaseModel<String>> noticeTimesGoods(@Header("token") String token,
                                                   @Query("agpId") Integer id,
                                                   @Query("isOff") Integer isOff);

    //到货通知
    @GET("/app/goods/goodsDetail/goods/arrivalNotice")
    Observable<BaseModel<String>> arrivalNotice(@Query("goodsId") Integer id);

    //品牌商品
    @GET("/app/goods/brand/brand/goodlist")
    Observable<BaseModel<BasePageModelChild<SysAuGoods, BrandModel>>> getBrandGoodsList(@Query("brandId") int brandId,
                                                                                       @Query("sidx") String sidx,
                                                                                       @Query("order") String order,
                                                                                       @Query("page") int page);

    //品牌商品
    @GET("/app/goods/brand/brand/goodlist")
    Observable<BaseModel<BasePageModelChild<SysAuGoods, BrandModel>>> getBrandGoodsList(@QueryMap Map<String,Object> map);

    //品牌商品
    @GET("/app/goods/productitemize/itemize/goodlist")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getBrandItemizeGoodsList(@Query("itemizeId") int itemizeId,
                                                                              @Query("sidx") String sidx,
                                                                              @Query("order") String order,
                                                                              @Query("page") int page);

    //品牌商品
    @GET("/app/goods/productitemize/itemize/goodlist")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getBrandItemizeGoodsList(@QueryMap Map<String,Object> map);


    //品牌
    @GET("/app/goods/brand/brand/list")
    Observable<BaseModel<List<BrandModel>>> getBrandList();

    //获取商品详情
    @GET("/app/goods/goodsDetail/goods/pushDetial")
    Observable<BaseModel<AppGoodsFinalModel>> getGoodsDetailData(@QueryMap Map<String,Object> map);


    //获取购物车列表
    @GET("/app/shop/cart/buycar/list")
    Observable<BaseModel<Map<String,List<ShopCartGoodsListModel>>>> getShopCarList(@Header("UDID") String UDID, @Query("type") String type);

    //获取购物车列表
    @GET("/app/buyCar/listNew")
    Observable<BaseModel<ShopCartWithPromotionGeneralModel>> getShopCarList(@Header("UDID") String UDID);

    //购物车全选
    @FormUrlEncoded
    @POST("/app/shop/cart/buycar/checkAll")
    Observable<BaseModel<String>> shopCarCheckAll(@Header("UDID") String UDID,
                                           @Header("token") String token,
                                           @Field("status") int status,
                                           @Field("typeStr") String typeStr,
                                           @Field("type") Integer type);

    //移入收藏
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/favorite/move")
    Observable<BaseModel<String>> moveShopCarGoods(@Field("cars") List<Integer> cars);

    //无货全部删除
    @GET("/app/shop/cart/buycar/deleteMany")
    Observable<BaseModel<String>> deleteALLFailure(@Query("GoodsByCarId") String GoodsByCarId);

    //修改选中状态或数量
    @FormUrlEncoded
    @POST("/app/shop/cart/buycar/checkOrUpNum")
    Observable<BaseModel<String>> updateShopStatusOrNum(@Field("id") int id,
                                                        @Field("status") int status,
                                                        @Field("goodsId") int goodsId,
                                                        @Field("productId") Integer productId,
                                                        @Field("num") int num,
                                                        @Header("UDID") String UDID,
                                                        @Header("token") String token,
                                                        @Field("typeStr") String typeStr,
                                                        @Field("type") Integer type);

    //删除全部
    @POST("/app/shop/cart/buycar/delete")
    Observable<BaseModel<String>> deleteCarGoodsList(@Header("UDID") String UDID,
                                                     @Header("token") String token,
                                                     @Query("type") Integer type);

    //删除选择
    @GET("/app/shop/cart/buycar/deleteOne")
    Observable<BaseModel<String>> deleteCarGoodsOne(@Query("productId") Integer productId,
                                                    @Query("goodsId") Integer goodsId,
                                                    @Query("type") Integer type);

    //AddRedemptGoods
    @GET("/app/buyCar/addRedempt")
    Observable<BaseModel<String>> addRedemptGoods(@Query("goodsId") Integer goodsId,
                                                    @Query("productId") Integer productId,
                                                    @Query("promotionId") Integer promotionId);

    /**
     * Removes one redemption line by its own id. It is the inverse of addRedemptGoods, which takes
     * goods, product and promotion ids instead.
     */
    @GET("/app/buyCar/deleteRedempt")
    Observable<BaseModel<String>> deleteRedemptGoods(@Query("redemptId") Integer redemptId);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path. For a
     * host-only base URL that path is "/", so it reaches the same place as a leading-slash path.
     * Java tells this overload from the paged one by argument count.
     */
    @GET("app/frontal/notice/messageCenter/list")
    Observable<BaseModel<List<MessageCenterModel>>> getMessageData(@Header("token") String token);

    /**
     * Paged overload that shares its path with getMessageDetailListData but sends no category.
     * page is primitive, so it is sent even when zero.
     */
    @GET("/app/frontal/notice/message/listbyuser")
    Observable<BaseModel<BasePageModel<MessageModel>>> getMessageData(@Header("token") String token, @Query("page") int page);

    //将消息置为已读
    @FormUrlEncoded
    @POST("/app/frontal/notice/message/changeRead")
    Observable<BaseModel<String>> changeMessageRead(@Header("token") String token, @Field("id") Integer id);

    //消息内容
    @GET("/app/frontal/notice/message/info")
    Observable<BaseModel<MessageModel>> getMessageInfo(@Header("token") String token, @Query("id") Integer id);

    //全部已读
    @GET("/app/frontal/notice/message/allRead")
    Observable<BaseModel<String>> changeMessageStateReadEd(@Query("category") Integer category);

    //删除消息
    @GET("/app/frontal/notice/message/delMessage")
    Observable<BaseModel<String>> deleteMessage(@Query("ids") List<Integer> ids, @Query("category") Integer category);

    //获取消息体
    @GET("/app/frontal/notice/message/listbyuser")
    Observable<BaseModel<BasePageModel<MessageModel>>> getMessageDetailListData(@Header("token") String token,
                                                                               @Query("page") int page,
                                                                               @Query("category") int category);

    /**
     * Looks up a PushTypeModel for one product. A null productId leaves the query empty.
     */
    @GET("/app/goods/productlimit/pushType")
    Observable<BaseModel<PushTypeModel>> getPushType(@Query("productId") Integer productId);

    //获取用户信息
    @GET("/app/member/user/user/getUserInformationByCode")
    Observable<BaseModel<ShopCouponReceiver>> getUserInformationByCode(@Query("code") String code);

    //获取我的团队
    @GET("/app/frontal/personal/personal/myTeam")
    Observable<BaseModel<TeamModel>> getTeamInfo(@Header("token") String token,
                                                 @Query("userId") Integer userId,
                                                 @Query("page") Integer page);

    //获取动态列表信息
    @GET("/app/grass/home/personalAllList")
    Observable<BaseModel<BasePageModel<DynamicItemModel>>> getDynamicAllData(@Query("userId") int userId,
                                                                             @Query("page") int page);

    /**
     * Takes no parameters; the whole tab payload arrives in one FindLiveDTO.
     */
    @GET("/app/live/tab/info")
    Observable<BaseModel<FindLiveDTO>> getLiveInfo();

    @GET
    Observable<BaseModel<LivingRoomModel>> getHostLivingRoomInfo(@Url String url, @Header("token")String token,@Query("liveId") Integer liveId);

    /**
     * page is primitive and always sent, while a null status is omitted. The reply reuses the
     * DynamicItemModel page used by the personal feed.
     */
    @GET("/app/live/list")
    Observable<BaseModel<BasePageModel<DynamicItemModel>>> getLiveList(@Query("userId") int userId,
                                                                       @Query("status") String status,
                                                                       @Query("page") int page);

    /**
     * Same path as getOwnGrassList. isFeatured and mediaType are boxed and dropped when null, so
     * one method can serve both filtered and unfiltered lists.
     */
    @GET("/app/grass/grass/grass/own")
    Observable<BaseModel<BasePageModel<DynamicItemModel>>> getFeaturedGrassList(@Query("userId") int userId,
                                                                                @Query("type") String type,
                                                                                @Query("isFeatured") Integer isFeatured,
                                                                                @Query("mediaType") Integer mediaType,
                                                                                @Query("page") int page);

    /**
     * Takes no parameters and returns the whole list of top-level entries at once.
     */
    @GET("/app/goods/productitemize/itemize/list")
    Observable<BaseModel<List<BrandFirstModel>>> getThirdBrandData();

    /**
     * refresh is a primitive int, so the query always carries it. The token travels in the header.
     */
    @GET("/app/member/center/home")
    Observable<BaseModel<UserModel>> getUserInfo(@Header("token") String token, @Query("refresh") int refresh);

    //会员中心用户信息
    @GET("/app/member/center/vip")
    Observable<BaseModel<VipCenterUserModel>> getVipCenterUserInfo(@Header("token") String token);

    /**
     * Unfiltered overload. The four-argument version on the same path adds type, startTime and
     * endTime, each omitted when null, so passing all three as null sends the same request as this
     * one.
     */
    @GET("/app/finance/money/withdraw/appList")
    Observable<BaseModel<BasePageModel<TiXianDetailListModel>>> getTixianDetailListData(@Query("page") int page);

    //按类型或起止日期筛选的提现明细
    @GET("/app/finance/money/withdraw/appList")
    Observable<BaseModel<BasePageModel<TiXianDetailListModel>>> getTixianDetailListData(@Query("page") int page,
                                                                                        @Query("type") Integer type,
                                                                                        @Query("startTime") String startTime,
                                                                                        @Query("endTime") String endTime);

    //获取编辑用户信息
    @GET("/app/member/user/user/list")
    Observable<BaseModel<UserInfoListModel>> getUserInfoList();

    //修改用户信息
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateAvatar(@Field("flag")Boolean flag,
                                               @Field("headIco") String headIco,
                                               @Field("grassLevelDetailId") Integer grassLevelDetailId);

    /**
     * One of several updateInformation wrappers that send a single profile attribute together with
     * flag and grassLevelDetailId. Arguments passed as null are omitted, so the form carries only
     * what was supplied.
     */
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateBornTime(@Field("flag") Boolean flag,
                                                 @Field("bornTime") String bornTime,
                                                 @Field("grassLevelDetailId") Integer grassLevelDetailId);

    /**
     * Same single-attribute pattern as updateBornTime, carrying the idiograph text. Java resolves
     * these wrappers by name, not by path.
     */
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateIdiograph(@Field("flag") Boolean flag,
                                                  @Field("idiograph") String idiograph,
                                                  @Field("grassLevelDetailId") Integer grassLevelDetailId);

    /**
     * Full-profile form with twelve fields. Every field passed as null is omitted, so this
     * overload can update any subset in one request; for example, passing only username and flag
     * sends just those two fields.
     */
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateUserInfo(@Field("headIco") String headIco,
                                                 @Field("username") String username,
                                                 @Field("sex") String sex,
                                                 @Field("bornTime") String bornTime,
                                                 @Field("idiograph") String idiograph,
                                                 @Field("grassLevelDetailId") Integer grassLevelDetailId,
                                                 @Field("flag") Boolean flag,
                                                 @Field("email") String email,
                                                 @Field("education") String education,
                                                 @Field("income") String income,
                                                 @Field("interest") String interest,
                                                 @Field("profession") String profession);

    /**
     * Two-argument overload of updateUserInfo. Java selects it by arity, so any two-argument call
     * lands here and sends only idiograph and flag.
     */
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateUserInfo(@Field("idiograph") String idiograph,
                                                 @Field("flag") Boolean flag);

    //修改密码
    @FormUrlEncoded
    @POST("/app/member/user/user/updatePwd")
    Observable<BaseModel<String>> updatePassword(@Header("token") String token,
                                                 @Field("oldPwd") String oldPwd,
                                                 @Field("newPwd") String newPwd);

    //修改手机号
    @FormUrlEncoded
    @POST("/app/member/user/user/updateMobile")
    Observable<BaseModel> updateMobile(@Header("token") String token,
                                       @Field("newMobile") String newMobile,
                                       @Field("newMsg") String newMsg,
                                       @Field("oldMsg") String oldMsg,
                                       @Field("areaCode") String areaCode);

    /**
     * Paged shopping order list. A null page sends no page parameter, leaving the default to the
     * server.
     */
    @GET("/app/shopping/order/shoppingOrderList")
    Observable<BaseModel<BasePageModel<ShoppingOrderListModel>>> getShoppingOrderList(@Query("page") Integer page);

    //搜素品牌名称
    @GET("/app/goods/brand/brand/search")
    Observable<BaseModel<BasePageModel<BrandModel>>> searchBrandList(@Header("token") String token,
                                                                     @QueryMap Map<String,Object> map);
    //搜素商品名称
    @GET("/app/goods/goodsDetail/goods/list")
    Observable<BaseModel<BasePageModel<GoodListInfo>>> searchGoodsList(@QueryMap Map<String,Object> map);

    @GET("app/goods/brand/brand/{id}")
    Observable<BaseModel<BrandModel>> getBrandData(@Header("token")String token, @Path("id") String id);

    /**
     * All three parameters are primitives and always sent. limit sets the page size alongside
     * page, for example limit=10&page=2.
     */
    @GET("/app/goods/brand/brand/getBrandGoodsTop")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getBrandTopData(@Query("brandId") int brandId,
                                                                  @Query("limit") int limit,
                                                                  @Query("page") int page);

    /**
     * userId and page are both primitive, so neither can be left out of the query.
     */
    @GET("/app/order/order/order/broughtBeforeGoodsInfo")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getBroughtGoodsData(@Query("userId") int userId,
                                                                         @Query("page") int page);

    //获取足迹
    @GET("/app/goods/goodsDetail/goods/viewLogDistinct")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getFootprintGoodsData(@Query("memberId") int memberId,
                                                                           @Query("page") int page);

    /**
     * otherUserId is boxed; null omits it, so the request then carries only the token header.
     */
    @GET("/app/grass/grass/concern/message")
    Observable<BaseModel<SeedingVipCenterFallsModel>> getVipCenterData(@Header("token") String token,
                                                                       @Query("otherUserId") Integer otherUserId);

    //@用户
    @GET("/app/grass/grass/grass/usersearch")
    Observable<BaseModel<BasePageModel<UserSearchModel>>> getUserSearchList(@Query("username") String username,
                                                                            @Query("page") Integer page);

    //@话题
    @GET("/app/grass/topic/search")
    Observable<BaseModel<BasePageModel<ThemeDTO>>> searchTopics(@Query("limit") int limit,
                                                                       @Query("page") int page,
                                                                       @Query("title") String title);

    //发布种草
    @POST("/app/grass/grass/grass/saveGrass")
    Observable<BaseModel<String>> pushIssueGrass(@Header("token") String token,
                                                 @Body UpGrassModel grassModel);

    //修改种草
    @POST("/app/grass/grass/grass/updateGrass")
    Observable<BaseModel<String>> updateIssueGrass(@Header("token") String token,
                                                   @Body UpGrassModel grassModel);

    //获取种草详情
    @GET("/app/grass/grass/grass/detail")
    Observable<BaseModel<MatterBBSDetailDTO>> getSeedingDetailData(@Query("id") Integer id,
                                                                   @Query("source") String source);

    //获取种草详情（带token）
    @GET("/app/grass/grass/grass/detail")
    Observable<BaseModel<MatterBBSDetailDTO>> getSeedingDetailData(@Header("token") String token,
                                                                   @Query("id") String id);

    //获取种草评论
    @GET("/app/grass/comment/list")
    Observable<BaseModel<BasePageModel<GrassCommentModel>>> getGrassCommentList(@Query("page") int page,
                                                                                @Query("limit") int limit,
                                                                                @Query("grassId") int grassId);

    /**
     * Recommended posts for one post; the Java parameter id is sent as grassId. The reply is a
     * page wrapper, but no page parameter is sent.
     */
    @GET("/app/grass/recommend")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getGrassRecommend(@Query("grassId") Integer id);


    /**
     * Token header plus a free-form query map. Retrofit throws on a null map, a null key or a null
     * value, so the map may hold only non-null entries. Each value is sent through toString.
     */
    @GET("/app/goods/goodsDetail/goods/recommend")
    Observable<BaseModel<BasePageModel<GoodListInfo>>> getRecommendGoodsList(@Header("token") String token,
                                                                             @QueryMap Map<String, Object> map);


    /**
     * Task lookup keyed by grassLevelDetailId; the reply's data is a plain String.
     */
    @GET("/app/grass/level/getTask")
    Observable<BaseModel<String>> getJobListTask(@Query("grassLevelDetailId") Integer id);

    /**
     * Three-argument form on payList. The four-argument overload goes to payListNew and adds
     * payWay, so the same method name reaches two different paths depending on argument count.
     */
    @GET("/app/payments/payList")
    Observable<BaseModel<PayWayModel>> getPayWayList(@Header("token") String token,
                                                     @Query("orderNo") String orderNo,
                                                     @Query("type") String type);

    /**
     * Four-argument overload that targets payListNew. getPayListNew sends the same query without a
     * token header and parses a PaywayListModel instead of a PayWayModel.
     */
    @GET("/app/payments/payListNew")
    Observable<BaseModel<PayWayModel>> getPayWayList(@Header("token") String token,
                                                     @Query("orderNo") String orderNo,
                                                     @Query("payWay") String payWay,
                                                     @Query("type") String type);

    /**
     * The most general getGrassList overload: page, type and labelId are boxed and omitted when
     * null, and sidx carries the sort. It parses into MatterBBSDTO, whereas some overloads of the
     * same path parse into MatterBBSDetailDTO.
     */
    @GET("/app/grass/grass/grass/list")
    Observable<BaseModel<BasePageModel<MatterBBSDTO>>> getGrassList(@Query("page") Integer page,
                                                                    @Header("token") String token,
                                                                    @Query("type") Integer type,
                                                                    @Query("labelId") Integer labelId,
                                                                    @Query("sidx") String sidx);

    /**
     * Minimal getGrassList: an int page that is always sent, a token header, and a reply read as
     * MatterBBSDetailDTO.
     */
    @GET("/app/grass/grass/grass/list")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getGrassList(@Query("page") int page,
                                                                          @Header("token") String token);


    /**
     * Adds goodsId. Java tells this overload from the keyword overload by the third parameter's
     * type, Integer versus String, so a bare null third argument is ambiguous and will not compile
     * without a cast.
     */
    @GET("/app/grass/grass/grass/list")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getGrassList(@Query("page") int page,
                                                                          @Header("token") String token,
                                                                          @Query("goodsId") Integer goodsId);

    /**
     * Keyword search that reads MatterBBSDTO. The token-first overload sends an identical request
     * but parses MatterBBSDetailDTO, so the method chosen decides the model, not the server.
     */
    @GET("/app/grass/grass/grass/list")
    Observable<BaseModel<BasePageModel<MatterBBSDTO>>> getGrassList(@Query("page") int page,
                                                                    @Header("token") String token,
                                                                    @Query("keyword") String keyword);

    //搜索种草（token在前，读MatterBBSDetailDTO）
    @GET("/app/grass/grass/grass/list")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getGrassList(@Header("token") String token,
                                                                          @Query("page") int page,
                                                                          @Query("keyword") String keyword);

    //获取签到话题列表
    @GET("/app/grass/mark/appList")
    Observable<BaseModel<List<PunchDTO>>> getPunchDTOList();

    //获取签到属性
    @GET("/app/grass/mark/info/{grassMarkId}")
    Observable<BaseModel<GrassLabelTopModel>> getTopGrassLabelData(@Path("grassMarkId") Integer id);

    /**
     * The Java id is sent as grassMarkId. page and type are boxed and dropped when null.
     */
    @GET("/app/grass/mark/grassList")
    Observable<BaseModel<BasePageModel<GrassLabelItemModel>>> getRecommendOrNewGrassList(@Query("grassMarkId") Integer id,
                                                                                         @Query("page") Integer page,
                                                                                         @Query("type") Integer type);

    /**
     * Explicit-parameter form of the own-posts list. The map overload below can send any key set
     * to the same path.
     */
    @GET("/app/grass/grass/grass/own")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getOwnGrassList(@Query("page") int page,
                                                                             @Header("token") String token,
                                                                             @Query("userId") Integer userId,
                                                                             @Query("type") String type,
                                                                             @Query("sidx") String sidx);

    /**
     * Map overload: each entry becomes a query parameter. A null value or key throws, so optional
     * filters must be left out of the map rather than set to null.
     */
    @GET("/app/grass/grass/grass/own")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getOwnGrassList(@QueryMap Map<String,Object> map);

    //点赞种草
    @FormUrlEncoded
    @POST("/app/grass/grass/like/save")
    Observable<BaseModel<LikeNumModel>> likeSave(@Field("id") Integer id);

    //点赞种草（带token）
    @FormUrlEncoded
    @POST("/app/grass/grass/like/save")
    Observable<BaseModel<LikeNumModel>> likeSave(@Header("token") String token, @Field("id") Integer id);

    /**
     * Paged points goods with a token header; a null page is omitted.
     */
    @GET("/app/pointactivity/list")
    Observable<BaseModel<BasePageModel<PointGoodsModel>>> getPointGoodsList(@Header("token") String token,
                                                                       @Query("page") Integer page);

    /**
     * The path has no leading slash, so it resolves against the base URL's path. The token is sent
     * in the header and the reply is CommonServiceModel.
     */
    @GET("app/member/center/customer")
    Observable<BaseModel<CommonServiceModel>> getServiceNewData(@Header("token") String token);

    //获取头像背景框
    @GET("/app/member/user/user/getGrassBackground")
    Observable<BaseModel<List<BackGroundListModel>>> getBackgroundList();

    //更新头像背景框
    @FormUrlEncoded
    @POST("/app/member/user/user/updateGrassBackground")
    Observable<BaseModel<String>> updateBackgroundStatus(@Field("grassBackground") String grassBackground);

    //获取物流信息
    @GET("/app/order/logistics/deliverydoc/messsageInfo")
    Observable<BaseModel<LookLogisticsModel>> getLookLogisticsDataList(@Header("token") String token,
                                                                       @Query("shipmentId") Integer shipmentId,
                                                                       @Query("orderNo") String orderNo);

    //获取退货物流信息
    @FormUrlEncoded
    @POST("/app/order/order/refundlogistics/logisticsMsg")
    Observable<BaseModel<LookLogisticsModel>> getLookLogisticsReturnDataList(@Field("shipmentId") Integer shipmentId,
                                                                             @Field("type") Integer type);



    //发送微信code到服务器
    @GET("app/member/member/member/loginForWx")
    Observable<BaseModel<WeiXinModel>> weiXinLogo(@Header("UDID") String UDID,
                                                  @Query("code") String code);

    //绑定微信code
    @FormUrlEncoded
    @POST("/app/member/member/member/uploadWeChatCode")
    Observable<BaseModel<String>> uploadWeiXinCode(@Header("token") String token,
                                                   @Field("weChatCode") String code);

    //获取个人码
    @GET("/app/member/member/member/getWeChatCode")
    Observable<BaseModel<String>> getOwnWeiXinCode(@Header("token") String token);

    /**
     * A POST with every value in the query string and no body. isDefault is sent as true or false,
     * and like id it is dropped when null; for example, id=null sends no id key.
     */
    @POST("/app/member/order/Card/appSaveAndUpdate")
    Observable<BaseModel<String>> uploadPaymanInfo(@Query("card") String card,
                                                   @Query("cardBack") String cardBack,
                                                   @Query("cardFront") String cardFront,
                                                   @Query("cardName") String cardName,
                                                   @Query("isDefault") Boolean isDefault,
                                                   @Query("userId") Integer userId,
                                                   @Query("id") Integer id);

    /**
     * Form POST built from a String map, where every value must be non-null or Retrofit throws.
     * The reply's data is an untyped Map, so readers fetch values by key and cast them.
     */
    @FormUrlEncoded
    @POST("/app/payments/request")
    Observable<BaseModel<Map<String, Object>>> postPayInfoNew(@Header("token") String token,
                                                              @FieldMap Map<String, String> map);

    /**
     * A POST with query parameters only and no request body. Both ids are boxed and omitted when
     * null.
     */
    @POST("/app/shop/cart/buycar/changeAttribute")
    Observable<BaseModel<String>> changeAttribute(@Query("goodsId") Integer goodsId,
                                                  @Query("orginGoodsId") Integer orginGoodsId);

    /**
     * A GET that updates a cart line's repository choice. All ids are boxed, so any null one is
     * left out, while cartType is sent as text.
     */
    @GET("/app/shop/cart/buycar/updateRepoList")
    Observable<BaseModel<String>> changePromotion(@Query("goodsId") Integer goodsId,
                                                  @Query("orginGoodsId") Integer orginGoodsId,
                                                  @Query("productId") Integer productId,
                                                  @Query("promotionId") Integer promotionId,
                                                  @Query("cartType") String cartType);

    //创建置换订单
    @GET("/app/shop/cart/buycar/createZhiHuanOrder")
    Observable<BaseModel<CreateZhiHuanOrderModel>> createZhiHuanOrder(@Header("token") String token);

    //获取置换价
    @GET("/app/shop/cart/buycar/updateZhiHuanPrice")
    Observable<BaseModel<ZhiHuanModel>> updateZhiHuanPrice(@Header("token") String token,
                                                          @Query("memberGoodsId") Integer memberGoodsId,
                                                          @Query("goodsId") Integer goodsId,
                                                          @Query("num") Integer num);

    //取消收藏
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/favorite/delete")
    Observable<BaseModel<String>> deleteCollection(@Field("productIdList") List<Integer> productIdList);

    //获取粉丝列表
    @GET("/app/grass/grass/concern/followers")
    Observable<BaseModel<BasePageModel<FansAndFocusModel>>> getFansModelData(@Query("userId") Integer userId, @Query("page") Integer page);

    //获取关注列表
    @GET("/app/grass/grass/concern/following")
    Observable<BaseModel<BasePageModel<FansAndFocusModel>>> getFocusModelData(@Query("userId") Integer userId, @Query("page") Integer page);

    /**
     * Both parameters are boxed, so a null otherUserId or type is omitted rather than sent as
     * zero.
     */
    @GET("/app/member/user/user/newMergeAccount")
    Observable<BaseModel<String>> mergeAccount(@Query("otherUserId") Integer otherUserId,
                                               @Query("type") Integer type);

    /**
     * ticketId is a String here, while most ticket calls take an Integer, so the caller passes the
     * text form directly.
     */
    @GET("/app/ticket/extra/draw")
    Observable<BaseModel<String>> getTicket(@Header("token") String token,
                                            @Query("ticketId") String ticketId);

    //获取优惠券明细
    @GET("/app/ticket/extra/showDrawTicketDetails")
    Observable<BaseModel<BaseCouponDetailModel>> getCouponDetails(@Query("ticketExtraId") String ticketExtraId,
                                                                  @Query("limit") int limit,
                                                                  @Query("page") int page);

    //获取购物券明细
    @GET("/app/shopping/voucher/account/showDrawShoppingAccountDetails")
    Observable<BaseModel<BaseShopCouponDetailModel>> showDrawShoppingAccountDetails(@Query("page") Integer page,
                                                                                    @Query("shoppingAccountId") String shoppingAccountId);

    /**
     * A list query parameter is sent once per element, so [4, 9] becomes
     * presentUserIdList=4&presentUserIdList=9, and an empty list sends no such key. All four
     * values sit in the query of a POST with no body.
     */
    @POST("/app/shopping/voucher/account/presentShoppingAccountTitle")
    Observable<BaseModel<String>> getpresentShoppingAccountTitle(@Query("accountId") String accountId,
                                                                 @Query("nums") Integer nums,
                                                                 @Query("paymentCode") String paymentCode,
                                                                 @Query("presentUserIdList") List<Integer> presentUserIdList);

    /**
     * Same four query parameters as getpresentShoppingAccountTitle, sent to
     * presentShoppingAccount; a list of n users produces n repeated keys.
     */
    @POST("/app/shopping/voucher/account/presentShoppingAccount")
    Observable<BaseModel<String>> getPresentShoppingAccount(@Query("accountId") String accountId,
                                                            @Query("nums") Integer nums,
                                                            @Query("paymentCode") String paymentCode,
                                                            @Query("presentUserIdList") List<Integer> presentUserIdList);

    //获取总价
    @GET("/app/ticket/ticket/getBuyCarByTickerId")
    Observable<BaseModel<TotalPriceModel>> calTotalPrice(@Header("token") String token,
                                                         @Query("ticketId") Integer ticketId);

    //获取总价
    @GET("/app/ticket/ticket/getBuyCarByTickerId")
    Observable<BaseModel<TotalPriceModel>> calTotalPlatformPrice(@Query("platformActivityId") Integer platformActivityId);

    //获取总价
    @GET("/app/ticket/ticket/getBuyCarByTickerId")
    Observable<BaseModel<TotalPriceModel>> calTotalPrice(@Query("promotionActivityId") Integer promotionActivityId);

    /**
     * nums is primitive, so it is sent even when zero. giveOtherMsg sends the same parameter list
     * to presentTitle.
     */
    @GET("/app/ticket/extra/present")
    Observable<BaseModel<String>> couponGiveOther(@Header("token") String token,
                                                  @Query("code") String code,
                                                  @Query("nums") int nums,
                                                  @Query("ticketExtraId") Integer ticketExtraId);

    /**
     * Same token, code, nums and ticketExtraId as couponGiveOther, sent to presentTitle, with the
     * reply's data as text.
     */
    @GET("/app/ticket/extra/presentTitle")
    Observable<BaseModel<String>> giveOtherMsg(@Header("token") String token,
                                               @Query("code") String code,
                                               @Query("nums") int nums,
                                               @Query("ticketExtraId") Integer ticketExtraId);

    /**
     * Sends only the ticketExtraId alongside the token header; the reply's data is a String.
     */
    @GET("/app/ticket/extra/isCanUseTitle")
    Observable<BaseModel<String>> isCanUserHintMsg(@Header("token") String token,
                                                   @Query("ticketExtraId") Integer ticketExtraId);

    /**
     * A POST whose parameters all sit in the query, with no body. presentUserIdList repeats once
     * per element, and a null nums or ticketExtraId is omitted.
     */
    @POST("/app/ticket/extra/presentTitleNew")
    Observable<BaseModel<String>> getpresentTitle(@Query("nums") Integer nums,
                                                                 @Query("presentUserIdList") List<Integer> presentUserIdList,
                                                                 @Query("ticketExtraId") Integer ticketExtraId);


    /**
     * GET counterpart of getpresentTitle, sending the same three parameters to presentNew.
     */
    @GET("/app/ticket/extra/presentNew")
    Observable<BaseModel<String>> sendCouponDirect(@Query("nums") Integer nums,
                                                 @Query("presentUserIdList") List<Integer> presentUserIdList,
                                                 @Query("ticketExtraId") Integer ticketExtraId);

    /**
     * Takes no parameters and returns the full list in one reply.
     */
    @GET("/app/grass/level/list")
    Observable<BaseModel<List<JobTopicNameDTO>>> getJobTopicNameList();

    /**
     * Returns a single JobTopicNameDTO, while getJobTopicNameList returns a list of the same type.
     */
    @GET("/app/grass/level")
    Observable<BaseModel<JobTopicNameDTO>> getJobListDetail(@Query("grassLevelId") Integer grassLevelId);

    /**
     * A POST with six query parameters and no body. discountsTypeValue is text, while the ids, num
     * and status are boxed and omitted when null.
     */
    @POST("/app/buyCar/giftSelection")
    Observable<BaseModel<String>> giftSelection(@Query("promotionId") Integer promotionId,
                                                @Query("discountsTypeValue") String discountsTypeValue,
                                                @Query("goodsId") Integer goodsId,
                                                @Query("num") Integer num,
                                                @Query("productId") Integer productId,
                                                @Query("status") Integer status);

    /**
     * params is a single String sent as-is; a null page or params is dropped.
     */
    @GET("/app/member/order/Card/list")
    Observable<BaseModel<BasePageModel<PaymentDetailModel>>> getPaymentList(@Query("page") Integer page,
                                                                            @Query("params") String params);

    /**
     * A POST with the id in the query and no body.
     */
    @POST("/app/member/order/Card/delete")
    Observable<BaseModel<String>> deletePaymentById(@Query("id") Integer id);

    /**
     * Body overload: the map is serialized whole by the converter. Java tells it from the form
     * overload by parameter count, two versus seven.
     */
    @POST("/app/grass/grass/material/preserveAndroid")
    Observable<BaseModel<String>> saveOrUpdateMatterInfo(@Header("token") String token, @Body Map<String,Object> map);

    /**
     * Form overload of the same path. Each element of goodsList and picBaseList becomes its own
     * repeated field, and status is primitive, so it is always sent.
     */
    @FormUrlEncoded
    @POST("/app/grass/grass/material/preserveAndroid")
    Observable<BaseModel<String>> saveOrUpdateMatterInfo(@Header("token") String token,
                                                          @Field("title") String title,
                                                          @Field("content") String content,
                                                          @Field("goodsList") List<String> goodsList,
                                                          @Field("status") int status,
                                                          @Field("picBaseList") List<String> picBaseList,
                                                          @Field("id") Integer id);

    /**
     * Keyed by the order number string alone, with the token in the header.
     */
    @GET("/app/order/order/order/bgOrderRemark")
    Observable<BaseModel<String>> getBaoGuanFailReason(@Header("token") String token,
                                                       @Query("orderNo") String orderNo);

    /**
     * All three values go in the query. id is the String order key, while chosenCatCoinsNum and
     * status are boxed and dropped when null.
     */
    @GET("/app/order/order/order/catCoinsUpdate")
    Observable<BaseModel<String>> updateMaobiinfo(@Query("chosenCatCoinsNum") Integer chosenCatCoinsNum,
                                                  @Query("status") Integer status,
                                                  @Query("id") String id);

    //获取需要退货商品列表
    @FormUrlEncoded
    @POST("/app/order/order/refundmentdoc/redisGoods")
    Observable<BaseModel<ApplyForReturnGoodsModel>> getApplyReturnGoodsList(@Header("token") String token,
                                                                            @Field("orderId") Integer orderId);

    /**
     * Form overload of getDeliverDocList. The other overload with the same name is a GET to
     * messsageList taking a token and an orderId String, and Java picks between them by argument
     * types.
     */
    @FormUrlEncoded
    @POST("/app/order/order/refundlogistics/packageList")
    Observable<BaseModel<List<LookLogisticsModel>>> getDeliverDocList(@Field("sendPerson") Integer sendPerson,
                                                                      @Field("type") Integer type,
                                                                      @Field("returnNo") String returnNo);

    //获取商品列表
    @POST("/app/order/order/refundmentdoc/getAppRefundGoodsListByRturnNo")
    Observable<BaseModel<RefundGoodsModel>> getAppRefundGoodsList(@Query("returnNo") String returnNo);

    /**
     * A POST with neither parameters nor body; the reply is a list of reason strings.
     */
    @POST("/app/order/order/refundmentdoc/saleReason")
    Observable<BaseModel<List<String>>> getReturnGoodsSaleReason();

    /**
     * Form fields for selecting one goods line in a return. Boxed values left null are dropped, so
     * the form may carry fewer than four fields.
     */
    @FormUrlEncoded
    @POST("/app/order/order/refundmentdoc/chooseGoods")
    Observable<BaseModel<ApplyForReturnGoodsModel>> chooceGoods(@Field("orderGoodsId") Integer orderGoodsId,
                                                                @Field("returnNo") String returnNo,
                                                                @Field("goodsNum") Integer goodsNum,
                                                                @Field("isSelect") Integer isSelect);

    //申请售后
    @FormUrlEncoded
    @POST("/app/order/order/refundmentdoc/commitRefund")
    Observable<BaseModel<Map<String,Object>>> saveReturn(@Field("content") String content,
                                                             @Field("returnNo") String returnNo,
                                                             @Field("mobile") String mobile,
                                                             @Field("name") String name,
                                                             @Field("picList") String picList,
                                                             @Field("userallamount") BigDecimal userallamount,
                                                             @Field("goodstatus") Integer goodstatus,
                                                             @Field("saleReason") String saleReason);

    //取消订单
    @FormUrlEncoded
    @POST("/app/order/order/order/delete")
    Observable<BaseModel<String>> cancelOrders(@Header("token") String token,
                                               @Field("orderId") Integer orderId,
                                               @Field("type") int type);

    //查看物流
    @GET("/app/order/logistics/deliverydoc/messsageList")
    Observable<BaseModel<List<Map<String, Object>>>> getDeliverDocList(@Header("token") String token,
                                                                       @Query("orderId") String orderId);

    //修改提货信息
    @FormUrlEncoded
    @POST("/app/order/order/order/updateDelivery")
    Observable<BaseModel<String>> updateDelivery(@Header("token") String token,
                                                 @Field("deliveryId") Integer deliveryId,
                                                 @Field("goodsIdList") String goodsIdList,
                                                 @Field("id") String id);

    /**
     * Same path and query as the four-argument getPayWayList, but with no token header and a
     * PaywayListModel reply.
     */
    @GET("/app/payments/payListNew")
    Observable<BaseModel<PaywayListModel>> getPayListNew(@Query("orderNo") String orderNo,
                                                         @Query("payWay") String payWay,
                                                         @Query("type") String type);


    //获取订单列表
    @GET("/app/order/order/order/listNew")
    Observable<BaseModel<BasePageModel<OrdersListModel>>> getOrdersList(@Header("token") String token,
                                                                        @Query("page") int page);

    //获取订单列表
    @GET("/app/order/order/order/listNew")
    Observable<BaseModel<BasePageModel<OrdersListModel>>> getOrdersList(@Header("token") String token,
                                                                        @Query("status") int status,
                                                                        @Query("page") int page);

    //详情
    @GET("/app/order/order/order/details")
    Observable<BaseModel<OrderDetailModel>> getOrderDetailInfo(@Header("token") String token,
                                                               @Query("orderId") int orderId);

    /**
     * page and tickType are primitive ints and are always sent.
     */
    @GET("/app/ticket/extra/list")
    Observable<BaseModel<BasePageModel<CouponCenterModel>>> getUserCouponList(@Query("page") int page,
                                                                              @Query("tickType") int tickType);

    /**
     * The reply's data is an Integer that may be null, so unbox it only after a null check.
     */
    @FormUrlEncoded
    @POST("/app/order/order/order/getOrderStatus")
    Observable<BaseModel<Integer>> getOrderStatus(@Header("token") String token,
                                                  @Field("orderNo") String orderNo,
                                                  @Field("orderType") String orderType);

    /**
     * Takes no parameters and returns every classification in one list.
     */
    @GET("/app/topic/classify/list")
    Observable<BaseModel<List<TopicClassifyDTO>>> getTopicClassifyList();

    /**
     * topicClassifyId is boxed and omitted when null, which leaves only page in the query.
     */
    @GET("/app/grass/topic/list")
    Observable<BaseModel<BasePageModel<ThemeDTO>>> getTopicList(@Query("topicClassifyId") Integer topicClassifyId, @Query("page") int page);

    //公告
    @GET("/app/member/address/address/getNotice")
    Observable<BaseModel<AddressNoticeModel>> getAddressNoticeInfo();

    /**
     * country is primitive, so it is sent even as 0.
     */
    @GET("/app/member/address/areas/list")
    Observable<BaseModel<List<AddressBeanModel>>> getAddressBeanModelList(@Query("country") int country);

    /**
     * A POST with no parameters. The path has no leading slash and resolves against the base URL's
     * path.
     */
    @POST("app/member/user/user/queryPersonalization")
    Observable<BaseModel<PersonRecommendModel>> queryPersonalization();

    /**
     * A single query value on a POST with no body; a null personalization is omitted, leaving the
     * request empty.
     */
    @POST("app/member/user/user/updatePersonalization")
    Observable<BaseModel<String>> updatePersonalization(@Query("personalization") Integer personalization);

    /**
     * id and keyword are both optional on the wire: null drops either one from the query.
     */
    @GET("/app/member/address/areas/AustraliaList")
    Observable<BaseModel<List<AddressBeanModel>>> searchAustraliaArea(@Query("id") Integer id,
                                                                      @Query("keyword") String keyword);

    /**
     * Field-by-field form for adding a bank card. Every String or boxed argument passed as null is
     * omitted, so callers can fill only the fields they have. The map overload sends to the same
     * path with whatever keys the map holds.
     */
    @FormUrlEncoded
    @POST("/app/finance/money/bankcard/appSave")
    Observable<BaseModel<String>> addBankNo(@Header("token") String token,
                                            @Field("bankType") Integer bankType,
                                            @Field("card") String card,
                                            @Field("cardName") String cardName,
                                            @Field("cardAddress") String cardAddress,
                                            @Field("subBranch") String subBranch,
                                            @Field("classify") Integer classify,
                                            @Field("abn") String abn,
                                            @Field("tel") String tel,
                                            @Field("bankAdd") String bankAdd,
                                            @Field("bankCode") String bankCode,
                                            @Field("idCard") String idCard);

    //添加银行卡
    @FormUrlEncoded
    @POST("/app/finance/money/bankcard/appSave")
    Observable<BaseModel<String>> addBankNo(@Header("token") String token, @FieldMap Map<String, Object> map);

    /**
     * type is boxed; null sends the request with no query string.
     */
    @GET("/app/finance/money/bankcard/appBankList")
    Observable<BaseModel<List<BankListModel>>> getBankListData(@Query("type") Integer type);



    /**
     * Form POST with a single id field plus the token header.
     */
    @FormUrlEncoded
    @POST("/app/finance/money/bankcard/appDelete")
    Observable<BaseModel<String>> deleteBank(@Header("token") String token, @Field("id") Integer id);

    /**
     * The Java id is sent as bankCardId.
     */
    @GET("/app/finance/money/bankcard/appBankCardDetail")
    Observable<BaseModel<BankDetailsModel>> getBankCardDetails(@Header("token") String token, @Query("bankCardId") Integer id);

    /**
     * The path has no leading slash and resolves against the base URL's path; the request takes no
     * parameters.
     */
    @GET("app/finance/money/bankcard/appDefaultBank")
    Observable<BaseModel<BankListModel>> getDefaultBankInfo();

    /**
     * amount is text, so exactly what the caller formats is sent, for example "100.50". type is
     * primitive and always present, and the reply reuses TiXianDetailListModel.
     */
    @FormUrlEncoded
    @POST("/app/finance/money/withdraw/applicationForWithdrawal")
    Observable<BaseModel<TiXianDetailListModel>> saveTiXianRecord(@Header("token") String token,
                                                                  @Field("amount") String amount,
                                                                  @Field("cardId") Integer cardId,
                                                                  @Field("certificateImg") String certificateImg,
                                                                  @Field("type") int type);

    /**
     * Form POST with one withdrawId field; a null id leaves the form empty.
     */
    @FormUrlEncoded
    @POST("/app/finance/money/withdraw/appWithdrawDetailNew")
    Observable<BaseModel<TiXianDetailModel>> getTiXianDetailData(@Header("token") String token,
                                                                 @Field("withdrawId") Integer withdrawId);

    //金融管理
    @GET("/app/member/center/finance")
    Observable<BaseModel<FinanceModel>> getFinanceManagerData();

    /**
     * Earnings (收益) summary, per-tab totals, calendar totals and the commission detail list.
     * type of the calendar call is 1 day, 2 week, 3 year; time is the period's date text.
     */
    @GET("/app/member/center/earnings/nowTotal")
    Observable<BaseModel<EarnNowTotalModel>> getNowTotalData(@Header("token") String token);

    /**
     * Same type and time as getCalendarTotalData, but in the opposite parameter order: here it is
     * int then String, there String then int. Swapped arguments therefore fail to compile rather
     * than sending the wrong values.
     */
    @GET("/app/member/center/earnings/tabTotal")
    Observable<BaseModel<EarnNowTotalFragmentModel>> getNowTotalFragmentData(@Header("token") String token,
                                                                             @Query("type") int type,
                                                                             @Query("time") String time);

    /**
     * time comes first and type second, the reverse of getNowTotalFragmentData; type is primitive
     * and always sent.
     */
    @GET("/app/member/center/earnings/calendarTotal")
    Observable<BaseModel<CalendarTotalModel>> getCalendarTotalData(@Header("token") String token,
                                                                   @Query("time") String time,
                                                                   @Query("type") int type);

    /**
     * The commission detail page; page is primitive.
     */
    @GET("/app/member/center/earnings/commissionDetail")
    Observable<BaseModel<BasePageModel<EarnDetailModel>>> getCommissionDetailForPage(@Header("token") String token,
                                                                                     @Query("page") int page);

    //FingerPayForBtn
    @FormUrlEncoded
    @POST("/app/userpaytype/save?type=0")
    Observable<BaseModel<String>> startFingerPay(@Header("token") String token, @Field("facilityId") String facilityId);

    /**
     * The static type=0 query is part of the path and Retrofit keeps it. facilityId goes in the
     * form body, so the request carries both a query and a body.
     */
    @FormUrlEncoded
    @POST("/app/userpaytype/delete?type=0")
    Observable<BaseModel<String>> deleteFingerPay(@Header("token") String token, @Field("facilityId") String facilityId);

    /**
     * facilityId is sent as a query value; null omits it.
     */
    @GET("/app/userpaytype/list")
    Observable<BaseModel<HavePayPasswordModel>> getHavePayPassword(@Header("token") String token, @Query("facilityId") String facilityId);

    //国家列表
    @GET("/app/member/login/checkoutphone/list")
    Observable<BaseModel<List<CountryModel>>> getChoiceCountry();

    /**
     * Takes no parameters; the reply's data is a URL string.
     */
    @GET("/app/member/user/user/getJumpUrl")
    Observable<BaseModel<String>> getJumpUrl();

    //修改邮箱
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateEmail(@Field("flag") Boolean flag,
                                              @Field("email") String email,
                                              @Field("grassLevelDetailId") Integer grassLevelDetailId);

    //修改学位
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateEducation(@Field("flag") Boolean flag,
                                                  @Field("education") String education,
                                                  @Field("grassLevelDetailId") Integer grassLevelDetailId);

    //修改收入层级
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateIncome(@Field("flag") Boolean flag,
                                               @Field("income") String income,
                                               @Field("grassLevelDetailId") Integer grassLevelDetailId);

    //修改职业
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateProfession(@Field("flag") Boolean flag,
                                                   @Field("profession") String profession,
                                                   @Field("grassLevelDetailId") Integer grassLevelDetailId);

    //修改个人兴趣
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateInterest(@Field("flag") Boolean flag,
                                                 @Field("interest") String interest,
                                                 @Field("grassLevelDetailId") Integer grassLevelDetailId);

    //修改名字
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateUsername(@Field("flag")Boolean flag,
                                                 @Field("username") String username,
                                                 @Field("grassLevelDetailId") Integer grassLevelDetailId);

    //修改性别
    @FormUrlEncoded
    @POST("/app/member/user/user/updateInformation")
    Observable<BaseModel<String>> updateSex(@Field("flag")Boolean flag,
                                            @Field("sex") String sex,
                                            @Field("grassLevelDetailId") Integer grassLevelDetailId);

    /**
     * A single boxed grassLevelDetailId; null leaves the query empty.
     */
    @GET("/app/grass/pullnew/finish")
    Observable<BaseModel<String>> getPullNewJobFinish(@Query("grassLevelDetailId") Integer grassLevelDetailId);

    /**
     * Same single-parameter shape as getPullNewJobFinish, sent to a different path.
     */
    @GET("/app/grass/browse/browse")
    Observable<BaseModel<String>> getViewJobFinish(@Query("grassLevelDetailId") Integer grassLevelDetailId);

    /**
     * The JSON body map is serialized by the converter. No token header is declared on this
     * method.
     */
    @POST("/app/grass/comment/add")
    Observable<BaseModel<String>> commitGrassComment(@Body Map<String, Object> map);

    //连续签到列表
    @GET("/app/grass/mark/grassContinue")
    Observable<BaseModel<List<TaskListDTO>>> getGrassContinue(@Query("grassLevelDetailId") Integer grassLevelDetailId,
                                                        @Query("grassMarkId") Integer grassMarkId);

    /**
     * Returns every product variant for one goodsId as a list.
     */
    @GET("/app/repository/commodity/listByGoodsId")
    Observable<BaseModel<List<DialogProductModel>>> getDialogProductListData(@Query("goodsId") Integer goodsId);

    /**
     * productId is boxed, and the token is sent in the header.
     */
    @GET("/app/repository/repo/getRepoInfoById")
    Observable<BaseModel<List<WareHouseModel>>> getWareHouseExplainList(@Header("token") String token,
                                                                        @Query("productId") Integer productId);

    /**
     * Returns all labels; getUserLabels returns the same type for the current user.
     */
    @GET("/app/grass/label/list")
    Observable<BaseModel<List<FindLabelDTO>>> getAllLabels();

    /**
     * Takes no parameters; the reply is a list of FindLabelDTO.
     */
    @GET("/app/grass/label/user/list")
    Observable<BaseModel<List<FindLabelDTO>>> getUserLabels();

    /**
     * The reply is typed Object, so the data field arrives in whatever generic shape the converter
     * produces for untyped values.
     */
    @POST("/app/grass/label/user/update")
    Observable<BaseModel<Object>> updateUserLabels(@Body Map<String, Object> map);

    /**
     * liveId is primitive and always sent.
     */
    @GET("/app/frontal/notice/message/liveClick")
    Observable<BaseModel<String>> setLivingAlarm(@Query("liveId") int liveId);

    /**
     * card is the only parameter; null sends none.
     */
    @GET("/app/getLsxzUrl")
    Observable<BaseModel<String>> getLsxzHtml(@Query("card") String card);

    //校验Lsx
    @POST("/app/checkLsxzFour")
    @FormUrlEncoded
    Observable<BaseModel<LsxzModel>> postCheckLsxz(@Field("amount") String amount,
                                                   @Field("cardId") Integer cardId,
                                                   @Field("type") Integer type,
                                                   @Field("btnType") Integer btnType);

    /**
     * status and page are primitive and always sent.
     */
    @GET("/app/grass/grass/material/list")
    Observable<BaseModel<BasePageModel<MatterBBSDetailDTO>>> getMatterDataInfo(@Header("token") String token,
                                                                               @Query("status") int status,
                                                                               @Query("page") int page);

    /**
     * The reply is a page wrapper, but no paging parameter is sent.
     */
    @GET("/app/grass/hotword/list")
    Observable<BaseModel<BasePageModel<SearchTopicMiddleDTO>>> getTopicHotwordList();

    //起始计时间
    @POST
    Observable<BaseModel<String>> postComeInTimestamp(@Url String url,
                                                      @Query("liveId") int liveId,
                                                      @Query("userId") int userId);

    //离开计时
    @POST("/app/live/duration/update")
    Observable<BaseModel<String>> updateLeaveTimestamp(@Query("liveDurationId") String liveDurationId);

    /**
     * Takes no parameters; the reply list holds MobileListModel entries.
     */
    @GET("/app/member/login/checkoutphone/listNew")
    Observable<BaseModel<List<MobileListModel>>> getPhoneListNew();

    /**
     * Same path as getChoiceCountry, but with a token header and parsed as MobileModel, so the
     * model depends on which method is called.
     */
    @GET("/app/member/login/checkoutphone/list")
    Observable<BaseModel<List<MobileModel>>> getPhoneList(@Header("token") String token);

    //分享种草
    @FormUrlEncoded
    @POST("/app/grass/grass/grass/share")
    Observable<BaseModel<ShareNumModel>> shareSeeding(@Header("token") String token,
                                                      @Field("id") Integer id);

    /**
     * The reply is a page wrapper, and no page parameter is sent.
     */
    @GET("/app/grass/sticker/list")
    Observable<BaseModel<BasePageModel<StickerModel>>> getStickerList(@Header("token") String token);

    /**
     * Takes one orderId String.
     */
    @GET("/app/order/order/order/getCheckOrderMessage")
    Observable<BaseModel<OrderCheckModel>> getOrderCheckMessage(@Query("orderId") String orderId);

    /**
     * Form POST; the reply's data is an untyped Map, read by key.
     */
    @FormUrlEncoded
    @POST("/app/member/user/user/updateCode")
    Observable<BaseModel<Map<String,Object>>> updateCode(@Header("token") String token,
                                                        @Field("code") String code);

    /**
     * Takes no parameters and returns the full list of bottom-bar images.
     */
    @GET("/app/frontal/tabbaricon/appimg")
    Observable<BaseModel<List<BottomAppImgDTO>>> getAppBottomImg();

    /**
     * Both ids are boxed and omitted when null.
     */
    @GET("/app/member/address/address/updateGoodsDetailAddress")
    Observable<BaseModel<String>> updateAddressToGoodsDetail(@Query("addressId") Integer addressId,
                                                             @Query("productId") Integer productId);

    /**
     * Takes no parameters; the reply is parsed into ChatAddress.
     */
    @GET("/app/chat/relation/chatServer")
    Observable<BaseModel<ChatAddress>> getChatIpAndPort();

    //获取表情
    @GET("/app/chat/sticker/list")
    Observable<BaseModel<List<ExpressionItemModel>>> getChatExpressionList();

    /**
     * A POST with both values in the query and no body.
     */
    @POST("/app/chat/contacts/updateRemarkName")
    Observable<BaseModel<String>> updateIMContactRemark(@Query("contactsId") Integer contactsId,
                                                        @Query("newRemarkName") String newRemarkName);

    /**
     * Takes no parameters; the reply is a list of TimeZoneModel.
     */
    @GET("/app/member/address/address/queryZoneModel")
    Observable<BaseModel<List<TimeZoneModel>>> getTimeZoneList();

    //地址识别
    @GET("/app/member/address/address/automaticIdentification")
    Observable<BaseModel<AddressModel>> discernAddress(@Header("token") String token,
                                                       @Query("addressStr") String content);

    //获取猫币信息
    @GET("/app/order/order/order/getCatCoinsInfo")
    Observable<BaseModel<OrderCoinModel>> getCatCoinsInfo(@Query("id") String id);

    //加入购物车
    @FormUrlEncoded
    @POST("/app/shop/cart/buycar/saveNew")
    Observable<BaseModel<CreateOrderSuccessModel>> addGoodsShopCar(@Header("UDID") String UDID,
                                                                   @Field("goodsId") int goodsId,
                                                                   @Field("num") int num,
                                                                   @Field("productId") Integer productId,
                                                                   @Field("platformId") Integer platformId);

    //加入购物车
    @FormUrlEncoded
    @POST("/app/shop/cart/buycar/saveNew")
    Observable<BaseModel<CreateOrderSuccessModel>> addGoodsShopCar(@Header("UDID") String UDID,
                                                                   @Header("token") String token,
                                                                   @Field("goodsId") int goodsId,
                                                                   @Field("num") int num,
                                                                   @Field("productId") Integer productId,
                                                                   @Field("promotionId") Integer promotionId);

    //加入购物车
    @FormUrlEncoded
    @POST("/app/shop/cart/buycar/saveNew")
    Observable<BaseModel<String>> addGoodsShopCar(@Header("UDID") String UDID,
                                                  @Header("token") String token,
                                                  @Field("goodsId") int goodsId,
                                                  @Field("num") int num,
                                                  @Field("productId") Integer productId,
                                                  @Field("promotionId") Integer promotionId,
                                                  @Field("sourceType") String sourceType,
                                                  @Field("sourceValue") String sourceValue);

    //加入购物车
    @FormUrlEncoded
    @POST("/app/shop/cart/buycar/saveNew")
    Observable<BaseModel<CreateOrderSuccessModel>> addGoodsShopCar(@Header("UDID") String UDID,
                                                @FieldMap Map<String, Object> map);

    //精选品牌列表
    @GET("/app/goods/brand/brand/getBrandCategories")
    Observable<BaseModel<List<BrandTypeNewModel>>> getBrandTypeNewData(@Header("token") String token);

    /**
     * The Java names differ from the wire keys: orderId is sent as id and cardId as orderCardId.
     * Boxed values left null are dropped.
     */
    @GET("/app/order/order/order/getOrderNewMsg")
    Observable<BaseModel<SureOrdersModel>> sureOrders(@Query("id") String orderId,
                                                      @Query("addressId") Integer addressId,
                                                      @Query("orderCardId") Integer cardId);

    /**
     * redisKey is sent under the id field. type and buyerRemark are separate text fields, each
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("/app/order/order/order/addOrderToDb")
    Observable<BaseModel<CreateOrdersModel>> submitOrdersData(@Header("token") String token,
                                                              @Field("id") String redisKey,
                                                              @Field("type") String type,
                                                              @Field("buyerRemark") String buyerRemark);

    /**
     * Group detail keyed by a numeric id; the overload below keys the same path by orderNo.
     */
    @GET("/app/activity/group/groupuser/info")
    Observable<BaseModel<GroupDetailModel>> getGroupDetailData(@Header("token") String token, @Query("id") Integer id);

    /**
     * Same path as getGroupDetailData. Each call carries only the key it is given, so the query
     * holds orderNo and no id.
     */
    @GET("/app/activity/group/groupuser/info")
    Observable<BaseModel<GroupDetailModel>> getGroupDetailDataByOrderNo(@Header("token") String token, @Query("orderNo") String orderNo);

    /**
     * A GET sending agpId and goodsId, which are boxed and omitted when null.
     */
    @GET("/app/activity/group/groupuser/save")
    Observable<BaseModel<String>> virtualGroup(@Header("token") String token, @Query("agpId") Integer agpId, @Query("goodsId") Integer goodsId);

    /**
     * page and groupType are boxed; null drops them.
     */
    @GET("/app/activity/group/groupgoods/newlist")
    Observable<BaseModel<BasePageModel<TimeBookingModelValue>>> getTimeBookingList(@Header("token") String token,
                                                                                   @Query("page") Integer page,
                                                                                   @Query("groupType") Integer groupType);

    /**
     * Carries only the token header.
     */
    @GET("/app/activity/group/groupgoods/adForlist")
    Observable<BaseModel<TimeBookingModel>> getTimeBookingBannerImage(@Header("token") String token);

    /**
     * goodsId is boxed; the reply is a plain list.
     */
    @GET("/app/activity/group/groupuser/groups")
    Observable<BaseModel<List<GroupGoodsDetailModel>>> getGroupDialogListData(@Header("token") String token, @Query("goodsId") Integer goodsId);

    /**
     * type and page are boxed and omitted when null.
     */
    @GET("/app/activity/group/groupuser/list")
    Observable<BaseModel<BasePageModel<MineGroupBookingItemModel>>> getMineGroupBookingListData(@Header("token") String token, @Query("type") Integer type, @Query("page") Integer page);

    /**
     * Takes one boxed grassMarkId; the reply's data is text.
     */
    @GET("/app/grass/mark/checkLimit")
    Observable<BaseModel<String>> getPunchLimit(@Query("grassMarkId") Integer grassMarkId);

    /**
     * promotionId is boxed; null sends no query.
     */
    @GET("/app/buyCar/getGoodsCarRedemptNewList")
    Observable<BaseModel<ReplaceGoodsModel>> getReplaceGoodsListData(@Query("promotionId") Integer promotionId);

    /**
     * keyword is optional; null omits it and sends the request with no query.
     */
    @GET("/app/chat/contacts/list")
    Observable<BaseModel<IMContactGroupModel>> getImContactData(@Query("keyword") String keyword);

    /**
     * Five boxed values; any null one is left out of the query.
     */
    @GET("/app/buyCar/checkRedempt")
    Observable<BaseModel<String>> checkReplaceGoods(@Query("goodsId") Integer goodsId,
                                                    @Query("num") Integer num,
                                                    @Query("productId") Integer productId,
                                                    @Query("promotionId") Integer promotionId,
                                                    @Query("status") Integer status);

    /**
     * A POST with five query parameters and no body.
     */
    @POST("/app/ticket/extra/checkOrUpNumForGoodsTicket")
    Observable<BaseModel<String>> checkOrUpNumForGoodsTicket(@Query("goodsId") Integer goodsId,
                                                             @Query("num") Integer num,
                                                             @Query("productId") Integer productId,
                                                             @Query("status") Integer status,
                                                             @Query("ticketExtraId") Integer ticketExtraId);

    //检查支付密码
    @FormUrlEncoded
    @POST("/app/member/member/member/checkoutPaymentCode")
    Observable<BaseModel<String>> checkOutPayPassword(@Header("token") String token,
                                                      @Field("paymentCode") String paymentCode);

    /**
     * page is primitive and always sent.
     */
    @GET("/app/member/point/point/listforbalance")
    Observable<BaseModel<BasePageModel<Point2BalanceEntity>>> points2BalanceList(@Header("token") String token, @Query("page") int page);

    //积分管理
    @GET("/app/member/point/point/info")
    Observable<BaseModel<PointsManagerEntity>> getPointsManagerData(@Header("token") String token);

    /**
     * Converts pointVal points into balance; pointVal is sent as typed.
     */
    @FormUrlEncoded
    @POST("/app/member/point/point/toBalance")
    Observable<BaseModel<String>> points2Balance(@Header("token") String token,
                                                 @Field("pointVal") String pointVal);

    /**
     * A POST with four boxed query values and no body.
     */
    @POST("/app/shopping/voucher/checkShoppingVoucher")
    Observable<BaseModel<String>> checkShoppingVoucher(@Query("activityId") Integer activityId,
                                                       @Query("num") Integer num,
                                                       @Query("status") Integer status,
                                                       @Query("type") Integer type);

    /**
     * A POST with two boxed query values and no body.
     */
    @POST("/app/shopping/voucher/selectAll")
    Observable<BaseModel<String>> checkShoppingVoucherSelectAll(@Query("status") Integer status,
                                                                @Query("type") Integer type);

    /**
     * productId and page are boxed and dropped when null.
     */
    @GET("/app/goods/productlimit/getGoodslist")
    Observable<BaseModel<BasePageModel<GoodListInfo>>> getFallsData(@Query("productId") Integer productId,
                                                                    @Query("page") Integer page);

    /**
     * addressId and orderNo go in the query, and null values are omitted.
     */
    @GET("/app/order/order/order/updateOrderReceiver")
    Observable<BaseModel<String>> updateOrderReceiver(@Query("addressId") Integer addressId,
                                                      @Query("orderNo") String orderNo);

    //绑定父用户
    @FormUrlEncoded
    @POST("/app/member/user/user/updateCodeNew")
    Observable<BaseModel<String>> updateParentCode(@Header("token") String token,
                                                   @Field("code") String code);

    /**
     * Eight query values on a GET. Each String or boxed value left null is omitted, so partial
     * updates send only the supplied keys.
     */
    @GET("/app/order/order/order/saveAndUpdateReceiver")
    Observable<BaseModel<String>> uploadOrderIdCardInfo(@Query("id") Integer id,
                                                        @Query("userId") Integer userId,
                                                        @Query("orderNo") String orderNo,
                                                        @Query("cardName") String cardName,
                                                        @Query("card") String card,
                                                        @Query("cardFront") String cardFront,
                                                        @Query("cardBack") String cardBack,
                                                        @Query("uploadType") Integer uploadType);

    /**
     * Form POST; a null type drops that field.
     */
    @FormUrlEncoded
    @POST("/app/order/order/refundlogistics/list")
    Observable<BaseModel<List<AddPhysicalModel>>> getPhysicalCompanyList(@Field("returnNo") String returnNo,
                                                                           @Field("type") Integer type);

    /**
     * The body map is serialized by the converter; a null map throws.
     */
    @POST("/app/order/order/refundlogistics/saveLogistics")
    Observable<BaseModel<String>> addPhysicalCompany(@Body Map<String, Object> map);

    //退货订单详情
    @FormUrlEncoded
    @POST("/app/order/order/refundmentdoc/viewReturn")
    Observable<BaseModel<ReturnAfterDetailModel>> getReturnAfterDetailData(@Header("token") String token,
                                                                           @Field("returnNo") String returnNo);

    //换货订单详情
    @FormUrlEncoded
    @POST("/app/order/appExchangeGoodsDoc/viewExchange")
    Observable<BaseModel<ReturnAfterDetailModel>> getExchangeAfterDetailData(@Header("token") String token,
                                                                           @Field("exchangeNo") String returnNo);

    //获取商品信息
    @FormUrlEncoded
    @POST("/app/order/appExchangeGoodsDoc/getMsg")
    Observable<BaseModel<ApplyForReturnGoodsModel>> getExchangeGoodsMsg(@Field("exchangeNo") String exchangeNo);

    //获取退货信息页
    @FormUrlEncoded
    @POST("/app/order/order/refundmentdoc/getMsg")
    Observable<BaseModel<ApplyForReturnGoodsModel>> getReturnGoodsMsg(@Field("returnNo") String returnNo);

    /**
     * page is primitive and always sent.
     */
    @GET("/app/order/appExchangeGoodsDoc/list")
    Observable<BaseModel<BasePageModel<ReturnAfterModel>>> getExchangeGoodsList(@Header("token") String token,
                                                                                @Query("page") int page);

    //退货单列表
    @GET("/app/order/order/refundmentdoc/list")
    Observable<BaseModel<BasePageModel<ReturnAfterModel>>> getReturnAfterList(@Header("token") String token,
                                                                              @Query("page") int page);

    /**
     * A POST with exchangeNo and status in the query and no body.
     */
    @POST("/app/order/appExchangeGoodsDoc/shouHuo")
    Observable<BaseModel<String>> getExchangeReceive(@Header("token") String token,
                                                     @Query("exchangeNo") String exchangeNo,
                                                     @Query("status") Integer status);

    //删除退货订单
    @POST("/app/order/order/refundmentdoc/delete")
    Observable<BaseModel<String>> getRefundDelete(@Header("token") String token,
                                                  @Query("returnNo") String returnNo,
                                                  @Query("type") Integer type);

    /**
     * Form POST with nine fields. Null values are omitted, and the reply's data is an untyped Map.
     */
    @FormUrlEncoded
    @POST("/app/order/appExchangeGoodsDoc/commitExchangeGoods")
    Observable<BaseModel<Map<String,Object>>> commitExchangeGoods(@Field("addressId") Integer addressId,
                                                                  @Field("content") String content,
                                                                  @Field("exchangeNo") String exchangeNo,
                                                                  @Field("goodstatus") Integer goodstatus,
                                                                  @Field("mobile") String mobile,
                                                                  @Field("name") String name,
                                                                  @Field("payManInfoId") Integer payManInfoId,
                                                                  @Field("picList") String picList,
                                                                  @Field("saleReason") String saleReason);

    /**
     * The refund goods list is sent as one pre-serialized JSON string in the query, which Retrofit
     * percent-encodes.
     */
    @POST("/app/order/order/refundmentdoc/commitAppRefundPRedemptGoodsListByRturnNo")
    Observable<BaseModel<String>> commitAppRefundGoodsList(@Query("returnNo") String returnNo,
                                                           @Query("jsonStrAppRefundGoodsList") String jsonStrAppRefundGoodsList);

    //获取优惠券
    @GET("/app/ticket/ticket/list")
    Observable<BaseModel<BasePageModel<CouponCenterModel>>> getCouponCenterData(@Header("token") String token,
                                                                                @Query("type") Integer type,
                                                                                @Query("page") Integer page);

    /**
     * id is a String; the token is sent in the header.
     */
    @GET("/app/member/ticket/ticket/detail")
    Observable<BaseModel<GetCouponModel>> getCouponDetailData(@Header("token") String token,
                                                              @Query("id") String id);

    //优惠券可用商品
    @GET("/app/ticket/ticket/getAllTickeByGoodsId")
    Observable<BaseModel<CouponDetailItemModel>> getGoodsDetailCouponList(@Query("goodsId") Integer goodsId);

    //查询赠品
    @GET("/app/ticket/ticket/searchTicketGift")
    Observable<BaseModel<List<GiftGoodsModel>>> searchTicketGift(@Query("ticketId") Integer ticketId);

    /**
     * ticketId is boxed and omitted when null.
     */
    @GET("/app/ticket/ticket/remind")
    Observable<BaseModel<String>> remindCoupon(@Header("token") String token,
                                               @Query("ticketId") Integer ticketId);

    //分享礼券
    @FormUrlEncoded
    @POST("/app/ticket/extra/saveTicketPicture")
    Observable<BaseModel<ShareModel>> shareCouponWeiXin(@Field("content") Integer content,
                                        @Field("send") int send,
                                        @Field("type") String type,
                                        @Field("peopleNums") int peopleNums,
                                        @Field("nums") int nums);

    //获取vip授权
    @GET("/app/member/user/user/authorization")
    Observable<BaseModel<String>> getVipAuthImageData(@Header("token") String token);

    //获取vip充值列表
    @GET("/app/member/vipClassPrice/vipClass/list")
    Observable<BaseModel<List<VipClassPriceEntity>>> getVipClassPriceList(@Header("token") String token);

    //获取充值单号
    @GET("/app/finance/recharge/record/createRecordNo")
    Observable<BaseModel<RechargeRecordEntity>> createRecordNo(@Header("token") String token,
                                                               @Query("vipClassId") Integer vipClassId);

    //获取充值单号
    @GET("/app/finance/recharge/record/createRecordNo")
    Observable<BaseModel<RechargeRecordEntity>> createRecordNo(@Header("token") String token,
                                                               @Query("vipClassId") Integer vipClassId,
                                                               @Query("code") String recordNo);

    //获取充值单号
    @GET("/app/finance/recharge/record/createRechargeRecordNo")
    Observable<BaseModel<RechargeRecordEntity>> createChongzhiOrder(@Header("token") String token,
                                                                    @Query("vipClassPrice") String record);


    /**
     * Carries only the token header; the reply is a plain list.
     */
    @GET("/app/finance/recharge/record/list")
    Observable<BaseModel<List<RechargeRecordEntity>>> getRecordList(@Header("token") String token);

    /**
     * Carries only the token header; the reply is parsed into STSTokenModel.
     */
    @GET("/app/common/aliyunsts/getToken")
    Observable<BaseModel<STSTokenModel>> getSTSToken(@Header("token") String token);

    /**
     * The body map is serialized by the converter.
     */
    @POST("/app/live/explain")
    Observable<BaseModel<String>> sendExplainRequest(@Body Map<String, Object> map);

    /**
     * Keyed by the orderId String.
     */
    @GET("/app/order/order/order/queryPromotionAndTicketGift")
    Observable<BaseModel<List<GiftGoodsModel>>> queryPromotionAndTicketGift(@Query("orderId") String orderId);

    /**
     * Keyed by the orderId String; the reply is a plain list.
     */
    @GET("/app/order/order/order/OrderPromotionTicketVO")
    Observable<BaseModel<List<PromotionTicketModel>>> queryPromotionTicketList(@Query("orderId") String orderId);

    /**
     * goodsId and brandId are boxed, so either can be left out with null.
     */
    @GET("/app/member/ticket/ticket/canTicketList")
    Observable<BaseModel<List<CouponModel>>> getCanTicketList(@Header("token") String token,
                                                              @Query("goodsId") Integer goodsId,
                                                              @Query("brandId") Integer brandId);

    //获取可用优惠券
    @GET("/app/member/ticket/ticket/useableList")
    Observable<BaseModel<List<CouponModel>>> getCanCouponList(@Header("token") String token,
                                                              @Query("money") BigDecimal money);

    //获取可用优惠券
    @GET("/app/order/order/order/useableTickList")
    Observable<BaseModel<List<CouponCenterModel>>> getCanCouponList(@Header("token") String token,
                                                                    @Query("orderId") String orderId);

    //使用优惠券
    @GET("/app/order/order/order/selectedTicket")
    Observable<BaseModel<String>> selectedClick(@Header("token") String token,
                                                @Query("orderId") String orderId,
                                                @Query("ticketExtraId") String ticketExtraId);

    /**
     * Three boxed ids; any null one is left out.
     */
    @GET("/app/activity/promotionactivity/promotionSelectDataStorage")
    Observable<BaseModel<String>> selectPromotionList(@Query("goodsId") Integer goodsId,
                                                      @Query("productId") Integer productId,
                                                      @Query("promotionId") Integer promotionId);


    /**
     * Four values; the boxed ones are omitted when null.
     */
    @GET("/app/order/order/order/changePromotionAndTicketGift")
    Observable<BaseModel<List<GiftGoodsModel>>> changePromotionAndTicketGift(@Query("orderId") String orderId,
                                                                             @Query("promotionGiveId") Integer promotionGiveId,
                                                                             @Query("sortNums") Integer sortNums,
                                                                             @Query("ticketGiveId") Integer ticketGiveId);

    /**
     * redPacketStatus is primitive and always sent.
     */
    @GET("/app/order/order/order/selectRedPacket")
    Observable<BaseModel<String>> selectRedMoney(@Query("orderId") String orderId,
                                                 @Query("redPacketStatus") int redPacketStatus);

    /**
     * Keyed by the orderId String.
     */
    @GET("/app/order/order/order/useableRedPacket")
    Observable<BaseModel<RedMoneyDialogModel>> getRedMoneyData(@Query("orderId") String orderId);

    /**
     * The only createOrders overload on addOrderToRedis, and the only one with a token header. The
     * Java buyerRemark is sent under the key type.
     */
    @GET("/app/order/order/order/addOrderToRedis")
    Observable<BaseModel<String>> createOrders(@Header("token") String token,
                                               @Query("goodsId") Integer goodsId,
                                               @Query("productId") Integer productId,
                                               @Query("num") Integer num,
                                               @Query("type") String buyerRemark,
                                               @Query("sourceType") String sourceType,
                                               @Query("sourceValue") String sourceValue);

    //创建余款单号
    @GET("/app/order/order/order/finalPayment")
    Observable<BaseModel<CreateOrderSuccessModel>> createOrdersForDeposit(@Query("orderNo") String orderNo);

    //创建票券单号
    @GET("/app/order/order/order/addOrderToRedisNew")
    Observable<BaseModel<CreateOrderSuccessModel>> createGoodsTicketOrders(@Query("ticketExtraId") Integer ticketExtraId);

    /**
     * Six-argument overload on addOrderToRedisNew. buyerRemark goes out as type, and null values
     * are omitted.
     */
    @GET("/app/order/order/order/addOrderToRedisNew")
    Observable<BaseModel<CreateOrderSuccessModel>> createOrders(@Query("goodsId") Integer goodsId,
                                                                @Query("productId") Integer productId,
                                                                @Query("num") Integer num,
                                                                @Query("type") String buyerRemark,
                                                                @Query("sourceType") String sourceType,
                                                                @Query("sourceValue") String sourceValue);

    /**
     * Five-argument overload that sends allPoint in place of the source fields; buyerRemark is
     * again sent as type.
     */
    @GET("/app/order/order/order/addOrderToRedisNew")
    Observable<BaseModel<CreateOrderSuccessModel>> createOrders(@Query("goodsId") Integer goodsId,
                                                                @Query("productId") Integer productId,
                                                                @Query("num") Integer num,
                                                                @Query("type") String buyerRemark,
                                                                @Query("allPoint") Integer allPoint);

    /**
     * Three-argument overload that sends only the goods, product and count.
     */
    @GET("/app/order/order/order/addOrderToRedisNew")
    Observable<BaseModel<CreateOrderSuccessModel>> createOrders(@Query("goodsId") Integer goodsId,
                                                                    @Query("productId") Integer productId,
                                                                    @Query("num") Integer num);

    /**
     * Two Strings: redisKey, and buyerRemark sent as type. Java distinguishes it from the
     * one-String overload by arity.
     */
    @GET("/app/order/order/order/addOrderToRedisNew")
    Observable<BaseModel<CreateOrderSuccessModel>> createOrders(@Query("redisKey") String redisKey,
                                                                     @Query("type") String buyerRemark);

    /**
     * A single type value; null sends the request with an empty query.
     */
    @GET("/app/order/order/order/addOrderToRedisNew")
    Observable<BaseModel<CreateOrderSuccessModel>> createOrders(@Query("type") String type);

    /**
     * Keyed by orderNo; the reply is a list.
     */
    @GET("/app/order/order/order/buyAgain")
    Observable<BaseModel<List<OrderBuyAgainDialogModel>>> orderBuyAgain(@Query("orderNo") String orderNo);

    //分享链接H5分析
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/share/analyze")
    Observable<BaseModelAnalysis> analysisGoodsDetail(@Field("sign") String sign);

    /**
     * Form POST with four card fields; null fields are omitted.
     */
    @FormUrlEncoded
    @POST("/app/member/address/address/uploadIDCard")
    Observable<BaseModel<String>> updateOrderCardPic(@Header("token") String token,
                                                     @Field("card") String card,
                                                     @Field("cardFront") String cardFront,
                                                     @Field("cardBack") String cardBack,
                                                     @Field("cardName") String cardName);

    @POST
    Observable<BaseModel<LiveUserModel>> addLiveManager(@Url String url,
                                                        @Query("anchorId") Integer anchorId,
                                                        @Query("code") String code);

    /**
     * The url is supplied per call, and the model is serialized as the body; a null model throws.
     */
    @POST
    Observable<BaseModel<String>> addLivingGoods(@Url String url, @Body LiveAddGoodsModel liveAddGoodsModel);

    /**
     * Form POST from a String map, where values must be non-null.
     */
    @FormUrlEncoded
    @POST("/app/usergroup/save")
    Observable<BaseModel<AddManagerIdModel>> addManagerId(@Header("token") String token,
                                                          @FieldMap Map<String, String> map);

    /**
     * A dynamic url, a token header and a JSON body map.
     */
    @POST
    Observable<BaseModel<String>> addQuickReply(@Url String url,
                                                @Header("token") String token,
                                                @Body Map<String, Object> map);

    /**
     * The body map is serialized by the converter.
     */
    @POST("/app/live/paster/add")
    Observable<BaseModel<String>> addSticker(@Body Map<String, Object> map);

    /**
     * word is sent as a query value, with percent-encoding applied.
     */
    @GET("/app/member/shareWord/getWordDetail")
    Observable<BaseModel<AnalysisClipModel>> analysisClipContent(@Header("token") String token,
                                                                 @Query("word") String word);

    /**
     * Form POST with one withdrawId field.
     */
    @FormUrlEncoded
    @POST("/app/finance/money/withdraw/appRevoke")
    Observable<BaseModel<String>> cancelApplyTixian(@Header("token") String token,
                                                    @Field("withdrawId") Integer withdrawId);

    /**
     * prizeId is primitive; the reply is parsed as the live module's CountryModel.
     */
    @GET("/app/live/prize/cancel")
    Observable<BaseModel<CountryModel>> cancelLuckyDraw(@Query("prizeId") int prizeId);

    /**
     * A dynamic url; liveId and liveProductId are primitive and always sent.
     */
    @GET
    Observable<BaseModel<String>> cancelMainPushProduct(@Url String url,
                                                        @Query("liveId") int liveId,
                                                        @Query("liveProductId") int liveProductId);

    /**
     * Form POST; a null type drops that field.
     */
    @FormUrlEncoded
    @POST("/app/order/order/refundmentdoc/cancel")
    Observable<BaseModel<String>> cancelReturnOrder(@Field("returnNo") String returnNo,
                                                    @Field("type") Integer type);

    /**
     * Two boxed query values.
     */
    @GET("/app/activity/promotionactivity/getPromotionGiveListByRule")
    Observable<BaseModel<List<PromotionListModel>>> checkTicketOrPresent(@Query("promotionActivityId") Integer promotionActivityId,
                                                                         @Query("rule") Integer rule);

    /**
     * A POST with no parameters and no body.
     */
    @POST("/app/goods/goodsDetail/goods/clearViewLog")
    Observable<BaseModel<String>> clearGoodsViewLog();

    /**
     * id is primitive and always sent.
     */
    @GET("/app/grass/grass/grass/visitPersonalPage")
    Observable<BaseModel<String>> collectVisitorsNum(@Query("id") int id);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/order/order/order/confirmAddress")
    Observable<BaseModel<String>> confirmAddress(@Query("orderNo") String orderNo);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/shopping/order/confirmOrderEvent")
    Observable<BaseModel<String>> confirmShoppingCoupon(@Query("orderNo") String orderNo);

    /**
     * A dynamic url, a token header and a body map; the reply's data is an untyped Map.
     */
    @POST
    Observable<BaseModel<Map<String, Object>>> createLive(@Url String url,
                                                          @Header("token") String token,
                                                          @Body Map<String, Object> map);

    /**
     * Every value goes in the query of a GET. manualStart is sent as "true" or "false", and the
     * ints are sent even when zero. The reply's data is an Integer.
     */
    @GET("/app/live/prize/create")
    Observable<BaseModel<Integer>> createLuckyDraw(@Query("liveId") int liveId,
                                                   @Query("type") int type,
                                                   @Query("prizeName") String prizeName,
                                                   @Query("winnerNum") int winnerNum,
                                                   @Query("duration") int duration,
                                                   @Query("cashType") int cashType,
                                                   @Query("keyword") String keyword,
                                                   @Query("manualStart") boolean manualStart);

    /**
     * The token is sent in the header and the body map in JSON form; the reply is an untyped Map.
     */
    @POST("/app/member/shareWord/create")
    Observable<BaseModel<Map<String, Object>>> createShare(@Header("token") String token,
                                                           @Body Map<String, Object> map);

    /**
     * A POST with two boxed query values and no body.
     */
    @POST("/app/shopping/order/createShoppingOrder")
    Observable<BaseModel<ShopCouponOrderModel>> createShoppingOrder(@Query("addressId") Integer addressId,
                                                                    @Query("type") Integer type);

    /**
     * Form POST with the token header and liveId.
     */
    @FormUrlEncoded
    @POST("/app/live/delete")
    Observable<BaseModel<String>> deleteLive(@Header("token") String token, @Field("liveId") Integer liveId);

    /**
     * A dynamic url with one boxed query value.
     */
    @POST
    Observable<BaseModel<String>> deleteLiveBlackUser(@Url String url, @Query("liveBlackListId") Integer liveBlackListId);

    /**
     * A dynamic url with one boxed query value.
     */
    @POST
    Observable<BaseModel<String>> deleteLiveManager(@Url String url, @Query("liveAdminId") Integer liveAdminId);

    /**
     * userGroupIds is a single String field, so several ids must already be joined.
     */
    @FormUrlEncoded
    @POST("/app/usergroup/delete")
    Observable<BaseModel<String>> deleteManagerIds(@Header("token") String token,
                                                   @Field("userGroupIds") String userGroupIds);

    /**
     * Each element of ids becomes a repeated form field, for example [2, 5] gives ids=2&ids=5.
     */
    @FormUrlEncoded
    @POST("/app/grass/grass/grass/deleteBatchGrass")
    Observable<BaseModel<String>> deleteMatterList(@Header("token") String token, @Field("ids") List<Integer> ids);

    /**
     * A dynamic url; liveMessageId is primitive.
     */
    @POST
    Observable<BaseModel<String>> deleteQuickReply(@Url String url, @Query("liveMessageId") int liveMessageId);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/shopping/order/del")
    Observable<BaseModel<String>> deleteShoppingCoupon(@Query("orderNo") String orderNo);

    /**
     * A dynamic url; liveId is primitive, while nums and ticketExtraId are boxed.
     */
    @GET
    Observable<BaseModel<String>> deliverLivingCoupon(@Url String url,
                                                      @Query("liveId") int liveId,
                                                      @Query("nums") Integer nums,
                                                      @Query("ticketExtraId") Integer ticketExtraId);

    /**
     * liveId and type are primitive; ticketExtraId is a String.
     */
    @GET("/app/ticket/extra/drawInLive")
    Observable<BaseModel<LivingCouponModel>> drawCoupon(@Query("liveId") int liveId,
                                                        @Query("ticketExtraId") String ticketExtraId,
                                                        @Query("type") int type);

    /**
     * code is the only query value.
     */
    @GET("/app/shopping/entity/voucher/exchangeEntityVoucher")
    Observable<BaseModel<String>> exchangeShopCoupon(@Query("code") String code);

    /**
     * The token is sent in the header, and type as text in the query.
     */
    @GET("/app/activityrules/xcxSearchByType")
    Observable<BaseModel<ActivityRulesModel>> getActivityRulesData(@Header("token") String token,
                                                                   @Query("type") String type);

    /**
     * Takes no parameters; the reply is the live module's CountryModel.
     */
    @GET("/app/member/address/address/getAddressByIp")
    Observable<BaseModel<CountryModel>> getAddressByIp();

    /**
     * A dynamic url plus a token header. Only liveId is boxed; the other three ints are always
     * sent.
     */
    @GET
    Observable<BaseModel<LivingBadUserModel>> getBlackUserList(@Url String url,
                                                               @Header("token") String token,
                                                               @Query("anchorId") int anchorId,
                                                               @Query("limit") int limit,
                                                               @Query("liveId") Integer liveId,
                                                               @Query("page") int page);

    /**
     * Two boxed query values.
     */
    @GET("/app/goods/brand/brand/goodsbrand")
    Observable<BaseModel<List<BrandDetailModel>>> getBrandGoodsDetailList(@Query("productId") Integer productId,
                                                                          @Query("brandCountryId") Integer brandCountryId);

    /**
     * type is boxed; null sends no query.
     */
    @GET("/app/shopping/voucher/getBuyCar")
    Observable<BaseModel<BuyShopCouponOut>> getBuyShopCouponList(@Query("type") Integer type);

    /**
     * Takes no parameters; the reply is a list.
     */
    @GET("/app/finance/money/bankcard/capitalAccount")
    Observable<BaseModel<List<FundListModel>>> getChoiceFundIdList();

    /**
     * Takes no parameters.
     */
    @GET("/app/coin/info")
    Observable<BaseModel<CoinBasic>> getCoinInfo();

    /**
     * page and searchType are boxed and omitted when null.
     */
    @GET("/app/coin/detail/list")
    Observable<BaseModel<BasePageModel<CoinListInfo>>> getCoinInfoList(@Query("page") Integer page,
                                                                       @Query("searchType") Integer searchType);

    /**
     * Parameter order (int, String) sets this overload apart from the (String, int) one below,
     * which reads CollectionGoodsModel instead of SysAuGoods.
     */
    @GET("/app/goods/goodsDetail/favorite/list")
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getCollectionGoodsData(@Query("page") int page,
                                                                            @Header("token") String token);

    /**
     * Same request as the overload above, with the token first, but a different reply model.
     */
    @GET("/app/goods/goodsDetail/favorite/list")
    Observable<BaseModel<BasePageModel<CollectionGoodsModel>>> getCollectionGoodsData(@Header("token") String token,
                                                                                      @Query("page") int page);

    /**
     * Six query values; the boxed ones and redisKey are dropped when null.
     */
    @GET("/app/activity/match/list")
    Observable<BaseModel<CollocationModel>> getCollocationData(@Query("agpId") Integer agpId,
                                                               @Query("goodsId") Integer goodsId,
                                                               @Query("isSelect") Integer isSelect,
                                                               @Query("num") Integer num,
                                                               @Query("productId") Integer productId,
                                                               @Query("redisKey") String redisKey);

    /**
     * A single boxed agpId.
     */
    @GET("/app/activity/match/remind")
    Observable<BaseModel<String>> getCollocationRemind(@Query("agpId") Integer agpId);

    /**
     * A single boxed contactsId.
     */
    @GET("/app/chat/contacts/contactsInfo")
    Observable<BaseModel<IMContactItemModel>> getContactDetail(@Query("contactsId") Integer contactsId);

    /**
     * Fully qualified because the imported CountryModel is the live module's class with the same
     * simple name; this list uses the address module's class.
     */
    @GET("/app/member/address/areas/appOverseas")
    Observable<BaseModel<List<com.ixriria.aumall.modules.home_me.add_address.m.CountryModel>>> getCountryListData();

    /**
     * orderNo and shipmentId are sent as query values.
     */
    @GET("/app/order/logistics/deliverydoc/messsageLastInfo")
    Observable<BaseModel<LookLogisticsModel>> getDeliverNewDocList(@Query("orderNo") String orderNo,
                                                                   @Query("shipmentId") Integer shipmentId);

    /**
     * A dynamic url; liveId is primitive.
     */
    @GET
    Observable<BaseModel<LivingKeywordModel>> getFilterKeyword(@Url String url, @Query("liveId") int liveId);

    /**
     * Takes no parameters; the reply is a list.
     */
    @GET("/app/discovery/v2/tags")
    Observable<BaseModel<List<FindTagsDTO>>> getFindTagsShowList();

    /**
     * Carries only the token header.
     */
    @GET("/app/activity/presell/goodspresell/presellTop")
    Observable<BaseModel<FuliBannerModel>> getFuliBannerTypeData(@Header("token") String token);

    /**
     * page and presellType are boxed and omitted when null.
     */
    @GET("/app/activity/presell/goodspresell/list")
    Observable<BaseModel<BasePageModel<FuLiGoodsModel>>> getFuliList(@Header("token") String token,
                                                                     @Query("page") Integer page,
                                                                     @Query("presellType") Integer presellType);

    /**
     * page and productId are boxed.
     */
    @GET("/app/grass/spuGrassInfo")
    Observable<BaseModel<BasePageModel<MatterBBSDTO>>> getGoodsBuyShowImageListAtActivity(@Query("page") Integer page,
                                                                                          @Query("productId") Integer productId);

    /**
     * A single boxed promotionId.
     */
    @GET("/app/buyCar/getGoodsCarGiftList")
    Observable<BaseModel<List<PromotionListModelNew>>> getGoodsCarGiftList(@Query("promotionId") Integer promotionId);

    /**
     * Seven query values. Each boxed or String one passed as null is omitted, so a refresh can
     * send only the keys it knows.
     */
    @GET("/app/goods/goodsDetail/goods/detial")
    Observable<BaseModel<AppGoodsFinalModel>> getGoodsDetailDataAtRefresh(@Query("goodsId") Integer goodsId,
                                                                          @Query("productId") Integer productId,
                                                                          @Query("goodsType") String goodsType,
                                                                          @Query("activityId") Integer activityId,
                                                                          @Query("repoFirst") Integer repoFirst,
                                                                          @Query("repoValueId") Integer repoValueId,
                                                                          @Query("isFresh") Integer isFresh);

    /**
     * Four-argument overload; the five-argument one adds activityId on the same path.
     */
    @GET("/app/goods/goodsDetail/goods/again")
    Observable<BaseModel<GoodsDetailModel>> getGoodsDetailDataNoFirst(@Header("token") String token,
                                                                      @Query("goodsId") Integer goodsId,
                                                                      @Query("productId") Integer productId,
                                                                      @Query("goodsType") String goodsType);

    /**
     * Adds activityId. Passing null for it sends the same request as the four-argument overload.
     */
    @GET("/app/goods/goodsDetail/goods/again")
    Observable<BaseModel<GoodsDetailModel>> getGoodsDetailDataNoFirst(@Header("token") String token,
                                                                      @Query("goodsId") Integer goodsId,
                                                                      @Query("productId") Integer productId,
                                                                      @Query("goodsType") String goodsType,
                                                                      @Query("activityId") Integer activityId);

    /**
     * A POST with page and limit in the query and no body.
     */
    @POST("/app/goods/goodsDetail/goods/viewLog")
    Observable<BaseModel<BasePageModel<BrowseRecordsModel>>> getGoodsViewLog(@Query("page") Integer page,
                                                                             @Query("limit") Integer limit);

    /**
     * A dynamic url, a token header and a boxed liveId.
     */
    @GET
    Observable<BaseModel<LivingRoomModel>> getGuestLivingRoomInfo(@Url String url,
                                                                  @Header("token") String token,
                                                                  @Query("liveId") Integer liveId);

    /**
     * A token header plus a query map whose values must be non-null.
     */
    @GET("/app/goods/goodsDetail/goods/buyedGoods")
    Observable<BaseModel<BasePageModel<GoodListInfo>>> getHaveAlreadyGoodsList(@Header("token") String token,
                                                                               @QueryMap Map<String, Object> map);

    /**
     * startTime is sent as text.
     */
    @GET("/app/activity/goods/homeList")
    Observable<BaseModel<FlashGoodsDTO>> getHomeFlashGoodsData(@Query("startTime") String startTime);

    /**
     * keyword is the only value.
     */
    @GET("/app/goods/searchRank/info")
    Observable<BaseModel<KeyWordModel>> getHotSearchWordsInfo(@Query("keyword") String keyword);

    /**
     * All three are primitive ints and always sent.
     */
    @GET("/app/live/onlineUserList")
    Observable<BaseModel<BasePageModel<LiveCurrentOnlineUser>>> getLiveCurrentOnlineUser(@Query("liveId") int liveId,
                                                                                        @Query("page") int page,
                                                                                        @Query("limit") int limit);

    /**
     * A dynamic url; page and status are dropped when null.
     */
    @GET
    Observable<BaseModel<BasePageModel<LiveListModel>>> getLiveList(@Url String url,
                                                                    @Query("page") Integer page,
                                                                    @Query("status") String status);

    /**
     * A dynamic url; anchorId is boxed, and page and limit are always sent.
     */
    @GET
    Observable<BaseModel<BasePageModel<LiveUserModel>>> getLiveManagerUserList(@Url String url,
                                                                               @Query("anchorId") Integer anchorId,
                                                                               @Query("page") int page,
                                                                               @Query("limit") int limit);

    /**
     * Five-argument overload; the six-argument one adds status.
     */
    @GET
    Observable<BaseModel<BasePageModel<LiveListModel>>> getLiveSquareList(@Url String url,
                                                                          @Header("token") String token,
                                                                          @Query("page") Integer page,
                                                                          @Query("limit") Integer limit,
                                                                          @Query("version") String version);

    /**
     * Adds status. With status null it sends the same query as the five-argument overload.
     */
    @GET
    Observable<BaseModel<BasePageModel<LiveListModel>>> getLiveSquareList(@Url String url,
                                                                          @Header("token") String token,
                                                                          @Query("page") Integer page,
                                                                          @Query("limit") Integer limit,
                                                                          @Query("version") String version,
                                                                          @Query("status") String status);

    /**
     * liveId is primitive.
     */
    @GET("/app/live/gesture/slideRight")
    Observable<BaseModel<LiveWatchHistory>> getLiveWatchHistory(@Query("liveId") int liveId);

    /**
     * Six-argument overload that reads a page of SysAuGoods.
     */
    @GET
    Observable<BaseModel<BasePageModel<SysAuGoods>>> getLivingGoodLists(@Url String url,
                                                                        @Query("liveId") int liveId,
                                                                        @Query("limit") int limit,
                                                                        @Query("page") int page,
                                                                        @Query("isSale") String isSale,
                                                                        @Query("isShowActivity") int isShowActivity);

    /**
     * The seven-argument overload with an int second parameter sends mainProductNotTop and reads
     * LivingGoodsBaseModel.
     */
    @GET
    Observable<BaseModel<LivingGoodsBaseModel>> getLivingGoodLists(@Url String url,
                                                                   @Query("liveId") int liveId,
                                                                   @Query("limit") int limit,
                                                                   @Query("page") int page,
                                                                   @Query("isSale") String isSale,
                                                                   @Query("isShowActivity") int isShowActivity,
                                                                   @Query("mainProductNotTop") int mainProductNotTop);

    /**
     * A seven-argument overload with a String token header in the second slot. Java tells it from
     * the int-second overload by that parameter's type.
     */
    @GET
    Observable<BaseModel<LivingGoodsBaseModel>> getLivingGoodLists(@Url String url,
                                                                   @Header("token") String token,
                                                                   @Query("liveId") int liveId,
                                                                   @Query("limit") int limit,
                                                                   @Query("page") int page,
                                                                   @Query("isSale") String isSale,
                                                                   @Query("isShowActivity") int isShowActivity);

    /**
     * A dynamic url with three ints that are always sent.
     */
    @GET
    Observable<BaseModel<BasePageModel<LiveTicketModel>>> getLivingTicketList(@Url String url,
                                                                              @Query("userId") int userId,
                                                                              @Query("page") int page,
                                                                              @Query("limit") int limit);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/order/logistics/deliverydoc/personlogistics")
    Observable<BaseModel<CommonLogisticsModel>> getLogisticsByOrderNo(@Query("orderNo") String orderNo);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/order/logistics/deliverydoc/logisticslist")
    Observable<BaseModel<MeLogisticsListModel>> getLogisticsList(@Query("orderNo") String orderNo);

    /**
     * prizeId is primitive.
     */
    @GET("/app/live/prize/detail")
    Observable<BaseModel<LuckyDrawRecord>> getLuckyDrawDetail(@Query("prizeId") int prizeId);

    /**
     * liveId is primitive; the reply is a list.
     */
    @GET("/app/live/prize/list")
    Observable<BaseModel<List<LuckyDrawRecord>>> getLuckyDrawRecord(@Query("liveId") int liveId);

    /**
     * A dynamic url; liveId and isShowActivity are ints, and isSale is text.
     */
    @GET
    Observable<BaseModel<List<PlaybackNodeModel>>> getMainProductList(@Url String url,
                                                                      @Query("liveId") int liveId,
                                                                      @Query("isSale") String isSale,
                                                                      @Query("isShowActivity") int isShowActivity);

    /**
     * Carries only the token header.
     */
    @GET("/app/usergroup/list")
    Observable<BaseModel<BasePageModel<ManagerIdModel>>> getManageIdList(@Header("token") String token);

    /**
     * A dynamic url with code in the query.
     */
    @GET
    Observable<BaseModel<LiveUserModel>> getManagerInformation(@Url String url, @Query("code") String code);

    /**
     * Five query values, each boxed or String and omitted when null.
     */
    @GET("/app/live/tab/moreHighLights")
    Observable<BaseModel<BasePageModel<LiveProduct>>> getMoreHighlight(@Query("disable") Integer disable,
                                                                       @Query("limit") Integer limit,
                                                                       @Query("order") String order,
                                                                       @Query("page") Integer page,
                                                                       @Query("sidx") String sidx);

    /**
     * Same five parameters as getMoreHighlight, sent to morePlayBack.
     */
    @GET("/app/live/tab/morePlayBack")
    Observable<BaseModel<BasePageModel<PlayBackVosDTO>>> getMorePlayback(@Query("disable") Integer disable,
                                                                         @Query("limit") Integer limit,
                                                                         @Query("order") String order,
                                                                         @Query("page") Integer page,
                                                                         @Query("sidx") String sidx);

    /**
     * limit and page are primitive and always sent.
     */
    @GET("/app/goods/comment/getMyComments")
    Observable<BaseModel<MyCommentModel>> getMyComments(@Header("token") String token,
                                                        @Query("limit") int limit,
                                                        @Query("page") int page);

    /**
     * liveId is primitive; the reply is a list.
     */
    @GET("/app/live/prize/record")
    Observable<BaseModel<List<WinningRecord>>> getMyWinningRecord(@Query("liveId") int liveId);

    @GET("/app/platform/activity/getAddressByPlatformActivityId")
    Observable<BaseModel<List<MailNoModel>>> getNoMailData(@Query("platformActivityId") Integer platformActivityId,
                                                           @Query("promotionActivityId") Integer promotionActivityId);

    /**
     * A dynamic url plus a token header; all three ints are always sent.
     */
    @GET
    Observable<BaseModel<LivingBadUserModel>> getNotSpeakUserList(@Url String url,
                                                                  @Header("token") String token,
                                                                  @Query("limit") int limit,
                                                                  @Query("liveId") int liveId,
                                                                  @Query("page") int page);

    //获取订单列表
    @GET("/app/order/order/order/listNew")
    Observable<BaseModel<BasePageModel<OrdersListModel>>> getOrdersList(@Header("token") String token,
                                                                        @Query("page") int page,
                                                                        @Query("keyword") String keyword);

    /**
     * A POST to a dynamic url with liveId in the query and no body.
     */
    @POST
    Observable<BaseModel<PlaybackModel>> getPlaybackInfo(@Url String url, @Query("liveId") int liveId);

    /**
     * The page wrapper's second type argument is an untyped Map read by key.
     */
    @GET("/app/member/point/point/list")
    Observable<BaseModel<BasePageModelChild<Point2BalanceEntity, Map<String, Object>>>> getPointDetailData(@Header("token") String token,
                                                                                                         @Query("page") int page);

    /**
     * Takes no parameters.
     */
    @GET("/app/shop/cart/buycar/pointGoodsCart")
    Observable<BaseModel<ShopCartWithPromotionGeneralModel>> getPointGoodsShopCarList();

    /**
     * Two boxed query values.
     */
    @GET("/app/activity/promotionactivity/getPromotionActivityList")
    Observable<BaseModel<List<PromotionModel>>> getPromotionActivityList(@Query("goodsId") Integer goodsId,
                                                                         @Query("productId") Integer productId);

    /**
     * Two boxed query values.
     */
    @GET("/app/activity/promotion/give/getPromotionGiveList")
    Observable<BaseModel<List<GiftGoodsModel>>> getPromotionGivenList(@Query("promotionGiveId") Integer promotionGiveId,
                                                                      @Query("ticketGiveId") Integer ticketGiveId);

    /**
     * A dynamic url, a token header and a boxed liveId.
     */
    @GET
    Observable<BaseModel<LivePushModel>> getPushUrl(@Url String url,
                                                    @Header("token") String token,
                                                    @Query("liveId") Integer liveId);

    /**
     * A dynamic url plus a token header, with three ints that are always sent.
     */
    @GET
    Observable<BaseModel<LiveQuickReplyModel>> getQuickReplyList(@Url String url,
                                                                 @Header("token") String token,
                                                                 @Query("limit") int limit,
                                                                 @Query("liveId") int liveId,
                                                                 @Query("page") int page);

    /**
     * Carries only the token header.
     */
    @GET("/app/activity/redpacket/getredpacketByUserId")
    Observable<BaseModel<RedPacketModel>> getRedPacketId(@Header("token") String token);

    /**
     * redPacketId is sent as text.
     */
    @GET("/app/activity/redpacket/getmoney")
    Observable<BaseModel<RedPacketModel>> getRedPacketMoney(@Header("token") String token,
                                                            @Query("redPacketId") String redPacketId);

    /**
     * Nine query values; every null one is left out.
     */
    @GET("/app/buyCar/getCarRepoList")
    Observable<BaseModel<ChangePromotionModel>> getRepoPromotionData(@Query("clickType") Integer clickType,
                                                                     @Query("goodsId") Integer goodsId,
                                                                     @Query("productId") Integer productId,
                                                                     @Query("activityId") Integer activityId,
                                                                     @Query("goodsType") String goodsType,
                                                                     @Query("promotionId") Integer promotionId,
                                                                     @Query("isFresh") Integer isFresh,
                                                                     @Query("isFinalPayment") Integer isFinalPayment,
                                                                     @Query("allPoint") Integer allPoint);

    /**
     * keyword is the only value.
     */
    @GET("/app/goods/searchRank/keyword")
    Observable<BaseModel<List<String>>> getSearchWordsRecommend(@Query("keyword") String keyword);

    /**
     * productId is primitive.
     */
    @GET("/app/goods/comment/getGoodsSelectComments")
    Observable<BaseModel<GoodsSelectCommentsModel>> getSelectComments(@Header("token") String token,
                                                                      @Query("productId") int productId);

    /**
     * Form POST; money is text, so its decimal format is whatever the caller builds.
     */
    @FormUrlEncoded
    @POST("/app/finance/money/withdraw/appServiceCharge")
    Observable<BaseModel<List<ServiceChargeModel>>> getServiceCharge(@Header("token") String token,
                                                                     @Field("bankCardId") Integer bankCardId,
                                                                     @Field("money") String money);

    /**
     * The path has no leading slash and resolves against the base URL's path; the request takes no
     * parameters.
     */
    @GET("app/member/center/setting")
    Observable<BaseModel<SettingModel>> getSettingModelData();

    /**
     * Takes no parameters; the reply is a list of strings.
     */
    @GET("/app/goods/goodsDetail/share/getStickersImages")
    Observable<BaseModel<List<String>>> getShareStickersImages();

    /**
     * page and status are boxed.
     */
    @GET("/app/shopping/voucher/account/list")
    Observable<BaseModel<BasePageModel<ShopCouponModel>>> getShopCouponList(@Query("page") Integer page,
                                                                            @Query("status") Integer status);

    /**
     * Takes no parameters.
     */
    @GET("/app/user/shop/getShopMessage")
    Observable<BaseModel<StoreIntroModel>> getStoreInfo();

    /**
     * Takes no parameters; the reply model differs from getStoreInfo.
     */
    @GET("/app/user/shop/info")
    Observable<BaseModel<StoreInfoModel>> getStoreInfoEdit();

    /**
     * type and page are primitive and always sent.
     */
    @GET("/app/grass/grass/grass/grass/auannouncement/list")
    Observable<BaseModel<BasePageModel<SeedingTaskModel>>> getTaskList(@Header("token") String token,
                                                                       @Query("type") int type,
                                                                       @Query("page") int page);

    /**
     * page is boxed and startTime is text.
     */
    @GET("/app/activity/goods/list")
    Observable<BaseModel<BasePageModel<TimesGoodsModel>>> getTimesGoodsList(@Header("token") String token,
                                                                            @Query("page") Integer page,
                                                                            @Query("startTime") String startTime);

    /**
     * Carries only the token header.
     */
    @GET("/app/activity/goods/timeList")
    Observable<BaseModel<List<TimesModel>>> getTimesTitleData(@Header("token") String token);

    /**
     * Takes no parameters; the reply is a list of strings.
     */
    @GET("/app/shield/liveReportReason")
    Observable<BaseModel<List<String>>> getVideoReportReason();

    /**
     * prizeId is primitive.
     */
    @GET("/app/live/prize/winnerList")
    Observable<BaseModel<LuckyDrawInfo>> getWinnersList(@Query("prizeId") int prizeId);

    /**
     * A dynamic url with a JSON body map.
     */
    @POST
    Observable<BaseModel<String>> h5CollectData(@Url String url, @Body Map<String, Object> map);

    /**
     * A dynamic url with a boxed productId.
     */
    @GET
    Observable<BaseModel<LiveListModel>> isGoodsInLive(@Url String url, @Query("productId") Integer productId);

    /**
     * prizeId is primitive.
     */
    @GET("/app/live/prize/isWinner")
    Observable<BaseModel<LuckyDrawInfo>> isWinner(@Query("prizeId") int prizeId);

    /**
     * A dynamic url with two ints that are always sent.
     */
    @GET
    Observable<BaseModel<String>> mainPushProduct(@Url String url,
                                                  @Query("liveId") int liveId,
                                                  @Query("liveProductId") int liveProductId);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/order/order/order/submitAgain")
    Observable<BaseModel<OrderBuyAgainModel>> orderBuyAgainSubmit(@Query("orderNo") String orderNo);

    /**
     * Keyed by orderId only.
     */
    @GET("/app/order/order/order/orderRecoveryGifts")
    Observable<BaseModel<String>> orderRecoveryGifts(@Query("orderId") String orderId);

    /**
     * The token is sent in the header and the model as the body; a null model throws.
     */
    @POST("/app/goods/comment/releaseGoodsComment")
    Observable<BaseModel<String>> postComment(@Header("token") String token, @Body PostCommentModel postCommentModel);

    /**
     * A form POST to a dynamic url, with the token header and liveId as a field.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseModel<LiveFinalData>> postLivingOverStatus(@Url String url,
                                                              @Header("token") String token,
                                                              @Field("liveId") Integer liveId);

    /**
     * A single boxed promotionId.
     */
    @GET("/app/buyCar/sumitRedemptList")
    Observable<BaseModel<String>> postReplaceGoods(@Query("promotionId") Integer promotionId);

    /**
     * A dynamic url; liveId is primitive.
     */
    @GET
    Observable<BaseModel<LivingRoomModel>> queryLiveStatus(@Url String url, @Query("liveId") int liveId);

    /**
     * Keyed by orderId only.
     */
    @GET("/app/order/order/order/useableShopCardList")
    Observable<BaseModel<OrderShopCoupon>> queryUseableShopCardList(@Query("orderId") String orderId);

    /**
     * A single boxed accountId.
     */
    @GET("/app/shopping/voucher/account/recycleShareShoppingAccount")
    Observable<BaseModel<String>> recycleShareShoppingAccount(@Query("accountId") Integer accountId);

    /**
     * ticketExtraId is a String.
     */
    @GET("/app/ticket/extra/recycleShareTicket")
    Observable<BaseModel<String>> recycleShareTicket(@Query("ticketExtraId") String ticketExtraId);

    /**
     * The token is sent as a query parameter here, not a header, and Retrofit percent-encodes it.
     */
    @POST
    Observable<BaseModel<String>> removeBlackUser(@Url String url,
                                                  @Query("token") String token,
                                                  @Query("liveBlackListId") Integer liveBlackListId);

    /**
     * The token is sent as a query value, alongside liveSpeakId.
     */
    @POST
    Observable<BaseModel<String>> removeForbidUser(@Url String url,
                                                   @Query("token") String token,
                                                   @Query("liveSpeakId") Integer liveSpeakId);

    /**
     * The body map is serialized; the reply is untyped.
     */
    @POST("/app/live/report/report")
    Observable<BaseModel<Object>> reportVideo(@Body Map<String, Object> map);

    /**
     * Form POST with four fields plus the token header.
     */
    @FormUrlEncoded
    @POST("/app/member/member/member/resetPaymentCode")
    Observable<BaseModel<String>> resetPaymentCode(@Header("token") String token,
                                                   @Field("areaCode") String areaCode,
                                                   @Field("mobile") String mobile,
                                                   @Field("msg") String msg,
                                                   @Field("newPaymentCode") String newPaymentCode);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/shopping/order/returnOrder")
    Observable<BaseModel<String>> returnOrderShoppingCoupon(@Query("orderNo") String orderNo);

    /**
     * A query map whose entries must all be non-null.
     */
    @GET("/app/order/order/order/saveCustomData")
    Observable<BaseModel<String>> saveCustomData(@QueryMap Map<String, Object> map);

    /**
     * A single boxed type.
     */
    @GET("/app/activity/spring/award/saveDrawNumForWelfare")
    Observable<BaseModel<String>> saveDrawNumForWelfare(@Query("type") Integer type);

    /**
     * A POST with six query values and no body.
     */
    @POST("/app/shopping/voucher/account/saveShoppingAccountPicture")
    Observable<BaseModel<ShareModel>> saveShoppingAccountPicture(@Query("content") String content,
                                                                 @Query("send") Integer send,
                                                                 @Query("type") String type,
                                                                 @Query("nums") Integer nums,
                                                                 @Query("paymentCode") String paymentCode,
                                                                 @Query("peopleNums") Integer peopleNums);

    /**
     * Three query values; the boxed ones are omitted when null.
     */
    @GET("/app/order/order/order/selectedShopCard")
    Observable<BaseModel<String>> selectedShopCard(@Query("accountId") Integer accountId,
                                                   @Query("orderId") String orderId,
                                                   @Query("status") Integer status);

    /**
     * The token is sent as a query value, and the map as the JSON body.
     */
    @POST
    Observable<BaseModel<String>> sendBlackListRequest(@Url String url,
                                                       @Query("token") String token,
                                                       @Body Map<String, Object> map);

    /**
     * The token is sent as a query value, and the map as the JSON body.
     */
    @POST
    Observable<BaseModel<String>> sendNotSpeakRequest(@Url String url,
                                                      @Query("token") String token,
                                                      @Body Map<String, Object> map);

    /**
     * The token is sent as a query value; liveProductId is primitive.
     */
    @GET
    Observable<BaseModel<String>> sendProductOffShelve(@Url String url,
                                                       @Query("token") String token,
                                                       @Query("liveProductId") int liveProductId);

    /**
     * Same shape as sendProductOffShelve, called with a different url.
     */
    @GET
    Observable<BaseModel<String>> sendProductOnShelve(@Url String url,
                                                      @Query("token") String token,
                                                      @Query("liveProductId") int liveProductId);

    /**
     * The reply's data is an Integer.
     */
    @GET("/app/grass/grass/grass/setTop")
    Observable<BaseModel<Integer>> setOrCancelTopGrass(@Query("id") Integer id);

    /**
     * Form POST with one paymentCode field.
     */
    @FormUrlEncoded
    @POST("/app/member/member/member/savePaymentCode")
    Observable<BaseModel<String>> setPayPassword(@Header("token") String token,
                                                 @Field("paymentCode") String paymentCode);

    /**
     * A dynamic url; both ints are always sent.
     */
    @POST
    Observable<BaseModel<String>> setPublic(@Url String url,
                                            @Query("liveId") int liveId,
                                            @Query("makePublic") int makePublic);

    /**
     * Keyed by orderNo only.
     */
    @GET("/app/shopping/order/checkDelivery")
    Observable<BaseModel<ShopCouponLogistic>> shoppingCouponCheckDelivery(@Query("orderNo") String orderNo);

    /**
     * Takes no parameters.
     */
    @GET("/app/discovery/showDiscovery")
    Observable<BaseModel<ShowFindModel>> showDiscovery();

    /**
     * The list is sent as the request body, so its order is the order the server receives.
     */
    @POST("/app/live/liveProduct/updateSort")
    Observable<BaseModel<String>> sortSaveGoodsList(@Body List<Integer> list);

    /**
     * prizeId is primitive; the reply is untyped.
     */
    @GET("/app/live/prize/start")
    Observable<BaseModel<Object>> startLuckyDraw(@Query("prizeId") int prizeId);

    /**
     * Form POST with three ints that are always sent.
     */
    @FormUrlEncoded
    @POST("/app/live/stopGiveTicket")
    Observable<BaseModel<String>> stopDeliverCoupon(@Field("liveId") int liveId,
                                                    @Field("stopType") int stopType,
                                                    @Field("ticketExtraId") int ticketExtraId);

    /**
     * A single boxed promotionId.
     */
    @GET("/app/buyCar/submitGiveawayList")
    Observable<BaseModel<String>> submitGiveawayList(@Query("promotionId") Integer promotionId);

    /**
     * Form POST with one boxed field.
     */
    @FormUrlEncoded
    @POST("/app/usergroup/switchover")
    Observable<BaseModel<AddManagerIdModel>> switchManagerId(@Field("userGroupId") Integer userGroupId);

    /**
     * A single boxed ticketExtraId.
     */
    @GET("/app/ticket/extra/upGradeByTicketExtraId")
    Observable<BaseModel<String>> upGradeByTicketExtraId(@Query("ticketExtraId") Integer ticketExtraId);

    /**
     * Form POST with nine fields. valueIds is a single String, and null values are omitted.
     */
    @FormUrlEncoded
    @POST("/app/goods/goodsDetail/goods/click")
    Observable<BaseModel<AttributeGoodsDialogModel>> updateAttrGoods(@Field("clickType") Integer clickType,
                                                                     @Field("goodsId") Integer goodsId,
                                                                     @Field("productId") Integer productId,
                                                                     @Field("activityId") Integer activityId,
                                                                     @Field("goodsType") String goodsType,
                                                                     @Field("valueIds") String valueIds,
                                                                     @Field("repoFirst") Integer repoFirst,
                                                                     @Field("repoValueId") Integer repoValueId,
                                                                     @Field("isFresh") Integer isFresh);

    /**
     * The legacy spec picker (sell-well list): goodsSpec is the chosen specs as JSON objects joined
     * by "{}", and the reply is the product (sku) they map to.
     */
    @GET("/app/goods/goodsDetail/goods/updateGoodsSpec")
    Observable<BaseModel<SysAuProducts>> updateGoodsSpec(@Query("goodsSpec") String goodsSpec,
                                                         @Query("goodsId") int goodsId);

    /**
     * The path has no leading slash; userId is sent as a text field.
     */
    @FormUrlEncoded
    @POST("app/member/user/user/updateCodeForUserId")
    Observable<BaseModel<String>> updateCodeForUserId(@Header("token") String token,
                                                      @Field("userId") String userId);

    /**
     * A dynamic url with a JSON body map.
     */
    @POST
    Observable<BaseModel<String>> updateFilterKeyword(@Url String url, @Body Map<String, Object> map);

    /**
     * Form POST sending the new code and the old code.
     */
    @FormUrlEncoded
    @POST("/app/member/member/member/updatePaymentCode")
    Observable<BaseModel<String>> updatePayPassword(@Header("token") String token,
                                                    @Field("newPaymentCode") String newPaymentCode,
                                                    @Field("oldPaymentCode") String oldPaymentCode);

    /**
     * id is the String order key, while the other ids are boxed and dropped when null.
     */
    @GET(" /app/order/order/order/updateRepoList")
    Observable<BaseModel<String>> updateRepoListAtSureOrder(@Query("goodsId") Integer goodsId,
                                                            @Query("id") String id,
                                                            @Query("orginGoodsId") Integer orginGoodsId,
                                                            @Query("productId") Integer productId,
                                                            @Query("promotionId") Integer promotionId);

    /**
     * A POST with seven query values and no body.
     */
    @POST("/app/user/shop/update")
    Observable<BaseModel<String>> updateStore(@Query("description") String description,
                                              @Query("logo") String logo,
                                              @Query("mobile") String mobile,
                                              @Query("shopId") Integer shopId,
                                              @Query("wechatCode") String wechatCode,
                                              @Query("shopName") String shopName,
                                              @Query("name") String name);

    /**
     * The body map is serialized; the reply is untyped.
     */
    @POST("/app/live/prize/updateContactMobile")
    Observable<BaseModel<Object>> updateWinnerPhoneNum(@Body Map<String, Object> map);

    /**
     * A single boxed ticketExtraId; the reply is a list.
     */
    @GET("/app/ticket/extra/useForGoodsTicket")
    Observable<BaseModel<List<GoodsTicketModel>>> useGoodsTicket(@Query("ticketExtraId") Integer ticketExtraId);

    /**
     * Keyed by orderId only.
     */
    @GET("/app/order/order/order/useableShopCardGoodsList")
    Observable<BaseModel<CanbuyGoods>> useableShopCardGoodsList(@Query("orderId") String orderId);

}
