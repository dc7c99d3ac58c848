/*
 * Keeps the icon visibility listeners and builds the energy management plugin for a fragment when
 * the feature is enabled. Support is first read from a local boolean resource. That value is the
 * default for a pack configuration lookup under the same key name. A plugin is built only if the
 * lookup gives true and the fragment has a context or is added and not detached.
 */
package com.tuya.smart.homepage.energymagager

import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.api.VisibilityListener
import com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService
import com.tuya.smart.homepage.energy.management.api.EnergyManagementApi
import com.tuya.smart.tuyapackconfig.PackConfig

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class EnergyManagementServiceImpl : AbsEnergyManagementService() {

    /**
     * Listeners are notified in the order they registered, and the check in register keeps
     * duplicates out.
     */
    private val energyManagementIconVisibilityListeners: MutableList<VisibilityListener> = ArrayList()


    override fun registerEnergyManagementIconVisibilityListener(listener: VisibilityListener) {
        if (!energyManagementIconVisibilityListeners.contains(listener)) {
            energyManagementIconVisibilityListeners.add(listener)
        }
    }

    override fun unregisterEnergyManagementIconVisibilityListener(listener: VisibilityListener) {
        if (energyManagementIconVisibilityListeners.contains(listener)) {
            energyManagementIconVisibilityListeners.remove(listener)
        }
    }

    override fun onEnergyManagementIconVisibilityChange(visibility: Int) {
        // Iterating a copy lets a listener register or unregister during dispatch without a
        // concurrent modification error. A listener that throws is logged, so the remaining
        // listeners are still notified.
        for (listener in energyManagementIconVisibilityListeners.toList()) {
            try {
                listener.onVisibilityChanged(visibility)
            } catch (e: Exception) {
                L.e(TAG, e.message, e)
            }
        }
    }

    override fun obtain(fragment: Fragment): EnergyManagementApi? {
        L.v(TAG, "obtain with fragment.")

        // 首先判断Local配置
        val localIsSupport = fragment.resources.getBoolean(R.bool.is_energy_support)
        L.w(TAG, "LocalConfig is_energy_support: $localIsSupport")

        // 然后根据PACK判断配置
        val packIsSupport = PackConfig.getBoolean(CONFIG_KEY_IS_ENERGY_MANAGEMENT_SUPPORT, localIsSupport)
        L.w(TAG, "PackConfig, is_energy_support: $packIsSupport")

        // 不支持直接返回
        if (!packIsSupport) {
            L.w(TAG, "Can't obtain  EnergyManagementApi, is_energy_support: $packIsSupport")
            return null
        }

        // Either a non-null context or an added, non-detached fragment selects the plugin branch,
        // and requireContext then supplies the context.
        return when {
            fragment.context != null ||
            fragment.isAdded && !fragment.isDetached -> {
                val context = fragment.requireContext()
                EnergyManagementPlugin(context, fragment)
            }
            else -> null
        }
    }


    companion object {
        private const val TAG = "EnergyManagementServiceImpl"
        private const val CONFIG_KEY_IS_ENERGY_MANAGEMENT_SUPPORT = "is_energy_support"
    }


}
