/*
 * Inbound step that turns each complete frame from Spliter into a packet object through the shared
 * PacketCodec. It keeps no state, so one instance can be shared.
 */
package com.ixriria.aumall.modules.Live.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

@ChannelHandler.Sharable
public class PacketDecoder extends MessageToMessageDecoder<ByteBuf> {
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf byteBuf, List list) {
        list.add(PacketCodec.INSTANCE.decode(byteBuf));
    }
}
