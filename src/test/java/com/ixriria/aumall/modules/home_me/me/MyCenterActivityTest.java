/*
 * Tests the profile screen: loading the profile, renaming through EditUserNameActivity and saving,
 * and a tap made before any profile has arrived. The rename test runs both activities by hand. It
 * starts the edit screen from the intent the centre launched, takes that screen's result and feeds
 * it back to the centre. Replies for the update call and the reload are queued before the result
 * is delivered, because receiving it starts both requests.
 */
package com.ixriria.aumall.modules.home_me.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.me.activity.EditUserNameActivity;
import com.ixriria.aumall.modules.home_me.me.activity.MyCenterActivity;
import com.ixriria.aumall.utils.SPUtils;

import butterknife.internal.ClickDebounce;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** J31: editing my profile (the user name, through its edit screen). */
@RunWith(RobolectricTestRunner.class)
public class MyCenterActivityTest {

    @Rule
    public ShopServer shop = new ShopServer();

    @Before
    public void freshClicks() {
        ClickDebounce.reset();
    }

    private static final String LIST = "/app/member/user/user/list";
    private static final String UPDATE = "/app/member/user/user/updateInformation";
    private static final String PROFILE = "{\"code\":0,\"msg\":\"\",\"data\":{\"username\":\"%s\",\"mobile\":\"13800000000\",\"sex\":\"女\"}}";

    @Test
    public void renamedUserIsSavedAndTheProfileReloaded() {
        // Stores a token before the screen is built; both tests set it before the centre loads.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply(LIST, String.format(PROFILE, "Ann"));
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        shop.take(LIST);
        TextView name = center.findViewById(R.id.text_username);
        ShopServer.idleUntil(() -> "Ann".contentEquals(name.getText()));
        // Loading the profile also stores its mobile number in SPUtils under "phone".
        assertEquals("13800000000", SPUtils.getInstance(center).getString("phone"));

        center.findViewById(R.id.layout_user_name).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(center).getNextStartedActivityForResult();
        assertEquals(EditUserNameActivity.class.getName(), toEdit.intent.getComponent().getClassName());
        // Building the edit screen from the centre's own intent is what carries the current name,
        // so the field starts with the old name.
        EditUserNameActivity edit = Robolectric.buildActivity(EditUserNameActivity.class, toEdit.intent).setup().get();
        EditText field = edit.findViewById(R.id.edit_username);
        assertEquals("Ann", field.getText().toString());
        field.setText("Bob");
        edit.findViewById(R.id.text_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        shop.reply(UPDATE, "{\"code\":0,\"msg\":\"修改成功\"}").reply(LIST, String.format(PROFILE, "Bob"));
        Intent result = shadowOf(edit).getResultIntent();
        // Hands the edit screen's result back to the centre, which then sends the update and
        // reloads the list.
        shadowOf(center).receiveResult(toEdit.intent, Activity.RESULT_OK, result);
        RecordedRequest update = shop.take(UPDATE);
        // The update is a form with flag=false and the new name.
        assertEquals("flag=false&username=Bob", update.getBody().readUtf8());
        shop.take(LIST);
        ShopServer.idleUntil(() -> "Bob".contentEquals(name.getText()));
    }

    @Test
    public void hobbyRowTappedBeforeTheProfileHasLoadedDoesNothing() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        // No reply is queued for the profile list here, so no profile has loaded when the row is
        // tapped.
        MyCenterActivity center = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        center.findViewById(R.id.layout_hobby).performClick();
        // Comparing against the count taken before the tap shows that the tap opened no new
        // dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
