/*
 * Robolectric tests of the invite poster screen, which is started with an inviteCode extra. The
 * screen loads a poster list from commonPic and a QR image link from share/invite. The first test
 * checks that both arrive and that the code is copied to the clipboard. The other two check that
 * sharing with no posters shows a toast saying it cannot share, both when the list is empty and
 * when its request failed.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** J33: my invite poster, its QR code and the copied invite code. */
@RunWith(RobolectricTestRunner.class)
public class CreatePosterActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Click debounce state is reset before each test so that earlier clicks cannot affect this
     * one.
     */
    @Before
    public void freshClicks() {
        ClickDebounce.reset();
    }

    @Test
    public void postersAndQrLoadAndTheInviteCodeIsCopied() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply("/app/frontal/index/homepage/commonPic", "{\"code\":0,\"msg\":\"\",\"data\":[{\"img\":\"a.png\"},{\"img\":\"b.png\"}]}")
                .reply("/app/goods/goodsDetail/share/invite", "{\"code\":0,\"msg\":\"\",\"data\":\"https://img.shop.example/qr.png\"}");
        CreatePosterActivity screen = Robolectric.buildActivity(CreatePosterActivity.class,
                new Intent().putExtra("inviteCode", "INV9")).setup().get();
        // The label comes from the intent extra with a prefix added, so it is shown right after
        // setup without waiting for the server.
        assertEquals("优享码:INV9", ((TextView) screen.findViewById(R.id.text_invite_code)).getText().toString());
        RecyclerView posters = screen.findViewById(R.id.recyclerView);
        // Two images in the reply give two items in the poster list.
        ShopServer.idleUntil(() -> posters.getAdapter().getItemCount() == 2);
        // twoCodePic is read directly and stays null until the invite reply has been applied.
        ShopServer.idleUntil(() -> screen.twoCodePic != null);
        assertEquals("https://img.shop.example/qr.png", screen.twoCodePic);

        screen.findViewById(R.id.text_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare code, without the label's prefix.
        assertEquals("INV9", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sharingWithNoPostersSaysItCannotShare() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // An empty data array gives no posters to share.
        shop.reply("/app/frontal/index/homepage/commonPic", "{\"code\":0,\"msg\":\"\",\"data\":[]}")
                .reply("/app/goods/goodsDetail/share/invite", "{\"code\":0,\"msg\":\"\",\"data\":\"https://img.shop.example/qr.png\"}");
        CreatePosterActivity screen = Robolectric.buildActivity(CreatePosterActivity.class,
                new Intent().putExtra("inviteCode", "INV9")).setup().get();
        RecyclerView posters = screen.findViewById(R.id.recyclerView);
        // The (empty) poster list has come once the card helper has snapped onto the list.
        ShopServer.idleUntil(() -> posters.getOnFlingListener() != null);

        // The share dialog is opened from the title bar's right button, and then a share option
        // inside it is tapped.
        ShopServer.click(screen.findViewById(R.id.base_right_shape));
        ShadowDialog.getLatestDialog().findViewById(R.id.image_weixin).performClick();
        assertEquals("当前无法分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAfterThePosterListFailedSaysItCannotShare() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // No commonPic reply is queued, so the poster list request fails while the QR request
        // succeeds.
        shop.reply("/app/goods/goodsDetail/share/invite", "{\"code\":0,\"msg\":\"\",\"data\":\"https://img.shop.example/qr.png\"}");
        CreatePosterActivity screen = Robolectric.buildActivity(CreatePosterActivity.class,
                new Intent().putExtra("inviteCode", "INV9")).setup().get();
        shop.take("/app/frontal/index/homepage/commonPic");
        // The error toast naming commonPic shows that the failure has been handled before the
        // share is tried.
        ShopServer.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("commonPic"));

        ShopServer.click(screen.findViewById(R.id.base_right_shape));
        ShadowDialog.getLatestDialog().findViewById(R.id.image_weixin).performClick();
        assertEquals("当前无法分享", ShadowToast.getTextOfLatestToast());
    }
}
