// Stands in for the vendor stencil's base activity: an AppCompat activity that sets its system bar
// colour (initSystemBarColor, which screens override) when created.
package com.tuyasmart.stencil.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSystemBarColor()
    }

    open fun initSystemBarColor() {}

    /** The screen's tablet style (none: the stencil's default). */
    open fun getCustomPadStyleAdapter(): PadStyleAdapter? = null

    /** The screen's name for the stencil's page statistics. */
    open fun getPageName(): String? = null
}
