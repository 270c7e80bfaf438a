package com.ixriria.aumall.modules.order.apply_return_goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** J16: apply for after-sale, select all the order's goods, then go on to the return type with the return number. */
@RunWith(RobolectricTestRunner.class)
public class ApplyReturnGoodsTest {

    private static final String LIST = "/app/order/order/refundmentdoc/redisGoods";
    private static final String CHOOSE = "/app/order/order/refundmentdoc/chooseGoods";

    @Rule
    public ShopServer shop = new ShopServer();

    private static String goods(int isSelect) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"orderNo\":\"N1\",\"returnNo\":\"R7\",\"type\":1,\"goodsList\":[{\"orderGoodsId\":5,"
                + "\"isSelect\":" + isSelect + ",\"maxNum\":1,\"refundPrice\":3.5}]}}";
    }

    @Test
    public void selectAllThenApplyOpensTheReturnTypeWithTheReturnNumber() {
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).put("token", "t");
        shop.reply(LIST, goods(0)).reply(CHOOSE, goods(1));
        ApplyReturnGoodsActivity apply = Robolectric.buildActivity(ApplyReturnGoodsActivity.class,
                new Intent().putExtra("orderId", 9)).setup().get();
        assertEquals("orderId=9", shop.take(LIST).getBody().readUtf8());
        ShopServer.idleUntil(() -> "R7".equals(apply.returnNo));

        apply.findViewById(R.id.tv_check_all).performClick();
        RecordedRequest choose = shop.take(CHOOSE);
        assertEquals("orderGoodsId=0&returnNo=R7&isSelect=1", choose.getBody().readUtf8());
        ShopServer.idleUntil(() -> apply.all && apply.goodsModelList.get(0).getIsSelect() == 1);

        ShopServer.resetDoubleTapGuard();
        apply.findViewById(R.id.tv_apply_return).performClick();
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(ReturnGoodsTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R7", next.getStringExtra("returnNo"));
    }
}
