/*
 * Shows one scene, either a manual scene or an automation, for viewing or editing. Its condition
 * and action lists live in two child fragments, while a shared view model holds the scene and does
 * the loading, saving and deleting. onCreate reads the scene id, source and optional parameter
 * from the intent, picks the operate scheme from the parameter's type, builds the view model and
 * starts collectors on its flows. Those collectors fill the header, turn save and delete results
 * into toasts, event reports, activity results and finishing, and show the validation dialogs and
 * the cancel prompt. Saving from this screen starts only in validateSaveScene, and back presses
 * and finish go through the view model so that unsaved edits are detected and cleared.
 */
package com.tuya.smart.scene.construct.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.base.bean.SmartSceneBean
import com.tuya.smart.scene.business.eventbus.ScrollToTopModel
import com.tuya.smart.scene.business.extensions.effectiveTime
import com.tuya.smart.scene.business.extensions.generateTitle
import com.tuya.smart.scene.business.extensions.hasConditionConflict
import com.tuya.smart.scene.business.extensions.isComplexScene
import com.tuya.smart.scene.business.extensions.isLocal
import com.tuya.smart.scene.business.extensions.isZigbeeLocal
import com.tuya.smart.scene.business.service.SceneEventAction
import com.tuya.smart.scene.business.service.autoAction
import com.tuya.smart.scene.business.service.createZigbee
import com.tuya.smart.scene.business.service.editAuto
import com.tuya.smart.scene.business.service.sceneAction
import com.tuya.smart.scene.business.service.sceneDelete
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.CovertCompatUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneDetailActivityBinding
import com.tuya.smart.scene.construct.extension.CloseDialogCallback
import com.tuya.smart.scene.construct.extension.SceneExtensionInfoFragment
import com.tuya.smart.scene.construct.widget.DefaultPadStyleAdapter
import com.tuya.smart.scene.construct.zigbee.SceneValidateResultDialogFragment
import com.tuya.smart.scene.construct.zigbee.SceneValidatingDialogFragment
import com.tuya.smart.scene.core.generateActionAndConditionDeviceId
import com.tuya.smart.scene.core.generateBuryingPointData
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.device.WirelessSwitchBean
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.scene.model.result.succeeded
import com.tuya.smart.scene.model.rn.RNCallbackActionEnum
import com.tuya.smart.scene.model.rn.WithoutGatewayParamBean
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuyasmart.stencil.base.activity.PadStyleAdapter
import com.tuyasmart.stencil.utils.ActivityUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Hilt injects into this activity, and it implements CloseDialogCallback so the extension info
 * dialog can report the user's choice through callBack.
 */
@AndroidEntryPoint
class SceneDetailActivity : Hilt_SceneDetailActivity(), CloseDialogCallback {

    companion object {

        private const val EXTRA_SCENE_ID = "extra_scene_id"
        private const val EXTRA_SOURCE = "extra_source"
        private const val EXTRA_PARAM = "extra_param"

        /**
         * Returns silently, starting nothing, when RelationUtil.hasAdminPermission refuses the
         * context. Sources "createBizScene" and "createBizScene2" start the screen for a result,
         * because the save collector sets a result only for those two sources; a null requestCode
         * becomes 0. Every other source uses plain startActivity, so no result comes back.
         */
        fun launchSceneDetail(
                context: Context,
                sceneId: String? = null,
                source: String? = null,
                param: Serializable? = null,
                requestCode: Int? = null
        ) {

            if (!RelationUtil.hasAdminPermission(context)) {
                return
            }

            val intent = Intent(context, SceneDetailActivity::class.java)
            intent.putExtra(EXTRA_SCENE_ID, sceneId)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_PARAM, param)
            if (source == "createBizScene" || source == "createBizScene2") {
                // Only an Activity can receive a result, so any other kind of context is passed on
                // as null.
                val activity = if (context is Activity) context else null
                ActivityUtils.startActivityForResult(
                        activity,
                        intent,
                        requestCode ?: 0,
                        0,
                        false)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Null or empty means a new scene is being created. This decides which save button is shown,
     * create versus edit callbacks and analytics values, and whether saving an automation asks to
     * enable it.
     */
    private var sceneId: String? = null
    /**
     * Empty when the intent carries no source. It is compared with fixed strings to choose the
     * result extras and the automation follow-up.
     */
    private var source: String = ""

    lateinit var viewModel: NormalSceneDetailViewModel

    /**
     * Becomes true once a nameless scene could not get a generated title and fell back to the
     * default name. From then on, name update events may replace that default with a generated
     * title.
     */
    private var isNameGenerated = false

    /**
     * Kept so that a repeated request while the dialog is visible reuses it instead of stacking a
     * second copy.
     */
    private var sceneExtensionInfoDialog: SceneExtensionInfoFragment? = null

    /**
     * Used to debounce name regeneration: pending posts are cleared before each new one.
     */
    private val nameUpdateHandler = Handler(Looper.getMainLooper())

    lateinit var binding: SceneDetailActivityBinding

    /**
     * Created on the first show signal and kept afterwards, so later show signals show the same
     * instance again.
     */
    private var zigbeeValidateingDialog: SceneValidatingDialogFragment? = null

    /**
     * Set in onCreate before any fragment or dialog that receives it is created.
     */
    lateinit var operateSchema: OperateSceneSchemeEnum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SceneDetailActivityBinding.inflate(layoutInflater)
        // -1 is MATCH_PARENT for both width and height.
        setContentView(binding.root, ViewGroup.LayoutParams(-1, -1))

        sceneId = intent.extras?.getString(EXTRA_SCENE_ID)
        source = intent.extras?.getString(EXTRA_SOURCE) ?: ""
        val param = intent.extras?.getSerializable(EXTRA_PARAM)

        // Only a WithoutGatewayParamBean parameter selects the gateway-less scheme; any other
        // parameter, or none, gives the normal scheme.
        operateSchema = if (param is WithoutGatewayParamBean) {
            OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY
        } else {
            OperateSceneSchemeEnum.SCHEMA_NORMAL
        }

        viewModel = createViewModel(operateSchema, viewModelStore, defaultViewModelProviderFactory)

        // Must run after sceneId is read, because it chooses the save buttons from sceneId.
        initTitle()
        initContentView(operateSchema)

        if (param != null) {
            viewModel.putParam(param)
        }

        viewModel.loadSceneDetail(sceneId)

        // launchWhenStarted pauses collection while the activity is stopped, so views are only
        // touched while it is started.
        lifecycleScope.launchWhenStarted {
            viewModel.sceneDetail.collect {
                // Emissions that arrive after finishing has begun, or before a scene exists, are
                // ignored.
                if (isFinishing || it == null) {
                    return@collect
                }

                // A blank name is not shown. A name is written back through
                // updateSceneExtCondition instead, and the header is filled on a later emission.
                // When generateTitle gives null or empty, the default one-click string is used and
                // isNameGenerated is set, so this fallback happens only once.
                if (it.name.isNullOrBlank() && !isNameGenerated) {
                    var name = generateTitle(this@SceneDetailActivity, it)
                    if (name.isNullOrEmpty()) {
                        isNameGenerated = true
                        name = resources.getString(R.string.ty_scene_new_one_click_excute)
                    }
                    viewModel.updateSceneExtCondition(name)
                } else {
                    binding.tvSceneName.text = it.name
                    binding.tvEffectiveTime.text = effectiveTime(it, this@SceneDetailActivity)
                    // The effective time line is only ever made visible here and is never hidden
                    // again by this collector.
                    if (!binding.tvEffectiveTime.text.isNullOrEmpty()) {
                        binding.tvEffectiveTime.visibility = View.VISIBLE
                    }
                }

                // Local scenes whose panelType equals NOT_ALL_DEVICES get the manual tip. The
                // spacer copies the effective time visibility, so the gap appears only when both
                // lines are shown.
                if (it.isLocal() && it.panelType == PanelType.NOT_ALL_DEVICES.ordinal) {
                    binding.tvLocalTip.text = getString(R.string.scene_local_manual)
                    binding.tvLocalTip.visibility = View.VISIBLE
                    binding.viewEffectiveTipSpace.visibility = binding.tvEffectiveTime.visibility
                }

                // When both checks pass, the smart tip wins because its text is set second.
                if (it.isLocalLinkage) {
                    binding.tvLocalTip.text = getString(R.string.scene_local_smart)
                    binding.tvLocalTip.visibility = View.VISIBLE
                    binding.viewEffectiveTipSpace.visibility = binding.tvEffectiveTime.visibility
                }

                // The listener is replaced on every emission and reads the scene captured then, so
                // the dialog text follows the latest scene.
                binding.tvLocalTip.setOnClickListener { _ ->
                    val message = if (it.isLocalLinkage) {
                        getString(R.string.scene_local_smart_info)
                    } else {
                        getString(R.string.scene_local_manual_info)
                    }
                    UIUtil.showTintDialog(this@SceneDetailActivity, message)
                }
            }
        }

        // Uses launch rather than launchWhenStarted, so name events are collected even while the
        // activity is stopped. When nameUpdateEvent is null, nothing is collected.
        lifecycleScope.launch {
            viewModel.nameUpdateEvent?.collect { result ->
                if (result.succeeded && isNameGenerated) {
                    if (!result.data?.name.isNullOrBlank() &&
                            resources.getString(R.string.ty_scene_new_one_click_excute) != result.data?.name) {
                        return@collect
                    }
                    val generateName = generateTitle(this@SceneDetailActivity, result.data!!)
                    // If several events arrive within 50 ms, only the last one posted applies. Its
                    // sticky flag and match type are read from the current scene when it runs.
                    nameUpdateHandler.removeCallbacksAndMessages(null)
                    nameUpdateHandler.postDelayed({
                        viewModel.updateSceneExtCondition(name = generateName,
                                isStickyOnTop = viewModel.sceneDetail.value?.isStickyOnTop,
                                matchType = ConditionMatch.getByValue(viewModel.sceneDetail.value?.matchType))
                    }, 50L)
                }
            }
        }

        // In the Triple, first says whether to show or hide. Second and third are passed to
        // newInstance only when the dialog is first created.
        lifecycleScope.launchWhenStarted {
            viewModel.showZigbeeValidateDialog.collect {
                if (it.first) {
                    if (zigbeeValidateingDialog == null) {
                        zigbeeValidateingDialog = SceneValidatingDialogFragment.newInstance(it.second, it.third)
                    }

                    zigbeeValidateingDialog?.show(supportFragmentManager,
                            SceneValidatingDialogFragment::class.java.name)
                } else {
                    zigbeeValidateingDialog?.dismiss()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.saveResult.collect {

                // A result is set only on success, so a failed save leaves the caller with no
                // result data. "createBizScene" gets a converted SmartSceneBean, while
                // "createBizScene2" gets the NormalScene itself.
                if (source == "createBizScene") {
                    if (it.succeeded) {
                        val intent = Intent()
                        val sceneBean = CovertCompatUtil.normalSceneToSceneBean(it.data, true)
                        intent.putExtra("SmartSceneBean", SmartSceneBean(sceneBean) as Serializable)
                        setResult(Activity.RESULT_OK, intent)
                    }
                } else if (source == "createBizScene2") {
                    if (it.succeeded) {
                        val intent = Intent()
                        intent.putExtra("NormalScene", it.data)
                        setResult(Activity.RESULT_OK, intent)
                    }
                }

                // LinkedHashMap keeps the analytics keys in the order they are added.
                val bizMap: MutableMap<String, Any?> = LinkedHashMap()
                it.data?.let { scene ->
                    val actionAndConditionDeviceId = generateActionAndConditionDeviceId(scene)
                    // The thing ids and the page source are added only when
                    // generateActionAndConditionDeviceId returns non-null.
                    actionAndConditionDeviceId?.let { pair ->
                        bizMap["actionThingId"] = pair.first
                        bizMap["conditionThingId"] = pair.second
                        bizMap["source"] = if (sceneId.isNullOrEmpty()) "createPage" else "editPage"
                    }
                    val sceneEventAction = if (sceneId.isNullOrEmpty()) {
                        SceneEventAction.SCENE_EVENT_TYPE_ADD.action
                    } else {
                        SceneEventAction.SCENE_EVENT_TYPE_UPDATE.action
                    }

                    // Any result that is not an Error, including Loading, is reported as a
                    // success.
                    val isSuccess = it !is Result.Error
                    sendScenePanelAction(scene, sceneEventAction, isSuccess)
                }
                // Called for every save result, whatever its type.
                MapUtil.reportPermissionAndLatlon(it.data, false)

                when (it) {
                    is Result.Success -> {
                        it.data?.let { scene ->
                            TuyaSdk.getEventBus()
                                    .post(ScrollToTopModel(scene.sceneType()))
                        }
                        // Runs on every successful save, before the branches on scene type.
                        createZigbee(true)

                        // A new automation first asks whether to enable it and finishes from that
                        // dialog. An edited automation calls editAuto and finishes. Manual scenes
                        // report create or edit through rnSaveCallback and then finish.
                        if (it.data?.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) {
                            bizMap["status"] = "succ"
                            if (sceneId.isNullOrEmpty()) {
                                showEnableAutomation(it.data?.id ?: "", it.data)
                            } else {
                                editAuto(this@SceneDetailActivity, it.data?.id)
                                successFinish()
                            }
                        } else {
                            viewModel.rnSaveCallback(
                                    it.data?.id,
                                    if (sceneId.isNullOrEmpty()) {
                                        RNCallbackActionEnum.Companion.TYPE_CREATE_SCENE
                                    } else {
                                        RNCallbackActionEnum.Companion.TYPE_EDIT_SCENE
                                    }
                            )
                            successFinish()
                        }
                        bizMap["status"] = "succ"
                    }

                    is Result.Loading -> {
                    }

                    is Result.Error -> {
                        // An error with no message records no status and shows no toast, but the
                        // analytics event below is still sent.
                        it.exception.message?.let { msg ->
                            bizMap["status"] = "failed"
                            bizMap["errorReason"] = msg
                            UIUtil.showToast(this@SceneDetailActivity, msg, TYCommonToastStyleEnum.ERROR)
                        }
                    }
                }

                // Sent once for every save result, including Loading.
                AnalysisUtil.eventMap("ty_66snhg5vn637kltjiyctgf6tbyn1g00a", bizMap)
            }
        }

        lifecycleScope.launchWhenStarted {
            // This answers loadSceneChange from onBackPressed. Null is ignored, true means there
            // are unsaved edits and asks for confirmation, and false reports no operation and
            // closes.
            viewModel.sceneChange.collect {
                if (it != null) {
                    if (it) {
                        showCancelEdit()
                    } else {
                        viewModel.rnSaveCallback(sceneId, RNCallbackActionEnum.Companion.TYPE_NO_OPERATE)
                        finish()
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // When first is true, the result dialog is shown with the current scheme. Otherwise
            // the message in second is toasted if it is present.
            viewModel.showValidateResultDialog.collect {
                if (it.first) {
                    val fragment = SceneValidateResultDialogFragment.newInstance(operateSchema)
                    fragment.show(
                            supportFragmentManager,
                            SceneValidateResultDialogFragment::class.java
                                    .name
                    )
                } else {
                    it.second?.let { message ->
                        UIUtil.showToast(this@SceneDetailActivity, message)
                    }
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            // The delete event is reported for the current scene before the result is acted on,
            // with success meaning data == true.
            viewModel.deleteResult.collect {
                viewModel.sceneDetail.value?.apply {
                    sendScenePanelAction(this,
                            SceneEventAction.SCENE_EVENT_TYPE_DELETE.action,
                            it.data == true)
                }
                // A result whose data is not true and that is not an Error, such as Loading, does
                // nothing further.
                if (it.data == true) {
                    sceneDelete(this@SceneDetailActivity, sceneId)
                    val message = getString(R.string.ty_del_scene_succ)
                    UIUtil.showToast(this@SceneDetailActivity, message, TYCommonToastStyleEnum.SUCCESS)
                    viewModel.rnSaveCallback(sceneId, RNCallbackActionEnum.Companion.TYPE_DELETE_SCENE)
                    finish()
                } else if (it is Result.Error) {
                    it.exception.message?.let { msg ->
                        UIUtil.showToast(this@SceneDetailActivity, msg, TYCommonToastStyleEnum.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Two separate transactions add the condition fragment and the action fragment to their
     * containers, both built with the same scheme.
     */
    private fun initContentView(operateSchema: OperateSceneSchemeEnum) {
        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(
                        R.id.fcv_detail_condition,
                        SceneDetailConditionFragment.newInstance(operateSchema)
                )
                .commit()

        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
                .add(
                        R.id.fcv_detail_action,
                        SceneDetailActionFragment.newInstance(operateSchema)
                )
                .commit()
    }

    /**
     * Cancel goes through onBackPressed so that the unsaved-change check applies. The toolbar save
     * appears only when editing, and the bottom save button only when creating.
     */
    private fun initTitle() {
        binding.toolbar
                .hideTitleBarLine()
                .addLeftAction(
                        ToolbarBean(
                                ToolbarActionType.Text,
                                R.string.cancel
                        ) { onBackPressed() })
        if (!sceneId.isNullOrEmpty()) {
            binding.toolbar.addRightAction(
                    ToolbarBean(ToolbarActionType.Text, R.string.save, TextType.Bold) {
                        validateSaveScene()
                    }
            )
            // Index 0 is the save action just added, and preventRepeatedClick is applied to it
            // just as it is to btnSave.
            binding.toolbar.getRightAction(0)?.let { rightAction ->
                UIUtil.preventRepeatedClick(rightAction) {
                    validateSaveScene()
                }
            }
        }
        binding.btnSave.visibility = if (sceneId.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Opened from here, the dialog is asked to offer delete but not to save on close.
        binding.ivMoreSetting.setOnClickListener {
            showExtensionDialog(false, true)
        }
        UIUtil.preventRepeatedClick(binding.btnSave) { validateSaveScene() }
    }

    /**
     * Every exit from this screen clears the view model's edit state: cancel, confirmed discard,
     * save success and delete.
     */
    override fun finish() {
        viewModel.clearEdit()
        super.finish()
    }

    /**
     * Only the confirm choice is given a handler here. It reports no operation and closes the
     * screen.
     */
    fun showCancelEdit() {
        UIUtil.showConfirmDialog(
                this@SceneDetailActivity,
                getString(R.string.ty_scene_is_cancel_edit),
                null,
                R.string.ty_scene_is_cancel_yes,
                R.string.ty_scene_is_cancel_no,
                {
                    viewModel.rnSaveCallback(sceneId, RNCallbackActionEnum.Companion.TYPE_NO_OPERATE)
                    finish()
                }
        )
    }

    /**
     * Both choices run autoAction for the "createAuto" and "createAutoWithCondition" sources and
     * then successFinish. Only the confirm choice enables the automation and sends the task count;
     * for example, three actions give taskNum "3".
     */
    fun showEnableAutomation(sId: String, bean: NormalScene?) {
        UIUtil.showConfirmDialog(
                this@SceneDetailActivity,
                getString(R.string.scene_create_auto_status_tip),
                null,
                R.string.scene_auto_status_yes,
                R.string.scene_auto_status_no,
                {
                    viewModel.switchEnable(sId)

                    if (source == "createAuto") {
                        autoAction(sId)
                    } else if (source == "createAutoWithCondition") {
                        autoAction(sId)
                    }

                    // Send statistical information.
                    bean?.apply {
                        val map = generateBuryingPointData()
                        map["taskNum"] = actions!!.size.toString()
                        AnalysisUtil.eventMap("ty_s5vo8xpnsysuepuedhsqhxa0mojlee5y", map)
                    }

                    successFinish()
                },
                {
                    if (source == "createAuto") {
                        autoAction(sId)
                    } else if (source == "createAutoWithCondition") {
                        autoAction(sId)
                    }

                    successFinish()
                }
        )
    }

    /**
     * The success toast is shown before finish, which also clears the edit state.
     */
    fun successFinish() {
        val finishMsg = getString(R.string.save_success)
        UIUtil.showToast(
                this@SceneDetailActivity,
                finishMsg,
                TYCommonToastStyleEnum.SUCCESS
        )
        finish()
    }

    /**
     * The checks run in order: conditions present, actions present, no conflict under AND
     * matching, a name, then the delay rules. The first failure shows a toast and stops. Null
     * lists count as empty, and nothing happens when no scene is loaded.
     */
    private fun validateSaveScene() {
        viewModel.sceneDetail.value?.run {
            val conditions = conditions ?: emptyList()
            val actions = actions ?: emptyList()
            if (conditions.isEmpty()) {
                val message = getString(R.string.conditions_not_empty)
                UIUtil.showToast(this@SceneDetailActivity, message)
                return
            }

            if (actions.isEmpty()) {
                val message = getString(R.string.actions_not_empty)
                UIUtil.showToast(this@SceneDetailActivity, message)
                return
            }

            if (matchType == ConditionMatch.MATCH_TYPE_AND.type
                    && hasConditionConflict(this)) {
                val message =
                        getString(R.string.ty_scene_not_support_and_multi_condition)
                UIUtil.showToast(this@SceneDetailActivity, message)
                return
            }

            // A blank name opens the dialog with needClose set, and callBack then runs this
            // validation again. Delay examples: [delay] fails as the only action, [switch, delay]
            // fails as ending in a delay, [switch, delay, delay, light] fails as neighbours, and
            // [delay, switch] passes.
            if (name.isNullOrBlank()) {
                showExtensionDialog(true, true)
            } else if (actions.size == 1 && actions.first().actionExecutor == "delay") {
                val message = getString(R.string.scene_action_delay_only)
                UIUtil.showToast(this@SceneDetailActivity, message)
            } else if (actions.lastOrNull()?.actionExecutor == "delay") {
                val message = getString(R.string.scene_action_delay_lastone)
                UIUtil.showToast(this@SceneDetailActivity, message)
            } else if (actions.hasSame()) {
                val message = getString(R.string.scene_action_delay_neighbour)
                UIUtil.showToast(this@SceneDetailActivity, message)
            } else {
                viewModel.saveScene()
            }
        }
    }

    private fun showExtensionDialog(needClose: Boolean, needDelete: Boolean) {
        // The dialog is rebuilt whenever it is hidden, so the flags of this call apply when it
        // closes.
        if (sceneExtensionInfoDialog?.dialog?.isShowing != true) {
            sceneExtensionInfoDialog = SceneExtensionInfoFragment.newInstance(
                    needClose,
                    needDelete, operateSchema)
        }

        // Checked again after any rebuild, so a dialog that is already visible is not shown a
        // second time.
        val isShowing = sceneExtensionInfoDialog?.dialog?.isShowing == true
        if (!isShowing) {
            sceneExtensionInfoDialog?.show(supportFragmentManager,
                    SceneExtensionInfoFragment::class.java.name)
        }
    }

    // True when two neighbouring actions both have the given executor type.
    private fun List<SceneAction>.hasSame(type: String = "delay"): Boolean {
        // Index 0 is skipped because it has no predecessor. For example, executors [a, delay,
        // delay] return true at index 2.
        forEachIndexed { index, sceneAction ->
            if (index > 0 && sceneAction.actionExecutor == type && this[index - 1].actionExecutor == type) {
                return true
            }
        }

        return false
    }

    /**
     * super is not called. The view model checks for changes, and the answer arrives through
     * sceneChange, which decides whether to prompt or close.
     */
    override fun onBackPressed() {
        viewModel.loadSceneChange()
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(this, ContextCompat.getColor(this, R.color.ty_theme_color_b1))
    }

    override fun getCustomPadStyleAdapter(): PadStyleAdapter {
        return DefaultPadStyleAdapter()
    }

    /**
     * needAutoClose takes priority over needEditDelete, and null or false for both does nothing.
     */
    override fun callBack(needAutoClose: Boolean?, needEditDelete: Boolean?) {
        if (true == needAutoClose) {
            validateSaveScene()
        } else if (true == needEditDelete) {
            viewModel.deleteScene()
        }
    }

    // Reports the scene event, with standard scene info for local Zigbee scenes.
    fun sendScenePanelAction(normalScene: NormalScene, actionType: String, result: Boolean) {

        // Stays null for delete events and for scenes that are not local Zigbee scenes.
        var wirelessSwitchBean: WirelessSwitchBean? = null
        if (!TextUtils.equals(actionType, SceneEventAction.SCENE_EVENT_TYPE_DELETE.action) &&
                isZigbeeLocal(normalScene)) {

            val standardSceneInfoList = ArrayList<StandardSceneInfo>()
            val isComplex = isComplexScene(normalScene)

            // A complex scene sends an empty list with isComplex set to true.
            if (!isComplex) {
                normalScene.actions?.forEach {
                    // The first three entries of each array form one StandardSceneInfo.
                    if (it.extraProperty != null && it.containStandardSceneInfo()) {
                        it.standardSceneInfo?.let { arrays ->
                            standardSceneInfoList.add(
                                    StandardSceneInfo(arrays[0], arrays[1], arrays[2]))
                        }
                    }
                }
            }

            wirelessSwitchBean = WirelessSwitchBean(isComplex, standardSceneInfoList)
        }

        // Automations are reported as "automation", and every other scene type as "manual".
        sceneAction(actionType,
                result,
                normalScene.id,
                if (normalScene.sceneType() == SceneType.SCENE_TYPE_AUTOMATION) "automation" else "manual",
                wirelessSwitchBean)
    }
}
