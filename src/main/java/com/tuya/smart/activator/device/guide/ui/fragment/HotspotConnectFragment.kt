/*
 * Guides the user through the AP or hotspot pairing step. It explains how to join the device
 * hotspot, lists candidate network names, and opens the system Wi-Fi settings. When the user comes
 * back to the screen, it checks whether the phone is now on an AP-mode network and, if so, leaves
 * the guide. Meanwhile, scan results from the activity-scoped view model feed a single
 * Bluetooth-found dialog. That dialog's connect action leaves the guide carrying the chosen
 * devices. jumpNext stops the view model before handing a quit bean to the guide service manager.
 */
package com.tuya.smart.activator.device.guide.ui.fragment

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.device.guide.R
import com.tuya.smart.activator.device.guide.databinding.ActivatorFragmentHotspotConnectBinding
import com.tuya.smart.activator.device.guide.impl.ActivatorDeviceGuideServiceManager
import com.tuya.smart.activator.device.guide.plug.api.bean.ActivatorDeviceGuideQuitBean
import com.tuya.smart.activator.device.guide.viewmodel.HotspotConnectViewModel
import com.tuya.smart.activator.search.result.plug.api.enums.SearchResultNavEnum
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit
import com.tuya.smart.activator.ui.kit.dialog.ActivatorFindBlueDialog
import com.tuya.smart.activator.ui.kit.extension.getSuitableAPList
import com.tuya.smart.activator.ui.kit.utils.BindDeviceUtils
import com.tuya.smart.activator.ui.kit.utils.wifiutil.Wifi
import com.tuya.smart.activator_skt_api.constant.ConfigModeEnum
import com.tuya.smart.uispecs.component.toolbar.ToolbarIcon
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.adapter.TextAdapter
import com.tuyasmart.stencil.base.fragment.BaseFragment
import unnamed.logd

class HotspotConnectFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so every init step runs from onViewCreated, after inflation.
     */
    private lateinit var binding: ActivatorFragmentHotspotConnectBinding

    // 搜索到的蓝牙弹窗
    private var blueDialog: ActivatorFindBlueDialog? = null

    /**
     * Scoped to the host activity, so it is shared with the activity and outlives this fragment's
     * view.
     */
    private val activityViewModel by activityViewModels<HotspotConnectViewModel>()

    /**
     * Cleared on the first onPause, so the Wi-Fi check runs only when the user returns to the
     * screen, not when it first appears.
     */
    private var firstShow = true

    companion object {
        fun newInstance(): HotspotConnectFragment {
            return HotspotConnectFragment()
        }
    }

    override fun getPageName(): String = HotspotConnectFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivatorFragmentHotspotConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initView()
        initListener()
    }

    private fun initToolbar() {
        binding.toolbar.addLeftAction(
            ToolbarBean(
                ToolbarActionType.Icon,
                ToolbarIcon.CLOSE.resId
            ) {
                // Closes without building a quit bean, so view-model cleanup relies on
                // onDestroyView.
                finishActivity()
            }
        ).hideTitleBarLine()
    }

    private fun initView() {
        setContentTip()
        initAdapter()
        // Scan results arrive through scanDevice, which initListener observes right after this.
        activityViewModel.startScanEnable()
    }

    /**
     * 适配不同ap连接模式的文案
     */
    private fun setContentTip() {
        logd("PSK is enable: ${activityViewModel.pskEnable}", HotspotConnectFragment::class.java.simpleName)
        // Only the PSK flow replaces the title. Both branches use the same back-to-app caption.
        val (connectText, backText) = if (activityViewModel.pskEnable) {
            binding.tvTitle.text = getString(R.string.ty_activator_linkmode_ap_psk_title)
            Pair(
                getString(R.string.ty_activator_linkmode_ap_psk_caption_connect),
                getString(R.string.ty_activator_linkmode_ap_psk_caption_back_app)
            )
        } else {
            Pair(
                getString(R.string.ty_activator_linkmode_AP_hotspot_caption_connect),
                getString(R.string.ty_activator_linkmode_ap_psk_caption_back_app)
            )
        }
        // Prefixes the two captions with circled digit markers so they read as steps one and two.
        binding.tvTipOne.text = "\u278a $connectText"
        binding.tvTipTwo.text = "\u278b $backText"
    }

    /**
     * 获取可用wifi列表
     */
    private fun initAdapter() {
        val adapter = TextAdapter<String>(requireActivity())
        adapter.layoutResId = R.layout.activator_item_hotspot_connect
        adapter.setData(getSuitableApList())
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
    }

    private fun getSuitableApList(): List<String> {
        // 是否为psk进入的流程
        val nameList = if (activityViewModel.pskEnable) {
            // In the PSK flow, only the view model's SSID is listed. A null SSID becomes an empty
            // string, so the list always has exactly one row.
            listOf(activityViewModel.ssid ?: "")
        } else {
            getSuitableAPList(requireContext())
        }
        return nameList
    }

    private fun initListener() {
        binding.tvIgnore.setOnClickListener {
            jumpNext()
        }

        binding.btnNext.setOnClickListener {
            // Leaving for settings triggers onPause, which clears firstShow, so returning here
            // runs checkWifiState.
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            requireActivity().startActivity(intent)
        }

        // Bound to the view lifecycle. It is also removed explicitly when the Bluetooth dialog is
        // dismissed.
        activityViewModel.scanDevice.observe(viewLifecycleOwner) { barData ->
            showBlueDialog(barData.scanDeviceBean)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips the check on the initial resume, when the user has not yet had a chance to switch
        // networks.
        if (!firstShow) {
            checkWifiState()
        }
    }

    override fun onPause() {
        super.onPause()
        firstShow = false
    }

    private fun checkWifiState() {
        val wifiName = Wifi.getCurrentSsid()
        // Requires both a non-empty current SSID and AP mode before leaving with a loading-type
        // bean.
        if (!TextUtils.isEmpty(wifiName) && BindDeviceUtils.isAPMode(requireContext())) {
            jumpNext()
        }
        // After a return to this screen, the ignore option appears and the settings button is
        // relabelled as reconnect. The PSK flow gives the ignore option its own next label.
        binding.tvIgnore.visibility = View.VISIBLE
        if (activityViewModel.pskEnable) {
            binding.tvIgnore.text = getString(R.string.ty_activator_linkmode_ap_psk_btn_next)
        }
        binding.btnNext.text = getString(R.string.config_reconnect)
    }

    private fun showBlueDialog(deviceBean: TyActivatorScanDeviceBean) {
        // Results missing an icon or a name are dropped and never reach the dialog.
        if (deviceBean.icon.isNullOrBlank() || deviceBean.name.isNullOrBlank()) return
        // The dialog is built once, seeded with the first usable device. Later devices are added
        // to it instead of creating new dialogs.
        if (blueDialog == null) {
            blueDialog = ActivatorFindBlueDialog.Builder(requireActivity())
                .setDeviceBean(deviceBean)
                .setGetConnectClickListener(object : ActivatorFindBlueDialog.GetConnectClickListener {
                    override fun onGetConnect(dialog: Dialog, tyBeans: List<TyActivatorScanDeviceBean>) {

                        // Passes the selected devices on, which makes jumpNext choose the list
                        // navigation type.
                        jumpNext(tyBeans)
                        // 点击配网事件上报
                        TyActivatorEventPointsUploadKit.getInstance()
                            .apHotSpotPageScanDeviceNumUpload(tyBeans.size, true)
                        dialog.dismiss()
                    }
                })
                .createDialog()
        }
        val dialog = blueDialog ?: return
        // The first display attaches the dismiss listener. Results arriving while the dialog is
        // open are appended instead.
        if (!dialog.isShowing) {
            dialog.run {
                // Any dismissal, including after connect, stops observing scans and destroys the
                // view model. No further dialogs appear after that.
                setOnDismissListener {
                    activityViewModel.scanDevice.removeObservers(viewLifecycleOwner)
                    activityViewModel.destroy()
                }
                show()
            }
        } else {
            dialog.addDeviceBean(deviceBean)
        }
    }

    private fun jumpNext(tyBeans: List<TyActivatorScanDeviceBean>? = null) {
        // Stops the shared view model before the quit bean is built and handed off.
        activityViewModel.destroy()

        val bean = when {
            // A null or empty list, as from the ignore button or the Wi-Fi check, produces a
            // loading-type bean with no scanned devices.
            tyBeans.isNullOrEmpty() -> {
                ActivatorDeviceGuideQuitBean(
                    mode = ConfigModeEnum.AP.type,
                    ssid = activityViewModel.ssid,
                    pass = activityViewModel.pass,
                    token = activityViewModel.token,
                    uuid = activityViewModel.uuid,
                    timeout = activityViewModel.surplusTime,
                    navType = SearchResultNavEnum.LOADING.type,
                    pskEnable = activityViewModel.pskEnable,
                    sl = activityViewModel.sl
                )
            }
            else -> {
                // A non-empty list, for example two devices picked in the dialog, produces a
                // list-type bean that carries those devices.
                ActivatorDeviceGuideQuitBean(
                    mode = ConfigModeEnum.AP.type,
                    ssid = activityViewModel.ssid,
                    pass = activityViewModel.pass,
                    token = activityViewModel.token,
                    uuid = activityViewModel.uuid,
                    timeout = activityViewModel.surplusTime,
                    navType = SearchResultNavEnum.LIST.type,
                    pskEnable = activityViewModel.pskEnable,
                    sl = activityViewModel.sl,
                    scanDeviceBeans = tyBeans
                )
            }
        }

        // The service manager receives the quit bean and the activity to leave the guide.
        ActivatorDeviceGuideServiceManager.quit(requireActivity(), bean)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ensures the view model is stopped even when the screen closes without calling jumpNext,
        // such as through the toolbar close button.
        activityViewModel.destroy()
    }

}
