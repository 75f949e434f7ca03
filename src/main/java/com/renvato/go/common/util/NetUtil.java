/*
 * Both checks call NetworkUtils.isConnected, so they always return the same answer.
 */
package com.renvato.go.common.util;

import com.blankj.utilcode.util.NetworkUtils;

public class NetUtil {
    public static boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }
}
