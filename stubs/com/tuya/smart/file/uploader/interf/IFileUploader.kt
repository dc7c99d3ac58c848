// Stands in for the file-uploader bundle's uploader contract (absent from the repo): start an upload
// with a callback for its result, and drop what is still pending.
package com.tuya.smart.file.uploader.interf

import com.tuya.smart.file.uploader.bean.FileUploadResult
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

interface IFileUploader {
    fun startUpload(callback: ITuyaResultCallback<FileUploadResult>)
    fun onDestroy()
}
