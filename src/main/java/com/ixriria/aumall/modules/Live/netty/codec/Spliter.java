/*
 * Cuts the incoming byte stream into whole frames using the length int at offset 16, after four
 * 4-byte header fields. Before that, it closes the channel if the data does not begin with the
 * magic number.
 */
package com.ixriria.aumall.modules.Live.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

// 拆包器，解决TCP拆包问题
public class Spliter extends LengthFieldBasedFrameDecoder {
    // 长度域偏移
    private static final int LENGTH_FIELD_OFFSET = 16;
    private static final int LENGTH_FIELD_LENGTH = 4;

    /**
     * No bytes are stripped, so a frame keeps its header; a 50-byte payload yields a frame of 16 +
     * 4 + 50 = 70 bytes.
     */
    public Spliter() {
        super(Integer.MAX_VALUE, LENGTH_FIELD_OFFSET, LENGTH_FIELD_LENGTH);
    }

    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        if (in.readableBytes() < 4) {
            return null;
        }
        if (in.getInt(in.readerIndex()) != PacketCodec.MAGIC_NUMBER) {
            ctx.channel().close();
            return null;
        }
        return super.decode(ctx, in);
    }
}
