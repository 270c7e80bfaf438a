/*
 * Netty outbound handler that writes each outgoing Packet into the frame buffer through the shared
 * PacketCodec; it holds no state, so one instance can be shared.
 */
package com.ixriria.aumall.modules.im.netty.codec;

import com.ixriria.aumall.modules.im.netty.packet.Packet;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

@ChannelHandler.Sharable
public class PacketEncoder extends MessageToByteEncoder<Packet> {

   @Override
   protected void encode(ChannelHandlerContext ctx, Packet msg, ByteBuf out) {
      PacketCodec.INSTANCE.encode(out, msg);
   }
}
