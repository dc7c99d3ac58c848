// Stands in for the vendor stencil's base activity, which the bundle's screens in this package
// extend without an import: an AppCompat activity with the stencil's system bar and orientation hooks.
package com.tuya.smart.scene.action.delay

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDefaultScreenOrientation()
        initSystemBarColor()
    }

    /** Whether the screen keeps the default (portrait) orientation. */
    open fun isDefaultScreenOrientation(): Boolean = true

    open fun initSystemBarColor() {}
}
