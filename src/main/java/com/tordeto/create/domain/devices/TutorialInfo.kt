/*
 * Maps a device model to the pairing tutorial shown for it: an instruction text, a photo, an
 * overlay and an optional animation name. The factory reads the text through ResourcesWrapper when
 * it builds the object. The two images are kept as resource ids and only turned into Drawables
 * when photo or overlay is read. Since only ids, strings and the nullable animation name are
 * stored, the Parcelable form never holds a Drawable. Models that no branch matches get null,
 * which means no tutorial.
 */
package com.tordeto.create.domain.devices

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ikohs.home.R
import com.tordeto.create.dev.R as DevR
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so a parceled copy carries the text,
 * both ids and the animation name. The Drawable getters below have no backing fields and work
 * again after unparceling. Data class equality likewise compares ids and strings, not Drawables.
 */
@Parcelize
data class TutorialInfo(
    val instructions: String,
    @DrawableRes
    val photoId: Int,
    @DrawableRes
    val overlayId: Int,
    val animation: String?
) : Parcelable {
    /**
     * Each read calls ResourcesWrapper.getDrawable again; the result is not stored on the
     * instance. The !! throws NullPointerException if that call returns null, so photoId must name
     * a drawable the wrapper can resolve.
     */
    val photo: Drawable
        get() = ResourcesWrapper.getDrawable(photoId)!!

    /**
     * Resolved in the same way as photo. Some factory entries (NetbotLS23, WindDC and WindDCLight)
     * pass android.R.color.transparent here, which is a color resource. For those models this
     * getter works only if getDrawable turns that id into a Drawable; a null result makes the !!
     * throw.
     */
    val overlay: Drawable
        get() = ResourcesWrapper.getDrawable(overlayId)!!

    /**
     * Holds the factory so callers can write TutorialInfo.getTutorial(model) without an instance.
     */
    companion object {
        /**
         * Builds a new TutorialInfo on each call. The instruction text is fetched now and kept as
         * a plain String, so an existing instance will not pick up later resource changes. A
         * nullable return means callers must handle models that have no tutorial.
         */
        fun getTutorial(deviceModel: DeviceModel): TutorialInfo? {
            // Branches use `is` type checks, apart from WarmCrystal, and the first match wins.
            // Images come from two R classes chosen per entry: DevR for most, R for a few,
            // sometimes mixed within one entry. Several models share a text: Silkair and
            // SilkairElite use one string, and Everwarm, WarmCrystal and Emiterm use another.
            // WindDCLight and WindDC share a whole branch. Only WarmTowelCristal sets an animation
            // name, "Tutorial_Warm_Connect"; every other branch passes null.
            return when (deviceModel) {
                is DeviceModel.Silkair -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_silkair),
                    DevR.drawable.tutorial_silkair_photo,
                    DevR.drawable.tutorial_silkair_overlay,
                    null
                )
                is DeviceModel.SilkairElite -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_silkair),
                    DevR.drawable.tutorial_silkair_elite_photo,
                    DevR.drawable.tutorial_silkair_elite_overlay,
                    null
                )
                is DeviceModel.Everwarm -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_everwarm_emiterm),
                    DevR.drawable.tutorial_everwarm_photo,
                    DevR.drawable.tutorial_everwarm_overlay,
                    null
                )
                // Matched by equality rather than `is`, so this branch fires only when deviceModel
                // equals the WarmCrystal value itself. It reuses Everwarm's text, photo and
                // overlay, so both models show an identical tutorial. WarmCrystalV2 is a separate
                // branch with its own text and images.
                DeviceModel.WarmCrystal -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_everwarm_emiterm),
                    DevR.drawable.tutorial_everwarm_photo,
                    DevR.drawable.tutorial_everwarm_overlay,
                    null
                )
                is DeviceModel.Emiterm -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_everwarm_emiterm),
                    DevR.drawable.tutorial_emiterm_photo,
                    DevR.drawable.tutorial_emiterm_overlay,
                    null
                )
                is DeviceModel.WarmCrystalV2 -> {
                    // The braces only wrap the constructor call, and the block's value is this
                    // TutorialInfo. The photo comes from DevR but the overlay from R, so changing
                    // this tutorial's images means editing resources in both places.
                    TutorialInfo(
                        ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_warmcrystal),
                        DevR.drawable.tutorial_warmcrystal_photo,
                        R.drawable.tutorial_warmcrystal_overlay,
                        null
                    )
                }
                is DeviceModel.AquaPure -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_aquapure),
                    DevR.drawable.tutorial_aquapure_photo,
                    DevR.drawable.tutorial_aquapure_overlay,
                    null
                )
                is DeviceModel.PetCare -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_petcare),
                    DevR.drawable.tutorial_petcare_photo,
                    DevR.drawable.tutorial_petcare_overlay,
                    null
                )
                is DeviceModel.NetbotS15 -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_netbot_s15),
                    DevR.drawable.tutorial_netbot_s15_photo,
                    DevR.drawable.tutorial_netbot_s15_overlay,
                    null
                )
                is DeviceModel.NetbotS18 -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_netbot_s18),
                    DevR.drawable.tutorial_netbot_s18_photo,
                    DevR.drawable.tutorial_netbot_s18_overlay,
                    null
                )
                is DeviceModel.NetbotS40 -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_netbot_s40),
                    DevR.drawable.tutorial_netbot_s40_photo,
                    DevR.drawable.tutorial_netbot_s40_overlay,
                    null
                )
                is DeviceModel.NetbotLS23 -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_netbot_ls23),
                    DevR.drawable.tutorial_netbot_ls23_photo,
                    android.R.color.transparent,
                    null
                )
                is DeviceModel.NetbotLS27 -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_netbot_ls27),
                    DevR.drawable.tutorial_netbot_ls27_photo,
                    DevR.drawable.tutorial_netbot_ls27_overlay,
                    null
                )
                is DeviceModel.BalanceBodySmart -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_scale_ito),
                    DevR.drawable.tutorial_balance_photo,
                    DevR.drawable.tutorial_balance_overlay,
                    null
                )
                is DeviceModel.BalanceBodyBamboo -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_scale_wifi),
                    DevR.drawable.tutorial_balance_bamboo_photo,
                    DevR.drawable.tutorial_balance_bamboo_overlay,
                    null
                )
                is DeviceModel.AirPureStudio -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_air_pure_studio),
                    DevR.drawable.tutorial_airpure_photo,
                    DevR.drawable.tutorial_airpure_overlay,
                    null
                )
                is DeviceModel.WarmTowelCristal -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_warm_towel_cristal),
                    DevR.drawable.tutorial_warm_tower_cristal_photo,
                    DevR.drawable.tutorial_warm_tower_cristal_overlay,
                    "Tutorial_Warm_Connect"
                )
                is DeviceModel.WarmTowelPro -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_warm_towel_pro),
                    R.drawable.tutorial_warm_towel_pro_photo,
                    R.drawable.tutorial_warm_towel_pro_overlay,
                    null
                )
                is DeviceModel.WarmConnect -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_warm_connect),
                    DevR.drawable.tutorial_warm_connect_photo,
                    DevR.drawable.tutorial_warm_connect_overlay,
                    null
                )
                is DeviceModel.WarmSlim -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_warm_slim),
                    DevR.drawable.tutorial_warmslim_photo,
                    DevR.drawable.tutorial_warmslim_overlay,
                    null
                )
                is DeviceModel.AirPurePro -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_air_pure_pro),
                    R.drawable.tutorial_airpure_pro_photo,
                    R.drawable.tutorial_airpure_pro_overlay,
                    null
                )
                is DeviceModel.AirPureAdvance -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_air_pure_advance),
                    DevR.drawable.tutorial_airpure_advance_photo,
                    R.drawable.tutorial_airpure_advance_overlay,
                    null
                )
                is DeviceModel.WindDCLight, is DeviceModel.WindDC -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_wind_dc),
                    DevR.drawable.tutorial_wind_dc_photo,
                    android.R.color.transparent,
                    null
                )
                is DeviceModel.AirFryer -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_air_fryer),
                    DevR.drawable.tutorial_airfryer_photo,
                    DevR.drawable.tutorial_airfryer_overlay,
                    null
                )
                is DeviceModel.BalanceBodyPro -> TutorialInfo(
                    ResourcesWrapper.getString(R.string.create_pairing_device_tutorial_balance_body_pro),
                    DevR.drawable.tutorial_balance_body_pro_photo,
                    DevR.drawable.tutorial_balance_body_pro_overlay,
                    null
                )
                // Models without a pairing tutorial
                else -> null
            }
        }
    }
}
