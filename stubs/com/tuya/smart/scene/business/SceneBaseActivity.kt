// Stands in for the vendor scene bundle's base activity (absent from the repo): an AppCompat
// activity with the stencil's system bar and orientation hooks.
package com.tuya.smart.scene.business

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class SceneBaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDefaultScreenOrientation()
        initSystemBarColor()
    }

    /** Whether the screen keeps the default (portrait) orientation. */
    open fun isDefaultScreenOrientation(): Boolean = true

    open fun initSystemBarColor() {}
}
