/*
 * Converts a Tuya SDK device record into an immutable domain model and works out whether the
 * device is running from its raw data-point map. The factory copies fields from a DeviceBean and
 * resolves the model type from its productId. isPoweredOn picks a rule by DeviceModel subtype and
 * reads keys specific to that model, falling back to the key given by powerDp. Equality compares
 * the identity fields, the raw values and the derived power state; firmwareVersion, isShared and
 * switchDp are left out.
 */
package com.tordeto.create.domain.devices

import com.tuya.smart.sdk.bean.DeviceBean

data class TuyaDeviceModel(
    val id: String,
    val productId: String,
    val deviceModel: DeviceModel,
    val isOnline: Boolean,
    val rawValues: Map<String, Any>,
    val firmwareVersion: String,
    val isShared: Boolean,
    val switchDp: Int,
) {
    companion object {
        /**
         * A missing dps map becomes an empty map and a missing software version becomes an empty
         * string, so later lookups never meet a null map.
         */
        fun fromTuyaModel(deviceBean: DeviceBean): TuyaDeviceModel =
            TuyaDeviceModel(
                id = deviceBean.devId,
                productId = deviceBean.productId,
                deviceModel = DeviceModel.fromProductId(deviceBean.productId),
                isOnline = deviceBean.isOnline,
                rawValues = deviceBean.dps?.toMap() ?: emptyMap(),
                firmwareVersion = deviceBean.verSw ?: "",
                isShared = deviceBean.isShare,
                switchDp = deviceBean.switchDp,
            )
    }

    fun isPoweredOn(): Boolean {
        // An offline device always reports off, whatever its last raw values say.
        if (!isOnline) return false
        val valueById = rawValues["5"]

        return when (deviceModel) {
            is DeviceModel.NetbotS15 -> {
                val isClean = (rawValues["1"] as? Boolean) ?: false
                // The device counts as on only if key "1" is true and key "5" is not one of these
                // strings; for example, "4" in key "5" means off even when key "1" is true.
                listOf("0", "4", "5").contains(valueById).not() && isClean
            }
            is DeviceModel.NetbotS18 -> {
                val statusRaw = (rawValues["28"] as String?) ?: ""
                // The status text is matched to an enum name ignoring case, and unknown or missing
                // text falls back to STANDBY, which is not in the running list below, so the
                // device reads as off.
                val status = DeviceStatus.NetbotS18.Mode.values().find {
                    it.name.equals(statusRaw, ignoreCase = true)
                } ?: DeviceStatus.NetbotS18.Mode.STANDBY
                (rawValues["1"] as? Boolean) == true &&
                    listOf(
                        DeviceStatus.NetbotS18.Mode.WORKING,
                        DeviceStatus.NetbotS18.Mode.CLEANNING,
                        DeviceStatus.NetbotS18.Mode.MOPPING,
                    ).contains(status)
            }
            is DeviceModel.NetbotS40 -> {
                val statusRaw = (rawValues["3"] as String?) ?: ""
                val status = DeviceStatus.NetbotS40.Mode.values().find {
                    it.name.equals(statusRaw, ignoreCase = true)
                } ?: DeviceStatus.NetbotS40.Mode.STANDBY
                (rawValues["1"] as? Boolean) == true &&
                    listOf(
                        DeviceStatus.NetbotS40.Mode.SMART,
                        DeviceStatus.NetbotS40.Mode.MOP,
                        DeviceStatus.NetbotS40.Mode.WALL_FOLLOW,
                        DeviceStatus.NetbotS40.Mode.SPIRAL,
                    ).contains(status)
            }
            is DeviceModel.NetbotLS27 -> {
                // toString turns a missing entry into the text "null" before the name lookup.
                val statusRaw = rawValues["105"].toString()
                val status = DeviceStatus.NetbotLS27.Mode.values().find {
                    it.name.equals(statusRaw, ignoreCase = true)
                } ?: DeviceStatus.NetbotLS27.Mode.STANDBY
                // For this model only the TOTALING mode counts as on; key "1" is not read.
                status == DeviceStatus.NetbotLS27.Mode.TOTALING
            }
            is DeviceModel.AirFryer -> {
                // This model has no override in powerDp, so this reads key "1", and key "2" must
                // also be true.
                val switch = rawValues[powerDp] as? Boolean ?: false
                val fan = rawValues["2"] as? Boolean ?: false
                switch && fan
            }
            else -> {
                (rawValues[powerDp] as? Boolean) ?: false
            }
        }
    }

    val canTogglePower: Boolean
        get() = when (deviceModel) {
            is DeviceModel.BalanceBodySmart,
            DeviceModel.BalanceBodyBamboo,
            DeviceModel.PetCare -> false
            else -> true
        }

    /**
     * Names the key of the boolean power value, read by the AirFryer and fallback branches of
     * isPoweredOn.
     */
    val powerDp: String
        get() = when (deviceModel) {
            is DeviceModel.NetbotS18 -> "25"
            is DeviceModel.NetbotLS27 -> "101"
            is DeviceModel.WindDCLight -> "60"
            else -> "1"
        }

    val hasCamera: Boolean
        get() = deviceModel is DeviceModel.PetCare

    /**
     * The derived power state depends only on isOnline, deviceModel and rawValues, which are
     * compared here as well.
     */
    override fun equals(other: Any?): Boolean =
        other is TuyaDeviceModel &&
            id == other.id &&
            productId == other.productId &&
            deviceModel == other.deviceModel &&
            isOnline == other.isOnline &&
            isPoweredOn() == other.isPoweredOn() &&
            rawValues == other.rawValues

    /**
     * hashCode uses the same fields as equals apart from the derived power state, which follows
     * from them, so equal models always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + rawValues.hashCode()
        return result
    }
}
