/*
 * Netty inbound handler that turns each framed ByteBuf into a Packet through the shared
 * PacketCodec; it keeps no state, so one instance can be shared.
 */
package com.ixriria.aumall.modules.im.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

@ChannelHandler.Sharable
public class PacketDecoder  extends MessageToMessageDecoder<ByteBuf> {
   @Override
   protected void decode(ChannelHandlerContext ctx, ByteBuf in, List out) {
      out.add(PacketCodec.INSTANCE.decode(in));
   }
}
