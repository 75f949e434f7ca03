package com.renvato.go.api.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * The hosts of the environment chosen on SwitchingEnvironmentActivity (SP key
 * "app_domain_aaaaaaaaa": app_dev, app_test, app_release; release when unset), read once when the
 * class is first used: a switch takes effect on the next start.
 * Dev is a server on this machine: the system property "api.dev.url" (default
 * http://127.0.0.1:8080/) says where.
 */
public class ApiDomains {
    public static final String serverRoot;
    public static final String API_DOMAIN_NAME;
    public static final String LOG_DOMAIN_NAME;
    public static final String FILE_UPLOAD_DOMAIN_NAME;
    public static final String WEB_DOMAIN_NAME;

    static {
        String env = SPUtils.getInstance().getString("app_domain_aaaaaaaaa");
        if ("app_dev".equals(env)) {
            String dev = System.getProperty("api.dev.url", "http://127.0.0.1:8080/");
            API_DOMAIN_NAME = dev;
            LOG_DOMAIN_NAME = dev;
            FILE_UPLOAD_DOMAIN_NAME = dev;
            WEB_DOMAIN_NAME = dev + "web/";
        } else if ("app_test".equals(env)) {
            API_DOMAIN_NAME = "https://test-api.renvato.example/";
            LOG_DOMAIN_NAME = "https://test-log.renvato.example/";
            FILE_UPLOAD_DOMAIN_NAME = "https://test-file.renvato.example/";
            WEB_DOMAIN_NAME = "https://test.webapp.example/";
        } else {
            API_DOMAIN_NAME = "https://api.renvato.example/";
            LOG_DOMAIN_NAME = "https://log.renvato.example/";
            FILE_UPLOAD_DOMAIN_NAME = "https://file.renvato.example/";
            WEB_DOMAIN_NAME = "https://www.webapp.example/";
        }
        serverRoot = API_DOMAIN_NAME;
    }
}
