// Stand-in for the vendor scene bundle's recommendation detail screen (absent from the repo): the
// recommendation (by id, or the first for a device) with its actions, each removable; "Save" makes
// it a scene of the home (result OK), "Not interested" drops it (result FIRST_USER).
package com.tuya.smart.scene.recommend.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.result.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class RecommendDetailActivity : Hilt_RecommendDetailActivity() {

    private val viewModel by viewModels<RecommendDetailViewModel>()
    private var editScene: NormalScene? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val actions = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val name = TextView(this)
        page.addView(name)
        page.addView(actions)
        page.addView(Button(this).apply {
            text = "Save"
            setOnClickListener { editScene?.let { viewModel.save(it) } }
        })
        page.addView(Button(this).apply {
            text = "Not interested"
            setOnClickListener { editScene?.let { viewModel.unlike(it) } }
        })
        setContentView(ScrollView(this).apply { addView(page) })
        lifecycleScope.launchWhenStarted {
            viewModel.editScene.collect { scene ->
                editScene = scene
                name.text = scene?.name ?: ""
                actions.removeAllViews()
                scene?.actions.orEmpty().forEach { action ->
                    actions.addView(TextView(this@RecommendDetailActivity).apply {
                        text = action.entityName ?: action.actionExecutor ?: ""
                        setOnLongClickListener { viewModel.removeAction(action); true }
                    })
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.saveResult.collect {
                if (it is Result.Success && it.data) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.unlikeResult.collect {
                if (it is Result.Success && it.data == true) {
                    setResult(Activity.RESULT_FIRST_USER)
                    finish()
                }
            }
        }
        viewModel.loadRecommend(
            intent.getLongExtra(EXTRA_RECOMMEND_ID, 0L), intent.getStringExtra(EXTRA_DEVICE_ID), null
        )
    }

    companion object {
        private const val EXTRA_RECOMMEND_ID = "recommendId"
        private const val EXTRA_DEVICE_ID = "devId"
        private const val EXTRA_SOURCE = "source"

        private fun intent(context: Context, recommendId: Long?, devId: String?, source: String) =
            Intent(context, RecommendDetailActivity::class.java)
                .putExtra(EXTRA_RECOMMEND_ID, recommendId ?: 0L).putExtra(EXTRA_DEVICE_ID, devId).putExtra(EXTRA_SOURCE, source)

        private fun launch(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, intent: Intent) {
            if (resultLauncher != null) resultLauncher.launch(intent)
            else context.startActivity(if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /** For the first recommendation for a device (its id). */
        fun launchRecommendDetailForResult(activity: Activity, resultLauncher: ActivityResultLauncher<Intent>?, devId: String?, source: String) {
            launch(activity, resultLauncher, intent(activity, null, devId, source))
        }

        fun launchRecommendDetailForResult(
            resultLauncher: ActivityResultLauncher<Intent>?, context: Context, recommendId: Long, source: String, recommendScene: RecommendScene?
        ) {
            launch(context, resultLauncher, intent(context, recommendScene?.id ?: recommendId, null, source))
        }

        fun launchRecommendDetail(context: Context, recommendId: Long, source: String, recommendScene: RecommendScene?) {
            launch(context, null, intent(context, recommendScene?.id ?: recommendId, null, source))
        }
    }
}
