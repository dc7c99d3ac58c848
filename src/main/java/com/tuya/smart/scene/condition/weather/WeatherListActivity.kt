/*
 * Shows the weather condition types in a full-screen list and passes the chosen type on to the
 * weather detail screen. On creation it inflates the layout, asks the view model to load data once
 * the activity is started, and feeds the view model's list flow into the adapter. Tapping a row
 * that does not conflict logs an analytics event and opens the detail screen through the condition
 * service with a result launcher. An OK result from that screen closes this one too. Tapping a
 * conflicting row only shows a toast.
 */
package com.tuya.smart.scene.condition.weather

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.condition.R
import com.tuya.smart.scene.condition.databinding.WeatherListActivityBinding
import com.tuya.smart.scene.core.getWeatherType
import com.tuya.smart.uispecs.component.ProgressUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class WeatherListActivity : Hilt_WeatherListActivity() {

    private lateinit var binding: WeatherListActivityBinding
    private val viewModel: WeatherListViewModel by viewModels()

    companion object {
        // Starts the screen without expecting a result, so callers get nothing back from it.
        fun launchWeatherList(context: Context) {
            context.startActivity(Intent(context, WeatherListActivity::class.java))
        }
    }

    override fun initSystemBarColor() {
        UIUtil.initSystemBarColor(this, ContextCompat.getColor(this, R.color.ty_theme_color_b1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeatherListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // launchWhenStarted suspends the block until the lifecycle reaches STARTED, so loading
        // does not begin before the activity is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.loadWeatherListData()
        }
        // The launcher is registered in onCreate, before the activity starts, as the result API
        // requires. An OK result from the detail screen also finishes this list, so the user goes
        // straight back past it.
        val weatherDetailActivityResultCallback =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }

        binding.toolbar.setTitle(R.string.scene_weather_change)
            .setToolbarBackgroundColor(Color.TRANSPARENT)
            .hideTitleBarLine()
            .addBackAction {
                finish()
            }
        val weatherListAdapter = WeatherListAdapter { weatherSubId, isConflict ->
            if (!isConflict) {
                // The weather type derived from the sub-id becomes the value of the "position"
                // field in the analytics event.
                val event = getWeatherType(weatherSubId)
                AnalysisUtil.eventMap(
                    "ty_rj6nv24u0nz0nmgxcsd5uoo97t44y2cu",
                    "position",
                    event
                )
                // conditionService is nullable, so when it is absent a tap only records the
                // analytics event and opens nothing.
                MicroServiceUtil.conditionService?.launchWeatherDetailActivity(
                    this,
                    weatherSubId,
                    null,
                    weatherDetailActivityResultCallback
                )
            } else {
                // A conflicting row is explained to the user rather than opened.
                val reason = getString(R.string.ty_scene_not_support_and_multi_condition)
                UIUtil.showToast(this, reason)
            }
        }
        binding.rvWeatherList.adapter = weatherListAdapter
        // The full-page loading view stays up until a non-empty list arrives; each later one
        // hides it again, which is harmless.
        ProgressUtils.showLoadingViewFullPage(this)
        // Every emitted list replaces the adapter's contents. An empty emission keeps the loader
        // showing.
        lifecycleScope.launchWhenCreated {
            viewModel.weatherList.collect {
                weatherListAdapter.submitList(it)
                if (it.isNotEmpty()) ProgressUtils.hideLoadingViewFullPage()
            }
        }
    }
}
