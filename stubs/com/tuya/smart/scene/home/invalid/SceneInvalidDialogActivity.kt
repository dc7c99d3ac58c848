// Stand-in for the vendor scene bundle's invalid-scene dialog screen (absent from the repo): the
// home's invalid tap-to-run scenes (as invalid cards; a tap opens one in the editor) or
// automations, and deleting them all.
package com.tuya.smart.scene.home.invalid

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.NavigationAction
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
        val manualAdapter = InvalidManualAdapter(object : OnInvalidManualClickListener {
            override fun launchManualDetail(normalScene: NormalScene) {
                NavigationAction(NavigationAction.DESTINATION_SCENE_DETAIL, Bundle().apply {
                    putString(NavigationAction.ARG_SCENE_ID, normalScene.id)
                    putString(NavigationAction.ARG_SOURCE, "")
                }).navigation(this@SceneInvalidDialogActivity, supportFragmentManager)
            }
        })
        val manual = intent.getBooleanExtra(EXTRA_MANUAL, true)
        if (manual) {
            page.addView(RecyclerView(this).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = manualAdapter
            }, 0)
        }
        page.addView(Button(this).apply {
            text = "Delete all"
            setOnClickListener { viewModel.deleteScenes(scenes) }
        })
        setContentView(page)
        lifecycleScope.launchWhenStarted {
            viewModel.invalidList(manual).collect { result ->
                scenes = result.data.orEmpty()
                if (manual) manualAdapter.submitList(scenes)
                list.removeAllViews()
                if (!manual) scenes.forEach { scene -> list.addView(TextView(this@SceneInvalidDialogActivity).apply { text = scene.name }) }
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
