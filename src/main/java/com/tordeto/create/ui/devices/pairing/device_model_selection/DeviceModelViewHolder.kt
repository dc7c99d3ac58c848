/*
 * Binds one row of the device model picker list. It fills the same text and icon views from either
 * a model item or a category item, and a tap on the whole row hands the bound item back through
 * the supplied callback.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tordeto.create.dev.databinding.ItemDeviceModelBinding
import com.tordeto.create.domain.devices.DeviceModel

class DeviceModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemDeviceModelBinding.bind(view)

    fun bind(
        item: DeviceModelAdapterItem,
        selectionCallback: ((DeviceModelAdapterItem) -> Unit)
    ) {
        when (item) {
            is DeviceModelAdapterItem.DeviceModelItem -> {
                binding.deviceModelTextView.text = item.name
                // An Unknown model that has a category item shows the category's icon. Any other
                // model, or an Unknown one with no category, shows its own icon.
                val drawable = if (item.deviceModel !is DeviceModel.Unknown || item.categoryItem == null) item.deviceModel.icon else
                    item.categoryItem?.deviceCategory?.icon
                binding.deviceModelIconView.setImageDrawable(drawable)
            }
            is DeviceModelAdapterItem.DeviceCategoryItem -> {
                binding.deviceModelTextView.text = item.deviceCategory.name
                binding.deviceModelIconView.setImageDrawable(item.deviceCategory.icon)
            }
        }

        // The listener is replaced on every bind, so a recycled row reports the item it now shows.
        itemView.setOnClickListener {
            selectionCallback(item)
        }
    }
}
