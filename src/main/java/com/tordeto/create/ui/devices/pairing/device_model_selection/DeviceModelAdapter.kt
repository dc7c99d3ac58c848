/*
 * Supplies a RecyclerView with a two-level device picker. While no category is selected each row
 * is a DeviceCategoryItem, and once selectedCategory is set the rows become that category's
 * DeviceModelItem entries. The catalogue is built in place when the adapter is created. Every row,
 * of either kind, is bound through DeviceModelViewHolder with the shared selectionCallback, which
 * must be assigned before the first bind. Switching levels is done by changing selectedCategory
 * from outside, and the adapter itself never calls any notify method.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ikohs.home.R
import com.tordeto.create.domain.devices.DeviceCategory
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelAdapterItem.DeviceCategoryItem
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelAdapterItem.DeviceModelItem
import com.tordeto.create.utils.ResourcesWrapper

class DeviceModelAdapter : RecyclerView.Adapter<DeviceModelViewHolder>() {

    /**
     * Must be assigned before RecyclerView binds any row, since reading it earlier throws
     * UninitializedPropertyAccessException; it receives either item kind, so the handler has to
     * tell categories from models.
     */
    lateinit var selectionCallback: (DeviceModelAdapterItem) -> Unit
    /**
     * Null means the category level is shown; when non-null, getItemCount and onBindViewHolder
     * both switch to its items list.
     */
    var selectedCategory: DeviceCategoryItem? = null
    /**
     * Fixed catalogue of eight categories in this order. Each list ends with an entry mapped to
     * DeviceModel.Unknown whose label is read from a string resource at construction, while other
     * labels are literal text or reuse the enum constant's name. Two Silkair labels map to the
     * same DeviceModel.Silkair, so only the name tells them apart.
     */
    var categories = listOf(
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.Vacuum,
            items = listOf(
                DeviceModelItem("Netbot S15", DeviceModel.NetbotS15),
                DeviceModelItem("Netbot S18", DeviceModel.NetbotS18),
                DeviceModelItem(DeviceModel.NetbotS40.name, DeviceModel.NetbotS40),
                DeviceModelItem("Netbot LS27", DeviceModel.NetbotLS27),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown),
            ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.Kitchen,
            items = listOf(
                DeviceModelItem(DeviceModel.AirFryer.name, DeviceModel.AirFryer),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown),
            ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.Fan,
            items = listOf(DeviceModelItem(
                DeviceModel.WindDCLight.name,
                DeviceModel.WindDCLight),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown),
                ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.Scale,
            items = listOf(
                DeviceModelItem("Balance Body Smart", DeviceModel.BalanceBodySmart),
                DeviceModelItem("Balance Body Bamboo Smart", DeviceModel.BalanceBodyBamboo),
                DeviceModelItem(DeviceModel.BalanceBodyPro.name, DeviceModel.BalanceBodyPro),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown),
            ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.Heating,
            items = listOf(
                DeviceModelItem("Warm Crystal", DeviceModel.WarmCrystal),
                DeviceModelItem("Everwarm", DeviceModel.Everwarm),
                DeviceModelItem("Warm Towel Pro", DeviceModel.WarmTowelPro),
                DeviceModelItem("Warm Towel Crystal", DeviceModel.WarmTowelCristal),
                DeviceModelItem("Warm Connect", DeviceModel.WarmConnect),
                DeviceModelItem("Warm Slim", DeviceModel.WarmSlim),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown)
            ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.AirConditioning,
            items = listOf(
                DeviceModelItem("Silkair Connect", DeviceModel.Silkair),
                DeviceModelItem("Silkair Connect Pro", DeviceModel.Silkair),
                DeviceModelItem("Silkair Connect Elite", DeviceModel.SilkairElite),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown)
            ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.AirPurifier,
            items = listOf(
                DeviceModelItem("Air Pure Studio", DeviceModel.AirPureStudio),
                DeviceModelItem("Air Pure Advance", DeviceModel.AirPureAdvance),
                DeviceModelItem("Air Pure Pro", DeviceModel.AirPurePro),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown)
            ),
        ),
        DeviceCategoryItem(
            deviceCategory = DeviceCategory.Pet,
            items = listOf(
                DeviceModelItem("Petcare", DeviceModel.PetCare),
                DeviceModelItem("Aquapure", DeviceModel.AquaPure),
                DeviceModelItem(ResourcesWrapper.getString(R.string.create_device_model_other_devices),DeviceModel.Unknown)
            ),
        ),

    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceModelViewHolder {
        // Inflating with a null root ignores any layout_ attributes on the item layout's root
        // view, since there is no parent to build layout params from.
        val view = View.inflate(parent.context,R.layout.item_device_model, null)
        return DeviceModelViewHolder(view)
    }

    /**
     * Position indexes whichever list getItemCount counted: with nothing selected there are eight
     * rows and position 0 binds the Vacuum category; with Kitchen selected there are two rows and
     * position 1 binds its Unknown entry.
     */
    override fun onBindViewHolder(holder: DeviceModelViewHolder, position: Int) {
        // Shows the models of the selected category, or the categories when none is selected
        holder.bind(selectedCategory?.items?.get(position) ?: categories[position], selectionCallback)
    }

    /**
     * Uses the same null check as onBindViewHolder, so every position passed to bind stays within
     * the list in use.
     */
    override fun getItemCount(): Int {
        return selectedCategory?.items?.size ?: categories.size
    }

}
