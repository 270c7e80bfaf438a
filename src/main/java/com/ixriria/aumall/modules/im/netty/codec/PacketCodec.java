/*
 * Converts between Packet objects and binary frames. Each frame is five 4-byte ints (magic number,
 * version, serializer id, command, payload length) followed by the serialized payload, so a
 * 30-byte payload makes a 50-byte frame. encode always serializes with Serializer.DEFAULT and
 * writes its id into the header. decode reads the header back, picks the packet class by command
 * and the serializer by id, and deserializes the payload. The single shared INSTANCE holds two
 * lookup maps that are filled once in the private constructor and only read afterwards, so the
 * encoder and decoder handlers can both use it.
 */
package com.ixriria.aumall.modules.im.netty.codec;

import android.util.Log;

import com.ixriria.aumall.modules.Live.netty.serialize.Serializer;
import com.ixriria.aumall.modules.Live.netty.serialize.impl.JSONSerializer;
import com.ixriria.aumall.modules.im.netty.packet.Packet;
import com.ixriria.aumall.modules.im.netty.packet.request.HeartBeatReq;
import com.ixriria.aumall.modules.im.netty.packet.request.LoginReq;
import com.ixriria.aumall.modules.im.netty.packet.request.MessageReq;
import com.ixriria.aumall.modules.im.netty.packet.response.HeartBeatResp;
import com.ixriria.aumall.modules.im.netty.packet.response.LoginResp;
import com.ixriria.aumall.modules.im.netty.packet.response.MessageResp;
import com.ixriria.aumall.modules.im.netty.packet.response.MessageSendReceipt;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public class PacketCodec {
   /**
    * Written first in every frame; Spliter checks it and closes the channel when incoming bytes
    * start with anything else.
    */
   public static final int MAGIC_NUMBER = 2020;
   public static final PacketCodec INSTANCE = new PacketCodec();

   /**
    * Maps each command code to its packet class; a command missing from this map makes decode
    * return null.
    */
   private final Map<Integer, Class<? extends Packet>> packetTypeMap;
   /**
    * Keyed by the algorithm id each serializer reports; only the JSON serializer is registered
    * here.
    */
   private final Map<Integer, Serializer> serializerMap;


   private PacketCodec(){
      packetTypeMap = new HashMap<>();
      packetTypeMap.put(Command.LOGIN_REQUEST, LoginReq.class);
      packetTypeMap.put(Command.LOGIN_RESPONSE, LoginResp.class);

      packetTypeMap.put(Command.HEART_REQUEST, HeartBeatReq.class);
      packetTypeMap.put(Command.HEART_RESPONSE, HeartBeatResp.class);

      packetTypeMap.put(Command.MESSAGE_SEND_REQUEST, MessageReq.class);
      packetTypeMap.put(Command.MESSAGE_SEND_RESPONSE, MessageSendReceipt.class);
      packetTypeMap.put(Command.MESSAGE_RECEIVE, MessageResp.class);

      serializerMap = new HashMap<>();
      Serializer serializer = new JSONSerializer();
      // decode finds a serializer only for frames whose serializer field equals this reported id.
      serializerMap.put(serializer.getSerializerAlgorithm(), serializer);
   }

   public void encode(ByteBuf byteBuf, Packet packet){
      // Serializes first because the payload length has to be written in the header before the
      // payload bytes.
      byte[] content = Serializer.DEFAULT.serialize(packet);
      byteBuf.writeInt(MAGIC_NUMBER);
      byteBuf.writeInt(packet.getVersion());
      byteBuf.writeInt(Serializer.DEFAULT.getSerializerAlgorithm());
      byteBuf.writeInt(packet.getCommand());
      byteBuf.writeInt(content.length);
      byteBuf.writeBytes(content);
   }

   public Packet decode(ByteBuf byteBuf){
      // Skips the magic number, which Spliter has already checked, and then the version, which
      // decoding does not use.
      byteBuf.skipBytes(4);
      byteBuf.skipBytes(4);

      int serialize = byteBuf.readInt();
      int command = byteBuf.readInt();
      Log.d("ChatBaseHandler", "command"+command);

      int length = byteBuf.readInt();
      // Rejects a negative length or one larger than the remaining bytes, throwing instead of
      // reading past the frame.
      if (length < 0 || length > byteBuf.readableBytes()) {
         throw new IndexOutOfBoundsException("length " + length + " exceeds readable bytes " + byteBuf.readableBytes());
      }
      byte[] content = new byte[length];
      byteBuf.readBytes(content);

      Class<? extends Packet> requestType = getRequestType(command);
      Serializer serializer = getSerializer(serialize);
      // Returns null when the command or the serializer id is unknown, rather than throwing.
      if(requestType != null && serializer != null){
         return serializer.deserialize(requestType, content);
      }
      return null;
   }

   private Serializer getSerializer(int serializerAlgorithm){
      return serializerMap.get(serializerAlgorithm);
   }

   private Class<? extends Packet> getRequestType(int command){
      return packetTypeMap.get(command);
   }
}
