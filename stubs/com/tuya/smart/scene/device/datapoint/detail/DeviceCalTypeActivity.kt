// Stands in for the vendor scene bundle's duration screen of a condition (absent from the repo):
// how long the chosen option must hold, in seconds; Save hands back the option's key and the time.
package com.tuya.smart.scene.device.datapoint.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.device.R
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceCalTypeActivity : Hilt_DeviceCalTypeActivity() {

    companion object {
        private const val EXTRA_DATA_POINT_KEY = "extra_data_point_key"
        private const val EXTRA_TIME_WINDOW = "extra_time_window"

        fun launchForResult(context: Context, launcher: ActivityResultLauncher<Intent>, datapointKey: String, timeWindow: Long) {
            launcher.launch(Intent(context, DeviceCalTypeActivity::class.java).apply {
                putExtra(EXTRA_DATA_POINT_KEY, datapointKey)
                putExtra(EXTRA_TIME_WINDOW, timeWindow)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val field = EditText(this).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            hint = getString(R.string.scene_duration_seconds)
            val window = intent.getLongExtra(EXTRA_TIME_WINDOW, 0L)
            if (window > 0) setText(window.toString())
        }
        val toolbar = TYCommonToolbar(this).setTitle(R.string.ty_scene_dp_duration).addBackAction { finish() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.save, TextType.Bold) {
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra("result_data_point_key", intent.getStringExtra(EXTRA_DATA_POINT_KEY))
                    .putExtra("result_time_window", field.text.toString().toLongOrNull() ?: 0L))
                finish()
            })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(field)
        })
    }
}
