/*
 * Hosts the device-pairing entrance screen: it always places a manual device list fragment and,
 * when auto scan is supported, an auto-scan fragment under a sticky top area that can collapse or
 * expand. Sticky-bar changes travel through AutoScanLiveData: scroll callbacks from
 * StickyTopLayout and the expand click post states, and one observer records each new state in
 * curStickyBarState and runs the collapse or expand UI. That UI in turn drives the scale
 * animations of the top scan icon, which refresh the found-device count badge when they end.
 * Hardware module states from the view model decide whether a GPS guide dialog or a location
 * permission request is shown, and a later Available state closes the guide. The event bus
 * registration made in initData and the hardware monitor started in initObservers are both
 * released in onDestroy.
 */
package com.tuya.smart.activator.home.entrance.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.tuya.smart.activator.auto.scan.enums.AutoSearchState
import com.tuya.smart.activator.auto.scan.viewmodel.AutoScanViewModel
import com.tuya.smart.activator.core.kit.devicecore.TyActivatorDeviceCoreKit
import com.tuya.smart.activator.home.entrance.ActivatorHomeEntranceServiceManager
import com.tuya.smart.activator.home.entrance.R
import com.tuya.smart.activator.home.entrance.plug.api.bean.ActivatorHomeEntranceQuitBean
import com.tuya.smart.activator.plug.mesosphere.ActivatorMesophereKit
import com.tuya.smart.activator.plug.mesosphere.ActivatorPlugRouterName
import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager
import com.tuya.smart.activator.ui.kit.bean.AutoScanArgs
import com.tuya.smart.activator.ui.kit.bean.StickyBarState
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState
import com.tuya.smart.activator.ui.kit.eventbus.model.ActivityCloseEventModel
import com.tuya.smart.activator.ui.kit.livedata.AutoScanLiveData
import com.tuya.smart.activator.ui.kit.monitor.HardwareModuleStateManager
import com.tuya.smart.activator.ui.kit.utils.ActivatorStateFromConstant
import com.tuya.smart.activator.ui.kit.utils.AutoScanActivatorHelper
import com.tuya.smart.activator.ui.kit.utils.PermissionUtil
import com.tuya.smart.activator.ui.kit.widgets.StickyTopLayout
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.user.api.ICommonConfigCallback
import com.tuya.smart.android.user.bean.CommonConfigBean
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener
import com.tuya.smart.typermission.ui.callback.PermissionUIListener
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuyasmart.stencil.base.activity.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Entrance activity of device pairing
 */
class ActivatorHomeActivity : BaseActivity() {

    companion object {
        /**
         * Returned as the page name and passed as the tag of the location permission request.
         */
        private const val TAG = "ActivatorHomeActivity"
        /**
         * Duration in milliseconds used by both the grow and the shrink animation of the top scan
         * icon.
         */
        private const val DEFAULT_DURATION_ICON_ANIM = 640L
    }

    //view model of the auto scan
    private val mAutoScanViewModel: AutoScanViewModel by viewModels()

    //current state of the sticky top bar
    private var curStickyBarState: StickyBarState? = null

    /**
     * Starts true. The first onResume flips it to false via compareAndSet, so only the resumes
     * after it refresh the badge and re-check state.
     */
    private val mFirstLoading = AtomicBoolean(true)

    //camera scanning
    private lateinit var mIvQrScan: ImageView
    //The top layout showing the scan result
    private lateinit var mRlTopScanResult: RelativeLayout
    //The top icon of the scanned devices
    private lateinit var mIvTopScanDevIcon: ImageView
    //The layout displays the number of pending devices
    private lateinit var mTvTopScanDevCount: TextView
    //The container which holds the conent that need to be scrolled
    private lateinit var mTopStickyLayout: StickyTopLayout
    //container of the manual device list fragment
    private lateinit var mContainerManualDevList: FrameLayout
    //fragment autoScan
    private lateinit var mContainerAutoScan: FrameLayout
    //show or hide animation
    private var mTopScanIconEnterInAnimation: Animation? = null
    /**
     * Both animations are created on first use and reused afterwards; cancelAnimations stops
     * whichever exists.
     */
    private var mTopScanIconEnterOutAnimation: Animation? = null
    //Location guide pop
    private var mLocationGuideDialog: Dialog? = null

    /**
     * The content view is set first so findViewById works. initObservers runs before initView
     * without harm: LiveData delivers values only once the activity is started, by which time
     * initView has filled every lateinit view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activator_avtivity_entrance)
        initData()
        initObservers()
        initView(savedInstanceState)
    }

    private fun initView(savedInstanceState: Bundle?) {
        // Every lateinit view is bound here. None may be touched before this runs.
        mIvQrScan = findViewById(R.id.iv_scan)
        mRlTopScanResult = findViewById(R.id.rl_scan_result)
        mIvTopScanDevIcon = findViewById(R.id.iv_scan_result)
        mTvTopScanDevCount = findViewById(R.id.tv_scan_result_num)
        mTopStickyLayout = findViewById(R.id.styContent)
        mContainerManualDevList = findViewById(R.id.rlManualConfig)
        mContainerAutoScan = findViewById(R.id.rlAutoConfig)

        //Do you want to display the QR code scan button
        mIvQrScan.visibility = if (ActivatorStateFromConstant.isSupportCameraScan()) View.VISIBLE else View.GONE

        //Centralized device display area
        if (savedInstanceState == null) {
            // Fragments are added only on a fresh start. After recreation the fragment manager
            // restores them itself, and replacing again would build a second instance.
            supportFragmentManager.beginTransaction().replace(
                R.id.rlManualConfig,
                ActivatorMesophereKit.getViewContainer(
                    ActivatorPlugRouterName.DEVICELIST
                )
            ).commit()
        }//fragment is recalled after the screen rotates
        loadViewByConfigs(savedInstanceState)
    }

    /**
     * Shows or hides the auto-scan area from the auto-scan flag and wires the sticky layout's
     * scroll events into AutoScanLiveData.
     */
    private fun loadViewByConfigs(savedInstanceState: Bundle?) {
        //Auto scan area, shown only when auto scan is supported
        val isSupportAutoScan = ActivatorStateFromConstant.isSupportAutoScan()
        if (isSupportAutoScan) {
            mContainerAutoScan.visibility = View.VISIBLE
            if (savedInstanceState == null) {
                supportFragmentManager.beginTransaction().replace(
                    R.id.rlAutoConfig,
                    ActivatorMesophereKit.getViewContainer(
                        ActivatorPlugRouterName.AUTOSCAN
                    )
                ).commit()
            }//fragment is recalled after the screen rotates
            // Only isTopHidden posts a state, Collapsed. Expanded comes from the
            // expandAutoScanUI(View) click, so scrolling alone never expands the top area.
            mTopStickyLayout.setScrollStateListener(object :
                StickyTopLayout.OnScrollStatusListener {
                override fun onScrollStop() {
                    AutoScanLiveData.notifyStickyBarScrolling(false)
                }

                override fun onScrolling() {
                    AutoScanLiveData.notifyStickyBarScrolling(true)
                }

                override fun isTopHidden() {
                    AutoScanLiveData.notifyStickyBarState(StickyBarState.Collapsed)
                }
            })
        } else {
            // Without auto scan, the scan result layout is hidden as well, since no collapse will
            // ever show it.
            mContainerAutoScan.visibility = View.GONE
            mRlTopScanResult.visibility = View.GONE
        }
        //The top scan result icon is displayed only when camera scanning is supported
        mIvTopScanDevIcon.visibility = if (!ActivatorStateFromConstant.isSupportCameraScan()) View.GONE else View.VISIBLE
    }

    /**
     * Registers for event bus delivery to onEvent, stops any running discovery scan and fetches
     * the common config.
     */
    private fun initData() {
        TuyaSmartSdk.getEventBus().register(this)
        //Stop any ongoing discovery scan
        TuyaDeviceActivatorManager.getDiscoverManager().stopScan()
        //Get common configure info
        TyActivatorDeviceCoreKit.getCommonServices(object : ICommonConfigCallback {
            override fun onSuccess(configBean: CommonConfigBean) {
                //save faq
                PreferencesUtil.set("common_config_faq", configBean.getFaq())
            }

            override fun onError(code: String, error: String) {}
        })
        // Evaluates the current hardware state at once, so a prompt can appear without waiting for
        // the first observed change.
        handleLocationChanged(AutoScanActivatorHelper.obtainLocationState(this))
    }

    /**
     * Starts hardware monitoring and subscribes to the view model and AutoScanLiveData. The
     * auto-scan observers exist only when auto scan is supported.
     */
    private fun initObservers() {
        //init hardware module state monitoring
        HardwareModuleStateManager.initializeAndStart(this)
        mAutoScanViewModel.hardwareModuleState.observe(this) {
            // Only states whose moduleType is 100 reach handleLocationChanged. Null values and
            // other module types are ignored.
            if (it != null && it.moduleType == 100) {
                handleLocationChanged(it)
            }
        }

        if (ActivatorStateFromConstant.isSupportAutoScan()) {
            // A successful search while the bar is collapsed replays the grow animation, whose end
            // handler refreshes the count badge.
            mAutoScanViewModel.searchingState.observe(this) {
                if (it is AutoSearchState.Success && curStickyBarState == StickyBarState.Collapsed) {
                    showSearchIconAnim()
                }
            }


            //scroll state
            AutoScanLiveData.observe(this) {
                if (null == it) {
                    return@observe
                }
                val curState = it.stickyState
                // Repeats are dropped: if isTopHidden fires many times during one scroll, only the
                // first Collapsed triggers collapseAutoScanUI.
                if (null == curState || curStickyBarState == curState) {
                    return@observe
                }
                curStickyBarState = curState
                when (curState) {
                    StickyBarState.Collapsed ->
                        collapseAutoScanUI()
                    StickyBarState.Expanded ->
                        expandAutoScanUI()
                }
            }

        }
    }

    /**
     * Closed shows the GPS guide, and Unavailable with errorCode 11 requests the location
     * permission. Both require isNoNeedShowGuide() to be exactly true, so a null result shows
     * nothing. Available closes a showing guide. Null and any other state do nothing.
     */
    private fun handleLocationChanged(moduleState: HardwareModuleState?) {
        when (moduleState) {
            is HardwareModuleState.Closed -> {
                //Display enabling geolocation popup
                if (mAutoScanViewModel.isNoNeedShowGuide() == true) {
                    showGuideOpenGpsDialog()
                }
            }
            is HardwareModuleState.Unavailable -> {
                if (mAutoScanViewModel.isNoNeedShowGuide() == true && moduleState.errorCode == 11) {
                    showLocationRequestDialog()
                }
            }
            is HardwareModuleState.Available -> {
                // The dialog is dismissed and cleared only while showing. A dialog that is not
                // showing keeps its reference.
                mLocationGuideDialog?.let {
                    if (it.isShowing) {
                        mLocationGuideDialog?.dismiss()
                        mLocationGuideDialog = null
                    }
                }
            }
        }
    }

    /**
     * Hides the count badge and shrinks the icon away while the top view is shown again.
     */
    private fun expandAutoScanUI() {
        //1. Show the top view
        mTopStickyLayout.setTopViewVisable(true, 300)
        //2. Hide the drop-down icon
        hideSearchIconAnim()
    }

    private fun collapseAutoScanUI() {
        mTopStickyLayout.setTopViewVisable(false, 300)
        showSearchIconAnim()
    }

    /**
     * Makes the result layout and icon visible, then scales the icon from 1 to 1.3 about its
     * centre over 640 ms. fillAfter stays unset, so the icon returns to full size at the end,
     * which also clears a shrink left by hideSearchIconAnim. When the animation ends,
     * updateTopSearchResultLayout fills in the badge.
     */
    private fun showSearchIconAnim() {
        mRlTopScanResult.visibility = View.VISIBLE
        mIvTopScanDevIcon.visibility = View.VISIBLE
        if (mTopScanIconEnterInAnimation == null) {
            mTopScanIconEnterInAnimation = ScaleAnimation(
                1f,
                1.3f,
                1f,
                1.3f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        } else {
            // A reused animation is cancelled before restarting. The listener is set again on
            // every call, replacing the previous one.
            mTopScanIconEnterInAnimation?.cancel()
        }
        mTopScanIconEnterInAnimation?.duration = DEFAULT_DURATION_ICON_ANIM
        mTopScanIconEnterInAnimation?.interpolator = AccelerateDecelerateInterpolator()
        mTopScanIconEnterInAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                updateTopSearchResultLayout()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        mIvTopScanDevIcon.startAnimation(mTopScanIconEnterInAnimation)
    }

    /**
     * The badge disappears at once. fillAfter keeps the icon at scale 0 after the animation,
     * although its visibility stays unchanged.
     */
    private fun hideSearchIconAnim() {
        mTvTopScanDevCount.visibility = View.GONE
        if (mTopScanIconEnterOutAnimation == null) {
            mTopScanIconEnterOutAnimation = ScaleAnimation(
                1f,
                0f,
                1f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        } else {
            mTopScanIconEnterOutAnimation?.cancel()
        }
        mTopScanIconEnterOutAnimation?.duration = DEFAULT_DURATION_ICON_ANIM
        mTopScanIconEnterOutAnimation?.fillAfter = true
        mIvTopScanDevIcon.startAnimation(mTopScanIconEnterOutAnimation)
    }

    /**
     * Guides the user to turn on GPS
     */
    private fun showGuideOpenGpsDialog() {
        // Returns early while a guide is showing, so a second Closed state does not open another
        // dialog.
        mLocationGuideDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        // Confirm opens the system location settings. When the user comes back, onResume re-checks
        // the permission and module state.
        mLocationGuideDialog = FamilyDialogUtils.showConfirmAndCancelDialog(
            this,
            getString(R.string.ty_simple_confirm_title),
            getString(R.string.open_gps_tip),
            getString(R.string.setup),
            getString(R.string.ty_cancel),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    val intent =
                        Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }

                override fun onCancelClick() {
                }
            }
        )
    }

    /**
     * Dismisses a showing guide first so the two prompts never overlap. The grant and deny
     * callbacks do nothing. Cancelling the deny prompt or dismissing it calls
     * PermissionUtil.dismissPermission.
     */
    private fun showLocationRequestDialog() {
        mLocationGuideDialog?.let {
            if (it.isShowing) {
                mLocationGuideDialog?.dismiss()
            }
        }
        PermissionUtil.requestLocationPermission(
            this,
            TAG,
            false,
            object : PermissionUIListener {
                override fun onPermissionOriginResult(
                    permissions: Array<out String>,
                    grantResults: IntArray
                ) {
                }

                override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
                }

                override fun onDenied(permissions: MutableList<String>) {
                }
            }, object : PermissionUIDismissListener {
                override fun onDenyConfirmClick() {
                }

                override fun onDenyCancelClick() {
                    PermissionUtil.dismissPermission()
                }

                override fun onDismiss() {
                    PermissionUtil.dismissPermission()
                }
            }) {}
    }


    /**
     * When the bar is not collapsed, the whole result layout is hidden. Otherwise the badge
     * follows the size of the searched device list: 0 hides it, 1 to 99 shows the number at the
     * ty_theme_dimen_t1 size, and for example 150 shows "99+" at the dp_9 size.
     */
    private fun updateTopSearchResultLayout() {
        if (curStickyBarState != StickyBarState.Collapsed) {
            mRlTopScanResult.visibility = View.GONE
            return
        }
        val searchSize = mAutoScanViewModel.getSearchedDeviceList().size
        if (searchSize == 0) {
            mTvTopScanDevCount.visibility = View.GONE
        } else if (searchSize > 99) {
            mTvTopScanDevCount.visibility = View.VISIBLE
            mTvTopScanDevCount.text = "99+"
            mTvTopScanDevCount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mTvTopScanDevCount.resources.getDimensionPixelSize(R.dimen.dp_9).toFloat()
            )
        } else {
            mTvTopScanDevCount.visibility = View.VISIBLE
            mTvTopScanDevCount.text = searchSize.toString()
            mTvTopScanDevCount.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                mTvTopScanDevCount.resources.getDimensionPixelSize(R.dimen.ty_theme_dimen_t1)
                    .toFloat()
            )
        }
    }

    /**
     * Takes the View-parameter shape used by layout onClick handlers. It quits the entrance with
     * the given bean and stops the view model's scan only when auto scan is supported.
     */
    fun openCameraScan(view: View) {
        ActivatorHomeEntranceServiceManager.quit(this,
            ActivatorHomeEntranceQuitBean(true, null, null, null, true)
        )
        if (ActivatorStateFromConstant.isSupportAutoScan()) {
            mAutoScanViewModel.stopScan()
        }
    }

    /**
     * Routes through onBackPressed so its cleanup runs for this button too.
     */
    fun goBack(view: View) {
        onBackPressed()
    }

    /**
     * Does not expand directly. It posts Expanded, so the observer both records the state and runs
     * the private expandAutoScanUI, keeping curStickyBarState in step.
     */
    fun expandAutoScanUI(view: View) {
        AutoScanLiveData.notifyStickyBarState(StickyBarState.Expanded)
    }

    /**
     * Called through the event bus registered in initData. It finishes when the action list
     * contains "activity_all_dms" or the type is "close_all". A null model does nothing, and a
     * null action list is treated as not matching.
     */
    fun onEvent(model: ActivityCloseEventModel?) {
        model?.let {
            if (it.actionList?.contains("activity_all_dms") == true || TextUtils.equals(it.type, "close_all")) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //Skip the first resume, only refresh when returning to this page
        if (mFirstLoading.compareAndSet(true, false)) {
            return
        }
        // The device list may have changed while this page was hidden, so the badge is recomputed.
        updateTopSearchResultLayout()
        //Re-check permissions and hardware module state
        mAutoScanViewModel.checkPermissionAndModuleState(this)
    }

    /**
     * Closes auto scan and stops the icon animations before the default back handling finishes the
     * activity.
     */
    override fun onBackPressed() {
        mAutoScanViewModel.closeAutoScan()
        cancelAnimations()
        super.onBackPressed()
    }

    /**
     * closeAutoScan and cancelAnimations run again here because finishing through onEvent or by
     * the system skips onBackPressed. The event bus and hardware monitor set up at creation are
     * released before super.onDestroy.
     */
    override fun onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this)
        mAutoScanViewModel.closeAutoScan()
        cancelAnimations()
        //stop hardware module state monitoring
        HardwareModuleStateManager.onDestroy()
        super.onDestroy()
    }

    /**
     * Safe to call when neither animation exists yet, because both fields are null until first
     * use.
     */
    private fun cancelAnimations() {
        //cancel animation
        mTopScanIconEnterInAnimation?.cancel()
        mTopScanIconEnterOutAnimation?.cancel()
    }

    /**
     * Reports TAG as the page name to BaseActivity.
     */
    override fun getPageName(): String = TAG
}
