package com.ixriria.aumall.utils;

import android.content.Context;

/**
 * Addresses of the shop's H5 pages opened in the app.
 */
public class H5PathUtil {

    /**
     * The topic (话题) detail page for the logged-in user, with the user id and token.
     */
    public static String formatPathDetailPath(Integer topicId, Context context) {
        String userId = SPUtils.getInstance(context).getString("userId");
        return String.format("https://h5.shop.example/app/index.html?id=%d&userId=%s&token=%s#/pages/commentList/commentList",
                topicId, userId, SPUtils.getToken());
    }
}
