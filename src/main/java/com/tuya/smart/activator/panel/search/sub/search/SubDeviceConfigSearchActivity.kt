/*
 * Runs the gateway sub-device search screen: it reads a gateway id from the launching intent,
 * starts a ripple animation and asks SubDeviceConfigSearchPresenter to scan for sub-devices of
 * that gateway. The presenter reports back through the Contract.View callbacks, and each found
 * device is drawn as a small card placed by the Rect it supplies. "Complete" hands the presenter's
 * device list to ActivatorPanelSearchServiceManager.quit, while back, complete and scan errors all
 * stop the animation and the scan together. A timeout popup or startScanAgain restarts the scan
 * through the same startSearchConfig path.
 */
package com.tuya.smart.activator.panel.search.sub.search

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.smart.activator.panel.search.ActivatorPanelSearchServiceManager
import com.tuya.smart.activator.panel.search.R
import com.tuya.smart.activator.panel.search.plug.api.bean.ActivatorPanelSearchQuitBean
import com.tuya.smart.activator.panel.search.sub.help.SubDeviceConfigHelpListActivity
import com.tuya.smart.activator.search.result.plug.api.bean.TyDisplayActiveBean
import com.tuya.smart.activator.ui.kit.analysis.TyActivatorEventPointsUploadKit
import com.tuya.smart.activator.ui.kit.bean.DeviceScanConfigBean
import com.tuya.smart.activator.ui.kit.presenter.DefaultBaseActivityImplWithPresenter
import com.tuya.smart.activator.ui.kit.viewutil.RippleView
import com.tuya.smart.activator.ui.kit.viewutil.TimeoutPopupWindow
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.tuya.smart.utils.CommonUtil

import java.util.ArrayList

class SubDeviceConfigSearchActivity : DefaultBaseActivityImplWithPresenter<SubDeviceConfigSearchPresenter>(), TimeoutPopupWindow.OnClickTimeoutListener, Contract.View {

    private var imgBackPress: ImageView? = null
    /**
     * Set only from the intent extra; while it is null, startSearchConfig runs the animation but
     * never asks the presenter to scan.
     */
    private var mGatewayId: String? = null

    override fun getLayoutId() = R.layout.config_activity_sub_device_config_search

    override fun initPresenter() {
        mPresenter = SubDeviceConfigSearchPresenter(this, this)
    }

    override fun initSystemBarColor() {
        CommonUtil.initSystemBarColor(this, TyTheme.b2, true, TyTheme.isLightColor(TyTheme.b2))
    }

    override fun initData() {
        getGatewayIdByIntent()
    }

    override fun initTitle() {
        initToolbar()
        setTitle(R.string.config_sub_device_search_config_title)
        hideTitleBarLine()
    }

    override fun initView() {
        // Relies on mGatewayId having been read by initData; otherwise only the ripple starts.
        startSearchConfig()
    }

    override fun initEvent() {
        // 查看帮助
        findViewById<TextView>(R.id.tvConfigSeeHelp).setOnClickListener {
            SubDeviceConfigHelpListActivity.actionStart(this, mGatewayId)
        }

        // 完成
        findViewById<Button>(R.id.btnComplete).setOnClickListener {
            // Quits with results only when the presenter holds a non-null list (an empty list
            // still quits with no devices); the scan is stopped in either case.
            mPresenter?.mDeviceList?.apply {
                ActivatorPanelSearchServiceManager.quit(this@SubDeviceConfigSearchActivity, ActivatorPanelSearchQuitBean(getDeviceBeanList(this)))
            }
            stopSearchConfig()
        }

        // 系统返回箭头
        imgBackPress = setDisplayLeftFirstIcon {
            stopSearchConfig()
            finish()
        }
    }

    /**
     * Wraps each DeviceBean in a TyDisplayActiveBean, keeping the input order, so the quit bean
     * carries display objects rather than raw device beans.
     */
    private fun getDeviceBeanList(deviceBeans: List<DeviceBean>): List<TyDisplayActiveBean> {
        val list = ArrayList<TyDisplayActiveBean>()
        deviceBeans.iterator()?.apply {
            while (hasNext()) {
                list.add(TyDisplayActiveBean(next()))
            }
        }
        return list
    }

    override fun onBackPressed() {
        super.onBackPressed()
        stopSearchConfig()
    }

    /**
     * With no Rect only the success tip is refreshed; a card is added and the buttons switch only
     * when a position is given.
     */
    override fun showScanResult(configBean: DeviceScanConfigBean, rect: Rect?, totalSize: Int) {
        configBean.apply {
            rect?.apply {
                val params2 = FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                val scanResultLy: View = View.inflate(this@SubDeviceConfigSearchActivity, R.layout.config_item_free_device, null)
                val scanResultImg = scanResultLy.findViewById<SimpleDraweeView>(R.id.config_scan_img)
                val scanResultTv = scanResultLy.findViewById<TextView>(R.id.tv_config_scan_name)
                if (!TextUtils.isEmpty(deviceConfigIcon))
                    scanResultImg.setImageURI(deviceConfigIcon)
                if (!TextUtils.isEmpty(deviceConfigName))
                    scanResultTv.text = deviceConfigName
                // The card is offset 10 px right of the Rect's left edge at its top, e.g. left 40
                // and top 120 give margins (50, 120, 10, 0) inside rlRectContainer.
                params2.setMargins(left + 10, top, 10, 0)
                findViewById<RelativeLayout>(R.id.rlRectContainer).addView(scanResultLy, params2)

                // Once one device is shown, the help link is replaced by the complete button for
                // the rest of the screen's life.
                findViewById<Button>(R.id.btnComplete).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvConfigSeeHelp).visibility = View.GONE
            }

            // totalSize fills the format placeholder of the success tip, so a count of 3 is shown
            // in that string.
            findViewById<TextView>(R.id.tvConfigFreeTip).text = String.format(getString(R.string.config_sub_device_search_config_success_tip), totalSize)
        }
    }

    override fun showScanFailureMsg(errMsg: String) {
        // Empty title; confirming closes the screen, while cancelling leaves it open with the scan
        // state unchanged.
        FamilyDialogUtils.showConfirmDialog(
            this, "", errMsg, getString(R.string.got_it),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onCancelClick() {}
                override fun onConfirmClick() {
                    finish()
                }
            })
    }

    override fun showScanError() {
        stopSearchConfig()
        // The popup is skipped when the activity is already finishing, since it has no live window
        // to attach to; the scan is stopped either way.
        if (!isFinishing) TimeoutPopupWindow.show(this, getString(R.string.ty_activator_lightning_device_timeout_content), this)
    }

    /**
     * The popup's retry restarts the ripple and the presenter scan with the same gateway id.
     */
    override fun onClickTryAgain() {
        startSearchConfig()
    }

    override fun startScanAgain() {
        startSearchConfig()
    }

    private fun startSearchConfig() {
        // 开始扫描效果
        findViewById<RippleView>(R.id.mRippleView).startRippleAnimation()
        mGatewayId?.apply {
            mPresenter?.startScanGWSubDevice(this)
        }
    }

    private fun stopSearchConfig() {
        // 结束扫描效果
        findViewById<RippleView>(R.id.mRippleView).stopRippleAnimation()
        mPresenter?.stopScanGWSubDevice()
    }

    private fun getGatewayIdByIntent() {
        mGatewayId = intent.getStringExtra(GATEWAY_ID)
    }

    companion object {
        private const val GATEWAY_ID = "gateway_id"

        fun actionStart(ctx: Context, gwId: String?) {
            // Records a "panel" entry event before launching; a null gwId is still put in the
            // extra and leaves the new screen with no scan.
            TyActivatorEventPointsUploadKit.getInstance().eventEntryTypeUpload("panel")
            val intent = Intent(ctx, SubDeviceConfigSearchActivity::class.java)
            intent.putExtra(GATEWAY_ID, gwId)
            ctx.startActivity(intent)
        }
    }
}
