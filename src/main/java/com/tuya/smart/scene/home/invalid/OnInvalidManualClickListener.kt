/*
 * Callback that the invalid manual card calls with its bound scene.
 */
package com.tuya.smart.scene.home.invalid

import com.tuya.smart.scene.model.NormalScene

interface OnInvalidManualClickListener {
    fun launchManualDetail(normalScene: NormalScene)
}
