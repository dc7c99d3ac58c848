/*
 * Scene home tab state holder: it tracks the selected tab, the guide banner and the swipe-refresh
 * flag, and refreshes the normal, recommend and (OEM only) collect scene lists through use cases
 * keyed by RelationUtil.relationId_2. Relation changes, scene change callbacks and device-ready
 * callbacks are turned into flows that trigger these refreshes. Each register* call launches a
 * collector in viewModelScope, and the callbackFlow's awaitClose removes the listener when that
 * scope is cancelled. Several methods start long-lived collectors, so calling one of them twice
 * runs two collectors side by side.
 */
package com.tuya.smart.scene.home.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.tuya.smart.scene.api.service.SceneChange
import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.api.service.SceneChangeType
import com.tuya.smart.scene.business.aircraft.SceneActionExtPlugUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.core.whileViewSubscribed
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailParam
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig
import com.tuya.smart.scene.core.domain.home.LoadIsSceneListEmpty
import com.tuya.smart.scene.core.domain.home.LoadSceneTabIconMore
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationParams
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase
import com.tuya.smart.scene.home.aircraft.SceneHomePlugUtil
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabContainer
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.BannerList
import com.tuya.smart.scene.model.result.Result
import com.tuya.smart.scene.model.result.data
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Collaborators come in through the injected constructor, except loadGuideBannerSceneUseCase,
 * which is field-injected after construction.
 */
class SceneHomeViewModel @Inject constructor(
    private val refreshNormalListUseCase: RefreshNormalListUseCase,
    private val refreshRecommendListUseCase: RefreshRecommendListUseCase,
    private val refreshCollectListUseCase: RefreshCollectListUseCase,
    private val switchDbAutomationUseCase: SwitchDbAutomationUseCase,
    private val deleteDbSceneUseCase: DeleteDbSceneUseCase,
    private val loadSceneDetailUseCase: LoadSceneDetailUseCase,
    private val loadSceneTabUseCase: LoadSceneTabUseCase,
    private val loadGuideShownConfig: LoadGuideShownConfig,
    private val writeGuideShownConfig: WriteGuideShownConfig,
    private val loadIsSceneListEmpty: LoadIsSceneListEmpty,
    loadSceneTabIconMore: LoadSceneTabIconMore,
) : ViewModel() {
    /**
     * Holds the listener created by registerDeviceBeanReadyFlow so that
     * unRegisterDeviceBeanReadyListener removes the same instance; each new registration
     * overwrites it.
     */
    private var deviceBeanCallBack: OnDeviceDataReadyCallback? = null
    /**
     * lateinit, so reading it before field injection has run throws
     * UninitializedPropertyAccessException; only loadGuideBanner reads it.
     */
    @Inject
    lateinit var loadGuideBannerSceneUseCase: LoadGuideBannerSceneUseCase


    val maxRefreshFinalDragOffset: Int = 300

    private val _guideBannerList = MutableStateFlow<BannerList?>(null)
    val guideBannerList: StateFlow<BannerList?> = _guideBannerList

    private val _swipeRefreshing = MutableStateFlow(false)

    /**
     * The cast runs during construction, so a container result of any other type makes the
     * ViewModel fail to build with ClassCastException.
     */
    internal val tabContainer = SceneHomePlugUtil.mPlugSceneHomeApi.sceneTabContainer.result as ISceneTabContainer

    // The first configured home tab becomes the initial selection
    private val initialTabIndex: MutableStateFlow<Pair<SceneType, Boolean>> = run {
        // If homeTabs returns null or no keys, the loop never runs and automation stays selected;
        // with keys [A, B] only index 0 matters, so A is selected.
        var flow = MutableStateFlow(Pair(SceneType.SCENE_TYPE_AUTOMATION, false))
        tabContainer.homeTabs(SceneViewPagerFragment.homeTabConfig)?.keys?.forEachIndexed { index, sceneType ->
            if (index == 0) { flow = MutableStateFlow(Pair(sceneType, false)) }
        }
        flow
    }



    /**
     * Same instance as initialTabIndex; the Boolean half is always false in the calls here, and
     * StateFlow drops a pair equal to the current one, so re-selecting the current tab notifies no
     * one.
     */
    internal val _tabIndex = initialTabIndex

    /**
     * Collectors get the current tab first, then each change.
     */
    val tabIndex: Flow<SceneType> = _tabIndex.map { it.first }

    /**
     * CONFLATED keeps only the newest unread value, and receiveAsFlow hands each value to just one
     * collector.
     */
    internal val _showGoogleComment = Channel<Boolean>(Channel.CONFLATED)

    val showGoogleComment = _showGoogleComment.receiveAsFlow()

    val refreshTabMoreIcon = loadSceneTabIconMore(Unit)

    /**
     * As a StateFlow it drops repeated equal ids, so collectors here react to the first id and
     * then only to real relation changes.
     */
    private val relationId = RelationUtil.relationPair.map { it.first }.stateIn(viewModelScope, whileViewSubscribed, RelationUtil.relationId_2)

    val relationPair = RelationUtil.relationPair.stateIn(viewModelScope, whileViewSubscribed, RelationUtil.relationId_2 to RelationUtil.relationName)

    val swipeRefreshing: StateFlow<Boolean> = _swipeRefreshing

    /**
     * Per relation id: no key means no device-ready callback yet, false means a callback arrived
     * but the list is not synced, and true means it was synced.
     */
    var deviceBeanReadyMap: MutableMap<Long, Boolean> = LinkedHashMap()




    /**
     * Two collectors write _tabIndex: one applies the saved tab from the use case, the other
     * resets to the first configured tab on every relation id, so the later emission wins.
     */
    fun loadTabIndex() {
        viewModelScope.launch {
            loadSceneTabUseCase(Unit).collect { result ->
                result.data?.let { _tabIndex.emit(it to false) }
            }
        }

        viewModelScope.launch {
            relationId.collect {
                tabContainer.homeTabs(SceneViewPagerFragment.homeTabConfig)?.keys?.forEachIndexed { index, sceneType ->
                    if (index == 0) { _tabIndex.emit(sceneType to false) }
                }
            }
        }
    }




    /**
     * Sets the value synchronously, with no coroutine, so tabIndex collectors see it right away.
     */
    fun setTabIndex(index: SceneType) {
        _tabIndex.value = index to false
    }









    /**
     * Maps a pushed rule change to a local action; a missing type or ruleId, or an unknown type,
     * is ignored, and "update-simple" reloads the whole normal list rather than one scene.
     */
    private val mqttCallback = IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate> { message ->
        message?.smartData?.let { data ->
            val type = data.getString("type")
            val sceneId = data.getString("ruleId")
            if (sceneId == null || type == null) return@IDeviceMqttProtocolListener
            when (type) {
                "enable" -> switchDbAutomation(sceneId, true)
                "disable" -> switchDbAutomation(sceneId, false)
                "update-simple" -> syncNormalData()
                "add-simple" -> loadSceneDetail(sceneId)
                "delete-simple" -> deleteDbScene(sceneId)
                else -> {}
            }
        }
    }







    private fun loadSceneDetail(sceneId: String) {
        viewModelScope.launch {
            // The relation id is read when the coroutine runs, not when the message arrived.
            val param = LoadSceneDetailParam(RelationUtil.relationId_2, sceneId)
            loadSceneDetailUseCase(param)
        }
    }

    private fun switchDbAutomation(sceneId: String, enable: Boolean) {
        viewModelScope.launch {
            val params = SwitchAutomationParams(sceneId, enable)
            switchDbAutomationUseCase(params)
        }
    }

    private fun deleteDbScene(sceneId: String) {
        viewModelScope.launch {
            deleteDbSceneUseCase(sceneId)
        }
    }




    /**
     * The three refreshes run one after another in a single coroutine, so swipeRefreshing stays
     * true until the last one returns.
     */
    fun onSwipeRefresh() {
        viewModelScope.launch {
            _swipeRefreshing.emit(true)
            refreshNormalListUseCase(RelationUtil.relationId_2)
            refreshRecommendListUseCase(RelationUtil.relationId_2)
            if (ConfigUtil.isOem()) { refreshCollectListUseCase(RelationUtil.relationId_2) }
            _swipeRefreshing.emit(false)
        }
    }








    /**
     * The collector never completes, so for the first relation id and each later change it starts
     * three separate syncs that run concurrently, and this lasts until viewModelScope is
     * cancelled.
     */
    fun syncSceneData() {
        viewModelScope.launch {
            relationId.collect {
                syncNormalData()
                syncRecommendData()
                syncCollectData()
            }
        }
    }

    /**
     * Refreshes only the normal and recommend lists, in order, leaving the collect list untouched.
     */
    fun refreshDataWheneSaveRecommend() {
        viewModelScope.launch {
            refreshNormalListUseCase(RelationUtil.relationId_2)
            refreshRecommendListUseCase(RelationUtil.relationId_2)
        }
    }

    fun loadGuideBanner() {
        viewModelScope.launch {
            val data: Boolean? = loadGuideShownConfig(Unit).data
            // Only load the banner when the guide is known not to have been shown yet
            if (data == false) _guideBannerList.emit(loadGuideBannerSceneUseCase(Unit).data)
        }
    }

    /**
     * The list refresh is launched asynchronously, so refreshLinkedList runs immediately rather
     * than after it; a null container skips that step.
     */
    internal fun syncNormalData() {
        viewModelScope.launch {
            refreshNormalListUseCase(RelationUtil.relationId_2)
        }
        SceneActionExtPlugUtil.lightLinkedNameGetterContainer?.refreshLinkedList()
    }

    internal fun syncRecommendData() {
        viewModelScope.launch {
            refreshRecommendListUseCase(RelationUtil.relationId_2)
        }
    }

    /**
     * Like onSwipeRefresh, the collect list is refreshed only in OEM builds.
     */
    internal fun syncCollectData() {
        if (ConfigUtil.isOem()) {
            viewModelScope.launch {
                refreshCollectListUseCase(RelationUtil.relationId_2)
            }
        }
    }

    /**
     * debounce(500) turns a burst of changes less than 500 ms apart into one sync, run 500 ms
     * after the last change; all five listed types trigger the same normal-list sync.
     */
    fun registerDeviceMqttListener() {
        viewModelScope.launch {
            registerDeviceMqttFlow().debounce(500).collect { sceneChange ->
                when(sceneChange.sceneChangeType){
                    SceneChangeType.SCENE_UPDATE -> syncNormalData()
                    SceneChangeType.SCENE_DISABLE -> syncNormalData()
                    SceneChangeType.SCENE_DELETE -> syncNormalData()
                    SceneChangeType.SCENE_ENABLE -> syncNormalData()
                    SceneChangeType.SCENE_ADD -> syncNormalData()
                    else -> {}
                }
            }
        }
    }

    /**
     * Syncs once per relation for this ViewModel: for relation 7, the first callback stores
     * map[7]=false and, 2 s later, this flips it to true and syncs. If the relation shifts inside
     * those 2 s, the new id has no entry and no sync happens.
     */
    fun registerDeviceBeanReadyListener() {
        viewModelScope.launch {
            registerDeviceBeanReadyFlow().debounce(2_000L).collect { result ->
                when (result) {
                    is Result.Success -> {
                        if (deviceBeanReadyMap[RelationUtil.relationId_2] == false) {
                            deviceBeanReadyMap[RelationUtil.relationId_2] = true
                            syncNormalData()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * trySend does not block, and its result is ignored, so a change that cannot be buffered is
     * lost. When the collector is cancelled, awaitClose removes the listener.
     */
    private fun registerDeviceMqttFlow(): Flow<SceneChange> = callbackFlow {
        val callback = object : SceneChangeCallback {
            override fun onSceneChange(sceneChange: SceneChange) {
                trySend(sceneChange)
            }
        }
        DeviceUtil.getSceneService().executeService().registerDeviceMqttListener(callback)
        awaitClose { unRegisterDeviceMqttListener() }
    }

    /**
     * Takes no callback, so it clears whatever listener the scene service currently holds.
     */
    fun unRegisterDeviceMqttListener(){
        DeviceUtil.getSceneService().executeService().unRegisterDeviceMqttListener()
    }

    /**
     * Only the first ready callback per relation id emits; later callbacks find the key present
     * and send nothing.
     */
    private fun registerDeviceBeanReadyFlow(): Flow<Result.Success<Boolean>> = callbackFlow<Result.Success<Boolean>> {
        deviceBeanCallBack = object : OnDeviceDataReadyCallback {
            override fun onDeviceReady(devices: List<DeviceBean>, groups: List<GroupBean>) {
                if (!deviceBeanReadyMap.containsKey(RelationUtil.relationId_2)) {
                    deviceBeanReadyMap[RelationUtil.relationId_2] = false
                    this@callbackFlow.trySend(Result.Success(true))
                }
            }
        }
        // The callback is stored in the field before it is added, so the removal in awaitClose
        // finds the same instance.
        deviceBeanCallBack?.let { DeviceUtil.getDeviceDataService().addDeviceDataListener(it) }
        awaitClose { unRegisterDeviceBeanReadyListener() }
    }

    /**
     * After the flow closes the field still holds the callback, so calling this again asks the
     * service to remove it once more.
     */
    fun unRegisterDeviceBeanReadyListener() {
        deviceBeanCallBack?.let { DeviceUtil.getDeviceDataService().removeDeviceDataListener(it) }
    }

    fun unregisterRelationShift() {
        RelationUtil.unregisterRelationShift()
    }

    fun registerRelationShift() {
        RelationUtil.registerRelationShift()
    }

    /**
     * Stores true as the guide-shown config, in a coroutine.
     */
    fun writeGuideShownConfig() {
        viewModelScope.launch {
            writeGuideShownConfig(true)
        }
    }

    /**
     * Starts the use case and then reads its observed value at once; this returns true only if the
     * data is exactly true, and null or false both give false.
     */
    fun isSceneListEmpty(currentSceneType: SceneType) : Boolean {
        loadIsSceneListEmpty.execute(currentSceneType)
        return loadIsSceneListEmpty.observe().value?.data == true
    }
}
