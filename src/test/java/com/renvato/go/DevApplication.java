package com.renvato.go;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import apiserver.ApiServer;

/**
 * The app as the tests and the start run it: its dev environment points at stubs/api-server,
 * started once in this JVM on a free loopback port.
 */
public class DevApplication extends MyApplication {
    private static ApiServer server;

    public static synchronized ApiServer server() {
        if (server == null) {
            server = ApiServer.start();
        }
        return server;
    }

    @Override
    public void onCreate() {
        System.setProperty("api.dev.url", server().url());
        Utils.init(this);
        SPUtils.getInstance().put("app_domain_aaaaaaaaa", "app_dev");
        super.onCreate();
    }
}
