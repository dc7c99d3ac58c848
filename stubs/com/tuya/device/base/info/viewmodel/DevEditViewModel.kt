// Stands in for the device-edit bundle's page view model (absent from the repo), shared by the edit
// page's cells: the device (or group) the page edits, set by the page with its activity, as the SDK
// stand-in has it (StandInStore: the device, its room, its icon, the user's role in its home); the
// room picked on the position screen; the icon picked from the phone's images, uploaded through the
// file uploader and set as the device's icon.
package com.tuya.device.base.info.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.file.uploader.bean.FileUploadResult
import com.tuya.smart.file.uploader.impl.FileUploader
import com.tuya.smart.home.sdk.bean.RoomBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.standin.StandInStore
import java.io.File

class DevEditViewModel : ViewModel() {
    var mDevId: String? = null
    var mGroupId: Long = -1L
    var mIsGroup = false
    var mActivity: Activity? = null
    var hideDevIconItem = false
    var hideGroupIconItem = false

    private val currentRoomId = MutableLiveData<Long>()
    private val currentRoomName = MutableLiveData<String>()
    private val imageUrl = MutableLiveData<String>()
    private val showItem = MutableLiveData<Boolean>()
    private var defaultIconUrl = ""
    private var uploader: FileUploader? = null

    /** The device as the SDK stand-in has it now; null while no device is set or it is gone. */
    val deviceBean: DeviceBean?
        get() {
            val store = StandInStore.get()
            return synchronized(store) {
                val device = mDevId?.let { store.devices[it] } ?: return null
                store.deviceBean(device, false)
            }
        }

    /** The SDK stand-in has no groups. */
    val mGroupBean: GroupBean?
        get() = null

    /** The room the device is placed in, or null. */
    val mRoomBean: RoomBean?
        get() {
            val store = StandInStore.get()
            return synchronized(store) { store.roomOf(mDevId)?.let { RoomBean(it.id, it.name) } }
        }

    /** Whether the user owns or administers the device's home. */
    val isAdmin: Boolean
        get() {
            val store = StandInStore.get()
            return synchronized(store) {
                val device = mDevId?.let { store.devices[it] } ?: return false
                store.myRole(device.homeId) >= StandInStore.ADMIN
            }
        }

    fun getCurrentRoomId(): LiveData<Long> = currentRoomId

    fun getCurrentRoomName(): LiveData<String> = currentRoomName

    fun getImageUrl(): LiveData<String> = imageUrl

    /** Whether the icon item may be edited, as the page posts it. */
    fun isShowItem(): MutableLiveData<Boolean> = showItem

    fun isHideDevIconItem() = hideDevIconItem

    fun isHideGroupIconItem() = hideGroupIconItem

    fun setDefaultIconUrl(url: String) {
        defaultIconUrl = url
    }

    /** Opens the phone's image picker; the picked image comes back through onActivityResult. */
    fun editDevImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        mActivity?.startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            REQUEST_POSITION_DEVICE, REQUEST_POSITION_GROUP -> {
                currentRoomId.value = data.getLongExtra("intent_action_roomid", -1L)
            }
            REQUEST_PICK_IMAGE -> data.data?.let { upload(it) }
        }
    }

    /** The picker asks for no permission. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    private fun upload(uri: android.net.Uri) {
        val activity = mActivity ?: return
        val devId = mDevId ?: return
        val resolver = activity.contentResolver
        val file = File(activity.cacheDir, "dev_icon_$devId.jpg")
        resolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val type = resolver.getType(uri) ?: "image/jpeg"
        uploader?.onDestroy()
        uploader = object : FileUploader("dev_icon", file) {
            override fun getContentType() = type
        }.also {
            it.startUpload(object : ITuyaResultCallback<FileUploadResult> {
                override fun onSuccess(result: FileUploadResult) {
                    val url = result.url ?: return
                    val store = StandInStore.get()
                    synchronized(store) { store.deviceIcons[devId] = url }
                    imageUrl.postValue(url)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    imageUrl.postValue(defaultIconUrl)
                }
            })
        }
    }

    override fun onCleared() {
        uploader?.onDestroy()
    }

    companion object {
        const val REQUEST_POSITION_DEVICE = 1005
        const val REQUEST_POSITION_GROUP = 1006
        const val REQUEST_PICK_IMAGE = 1007
    }
}
