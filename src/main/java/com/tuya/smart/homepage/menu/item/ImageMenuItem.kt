/*
 * Base for toolbar items drawn as one tinted icon. provideView inflates the item layout and keeps
 * the ImageView. It then attaches the click listener, sets the width and calls configView.
 * Subclasses must supply the image resource and may override the size, description, styling or
 * click handling. Items start hidden (GONE), and resetVisibility pushes false into the shared
 * visibility LiveData.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.menu.api.IVisibleMenuItem
import com.tuya.smart.homepage.toolbar.R

abstract class ImageMenuItem(name: String) : SimpleMenuItem(name), IVisibleMenuItem {

    var imageView: ImageView? = null

    open fun provideIconSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.ty_theme_dimen_i3)
    }

    abstract fun provideImageRes(): Int

    open fun provideContentDescription(context: Context): String = context.getString(R.string.auto_test_smart_add)

    override fun provideView(context: Context, lifecycleOwner: LifecycleOwner, parent: Toolbar): View {
        val view = LayoutInflater.from(context).inflate(R.layout.home_menu_image_item, parent, false)
        (view as ImageView).let {
            imageView = it

            view.setOnClickListener(provideClickListener(context, lifecycleOwner))

            // Only the width is set here; the height comes from the layout.
            it.layoutParams.width = provideIconSize(context)

            // imageView is assigned just above, so an override of configView may use either the
            // parameter or the field.
            configView(context, imageView!!)
        }
        return view
    }

    open fun configView(context: Context, imageView: ImageView) {
        imageView.setImageResource(provideImageRes())
        imageView.setColorFilter(ContextCompat.getColor(context, R.color.themed_toolbar_icon_tint_color))
    }

    override fun stickyItem(): Boolean = false

    /**
     * Each call builds a new MenuClickListener, which registers a click block under this item's
     * name.
     */
    open fun provideClickListener(context: Context, lifecycleOwner: LifecycleOwner): View.OnClickListener? {
        return MenuClickListener(context, lifecycleOwner, name())
    }

    override fun defaultVisibility(): Int = View.GONE

    override fun resetVisibility() {
        setStatus(false)
    }

    override fun canShow(): Boolean = true
}
