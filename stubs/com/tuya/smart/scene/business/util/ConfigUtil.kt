// Stands in for the vendor scene bundle's app configuration: whether geofences offer the inside
// and outside modes besides arrive and leave (StandInStore.geofenceInsideOutside), the temperature
// unit (StandInStore.sceneFahrenheit), the account's region and the clock format.
package com.tuya.smart.scene.business.util

import androidx.fragment.app.Fragment
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.api.AbsGuideService
import android.content.Context
import android.text.format.DateFormat
import com.tuya.smart.standin.StandInStore

object ConfigUtil {
    fun isSupportGeoInSideAndOutSide(): Boolean = StandInStore.get().geofenceInsideOutside

    /** Asks the home bundle's guide service to show the guide mask over the fragment's anchors. */
    fun requestGuideMask(fragment: Fragment) {
        MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)
            ?.obtain(fragment)?.requestShowGuideMaskLayer()
    }
    const val TEMPER_CELSIUS = "celsius"
    const val TEMPER_FAHRENHEIT = "fahrenheit"

    /** The app's temperature unit for conditions (StandInStore.sceneFahrenheit). */
    val isFahrenheit: Boolean
        get() = StandInStore.get().sceneFahrenheit

    val tempUnit: String
        get() = if (isFahrenheit) TEMPER_FAHRENHEIT else TEMPER_CELSIUS

    fun getTempUnitSign(): String = if (isFahrenheit) "\u00b0F" else "\u00b0C"

    /** Accounts outside mainland China (all of this app's) use the app's own map. */
    fun isForeignAccount(): Boolean = true

    fun isTime24Mode(context: Context): Boolean = DateFormat.is24HourFormat(context)

    /** Whether the app is an OEM build (StandInStore.sceneOemApp). */
    fun isOem(): Boolean = StandInStore.get().sceneOemApp

    /** Whether the scene tab shows the home's name for every home (StandInStore.sceneFamilyManageOnly). */
    fun showFamilyManageOnly(): Boolean = StandInStore.get().sceneFamilyManageOnly

    /** The property form of isForeignAccount() (the automation card reads it so). */
    val isForeignAccount: Boolean
        @JvmName("foreignAccount") get() = isForeignAccount()
}
