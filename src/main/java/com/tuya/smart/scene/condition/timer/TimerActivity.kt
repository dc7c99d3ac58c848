/*
 * Lets the user set a time of day and a repeat rule for a timer condition, with TimerViewModel
 * holding the state. onCreate reads an optional condition index and has the view model load that
 * condition. It then wires the toolbar, the loop cell and the time picker so each user edit goes
 * through viewModel.updateTime. A collector on timerExpression writes the view model's state back
 * into the loop cell text and the picker. Saving reuses the index read at launch, and backing out
 * reports failure to the router services.
 */
package com.tuya.smart.scene.condition.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.getCustomTimerSubtitle
import com.tuya.smart.scene.business.extensions.timerTypeMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerActivityBinding
import com.tuya.smart.scene.model.constant.EffectiveType
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class TimerActivity : Hilt_TimerActivity() {

    lateinit var binding: TimerActivityBinding

    private val viewModel by viewModels<TimerViewModel>()

    companion object {
        private const val EXTRA_TIMER_INDEX = "extra_timer_index"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"

        fun launchTimer(
            context: Context,
            index: Int? = null,
            isFromRn: Boolean = false
        ) {
            val intent = Intent(context, TimerActivity::class.java)
            intent.putExtra(EXTRA_TIMER_INDEX, index)
            intent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // index is null only when the intent has no extras, and -1 when the key holds no int; the
        // same value is later passed to saveTimerCondition.
        val index = intent.extras?.getInt(EXTRA_TIMER_INDEX, -1)
        viewModel.loadTimerCondition(index)


        // The launcher is registered in onCreate because the Activity Result API requires
        // registration before the activity is started; it is handed to the option screen at the
        // loop-cell click.
        val optionResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val loopResult = result.data?.getStringExtra("extra_loops_result")
                    // Only the repeat rule changes here; the chosen time is left to the picker
                    // listener.
                    viewModel.updateTime(loops = loopResult)
                }
            }

        binding.toolbar.setTitle(R.string.timer)
            .addBackAction {
                onBackPressed()
                finish()
            }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                // Saves under the localized timer title and the launch index, then closes the
                // screen right away.
                viewModel.saveTimerCondition(getString(R.string.timer), index)
                finish()
            })


        binding.cellLoop.setOnClickListener {
            // When no condition service is available, the tap does nothing; with no loops set yet,
            // the option screen opens on MODE_REPEAT_ONCE.
            MicroServiceUtil.getConditionService()?.launchTimerOptionActivity(
                this,
                viewModel.getLoops() ?: TimerType.MODE_REPEAT_ONCE.type,
                EffectiveType.NeedTip.ordinal,
                optionResult
            )
        }


        binding.pickerTime.apply {
            setIs24HourView(ConfigUtil.isTime24Mode(this@TimerActivity))
            setOnTimeChangedListener { _, hourOfDay, minute ->
                val hour = String.format(Locale.getDefault(), "%02d", hourOfDay)
                // Zero-padding turns 9 and 5 into "09:05", the same "HH:mm" shape that the
                // collector splits back into numbers.
                val minuteFormat = String.format(Locale.getDefault(), "%02d", minute)

                viewModel.updateTime(time = "$hour:$minuteFormat")
            }
        }


        lifecycleScope.launchWhenStarted {
            viewModel.timerExpression.collect {
                // A loop value found in TimerType.types shows a fixed string resource, any other
                // value gets a custom subtitle, and null loops clears the text.
                binding.cellLoop.infoText = it.loops?.let { loop ->
                    if (TimerType.types.contains(loop))
                        timerTypeMap[loop]?.let { res -> getString(res) }
                    else getCustomTimerSubtitle(this@TimerActivity, loop)
                }

                binding.pickerTime.apply {
                    // Falls back to the current time when no "HH:mm" time is set
                    val defaultCalendar = Calendar.getInstance()
                    // For "07:30", split gives "07" and "30", so the hour is 7 and the minute is
                    // 30.
                    val defaultHour = it.time?.split(":")?.get(0)?.toInt() ?: defaultCalendar.get(Calendar.HOUR_OF_DAY)
                    val defaultMinute = it.time?.split(":")?.get(1)?.toInt() ?: defaultCalendar.get(Calendar.MINUTE)

                    // From API 23 the picker uses hour and minute; older versions only offer
                    // currentHour and currentMinute.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        hour = defaultHour
                        minute = defaultMinute
                    } else {
                        currentHour = defaultHour
                        currentMinute = defaultMinute
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Failure is reported for both the create and edit keys on each router service that is
        // present, whichever flow opened this screen.
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_create_condition_router")
        MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_create_condition_router")
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_edit_condition_router")
        MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_edit_condition_router")
    }
}
