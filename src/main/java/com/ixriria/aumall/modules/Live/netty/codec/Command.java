/*
 * Numeric command ids that PacketCodec writes into each frame header and uses as keys to pick the
 * packet class when decoding. The values must stay in step with the other end of the connection.
 * HEART_REQUEST (5) and REFRESH_COUPON_REQUEST (24) have no class registered in PacketCodec, so
 * frames carrying them decode to null.
 */
package com.ixriria.aumall.modules.Live.netty.codec;

public interface Command {

    /**
     * 登陆
     */
    int LOGIN_REQUEST = 1;

    int LOGIN_RESPONSE = 2;

    /**
     * 聊天
     */
    int MESSAGE_REQUEST = 3;

    int  MESSAGE_RESPONSE = 4;

    /**
     * 心跳
     */
    int HEART_REQUEST = 5;
    /**
     * 点赞
     */
    int LIKE_REQUEST = 6;

    int LIKE_RESPONSE = 7;

    /**
     * 禁言
     */
    int NOT_SPEANK_REQUEST = 8;

    int NOT_SPEAK_RESPONSE = 9;

    /**
     * 中止直播
     */
    int LIVING_OVER_REQUEST = 10;

    int LIVING_OVER_RESPONSE = 11;

    /**
     * 领取优惠券
     */
    int GET_COUPON_REQUEST= 12;

    int GET_COUPON_RESPONSE = 13;

    /**
     * Requests and responses are paired as consecutive ids, here 14 and 15.
     */
    int GO_TO_BUY_REQUEST= 14;
    int GO_TO_BUY_RESPONSE = 15;


    int ON_SHELVES_REQUEST= 16;
    int ON_SHELVES_RESPONSE = 17;


    //黑名单
    int BLACK_LIST_REQUEST = 18;

    int BLACK_LIST_RESPONSE = 19;


    //是否禁言
    int CAN_SPEAK_REQUEST = 20;

    int CAN_SPEAK_RESPONSE = 21;


    //推送优惠券配置
    int DELIVER_COUPON_RESPONSE = 23;



    //刷新优惠券
    int REFRESH_COUPON_REQUEST = 24;

    int REFRESH_COUPON_RESPONSE = 25;
    /**
     * 撤销推片
     */
    int CANCEL_MAIN_PUSH = 26;

    /**
     * 请求解说
     */
    int  REQUEST_EXPLAIN = 29;

    /**
     * 贴图增加
     */
    int  ADD_STICKER_RESPONSE = 31;

    /**
     * 贴图删除
     */
    int  DELETE_STICKER_REQUEST = 32;

    int DELETE_STICKER_RESPONSE = 33;

    /**
     * 分享
     */

    int SHARE_REQUEST = 34;

    int SHARE_RESPONSE = 35;
    /**
     * 关注
     */

    int FOLLOW_REQUEST = 36;

    int FOLLOW_RESPONSE = 37;


    /**
     * 连赞
     */

    int CONSECUTIVE_LIKE_RESPONSE = 38;

    //当前用户数变化
    int CURRENT_ONLINE_USER_CHANGE_RESPONSE = 39;


    //直播抽奖开始
    int LIVE_LUCKY_DRAW_START_RESPONSE = 40;

    //停止推送优惠券
    int DELIVER_COUPON_STOP_RESPONSE = 41;

    //直播抽奖取消
    int LIVE_LUCKY_DRAW_CANCEL_RESPONSE = 42;
}
