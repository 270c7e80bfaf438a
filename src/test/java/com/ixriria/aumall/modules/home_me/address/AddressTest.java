/*
 * Drives the address screens under Robolectric against a ShopServer rule, which answers each
 * request path with a canned JSON reply and records the requests so a test can take them and read
 * their URL or body. One test checks that the list screen asks for page 1 and shows the returned
 * name and phone. The others work the add and edit forms: recognition of pasted text, the order of
 * the required-field checks, the three-level region picker, a one-level pick for a region with no
 * cities, and the customs edit keeping its stored card photo paths. Each reply is registered
 * before the action that sends its request.
 */
package com.ixriria.aumall.modules.home_me.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.add_address.AddMyAddressActivity;
import com.ixriria.aumall.modules.home_me.add_address.EditMyAddressActivity;
import com.ixriria.aumall.modules.home_me.address.m.AddressModel;

import okhttp3.HttpUrl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J17: the address list, and the add-address form (recognition, required fields, region pick, save). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets its own ShopServer.
     */
    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Paths shared by several tests. take and count look requests up by this exact path string.
     */
    private static final String LIST = "/app/member/address/address/newList";
    private static final String SAVE = "/app/member/address/address/newSaveAndUpdate";

    @Test
    public void myAddressesShowsTheUsersAddresses() {
        // One address on the page. Its name and mobile are what the first row should render.
        shop.reply(LIST, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,\"list\":["
                + "{\"id\":7,\"acceptName\":\"Li Lei\",\"mobile\":\"13800000000\",\"addressStr\":\"Beijing 1 Road\",\"isDefault\":true,\"cardStatus\":2}]}}");
        MyAddressActivity activity = Robolectric.buildActivity(MyAddressActivity.class).setup().get();

        assertEquals("1", shop.take(LIST).getRequestUrl().queryParameter("page"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Rows exist only after the reply has been handled, so the test waits until the first
        // child and its name view are there before reading them.
        ShopServer.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        assertEquals("Li Lei", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000000", ((TextView) list.getChildAt(0).findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void pastedAddressIsRecognisedAndSavedWithItsRegionIds() {
        // The recognition reply carries both region ids (11, 1101, 110105) and region names. The
        // names fill the location field, and the ids must reach the save request.
        shop.reply("/app/member/address/address/automaticIdentification", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "{\"acceptName\":\"Han Mei\",\"mobile\":\"13900000000\",\"province\":11,\"city\":1101,\"area\":110105,"
                        + "\"provinceName\":\"北京\",\"cityName\":\"北京市\",\"areaName\":\"朝阳区\",\"address\":\"1 Road\"}}")
                .reply(SAVE, "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}");
        AddMyAddressActivity activity = Robolectric.buildActivity(AddMyAddressActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.edit_copy_address)).setText("Han Mei 13900000000 北京朝阳区1 Road");
        // The recognise button sends the pasted text to the recognition path. The test takes that
        // request only to confirm it was sent; it does not check the body.
        ShopServer.click(activity.findViewById(R.id.text_discern));
        shop.take("/app/member/address/address/automaticIdentification");
        TextView location = activity.findViewById(R.id.et_location);
        // The location field shows province, city and area names joined with no separator: 北京 +
        // 北京市 + 朝阳区.
        ShopServer.idleUntil(() -> "北京北京市朝阳区".equals(location.getText().toString()));

        ShopServer.click(activity.findViewById(R.id.button_save));
        // The save is sent as a URL-encoded form body, so spaces show up as %20 in the expected
        // fields.
        String form = shop.take(SAVE).getBody().readUtf8();
        // country=1 is expected even though the recognition reply has no country field.
        for (String field : new String[]{"acceptName=Han%20Mei", "mobile=13900000000", "province=11", "city=1101",
                "area=110105", "address=1%20Road", "country=1"}) {
            assertTrue(form + " lacks " + field, form.contains(field));
        }
        // A successful save closes the screen.
        ShopServer.idleUntil(activity::isFinishing);
    }

    @Test
    public void addressFormStopsAtTheFirstEmptyRequiredField() {
        AddMyAddressActivity activity = Robolectric.buildActivity(AddMyAddressActivity.class).setup().get();

        // With every field empty, the first check to fail is the recipient name, so the name-empty
        // toast is the one shown.
        ShopServer.click(activity.findViewById(R.id.button_save));
        assertEquals("收件人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_name)).setText("Han Mei");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.et_detail_address)).setText("1 Road");
        // Name, phone and detail address are now filled but no region is chosen, so the region
        // check fails next. Neither attempt sends a save request.
        ShopServer.click(activity.findViewById(R.id.button_save));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        assertEquals(0, shop.count(SAVE));

        shop.reply("/app/member/address/areas/list", "{\"code\":0,\"msg\":\"\",\"data\":[{\"areaId\":44,\"areaName\":\"广东省\","
                + "\"firstLetter\":\"G\",\"cityList\":[{\"areaId\":4401,\"areaName\":\"广州市\",\"firstLetter\":\"G\","
                + "\"areaList\":[{\"areaId\":440106,\"areaName\":\"天河区\"}]}]}]}");
        ShopServer.click(activity.findViewById(R.id.layout_select_location));
        ShopServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ListView areas = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // The picker shows one level at a time. Three clicks on row 0 pick the province, then its
        // city, then its area, each being the only entry at its level.
        for (int level = 0; level < 3; level++) {
            areas.performItemClick(null, 0, 0);
        }
        assertEquals("广东省广州市天河区", ((TextView) activity.findViewById(R.id.et_location)).getText().toString());
    }

    /**
     * A province whose cityList is empty ends the pick after one click: the field holds just its
     * name and the selector dialog is closed.
     */
    @Test
    public void hongKongPickShowsJustItsNameAndClosesTheSelector() {
        shop.reply("/app/member/address/areas/list", "{\"code\":0,\"msg\":\"\",\"data\":"
                + "[{\"areaId\":81,\"areaName\":\"香港特别行政区\",\"firstLetter\":\"X\",\"cityList\":[]}]}");
        AddMyAddressActivity activity = Robolectric.buildActivity(AddMyAddressActivity.class).setup().get();

        ShopServer.click(activity.findViewById(R.id.layout_select_location));
        ShopServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        assertEquals("香港特别行政区", ((TextView) activity.findViewById(R.id.et_location)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hongKongPickIsSavedWithItsProvinceId() {
        shop.reply("/app/member/address/areas/list", "{\"code\":0,\"msg\":\"\",\"data\":"
                        + "[{\"areaId\":81,\"areaName\":\"香港特别行政区\",\"firstLetter\":\"X\",\"cityList\":[]}]}")
                .reply(SAVE, "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}");
        AddMyAddressActivity activity = Robolectric.buildActivity(AddMyAddressActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("Han Mei");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) activity.findViewById(R.id.et_detail_address)).setText("1 Road");

        ShopServer.click(activity.findViewById(R.id.layout_select_location));
        ShopServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // With no city or area chosen, the save still carries the province id from the areas
        // reply, 81.
        ShopServer.click(activity.findViewById(R.id.button_save));
        String form = shop.take(SAVE).getBody().readUtf8();
        assertTrue(form, form.contains("province=81"));
    }

    @Test
    public void customsEditKeepsTheStoredCardPhotosWhenNoneIsTakenAgain() {
        String customs = "/app/order/order/order/saveCustomData";
        shop.reply(customs, "{\"code\":0,\"msg\":\"ok\",\"data\":\"\"}");
        // The stored model holds server paths for both ID card photos. The edit screen is opened
        // with it as the model extra, along with an order number.
        AddressModel stored = new AddressModel();
        stored.setAcceptName("Li Lei");
        stored.setMobile("13800000000");
        stored.setProvinceName("北京");
        stored.setCityName("北京市");
        stored.setAreaName("朝阳区");
        stored.setAddress("1 Road");
        stored.setCardFront("idCard/20240101/front.jpg");
        stored.setCardBack("idCard/20240101/back.jpg");
        EditMyAddressActivity activity = Robolectric.buildActivity(EditMyAddressActivity.class,
                new Intent().putExtra("model", stored).putExtra("orderNo", "N1")).setup().get();

        // Saving without retaking either photo must send both stored paths unchanged as query
        // parameters on the customs request.
        ShopServer.click(activity.findViewById(R.id.button_save));
        HttpUrl sent = shop.take(customs).getRequestUrl();
        assertEquals("idCard/20240101/front.jpg", sent.queryParameter("cardFront"));
        assertEquals("idCard/20240101/back.jpg", sent.queryParameter("cardBack"));
    }
}
