// Stand-in for the vendor scene bundle's invalid-scene dialog screen (absent from the repo): the
// home's invalid tap-to-run scenes or automations, and deleting them all.
package com.tuya.smart.scene.home.invalid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneInvalidDialogActivity : Hilt_SceneInvalidDialogActivity() {

    private val viewModel by viewModels<InvalidSceneViewModel>()
    private var scenes: List<NormalScene> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        page.addView(list)
        page.addView(Button(this).apply {
            text = "Delete all"
            setOnClickListener { viewModel.deleteScenes(scenes) }
        })
        setContentView(page)
        lifecycleScope.launchWhenStarted {
            viewModel.invalidList(intent.getBooleanExtra(EXTRA_MANUAL, true)).collect { result ->
                scenes = result.data.orEmpty()
                list.removeAllViews()
                scenes.forEach { scene -> list.addView(TextView(this@SceneInvalidDialogActivity).apply { text = scene.name }) }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.deleteResult.collect { if (it is Result.Success) finish() }
        }
    }

    companion object {
        private const val EXTRA_MANUAL = "manual"

        fun launchSceneInvalidDialogActivity(activity: Activity?, manual: Boolean) {
            activity?.startActivity(Intent(activity, SceneInvalidDialogActivity::class.java).putExtra(EXTRA_MANUAL, manual))
        }
    }
}
