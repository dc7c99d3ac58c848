/*
 * Sits between a security view and a home-security service that is looked up once at construction,
 * and registers itself with that view. Navigation and check requests go to that service, and the
 * check results are turned into view changes. Entrance checks tell the caller's listener first,
 * then show or hide the entrance on the view and report the icon visibility to a separately
 * looked-up security service. Alarm checks also tell the listener first, then open the SOS page
 * when an alarm is reported. If the home-security lookup yields null, the goto and check calls do
 * nothing, their listeners are never called, and alarm-message matching returns false.
 */
package com.tuya.smart.homepage.security

import android.content.Context
import android.view.View
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.homearmed.protection.api.AbsHomeSecurityService
import com.tuya.smart.homearmed.protection.api.listener.OnAlarmStatusListener
import com.tuya.smart.homearmed.protection.api.listener.OnResultCallbackListener
import com.tuya.smart.homepage.security.api.AbsSecurityService
import com.tuya.smart.homepage.security.api.SecurityContract
import com.tuya.smart.utils.ActivityStackUtil

@Deprecated("此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class SecurityPresenter(val useCaseHandler: UseCaseHandler, private val viewDecorator: SecurityContract.View<SecurityContract.Presenter>) : SecurityContract.Presenter {

    /**
     * Resolved once in init and never refreshed; while null, every call that uses it is skipped.
     */
    private var homeSecurityService: AbsHomeSecurityService? = null

    init {
        // The view is handed this presenter before any request can run.
        viewDecorator.setPresenter(this)
        homeSecurityService = MicroContext.findServiceByInterface(AbsHomeSecurityService::class.java.name)
    }

    override fun requestShowSecurityEntrance() {
        // The view is updated first; the security service is then looked up again on every call
        // rather than cached like the home-security service.
        viewDecorator.showSecurityEntrance()
        (MicroContext.findServiceByInterface(AbsSecurityService::class.java.name) as AbsSecurityService).onSecurityIconVisibilityChange(View.VISIBLE)
    }

    override fun requestHideSecurityEntrance() {
        viewDecorator.hideSecurityEntrance()
        (MicroContext.findServiceByInterface(AbsSecurityService::class.java.name) as AbsSecurityService).onSecurityIconVisibilityChange(View.GONE)
    }

    override fun gotoHomeSecurity(context: Context) {
        L.v(TAG, "gotoHomeSecurity")
        homeSecurityService?.gotoHomeSecurity(context)
    }

    override fun gotoHomeSecuritySos(context: Context) {
        L.v(TAG, "gotoHomeSecuritySos")
        homeSecurityService?.gotoHomeSecuritySos(context)
    }

    override fun checkHomeSecurityEntrance(homeId: Long, listener: OnResultCallbackListener?) {
        L.v(TAG, "checkHomeSecurityEntrance")
        homeSecurityService?.checkHomeSecurityEntrance(homeId, object : OnResultCallbackListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                L.e(TAG, String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMsg))
                listener?.onError(errorCode, errorMsg)
            }

            // The caller's listener hears the result before the entrance is shown or hidden, so
            // its handler runs before any view change.
            override fun onSuccess(entrance: Boolean) {
                L.d(TAG, String.format("onSuccess, entrance: %b", entrance))
                listener?.onSuccess(entrance)
                if (entrance) {
                    requestShowSecurityEntrance()
                } else {
                    requestHideSecurityEntrance()
                }
            }
        })
    }

    override fun checkHomeSecurityAlarm(homeId: Long, listener: OnAlarmStatusListener?) {
        L.v(TAG, "checkHomeSecurityAlarm")
        homeSecurityService?.checkHomeSecurityAlarm(homeId, object : OnAlarmStatusListener {
            override fun onError(errorCode: String?, errorMsg: String?) {
                L.e(TAG, String.format("onError, errorCode: %s, errorMsg: %s", errorCode, errorMsg))
                listener?.onError(errorCode, errorMsg)
            }

            override fun onSuccess(alarm: Boolean?) {
                L.d(TAG, String.format("onSuccess, alarm: %b", alarm))
                listener?.onSuccess(alarm)
                // An active alarm opens the SOS page on the current (or foreground) activity
                alarm?.let {
                    // If the view has no activity, the foreground activity is used; when both are
                    // null, the SOS page is not opened even for a true alarm.
                    val act = viewDecorator.activity() ?: ActivityStackUtil.getForeActivity()
                    if (it && null != act) {
                        homeSecurityService?.gotoHomeSecuritySos(act)
                    }
                }
            }
        })
    }

    override fun isHomeSecurityAlarmMessage(homeId: Long, data: Map<String, Any>): Boolean {
        L.v(TAG, "isHomeSecurityAlarmMessage")
        // With no home-security service this short-circuits to false instead of calling it.
        return null != homeSecurityService && homeSecurityService!!.isHomeSecurityAlarmMessage(homeId, data)
    }

    /**
     * Only logs; no request is started here.
     */
    override fun start() {
        L.v(TAG, "start")
    }

    companion object {
        internal const val TAG = "SecurityPresenter"
    }
}
