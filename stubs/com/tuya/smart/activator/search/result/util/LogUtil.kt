// Stands in for the vendor pairing bundle's search result part: its debug log line.
package com.tuya.smart.activator.search.result.util

import android.util.Log

fun d(msg: String) {
    Log.d("ActivatorSearchResult", msg)
}
