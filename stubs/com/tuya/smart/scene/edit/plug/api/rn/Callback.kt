// Stand-in for the vendor scene bundle's callback of a page opened from its scripted panels.
package com.tuya.smart.scene.edit.plug.api.rn

interface Callback {
    fun success(vararg args: Any?)
    fun failure(vararg args: Any?)
}
