// Stands in for the file-uploader bundle's bean (absent from the repo): the cloud storage's signed
// upload target (the URL to PUT the file to, the headers it needs, the token the check names).
package com.tuya.smart.file.uploader.bean

class StorageSign {
    var action: String = ""
    var headers: Map<String, String> = emptyMap()
    var token: String = ""
}
