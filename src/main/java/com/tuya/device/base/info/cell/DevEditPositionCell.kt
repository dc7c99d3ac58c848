/*
 * Shows a settings row with the device's or group's room and, for admins, opens a position picker
 * to change it. onCreate takes the activity-scoped DevEditViewModel, decides visibility from
 * home-manager support and the device kind, and seeds the room id and name. onBindView later
 * paints those fields, so onCreate has to run before binding. LiveData observers and the picker's
 * result both write into currentRoomId or currentRoomName and ask the container to redraw the
 * cell, so these fields carry the state between callbacks.
 */
package com.tuya.device.base.info.cell

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.tuya.device.base.info.R
import com.tuya.device.base.info.activity.ConfigPositionActivity
import com.tuya.device.base.info.api.custom.AbsDevEditConstructionCustomService
import com.tuya.device.base.info.databinding.CellEditViewBinding
import com.tuya.device.base.info.util.DeviceUtils
import com.tuya.device.base.info.util.RelationConfigUtils
import com.tuya.device.base.info.viewmodel.DevEditViewModel
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.archer.anno.ArcherCell
import com.tuya.smart.archer.anno.CellType
import com.tuya.smart.archer.api.AbsBaseArcherCell
import com.tuya.smart.archer.api.bean.ITYBaseData

@ArcherCell(name = "set_position", type = CellType.DEFAULT)
class DevEditPositionCell : AbsBaseArcherCell() {
    val TAG = "DeviceEditCell"
    lateinit var dataBinding: CellEditViewBinding
    lateinit var viewModel: DevEditViewModel
    var context: Context? = null
    /**
     * Stays false unless the support checks in onCreate pass; show() returns it to decide whether
     * the cell appears at all.
     */
    var isShow = false
    /**
     * Holds -1 until a room bean or the room-id LiveData supplies a value; it is sent to the
     * picker as the currently selected room.
     */
    var currentRoomId = -1L
    var currentRoomName = ""
    var title = ""
    override fun onCreateView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_edit_view, parent, false)

    }

    override fun onBindView(view: View): ITYBaseData? {
        L.e(TAG, "editPosition onBindView")
        dataBinding = CellEditViewBinding.bind(view);

        dataBinding.tvTitle.text = title

        dataBinding.tvSubTitle.text = currentRoomName
        // The arrow and the click handler apply the same two checks, so non-admins see a plain,
        // inert row; INVISIBLE rather than GONE keeps the arrow's space in the layout.
        if (viewModel.isAdmin && isSupportEditPosition()) {
            dataBinding.ivMore.visibility = View.VISIBLE
        } else {
            dataBinding.ivMore.visibility = View.INVISIBLE
        }
        view.setOnClickListener {
            if (viewModel.isAdmin && isSupportEditPosition()) {
                gotoPositionChange()
            }
        }
        return null
    }

    /**
     * With no custom service registered the lookup yields null and editing defaults to allowed; a
     * registered service can turn it off.
     */
    private fun isSupportEditPosition(): Boolean {
        val service: AbsDevEditConstructionCustomService? = MicroServiceManager.getInstance()
            .findServiceByInterface(AbsDevEditConstructionCustomService::class.java.name)
        return service?.isSupportEditPosition ?: true
    }

    private fun gotoPositionChange() {
        val intent = Intent(context, ConfigPositionActivity::class.java)
        val bundle = Bundle()
        bundle.putString("intent_action_deviceid", viewModel.mDevId)
        bundle.putLong("intent_action_groupid", viewModel.mGroupId)
        bundle.putLong("intent_action_roomid", currentRoomId)
        intent.putExtras(bundle)
        // Groups and devices use different request codes, 1006 and 1005; the result comes back
        // through onActivityResult, which accepts either.
        if (viewModel.mIsGroup) {
            (context as Activity).startActivityForResult(
                intent,
                1006
            )
        } else {
            (context as Activity).startActivityForResult(
                intent,
                1005
            )
        }

    }

    override fun onCreate(context: Context) {
        this.context = context;
        // Scoping the ViewModel to the activity gives this cell and DeviceIconCell the same
        // instance.
        viewModel =
            ViewModelProvider(context as AppCompatActivity).get(DevEditViewModel::class.java)
        // AP-direct devices, and apps without home management, get no position row: isShow stays
        // false and the title and room fields keep their defaults.
        if (RelationConfigUtils.isSupportHomeManager()
            && !DeviceUtils.isApDirectDevice(viewModel.mDevId)
        ) {
            viewModel.mRoomBean?.let {
                currentRoomId = it.roomId
                currentRoomName = it.name
            }
            title = if (viewModel.mIsGroup) {
                context.getString(R.string.group_position)
            } else {
                context.getString(R.string.ty_activator_dev_position)
            }
            isShow = true
        }
        // Redraws now with the seeded values, before any LiveData update arrives.
        getContainerControl().updateCell(this)

        // 观察 ViewModel 更新信息
        viewModel.getCurrentRoomId().observe(context as LifecycleOwner) {
            currentRoomId = it
            getContainerControl().updateCell(this)
        }

        viewModel.getCurrentRoomName().observe(context as LifecycleOwner) {
            currentRoomName = it
            getContainerControl().updateCell(this)
        }
    }

    override fun onDestroy() {
        //nothing to do
    }

    override fun onResume() {
        //nothing to do
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //nothing to do
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        //nothing to do
    }

    override fun onPause() {
//        nothing to do
    }

    override fun onStop() {
        //nothing to do
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful return from the picker updates the name; the room id is not read from
        // the result, so it changes only through the ViewModel's LiveData.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1005 || requestCode == 1006) {
                currentRoomName =
                    data?.getStringExtra("intent_action_roomname").toString()
                getContainerControl().updateCell(this)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        //nothing to do
    }

    override suspend fun show(): Boolean {
        return isShow
    }
}
