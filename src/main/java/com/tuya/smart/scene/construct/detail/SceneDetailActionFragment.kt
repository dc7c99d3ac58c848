/*
 * Shows the action list of a scene being created or edited, reading it from a view model built on
 * the host activity's store and collecting its scene flow while the view is started. Each emission
 * sets the title, the empty-hint or list visibility and the adapter contents, and sends an
 * analytics event with the device ids of the actions. Tapping a row opens that action's editor.
 * The right swipe menu deletes the action through the view model. Long-press drags swap rows and
 * pass the reordered list to sortActions. The add button and empty hint either launch device
 * choosing directly or open an action dialog, depending on a flag set by the collector.
 */
package com.tuya.smart.scene.construct.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.extensions.isLocalAction
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailActionFragmentBinding
import com.tuya.smart.scene.core.generateDeviceIds
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem
import com.tuya.smart.uispecs.component.recyclerView.swipe.touch.OnItemMoveListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlinx.coroutines.flow.collect

/**
 * Create through newInstance so the scheme argument is present; without it the fragment falls back
 * to SCHEMA_NORMAL.
 */
@AndroidEntryPoint
class SceneDetailActionFragment : Hilt_SceneDetailActionFragment() {
    private lateinit var binding: SceneDetailActionFragmentBinding
    private lateinit var viewModel: NormalSceneDetailViewModel
    private lateinit var operateSceneScheme: OperateSceneSchemeEnum
    private lateinit var actionAdapter: SceneActionAdapter
    /**
     * Set to true once a local scene or the no-gateway scheme is seen and never reset here; it
     * makes the add entry points skip the action dialog.
     */
    private var gotoDeviceChoose: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            SceneDetailActionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument defaults to SCHEMA_NORMAL; a stored value of another type would fail
        // the cast.
        operateSceneScheme =
            (arguments?.getSerializable(EXTRA_OPERATE_SCHEMA)
                ?: OperateSceneSchemeEnum.SCHEMA_NORMAL) as OperateSceneSchemeEnum

        // The activity's store and factory are passed instead of the fragment's, so the view model
        // is kept for as long as the activity.
        viewModel = createViewModel(
            operateSceneScheme,
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )

        actionAdapter = SceneActionAdapter(object : OnSceneDetailClickListener {
            override fun onActionClick(position: Int) {
                if (position == -1) return
                // The position indexes the view model's current action list, which is the list
                // last submitted to the adapter.
                val sceneActions = viewModel.sceneDetail.value?.actions
                sceneActions?.get(position)?.also {
                    SceneUtil.launchEditAction(it, requireActivity(), position)
                }
            }

            override fun onConditionClick(position: Int) {}
        })

        binding.apply {
            initActionList()
            ivActionAdd.setOnClickListener {
                showActionDialogFragment()
            }
            tvEmptyAction.setOnClickListener {
                showActionDialogFragment()
            }
        }

        // launchWhenStarted suspends collection while the view is below STARTED and cancels it
        // when the view lifecycle is destroyed, so binding is only touched while the view exists.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect { sceneDetail ->
                sceneDetail ?: return@collect
                // Local scenes and the no-gateway scheme switch the title and send later add taps
                // straight to device choosing.
                if (sceneDetail.isLocal() || operateSceneScheme == OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY) {
                    binding.tvActionTitle.text = MicroContext.getApplication()
                        .getString(R.string.scene_one_click_execute_actions)
                    gotoDeviceChoose = true
                }
                val actions = sceneDetail.actions
                // The tip's visibility is only ever set to VISIBLE here; otherwise it keeps its
                // layout value.
                val isShowUpdate = viewModel.isShowUpdateTip(actions)
                if (isShowUpdate) binding.tvUpdateTips.visibility = View.VISIBLE
                // Null and empty lists both count as having no actions, e.g. an empty list shows
                // tvEmptyAction and hides the list and divider.
                val hasAction = !actions.isNullOrEmpty()

                binding.apply {
                    tvEmptyAction.visibility = if (hasAction) GONE else VISIBLE
                    rvSceneDetailAction.visibility = if (hasAction) VISIBLE else GONE
                    viewDivider.visibility = if (hasAction) VISIBLE else GONE
                }
                // With a null list the adapter keeps its previous contents and no analytics event
                // is sent.
                actions?.also {
                    actionAdapter.submitList(it)
                    stateDevice(it, sceneDetail)
                }
            }
        }
    }

    /**
     * Puts the first and second values of the pair from generateDeviceIds under thingId and
     * thingName, then picks the event by whether the scene has an id yet; any exception is printed
     * and swallowed so analytics cannot stop the collector.
     */
    private fun stateDevice(actions: List<SceneAction>, normalScene: NormalScene) = try {
        val ids = actions.generateDeviceIds()
        val params = mutableMapOf<String, Any?>().also {
            it["thingId"] = ids.first
            it["thingName"] = ids.second
        }
        val id = normalScene.id
        if (id.isNullOrEmpty()) {
            AnalysisUtil.eventMap(
                "ty_rburf5hwcyl2cnvekisdd1gy4tcvv0nf", params
            ) //创建去添加
        } else {
            AnalysisUtil.eventMap("ty_5abadapgogox0m0epc98ohnu8kxl07g9", params)//编辑去添加
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }


    private fun showActionDialogFragment() {
        // When the flag is set, action creation is launched directly with the view model's local
        // device id, which may be null, and the current scheme.
        if (gotoDeviceChoose) {
            SceneUtil.launchCreateAction(
                "dpIssue",
                requireContext(),
                devId = viewModel.localParam?.devId,
                operateSceneScheme = operateSceneScheme
            )
        } else {
            // A scene without an id is being created, and one with an id is being edited; this
            // only selects the analytics event before the dialog opens.
            if (viewModel.sceneDetail.value?.id.isNullOrEmpty()) {
                AnalysisUtil.eventMap("ty_smyq8y01co1rqgppcsx1agc5z08o8gzn") //创建添加动作时
            } else {
                AnalysisUtil.eventMap("ty_ouq09os1mpj06pkt0o3nzoprbkxecj1b") // 编辑场景添加动作时
            }
            ActionDialogFragment.newInstance(operateSceneScheme).show(
                childFragmentManager,
                ActionDialogFragment::class.java.name
            )

        }
    }

    private fun initActionList() {
        binding.rvSceneDetailAction.apply {
            // Enables long-press reordering, which is handled by the move listener below.
            setLongPressDragEnabled(true)
            setSwipeMenuItemClickListener { menuBridge ->
                menuBridge.closeMenu()
                val direction = menuBridge.direction
                val position = menuBridge.adapterPosition
                if (position == -1) return@setSwipeMenuItemClickListener
                // -1: the right-side menu
                if (direction == -1) {
                    (viewModel.sceneDetail.value?.actions?.get(position))?.also {
                        // A null entityId is looked up as an empty string.
                        val device = DeviceUtil.getDevice(it.entityId ?: "")
                        // A local action on an offline Zigbee sub-device cannot be deleted; a
                        // toast is shown and the action stays in the list.
                        if (device != null && device.isZigBeeSubDev && !device.isOnline && it.isLocalAction()) {
                            UIUtil.showToast(
                                requireContext(),
                                getString(R.string.scene_zigbee_offline)
                            )
                        } else {
                            // The row animates out when the view model's next emission resubmits
                            // the shortened list.
                            viewModel.removeAction(position)
                        }
                    }
                }
            }
            // Adds one red delete item to every row's right menu, sized to the delete_menu_width
            // dimension and the full row height.
            setSwipeMenuCreator { _, rightMenu, _ ->
                val deleteWidth = resources.getDimensionPixelSize(R.dimen.delete_menu_width)
                val deleteItem = SwipeMenuItem(requireContext())
                    .setBackgroundColorResource(R.color.color_FF0000)
                    .setText(R.string.ty_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(deleteWidth)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                rightMenu.addMenuItem(deleteItem)
            }

            setOnItemMoveListener(object : OnItemMoveListener {
                override fun onItemMove(
                    srcHolder: RecyclerView.ViewHolder,
                    targetHolder: RecyclerView.ViewHolder
                ): Boolean {
                    // bindingAdapterPosition is -1 for a holder that is no longer bound to this
                    // adapter.
                    val fromPosition = srcHolder.bindingAdapterPosition
                    val toPosition = targetHolder.bindingAdapterPosition
                    val sceneActions = viewModel.sceneDetail.value?.actions
                    sceneActions?.apply {
                        if (fromPosition > -1 && toPosition > -1) {
                            // The swap changes the view model's current list object itself. For
                            // example, dragging row 0 onto row 1 swaps actions 0 and 1; the
                            // adapter then animates the move and sortActions receives the
                            // reordered list.
                            Collections.swap(this, fromPosition, toPosition)
                        }
                        actionAdapter.notifyItemMoved(fromPosition, toPosition)
                        viewModel.sortActions(this)
                    }
                    // true is returned whether or not the action list was available.
                    return true
                }

                override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {}
            })
            adapter = actionAdapter
        }
    }

    companion object {
        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"

        /**
         * Stores the scheme as a serializable under EXTRA_OPERATE_SCHEMA, the key that
         * onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(operateSceneSchemeEnum: OperateSceneSchemeEnum): SceneDetailActionFragment {
            val fragment = SceneDetailActionFragment()
            val bundle = Bundle().apply {
                putSerializable(EXTRA_OPERATE_SCHEMA, operateSceneSchemeEnum)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
