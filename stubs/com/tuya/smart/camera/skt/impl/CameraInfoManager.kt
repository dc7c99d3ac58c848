// Stands in for the camera bundle's "office": the global task observers, and per device and mode the
// office that hands an event to its handler (an async office runs it on the message's executor, a sync
// one on the caller's thread).
package com.tuya.smart.camera.skt.impl

import com.tuya.smart.camera.skt.api.TYCameraEvent
import com.tuya.smart.camera.skt.api.TYCameraTaskObserver
import com.tuya.smart.camera.skt.api.msg.EventMsg
import com.tuya.smart.camera.skt.impl.handle.BasePostMan
import com.tuya.smart.camera.skt.impl.handle.SetVideoClarityEvent
import com.tuya.smart.camera.skt.impl.handle.SnapshotEvent
import com.tuya.smart.camera.skt.impl.handle.StartDownloadPlayBackEvent
import com.tuya.smart.camera.skt.impl.handle.StartPlayBackEvent
import com.tuya.smart.camera.skt.impl.handle.StartRecordEvent
import com.tuya.smart.camera.skt.impl.handle.StopRecordEvent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object CameraInfoManager {
    private val observers = CopyOnWriteArrayList<TYCameraTaskObserver>()
    private val offices = ConcurrentHashMap<Pair<String, Boolean>, Office>()

    private val postMen: Map<TYCameraEvent, BasePostMan> = mapOf(
        TYCameraEvent.SNAPSHOT to SnapshotEvent(),
        TYCameraEvent.START_RECORD to StartRecordEvent(),
        TYCameraEvent.STOP_RECORD to StopRecordEvent(),
        TYCameraEvent.START_PLAYBACK to StartPlayBackEvent(),
        TYCameraEvent.START_DOWNLOAD_PLAYBACK to StartDownloadPlayBackEvent(),
        TYCameraEvent.SET_VIDEO_CLARITY to SetVideoClarityEvent()
    )

    fun getOffice(devId: String, isAsync: Boolean): Office =
        offices.getOrPut(devId to isAsync) { Office(isAsync) }

    fun addTaskObserver(observer: TYCameraTaskObserver) {
        observers.addIfAbsent(observer)
    }

    fun removeTaskObserver(observer: TYCameraTaskObserver) {
        observers.remove(observer)
    }

    fun notifyObserver(block: (TYCameraTaskObserver) -> Unit) {
        observers.forEach(block)
    }

    class Office(private val isAsync: Boolean) {
        fun deliver(msg: EventMsg) {
            val postMan = postMen.getValue(msg.event)
            if (isAsync) msg.executor.execute { postMan.post(msg) } else postMan.post(msg)
        }
    }
}
