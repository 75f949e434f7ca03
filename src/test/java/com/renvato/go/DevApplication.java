package com.renvato.go;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.renvato.go.api.ApiClient;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import apiserver.ApiServer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The app as the tests and the start run it: its dev environment points at stubs/api-server,
 * started once in this JVM on a free loopback port.
 */
public class DevApplication extends MyApplication implements TestLifecycleApplication {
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

    @Override
    public void beforeTest(Method method) {
        Schedulers.start();
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * Work a test started and left running (requests still answering, countdowns ticking) would
     * post to the main thread of the next test: let the requests end, then stop the schedulers.
     */
    @Override
    public void afterTest(Method method) {
        try {
            Field field = ApiClient.class.getDeclaredField("retrofit");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) ((Retrofit) field.get(ApiClient.getInstance())).callFactory();
            long end = System.currentTimeMillis() + 5_000;
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        Schedulers.shutdown();
    }
}
