/*
 * Connects the app's device service to the Tuya home SDK by turning the SDK's callback calls into
 * suspend functions and flows. Device lists come from per-home holders kept in a map: getDevices
 * and refreshDevices fill it lazily, reset empties it, and getDeviceById searches only the holders
 * present at the moment it is called. Power toggling chooses data-point writes for each device
 * model from that model's raw values. Every write goes through sendDP or sendDPs, which publish a
 * JSON map and resume on the SDK callback; sharing, firmware, rename, removal and factory reset
 * each wrap SDK calls and report failures as exceptions.
 */
package com.tordeto.create.domain.devices.tuya

import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.DeviceStatus
import com.tordeto.create.domain.devices.TuyaDeviceModel
import com.tordeto.create.domain.devices.TuyaFirmwareUpgradeModule
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.utils.DefaultTuyaResultCallback
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.api.IGetOtaInfoCallback
import com.tuya.smart.sdk.api.IOtaListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.OTAErrorMessageBean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.sendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine

class TuyaDeviceServiceImpl : TuyaDeviceService {
    /**
     * Holds one holder per home id, created on first use by ensureDeviceHolder and dropped only by
     * reset.
     */
    private val deviceHolders = mutableMapOf<Long, TuyaHomeDeviceHolder>()

    override fun getDevices(homeId: Long): Flow<HomeDevices> = ensureDeviceHolder(homeId).getDevices()

    override fun getDeviceById(deviceId: String): Flow<Device?> {
        // The holder list is read once here, so a home whose holder is created later is not
        // included in the returned flow.
        val deviceFlows = deviceHolders.values.map { it.getDeviceById(deviceId) }
        // Emits the device from whichever home holder currently knows it
        return combine(deviceFlows) { devices ->
            devices.filterNotNull().firstOrNull()
        }
    }

    override suspend fun refreshDevices(homeId: Long) {
        ensureDeviceHolder(homeId).refreshDevices()
    }

    override suspend fun rename(deviceId: String, name: String) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.newDeviceInstance(deviceId).renameDevice(name, DefaultTuyaResultCallback(con))
    }

    /**
     * Gives repeat calls for the same home the same holder, so its device flow and refresh state
     * are shared.
     */
    private fun ensureDeviceHolder(homeId: Long): TuyaHomeDeviceHolder {
        return deviceHolders[homeId] ?: TuyaHomeDeviceHolderImpl(homeId).also { deviceHolders[homeId] = it }
    }

    override suspend fun togglePower(tuyaDeviceModel: TuyaDeviceModel) {
        // Returns without sending anything when the model says power can't be toggled.
        if (!tuyaDeviceModel.canTogglePower) return

        val powered = tuyaDeviceModel.isPoweredOn()

        when (tuyaDeviceModel.deviceModel) {
            DeviceModel.NetbotLS27 -> {
                // A missing DP 105 becomes an empty string, matches no mode, and falls back to
                // STANDBY.
                val statusRaw = tuyaDeviceModel.rawValues["105"]?.toString().orEmpty()
                val status = DeviceStatus.NetbotLS27.Mode.values().firstOrNull { it.name.equals(statusRaw, ignoreCase = true) } ?: DeviceStatus.NetbotLS27.Mode.STANDBY

                // Example: a raw value of "totaling" (case ignored) matches TOTALING and sends
                // "103" to true; any other value sends "102" to false.
                val order = if (status == DeviceStatus.NetbotLS27.Mode.TOTALING) "103" to true else "102" to false
                sendDP(tuyaDeviceModel.id, order)
            }
            DeviceModel.NetbotS15 -> {
                // DP 1 is set to true only when the device is off and DP 1 is explicitly false,
                // not when it is absent.
                if (!powered && tuyaDeviceModel.rawValues["1"] == false) {
                    sendDP(tuyaDeviceModel.id, "1" to true)
                }
                // Each sendDP suspends until the SDK answers, so if the DP 1 write fails, the
                // exception propagates and this write is never sent.
                sendDP(tuyaDeviceModel.id, "3" to if (powered) "chargego" else "smart")
            }
            DeviceModel.NetbotS18 -> {
                val valueRaw = tuyaDeviceModel.rawValues["28"]?.toString().orEmpty()
                val currentMode = DeviceStatus.NetbotS18.Mode.values().firstOrNull { it.name.equals(valueRaw, ignoreCase = true) } ?: DeviceStatus.NetbotS18.Mode.STANDBY

                // The first branch only stops the robot; every other mode, including the STANDBY
                // fallback, switches DP 1 on if needed and then starts "smart".
                when (currentMode) {
                    DeviceStatus.NetbotS18.Mode.CLEANNING, DeviceStatus.NetbotS18.Mode.MOPPING, DeviceStatus.NetbotS18.Mode.WORKING -> {
                        sendDP(tuyaDeviceModel.id, "25" to false)
                        sendDP(tuyaDeviceModel.id, "27" to "chargego")
                    }
                    else -> {
                        if (!tuyaDeviceModel.isPoweredOn()) {
                            sendDP(tuyaDeviceModel.id, "1" to true)
                        }
                        sendDP(tuyaDeviceModel.id, "27" to "smart")
                    }
                }
            }
            DeviceModel.NetbotS40 -> {
                val modeRaw = tuyaDeviceModel.rawValues["3"]?.toString().orEmpty()
                val currentMode = DeviceStatus.NetbotS40.Mode.values().firstOrNull { it.name.equals(modeRaw, ignoreCase = true) } ?: DeviceStatus.NetbotS40.Mode.STANDBY

                when (currentMode) {
                    DeviceStatus.NetbotS40.Mode.SMART, DeviceStatus.NetbotS40.Mode.MOP, DeviceStatus.NetbotS40.Mode.SPIRAL, DeviceStatus.NetbotS40.Mode.WALL_FOLLOW -> {
                        // Mode names are sent lowercased, so CHARGEGO goes out as "chargego".
                        sendDP(tuyaDeviceModel.id, "3" to DeviceStatus.NetbotS40.Mode.CHARGEGO.name.lowercase())
                    }
                    else -> {
                        if (!tuyaDeviceModel.isPoweredOn()) {
                            sendDP(tuyaDeviceModel.id, "1" to true)
                        }
                        sendDP(tuyaDeviceModel.id, "3" to DeviceStatus.NetbotS40.Mode.SMART.name.lowercase())
                    }
                }
            }
            DeviceModel.AirFryer -> {
                // sendDPs publishes all pairs in a single JSON payload, for example
                // {"1":true,"2":true,"108":"run_mode"}, instead of one write per pair.
                if (tuyaDeviceModel.isPoweredOn()) {
                    sendDPs(tuyaDeviceModel.id, "2" to false, "108" to "stop_mode")
                } else {
                    sendDPs(tuyaDeviceModel.id, "1" to true, "2" to true, "108" to "run_mode")
                }
            }
            else -> {
                // Any other model writes the inverted power state to its own power DP.
                sendDP(tuyaDeviceModel.id, tuyaDeviceModel.powerDp to !powered)
            }
        }
    }

    /**
     * Serializes one pair as a one-key JSON object; for example "27" to "smart" becomes
     * {"27":"smart"}.
     */
    private suspend fun sendDP(deviceId: String, order: Pair<String, Any>) = suspendCoroutine<Unit> { con ->
        val mapper = ObjectMapper()
        try {
            val json = mapper.writeValueAsString(mapOf(order))
            TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(json, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    con.resumeWithException(TuyaDeviceError(code, error))
                }

                override fun onSuccess() {
                    con.resume(Unit)
                }
            })
        } catch (e: Throwable) {
            // Resumes with any exception thrown while building the JSON or calling the SDK, so the
            // caller gets an error rather than waiting for a callback that will not come.
            con.resumeWithException(e)
        }
    }

    /**
     * Same as sendDP, but all pairs go into one object; if a key repeats, mapOf keeps the last
     * value.
     */
    private suspend fun sendDPs(deviceId: String, vararg orders: Pair<String, Any>) = suspendCoroutine<Unit> { con ->
        val mapper = ObjectMapper()
        try {
            val json = mapper.writeValueAsString(mapOf(*orders))
            TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(json, object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    con.resumeWithException(TuyaDeviceError(code, error))
                }

                override fun onSuccess() {
                    con.resume(Unit)
                }
            })
        } catch (e: Throwable) {
            con.resumeWithException(e)
        }
    }

    /**
     * The OTA instance is created from the device's Tuya id, which is null when the device has no
     * Tuya model.
     */
    override suspend fun getFirmwareUpgradeInfo(device: Device) = suspendCoroutine<List<TuyaFirmwareUpgradeModule>> { con ->
        TuyaHomeSdk.newOTAInstance(device.tuyaDeviceModel?.id).getOtaInfo(object : IGetOtaInfoCallback {
            override fun onSuccess(upgradeInfoBeans: MutableList<UpgradeInfoBean>?) {
                // A null list from the SDK becomes an empty list; each bean is converted through
                // TuyaFirmwareUpgradeModule.fromInfoBean.
                con.resume(upgradeInfoBeans?.map { TuyaFirmwareUpgradeModule.fromInfoBean(it) } ?: emptyList())
            }

            override fun onFailure(code: String?, error: String?) {
                con.resumeWithException(TuyaDeviceError(code, error))
            }

        })
    }

    override suspend fun removeDevice(deviceId: String) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.newDeviceInstance(deviceId).removeDevice(DefaultTuyaResultCallback(con))
    }

    override suspend fun factoryReset(deviceId: String) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.newDeviceInstance(deviceId).resetFactory(DefaultTuyaResultCallback(con))
    }

    /**
     * startOta runs as soon as this method is called, but the listener is attached only when the
     * returned flow is collected.
     */
    override fun upgradeFirmware(deviceId: String): Flow<UpgradeFWState> {
        val ota = TuyaHomeSdk.newOTAInstance(deviceId)
        ota.startOta()
        // The flow never closes on its own after Success or Error, so the collector has to cancel
        // it; awaitClose then destroys the OTA instance.
        return callbackFlow {
            ota.setOtaListener(object : IOtaListener {
                override fun onSuccess(otaType: Int) {
                    sendBlocking(UpgradeFWState.Success)
                }

                override fun onFailure(otaType: Int, code: String?, error: String?) {
                    sendBlocking(UpgradeFWState.Error)
                }

                override fun onFailureWithText(otaType: Int, code: String?, messageBean: OTAErrorMessageBean?) {
                    sendBlocking(UpgradeFWState.Error)
                }

                override fun onProgress(otaType: Int, progress: Int) {
                    sendBlocking(UpgradeFWState.Upgrading(progress))
                }

                override fun onTimeout(otaType: Int) {
                    sendBlocking(UpgradeFWState.Error)
                }

                // Maps the raw status to UpgradeStatus through rawValue; codes it does not know
                // and other statuses emit nothing.
                override fun onStatusChanged(otaStatus: Int, otaType: Int) {
                    when (UpgradeStatus.values().firstOrNull { it.rawValue == otaStatus }) {
                        UpgradeStatus.Success, UpgradeStatus.Completed -> sendBlocking(UpgradeFWState.Success)
                        UpgradeStatus.Failure, UpgradeStatus.Timeout -> sendBlocking(UpgradeFWState.Error)
                        else -> Unit
                    }
                }

            })
            awaitClose { ota.onDestroy() }
        }
    }

    override suspend fun shareDevice(
        homeId: Long,
        deviceId: String,
        account: String,
        nickname: String?,
        countryCode: Int
    ) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode.toString(), account, listOf(deviceId), object : ITuyaResultCallback<SharedUserInfoBean?> {
            override fun onSuccess(result: SharedUserInfoBean?) {
                val sharedUserId = result?.memeberId

                // A rename is attempted only when both the returned member id and the nickname are
                // present, and its outcome becomes the outcome of the whole share.
                if (sharedUserId != null && nickname != null) {
                    GlobalScope.launch {
                        runCatching {
                            renameSharedUser(sharedUserId, nickname)
                        }.onSuccess {
                            // On this path the continuation is resumed from the launched
                            // coroutine, after the rename has finished.
                            con.resume(it)
                        }.onFailure {
                            con.resumeWithException(it)
                        }
                    }
                } else {
                    con.resume(Unit)
                }
            }

            override fun onError(code: String?, error: String?) {
                con.resumeWithException(TuyaDeviceShareError(code, error))
            }
        })
    }

    override suspend fun renameSharedUser(memberId: Long, nickname: String) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.getDeviceShareInstance().renameShareNickname(memberId, nickname, DefaultTuyaResultCallback(con))
    }

    override suspend fun getSharedWithUsers(deviceId: String) = suspendCoroutine<List<SharedUser>> { con ->
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(deviceId, object : ITuyaResultCallback<List<SharedUserInfoBean>> {
            override fun onSuccess(result: List<SharedUserInfoBean>?) {
                // A null result counts as no shared users, which still takes the launch path and
                // resumes with an empty list.
                val sharedUsers = result ?: emptyList()

                GlobalScope.launch {
                    // The per-user lookups run one after another inside map, and the first failure
                    // makes runCatching fail the whole list.
                    val users = con.runCatching {
                        withContext(Dispatchers.Default) {
                            sharedUsers.map { getSharedUserInfo(it) }
                        }
                    }

                    // resumeWith passes along either the built list or the captured failure.
                    con.resumeWith(users.map {
                        it.map { (user, info) ->
                            SharedUser(user.memeberId, info.remarkName, info.mobile, user.iconUrl?.takeIf { !it.isNullOrBlank() }, HomeRole.MEMBER)
                        }
                    })
                }
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                con.resumeWithException(TuyaDeviceShareError(errorCode, errorMessage))
            }
        })
    }

    /**
     * Pairs the summary bean with its detail bean so the caller can read the name and mobile from
     * the detail and the id and icon from the summary.
     */
    private suspend fun getSharedUserInfo(sharedUser: SharedUserInfoBean) = suspendCoroutine<Pair<SharedUserInfoBean, ShareSentUserDetailBean>> { con ->
        TuyaHomeSdk.getDeviceShareInstance().getUserShareInfo(sharedUser.memeberId, object : ITuyaResultCallback<ShareSentUserDetailBean> {
            override fun onSuccess(result: ShareSentUserDetailBean?) {
                con.resume(sharedUser to result!!)
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                con.resumeWithException(TuyaDeviceShareError(errorCode, errorMessage))
            }

        })
    }

    override suspend fun removeSharedDevice(deviceId: String, memberId: Long) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.getDeviceShareInstance().disableDevShare(deviceId, memberId, DefaultTuyaResultCallback(con))
    }

    override suspend fun removeReceivedSharedDevice(deviceId: String) = suspendCoroutine<Unit> { con ->
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(deviceId, DefaultTuyaResultCallback(con))
    }

    /**
     * Clears holders after resetting them so later calls create new ones, then destroys the share
     * instance.
     */
    override fun reset() {
        deviceHolders.values.forEach { it.reset() }
        deviceHolders.clear()
        TuyaHomeSdk.getDeviceShareInstance().onDestroy()
    }
}
