// Stands in for the vendor scene bundle's message push screen (absent from the repo): the push
// kinds to choose (a kind whose service the account lacks explains so in the shopping dialog);
// Save puts the chosen pushes on the scene being edited.
package com.tuya.smart.scene.action.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.widget.common.toolbar.TYCommonToolbar
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class MessagePushActivity : Hilt_MessagePushActivity() {

    companion object {
        private const val EXTRA_CHECKED_LIST = "extra_checked_list"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"

        fun launchMessagePush(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            checkedList: ArrayList<String>? = null,
            isFromRn: Boolean = false
        ) {
            val intent = Intent(context, MessagePushActivity::class.java)
            checkedList?.let { intent.putStringArrayListExtra(EXTRA_CHECKED_LIST, it) }
            intent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            if (resultLauncher != null) resultLauncher.launch(intent) else context.startActivity(intent)
        }
    }

    private val viewModel: MessagePushViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val toolbar = TYCommonToolbar(this).setTitle(R.string.scene_push_message).addBackAction { onBackPressed() }
            .addRightAction(ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                viewModel.savePushActions()
                setResult(RESULT_OK)
                finish()
            })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            addView(list)
        })
        viewModel.loadPushList(intent.getStringArrayListExtra(EXTRA_CHECKED_LIST))
        lifecycleScope.launchWhenStarted {
            viewModel.pushList.collect { rows ->
                list.removeAllViews()
                rows.forEach { row ->
                    list.addView(CheckedTextView(this@MessagePushActivity).apply {
                        setPadding(32, 32, 32, 32)
                        // A chosen kind is marked with a tick.
                        text = (if (row.checked) "\u2713 " else "") + when {
                            !row.serviceOn -> "${row.item.name} (${getString(R.string.scene_push_service_off)})"
                            row.left >= 0 -> "${row.item.name} (${getString(R.string.scene_push_left, row.left)})"
                            else -> row.item.name
                        }
                        isChecked = row.checked
                        setOnClickListener {
                            if (row.serviceOn || row.checked) viewModel.toggle(row.item.actionExecutor)
                            else ShoppingServiceFragment.newInstance(row.item.name)
                                .show(supportFragmentManager, ShoppingServiceFragment::class.java.name)
                        }
                    })
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_create_action_router")
        MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_create_action_router")
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_edit_action_router")
        MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_edit_action_router")
    }
}
