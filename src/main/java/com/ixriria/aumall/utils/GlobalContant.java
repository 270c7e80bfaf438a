package com.ixriria.aumall.utils;

/**
 * Values kept for the running app.
 */
public class GlobalContant {
    /**
     * Set at login when the server's customPushUrl leads to the inviter page, so the home screen
     * does not ask for an inviter again; cleared at logout.
     */
    public static boolean isBindInviter = false;
}
