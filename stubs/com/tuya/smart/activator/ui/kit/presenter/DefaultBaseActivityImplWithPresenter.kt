// Stands in for the vendor pairing bundle's UI kit: a stencil activity with a presenter; on create it sets
// the screen's layout, then lets the screen make its presenter, read its data, set its title, views and
// events. It adds a plain toolbar with a title and a left icon.
package com.tuya.smart.activator.ui.kit.presenter

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.tuyasmart.stencil.base.activity.BaseActivity

abstract class DefaultBaseActivityImplWithPresenter<P : Any> : BaseActivity() {
    protected var mPresenter: P? = null
    private var mToolbar: Toolbar? = null

    abstract fun getLayoutId(): Int
    abstract fun initPresenter()
    abstract fun initData()
    abstract fun initTitle()
    abstract fun initView()
    abstract fun initEvent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        initPresenter()
        initData()
        initTitle()
        initView()
        initEvent()
    }

    /** Puts a toolbar above the screen's layout. */
    override fun initToolbar() {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val layout = content.getChildAt(0)
        content.removeView(layout)
        val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        mToolbar = Toolbar(this).also { column.addView(it) }
        column.addView(layout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        content.addView(column)
    }

    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        mToolbar?.title = title
    }

    /** The toolbar has no line under it here. */
    override fun hideTitleBarLine() {}

    /** A left icon on the toolbar that runs [action] when clicked. */
    protected fun setDisplayLeftFirstIcon(action: () -> Unit): ImageView? {
        val toolbar = mToolbar ?: return null
        val icon = ImageView(this).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            contentDescription = "Back"
            setOnClickListener { action() }
        }
        toolbar.addView(icon, 0)
        return icon
    }
}
