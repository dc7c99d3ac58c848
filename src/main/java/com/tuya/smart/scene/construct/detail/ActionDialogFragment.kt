/*
 * Shows a full-screen dialog that lists the action types a scene can add. The host activity's view
 * model supplies that list through a flow, and the dialog collects it into the adapter. Tapping an
 * item logs an analytics event, then either shows a toast or starts creating that action, and
 * closes the dialog either way. The view model's scene-detail flow only supplies the scene type
 * used in that event.
 */
package com.tuya.smart.scene.construct.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.extensions.generatePosition
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.SceneUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.ActionDialogFragmentBinding
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.uispecs.component.util.DisplayUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

/**
 * description: 动作选择页
 */
@AndroidEntryPoint
class ActionDialogFragment : Hilt_ActionDialogFragment() {

    private lateinit var viewModel: NormalSceneDetailViewModel

    private lateinit var binding: ActionDialogFragmentBinding

    private lateinit var operateSceneScheme: OperateSceneSchemeEnum

    // 场景类型 可能为空
    var sceneType: String = ""

    companion object {

        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"

        @JvmStatic
        fun newInstance(operateSceneSchemeEnum: OperateSceneSchemeEnum): ActionDialogFragment {
            return ActionDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_OPERATE_SCHEMA, operateSceneSchemeEnum)
                }
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActionDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        operateSceneScheme =
            arguments?.getSerializable(EXTRA_OPERATE_SCHEMA) as OperateSceneSchemeEnum?
                ?: OperateSceneSchemeEnum.SCHEMA_NORMAL

        // Passes the activity's view model store and factory, so the view model is tied to the
        // activity rather than to this fragment.
        viewModel = createViewModel(
            operateSceneScheme,
            requireActivity().viewModelStore,
            requireActivity().defaultViewModelProviderFactory
        )
        // This runs after onCreateView, because fitPad reads binding.llContainer.
        fitPad()
        initData()
        // A tap on the dimmed background outside the list closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
        val adapter = DetailActionAdapter {
            AnalysisUtil.eventMap(
                "ty_c0opvmcfwz7j6mkaxtymbs8qzibdbor1", mapOf(
                    "sceneType" to sceneType, //场景类型
                    "position" to it.generatePosition(),
                )
            )
            // A manual scene cannot use the app-push trigger. The user sees a toast and nothing is
            // launched.
            if ((it.actionType == "appPushTrigger") && (it.isManual)) {
                UIUtil.showToast(
                    requireContext(),
                    getString(R.string.scene_manual_not_support_message)
                )
                dismiss()
            } else {
                // devId is null when the view model has no localParam. The scheme is passed on so
                // the created action follows the same flow.
                SceneUtil.launchCreateAction(
                    it.actionType,
                    requireContext(),
                    devId = viewModel.localParam?.devId,
                    operateSceneScheme = operateSceneScheme
                )
                dismiss()
            }

        }
        binding.rvDetailAction.adapter = adapter
        // launchWhenStarted suspends collection while the view is below STARTED and resumes it
        // afterwards.
        lifecycleScope.launchWhenStarted {
            viewModel.actionItemList.collect {
                adapter.submitList(it)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect {
                // This stays empty until the first detail arrives, or when the detail or its type
                // is null. A tap before then logs an empty sceneType.
                sceneType = it?.sceneType()?.name ?: ""
             }
        }
    }

    private fun initData() {
        viewModel.loadActionItemList()
    }

    private fun fitPad() {
        if (!isAdded) return
        if (PadWrapperUtil.isPadMode) {
            if (DisplayUtil.isLandscape(context)) {
                val layoutParams = binding.llContainer.layoutParams
                // The panel takes half the screen height, so a 2000 px screen gives 1000 px. A
                // height of 0 means the screen size is unknown, so the panel wraps its content
                // instead.
                layoutParams.height =
                    if (UIUtil.screenHeight != 0) UIUtil.screenHeight / 2 else ViewGroup.LayoutParams.WRAP_CONTENT
                // The width is the first entry of the pad popup size spec.
                layoutParams.width =
                    PadWrapperUtil.getPadPopupSizeSpec(requireActivity())[0]
                binding.llContainer.layoutParams = layoutParams
                // Closing on an outside touch is enabled only for landscape pad mode.
                dialog!!.setCanceledOnTouchOutside(true)
            }
        }
    }
}
