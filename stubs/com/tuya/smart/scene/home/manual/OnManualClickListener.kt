// Stands in for the vendor scene bundle's click contract (absent from the repo) of a one-click
// scene card: run it, or open it in the editor.
package com.tuya.smart.scene.home.manual

interface OnManualClickListener {
    fun executeManual(sceneId: String)

    fun launchManualDetail(sceneId: String)
}
