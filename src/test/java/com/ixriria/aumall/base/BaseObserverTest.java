/*
 * Checks how BaseObserver routes an envelope's code and reports failures, with a real
 * BindingPhoneActivity built by Robolectric as the view. deliver calls onNext directly with a
 * hand-made envelope, so no network is involved, and reports whether onSuccess ran. nextScreen
 * pops the next intent the screen started and gives its class name.
 */
package com.ixriria.aumall.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixriria.aumall.modules.home.goods_detail.GoodsFailureActivity;
import com.ixriria.aumall.modules.home_me.binding_phone.BindingPhoneActivity;
import com.ixriria.aumall.modules.home_me.login.RegisterLoginActivity;
import com.ixriria.aumall.modules.home_me.setting.RelevanceInviteActivity;
import com.ixriria.aumall.utils.SPUtils;
import com.ixriria.aumall.utils.ToastUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import retrofit2.Response;

/** The result codes that every screen's requests share (JOBS.md §B). */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    private BindingPhoneActivity screen() {
        // The screen is opened with a mobile extra.
        Intent intent = new Intent().putExtra("mobile", "13800000000");
        return Robolectric.buildActivity(BindingPhoneActivity.class, intent).setup().get();
    }

    private static boolean[] deliver(BaseActivity<?> view, int code, String msg) {
        // An array, so the anonymous observer can set the flag from inside.
        boolean[] succeeded = new boolean[1];
        BaseModel<String> model = new BaseModel<>();
        model.setCode(code);
        model.setMsg(msg);
        new BaseObserver<BaseModel<String>>(view) {
            @Override
            public void onSuccess(BaseModel<String> result) {
                succeeded[0] = true;
            }
        }.onNext(model);
        return succeeded;
    }

    private static String nextScreen(BaseActivity<?> activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachCodeLeadsWhereTheServerMeansIt() {
        BindingPhoneActivity view = screen();
        // Code 0 is the only code here that reaches onSuccess.
        assertTrue(deliver(view, 0, "")[0]);

        // A token is stored first, so the next assertion shows that code 200 clears it to an empty
        // string as well as opening the login screen.
        SPUtils.getInstance(view).put("token", "old");
        assertTrue(!deliver(view, 200, "")[0]);
        assertEquals("", SPUtils.getToken());
        assertEquals(RegisterLoginActivity.class.getName(), nextScreen(view));

        deliver(view, 201, "");
        assertEquals(RelevanceInviteActivity.class.getName(), nextScreen(view));

        // Code 500 toasts the server's own msg and leaves the screen open; code 300 below both
        // opens the failure screen and finishes this one.
        deliver(view, 500, "手机号已被占用");
        assertEquals("手机号已被占用", ShadowToast.getTextOfLatestToast());
        assertTrue(!view.isFinishing());

        deliver(view, 300, "");
        assertEquals(GoodsFailureActivity.class.getName(), nextScreen(view));
        assertTrue(view.isFinishing());
    }

    /** A request that fails over HTTP or the connection tells the user so. */
    @Test
    public void failedRequestsShowAMessage() {
        BindingPhoneActivity view = screen();
        BaseObserver<BaseModel<String>> observer = new BaseObserver<BaseModel<String>>(view) {
            @Override
            public void onSuccess(BaseModel<String> result) {
            }
        };
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        assertEquals("网络问题", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toast, so the next assertion cannot pass on the HTTP error's
        // message.
        ShadowToast.reset();
        observer.onError(new IOException("unexpected end of stream"));
        assertEquals("未知错误", ShadowToast.getTextOfLatestToast());
    }

    /** A message shown from a worker thread reaches the screen, and the worker goes on. */
    @Test
    public void aMessageFromAWorkerThreadIsShownAndTheWorkerGoesOn() throws InterruptedException {
        Thread worker = new Thread(() -> ToastUtils.showMsg("保存失败"));
        worker.setDaemon(true);
        worker.start();
        // Waits up to 2 s; the thread being dead shows that showMsg returned without waiting for
        // the main thread.
        worker.join(2000);
        assertFalse(worker.isAlive());
        // The toast appears only once the main looper runs the work the worker posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
