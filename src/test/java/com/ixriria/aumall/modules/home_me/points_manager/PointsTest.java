/*
 * Robolectric tests of the points screens: conversion of points into balance, the coin totals on
 * MaobiActivity, the points goods list and the points history. pointsWorth queues both the info
 * and the conversion replies, then opens the manager once the points total shows. The conversion
 * tests then check the request body, or that no request was made. The list tests read row 0
 * through firstRowText and check that a refresh replaces what was shown, neither appending to it
 * nor keeping stale text.
 */
package com.ixriria.aumall.modules.home_me.points_manager;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.home_me.maobi.MaobiActivity;
import com.ixriria.aumall.modules.home_me.points_manager.fragment.PointGoodsFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J29: points turned into balance, and the cat-coin totals. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Rule
    public ShopServer shop = new ShopServer();

    /**
     * Both conversion tests use this path through pointsWorth.
     */
    private static final String INFO = "/app/member/point/point/info";

    /**
     * money is pasted into the JSON as a quoted string. The toBalance reply is queued even for the
     * test that expects no conversion request. The wait for "1200" makes sure the info reply has
     * been applied before any click.
     */
    private PointsManagerActivity pointsWorth(String money) {
        shop.reply(INFO, "{\"code\":0,\"msg\":\"\",\"data\":{\"point\":\"1200\",\"money\":\"" + money + "\"}}")
                .reply("/app/member/point/point/toBalance", "{\"code\":0,\"msg\":\"兑换成功\",\"data\":\"\"}");
        PointsManagerActivity points = Robolectric.buildActivity(PointsManagerActivity.class).setup().get();
        TextView value = points.findViewById(R.id.text_points_value);
        ShopServer.idleUntil(() -> "1200".equals(value.getText().toString()));
        return points;
    }

    @Test
    public void pointsAreConvertedIntoTheBalanceTheyAreWorth() {
        PointsManagerActivity points = pointsWorth("12.00");
        // The money value is shown exactly as the server sent it, "12.00".
        assertEquals("12.00", ((TextView) points.findViewById(R.id.text_point_money)).getText().toString());

        ShopServer.click(points.findViewById(R.id.button_sure));
        // The screen finishes once the conversion succeeds, and the success toast shows the
        // reply's msg.
        ShopServer.idleUntil(points::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The form body carries the money, 12.00, and not the 1200 points.
        assertEquals("pointVal=12.00", shop.take("/app/member/point/point/toBalance").getBody().readUtf8());
    }

    @Test
    public void pointsWorthNothingAreNotSentForConversion() {
        // A money value of "0" has to be refused on the device before anything is sent.
        PointsManagerActivity points = pointsWorth("0");
        ShopServer.click(points.findViewById(R.id.button_sure));
        assertEquals("当前的积分不能兑换余额", ShadowToast.getTextOfLatestToast());
        // A count of 0 shows that the check runs before the request is built.
        assertEquals(0, shop.count("/app/member/point/point/toBalance"));
    }

    @Test
    public void catCoinsShowTheirFourTotals() {
        // Four distinct values (12, 3, 1, 40) make sure that two swapped fields would fail an
        // assertion.
        shop.reply("/app/coin/info", "{\"code\":0,\"msg\":\"\",\"data\":"
                + "{\"coinAmount\":12,\"todayAddCoin\":3,\"coinWillExpire\":1,\"coinAccumulation\":40}}");
        MaobiActivity coins = Robolectric.buildActivity(MaobiActivity.class).setup().get();

        TextView balance = coins.findViewById(R.id.maobi_yue);
        // All four fields come from one reply, so once the balance shows, the other three can be
        // read without waiting.
        ShopServer.idleUntil(() -> "12".equals(balance.getText().toString()));
        assertEquals("3", ((TextView) coins.findViewById(R.id.new_value)).getText().toString());
        assertEquals("1", ((TextView) coins.findViewById(R.id.shixiao_name_value)).getText().toString());
        assertEquals("40", ((TextView) coins.findViewById(R.id.total_name_value)).getText().toString());
    }

    private static final String GOODS = "/app/pointactivity/list";

    /**
     * Builds a one-row list reply in which only the goods name changes between calls.
     */
    private static String goodsNamed(String name) {
        return "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"goodsId\":1,\"name\":\"" + name + "\",\"point\":100}]}}";
    }

    /**
     * This returns null while row 0 has no holder, so a condition like "x".equals(...) stays false
     * instead of throwing.
     */
    private static String firstRowText(RecyclerView rows, int id) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void refreshedPointGoodsReplaceTheShownOnes() {
        shop.reply(GOODS, goodsNamed("Old tea"));
        PointGoodsActivity screen = Robolectric.buildActivity(PointGoodsActivity.class).setup().get();
        // The first request is taken so that the take after the refresh returns the refresh's own
        // request.
        shop.take(GOODS);
        View page = null;
        // The fragment's view is found by scanning the fragment manager. If no PointGoodsFragment
        // is found, page stays null and the next line fails.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof PointGoodsFragment ? fragment.getView() : page;
        }
        RecyclerView goods = page.findViewById(R.id.recycler_view);
        ShopServer.idleUntil(() -> "Old tea".equals(firstRowText(goods, R.id.text_title)));

        // The new reply is queued before autoRefresh so that the refresh request gets it.
        shop.reply(GOODS, goodsNamed("New tea"));
        ((SmartRefreshLayout) page.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        shop.take(GOODS);
        // Row 0 now shows "New tea", so the refreshed list replaced the old row instead of being
        // appended after it.
        ShopServer.idleUntil(() -> "New tea".equals(firstRowText(goods, R.id.text_title)));
    }

    @Test
    public void aRefreshedPointsRowWithoutDescriptionKeepsNoOldOne() {
        String history = "/app/member/point/point/list";
        shop.reply(history, "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"value\":\"+5\",\"intro\":\"Bought tea\"}]}}");
        PointDetailActivity screen = Robolectric.buildActivity(PointDetailActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        ShopServer.idleUntil(() -> "Bought tea".equals(firstRowText(rows, R.id.text_detail)));

        // The second reply leaves out intro entirely.
        shop.reply(history, "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[{\"value\":\"-3\"}]}}");
        ((SmartRefreshLayout) screen.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // The value field changing to "-3" is the sign that the refreshed row has been bound.
        ShopServer.idleUntil(() -> "-3".equals(firstRowText(rows, R.id.text_points_value)));
        // text_detail must be emptied. A bind that only set the text when intro was present would
        // still show "Bought tea" on the reused row.
        assertEquals("", firstRowText(rows, R.id.text_detail));
    }
}
