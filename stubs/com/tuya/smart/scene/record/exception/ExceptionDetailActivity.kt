// Stand-in for the vendor scene bundle's failure detail screen (absent from the repo): the failed
// lines of one scene execution, each with its reason.
package com.tuya.smart.scene.record.exception

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ExceptionDetailActivity : Hilt_ExceptionDetailActivity() {

    private val viewModel by viewModels<ExceptionDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        lifecycleScope.launchWhenStarted {
            viewModel.failures.collect { lines ->
                list.removeAllViews()
                lines.forEach { line ->
                    list.addView(TextView(this@ExceptionDetailActivity).apply {
                        text = "${line.actionEntityName}: ${line.errorMsg ?: "failed"}"
                    })
                }
            }
        }
        val time = intent.getLongExtra(EXTRA_TIME, 0)
        viewModel.loadFailures(intent.getStringExtra(EXTRA_EVENT_ID), time - WINDOW, time + WINDOW)
    }

    companion object {
        private const val EXTRA_EVENT_ID = "eventId"
        private const val EXTRA_TIME = "time"
        private const val WINDOW = 60L * 60 * 1000

        fun launch(context: Context, eventId: String?, time: Long) {
            context.startActivity(Intent(context, ExceptionDetailActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventId).putExtra(EXTRA_TIME, time))
        }
    }
}
