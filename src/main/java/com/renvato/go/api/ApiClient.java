/*
 * Builds one shared Retrofit instance for the app's HTTP APIs and hands out service proxies from
 * it. The constructor assembles an OkHttp client: RetrofitUrlManager wraps the builder so each
 * request's Domain-Name header can pick a host. A logging interceptor and a public-parameter
 * interceptor are then added, and SSL settings come from SslConfig. Each request then carries a
 * publicParam header holding JSON with device, app, user and timestamp fields, rebuilt per request
 * by getPublicParams. The device id in those fields is cached statically and filled asynchronously
 * by a DeviceIdManager listener.
 */
package com.renvato.go.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.renvato.go.api.config.ApiDomains;
import com.renvato.go.api.dto.UserSession;
import com.renvato.go.api.entity.user.User;
import com.renvato.go.api.ssl.SslConfig;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.common.util.ChannelHelper;
import com.ph.DeviceIdListener;
import com.ph.DeviceIdManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    
    /**
     * Declared volatile so that the double-checked locking in getInstance sees a fully constructed
     * instance.
     */
    public static volatile ApiClient instance;
    private Retrofit retrofit;
    public static Context appContext;

    /**
     * Kept as a field because addPublicParamInterceptor, which runs from the constructor, adds to
     * it before build().
     */
    OkHttpClient.Builder okHttpBuilder;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private ApiClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        okHttpBuilder = new OkHttpClient.Builder();
        // Later additions go to the builder returned by with(), not the one created on the line
        // above.
        okHttpBuilder = RetrofitUrlManager.getInstance().with(okHttpBuilder);
        okHttpBuilder.addInterceptor(logging); // add interceptor
        // This must run after okHttpBuilder is assigned, because the method does nothing while the
        // builder is null. Interceptors run in the order they are added.
        addPublicParamInterceptor();

        SSLContext sc = SslConfig.getSslContext();
        // Without an SSLContext the client keeps OkHttp's default socket factory; the hostname
        // verifier is set either way.
        if (sc != null){
            SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
            okHttpBuilder.sslSocketFactory(sslSocketFactory);
        }
        okHttpBuilder.hostnameVerifier(SslConfig.hostnameVerifier);

        // The client is built once here, so interceptors added to okHttpBuilder after construction
        // never reach this Retrofit.
        retrofit = new Retrofit.Builder()
                .client(okHttpBuilder.build())
                .baseUrl(ApiDomains.serverRoot)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public CommonApi getCommonApi() {
        // Each call creates a new proxy over the shared client and converters.
        return retrofit.create(CommonApi.class);
    }

    public AccountApi getAccountApi() {
        return retrofit.create(AccountApi.class);
    }

    public TopicApi getTopicApi() {
        return retrofit.create(TopicApi.class);
    }

    public VideoApi getVideoApi() {
        return retrofit.create(VideoApi.class);
    }




    /**
     * 请求前添加公共参数
     */
    public void addPublicParamInterceptor() {
        if (okHttpBuilder != null) {
            okHttpBuilder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request originalRequest = chain.request();

                    Request.Builder requestBuilder = originalRequest.newBuilder();
                    // The header value is the whole parameter map serialized as JSON. It is
                    // rebuilt for every request, so timestamp and accessToken stay current.
                    requestBuilder.addHeader("publicParam", GsonUtils.toJson(getPublicParams()));

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });
        }
    }

    public void setApplication(Application application) {
        appContext = application;
    }

    public static HashMap<String, String> getPublicParams() {

        HashMap<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("appId", AppUtils.getAppPackageName());
        commonParams.put("deviceId", getDeviceId());

        commonParams.put("localDeviceId", DeviceIdManager.getInstance().getCdid());
        commonParams.put("apiVersion", "1.0.0");
        User user = UserSession.getInstance().getUser();
        // The accessToken key is left out entirely when UserSession has no user.
        if (user != null) {
            commonParams.put("accessToken", user.accessToken);
        }
        commonParams.put("deviceModel", DeviceUtils.getModel());
        commonParams.put("deviceBrand", DeviceUtils.getManufacturer());
        commonParams.put("deviceType", "android");
        commonParams.put("clientType", "app");
        commonParams.put("appVersion", AppUtils.getAppVersionName());
        commonParams.put("channel", ChannelHelper.getInstance().getChannel(BaseApplication.getInstance()));
        commonParams.put("osVersion", DeviceUtils.getSDKVersionName());
        commonParams.put("lcid", Locale.getDefault().toString());
        // The timestamp is epoch milliseconds written as a decimal string.
        commonParams.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return commonParams;
    }

    /**
     * The cache starts empty. Until DeviceIdManager reports an id, getDeviceId returns the empty
     * cache; the first such call registers the one listener that fills it.
     */
    private static String deviceIdCache = "";
    private static boolean deviceIdListening = false;
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceIdCache) && !deviceIdListening) {
            deviceIdListening = true;
            DeviceIdManager.getInstance().addListener(new DeviceIdListener() {
                @Override
                public void onDeviceId(String deviceId) {
                    // When the reported id is empty, the cache falls back to DeviceIdManager's
                    // getSdid value instead.
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceIdCache = DeviceIdManager.getInstance().getSdid();
                    } else {
                        deviceIdCache = deviceId;
                    }
                }
            });
        }

        // Returns whatever the listener has stored so far, which is "" until it has fired.
        return deviceIdCache;
    }

}
