/*
 * Round-trips packets through an in-memory Netty channel so that encoding, frame splitting and
 * decoding meet in one test, and feeds in a frame with a wrong magic number to check that it is
 * refused. Each test builds a fresh channel. roundTrip encodes on the outbound side, then replays
 * the resulting bytes inbound in two writes.
 */
package com.ixriria.aumall.modules.Live.netty.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ixriria.aumall.modules.Live.netty.request.LikeRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.GoodsOnShelvesResponseBasePacket;

import org.junit.Test;

import java.util.Collections;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

/** The live room's frames through the pipeline that NettyManager builds: Spliter, decoder, encoder. */
public class LiveRoomCodecTest {

    /**
     * Inbound bytes pass Spliter, then PacketDecoder, while outbound packets meet only
     * PacketEncoder, so one channel can both produce and consume a frame.
     */
    private static EmbeddedChannel channel() {
        return new EmbeddedChannel(new Spliter(), new PacketDecoder(), new PacketEncoder());
    }

    private static BasePacket roundTrip(BasePacket sent) {
        EmbeddedChannel channel = channel();
        channel.writeOutbound(sent);
        ByteBuf frame = channel.readOutbound();
        // the frame arrives in two pieces: Spliter waits for the whole of it
        channel.writeInbound(frame.readRetainedSlice(7));
        assertNull(channel.readInbound());
        channel.writeInbound(frame);
        return channel.readInbound();
    }

    @Test
    public void requestAndResponseComeBackEqual() {
        LikeRequestBasePacket like = new LikeRequestBasePacket();
        like.setLiveId("12");
        like.setUserId("7");
        like.setUserName("amy");
        like.setMemberType("1");
        like.setNum(1);
        assertEquals(like, roundTrip(like));

        GoodsOnShelvesResponseBasePacket.GoodsModel goods = new GoodsOnShelvesResponseBasePacket.GoodsModel();
        goods.setProductId(301);
        goods.setPrice("9.90");
        goods.setSort(2);
        GoodsOnShelvesResponseBasePacket shelves = new GoodsOnShelvesResponseBasePacket();
        shelves.setType("sale");
        shelves.setShowTime(8);
        shelves.setProductList(Collections.singletonList(goods));
        GoodsOnShelvesResponseBasePacket back = (GoodsOnShelvesResponseBasePacket) roundTrip(shelves);
        assertEquals(shelves, back);
        // The nested list comes back as real GoodsModel objects, not just an equal-looking
        // structure, so the typed getter works on it.
        assertEquals(Integer.valueOf(301), back.getProductList().get(0).getProductId());
    }

    @Test
    public void frameWithAnotherMagicNumberIsRefused() {
        EmbeddedChannel channel = channel();
        ByteBuf frame = Unpooled.buffer();
        // 2021 stands where the magic number goes, and the int 2 matches the two bytes of the
        // body.
        frame.writeInt(2021).writeInt(1).writeInt(1).writeInt(Command.LIKE_REQUEST).writeInt(2).writeBytes("{}".getBytes());
        channel.writeInbound(frame);
        assertNull(channel.readInbound());
        // The refusal closes the channel instead of passing anything on.
        assertFalse(channel.isOpen());
    }
}
