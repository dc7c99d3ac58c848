/*
 * Runs the loading page of device activation. It copies the configuration from the fragment
 * arguments into a per-fragment view model. Depending on the link mode it then either starts a
 * scan or starts activation at once. As the shared activity view model reports find, bind,
 * limited, success or failure events, it advances a step indicator and a progress image, or
 * navigates to a failure page, a device list or a Wi-Fi guide. A presenter built in initView
 * shares the fragment's coroutine scope and both view models. That scope is recreated in
 * onCreateView when cancelled and cancelled again in onDestroyView.
 */
package com.tuya.smart.activator.search.result.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.whenResumed
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.constant.TyActivatorScanType
import com.tuya.smart.activator.device.guide.plug.api.bean.ActivatorDeviceGuideBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorMesophereKit
import com.tuya.smart.activator.search.result.R
import com.tuya.smart.activator.search.result.databinding.ActivatorFragmentSearchLoadingBinding
import com.tuya.smart.activator.search.result.enums.TyDeviceActiveState
import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean
import com.tuya.smart.activator.search.result.ui.control.SearchLoadingPresenter
import com.tuya.smart.activator.search.result.util.d
import com.tuya.smart.activator.search.result.util.ScanState
import com.tuya.smart.activator.search.result.viewmodel.SearchActiveViewModel
import com.tuya.smart.activator.search.result.viewmodel.SearchLoadingViewModel
import com.tuya.smart.activator.ui.kit.constant.ActivatorContext
import com.tuya.smart.activator.ui.kit.constant.blueScanDefaultTypeList
import com.tuya.smart.activator.ui.kit.extension.nav
import com.tuya.smart.activator.ui.kit.extension.navigateAction
import com.tuya.smart.activator.ui.kit.utils.PermissionUtil
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.tuya.smart.activator_skt_api.constant.ConfigModeEnum
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.android.hardware.bean.HgwBean
import com.tuya.smart.api.MicroContext
import com.tuya.smart.uispecs.component.toolbar.ToolbarIcon
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.fragment.BaseFragment
import java.io.Serializable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.logd
import unnamed.logi

class SearchLoadingFragment : BaseFragment() {

    internal lateinit var presenter: SearchLoadingPresenter
    internal val activityViewModel: SearchActiveViewModel by activityViewModels()
    private val viewModel: SearchLoadingViewModel by viewModels()
    /**
     * Every delayed step, flow collector and Wi-Fi check is launched here, so cancelling this
     * scope stops all of them together.
     */
    private var scope = MainScope()
    private lateinit var binding: ActivatorFragmentSearchLoadingBinding
    /**
     * Set only when activation starts directly in initView; onDestroyView calls cancelAllActive
     * only when it is true.
     */
    private var hasActive = false

    override fun getPageName(): String {
        return this.javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment instance can outlive its view, for example on the back stack, and
        // onDestroyView cancels the scope; without a fresh scope, later launches on the cancelled
        // one would never run.
        if (!scope.isActive) scope = MainScope()
        binding =
            ActivatorFragmentSearchLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        initBundle()
        initObserver()
        initView()
        initBackPressed()
    }

    private fun setToolbar(){
        binding.toolbar.addLeftAction(
            ToolbarBean(
                ToolbarActionType.Icon,
                ToolbarIcon.CLOSE.resId,
            ) {
                // Posts the same close signal that the back-press callback in initBackPressed
                // posts.
                activityViewModel.closePageLiveData.postValue(true)
            }
        ).hideTitleBarLine()
    }

    private fun initBundle() {
        // With null arguments nothing is copied, and activeModel is left unset as well.
        val bundle = arguments
        if (bundle != null) {
            viewModel.ssid = bundle.getString("config_ssid")
            viewModel.password = bundle.getString("config_pass")
            viewModel.token = bundle.getString("config_token")
            viewModel.uuid = bundle.getString("config_uuid")
            viewModel.gwid = bundle.getString("config_gwid")
            viewModel.scanDeviceBean =
                bundle.getSerializable("config_scan_bean") as? TyActivatorScanDeviceBean
            viewModel.hgwBean =
                bundle.getParcelable<HgwBean>("config_gwinfo")
            // Unlike the other fields, activeModel comes from the activity view model's link mode,
            // not from the bundle.
            viewModel.activeModel = viewModel.getActiveModel(activityViewModel.linkmode)
            viewModel.pskEnable = bundle.getBoolean("config_psk_support")
            // -1 stands in when the bundle has no security level; the PSK notifier can overwrite
            // it later.
            viewModel.sl = bundle.getInt("config_psk_sl",-1)
        }
    }

    private fun initView() {
        presenter = SearchLoadingPresenter(scope, viewModel, activityViewModel,this)
        //EZ、蓝牙、WN及子设备模式先扫描设备，其余模式直接激活
        if (activityViewModel.linkmode == ConfigModeEnum.EZ.type ||
            activityViewModel.linkmode == ConfigModeEnum.BT.type||
            activityViewModel.linkmode == ConfigModeEnum.WN.type||
            activityViewModel.linkmode == ConfigModeEnum.ZIGSUB.type||
            activityViewModel.linkmode == ConfigModeEnum.SUB433.type) {
            checkLinkMode()
        } else {
            d("SearchLoadingFragment ---- startActive")
            // Direct activation: progress starts and activation begins with a builder made from
            // the copied bundle values, and hasActive marks it for cancellation on view teardown.
            presenter.startProgress(binding.tvProgress)
            activityViewModel.startActive(viewModel.getTyDeviceActiveBuilder())
            hasActive = true
        }
        presenter.startMarqueeAnimation(binding.marquee)
        //更新进度条
        binding.progress.setImageAndStart(R.drawable.config_progress_image_top1)
        binding.stepGroup.setStepData(viewModel.getStepGroupData())
        if (activityViewModel.linkmode == ConfigModeEnum.BT.type
            || activityViewModel.linkmode == ConfigModeEnum.WN.type) {
            // INVISIBLE rather than GONE, so the hidden step group still keeps its space in the
            // layout.
            binding.stepGroup.visibility = View.INVISIBLE
        }
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so the observer detaches when the view is destroyed.
        // LiveData delivers only once the view is started, after initView has assigned presenter.
        activityViewModel.activeState.observe(viewLifecycleOwner){ state ->
            dispatchActiveState(state)
        }
        // These flows are not lifecycle-aware; they stop only when scope is cancelled in
        // onDestroyView.
        scope.launch {
            activityViewModel.activeSucceedDevice.collect(succeedDeviceCollector(this@SearchLoadingFragment))
        }
        scope.launch {
            activityViewModel.activeFailureDevice.collect(failureDeviceCollector(this@SearchLoadingFragment))
        }
        activityViewModel.activeLimitedDevice.observe(viewLifecycleOwner) { displayDevice ->
            val tyDisplayActiveBean = TyDisplayActiveBean(TyDisplayActiveBean.DeviceItemType.NORMAL_ITEM_TYPE)
            tyDisplayActiveBean.uniqueId = displayDevice.second.uuid
            tyDisplayActiveBean.deviceIcon = displayDevice.second.iconUrl
            tyDisplayActiveBean.deviceName = displayDevice.second.name
            tyDisplayActiveBean.errorCode = displayDevice.second.errorCode
            tyDisplayActiveBean.errorMsg = displayDevice.second.errorMsg
            // Only these two error codes get a local message; any other code keeps the errorMsg
            // that came with the device.
            when (tyDisplayActiveBean.errorCode) {
                "DEVICE_ALREADY_BIND" -> tyDisplayActiveBean.errorMsg =
                    getString(R.string.ty_activator_pair_bind_other)
                "GUEST_NOT_SUPPORT_STRONG_BIND" -> tyDisplayActiveBean.errorMsg =
                    getString(R.string.ty_activator_pair_not_complete_account)
            }
            updateToStepThree(tyDisplayActiveBean)
        }

        // The pair carries an optional uuid, which replaces the stored one only when non-null, and
        // a security level. Both are later read by getTyDeviceActiveBuilder in resetActivator.
        activityViewModel.mPskFlowNotifier.observe(viewLifecycleOwner) {
            logd("enter into psk3.0 logic.")
            viewModel.pskEnable = true
            it.first?.let { uuid ->
                viewModel.uuid = uuid
            }
            viewModel.sl = it.second

            //监听wifi切换
            listenWifiState()
        }
    }

    internal fun dispatchActiveError(tyDeviceActiveErrorBean: TyDeviceActiveErrorBean){
        //捕获ez的失败次数
        if (activityViewModel.linkmode== ConfigModeEnum.EZ.type){
            // A global counter, raised by one on every EZ error passed here, whether or not the
            // page is shown again.
            ActivatorContext.ezConfigFailureCount += 1
        }
        // apply adds the error keys to this fragment's own arguments bundle and passes that same
        // bundle on; when arguments is null, nothing is added and null is passed.
        nav().navigateAction(R.id.action_loading_to_search_failure, arguments?.apply {
            putString("config_failure_code",tyDeviceActiveErrorBean.errCode)
            putString("config_failure_msg",tyDeviceActiveErrorBean.errMsg)
            putString("config_ssid", viewModel.ssid)
            putSerializable("config_gwid", viewModel.gwid)
        }, 500)
    }

    private fun dispatchActiveState(state: TyDeviceActiveState) {
        logd("dispatchActiveState::$state")
        when (state) {
            // Steps 1, 3 and 5 are the indices used for find, bind and the final result; any other
            // state only logs.
            TyDeviceActiveState.DEVICE_FIND -> updateToStepOne()
            TyDeviceActiveState.DEVICE_BIND -> updateToStepTwo()
            else -> {
                logd("dispatchActiveState do not it")
            }
        }
    }

    private fun updateToStepOne() {
        updateStep(1)
        binding.progress.setImageAndStart(R.drawable.config_progress_image_top2)
    }

    private fun updateToStepTwo() {
        // The one-second delay runs in scope, so a destroyed view cancels it before updateStep
        // touches the binding.
        scope.launch {
            delay(1000L)
            updateStep(3)
            binding.progress.setImageAndStart(R.drawable.config_progress_image_top3)
        }
    }

    internal fun updateToStepThree(tyDisplayActiveBean: TyDisplayActiveBean) {
        scope.launch {
            delay(1500L)
            updateStep(5)
            binding.progress.setImageAndStart(R.drawable.config_progress_image_top3)
            presenter.saveWifiInfo()
            //向上查找NavController，找不到时为null
            var fragment: Fragment? = this@SearchLoadingFragment
            var ctrl: NavController? = null
            // Checks the fragment itself, then its parent manager's primary navigation fragment,
            // then moves up one parent. Example: when this fragment sits inside a NavHostFragment,
            // the first pass finds neither, and the second pass matches the parent NavHostFragment
            // itself. If nothing is found, ctrl stays null and the navigation below is skipped.
            while (fragment != null) {
                if (fragment is NavHostFragment) {
                    ctrl = fragment.navController
                    break
                }
                val primaryNavigationFragment = fragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    ctrl = primaryNavigationFragment.navController
                    break
                }
                fragment = fragment.parentFragment
            }
            // Navigates to a destination id rather than an action. The bundle is again the
            // fragment's own arguments, now holding a one-item list.
            ctrl?.navigateAction(
                R.id.fragment_search_device_list, arguments?.apply {
                    val list = mutableListOf(tyDisplayActiveBean)
                    logd("updateToStepThree::putSerializable list -- $list")
                    // mutableListOf yields an ArrayList, which is why the cast to Serializable
                    // holds.
                    putSerializable("search_device_display_list", list as Serializable)
                })
        }
    }

    private fun updateStep(step: Int) {
        binding.stepGroup.setCurrentStep(step)
    }

    /**
     * initView sends only these five modes here, so every branch has a matching scan.
     */
    private fun checkLinkMode() {
        val linkMode = activityViewModel.linkmode
        if (linkMode == ConfigModeEnum.EZ.type) {
            startEzScan()
        } else if (linkMode == ConfigModeEnum.BT.type) {
            checkPermission()
        } else if (linkMode == ConfigModeEnum.WN.type) {
            startWnScan()
        } else if (linkMode == ConfigModeEnum.ZIGSUB.type||linkMode == ConfigModeEnum.SUB433.type){
            startSubScan()
        }
    }

    /**
     * Only the EZ scan looks for both EZ and Bluetooth devices, and only it passes supportTypeList
     * to startScan.
     */
    private fun startEzScan() {
        val builder = viewModel.getTyActivatorScanBuilder()
        builder.blueScanDeviceTypeList = arrayListOf(ScanType.SINGLE)
        builder.scanTypeList = arrayListOf(
            TyActivatorScanType.EZ,
            TyActivatorScanType.BLUETOOTH
        )
        activityViewModel.startScan(builder,viewModel.supportTypeList())
        setScanDeviceObserver()
    }

    private fun checkPermission() {
        // Fast path when GPS and location permission are both in place. Otherwise a missing
        // permission is requested first, and a disabled GPS is handled by checkLocation. Each path
        // starts the scan from its callback, and onResume retries after the user comes back from
        // settings.
        if (PermissionUtil.checkGpsAndLocationPermission(requireActivity())) {
            startBtScan()
        } else {
            val permission = PermissionUtil.checkLocationPermission(requireActivity())
            if (!permission) {
                presenter.requestLocationPermission { startBtScan() }
            } else if (!PermissionUtil.checkSystemGPSLocation(requireActivity())) {
                presenter.checkLocation { startBtScan() }
            }
        }
    }

    private fun startBtScan() {
        //防止重复启动蓝牙扫描
        if (presenter.startBt) return
        // The flag is set before the scan starts, so onResume and the permission callbacks cannot
        // start a second one.
        presenter.startBt = true
        val builder = viewModel.getTyActivatorScanBuilder()
        builder.blueScanDeviceTypeList = blueScanDefaultTypeList
        builder.scanTypeList = arrayListOf(
            TyActivatorScanType.BLUETOOTH
        )
        activityViewModel.startScan(builder)
        setScanDeviceObserver()
        presenter.showBlueNotFindTip(
            binding.cardBlueFindTip.cdNoDeviceFind, binding.cardBlueFindTip.tvNoDeviceFind
        )
    }

    private fun startWnScan() {
        val builder = viewModel.getTyActivatorScanBuilder()
        builder.blueScanDeviceTypeList = arrayListOf(ScanType.SINGLE)
        builder.scanTypeList = arrayListOf(
            TyActivatorScanType.LOCAL_GATEWAY
        )
        activityViewModel.startScan(builder)
        setScanDeviceObserver()
    }

    private fun startSubScan(){
        val scanBuilder = viewModel.getTyActivatorScanBuilder()
        scanBuilder.blueScanDeviceTypeList = arrayListOf(ScanType.SINGLE)
        scanBuilder.scanTypeList = arrayListOf(
            TyActivatorScanType.SUB
        )
        activityViewModel.startScan(scanBuilder)
        setScanDeviceObserver()
    }

    private fun setScanDeviceObserver() {
        presenter.startProgress(binding.tvProgress)
        // whenResumed runs the scan block only while the fragment is at least resumed and suspends
        // it while paused; cancelling scope also ends it.
        scope.launch { whenResumed(block = scanDeviceBlock(this@SearchLoadingFragment)) }
        // A finished or failed scan goes to the failure page with the arguments unchanged, without
        // the error keys that dispatchActiveError adds.
        activityViewModel.scanState.observe(viewLifecycleOwner){ state->
            if (state == ScanState.FINISH_SCAN || state == ScanState.FAILURE_SCAN) {
                nav().navigateAction(R.id.action_loading_to_search_failure, arguments, 500)
            }
        }
    }

    private fun initBackPressed() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activityViewModel.closePageLiveData.postValue(true)
                }
            }
        // Tied to viewLifecycleOwner, so the callback is removed with the view; back then acts
        // like the close button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Navigating to wifi connection guide
     */
    private fun navigateToWifiConnectionGuide() {
        // Hands the stored credentials to the guide as an AP-type, cross-region flow, passing uuid
        // as mac and the security level as pskFlag, then finishes the whole activity.
        ActivatorMesophereKit.launch(requireActivity(), ActivatorDeviceGuideBean(
            type = ConfigModeEnum.AP.type,
            ssid = viewModel.ssid,
            psw =  viewModel.password,
            userToken = viewModel.token,
            mac = viewModel.uuid,
            isCrossRegion = true,
            pskFlag = viewModel.sl
        ))
        requireActivity().finish()
    }

    private fun listenWifiState() {
        val app = MicroContext.getApplication()
        // Init runs with the application context each time the PSK notifier fires, before the
        // callback is added.
        Wifi.init(app)
        Wifi.addWifiCallback(mWifiCallback)
    }

    /**
     * A one-way latch: only the first Wi-Fi event reaches the SSID check below, and nothing in
     * this class resets it.
     */
    private var hasWifiAlreadyChanged = false
    private val mWifiCallback : Wifi.WifiCallback = object : Wifi.WifiCallback{
        override fun onWifiChanged(ssid: String) {
            processWifiLogic()
        }

        override fun onWifiConnectSuccess(ssid: String) {
            processWifiLogic()
        }

        override fun onWifiConnectFail(ssid: String) {
            //Do nothing.
        }
    }

    private fun processWifiLogic() {
        // Events that arrive after the fragment is detached are dropped before the latch is set,
        // so a later event can still be handled.
        if ((isAdded.not()) || hasWifiAlreadyChanged) return
        hasWifiAlreadyChanged = true

        scope.launch {
            //wifi变化后延迟5s再判断
            delay(5 * 1000)

            val curSsid = Wifi.getCurrentSsid()
            val preSsid = viewModel.ssid
            logd("delay finished, curSsid: $curSsid, preSsid:$preSsid")

            // Activation resumes only when both SSIDs are non-empty and equal. Example: stored "A"
            // and current "A" resume; current "B" or an empty current SSID opens the guide.
            if (TextUtils.isEmpty(preSsid).not() && TextUtils.isEmpty(curSsid).not() && TextUtils.equals(curSsid, preSsid)) {
                resetActivator()
            } else {
                navigateToWifiConnectionGuide()
            }
        }
    }

    /**
     * Continue active
     */
    private fun resetActivator() {
        logi("SearchLoadingFragment ---- continueActive")
        presenter.startProgress(binding.tvProgress)
        // The builder is built again, so it carries any uuid and security level that the PSK
        // notifier updated.
        activityViewModel.resetActivating(viewModel.getTyDeviceActiveBuilder())
    }

    override fun onResume() {
        super.onResume()
        // The marquee plays only between onResume and onPause.
        binding.marquee.startPlay()
        //判断权限并触发蓝牙扫描功能
        if (activityViewModel.linkmode== ConfigModeEnum.BT.type){
            // On returning from a permission or settings screen with both checks now passing, the
            // open dialog is dismissed and the scan starts once.
            if (presenter.startBt) return
            if (PermissionUtil.checkGpsAndLocationPermission(requireActivity())){
                presenter.dismissDialog()
                startBtScan()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.marquee.stopPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before scope is cancelled, so permission dialogs go away with the view.
        presenter.destroyPermissionUI()
        // Cancelling scope stops pending delays, collectors and the delayed navigation. The scope
        // is cancelled here and created again when the view is recreated.
        scope.cancel()
        // Otherwise the Wi-Fi callback would keep a reference to this fragment after its view is
        // gone.
        Wifi.removeWifiCallback(mWifiCallback)
        if (hasActive){
            activityViewModel.cancelAllActive()
        }
    }
}
