/*
 * Reads the active network once per call through the application's ConnectivityManager.
 */
package com.ixriria.aumall.utils.netbus.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixriria.aumall.base.MyAumallApp;
import com.ixriria.aumall.utils.netbus.type.NetType;

/**
 * The network the app is on now.
 */
public class NetworkUtils {

    /**
     * WIFI, MOBILE (any other connected network) or NONE.
     */
    public static NetType getNetType() {
        ConnectivityManager manager = (ConnectivityManager) MyAumallApp.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, or one that is not yet connected all
        // give NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Only TYPE_WIFI gives WIFI; Ethernet, for example, counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }
}
