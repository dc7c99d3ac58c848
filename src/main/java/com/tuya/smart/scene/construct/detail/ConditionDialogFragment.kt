/*
 * Shows a full-screen dialog that lists the condition types that can be added to a scene, and
 * handles a tap on one of them. In onViewCreated it reads the scheme argument and builds the view
 * model from the activity's store, so it works with the scene being edited. It then asks the view
 * model to load the condition items and feeds its conditionItemList flow into a
 * DetailConditionAdapter. A tap on a disabled item only shows a toast and leaves the dialog open.
 * An enabled item either updates the edited condition in the view model or opens the
 * condition-creation screen, and then the dialog closes.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ConditionDialogFragmentBinding
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.uispecs.component.util.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ConditionDialogFragment : Hilt_ConditionDialogFragment() {

    private lateinit var binding: ConditionDialogFragmentBinding

    private lateinit var viewModel: NormalSceneDetailViewModel

    /**
     * Set in onViewCreated, falling back to SCHEMA_NORMAL, and passed to createViewModel to pick
     * the view model to use.
     */
    private lateinit var operateSceneScheme: OperateSceneSchemeEnum

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    companion object {

        /**
         * Bundle key shared by newInstance and onViewCreated, so the scheme is read back from the
         * fragment arguments after the dialog is recreated.
         */
        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"

        @JvmStatic
        fun newInstance(operateSceneSchemeEnum: OperateSceneSchemeEnum): ConditionDialogFragment {
            val fragment = ConditionDialogFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_OPERATE_SCHEMA, operateSceneSchemeEnum)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConditionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or key casts to null, so the normal scheme is used.
        operateSceneScheme =
            arguments?.getSerializable(EXTRA_OPERATE_SCHEMA) as OperateSceneSchemeEnum?
                ?: OperateSceneSchemeEnum.SCHEMA_NORMAL
        // Uses the activity's store and factory rather than the fragment's, so the view model is
        // not tied to this dialog's lifetime.
        viewModel = createViewModel(
            operateSceneScheme,
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )
        fitPad()
        // A tap that reaches the root view rather than a list row closes the dialog.
        binding.root.setOnClickListener { dismiss() }
        // Geofence support for this device is passed in so the view model can decide which items
        // to offer.
        viewModel.loadConditionItemList(MapUtil.isSupportGeofence(requireContext()))
        val conditionListAdapter: DetailConditionAdapter = DetailConditionAdapter {
            // 99: manual-execution condition
            if (it.type == 99) {
                if (it.disable) {
                    val normalScene: NormalScene? =
                        if (viewModel.sceneDetail.value is NormalScene) {
                            viewModel.sceneDetail.value as NormalScene?
                        } else {
                            null
                        }
                    // True only for a NormalScene of automation type with at least one condition;
                    // that case gets the "can't exist with other conditions" message, and any
                    // other disabled manual item gets the generic not-supported text.
                    val hasOtherCondition = normalScene?.conditions?.isNotEmpty() == true
                            && normalScene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION
                    val resStrId =
                        if (hasOtherCondition) R.string.scene_maunal_execute_not_exsit_with_other
                        else R.string.scene_action_not_support_this_condition
                    UIUtil.showToast(
                        requireContext(),
                        getString(resStrId)
                    )
                    // Returning early skips dismiss() below, so the dialog stays open after the
                    // toast.
                    return@DetailConditionAdapter
                } else {
                    // An enabled manual item is recorded in the view model without opening another
                    // screen.
                    viewModel.updateEditCondition(it.type)
                }
            } else {
                if (it.disable) {
                    UIUtil.showToast(
                        requireContext(),
                        getString(R.string.ty_scene_not_support_add_the_condition)
                    )
                    return@DetailConditionAdapter
                } else {
                    // Every other enabled type opens its own creation screen, chosen by the type
                    // value.
                    SceneUtil.launchCreateCondition(
                        it.type,
                        requireContext()
                    )
                }
            }
            // Reached only for enabled items, after the view model update or the screen launch.
            dismiss()
        }
        binding.rvDetailCondition.adapter = conditionListAdapter
        // launchWhenStarted runs the collection only while the fragment is at least STARTED, and
        // each emitted list is diffed into the adapter by submitList.
        lifecycleScope.launchWhenStarted {
            viewModel.conditionItemList.collectLatest { conditionListAdapter.submitList(it) }
        }
    }

    /**
     * Resizes the container only on a pad in landscape. Height becomes half the screen height (for
     * example, 1600 gives 800), or WRAP_CONTENT when the screen height reads 0. Width takes the
     * first entry of the pad popup size spec, and outside touches then cancel the dialog.
     */
    private fun fitPad() {
        if (!isAdded) {
            return
        }
        val padMode = PadWrapperUtil.isPadMode() && DisplayUtil.isLandscape(context)
        if (padMode) {
            val params: ViewGroup.LayoutParams = binding.llContainer.layoutParams
            params.height =
                if (UIUtil.getScreenHeight() != 0) UIUtil.getScreenHeight() / 2 else ViewGroup.LayoutParams.WRAP_CONTENT
            params.width =
                PadWrapperUtil.getPadPopupSizeSpec(requireActivity())[0]
            binding.llContainer.layoutParams = params
            dialog!!.setCanceledOnTouchOutside(true)
        }
    }
}
