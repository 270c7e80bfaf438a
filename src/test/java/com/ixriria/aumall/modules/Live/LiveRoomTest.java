/*
 * Opens the live-room screens from their entry points against ShopServer's canned replies and a
 * Netty room server on 127.0.0.1. room() writes that server's port into the room JSON, so the
 * app's own socket client connects to it. The server's pipeline uses the app's Spliter, decoder
 * and encoder, queues the packets it reads into received, and keeps the last client channel so a
 * test can push packets to the app. next() waits for those packets while running the main looper.
 * The room tests reset NettyManager at their end; only the BaseHandler test registers for EventBus
 * posts.
 */
package com.ixriria.aumall.modules.Live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixriria.aumall.MainActivity;
import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.ImageSelector.ImageSelectorActivity;
import com.ixriria.aumall.modules.Live.activity.CreateLiveActivity;
import com.ixriria.aumall.modules.Live.activity.GuestLivingActivity;
import com.ixriria.aumall.modules.Live.activity.HostLivingActivity;
import com.ixriria.aumall.modules.Live.activity.LiveChoiceGoodsActivity;
import com.ixriria.aumall.modules.Live.activity.LiveListActivity;
import com.ixriria.aumall.modules.Live.activity.LivingSquareActivity;
import com.ixriria.aumall.modules.Live.activity.ManagerLivingActivity;
import com.ixriria.aumall.modules.Live.activity.ReportVideoActivity;
import com.ixriria.aumall.modules.Live.fragment.LiveGoodsFragment;
import com.ixriria.aumall.modules.Live.netty.NettyManager;
import com.ixriria.aumall.modules.Live.netty.codec.BasePacket;
import com.ixriria.aumall.modules.Live.netty.codec.PacketDecoder;
import com.ixriria.aumall.modules.Live.netty.codec.PacketEncoder;
import com.ixriria.aumall.modules.Live.netty.codec.Spliter;
import com.ixriria.aumall.modules.Live.netty.handler.BaseHandler;
import com.ixriria.aumall.modules.Live.netty.request.LoginRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.request.MessageRequestBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LikeResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.LoginResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.MessageResponseBasePacket;
import com.ixriria.aumall.modules.Live.netty.response.NotSpeakResponsePacket;
import com.ixriria.aumall.modules.home_brand.type.m.SysAuGoods;
import com.ixriria.aumall.modules.home_me.setting.SettingActivity;
import com.ixriria.aumall.utils.SPUtils;
import com.lzf.easyfloat.EasyFloat;
import com.ypx.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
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

import sticker.StickerView;

/** The live rooms (J21 guest, J22 host) from the app's entries, with a room server on 127.0.0.1 that speaks the app's own codec. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * One event-loop thread serves both the listening socket and the app's connection; it is shut
     * down in tearDown.
     */
    private final NioEventLoopGroup group = new NioEventLoopGroup(1);
    /**
     * Filled on the Netty thread and polled on the test thread, hence a concurrent queue.
     */
    private final BlockingQueue<BasePacket> received = new LinkedBlockingQueue<>();
    /**
     * Filled by onPacket with what EventBus posts while this test object is registered.
     */
    private final List<BasePacket> posted = new ArrayList<>();
    /**
     * Written on the Netty thread and read on the test thread, hence volatile.
     */
    private volatile Channel viewer;
    private Channel server;

    @Before
    public void setUp() {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        // These ids are what the login packets and the echo filter in the BaseHandler test are
        // checked against.
        sp.put("userId", "7");
        sp.put("userName", "amy");
        // Port 0 lets the system pick a free port; room() reads the chosen port back.
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new Spliter(), new PacketDecoder(), new PacketEncoder(),
                                new SimpleChannelInboundHandler<BasePacket>() {
                                    @Override
                                    protected void channelRead0(ChannelHandlerContext ctx, BasePacket msg) {
                                        viewer = ctx.channel();
                                        // Filtering here keeps next() from returning command-5
                                        // packets in place of the ones a test waits for.
                                        if (msg.getCommand() != 5) received.add(msg); // heartbeats aside
                                    }
                                });
                    }
                }).bind("127.0.0.1", 0).syncUninterruptibly().channel();
    }

    @After
    public void tearDown() {
        // Undoes the registration made in baseHandlerDropsRepeatsAndEchoesOfMyOwn.
        EventBus.getDefault().unregister(this);
        server.close().syncUninterruptibly();
        // Zero quiet period and a 1 s timeout, so teardown does not wait the default grace time.
        group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
    }

    @Subscribe
    public void onPacket(BasePacket packet) {
        posted.add(packet);
    }

    /** The pullRoom/pushRoom reply's room: its socket is the room server here. */
    private String room() {
        // The port goes into chatServicePort as a string. Tests edit this JSON by string
        // replacement: commentList in the manager part, and status in the landscape test.
        int port = ((InetSocketAddress) server.localAddress()).getPort();
        return "{\"liveId\":12,\"chatServiceUrl\":\"127.0.0.1\",\"chatServicePort\":\"" + port
                + "\",\"selfMemberTypePrefix\":\"V1\",\"status\":1,\"userId\":3,\"username\":\"host\",\"title\":\"t\","
                + "\"pasterList\":[],\"commentList\":[],\"livePullUrlVO\":{\"rtmpUrl\":\"rtmp://127.0.0.1/live/12\"},"
                + "\"livePushUrlVO\":{\"rtmpUrl\":\"rtmp://127.0.0.1/live/12\"}}";
    }

    private static void onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The next packet the room server got, running the main looper (where the room screens work) while waiting. */
    private BasePacket next() {
        BasePacket[] packet = new BasePacket[1];
        try {
            // Each check polls at most one packet; after 10 s the failure names the room server.
            ShopServer.idleUntil(() -> (packet[0] = received.poll()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("the room server got nothing");
        }
        return packet[0];
    }

    @Test
    public void aGuestOpensARoomFromTheDiscoverTabAndChats() {
        // Two discovery tags, and a live tab whose only suggested anchor is room 12.
        shop.reply("/app/discovery/v2/tags", "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":\"explore\",\"name\":\"发现\"},{\"id\":\"live\",\"name\":\"直播\"}]}");
        shop.reply("/app/live/tab/info", "{\"code\":0,\"msg\":\"\",\"data\":{\"suggestAnchors\":[{\"liveId\":12,\"userName\":\"host\"}]}}");
        shop.reply("/app/live/pullRoom", "{\"code\":0,\"msg\":\"\",\"data\":" + room() + "}");
        onWifi(); // on mobile data the room asks first
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click opens the discover tab, which sends the tab/info request taken next.
        main.findViewById(R.id.layout_faxian).performClick();
        // take both waits for and consumes the request, so later takes see only newer ones.
        shop.take("/app/live/tab/info");
        RecyclerView anchors = main.findViewById(R.id.rv_live_recommend);
        // Replies arrive on RxJava threads; this waits until the adapter holds the one anchor.
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) anchors.getAdapter()).getData().size() == 1);
        // Without an explicit measure and layout the list has no row views, so getChildAt(0) would
        // be null.
        layOut(anchors);
        anchors.getChildAt(0).performClick();
        // The captured intent is used to build the room, so its extras reach GuestLivingActivity.
        Intent toRoom = shadowOf(main).getNextStartedActivity();
        assertEquals(GuestLivingActivity.class.getName(), toRoom.getComponent().getClassName());

        GuestLivingActivity room = Robolectric.buildActivity(GuestLivingActivity.class, toRoom).setup().get();
        // The room asks pullRoom for the liveId carried from the anchor row.
        assertEquals("12", shop.take("/app/live/pullRoom").getRequestUrl().queryParameter("liveId"));
        // The first packet after joining is a login for room 12 as user 7 from setUp.
        LoginRequestBasePacket login = (LoginRequestBasePacket) next();
        assertEquals("12", login.getLiveId());
        assertEquals("7", login.getUserId());
        TextView hostName = room.findViewById(R.id.host_name);
        // The host name comes from the username in the pullRoom reply.
        ShopServer.idleUntil(() -> "host".contentEquals(hostName.getText()));

        // The avatar and goods clicks are checked only by the requests they send; both get the
        // server's error envelope.
        room.findViewById(R.id.iv_avatar).performClick();
        shop.take("/app/grass/grass/concern/message");
        room.findViewById(R.id.rl_goods).performClick();
        shop.take("/app/live/productList");
        // Keeps the last shown dialog that holds the goods list and closes it, so it does not
        // cover the chat input.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // the goods list, closed before it loaded
            if (dialog.isShowing() && dialog.findViewById(R.id.smart_layout) != null) dialog.dismiss();
        }
        // Runs the dismissal and anything it posted before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        room.findViewById(R.id.et_input).performClick();
        EditText chat = room.findViewById(R.id.chat_edit);
        chat.setText("hello");
        // IME send takes the text as a chat message, which reaches the room server as a
        // MessageRequest.
        chat.onEditorAction(EditorInfo.IME_ACTION_SEND);
        MessageRequestBasePacket message = (MessageRequestBasePacket) next();
        assertEquals("hello", message.getContent());
        LikeResponseBasePacket others = new LikeResponseBasePacket(); // and it hears the room
        others.setLiveId("12");
        others.setUserId("9");
        others.setTotal(5);
        // Goes back through the server's encoder to the app's connection; the likes label then
        // shows the total 5.
        viewer.writeAndFlush(others);
        TextView likes = room.findViewById(R.id.likes_num);
        ShopServer.idleUntil(() -> "5".contentEquals(likes.getText()));
        NettyManager.getInstance().reset();

        // the live square (Me grid) lists the rooms too; its list comes over the market host
        shop.reply("/app/live/liveSquare", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"liveId\":12,\"title\":\"t\",\"status\":3,\"coverType\":0,\"isAdmin\":0}]}}");
        LivingSquareActivity square = Robolectric.buildActivity(LivingSquareActivity.class).setup().get();
        RecyclerView rooms = square.findViewById(R.id.recyclerView);
        // The square's list request is answered from the same ShopServer.
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().size() == 1);
    }

    private static void layOut(RecyclerView list) {
        // Exact 1080×1920 so every row gets a fixed size and is laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The report screen (room → 更多 → 举报): of three picked pictures the first is deleted; the next one then opens as itself. */
    @Test
    public void aReportsPictureOpensAsItselfAfterAnEarlierOneIsDeleted() {
        Intent toReport = new Intent(RuntimeEnvironment.getApplication(), ReportVideoActivity.class).putExtra("liveId", 12);
        ReportVideoActivity report = Robolectric.buildActivity(ReportVideoActivity.class, toReport).setup().get();
        RecyclerView images = report.findViewById(R.id.rv_report_image);
        // Position 0 is the add cell before any picture is picked.
        cell(images, 0).findViewById(R.id.iv_image).performClick(); // the add cell opens the picker
        ArrayList<ImageItem> picked = new ArrayList<>(Arrays.asList(new ImageItem("a.png"), new ImageItem("b.png"), new ImageItem("c.png")));
        // Hands the picker's result back as a list of three ImageItems under image_list.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("image_list", picked));
        cell(images, 1);
        cell(images, 2); // every cell is bound, as on a screen that shows all three
        // Deletes the picture at position 0; the cell at 0 now holds the former second picture.
        cell(images, 0).findViewById(R.id.iv_delete).performClick();
        cell(images, 0).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The large-image fragment is found by its tag, and its second child shows the position
        // out of the total.
        ViewGroup viewer = (ViewGroup) report.getSupportFragmentManager().findFragmentByTag("LargeImage").getView();
        // 1/2 means the clicked picture opened as the first of the two left.
        assertEquals("1/2", ((TextView) viewer.getChildAt(1)).getText().toString());
    }

    /** The list's view at this position, scrolled to and laid out (the cells fill the list's width). */
    private static View cell(RecyclerView list, int position) {
        // findViewByPosition returns null for a position that is not laid out, so the list is
        // scrolled and laid out first.
        list.scrollToPosition(position);
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The host's room as the live list (Settings → 申请直播) opens it, with this pushRoom reply. */
    private ActivityController<HostLivingActivity> hostRoom(String room) {
        // Camera and audio are granted up front, before the host room opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // One room, 12, in the live list, and pushRoom answering with the given room JSON.
        shop.reply("/app/live/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"liveId\":12,\"title\":\"t\",\"status\":3}]}}");
        shop.reply("/app/live/pushRoom", "{\"code\":0,\"msg\":\"\",\"data\":" + room + "}");
        LiveListActivity lives = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        RecyclerView rooms = lives.findViewById(R.id.mRecyclerView);
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().size() == 1);
        layOut(rooms);
        // A click on the title asks pushRoom; the room starts only after that reply, hence the
        // wait below.
        rooms.getChildAt(0).findViewById(R.id.text_live_title).performClick();
        Intent[] toRoom = new Intent[1];
        ShopServer.idleUntil(() -> (toRoom[0] = shadowOf(lives).getNextStartedActivity()) != null);
        // Returns the controller so a caller can drive configuration changes on the same activity.
        return Robolectric.buildActivity(HostLivingActivity.class, toRoom[0]).setup();
    }

    @Test
    public void theHostAndManagerRoomsListTheirBlackAndMutedUsersAndReloadOnRemove() {
        HostLivingActivity host = hostRoom(room()).get();
        // Discards the host's login packet.
        next();
        // The same checks run on the host's settings panel here and on the manager's settings view
        // below, with different list ids.
        listShowsTwoAndReloadsOnRemove(host.findViewById(R.id.living_setting_vertical), R.id.black_user_group, R.id.rv_global, "liveBlacklist", "liveBlackListId");
        listShowsTwoAndReloadsOnRemove(host.findViewById(R.id.living_setting_vertical), R.id.forbid_speak_group, R.id.rv_global, "liveSpeak", "liveSpeakId");
        // 贴纸 opens the album; the picked picture is added in edit mode (not done, bordered) for its ✓
        ShadowSettings.setCanDrawOverlays(true);
        // ShopServer.click runs the main looper after the click, so the panel opens and the next
        // bound click is taken.
        ShopServer.click(host.findViewById(R.id.living_setting_vertical));
        shown(R.id.sticker_group).performClick();
        ShadowActivity.IntentForResult toAlbum = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), toAlbum.intent.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList("picked.png"));
        // Returns one path under select_result, as the album would.
        shadowOf(host).receiveResult(toAlbum.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        StickerView stickers = host.findViewById(R.id.sticker_view);
        assertEquals(1, stickers.getStickerCount());
        assertTrue(!stickers.isDone() && stickers.isShowBorder());
        NettyManager.getInstance().reset();

        // a room where I am an admin opens as the manager's room from the live square
        shop.reply("/app/live/liveSquare", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"liveId\":12,\"title\":\"t\",\"status\":3,\"coverType\":0,\"isAdmin\":1}]}}");
        // Two history comments, in order, with member types V1 and V2.
        String history = "\"commentList\":[{\"liveId\":12,\"userId\":8,\"userName\":\"ann\",\"content\":\"hi\",\"memberType\":\"V1\"},"
                + "{\"liveId\":12,\"userId\":9,\"userName\":\"bob\",\"content\":\"yo\",\"memberType\":\"V2\"}]";
        // Swaps the empty commentList in room() for the history above.
        shop.reply("/app/live/pullRoom", "{\"code\":0,\"msg\":\"\",\"data\":" + room().replace("\"commentList\":[]", history) + "}");
        LivingSquareActivity square = Robolectric.buildActivity(LivingSquareActivity.class).setup().get();
        RecyclerView squareRooms = square.findViewById(R.id.recyclerView);
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) squareRooms.getAdapter()).getData().size() == 1);
        layOut(squareRooms);
        squareRooms.getChildAt(0).findViewById(R.id.tv_manager).performClick();
        Intent toManager = shadowOf(square).getNextStartedActivity();
        assertEquals(ManagerLivingActivity.class.getName(), toManager.getComponent().getClassName());
        ManagerLivingActivity manager = Robolectric.buildActivity(ManagerLivingActivity.class, toManager).setup().get();
        // Discards the manager's login packet.
        next();
        RecyclerView chat = manager.findViewById(R.id.chatting_room); // the room's chat history: name, content, member label
        layOut(chat);
        // Rows follow the history order, and each row's speaker line holds the name and content.
        assertEquals(" V  ann：hi", ((TextView) chat.getChildAt(0).findViewById(R.id.speaker)).getText().toString());
        assertEquals(" V  bob：yo", ((TextView) chat.getChildAt(1).findViewById(R.id.speaker)).getText().toString());
        listShowsTwoAndReloadsOnRemove(manager.findViewById(R.id.setting_view), R.id.black_user_group, R.id.recycler_view, "liveBlacklist", "liveBlackListId");
        listShowsTwoAndReloadsOnRemove(manager.findViewById(R.id.setting_view), R.id.forbid_speak_group, R.id.recycler_view, "liveSpeak", "liveSpeakId");
        NettyManager.getInstance().reset();
    }

    /** Settings → the list's row: the shop's two users show; removing the first asks the shop and reloads the list. */
    private void listShowsTwoAndReloadsOnRemove(View settings, int row, int list, String kind, String id) {
        // Templates for one user and one page. For example, kind liveBlacklist and id
        // liveBlackListId give /app/live/liveBlacklist/list with ann as 1 and bob as 2.
        String user = "{\"" + id + "\":%d,\"username\":\"%s\",\"createTime\":\"09:00\"}";
        String page = "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":%d,\"list\":[%s]}}";
        shop.reply("/app/live/" + kind + "/list", String.format(page, 2, String.format(user, 1, "ann") + "," + String.format(user, 2, "bob")));
        shop.reply("/app/live/" + kind + "/delete", "{\"code\":0,\"msg\":\"\",\"data\":\"ok\"}");
        ShopServer.click(settings);
        // shown finds the row in whichever dialog is showing, since the settings panel is a
        // dialog.
        shown(row).performClick();
        RecyclerView users = shown(list);
        shop.take("/app/live/" + kind + "/list");
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 2);
        // Unspecified height measures the list at its full content height, so both rows become
        // children.
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.UNSPECIFIED));
        users.layout(0, 0, 1080, users.getMeasuredHeight());
        assertEquals("bob", ((TextView) users.getChildAt(1).findViewById(R.id.user_name)).getText().toString());

        // Set before the click so the reload after the delete returns only bob.
        shop.reply("/app/live/" + kind + "/list", String.format(page, 1, String.format(user, 2, "bob")));
        users.getChildAt(0).findViewById(R.id.remove).performClick();
        // The delete carries the first row's id, 1, under the query name passed as id.
        assertEquals("1", shop.take("/app/live/" + kind + "/delete").getRequestUrl().queryParameter(id));
        // Then the list is requested again, and the adapter drops to one row.
        shop.take("/app/live/" + kind + "/list");
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size() == 1);
    }

    /** The view in the last shown dialog still showing that holds it (the loading dialog shows over a list while the shop answers). */
    private static <T extends View> T shown(int id) {
        T view = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Keeps overwriting, so the last matching showing dialog wins; returns null when none
            // holds the id.
            if (dialog.isShowing() && dialog.findViewById(id) != null) view = dialog.findViewById(id);
        }
        return view;
    }

    @Test
    public void aHostReachesTheCreateScreenAndTheirRoomFromSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("time_zone_value", "GMT+8");
        // liveOpen 1 is what this test waits for to see the apply-live row become visible.
        shop.reply("/app/member/center/setting", "{\"code\":0,\"msg\":\"\",\"data\":{\"liveOpen\":1,\"parentType\":0}}");
        shop.reply("/app/live/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"liveId\":12,\"title\":\"t\",\"status\":3,\"likeNum\":2}]}}");
        shop.reply("/app/live/onlineUserList", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"avatarUrl\":\"a.png\"}]}}");
        shop.reply("/app/live/pushRoom", "{\"code\":0,\"msg\":\"\",\"data\":" + room() + "}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View applyLive = settings.findViewById(R.id.layout_apply_live);
        ShopServer.idleUntil(() -> applyLive.getVisibility() == View.VISIBLE);
        applyLive.performClick();
        // The intent the settings screen started builds LiveListActivity.
        LiveListActivity lives = Robolectric.buildActivity(LiveListActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        // The create button sits in the floating view tagged create_live, not in the list's own
        // layout.
        EasyFloat.getFloatView("create_live").findViewById(R.id.iv_create_live).performClick();
        Intent toCreate = shadowOf(lives).getNextStartedActivity();
        assertEquals(CreateLiveActivity.class.getName(), toCreate.getComponent().getClassName());
        CreateLiveActivity create = Robolectric.buildActivity(CreateLiveActivity.class, toCreate).setup().get();
        create.findViewById(R.id.button_create_live).performClick();
        // Creating with an empty title shows the title_not_null message.
        assertEquals(create.getString(R.string.title_not_null), ShadowToast.getTextOfLatestToast());

        RecyclerView rooms = lives.findViewById(R.id.mRecyclerView);
        ShopServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) rooms.getAdapter()).getData().size() == 1);
        layOut(rooms);
        rooms.getChildAt(0).findViewById(R.id.text_live_title).performClick();
        // pushRoom is asked for the clicked room's id.
        assertEquals("12", shop.take("/app/live/pushRoom").getRequestUrl().queryParameter("liveId"));
        Intent[] toRoom = new Intent[1];
        ShopServer.idleUntil(() -> (toRoom[0] = shadowOf(lives).getNextStartedActivity()) != null);
        HostLivingActivity host = Robolectric.buildActivity(HostLivingActivity.class, toRoom[0]).setup().get();
        LoginRequestBasePacket login = (LoginRequestBasePacket) next();
        assertEquals("12", login.getLiveId());
        assertEquals("7", login.getUserId());
        TextView online = host.findViewById(R.id.tv_current_online_user_num);
        // Waits for the online-count label to reach the asserted text once the replies arrive.
        ShopServer.idleUntil(() -> "人数：1".contentEquals(online.getText()));
        host.findViewById(R.id.ll_current_online_user).performClick(); // the viewers' list
        // By now two onlineUserList requests must have arrived; each take consumes one.
        shop.take("/app/live/onlineUserList");
        shop.take("/app/live/onlineUserList");
        NettyManager.getInstance().reset();
    }

    @Test
    public void aLandscapeHostRoomTurnsInPlaceAndBack() throws InterruptedException {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("time_zone_value", "GMT+8");
        // Adds horizontal 1 by rewriting the status field's text.
        ActivityController<HostLivingActivity> controller = hostRoom(room().replace("\"status\":1", "\"horizontal\":1,\"status\":1"));
        HostLivingActivity host = controller.get();
        assertEquals("12", ((LoginRequestBasePacket) next()).getLiveId());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.getRequestedOrientation()); // the landscape room switches

        // Switches Robolectric's configuration to landscape and delivers it to the same
        // controller.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // The same instance means the activity handled the change itself rather than being
        // recreated.
        assertSame(host, controller.get());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_horizontal).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_vertical).getVisibility());
        // Waits 1 s; null means the rotation did not send another room login.
        assertNull("a second room login", received.poll(1, TimeUnit.SECONDS));

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertSame(host, controller.get());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_vertical).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_horizontal).getVisibility());
        NettyManager.getInstance().reset();
    }

    /** The goods picker: a search whose answer has no data empties the goods list, and no error shows. */
    @Test
    public void aGoodsSearchThatFindsNothingEmptiesThePickersList() {
        // Empty pages for the picker's other tabs, so only the goods list has content.
        String none = "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":0,\"list\":[]}}";
        shop.reply("/app/goods/goodsDetail/favorite/list", none);
        shop.reply("/app/goods/goodsDetail/goods/viewLogDistinct", none);
        shop.reply("/app/order/order/order/broughtBeforeGoodsInfo", none);
        shop.reply("/app/goods/goodsDetail/goods/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":[{\"id\":1,\"name\":\"tea\"}]}}");
        Intent toPicker = new Intent(RuntimeEnvironment.getApplication(), LiveChoiceGoodsActivity.class)
                .putExtra("userId", 3).putExtra("live_selected_list", new ArrayList<SysAuGoods>());
        LiveChoiceGoodsActivity picker = Robolectric.buildActivity(LiveChoiceGoodsActivity.class, toPicker).setup().get();
        // The first goods-list request, answered with one item, tea.
        shop.take("/app/goods/goodsDetail/goods/list");
        BaseQuickAdapter<?, ?>[] goods = new BaseQuickAdapter<?, ?>[1];
        // Fragments attach asynchronously, so the adapter is looked up again on each check until a
        // goods fragment with a view holds the one item.
        ShopServer.idleUntil(() -> {
            for (Fragment tab : picker.getSupportFragmentManager().getFragments()) {
                if (tab instanceof LiveGoodsFragment && tab.getView() != null) {
                    goods[0] = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.getView().findViewById(R.id.mRecyclerView)).getAdapter();
                }
            }
            return goods[0] != null && goods[0].getData().size() == 1;
        });

        // The next goods-list reply has code 0 but null data.
        shop.reply("/app/goods/goodsDetail/goods/list", "{\"code\":0,\"msg\":\"\",\"data\":null}");
        EditText search = picker.findViewById(R.id.edit_search_text);
        search.setText("none");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search text goes out as the keyword query parameter.
        assertEquals("none", shop.take("/app/goods/goodsDetail/goods/list").getRequestUrl().queryParameter("keyword"));
        ShopServer.idleUntil(() -> goods[0].getData().isEmpty());
        // Null means no toast at all was shown during this test.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void baseHandlerDropsRepeatsAndEchoesOfMyOwn() {
        EventBus.getDefault().register(this);
        // EmbeddedChannel runs BaseHandler on the test thread, so each post has landed when
        // writeInbound returns.
        EmbeddedChannel channel = new EmbeddedChannel(new BaseHandler());

        LoginResponseBasePacket login = new LoginResponseBasePacket();
        login.setUserId("9");
        login.setVisitorNum(4);
        // The same packet object twice; with the message pair below, 4 writes give 2 posts.
        channel.writeInbound(login, login); // the same entry twice within a second
        MessageResponseBasePacket message = new MessageResponseBasePacket();
        message.setUserId("9");
        channel.writeInbound(message, message);
        assertEquals(2, posted.size());

        LikeResponseBasePacket mine = new LikeResponseBasePacket();
        mine.setUserId("7");
        mine.setTotal(1);
        // User 7 is the user from setUp, so this like is treated as my own and not posted.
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
        // A like from someone else and a mute aimed at me are both posted, raising the count from
        // 2 to 4.
        channel.writeInbound(others, muteMe);
        assertEquals(4, posted.size());
        // Null means BaseHandler passes nothing on down the pipeline.
        assertNull(channel.readInbound());
    }
}
