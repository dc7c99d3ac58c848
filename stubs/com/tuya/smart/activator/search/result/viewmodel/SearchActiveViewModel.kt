// Stands in for the vendor pairing bundle's search result part: the result pages' shared state. Its scan
// runs on the core kit's scan manager (found devices, then the scan's end or failure); its pairing run on
// the core kit's AP use case (found, bound, paired, failed or refused devices, and the security-level
// device's Wi-Fi step).
package com.tuya.smart.activator.search.result.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.activator.core.kit.active.usecase.ApDeviceActiveUseCase
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.activator.core.kit.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.kit.builder.TyDeviceActiveBuilder
import com.tuya.smart.activator.core.kit.callback.TyActivatorScanCallback
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.kit.listener.ITyPskDeviceActiveListener
import com.tuya.smart.activator.core.kit.scan.TyActivatorScanDeviceManager
import com.tuya.smart.activator.search.result.enums.TyDeviceActiveState
import com.tuya.smart.activator.search.result.util.ScanState
import com.tuya.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

class SearchActiveViewModel : ViewModel() {
    /** The pairing mode (ConfigModeEnum's type) the result pages run. */
    var linkmode = -1
    val closePageLiveData = MutableLiveData<Boolean>()
    val activeState = MutableLiveData<TyDeviceActiveState>()
    val activeSucceedDevice = ResultFlow<DeviceBean>()
    val activeFailureDevice = ResultFlow<TyDeviceActiveErrorBean>()
    /** A device the cloud refused: the mode it was paired in and the device. */
    val activeLimitedDevice = MutableLiveData<Pair<TyDeviceActiveModeEnum?, TyDeviceActiveLimitBean>>()
    /** A security-level device took the Wi-Fi: its uuid and level. */
    val mPskFlowNotifier = MutableLiveData<Pair<String?, Int>>()
    val scanState = MutableLiveData<ScanState>()
    val scanDevice = MutableSharedFlow<TyActivatorScanDeviceBean>(64, 0, BufferOverflow.DROP_OLDEST)
    /** The pairing modes of devices a scan may hand on (all, when not given). */
    var supportTypeList: List<TyDeviceActiveModeEnum> = emptyList()

    /** Devices the scan handed on. */
    var foundDevices = 0
    private var scanKey: TyActivatorScanKey? = null
    private var useCase: ApDeviceActiveUseCase? = null

    private val activeListener = object : ITyPskDeviceActiveListener {
        override fun onActiveError(errorBean: TyDeviceActiveErrorBean) {
            activeState.postValue(TyDeviceActiveState.DEVICE_FAILURE)
            activeFailureDevice.tryEmit(errorBean)
        }

        override fun onActiveLimited(limitBean: TyDeviceActiveLimitBean) {
            activeLimitedDevice.postValue(Pair(limitBean.mode, limitBean))
        }

        override fun onActiveSuccess(deviceBean: DeviceBean) {
            activeState.postValue(TyDeviceActiveState.DEVICE_SUCCESS)
            activeSucceedDevice.tryEmit(deviceBean)
        }

        override fun onBind(devId: String?) {
            activeState.postValue(TyDeviceActiveState.DEVICE_BIND)
        }

        override fun onFind(devId: String?) {
            activeState.postValue(TyDeviceActiveState.DEVICE_FIND)
        }

        override fun onPskDeviceWifiReady(uuid: String?, sl: Int) {
            mPskFlowNotifier.postValue(Pair(uuid, sl))
        }
    }

    fun startActive(builder: TyDeviceActiveBuilder) {
        builder.listener = activeListener
        useCase?.stop()
        useCase = ApDeviceActiveUseCase().also { it.start(builder) }
    }

    /** Goes on with the run after the phone's Wi-Fi came back (the device's level and uuid in the builder). */
    fun resetActivating(builder: TyDeviceActiveBuilder) {
        startActive(builder)
    }

    fun cancelAllActive() {
        useCase?.stop()
        useCase = null
    }

    fun startScan(builder: TyActivatorScanBuilder, supportTypeList: List<TyDeviceActiveModeEnum> = emptyList()) {
        this.supportTypeList = supportTypeList
        scanKey?.let { TyActivatorScanDeviceManager.stopScan(it) }
        scanState.postValue(ScanState.START_SCAN)
        scanKey = TyActivatorScanDeviceManager.startScan(builder, object : TyActivatorScanCallback {
            override fun deviceFound(deviceBean: TyActivatorScanDeviceBean) = handOn(deviceBean)
            override fun deviceUpdate(deviceBean: TyActivatorScanDeviceBean) = handOn(deviceBean)
            override fun deviceRepeat(deviceBean: TyActivatorScanDeviceBean) {}
            override fun scanFailure(errorBean: TyActivatorScanFailureBean) {
                scanState.postValue(ScanState.FAILURE_SCAN)
            }

            override fun scanFinish() {
                scanKey = null
                scanState.postValue(ScanState.FINISH_SCAN)
            }
        })
    }

    private fun handOn(device: TyActivatorScanDeviceBean) {
        if (supportTypeList.isEmpty() || device.supprotActivatorTypeList.any { it in supportTypeList }) {
            foundDevices++
            scanDevice.tryEmit(device)
        }
    }

    override fun onCleared() {
        scanKey?.let { TyActivatorScanDeviceManager.stopScan(it) }
        cancelAllActive()
    }
}

/**
 * A stream of pairing results, collected by a collector (the form kotlinx.coroutines 1.6 makes public; 1.5,
 * which this build has, keeps Flow's own collect(collector) internal).
 */
class ResultFlow<T> {
    private val flow = MutableSharedFlow<T>(64, 0, BufferOverflow.DROP_OLDEST)

    fun tryEmit(value: T): Boolean = flow.tryEmit(value)

    suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { collector.emit(it) }
    }
}
