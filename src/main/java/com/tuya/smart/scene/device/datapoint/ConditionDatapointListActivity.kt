/*
 * Lists the datapoints of one device so the user can pick one for a scene condition. The launcher
 * passes the device id and an RN flag as extras, and onCreate asks the view model to load that
 * device's datapoints. While the screen is started, each emitted list goes to the adapter. Tapping
 * a row hands its dpId to the device service's condition detail screen, launched through this
 * activity's result launcher. An OK result from there makes this screen return OK and close too,
 * so the result travels back up.
 */
package com.tuya.smart.scene.device.datapoint

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.ConditionDatapointListActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ConditionDatapointListActivity: Hilt_ConditionDatapointListActivity() {

    companion object {

        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        fun launchConditionDatapointList(
            context: Context,
            deviceId: String,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            isFromRn: Boolean = false
        ) {
            val intent = Intent(
                context,
                ConditionDatapointListActivity::class.java
            )
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            // launch returns Unit, so the elvis branch runs only when no launcher was given; the
            // screen then starts with no way to report a result.
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    private lateinit var binding: ConditionDatapointListActivityBinding
    private val viewModel: ConditionDatapointListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConditionDatapointListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        val resLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
            if (result.resultCode == Activity.RESULT_OK){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        binding.toolbar.setTitle(R.string.ty_smart_scene_choose_func).addBackAction {
            finish()
        }
        // With no device id nothing is loaded and the list stays empty.
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        deviceId?.let {
            viewModel.loadDatapointList(it)
        }
        val adapter = ConditionDatapointListAdapter{
            MicroServiceUtil.getDeviceService()?.launchDeviceConditionDetailActivity(this, deviceId, it, resLauncher, intent.getBooleanExtra(EXTRA_IS_FROM_RN, false))
        }
        binding.rvDatapoint.adapter = adapter
        lifecycleScope.launchWhenStarted {
            viewModel.datapointList.collect {
                adapter.submitList(it)
            }
        }
    }

}
