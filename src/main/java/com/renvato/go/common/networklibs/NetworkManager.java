/*
 * Keeps a registry from objects to their @NetWork methods and, whenever the system reports a
 * network gained or lost, calls those methods on the main thread. init must run once with the
 * Application before any change can be reported. register gathers the annotated methods through
 * reflection, and post calls them with the new NetType, filtered by each method's netType.
 * Registration and delivery are guarded by the registry's lock, and delivery iterates a copy.
 */
package com.renvato.go.common.networklibs;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.renvato.go.common.networklibs.annotation.NetWork;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Watches the device's connection (init from the Application) and calls the {@link NetWork}
 * method of each registered object, on the main thread, with the new {@link NetType}.
 */
public class NetworkManager {
    /**
     * Created eagerly; one shared registry for the whole process.
     */
    private static final NetworkManager INSTANCE = new NetworkManager();

    /**
     * LinkedHashMap keeps delivery in registration order; registering the same object again
     * replaces its method list.
     */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    /**
     * The connectivity callbacks come on a system thread, so every delivery is posted here and
     * subscribers run on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Reads the active network's type rather than the Network it is handed, so a
                // subscriber gets WIFI or CMNET for whichever network is active when the post
                // runs.
                main.post(() -> post(getNetType()));
            }

            @Override
            public void onLost(Network network) {
                main.post(() -> post(NetType.NONE));
            }
        };
        // From API 24 only changes of the default network are heard; before that, any network
        // matching an empty request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback);
        } else {
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), callback);
        }
    }

    private NetType getNetType() {
        // Before init the manager is null, and this returns NONE.
        NetworkInfo info = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Any connected type other than Wi-Fi counts as CMNET.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.CMNET;
    }

    public void register(Object object) {
        List<Method> methods = new ArrayList<>();
        // Walks up to but not into Object, so annotated methods declared in superclasses are found
        // too; only methods with exactly one NetType parameter are kept.
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Class<?>[] params = method.getParameterTypes();
                if (method.isAnnotationPresent(NetWork.class) && params.length == 1 && params[0] == NetType.class) {
                    // Lets private subscriber methods be invoked.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        synchronized (subscribers) {
            subscribers.put(object, methods);
        }
    }

    public void unregister(Object object) {
        synchronized (subscribers) {
            subscribers.remove(object);
        }
    }

    private void post(NetType netType) {
        Map<Object, List<Method>> copy;
        synchronized (subscribers) {
            // Delivery iterates a copy, so a subscriber may register or unregister during its
            // callback without breaking the loop.
            copy = new LinkedHashMap<>(subscribers);
        }
        for (Map.Entry<Object, List<Method>> entry : copy.entrySet()) {
            for (Method method : entry.getValue()) {
                NetType wanted = method.getAnnotation(NetWork.class).netType();
                // AUTO methods hear every change, a typed method hears its own type, and every
                // method hears NONE.
                if (wanted == NetType.AUTO || wanted == netType || netType == NetType.NONE) {
                    try {
                        method.invoke(entry.getKey(), netType);
                    } catch (Exception e) {
                        // A failing subscriber is only logged, so the rest are still called.
                        Log.e("NetworkManager", method + " failed", e);
                    }
                }
            }
        }
    }
}
