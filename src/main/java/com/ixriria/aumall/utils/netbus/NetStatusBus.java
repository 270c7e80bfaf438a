/*
 * Keeps a map from each registered object to its @NetSubscribe methods, found by reflection when
 * the object registers. init stores the current type and asks ConnectivityManager for callbacks;
 * each gained or lost network posts checkNetType to the main looper, which compares
 * NetworkUtils.getNetType with the stored type and calls post only when they differ. post walks a
 * copy of the map, so register and unregister, which lock this object, may also be called from
 * inside a delivered method.
 */
package com.ixriria.aumall.utils.netbus;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ixriria.aumall.utils.netbus.annotation.NetSubscribe;
import com.ixriria.aumall.utils.netbus.type.Mode;
import com.ixriria.aumall.utils.netbus.type.NetType;
import com.ixriria.aumall.utils.netbus.utils.Constrants;
import com.ixriria.aumall.utils.netbus.utils.NetworkUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells registered objects when the network changes. Their methods marked @NetSubscribe(mode = ...)
 * are called on the main thread, with the NetType when they take one: AVAIL on a change to any
 * network, MOBILE on a change to mobile data, NONE when the network is lost.
 * init (by the Application) starts the watch; a change is only one of type (WIFI, MOBILE, NONE).
 */
public class NetStatusBus {
    private static final NetStatusBus instance = new NetStatusBus();

    private final Map<Object, List<Method>> subscribers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last type reported; after init it is written only in checkNetType, which runs on the main
     * thread.
     */
    private NetType currentType;

    private NetStatusBus() {
    }

    public static NetStatusBus getInstance() {
        return instance;
    }

    public void init(Application application) {
        // Stored before the callback is registered, so the onAvailable that registration brings
        // for a network already up finds the same type and reports nothing.
        currentType = NetworkUtils.getNetType();
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // With no ConnectivityManager no callback is registered and no change is ever posted.
            return;
        }
        // Both callbacks only trigger a fresh read of the active network, so a switch between two
        // Wi-Fi networks, or losing one network while another of the same type stays active,
        // reports nothing.
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mainHandler.post(NetStatusBus.this::checkNetType);
            }

            @Override
            public void onLost(Network network) {
                mainHandler.post(NetStatusBus.this::checkNetType);
            }
        });
    }

    public synchronized void register(Object subscriber) {
        // A second register of the same object (by equals) is ignored, keeping its first method
        // list.
        if (subscriber == null || subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        // An overridden method is taken once, from the most derived class.
        List<String> seen = new ArrayList<>();
        // Walks up to, but not including, Object, so annotated private and inherited methods are
        // all taken.
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                NetSubscribe annotation = method.getAnnotation(NetSubscribe.class);
                if (annotation == null) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                // For example a method onNet(NetType) gives the key onNet plus its parameter list,
                // so a superclass method with the same name and parameters is skipped.
                String signature = method.getName() + java.util.Arrays.toString(params);
                if (seen.contains(signature)) {
                    continue;
                }
                seen.add(signature);
                if (params.length > 1 || (params.length == 1 && params[0] != NetType.class)) {
                    // Thrown before the put, so an object with a bad method is not registered at
                    // all.
                    throw new IllegalArgumentException(method + ": a @NetSubscribe method takes no argument or one NetType");
                }
                method.setAccessible(true);
                methods.add(method);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    private void checkNetType() {
        NetType type = NetworkUtils.getNetType();
        if (type == currentType) {
            return;
        }
        currentType = type;
        Log.d(Constrants.LOG_TAG, "network now " + type);
        post(type);
    }

    private void post(NetType type) {
        Map<Object, List<Method>> copy;
        synchronized (this) {
            // The shallow copy is taken under the lock; the method lists inside are built once in
            // register and not changed afterwards.
            copy = new HashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : copy.entrySet()) {
            for (Method method : entry.getValue()) {
                Mode mode = method.getAnnotation(NetSubscribe.class).mode();
                // For example MOBILE runs AVAIL and MOBILE methods, WIFI only AVAIL ones, NONE
                // only NONE ones.
                boolean matches = (mode == Mode.AVAIL && type != NetType.NONE)
                        || (mode == Mode.MOBILE && type == NetType.MOBILE)
                        || (mode == Mode.NONE && type == NetType.NONE);
                if (matches) {
                    invoke(entry.getKey(), method, type);
                }
            }
        }
    }

    private void invoke(Object subscriber, Method method, NetType type) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, type);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // An exception thrown by one subscriber arrives wrapped here, so it is printed and the
            // other subscribers still get the change.
            e.printStackTrace();
        }
    }
}
