// Stand-in for the vendor scene bundle's scene log screen (absent from the repo): the home's scene
// executions of the last week (of one device when given), newest first; a tap opens one.
package com.tuya.smart.scene.record.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.record.detail.SceneLogDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneLogsActivity : Hilt_SceneLogsActivity() {

    private val viewModel by viewModels<SceneLogsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        title = "Scene logs"
        lifecycleScope.launchWhenStarted {
            viewModel.logs.collect { pages ->
                list.removeAllViews()
                val logs = pages.flatMap { it.datas }
                if (logs.isEmpty()) list.addView(TextView(this@SceneLogsActivity).apply { text = "No scene ran in the last 7 days" })
                logs.forEach { log ->
                    list.addView(TextView(this@SceneLogsActivity).apply {
                        text = "${log.ruleName}: ${if (log.execResult == 1) "succeeded" else "failed"}"
                        setOnClickListener {
                            SceneLogDetailActivity.launch(this@SceneLogsActivity, log.eventId, log.ruleId, log.ruleName, log.execTime)
                        }
                    })
                }
            }
        }
        viewModel.loadLogs(7, 20, intent.getStringExtra(EXTRA_DEVICE_ID))
    }

    companion object {
        const val EXTRA_DEVICE_ID = "deviceId"

        fun launch(context: Context, deviceId: String? = null) {
            context.startActivity(Intent(context, SceneLogsActivity::class.java).putExtra(EXTRA_DEVICE_ID, deviceId))
        }
    }
}
