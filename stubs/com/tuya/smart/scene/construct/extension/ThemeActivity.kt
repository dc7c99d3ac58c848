// Stands in for the vendor theme base activity the effective-period screen extends (no import: same
// package): an AppCompat activity that sets the system bar colour on create.
package com.tuya.smart.scene.construct.extension

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class ThemeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSystemBarColor()
    }

    open fun initSystemBarColor() {}
}
