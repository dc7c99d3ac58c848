// Stands in for the vendor scene bundle's linkage chooser (absent from the repo): the home's
// tap-to-run scenes (to run) or automations (to enable or disable); Next puts the choice on the
// scene being edited.
package com.tuya.smart.scene.action.linkage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ChooseLinkageActivity : Hilt_ChooseLinkageActivity() {

    companion object {
        private const val EXTRA_SCENE_TYPE = "extra_scene_type"
        private const val EXTRA_CHECKED = "extra_checked"
        private const val EXTRA_CLEAR_RN_CALLBACK = "extra_clear_rn_callback"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"

        fun launchChooseLinkage(
            context: Context,
            sceneType: SceneType,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            checkedString: String? = null,
            needClearRNCallbackOnBacking: Boolean = false,
            isFromRn: Boolean = false
        ) {
            val intent = Intent(context, ChooseLinkageActivity::class.java)
                .putExtra(EXTRA_SCENE_TYPE, sceneType)
                .putExtra(EXTRA_CHECKED, checkedString)
                .putExtra(EXTRA_CLEAR_RN_CALLBACK, needClearRNCallbackOnBacking)
                .putExtra(EXTRA_IS_FROM_RN, isFromRn)
            if (resultLauncher != null) resultLauncher.launch(intent) else context.startActivity(intent)
        }
    }

    private val viewModel: ChooseLinkageViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sceneType = intent.getSerializableExtra(EXTRA_SCENE_TYPE) as SceneType? ?: SceneType.SCENE_TYPE_MANUAL
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = TYCommonToolbar(this)
            .setTitle(if (sceneType == SceneType.SCENE_TYPE_MANUAL) R.string.scene_choose_manual else R.string.scene_choose_automation)
            .addBackAction { onBackPressed() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                viewModel.saveLinkage()
                setResult(RESULT_OK)
                finish()
            })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(list)
        })
        viewModel.loadLinkageList(sceneType)
        lifecycleScope.launchWhenStarted {
            viewModel.linkageList.collect { rows ->
                rows ?: return@collect
                list.removeAllViews()
                if (rows.isEmpty()) list.addView(TextView(this@ChooseLinkageActivity).apply { setText(R.string.scene_no_linkage) })
                rows.forEach { row ->
                    list.addView(TextView(this@ChooseLinkageActivity).apply {
                        setPadding(32, 32, 32, 32)
                        // A chosen scene is marked with a tick; an automation also says what happens to it.
                        text = when (row.executor) {
                            null -> row.scene.name
                            "ruleEnable" -> "\u2713 ${row.scene.name} (${getString(R.string.scene_enable)})"
                            "ruleDisable" -> "\u2713 ${row.scene.name} (${getString(R.string.scene_disable)})"
                            else -> "\u2713 ${row.scene.name}"
                        }
                        setOnClickListener { viewModel.toggle(row.scene.id) }
                    })
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (intent.getBooleanExtra(EXTRA_CLEAR_RN_CALLBACK, false)) {
            MicroServiceUtil.getRnRouterService()?.callbackFailure("key_create_action_router")
            MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_create_action_router")
            MicroServiceUtil.getRnRouterService()?.callbackFailure("key_edit_action_router")
            MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_edit_action_router")
        }
    }
}
