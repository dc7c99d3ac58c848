/*
 * Shows and edits the condition section of a scene detail screen, with the scene held in a
 * NormalSceneDetailViewModel built from the activity's ViewModel store. onCreateView inflates the
 * binding. onViewCreated then reads the operate scheme, creates the view model and adapter, wires
 * the list and click handlers, and starts collecting sceneDetail. Each emitted scene redraws
 * visibility, the add button's alpha, the match-type label and the list. Edits go through the view
 * model (removeCondition, updateSceneExtCondition), and the sceneDetail value it emits next drives
 * the redraw.
 */
package com.tuya.smart.scene.construct.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailConditionFragmentBinding
import com.tuya.smart.scene.core.generateDeviceInfo
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItem
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneDetailConditionFragment : Hilt_SceneDetailConditionFragment() {

    private lateinit var binding: SceneDetailConditionFragmentBinding

    /**
     * Created by createViewModel with the activity's store and factory, so it is scoped to the
     * activity and not to this fragment.
     */
    private lateinit var viewModel: NormalSceneDetailViewModel

    /**
     * Falls back to SCHEMA_NORMAL when no argument was passed. It decides whether the whole
     * section is hidden, and it is passed on to ConditionDialogFragment.
     */
    private lateinit var operateSceneScheme: OperateSceneSchemeEnum

    private lateinit var conditionAdapter: SceneConditionAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SceneDetailConditionFragmentBinding.inflate(inflater, container, false,)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default applies only when the key is absent; a stored value of another Serializable
        // type would make the cast throw ClassCastException.
        operateSceneScheme = (arguments?.getSerializable(EXTRA_OPERATE_SCHEMA) ?: OperateSceneSchemeEnum.SCHEMA_NORMAL) as OperateSceneSchemeEnum

        viewModel = createViewModel(operateSceneScheme,requireActivity().viewModelStore, requireActivity().defaultViewModelProviderFactory)

        conditionAdapter = (SceneConditionAdapter(object : OnSceneDetailClickListener{
            override fun onConditionClick(position: Int) {
                // Returns early for position -1, the value RecyclerView uses for NO_POSITION.
                if (position == -1) return

                val condition = viewModel.sceneDetail.value?.conditions?.get(position)

                condition?.let {
                    // A condition whose device carries isDevDelMark cannot be edited and shows a
                    // toast instead; otherwise the condition and its index go to
                    // SceneUtil.launchEditCondition.
                    if (it.isDevDelMark){
                        UIUtil.showToast(requireContext(),getString(R.string.ty_scene_device_remove_tip))
                    } else{
                        SceneUtil.launchEditCondition(condition,requireContext(),position)
                    }
                }
            }
            override fun onActionClick(position: Int) {
            }
        }))

        initConditionList()

        binding.apply {

            ivConditionAdd.setOnClickListener {

                // For manual scenes whose first condition has entityType 99, the click shows a
                // toast and returns before the dialog; every other case opens the dialog.
                if (viewModel.sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_MANUAL){
                    val condition = viewModel.sceneDetail.value?.conditions?.firstOrNull()
                    if (condition != null && condition.entityType == 99){
                        UIUtil.showToast(requireContext(), getString(R.string.scene_maunal_execute_not_add_condition))
                        return@setOnClickListener
                    }
                }

                showConditionDialogFragment()
            }

            tvEmptyCondition.setOnClickListener {
                showConditionDialogFragment()
            }

            tvConditionTip.setOnClickListener {
                TYCommonActionSheet.Builder(requireContext())
                    .setOptions(
                        listOf(
                            getString(R.string.scene_condition_type_and),
                            getString(R.string.scene_condition_type_or),
                        ),
                    ) { _, index, _ ->
                        val matchType =
                            if (index == 0) ConditionMatch.MATCH_TYPE_AND else ConditionMatch.MATCH_TYPE_OR
                        // Index 0 maps to AND and any other index to OR. The view model is updated
                        // only when the choice differs from the current matchType, so picking the
                        // active option does nothing; e.g. current AND, pick index 1, giving
                        // updateSceneExtCondition(MATCH_TYPE_OR).
                        if (ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType) != matchType) {
                            viewModel.updateSceneExtCondition(matchType = matchType)
                        }
                    }
                    .show()
            }
        }

        // Tied to the view's lifecycle: collection pauses while the view is below STARTED and is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {


            viewModel.sceneDetail.collect {

                // A null scene is skipped, leaving the views as inflated.
                if (it == null) return@collect

                // local scenes and schemes without gateway show no conditions
                if (it.isLocal() || operateSceneScheme == OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY){
                    binding.root.visibility = View.GONE
                } else{
                    binding.tvEmptyCondition.visibility =
                        if (it.conditions.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.viewDivider.visibility =
                        if (it.conditions.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.rvSceneDetailCondition.visibility =
                        if (it.conditions.isNullOrEmpty()) View.GONE else View.VISIBLE
                    // Reads the first condition from viewModel.sceneDetail.value rather than from
                    // it; e.g. automation gives 1f, manual with a first condition of entityType 99
                    // gives 0.4f, and manual with no conditions gives 1f.
                    binding.ivConditionAdd.alpha =
                        if (it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION || viewModel.sceneDetail.value?.conditions?.firstOrNull()?.entityType != 99) 1f else .4f
                    binding.tvConditionTip.visibility =
                        if (it.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) View.VISIBLE else View.GONE
                    // Shows the AND text only when getByValue returns MATCH_TYPE_AND; any other
                    // result shows OR.
                    binding.tvConditionTip.text =
                        getString(if (ConditionMatch.getByValue(it.matchType) == ConditionMatch.MATCH_TYPE_AND) R.string.scene_condition_type_and else R.string.scene_condition_type_or)
                    // The list is always resubmitted; device info is reported only when there are
                    // conditions.
                    conditionAdapter.submitList(it.conditions)
                    if (!it.conditions.isNullOrEmpty()){

                        stateDevice(it)
                    }
                }
            }

        }

    }

    /**
     * Sends the pair from generateDeviceInfo as thingId and thingName to analytics. The event id
     * is chosen by whether the scene has an id yet. Any Exception, including one from the !! on
     * conditions, is caught and printed so it does not end the collector.
     */
    private fun stateDevice(scene: NormalScene) {
        try {

            val info = scene.conditions!!.generateDeviceInfo()

            var map = mutableMapOf<String, Any?>()
            map["thingId"] = info.first
            map["thingName"] = info.second

            // A null or empty id picks the first event and a non-empty id picks the second;
            // showConditionDialogFragment uses the same id test.
            if (scene.id.isNullOrEmpty()) {
                AnalysisUtil.eventMap(
                    "ty_shp5z705d2eh5uuankcsj5ny1p8uaa5n", map
                )
            } else {
                AnalysisUtil.eventMap(
                    "ty_k2wez2ipesfculsxq3izz8j9z1hn6zto", map
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs one of two events by the scene id test, then shows ConditionDialogFragment with the
     * current scheme in the child fragment manager, tagged with its class name.
     */
    private fun showConditionDialogFragment() {
        if (viewModel.sceneDetail.value?.id.isNullOrEmpty()) {
            AnalysisUtil.eventMap("ty_8mlx1tgmbuiisivpccvaven6mpizzgy5")
        } else {
            AnalysisUtil.eventMap("ty_tf343ql517diuxe2o5dtvlg35vkbx0xu")
        }
        ConditionDialogFragment.newInstance(operateSceneScheme)
            .show(childFragmentManager, ConditionDialogFragment::class.java.name)
    }

    private fun initConditionList(){

        binding.rvSceneDetailCondition.run {

            // The menu is closed first, and only direction -1 removes the row at adapterPosition;
            // other directions do nothing.
            setSwipeMenuItemClickListener { menuBridge ->
                menuBridge.closeMenu()

                val direction = menuBridge.direction
                val position = menuBridge.adapterPosition
                if (direction == -1) {
                    // The row animates out when the list submitted later from the flow no longer
                    // holds it.
                    viewModel.removeCondition(position)
                }
            }

            // Each row gets one red delete item at full row height, with its width taken from
            // delete_menu_width; only the right-hand menu gets an item.
            setSwipeMenuCreator { _, swipeRightMenu, _ ->
                val width = resources.getDimensionPixelSize(R.dimen.delete_menu_width)
                val deleteItem = SwipeMenuItem(requireContext())
                    .setBackgroundColorResource(R.color.color_FF0000)
                    .setText(R.string.ty_delete)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                swipeRightMenu.addMenuItem(deleteItem)
            }

            // conditionAdapter was assigned in onViewCreated before initConditionList runs, which
            // this lateinit read requires.
            adapter = conditionAdapter
        }
    }

    companion object {
        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"

        @JvmStatic
        fun newInstance(operateSceneSchemeEnum: OperateSceneSchemeEnum) =
            SceneDetailConditionFragment().apply {
                // Stores the scheme under EXTRA_OPERATE_SCHEMA for onViewCreated to read back.
                // Android keeps fragment arguments when it recreates the fragment.
                arguments = Bundle().apply {
                    putSerializable(EXTRA_OPERATE_SCHEMA,operateSceneSchemeEnum)
                }
            }
    }
}
