/*
 * Lets the user pick how a geofence scene condition fires (leaving, arriving, inside or outside an
 * area), then opens a map to choose the area and saves the result as a scene condition. Callers
 * enter through the companion launcher, which may show an explanation dialog before starting the
 * activity. onCreate reads the condition index and source from the intent, asks the view model to
 * load the condition, and feeds its geofencingModes flow into the list adapter. Tapping a mode
 * opens the map picker, whose callback updates the view model and, given a non-blank address,
 * builds and saves the condition and closes the page.
 */
package com.tuya.smart.scene.condition.geofencing

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tuya.scene.core.protocol.b.usualimpl.GeofenceConditionBuilder
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.GeofencingModeActivityBinding
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.GeofencingType
import com.tuya.smart.scene.model.result.getData
import com.tuya.smart.scene.pedestal.utils.SceneBuildUtil
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class GeofencingModeActivity : Hilt_GeofencingModeActivity() {

    private val viewModel by viewModels<GeofencingModeViewModel>()
    /**
     * -1 marks that no index was passed; onCreate reads it with the same default and hands it
     * unchanged to both loadGeofenceCondition and saveGeoCondition.
     */
    private var index: Int = -1
    private var source: String = ""
    private lateinit var binding: GeofencingModeActivityBinding

    companion object {
        /**
         * Shared by the permission screen launch in onCreate and the check in onActivityResult;
         * the two must match or the result is ignored.
         */
        private const val EXTERNAL_PERMISSION_REQ_CODE = 1
        private const val EXTRA_GEO_INDEX = "extra_geo_index"
        private const val EXTRA_SOURCE = "extra_source"
        private const val RESULT_GET_PERMISSION = "location_permission_granted"

        /**
         * A null index is stored as a null extra, so getIntExtra in onCreate falls back to -1.
         */
        fun launchGeofencingMode(context: Context, index: Int? = null, source: String? = null) {
            val intent = Intent(context, GeofencingModeActivity::class.java)
            intent.putExtra(EXTRA_GEO_INDEX, index)
            intent.putExtra(EXTRA_SOURCE, source)
            // Without geofencing permission the explanation dialog is always shown; the activity
            // starts only from the dialog's confirm callback, which also records that the
            // explanation was seen.
            if (!MapUtil.checkGeofencingPermission(context)) {
                UIUtil.showCustomViewTintDialog(context, getGeoExplainView(context)) {
                    context.startActivity(intent)
                    MicroServiceUtil.getConditionService()?.writeGeofenceExplainConfig(context)
                }
            } else {
                // With permission, only a stored true skips the dialog; false, null or a missing
                // condition service all show it again.
                val readGeoExplain = MicroServiceUtil.getConditionService()?.readGeofenceExplainConfig(context)?.value?.getData()
                if (readGeoExplain == true) {
                    context.startActivity(intent)
                } else {
                    UIUtil.showCustomViewTintDialog(context, getGeoExplainView(context)) {
                        context.startActivity(intent)
                        MicroServiceUtil.getConditionService()?.writeGeofenceExplainConfig(context)
                    }
                }
            }
        }

        private fun getGeoExplainView(context: Context): View {
            val tv = TextView(context).apply {
                val spannableString =
                    SpannableString(MicroContext.getApplication().getString(R.string.ty_scene_geofence_dialog_explain))
                val highLight = MicroContext.getApplication().getString(R.string.ty_scene_geofence_dialog_explain_highlight)
                // If the highlight text is absent, indexOf gives -1 and the span is not applied,
                // leaving plain text.
                val start: Int = spannableString.indexOf(highLight)
                val end = start + highLight.length
                if (start > 0 && end > 0) {
                    spannableString.setSpan(MClickableSpan(context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Without LinkMovementMethod the clickable span would not receive taps.
                movementMethod = LinkMovementMethod.getInstance()
                // Theme dimensions are turned into pixels because setPadding takes pixel values.
                val padding = TYThemeUtil.dp2px(context, TyTheme.getDimen("P4"))
                val paddingTop = TYThemeUtil.dp2px(context, TyTheme.getDimen("P6"))
                setPadding(padding, paddingTop, padding, paddingTop)
                text = spannableString
                setTextColor(ContextCompat.getColor(context, R.color.ty_theme_color_b4_n2))
            }
            return tv
        }
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(this, ContextCompat.getColor(this, R.color.ty_theme_color_b1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GeofencingModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalysisUtil.eventMap("ty_c5n8tkudv7zhm65zv53xwh1d2lgd5qwq")
        index = intent.getIntExtra(EXTRA_GEO_INDEX, -1)
        source = intent.extras?.getString(EXTRA_SOURCE) ?: ""
        viewModel.loadGeofenceCondition(index, source)
        // The permission screen's answer comes back in onActivityResult, which may close this
        // page.
        if (!MapUtil.checkGeofencingPermission(this)) {
            RouterManager.launchGeoPermission(this, EXTERNAL_PERMISSION_REQ_CODE)
        }
        // Each tapped type logs the same event with a different position value; a type outside
        // these four logs nothing.
        val adapter = GeofencingModeAdapter {
            when (it) {
                GeofencingType.GEOFENCING_TYPE_EXIT -> {
                    AnalysisUtil.eventMap("ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt", "position", "leave")
                }
                GeofencingType.GEOFENCING_TYPE_ENTER -> {
                    AnalysisUtil.eventMap("ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt", "position", "arrive")
                }
                GeofencingType.GEOFENCING_TYPE_INSIDE -> {
                    AnalysisUtil.eventMap("ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt", "position", "inside")
                }
                GeofencingType.GEOFENCING_TYPE_OUTSIDE->{
                    AnalysisUtil.eventMap("ty_rvmjvpttnwfqvvdbbp36w5d58tnslryt", "position", "outside")
                }
            }
            // On devices without geofence support the tap only logs the event and the map is never
            // opened.
            if (MapUtil.isSupportGeofence(this)) {
                RouterManager.launchGeofencingMap(
                    this,
                    { address, lat, lng, radius ->
                        viewModel.updateGeofencingModes(it)
                        val name = address ?: ""
                        // Only save when the map returned a usable address
                        if (name.isNotBlank()) {
                            // Missing radius or coordinates fall back to 0 and 0.0 rather than
                            // cancelling the save.
                            saveGeofencingCondition(radius ?: 0, lat ?: 0.0, lng ?: 0.0, name)
                        }
                    },
                    viewModel.extraInfo
                )
            }
        }
        // Toolbar setters are chained, each returning the toolbar; back simply finishes the page.
        with(binding) {
            toolbar.setTitle(R.string.ty_scene_geofence_title)
                .addBackAction { finish() }
                .setToolbarBackgroundColor(Color.TRANSPARENT)
                .hideTitleBarLine()
            rvGeofencingMode.adapter = adapter

            val spannableString =
                SpannableString(MicroContext.getApplication().getString(R.string.ty_scene_geofence_explain))
            val highLight = MicroContext.getApplication().getString(R.string.ty_scene_geofence_explain_highlight)
            val start: Int = spannableString.indexOf(highLight)
            val end = start + highLight.length
            // Same highlight rule as the dialog text: an unmatched highlight leaves the
            // explanation unstyled.
            if (start > 0 && end > 0) {
                spannableString.setSpan(MClickableSpan(this@GeofencingModeActivity), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvGeofenceExplain.movementMethod = LinkMovementMethod.getInstance()
            tvGeofenceExplain.text = spannableString
        }

        // launchWhenStarted suspends collection while the activity is stopped; each emitted list
        // replaces the adapter's contents.
        lifecycleScope.launchWhenStarted {
            viewModel.geofencingModes.collect {
                adapter.submitList(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leave the page when the location permission was not granted
        if (requestCode == EXTERNAL_PERMISSION_REQ_CODE) {
            // A null result intent and a missing or false flag are both treated as permission
            // denied.
            if (data == null || !data.getBooleanExtra(RESULT_GET_PERMISSION, false)) {
                finish()
            }
        }
    }

    private fun saveGeofencingCondition(radius: Int, lat: Double, lng: Double, address: String) {
        val builder = GeofenceConditionBuilder()
        builder.radius = radius
        builder.lat = lat
        builder.lng = lng
        builder.address = address
        // The current value is read directly, and the first checked entry wins; if nothing is
        // checked the enter type is used, so an untouched list saves an arrive condition.
        val geofenceType = viewModel.geofencingModes.value.firstOrNull { geofencingType -> geofencingType.checked }
        builder.geofenceType = geofenceType?.type?.type ?: GeofencingType.GEOFENCING_TYPE_ENTER.type
        // The builder's fields are packed under the "geofence" key, and the address doubles as the
        // condition's entity name.
        val cond = SceneBuildUtil.buildCondition("geofence", builder)
        val condition = SceneCondition(cond)
        condition.entityName = address
        viewModel.saveGeoCondition(condition, index)
        // The page closes right after handing the condition to the view model, still inside the
        // map callback.
        finish()
    }
}
