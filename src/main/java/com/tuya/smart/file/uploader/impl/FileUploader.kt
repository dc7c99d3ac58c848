/*
 * Uploads one file in three remote steps: it gets a storage sign from the business layer, PUTs the
 * file bytes to the signed URL with OkHttp, then asks the server to check the upload by the sign's
 * token. When the check returns a polling token, the result is polled again on the main-thread
 * handler until it reports end or the shared errorCount reaches MAX_POLLING_TIMES. Every outcome
 * goes to the one callback that startUpload stores, so startUpload must run before any other step.
 * onDestroy drops any pending polls. Subclasses supply only the content type of the body.
 */
package com.tuya.smart.file.uploader.impl

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.file.uploader.bean.FileUploadResult
import com.tuya.smart.file.uploader.bean.StorageSign
import com.tuya.smart.file.uploader.business.FileUploadBusiness
import com.tuya.smart.file.uploader.interf.IFileUploader
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * file uploader
 *
 * upload flow
 *
 * get storage sign -> upload -> check (large file polling) -> callback
 *
 * @param bizType biz type
 * @param file file
 * @param delayTime delay time for each polling for large file, unit is second
 * @param pollMaxCount max number of polling for large file
 *
 */
abstract class FileUploader @JvmOverloads constructor(val bizType: String, var file: File,val delayTime:Float = 2f,val pollMaxCount:Int = 5): IFileUploader{

    /**
     * callback
     */
    lateinit var callback: ITuyaResultCallback<FileUploadResult>

    /**
     * error count
     */
    var errorCount: Int = 0

    /**
     * Upper bound on poll attempts. startUpload replaces it with pollMaxCount when that is
     * positive; otherwise the previous value stays.
     */
    var MAX_POLLING_TIMES = 5 //the max polling times to avoid polling forever
    /**
     * Milliseconds between polls, derived from delayTime in seconds, so 1.5f becomes 1500L. A
     * delayTime of zero or below leaves the previous value, 2000 by default.
     */
    var delays: Long = 2000L

    private val business: FileUploadBusiness = FileUploadBusiness()

    /**
     * Bound to the main looper, so delayed polls run on the main thread whichever thread the
     * network callback used.
     */
    internal val handler = Handler(Looper.getMainLooper())

    /**
     * log tag
     */
    var tag: String = "FileUploader"

    override fun startUpload(callback: ITuyaResultCallback<FileUploadResult>) {
        this.callback = callback
        // Resets the poll counter so a second upload on the same instance gets its full number of
        // polls.
        errorCount = 0

        if (delayTime > 0){
            delays = (delayTime * 1000).toLong()
        }

        if (pollMaxCount > 0){
            MAX_POLLING_TIMES = pollMaxCount
        }

        execute()
    }

    /**
     * Checks the file locally before any network call. A missing file or a directory fails at once
     * with an empty error code.
     */
    private fun execute() {
        if(!file.exists()){
            callback.onError("","file cannot be null or file not exist")
            return
        }

        if (file.isDirectory) {
            callback.onError("", "file cannot be a directory")
            return
        }

        /**
         * get storage sign for the upload
         */
        business.getStorageSign(file.name, bizType, object : Business.ResultListener<StorageSign> {
            override fun onSuccess(businessResponse: BusinessResponse, storageSign: StorageSign?, extra: String?) {
                if (storageSign == null){
                    callback.onError("","internal error,storageSign cannot be null")
                }else{
                    executeUpload(file,storageSign,callback)
                }
            }

            override fun onFailure(businessResponse: BusinessResponse, storageSign: StorageSign?, extra: String?) {
                callback.onError(businessResponse.errorCode,businessResponse.errorMsg)
            }

        })


    }

    /**
     * upload the file to the signed url
     */
    private fun executeUpload(file: File, storageSign: StorageSign, callback: ITuyaResultCallback<FileUploadResult>) {
        // toMediaTypeOrNull yields null instead of throwing when the subclass returns an
        // unparseable type.
        val contentType = getContentType().toMediaTypeOrNull()
        val requestBuilder = Request.Builder()
                .url(storageSign.action)
                .put(RequestBody.create(contentType, file))

        // Copies any headers the signed URL requires from the sign as given; an empty map adds
        // none.
        if (!storageSign.headers.isEmpty()) {
            for ((key, value) in storageSign.headers) {
                requestBuilder.addHeader(key, value)
            }
        }

        val request = requestBuilder.build()
        L.i(tag, "net...... ")
        TuyaSmartNetWork.getOkHttpClient().newCall(request)
                .enqueue(object : Callback {
                    // OkHttp runs these on its own worker thread, so the error callback and the
                    // check request start off the main thread. The exception message serves as
                    // both code and message.
                    override fun onFailure(call: Call, e: IOException) {
                        callback.onError(e.message, e.message)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        L.i(tag, "request......")
                        // Only the status line is read, so the body is released right away.
                        response.close()
                        if (response.isSuccessful) {
                            L.i(tag, "checkt request......")
                            // Only a 2xx status moves on to the server-side check. Any other
                            // status reports its HTTP code as the error code.
                            checkUploadFile(storageSign)
                        } else {
                            L.e(tag, "error request......")
                            callback.onError(response.code.toString(), response.message)
                        }
                    }
                })

    }

    private fun checkUploadFile(storageSign: StorageSign){
        business.checkFile(storageSign.token,object: Business.ResultListener<FileUploadResult>{
            override fun onSuccess(response: BusinessResponse?, result: FileUploadResult?, extra: String?) {
                L.e(tag, "checkuploadFail request......")
                if (result == null){
                    callback.onError("","internal error,FileUploader # result cannot be null")
                }else{
                    // A non-empty pollingToken means the server is still processing a large file.
                    // Without one, the check result is final.
                    if (!TextUtils.isEmpty(result.pollingToken)) {
                        checkLargeFileByPolling(result)
                    } else {
                        callback.onSuccess(result)
                    }


                }
            }

            override fun onFailure(response: BusinessResponse?, result: FileUploadResult?, extra: String?) {
                callback.onError(response?.errorCode,response?.errorMsg)
            }

        })

    }
    
    /**
     * polling large file
     */
    internal fun checkLargeFileByPolling(result: FileUploadResult) {
        // Each retry passes the original result back in, so every poll reuses the same token and
        // this flag stays false on retries. With MAX_POLLING_TIMES at 5, an unfinished first poll
        // sets errorCount to 1 and posts a retry. The fifth unfinished poll reaches 5 and reports
        // a timeout, so at most five polls run, four delays apart.
        if (result.end) {
            callback.onSuccess(result)
        } else {
            result.pollingToken?.let {
                business.pollingLargeFile(it, object : Business.ResultListener<FileUploadResult> {
                    override fun onSuccess(response: BusinessResponse?, pollingResult: FileUploadResult?, extra: String?) {
                        if (pollingResult != null && pollingResult.end) {
                            callback.onSuccess(pollingResult)
                        } else {
                            // poll again after the delay until the limit is reached
                            errorCount++
                            if (errorCount < MAX_POLLING_TIMES) {
                                handler.postDelayed({ checkLargeFileByPolling(result) }, delays)
                            } else {
                                callback.onError("", "polling large file timeout")
                            }
                        }
                    }

                    override fun onFailure(response: BusinessResponse?, pollingResult: FileUploadResult?, extra: String?) {
                        // A failed poll counts toward the same limit as an unfinished one. Only
                        // the last failure's server error is reported.
                        errorCount++
                        if (errorCount < MAX_POLLING_TIMES) {
                            handler.postDelayed({ checkLargeFileByPolling(result) }, delays)
                        } else {
                            callback.onError(response?.errorCode, response?.errorMsg)
                        }
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        // Removing every queued message drops any poll still waiting out its delay, so no delayed
        // retry starts after this.
        handler.removeCallbacksAndMessages(null)
        business.onDestroy()
    }

    /**
     * MIME type string for the PUT body, converted to a media type in executeUpload.
     */
    abstract fun getContentType(): String

}
