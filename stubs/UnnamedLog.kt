// Stand-in for the top-level logd / logi / loge of package `unnamed` that vendor activator files import
// (unnamed.logd etc.); they write to android.util.Log.
package unnamed

import android.util.Log

private const val DEFAULT_TAG = "Activator"

fun logd(msg: String, tag: String = DEFAULT_TAG) {
    Log.d(tag, msg)
}

fun logi(msg: String, tag: String = DEFAULT_TAG) {
    Log.i(tag, msg)
}

fun loge(msg: String, tag: String = DEFAULT_TAG) {
    Log.e(tag, msg)
}
