/*
 * Shows a screen where the user picks a delay as hours, minutes and seconds, and saves that delay
 * as a scene action. A caller starts it through launchDelay, which packs an edit index, an
 * existing SceneAction and a flag into the intent. onCreate reads these back, asks DelayViewModel
 * to load or update the delay, and shows the view model's delayData triple in the three pickers.
 * The next action refuses a zero delay; otherwise it builds the action from the pickers, hands it
 * to the view model with the index and finishes with RESULT_OK. Going back reports failure to both
 * router services.
 */
package com.tuya.smart.scene.action.delay

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.tuya.scene.core.protocol.b.usualimpl.DelayActionBuilder
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.DelayActivityBinding
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.getDelayTime
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.pedestal.utils.SceneBuildUtil
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DelayActivity: Hilt_DelayActivity() {

    companion object {
        private const val EXTRA_DELAY_INDEX = "extra_delay_index"
        private const val EXTRA_DELAY_DATA = "extra_delay_data"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        fun launchDelay(
            context: Context,
            index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            delayAction: SceneAction? = null,
            isFromRn: Boolean = false,
        ) {
            val intent = Intent(context, DelayActivity::class.java)
            // The nullable index is stored boxed. When it is null, getIntExtra in onCreate falls
            // back to its default of -1.
            intent.putExtra(EXTRA_DELAY_INDEX, index)
            intent.putExtra(EXTRA_DELAY_DATA, delayAction)
            intent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            // With a launcher, the caller receives the RESULT_OK set on save. With startActivity,
            // no result is delivered.
            if (resultLauncher != null) {
                resultLauncher.launch(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    private lateinit var binding: DelayActivityBinding

    private val viewModel by viewModels<DelayViewModel>()

    /**
     * 编辑场景时携带的索引
     */
    private var index: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DelayActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        index = intent.getIntExtra(EXTRA_DELAY_INDEX, -1)
        // Data is loaded by index first. An action passed in the intent is then handed over
        // through updateDelayData after that load call.
        viewModel.loadDelayData(index)
        val delayData = intent.getSerializableExtra(EXTRA_DELAY_DATA) as SceneAction?
        delayData?.let {
            viewModel.updateDelayData(it)
        }

        binding.toolbar
            .setTitle(R.string.scene_delay)
            .addBackAction {
                onBackPressed()
            }
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    icTextRes = R.string.next,
                    textType = TextType.Bold,
                ) {
                    // If all three pickers are at zero there is no delay, so a toast is shown and
                    // the screen stays open.
                    if (binding.pickerHour.value == 0 &&
                        binding.pickerMinute.value == 0 &&
                        binding.pickerSecond.value == 0) {
                        //请勿将延迟时间设置为0
                        UIUtil.showToast(this, getString(R.string.scene_delay_not_zero))
                    } else {
                        val builder = DelayActionBuilder()
                        // Hours are folded into minutes. For example, 2 h 15 min 30 s gives
                        // setMinutes(135) and setSeconds(30).
                        builder.setMinutes(binding.pickerHour.value * 60 + binding.pickerMinute.value)
                        builder.setSeconds(binding.pickerSecond.value)
                        SceneAction(SceneBuildUtil.buildAction("delay", builder)).apply {
                            entityName = getString(R.string.scene_delay)
                            // Logs the delay time computed by getDelayTime to analytics before the
                            // action is saved.
                            AnalysisUtil.eventMap(
                                "ty_gl6cx9z5hmdnlbukecu7vbx4shvwlo3w",
                                "delayTime",
                                getDelayTime()
                            )
                            // The action and the edit index are passed to the view model before
                            // the result is set and the screen closes.
                            viewModel.saveDelayAction(this, index)
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                }
            )

        binding.pickerHour.apply {
            // Hours range from 0 to 5. Picking 5 triggers resetPicker, which pins minutes and
            // seconds to 0, so the longest delay is exactly 5 h.
            maxValue = 5
            minValue = 0
            wrapSelectorWheel = true
            setOnValueChangedListener { _, _, value ->
                resetPicker(value)
            }
        }
        binding.pickerMinute.apply {
            minValue = 0
            maxValue = 59
            wrapSelectorWheel = true
            // Pads to two digits in the default locale, so 5 shows as 05.
            setFormatter { value -> String.format(Locale.getDefault(), "%02d", value) }
        }

        binding.pickerSecond.apply {
            minValue = 0
            maxValue = 59
            wrapSelectorWheel = true
            setFormatter { value -> String.format(Locale.getDefault(), "%02d", value) }
        }


        // Collection runs only while the activity is started. Each emitted triple is written in
        // the order hours, minutes, seconds. Setting value from code does not call the hour
        // picker's change listener, so resetPicker does not run for loaded data.
        lifecycleScope.launchWhenStarted {
            viewModel.delayData.collect {
                // 回显已有的时、分、秒
                binding.pickerHour.value = it.first
                binding.pickerMinute.value = it.second
                binding.pickerSecond.value = it.third
            }
        }
    }

    /**
     * The toolbar back action also lands here. super.onBackPressed closes the screen first, and
     * then failure is reported under both the create and edit keys to each router service. A call
     * is skipped when its service is null.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        MicroServiceUtil.rnRouterService?.callbackFailure("key_create_action_router")
        MicroServiceUtil.sceneRnRouterService?.callbackFailure("key_create_action_router")
        MicroServiceUtil.rnRouterService?.callbackFailure("key_edit_action_router")
        MicroServiceUtil.sceneRnRouterService?.callbackFailure("key_edit_action_router")
    }

    private fun resetPicker(value: Int) {
        // At 5 hours, minutes and seconds are set to 0 and limited to that single value with no
        // wrap. Any other hour restores the 0 to 59 range with wrap, and the zeros set earlier
        // remain until the user changes them.
        if (value == 5) {
            binding.pickerMinute.value = 0
            binding.pickerMinute.maxValue = 0
            binding.pickerMinute.minValue = 0
            binding.pickerMinute.wrapSelectorWheel = false

            binding.pickerSecond.value = 0
            binding.pickerSecond.maxValue = 0
            binding.pickerSecond.minValue = 0
            binding.pickerSecond.wrapSelectorWheel = false
        } else {
            binding.pickerMinute.maxValue = 59
            binding.pickerMinute.minValue = 0
            binding.pickerMinute.wrapSelectorWheel = true

            binding.pickerSecond.maxValue = 59
            binding.pickerSecond.minValue = 0
            binding.pickerSecond.wrapSelectorWheel = true
        }

    }
}
