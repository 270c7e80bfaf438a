package com.ixriria.aumall.utils;

/**
 * Gift goods come with goodsType "present".
 */
public class GiftUtils {

    public static boolean isGift(String goodsType) {
        return "present".equals(goodsType);
    }
}
