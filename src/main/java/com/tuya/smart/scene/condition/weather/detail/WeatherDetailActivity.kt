/*
 * Lets the user build one weather-based scene condition. The activity reads a weather type and an
 * optional index from the intent, hosts a temperature, value or enum fragment to match, and asks
 * WeatherDetailViewModel to load that data. A city is resolved through the view model from one of
 * several sources: home coordinates, a location provider, a map screen or a city list. The view
 * model's locationCity and weatherData flows are collected back into the city cell, the toolbar
 * title and the weatherData field. The toolbar's next action turns the current weatherData into a
 * SceneCondition with display text and expressions, saves it through the view model, and finishes
 * with RESULT_OK.
 */
package com.tuya.smart.scene.condition.weather.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.tuya.scene.core.protocol.expr.usualimpl.EnumRule
import com.tuya.scene.core.protocol.expr.usualimpl.SunSetRiseRule
import com.tuya.scene.core.protocol.expr.usualimpl.ValueRule
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.scene.business.extensions.sunSetMap
import com.tuya.smart.scene.business.extensions.valueStatusMap
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.TimeUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherDetailActivityBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.scene.model.condition.LocationCity
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.condition.WeatherData
import com.tuya.smart.scene.model.constant.WeatherType
import com.tuya.smart.typermission.ui.TYPermissionUI
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.smart.widget.common.toolbar.bean.TextType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarActionType
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean
import com.tuya.tyutils.typermission.TYPermission
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import java.io.Serializable

@AndroidEntryPoint
class WeatherDetailActivity : Hilt_WeatherDetailActivity() {

    /**
     * Stays -1 when the intent has no index. showFamilyLocationSetting only looks up a location
     * while index is -1 or below. The same value goes to the load calls and to
     * saveWeatherCondition.
     */
    private var index = -1
    /**
     * Mirrors the latest viewModel.weatherData value from the started-state collector. While it is
     * null, the next action only shows the choose-condition toast.
     */
    private var weatherData: WeatherData? = null
    /**
     * Set only when a WeatherValueFragment is hosted. dispatchTouchEvent offers ACTION_DOWN events
     * to it first.
     */
    private var valueFragmentBridge: WeatherValueTypeFragmentBridge? = null
    private val viewModel by viewModels<WeatherDetailViewModel>()
    private lateinit var binding: WeatherDetailActivityBinding
    /**
     * Registered in onCreate after the fragment is added. The city cell's click handler reads it
     * only on a click, after onCreate has assigned it.
     */
    private lateinit var locateForResult: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        index = intent.getIntExtra(EXTRA_WEATHER_INDEX, -1)
        // A missing or unknown type falls back to temperature, which then drives the fragment
        // choice, the load call and the rule type.
        val type = WeatherType.getByType(intent.getStringExtra(EXTRA_WEATHER_TYPE))
            ?: WeatherType.WEATHER_TYPE_TEMP

        binding.toolbar.setToolbarBackgroundColor(Color.TRANSPARENT)
            .hideTitleBarLine()
            .addBackAction {
                finish()
            }.addRightAction(
                ToolbarBean(ToolbarActionType.Text, R.string.next, TextType.Bold) {
                    // No condition can be built without a city, so this check runs before
                    // weatherData is looked at.
                    if (viewModel.locationCity.value == null) {
                        UIUtil.showToast(this, getString(R.string.ty_smart_scene_nocity))
                        return@ToolbarBean
                    }
                    // Value types pass as soon as weatherData is loaded. Every other type needs at
                    // least one enumData entry with checked set.
                    if (weatherData != null && (WeatherType.valueTypeArray.contains(type)
                                || weatherData?.enumData?.any { it.checked } == true)
                    ) {
                        weatherData?.let { weather ->
                            val sceneCondition = SceneCondition()
                            sceneCondition.iconUrl = weather.icon
                            // This is the default subId; the sun branches and the else branch
                            // overwrite it.
                            sceneCondition.entitySubIds = type.type
                            sceneCondition.entityType = weather.entityType
                            // The branch is chosen by the loaded data's entitySubId, while the
                            // rule types still come from the intent's type.
                            when (weather.entitySubId) {
                                // wind
                                WeatherType.WEATHER_TYPE_WIND.type -> {
                                    weather.valueData?.let { valueData ->
                                        val operator = valueData.operators.find { it.second }?.first
                                        val operation = valueStatusMap[operator]
                                        // The display text is the entity name, the localized
                                        // operator label, then value and unit joined with no
                                        // separator.
                                        sceneCondition.exprDisplay =
                                            "${weather.entityName} : ${operation?.let { getString(it) }}" + "${valueData.value}${valueData.unit}"
                                        sceneCondition.expr =
                                            listOf(
                                                ValueRule.newInstance(
                                                    type.type,
                                                    operator ?: "",
                                                    valueData.value
                                                )
                                                    .getExpr()
                                            )
                                    }

                                }
                                // temperature
                                WeatherType.WEATHER_TYPE_TEMP.type -> {
                                    weather.valueData?.let { valueData ->
                                        val operator = valueData.operators.find { it.second }?.first
                                        val operation = valueStatusMap[operator]
                                        // Built like the wind case, except the unit sign comes
                                        // from ConfigUtil.getTempUnitSign instead of
                                        // valueData.unit.
                                        sceneCondition.exprDisplay =
                                            "${weather.entityName} : ${operation?.let { getString(it) }}" + "${valueData.value}${ConfigUtil.getTempUnitSign()}"
                                        sceneCondition.expr =
                                            listOf(
                                                ValueRule.newInstance(
                                                    type.type,
                                                    operator ?: "",
                                                    valueData.value
                                                )
                                                    .getExpr()
                                            )
                                    }
                                }

                                WeatherType.WEATHER_TYPE_SUN.type, WeatherType.WEATHER_TYPE_SUN_TIMER.type -> {
                                    val selectedEnum = weather.enumData?.find { it.checked }
                                    // There are two outcomes. When sunTimer equals 16, an EnumRule
                                    // is built on the sun type. Otherwise a SunSetRiseRule is
                                    // built from the city id, the mapped sun type and a minute
                                    // offset.
                                    if (viewModel.sunTimer == 16) {
                                        if (selectedEnum != null) {
                                            // The checked entry's first two components become the
                                            // operation key and its display text.
                                            val (operation, operationContent) = selectedEnum
                                            // Inside this branch entitySubId is always one of the
                                            // two sun types, so this always resolves to
                                            // WEATHER_TYPE_SUN.
                                            val entitySubIds =
                                                if (weather.entitySubId == WeatherType.WEATHER_TYPE_SUN.type ||
                                                    weather.entitySubId == WeatherType.WEATHER_TYPE_SUN_TIMER.type
                                                ) {
                                                    WeatherType.WEATHER_TYPE_SUN.type
                                                } else {
                                                    weather.entitySubId
                                                }
                                            // Maps SUN_TIMER from the intent to SUN; any other
                                            // intent type passes through unchanged.
                                            val type1 =
                                                if (type.type == WeatherType.WEATHER_TYPE_SUN.type ||
                                                    type.type == WeatherType.WEATHER_TYPE_SUN_TIMER.type
                                                ) {
                                                    WeatherType.WEATHER_TYPE_SUN.type
                                                } else {
                                                    type.type
                                                }
                                            sceneCondition.exprDisplay =
                                                "${weather.entityName}:$operationContent"
                                            sceneCondition.entitySubIds = entitySubIds
                                            sceneCondition.expr =
                                                listOf(EnumRule.newInstance(type1, operation).getExpr())
                                        }
                                    } else if (selectedEnum != null) {
                                        // Overrides the entityType and subId set above, so the
                                        // saved condition is stored as a sunrise/sunset timer.
                                        sceneCondition.entityType = 16
                                        sceneCondition.entitySubIds = "sunsetriseTimer"
                                        sceneCondition.exprDisplay =
                                            "${getString(R.string.scene_sunsetrise)}:${selectedEnum.sunTimer}"
                                        // Falls back to an empty string only when the city has no
                                        // id; the city itself was already checked as non-null.
                                        val cityId = viewModel.locationCity.value?.cityId ?: ""
                                        val sunType = sunSetMap[selectedEnum.weatherSubType]
                                        // The minute offset comes from viewModel.valueToMinute,
                                        // and the rise or set type comes from sunSetMap keyed by
                                        // the entry's weatherSubType.
                                        sceneCondition.expr =
                                            SunSetRiseRule.newInstance(
                                                cityId,
                                                sunType!!,
                                                viewModel.valueToMinute()
                                            ).getExpr()
                                    }
                                }
                                else -> {
                                    // For the remaining enum types, the single checked entry
                                    // becomes one EnumRule, with SUN_TIMER mapped to SUN as above.
                                    val selectedEnum = weather.enumData?.find { it.checked }
                                    if (selectedEnum != null) {
                                        val (operation, operationContent) = selectedEnum
                                        val type1 =
                                            if (type.type == WeatherType.WEATHER_TYPE_SUN.type ||
                                                type.type == WeatherType.WEATHER_TYPE_SUN_TIMER.type
                                            ) {
                                                WeatherType.WEATHER_TYPE_SUN.type
                                            } else {
                                                type.type
                                            }
                                        sceneCondition.exprDisplay =
                                            "${weather.entityName}:$operationContent"
                                        sceneCondition.entitySubIds = weather.entitySubId
                                        sceneCondition.expr =
                                            listOf(EnumRule.newInstance(type1, operation).getExpr())
                                    }
                                }
                            }
                            // Passes the built condition, the edit index and the source weather
                            // data to the view model, then returns RESULT_OK to the launching
                            // screen.
                            viewModel.saveWeatherCondition(sceneCondition, index, weather)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        UIUtil.showToast(
                            this@WeatherDetailActivity, getString(R.string.scene_please_choose_condition))
                    }
                }
            )
        // A map provider passes its city name through as forceName. The built-in map returns
        // through onActivityResult with EXTERNAL_LOCATION_MAP_REQ_CODE, and the city list returns
        // through locateForResult.
        binding.cellLocateCity.setOnClickListener {
            // map provider first, then the built-in map, then the city list
            SceneExtProviderManager.getInstance().getSceneMapProvider()
                ?.openMapActivity(this@WeatherDetailActivity) { lon, lat, city, _ ->
                    locateCity(lon.toString(), lat.toString(), city.orEmpty())
                }
                ?: run {
                    // The built-in map screen is used only for foreign accounts on devices where
                    // MapUtil finds a map.
                    if (ConfigUtil.isForeignAccount() && MapUtil.checkIfHasMap()) {
                        RouterManager.launchLocationMap(this, EXTERNAL_LOCATION_MAP_REQ_CODE)
                    } else {
                        MicroServiceUtil.getConditionService()?.launchChooseCity(this, locateForResult)
                    }
                }
        }

        // Temperature gets its own fragment. Other value types get WeatherValueFragment, which
        // also becomes the touch bridge. Every remaining type gets WeatherEnumFragment for that
        // type.
        val fragment = when (type) {
            WeatherType.WEATHER_TYPE_TEMP -> {
                valueFragmentBridge = null
                WeatherTempFragment.newInstance()
            }
            else -> {
                if (WeatherType.valueTypeArray.contains(type)) {
                    WeatherValueFragment().also { valueFragmentBridge = it }
                } else {
                    valueFragmentBridge = null
                    WeatherEnumFragment.newInstance(type)
                }
            }
        }
        supportFragmentManager.beginTransaction().setReorderingAllowed(true)
            .add(R.id.fcv_weather_detail, fragment)
            .commit()

        // init location
        showFamilyLocationSetting()

        // The load call follows the same temperature versus other split as the fragment choice.
        if (type == WeatherType.WEATHER_TYPE_TEMP) {
            viewModel.loadTempData(index)
        } else {
            viewModel.loadWeatherData(type, index)
        }

        // Reads the chosen LocationCity from the extra_location_result extra; a null value is
        // still passed on to updateLocationCity.
        locateForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val locationCity = it.data?.getSerializableExtra("extra_location_result") as LocationCity?
                viewModel.updateLocationCity(locationCity)
            }
        }

        // Keeps the city cell in step with the view model. A null city or null city name leaves
        // the current text unchanged.
        lifecycleScope.launchWhenCreated {
            viewModel.locationCity.collect { city ->
                city?.city?.let {
                    binding.cellLocateCity.setInfoText(it)
                }
            }
        }

        // Collection pauses while the activity is stopped, so weatherData and the title catch up
        // when it starts again.
        lifecycleScope.launchWhenStarted {
            viewModel.weatherData.collect {
                weatherData = it
                it?.let {
                    binding.toolbar.setTitle(it.entityName)
                }
            }
        }
    }

    /**
     * Finds a city for a new condition in this order: home coordinates, then the provider's
     * location, then the device location through MapUtil or the permission UI. Only the MapUtil
     * path reaches the home-location prompt below; every other path returns first.
     */
    private fun showFamilyLocationSetting() {

        // An existing condition being edited keeps its stored city.
        if (index > -1) {
            return
        }
        // Either coordinate being non-zero counts as a set home location; (0.0, 0.0) is treated as
        // unset.
        if (RelationUtil.getHomeLat() != 0.0 || RelationUtil.getHomeLon() != 0.0) {
            locateCity(RelationUtil.getHomeLon().toString(), RelationUtil.getHomeLat().toString())
            return
        } else if (RelationUtil.getHomeLat() == 0.0 && RelationUtil.getHomeLon() == 0.0) {
            SceneExtProviderManager.getInstance().getSceneLocationProvider()?.getLocation()
                ?.let {
                    // A provider location of (0.0, 0.0) is ignored, and this path still returns
                    // without prompting.
                    if (it.latitude != 0.0 || it.longitude != 0.0) {
                        locateCity(it.longitude.toString(), it.latitude.toString())
                    }
                    return
                } ?: run {
                // This is the only path that falls through to the home-location prompt; it fetches
                // a location only if coarse location is already granted.
                if (MapUtil.hasAMap || (MapUtil.checkIfHasMap() && ConfigUtil.isForeignAccount())) {
                    if (TYPermission.hasPermissions(this, "android.permission.ACCESS_COARSE_LOCATION")) {
                        MapUtil.getLocation { lon, lat -> locateCity(lon, lat) }
                    }
                } else {
                    locatePosition()
                    return
                }
            }
        } else {
            locatePosition()
            return
        }
        // The prompt is skipped when home management is not supported.
        if (!FamilyConfigUtil.isSupportHomeManager()) {
            return
        }

        lifecycleScope.launchWhenStarted {


            // Queries the last time the prompt was rejected, and whether a setting prompt is
            // allowed, for the current relation id.
            val (lastRejectTime, showSetting) = viewModel.queryLastRejectTime(RelationUtil.getRelationId_2())

            // For example, a day span of 1 is under TWO_DAY, so the tip dialog shows only if
            // showSetting is true. A span of exactly 2 matches no branch and no dialog shows. A
            // negative span, or one above 2, saves a new cycle and shows the full setting dialog.
            if (lastRejectTime <= 0) {
                //弹窗
                showSelectCityDialog(true)
            } else if (TimeUtil.getSpanDayByNow(lastRejectTime) < 0
                || TimeUtil.getSpanDayByNow(lastRejectTime) > TWO_DAY
            ) {
                viewModel.saveCycle(true)
                //弹窗
                showSelectCityDialog(true)
            } else if (TimeUtil.getSpanDayByNow(lastRejectTime) < TWO_DAY && showSetting) {
                viewModel.saveCycle(false)
                showSelectCityDialog(false)
            }
        }
    }

    /**
     * Runs from a coroutine that starts in the STARTED state, so it shows nothing unless the
     * activity is resumed and not finishing or destroyed.
     */
    private fun showSelectCityDialog(isShowSetting: Boolean) {
        if (isFinishing || isDestroyed || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        if (isShowSetting) {
            // Confirming opens the family map editor. The other button records a rejection time
            // and falls back to the device location.
            UIUtil.showConfirmDialog(this,
                getString(R.string.ty_scene_goto_set_home_location_2),
                getString(R.string.ty_scene_no_home_location),
                R.string.ty_scene_home_location_set,
                0,
                { RouterManager.launchFamilyUpdateMap(this, 0) },
                {
                    viewModel.saveRejectTime()
                    locatePosition()
                })
        } else {
            // This path only shows a dismiss-only tip and starts no location lookup.
            UIUtil.showTintDialog(this, getString(R.string.ty_scene_goto_set_home_location_tips),
                getString(R.string.ty_scene_no_home_location),
                R.string.ty_scene_goto_set_home_location_know, null
            )
        }
    }

    /**
     * Coordinates travel as strings. forceName is passed only by the map provider callback.
     */
    private fun locateCity(
        longitude: String,
        latitude: String,
        forceName: String? = null
    ) {
        viewModel.locateCity(longitude, latitude, forceName)
    }

    /**
     * Uses the provider's location when one exists and ignores (0.0, 0.0). Without a provider, it
     * shows the permission UI, and a grant fetches the location through MapUtil.
     */
    private fun locatePosition() {
        SceneExtProviderManager.getInstance().getSceneLocationProvider()?.getLocation()
            ?.let {
                if (it.latitude != 0.0 || it.longitude != 0.0) {
                    locateCity(it.longitude.toString(), it.latitude.toString())
                }
            } ?: run {
            // When the scene limit applies, the location is fetched only if coarse location is
            // already held, without asking again.
            TYPermissionUI.Builder(this)
                .addPermissions("android.permission.ACCESS_COARSE_LOCATION")
                .addLimitForScene(this::class.simpleName, true)
                .setLimitTimeCallBack { isLimitTime ->
                    if (isLimitTime) {
                        if (TYPermission.hasPermissions(
                                this,
                                "android.permission.ACCESS_COARSE_LOCATION"
                            )
                        ) {
                            MapUtil.getLocation { lon, lat -> locateCity(lon, lat) }
                        }
                    }
                }
                .setListener(object : PermissionUIListener {
                    override fun onGranted(code: MutableList<String>?, isAllGranted: Boolean) {
                        MapUtil.getLocation { lon, lat -> locateCity(lon, lat) }
                    }
                    override fun onDenied(code: MutableList<String>?) {

                    }

                    override fun onPermissionOriginResult(
                        permissions: Array<out String>?,
                        grantResults: IntArray?
                    ) {

                    }

                })
                .create()
                .showPermissionUI()
        }
    }

    companion object {
        /**
         * Request code for the built-in map screen, matched in onActivityResult.
         */
        private const val EXTERNAL_LOCATION_MAP_REQ_CODE = 0
        /**
         * Day threshold compared against the span since the last rejection of the home-location
         * prompt.
         */
        private const val TWO_DAY = 2
        private const val EXTRA_WEATHER_TYPE = "extra_weather_type"
        private const val EXTRA_WEATHER_INDEX = "extra_weather_index"

        /**
         * Launches through resultLauncher when one is given, so the caller receives RESULT_OK;
         * otherwise it uses a plain startActivity with no result.
         */
        fun launchWeatherDetail(
            context: Context, weatherType: String, index: Int? = null,
            resultLauncher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, WeatherDetailActivity::class.java)
            intent.putExtra(EXTRA_WEATHER_INDEX, index as Serializable?)
            intent.putExtra(EXTRA_WEATHER_TYPE, weatherType)
            resultLauncher?.launch(intent)
                ?: context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code other than 0 is accepted. A missing lng or lat extra becomes 0.0 before
        // being passed on as a string.
        if (requestCode == EXTERNAL_LOCATION_MAP_REQ_CODE && resultCode != 0) {
            locateCity(
                (data?.getDoubleExtra("lng", 0.0) ?: 0.0).toString(),
                (data?.getDoubleExtra("lat", 0.0) ?: 0.0).toString()
            )
        }
    }

    /**
     * When the value fragment reports that it handled an ACTION_DOWN, the event is dropped. The
     * method returns false without calling super, so no view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (valueFragmentBridge?.dispatchTouchFromActivity(ev, currentFocus) == true) {
                return false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Tints the system bars with the theme color ty_theme_color_b1.
     */
    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.ty_theme_color_b1)
        )
    }


}
