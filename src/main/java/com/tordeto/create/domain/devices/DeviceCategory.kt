/*
 * Defines a closed set of Parcelable singleton device categories, each pairing a localized display
 * name, a drawable resource id and an animation file name. Because each category is an object, its
 * name is looked up through ResourcesWrapper once, when that object is first initialized. The text
 * therefore stays in the locale active at that moment, and ResourcesWrapper must be usable before
 * any category is touched. The icon, by contrast, is loaded afresh on every access.
 */
package com.tordeto.create.domain.devices

import android.graphics.drawable.Drawable
import android.os.Parcelable
import androidx.annotation.DrawableRes

import com.ikohs.home.R
import com.tordeto.create.utils.ResourcesWrapper
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, every category is one of the objects below, so a when over DeviceCategory can be
 * exhaustive without an else branch.
 */
@Parcelize
sealed class DeviceCategory(val name: String, @DrawableRes val iconId: Int, val animationFile: String) : Parcelable {

    /**
     * animationFile is a plain name string passed through as given; nothing in this class checks
     * that a matching animation exists.
     */
    @Parcelize
    object Fan: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_ventilator),
        iconId = R.drawable.ic_category_fan,
        animationFile = "Fan_Animation"
    )

    @Parcelize
    object AirConditioning: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_air_conditioner),
        iconId = R.drawable.ic_category_airconditioner,
        animationFile = "Silkair_Animation"
    )

    @Parcelize
    object Heating: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_heating),
        iconId = R.drawable.ic_category_heating,
        animationFile = "Heater_Animation"
    )

    @Parcelize
    object Pet: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_pet),
        iconId = R.drawable.ic_category_pet,
        animationFile = "PetFeeder_Animation"
    )

    @Parcelize
    object Vacuum: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_vacuum),
        iconId = R.drawable.ic_category_vacuum,
        animationFile = "Vacuum_Animation"
    )

    @Parcelize
    object Scale: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_scale),
        iconId = R.drawable.ic_category_scale,
        animationFile = "Scale_Animation"
    )

    @Parcelize
    object HairDryer: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_hair_dryer),
        iconId = R.drawable.ic_category_hairdresser,
        animationFile = "HairDryer_Animation"
    )

    @Parcelize
    object KitchenRobot: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_kitchen_robot),
        iconId = R.drawable.ic_category_kitchenrobot,
        animationFile = "KitchenRobot_Animation"
    )

    @Parcelize
    object AirPurifier: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_air_purifier),
        iconId = R.drawable.ic_category_airpurifier,
        animationFile = "AirPurifier_Animation"
    )

    @Parcelize
    object Kitchen: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_kitchen),
        iconId = R.drawable.ic_category_kitchen,
        animationFile = "Kitchen_Animation"
    )

    /**
     * Unknown uses the generic-device icon and the generic pairing animation rather than a
     * category-specific one.
     */
    @Parcelize
    object Unknown: DeviceCategory(
        name = ResourcesWrapper.getString(R.string.create_device_category_unknown),
        iconId = R.drawable.ic_category_generic_device,
        animationFile = "Pairing_Generic_Animation"
    )

    /**
     * Not cached, so each read calls ResourcesWrapper.getDrawable again. checkNotNull throws
     * IllegalStateException if that call returns null, instead of handing a null Drawable to
     * callers.
     */
    val icon: Drawable get() = checkNotNull(ResourcesWrapper.getDrawable(iconId))
}
