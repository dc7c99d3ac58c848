/*
 * Chooses which DeviceStatus subtype wraps a Device, based only on its model. The when branches
 * are tried top to bottom and the first match wins. Several branches group models that share one
 * status type, and any model not listed gets the Default status.
 */
package com.tordeto.create.domain.devices

object DeviceStatusFactory {

    fun create(device: Device): DeviceStatus {
        return when {
            // Only the first model in each grouped branch is matched by type with is. The others
            // are compared with ==, so they match only values equal to the named ones.
            device.model is DeviceModel.Silkair ||
                device.model == DeviceModel.SilkairElite -> DeviceStatus.AirConditioner(device)
            device.model is DeviceModel.PetCare -> DeviceStatus.PetCare(device)
            device.model is DeviceModel.AquaPure -> DeviceStatus.AquaPure(device)
            device.model is DeviceModel.AirPureStudio -> DeviceStatus.AirPureStudio(device)
            device.model is DeviceModel.AirPurePro -> DeviceStatus.AirPurePro(device)
            device.model is DeviceModel.AirPureAdvance -> DeviceStatus.AirPureAdvance(device)
            device.model is DeviceModel.BalanceBodyBamboo ||
                device.model == DeviceModel.BalanceBodySmart ||
                device.model == DeviceModel.BalanceBodyPro -> DeviceStatus.Scale(device)
            device.model is DeviceModel.Emiterm ||
                device.model == DeviceModel.Everwarm ||
                device.model == DeviceModel.WarmCrystal ||
                device.model == DeviceModel.WarmCrystalV2 -> DeviceStatus.Heater(device)
            device.model is DeviceModel.NetbotLS23 -> DeviceStatus.NetbotLS23(device)
            device.model is DeviceModel.NetbotLS27 -> DeviceStatus.NetbotLS27(device)
            device.model is DeviceModel.NetbotS15 -> DeviceStatus.NetbotS15(device)
            device.model is DeviceModel.NetbotS18 -> DeviceStatus.NetbotS18(device)
            device.model is DeviceModel.NetbotS40 -> DeviceStatus.NetbotS40(device)
            // Both towel models map to the same Towel status, so they share its handling.
            device.model is DeviceModel.WarmTowelCristal -> DeviceStatus.Towel(device)
            device.model is DeviceModel.WarmTowelPro -> DeviceStatus.Towel(device)
            // WarmConnect is the one model here whose status type is Oil rather than a type named
            // after the model.
            device.model is DeviceModel.WarmConnect -> DeviceStatus.Oil(device)
            device.model is DeviceModel.WindDCLight -> DeviceStatus.WindDCLight(device)
            device.model is DeviceModel.WindDC -> DeviceStatus.WindDC(device)
            // Models missing from every branch, including newly added ones, reach the else branch
            // and get DeviceStatus.Default.
            device.model is DeviceModel.AirFryer -> DeviceStatus.AirFryer(device)
            else -> DeviceStatus.Default(device)
        }
    }
}
