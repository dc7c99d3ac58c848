/*
 * Shows a device-detail row with a switch for the device's offline warning and keeps that switch
 * in step with the setting held by the repository. onCreate fetches the activity's
 * DeviceDetailViewModel and its repository, show loads support, status and text to decide whether
 * the row appears, and onBindView puts the cached status into the switch. Toggling records a log
 * entry and a stat event, then uploads the new value in the view model's coroutine scope.
 * mOffLineStatusBean is what the switch returns to when an upload fails, and isSyncingSwitch keeps
 * those programmatic resets from re-entering the listener.
 */
package com.tuya.smart.device_detail.cell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.archer.anno.ArcherCell
import com.tuya.smart.archer.anno.CellType
import com.tuya.smart.archer.api.bean.ITYBaseData
import com.tuya.smart.archer.api.cell.IArcherCell
import com.tuya.smart.device_detail.R
import com.tuya.smart.device_detail.databinding.DetailItemOfflineWarnBinding
import com.tuya.smart.device_detail.utils.PanelLogRecorder
import com.tuya.smart.device_detail.viewmodel.DeviceDetailViewModel
import com.tuya.smart.homepage.utils.StatUtil
import com.tuya.smart.tuyasmart_device_detail.repository.IDeviceRepository
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.ToastUtil
import kotlinx.coroutines.launch

@ArcherCell(name = "off_line_warn", type = CellType.DEFAULT)
class OffLineWarnArcherCell:IArcherCell {
    val TAG = "DeviceInfoArcherCell"
    lateinit var viewModel: DeviceDetailViewModel
    var deviceRepo: IDeviceRepository?=null
    lateinit var dataBinding: DetailItemOfflineWarnBinding
    /**
     * Last status read from the repository or set by a successful upload; null counts as off
     * wherever it is read.
     */
    var mOffLineStatusBean: Boolean? = null
    var mOffLineWarnText:String? = null
    /**
     * True only while syncSwitchWithCache sets the switch, so the change listener returns early
     * instead of uploading again.
     */
    private var isSyncingSwitch = false
    override fun onCreateView(parent: ViewGroup): View = LayoutInflater.from(parent.context).inflate(R.layout.detail_item_offline_warn, parent, false)

    override fun onBindView(view: View): ITYBaseData? {

        val context = view.context
        // Each bind rebinds the view and attaches a fresh listener through addListener.
        dataBinding = DetailItemOfflineWarnBinding.bind(view)
        dataBinding.menuListTitle.text = context.resources.getString(R.string.ty_activator_off_line_warn)
        mOffLineStatusBean.let {
            dataBinding.sbSubtitle.isChecked = it ?: false
        }
        addListener()
        return null
    }
    /**
     * 添加开关监听
     */
    fun addListener() {
        val context = dataBinding.root.context
        dataBinding.sbSubtitle.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isSyncingSwitch) return@setOnCheckedChangeListener
            val logInfo: MutableMap<String, Any> = HashMap()
            // Logs the cached status from before this toggle, not the new isChecked value.
            logInfo["isOn"] = mOffLineStatusBean ?: false
            PanelLogRecorder.getInstance().handleLog(9,logInfo)

            //开关打点 1.开 0.关
            statOfflineRemindEvent(isChecked)
            // With no device id the stat event has already been sent, but nothing is uploaded.
            val devId = viewModel.mDevId?:return@setOnCheckedChangeListener
            // The upload runs in the view model's scope, so its lifetime follows the view model
            // rather than this cell.
            viewModel.viewModelScope.launch{
                try {
                    //关闭离线提醒
                    if (!isChecked) {
                        val isSetSuccess = deviceRepo?.uploadOffLineWarnStatus(devId,isChecked)
                        // Turning off updates the cache only when the upload returns true; a false
                        // or null result leaves the switch as the user set it and shows no
                        // message.
                        if (isSetSuccess == true) mOffLineStatusBean = isChecked
                    } else {
                        val isSetSuccess = deviceRepo?.uploadOffLineWarnStatus(devId,isChecked)
                        // Turning on caches true only on success; otherwise the switch returns to
                        // the cached status.
                        if (isSetSuccess == true) mOffLineStatusBean = isChecked else syncSwitchWithCache()
                        val text = deviceRepo?.getOffLineWarnText()
                        // The dialog needs both a successful upload and a non-null text; for
                        // example, upload true with text null still ends in the failure toast.
                        if (isSetSuccess == true && text != null) {
                            FamilyDialogUtils.showConfirmAndCancelDialog(
                                context,
                                "",
                                text,
                                context.resources.getString(R.string.cancel_tip),
                                "",
                                object : BooleanConfirmAndCancelListener{
                                    override fun onCancel(parameterize: Any?): Boolean {
                                        return true
                                    }
                                    override fun onConfirm(parameterize: Any?): Boolean {
                                        return true
                                    }
                                }
                            )
                        } else {
                            ToastUtil.shortToast(
                                dataBinding.root.context,
                                R.string.ty_activator_status_change_failure
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Errors are logged, and the switch returns to the cached status.
                    L.e(TAG, e.stackTraceToString())
                    // After a failed enable with cached false, this puts the switch back to off
                    // before the toast appears.
                    syncSwitchWithCache()
                    ToastUtil.shortToast(
                        dataBinding.root.context,
                        R.string.ty_activator_status_change_failure
                    )
                }
            }
        }
    }

    /**
     * Sets the switch to the cached status with the guard raised so the listener ignores the
     * change; this works only if the listener fires during the assignment.
     */
    private fun syncSwitchWithCache() {
        isSyncingSwitch = true
        dataBinding.sbSubtitle.isChecked = mOffLineStatusBean ?: false
        isSyncingSwitch = false
    }

    //开关打点 1.开 0.关
    private fun statOfflineRemindEvent(isCheck: Boolean) {
        val map = HashMap<String,String>()
        // With no device bean no stat event is sent; result is "1" for on and "0" for off.
        val deviceBean = viewModel.deviceBean?:return
        map["pid"] = deviceBean.productId
        // Category fields are added only when the product bean is present.
        if (deviceBean.productBean != null) {
            map["category"] = deviceBean.productBean.category
            map["category_code"] = deviceBean.productBean.categoryCode
        }
        map["subId"] = deviceBean.devId
        map["result"] = if(isCheck) "1" else "0"
        map["is_simulation_device"] = if (deviceBean.isVirtual) "1" else "0"
        StatUtil.setStatEvent("ty_gFbW1cc01T1CWkNdA1vh3Xq2hNFv1Do9", map)
    }

    override fun onCreate(context: Context) {
        // The context must be an AppCompatActivity, and viewModel is lateinit, so show and the
        // listener need this call to have run first.
        viewModel = ViewModelProvider(context as AppCompatActivity).get(DeviceDetailViewModel::class.java)
        L.e(TAG,"onCreate${viewModel}")
        deviceRepo = viewModel.iDeviceRepository
    }
    /**
     * Returns whether the row is shown, and fills the cached status and warning text on the way.
     */
    override suspend fun show(): Boolean {
        val deviceBean = viewModel.deviceBean?:return false
        var isSupport = false
        return try {
            isSupport = deviceRepo?.getIsSupportOffLine(deviceBean.devId) == true
            mOffLineStatusBean = deviceRepo?.getOffLineWarnStatus(deviceBean.devId)
            mOffLineWarnText = deviceRepo?.getOffLineWarnText()
            isSupport
        } catch (e: Exception) {
            // If a later call throws after the support check returned true, the row still shows,
            // with the status left as it was before.
            isSupport
        }
    }

    /**
     * The remaining lifecycle callbacks have no work in this cell.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

}
