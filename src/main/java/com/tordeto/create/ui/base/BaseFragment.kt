package com.tordeto.create.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import com.arasthel.navigation.base.NavigationFragment
import com.arasthel.navigation.navigators.Navigator
import com.arasthel.navigation.properties.parentNavigator
import com.ikohs.home.R
import org.koin.core.KoinComponent

/**
 * Base fragment class for the application.
 *
 * If you want to modify common functionality of all the fragments in the application,
 * modify this class (if you need this class with a missing function
 * you shouldn't change it, please... use a child class of this one or a companion object extension function
 * of this class).
 */
open class BaseFragment(layoutResId: Int, args: Bundle? = null) : NavigationFragment(layoutResId, args), KoinComponent {
    internal val parentNavigator: Navigator by parentNavigator()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(view)
        applyTransitionGroup()
    }

    /**
     * Marks the root view as a transition group so fragment transitions move it as one unit.
     */
    internal fun applyTransitionGroup() {
        (view as? ViewGroup)?.isTransitionGroup = true
    }

    private fun applyInsets(view: View) {
        if (view !is ViewGroup) return
        // The default toolbar is preferred; the app bar layout is used only when no toolbar with
        // that id exists.
        val topView = view.findViewById<View>(R.id.defaultToolbar) ?: view.findViewById(R.id.appBarLayout)
        topView?.let { header ->
            val initialPaddingTop = header.paddingTop
            header.setOnApplyWindowInsetsListener { v, insets ->
                v.setPadding(
                    v.paddingLeft, initialPaddingTop + insets.systemWindowInsetTop,
                    v.paddingRight, v.paddingBottom
                )
                insets
            }
        }
    }

    fun setNavigationTitle(toolBar: Toolbar, titleId: Int, enableBackButton: Boolean) {
        val title = toolBar.context.getString(titleId)
        setNavigationTitle(toolBar, title, enableBackButton)
    }

    fun setNavigationTitle(toolBar: Toolbar, title: String, enableBackButton: Boolean) {
        toolBar.title = title

        // Without the back button, no navigation icon or click handler is set here.
        if (enableBackButton) {
            toolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
            toolBar.setNavigationOnClickListener {
                goBack()
            }
        }
    }

    /**
     * By default the close icon navigates back, like the back button.
     */
    fun setupDismissButton(toolBar: Toolbar, action: () -> Unit = { goBack() }) {
        toolBar.navigationIcon =
            ResourcesCompat.getDrawable(toolBar.context.resources, R.drawable.ic_close,
                toolBar.context.theme)
        toolBar.setNavigationOnClickListener { action.invoke() }
    }

    // The same three as extensions on the toolbar, the form the device screens call.
    @JvmName("setToolbarTitle")
    fun Toolbar.setNavigationTitle(title: Int, enableBackButton: Boolean) = setNavigationTitle(this, title, enableBackButton)

    @JvmName("setToolbarTitle")
    fun Toolbar.setNavigationTitle(title: String, enableBackButton: Boolean) = setNavigationTitle(this, title, enableBackButton)

    @JvmName("setToolbarDismissButton")
    fun Toolbar.setupDismissButton(action: () -> Unit = { goBack() }) = setupDismissButton(this, action)

    private var initialPaddingBottom: Int? = null

    override fun onDestroyView() {
        super.onDestroyView()
        initialPaddingBottom = null
    }


}
