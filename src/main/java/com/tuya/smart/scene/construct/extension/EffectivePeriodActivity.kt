/*
 * Lets the user set the effective period for a scene: a time band (all day, day, night or custom),
 * a repeat rule and a city. A serialized PreCondition arrives in the launch intent and is parsed
 * in initData. It is then edited through EffectivePeriodViewModel, whose preCondition flow is
 * collected in initFlowScope to redraw the cells. When no city is known, showFamilyLocationSetting
 * tries the home coordinates, a location provider, device location or a prompt to set a home
 * location. On finish, the edited PreCondition is serialized back either as an activity result or
 * through the RN router services, depending on the launch flag.
 */
package com.tuya.smart.scene.construct.extension

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.SceneActivityUtil
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.construct.databinding.SceneActivityEffectivePeriodBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.constant.EffectiveType
import com.tuya.smart.scene.model.constant.TimeInterval
import com.tuya.smart.scene.model.constant.TimerType
import com.tuya.smart.scene.model.edit.PreCondition
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.model.result.getSucceeded
import com.tuya.smart.typermission.ui.TYPermissionUI
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.smart.uispecs.component.timepicker.SETimerPicker
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.uispecs.component.util.TimeTransferUtils
import com.tuya.smart.widget.common.cell.TYCommonCell
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuya.tyutils.typermission.TYPermission
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EffectivePeriodActivity : Hilt_EffectivePeriodActivity(), View.OnClickListener {

    /**
     * Inflated in initView, which must run before setContentView and before any other method reads
     * it.
     */
    internal lateinit var binding: SceneActivityEffectivePeriodBinding
    /**
     * Holds the four time band cells in a fixed order: all day, day, night, custom. setChoose
     * relies on this order, so index 0 to 3 maps to each band in turn.
     */
    private lateinit var cellArrays: MutableList<TYCommonCell>
    private val viewModel: EffectivePeriodViewModel by viewModels()
    /**
     * Both launchers are registered in onCreate through intFeedResult, because the Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    private lateinit var timeOptionResult: ActivityResultLauncher<Intent>
    private lateinit var locationResult: ActivityResultLauncher<Intent>

    companion object {
        // The number of days used in showFamilyLocationSetting to decide whether the home location
        // prompt is shown again after a rejection.
        private const val TWO_DAY = 2
        // One request code is shared by RouterManager.launchLocationMap and launchFamilyUpdateMap,
        // so onActivityResult handles both map results the same way.
        private const val EXTERNAL_LOCATION_MAP_REQ_CODE = 0
        private const val EXTRA_PRECONDITION = "extra_precondition"
        const val RESULT_PRECONDITION = "result_precondition"
        private const val EXTRA_IS_FROM_RN = "extra_is_from_rn"

        // Puts the serialized PreCondition and the RN flag into the intent and starts this screen.
        // When called from RN, or when no launcher is given, it starts without a result launcher;
        // the outcome then goes through the RN router callbacks or is dropped. Every branch casts
        // context to Activity, so a non-Activity context fails here.
        fun launchEffectivePeriodActivity(
            context: Context,
            preConditionString: String?,
            isFromRn: Boolean,
            resultLauncher: ActivityResultLauncher<Intent>? = null
        ) {
            val intent = Intent().apply {
                putExtra(EXTRA_PRECONDITION, preConditionString)
                putExtra(EXTRA_IS_FROM_RN, isFromRn)
            }
            intent.setClass(context, EffectivePeriodActivity::class.java)
            if (isFromRn) {
                SceneActivityUtil.startActivity(context as Activity, intent, 3, false)
            } else {
                if (resultLauncher != null) {
                    SceneActivityUtil.startActivityForResult(
                        context as Activity,
                        intent,
                        resultLauncher,
                        3,
                        false
                    )
                } else {
                    SceneActivityUtil.startActivity(context as Activity, intent, 3, false)
                }
            }
        }
    }

    /**
     * Order matters: the binding must exist before setContentView, launchers must be registered
     * before start, and initData may already trigger view model updates that the collector started
     * later will still render once the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setContentView(binding.root)
        intFeedResult()
        initListener()
        initData()
        initFlowScope()
    }

    private fun initView() {
        binding = SceneActivityEffectivePeriodBinding.inflate(layoutInflater)
        // The right action commits through feedBackSuccess, and the left one cancels through the
        // same path as the back button.
        binding.toolbar.setTitle(resources.getString(R.string.scene_valid_time))
            .addRightAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.finish,
                    TextType.Bold
                ) { feedBackSuccess() })
            .addLeftAction(
                ToolbarBean(
                    ToolbarActionType.Text,
                    R.string.cancel,
                    TextType.Normal
                ) { onBackPressed() })
            .setToolbarBackgroundColor(Color.TRANSPARENT)
            .hideTitleBarLine()

        cellArrays = mutableListOf(
            binding.tyCellAllDay,
            binding.tyCellDay,
            binding.tyCellNight,
            binding.tyCellCustom,
        )
    }

    private fun intFeedResult() {
        timeOptionResult = setTimeOptionResult()
        locationResult = setLocationResult()
    }

    private fun initData() {
        val precondition = intent.getStringExtra(EXTRA_PRECONDITION)
        // True when the extra is null or empty, so a missing precondition goes straight to finding
        // a default city.
        if (precondition?.isEmpty() != false) {
            showFamilyLocationSetting()
        } else {
            val preCondition =
                JSON.parseObject(
                    intent.getStringExtra(EXTRA_PRECONDITION),
                    PreCondition::class.java
                )
            preCondition?.apply {
                // A parsed PreCondition must carry an expr, or this throws. The effective time is
                // loaded first and the city is then resolved, so the location cell is not left
                // blank when an id is known.
                expr!!.apply {
                    if (cityName.isNullOrEmpty()) {
                        viewModel.loadEffectiveTime(preCondition)
                        if (cityId.isNullOrEmpty()) {
                            showFamilyLocationSetting()
                        } else {
                            // The city lookup runs in viewModelScope, so it continues across
                            // configuration changes. If it fails, the code falls back to the
                            // family location path.
                            viewModel.viewModelScope.launch {
                                val cityIdTemp = cityId.toLong()
                                viewModel.locateCityByCityId(cityIdTemp).let { result ->
                                    if (result.getSucceeded()) {
                                        val city = result.getData<LocationCity?>()?.city
                                        // Only the display name comes from the lookup; the known
                                        // cityId is written back unchanged.
                                        viewModel.updateEffectiveTime(cityName = city, cityId = cityId)
                                    } else {
                                        showFamilyLocationSetting()
                                    }
                                }
                            }
                        }
                    } else {
                        // A precondition that already has a city name needs no lookup.
                        viewModel.loadEffectiveTime(preCondition)
                    }
                }
            }
        }
    }

    private fun initFlowScope() {
        // Each emitted precondition redraws the band selection, the custom caption, the repeat
        // text and the city cell. Collection pauses while the activity is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModel.preCondition.collect { preCondition ->
                preCondition.expr?.let { expr ->
                    initChooseState(expr.timeInterval, expr.start, expr.end, expr.timeZoneId)
                    setRepeatTime(expr.loops)
                    binding.tyCellLocation.setInfoText(expr.cityName)
                }
            }
        }
    }

    private fun initListener() {
        binding.tyCellPeriodRepeat.setOnClickListener(this)
        binding.tyCellLocation.setOnClickListener(this)
        binding.tyCellAllDay.setOnClickListener(this)
        binding.tyCellDay.setOnClickListener(this)
        binding.tyCellNight.setOnClickListener(this)
        binding.tyCellCustom.setOnClickListener(this)
    }

    /**
     * Builds the custom time picker from the current start and end, in 12-hour mode unless the
     * system uses 24-hour time. Every picker change is written to the view model immediately, and
     * confirming the dialog only refreshes the custom caption through chooseTime. Nothing happens
     * if the precondition has no expr.
     */
    private fun initDialog() {
        viewModel.preCondition.value.apply {
            expr?.let { param ->
                val view = LayoutInflater.from(this@EffectivePeriodActivity)
                    .inflate(R.layout.scene_dialog_effective_period, null)
                (view.findViewById(R.id.timePicker) as SETimerPicker).apply {
                    setStartEndTime(!ConfigUtil.isTime24Mode(this@EffectivePeriodActivity), param.start, param.end)
                    setOnTimePickerChangeListener { start, end ->
                        viewModel.updateEffectiveTime(start = start, end = end)
                    }
                }

                FamilyDialogUtils.showBottomCustomDialog(this@EffectivePeriodActivity, "", "", view) {
                    chooseTime()
                }?.apply {
                    setOnDismissListener {
                    }
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the repeat option screen with the current loops value, or the everyday type
            // when there is no expr. The chosen loops return through timeOptionResult.
            R.id.ty_cell_period_repeat -> {
                MicroServiceUtil.getConditionService()?.launchTimerOptionActivity(
                    this,
                    viewModel.preCondition.value.expr?.loops
                        ?: TimerType.MODE_REPEAT_EVERYDAY.type,
                    EffectiveType.NoTip.ordinal,
                    timeOptionResult)
            }

            // Tries three location sources in order: an external map provider, the router map for
            // foreign accounts that have a map, and finally the city picker, whose result comes
            // back through locationResult. A null or empty name from the map provider is passed as
            // an empty string to locateCity.
            R.id.ty_cell_location -> {
                val sceneMapProvider = SceneExtProviderManager.getInstance().getSceneMapProvider()
                if (sceneMapProvider != null) {
                    sceneMapProvider.openMapActivity(this) { lng, lat, name, _ ->
                        locateCity(lng.toString(), lat.toString(), if (name.isNullOrEmpty()) "" else name)
                    }
                } else if (ConfigUtil.isForeignAccount() && MapUtil.checkIfHasMap()) {
                    RouterManager.launchLocationMap(this, EXTERNAL_LOCATION_MAP_REQ_CODE)
                } else {
                    MicroServiceUtil.getConditionService()
                        ?.launchChooseCity(this, locationResult)
                }
            }

            // All day, day and night each reset the range to 00:00 through 23:59. Only the
            // interval value distinguishes them.
            R.id.ty_cell_all_day -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_ALL_DAY.value,
                    start = "00:00",
                    end = "23:59"
                )
            }

            R.id.ty_cell_day -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_DAY.value,
                    start = "00:00",
                    end = "23:59"
                )
            }

            R.id.ty_cell_night -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_NIGHT.value,
                    start = "00:00",
                    end = "23:59"
                )
            }

            // Custom changes only the interval and keeps the existing start and end, which then
            // seed the picker in initDialog.
            R.id.ty_cell_custom -> {
                viewModel.updateEffectiveTime(
                    timeInterval = TimeInterval.TIME_INTERVAL_CUSTOM.value
                )
                initDialog()
            }

        }
    }

    /**
     * Maps the interval value to a cell index for setChoose; an unknown or null value changes
     * nothing. For custom, the caption is built from start, end, the judgeDay text and the zone
     * label. In 24-hour mode, start 08:00 and end 18:00 give "08:00-18:00 " followed by the
     * judgeDay and time zone text; in 12-hour mode each time goes through twentyfourTo12 first.
     */
    internal fun initChooseState(
        timeInterval: String?,
        start: String?,
        end: String?,
        timeZoneId: String?,
    ) {
        if (TimeInterval.TIME_INTERVAL_ALL_DAY.value == timeInterval) {
            setChoose(0)
        } else if (TimeInterval.TIME_INTERVAL_DAY.value == timeInterval) {
            setChoose(1)
        } else if (TimeInterval.TIME_INTERVAL_NIGHT.value == timeInterval) {
            setChoose(2)
        } else if (TimeInterval.TIME_INTERVAL_CUSTOM.value == timeInterval) {
            setChoose(3)
            binding.tyCellCustom.apply {
                if (!ConfigUtil.isTime24Mode(this@EffectivePeriodActivity.applicationContext)) {
                    setCaption(
                        "${TimeTransferUtils.twentyfourTo12(start)}-" +
                                "${TimeTransferUtils.twentyfourTo12(end)}" +
                                "${TimeTransferUtils.judgeDay(this@EffectivePeriodActivity, start, end)} " +
                                "${TimeTransferUtils.displayTimeZone(timeZoneId)}"
                    )
                } else {
                    setCaption(
                        "$start-$end " +
                                "${TimeTransferUtils.judgeDay(this@EffectivePeriodActivity, start, end)} " +
                                TimeTransferUtils.displayTimeZone(timeZoneId)
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the custom caption after the dialog is confirmed, using the same pieces as
     * initChooseState. The zone label here comes from the device default time zone, not from the
     * expr's timeZoneId.
     */
    private fun chooseTime() {
        viewModel.preCondition.value.apply {
            expr?.let { precondExpr ->
                val isTwelve = !ConfigUtil.isTime24Mode(this@EffectivePeriodActivity)
                val customText =
                    (if (isTwelve) TimeTransferUtils.twentyfourTo12(precondExpr.start) else precondExpr.start) + "-" +
                            (if (isTwelve) TimeTransferUtils.twentyfourTo12(precondExpr.end) else precondExpr.end) + " " +
                            TimeTransferUtils.judgeDay(this@EffectivePeriodActivity, precondExpr.start, precondExpr.end) +
                            " " + TimeTransferUtils.displayTimeZone(TimeZone.getDefault().id)
                binding.tyCellCustom.setCaption(customText)
            }
        }
    }

    /**
     * Checks the cell at pos and unchecks the other three; an index outside 0 to 3 leaves all of
     * them unchecked. For any band other than custom, the custom caption is reset to its default
     * subtitle, so an old custom range does not stay visible.
     */
    private fun setChoose(pos: Int) {
        for (i in cellArrays.indices) {
            if (i == pos) cellArrays[i]
                .setInfoFunctionButtonImage(
                    ContextCompat.getDrawable(
                        this@EffectivePeriodActivity,
                        R.drawable.scene_ic_checkbox_checked
                    )
                )
            else
                cellArrays[i]
                    .setInfoFunctionButtonImage(
                        ContextCompat.getDrawable(
                            this@EffectivePeriodActivity,
                            R.drawable.scene_ic_checkbox_uncheck
                        )
                    )
        }

        if (pos != 3) binding.tyCellCustom.setCaption(resources.getString(R.string.scene_custom_sub))
    }

    /**
     * The four fixed repeat modes map to string resources. Any other value, including null, is
     * passed to TimeUtil.getRepeatString.
     */
    internal fun setRepeatTime(mOption: String?) {
        binding.tyCellPeriodRepeat.apply {
            setInfoText(
                when (mOption) {
                    TimerType.MODE_REPEAT_EVERYDAY.type ->
                        resources.getString(R.string.everyday)

                    TimerType.MODE_REPEAT_WEEKDAY.type ->
                        resources.getString(R.string.weekday)

                    TimerType.MODE_REPEAT_WEEKEND.type ->
                        resources.getString(R.string.weekend)

                    TimerType.MODE_REPEAT_ONCE.type ->
                        resources.getString(R.string.clock_timer_once)

                    else -> TimeUtil.getRepeatString(this@EffectivePeriodActivity, mOption)
                }
            )
        }
    }

    /**
     * Only RESULT_OK updates loops; a cancelled option screen leaves the repeat rule as it was.
     */
    private fun setTimeOptionResult() =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.updateEffectiveTime(
                    loops = result.data?.getStringExtra("extra_loops_result")
                )
            }
        }

    /**
     * The picked city is read as a serializable LocationCity, and both its name and id are written
     * into the precondition. On a cancelled result nothing changes.
     */
    private fun setLocationResult() =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val cityResult: LocationCity? =
                    result.data?.getSerializableExtra("extra_location_result") as LocationCity?
                viewModel.updateEffectiveTime(cityName = cityResult?.city, cityId = cityResult?.cityId)
            }
        }


    /**
     * Finds a default city when the precondition has none. Home coordinates of exactly 0.0 and 0.0
     * count as no home location. Otherwise the home coordinates are used directly.
     */
    private fun showFamilyLocationSetting() {
        val homeLat = RelationUtil.getHomeLat()
        val homeLon = RelationUtil.getHomeLon()
        if (homeLat == 0.0 && homeLon == 0.0) {
            val sceneLocationProvider = SceneExtProviderManager.getInstance().getSceneLocationProvider()
            // 优先拿外部城市数据数据
            if (sceneLocationProvider != null) {
                val location = sceneLocationProvider.getLocation()
                // A provider location at 0.0 and 0.0 is ignored, so no city is resolved from it.
                if (location.latitude != 0.0 || location.longitude != 0.0) {
                    locateCity(location.longitude.toString(), location.latitude.toString())
                }
            } else {
                // Without an in-app map, or without a map on a non-foreign account, this goes
                // straight to the permission-driven location lookup. Otherwise it uses device
                // location only if permission is already held, then may prompt for a home
                // location.
                if (!MapUtil.hasAMap && (!MapUtil.checkIfHasMap() || !ConfigUtil.isForeignAccount())) {
                    locatePosition()
                } else {
                    // 已有定位权限时直接获取位置
                    if (TYPermission.hasPermissions(
                            this@EffectivePeriodActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        MapUtil.getLocation { lon, lat -> locateCity(lon, lat) }
                    }
                    // The home location prompt below is shown only when home management is
                    // supported.
                    if (!FamilyConfigUtil.isSupportHomeManager()) {
                        return
                    }

                    // 根据上次拒绝设置家庭位置的时间决定是否再次提示
                    lifecycleScope.launchWhenStarted {
                        // data.first is the last rejection time and data.second a flag from the
                        // view model. A time of 0 or below means never rejected, so the settings
                        // dialog is shown. A span below 0 or above 2 days saves the cycle as true
                        // and shows the settings dialog again. A span of 0 or 1 day with the flag
                        // set saves false and shows the tip dialog. A span of exactly 2 days, or a
                        // flag that is not set, shows nothing.
                        viewModel.queryLastRejectTime(RelationUtil.getRelationId_2())
                            .let { data ->
                                if (data.first <= 0) {
                                    showSelectCityDialog(true)
                                } else if (TimeUtil.getSpanDayByNow(data.first) < 0 ||
                                    TimeUtil.getSpanDayByNow(data.first) > TWO_DAY
                                ) {
                                    viewModel.saveCycle(true)
                                    showSelectCityDialog(true)
                                } else if (TimeUtil.getSpanDayByNow(data.first) < TWO_DAY && data.second) {
                                    viewModel.saveCycle(false)
                                    showSelectCityDialog(false)
                                }
                            }
                    }
                }
            }
        } else {
            locateCity(homeLon.toString(), homeLat.toString())
        }
    }

    /**
     * A dialog is shown only while the activity is alive and at least RESUMED; otherwise the call
     * does nothing.
     */
    private fun showSelectCityDialog(isShowSetting: Boolean) {
        if (!isFinishing && !isDestroyed) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (isShowSetting) {
                    // Choosing to set the home location opens the family map with the shared
                    // request code. Cancelling records the rejection time and falls back to device
                    // location.
                    UIUtil.showConfirmDialog(
                        activity = this@EffectivePeriodActivity,
                        title = getString(R.string.ty_scene_goto_set_home_location),
                        messageText = getString(R.string.ty_scene_no_home_location),
                        okText = R.string.ty_scene_home_location_set,
                        okListener = {
                            RouterManager.launchFamilyUpdateMap(
                                this@EffectivePeriodActivity,
                                EXTERNAL_LOCATION_MAP_REQ_CODE
                            )
                        },
                        cancelListener = {
                            viewModel.saveRejectTime()
                            locatePosition()
                        }
                    )
                } else {
                    UIUtil.showTintDialog(
                        activity = this@EffectivePeriodActivity,
                        title = getString(R.string.ty_scene_goto_set_home_location_tips),
                        messageText = getString(R.string.ty_scene_no_home_location),
                        okText = R.string.ty_scene_goto_set_home_location_know
                    )
                }
            }
        }
    }

    /**
     * Uses the external location provider when present, ignoring a 0.0 and 0.0 fix. Otherwise it
     * requests coarse location through the permission UI. A location is fetched when permission is
     * granted, or when the limit callback reports true and the permission is actually held. A
     * denial leaves the city unset.
     */
    private fun locatePosition() {
        val sceneLocationProvider = SceneExtProviderManager.getInstance().getSceneLocationProvider()
        if (sceneLocationProvider != null) {
            val location = sceneLocationProvider.getLocation()
            if (location.latitude != 0.0 || location.longitude != 0.0) {
                locateCity(location.longitude.toString(), location.latitude.toString())
            }
        } else {
            TYPermissionUI.Builder(this@EffectivePeriodActivity)
                .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addLimitForScene(EffectivePeriodActivity::class.simpleName, true)
                .setLimitTimeCallBack {
                    // 再次确认从场景点击始终允许拥有位置权限
                    if (it && TYPermission.hasPermissions(
                            this@EffectivePeriodActivity,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    ) {
                        MapUtil.getLocation { lon, lat ->
                            locateCity(lon, lat)
                        }
                    }
                }
                .setListener(object : PermissionUIListener {
                    override fun onGranted(permissions: List<String>?, isAllGranted: Boolean) {
                        MapUtil.getLocation { lon, lat ->
                            locateCity(lon, lat)
                        }
                    }

                    override fun onDenied(permissions: List<String>) {}
                    override fun onPermissionOriginResult(permissions: Array<String>, grantResults: IntArray) {}
                }).create().showPermissionUI()
        }
    }

    /**
     * Arguments are longitude first, then latitude; callers that hold doubles convert them to
     * strings. forceName lets a map-picked place name be passed to the view model alongside the
     * coordinates.
     */
    private fun locateCity(lon: String, lat: String, forceName: String? = null) {
        viewModel.locateCity(lon, lat, forceName)
    }


    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the legacy result for both map screens. A cancelled result falls back to device
        // location, and otherwise the returned coordinates are resolved. A missing extra or
        // missing data yields 0.0 for that coordinate.
        when (requestCode) {
            EXTERNAL_LOCATION_MAP_REQ_CODE -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    locatePosition()
                } else {
                    val lng = data?.getDoubleExtra("lng", 0.0) ?: 0.0
                    val lat = data?.getDoubleExtra("lat", 0.0) ?: 0.0
                    locateCity(lng.toString(), lat.toString())
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        // An RN caller is told of the cancellation through both router services under the same
        // key; otherwise the activity sets RESULT_CANCELED.
        if (intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)) {
            MicroServiceUtil.getRnRouterService()
                ?.callbackFailure("key_precondition_router")
            MicroServiceUtil.getSceneRnRouterService()
                ?.callbackFailure("key_precondition_router")
        } else {
            this@EffectivePeriodActivity.setResult(Activity.RESULT_CANCELED)
        }
        SceneActivityUtil.back(
            this@EffectivePeriodActivity,
            4
        )
    }

    /**
     * An RN launch finishes first and then sends the serialized precondition to both router
     * services. A normal launch validates the precondition first, then returns the JSON under
     * RESULT_PRECONDITION with RESULT_OK.
     */
    private fun feedBackSuccess() {
        if (intent.getBooleanExtra(EXTRA_IS_FROM_RN, false)) {
            finish()
            MicroServiceUtil.getRnRouterService()
                ?.callbackSuccess(
                    "key_precondition_router",
                    JSON.toJSONString(viewModel.preCondition.value)
                )
            MicroServiceUtil.getSceneRnRouterService()
                ?.callbackSuccess(
                    "key_precondition_router",
                    JSON.toJSONString(viewModel.preCondition.value)
                )
        } else {
            val value = viewModel.preCondition.value
            value.expr.let {
                // The day and night bands need a city. If both cityName and cityId are blank, a
                // toast is shown and the screen stays open. All day and custom pass without a
                // city.
                if ((it!!.timeInterval == TimeInterval.TIME_INTERVAL_NIGHT.value ||
                            it.timeInterval == TimeInterval.TIME_INTERVAL_DAY.value)
                    && (it.cityName.isBlank() && it.cityId.isBlank())
                ) {
                    UIUtil.showToast(
                        this@EffectivePeriodActivity,
                        getString(R.string.scene_effective_period_err)
                    )

                    return
                }
            }
            val intent = Intent()
            intent.putExtra(RESULT_PRECONDITION, JSON.toJSONString(value))
            this@EffectivePeriodActivity.setResult(Activity.RESULT_OK, intent)
            SceneActivityUtil.back(
                this@EffectivePeriodActivity,
                4
            )
        }
    }

    /**
     * Colors the system bars with the theme color ty_theme_color_b1.
     */
    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.ty_theme_color_b1)
        )
    }
}
