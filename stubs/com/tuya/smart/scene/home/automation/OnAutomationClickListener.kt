// Stands in for the vendor scene bundle's click contract (absent from the repo) of an automation
// card: open it in the editor, or switch it on or off.
package com.tuya.smart.scene.home.automation

interface OnAutomationClickListener {
    fun launchAutomationDetail(sceneId: String)

    fun switchEnable(sceneId: String)
}
