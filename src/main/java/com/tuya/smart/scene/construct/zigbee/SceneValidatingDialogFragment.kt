/*
 * Shows a progress dialog while a scene is validated or deleted. newInstance stores an action-type
 * ordinal and the scene name as arguments. onViewCreated shows the name, starts the icon animation
 * and picks the deleting or validating text. Nothing here closes the dialog, so whoever shows it
 * must dismiss it.
 */
package com.tuya.smart.scene.construct.zigbee

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDialogZigbeeValidateBinding
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum

/**
 * @desc 创建、编辑、删除零散场景的加载弹窗
 */
class SceneValidatingDialogFragment : DialogFragment() {


    private lateinit var binding: SceneDialogZigbeeValidateBinding

    companion object {
        private const val EXTRA_SCENE_NAME = "extra_scene_name"
        private const val EXTRA_ACTION_TYPE = "extra_action_type"


        @JvmStatic
        fun newInstance(type : Int,sceneName: String): SceneValidatingDialogFragment {
            return SceneValidatingDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_ACTION_TYPE to type,
                    EXTRA_SCENE_NAME to sceneName
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SceneDialogZigbeeValidateBinding.inflate(inflater, container, false)
        // Consuming the back key, together with setCanceledOnTouchOutside(false), stops the user
        // from closing the dialog while the operation runs.
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSceneName.text = arguments?.getString(EXTRA_SCENE_NAME)
        binding.ivValidateAnim.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.anim_scene_zigbee_alpha))
        dialog?.setCanceledOnTouchOutside(false)
        // Comparing ordinals ties this check to the enum's declaration order. With null arguments
        // the left side is null, so the validating text is shown.
        val isDelete = arguments?.getInt(EXTRA_ACTION_TYPE) == ValidateSceneActionEnum.ACTION_DELETE_SCENE.ordinal
        binding.tvIsValidating.text = requireContext().getString(if(isDelete) R.string.scene_is_deleting else  R.string.scene_is_validating)
    }

}
