package com.ixriria.aumall;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixriria.aumall.base.retrofit2.ApiRetrofit;

import org.junit.rules.ExternalResource;

import butterknife.internal.ClickDebounce;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The shop server for the tests: a server on this machine that answers what a test enqueues, with the app's
 * ApiRetrofit pointed at it (as the app would be by its base URL). Presenters take their ApiService when they are
 * made, so a screen must be started after the rule has run.
 */
public final class ShopServer extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        ClickDebounce.reset();
        // a request that nothing was queued for gets a 404 at once: the app's error path
        QueueDispatcher dispatcher = new QueueDispatcher();
        dispatcher.setFailFast(true);
        server.setDispatcher(dispatcher);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        setInstance(new ApiRetrofit(server.url("/").toString()));
    }

    @Override
    protected void after() {
        try {
            setInstance(null);
            server.shutdown();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void setInstance(ApiRetrofit retrofit) throws ReflectiveOperationException {
        Field instance = ApiRetrofit.class.getDeclaredField("apiRetrofit");
        instance.setAccessible(true);
        instance.set(null, retrofit);
    }

    /** Queues one reply: the JSON body of the envelope (code, msg, data). */
    public void reply(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /** The next request the app sent, waiting up to 10 s for it. */
    public RecordedRequest takeRequest() {
        try {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            if (request == null) {
                throw new AssertionError("the app sent no request");
            }
            return request;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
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
}
