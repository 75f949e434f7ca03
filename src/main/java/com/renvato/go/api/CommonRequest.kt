/*
 * Uploads a local file as a multipart request and reports its progress and outcome over RxBus,
 * with tags chosen by the source argument. One callback object is used twice: it is wrapped into
 * the file body through FileRequestBody, and it is passed to enqueue for the final result. The
 * "file_upload" domain is registered in DomainConfig before the request is built. Only
 * "video_edit_page" gets loading, success and failure events; "image" gets only the uploaded URL
 * on success; any other source gets no events.
 */
package com.renvato.go.api

import android.util.Log
import com.blankj.rxbus.RxBus
import com.renvato.go.api.config.DomainConfig
import com.renvato.go.api.dto.ResultDTO
import com.renvato.go.api.entity.common.FileUpload
import com.renvato.go.common.callback.FileRequestBody
import com.renvato.go.common.callback.RetrofitCallback
import com.renvato.go.common.util.log.Logger
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import java.io.File

object CommonRequest {

    private val mTAG = "CommonRequest"

    /**
     * 文件上传
     *
     * @param filePath 文件路径
     * @param extData  附加数据
     * @param fileType 文件类型
     * @param source   来源
     */
    fun getFileUpload(filePath: String, extData: String, fileType: String, source: String) {
        // An empty path returns before any request or event, so listeners hear neither success nor
        // failure.
        if (filePath.isEmpty()) {
            return
        }
        val callback = object : RetrofitCallback<ResultDTO<FileUpload>>() {

            override fun onFailure(call: Call<ResultDTO<FileUpload>>, t: Throwable) {
                Logger.log(mTAG, "getFileUpload--onFailure：" + t.message)
                // "video_edit_page" heard the progress, so it hears the failure too.
                when (source) {
                    "video_edit_page" -> RxBus.getDefault().post("", "file_upload_home_fail")
                }
            }

            override fun onLoading(total: Long, progress: Long) {
                super.onLoading(total, progress)
                Logger.log(mTAG, "getFileUpload--onLoading：total--" + total + "--progress：" + progress)
                // Progress is sent as one comma-joined string, so total 2048 and progress 512
                // arrive as "2048,512" and listeners must split it.
                when (source) {
                    "video_edit_page" -> RxBus.getDefault().post(
                        "$total,$progress",
                        "file_upload_home_loading"
                    )
                    else -> {

                    }
                }
            }

            override fun onSuccess(
                call: Call<ResultDTO<FileUpload>>,
                response: Response<ResultDTO<FileUpload>>
            ) {
                Logger.log(mTAG, "getFileUpload--onSuccess")
                // The video source gets an empty success payload; the "image" source gets the
                // returned data.url under the "js_avater_state" tag.
                when (source) {
                    "video_edit_page" -> RxBus.getDefault().post(
                        "",
                        "file_upload_home_success"
                    )
                    "image" -> {
                        Log.e("test", "getMainLooper =  " + response.body()!!.data.url)
                        RxBus.getDefault()
                            .post(response.body()!!.data.url, "js_avater_state")
                    }
                    else -> {
                    }
                }
            }
        }
        val file = File(filePath)
        //创建文件请求体
        val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        //创建包含文件信息的请求体
        val filePart = FileRequestBody(requestFile, callback)
        // The form field is named "file", and the file name sent is the last segment of the path.
        val multipartBody = MultipartBody.Part.createFormData("file", file.name, filePart)
        val extDataBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), extData)
        // This runs before the request is made, so the "file_upload" domain is already mapped when
        // the URL is resolved.
        DomainConfig.applyDomain("file_upload")
        ApiClient.getInstance().getCommonApi()
            .uploadFile(extDataBody, multipartBody)
            .enqueue(callback)
    }
}
