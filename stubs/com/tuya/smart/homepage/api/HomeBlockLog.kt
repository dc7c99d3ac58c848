// Stands in for the vendor home bundle's block log helper, writing to the SDK's log.
package com.tuya.smart.homepage.api

import com.tuya.smart.android.common.utils.L

fun log(tag: String, msg: String) {
    L.d(tag, msg)
}
