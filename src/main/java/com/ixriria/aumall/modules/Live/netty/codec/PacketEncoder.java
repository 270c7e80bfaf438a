/*
 * Outbound step that writes each BasePacket leaving the channel in the frame layout through
 * PacketCodec.INSTANCE. It keeps no state, so it is sharable.
 */
package com.ixriria.aumall.modules.Live.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

@ChannelHandler.Sharable
public class PacketEncoder extends MessageToByteEncoder<BasePacket> {

    @Override
    protected void encode(ChannelHandlerContext channelHandlerContext, BasePacket basePacket, ByteBuf byteBuf) {
        PacketCodec.INSTANCE.encode(byteBuf, basePacket);
    }
}
