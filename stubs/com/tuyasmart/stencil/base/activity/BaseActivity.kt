// Stands in for the vendor stencil's base activity: an AppCompat activity that sets its system bar
// colour (initSystemBarColor, which screens override) when created, and the toolbar of its layout.
package com.tuyasmart.stencil.base.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

open class BaseActivity : AppCompatActivity() {
    /** The layout's toolbar, once initToolbar found it. */
    protected var mToolBar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSystemBarColor()
    }

    open fun initSystemBarColor() {}

    /** The screen's tablet style (none: the stencil's default). */
    open fun getCustomPadStyleAdapter(): PadStyleAdapter? = null

    /** The name the screen reports for page statistics. */
    open fun getPageName(): String? = javaClass.simpleName

    /** Finds the toolbar in the content view. */
    protected open fun initToolbar() {
        mToolBar = findToolbar(findViewById(android.R.id.content))
    }

    private fun findToolbar(view: View?): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findToolbar(view.getChildAt(i))?.let { return it }
        return null
    }

    /** The toolbar's up icon; a click runs the listener, or goes back without one. */
    protected open fun setDisplayHomeAsUpEnabled(iconResId: Int, listener: View.OnClickListener?) {
        mToolBar?.setNavigationIcon(iconResId)
        mToolBar?.setNavigationOnClickListener(listener ?: View.OnClickListener { onBackPressed() })
    }

    /** The stencil's title bar has no line under it here. */
    protected open fun hideTitleBarLine() {}
}
