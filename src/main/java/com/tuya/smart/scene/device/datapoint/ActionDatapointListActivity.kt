/*
 * Shows the datapoints of one device so the user can pick a device-type action for a scene. The
 * companion launcher packs the device id, the device type's enum name, the scene action, the
 * action index and a from-RN flag into intent extras. It starts the screen either through a result
 * launcher or as a plain activity. onCreate builds the toolbar and the list, sends item clicks to
 * the view model, and shows each successful result from the view model's datapoint list flow.
 */
package com.tuya.smart.scene.device.datapoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ActionDatapointListActivityBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * @description: 设备下的功能点列表（设备类型action的列表）
 */
@AndroidEntryPoint
class ActionDatapointListActivity : Hilt_ActionDatapointListActivity() {

    /**
     * Assigned in onCreate before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionDatapointListActivityBinding

    companion object {

        fun launchActionDatapointList(
            context: Context,
            deviceId: String? = "",
            deviceType: DeviceType = DeviceType.COMMON_DEVICE,
            actionIndex: Int? = null,
            sceneAction: SceneAction? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            isFromRN: Boolean = false
        ) {

            val intent = Intent(context, ActionDatapointListActivity::class.java).apply {
                putExtra("extra_device_id", deviceId)
                // Only the enum's name is stored, so the reading side must turn it back into a
                // DeviceType by name.
                putExtra("extra_device_type", deviceType.name)
                putExtra("extra_scene_action", sceneAction)
                putExtra("extra_action_index", actionIndex)
                putExtra("extra_is_from_rn", isFromRN)
            }

            // With a launcher the caller gets this screen's result back; without one the screen
            // starts plainly and no result reaches the caller.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //绑定toolbar
        binding.toolbar.setTitle(R.string.ty_smart_scene_choose_func)
            .addBackAction {
                finish()
            }.addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.next,
                    TextType.Bold,
                ) {
                    //点击右上角的下一步按钮
                    onNextClick()
                }
            )


        val datapointAdapter = DatapointListAdapter { deviceActionDetailBean ->
            viewModel.needShowStepCapacityDialog(deviceActionDetailBean)
        }
        binding.rvDatapoint.adapter = datapointAdapter
        // With no item animator, each submitted list redraws rows at once, without change
        // animations.
        binding.rvDatapoint.itemAnimator = null
        // Collection pauses while the activity is below STARTED and resumes when it is started
        // again.
        lifecycleScope.launchWhenStarted {
            //功能点列表
            viewModel.deviceActionDataList.collect { deviceActionDataListResult ->
                if (deviceActionDataListResult.succeeded) {
                    datapointAdapter.submitList(deviceActionDataListResult.data)
                }
            }
        }
    }
}
