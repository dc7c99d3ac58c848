/*
 * Shows the scenes of one type as a list the user can drag to reorder and delete from, then saves
 * the new order. onCreate reads the scene type from the intent, asks the view model to load that
 * type's list and builds the views in initView. It then starts three collectors: the loaded list
 * feeds the adapter, a successful delete reloads the list, and a successful sort closes the
 * screen. Dragging swaps entries in the view model's list and tells the adapter; the toolbar's
 * finish action sends the adapter's list to the view model to be saved.
 */
package com.tuya.smart.scene.home.sort

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.core.generateSceneType
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.databinding.SceneSortActivityBinding
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.DefaultItemTouchHelper
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.util.Collections

@AndroidEntryPoint
class SceneSortActivity : Hilt_SceneSortActivity() {

    private val viewModel by viewModels<SceneSortViewModel>()

    /**
     * Set in onCreate before initView runs, because the toolbar title and empty text depend on it.
     */
    private lateinit var sceneType: SceneType

    lateinit var binding: SceneSortActivityBinding

    lateinit var sceneSortAdapter: SceneSortAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneSortActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val sceneTypeInt = intent.getIntExtra(EXTRA_NORMAL_TYPE, 2)
        // A value that getByValue cannot map falls back to the automation type.
        sceneType = SceneType.getByValue(sceneTypeInt) ?: SceneType.SCENE_TYPE_AUTOMATION
        AnalysisUtil.eventMap(
            "ty_oylennzdl57b5rimwrfgdk64z14nzjrt",
            "sceneType",
            generateSceneType(sceneType)
        )
        viewModel.loadNormalList(sceneType)

        initView()

        // The collectors start only once the activity is at least STARTED, which is after initView
        // has assigned sceneSortAdapter, so the lateinit adapter is ready when the first list
        // arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.sortResult.collect {
                if (it is Result.Success) {
                    // Only a successful save closes the screen; any other result leaves the user
                    // on the list.
                    finish()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.normalList.collect {
                sceneSortAdapter.submitList(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.deleteResult.collect {
                if (it is Result.Success) {
                    // Reloading after a successful delete pulls a fresh list, and the normalList
                    // collector then passes it to the adapter.
                    viewModel.loadNormalList(sceneType)
                }
            }
        }
    }

    private fun initView() {
        binding.toolbar.setTitle(
            if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                R.string.ty_automatic
            } else {
                R.string.scene_ui_one_click_excute
            }
        ).addRightAction(ToolbarBean(
            ToolbarActionType.Text,
            R.string.finish,
            TextType.Bold,
            {
                // With an empty list there is no order to save, so the screen just closes.
                if (viewModel.normalList.value.isEmpty()) {
                    finish()
                } else {
                    // The adapter's list is copied into a mutable list before it is handed to
                    // sortNormalList.
                    val currentList = sceneSortAdapter.currentList
                    viewModel.sortNormalList(currentList.toMutableList())
                }
            })
        )

        binding.tvSceneEmpty.text = getString(
            if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                R.string.ty_no_smart
            } else {
                R.string.ty_no_manual
            }
        )

        // The adapter calls this lambda with the scene to delete; the scene's name is shown in
        // quotes, and deleteScene runs only if the user confirms the dialog.
        sceneSortAdapter = SceneSortAdapter {
            val title = getString(R.string.ty_delete_scene_tips)
            val content = String.format(
                getString(R.string.ty_sure_delete_scene),
                "\"" + it.name + "\""
            )
            UIUtil.showConfirmDialog(this, title, content, confirmCallback = {
                viewModel.deleteScene(it)
            })
        }

        val sndhDefault = DefaultItemTouchHelper()
        sndhDefault.setLongPressDragEnabled(true)
        sndhDefault.setOnItemMoveListener(object : OnItemMoveListener {
            override fun onItemMove(
                srcHolder: RecyclerView.ViewHolder,
                targetHolder: RecyclerView.ViewHolder
            ): Boolean {
                val srcPos: Int = srcHolder.bindingAdapterPosition
                val targetPos: Int = targetHolder.bindingAdapterPosition
                // bindingAdapterPosition is -1 when a holder is not bound to a position, so a swap
                // with -1 is never attempted.
                if (srcPos > -1 && targetPos > -1) {
                    // The view model's list value and the adapter are updated together; for
                    // example, srcPos 3 and targetPos 2 exchange those two entries, and
                    // notifyItemMoved(3, 2) animates the change.
                    Collections.swap(viewModel.normalList.value, srcPos, targetPos)
                    sceneSortAdapter.notifyItemMoved(srcPos, targetPos)
                }

                return true
            }

            override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {

            }

        })
        sndhDefault.attachToRecyclerView(binding.rvSortList)
        binding.rvSortList.adapter = sceneSortAdapter
    }

    companion object {

        private const val EXTRA_NORMAL_TYPE = "extra_normal_type"

        /**
         * Puts the type's int value into the intent; onCreate reads it back with getByValue.
         */
        fun launchSceneSort(
            context: Context, sceneType: SceneType
        ) {
            val intent = Intent(context, SceneSortActivity::class.java)
            intent.putExtra(EXTRA_NORMAL_TYPE, sceneType.type)
            context.startActivity(intent)
        }
    }

}
