/*
 * Shows a device-detail row for cloud activation, with a progress bar that appears while a
 * connection is in progress. onCreate fetches the activity-scoped view model and the tiny-business
 * service, then asks the container to re-bind on start and on every room-name change. show()
 * registers this cell for BLE extension-module status and lets the service decide whether the row
 * appears. A tap starts activation through the service, whose callback feeds updateView; a module
 * status change for the same device clears the loading state.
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

import com.tuya.device.tiny.business.plug.api.AbsDevTinyBusinessService
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.ble.api.ExtModuleStatusListener
import com.tuya.smart.api.MicroContext
import com.tuya.smart.archer.anno.ArcherCell
import com.tuya.smart.archer.anno.CellType
import com.tuya.smart.archer.api.AbsBaseArcherCell
import com.tuya.smart.archer.api.bean.ITYBaseData
import com.tuya.smart.device_detail.R
import com.tuya.smart.device_detail.databinding.DetailItemVerticalLoadingSubtitleBinding
import com.tuya.smart.device_detail.viewmodel.DeviceDetailViewModel
import com.tuya.smart.interior.api.ITuyaBlePlugin

@ArcherCell(
    name = "connect_cloud_activation",
    type = CellType.DEFAULT
)
class ConnectCloudActivationArcherCell: AbsBaseArcherCell(), ExtModuleStatusListener {

    val TAG = "ConnectCloudActivationArcherCell"
    /**
     * Read only in onBindView and written only through updateView, so the spinner changes only
     * when the container re-binds the cell.
     */
    var loading = false
    var mContext: Context? = null
    /**
     * Must be set by onCreate before onBindView, show or a status callback runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DeviceDetailViewModel
    var devTinyBusinessService: AbsDevTinyBusinessService? = null
    lateinit var dataBinding: DetailItemVerticalLoadingSubtitleBinding

    override fun onCreateView(parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.inflate(R.layout.detail_item_vertical_loading_subtitle, parent, false)
    }

    override fun onBindView(view: View): ITYBaseData? {
        val context = view.context
        dataBinding = DetailItemVerticalLoadingSubtitleBinding.bind(view)
        dataBinding.menuListTitle.text = context.resources.getString(R.string.ty_device_connect_cloud_activation)
        dataBinding.menuListSubTitle.text = context.resources.getString(R.string.ty_device_connect_cloud_activation_tip)
        // The spinner follows the stored flag instead of being toggled from callbacks, so every
        // re-bind shows the current state.
        if (loading) {
            dataBinding.pbProgress.visibility = View.VISIBLE
        } else {
            dataBinding.pbProgress.visibility = View.GONE
        }
        dataBinding.root.setOnClickListener {
            // If no service was found in onCreate, the tap does nothing.
            devTinyBusinessService?.apply {
                connectCloudActivation(mContext, viewModel.mDevId) { isConnecting ->
                    updateView(isConnecting)
                }
            }
        }
        return null
    }

    override fun onCreate(context: Context?) {
        // The context must be an AppCompatActivity or the cast throws; the view model is shared
        // with any other cell created from that activity.
        viewModel = ViewModelProvider(context as AppCompatActivity)[DeviceDetailViewModel::class.java]
        mContext = context
        devTinyBusinessService = MicroContext.findServiceByInterface(AbsDevTinyBusinessService::class.java.name)
        containerControl.updateCell(this)
        viewModel.currentRoomName.observe(context) {
            containerControl.updateCell(this)
        }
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

    /**
     * Stores the state first, then asks the container to re-bind, which runs onBindView again and
     * applies the new visibility.
     */
    fun updateView(isConnecting: Boolean) {
        this.loading = isConnecting
        containerControl.updateCell(this)
    }

    override suspend fun show(): Boolean {
        // Registration runs each time show is called; when the BLE plugin or its manager is null,
        // no status updates arrive to clear loading.
        PluginManager.service(ITuyaBlePlugin::class.java)?.tuyaBleManager?.apply {
            registerExtModuleStatus(this@ConnectCloudActivationArcherCell)
        }
        // A missing service hides the row.
        return devTinyBusinessService?.isSupportConnectCloudActivation(mContext, viewModel.mDevId) ?: false
    }

    override fun onExtModuleStatusChange(devId: String?, status: Int) {
        // Only the device shown here counts, and any status value ends loading; a null devId does
        // not match a String device id.
        if (viewModel.mDevId.equals(devId)) {
            updateView(false)
        }
    }
}
