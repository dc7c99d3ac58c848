/*
 * Implements IHomeDeviceCoreProxy by forwarding every call to one of four SDK plugins from
 * PluginManager or to the homeProxy of the family service. Each dependency is resolved lazily on
 * first use and reused afterwards, so constructing the proxy performs no lookups. Device, group,
 * mesh and user calls go to their matching plugin, and all home, room and member calls go through
 * service.homeProxy. The only method that reuses another method is getUser, which reads through
 * getTuyaUserInstance.
 */
package com.tuya.smart.homepage.repo.api.impl

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager
import com.tuya.smart.home.sdk.api.ITuyaHomeManager
import com.tuya.smart.home.sdk.api.ITuyaHomeMember
import com.tuya.smart.home.sdk.api.ITuyaRoom
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.api.ITuyaGroupPlugin
import com.tuya.smart.interior.api.ITuyaUserPlugin
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.api.ITuyaGroup
import com.tuya.smart.sdk.api.ITuyaUser
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.sdk.bean.ProductBean

class HomeDeviceCoreProxy : IHomeDeviceCoreProxy {


    /*********device plugin********/
    private val devicePlugin by lazy {
        // The device plugin is looked up on the first device call, and every later device call
        // reuses that reference.
        PluginManager.service(ITuyaDevicePlugin::class.java)
    }

    /**************group plugin********/
    private val groupPlugin by lazy {
        PluginManager.service(ITuyaGroupPlugin::class.java)
    }

    /**************meshPlugin****************/
    private val bleMeshPlugin by lazy {
        PluginManager.service(ITuyaBlueMeshPlugin::class.java)
    }

    /*******************userPlugin******************/
    private val userPlugin by lazy {
        PluginManager.service(ITuyaUserPlugin::class.java)
    }


    /*****************home service*******************/
    private val service by lazy {
        // The !! makes the first home-related call throw a NullPointerException if no
        // AbsFamilyService is registered. Because a lazy initializer that throws is not cached,
        // each later call repeats the lookup.
        MicroContext.findServiceByInterface<AbsFamilyService>(
            AbsFamilyService::class.java.name
        )!!
    }



    override fun getProductBean(productId: String?): ProductBean? {
        // productId is passed through unchanged, including null, and the declared result may be
        // null.
        return devicePlugin.tuyaSmartDeviceInstance.getProductBean(productId)
    }

    /**
     * This goes through the plugin's factory method, while getDeviceBean reads from the plugin's
     * shared device instance.
     */
    override fun getTuyaDevice(devId: String?): ITuyaDevice {
        return devicePlugin.newDeviceInstance(devId)
    }

    override fun getDeviceBean(devId: String?): DeviceBean? {
        return devicePlugin.tuyaSmartDeviceInstance.getDev(devId)
    }

    override fun getTuyaGroup(groupId: Long): ITuyaGroup {
        return groupPlugin.newGroupInstance(groupId)
    }

    override fun getGroupBean(groupId: Long): GroupBean? {
        // This reads the group cache, and its declared result may be null.
        return groupPlugin.groupCacheInstance.getGroupBean(groupId)
    }


    /**
     * Sig mesh and classic blue mesh have separate factory methods, so the caller picks the
     * variant that matches the mesh id.
     */
    override fun newSigMeshDeviceInstance(meshId: String): ITuyaBlueMeshDevice {
        return bleMeshPlugin.newSigMeshDeviceInstance(meshId)
    }

    override fun newBlueMeshDeviceInstance(meshId: String): ITuyaBlueMeshDevice {
        return bleMeshPlugin.newBlueMeshDeviceInstance(meshId)
    }

    override fun newSigMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup {
        return bleMeshPlugin.newSigMeshGroupInstance(groupId)
    }

    override fun newBlueMeshGroupInstance(groupId: Long): ITuyaBlueMeshGroup {
        return bleMeshPlugin.newBlueMeshGroupInstance(groupId)
    }

    override fun getSigMeshInstance(): ISigMeshManager {
        return bleMeshPlugin.sigMeshInstance
    }

    override fun getTuyaUserInstance(): ITuyaUser {
        return userPlugin.userInstance
    }

    /**
     * A null user passes straight through to the caller.
     */
    override fun getUser(): User? {
        return getTuyaUserInstance().user
    }

    override fun getCurrentHome(): ITuyaHome {
        // The current home is read from homeProxy on every call and never stored here, so a change
        // made there shows up on the next call.
        return service.homeProxy.currentHome
    }

    override fun getHomeBean(homeId: Long): HomeBean? {
        return service.homeProxy.getHomeBean(homeId)
    }

    override fun getHomeCacheDataInstance(): ITuyaHomeDataManager {
        return service.homeProxy.homeCacheDataInstance
    }

    override fun getHomeDeviceList(homeId: Long): List<DeviceBean> {
        return service.homeProxy.getHomeDeviceList(homeId)
    }

    override fun getHomeManager(): ITuyaHomeManager {
        return service.homeProxy.homeManager
    }

    override fun getHomeRole(homeId: Long): Int {
        // The role is returned as the raw Int with no mapping. isHomeAdmin is the separate boolean
        // check.
        return service.homeProxy.getHomeRole(homeId)
    }

    override fun getMemberInstance(): ITuyaHomeMember {
        return service.homeProxy.memberInstance
    }

    override fun getTuyaHome(homeId: Long): ITuyaHome {
        return service.homeProxy.getTuyaHome(homeId)
    }

    override fun getTuyaRoomInstance(roomId: Long): ITuyaRoom {
        return service.homeProxy.getTuyaRoomInstance(roomId)
    }

    /**
     * This answers from homeProxy directly, with no caching in this class.
     */
    override fun hasHomeCache(homeId: Long): Boolean {
        return service.homeProxy.hasHomeCache(homeId)
    }

    override fun isHomeAdmin(homeId: Long): Boolean {
        return service.homeProxy.isHomeAdmin(homeId)
    }
}
