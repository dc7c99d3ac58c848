/*
 * Binds one manual scene to a scene tab item: background colour, name and cover icon, a theme
 * chosen by feature config, and a click that runs the scene. setHomeStyle reads the feature bean
 * for the view's component name. It then applies either three separate themes for background, text
 * and icon, or one theme for the whole view. A click passes the scene and the holder's current
 * binding adapter position to onExecuteManual.
 */
package com.tuya.smart.scene.home.dashboard

import android.graphics.Color
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.home.theme.api.holder.BackgroundDrawableHolder
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.home.databinding.DashboardManualItemBinding
import com.tuya.smart.scene.home.widget.theme.SceneDashboardBgTransformer
import com.tuya.smart.scene.home.widget.theme.SceneDashboardIconColorHolder
import com.tuya.smart.scene.home.widget.theme.SceneDashboardIconTransformer
import com.tuya.smart.scene.home.widget.theme.SceneDashboardTxColorHolder
import com.tuya.smart.scene.home.widget.theme.SceneDashboardTxColorTransformer
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.uibizcomponents.scenesTab.TYScenesTabItemView
import com.tuya.smart.uibizcomponents.scenesTab.bean.ScenesTabItemFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil

class DashboardManualViewHolder(
    private val binding: DashboardManualItemBinding,
    private val onExecuteManual: (NormalScene, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(dashboardManual: NormalScene) {
        binding.root.run {
            // displayColor is stored without '#'. For example, "FF5722" is parsed as "#FF5722".
            // Color.parseColor throws IllegalArgumentException on a value it cannot parse. A null
            // or empty colour, or a null name or icon, skips its setter, so the view keeps what an
            // earlier binding set.
            dashboardManual.displayColor?.takeIf { it.isNotEmpty() }?.let {
                setBackgroundColor(Color.parseColor("#${it}"))
            }

            dashboardManual.name?.let {
                setContent(it)
            }

            dashboardManual.coverIcon?.let {
                setIconImageURI(Uri.parse(it))
            }

            setHomeStyle(this)

            setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // follows later moves. Inside a ConcatAdapter it is the position within this
                // holder's own adapter. RecyclerView returns NO_POSITION (-1) when the holder is
                // no longer bound.
                onExecuteManual.invoke(dashboardManual, bindingAdapterPosition)
            }
        }
    }

    private fun setHomeStyle(view: TYScenesTabItemView) {
        val featureBean = UIConfigUtil.getFeatureBean(
            view.componentName, ScenesTabItemFeatureBean::class.java
        )
        // Without a feature bean for this component no theme is applied, and the view keeps any
        // theme from an earlier binding.
        featureBean?.let {
            // Any skinSwitch other than 1, including 0, uses the holder and transformer pairs for
            // the background, text view and icon; exactly 1 applies only the plain view theme.
            if (featureBean.skinSwitch != 1) {
                HomeThemeUtil.getStyleService()?.applyTheme(
                    view,
                    "home_scene_tab",
                    BackgroundDrawableHolder(),
                    SceneDashboardBgTransformer()
                )
                HomeThemeUtil.getStyleService()?.applyTheme(
                    view.sceneTextView,
                    "home_scene_tab_textview",
                    SceneDashboardTxColorHolder(),
                    SceneDashboardTxColorTransformer()
                )
                HomeThemeUtil.getStyleService()?.applyTheme(
                    view.sceneIcon,
                    "home_scene_tab_icon",
                    SceneDashboardIconColorHolder(),
                    SceneDashboardIconTransformer()
                )
            } else {
                HomeThemeUtil.getStyleService()?.applyTheme(
                    view,
                    "home_scene_tab"
                )
            }
        }
    }
}
