/*
 * Shows the manual scenes and automations linked to one device or group, which is passed in as an
 * intent extra. onCreate reads the id and asks the view model to load the scene list. It titles
 * the toolbar with the device or group name and sets up two grid lists whose click listeners
 * forward taps to the view model. Three coroutines then collect the view model's manual list,
 * automation list and navigation actions into collector objects. The view model owns the data, and
 * the activity only wires views to it.
 */
package com.tuya.smart.scene.home.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.business.util.PadSceneUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.automation.NormalAutomationAdapter
import com.tuya.smart.scene.home.automation.OnAutomationClickListener
import com.tuya.smart.scene.home.databinding.DeviceScenesActivityBinding
import com.tuya.smart.scene.home.manual.NormalManualAdapter
import com.tuya.smart.scene.home.manual.OnManualClickListener
import com.tuya.smart.scene.home.widget.padAdapter.SceneGridItemDecoration
import com.tuya.smart.theme.TyTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class DeviceScenesActivity : Hilt_DeviceScenesActivity() {

    companion object {
        private const val EXTRA_DEVICE_ID = "extra_device_id"
        private const val EXTRA_GROUP_ID = "extra_group_id"
        /**
         * Either id may be null. When both are given, onCreate uses the device id for loading.
         */
        fun launchDeviceScenes(context: Context, deviceId: String?, groupId: String?) {
            context.startActivity(Intent(context, DeviceScenesActivity::class.java).apply {
                putExtra(EXTRA_DEVICE_ID, deviceId)
                putExtra(EXTRA_GROUP_ID, groupId)
            })
        }
    }

    lateinit var binding: DeviceScenesActivityBinding

    private val viewModel by viewModels<DeviceScenesVieModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceScenesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        resizeContainerMargin(binding.nestedScrollView)
        val deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        val groupId = intent.getStringExtra(EXTRA_GROUP_ID)
        // The device id takes precedence. If neither extra is present, nothing is requested from
        // the view model.
        val id = deviceId ?: groupId
        id?.let {
            viewModel.loadDeviceSceneList(it)
        }
        // The title falls back from the device lookup to the group lookup and then to an empty
        // string. A missing device id is looked up as "", and a missing group id as 0.
        val name = DeviceUtil.getDevice(deviceId ?: "")?.name
            ?: DeviceUtil.getGroupDevice(groupId?.toLong() ?: 0L)?.name
            ?: ""
        binding.toolbar.setTitle(name).addBackAction {
            finish()
        }

        val onManualClickListener = object : OnManualClickListener {
            override fun executeManual(sceneId: String) {
                viewModel.validateExecuteData(sceneId, "sceneDetail")
            }

            override fun launchManualDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }

        }
        val onAutomationClickListener = object : OnAutomationClickListener {
            override fun launchAutomationDetail(sceneId: String) {
                viewModel.launchSceneDetail(sceneId)
            }

            override fun switchEnable(sceneId: String) {
                viewModel.validateSwitchEnable(sceneId)
            }

        }

        val normalManualAdapter = NormalManualAdapter(onManualClickListener)
        val normalAutomationAdapter = NormalAutomationAdapter(onAutomationClickListener)
        binding.rvDeviceManual.apply {
            adapter = normalManualAdapter
            // With no item animator, list updates redraw without change animations.
            itemAnimator = null
            // The column count comes from PadSceneUtil, chosen by pad mode and a string key for
            // each list.
            layoutManager = GridLayoutManager(
                this@DeviceScenesActivity, PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(),
                    this@DeviceScenesActivity, "homepage_scene_one_click_span_count")
            )
            // Spacing is 20 dp in pad mode and 10 dp otherwise, converted to pixels for the grid
            // decoration.
            val spacing = UIUtil.dp2px(this@DeviceScenesActivity, if (PadWrapperUtil.isPadMode()) 20f else 10f)
            addItemDecoration(SceneGridItemDecoration(this@DeviceScenesActivity, spacing))
        }
        binding.rvDeviceAutomation.apply {
            adapter = normalAutomationAdapter
            itemAnimator = null
            layoutManager = GridLayoutManager(
                this@DeviceScenesActivity, PadSceneUtil.getSpanCount(PadWrapperUtil.isPadMode(),
                    this@DeviceScenesActivity, "homepage_scene_auto_card_span_count")
            )
            val spacing = UIUtil.dp2px(this@DeviceScenesActivity, if (PadWrapperUtil.isPadMode()) 20f else 10f)
            addItemDecoration(SceneGridItemDecoration(this@DeviceScenesActivity, spacing))
        }

        // launchWhenStarted suspends collection while the activity is below STARTED, so adapter
        // updates pause while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.manualList.collect(ManualListCollector(this@DeviceScenesActivity, normalManualAdapter)::emit)
        }
        lifecycleScope.launchWhenStarted {
            viewModel.automationList.collect(AutomationListCollector(this@DeviceScenesActivity, normalAutomationAdapter)::emit)
        }
        lifecycleScope.launchWhenStarted {
            // Navigation events are collected the same way, with the activity handed to the
            // collector.
            viewModel.navigationActions.collect(NavigationActionCollector(this@DeviceScenesActivity)::emit)
        }
    }

    /**
     * Sets the start and end margins from the theme dimension "P4", but only when the view sits in
     * a ConstraintLayout.
     */
    private fun resizeContainerMargin(v: View?) {
        v?.run {
            val layoutParams = layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.marginStart = TYThemeUtil.dp2px(context, TyTheme.getDimen("P4"))
                layoutParams.marginEnd = TYThemeUtil.dp2px(context, TyTheme.getDimen("P4"))
            }
            // Assigning the params back makes the view request a layout pass, so the changed
            // margins take effect. For other params this assignment changes nothing.
            this.layoutParams = layoutParams
        }
    }

}
