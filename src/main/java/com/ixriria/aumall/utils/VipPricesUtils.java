package com.ixriria.aumall.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * The member price line of a goods row. Prices come as BigDecimal or as text, so they are taken
 * as objects.
 */
public class VipPricesUtils {

    public static void setVipPriceData(Context context, TextView textView, Object appCost, Object vipPrice, boolean isNewWeek) {
        setVipPriceData(context, textView, appCost, vipPrice, isNewWeek, false);
    }

    /**
     * Shows "会员价 ¥x" (or "新人价 ¥x" in a new-member week) when the member price is below the app
     * price, and hides the line otherwise. With onlyPrice the label is left out: "¥x".
     */
    public static void setVipPriceData(Context context, TextView textView, Object appCost, Object vipPrice, boolean isNewWeek, boolean onlyPrice) {
        if (textView == null) {
            return;
        }
        BigDecimal vip = toDecimal(vipPrice);
        BigDecimal app = toDecimal(appCost);
        if (vip == null || (app != null && vip.compareTo(app) >= 0)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        String price = "¥" + vip.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        textView.setText(onlyPrice ? price : (isNewWeek ? "新人价 " : "会员价 ") + price);
        CommonUtils.setTextFonts(textView, context);
    }

    private static BigDecimal toDecimal(Object price) {
        if (price == null || TextUtils.isEmpty(price.toString())) {
            return null;
        }
        try {
            return new BigDecimal(price.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
