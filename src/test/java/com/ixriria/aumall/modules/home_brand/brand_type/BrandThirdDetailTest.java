/*
 * Opens the category and brand goods lists with canned ShopServer replies and checks the exact
 * sort parameters of each request, the views bound to the first row, and the intent a tile starts.
 * A row holding text_empty_info marks the empty placeholder, so the waits require a first child
 * without it when goods are expected, and with it when the list should be empty. Tests reach the
 * list through the activity's own fields or by view id.
 */
package com.ixriria.aumall.modules.home_brand.brand_type;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home.goods_detail.GoodsDetailNewsActivity;
import com.ixriria.aumall.modules.home_brand.brand_detail.BrandNewDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

/** J6: a third-level category lists its goods, re-sorts by price, and a goods tile opens its detail; goods without a VIP price show without a price. */
@RunWith(RobolectricTestRunner.class)
public class BrandThirdDetailTest {

    /**
     * Goods list path of the third-level category.
     */
    private static final String GOODS = "/app/goods/productitemize/itemize/goodlist";

    @Rule
    public ShopServer shop = new ShopServer();

    @Test
    public void categoryGoodsSortByPriceAndOpenTheDetail() {
        shop.reply(GOODS, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,"
                + "\"list\":[{\"id\":11,\"productId\":12,\"name\":\"Tea\",\"goodsType\":\"1\",\"activityId\":13,\"sellPrice\":2,\"vipPrice\":1.5}]}}");
        BrandThirdDetailActivity third = Robolectric.buildActivity(BrandThirdDetailActivity.class,
                new Intent().putExtra("brandId", 4).putExtra("brandName", "Teas")).setup().get();
        HttpUrl first = shop.take(GOODS).getRequestUrl();
        // The whole encoded query is compared, so parameter order counts. itemizeId comes from the
        // brandId extra, and the default sort is sidx=new, order=desc.
        assertEquals("itemizeId=4&sidx=new&order=desc&page=1", first.encodedQuery());
        assertEquals("Teas", third.textTitle.getText().toString());
        ShopServer.idleUntil(() -> third.recyclerView.getChildCount() > 0
                && third.recyclerView.getChildAt(0).findViewById(R.id.text_empty_info) == null);

        third.findViewById(R.id.layout_text_price).performClick();
        // Tapping price switches to sidx=pri, order=asc, and restarts at page 1.
        assertEquals("itemizeId=4&sidx=pri&order=asc&page=1", shop.take(GOODS).getRequestUrl().encodedQuery());

        ShopServer.idleUntil(() -> third.recyclerView.getChildCount() > 0
                && third.recyclerView.getChildAt(0).findViewById(R.id.text_empty_info) == null);
        third.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(third).getNextStartedActivity();
        assertEquals(GoodsDetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        // The ids are read as serializable extras and compared as boxed Integers.
        assertEquals(11, detail.getSerializableExtra("goodsId"));
        assertEquals(12, detail.getSerializableExtra("productId"));
    }

    @Test
    public void aBrandSortWithNoGoodsEmptiesTheList() {
        String brandGoods = "/app/goods/brand/brand/goodlist";
        shop.reply(brandGoods, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,"
                + "\"list\":[{\"id\":11,\"productId\":12,\"name\":\"Tea\",\"sellPrice\":2,\"vipPrice\":1.5}]}}");
        BrandNewDetailActivity brand = Robolectric.buildActivity(BrandNewDetailActivity.class,
                new Intent().putExtra("brandId", "4")).setup().get();
        assertEquals("new", shop.take(brandGoods).getRequestUrl().queryParameter("sidx"));
        RecyclerView list = brand.findViewById(R.id.recycler);
        ShopServer.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_goods_name) != null
                && "Tea".equals(((TextView) list.getChildAt(0).findViewById(R.id.text_goods_name)).getText().toString()));

        // totalCount 0 with no list at all must replace the rows with the empty placeholder.
        shop.reply(brandGoods, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":0}}");
        brand.findViewById(R.id.layout_text_price).performClick();
        assertEquals("pri", shop.take(brandGoods).getRequestUrl().queryParameter("sidx"));
        ShopServer.idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.text_empty_info) != null);
    }

    @Test
    public void goodsWithoutAVipPriceShowWithoutAPrice() {
        // No vipPrice field. The tile must still show the name but hide text_price.
        shop.reply(GOODS, "{\"code\":0,\"msg\":\"\",\"data\":{\"totalCount\":1,"
                + "\"list\":[{\"id\":11,\"productId\":12,\"name\":\"Tea\",\"goodsType\":\"1\",\"sellPrice\":2}]}}");
        BrandThirdDetailActivity third = Robolectric.buildActivity(BrandThirdDetailActivity.class,
                new Intent().putExtra("brandId", 4).putExtra("brandName", "Teas")).setup().get();
        shop.take(GOODS);
        ShopServer.idleUntil(() -> third.recyclerView.getChildCount() > 0
                && third.recyclerView.getChildAt(0).findViewById(R.id.text_empty_info) == null);
        View tile = third.recyclerView.getChildAt(0);
        assertEquals("Tea", ((TextView) tile.findViewById(R.id.text_goods_name)).getText().toString());
        assertEquals(View.GONE, tile.findViewById(R.id.text_price).getVisibility());
    }
}
