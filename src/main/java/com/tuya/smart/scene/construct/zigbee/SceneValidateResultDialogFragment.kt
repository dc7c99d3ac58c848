/*
 * Shows the outcome of validating a scene create, edit or delete in a dialog that lists the
 * succeeded and failed tasks. It reads the scheme from its arguments, gets the activity-scoped
 * view model for that scheme and takes validSceneResult from it. Whether any task succeeded or
 * failed, together with the action type, decides the title, whether retry shows and the confirm
 * button's text. The list is sized from the task count before it is filled, with successes first
 * and then failures. Retry and confirm each report to the shared view model and then dismiss the
 * dialog.
 */
package com.tuya.smart.scene.construct.zigbee

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateResultBinding
import com.tuya.smart.scene.construct.detail.NormalSceneDetailViewModel
import com.tuya.smart.scene.construct.detail.createViewModel
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultItemBean

/**
 * @desc 创建、编辑、删除零散场景的校验结果弹窗
 */
class SceneValidateResultDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView; onViewCreated and resetContentLayoutHeight read it, so neither may run
     * before the view is inflated.
     */
    private lateinit var binding: SceneDialogZigbeeValidateResultBinding
    /**
     * Read from arguments in onViewCreated, falling back to SCHEMA_NORMAL when absent; it picks
     * both the view model and which title and button branch runs.
     */
    private lateinit var operateSceneScheme : OperateSceneSchemeEnum
    /**
     * Created against the activity's ViewModelStore and factory, so it is shared with the
     * activity's other users of that store; it supplies validSceneResult and receives the button
     * choices.
     */
    private lateinit var viewModel: NormalSceneDetailViewModel

    companion object {
        private const val EXTRA_OPERATE_SCHEMA = "extra_operate_schema"

        /**
         * Heights in dp for the content area: if the computed height is not above MINHEIGHT, the
         * layout's own heights are kept.
         */
        private const val MINHEIGHT = 215

        /**
         * Upper bound in dp; taller content is capped here and the list shrinks by the excess.
         */
        private const val MAXHEIGHT = 550


        @JvmStatic
        fun newInstance(operateSceneSchemeEnum: OperateSceneSchemeEnum) : SceneValidateResultDialogFragment {
            return SceneValidateResultDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_OPERATE_SCHEMA to operateSceneSchemeEnum
                )
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Returning true for the back key consumes it, so back cannot close the dialog; other keys
        // are passed on.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        binding = SceneDialogZigbeeValidateResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        operateSceneScheme = (arguments?.getSerializable(EXTRA_OPERATE_SCHEMA) as OperateSceneSchemeEnum?)?: OperateSceneSchemeEnum.SCHEMA_NORMAL
        viewModel = createViewModel(operateSceneScheme,requireActivity().viewModelStore,requireActivity().defaultViewModelProviderFactory)
        val adapter = SceneZigbeeValidateDialogAdapter()
        binding.rvSceneTask.adapter = adapter

        val validSceneResult = viewModel.validSceneResult
        // A null task list counts as zero, so 2 failed and 3 succeeded tasks size the dialog for 5
        // rows.
        resetContentLayoutHeight((validSceneResult.failTasks?.size?:0) + (validSceneResult.successTasks?.size?:0))
        val failEmpty = validSceneResult.failTasks.isNullOrEmpty()
        val successNotEmpty = !validSceneResult.successTasks.isNullOrEmpty()
        val actionType = validSceneResult.actionType
        when(operateSceneScheme) {
            // Without a gateway: if nothing succeeded, retry and cancel show. If results are
            // mixed, retry and save show. If all tasks succeeded, retry is hidden and the button
            // reads confirm-delete for a delete, otherwise save.
            OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY -> {
                binding.tvSceneName.text = requireContext().resources.getString(R.string.scene_validated)
                if(successNotEmpty) {
                    if(failEmpty) {
                        binding.tvRetry.visibility = View.GONE
                        // The vertical divider sits between the two buttons, so it follows retry's
                        // visibility in every branch.
                        binding.vLineVertical.visibility = View.GONE
                        binding.tvKnown.text = requireContext().getText(
                            when(actionType) {
                                ValidateSceneActionEnum.ACTION_DELETE_SCENE ->  R.string.confirm_delete
                                else -> R.string.save
                            }
                        )
                    }else {
                        binding.tvRetry.visibility = View.VISIBLE
                        binding.vLineVertical.visibility = View.VISIBLE
                        binding.tvKnown.text = requireContext().getText(R.string.save)
                    }
                }else {
                    binding.tvRetry.visibility = View.VISIBLE
                    binding.vLineVertical.visibility = View.VISIBLE
                    binding.tvKnown.text = requireContext().getText(R.string.cancel)
                }
            }
            else -> {
                // For other schemes the title reads unestablished when nothing succeeded.
                // Otherwise it reads added or updated by action, and the generic validated text
                // for any other action.
                binding.tvSceneName.text = requireContext().resources.getString(
                    if(validSceneResult.successTasks.isNullOrEmpty()) {
                        R.string.scene_unestablished
                    }else{
                        when(actionType) {
                            ValidateSceneActionEnum.ACTION_CREATE_SCENE -> R.string.scene_added
                            ValidateSceneActionEnum.ACTION_EDIT_SCENE -> R.string.scene_updated
                            else -> R.string.scene_validated
                        }
                    }
                )
                // Retry is hidden when nothing failed or the action is a delete; otherwise the
                // layout's own visibility and confirm text are left as they are.
                if(failEmpty || actionType==ValidateSceneActionEnum.ACTION_DELETE_SCENE) {
                    binding.tvRetry.visibility = View.GONE
                    binding.vLineVertical.visibility = View.GONE
                }

            }
        }
        // A fresh list is built so the adapter always receives a new instance, with successes
        // ahead of failures.
        val list = arrayListOf<ValidateSceneResultItemBean>()
        validSceneResult.successTasks?.let {list.addAll(it) }
        validSceneResult.failTasks?.let{list.addAll(it)}
        adapter.submitList(list)
        binding.tvRetry.setOnClickListener {
            // The choice goes to the shared view model before closing, because the dialog keeps no
            // result of its own.
            viewModel.retryValidateScene()
            dismiss()
        }
        binding.tvKnown.setOnClickListener {
            viewModel.confirmValidateResult()
            dismiss()
        }
        // With the back-key listener, this leaves the two buttons as the only way to close the
        // dialog.
        dialog?.setCanceledOnTouchOutside(false)

    }



    /**
     * Treats each row as 40 dp and the title plus buttons as 119 dp. For example, 1 row gives 159,
     * not above MINHEIGHT, so heights stay as laid out. 5 rows give 319 for the container and 200
     * for the list. 12 rows give 599, capped at 550, with the list cut from 480 to 431.
     */
    private fun resetContentLayoutHeight(size: Int) {
        val parentLayoutParams = binding.rlContent.layoutParams
        val contentLayoutParams = binding.rvSceneTask.layoutParams
        // On a pad, both widths take the first value of the popup size spec; an empty spec leaves
        // them unchanged.
        if (PadWrapperUtil.isPadMode()) {
            PadWrapperUtil.getPadPopupSizeSpec(requireActivity())
                .firstOrNull()?.apply {
                    parentLayoutParams.width = this
                    contentLayoutParams.width = this
                }

        }
        var parentHight = size*40

        val textHeight = 119

        val reallyHeight = parentHight +textHeight

        if(reallyHeight > MINHEIGHT) {
            if (reallyHeight > MAXHEIGHT) {
                val overHeight = reallyHeight - MAXHEIGHT
                parentHight -= overHeight
                parentLayoutParams.height = UIUtil.dp2px(requireContext(), MAXHEIGHT)
            }else{
                parentLayoutParams.height = UIUtil.dp2px(requireContext(), reallyHeight)
            }
            contentLayoutParams.height = UIUtil.dp2px(requireContext(),parentHight)

        }
        // Reassigning the params makes the views lay out again with the new sizes; editing the
        // objects alone is not enough to guarantee that.
        binding.rlContent.layoutParams = parentLayoutParams
        binding.rvSceneTask.layoutParams = contentLayoutParams
    }
}
