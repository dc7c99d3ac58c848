/*
 * Shows a searchable city picker dialog and returns the chosen city to the caller as an activity
 * result. On creation it asks ChooseCityViewModel for the city list and collects two flows: each
 * cityList emission sets up and shows CommonPicker, and each locationCity emission puts the
 * device-located city into that picker. Picking an entry resolves it through the view model and
 * finishes with RESULT_OK, while cancelling or pressing back on the dialog just finishes. The
 * locate button gets coordinates from a scene location provider or, without one, from MapUtil
 * after a coarse-location permission flow, and passes them to the view model, whose answer comes
 * back through locationCity.
 */
package com.tuya.smart.scene.condition.position

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.api.MicroContext
import com.tuya.smart.index.select.CommonPicker
import com.tuya.smart.index.select.IndexSelectDialogFragment
import com.tuya.smart.index.select.api.ITYOptionCallback
import com.tuya.smart.index.select.api.ITYOptionEntity
import com.tuya.smart.index.select.model.LocatedAreaOptionEntity
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.NetWorkUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.ChooseCityActivityBinding
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.typermission.ui.TYPermissionUI
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.tyutils.typermission.TYPermission
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class ChooseCityActivity:Hilt_ChooseCityActivity() {

    companion object {
        private const val TWO_DAY = 2
        /**
         * Callers receive the pick through their launcher: finishResult puts it under the
         * "extra_location_result" extra with RESULT_OK.
         */
        fun launchChooseCity(resultLauncher: ActivityResultLauncher<Intent>, context: Context) {
            val intent = Intent(context, ChooseCityActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

    private val viewModel: ChooseCityViewModel by viewModels()
    private lateinit var binding: ChooseCityActivityBinding
    /**
     * Only the first locate request passes the activity's simple name and a limit flag to the
     * permission prompt; later requests use the defaults.
     */
    private var isFistLoaded = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The area picker theme is applied, on a fresh launch and on a recreation alike, before
        // the layout is inflated below.
        setTheme(R.style.DefaultAreaPickerTheme)
        binding = ChooseCityActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The answer does not come back from this call; it arrives through the cityList flow
        // collected below.
        viewModel.getCityList_2()


        lifecycleScope.launchWhenCreated {
            viewModel.locationCity.collect {
                // A null value or a finishing activity is skipped, so no located entry is pushed
                // into a picker that is going away.
                if (!isFinishing && it != null) {
                    CommonPicker.from(this@ChooseCityActivity)
                        .locateComplete(
                            LocatedAreaOptionEntity(
                                it.city,
                                it.province,
                                "-" + MicroContext.getApplication()
                                    .getString(R.string.ty_smart_positioning_address),
                                it.cityId
                            ), 132
                        )
                }
            }
        }

        // Every emission configures and shows the picker again, so each new list rebuilds the
        // dialog.
        lifecycleScope.launchWhenStarted {
            viewModel.cityList.collect {
                val commonPicker = CommonPicker.from(this@ChooseCityActivity)
                // An empty list while the network is up is dropped without showing anything; with
                // no network the empty list is still shown.
                if (it.isEmpty()){
                    var isAvailable = NetWorkUtil.isNetWorkAvailable()
                    if (isAvailable){
                        return@collect
                    }else{
                        commonPicker.addAllOption(it)
                    }
                }else{
                    commonPicker.addAllOption(it)
                }
                commonPicker.locatedCity = null
                commonPicker.setEnableSearch(true)
                commonPicker.isOpenLocation = true
                commonPicker.setTitle(getString(R.string.ty_smart_positioning_selectcity))
                commonPicker.setOnPickListener( object :  ITYOptionCallback {
                    override fun onPickCallback(position: Int, data: ITYOptionEntity?) {
                        // The located entry is resolved with the default cityId, a
                        // CustomCityEntity with its own cityId; any other option type is ignored.
                        if (data is LocatedAreaOptionEntity) {
                            finishResult()
                        } else if (data is CustomCityEntity) {
                            finishResult(data.cityId)
                        }
                    }

                    override fun onLocateCallback() {
                        if (isFistLoaded) {
                            isFistLoaded = false
                            locatePosition(ChooseCityActivity::class.java.simpleName, true)
                        } else {
                            locatePosition()
                        }
                    }

                    override fun onCancel() {
                        finish()
                    }
                })
                commonPicker.show()
                setFragmentInfo()
            }
        }
    }

    private fun setFragmentInfo() {
        // Posting defers the lookup to a later main-thread message, so the dialog fragment shown
        // just before can be found by its tag.
        window.decorView.post {
            val indexSelectDialogFragment =
                supportFragmentManager.findFragmentByTag("CityPicker")
            if (indexSelectDialogFragment is IndexSelectDialogFragment) {
                // Back closes the whole activity rather than only the dialog; returning true
                // consumes the key so the dialog does not handle it too.
                indexSelectDialogFragment.dialog?.setOnKeyListener { _, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish()
                        return@setOnKeyListener true
                    }
                    return@setOnKeyListener false
                }

                //搜索框提示文案设置
                val editText = indexSelectDialogFragment.searchView.commonClearEditText
                editText?.setEditHint( MicroContext.getApplication().getString(R.string.ty_smart_city_search))
            }
        }
    }

    private fun locateCity(lon: String, lat: String) {
        viewModel.locateCity(lon, lat)
    }

    private fun finishResult(cityId: String = "") {
        // The view model maps the id to the city object that becomes the result extra.
        val city = viewModel.getLocateCity(cityId)
        val intent = Intent()
        intent.putExtra("extra_location_result", city)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * scene and isLimit only reach the permission prompt; the provider branch ignores them.
     */
    private fun locatePosition(scene: String = "", isLimit: Boolean = false) {
        val sceneLocationProvider = SceneExtProviderManager.getInstance().sceneLocationProvider
        if (sceneLocationProvider != null) {
            val location = sceneLocationProvider.location
            // A fix of exactly 0.0 for both values counts as no location, e.g. (0.0, 0.0) is
            // skipped but (0.0, 12.5) is looked up.
            if (location.latitude != 0.0 || location.longitude != 0.0) {
                locateCity(location.longitude.toString(), location.latitude.toString())
            }
        } else {
            // When the permission is already held a location request starts at once, and the
            // permission prompt below is still built and shown.
            if (TYPermission.hasPermissions(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                MapUtil.getLocation(::locateCity)
            }

            TYPermissionUI.Builder(this)
                .addPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addLimitForScene(scene, isLimit)
                .setLimitTimeCallBack { success ->
                    if (success) {
                        if (TYPermission.hasPermissions(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) {
                            MapUtil.getLocation(::locateCity)
                        }
                    }
                }
                .setListener(object : PermissionUIListener {
                    override fun onGranted(permissions: List<String?>?, isAllGranted: Boolean) {
                        MapUtil.getLocation(::locateCity)
                    }

                    // Denial and the raw result do nothing, so the picker simply gets no located
                    // city.
                    override fun onDenied(permissions: List<String?>?) {
                    }

                    override fun onPermissionOriginResult(
                        permissions: Array<out String>?,
                        grantResults: IntArray?
                    ) {
                    }
                }).create().showPermissionUI()
        }
    }
}
