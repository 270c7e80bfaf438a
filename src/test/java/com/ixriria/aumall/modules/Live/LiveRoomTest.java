package com.ixriria.aumall.modules.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.google.gson.Gson;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.Live.model.LivingRoomModel;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.PacketDecoder;
import com.ixriria.aumall.modules.Live.netty.codec.PacketEncoder;
import com.ixriria.aumall.modules.Live.netty.codec.Spliter;
import com.ixriria.aumall.modules.Live.netty.handler.BaseHandler;
import com.ixriria.aumall.modules.Live.netty.request.LikeRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.LoginRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LikeResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LoginResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.NotSpeakResponsePacket;
import com.ixriria.aumall.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

/** The live room socket (J21 guest, J22 host) against a room server on 127.0.0.1 that speaks the app's own codec. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    private final BlockingQueue<BasePacket> received = new LinkedBlockingQueue<>();
    private final List<BasePacket> posted = new ArrayList<>();
    private volatile Channel viewer;
    private Channel server;

    @Before
    public void setUp() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.put("userId", "7");
        sp.put("userName", "amy");
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new Spliter(), new PacketDecoder(), new PacketEncoder(),
                                new SimpleChannelInboundHandler<BasePacket>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, BasePacket msg) {
                                        viewer = ctx.channel();
                                        if (msg.getCommand() != 5) received.add(msg); // heartbeats aside
                                    }
                                });
                    }
                }).bind("127.0.0.1", 0).syncUninterruptibly().channel();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.close().syncUninterruptibly();
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    @Subscribe
    public void onPacket(BasePacket packet) {
        posted.add(packet);
    }

    private LivingRoomModel room() {
        int port = ((InetSocketAddress) server.localAddress()).getPort();
        return new Gson().fromJson("{\"liveId\":12,\"chatServiceUrl\":\"127.0.0.1\",\"chatServicePort\":\"" + port
                + "\",\"selfMemberTypePrefix\":\"V1\",\"status\":1,\"userId\":3,\"username\":\"host\",\"title\":\"t\","
                + "\"pasterList\":[],\"commentList\":[],\"livePullUrlVO\":{\"rtmpUrl\":\"rtmp://127.0.0.1/live/12\"}}",
                LivingRoomModel.class);
    }

    private BasePacket next() throws InterruptedException {
        BasePacket packet = received.poll(10, TimeUnit.SECONDS);
        if (packet == null) throw new AssertionError("the room server got nothing");
        return packet;
    }

    @Test
    public void joinsTheRoomLikesAndHearsOthersLikes() throws Exception {
        EventBus.getDefault().register(this);
        NettyManager.getInstance().linkToNetty(room(), null); // as the room screens do with the pullRoom reply
        LoginRequestBasePacket login = (LoginRequestBasePacket) next();
        assertEquals("12", login.getLiveId());
        assertEquals("7", login.getUserId());
        assertEquals("amy", login.getUserName());
        assertEquals("V1", login.getMemberType());

        LikeRequestBasePacket like = new LikeRequestBasePacket();
        like.setLiveId("12");
        like.setUserId("7");
        like.setNum(1);
        NettyManager.getInstance().sendMsg(like, null);
        assertEquals(6, next().getCommand());

        LikeResponseBasePacket others = new LikeResponseBasePacket();
        others.setLiveId("12");
        others.setUserId("9");
        others.setTotal(5);
        viewer.writeAndFlush(others);
        ShopServer.idleUntil(() -> !posted.isEmpty());
        assertEquals(5, ((LikeResponseBasePacket) posted.get(0)).getTotal());
        NettyManager.getInstance().reset();
    }

    @Test
    public void baseHandlerDropsRepeatsAndEchoesOfMyOwn() {
        EventBus.getDefault().register(this);
        EmbeddedChannel channel = new EmbeddedChannel(new BaseHandler());

        LoginResponseBasePacket login = new LoginResponseBasePacket();
        login.setUserId("9");
        login.setVisitorNum(4);
        channel.writeInbound(login, login); // the same entry twice within a second
        MessageResponseBasePacket message = new MessageResponseBasePacket();
        message.setUserId("9");
        channel.writeInbound(message, message);
        assertEquals(2, posted.size());

        LikeResponseBasePacket mine = new LikeResponseBasePacket();
        mine.setUserId("7");
        mine.setTotal(1);
        channel.writeInbound(mine); // my own like, echoed back
        NotSpeakResponsePacket muteOther = new NotSpeakResponsePacket();
        muteOther.setNoSpeakUserId("9");
        channel.writeInbound(muteOther);
        assertEquals(2, posted.size());

        LikeResponseBasePacket others = new LikeResponseBasePacket();
        others.setUserId("9");
        others.setTotal(2);
        NotSpeakResponsePacket muteMe = new NotSpeakResponsePacket();
        muteMe.setNoSpeakUserId("7");
        channel.writeInbound(others, muteMe);
        assertEquals(4, posted.size());
        assertNull(channel.readInbound());
    }
}
