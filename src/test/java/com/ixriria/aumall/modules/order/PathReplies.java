package com.ixriria.aumall.modules.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixriria.aumall.ShopServer;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the shop server by path, for screens that send several requests at once (their order is not fixed).
 * A path with no reply gets a 404, the app's error path.
 */
public final class PathReplies extends Dispatcher {

    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private final ShopServer shop;

    private PathReplies(ShopServer shop) {
        this.shop = shop;
    }

    public static PathReplies on(ShopServer shop) {
        PathReplies replies = new PathReplies(shop);
        shop.server.setDispatcher(replies);
        return replies;
    }

    /** The envelope's body for every request to this path. */
    public PathReplies reply(String path, String json) {
        bodies.put(path, json);
        return this;
    }

    /** The next request the app sent to this path (requests to other paths are passed over), running the main looper meanwhile. */
    public RecordedRequest take(String path) {
        for (int i = 0; i < 200; i++) {
            try {
                RecordedRequest request = shop.server.takeRequest(50, TimeUnit.MILLISECONDS);
                if (request == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                } else if (request.getRequestUrl().encodedPath().equals(path)) {
                    return request;
                }
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no request to " + path);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String body = bodies.get(request.getRequestUrl().encodedPath());
        return body == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /** The app's double-tap guard keeps the last tap time in a static field, while each test's clock starts afresh. */
    public static void resetDoubleTapGuard() {
        try {
            java.lang.reflect.Field last = com.ixriria.aumall.utils.QuickClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
