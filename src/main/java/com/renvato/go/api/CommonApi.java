/*
 * Declares Retrofit endpoints for shared services: log recording, multipart file upload, upgrade
 * info, app configuration and the current user's profile. Their Domain-Name headers route them to
 * the hosts named log, file_upload or api. uploadFile alone returns a Call, so it runs directly
 * rather than as an RxJava Observable.
 */
package com.renvato.go.api;

import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.common.AppConfigBean;
import com.renvato.go.api.entity.common.AppUpgradeInfo;
import com.renvato.go.api.entity.common.FileUpload;
import com.renvato.go.api.entity.user.User;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface CommonApi {

    /**
     * The JsonObject is sent as the raw JSON request body, and the response payload is an Integer.
     */
    @Headers({"Domain-Name: log"})
    @POST("log/record")
    Observable<ResultDTO<Integer>> recordLog(@Body JsonObject log);

    //上传文件
    @Multipart
    @POST("oss-api/file/upload")
    @Headers({"Domain-Name: file_upload"})
    Call<ResultDTO<FileUpload>> uploadFile(@Part("extData") RequestBody extData, @Part MultipartBody.Part file);

    //app升级
    @GET("appUpgrade/info")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<AppUpgradeInfo>> getAppUpgradeInfo();

    //获取app配置信息
    @GET("app/config")
    @Headers({"Domain-Name: api"})
    Observable<ResultDTO<AppConfigBean>> getAppConfig();

    /**
     * This call takes no parameters; the user is identified only through the accessToken in the
     * publicParam header that ApiClient adds.
     */
    @GET("user/info")
    @Headers("Domain-Name: api")
    Observable<ResultDTO<User>> getUserInfo();

}
