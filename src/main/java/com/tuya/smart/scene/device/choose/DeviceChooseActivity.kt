/*
 * Page for picking a device for a scene condition or action, with one tab per room.
 * launchDeviceChoose packs the condition type, operate schema, zigbee device id and isFromRn flag
 * into the intent, and onCreate reads them back to decide which list the view model loads. The
 * result flow is collected while the page is started and turned into a pager of
 * DeviceChooseFragment pages, each identified by its room's position. The live instance is kept in
 * the companion so finishForResult can close it with RESULT_OK; onCreate sets it and onDestroy
 * clears it.
 */
package com.tuya.smart.scene.device.choose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.device.databinding.DeviceChooseActivityBinding
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.widget.adapter.SectionPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DeviceChooseActivity : Hilt_DeviceChooseActivity() {

    private val viewModel: DeviceChooseViewModel by viewModels()
    lateinit var binding: DeviceChooseActivityBinding
    var isFromRn: Boolean = false

    companion object {
        /**
         * Holds the most recently created instance and is set in onCreate. Since only one is
         * tracked, opening a second page overwrites it, and any page's onDestroy sets it back to
         * null.
         */
        var activity: DeviceChooseActivity? = null
        private const val EXTRA_CONDITION_TYPE = "extra_condition_type"
        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"
        private const val EXTRA_ZIGBEE_DEV_ID = "extra_zigbee_dev_id"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        /**
         *
         * @param conditionType 条件类型
         * @param operateSchema 场景操作模式
         * @param zigbeeDevId zigbee设备id
         */
        fun launchDeviceChoose(
            context: Context,
            conditionType: Int,
            activityResultLauncher: ActivityResultLauncher<Intent>? = null,
            zigbeeDevId: String? = null,
            operateSchema: OperateSceneSchemeEnum = OperateSceneSchemeEnum.SCHEMA_NORMAL,
            isFromRN: Boolean = false
        ) {
            val intent = Intent(context, DeviceChooseActivity::class.java).apply {
                putExtra(EXTRA_CONDITION_TYPE, conditionType)
                putExtra(EXTRA_OPERATE_SCHEMA, operateSchema)
                putExtra(EXTRA_ZIGBEE_DEV_ID, zigbeeDevId)
                putExtra(EXTRA_IS_FROM_RN, isFromRN)
            }
            // With a launcher, the caller receives the RESULT_OK set by finishForResult. With
            // plain startActivity and no request code, that result is delivered nowhere.
            if (activityResultLauncher != null) {
                activityResultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }

        fun finishForResult() {
            this.activity?.apply {
                // This skips a page that is already finishing or destroyed, so repeated calls do
                // not set the result or call finish again.
                if (!isFinishing && !isDestroyed) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceChooseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activity = this
        isFromRn = intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)

        binding.ivBackArrow.setOnClickListener {
           finish()
        }

        // 0 is the default when no condition type was passed, and it selects the action list
        // below.
        val conditionType = intent.getIntExtra(EXTRA_CONDITION_TYPE, 0)

        // 场景操作模式
        val operateSchema = intent.extras?.getSerializable(EXTRA_OPERATE_SCHEMA) as OperateSceneSchemeEnum

        // The gateway-less schema takes priority over conditionType. For example, conditionType 3
        // with SCHEME_WITHOUT_GATEWAY still loads the group device list. launchDeviceChoose always
        // stores a schema, so the cast above finds a value when the page is started through it.
        if (operateSchema == OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY) {
            viewModel.loadGroupDeviceList()
        } else if (conditionType != 0) {
            // 条件设备列表
            viewModel.loadConditionDeviceList(conditionType)
        } else {
            // 执行设备列表
            viewModel.loadActionDeviceList(intent.extras?.getString(EXTRA_ZIGBEE_DEV_ID))
        }

        // 观察设备列表
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses this collection while the page is stopped and resumes it
            // when the page starts again.
            viewModel.roomDeviceListMap.collect { result ->
                if (result.succeeded) {
                    // A successful result is expected to carry a non-null map; a null one would
                    // throw here.
                    val map = result.data!!

                    if (map.isNotEmpty()) {
                        binding.tvDeviceEmpty.visibility = View.GONE

                        // Keys and values are read in the same map iteration order, so tab title i
                        // belongs to fragment i.
                        val roomNames = map.keys.map {
                            it.roomName
                        }.toTypedArray()

                        // Each fragment receives only its room position and the flag; for example,
                        // the third room gets index 2.
                        val fragments = map.values.mapIndexed { index, _ ->
                            DeviceChooseFragment.newInstance(index, isFromRn)
                        }.toTypedArray()

                        val adapter = SectionPagerAdapter(
                            supportFragmentManager,
                            roomNames,
                            fragments,
                            null,
                            null
                        )
                        // The adapter is rebuilt on every successful emission with a non-empty
                        // map.
                        binding.vpChooseDevice.setAdapter(adapter)
                        binding.tabChooseDevice.setViewPager(
                            binding.vpChooseDevice
                        )
                    } else {
                        binding.tvDeviceEmpty.visibility = View.VISIBLE
                    }
                } else if (result is Result.Error){
                    // An error shows the same empty view as an empty map, and any pager already
                    // built stays as it was.
                    binding.tvDeviceEmpty.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing the static reference here keeps finishForResult from reaching a destroyed page.
        activity = null
        super.onDestroy()
    }
}
