/*
 * Keeps one SharedPreferences instance behind a lazily created singleton. The static token and
 * user id helpers reach it through the application object, so they need no caller Context. Every
 * put and remove ends in apply, which changes the in-memory values at once and writes to disk in
 * the background, so a read right after a put already sees the new value.
 */
package com.ixriria.aumall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixriria.aumall.base.MyAumallApp;

/**
 * The app's one preferences file. Missing keys read as "" (strings), -1 (numbers) or false.
 * Login stores token, userId, userName, vip_number, invitation_code, is_guan_lian and phone.
 */
public class SPUtils {
    private static final String SP_NAME = "aumall_sp";
    private static SPUtils instance;

    private final SharedPreferences sp;

    /**
     * Holding the application context rather than the caller's keeps the singleton from holding an
     * Activity for the life of the process.
     */
    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call's Context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    /**
     * 登录凭证，未登录时为空串
     */
    public static String getToken() {
        return getInstance(MyAumallApp.getApplication()).getString("token");
    }

    public static String getUserId() {
        return getInstance(MyAumallApp.getApplication()).getString("userId");
    }

    /**
     * Whether the id is the logged-in user's.
     */
    public static boolean isCurrentUser(Object userId) {
        // The comparison is made on text, so an Integer 42 matches a stored "42".
        return userId != null && String.valueOf(userId).equals(getUserId());
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
