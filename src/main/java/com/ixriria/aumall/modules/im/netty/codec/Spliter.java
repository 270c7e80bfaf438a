/*
 * Cuts the inbound byte stream into whole frames using the length int at byte offset 16, after the
 * four header ints. The frame header is kept in place so PacketCodec can read it, and the
 * connection is dropped when a frame does not begin with the magic number.
 */
package com.ixriria.aumall.modules.im.netty.codec;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;

public class Spliter extends LengthFieldBasedFrameDecoder {
   private static final int LENGTH_FIELD_OFFSET = 4 * 4;
   private static final int LENGTH_FIELD_LENGTH = 4;

   public Spliter(){
      super(Integer.MAX_VALUE, LENGTH_FIELD_OFFSET, LENGTH_FIELD_LENGTH);
   }

   @Override
   protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
      // Fewer than 4 bytes cannot hold the magic number yet, so it waits for more data.
      if(in.readableBytes() < 4) {
         return null;
      }
      // getInt only peeks and does not move the reader index, so the parent decoder still sees the
      // whole frame.
      if(in.getInt(in.readerIndex()) != PacketCodec.MAGIC_NUMBER) {
         ctx.channel().close();
         return null;
      }
      return super.decode(ctx, in);
   }
}
