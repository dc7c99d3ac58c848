/*
 * Drives an automatic device-discovery screen. It reads location, Bluetooth and Wi-Fi state,
 * builds a scan request from the scan types that are supported and usable, collects found devices,
 * and turns devices and hardware states into tagged menu items that the view renders. Hardware
 * changes arrive through the module-state listener and dispatchHardwareModuleUIState, which caches
 * the latest state per module type in mHardwareStates and may restart or partly stop the scan.
 * Scan results arrive through mDefaultScanCallback, which updates mScanDeviceList and publishes
 * AutoSearchState values on searchingState. When the user continues, dispatchActivatorNavigation
 * decides whether a gateway must be chosen first and then hands devices, token, gateway id and
 * Wi-Fi credentials to ActivatorAutoScanServiceManager.quit.
 */
package com.tuya.smart.activator.auto.scan.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tuya.smart.activator.auto.scan.ActivatorAutoScanServiceManager
import com.tuya.smart.activator.auto.scan.bean.AutoScanMenuItemBean
import com.tuya.smart.activator.auto.scan.enums.AutoSearchState
import com.tuya.smart.activator.auto.scan.items.AutoScanBleFailureUIBean
import com.tuya.smart.activator.auto.scan.items.AutoScanDeviceResultUIBean
import com.tuya.smart.activator.auto.scan.items.AutoScanErrorItemUIBean
import com.tuya.smart.activator.auto.scan.items.AutoScanFooterBean
import com.tuya.smart.activator.auto.scan.items.AutoScanGridLayoutDevUIBean
import com.tuya.smart.activator.auto.scan.items.AutoScanLoadingUIBean
import com.tuya.smart.activator.auto.scan.items.AutoScanTabBean
import com.tuya.smart.activator.auto.scan.items.SearchingTitleBean
import com.tuya.smart.activator.auto.scan.plug.api.bean.ActivatorAutoScanQuitBean
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.core.kit.TyDeviceActivator
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanKey
import com.tuya.smart.activator.core.kit.builder.TyActivatorScanBuilder
import com.tuya.smart.activator.core.kit.callback.TyActivatorScanCallback
import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveErrorCode
import com.tuya.smart.activator.core.kit.constant.TyDeviceActiveModeEnum
import com.tuya.smart.activator.core.kit.scan.TyActivatorScanDeviceManager
import com.tuya.smart.activator.network.request.api.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit
import com.tuya.smart.activator.ui.kit.bean.DeviceGatewayBean
import com.tuya.smart.activator.ui.kit.constant.getBlueScanDefaultTypeList
import com.tuya.smart.activator.ui.kit.data.dataFetch.DataFetchManager
import com.tuya.smart.activator.ui.kit.dialog.BottomChooseGatewayDialog
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState
import com.tuya.smart.activator.ui.kit.eventbus.model.StopAutoScanEventModel
import com.tuya.smart.activator.ui.kit.inter.StopAutoScanBehaviorEvent
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener
import com.tuya.smart.activator.ui.kit.livedata.AutoScanLiveData
import com.tuya.smart.activator.ui.kit.monitor.HardwareModuleStateManager
import com.tuya.smart.activator.ui.kit.utils.ActivatorStateFromConstant
import com.tuya.smart.activator.ui.kit.utils.AutoScanActivatorHelper
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.tuya.smart.activator_skt_api.callback.IResultResponse
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.sdk.TuyaBaseSdk
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuyasmart.stencil.bean.location.LocationComplianceBean
import com.tuyasmart.stencil.location.LocationService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.logd
import unnamed.loge
import unnamed.logi

/**
 * 自动搜索ViewModel
 *
 */
class AutoScanViewModel(app: Application) : AndroidViewModel(app), StopAutoScanBehaviorEvent {

    /**
     * Both timeouts are in milliseconds. startScan passes one of them to the scan builder, and
     * handleNoneScanTypeOfSearching makes the same choice for its delay, so a run with no scan
     * types finishes after the same time a real run would.
     */
    companion object {
        private const val TAG = "AutoScanV2ViewModel"

        // 120s
        private const val DEFAULT_SCAN_TIMEOUT = 120000L

        // 20s
        private const val DEFAULT_BLE_SCAN_TIMEOUT = 20000L

        // iconfont
        private const val ICON_FONT = "iconfont.ttf"
    }


    // 激活器模块状态
    private val _hardwareModuleState = MutableLiveData<HardwareModuleState>()
    /**
     * Observers see mixed module types here. initialize posts the location state, and
     * dispatchHardwareModuleUIState later sets only Bluetooth changes, so an observer must check
     * moduleType.
     */
    val hardwareModuleState: LiveData<HardwareModuleState> = _hardwareModuleState

    /**
     * 硬件模块状态变化回调
     */
    private val mHardwareModuleStateListener = object : HardwareModuleStateListener {

        /**
         * 模块状态变化
         *
         * @param moduleState 状态
         */
        override fun onHardwareModuleStateChanged(moduleState: HardwareModuleState) {
            // HardwareModuleStateManager invokes this after initialize registers the listener, and
            // onCleared unregisters it. Every change goes through dispatchHardwareModuleUIState,
            // which drops repeats before touching the UI or the scan.
            logi(
                "dispatchModuleState, " +
                    "module: ${moduleState.moduleType}, state: $moduleState", TAG
            )
            // 变化后gw,wifi通知曝露
            dispatchHardwareModuleUIState(moduleState)
        }

    }

    // 第一次刷新定位
    private val firstLocationRefresh = AtomicBoolean(true)

    // 本地持有的硬件状态，模块识别
    private val mHardwareStates = ConcurrentHashMap<Int, HardwareModuleState>()

    // 是否需要播放搜索结果动画
    private var needAnimationOfDevResult = true

    // 搜索状态
    private val _searchingState = MutableLiveData<AutoSearchState>()
    /**
     * Values are published through notifyAutoScanState with setValue, except the sub-device
     * over-limit failure, which uses postValue. Success and Finished are built with
     * mScanDeviceList as their list argument.
     */
    val searchingState: LiveData<AutoSearchState> = _searchingState

    // scan builder
    val mTyActivatorScanBuilder = TyActivatorScanBuilder()

    // 扫描结果
    private val mScanDeviceList = mutableListOf<TyActivatorScanDeviceBean>()

    /**
     * initialize sets this to the current SSID, and so does a Wi-Fi change to Available.
     * fillingScanTypes adds the EZ type only when both mSsid and mPwd are non-empty.
     */
    var mSsid: String = ""

    /**
     * Filled from the password cache, but only when Wi-Fi is Available. A Wi-Fi change with degree
     * 0 updates mSsid and leaves this value as it was.
     */
    var mPwd: String = ""

    /**
     * Set from the token returned by DataFetchManager.getToken, and only when that token is
     * non-null. goActivateDevice passes it on, and removeEZDevices pairs one entry of it with each
     * device it resets.
     */
    var mToken: String = ""

    /**
     * Set only when exactly one gateway exists at initialize, whether it is online or not.
     * getGwMenuItem uses it only in state 4, and only when the live gateway name is null.
     */
    private var mGwName: String = ""

    // 标示是否已经被拉起激活器
    private var isAlreadyActivate = false;

    // 是否支持ble模版设备
    private val mSupportBleTemplate by lazy {
        // Lazily read once from a boolean resource. Through isSupportBleTemplate it selects the 20
        // s timeout, the BLE failure item, grid results and the loading animation.
        getApplication<Application>().getResources()
            .getBoolean(R.bool.is_activator_ble_template_support)
    }

    /**
     * realStartScan replaces this key only when it starts a scan. After a run with no scan types,
     * stopScan and the partial stops therefore still address the previous scan, or receive null if
     * no scan has ever started.
     */
    private var mTyActivatorScanKey: TyActivatorScanKey? = null

    /**
     * 默认搜索回调
     */
    var mDefaultScanCallback: TyActivatorScanCallback? = object : TyActivatorScanCallback {

        /**
         * 找到对应的搜索设备
         *
         * @param deviceBean TyActivatorScanDeviceBean
         */
        override fun deviceFound(deviceBean: TyActivatorScanDeviceBean) {
            // This runs before the duplicate check, so it also runs for devices already in the
            // list. For EZ-found devices, the password cached under the auto-scan key for the
            // current SSID is copied to the general password key, but only when the SSID and that
            // password are both non-empty.
            val currentSsid = Wifi.getCurrentSsid()
            val wifi = TYSecurityPreferenceGlobalUtil.getString(
                "TY_AUTOSCAN_WIFI_PASSWD${currentSsid}"
            )
            if (deviceBean.scanDeviceTypeList.contains(TyActivatorScanType.EZ)) {
                if (!TextUtils.isEmpty(currentSsid) && !TextUtils.isEmpty(wifi)) {
                    TYSecurityPreferenceGlobalUtil.set(
                        "TY_WIFI_PASSWD$currentSsid",
                        wifi
                    )
                }
            }
            logi("deviceFound, name: ${deviceBean.name}", TAG)

            // Duplicates are matched by uniqueId. A repeated uniqueId returns without adding a
            // device or publishing any state.
            val iterator = mScanDeviceList.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().uniqueId == deviceBean.uniqueId) {
                    return
                }
            }

            // 首次结果没有动画
            if (mScanDeviceList.isNotEmpty()) {
                // Only the first device of a run can keep the entry animation. Example: after
                // startScan(ctx, true), the first find sees an empty list and leaves the flag
                // true, and the second find sees one device and sets it false.
                needAnimationOfDevResult = false
            }
            logi(
                "deviceFound, after filter repeat targets, " +
                    "the name is: ${deviceBean.name}", TAG
            )
            mScanDeviceList.add(deviceBean)
            // Success carries the newly found device and the whole list. notifyAutoScanState uses
            // setValue, which LiveData allows only on the main thread.
            notifyAutoScanState(
                AutoSearchState.Success(
                    deviceBean,
                    mScanDeviceList
                )
            )
        }

        /**
         * 设备更新
         *
         * @param deviceBean TyActivatorScanDeviceBean
         */
        override fun deviceUpdate(deviceBean: TyActivatorScanDeviceBean) {
            // Applies the same password copy as deviceFound. It then replaces every entry whose
            // uniqueId matches. An update for an unknown uniqueId adds nothing, but Success is
            // still published.
            logi("deviceUpdate, update info: ${deviceBean}", TAG)
            val currentSsid = Wifi.getCurrentSsid()
            val wifi = TYSecurityPreferenceGlobalUtil.getString(
                "TY_AUTOSCAN_WIFI_PASSWD$currentSsid"
            )
            if (deviceBean.scanDeviceTypeList.contains(TyActivatorScanType.EZ)) {
                if (!TextUtils.isEmpty(currentSsid) && !TextUtils.isEmpty(wifi)) {
                    TYSecurityPreferenceGlobalUtil.set(
                        "TY_WIFI_PASSWD$currentSsid",
                        wifi
                    )
                }
            }

            // For an empty list the range 0..-1 is empty, so nothing runs. set keeps the list
            // size, so the index loop stays valid while it replaces entries.
            for (it in 0..mScanDeviceList.size - 1) {
                if (mScanDeviceList.get(it).uniqueId == deviceBean.uniqueId) {
                    mScanDeviceList.set(it, deviceBean)
                }
            }
            notifyAutoScanState(
                AutoSearchState.Success(
                    deviceBean,
                    mScanDeviceList
                )
            )
        }

        /**
         * 扫描失败
         *
         * @param errorBean TyActivatorScanFailureBean
         */
        override fun scanFailure(errorBean: TyActivatorScanFailureBean) {
            loge("scanFailure, error: $errorBean", TAG)
            // Only the sub-device over-limit error publishes a state, a Failure carrying 120.
            // Every other failure is only logged. postValue can be called from any thread, and the
            // value reaches observers later on the main thread.
            if (errorBean.errorCode == TyDeviceActiveErrorCode.SUB_DEV_OVER_LIMIT.errorCode) {
                _searchingState.postValue(AutoSearchState.Failure(120))
            }
        }

        /**
         * 扫描完毕
         */
        override fun scanFinish() {
            logd("scanFinish", TAG)
            // Publishes Finished with the current list. handleNoneScanTypeOfSearching also calls
            // this directly after its delay, so Finished can arrive even when no real scan ran.
            notifyAutoScanState(AutoSearchState.Finished(mScanDeviceList))
        }

        /**
         * 扫描到重复设备
         *
         * @param deviceBean TyActivatorScanDeviceBean
         */
        override fun deviceRepeat(deviceBean: TyActivatorScanDeviceBean) {}

    }

    /**
     * 初始化：注册事件，读取网关、wifi及各硬件模块状态
     *
     */
    fun initialize() {
        // Registers the subscriber that receives StopAutoScanEventModel in onEventMainThread.
        // onCleared unregisters it.
        TuyaSmartSdk.getEventBus().register(this)
        if (ActivatorStateFromConstant.isSupportZigbeeScan()) {
            val gatewayList = DataFetchManager.getCurrentGatewayList()
            // 只有一个网关时记录其名称，在线则设为当前网关
            if (gatewayList.isNotEmpty() && gatewayList.size == 1) {
                val onlyGw = gatewayList.first()
                mGwName = onlyGw.devName
                if (onlyGw.isOnline) {
                    // Only an online single gateway becomes current. Its gwId in AutoScanLiveData
                    // is what fillingScanTypes reads to add the SUB type, and what
                    // dispatchActivatorNavigation treats as a gateway already chosen.
                    AutoScanLiveData.notifyCurrentGateway(onlyGw.devId, onlyGw.devName)
                }
            }
        }
        // Wi-Fi state is read once here. The same snapshot decides the password lookup below and
        // seeds the cache entry for type 102.
        val wifiState = AutoScanActivatorHelper.obtainWifiState(obtainApplicationContext())
        if (ActivatorStateFromConstant.isSupportEZScan() || ActivatorStateFromConstant.isSupportLocalScan()) {
            mSsid = Wifi.getCurrentSsid()
            if (wifiState is HardwareModuleState.Available) {
                // When Wi-Fi is not Available, mPwd stays empty, so the first scan will not
                // include EZ.
                mPwd = AutoScanActivatorHelper.obtainWifiPwdFromCache(mSsid)
            }
        }
        val locationState = AutoScanActivatorHelper.obtainLocationState(obtainApplicationContext())
        // postValue delivers the location state to hardwareModuleState observers asynchronously.
        // The location state is stored in the cache below but is not dispatched through
        // handleLocationStateChanged here.
        _hardwareModuleState.postValue(locationState)
        HardwareModuleStateManager.registerModuleStateCallback(mHardwareModuleStateListener)
        // 缓存定位、蓝牙、wifi状态
        mHardwareStates[100] = locationState
        // Seeding keys 100, 101 and 102 gives isModuleStateNotChanged a baseline. A later callback
        // reporting the same state class as the seeded one is ignored, unless it is Available with
        // a different degree.
        mHardwareStates[101] = AutoScanActivatorHelper.obtainBluetoothState(obtainApplicationContext())
        mHardwareStates[102] = wifiState
        if (isSupportBleTemplate()) {
            // Reports the start of a BLE-template configuration session to the analytics kit, once
            // per initialize call.
            TyActivatorEventPointsUploadKit.getInstance().bleTemplateStartConfigUpload()
        }
    }

    /**
     * 分发模块状态，曝露UI
     *
     * @param moduleState HardwareModuleState
     */
    @Synchronized
    fun dispatchHardwareModuleUIState(moduleState: HardwareModuleState) {
        // 模块缓存存在且无变化时，无需重新通知业务
        if (isModuleStateNotChanged(moduleState)) {
            // Repeated states end here, so neither hardwareModuleState nor the scan is touched.
            // The method is synchronized, so the check and the store below happen without another
            // caller in between.
            return
        }
        // 缓存最新状态
        mHardwareStates[moduleState.moduleType] = moduleState
        // The cache is updated before branching, so the handlers and getMenuItemList already see
        // the new state. Module types other than 100, 101 and 102 are stored but trigger nothing.
        when (moduleState.moduleType) {
            // 定位
            100 -> {
                // Location only acts when it becomes Available. Other location states only update
                // the cache and do not publish anything.
                handleLocationStateChanged(moduleState)
            }
            // 蓝牙
            101 -> {
                // Bluetooth changes only reach the observable hardware state and the cache. This
                // branch neither starts nor stops the Bluetooth scan.
                _hardwareModuleState.value = moduleState
            }
            // wifi
            102 -> {
                handleWifiStateChanged(moduleState)
            }
            else -> {
            }
        }
    }

    /**
     *
     * 当前模块状态是否变化。(未变化的话就不通知曝露UI更新了)
     *
     * @param currentModuleState 当前状态
     * @return Boolean true：状态未变化 false：状态变化
     */
    private fun isModuleStateNotChanged(currentModuleState: HardwareModuleState): Boolean {
        // States are compared by runtime class simple name, not by equals. Example: no cached
        // entry gives false, so the state is dispatched. A cached Closed followed by Closed gives
        // true, so it is dropped. A cached Available with degree 2 followed by Available with
        // degree 3 gives false and is dispatched.
        val moduleState = getHardwareModuleStateFromMemory(currentModuleState.moduleType)
        val currentModuleClassSimpleName = currentModuleState.javaClass.simpleName
        val moduleStateClassSimpleName = moduleState?.javaClass?.simpleName
        // 当内存状态类和当前变化状态类一致，且wifi的信号等级未变化时，不通知
        val onceHasState = moduleState != null && TextUtils.equals(
            moduleStateClassSimpleName,
            currentModuleClassSimpleName
        )
        // degree is compared only when both the cached and the new state are Available. This check
        // does not look at moduleType.
        val wifiDegreeHasChanged =
            currentModuleState is HardwareModuleState.Available && moduleState is HardwareModuleState.Available &&
                currentModuleState.degree != moduleState.degree

        // 之前没有同类状态，或wifi的信号发生变化则通知
        return onceHasState && !wifiDegreeHasChanged
    }

    /**
     * 拿缓存
     *
     * @param moduleType Int
     * @return HardwareModuleState?
     */
    private fun getHardwareModuleStateFromMemory(moduleType: Int): HardwareModuleState? {
        // Returns null when nothing is cached for moduleType. isModuleStateNotChanged counts that
        // as a change, and getMenuItemList falls back to a live read.
        return mHardwareStates[moduleType]
    }

    /**
     * 通知状态变化
     *
     * @param searchingState AutoSearchState
     */
    private fun notifyAutoScanState(searchingState: AutoSearchState) {
        logi("notifyAutoScanState, state: $searchingState", TAG)
        // setValue notifies active observers synchronously and must run on the main thread, so
        // every caller of this method has to be on it.
        _searchingState.value = searchingState
    }

    /**
     * 定位状态
     *
     * @param moduleState HardwareModuleState
     */
    fun handleLocationStateChanged(moduleState: HardwareModuleState) {
        // An Available location refreshes the coordinates, at most once per view model. When BLE
        // scan is supported and Bluetooth is Available right now, it also publishes Start. It
        // never starts a scan itself.
        if (moduleState is HardwareModuleState.Available) {
            // 告诉IOT后台AOI定位
            refreshLocation()
            if (ActivatorStateFromConstant.isSupportBleScan()) {
                // 判断蓝牙状态
                val state = AutoScanActivatorHelper.obtainBluetoothState(obtainApplicationContext())
                if (state is HardwareModuleState.Available) {
                    notifyAutoScanState(
                        AutoSearchState.Start
                    )
                }
            }
        }
    }

    /**
     * 处理wifi状态
     *
     * @param moduleState HardwareModuleState
     */
    private fun handleWifiStateChanged(moduleState: HardwareModuleState) {
        // The SSID is read live, but mSsid changes only for Available states. A Closed or
        // Unavailable Wi-Fi therefore keeps the last known SSID and password.
        val currentSSId = Wifi.getCurrentSsid()
        if (moduleState is HardwareModuleState.Available) {
            // With degree 0, mSsid is updated below but the password lookup is skipped, so mPwd
            // keeps its earlier value. The general TY_WIFI_PASSWD key is only the fallback when
            // the auto-scan key is empty.
            if (moduleState.degree > 0) {
                var password = TYSecurityPreferenceGlobalUtil.getString(
                    "TY_AUTOSCAN_WIFI_PASSWD$currentSSId"
                )
                if (TextUtils.isEmpty(password)) {
                    // 取不到时读取TY_WIFI_PASSWD缓存
                    password = TYSecurityPreferenceGlobalUtil.getString(
                        "TY_WIFI_PASSWD$currentSSId"
                    )
                }
                mPwd = password
            }
            mSsid = currentSSId
        }

        // Start is published for every Wi-Fi change that gets past the change filter, including
        // Closed. When dealWifiOrWiredScan restarts, startScan then publishes Stop and InProgress
        // after it.
        notifyAutoScanState(
            AutoSearchState.Start
        )

        // 根据wifi状态开始或停止wifi/有线扫描
        dealWifiOrWiredScan(moduleState)
    }

    /**
     * 有wifi/有线则扫描，无则停止
     *
     * @param moduleState
     */
    private fun dealWifiOrWiredScan(moduleState: HardwareModuleState) {
        // Available with degree above 0, or Available with local scan supported, restarts the
        // whole scan. Available with degree 0 and no local scan only stops the Wi-Fi types, and
        // only if EZ is supported. Any other state stops the Wi-Fi types and the wired type for
        // each supported feature. Example: Available with degree 0 plus local scan support
        // restarts, so wired discovery runs without a Wi-Fi signal.
        if (moduleState is HardwareModuleState.Available) {
            // 有线、无线搜索
            if (moduleState.degree <= 0 && !ActivatorStateFromConstant.isSupportLocalScan()) {
                // 配置ezScan 关闭ez
                if (ActivatorStateFromConstant.isSupportEZScan()) {
                    // 关闭ez
                    stopWifiScan()
                }
            } else {
                // 重新搜索
                startScan(obtainApplicationContext())
            }
        } else {
            // 不可用、未开启、等则wifi/local 关闭
            if (ActivatorStateFromConstant.isSupportEZScan()) {
                // 关闭ez
                stopWifiScan()
            }
            if (ActivatorStateFromConstant.isSupportLocalScan()) {
                // 关闭local
                stopWiredScan()
            }
        }
    }

    /**
     * 刷新定位，主要是AOI
     */
    private fun refreshLocation() {
        // 第一次，AOI
        if (firstLocationRefresh.compareAndSet(true, false)) {
            // compareAndSet lets only one caller pass, even if location callbacks race. The flag
            // is consumed even when no LocationService is found, so there is no later retry.
            // Coordinates are rounded by LocationComplianceBean and passed to the SDK as strings.
            val locationService = MicroContext.getServiceManager()
                .findServiceByInterface(LocationService::class.java.name) as LocationService?
            locationService?.getLocationImmediate { latitude, longitude ->
                TuyaBaseSdk.setLatAndLong(
                    LocationComplianceBean.preciseDecimalPoints(latitude).toString(),
                    LocationComplianceBean.preciseDecimalPoints(longitude).toString()
                )
            }
        }
    }

    /**
     * 开始搜索
     *
     * @param context Context
     */
    fun startScan(
        context: Context,
        needAnimOfResult: Boolean = false
    ) {
        // Each start first stops the previous scan, so a restart publishes Stop and then
        // InProgress. The builder object is reused across runs, and this class never resets it, so
        // options from earlier runs stay unless they are set again.
        logi("startScan", TAG)
        stopScan()

        // The parameter defaults to false. Only a caller that passes true gets the entry
        // animation, and deviceFound turns it off once a second device arrives.
        needAnimationOfDevResult = needAnimOfResult
        // 通知开始
        notifyAutoScanState(
            AutoSearchState.InProgress
        )

        mTyActivatorScanBuilder.setContext(context)
        // 20000 ms when the BLE template resource is true, otherwise 120000 ms.
        val timeOut = if (isSupportBleTemplate()) {
            // ble 20s
            DEFAULT_BLE_SCAN_TIMEOUT
        } else {
            // ez，zigbee-sub混配 120s
            DEFAULT_SCAN_TIMEOUT
        }
        mTyActivatorScanBuilder.setMillisTimeOut(timeOut)

        // When EZ is supported, fillingScanTypes waits for the token request, so realStartScan may
        // run later, after this method has returned.
        fillingScanTypes(context) { scanTypes ->
            realStartScan(scanTypes)
        }
    }

    /**
     * 关闭wifi搜索
     *
     */
    private fun stopWifiScan() {
        // Wi-Fi discovery is split into three scan types, and each is stopped separately on the
        // current key. The other types keep running under that key.
        TyActivatorScanDeviceManager.stopPartScan(mTyActivatorScanKey, TyActivatorScanType.EZ)
        TyActivatorScanDeviceManager.stopPartScan(mTyActivatorScanKey, TyActivatorScanType.GW_ROUTER)
        TyActivatorScanDeviceManager.stopPartScan(mTyActivatorScanKey, TyActivatorScanType.FREE_PWD)
    }

    /**
     * 关闭有线搜索
     *
     */
    private fun stopWiredScan() {
        // Stops only LOCAL_GATEWAY. The other types started under the same key keep running.
        TyActivatorScanDeviceManager.stopPartScan(mTyActivatorScanKey, TyActivatorScanType.LOCAL_GATEWAY)
    }

    /**
     * 关闭zigbee-sub搜索
     *
     */
    fun stopGatewayScan() {
        // Stops only the SUB type on the current key. It is public so the screen can stop gateway
        // sub-device discovery on its own.
        TyActivatorScanDeviceManager.stopPartScan(mTyActivatorScanKey, TyActivatorScanType.SUB)
    }

    /**
     * 关闭蓝牙搜索
     *
     */
    fun stopBleScan() {
        TyActivatorScanDeviceManager.stopPartScan(mTyActivatorScanKey, TyActivatorScanType.BLUETOOTH)
    }

    /**
     * 移除ez设备
     *
     */
    private fun removeEZDevices() {
        // Collects devices found by EZ, FREE_PWD or LOCAL_GATEWAY, and devices supporting
        // BLE_WIFI, MULT_MODE or BLE_WIFI_BLE_FIRST activation. It adds one mToken entry per
        // device, so both lists have the same length when handed to resetDeviceList. An empty
        // result list returns before any work.
        if (mScanDeviceList.isEmpty()) return
        val ezList = mutableListOf<TyActivatorScanDeviceBean>()
        val tokenList = mutableListOf<String>()
        for (device in mScanDeviceList) {
            if (device.scanDeviceTypeList.contains(TyActivatorScanType.EZ) ||
                device.scanDeviceTypeList.contains(TyActivatorScanType.FREE_PWD) ||
                device.scanDeviceTypeList.contains(TyActivatorScanType.LOCAL_GATEWAY) ||
                device.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.BLE_WIFI) ||
                device.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.MULT_MODE) ||
                device.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST)
            ) {
                ezList.add(device)
                tokenList.add(mToken)
            }
        }

        if (ezList.size > 0 && tokenList.size > 0) {
            logd("reset ez supported devices.", TAG)
            TyDeviceActivator.resetDeviceList(tokenList, ezList)
        }
    }

    /**
     * 移除sub设备
     *
     */
    private fun removeSubDevices() {
        // Makes one removeSubDevice call per device found by the SUB scan. The result list itself
        // is left unchanged.
        if (mScanDeviceList.isEmpty()) return
        for (it in mScanDeviceList) {
            if (it.scanDeviceTypeList.contains(TyActivatorScanType.SUB)) {
                logd("reset sub devices.", TAG)
                TyDeviceActivator.removeSubDevice(it)
            }
        }
    }

    /**
     * 填写which扫描
     *
     * @param applicationContext Context
     * @param action Function1<[@kotlin.ParameterName] MutableList<TyActivatorScanType>, Unit>
     */
    private fun fillingScanTypes(
        applicationContext: Context,
        action: (scanTypes: MutableList<TyActivatorScanType>) -> Unit
    ) {
        // The gateway id is read once, before the token request. A gateway chosen while that
        // request is pending is not used for this run.
        val curGwId = AutoScanLiveData.value?.gwId
        val scanTypeList = mutableListOf<TyActivatorScanType>()

        // 添加ble 开关
        if (ActivatorStateFromConstant.isSupportBleScan()) {
            // 判断蓝牙状态
            val state = AutoScanActivatorHelper.obtainBluetoothState(applicationContext)
            // Bluetooth is read live, not from the cache. When it is Available, the default
            // Bluetooth device-type list is set on the builder before BLUETOOTH is added.
            if (state is HardwareModuleState.Available) {
                mTyActivatorScanBuilder.blueScanDeviceTypeList = getBlueScanDefaultTypeList()
                scanTypeList.add(TyActivatorScanType.BLUETOOTH)
            }
        }

        // 添加有线网关开关
        if (ActivatorStateFromConstant.isSupportLocalScan()) {
            // LOCAL_GATEWAY depends only on the feature switch, not on the Wi-Fi state.
            scanTypeList.add(TyActivatorScanType.LOCAL_GATEWAY)
        }


        // 判断zigbee-sub 开关
        if (ActivatorStateFromConstant.isSupportZigbeeScan() && !TextUtils.isEmpty(curGwId)) {
            // The isEmpty check above guarantees curGwId is non-null here, so the !! does not
            // throw.
            mTyActivatorScanBuilder.setGwId(curGwId!!)
            scanTypeList.add(TyActivatorScanType.SUB)
        }

        // 判断lightning 开关
        if (ActivatorStateFromConstant.isSupportLigthScan() && DataFetchManager.hasLigthDevices()) {
            // Lightning ids are set on the builder only when DataFetchManager reports such
            // devices. Otherwise the builder keeps any ids from a previous run.
            val lightDeviceIds = DataFetchManager.getLigthDevices()
            mTyActivatorScanBuilder.setLightningIdList(lightDeviceIds)
            scanTypeList.add(TyActivatorScanType.LIGHTNING)
        }


        // 判断ez 开关
        if (ActivatorStateFromConstant.isSupportEZScan()) {

            // The token request decides when action runs. On error the list goes on without EZ,
            // GW_ROUTER or FREE_PWD and without a new token. On success those types are added
            // first. Without EZ support, action runs at once.
            DataFetchManager.getToken(object : IResultResponse<String?> {
                override fun onError(errorCode: String?, errorMessage: String?) {
                    loge("fetch token failed, errorCode: $errorCode, error: $errorMessage")
                    action.invoke(scanTypeList)
                }

                override fun onSuccess(token: String?) {
                    // EZ needs both credentials. An empty mSsid or mPwd drops EZ, but GW_ROUTER
                    // and FREE_PWD can still be added on their own.
                    if (!TextUtils.isEmpty(mSsid) && !TextUtils.isEmpty(mPwd)) {
                        mTyActivatorScanBuilder.setSSid(mSsid)
                        mTyActivatorScanBuilder.setPwd(mPwd)
                        scanTypeList.add(TyActivatorScanType.EZ)
                    }

                    if (DataFetchManager.hasGatewayRouterDevice()) {
                        scanTypeList.add(TyActivatorScanType.GW_ROUTER)
                        mTyActivatorScanBuilder.setGwRouterIdList(DataFetchManager.getGatewayRouterDeviceIds())
                    }

                    if (DataFetchManager.hasFreePsDevice()) {
                        scanTypeList.add(TyActivatorScanType.FREE_PWD)
                        mTyActivatorScanBuilder.setFreePwdIdList(DataFetchManager.getFreePsDeviceIds())
                    }

                    // A null token leaves mToken and the builder token from the previous run in
                    // place.
                    if (token != null) {
                        mToken = token
                        mTyActivatorScanBuilder.setToken(token)
                    }

                    action.invoke(scanTypeList)
                }
            })
        } else {
            action.invoke(scanTypeList)
        }
    }

    /**
     * 真实扫描
     *
     * @param scanTypeList MutableList<TyActivatorScanType>
     */
    private fun realStartScan(scanTypeList: MutableList<TyActivatorScanType>) {
        // An empty list never reaches the scan manager, and a finished scan is simulated instead.
        // After onCleared the callback is null, so a token response arriving late starts nothing
        // and the key is not replaced.
        if (scanTypeList.isNotEmpty()) {
            mTyActivatorScanBuilder.scanTypeList = scanTypeList
            logd("realStartScan, scan type list: $scanTypeList", TAG)
            mDefaultScanCallback?.let {
                mTyActivatorScanKey = TyActivatorScanDeviceManager.startScan(
                    mTyActivatorScanBuilder,
                    it
                )
            }
        } else {
            handleNoneScanTypeOfSearching()
        }
    }

    /**
     * 扫描类型为空时的异常状态处理
     *
     */
    private fun handleNoneScanTypeOfSearching() {
        // Clears the results and, after the same 20 s or 120 s timeout as a real run, publishes
        // Finished with an empty list. Each call launches its own coroutine, and viewModelScope
        // cancels all of them when the view model is cleared.
        val timeOut = if (isSupportBleTemplate()) {
            // ble 20s
            DEFAULT_BLE_SCAN_TIMEOUT
        } else {
            // ez，zigbee-sub混配 120s
            DEFAULT_SCAN_TIMEOUT
        }
        mScanDeviceList.clear()
        viewModelScope.launch {
            delay(timeOut)
            mDefaultScanCallback?.scanFinish()
        }

    }

    /**
     * 停止扫描
     *
     */
    fun stopScan() {
        // Publishes Stop even when no scan is running. The key is kept after stopping, so later
        // partial stops still target the same scan.
        logi("stopScan", TAG)
        notifyAutoScanState(
            AutoSearchState.Stop
        )
        // 合并停止，使用同一个TyActivatorScanKey 停止
        mTyActivatorScanKey?.let {
            TyActivatorScanDeviceManager.stopScan(it)
        }
    }

    /**
     * 在拉起激活器前停止上一级扫描
     *
     */
    private fun stopBeforeGoActivator() {
        // Clears results and stops scanning before the activator is opened, then sets the flag
        // that isActivatorBehaved reports. It is also reached from onEventMainThread, and
        // resetActivatorBehaved clears the flag.
        mScanDeviceList.clear()
        stopScan()
        isAlreadyActivate = true
    }

    /**
     * 转换成视图所需数据结构
     *
     * @param context Context
     * @return MutableList<AutoScanMenuItemBean>
     */
    fun getMenuItemList(context: Context): MutableList<AutoScanMenuItemBean> {
        // Items are added in a fixed order: title, gateway, Wi-Fi, Bluetooth, results, no-result,
        // loading animation, footer. convertToMenuUIBeans keeps that order.
        logd("getMenuItemList", TAG)
        val result = mutableListOf<AutoScanMenuItemBean>()
        // 1.标题
        if (_searchingState.value == AutoSearchState.InProgress
            || _searchingState.value !is AutoSearchState.Finished
        ) {
            // The title appears for every state except Finished, including when no state has been
            // set yet.
            result.add(getTitleMenuItem())
        }

        // 2.编辑缓存
        val gwId = AutoScanLiveData.value?.gwId
        // 3.网关
        val gwName = AutoScanLiveData.value?.gwName
        // The gateway state is computed even when Zigbee scan is unsupported. Its item is added
        // only when the feature is on and the item is non-null.
        val gwState = getGwMenuItem(gwId, gwName)
        if (ActivatorStateFromConstant.isSupportZigbeeScan() && gwState != null) {
            result.add(gwState)
        }
        // 4.wifi 信号
        var wifiState = getHardwareModuleStateFromMemory(102)
        // 内存没有再重新获取状态
        if (null == wifiState) {
            // A cache miss falls back to a live read. The live value is not written back to
            // mHardwareStates.
            wifiState = AutoScanActivatorHelper.obtainWifiState(context)
        }
        // The Wi-Fi row shows whenever EZ is supported, and also when Wi-Fi is off and wired scan
        // is supported.
        if (ActivatorStateFromConstant.isSupportEZScan()
            || !AutoScanActivatorHelper.isWifiEnabled() && ActivatorStateFromConstant.isSupportLocalScan()) {
            // 4.1.wifi/wired状态 (wifi没打开且只支持wired，是需要显示wifi开关的)
            result.add(getWifiMenuItem(wifiState))
        }

        // 5.蓝牙
        var bluetoothState = getHardwareModuleStateFromMemory(101)
        // 内存没有再重新获取状态
        if (null == bluetoothState) {
            bluetoothState = AutoScanActivatorHelper.obtainBluetoothState(context)
        }
        // The Bluetooth row is a prompt shown for every non-Available state, including Closed and
        // Unavailable, and only when BLE scan is supported.
        if (bluetoothState !is HardwareModuleState.Available && ActivatorStateFromConstant.isSupportBleScan()) {
            // 5.1.蓝牙打开
            result.add(getBluetoothMenuItem())
        }


        // 6.显示搜索到的设备
        if (mScanDeviceList.isNotEmpty()) {
            // 6.1.列表
            result.add(getScanDevListMenuItem(mScanDeviceList))
        }

        // 7.显示未搜索到设备
        if (_searchingState.value is AutoSearchState.Finished) {
            // The no-result item needs both a Finished state and an empty list. With devices
            // present, only the result item shows.
            if (mScanDeviceList.isEmpty()) {
                result.add(getScanFailureMenuItem())
            }
        }

        // 8.显示ble模板动画
        if (isBleTemplateSearching()) {
            // The loading animation and the no-result item never appear together, since one needs
            // Finished and the other excludes it.
            result.add(getLoadingBodyMenuItem())
        }

        // 9.手动添加
        result.add(getFooterMenuItem())
        // The footer is always appended, so the returned list is never empty.
        return result
    }

    /**
     * 蓝牙通用搜索是否进行中
     *
     * @return Boolean
     */
    private fun isBleTemplateSearching(): Boolean {
        // Counts as searching when the BLE template is on, no device has been found, and the state
        // is anything other than Finished, Failure or Success, including no state at all.
        val state = _searchingState.value
        return isSupportBleTemplate() && state !is AutoSearchState.Finished
            && state !is AutoSearchState.Failure
            && state !is AutoSearchState.Success
            && mScanDeviceList.isEmpty()
    }

    /**
     * 标题条目
     *
     * @return AutoScanMenuItemBean
     */
    private fun getTitleMenuItem(): AutoScanMenuItemBean {
        val titleMessage =
            getApplication<Application>().getResources().getString(
                R.string.ty_activator_auto_search_text
            )
        val titleHighlight =
            getApplication<Application>().getResources().getString(
                R.string.ty_activator_auto_search_highlight_text
            )
        val animRes = R.drawable.icon_searching

        // The tag searching_title is the key that convertToMenuUIBeans uses to build a
        // SearchingTitleBean. The highlight string travels in subtitle and becomes that bean's
        // highlight text.
        return AutoScanMenuItemBean(
            title = titleMessage,
            tag = "searching_title",
            subtitle = titleHighlight,
            iconRes = animRes
        )
    }

    /**
     * wifi条目
     *
     * @param wifiState 状态
     * @return AutoScanMenuItemBean
     */
    private fun getWifiMenuItem(wifiState: HardwareModuleState?): AutoScanMenuItemBean {
        // Every branch uses the tag wifi_config, so the view always gets an AutoScanTabBean.
        // Closed adds the warning and status 10. Available with degree 0 shows the configure text.
        // Available with a signal shows the current SSID. Any other state, including null, falls
        // back to the configure text.
        return when (wifiState) {
            // 没开
            is HardwareModuleState.Closed -> {
                val wifiOpenText =
                    getApplication<Application>().getResources().getString(
                        R.string.ty_activator_open_wifi_text
                    )
                AutoScanMenuItemBean(
                    title = wifiOpenText,
                    tag = "wifi_config",
                    trailingFirstIcon = "\uf352",
                    iconFont = ICON_FONT,
                    showWarningIc = true,
                    status = 10
                )
            }
            // 开了未连
            is HardwareModuleState.Unavailable -> {
                val wifiUnavailableText =
                    getApplication<Application>().getResources().getString(
                        R.string.ty_activator_config_wifi_text
                    )
                AutoScanMenuItemBean(
                    title = wifiUnavailableText,
                    tag = "wifi_config",
                    iconFont = ICON_FONT,
                    trailingFirstIcon = null,
                    trailingSecondIcon = "\uf34f"
                )
            }
            is HardwareModuleState.Available -> {
                // Degree 0 is treated like an unconnected Wi-Fi. Any other degree shows the SSID
                // read live here rather than mSsid.
                val (wifiAvailableText, iconFont) =
                    if (wifiState.degree == 0) {
                        val wifiText =
                            getApplication<Application>().getResources().getString(
                                R.string.ty_activator_config_wifi_text
                            )
                        val icon = "\uf34f"
                        Pair(wifiText, icon)
                    } else {
                        val wifiText = Wifi.getCurrentSsid()
                        val icon = "\uf350"
                        Pair(wifiText, icon)
                    }

                AutoScanMenuItemBean(
                    title = wifiAvailableText,
                    tag = "wifi_config",
                    iconFont = ICON_FONT,
                    trailingSecondIcon = iconFont
                )
            }
            else -> {
                val wifiDefaultText =
                    getApplication<Application>().getResources().getString(
                        R.string.ty_activator_config_wifi_text
                    )
                AutoScanMenuItemBean(
                    title = wifiDefaultText,
                    tag = "wifi_config",
                    iconFont = ICON_FONT,
                    trailingSecondIcon = "\uf34f"
                )
            }
        }
    }

    /**
     * ble条目
     *
     * @return AutoScanMenuItemBean
     */
    private fun getBluetoothMenuItem(): AutoScanMenuItemBean {
        // Shown only while Bluetooth is not Available. The warning flag and leading icon mark it
        // as a prompt to switch Bluetooth on.
        val bluetoothOpenText =
            getApplication<Application>().getResources().getString(
                R.string.ty_activator_open_bluetooth_text
            )
        return AutoScanMenuItemBean(
            title = bluetoothOpenText,
            tag = "bluetooth_config",
            trailingFirstIcon = "\uf351",
            iconFont = ICON_FONT,
            showWarningIc = true
        )
    }

    /**
     * zigbee条目
     *
     * @param curGwId 网关ID
     * @param curGwName 网关名称
     * @return AutoScanMenuItemBean?
     */
    private fun getGwMenuItem(curGwId: String?, curGwName: String?): AutoScanMenuItemBean? {
        // State 0 and unknown states return null, which hides the gateway row. State 4 is the only
        // branch that falls back to mGwName when curGwName is null. States 4 and 3 set status 10.
        val state = AutoScanActivatorHelper.obtainGatewayState(curGwId)
        return when (state) {
            4 -> {
                // curGwName 为空时使用 mGwName
                val gwText =
                    "${
                        getApplication<Application>().getResources()
                            .getString(R.string.ty_gateway)
                    }:" +
                        "${curGwName ?: mGwName}"
                AutoScanMenuItemBean(
                    title = gwText,
                    tag = "gateway_config",
                    titleColor = TyTheme.B1().getN4(),
                    iconFont = ICON_FONT,
                    status = 10
                )
            }
            2 -> {
                val gwName =
                    "${
                        getApplication<Application>().getResources()
                            .getString(R.string.ty_gateway)
                    }:" +
                        "${curGwName}"
                AutoScanMenuItemBean(
                    title = gwName,
                    tag = "gateway_config",
                    iconFont = ICON_FONT,
                    trailingSecondIcon = "\uf350"
                )
            }
            3 -> {
                val gwOfflineText =
                    "${
                        getApplication<Application>().getResources()
                            .getString(R.string.ty_gateway)
                    }:" +
                        "${curGwName}"
                AutoScanMenuItemBean(
                    title = gwOfflineText,
                    tag = "gateway_config",
                    iconFont = ICON_FONT,
                    status = 10
                )
            }
            // State 1 shows a choose-gateway prompt without any gateway name.
            1 -> {
                // Zigbee入口(需要选择)

                val chooseGwText =
                    getApplication<Application>().getResources().getString(
                        R.string.ty_activator_choose_gateway_title
                    )
                AutoScanMenuItemBean(
                    title = chooseGwText,
                    tag = "gateway_config",
                    iconFont = ICON_FONT,
                    trailingSecondIcon = "\uf34f"
                )
            }
            0 -> null
            else -> {
                // 不支持的网关状态
                loge("getGwMenuItem not supported gw state")

                null
            }
        }
    }

    /**
     * 搜索设备
     *
     * @param scanDevList 设备
     * @return AutoScanMenuItemBean
     */
    private fun getScanDevListMenuItem(scanDevList: MutableList<TyActivatorScanDeviceBean>): AutoScanMenuItemBean {
        // showAnim is taken from needAnimationOfDevResult at build time. It is true only when the
        // last startScan asked for animation and at most one device has been found since.
        val foundDevText =
            getApplication<Application>().getResources().getString(
                R.string.ty_activator_found_device_text
            )
        val addDevText =
            MicroContext.getApplication().getResources().getString(
                R.string.ty_activator_add_device_text
            )
        val needAnimationIn = needAnimationOfDevResult

        return AutoScanMenuItemBean(
            title = foundDevText,
            tag = "search_dev_success",
            trailingText = addDevText,
            searchList = scanDevList,
            showAnim = needAnimationIn
        )
    }

    /**
     * 未搜索到设备
     *
     * @return AutoScanMenuItemBean
     */
    private fun getScanFailureMenuItem(): AutoScanMenuItemBean {
        // The tag becomes ble_search_failed with the BLE template and search_failed without it.
        // convertToMenuUIBeans handles both tags in one branch.
        return if (isSupportBleTemplate()) {

            getBleScanFailureMenuItem()
        } else {
            val scanFailureTitleText =
                getApplication<Application>().getResources().getString(
                    R.string.ty_activator_not_found_device_title
                )
            val scanFailureTipHightlightText =
                getApplication<Application>().getResources().getString(
                    R.string.ty_activator_not_found_tip_highlight_text
                )
            val scanFailureText =
                getApplication<Application>().getResources().getString(
                    R.string.retry
                )
            AutoScanMenuItemBean(
                title = scanFailureTitleText,
                tag = "search_failed",
                helperText = scanFailureTipHightlightText,
                iconFont = ICON_FONT,
                leadingIcon = "\uf157",
                trailingText = scanFailureText
            )
        }

    }

    /**
     * The manual_footer tag maps to AutoScanFooterBean, and only the title and tag are carried
     * over.
     */
    private fun getFooterMenuItem(): AutoScanMenuItemBean {
        val footerText =
            getApplication<Application>().getResources().getString(
                R.string.config_device_hand_add
            )
        return AutoScanMenuItemBean(
            title = footerText,
            tag = "manual_footer"
        )
    }

    /**
     * The title is left empty because the searching_body_anim branch copies only the tag into
     * AutoScanLoadingUIBean.
     */
    private fun getLoadingBodyMenuItem(): AutoScanMenuItemBean {
        return AutoScanMenuItemBean(
            title = "",
            tag = "searching_body_anim"
        )
    }

    /**
     * subtitle holds the content text, which becomes helperFullText of AutoScanBleFailureUIBean.
     * helperText holds the help text, which becomes helpText.
     */
    private fun getBleScanFailureMenuItem(): AutoScanMenuItemBean {
        val titleText =
            getApplication<Application>().getResources().getString(
                R.string.ty_act_ble_t_no_result_title
            )
        val wifiConfigText =
            getApplication<Application>().getResources().getString(
                R.string.ty_act_ble_t_no_result_content
            )
        val helpText =
            getApplication<Application>().getResources().getString(
                R.string.ty_act_ble_t_no_result_content_help
            )
        val bottomBtnText =
            getApplication<Application>().getResources().getString(
                R.string.ty_act_ble_t_no_result_try_again
            )

        return AutoScanMenuItemBean(
            title = titleText,
            tag = "ble_search_failed",
            subtitle = wifiConfigText,
            iconFont = ICON_FONT,
            leadingIcon = "\uf157",
            trailingText = bottomBtnText,
            helperText = helpText
        )
    }

    /**
     * 构造视图需要的数据结构
     *
     * @param menuBeans List<AutoScanMenuItemBean>
     * @return MutableList<IUIItemBean>
     */
    fun convertToMenuUIBeans(menuBeans: List<AutoScanMenuItemBean>?): MutableList<IUIItemBean> {
        // Null or empty input gives an empty list. Items with a null or empty tag, and tags
        // without a branch below, are dropped, so a new menu item needs a matching branch here.
        val uiList = mutableListOf<IUIItemBean>()
        if (!menuBeans.isNullOrEmpty()) {
            menuBeans.forEach {
                if (!TextUtils.isEmpty(it.tag)) {
                    when (it.tag) {
                        "searching_title" -> {
                            val titleItem = SearchingTitleBean()
                            titleItem.tag = it.tag
                            titleItem.iconRes = it.iconRes
                            titleItem.highlightText = it.subtitle
                            titleItem.setText(it.title)
                            titleItem.status = it.status
                            uiList.add(titleItem)
                        }
                        "wifi_config",
                        "bluetooth_config",
                        "gateway_config" -> {
                            val ty = AutoScanTabBean()
                            // The isEmpty check above already excluded a null tag, so the !! does
                            // not throw.
                            ty.tag = it.tag!!
                            ty.setText(it.title)
                            ty.status = it.status
                            ty.firstIcUnicode = it.trailingFirstIcon
                            ty.secondIcUnicode = it.trailingSecondIcon
                            ty.iconFont = it.iconFont
                            ty.warningDisplay = it.showWarningIc
                            ty.titleColor = it.titleColor
                            uiList.add(ty)
                        }
                        "search_failed",
                        "ble_search_failed" -> {
                            // The bean type follows isSupportBleTemplate rather than the tag. This
                            // matches getScanFailureMenuItem, which picks the tag by the same
                            // flag.
                            val error =
                                if (isSupportBleTemplate()) {
                                    AutoScanBleFailureUIBean().apply {
                                        helperFullText = it.subtitle
                                    }
                                } else {
                                    AutoScanErrorItemUIBean()
                                }
                            error.tag = it.tag!!
                            error.status = it.status
                            error.setText(it.title)
                            error.iconFont = it.iconFont
                            error.helpText = it.helperText
                            error.warningIcUnicode = it.leadingIcon
                            error.actionText = it.trailingText
                            uiList.add(error)
                        }
                        "search_dev_success" -> {
                            // Results become a grid bean with the BLE template, and otherwise a
                            // list bean with action text and the entry-animation flag. Either one
                            // is added only when searchList is non-null and non-empty.
                            if (isSupportBleTemplate()) {
                                val grid = AutoScanGridLayoutDevUIBean()
                                grid.setText(it.title)
                                grid.tag = it.tag
                                grid.status = it.status
                                it.searchList?.let { list ->
                                    if (list.isNotEmpty()) {
                                        grid.devList = it.searchList
                                        uiList.add(grid)
                                    }
                                }
                            } else {
                                val szData = AutoScanDeviceResultUIBean()
                                szData.setText(it.title)
                                szData.tag = it.tag
                                szData.status = it.status
                                szData.actionButtonText = it.trailingText
                                szData.needEnterInAnimation = it.showAnim
                                it.searchList?.let { list ->
                                    if (list.isNotEmpty()) {
                                        szData.devList = it.searchList
                                        uiList.add(szData)
                                    }
                                }
                            }

                        }
                        "manual_footer" -> {
                            val footer = AutoScanFooterBean()
                            footer.setText(it.title)
                            footer.tag = it.tag
                            uiList.add(footer)
                        }
                        "searching_body_anim" -> {
                            val loading = AutoScanLoadingUIBean()
                            loading.tag = it.tag
                            uiList.add(loading)
                        }
                    }
                }
            }
        }
        return uiList
    }

    /**
     * 处理ble版板自动搜索入网逻辑
     *
     * @param activity Activity
     * @param scanBean TyActivatorScanDeviceBean
     */
    fun handleBleTemplateDevActivator(
        activity: Activity,
        scanBean: TyActivatorScanDeviceBean
    ) {
        // The device count is uploaded before navigation, because the path through
        // goActivateDevice clears mScanDeviceList.
        if (isSupportBleTemplate()) {
            TyActivatorEventPointsUploadKit.getInstance()
                .bleTemplateDevCountUpload(mScanDeviceList.size)
        }
        dispatchActivatorNavigation(activity, scanBean.uniqueId)
    }

    /**
     * 分发激活流程
     *
     * @param activity Activity
     * @param preSelectedDev 指定设备uniqueId
     */
    fun dispatchActivatorNavigation(
        activity: Activity,
        preSelectedDev: String = ""
    ) {
        // Works on a copy, because goActivateDevice clears mScanDeviceList before the device list
        // is handed on.
        val arrList = mScanDeviceList.toList()
        if (arrList.isEmpty()) {
            loge("navigateToActivator, not found searched devices.")
            return
        }
        TyActivatorEventPointsUploadKit.getInstance().uploadScanDevListCount(arrList.size)

        //  搜索到的数据，可能含有子设备，zigbee设备或者直连设备，需要区分
        val zigebeeState = DataFetchManager.getZigebeeState(arrList)
        // 网关Id
        val curGwId = AutoScanLiveData.value?.gwId ?: ""

        // An already chosen gateway skips all the checks below, whatever mix of devices was found.
        // Any zigebeeState other than 0, 1 or 2 without a gateway returns without navigating.
        if (zigebeeState == 0 || !TextUtils.isEmpty(curGwId)) {
            logi(
                "navigateToActivator, go activating without gateway or already bound gateway",
                TAG
            )
            // 两种情况，1.搜索到的设备都是非zigbee子设备，2.已指定网关，直接拉起激活
            goActivateDevice(activity, arrList, curGwId, preSelectedDev)
            return
        }

        if (zigebeeState == 2) {
            logi("navigateToActivator, all devices are zigbee-sub", TAG)
            // 搜索到的设备全都是zigbee-sub，且未指定网关
            dispatchGatewayNavigation(activity, true, arrList, preSelectedDev)
            return
        } else if (zigebeeState == 1) {
            logi("navigateToActivator, part of devices are zigbee-sub", TAG)
            // 搜索到的设备部分是zigbee-sub，且未指定网关
            val currentGatewayList = DataFetchManager.getCurrentGatewayList()
            // Example: three devices, one of them a Zigbee sub-device. The user tapped a
            // non-Zigbee device and the home has two gateways, so only the non-Zigbee devices are
            // activated and no gateway is asked for. With exactly one gateway, the dialog path
            // below is taken instead.
            if (!TextUtils.isEmpty(preSelectedDev) && !belongsToZigbee(
                    preSelectedDev,
                    arrList
                ) && currentGatewayList.size != 1
            ) {
                // 单选触发，且该设备不是zigbee子设备，且家庭网关数量不为1
                val arr = DataFetchManager.getNoZigbeeBeans(arrList)
                // arr keeps only non-Zigbee devices, and curGwId is empty on this path.
                // goActivateDevice therefore falls back to the AutoScanLiveData gateway, if any.
                goActivateDevice(activity, arr, curGwId, preSelectedDev)
            } else {
                // 多选触发，或单选为zigbee子设备 或家庭只有1台网关
                dispatchGatewayNavigation(activity, false, arrList, preSelectedDev)
            }
        }
    }

    /**
     * 选择设备，是否属于zigbee子设备
     *
     * @param uniqueId 设备uniqueId
     * @return Boolean true:是 false:不是
     */
    private fun belongsToZigbee(
        uniqueId: String?,
        devList: List<TyActivatorScanDeviceBean?>,
    ): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null uniqueId can match a device whose
        // uniqueId is null. No match gives false.
        val arrBean = devList.find { TextUtils.equals(it?.uniqueId, uniqueId) }

        return arrBean != null && arrBean.supprotActivatorTypeList.contains(TyDeviceActiveModeEnum.ZIGBEE_SUB)
    }

    /**
     * 开始激活流程
     *
     * @param activity Activity
     * @param deviceList List<TyActivatorScanDeviceBean>
     * @param gwIdArg String? 网关，优先参数，再缓存
     * @param selectedDevUniqueId String? 选择的设备
     * @return Unit
     */
    private fun goActivateDevice(
        activity: Activity,
        deviceList: List<TyActivatorScanDeviceBean>,
        gwIdArg: String? = "",
        selectedDevUniqueId: String? = ""
    ) {
        // An empty list returns before the scan is stopped. An empty gwIdArg falls back to the
        // current gateway in AutoScanLiveData, so callers that pass an empty id can still send a
        // gateway id.
        if (deviceList.isEmpty()) return
        val gwId = gwIdArg.takeIf { !TextUtils.isEmpty(gwIdArg) } ?: AutoScanLiveData.value?.gwId
        // This clears mScanDeviceList. The deviceList argument survives only because every caller
        // passes a copy or a filtered list.
        stopBeforeGoActivator()
        // wifi状态和ssid
        var cacheSsid = ""
        var cachePwd = ""
        var curSsid: String? = null
        val state = AutoScanActivatorHelper.obtainWifiState(activity)
        // wifi可用，强度大于0，使用ez，则认为ez可用
        if (state is HardwareModuleState.Available
            && state.degree > 0 && ActivatorStateFromConstant.isSupportEZScan()
        ) {
            // Credentials are passed on only when Wi-Fi is Available with degree above 0 and EZ
            // scan is supported. Otherwise cacheSsid and cachePwd stay empty.
            curSsid = Wifi.currentSSID()
        }
        if (!TextUtils.isEmpty(curSsid)) {
            cacheSsid = curSsid!!
            cachePwd = AutoScanActivatorHelper.obtainWifiPwdFromCache(curSsid)
        }

        // Hands the token, gateway id, credentials, selected device and device list to the service
        // manager, then records an entry-type event with the value auto.
        ActivatorAutoScanServiceManager.quit(
            activity,
            ActivatorAutoScanQuitBean(
                mToken,
                gwId,
                cacheSsid,
                cachePwd,
                selectedDevUniqueId,
                deviceList,
                null
            )
        )
        // 埋点
        TyActivatorEventPointsUploadKit.getInstance().eventEntryTypeUpload("auto")
    }

    /**
     * 分发网关配置
     *
     * @param activity Activity
     * @param allZigbeeSub Boolean 是否全都是zigbee-sub
     * @param list List<TyActivatorScanDeviceBean> 搜索到的设备列表
     * @param selectDev String 指定选定的设备Id
     * @return Unit
     */
    private fun dispatchGatewayNavigation(
        activity: Activity,
        allZigbeeSub: Boolean,
        list: List<TyActivatorScanDeviceBean>,
        selectDev: String = ""
    ) {
        // No gateway and only Zigbee sub-devices leads to the gateway setup prompt. No gateway and
        // mixed devices asks whether to skip the gateway. Exactly one online gateway activates
        // directly with it. Several gateways, or a single offline one, open the gateway chooser.
        val arrGateway = DataFetchManager.getCurrentGatewayList()
        if (arrGateway.size <= 0) {
            // 无网关

            logi("There is no gateway, need add.")
            if (allZigbeeSub) {
                // 引导添加网关
                popUpGatewayConfigDialog(activity)
            } else {
                // allZigbeeSub=false 且 无网关
                // 弹窗提示跳过网关，确认后只激活非zigbee子设备
                popUpSkipGatewayDialog(activity, list)
            }
        } else if (arrGateway.size == 1 && arrGateway.first().isOnline) {
            // 1个网关,且已在线
            logi("There has one gateway, activate directly.")
            goActivateDevice(activity, list, arrGateway.first().devId, selectDev)
        } else {
            // 多个网关或唯一网关不在线，需要选择网关
            showChooseGateWayDialog(
                activity,
                DataFetchManager.getCurrentGatewayList(),
                allZigbeeSub,
                list,
                selectDev
            )
        }
    }

    /**
     * 引导去配网网关
     *
     * @param context Context
     * @return Unit
     */
    private fun popUpGatewayConfigDialog(context: Context) {
        // Fetch errors are ignored, so no dialog appears if the gateway category data cannot be
        // loaded. If both categories are null, nothing is shown either.
        DataFetchManager.fetchGatewayConfigData(object : IResultResponse<Pair<CategoryLevelThirdBean?, CategoryLevelThirdBean?>> {
            override fun onError(
                errorCode: String?,
                errorMessage: String?
            ) {}

            override fun onSuccess(result: Pair<CategoryLevelThirdBean?, CategoryLevelThirdBean?>) {
                val (cable, wifi) = result
                if (cable != null && wifi != null) {
                    FamilyDialogUtils.showChooseDialog(
                        context,
                        context.getString(R.string.no_activated_gateway),
                        context.getString(R.string.no_activated_gateway_content),
                        arrayOf(
                            context.getString(R.string.ty_activator_config_cable_gateway),
                            context.getString(R.string.ty_activator_config_wifi_gateway)
                        ),
                        false,
                        object : FamilyDialogUtils.SingleChooseListener {
                            override fun onChoose(index: Int) {
                                // Choice index 0 maps to the cable category and index 1 to the
                                // Wi-Fi one, matching the order of the option array. Cancel does
                                // nothing.
                                when (index) {
                                    0 -> {
                                        ActivatorAutoScanServiceManager.quit(
                                            context,
                                            ActivatorAutoScanQuitBean(categoryLevelThirdBean = cable)
                                        )
                                    }
                                    1 -> {
                                        ActivatorAutoScanServiceManager.quit(
                                            context,
                                            ActivatorAutoScanQuitBean(categoryLevelThirdBean = wifi)
                                        )
                                    }
                                    else -> {}
                                }
                            }

                            override fun onCancelClick() {
                            }
                        }
                    )
                } else if (cable != null || wifi != null) {
                    // The cable category wins when both could apply. The outer check guarantees
                    // target is non-null, so the let always runs on confirm.
                    val target = cable ?: wifi

                    FamilyDialogUtils.showConfirmAndCancelDialog(
                        context,
                        context.getString(R.string.no_activated_gateway),
                        context.getString(R.string.no_activated_gateway_content),
                        context.getString(R.string.ty_config),
                        context.getString(R.string.ty_cancel),
                        object : FamilyDialogUtils.ConfirmAndCancelListener {
                            override fun onConfirmClick() {
                                target?.let {
                                    ActivatorAutoScanServiceManager.quit(
                                        context,
                                        ActivatorAutoScanQuitBean(categoryLevelThirdBean = it)
                                    )
                                }
                            }

                            override fun onCancelClick() {
                            }
                        }
                    )
                }
            }

        })
    }

    /**
     * 跳过配网网关
     *
     * @param activity Activity
     * @param searchDeviceList List<TyActivatorScanDeviceBean>
     * @return Unit
     */
    private fun popUpSkipGatewayDialog(
        activity: Activity,
        searchDeviceList: List<TyActivatorScanDeviceBean>
    ) {
        // Confirm activates only the non-Zigbee devices, with no explicit gateway and no
        // preselected device. Cancel leaves the scan and results untouched.
        FamilyDialogUtils.showConfirmAndCancelDialog(
            activity,
            activity.getString(
                R.string.ty_activator_not_only_zigbeesub_dialog_tip
            ),
            null,
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    val devList = DataFetchManager.getNoZigbeeBeans(searchDeviceList)
                    goActivateDevice(activity, devList)
                }

                override fun onCancelClick() {
                }

            }
        )
    }

    /**
     * 网关底部弹窗
     *
     * @param context Context
     * @param gatewayList List<DeviceGatewayBean>
     * @param allZigbeeSub Boolean 是否全部zigbee子设备
     * @param beans List<TyActivatorScanDeviceBean> 搜索到的设备
     * @param selectedDevId String? 单选的设备
     * @return Unit
     */
    private fun showChooseGateWayDialog(
        context: Context,
        gatewayList: List<DeviceGatewayBean>, allZigbeeSub: Boolean,
        beans: List<TyActivatorScanDeviceBean>, selectedDevId: String?
    ) {
        // gatewayRequired is true when the selected device is a Zigbee sub-device or when all
        // devices are. It is passed to the dialog together with the home's gateway list.
        val gatewayRequired = (belongsToZigbee(selectedDevId, beans) || allZigbeeSub)
        val selectDialog = BottomChooseGatewayDialog(context, gatewayList, gatewayRequired)
        selectDialog.setGatewayChooseListener(object : BottomChooseGatewayDialog.GatewayChooseListener {
            override fun onGatewayChoose(devId: String, name: String) {
                // The context comes from dispatchGatewayNavigation's Activity. A non-Activity
                // context would make this cast throw ClassCastException.
                goActivateDevice(context as Activity, beans, devId, selectedDevId)
                selectDialog.dismiss()
            }

            override fun onCancel() {
                selectDialog.dismiss()
            }

            override fun onSkip() {
                val activity = context as Activity
                // Skip activates only the non-Zigbee devices with an empty gateway id, which
                // goActivateDevice replaces with the AutoScanLiveData gateway when one is set.
                goActivateDevice(activity, DataFetchManager.getNoZigbeeBeans(beans), "", selectedDevId)
                selectDialog.dismiss()
            }
        })
        selectDialog.show()
    }

    /**
     * 获取上次的设备数据
     *
     * @return MutableList<TyActivatorScanDeviceBean>
     */
    fun getSearchedDeviceList(): MutableList<TyActivatorScanDeviceBean> {
        // Returns the list this view model uses, not a copy. Changes made by a caller are seen by
        // the scan callbacks and the menu builder.
        return mScanDeviceList
    }

    /**
     * 是否不在显示引导
     *
     * @return Boolean true:不再显示 false:显示
     */
    fun isNoNeedShowGuide(): Boolean {
        // Reads the boolean stored under config_guide_step. This class only reads the key and
        // never writes it.
        return TYSecurityPreferenceGlobalUtil.getBoolean("config_guide_step")
    }

    /**
     * 检查权限及模块状态
     *
     */
    fun checkPermissionAndModuleState(context: Context) {
        // 蓝牙
        dispatchHardwareModuleUIState(AutoScanActivatorHelper.obtainBluetoothState(context))

        // 判断wifi状态
        dispatchHardwareModuleUIState(AutoScanActivatorHelper.obtainWifiState(context))

        // 判断定位状态
        val locationState = AutoScanActivatorHelper.obtainLocationState(context)
        // Bluetooth and Wi-Fi are dispatched in every state, but location only when Available, so
        // a location that was lost is not recorded here. Unchanged states are dropped by the
        // change filter.
        if (locationState is HardwareModuleState.Available) {
            dispatchHardwareModuleUIState(locationState)
        }
    }

    fun closeAutoScan() {
        // Overwrites the auto-scan password for the current SSID and stops the scan. It then
        // resets EZ-type devices and removes SUB devices from the results collected so far, while
        // leaving the list itself in place.
        TYSecurityPreferenceGlobalUtil.set(
            "TY_AUTOSCAN_WIFI_PASSWD${Wifi.getCurrentSsid()}",
            ""
        )
        stopScan()
        removeEZDevices()
        removeSubDevices()
    }


    /**
     * 清理页面信息
     *
     */
    override fun onCleared() {
        // Undoes initialize: it unregisters the event bus subscriber and the module listener and
        // clears the shared AutoScanLiveData. Nulling the callback makes realStartScan and the
        // delayed finish skip their work afterwards.
        TuyaSmartSdk.getEventBus().unregister(this)
        AutoScanLiveData.clear()
        mScanDeviceList.clear()
        mHardwareStates.clear()
        mDefaultScanCallback = null
        HardwareModuleStateManager.unregisterModuleStateCallback(mHardwareModuleStateListener)
        super.onCleared()
    }


    /**
     * 停止行为通知
     *
     * @param model StopAutoScanEventModel?
     * @return Unit
     */
    override fun onEventMainThread(model: StopAutoScanEventModel?) {
        // A null model is ignored. Any other event clears results, stops scanning and marks the
        // activator as launched, whatever its source.
        model?.let {
            logi("onEventOnMain, need stop auto scan behavior from : ${model.source}")
            stopBeforeGoActivator()
        }
    }

    /**
     * 是否支持ble 模板
     *
     * @return Boolean true: 支持 false:不支持
     */
    fun isSupportBleTemplate() = mSupportBleTemplate

    /**
     * 激活器是否被拉起
     *
     * @return Boolean true:已拉起 false:未拉起
     */
    fun isActivatorBehaved() = isAlreadyActivate

    /**
     * 重置激活行为
     *
     */
    fun resetActivatorBehaved() {
        // Clears the flag set by stopBeforeGoActivator, so isActivatorBehaved returns false until
        // the next launch.
        isAlreadyActivate = false
    }

    private fun obtainApplicationContext() = getApplication<Application>().applicationContext
}
