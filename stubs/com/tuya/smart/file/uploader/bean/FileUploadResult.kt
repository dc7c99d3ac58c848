// Stands in for the file-uploader bundle's bean (absent from the repo): the cloud's check of an
// upload (the stored file's URL, whether its processing has ended, else the token to poll with).
package com.tuya.smart.file.uploader.bean

class FileUploadResult {
    var url: String? = null
    var end: Boolean = false
    var pollingToken: String? = null
}
