// Stands in for the vendor network kit: shows a request's error message.
package com.tuya.smart.network.error.api

import android.content.Context
import android.widget.Toast

object NetworkErrorHandler {
    @JvmStatic
    fun showErrorTip(context: Context, code: String?, error: String?) {
        Toast.makeText(context, error ?: code, Toast.LENGTH_SHORT).show()
    }
}
