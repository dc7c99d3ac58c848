/*
 * Keeps a P2P session open to a sweeper robot and pulls its album files (map and cleaning-path
 * data) into a local cache directory. Each finished file is turned into an uppercase hex string
 * and passed to a data callback. Control flows as follows: initP2PSDK prepares the cache and the
 * SDKs, connectDeviceByP2P registers the transfer listener and connects, and
 * startObserverSweeperDataByP2P queries the album. The listing comes back through onP2pResponse,
 * which leads to downSweeperFile, and each downloaded file then arrives in onFileFinished. The
 * fields mHandle, the two callbacks and the flags isSessionChange and isNeedReconnect are shared
 * by these steps, and they drive reconnects when the network returns or the app comes to the
 * foreground. initP2PSDK must run first with a non-empty devId because mDevId and sweeperCacheFile
 * are lateinit, and deInitP2PSDK undoes it.
 */
package com.tuya.smart.sweepe.p2p.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.alibaba.fastjson.JSON
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.base.event.NetWorkStatusEvent
import com.tuya.smart.android.base.event.NetWorkStatusEventModel
import com.tuya.smart.android.common.task.TuyaExecutor
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.api.ITuyaUserPlugin
import com.tuya.smart.p2p.TuyaP2PSdk
import com.tuya.smart.p2p.api.ITuyaP2P
import com.tuya.smart.p2p.callback.ITuyaP2PCallback
import com.tuya.smart.p2pfiletrans.TuyaP2pFileTransManager
import com.tuya.smart.p2pfiletrans.TuyaP2pFileTransSDKManager
import com.tuya.smart.p2pfiletrans.api.TuyaP2pFileTransInterface
import com.tuya.smart.p2pfiletrans.callback.TuyaP2pFileTransListener
import com.tuya.smart.sweepe.p2p.bean.DownloadAlbumFiledBean2
import com.tuya.smart.sweepe.p2p.bean.LocalAlbumData
import com.tuya.smart.sweepe.p2p.bean.SweeperP2PBean
import com.tuya.smart.sweepe.p2p.callback.SweeperP2PCallback
import com.tuya.smart.sweepe.p2p.callback.SweeperP2PDataCallback
import com.tuya.smart.sweepe.p2p.contact.P2PErrorCode

import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Observes the process lifecycle for ON_START/ON_STOP and receives network status events through
 * the SDK event bus, so reconnects can happen without the caller.
 */
class SweeperP2P : LifecycleObserver, NetWorkStatusEvent {

    /**
     * Set only by initP2PSDK when the given devId is non-empty; the network and lifecycle handlers
     * read it back to reconnect.
     */
    private lateinit var mDevId: String
    val tag = SweeperP2P::class.java.simpleName

    var mITuyaP2P: ITuyaP2P? = null
    /**
     * Handle from the last successful connect; it is passed to disConnect and given to the
     * transfer interface as its session id.
     */
    var mHandle: Int = 0
    var mTuyaP2pFileTransInterface: TuyaP2pFileTransInterface? = null
    /**
     * Its type value is what downSweeperFile receives as type when a listing arrives in
     * onP2pResponse.
     */
    var mDownloadType: DownloadType = DownloadType.P2PDownloadTypeOnce

    /**
     * Album that is both queried and downloaded from.
     */
    private val ALBUM_NAME = "ipc_sweeper_robot"

    /**
     * These prefixes classify downloaded file names in fileType; MAP_TAG is also the last
     * directory of the cache path.
     */
    private val MAP_TAG = "map"
    private val CLEANPATH_TAG = "cleanPath"
    private val NAVPATH_TAG = "navPath"
    private val TAG = SweeperP2P::class.java.simpleName

    /**
     * Both callbacks are stored only by the first startObserverSweeperDataByP2P call that finds
     * them null, and deInitP2PSDK clears them.
     */
    var mSweeperP2PCallback: SweeperP2PCallback? = null
    var mSweeperP2PDataCallback: SweeperP2PDataCallback? = null
    //缓存扫地机数据所在位置
    private lateinit var sweeperCacheFile: String

    /**
     * Set by any session status change that is not handled by the -105 reconnect path;
     * onEnterForeground consumes it.
     */
    @Volatile
    private var isSessionChange = false

    /**
     * Set when the network is lost and consumed by the next network-available event.
     */
    @Volatile
    private var isNeedReconnect = false

    /**
     * Runs on the main looper; message 1 restarts album observation with the stored device id,
     * download type and callbacks after reConnectP2P succeeds.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            1 -> {
                startObserverSweeperDataByP2P(mDevId, mDownloadType, mSweeperP2PCallback,
                        mSweeperP2PDataCallback)
            }
        }
        false
    }

    fun initP2PSDK(devId: String, context: Context) {
        // The cache path is SD path/Sweeper/Cache/map/ and is assigned before the empty devId
        // check, so cacheFileOf has a base even when the method returns early.
        sweeperCacheFile =
                FileUtil.getSDPath(context) + File.separator + "Sweeper" + File.separator + "Cache" + File.separator + MAP_TAG + File.separator
        FileUtil.createDir(sweeperCacheFile)
        FileUtil.deleteFile(File(sweeperCacheFile))
        if (TextUtils.isEmpty(devId)) {
            return
        }
        mDevId = devId
        // The SDK builder must be built before getP2pFileTransfer hands out the transfer
        // interface.
        val builder = TuyaP2pFileTransSDKManager.getBuilder()
        builder.build()
        mTuyaP2pFileTransInterface = TuyaP2pFileTransManager.getP2pFileTransfer()
        var uid: String? = null
        val userPlugin = PluginManager.service(ITuyaUserPlugin::class.java)
        mITuyaP2P = TuyaP2PSdk.getP2P()
        if (mITuyaP2P != null) {
            if (userPlugin != null) {
                // uid stays null when there is no user plugin or no logged-in user, and init is
                // still called with it.
                uid = userPlugin.userInstance?.user?.uid
            }
            mITuyaP2P!!.init(uid)
        }
        TuyaSmartSdk.getEventBus().register(this)
        // addObserver is posted to the main thread because the androidx LifecycleRegistry only
        // accepts observers there.
        mHandler.post {
            L.i(TAG, "add lifecycle Observer, at " + Thread.currentThread().name)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    /**
     * When the network is lost, the current handle is dropped and a reconnect is marked as needed;
     * when it comes back, one reconnect follows.
     */
    override fun onEvent(eventModel: NetWorkStatusEventModel) {
        eventModel.run {
            if (isAvailable) {
                L.i(TAG, "onEvent network available")
                if (isNeedReconnect) {
                    val devId = mDevId
                    if (!TextUtils.isEmpty(devId)) {
                        // The flag is cleared before reconnecting, so repeated available events
                        // trigger only a single reconnect.
                        isNeedReconnect = false
                        reConnectP2P(devId, mSweeperP2PCallback)
                    }
                }
            }else{
                mITuyaP2P?.disConnect(mHandle)
                isNeedReconnect = true
                L.i(TAG, "onEvent network not available")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        L.i(TAG, "OnLifecycleEvent onEnterForeground")
        if (isSessionChange) {
            val devId = mDevId
            if (!TextUtils.isEmpty(devId)) {
                isSessionChange = false
                reConnectP2P(devId, mSweeperP2PCallback)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        L.i(TAG, "OnLifecycleEvent onEnterBackground")
    }

    /**
     * Registers the transfer listener for devId first and then opens the P2P connection; callback
     * receives connect results and the empty-album failure.
     */
    fun connectDeviceByP2P(devId: String, callback: SweeperP2PCallback?) {
        if (mTuyaP2pFileTransInterface == null) {
            callback?.onFailure(P2PErrorCode.ErrorIsNoIPC.code)
            return
        }
        if (mTuyaP2pFileTransInterface != null) {
            if (TextUtils.isEmpty(devId)) {
                callback?.onFailure(P2PErrorCode.ErrorIsNoDevice.code)
                return
            } else {
                mTuyaP2pFileTransInterface?.createP2pFileTransfer(devId,
                        object : TuyaP2pFileTransListener {
                            override fun onSessionStatusChanged(sessionId: Int,
                                                                sessionStatus: Int) {
                                L.i(tag,
                                        "onSessionStatusChanged sessionId=$sessionId sessionStatus=$sessionStatus")
                                //小于0表示sessionStatus错误
                                if (sessionStatus < 0) {
                                    callback?.onFailure(P2PErrorCode.ErrorSessionStatus.code)
                                }
                                if (sessionStatus == -105) {
                                    if (!TextUtils.isEmpty(mDevId)) {
                                        reConnectP2P(mDevId, mSweeperP2PCallback)
                                        return
                                    }
                                }
                                // Every other status, including non-negative ones, marks the
                                // session as changed so that the next foreground event reconnects.
                                isSessionChange = true;
                            }

                            override fun onFileFinished(event: Int, filename: String,
                                                        index: Int, errCode: Int) {
                                L.i(tag,
                                        "onFileFinished event=$event filename=$filename index=$index errCode=$errCode")
                                // A negative errCode is a failure, zero is a finished file, and
                                // positive values are ignored.
                                if (errCode < 0) {
                                    if (mSweeperP2PDataCallback != null) {
                                        mSweeperP2PDataCallback?.onFailure(errCode)
                                    }
                                } else if (errCode == 0) {
                                    // Names that resolve outside the cache directory produce null
                                    // and are dropped without any callback.
                                    val file = cacheFileOf(filename) ?: return
                                    if (file.exists()) {
                                        val type = fileType(filename)
                                        // Files whose names match no known prefix are deleted and
                                        // not reported.
                                        if (type == -1) {
                                            file.delete()
                                            return
                                        }
                                        if (mSweeperP2PDataCallback != null) {
                                            // fileToByte deletes the cached file after reading it,
                                            // so each download is delivered once.
                                            mSweeperP2PDataCallback?.receiveData(type, fileToByte(devId, type, file))
                                        }
                                    }
                                }
                            }

                            override fun onFileProgress(event: Int, progress: Int,
                                                        filename: String) {
                                // Logs only at progress values that are multiples of 5, for
                                // example 0, 5 and 10.
                                if (progress % 5 != 0) {
                                    return
                                }
                                L.i(tag,
                                        "onFileProgress event=$event progress=$progress filename=$filename")
                            }

                            override fun onP2pResponse(event: Int, errCode: Int,
                                                       data: String?) {
                                L.i(tag, "onP2pResponse event=$event errCode=$errCode")
                                // The listing is parsed off the callback thread; if it doesn't
                                // parse to a bean with a positive count, this connect's callback
                                // gets ErrorIsNoFile.
                                TuyaExecutor.getInstance().submitCallerRunsPolicy {
                                    val dataBean: LocalAlbumData? = JSON.parseObject(data, LocalAlbumData::class.java)
                                    if (dataBean != null && dataBean.count > 0) {
                                        downSweeperFile(devId, mDownloadType.type, dataBean, mSweeperP2PDataCallback)
                                    } else {
                                        callback?.onFailure(P2PErrorCode.ErrorIsNoFile.code)
                                    }
                                }
                            }
                        })
            }
        }
        // Reached after the listener has been registered, so session and file events from this
        // connection are already observed.
        connectP2P(devId,callback)
    }

    private fun connectP2P(devId: String, callback: SweeperP2PCallback?){
        mITuyaP2P?.run {
            this.connect(devId, 1, 15 * 1000,
                    object : ITuyaP2PCallback {
                        override fun onResult(handle: Int) {
                            L.i(tag, "mITuyaP2P connect=$handle")
                            // A negative handle is passed to the callback as the error code
                            // unchanged.
                            if (handle < 0) {
                                callback?.onFailure(handle)
                            } else {
                                mHandle = handle
                                // Binding the handle as session id is what ties the file transfer
                                // to this P2P connection.
                                mTuyaP2pFileTransInterface?.setSessionId(handle)
                                callback?.onSuccess()
                            }
                        }
                    })
        }
    }

    /**
     * Drops the old handle before connecting again, so only one session stays open.
     */
    private fun reConnectP2P(devId: String, callback: SweeperP2PCallback?){
        mITuyaP2P?.run {
            this.disConnect(mHandle)
        }
        mITuyaP2P?.run {
            this.connect(devId, 1, 15 * 1000,
                    object : ITuyaP2PCallback {
                        override fun onResult(handle: Int) {
                            L.i(tag, "mITuyaP2P reConnectP2P=$handle")
                            if (handle < 0) {
                                callback?.onFailure(handle)
                            } else {
                                mHandle = handle
                                mTuyaP2pFileTransInterface?.setSessionId(handle)
                                // Observation is restarted only when both callbacks were
                                // registered before, that is after startObserverSweeperDataByP2P
                                // has run.
                                if (mSweeperP2PCallback != null && mSweeperP2PDataCallback != null) {
                                    L.i(tag, "mITuyaP2P  restartObserverSweeperDataByP2P=$handle, at thread:${Thread.currentThread().name}")
                                    // Sends message 1 to mHandler, which delays the restart by 500
                                    // ms and runs it on the main thread.
                                    mHandler.sendEmptyMessageDelayed(1, 500)
                                }
                                callback?.onSuccess()
                            }
                        }
                    })
        }
    }


    /**
     * Checks through the device plugin that the device exists and is online, then sends the album
     * query; onSuccess means the query was sent, and the listing itself arrives later in
     * onP2pResponse.
     */
    fun startObserverSweeperDataByP2P(devId: String, downloadType: DownloadType,
                                      sweeperCallback: SweeperP2PCallback?, sweeperDataCallback: SweeperP2PDataCallback?) {
        L.i(tag, "mITuyaP2P startObserverSweeperDataByP2P, devId = $devId")
        if (mTuyaP2pFileTransInterface == null) {
            return
        }
        mTuyaP2pFileTransInterface?.run {
            //region 设备判断
            val devicePlugin = PluginManager.service(ITuyaDevicePlugin::class.java)
            val devInfo =
                    devicePlugin?.tuyaSmartDeviceInstance?.getDev(devId)
            if (devInfo == null) {
                sweeperCallback?.onFailure(P2PErrorCode.ErrorIsNoDevice.code)
                return
            } else {
                if (!devInfo.isOnline) {
                    sweeperCallback?.onFailure(P2PErrorCode.ErrorIsOffline.code)
                    return
                }
            }
            //endregion
            if (mSweeperP2PCallback == null) {
                mSweeperP2PCallback = sweeperCallback
            }
            if (mSweeperP2PDataCallback == null) {
                mSweeperP2PDataCallback = sweeperDataCallback
            }
            mDownloadType = downloadType
            val queryHandler = this.queryAlbumFile(ALBUM_NAME)
            L.i(tag, "mITuyaP2P queryAlbumFile, queryHandler = $queryHandler")
            sweeperCallback?.onSuccess()
        }
    }

    /**
     * Cancels running transfers; nothing is sent to callback when the interface is present.
     */
    fun stopObserverSweeperDataByP2P(callback: SweeperP2PCallback) {
        if (mTuyaP2pFileTransInterface == null) {
            callback.onFailure(P2PErrorCode.ErrorIsNoIPC.code)
            return
        }
        mTuyaP2pFileTransInterface?.run {
            this.cancelUpDownloadFile()
        }
    }

    /**
     * Picks names by type: type 0 takes every name not ending in .stream and type 1 takes the
     * .stream names. For items map.bin and cleanPath.stream with type 0, only map.bin is
     * requested, yet both cached copies are deleted. Any other type requests nothing.
     */
    fun downSweeperFile(devId: String, type: Int, datas: LocalAlbumData,
                        callback: SweeperP2PDataCallback?) {
        if (mTuyaP2pFileTransInterface == null) {
            callback?.onFailure(P2PErrorCode.ErrorIsNoIPC.code)
            return
        }
        L.i(tag, "start down Sweeper File, devId=$devId")
        val queryFiles = mutableListOf<String>()
        val items = datas.items
        if (items != null && items.size != 0) {
            run {
                items.forEach {
                    if (!TextUtils.isEmpty(it.filename)) {
                        // return@forEach skips only this item when its name resolves outside the
                        // cache directory.
                        val pathFile = cacheFileOf(it.filename!!) ?: return@forEach
                        if (pathFile.exists()) {
                            pathFile.delete()
                        }
                        when (type) {
                            0 -> {//地图
                                if (it.filename?.endsWith(".stream") != true) {
                                    queryFiles.add(it.filename!!)
                                }
                            }
                            1 -> {//清扫轨迹
                                if (it.filename?.endsWith(".stream") == true) {
                                    queryFiles.add(it.filename!!)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            if (queryFiles.size > 0) {
                mTuyaP2pFileTransInterface?.run {
                    // Names go out as JSON of DownloadAlbumFiledBean2, and files land in
                    // sweeperCacheFile, where onFileFinished looks for them.
                    val queryFilesJson = JSON.toJSONString(DownloadAlbumFiledBean2(queryFiles))
                    this.startDownloadFiles(ALBUM_NAME,
                            sweeperCacheFile, queryFilesJson)
                }
            }
        }
    }

    /**
     * Does nothing unless the transfer interface exists. Transfers are cancelled and disconnected
     * before the P2P handle is closed and the SDK deinitialized, and the transfer object is
     * destroyed last.
     */
    fun deInitP2PSDK(devId: String) {
        if (mTuyaP2pFileTransInterface == null) {
            return
        }
        L.i(TAG, "deInitP2PSDK");
        TuyaSmartSdk.getEventBus().unregister(this)
        // Dropping pending messages stops a queued restart (message 1) from running after
        // teardown.
        mHandler.removeCallbacksAndMessages(null)
        // The observer is removed on the main thread, in the same way it was added.
        mHandler.post {
            L.i(TAG, "remove lifecycle Observer, at " + Thread.currentThread().name)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
        mTuyaP2pFileTransInterface?.run {
            this.cancelUpDownloadFile()
            this.disconnect()
        }
        mITuyaP2P?.run {
            this.disConnect(mHandle)
            this.deInit()
        }
        mTuyaP2pFileTransInterface?.run {
            this.destroyP2pFileTransfer()
        }
        mTuyaP2pFileTransInterface = null
        mSweeperP2PCallback = null
        mSweeperP2PDataCallback = null
        TuyaP2pFileTransSDKManager.getP2pFileTransSDK().deInitP2pFileTransSDK()
    }

    /**
     * Maps name prefixes to data types, for example "cleanPath_1" gives 1, "map_1" gives 0,
     * "navPath_1" gives 3 and "foo" gives -1; no prefix gives 2.
     */
    fun fileType(name: String): Int {
        return when {
            name.startsWith(CLEANPATH_TAG) -> {
                1
            }
            name.startsWith(MAP_TAG) -> {
                0
            }
            name.startsWith(NAVPATH_TAG) -> {
                3
            }
            else -> {
                -1
            }
        }
    }

    /**
     * Both paths are canonicalized, and the file is kept only if it lies strictly inside the cache
     * directory. "../x" resolves outside it and "." resolves to the directory itself, so both
     * return null, as does an IOException.
     */
    private fun cacheFileOf(name: String): File? {
        return try {
            val base = File(sweeperCacheFile).canonicalFile
            val file = File(base, name).canonicalFile
            if (file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * 读取文件内容，转为十六进制字符串数据
     */
    private fun fileToByte(devId: String, type: Int, downFile: File?): SweeperP2PBean? {
        downFile?.let { file ->
            if (TextUtils.isEmpty(devId)) {
                if (file.exists()) {
                    file.delete()
                }
                return null
            } else {
                FileUtil.readFile(file)?.let { bytes ->
                    val formatByte2HexStr = byte2HexStr(bytes)
                    val bean = SweeperP2PBean()
                    bean.data = formatByte2HexStr
                    bean.type = type
                    if (file.exists()) {
                        file.delete()
                    }
                    return bean
                }

            }
        }
        return null
    }

    /**
     * Masking with 0xFF makes negative bytes give two digits, and single digits get a leading
     * zero, so bytes 0x0A and -1 become "0a" plus "ff", which is "0AFF" after uppercasing.
     */
    private fun byte2HexStr(b: ByteArray): String {
        var result = ""
        var i = 0
        while (i <= b.size - 1) {
            var hexString = Integer.toHexString(b[i].toInt() and 0xFF)
            if (hexString.length == 1) {
                result = result + "0" + hexString
            } else {
                result += hexString
            }
            i++
        }

        return result.toUpperCase(Locale.ROOT)
    }
}
