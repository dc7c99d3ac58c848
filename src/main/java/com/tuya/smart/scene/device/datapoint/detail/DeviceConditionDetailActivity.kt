/*
 * Shows the detail screen for one device datapoint being set up as a scene condition, loading it
 * through ConditionDatapointListViewModel with the device id and index passed in the launching
 * Intent. When the detail flow emits, the activity titles the toolbar and attaches one fragment
 * chosen by the datapoint's kind. For value datapoints it also adds a "next" action that builds a
 * readable condition name, saves it and closes with RESULT_OK. A second flow, navigationCal, opens
 * a calculation-type screen whose result is also saved before finishing. Touch-downs go to the
 * value fragment first, and backing out reports failure to the router services.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.getValueStatusMap
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.databinding.DeviceConditionDetailActivityBinding
import com.tuya.smart.scene.device.datapoint.ConditionDatapointListViewModel
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlin.math.pow

@AndroidEntryPoint
class DeviceConditionDetailActivity : Hilt_DeviceConditionDetailActivity() {

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_DEVICE_INDEX = "extra_device_index"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"

        /**
         * Opens the screen through resultLauncher when one is given, and with a plain
         * startActivity otherwise, so only the launcher path receives the RESULT_OK set on save. A
         * null index is read back as -1 in onCreate.
         */
        fun launchDeviceConditionDetail(
            context: Context,
            deviceId: String? = null,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            isFromRn: Boolean = false
        ) {
            val intent = Intent(context, DeviceConditionDetailActivity::class.java)
            intent.putExtra(EXTRA_DEVICE_ID, deviceId)
            intent.putExtra(EXTRA_DEVICE_INDEX, index)
            intent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            // launch returns Unit, so the startActivity fallback runs only when resultLauncher is
            // null.
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    private val viewModel: ConditionDatapointListViewModel by viewModels()

    /**
     * Inflated in onCreate before any flow collection touches the toolbar.
     */
    lateinit var binding: DeviceConditionDetailActivityBinding

    /**
     * Created on the first detail emission only, so later emissions do not stack a second fragment
     * in the container.
     */
    private var detailFragment: Fragment? = null
    /**
     * Non-null only while the attached fragment is DeviceValueTypeFragment; for other kinds it
     * stays null and dispatchTouchEvent falls straight through to the default handling.
     */
    private var valueFragmentBridge: DeviceValueTypeFragmentBridge? = null

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity reaches STARTED; the navigationCal collector uses it.
     */
    lateinit var calTypeForResult: ActivityResultLauncher<Intent>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceConditionDetailActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // On RESULT_OK with data, stores the returned datapoint key (empty when absent) and time
        // window (0 when absent), saves the condition and closes with RESULT_OK. A cancelled
        // result or missing data leaves this screen open.
        calTypeForResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            {
                it.let { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        result.data?.let { intent ->
                            viewModel.updateCalTypeDatapoint(
                                intent.getStringExtra("result_data_point_key")
                                    ?: "", intent.getLongExtra("result_time_window", 0L),
                            )
                            viewModel.saveDeviceCondition()
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    }
                }

            })

        // May be null; it is passed to the view model unchanged.
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        val datapointIndex = intent.getIntExtra(EXTRA_DEVICE_INDEX, -1)

        binding.toolbar.addBackAction {
            this.onBackPressed()
        }

        // Only starts the load; the result arrives through datapointDetail, collected below.
        viewModel.getDatapointDetail(deviceId, datapointIndex)

        // launchWhenStarted suspends the collection while the activity is stopped, so navigation
        // is not triggered in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.navigationCal.collect(calTypeCollector(this@DeviceConditionDetailActivity))
        }

        lifecycleScope.launchWhenStarted {
            // Every emission retitles the toolbar; null emissions are ignored.
            viewModel.datapointDetail
                .collect {
                    it?.apply {
                        binding.toolbar.setTitle(datapointName)
                        if (datapointType == DatapointType.DATAPOINT_TYPE_VALUE) {
                            // Clearing first keeps repeated emissions from adding more than one
                            // "next" button.
                            binding.toolbar.removeAllRightActions()
                            binding.toolbar.addRightAction(
                                ToolbarBean(
                                    ToolbarActionType.Text,
                                    R.string.next,
                                    TextType.Bold,
                                    {
                                        val datapointName = datapointName
                                        val valueTypeData = valueTypeData
                                        // Without value data the condition is saved with an empty name
                                        val conditionName = if (valueTypeData == null) null else {
                                            // Takes the first operator pair whose flag is true and
                                            // keeps its key; the result is null when no operator
                                            // is flagged.
                                            val operator =
                                                valueTypeData.operators.find { it.second }?.first
                                            // The schema map is keyed by the numeric datapoint id,
                                            // hence the toInt conversion.
                                            val schema =
                                                DeviceUtil.getSchemaMap(this@apply.deviceId)[datapointId.toInt()]
                                            val value = valueTypeData.value
                                            // The schema's inputType picks the value text:
                                            // countdowns as time text, two percent styles, and
                                            // otherwise temperature or plain scaled numbers.
                                            val valueTxt = when (schema?.inputType) {
                                                "countdown1", "countdown" -> {
                                                    "${TimeUtil.secondToShowText(value)}"
                                                }
                                                "percent" -> {
                                                    PercentUtil.getPercent(
                                                        valueTypeData.value,
                                                        valueTypeData.min,
                                                        valueTypeData.max
                                                    )
                                                }
                                                "percent1" -> {
                                                    PercentUtil.getPercentFromOne(
                                                        valueTypeData.value,
                                                        valueTypeData.min,
                                                        valueTypeData.max
                                                    )
                                                }
                                                else -> {
                                                    // For temperatures the raw value is an index into
                                                    // the view model's converted range list. The text
                                                    // becomes empty when that list is missing, and it
                                                    // takes the view model's display unit rather than
                                                    // the datapoint's own unit.
                                                    if (TempUtil.isTempUnit(valueTypeData.unit)) {
                                                        val stringBuilder = StringBuilder()
                                                        stringBuilder.append(
                                                            viewModel.tempConvertWithScaleRangeList?.get(
                                                                valueTypeData.value
                                                            ) ?: ""
                                                        )
                                                        stringBuilder.append(viewModel.showTempUnit)
                                                        stringBuilder.toString()
                                                    } else {
                                                        // Example: scale 2, value 1234, unit "kWh" gives
                                                        // 10^2 = 100, and 1234 / 100 formatted with "%.2f"
                                                        // gives "12.34kWh". With scale 0 the divisor is 1.0,
                                                        // so the raw value and unit are joined as they are,
                                                        // e.g. "30%".
                                                        val scale =
                                                            10.0.pow(valueTypeData.scale)
                                                        if (scale == 1.0) {
                                                            "${valueTypeData.value}${valueTypeData.unit}"
                                                        } else {
                                                            val df =
                                                                "%.${valueTypeData.scale}f".format(
                                                                    valueTypeData.value / scale
                                                                )
                                                            "${df}${valueTypeData.unit}"
                                                        }
                                                    }
                                                }
                                            }
                                            // Maps the selected operator key to a string resource
                                            // id, which is resolved with getString when the name
                                            // is built.
                                            val valueStatus = operator?.run {
                                                getValueStatusMap()[operator]
                                            }
                                            "$datapointName : ${valueStatus?.run { getString(this) }}${valueTxt}"
                                        }
                                        // Saves with the built name, or with an empty name when
                                        // there is no value data, then closes with RESULT_OK.
                                        viewModel.saveDeviceCondition(conditionName ?: "")
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                                )
                            )
                        }
                        // Runs only while no fragment exists yet, so the fragment kind is fixed by
                        // the first emitted detail.
                        if (this@DeviceConditionDetailActivity.detailFragment == null) {
                            this@DeviceConditionDetailActivity.detailFragment = when {
                                // Non-value datapoints get DeviceOtherTypeFragment. Value
                                // datapoints with a temperature unit get DeviceTempTypeFragment,
                                // and other value datapoints get DeviceValueTypeFragment, which
                                // also becomes the touch bridge.
                                datapointType != DatapointType.DATAPOINT_TYPE_VALUE -> {
                                    this@DeviceConditionDetailActivity.valueFragmentBridge = null
                                    DeviceOtherTypeFragment()
                                }
                                else -> {
                                    val unit = valueTypeData?.unit ?: ""
                                    if (TempUtil.isTempUnit(
                                            unit
                                        )
                                    ) {
                                        this@DeviceConditionDetailActivity.valueFragmentBridge =
                                            null
                                        DeviceTempTypeFragment()
                                    } else {
                                        DeviceValueTypeFragment().also {
                                            this@DeviceConditionDetailActivity.valueFragmentBridge =
                                                it
                                        }
                                    }
                                }
                            }
                            detailFragment?.apply {
                                // Adds the fragment into the fcv_datapoint_detail container with
                                // reordering allowed.
                                supportFragmentManager.beginTransaction()
                                    .setReorderingAllowed(true)
                                    .add(R.id.fcv_datapoint_detail, this)
                                    .commit()
                            }
                        }
                    }
                }
        }
    }

    /**
     * Only ACTION_DOWN events are offered to the bridge. When the bridge reports it handled the
     * event, the method returns false without calling super, so the view hierarchy never receives
     * that touch-down.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // The value fragment may consume the touch-down itself
            if (valueFragmentBridge?.dispatchTouchFromActivity(ev, currentFocus) == true) {
                return false
            }

        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * The toolbar back action also comes here. super runs first, then failure is reported for both
     * the create and edit condition keys on whichever of the two router services are available.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MicroServiceUtil.rnRouterService?.callbackFailure("key_create_condition_router")
        MicroServiceUtil.sceneRnRouterService?.callbackFailure("key_create_condition_router")
        MicroServiceUtil.rnRouterService?.callbackFailure("key_edit_condition_router")
        MicroServiceUtil.sceneRnRouterService?.callbackFailure("key_edit_condition_router")
    }
}
