package com.ixriria.aumall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.rules.ExternalResource;

import butterknife.internal.ClickDebounce;

import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The shop server for the tests: HTTPS on 127.0.0.1:443, where the tests' hosts file sends every host the app names,
 * with the test certificate of shop-server.p12 (surefire names it as the JVM's trust store). So the app's own
 * ApiRetrofit reaches it unchanged, the market host included. It answers by request path what the test set with
 * {@link #reply}; a path with no reply gets an error envelope.
 */
public final class ShopServer extends ExternalResource {

    private static final char[] PASSWORD = "shopserver".toCharArray();

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    /** Every request in the order it came, and those that no {@link #take} has returned yet. */
    private final List<RecordedRequest> received = new ArrayList<>();
    private final List<RecordedRequest> untaken = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        ClickDebounce.reset();
        resetDoubleTapGuard();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ShopServer.class.getResourceAsStream("/shop-server.p12")) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server.useHttps(tls.getSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (received) {
                    received.add(request);
                    untaken.add(request);
                }
                String path = request.getRequestUrl().encodedPath();
                String body = bodies.get(path);
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body != null ? body
                        : "{\"code\":404,\"msg\":\"no reply for " + path + "\",\"data\":null}");
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 443);
    }

    @Override
    protected void after() {
        try {
            // requests a screen still has in flight end, and their replies run, within this test rather than in the
            // next one's set-up (where a toast from them has no application to show on)
            try {
                settle();
            } finally {
                // the port is freed for the next test even when a reply's handler fails
                server.shutdown();
            }
            settle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs what is due on the main looper, without moving its clock, for a quarter of a second of real time. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The envelope's JSON body (code, msg, data) for every request to this path. */
    public ShopServer reply(String path, String json) {
        bodies.put(path, json);
        return this;
    }

    /** The next request the app sent to this path that no take returned yet, running the main looper up to 10 s for it. */
    public RecordedRequest take(String path) {
        RecordedRequest[] found = new RecordedRequest[1];
        try {
            idleUntil(() -> {
                synchronized (received) {
                    for (Iterator<RecordedRequest> it = untaken.iterator(); it.hasNext(); ) {
                        RecordedRequest request = it.next();
                        if (request.getRequestUrl().encodedPath().equals(path)) {
                            it.remove();
                            found[0] = request;
                            return true;
                        }
                    }
                    return false;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no request to " + path);
        }
        return found[0];
    }

    /** How many requests to this path the app has sent so far. */
    public int count(String path) {
        synchronized (received) {
            int n = 0;
            for (RecordedRequest request : received) {
                if (request.getRequestUrl().encodedPath().equals(path)) {
                    n++;
                }
            }
            return n;
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on RxJava's threads), for up to 10 s. */
    public static void idleUntil(Callable<Boolean> condition) {
        try {
            for (int i = 0; i < 200; i++) {
                if (condition.call()) {
                    return;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }

    /** A click, then the main looper's turn: ButterKnife takes the next click only after it. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app's double-tap guard keeps the last tap time in a static field: this lets the next tap through. */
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
