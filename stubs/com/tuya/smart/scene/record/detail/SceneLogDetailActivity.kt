// Stand-in for the vendor scene bundle's log detail screen (absent from the repo): what one scene
// execution did, line by line; failed lines open the failure detail.
package com.tuya.smart.scene.record.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.record.exception.ExceptionDetailActivity
import com.tuya.smart.scene.record.list.SceneLogsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneLogDetailActivity : Hilt_SceneLogDetailActivity() {

    private val viewModel by viewModels<SceneLogsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        val time = intent.getLongExtra(EXTRA_TIME, 0)
        title = intent.getStringExtra(EXTRA_NAME) ?: ""
        lifecycleScope.launchWhenStarted {
            viewModel.detail.collect { lines ->
                list.removeAllViews()
                list.addView(TextView(this@SceneLogDetailActivity).apply { text = title })
                lines.forEach { line ->
                    list.addView(TextView(this@SceneLogDetailActivity).apply {
                        text = "${line.actionEntityName}: ${if (line.execStatus == 1) "done" else "failed"}"
                        if (line.execStatus != 1) setOnClickListener {
                            ExceptionDetailActivity.launch(this@SceneLogDetailActivity, eventId, time)
                        }
                    })
                }
            }
        }
        viewModel.loadDetail(eventId, time - WINDOW, time + WINDOW, intent.getStringExtra(EXTRA_SCENE_ID))
    }

    companion object {
        private const val EXTRA_EVENT_ID = "eventId"
        private const val EXTRA_SCENE_ID = "sceneId"
        private const val EXTRA_NAME = "name"
        private const val EXTRA_TIME = "time"
        private const val WINDOW = 60L * 60 * 1000

        fun launch(context: Context, eventId: String?, sceneId: String?, name: String?, time: Long) {
            context.startActivity(Intent(context, SceneLogDetailActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventId).putExtra(EXTRA_SCENE_ID, sceneId)
                .putExtra(EXTRA_NAME, name).putExtra(EXTRA_TIME, time))
        }
    }
}
