/*
 * Checks the app's Netty codec chain in an EmbeddedChannel. An object written outbound comes out
 * as one framed ByteBuf, and fed back inbound in pieces it decodes to an equal packet only once
 * the frame is complete. A frame with a wrong magic number closes the channel. A first read
 * shorter than the magic number is held until the rest arrives.
 */
package com.ixriria.aumall.modules.im.netty.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ixriria.aumall.modules.im.netty.packet.MessageDetail;
import com.ixriria.aumall.modules.im.netty.packet.request.MessageReq;
import com.ixriria.aumall.modules.im.netty.packet.response.MessageResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

/** The chat's frames through the pipeline that ChatNettyManager builds: Spliter, decoder, encoder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatCodecTest {

    /**
     * The handlers in the order ChatNettyManager installs them, built fresh per call so no partial
     * bytes carry over between tests.
     */
    private static EmbeddedChannel channel() {
        return new EmbeddedChannel(new Spliter(), new PacketDecoder(), new PacketEncoder());
    }

    /**
     * Encodes sent, then feeds the frame back in two reads. The first eleven bytes alone must
     * yield nothing, so the Spliter has to hold a partial frame, and the remainder completes it.
     * readRetainedSlice moves frame's reader index past the slice and keeps the buffer alive while
     * both parts are consumed.
     */
    private static Object roundTrip(Object sent) {
        EmbeddedChannel channel = channel();
        channel.writeOutbound(sent);
        ByteBuf frame = channel.readOutbound();
        channel.writeInbound(frame.readRetainedSlice(11));
        assertNull(channel.readInbound());
        channel.writeInbound(frame);
        return channel.readInbound();
    }

    @Test
    public void messageOutAndMessageInComeBackEqual() {
        MessageDetail detail = new MessageDetail();
        detail.setContent("hello");
        MessageReq req = new MessageReq();
        req.setUserId("7");
        req.setFromUserId("7");
        req.setToUserId("9");
        req.setMessageType(1);
        req.setMessageId("m-1");
        req.setMessageDetail(detail);
        MessageReq sent = (MessageReq) roundTrip(req);
        assertEquals("m-1", sent.getMessageId());
        assertEquals("9", sent.getToUserId());
        assertEquals("hello", sent.getMessageDetail().getContent());
        // The timestamp set when the request was built must survive the round trip unchanged.
        assertEquals(req.getSendTimestamp(), sent.getSendTimestamp());

        MessageResp resp = new MessageResp();
        resp.setFromUserId("9");
        resp.setMessageId("m-2");
        resp.setMessageType(2);
        MessageDetail image = new MessageDetail();
        image.setImgPath("a.png");
        resp.setMessageDetail(image);
        MessageResp received = (MessageResp) roundTrip(resp);
        assertEquals("m-2", received.getMessageId());
        assertEquals("a.png", received.getMessageDetail().getImgPath());
        // The decoded response reports command 5.
        assertEquals(5, received.getCommand());
    }

    @Test
    public void frameWithAnotherMagicNumberIsRefused() {
        EmbeddedChannel channel = channel();
        ByteBuf frame = Unpooled.buffer();
        // The first int, 1010, is not the decoder's magic number. The frame yields no packet and
        // the channel is closed, so nothing more can arrive on it.
        frame.writeInt(1010).writeInt(1).writeInt(1).writeInt(5).writeInt(2).writeBytes("{}".getBytes());
        channel.writeInbound(frame);
        assertNull(channel.readInbound());
        assertFalse(channel.isOpen());
    }

    @Test
    public void frameWhoseFirstReadIsShorterThanTheMagicNumberIsWaitedFor() {
        MessageReq req = new MessageReq();
        req.setMessageId("m-3");
        EmbeddedChannel channel = channel();
        channel.writeOutbound(req);
        ByteBuf frame = channel.readOutbound();
        // Two bytes are fewer than the four-byte int a magic number takes (written with writeInt
        // above), so the decoder must wait instead of refusing the frame.
        channel.writeInbound(frame.readRetainedSlice(2));
        assertNull(channel.readInbound());
        channel.writeInbound(frame);
        assertEquals("m-3", ((MessageReq) channel.readInbound()).getMessageId());
    }
}
