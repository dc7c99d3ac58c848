/*
 * Decides whether the home screen shows the election gateway entrance. A check loads the home's
 * device list from the repository and keeps the devices that pass isSupportElection. It then shows
 * or hides the entrance through both the view decorator and the AbsElectionGatewayService found
 * through MicroContext. Construction registers this presenter with the view and creates a
 * GatewayDeviceListener on the lifecycle owner. That listener calls the check again after device
 * status changes.
 */
package com.tuya.smart.homepage.election

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.homepage.election.api.AbsElectionGatewayService
import com.tuya.smart.homepage.election.api.ElectionGatewayContract
import com.tuya.smart.homepage.repo.provider.RepoFactory
import com.tuya.smart.sdk.bean.DeviceBean

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
class ElectionGatewayPresenter(lifecycleOwner: LifecycleOwner, val useCaseHandler: UseCaseHandler,
                               private val viewDecorator: ElectionGatewayContract.View<ElectionGatewayContract.Presenter>)
    : ElectionGatewayContract.Presenter {

    companion object {
        private const val TAG = "ElectionGatewayPresenter"
    }

    override fun start() {
        L.v(TAG, "start")
    }

    init {
        viewDecorator.setPresenter(this)
        // The listener is not stored here. Its own init registers it as a lifecycle observer and
        // as a device status listener, and those registrations hold on to it.
        GatewayDeviceListener(lifecycleOwner, this)
    }

    override fun requestShowElectionGatewayEntrance() {
        // The same visibility constant goes to the view and to the service. If no service is
        // registered, the lookup returns null and the cast to the non-null type throws.
        viewDecorator.isShowElectionGatewayEntrance(View.VISIBLE)
        (MicroContext.findServiceByInterface(AbsElectionGatewayService::class.java.name) as AbsElectionGatewayService).onElectionGatewayIconVisibilityChange(View.VISIBLE)
    }

    override fun requestHideEnergyManagementEntrance() {
        viewDecorator.isShowElectionGatewayEntrance(View.GONE)
        (MicroContext.findServiceByInterface(AbsElectionGatewayService::class.java.name) as AbsElectionGatewayService).onElectionGatewayIconVisibilityChange(View.GONE)
    }

    override fun checkHomeElectionGatewayEntrance(homeId: Long) {
        L.v(TAG, "checkHomeElectionGatewayEntrance：homeId:$homeId")
        // For example, a null list, an empty list, or a list with no qualifying device hides the
        // entrance (GONE). One qualifying device is enough to show it (VISIBLE).
        if (getSupportElectionList(homeId).isEmpty()) {
            requestHideEnergyManagementEntrance()
        } else {
            requestShowElectionGatewayEntrance()
        }
    }

    private fun getSupportElectionList(homeId: Long): List<DeviceBean> {
        val factoryDeviceCore = RepoFactory.factoryDeviceCore()
        // A null device list from the repository becomes an empty list, which leads to hiding the
        // entrance.
        return factoryDeviceCore.getHomeDeviceList(homeId)?.let { devList ->
            devList.filter {
                isSupportElection(it)
            }
        } ?: mutableListOf()
    }

    /**
     * A device qualifies only if all of these hold: it is SIG mesh or Bluetooth mesh, it is
     * online, its devId equals its communicationId, and its meta map holds "supportElection" as
     * the Boolean true. A String "true", a missing key or a null meta map gives false.
     */
    private fun isSupportElection(deviceBean: DeviceBean): Boolean {
        if (deviceBean.isSigMesh || deviceBean.isBlueMesh) {
            if (isOnline(deviceBean)) {
                if (deviceBean.devId == deviceBean.communicationId) {
                    deviceBean.meta?.let { map ->
                        val supportElection = map["supportElection"]
                        return supportElection is Boolean && supportElection
                    } ?: return false
                }
            }
        }
        return false
    }

    /**
     * Bluetooth, BLE mesh and beacon devices count as online when their product has no Wi-Fi. With
     * Wi-Fi, they use isCloudOnline if isBlueMeshWifi is set and isOnline otherwise. All other
     * devices use isOnline. For example, a BLE device without Wi-Fi counts as online even when
     * isOnline is false.
     */
    private fun isOnline(data: DeviceBean): Boolean {
        return if (data.isBluetooth ||
                data.isBleMesh ||
                data.isBeacon) {
            if (data.productBean.hasWifi()) {
                if (data.isBlueMeshWifi) data.isCloudOnline else data.isOnline
            } else
                true
        } else
            data.isOnline
    }

    override fun gotoHomeElectionGateway(context: Activity) {
        // Builds a router request for "galaxy_link_management" from the given activity and
        // executes it at once.
        UrlRouter.execute(UrlRouter.makeBuilder(context, "galaxy_link_management"))
    }

}
