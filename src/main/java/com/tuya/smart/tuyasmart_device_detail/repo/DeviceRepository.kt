/*
 * Turns callback-based device services into suspend functions for the device detail screen. Each
 * method opens a suspendCoroutine, builds a callback that resumes the continuation with the
 * success value or with an exception on error, and then hands that callback to a service. Services
 * come from two places. One is a DeviceInfoService held for the repository's whole life. The
 * others are plug-in services found by interface class name through MicroServiceManager, either
 * once at construction (offline reminder) or again on each call. The caller's coroutine stays
 * suspended until a callback fires, and onDestroy releases only the held DeviceInfoService.
 */
package com.tuya.smart.tuyasmart_device_detail.repo

import android.content.Context

import com.tuya.device.tiny.business.plug.api.AbsDevTinyBusinessService
import com.tuya.device.tiny.business.plug.api.bean.ThirdControlBean
import com.tuya.device.tiny.business.plug.api.callback.ITinyBusinessResultCallback
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.device.evaluation.plug.api.AbsDeviceEvaluationService
import com.tuya.smart.device.evaluation.plug.api.IDeviceEvaluationCallback
import com.tuya.smart.device.offlinereminder.usecase.api.callback.OfflineReminderCallBack
import com.tuya.smart.device.offlinereminder.usecase.api.service.AbsDevOfflineReminderService
import com.tuya.smart.panel.ota.api.IOTACheckResult
import com.tuya.smart.panel.ota.enums.OTACheckStatusEnum
import com.tuya.smart.panel.ota.service.AbsOTACheckService
import com.tuya.smart.tuyasmart_device_detail.api.DeviceInfoService
import com.tuya.smart.tuyasmart_device_detail.api.IDeviceInfoService
import com.tuya.smart.tuyasmart_device_detail.api.IResultCallback
import com.tuya.smart.tuyasmart_device_detail.bean.InstructionBean
import com.tuya.smart.tuyasmart_device_detail.bean.RecommendGoodsBean
import com.tuya.smart.tuyasmart_device_detail.repository.IDeviceRepository

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DeviceRepository : IDeviceRepository {
    /**
     * Serves the share, remote-control, recommend-goods, gateway, migration and instruction
     * queries, and its own onDestroy is called from this class's onDestroy.
     */
    private val service: IDeviceInfoService = DeviceInfoService()
    /**
     * Looked up once when the repository is built, so a service registered later is not seen. The
     * nullable cast leaves the field null when no service is found, which is why every
     * offline-reminder method checks or null-safely calls it.
     */
    private val devOfflineReminderService =
        MicroServiceManager.getInstance()
            .findServiceByInterface(AbsDevOfflineReminderService::class.java.name) as AbsDevOfflineReminderService?

    override suspend fun queryEvaluationEnable(devId: String): Boolean =
        suspendCoroutine { it ->
            val callback = object : IDeviceEvaluationCallback<Boolean> {
                // The continuation may be resumed only once, because a second resume throws
                // IllegalStateException. The service therefore must call onSuccess or onFailure a
                // single time per request, and the same holds for every callback in this class.
                override fun onSuccess(data: Boolean) {
                    it.resume(data)
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    // Only the message is kept; the error code is dropped, and a null errorMsg
                    // gives an Exception with a null message.
                    it.resumeWithException(Exception(errorMsg))
                }

            }
            // The service is looked up on each call rather than cached. With no evaluation service
            // registered, the answer is false instead of an error, so callers see "not supported"
            // either way.
            val evaluationService = MicroServiceManager.getInstance()
                .findServiceByInterface<AbsDeviceEvaluationService>(AbsDeviceEvaluationService::class.java.name)
            if (evaluationService == null) {
                it.resume(false)
            } else {
                evaluationService.isSupportEvaluation(devId, callback)
            }
        }

    /**
     * Returns the device's third-party control entries, exactly as the tiny-business plug-in
     * service returns them.
     */
    override suspend fun getThirdControl(devId: String): List<ThirdControlBean> =
        suspendCoroutine {
            val callback = object : ITinyBusinessResultCallback<List<ThirdControlBean>> {
                override fun onSuccess(result: List<ThirdControlBean>?) {
                    it.resume(result as List<ThirdControlBean>)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // The message becomes the exception thrown from the suspend call at the
                    // caller's site, so callers need a try/catch or a coroutine exception handler.
                    it.resumeWithException(Exception(errorMessage))
                }

            }
            MicroServiceManager.getInstance()
                .findServiceByInterface<AbsDevTinyBusinessService>(
                    AbsDevTinyBusinessService::class.java.name
                ).getThirdControlList(devId, callback)
        }

    override suspend fun getIsSupportOffLine(devId: String): Boolean =
        suspendCoroutine {

            // Exceptions from the reminder service are passed through as they are, not wrapped, so
            // callers see the original exception type.
            val callback = object : OfflineReminderCallBack<Boolean> {
                override fun onReceivedData(data: Boolean) {
                    it.resume(data)
                }

                override fun onError(exception: Exception) {
                    it.resumeWithException(exception)
                }

            }
            // A missing reminder service is reported as an exception here, unlike
            // queryEvaluationEnable, which treats a missing service as false.
            if (devOfflineReminderService == null) {
                it.resumeWithException(Exception("null devOfflineReminderService"))
            } else {
                devOfflineReminderService.isDeviceSupportOfflineReminder(devId, callback)
            }
        }

    /**
     * Reads whether the offline reminder is currently switched on for this device.
     */
    override suspend fun getOffLineWarnStatus(devId: String): Boolean =
        suspendCoroutine {
            val callback = object : OfflineReminderCallBack<Boolean> {
                override fun onReceivedData(data: Boolean) {
                    it.resume(data)
                }

                override fun onError(exception: Exception) {
                    it.resumeWithException(exception)
                }

            }
            devOfflineReminderService?.getDeviceOfflineReminderState(devId, callback)
        }

    /**
     * Asks for the reminder text without a device id, so the same text is requested for any
     * device.
     */
    override suspend fun getOffLineWarnText(): String =
        suspendCoroutine {
            val callback = object : OfflineReminderCallBack<String> {
                override fun onReceivedData(data: String) {
                    it.resume(data)
                }

                override fun onError(exception: Exception) {
                    it.resumeWithException(exception)
                }

            }
            devOfflineReminderService?.getOffLineWarnText(callback)
        }

    /**
     * isWarn is the state being requested. The Boolean returned is whatever the reminder service's
     * onReceivedData reports after the toggle.
     */
    override suspend fun uploadOffLineWarnStatus(devId: String, isWarn: Boolean): Boolean =
        suspendCoroutine { it ->

            val callback = object : OfflineReminderCallBack<Boolean> {
                override fun onReceivedData(data: Boolean) {
                    it.resume(data)
                }

                override fun onError(exception: Exception) {
                    it.resumeWithException(exception)
                }

            }
            val iResultCallback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    it.resume(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    it.resumeWithException(Exception(errorMessage))
                }

            }
            devOfflineReminderService?.toggleDeviceOfflineReminder(devId, isWarn, callback)

        }

    /**
     * The Int from the device info service is returned unchanged; this method gives no meaning to
     * its values.
     */
    override suspend fun checkDeviceSupportShare(devId: String): Int =
        suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Int> {
                override fun onSuccess(result: Int) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            service.checkDeviceSupportShare(devId, callback)
        }

    /**
     * Resolves to the device info service's answer on whether the device can be controlled
     * remotely. An error callback becomes an exception carrying only errorMsg.
     */
    override suspend fun checkSupportRemoteControl(devId: String): Boolean =
        suspendCoroutine { continuation ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    continuation.resumeWithException(Exception(errorMsg))
                }
            }
            service.checkSupportRemoteControl(devId, callback)
        }

    /**
     * The Context is passed through to the OTA check service and used only there.
     */
    override suspend fun checkOtaUpdateStatus(
        context: Context,
        devId: String,
    ): OTACheckStatusEnum =
        suspendCoroutine { continuation ->
            val callback = object : IOTACheckResult {
                override fun onSuccess(status: OTACheckStatusEnum?) {
                    continuation.resume(status!!)
                }

                override fun onError(code: String?, error: String?) {
                    continuation.resumeWithException(Exception(error))
                }
            }
            val absOtaCheckService =
                MicroServiceManager.getInstance()
                    .findServiceByInterface<AbsOTACheckService>(AbsOTACheckService::class.java.name)
            // With no OTA check service registered, the call fails with an exception rather than
            // returning a default status.
            if (absOtaCheckService == null) {
                continuation.resumeWithException(Exception("null absOtaCheckService"))
            } else {
                absOtaCheckService.check(context, devId, callback)
            }
        }


    /**
     * The site and pid are forwarded unchanged, and the result is the bean the device info service
     * delivers.
     */
    override suspend fun querySupportRecommendGoods(
        site: String,
        pid: String,
    ): RecommendGoodsBean {
        return suspendCoroutine { continuation ->
            val callback = object : IResultCallback<RecommendGoodsBean> {
                override fun onSuccess(result: RecommendGoodsBean) {
                    continuation.resume(result)
                }
                override fun onError(errorCode: String, errorMessage: String) {
                    continuation.resumeWithException(Exception(errorMessage))
                }
            }
            service.querySupportRecommendGoods(site, pid, callback)
        }
    }

    /**
     * Takes a gateway id rather than a device id and resolves to the Boolean the device info
     * service reports.
     */
    override suspend fun queryGatewayEnable(gwId: String): Boolean =
        suspendCoroutine { it ->
            val callback = object : IResultCallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    it.resume(result)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    it.resumeWithException(Exception(errorMessage))
                }

            }
            service.queryGatewayEnable(gwId, callback)
        }

    /**
     * The map is returned as delivered, so its keys and value types are set by the device info
     * service.
     */
    override suspend fun getMigrationDeviceState(gwId: String): Map<String, Any> =
        suspendCoroutine {
            val callback = object : IResultCallback<Map<String, Any>> {
                override fun onSuccess(result: Map<String, Any>) {
                    it.resume(result)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    it.resumeWithException(Exception(errorMessage))
                }

            }
            service.getMigrationDeviceState(gwId, callback)
        }

    /**
     * Looked up by product id rather than device id, so devices of the same product share the same
     * query.
     */
    override suspend fun queryShowInstruction(pid: String): InstructionBean =
        suspendCoroutine { continuation ->
            val callback = object : IResultCallback<InstructionBean> {
                override fun onSuccess(result: InstructionBean) {
                    continuation.resume(result)
                }

                override fun onError(errorCode: String, errorMsg: String) {
                    continuation.resumeWithException(Exception(errorMsg))
                }
            }
            service.queryShowInstruction(pid, callback)
        }


    /**
     * Only the held DeviceInfoService is released here. The plug-in services found through
     * MicroServiceManager, including the cached offline reminder service, are left as they are.
     */
    override fun onDestroy() {
        service.onDestroy()
    }
}
