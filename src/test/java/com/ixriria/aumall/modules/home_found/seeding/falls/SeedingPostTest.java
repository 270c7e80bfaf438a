package com.ixriria.aumall.modules.home_found.seeding.falls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_found.seeding.activity.UpLoadPicLvJingActivity;
import com.ixriria.aumall.modules.home_found.seeding.falls.activity.SeedingFallsDetailActivity;
import com.ixriria.aumall.modules.home_found.seeding.m.TagUpLoadModel;
import com.ixriria.aumall.modules.home_found.seeding.m.UpGrassModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J24: a photo post's detail screen (marketing host): the post's counts show and no video player, and a like shows the
 * new count.
 * J25: 发布 on the publish screen puts the pictures to OSS and sends the note, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SeedingPostTest {

    @Rule public ShopServer shop = new ShopServer();

    @Test
    public void detailShowsThePostAndALikeShowsTheNewCount() {
        shop.reply("/app/grass/grass/grass/detail", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"id\":55,\"userId\":9,\"likeNum\":7,\"likeStatus\":1,\"share\":2,\"content\":\"tea\","
                        + "\"mediaType\":1,\"photoList\":[[{\"photo\":\"p.jpg\"}]]}}")
                .reply("/app/grass/grass/like/save", "{\"code\":0,\"msg\":\"\",\"data\":{\"id\":55,\"likeNum\":8,\"likeStatus\":0}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SeedingFallsDetailActivity.launchActivity(from, 55);
        Intent intent = shadowOf(from).getNextStartedActivity();
        SeedingFallsDetailActivity detail = Robolectric.buildActivity(SeedingFallsDetailActivity.class, intent).setup().get();
        assertEquals("55", shop.take("/app/grass/grass/grass/detail").getRequestUrl().queryParameter("id"));
        TextView likes = detail.findViewById(R.id.liketext);
        ShopServer.idleUntil(() -> "7".contentEquals(likes.getText()));

        likes.performClick();
        assertEquals("id=55", shop.take("/app/grass/grass/like/save").getBody().readUtf8());
        ShopServer.idleUntil(() -> "8".contentEquals(likes.getText()));
        assertFalse(detail.findViewById(R.id.plVideoView).isShown());
    }

    @Test
    public void publishWithPicturesSendsTheNoteAndClosesTheScreen() throws Exception {
        // the OSS bucket's host (in the tests' hosts file) over plain HTTP: every put is stored; the SDK answers on its
        // own worker thread, as on a phone
        MockWebServer oss = new MockWebServer();
        oss.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("ETag", "\"e\"");
            }
        });
        oss.start(InetAddress.getByName("127.0.0.1"), 80);
        // the main screens of earlier tests in this JVM are still on the default bus: the note's "tiaozhuan_grass" is
        // for this test's app alone
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        try {
            shop.reply("/app/common/aliyunsts/getToken", "{\"code\":0,\"msg\":\"\",\"data\":{\"accessKeyId\":\"k\","
                            + "\"accessKeySecret\":\"s\",\"securityToken\":\"t\",\"expiration\":\"2099-01-01T00:00:00Z\"}}")
                    .reply("/app/grass/grass/grass/saveGrass", "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
            UpGrassModel note = new UpGrassModel();
            note.setTitle("tea");
            note.setContent("green tea");
            List<String> pictures = new ArrayList<>();
            Map<String, List<TagUpLoadModel>> tags = new HashMap<>();
            for (String name : new String[]{"crop_after_1.jpg", "crop_after_2.jpg"}) {
                File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                pictures.add(picture.getPath());
                tags.put(picture.getPath(), new ArrayList<>());
            }
            note.setLocalLruCaheImage(pictures);
            note.setPicList(tags);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpLoadPicLvJingActivity.class).putExtra("model", note);
            UpLoadPicLvJingActivity publish = Robolectric.buildActivity(UpLoadPicLvJingActivity.class, intent).setup().get();

            publish.findViewById(R.id.text_issue_note).performClick();
            String sent = shop.take("/app/grass/grass/grass/saveGrass").getBody().readUtf8();
            assertEquals(2, oss.getRequestCount());
            assertTrue(sent, sent.contains("crop_after_1.jpg") && sent.contains("crop_after_2.jpg"));
            ShopServer.idleUntil(publish::isFinishing);
        } finally {
            oss.shutdown();
        }
    }
}
