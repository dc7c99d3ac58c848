/*
 * Shows a device's action datapoints in a transparent, undimmed window for adding or editing a
 * scene action. The launcher packs the device id, type name, existing action, index and RN flag
 * into extras and starts through SceneActivityUtil. onCreate schedules a loading dialog, then
 * collects the view model's action data while started. Success cancels or dismisses that dialog,
 * and an error switches it to its error view.
 */
package com.tuya.smart.scene.device.datapoint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.device.databinding.EditActionDatapointListActivityBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.io.Serializable

@AndroidEntryPoint
class EditActionDatapointListActivity: Hilt_EditActionDatapointListActivity() {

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
            val intent = Intent(context, EditActionDatapointListActivity::class.java)

            intent.putExtra("extra_device_id", deviceId)
            intent.putExtra("extra_device_type", deviceType.name)
            // Casting to Serializable? selects the putExtra overload that accepts null, so a null
            // action or index can be stored; a non-null index is boxed.
            intent.putExtra("extra_scene_action", sceneAction as Serializable?)
            intent.putExtra("extra_action_index", actionIndex as Serializable?)
            intent.putExtra("extra_is_from_rn", isFromRN)
            if (resultLauncher != null) {
                // context must be an Activity; any other Context throws ClassCastException at this
                // cast.
                SceneActivityUtil.startActivityForResult(context as Activity, intent, resultLauncher, 3, false)
            } else {
                SceneActivityUtil.startActivity(context as Activity, intent, 3, false)
            }

        }
    }

    private lateinit var binding: EditActionDatapointListActivityBinding
    private lateinit var fragment: ActionDeviceLoadingFragment
    /**
     * Bound to the main looper so the delayed dialog show runs on the UI thread;
     * removeCallbacksAndMessages(null) clears every pending post on it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setDimAmount(0.0f)
        binding = EditActionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.apply {
            isClickable = true
            setOnClickListener {
                finish()
            }
        }
        fragment = initLoading()
        lifecycleScope.launchWhenStarted {
            viewModel.deviceActionDataList.collect {
                if (it.succeeded) {
                    // If data arrives within 750 ms the pending show is dropped and the dialog
                    // never appears; if it was already shown, isAdded is true and it is dismissed.
                    handler.removeCallbacksAndMessages(null)
                    if (fragment.isAdded) fragment.dismiss()
                    // 编辑模式下，取第一个可编辑项判断是否需要弹出步长弹窗
                    if (isEdit) {
                        it.data?.find { actionDeviceBaseBean -> actionDeviceBaseBean.isHasEdit }?.let { groupedActionBean ->
                            viewModel.needShowStepCapacityDialog(groupedActionBean)
                        }
                    }
                } else if(it is Result.Error) {
                    // Pending posts are not cleared here, so an error at, say, 200 ms still lets
                    // the dialog appear at 750 ms.
                    fragment.setErrorView()
                }
            }
        }
    }

    private fun initLoading(): ActionDeviceLoadingFragment {
        val loadingFragment = ActionDeviceLoadingFragment.newInstance()
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            // Skips showing the dialog when the activity is already going away.
            if (!isFinishing && !isDestroyed) {
                loadingFragment.show(supportFragmentManager, ActionDeviceLoadingFragment::class.java.name)
            }
        }, 750L)
        return loadingFragment
    }

    override fun initSystemBarColor() {
        UIUtil.transparentSystemBar(this)
    }
}
