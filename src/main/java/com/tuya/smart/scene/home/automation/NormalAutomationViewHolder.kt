/*
 * Binds one automation scene to a card: title, enabled switch, up to four icons from its
 * conditions and actions, a status subtitle and click handlers. binding fills the card first.
 * setExceptionLogic then picks the subtitle text and colour from the scene status. setGeoFencing
 * runs last and decides the final card alpha and whether the card, arrow and switch take clicks.
 * Clicks reach the OnAutomationClickListener with the scene id, and a switch tap also logs an
 * analytics event before asking for the enable state to flip.
 */
package com.tuya.smart.scene.home.automation

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.business.extensions.isContainGeoFencing
import com.tuya.smart.scene.business.extensions.sceneStatusType
import com.tuya.smart.scene.business.extensions.getCanExecuteActionNum
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.NormalAutomationItemBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneStatusType
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon
import java.util.Locale

class NormalAutomationViewHolder(
    private val binding: NormalAutomationItemBinding,
    private val onAutomationClickListener: OnAutomationClickListener
) : RecyclerView.ViewHolder(binding.root) {
    fun binding(smartScene: NormalScene) {

        binding.cardAutomation.apply {

            HomeThemeUtil.getStyleService()?.applyTheme(
                this,
                "scene_automation"
            )

            smartScene.name?.let {
                setTitle(it)
            }

            setSwitchState(smartScene.isEnabled)

            // A disabled scene dims the icon area to 0.4. The card alpha set on the next line is
            // set again by setGeoFencing, which runs later in this method, so that later value is
            // the one kept.
            mVgDevContainer.alpha = if (smartScene.isEnabled) 1f else 0.4f
            alpha = if (smartScene.isEnabled) 1f else 0.9f
            val devicesList: MutableList<AutoCardSceneIcon> = mutableListOf()
            smartScene.conditions?.let {
                devicesList.addAll(it.map { AutoCardSceneIcon(it.getCloudIcon(), it.getLocalIcon(), null, R.drawable.scene_ic_device_remove, false) })
            }
            // One entry built with true goes between the condition icons and the action icons, and
            // it is added even when both lists are null.
            devicesList.add(AutoCardSceneIcon(true))
            smartScene.actions?.let {
                devicesList.addAll(it.map{ AutoCardSceneIcon(it.getCloudIcon(),it.getLocalIcon(), null, R.drawable.scene_ic_device_remove, false)})
            }

            mTvArrowIcon.visibility = View.VISIBLE

            showInvalidIcon(false)
            // Only the first four entries are shown, counted across conditions, the middle entry
            // and actions. With 2 conditions and 3 actions the card shows both conditions, the
            // middle entry and the first action. With 4 or more conditions, neither the middle
            // entry nor any action appears.
            setDeviceIcons(devicesList.take(4))

            setExceptionLogic(smartScene)
            setGeoFencing(smartScene)

            setRightTopArrowClickListener {
                onAutomationClickListener.launchAutomationDetail(smartScene.id)
            }
            setSwitchIconClickListener {
                val params = smartScene.generateBuryingPointData()
                // switchState is read before switchEnable runs, so it holds the state before the
                // tap: an enabled switch logs 0 and a disabled one logs 1.
                params["status"] = if (switchState) "0" else "1"
                AnalysisUtil.eventMap(
                    "ty_jctb7xnve358ma3me5lpu6afiqbff3a2",
                    params
                )
                onAutomationClickListener.switchEnable(smartScene.id)
            }
            setOnClickListener {
                onAutomationClickListener.launchAutomationDetail(smartScene.id)
            }
        }
    }

    private fun setGeoFencing(smartScene: NormalScene) {
        binding.cardAutomation.run {
            val containGeoFencing = smartScene.conditions.isContainGeoFencing()
            val foreignAccount = ConfigUtil.isForeignAccount
            alpha = if (containGeoFencing && !foreignAccount) 0.6f else 1f
            // Clicks stay on unless the conditions contain geo fencing and the account is not
            // foreign. For example, geo fencing on a non-foreign account gives alpha 0.6 and no
            // clicks on the card, arrow or switch.
            isClickable = !containGeoFencing || foreignAccount
            mTvArrowIcon.isClickable = (!containGeoFencing || foreignAccount)
            mTvSwitchIcon.isClickable = !containGeoFencing || foreignAccount
        }
    }

    private fun  setExceptionLogic(smartScene: NormalScene) {
        binding.cardAutomation.run {
            // The warning colour is set first and kept for the offline and removed states; only
            // the else branch replaces it with the theme colour.
            val countColor = ContextCompat.getColor(context, R.color.color_FFA000)
            mTvSubTitle.setTextColor(countColor)
            when (smartScene.sceneStatusType()) {
                SceneStatusType.SCENE_STATE_HAS_OFFLINE -> {
                    setSubTitle(context.getString(R.string.ty_scene_exception_tip_dev_offline))
                }

                SceneStatusType.SCENE_STATE_HAS_REMOVED -> {
                    setSubTitle(context.getString(R.string.ty_scene_exception_tip_dev_remove))
                }

                else -> {
                    // This string resource is used as a format pattern. It receives the count from
                    // getCanExecuteActionNum and is formatted with the default locale.
                    val actionCount =
                        context.getString(R.string.ty_scene_action_count)
                    setSubTitle(
                        String.format(
                            Locale.getDefault(),
                            actionCount,
                            smartScene.actions.getCanExecuteActionNum()
                        )
                    )
                    mTvSubTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ty_theme_color_b2_n3
                        )
                    )
                }
            }
        }
    }

}
