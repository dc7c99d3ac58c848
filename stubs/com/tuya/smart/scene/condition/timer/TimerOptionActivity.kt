// Stand-in for the scene bundle's repeat-days screen (absent from the repo): the seven days from
// Sunday, each on or off as the repeat days passed (seven 0/1 flags); Next hands them back as
// "extra_loops_result".
package com.tuya.smart.scene.condition.timer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.TimerOptionActivityBinding
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.widget.common.cell.TYCommonCell
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import java.text.DateFormatSymbols

@AndroidEntryPoint
class TimerOptionActivity : Hilt_TimerOptionActivity() {

    companion object {
        private const val EXTRA_LOOPS = "extra_loops"
        private const val EXTRA_TYPE = "extra_type"
        const val EXTRA_LOOPS_RESULT = "extra_loops_result"

        fun launchTimerOption(context: Context, loops: String, type: Int, resultLauncher: ActivityResultLauncher<Intent>?) {
            val intent = Intent(context, TimerOptionActivity::class.java)
                .putExtra(EXTRA_LOOPS, loops)
                .putExtra(EXTRA_TYPE, type)
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    private lateinit var binding: TimerOptionActivityBinding
    private lateinit var days: CharArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TimerOptionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val loops = intent.getStringExtra(EXTRA_LOOPS)
        days = (if (loops?.length == 7) loops else TimerType.MODE_REPEAT_ONCE.type).toCharArray()

        binding.toolbar.setTitle(R.string.scene_timer_repeat)
            .addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LOOPS_RESULT, String(days)))
                finish()
            })

        val names = DateFormatSymbols.getInstance().weekdays // index 1 is Sunday
        for (i in 0 until 7) {
            val cell = TYCommonCell(this)
            cell.title = names[i + 1]
            showDay(cell, i)
            cell.setOnClickListener {
                days[i] = if (days[i] == '1') '0' else '1'
                showDay(cell, i)
            }
            binding.llTimerOptionDays.addView(cell)
        }
    }

    private fun showDay(cell: TYCommonCell, i: Int) {
        if (days[i] == '1') cell.setArrowImage(R.drawable.scene_ic_checked) else cell.showArrow = false
    }
}
