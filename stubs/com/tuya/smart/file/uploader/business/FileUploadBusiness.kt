// Stands in for the file-uploader bundle's cloud API (absent from the repo), over the SDK stand-in's
// network layer: the cloud storage (StandInStore.uploads) signs an upload target for a file, and
// checks (or, polled, checks again) that the file signed under a token was stored; answered on the
// main thread, none after onDestroy.
package com.tuya.smart.file.uploader.business

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.file.uploader.bean.FileUploadResult
import com.tuya.smart.file.uploader.bean.StorageSign
import com.tuya.smart.standin.StandInStore

class FileUploadBusiness : Business() {

    fun getStorageSign(fileName: String, bizType: String, listener: ResultListener<StorageSign>) {
        val store = StandInStore.get()
        store.run(Runnable {
            val upload = store.signUpload(bizType, fileName)
            val sign = StorageSign()
            sign.action = upload.url
            sign.headers = mapOf("Content-Disposition" to "attachment; filename=\"$fileName\"")
            sign.token = upload.token
            if (!isCanceled) listener.onSuccess(BusinessResponse(true, null, null), sign, "storage.sign")
        })
    }

    fun checkFile(token: String, listener: ResultListener<FileUploadResult>) = check(token, "storage.check", listener)

    fun pollingLargeFile(pollingToken: String, listener: ResultListener<FileUploadResult>) =
        check(pollingToken, "storage.polling", listener)

    private fun check(token: String, apiName: String, listener: ResultListener<FileUploadResult>) {
        val store = StandInStore.get()
        store.run(Runnable {
            if (isCanceled) return@Runnable
            val upload = store.uploads[token]
            if (upload?.content == null) {
                listener.onFailure(BusinessResponse(false, "FILE_NOT_FOUND", "No file stored under $token"), null, apiName)
            } else {
                val result = FileUploadResult()
                result.url = upload.url
                result.end = true
                listener.onSuccess(BusinessResponse(true, null, null), result, apiName)
            }
        })
    }
}
