/*
 * Builds the "add" button for the home toolbar. It is a sticky image item at index 0, shown only
 * when no custom toolbar menu is present. Its icon is assembled in code from two tinted layers, a
 * circular background and an add glyph, and is then handed to the theme service. A tap records a
 * stat event and asks the hub service to show a hub anchored on the item's image view.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.tuya.smart.drawable.builder.LayerDrawableBuilder
import com.tuya.smart.home.theme.api.AbsHomeThemeService
import com.tuya.smart.homepage.AbsHomeHubService
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCustomToolbarService
import com.tuya.smart.homepage.toolbar.R
import com.tuya.smart.homepage.toolbar.util.StatUtil
import com.tuya.smart.uispecs.component.util.DrawableUtils
import com.tuya.smart.utils.DensityUtil

class AddMenuItem : ImageMenuItem("home_menu_add") {
    override fun index(): Int = 0
    override fun stickyItem(): Boolean = true

    override fun canShow(): Boolean {
        val customToolbarService = getService(AbsHomeCustomToolbarService::class)
        // Shown unless the custom toolbar service reports a custom menu. A missing service counts
        // as having no custom menu, so the button still shows.
        return !(customToolbarService?.hasCustomMenu() ?: false)
    }

    /**
     * The body is empty, so a bundle never changes visibility here; canShow and defaultVisibility
     * decide it.
     */
    override fun checkVisibility(bundle: Bundle?) {

    }

    /**
     * Returns 0 as the resource because configView sets a built drawable on the view.
     */
    override fun provideImageRes(): Int = 0

    override fun provideIconSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.ty_theme_dimen_i4)
    }

    override fun defaultVisibility(): Int = View.VISIBLE

    override fun openDetailPage2(context: Context) {
        val statExtra = HashMap<String, Any>().apply {
            put("position", "topButton")
        }
        StatUtil.setStatEvent("ty_wrl0uveuc6x1wnpldbkt08u2nu7b0mwr", statExtra)

        val hubService = getService(AbsHomeHubService::class)
        // imageView is copied to a local so that the null check and the showHub call see the same
        // value.
        val imgView = imageView
        // The hub opens only when both the hub service and the image view exist; otherwise the tap
        // only records the stat event.
        if (hubService != null && imgView != null) {
            hubService.showHub(context, "homepage_add", imgView)
        }
    }

    override fun configView(context: Context, imageView: ImageView) {
        val background = ContextCompat.getDrawable(context, R.drawable.homepage_view_classic_btn_circle_primary)!!
        val tintBackground = DrawableUtils.tintDrawable(background, ContextCompat.getColor(context, R.color.ty_theme_color_m1))
        val image = ContextCompat.getDrawable(context, R.drawable.homepage_device_add_ic)!!
        val tintImage = DrawableUtils.tintDrawable(image, ContextCompat.getColor(context, R.color.ty_theme_color_m1_n1))
        val builder = LayerDrawableBuilder()
        // The same dip2px padding insets both layers, and the background layer is fixed at 24 by
        // 24 dp. For example, at 3 px per dp the background is 72 px with 12 px insets on each
        // side.
        val padding = DensityUtil.dip2px(context, 4f)
        builder.add(tintBackground!!)
            .inset(padding, padding, padding, padding)
            .width(DensityUtil.dip2px(context, 24f))
            .height(DensityUtil.dip2px(context, 24f))

            .add(tintImage)
            .inset(padding, padding, padding, padding)
        imageView.setImageDrawable(builder.build())

        // Runs after the layered drawable is set on the view, and is skipped when no theme service
        // is registered.
        getService(AbsHomeThemeService::class)?.applyTheme(imageView, "home_add")
    }
}
