/*
 * Wraps one device's P2P camera, built from the device bean looked up by devId, behind the
 * ISktCamera API. Events are packed into an EventMsg with an SktImplCallback and delivered to an
 * office chosen by CameraInfoManager. Status reads, listeners and view binding go straight to the
 * P2P object. Task observers are kept in two places: a local list fed by the P2P status-update
 * callback, and CameraInfoManager, which the callbacks notify. The executor starts as the P2P
 * object's own and can be replaced through setExecutor.
 */
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.panelimpl.base.util.UICameraFactory
import com.tuya.smart.camera.skt.api.ISktCamera
import com.tuya.smart.camera.skt.api.TYCameraEvent
import com.tuya.smart.camera.skt.api.TYCameraStatus
import com.tuya.smart.camera.skt.api.TYCameraTaskCallback
import com.tuya.smart.camera.skt.api.TYCameraTaskObserver
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.api.msg.ICameraHolder
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class SktCameraImpl(private val devId: String) : ISktCamera, ICameraHolder {

    private var executor: Executor

    /**
     * A copy-on-write list lets the status callback iterate while observers are added or removed,
     * without a ConcurrentModificationException.
     */
    private val cameraStatusObservers by lazy {
        CopyOnWriteArrayList<TYCameraTaskObserver>()
    }

    private val cameraP2P: ITuyaSmartCameraP2P<Any> =
        UICameraFactory.createCameraP2P(
            CameraConstant.getSdkProvider(
                TuyaIPCSdk.getHomeProxy().dataInstance.getDeviceBean(devId)
            ), devId
        )

    init {
        // Only this local list hears status updates; the same observers registered with
        // CameraInfoManager receive task events instead.
        cameraP2P.setCameraStatusUpdateCallback {
            cameraStatusObservers.forEach { observer ->
                observer.onCameraStatusUpdate(devId)
            }
        }
        executor = cameraP2P.executor
        setExecutor(executor)
    }

    override fun dispatchEvent(
        event: TYCameraEvent,
        params: Map<String, Any>?,
        isAsync: Boolean,
        callback: TYCameraTaskCallback?
    ) {
        // A missing params map becomes an empty one, and the same map instance goes to both the
        // message and its callback.
        val m = params ?: LinkedHashMap<String, Any>()
        val office = CameraInfoManager.getOffice(devId, isAsync)
        val msg = EventMsg(devId, event, m, isAsync,
            SktImplCallback(callback, devId, event, m),
            this,
            executor
        )
        office.deliver(msg)
    }

    override fun setExecutor(executor: Executor) {
        this.executor = executor
        // camera resolves to getCamera(), that is cameraP2P, so the P2P object is handed the same
        // executor that messages carry.
        camera.setSync(executor)
    }

    override fun addTaskObserver(observer: TYCameraTaskObserver) {
        // addIfAbsent keeps a single local entry per observer even if it is added twice.
        cameraStatusObservers.addIfAbsent(observer)
        CameraInfoManager.addTaskObserver(observer)
    }

    override fun removeTaskObserver(observer: TYCameraTaskObserver) {
        cameraStatusObservers.remove(observer)
        CameraInfoManager.removeTaskObserver(observer)
    }

    override fun addP2PCameraListener(listener: AbsP2pCameraListener?) {
        cameraP2P.registerP2PCameraListener(listener)
    }

    override fun removeP2PCameraListener(listener: AbsP2pCameraListener?) {
        cameraP2P.removeOnP2PCameraListener(listener)
    }

    override fun bindCameraView(view: Any) {
        cameraP2P.generateCameraView(view)
    }

    // Connect/preview states: 2 = active, 1 = in progress, 0 = idle
    override fun getCameraStatus(status: TYCameraStatus?): Any =
        when (status) {
            TYCameraStatus.CONNECT -> cameraP2P.cameraStatus.run {
                when {
                    isConnected -> 2
                    isDoingConnect -> 1
                    else -> 0
                }
            }
            TYCameraStatus.PREVIEW -> cameraP2P.cameraStatus.run {
                when {
                    isPreview -> 2
                    isRequestPreview -> 1
                    else -> 0
                }
            }
            // Mute is returned as the P2P object reports it; any other or null status yields a new
            // plain Any.
            TYCameraStatus.MUTE -> cameraP2P.mute
            else -> Any()
        }

    override fun getCamera(): ITuyaSmartCameraP2P<*> =
        cameraP2P
}
