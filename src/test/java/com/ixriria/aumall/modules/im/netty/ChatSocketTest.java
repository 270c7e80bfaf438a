/*
 * Runs a real Netty server on a free loopback port with the app's own codec, lets ChatNettyManager
 * connect and log in, then pushes messages from the server and reads them back through
 * DatabaseManager. The server's handler queues every decoded packet and remembers the channel it
 * came on, so the test can push only after the login has arrived. receive waits until a pushed
 * message reaches the recent-chat list, and page reads a page of two messages. The second test
 * drives ChatActivity's pull for older messages without a server.
 */
package com.ixriria.aumall.modules.im.netty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.im.activity.ChatActivity;
import com.ixriria.aumall.modules.im.bean.ChatAddress;
import com.ixriria.aumall.modules.im.bean.MessageDbo;
import com.ixriria.aumall.modules.im.bean.RecentChatDbo;
import com.ixriria.aumall.modules.im.dao.DatabaseManager;
import com.ixriria.aumall.modules.im.netty.codec.PacketDecoder;
import com.ixriria.aumall.modules.im.netty.codec.PacketEncoder;
import com.ixriria.aumall.modules.im.netty.codec.Spliter;
import com.ixriria.aumall.modules.im.netty.packet.MessageDetail;
import com.ixriria.aumall.modules.im.netty.packet.Packet;
import com.ixriria.aumall.modules.im.netty.packet.request.LoginReq;
import com.ixriria.aumall.modules.im.netty.packet.response.MessageResp;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** J23: the chat connects to its server on 127.0.0.1, logs in, and keeps each friend's messages in order. */
@RunWith(RobolectricTestRunner.class)
public class ChatSocketTest {

    /**
     * A single event-loop thread serves both the accepting socket and the child channel of the
     * test server; tearDown shuts it down.
     */
    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    /**
     * Filled on the server's event-loop thread and read by the test thread; being a blocking queue
     * lets poll wait for the login.
     */
    private final BlockingQueue<Packet> received = new LinkedBlockingQueue<>();
    /**
     * The server's side of the app's connection, set on the event-loop thread and volatile so the
     * test thread sees it. It stays null until the app has sent its first packet.
     */
    private volatile Channel app;

    @After
    public void tearDown() {
        // The manager is a singleton that outlives the test, so it is reset before the loop group
        // goes away. A zero quiet period and a one-second timeout keep the shutdown short.
        ChatNettyManager.Companion.getInstance().reset(true);
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    @Test
    public void logsInAndKeepsAFriendsMessageUnread() throws Exception {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        // The login packet carries these stored values, as the assertions after the connect check.
        sp.put("userId", "7");
        sp.put("userName", "amy");
        sp.put("userHeadIco", "a.png");
        Channel server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // The same Spliter, decoder and encoder the app uses, so the server reads
                        // the app's frames and writes frames the app can decode. The last handler
                        // sees whole Packet objects.
                        ch.pipeline().addLast(new Spliter(), new PacketDecoder(), new PacketEncoder(),
                                new SimpleChannelInboundHandler<Packet>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, Packet msg) {
                                        app = ctx.channel();
                                        received.add(msg);
                                    }
                                });
                    }
                }).bind("127.0.0.1", 0).syncUninterruptibly().channel();
        // Binding to port 0 lets the OS pick a free port, which is read back here and passed to
        // the client as a string.
        String port = String.valueOf(((InetSocketAddress) server.localAddress()).getPort());

        ChatNettyManager.Companion.getInstance().linkToNetty(new ChatAddress("127.0.0.1", port));
        // The first packet must be the login. poll returns null after ten seconds, and the test
        // then fails at the first getter.
        LoginReq login = (LoginReq) received.poll(10, TimeUnit.SECONDS);
        assertEquals("7", login.getUserId());
        assertEquals("amy", login.getUserName());
        assertEquals("a.png", login.getUserIco());

        List<RecentChatDbo> chats = receive("9", "m-2", "hi");
        RecentChatDbo chat = chats.get(0);
        assertEquals("9", chat.getToUserId());
        assertEquals("hi", chat.getMessageContent());
        assertEquals(1, chat.getUnReadNum());

        // Message ids are random: a reopened chat lists its pages in the order the messages came.
        receive("9", "m-3", "how");
        // Messages arrive as m-2, m-3, m-1. Pages of two put the newest two on page 1 in arrival
        // order, [m-3, m-1], and the oldest on page 2, [m-2]. Sorting by id would give a different
        // order, so passing shows arrival order is kept.
        receive("9", "m-1", "are you");
        assertEquals(Arrays.asList("m-3", "m-1"), page("9", 1));
        assertEquals(Arrays.asList("m-2"), page("9", 2));

        // Deleting one chat keeps the other chats' messages.
        chats = receive("5", "m-4", "yo");
        // After the message from 5, the returned list holds both friends' chats; the one with 9 is
        // deleted.
        DatabaseManager.INSTANCE.deleteByToUserId(chats.stream().filter(c -> "9".equals(c.getToUserId())).findFirst().get());
        // Waits until the chat with 9 has no messages left, then checks that 5's message remains.
        ShopServer.idleUntil(() -> page("9", 1).isEmpty());
        assertEquals(Arrays.asList("m-4"), page("5", 1));
        server.close().syncUninterruptibly();
    }

    @Test
    public void pullingForOlderMessagesKeepsTheTypedText() throws Exception {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("userId", "7");
        Intent friend = new Intent().putExtra("fromContactsId", "100").putExtra("ContactsId", "200").putExtra("friendId", "9")
                .putExtra("friendName", "bob").putExtra("friendMemberType", "").putExtra("friendHeadIco", "");
        ActivityController<ChatActivity> screen = Robolectric.buildActivity(ChatActivity.class, friend).setup();
        ChatActivity chat = screen.get();
        ShopServer.idleUntil(() -> chat.getCurPage() == 2); // the first page is shown
        EditText draft = chat.findViewById(R.id.edit_chat);
        // This draft is typed before the pull; the test checks it is still there once the older
        // page has loaded.
        draft.setText("see you");

        // the pull gesture ends in an animation that never runs here, so its listener is called as the gesture would
        SwipeRefreshLayout pull = chat.findViewById(R.id.srl);
        // mListener is SwipeRefreshLayout's private listener field, read by reflection so
        // onRefresh can be called directly. setRefreshing(true) first puts the view into the state
        // the gesture leaves it in, and the wait ends when the screen turns refreshing off.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        ShopServer.idleUntil(() -> !pull.isRefreshing()); // the older page is loaded
        String kept = draft.getText().toString();
        // The text is read before destroy and asserted after it, so the screen is torn down even
        // when the draft was lost.
        screen.destroy();
        assertEquals("see you", kept);
    }

    /** The friend sends a text; returns the chat list once it holds that message. */
    private List<RecentChatDbo> receive(String friendId, String messageId, String content) {
        // A text message (messageType 1) from the friend to user 7, with the same contact ids that
        // the second test's intent uses.
        MessageDetail text = new MessageDetail();
        text.setContent(content);
        MessageResp resp = new MessageResp();
        resp.setFromUserId(friendId);
        resp.setFromUserName("bob");
        resp.setToUserId("7");
        resp.setFromContactsId("100");
        resp.setToContactsId("200");
        resp.setMessageId(messageId);
        resp.setMessageType(1);
        resp.setMessageDetail(text);
        // Written on the app's channel from the server side. app is set only by an earlier packet,
        // which the login provides.
        app.writeAndFlush(resp);

        List<RecentChatDbo> chats = new ArrayList<>();
        // selectALL hands its list to a callback. Each poll copies it into chats and stops once a
        // chat's message id is this one, so the returned list includes the new message.
        ShopServer.idleUntil(() -> {
            DatabaseManager.INSTANCE.selectALL(list -> {
                chats.clear();
                chats.addAll(list);
                return Unit.INSTANCE;
            });
            return chats.stream().anyMatch(c -> messageId.equals(c.getMessage_id()));
        });
        return chats;
    }

    /** The message ids of a page of two of the chat with the friend, as ChatActivity gets them. */
    private static List<String> page(String friendId, int page) throws InterruptedException {
        // runBlocking calls the suspending DAO query from Java, and done is the continuation that
        // receives the list; user 7, the friend, the page number and a page size of 2.
        List<MessageDbo> list = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> DatabaseManager.INSTANCE.getMessageBySenderId("7", friendId, page, 2, done));
        return list.stream().map(MessageDbo::getMessage_id).collect(Collectors.toList());
    }
}
