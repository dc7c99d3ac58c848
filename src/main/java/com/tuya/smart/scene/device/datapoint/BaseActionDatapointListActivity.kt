/*
 * Lets the user pick datapoint actions for one device or device group and turns them into scene
 * actions. onCreate reads the launch extras, asks the view model to load the datapoint list, and
 * collects two view-model flows. One flow sends a chosen function either to a step-direction sheet
 * or straight to its detail, and the other shows a bottom value dialog. The step dialogs write the
 * chosen step and direction into the first data entry of the detail bean and push it back to the
 * view model. onNextClick builds SceneAction objects from the view model's maps, saves them and
 * finishes with RESULT_OK; in edit mode every confirm leads there directly and every cancel or
 * dismiss closes the screen.
 */
package com.tuya.smart.scene.device.datapoint

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.SceneBaseActivity
import com.tuya.smart.scene.business.extensions.createDpTask
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceStepType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.uispecs.component.shortcutview.api.ShortcutDialogUtil
import com.tuya.smart.widget.common.action_sheet.TYCommonActionSheet
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet
import kotlinx.coroutines.flow.collect

open class BaseActionDatapointListActivity : SceneBaseActivity() {

    /**
     * EXTRA_DEVICE_TYPE must hold the exact name of a DeviceType constant, since onCreate passes
     * it to valueOf.
     */
    companion object {
        // 接后面的EXTRA是这个类约定的传参字段名
        // 是否从RN进入
        const val EXTRA_IS_FROM_RN = "extra_is_from_rn"
        // 设备Id
        const val EXTRA_DEVICE_ID = "extra_device_id"
        // 设备类型
        const val EXTRA_DEVICE_TYPE = "extra_device_type"
        // 场景Action对象
        const val EXTRA_SCENE_ACTION = "extra_scene_action"
        // 场景Action编辑index
        const val EXTRA_ACTION_INDEX = "extra_action_index"
    }

    // viewModel
    protected val viewModel: ActionDatapointListViewModel by viewModels()
    // 是否从RN包进入
    private var isFromRn: Boolean = false
    // 设备Id
    protected var deviceId: String? = null
    // 设备类型
    protected var deviceType = DeviceType.COMMON_DEVICE
    // SceneAction对象
    protected var sceneAction: SceneAction? = null
    // 场景Action编辑index
    private var actionIndex: Int? = null
    // 是否是编辑态
    protected var isEdit: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromRn = intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        // valueOf throws IllegalArgumentException for any string that is not a DeviceType constant
        // name; only a missing extra falls back to COMMON_DEVICE.
        deviceType = intent.getStringExtra(EXTRA_DEVICE_TYPE)?.let { DeviceType.valueOf(it) } ?: DeviceType.COMMON_DEVICE
        sceneAction = intent.getSerializableExtra(EXTRA_SCENE_ACTION) as SceneAction?
        sceneAction?.let {
            // When an existing action is passed in, its executor decides the type and the
            // device-type extra is ignored: only "deviceGroupDpIssue" gives GROUP_DEVICE.
            deviceType = if (it.actionExecutor == "deviceGroupDpIssue") DeviceType.GROUP_DEVICE else DeviceType.COMMON_DEVICE
        }
        // A missing index is read as -1 and is passed unchanged to saveActions.
        actionIndex = intent.getIntExtra(EXTRA_ACTION_INDEX, -1)
        // Edit mode means a SceneAction came in; it makes each confirm save at once and each
        // cancel or dismiss close the activity.
        isEdit = sceneAction != null
        // Without a device id the datapoint list is never loaded.
        deviceId?.let {
            viewModel.loadDatapointList(sceneAction, it, deviceType)
        }
        // 显示阶梯功能选择对话框
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection while the activity is below STARTED, so no
            // dialog opens in the background. Null values are skipped; when pair.first is true the
            // step sheet is shown, otherwise the detail opens directly.
            viewModel.showStepDialog.collect {
                it?.let { pair ->
                    if (pair.first) showStepCapacityDialog(pair.second) else viewModel.showDpDetail(pair.second)
                }
            }
        }
        // 展示dp能力值选择对话框
        lifecycleScope.launchWhenStarted {
            viewModel.dpDialogBean.collect {
                it?.let {
                    val listOf = listOf(it.contentViewPagerBean)
                    // The dialog gets a single tab built from the bean's contentViewPagerBean.
                    // onConfirm returns true in every branch; null or -1 data changes nothing, any
                    // other value goes to chooseDp together with the bean.
                    ShortcutDialogUtil.showBottomTabDialog(this@BaseActionDatapointListActivity, listOf, object : FamilyDialogUtils.SingleChooseConfirmAndCancelListener {
                        override fun onConfirm(data: Any?): Boolean {
                            if (data != null) {
                                if (data == -1) return true
                                viewModel.chooseDp(data, it)
                                if (isEdit) {
                                    onNextClick()
                                }
                            }
                            return true
                        }
                        override fun onCancel(data: Any?): Boolean {
                            if (isEdit) {
                                finish()
                            }
                            return true
                        }
                        override fun onChoose(data: Any?) {

                        }
                    })?.setOnDismissListener {
                        // In edit mode any dismissal closes the activity, so leaving the dialog
                        // without a choice also leaves the screen.
                        if (isEdit) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * 显示阶梯功能选择框
     */
    internal fun showStepCapacityDialog(deviceActionDetailBean: DeviceActionDetailBean) {
        // Options are added in order: regular, then "turn up" only if the high step list is
        // non-empty, then "turn down" only if the low step list is non-empty.
        val chooseList = ArrayList<String>()
        chooseList.add(resources.getString(R.string.ty_scene_regular) + deviceActionDetailBean.functionName)
        val deviceActionDataList = deviceActionDetailBean.deviceActionDataList
        // Only the first data entry is read; an empty deviceActionDataList throws here.
        val deviceActionData = deviceActionDataList[0]
        val stepHighDpPropertyList = deviceActionData.stepHighDpProperty?.value
        if (stepHighDpPropertyList != null && stepHighDpPropertyList.isNotEmpty()) {
            chooseList.add(resources.getString(R.string.ty_scene_turn_up) + deviceActionDetailBean.functionName)
        }
        val stepLowDpPropertyList = deviceActionData.stepLowDpProperty?.value
        if (stepLowDpPropertyList != null && stepLowDpPropertyList.isNotEmpty()) {
            chooseList.add(resources.getString(R.string.ty_scene_turn_down) + deviceActionDetailBean.functionName)
        }
        TYCommonActionSheet.Builder(this)
            .setOptions(chooseList) { _, index, option ->
                when (index) {
                    0 -> viewModel.showDpDetail(deviceActionDetailBean)
                    // Index 1 is "up" when high steps exist and "down" otherwise. Example: high
                    // list empty, low list [10, 20] gives options [regular, down], so index 1
                    // opens the low list.
                    1 -> if (stepHighDpPropertyList.isNullOrEmpty()) {
                        showStepValueListDialog(chooseList[index], deviceActionDetailBean.deviceActionDataList[0].stepLowDpProperty.value, constructChecked(deviceActionDetailBean, DeviceStepType.LOW), DeviceStepType.LOW, deviceActionDetailBean)
                    } else {
                        showStepValueListDialog(chooseList[index], deviceActionDetailBean.deviceActionDataList[0].stepHighDpProperty.value, constructChecked(deviceActionDetailBean, DeviceStepType.HIGH), DeviceStepType.HIGH, deviceActionDetailBean)
                    }
                    // Index 2 exists only when both lists were non-empty, so it is always the low
                    // list.
                    2 -> showStepValueListDialog(chooseList[index], deviceActionDetailBean.deviceActionDataList[0].stepLowDpProperty.value, constructChecked(deviceActionDetailBean, DeviceStepType.LOW), DeviceStepType.LOW, deviceActionDetailBean)
                }
            }
            .setCancelButton(getString(com.tuya.smart.uispecs.R.string.ty_cancel)) {
                // Cancelling the sheet in edit mode closes the activity without saving.
                if (isEdit) {
                    finish()
                }
            }.show()
    }

    /**
     * Returns the position of the stored step in the requested direction's list, or -1 when the
     * stored type is the other direction or the step is not in the list. forEachIndexed is inline,
     * so the return inside it leaves the whole function. Example: type HIGH, step 20, high list
     * [10, 20, 30] returns 1.
     */
    protected fun constructChecked(deviceActionDetailBean: DeviceActionDetailBean, deviceStepType: DeviceStepType): Int {
        var checked = -1
        when (deviceStepType) {
            DeviceStepType.HIGH -> {
                if (TextUtils.equals(deviceActionDetailBean.deviceActionDataList[0].type, DeviceStepType.HIGH.type)) {
                    deviceActionDetailBean.deviceActionDataList[0].stepHighDpProperty.value.forEachIndexed { index, i ->
                        run {
                            if (i == deviceActionDetailBean.deviceActionDataList[0].step) {
                                return index
                            }
                        }
                    }
                }
            }
            DeviceStepType.LOW -> {
                if (TextUtils.equals(deviceActionDetailBean.deviceActionDataList[0].type, DeviceStepType.LOW.type)) {
                    deviceActionDetailBean.deviceActionDataList[0].stepLowDpProperty.value.forEachIndexed { index, i ->
                        run {
                            if (i == deviceActionDetailBean.deviceActionDataList[0].step) {
                                return index
                            }
                        }
                    }
                }
            }
            else -> {}
        }
        return checked
    }


    protected fun showStepValueListDialog(
        title: String,
        chooseList: List<Int>,
        checked: Int,
        type: DeviceStepType,
        deviceActionDetailBean: DeviceActionDetailBean
    ) {
        // Each value becomes a percent label, e.g. 10 becomes "10%"; labels keep chooseList's
        // order so a selected row index maps back to its raw value.
        val stringList = ArrayList<String>()
        chooseList.forEach { i ->
            stringList.add("$i%")
        }
        val mTip = {
            val tip = resources.getString(R.string.save)
            tip
        }()
        val cancel = resources.getString(R.string.ty_cancel)
        // checked comes from constructChecked and can be -1.
        FamilyDialogUtils.showSingleChooseDialog(
            this,
            "",
            title,
            stringList.toTypedArray<String>(),
            checked,
            mTip, cancel, true, true,
            object : FamilyDialogUtils.SingleChooseConfirmAndCancelListener {
                override fun onConfirm(data: Any?): Boolean {
                    if (data != null) {
                        // data is taken as the chosen row index and selects both the raw step and
                        // its label. Example: row 1 of [10, 20, 30] stores step 20 and label
                        // "20%".
                        deviceActionDetailBean.deviceActionDataList[0].step = chooseList[data.toString().toInt()]
                        when (type) {
                            DeviceStepType.LOW -> {
                                // The type is written alongside the step so a later
                                // constructChecked call finds the value in the matching list.
                                deviceActionDetailBean.deviceActionDataList[0].type = DeviceStepType.LOW.type
                                deviceActionDetailBean.currentValue = resources.getString(R.string.ty_scene_turn_down) + stringList[data.toString().toInt()]
                            }
                            DeviceStepType.HIGH -> {
                                deviceActionDetailBean.deviceActionDataList[0].type = DeviceStepType.HIGH.type
                                deviceActionDetailBean.currentValue = resources.getString(R.string.ty_scene_turn_up) + stringList[data.toString().toInt()]
                            }
                            else -> {}
                        }
                        // The bean goes to the view model before the list refresh; in edit mode
                        // onNextClick then builds the actions from the view model's maps.
                        viewModel.putStepExecutorProperty(deviceActionDetailBean)
                        viewModel.refreshList(deviceActionDetailBean)
                        if (isEdit) {
                            onNextClick()
                        }
                    }
                    return true
                }
                override fun onCancel(data: Any?): Boolean {
                    if (isEdit) {
                        finish()
                    }
                    return true
                }
                override fun onChoose(data: Any?) {
                }
            })?.setOnDismissListener {
                // As with the other dialogs, any dismissal in edit mode closes the activity.
                if (isEdit) {
                    finish()
                }
            }
    }

    /**
     * 点击下一步按钮
     */
    protected fun onNextClick() {
        // One SceneAction is built per entry of executorPropertyMap. In edit mode each entry
        // updates the same passed-in sceneAction, so its properties come from the last entry.
        val actionList = ArrayList<SceneAction>()
        for (entity in viewModel.executorPropertyMap.entries) {
            // The step check is made per entry and takes priority over toggle when choosing the
            // executor.
            val addStepFeature = viewModel.hasStepFeatureForExecutorProperty(entity.value)
            var hasToggleSwitch = false
            val map = LinkedHashMap<String, Any>()
            var property = "toggle"
            for (p in entity.value.entries) {
                map[p.key] = p.value
                // Any property whose value prints as "toggle" marks the action as a toggle.
                if (TextUtils.equals(p.value.toString(), "toggle")) {
                    hasToggleSwitch = true
                }
            }
            if (isEdit) {
                // The !! holds because isEdit is true only when sceneAction was non-null in
                // onCreate.
                sceneAction!!.executorProperty = map
                // Priority is dpStep, then "toggle", then a plain issue whose name depends on
                // whether the target is a group.
                sceneAction!!.actionExecutor = if (addStepFeature) {
                    "dpStep"
                } else if (hasToggleSwitch) {
                    property
                } else {
                    if (deviceType == DeviceType.GROUP_DEVICE) "deviceGroupDpIssue" else "dpIssue"
                }
            } else {
                // If createDpTask yields null, nothing is added to the list for this entry.
                sceneAction = createDpTask(deviceId, map)
                sceneAction?.apply {
                    this.actionExecutor = if (addStepFeature) {
                        "dpStep"
                    } else if (hasToggleSwitch) {
                        property
                    } else {
                        "dpIssue"
                    }
                    // For a group the executor is set to deviceGroupDpIssue after the earlier
                    // choice, overriding dpStep or toggle; entityId, name and icon come from the
                    // group.
                    if (deviceType == DeviceType.GROUP_DEVICE) {
                        this.entityId = deviceId
                        // toLong throws NumberFormatException for a non-numeric id, and the !!
                        // throws if deviceId is null.
                        val groupBean = DeviceUtil.getGroupDevice(deviceId!!.toLong())
                        if (groupBean != null) {
                            this.entityName = groupBean.name
                            this.devIcon = groupBean.iconUrl
                        }
                        this.actionExecutor = "deviceGroupDpIssue"
                    }
                }
            }
            if (viewModel.extraPropertyMap.containsKey(entity.key)) {
                sceneAction?.let {
                    // Existing extra properties are kept with null values dropped, then the view
                    // model's extras for this key are laid over them, so on a shared key the view
                    // model's value wins.
                    val extraProperties = linkedMapOf<String, Any>()
                    it.extraProperty?.entries?.forEach { (key, value) ->
                        if (value != null) {
                            extraProperties[key] = value
                        }
                    }
                    viewModel.extraPropertyMap[entity.key]?.entries?.forEach { (key, value) ->
                        extraProperties[key] = value
                    }
                    it.extraProperty = extraProperties
                }
            }
            if (viewModel.actionMapMap.containsKey(entity.key)) {
                // The display map is replaced only when the view model has one for this key.
                sceneAction?.actionDisplayNew = viewModel.actionMapMap[entity.key]
            }
            sceneAction?.let { actionList.add(it) }
        }
        // An empty list only shows a toast and keeps the screen open; otherwise the actions are
        // saved with the edit index and RN flag before the OK result is set.
        if (actionList.isEmpty()) {
            UIUtil.showToast(this, getString(R.string.ty_scene_please_select_function))
        } else {
            viewModel.saveActions(actionList, actionIndex, isFromRn)
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * On Android 8.0 (API 26) the orientation is set to unspecified and false is returned; every
     * other version returns true.
     */
    override fun isDefaultScreenOrientation(): Boolean {
        var defaultScreenOrientation = false
        // Android 8.0 上不固定屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            defaultScreenOrientation = true
        }
        return defaultScreenOrientation
    }

}
