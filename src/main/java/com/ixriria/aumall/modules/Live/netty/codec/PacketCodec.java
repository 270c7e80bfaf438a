/*
 * Converts packets to and from the binary frame used on the chat channel. A frame is five 4-byte
 * ints (magic 2020, version, serializer id, command, payload length) followed by the serialized
 * payload. encode writes that layout. decode expects one whole frame, as cut by Spliter; it skips
 * the magic and version, then picks the packet class from the command and the serializer from the
 * id. Both lookup maps are filled once in the private constructor and never changed afterwards,
 * and all callers share INSTANCE.
 */
package com.ixriria.aumall.modules.Live.netty.codec;

import com.ixriria.aumall.modules.Live.netty.request.BlackListRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.CanSpeakRequestPacket;
import com.ixriria.aumall.modules.Live.netty.request.CouponRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.GoodsOnShelvesRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.LikeRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.LivingOverRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.LoginRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.MessageRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.NotSpeakRequestPacket;
import com.ixriria.aumall.modules.Live.netty.request.ShoppingRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.StickerDeleteRequestPacket;
import com.ixriria.aumall.modules.Live.netty.response.BlackListResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.CanSpeakResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.CancelPushResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ConsecutiveLikeResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.CouponResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.CurrentOnlineUserChangResponse;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.DeliverCouponStopResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ExplainBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.FollowRequestPacket;
import com.ixriria.aumall.modules.Live.netty.response.FollowResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.GoodsOnShelvesResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LikeResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LiveLuckyDrawCancelResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.LiveLuckyDrawStartResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.LivingOverResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LoginResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.NotSpeakResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.RefreshCouponResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ShareRequestPacket;
import com.ixriria.aumall.modules.Live.netty.response.ShareResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.ShoppingResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerAddResponsePacket;
import com.ixriria.aumall.modules.Live.netty.response.StickerDeleteResponsePacket;
import com.ixriria.aumall.modules.Live.netty.serialize.Serializer;
import com.ixriria.aumall.modules.Live.netty.serialize.impl.JSONSerializer;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public class PacketCodec {

    /**
     * Written first in every frame; Spliter closes the channel when incoming data does not start
     * with this value.
     */
    public static final int MAGIC_NUMBER = 2020;

    public static final PacketCodec INSTANCE = new PacketCodec();

    /**
     * Keyed by Command ids. A command with no entry decodes to null, so a new command needs both a
     * Command constant and an entry here.
     */
    private final Map<Integer, Class<? extends BasePacket>> packetTypeMap;

    /**
     * Keyed by the id each serializer reports; decode uses it to resolve the id read from the
     * header.
     */
    private final Map<Integer, Serializer> serializerMap;

    private PacketCodec() {

        packetTypeMap = new HashMap<>();

        packetTypeMap.put(Command.LOGIN_REQUEST, LoginRequestBasePacket.class);
        packetTypeMap.put(Command.LOGIN_RESPONSE, LoginResponseBasePacket.class);

        packetTypeMap.put(Command.MESSAGE_REQUEST, MessageRequestBasePacket.class);
        packetTypeMap.put(Command.MESSAGE_RESPONSE, MessageResponseBasePacket.class);

        packetTypeMap.put(Command.LIKE_REQUEST, LikeRequestBasePacket.class);
        packetTypeMap.put(Command.LIKE_RESPONSE, LikeResponseBasePacket.class);

        packetTypeMap.put(Command.NOT_SPEANK_REQUEST, NotSpeakRequestPacket.class);
        packetTypeMap.put(Command.NOT_SPEAK_RESPONSE, NotSpeakResponsePacket.class);

        packetTypeMap.put(Command.LIVING_OVER_REQUEST, LivingOverRequestBasePacket.class);
        packetTypeMap.put(Command.LIVING_OVER_RESPONSE, LivingOverResponseBasePacket.class);

        packetTypeMap.put(Command.GET_COUPON_REQUEST, CouponRequestBasePacket.class);
        packetTypeMap.put(Command.GET_COUPON_RESPONSE, CouponResponseBasePacket.class);

        packetTypeMap.put(Command.GO_TO_BUY_REQUEST, ShoppingRequestBasePacket.class);
        packetTypeMap.put(Command.GO_TO_BUY_RESPONSE, ShoppingResponseBasePacket.class);

        packetTypeMap.put(Command.ON_SHELVES_REQUEST, GoodsOnShelvesRequestBasePacket.class);
        packetTypeMap.put(Command.ON_SHELVES_RESPONSE, GoodsOnShelvesResponseBasePacket.class);

        packetTypeMap.put(Command.BLACK_LIST_REQUEST, BlackListRequestBasePacket.class);
        packetTypeMap.put(Command.BLACK_LIST_RESPONSE, BlackListResponseBasePacket.class);

        packetTypeMap.put(Command.CAN_SPEAK_REQUEST, CanSpeakRequestPacket.class);
        packetTypeMap.put(Command.CAN_SPEAK_RESPONSE, CanSpeakResponsePacket.class);

        packetTypeMap.put(Command.DELIVER_COUPON_RESPONSE, DeliverCouponResponsePacket.class);

        packetTypeMap.put(Command.REFRESH_COUPON_RESPONSE, RefreshCouponResponsePacket.class);
        packetTypeMap.put(Command.CANCEL_MAIN_PUSH, CancelPushResponsePacket.class);

        packetTypeMap.put(Command.REQUEST_EXPLAIN,ExplainBasePacket.class);
        packetTypeMap.put(Command.ADD_STICKER_RESPONSE,StickerAddResponsePacket.class);
        packetTypeMap.put(Command.DELETE_STICKER_REQUEST,StickerDeleteRequestPacket.class);
        packetTypeMap.put(Command.DELETE_STICKER_RESPONSE,StickerDeleteResponsePacket.class);
        packetTypeMap.put(Command.SHARE_REQUEST, ShareRequestPacket.class);
        packetTypeMap.put(Command.SHARE_RESPONSE, ShareResponsePacket.class);
        packetTypeMap.put(Command.FOLLOW_REQUEST, FollowRequestPacket.class);
        packetTypeMap.put(Command.FOLLOW_RESPONSE, FollowResponsePacket.class);
        packetTypeMap.put(Command.CONSECUTIVE_LIKE_RESPONSE, ConsecutiveLikeResponsePacket.class);
        packetTypeMap.put(Command.CURRENT_ONLINE_USER_CHANGE_RESPONSE, CurrentOnlineUserChangResponse.class);
        packetTypeMap.put(Command.LIVE_LUCKY_DRAW_START_RESPONSE, LiveLuckyDrawStartResponsePacket.class);
        packetTypeMap.put(Command.DELIVER_COUPON_STOP_RESPONSE, DeliverCouponStopResponsePacket.class);
        packetTypeMap.put(Command.LIVE_LUCKY_DRAW_CANCEL_RESPONSE, LiveLuckyDrawCancelResponsePacket.class);

        serializerMap = new HashMap<>();

        // Only this one serializer is registered, under the id it reports itself.
        Serializer serializer = new JSONSerializer();
        serializerMap.put(serializer.getSerializerAlgorithm(), serializer);

    }

    /**
     * The payload is serialized first so its length is known before the header is written. For
     * example, a 30-byte payload produces a 20-byte header plus 30 bytes, 50 in total.
     */
    public void encode(ByteBuf byteBuf, BasePacket packet) {


        byte[] bytes = Serializer.DEFAULT.serialize(packet);

        byteBuf.writeInt(MAGIC_NUMBER);//写 魔数

        byteBuf.writeInt(packet.getVersion());//写 版本

        // The serializer id is always taken from Serializer.DEFAULT, the same serializer that
        // produced the bytes above.
        byteBuf.writeInt(Serializer.DEFAULT.getSerializerAlgorithm());//序列化算法

        byteBuf.writeInt(packet.getCommand());//写 指令

        byteBuf.writeInt(bytes.length);//写 数据长度

        byteBuf.writeBytes(bytes);//写 数据

    }

    public BasePacket decode(ByteBuf byteBuf) {

        // Neither the magic nor the version is checked here; Spliter has already checked the
        // magic.
        byteBuf.skipBytes(4);//跳过 魔数

        byteBuf.skipBytes(4);//跳过 版本号

        int serializeAlgorithm = byteBuf.readInt();

        int command = byteBuf.readInt();//读取 指令

        // The length is taken as given. readBytes throws if fewer bytes remain, but behind Spliter
        // the frame holds exactly this many bytes after the 20-byte header.
        int length = byteBuf.readInt();//读取数据长度

        byte[] bytes = new byte[length];

        byteBuf.readBytes(bytes);//读取数据

        // The lookups happen after the payload is read, so the frame is consumed even when the
        // result is null.
        Class<? extends BasePacket> requestType = getRequestType(command);

        Serializer serializer = getSerializer(serializeAlgorithm);

        // Returns null when either the command or the serializer id is unknown.
        if (requestType != null && serializer != null) {
            return serializer.deserialize(requestType, bytes);
        }

        return null;
    }

    private Serializer getSerializer(int serializerAlgorithm) {
        return serializerMap.get(serializerAlgorithm);
    }

    private Class<? extends BasePacket> getRequestType(int command) {
        return packetTypeMap.get(command);
    }
}
