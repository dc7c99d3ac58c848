/*
 * Shows a list of linkage types from the view model and sends a tap on one of them to a follow-up
 * screen picked by the item's type. "ruleEnable" and "ruleTrigger" go to the action service's
 * chooser as manual or automation. "ruleLightTrigger" goes to the light container, and every other
 * type goes to the action linkage container. All of them share one result launcher, so a RESULT_OK
 * from any follow-up screen closes this one with RESULT_OK. Launch extras carry the checked action
 * array, the smart type and the from-RN flag, which are read back during taps and list adaptation.
 */
package com.tuya.smart.scene.action.linkage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.action.databinding.LinkageTypeListActivityBinding
import com.tuya.smart.scene.business.aircraft.SceneActionExtPlugUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.edit.plug.api.action.bean.ActionLinkeageBean
import com.tuya.smart.scene.edit.plug.api.action.bean.ExternalLinkageRouter
import com.tuya.smart.scene.model.constant.SceneType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class LinkageTypeListActivity : Hilt_LinkageTypeListActivity() {

    /**
     * Assigned in onCreate before any view is touched, so no other member may read it earlier.
     */
    private lateinit var binding: LinkageTypeListActivityBinding
    private val viewModel: LinkageTypeViewModel by viewModels()

    companion object {

        private const val TAG = "LinkageTypeListActivity"

        // Intent extra keys written by launchLinkAgeTypeList and read back from this activity's
        // own intent.
        private const val EXTRA_RN_PARAMS_SMART_TYPE = "extra_rn_params_smart_type"
        private const val EXTRA_RN_PARAMS_ACTION_ARRAY = "extra_rn_params_action_array"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        // Without a launcher the screen starts with startActivity, so no caller ever gets its
        // result back.
        fun launchLinkAgeTypeList(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
            rnCheckedActionArrayStr: String? = null,
            rnSmartType: SceneType? = null,
            isFromRn: Boolean = false,
        ) {
            val intent = Intent(context, LinkageTypeListActivity::class.java)
            rnCheckedActionArrayStr?.let {
                intent.putExtra(EXTRA_RN_PARAMS_ACTION_ARRAY, it)
            }
            // Stores the integer code of the SceneType, which linkageTypeListAdaptForRn reads back
            // with getIntExtra.
            rnSmartType?.run {
                intent.putExtra(EXTRA_RN_PARAMS_SMART_TYPE, this.type)
            }
            // The flag is always written, so readers see false when the caller left the default.
            intent.putExtra(EXTRA_IS_FROM_RN, isFromRn)
            if (resultLauncher == null) {
                context.startActivity(intent)
            } else {
                resultLauncher.launch(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LinkageTypeListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started. A result other than RESULT_OK leaves this list open.
        val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                L.d(TAG, "onActivityResult.")
                setResult(RESULT_OK)
                finish()
            }
        }

        binding.toolbar.setTitle(R.string.scene_execute_smart)
            .addBackAction {
                // onBackPressed fires the failure callbacks before the explicit finish.
                onBackPressed()
                finish()
            }

        val adapter = LinkageTypeAdapter { position, itemData ->
            when {
                itemData.type == "ruleEnable" || itemData.type == "ruleTrigger" -> {
                    // Only a disabled item whose name equals ty_execute_secene is blocked; a
                    // disabled item with any other name still launches the chooser.
                    if (!itemData.enable
                        && getString(R.string.ty_execute_secene) == itemData.name
                    ) {
                        UIUtil.showToast(
                            this,
                            getString(R.string.scene_manual_not_support_one_click_execute)
                        )
                    } else {
                        // The scene type comes from comparing names: a name equal to
                        // ty_execute_secene gives manual, and any other name gives automation. If
                        // no action service is returned, the tap does nothing.
                        MicroServiceUtil.getActionService()
                            ?.launchChooseLinkageActivity(
                                this,
                                if (getString(R.string.ty_execute_secene) == itemData.name)
                                    SceneType.SCENE_TYPE_MANUAL
                                else
                                    SceneType.SCENE_TYPE_AUTOMATION,
                                resultLauncher,
                                intent.getStringExtra(EXTRA_RN_PARAMS_ACTION_ARRAY),
                                rnParamsIsEdit = false,
                                intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)
                            )
                    }
                }
                itemData.type == "ruleLightTrigger" -> {
                    // If the light container is null, the tap has no effect.
                    val actionLinkageListContainer = SceneActionExtPlugUtil.mLightLinkageListContainer
                    actionLinkageListContainer?.launchExternalLinkageActivity(
                        this,
                        resultLauncher,
                        ExternalLinkageRouter(itemData.type, isFromRn = intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)),
                    )
                }
                else -> {
                    // This branch also covers any unknown type string, and it does nothing when
                    // the container is null.
                    val actionLinkageListContainer = SceneActionExtPlugUtil.mActionLinkageListContainer
                    actionLinkageListContainer?.launchExternalLinkageActivity(
                        this,
                        resultLauncher,
                        ExternalLinkageRouter(itemData.type, isFromRn = intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)),
                    )
                }
            }

        }
        binding.rvLinkageType.adapter = adapter
        // Collection suspends while the activity is below STARTED and resumes on restart.
        lifecycleScope.launchWhenStarted {
            viewModel.linkageTypeList.collect {
                // Falls back to the unchanged list when adaptation returns null.
                adapter.submitList(linkageTypeListAdaptForRn(it) ?: it)
            }
        }
    }

    /**
     * rn 入参为自动化时，第一项强制设为可用；否则返回 null
     */
    private fun linkageTypeListAdaptForRn(linkageTypeList: List<ActionLinkeageBean>?): List<ActionLinkeageBean>? {
        // With no smart type extra this defaults to manual, so the list is passed through
        // untouched.
        val smartType = intent.getIntExtra(EXTRA_RN_PARAMS_SMART_TYPE, SceneType.SCENE_TYPE_MANUAL.type)
        if (smartType == SceneType.SCENE_TYPE_AUTOMATION.type) {
            if (!linkageTypeList.isNullOrEmpty()) {
                L.d(TAG, "rn params: smartType is auto")
                val data = mutableListOf<ActionLinkeageBean>()
                // A new bean is built instead of changing the first item, for example
                // [A(enable=false), B, C] becomes [A(enable=true), B, C], with name, number and
                // type copied.
                val mConditionActionLinkest: ActionLinkeageBean = linkageTypeList[0]
                data.add(
                    ActionLinkeageBean(
                        mConditionActionLinkest.name,
                        mConditionActionLinkest.number,
                        true,
                        mConditionActionLinkest.type
                    )
                )
                // For a one-item list subList(1, 1) is empty, so the result holds only the rebuilt
                // first item.
                data.addAll(linkageTypeList.subList(1, linkageTypeList.size))
                return data
            }
        }
        return null
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The create and edit keys are each failed on both router services; a null service is
        // skipped.
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_create_action_router")
        MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_create_action_router")
        MicroServiceUtil.getRnRouterService()?.callbackFailure("key_edit_action_router")
        MicroServiceUtil.getSceneRnRouterService()?.callbackFailure("key_edit_action_router")
    }

}
