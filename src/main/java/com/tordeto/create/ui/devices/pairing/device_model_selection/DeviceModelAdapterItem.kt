/*
 * Two row kinds for the device picker: a category that owns its models, and a model linked back to
 * its category, with the link set in the category's init block.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import com.tordeto.create.domain.devices.DeviceCategory
import com.tordeto.create.domain.devices.DeviceModel

sealed class DeviceModelAdapterItem {
    data class DeviceCategoryItem(
        val deviceCategory: DeviceCategory,
        var items: List<DeviceModelItem>
    ) : DeviceModelAdapterItem() {
        init {
            items.forEach { it.categoryItem = this }
        }
    }

    data class DeviceModelItem(
        val name: String,
        val deviceModel: DeviceModel,
        var categoryItem: DeviceCategoryItem? = null
    ) : DeviceModelAdapterItem() {
        // categoryItem is left out here because the category already refers back to its items.
        override fun hashCode(): Int = 31 * name.hashCode() + deviceModel.hashCode()

        /**
         * categoryItem is omitted because a category's toString prints its items, so printing it
         * here would recurse.
         */
        override fun toString(): String = "DeviceModelItem(name=$name, deviceModel=$deviceModel)"
    }
}
