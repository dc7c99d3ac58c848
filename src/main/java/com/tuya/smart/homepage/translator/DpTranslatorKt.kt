/*
 * Writes translator debug messages under the DpTranslator tag.
 */
package com.tuya.smart.homepage.translator

import com.tuya.smart.android.common.utils.L

internal fun translatorLog(msg: String) {
    L.d("DpTranslator", msg)
}
