/*
 * Shows a device-detail row that opens the device evaluation page. The row appears only when a
 * device is loaded, is neither shared nor virtual, and the repository reports evaluation as
 * enabled for that device id. A tap records a page-open statistic and asks the evaluation service
 * to open the page. onCreate must run first, because it sets the view model and the repository
 * that onBindView and show use.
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

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.archer.anno.ArcherCell
import com.tuya.smart.archer.anno.CellType
import com.tuya.smart.archer.api.bean.ITYBaseData
import com.tuya.smart.archer.api.cell.IArcherCell
import com.tuya.smart.device.evaluation.plug.api.AbsDeviceEvaluationService
import com.tuya.smart.device_detail.R
import com.tuya.smart.device_detail.databinding.DetailItemDeviceInfoBinding
import com.tuya.smart.device_detail.viewmodel.DeviceDetailViewModel
import com.tuya.smart.homepage.utils.StatUtil
import com.tuya.smart.tuyasmart_device_detail.repository.IDeviceRepository
import com.tuya.smart.utils.ToastUtil

@ArcherCell(
    name = "device_evaluation",
    type = CellType.DEFAULT
)
class DeviceEvaluationArcherCell : IArcherCell {

    val TAG = "DeviceEvaluationArcherCell"
    lateinit var viewModel: DeviceDetailViewModel
    lateinit var dataBinding: DetailItemDeviceInfoBinding
    /**
     * Copied from the view model in onCreate; when it is null, show hides the row.
     */
    var deviceRepository: IDeviceRepository? = null
    var context: Context? = null
    override fun onCreate(context: Context?) {
        // The context must be an AppCompatActivity or the cast throws.
        viewModel = ViewModelProvider(context as AppCompatActivity)[DeviceDetailViewModel::class.java]
        this.context = context
        deviceRepository = viewModel.iDeviceRepository
        L.e(TAG, "onCreate" + viewModel);
    }

    override fun onCreateView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(R.layout.detail_item_device_info, parent, false)
    }

    override fun onBindView(view: View): ITYBaseData? {
        val context: Context = view.getContext()
        dataBinding = DetailItemDeviceInfoBinding.bind(view)
        dataBinding.menuListTitle.text = context.resources.getString(R.string.ty_device_detail_evaluation_entry_title)
        val deviceBean = viewModel.deviceBean
        // The tap handler is attached only if a device is loaded when the view is bound; otherwise
        // the row has no action.
        if (deviceBean != null) {
            dataBinding.root.setOnClickListener {
                StatUtil.setStatOpenPageEvent("device_evaluation_page")
                // The service is looked up on every tap; if none is registered, the tap only
                // records the statistic.
                val service =
                    MicroServiceManager.getInstance()
                        .findServiceByInterface<AbsDeviceEvaluationService>(AbsDeviceEvaluationService::class.java.name)
                service?.goToDeviceEvaluationPage(context, deviceBean.devId)
            }
        }
        return null
    }

    override fun onResume() {
    }

    override fun onPause() {

    }

    override fun onDestroy() {

    }

    override fun onStop() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
    }

    override suspend fun show(): Boolean {
        // The checks run in this order so that a missing, shared or virtual device hides the row
        // without querying the repository.
        val deviceBean = viewModel.deviceBean ?: return false
        // 共享设备不展示
        if (deviceBean.isShare) return false
        // 虚拟设备不展示
        if (deviceBean.isVirtual) return false
        // A repository failure shows its message as a toast and hides the row, so show never
        // throws.
        return try {
            deviceRepository?.queryEvaluationEnable(deviceBean.devId) ?: false
        } catch (exception: Exception) {
            ToastUtil.showToast(context, exception.message)
            false
        }
    }
}
