/*
 * Exercises the seeding post screens against canned shop replies. Loopback servers stand in for
 * the picture host and the OSS bucket. The bucket helper starts such a server and replaces the
 * default EventBus, so each test that calls it posts on a fresh bus. publishIntent, videoNote and
 * cacheFile build notes whose pictures are real small JPEGs in the app cache, and serveUpload
 * registers the token and save replies that publishing needs. Every test that starts a loopback
 * server shuts it down in finally, because the next one binds the same port.
 */
package com.ixriria.aumall.modules.home_found.seeding.falls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_found.seeding.activity.BiaoQianActivity;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicSecondActivity;
import com.ixriria.aumall.modules.home_found.seeding.activity.UpLoadPicLvJingActivity;
import com.ixriria.aumall.modules.home_found.seeding.adapter.RedTieZhiBottomAdapter;
import com.ixriria.aumall.modules.home_found.seeding.adapter.VideoListAdapter;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.GrassLabelDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.fragments.BiaoQianAddFragment;
import com.ixriria.aumall.modules.home_found.seeding.m.StickerModel;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;
import com.ixriria.aumall.modules.home_found.seeding.red_tag.TagImageView;
import com.ixriria.aumall.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ypx.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * J24: a photo post's detail screen (marketing host): the post's counts show and no video player, and a like shows the
 * new count.
 * J25: 发布 on the publish screen puts the pictures to OSS and sends the note, and the screen closes; after a failed
 * put, 确定 in the retry dialog puts the pictures again and sends the note.
 */
@RunWith(RobolectricTestRunner.class)
public class SeedingPostTest {

    @Rule public ShopServer shop = new ShopServer();

    @Test
    public void detailShowsThePostAndALikeShowsTheNewCount() {
        // The detail gives likeNum 7 and the like reply gives 8, so the label moving from 7 to 8
        // shows the reply was bound. mediaType 1 with one photo group is the photo case, which
        // should keep the player hidden.
        shop.reply("/app/grass/grass/grass/detail", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"id\":55,\"userId\":9,\"likeNum\":7,\"likeStatus\":1,\"share\":2,\"content\":\"tea\","
                        + "\"mediaType\":1,\"photoList\":[[{\"photo\":\"p.jpg\"}]]}}")
                .reply("/app/grass/grass/like/save", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":55,\"likeNum\":8,\"likeStatus\":0}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SeedingFallsDetailActivity.launchActivity(from, 55);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class, intent).setup().get();
        // The id handed to launchActivity reaches the detail request as id=55.
        assertEquals("55", shop.take("/app/grass/grass/grass/detail").getRequestUrl().queryParameter("id"));
        TextView likes = detail.findViewById(R.id.liketext);
        ShopServer.idleUntil(() -> "7".contentEquals(likes.getText()));

        likes.performClick();
        // The like is posted as a form body holding only the post id.
        assertEquals("id=55", shop.take("/app/grass/grass/like/save").getBody().readUtf8());
        ShopServer.idleUntil(() -> "8".contentEquals(likes.getText()));
        // isShown is false when the view or any of its ancestors is not visible, so a hidden
        // player container also passes.
        assertFalse(detail.findViewById(R.id.plVideoView).isShown());
    }

    @Test
    public void aPostShowsItsTextWhileItsPictureIsStillLoading() throws Exception {
        // the picture's host over plain HTTP holds each picture up to 5 s
        CountDownLatch release = new CountDownLatch(1);
        // Set by the dispatcher once it has answered a picture request; it must still be false
        // when the text appears.
        AtomicBoolean answered = new AtomicBoolean();
        MockWebServer pictures = bucket(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Holds the server thread for up to 5 s or until finally releases it, so text seen
                // while answered is false was not waiting behind the picture.
                release.await(5, TimeUnit.SECONDS);
                answered.set(true);
                return new MockResponse();
            }
        });
        try {
            String picture = "http://static.mall.example/p.jpg";
            // Two passes: a photo post, with its picture in photoList, and a video post, with its
            // picture as the cover field. The same detail path is registered again for each pass.
            for (String media : new String[]{"\"mediaType\":1,\"photoList\":[[{\"photo\":\"" + picture + "\"}]]",
                    "\"mediaType\":2,\"picGroup\":\"v.mp4\",\"photo\":\"" + picture + "\""}) {
                shop.reply("/app/grass/grass/grass/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":55,\"userId\":9,"
                        + "\"content\":\"tea\"," + media + "}}");
                // Built straight from an intent with seedingId 55 rather than through
                // launchActivity.
                SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class,
                        new Intent().putExtra("seedingId", 55)).setup().get();
                ShopServer.idleUntil(() -> detail.findViewById(R.id.text_content) != null
                        && "tea".contentEquals(((TextView) detail.findViewById(R.id.text_content)).getText()));
                // The media string is the failure message, so a failure names the case that
                // waited.
                assertFalse(media, answered.get());
            }
        } finally {
            // Released in finally so that the blocked dispatcher thread lets shutdown finish, even
            // after a failed assertion.
            release.countDown();
            pictures.shutdown();
        }
    }

    @Test
    public void eachBannerPageKeepsOnlyItsOwnTag() throws Exception {
        // Two photo groups with one tag each, so every TagImageView the banner shows should hold
        // exactly one tag.
        shop.reply("/app/grass/grass/grass/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":55,\"userId\":9,\"mediaType\":1,"
                + "\"photoList\":[[{\"photo\":\"a.jpg\",\"tagType\":\"new\",\"title\":\"tea\"}],"
                + "[{\"photo\":\"b.jpg\",\"tagType\":\"new\",\"title\":\"cup\"}]]}}");
        SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class,
                new Intent().putExtra("seedingId", 55)).setup().get();
        // Waits until at least one picture has its single tag bound.
        ShopServer.idleUntil(() -> tagCounts(detail.findViewById(R.id.banner), new ArrayList<>()).contains(1));
        ViewGroup banner = detail.findViewById(R.id.banner);

        // the pages come back, each one bound again, as the banner turns
        ViewPager2 pages = (ViewPager2) banner.getChildAt(0);
        // Visits pages 2, 3, 0 and 1 twice over, each without smooth scrolling, so that pages are
        // rebound repeatedly.
        for (int page : new int[]{2, 3, 0, 1, 2, 3, 0, 1}) {
            pages.setCurrentItem(page, false);
            // Ten rounds of idling, each with a 30 ms real sleep, give work posted from other
            // threads time to reach the main looper before the counts are read.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
            }
            List<Integer> tags = tagCounts(banner, new ArrayList<>());
            // An empty list would pass the loop below without checking anything, so at least one
            // tagged picture must be found.
            assertFalse(tags.isEmpty());
            for (int count : tags) {
                // Any count of 2 or more means a page kept a tag that belongs to another page.
                assertEquals(tags.toString(), 1, count);
            }
        }
    }

    @Test
    public void editingAPostHandsEachPictureOnlyItsOwnTags() {
        // The stored user id is set to 9, the same as the post's userId, before the screen is
        // built.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("userId", "9");
        shop.reply("/app/grass/grass/grass/detail", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":55,\"userId\":9,\"likeNum\":7,"
                + "\"mediaType\":1,\"photoList\":[[{\"photo\":\"a.jpg\",\"tagType\":\"new\",\"title\":\"tea\"}],"
                + "[{\"photo\":\"b.jpg\",\"tagType\":\"new\",\"title\":\"cup\"}]]}}");
        SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class,
                new Intent().putExtra("seedingId", 55)).setup().get();
        // A like count of 7 shows the detail reply was bound before the menu is opened.
        ShopServer.idleUntil(() -> "7".contentEquals(((TextView) detail.findViewById(R.id.liketext)).getText()));

        // The shape button opens a popup window, and its text_edit entry starts the editor.
        ShopServer.click(detail.findViewById(R.id.image_shape));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.text_edit).performClick();
        Intent[] editor = new Intent[1];
        // A one-element array lets the lambda keep the intent it polled, since a lambda captures
        // only effectively final locals.
        ShopServer.idleUntil(() -> (editor[0] = shadowOf(detail).getNextStartedActivity()) != null);
        UpGrassModel note = (UpGrassModel) editor[0].getSerializableExtra("model");
        List<String> titles = new ArrayList<>();
        // Both picList and picMap are walked. Each picture's titles are joined with spaces, so a
        // picture holding both tags would give "tea cup" or "cup tea" and fail the check.
        for (Map<String, List<TagUpLoadModel>> tags : Arrays.asList(note.getPicList(), note.getPicMap())) {
            for (List<TagUpLoadModel> pictureTags : tags.values()) {
                StringBuilder picture = new StringBuilder();
                for (TagUpLoadModel tag : pictureTags) {
                    picture.append(tag.getTitle()).append(' ');
                }
                titles.add(picture.toString().trim());
            }
        }
        Collections.sort(titles);
        // Two maps with two pictures each give four entries; sorting makes the check independent
        // of the maps' iteration order.
        assertEquals(Arrays.asList("cup", "cup", "tea", "tea"), titles);
    }

    /** How many tags each picture of this view's pages holds. */
    private static List<Integer> tagCounts(View view, List<Integer> counts) {
        // A depth-first walk. A TagImageView adds its tag count and is not searched further, other
        // groups are searched child by child, and other views add nothing. Counts build up in the
        // list passed in, which is also returned.
        if (view instanceof TagImageView) {
            counts.add(((TagImageView) view).getTags().size());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tagCounts(((ViewGroup) view).getChildAt(i), counts);
            }
        }
        return counts;
    }

    @Test
    public void publishWithPicturesSendsTheNoteAndClosesTheScreen() throws Exception {
        // the OSS bucket's host (in the tests' hosts file) over plain HTTP: every put is stored; the SDK answers on its
        // own worker thread, as on a phone
        MockWebServer oss = bucket(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every put gets a 200 with an ETag header.
                return new MockResponse().setHeader("ETag", "\"e\"");
            }
        });
        try {
            // A null uuid makes a new note, and its two crops should give two puts.
            UpLoadPicLvJingActivity publish = Robolectric.buildActivity(UpLoadPicLvJingActivity.class,
                    publishIntent(null, "crop_after_1.jpg", "crop_after_2.jpg")).setup().get();

            publish.findViewById(R.id.text_issue_note).performClick();
            // The note's body is read first, and the puts are counted after it; both crop names
            // must appear in the sent body.
            String sent = shop.take("/app/grass/grass/grass/saveGrass").getBody().readUtf8();
            assertEquals(2, oss.getRequestCount());
            assertTrue(sent, sent.contains("crop_after_1.jpg") && sent.contains("crop_after_2.jpg"));
            ShopServer.idleUntil(publish::isFinishing);
        } finally {
            oss.shutdown();
        }
    }

    @Test
    public void aRetryAfterAFailedPutSendsTheNote() throws Exception {
        // the bucket refuses the first put and stores every later one
        AtomicInteger puts = new AtomicInteger();
        MockWebServer oss = bucket(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (puts.getAndIncrement() == 0) {
                    // A 403 with an XML error body, shaped as an OSS error, refuses the first put.
                    return new MockResponse().setResponseCode(403).setHeader("Content-Type", "application/xml")
                            .setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                                    + "<Message>denied</Message><RequestId>r</RequestId><HostId>h</HostId></Error>");
                }
                return new MockResponse().setHeader("ETag", "\"e\"");
            }
        });
        try {
            // as the picking screens hand it over: a new note with its uuid, not saved as a draft
            Robolectric.buildActivity(UpLoadPicLvJingActivity.class,
                    publishIntent("0123456789abcdef0123456789abcdef", "crop_after_3.jpg", "crop_after_4.jpg"))
                    .setup().get().findViewById(R.id.text_issue_note).performClick();
            // The retry dialog shows only after the refused put has come back.
            ShopServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog retry = ShadowDialog.getLatestDialog();
            // clickText looks through the dialog's views for a TextView reading 确定 and clicks it;
            // false means none was clicked.
            assertTrue(clickText(retry.getWindow().getDecorView(), "确定"));

            String sent = shop.take("/app/grass/grass/grass/saveGrass").getBody().readUtf8();
            assertTrue(sent, sent.contains("crop_after_3.jpg") && sent.contains("crop_after_4.jpg"));
            // Four puts in all: the first pair, one of them refused, and then both pictures again
            // after 确定.
            assertEquals(4, oss.getRequestCount());
        } finally {
            oss.shutdown();
        }
    }

    @Test
    public void aVideoPickedForTheEmptyVideoCellShowsItsCoverAndIsSent() throws Exception {
        MockWebServer oss = bucket(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("ETag", "\"e\"");
            }
        });
        try {
            // The token and save replies are registered before the screen starts.
            serveUpload();
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            // A video note without a cover, so its one video cell starts empty; the boolean flags
            // are passed as they stand.
            UpLoadPicLvJingActivity.launchActivity(from, videoNote("", "crop_video_1.mp4"), null, null, true, true, false);
            ActivityController<UpLoadPicLvJingActivity> publish = Robolectric.buildActivity(UpLoadPicLvJingActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup();
            RecyclerView cells = publish.get().findViewById(R.id.recycler_view);
            ShopServer.idleUntil(() -> cells.findViewHolderForAdapterPosition(0) != null);
            // Tapping the empty cell asks for a video; the started intent's from extra names that
            // request.
            cells.findViewHolderForAdapterPosition(0).itemView.performClick();
            assertEquals("grass_add_video", shadowOf(publish.get()).getNextStartedActivity().getStringExtra("from"));

            // the picked video comes back to this screen
            UpGrassModel picked = videoNote("crop_cover_2.jpg", "crop_video_2.mp4");
            // The picked note is packed through launchActivity again and delivered with newIntent
            // to the same controller, so the open screen takes it instead of a new screen being
            // built.
            UpLoadPicLvJingActivity.launchActivity(from, picked, null, null, true, true, false);
            publish.newIntent(shadowOf(from).getNextStartedActivity());
            // The cell list now holds only the new note's cover path.
            assertEquals(Collections.singletonList(picked.getLocalCover()), ((VideoListAdapter) cells.getAdapter()).getData());

            publish.get().findViewById(R.id.text_issue_note).performClick();
            String sent = shop.take("/app/grass/grass/grass/saveGrass").getBody().readUtf8();
            // Only the second video may be sent, so the first note's video must have been
            // replaced, not kept alongside.
            assertTrue(sent, sent.contains("crop_video_2.mp4") && !sent.contains("crop_video_1.mp4"));
        } finally {
            oss.shutdown();
        }
    }

    @Test
    public void aStickerCellScrolledToAnotherStickerKeepsThatStickersPicture() throws Exception {
        // the picture host over plain HTTP holds the first sticker's picture until the test lets it go
        CountDownLatch release = new CountDownLatch(1);
        // One 8 by 8 PNG is served for every sticker picture.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        MockWebServer pictures = bucket(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Only the first sticker's picture, s0, is held back, for up to 10 s or until it
                // is released.
                if ("/s0.png".equals(request.getPath())) {
                    release.await(10, TimeUnit.SECONDS);
                }
                return new MockResponse().setBody(new Buffer().write(png.toByteArray()));
            }
        });
        try {
            StringBuilder stickers = new StringBuilder();
            // 80 stickers make the grid long enough to scroll, so its cells get recycled.
            for (int i = 0; i < 80; i++) {
                stickers.append(i == 0 ? "" : ",").append("{\"id\":").append(i)
                        .append(",\"img\":\"http://static.mall.example/s").append(i).append(".png\"}");
            }
            shop.reply("/app/grass/sticker/list", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[" + stickers + "]}}");
            // The picture being edited is a cached JPEG, given as both the item's path and its
            // crop.
            String page = cacheFile("sticker_page.jpg").getPath();
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(new ImageItem(page).setCropUrl(page));
            ActivityController<RedCopyChoicePicSecondActivity> controller = Robolectric.buildActivity(
                    RedCopyChoicePicSecondActivity.class, new Intent().putExtra("items", items));
            // the filters' pictures need OpenGL ES 2.0, which every phone has
            ConfigurationInfo gl = new ConfigurationInfo();
            gl.reqGlEsVersion = 0x20000;
            // Set on the controller's activity before setup, since setup runs the screen's
            // creation.
            shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
            RedCopyChoicePicSecondActivity editor = controller.setup().get();
            // The sticker list request sent during setup is taken before the dialog is opened.
            shop.take("/app/grass/sticker/list");
            ShopServer.idleUntil(() -> {
                // The sticker button is clicked again on each poll until its dialog shows with the
                // grid inside.
                ShopServer.click(editor.findViewById(R.id.layout_tie_zhi));
                Dialog shown = ShadowDialog.getLatestDialog();
                return shown != null && shown.isShowing() && shown.findViewById(R.id.recycler_view) != null;
            });
            RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
            ShopServer.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
            RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(0);

            // scrolled on, the first sticker's cell comes back for a later sticker, whose picture comes first
            ShopServer.idleUntil(() -> {
                // Scrolls 40 px per poll until the first cell's holder is bound to a later
                // position while still a child of the grid, that is, until it has been recycled.
                grid.scrollBy(0, 40);
                return cell.getAdapterPosition() > 0 && cell.itemView.getParent() == grid;
            });
            RedTieZhiBottomAdapter adapter = (RedTieZhiBottomAdapter) grid.getAdapter();
            // The sticker now bound to the recycled cell.
            StickerModel later = adapter.getItem(cell.getAdapterPosition());
            // The later sticker's picture arrives first; only then is s0 released. The test waits
            // for s0 too, so a first picture finishing last has its chance to reach the cell.
            ShopServer.idleUntil(() -> later.getBitmap() != null);
            release.countDown();
            ShopServer.idleUntil(() -> adapter.getItem(0).getBitmap() != null);
            ImageView picture = cell.itemView.findViewById(R.id.image_tiezhi);
            // The cell must still show the later sticker's bitmap, not the first sticker's bitmap
            // that arrived last.
            assertSame(later.getBitmap(), ((BitmapDrawable) picture.getDrawable()).getBitmap());
        } finally {
            // Also released in finally, so a failed assertion does not leave the dispatcher
            // waiting while the server shuts down.
            release.countDown();
            pictures.shutdown();
        }
    }

    @Test
    public void labelPageListsAPostThatCameWithoutALikeStatus() {
        // The post row carries no likeStatus field, and the label page must still bind it.
        shop.reply("/app/grass/mark/info/5", "{\"code\":0,\"msg\":\"\",\"data\":{\"grassMarkId\":5,\"markTitle\":\"tea\"}}")
                .reply("/app/grass/mark/grassList", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":"
                        + "[{\"grassId\":55,\"userId\":9,\"level\":1,\"title\":\"green tea\",\"likeNum\":7}]}}");
        GrassLabelDetailActivity label = Robolectric.buildActivity(GrassLabelDetailActivity.class,
                new Intent().putExtra("grass_mark_Id", 5)).setup().get();

        // The post list request must have gone out before the rows are looked for.
        shop.take("/app/grass/mark/grassList");
        RecyclerView posts = label.findViewById(R.id.recycler_grass_list);
        ShopServer.idleUntil(() -> posts.findViewHolderForAdapterPosition(0) != null);
        View row = posts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("green tea", ((TextView) row.findViewById(R.id.text_title)).getText().toString());
        // "7" is the row's likeNum.
        assertEquals("7", ((TextView) row.findViewById(R.id.text_like_num)).getText().toString());
    }

    @Test
    public void clearingTheGoodsSearchReloadsRecommendationsFromTheFirstPage() {
        String recommend = "/app/goods/goodsDetail/goods/recommend";
        // Empty lists for both, so paging moves only through the explicit load more.
        shop.reply("/app/goods/goodsDetail/goods/buyedGoods", "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[]}}")
                .reply(recommend, "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[]}}");
        BiaoQianActivity tags = Robolectric.buildActivity(BiaoQianActivity.class).setup().get();
        // Setup loads recommendations from page 1.
        assertEquals("1", shop.take(recommend).getRequestUrl().queryParameter("page"));

        for (Fragment page : tags.getSupportFragmentManager().getFragments()) {
            if (page instanceof BiaoQianAddFragment) {
                ((SmartRefreshLayout) page.getView().findViewById(R.id.smart_refresh_layout)).autoLoadMore();
            }
        }
        assertEquals("2", shop.take(recommend).getRequestUrl().queryParameter("page"));
        EditText search = tags.findViewById(R.id.edit_search);
        // Typing tea, cancelling and then clearing the text must start again from page 1, not go
        // on to page 3.
        search.setText("tea");
        ShopServer.click(tags.findViewById(R.id.text_cancel));
        search.setText("");
        assertEquals("1", shop.take(recommend).getRequestUrl().queryParameter("page"));
    }

    private static MockWebServer bucket(Dispatcher dispatcher) throws Exception {
        MockWebServer oss = new MockWebServer();
        oss.setDispatcher(dispatcher);
        // Binds port 80 on loopback; another server cannot bind it while one is running, which is
        // why every caller shuts it down in finally.
        oss.start(InetAddress.getByName("127.0.0.1"), 80);
        // the main screens of earlier tests in this JVM are still on the default bus: the note's "tiaozhuan_grass" is
        // for this test's app alone
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        return oss;
    }

    /** The publish screen's intent for a note with these pictures (small JPEGs in the cache), its token and save served. */
    private Intent publishIntent(String uuId, String... names) throws Exception {
        // Registers the token and save replies as part of building the intent.
        serveUpload();
        UpGrassModel note = new UpGrassModel();
        // Null in the first publish test, for a new note; the retry test passes a uuid.
        note.setUuId(uuId);
        note.setTitle("tea");
        note.setContent("green tea");
        List<String> pictures = new ArrayList<>();
        Map<String, List<TagUpLoadModel>> tags = new HashMap<>();
        for (String name : names) {
            File picture = cacheFile(name);
            pictures.add(picture.getPath());
            // Each picture path maps to an empty tag list in picList.
            tags.put(picture.getPath(), new ArrayList<>());
        }
        note.setLocalLruCaheImage(pictures);
        note.setPicList(tags);
        return new Intent(RuntimeEnvironment.getApplication(), UpLoadPicLvJingActivity.class).putExtra("model", note);
    }

    /** A video note as the picking screens hand it over: its video and cover (no cover if empty) in the cache. */
    private static UpGrassModel videoNote(String cover, String video) throws Exception {
        UpGrassModel note = new UpGrassModel();
        note.setTitle("tea");
        note.setContent("green tea");
        Map<String, List<TagUpLoadModel>> tags = new HashMap<>();
        tags.put(cacheFile(video).getPath(), new ArrayList<>());
        note.setPicList(tags);
        // An empty cover name gives an empty local cover path, and no file is written.
        note.setLocalCover(cover.isEmpty() ? "" : cacheFile(cover).getPath());
        return note;
    }

    /** The OSS token and the note's save, served. */
    private void serveUpload() {
        // STS credentials with an expiration far off, so they have not expired during the test.
        shop.reply("/app/common/aliyunsts/getToken", "{\"code\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\","
                        + "\"accessKeySecret\":\"s\",\"securityToken\":\"t\",\"expiration\":\"2099-01-01T00:00:00Z\"}}")
                .reply("/app/grass/grass/grass/saveGrass", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
    }

    /** A small JPEG of this name in the app's cache. */
    private static File cacheFile(String name) throws Exception {
        // Writes a real 8 by 8 JPEG, replacing any file of the same name, so decoding and uploads
        // see an actual image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static boolean clickText(View view, String text) {
        // A depth-first search for a TextView whose text equals the given text. It returns that
        // view's performClick result, and a match whose click returns false lets the search go on
        // among its siblings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
