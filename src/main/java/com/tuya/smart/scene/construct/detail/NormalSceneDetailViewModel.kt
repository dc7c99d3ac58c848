/*
 * Drives a screen that creates, edits, saves and deletes a normal scene. It keeps screen state in
 * StateFlows and one-shot UI signals in conflated channels, and each public method launches use
 * cases in viewModelScope. Saving and deleting can pass through a Zigbee check: saveScene or
 * deleteScene filters the Zigbee actions, shows a validating dialog, calls the validate use case,
 * and hands the outcome to solveValidateResult. That step then saves or deletes in the cloud, or
 * asks the UI to show the result. validSceneResult is set only by that step, so retryValidateScene
 * depends on an earlier validation, while extension info is edited locally through updateExtInfo
 * and pushed with saveExtension.
 */
package com.tuya.smart.scene.construct.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.aircraft.SceneActionExtPlugUtil
import com.tuya.smart.scene.business.extensions.generateConstructActionList
import com.tuya.smart.scene.business.extensions.getFilterZigbeeActions
import com.tuya.smart.scene.business.extensions.isComplexScene
import com.tuya.smart.scene.business.extensions.isZigbeeLocal
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.core.getSceneType
import com.tuya.smart.scene.core.domain.DeleteSceneParam
import com.tuya.smart.scene.core.domain.DeleteSceneUseCase
import com.tuya.smart.scene.core.domain.action.LoadSupportAction
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.device.ValidateSceneLocalParam
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.ExtConditionParams
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.ActionItem
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.condition.GeofenceConditionItem
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherConditionItem
import com.tuya.smart.scene.model.constant.ConditionMatch
import com.tuya.smart.scene.model.constant.PanelType
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneActionEnum
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultBean
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.getSucceeded
import com.tuya.smart.scene.model.rn.LocalSceneParamBean
import com.tuya.smart.scene.model.rn.RNCallbackActionEnum
import java.io.Serializable
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import com.tuya.smart.scene.construct.detail.loadSceneDetail as loadEditSceneDetail
import com.tuya.smart.scene.construct.detail.updateEditCondition as updateEditConditionType
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * All dependencies come in through the injected constructor. The class and many of its methods are
 * open or protected, so a subclass can replace the save, delete and validation flow.
 */
open class NormalSceneDetailViewModel @Inject constructor(

    val loadEditSceneUseCase: LoadEditSceneUseCase,
    val updateEditSceneUseCase: UpdateEditSceneUseCase,
    val clearEditSceneUseCase: ClearEditSceneUseCase,
    val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    val nameUpdateEventUserCase: NameUpdateEventUserCase,

    val loadConditionAllUseCase: LoadConditionAllUseCase,
    val saveEditSceneUseCase: SaveEditSceneUseCase,
    val deleteSceneUseCase: DeleteSceneUseCase,
    val loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
    val updateEditConditionUseCase: UpdateEditConditionUseCase,
    val loadConditionItemUseCase: LoadConditionItemUseCase,
    val updateSceneExtConditionUseCase: UpdateSceneExtConditionUseCase,
    val generateIconStyleUseCase: GenerateIconStyleUseCase,
    val switchAutomationUseCase: SwitchAutomationUseCase,
    val removeConditionUseCase: RemoveConditionUseCase,
    val removeActionUseCase: RemoveActionUseCase,
    val sortActionsUseCase: SortActionsUseCase,
    val loadSceneChangeUseCase: LoadSceneChangeUseCase,
    val loadIconStyleUseCase: LoadIconStyleUseCase,

    val validateSceneUseCase: ValidateSceneUseCase,

    private val loadSupportAction: LoadSupportAction

) : ViewModel() {

    /**
     * Panel binding data for the scene being built. putParam or initEditNormalScene sets it, and
     * initCreateNormalScene does nothing while it is null.
     */
    var localParam: LocalSceneParamBean? = null


    /**
     * Holds the scene being edited, or null before one is loaded; every save and delete path
     * returns without doing anything while it is null.
     */
    internal val _sceneDetail = MutableStateFlow<NormalScene?>(null)
    val sceneDetail: StateFlow<NormalScene?> = _sceneDetail

    /**
     * Starts as Loading and then holds the last result emitted by saveSceneToCloud.
     */
    protected val _saveResult = MutableStateFlow<Result<NormalScene>>(Result.Loading)
    val saveResult: StateFlow<Result<NormalScene>> = _saveResult

    /**
     * Carries dialog commands as (visible, ValidateSceneActionEnum ordinal, scene name). Because
     * the channel is CONFLATED, only the latest unread command is kept, so a hide sent before the
     * collector reads can replace a pending show.
     */
    private val _showZigbeeValidateDialog = Channel<Triple<Boolean, Int, String>>(Channel.CONFLATED)
    val showZigbeeValidateDialog: Flow<Triple<Boolean, Int, String>> = _showZigbeeValidateDialog.receiveAsFlow()

    /**
     * Carries (true, null) when validation returned tasks to show, and (false, message) when the
     * validate call failed or returned no data.
     */
    protected val _showValidateResultDialog = Channel<Pair<Boolean, String?>>(Channel.CONFLATED)
    val showValidateResultDialog: Flow<Pair<Boolean, String?>> = _showValidateResultDialog.receiveAsFlow()

    /**
     * Each value goes to a single collector through receiveAsFlow, and a conflated channel keeps
     * only the newest unread value.
     */
    private val _sceneChange = Channel<Boolean>(Channel.CONFLATED)
    val sceneChange: Flow<Boolean> = _sceneChange.receiveAsFlow()

    /**
     * Starts as Loading; it receives each result from the delete use case, or an Error when a
     * Zigbee sub-device is offline.
     */
    internal val _deleteResult = MutableStateFlow<Result<Boolean>>(Result.Loading)
    val deleteResult: StateFlow<Result<Boolean>> = _deleteResult


    /**
     * Seeded with the non-manual list until loadActionItemList recomputes it from the scene type.
     */
    internal val _actionItemList = MutableStateFlow<List<ActionItem>>(generateConstructActionList(false))
    val actionItemList: StateFlow<List<ActionItem>> = _actionItemList


    internal val _conditionItemList = MutableStateFlow<List<ConditionItem>>(emptyList())
    val conditionItemList: StateFlow<List<ConditionItem>> = _conditionItemList

    /**
     * 场景名称变化事件
     */
    val nameUpdateEvent: Flow<Result<NormalScene>> =
        nameUpdateEventUserCase.invoke(Unit)


    /**
     * Written only by solveValidateResult after a successful validation; reading it earlier
     * throws, so callers check isValidSceneResultInitialized first.
     */
    lateinit var validSceneResult: ValidateSceneResultBean

    // ===============================================================扩展信息
    internal val _extConditionParams = MutableStateFlow(ExtConditionParams())
    /**
     * Local copy of the extension fields, changed by updateExtInfo and sent to the use case only
     * by saveExtension.
     */
    val extConditionParams: StateFlow<ExtConditionParams> = _extConditionParams


    /**
     * The unchecked cast throws ClassCastException when the argument is any other Serializable
     * type.
     */
    open fun putParam(param: Serializable) {
        localParam = param as LocalSceneParamBean
    }


    /**
     * Loads all condition types once for the current relation and temperature unit when the view
     * model is created.
     */
    init {
        viewModelScope.launch {
            loadConditionAllUseCase.invoke(
                Pair(
                    RelationUtil.relationId,
                    ConfigUtil.isFahrenheit
                )
            )
        }
    }


    /**
     * 创建wifi场景
     */
    open fun initCreateNormalScene(normalScene: NormalScene) {
        // Has an effect only when localParam is set. The scene is then marked as panel bound, and
        // its conditions are replaced with a single entityType 99 condition, which isManual treats
        // as manual.
        localParam?.let {
            normalScene.apply {
                isBoundForPanel = true
                panelType = it.panelType.ordinal

                //添加手动触发条件
                val condition = SceneCondition()
                condition.entityType = 99
                this.conditions = listOf(condition)
            }
        }

    }

    /**
     * 编辑wifi场景
     */
    open fun initEditNormalScene(normalScene: NormalScene) {
        // For a panel-bound scene of type NOT_ALL_DEVICES, localParam is rebuilt from the first
        // action's entityId, or an empty string when there are no actions. The !! throws when
        // actions is null.
        if (normalScene.isBoundForPanel
            && normalScene.panelType == PanelType.NOT_ALL_DEVICES.ordinal
        ) {
            localParam = LocalSceneParamBean(
                normalScene.actions!!.firstOrNull()?.entityId ?: "",
                PanelType.NOT_ALL_DEVICES
            )
        }
    }

    /**
     * Lets callers guard retryValidateScene and any read of the lateinit validSceneResult.
     */
    fun isValidSceneResultInitialized(): Boolean {
        return ::validSceneResult.isInitialized
    }

    /**
     * The aliased extension is called here because the unaliased name inside this class would
     * resolve to this member function and call itself.
     */
    open fun loadSceneDetail(sceneId: String?) {
        viewModelScope.launch {
            loadEditSceneDetail(sceneId)
        }
    }

    /**
     * Delegates to the extension imported as updateEditConditionType, which avoids the same clash
     * with this member's name.
     */
    fun updateEditCondition(conditionType: Int) {
        viewModelScope.launch {
            updateEditConditionType(conditionType)
        }
    }

    /**
     * Every list emitted by the condition item use case goes to a ConditionListCollector built
     * with the geofence flag and this view model.
     */
    fun loadConditionItemList(isSupportGeofence: Boolean) {
        viewModelScope.launch {
            loadConditionItemUseCase.invoke(Unit)
                .collect(ConditionListCollector(isSupportGeofence, this@NormalSceneDetailViewModel)::emit)
        }
    }

    /**
     * 加载设备列表
     */
    fun loadActionItemList() {
        // When SceneActionExtPlugUtil holds an action list container, that container transforms
        // the default list. Otherwise the default list is used as it is. In both cases the flag is
        // true only for a manual scene type.
        viewModelScope.launch {
            _actionItemList.value =
                SceneActionExtPlugUtil.mActionListContainer?.getSceneActionList(
                    generateConstructActionList(_sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_MANUAL)
                ) ?: generateConstructActionList(_sceneDetail.value?.sceneType() == SceneType.SCENE_TYPE_MANUAL)
        }
    }


    /**
     * 修改扩展字段信息
     */
    fun updateSceneExtCondition(
        name: String? = null,
        scenePreConditions: List<PreCondition>? = null,
        displayColor: String? = null,
        sceneIcon: String? = null,
        isStickyOnTop: Boolean? = true,
        matchType: ConditionMatch? = null,
    ) {
        // This sends a fresh params object and leaves _extConditionParams untouched. isStickyOnTop
        // defaults to true here, unlike updateExtInfo.
        viewModelScope.launch {
            // Built from the arguments alone, so any field left null is sent as null rather than
            // kept from the current extension info.
            ExtConditionParams(
                name, scenePreConditions, displayColor,
                sceneIcon, isStickyOnTop, matchType
            ).apply {
                updateSceneExtConditionUseCase.invoke(this)
            }
        }
    }


    /**
     * Records an analytics event with the scene id and type before deletion, whatever the outcome
     * of the deletion.
     */
    private fun deleteSendTianYanEvent(it: NormalScene) {
        val map = mutableMapOf<String, String?>()
        map["sceneId"] = it.id
        map["sceneType"] = it.getSceneType()
        // The event key is passed through unchanged to AnalysisUtil.eventMap.
        AnalysisUtil.eventMap("ty_mymqtsant8kdcfp4ub275pfludop0rvd", map)
    }

    /**
     * 动作排序
     */
    fun sortActions(sortActions: List<SceneAction>) {
        viewModelScope.launch {
            sortActionsUseCase.invoke(sortActions)
        }
    }


    fun clearEdit() {
        viewModelScope.launch {
            clearEditSceneUseCase.invoke(Unit)
        }
    }


    /**
     * 删除情景到云端
     */
    protected fun deleteSceneToCloud() {
        // Sends the analytics event whenever a scene is loaded. When the scene id is null, no
        // delete request is made and _deleteResult stays unchanged.
        viewModelScope.launch {
            _sceneDetail.value?.let {
                deleteSendTianYanEvent(it)
                it.id?.let {
                    deleteSceneUseCase.invoke(
                        DeleteSceneParam(RelationUtil.relationId, it)
                    )
                        .collect {
                            // Every emission of the delete flow is forwarded, so a Loading
                            // followed by a final result both reach observers.
                            _deleteResult.emit(it)
                        }
                }
            }
        }
    }

    /**
     * 删除情景
     */
    open fun deleteScene() {
        viewModelScope.launch {
            _sceneDetail.value?.let {
                // Local linkage scenes and scenes with real trigger conditions skip the Zigbee
                // check and are deleted in the cloud directly.
                if (it.isLocalLinkage || !isManual(it.conditions)) {
                    deleteSceneToCloud()
                } else {
                    //1.过滤zigbee设备
                    val filterZigbeeActions = it.getFilterZigbeeActions()
                    // A non-null empty list means no Zigbee actions, so the scene is deleted
                    // directly; a null list does not match this check and goes on to validation.
                    if (filterZigbeeActions?.isEmpty() == true) {
                        deleteSceneToCloud()
                        return@launch
                    }
                    //2.检查zigbee子设备是否离线
                    try {
                        filterZigbeeActions?.forEach { sceneAction ->
                            sceneAction?.let {
                                //zigbee设备离线 删除失败
                                val device = DeviceUtil.getDevice(it.entityId)
                                // Actions whose device is unknown or is not a Zigbee sub-device
                                // are skipped and do not block deletion.
                                if (device == null || !device.isZigBeeSubDev) return@forEach
                                device.meshId.let {
                                    if (!it.isNullOrEmpty()
                                        && !device.isOnline
                                    ) {
                                        // A Zigbee sub-device that has a mesh id but is offline
                                        // stops the delete with an Error carrying the offline
                                        // message, and no validation is started.
                                        _deleteResult.emit(
                                            Result.Error(
                                                Exception(MicroContext.getApplication().resources.getString(R.string.scene_zigbee_offline))
                                            )
                                        )
                                        return@launch
                                    }
                                }

                            }
                        }
                    } catch (e: Exception) {
                        // 检查出错时继续进行验证
                    }
                    // Shows the validating dialog before the suspend call; solveValidateResult
                    // hides it again when the result arrives.
                    showValidatingDialog(
                        ValidateSceneActionEnum.ACTION_DELETE_SCENE,
                        it.name
                    )
                    //3.验证能否删除
                    ValidateSceneLocalParam(
                        null,
                        filterZigbeeActions,
                        ValidateSceneActionEnum.ACTION_DELETE_SCENE
                    ).apply {
                        // Only the filtered Zigbee actions are sent, in the second slot, because
                        // there are no new actions on delete.
                        validateSceneUseCase.invoke(this).apply {
                            solveValidateResult(this)
                        }
                    }
                }
            }


        }
    }


    /**
     * True for null or empty conditions, or exactly one condition whose entityType is 99. So [99]
     * is manual and [99, 1] is not, because && binds tighter than ||.
     */
    private fun isManual(conditionList: List<SceneCondition>?): Boolean {
        return conditionList.isNullOrEmpty() || conditionList.size == 1 && conditionList[0].entityType == 99
    }


    /**
     * 保存情景到云端
     */
    open fun saveSceneToCloud() {
        viewModelScope.launch {
            _sceneDetail.value?.apply {
                // Reads the stored copy of the scene to decide the first save flag: it is true
                // only when this scene is complex and the stored copy is Zigbee local. A missing
                // stored scene gives false.
                loadSimpleSceneUseCase(
                    Pair(RelationUtil.relationId, this.id)
                ).getData().let { simpleScene ->
                    _saveResult.emit(
                        saveEditSceneUseCase(
                            Triple(
                                isComplexScene() && simpleScene?.isZigbeeLocal() == true,
                                RelationUtil.relationId,
                                this
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * 保存动作
     */
    open fun saveScene() {
        viewModelScope.launch {

            _sceneDetail.value?.apply {
                // A null or empty id means the scene has never been saved, so this is the create
                // path.
                if (id.isNullOrEmpty()) {
                    //包含不支持动作面板情景
                    //1.过滤zigbee设备
                    val filterZigbeeActions = getFilterZigbeeActions()
                    // An unbound scene, or one with no Zigbee actions, needs no local validation
                    // and is saved directly.
                    if (!isBoundForPanel || filterZigbeeActions.isEmpty()) {
                        saveSceneToCloud()
                        return@launch
                    }
                    // On the create path, only the new scene's filtered actions are validated, in
                    // the first slot.
                    showValidatingDialog(ValidateSceneActionEnum.ACTION_CREATE_SCENE, name)
                    //过滤设备后
                    ValidateSceneLocalParam(
                        filterZigbeeActions,
                        null,
                        ValidateSceneActionEnum.ACTION_CREATE_SCENE
                    ).apply {
                        validateSceneUseCase.invoke(this).apply {
                            solveValidateResult(this)
                        }
                    }

                } else {
                    // Compares the edited scene with its stored copy. A missing stored copy, a
                    // stored scene that is neither Zigbee local nor bound to a WiFi panel, or a
                    // local linkage scene goes straight to a cloud save.
                    loadSimpleSceneUseCase(
                        Pair(RelationUtil.relationId, id)
                    ).getData().let { simpleScene ->
                        if (simpleScene == null || !simpleScene.isZigbeeLocal()
                            && !simpleScene.isBoundForWiFiPanel
                            || isLocalLinkage
                        ) {
                            saveSceneToCloud()
                        } else {
                            // Filtered Zigbee actions from the stored scene, passed in the second
                            // slot as the old side of the edit.
                            val filterZigbeeActions = simpleScene.getFilterZigbeeActions()
                            //修改后过滤zigbee的动作
                            val sceneAction = getFilterZigbeeActions()
                            // Validation is skipped only when neither the edited scene nor the
                            // stored scene has Zigbee actions.
                            if (sceneAction.isEmpty() && filterZigbeeActions.isEmpty()) {
                                saveSceneToCloud()
                            } else {
                                showValidatingDialog(
                                    ValidateSceneActionEnum.ACTION_EDIT_SCENE,
                                    name ?: ""
                                )
                                //进行验证
                                ValidateSceneLocalParam(
                                    sceneAction,
                                    filterZigbeeActions,
                                    ValidateSceneActionEnum.ACTION_EDIT_SCENE
                                ).apply {
                                    // New actions go first and old actions second, the same order
                                    // used by retryValidateScene.
                                    validateSceneUseCase.invoke(this).apply {
                                        solveValidateResult(this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * //验证接口后，得到成功的没有，或者删除能成功就删除
     */
    private fun solveValidateResult(result: Result<ValidateSceneResultBean>) {
        // Always hides the dialog first, so it closes on both success and failure.
        hideValidatingDialog()
        if (result.getSucceeded() && result.getData() != null) {
            // Stored so retryValidateScene can later reuse its actionType.
            validSceneResult = result.getData()!!
            // A delete always proceeds to the cloud delete. A create or edit with no failed and no
            // successful tasks has nothing to report, so it is saved straight away.
            if (validSceneResult.actionType == ValidateSceneActionEnum.ACTION_DELETE_SCENE || (validSceneResult.failTasks.isNullOrEmpty() && validSceneResult.successTasks.isNullOrEmpty())) {
                //1.双空编辑
                if (validSceneResult.actionType == ValidateSceneActionEnum.ACTION_DELETE_SCENE) {
                    deleteSceneToCloud()
                } else {
                    saveSceneToCloud()
                }
            } else if (validSceneResult.actionType != ValidateSceneActionEnum.ACTION_DELETE_SCENE //2创建编辑一个有值
                && (validSceneResult.failTasks.isNullOrEmpty() && validSceneResult.successTasks.isNullOrEmpty()).not()
            ) {
                // A create or edit that produced tasks asks the UI to show them;
                // confirmValidateResult then performs the save.
                _showValidateResultDialog.trySend(Pair(true, null))
            } else {
                deleteSceneToCloud()
            }
        } else {
            // Reached when the validate call failed or succeeded without data.
            _showValidateResultDialog.trySend(Pair(false, "exception error"))
        }
    }


    /**
     * 展示验证对话框
     */
    protected fun showValidatingDialog(validateAction: ValidateSceneActionEnum, sceneName: String?) {
        // A null scene name becomes an empty string in the dialog command.
        _showZigbeeValidateDialog.trySend(Triple(true, validateAction.ordinal, sceneName ?: ""))
    }

    /**
     * 隐藏验证对话框
     */
    protected fun hideValidatingDialog() {
        // The hide command uses -1 as the action ordinal and an empty name.
        _showZigbeeValidateDialog.trySend(Triple(false, -1, ""))
    }

    /**
     * 确认验证结果
     */
    open fun confirmValidateResult() {
        // Saves directly without validating again.
        saveSceneToCloud()
    }

    /**
     * Needs validSceneResult to be set, because reading it uninitialized throws. It validates the
     * full current and stored action lists, not the Zigbee-filtered ones, and a missing id is
     * looked up as an empty string.
     */
    open fun retryValidateScene() {
        viewModelScope.launch {
            val oldScene = _sceneDetail.value
            val loadSimpleScene = loadSimpleSceneUseCase.invoke(
                Pair(
                    RelationUtil.relationId,
                    oldScene?.id ?: ""
                )
            ).getData()
            ValidateSceneLocalParam(
                oldScene?.actions,
                loadSimpleScene?.actions,
                validSceneResult.actionType
            ).apply {
                validateSceneUseCase.invoke(this).apply {
                    this@NormalSceneDetailViewModel.solveValidateResult(this)
                }
            }
        }
    }


    open fun rnSaveCallback(sceneId: String?, actionType: RNCallbackActionEnum) {
    }

    fun removeAction(index: Int) {
        viewModelScope.launch {
            // The index must lie within the current actions. With no scene or no actions the list
            // is empty, so any index throws inside the coroutine.
            val action = (_sceneDetail.value?.actions?.toMutableList() ?: ArrayList())[index]
            removeActionUseCase.invoke(action)
        }
    }

    fun removeCondition(index: Int) {
        viewModelScope.launch {
            // Same rule as removeAction: the index has to lie within the current conditions list,
            // or the lookup throws.
            val condition = (_sceneDetail.value?.conditions?.toMutableList() ?: ArrayList())[index]
            removeConditionUseCase.invoke(condition)
        }
    }

    fun loadSceneChange() {
        viewModelScope.launch {
            loadSceneChangeUseCase.invoke(Unit).apply {
                // A missing result is sent as false, so observers always receive a Boolean.
                _sceneChange.trySend(getData() ?: false)
            }
        }
    }

    fun switchEnable(sceneId: String) {
        viewModelScope.launch {
            // The second parameter is always false, whatever state the scene is in.
            switchAutomationUseCase.invoke(SwitchAutomationParams(sceneId, false))
        }
    }

    internal suspend fun getDefaultDisplayColor(): String {
        // Runs icon style generation before loading the styles that the color is picked from.
        generateIconStyleUseCase.invoke(Unit)
        loadIconStyleUseCase.invoke(Unit).getData()?.apply {
            val colors = this.coverColors
            val random = SecureRandom()
            // Picks a uniformly random cover color when the list is non-empty, and otherwise
            // returns the fixed fallback color.
            return colors?.takeIf { it.isNotEmpty() }?.let { it[random.nextInt(it.size)] } ?: "63A993"
        }
        // Also returned when the style load gives no data.
        return "63A993"
    }

    internal suspend fun getDefaultDisplayIcon(): String {
        generateIconStyleUseCase.invoke(Unit)
        var icon = ""
        // Goes through the whole list, so with ["a_label.png", "b.png", "c_label.png"] the result
        // is "c_label.png"; with no match, or no style data, it stays empty.
        loadIconStyleUseCase.invoke(Unit).getData()?.apply {
            // 取最后一个以label.png结尾的图标
            this.coverIconList?.onEach {
                if (it.endsWith("label.png")) {
                    icon = it
                }
            }
        }
        return icon
    }

    /**
     * 修改扩展信息
     */
    fun updateExtInfo(
        pSceneName: String? = null,
        pScenePreConditions: List<PreCondition>? = null,
        pDisplayColor: String? = null,
        pSceneIcon: String? = null,
        pShowTop: Boolean? = null,
        pConditionMatch: ConditionMatch? = null
    ) {
        // Merges into the current value: each null argument keeps the existing field. So
        // updateExtInfo(pDisplayColor = "x") changes only the color.
        val value: ExtConditionParams = extConditionParams.value
        val extParam = ExtConditionParams().apply {
            sceneName = pSceneName ?: value.sceneName
            scenePreConditions = pScenePreConditions ?: value.scenePreConditions
            displayColor = pDisplayColor ?: value.displayColor
            sceneIcon = pSceneIcon ?: value.sceneIcon
            showTop = pShowTop ?: value.showTop
            conditionMatch = pConditionMatch ?: value.conditionMatch
        }
        // Updates only the local StateFlow; nothing is persisted until saveExtension runs.
        _extConditionParams.value = extParam
    }


    /*初始化*/
    fun loadExtInfo() {
        viewModelScope.launch {
            // The StateFlow never completes, so this collector runs until viewModelScope is
            // cancelled, and each call adds another collector.
            sceneDetail.collect(ExtInfoCollector(this@NormalSceneDetailViewModel)::emit)
        }
    }

    fun saveExtension() {
        viewModelScope.launch {
            // Sends the merged local copy built up by updateExtInfo.
            updateSceneExtConditionUseCase.invoke(extConditionParams.value)
        }
    }


    suspend fun generateIconStyle() {
        generateIconStyleUseCase.invoke(Unit)
    }


    suspend fun isShowUpdateTip(actions: List<SceneAction>?): Boolean {
        // Null or empty input never shows the tip.
        if (actions.isNullOrEmpty()) {
            return false
        }
        // Returns true as soon as one action's executor is missing from the supported list. When
        // the supported list itself is null, contains yields null rather than false, so the result
        // is false.
        loadSupportAction(Unit).getData().apply {
            actions.forEach { action ->
                if (this?.contains(action.actionExecutor) == false) {
                    return true
                }
            }
        }
        return false
    }


}
