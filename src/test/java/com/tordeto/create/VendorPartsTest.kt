/*
 * Checks the vendor bundles that the app wires in: the safe-mode pairing entrance, the lookup of
 * services by interface, and the gallery's preview route. userWithHome logs a user in, writes a
 * home straight into StandInStore under the store's monitor, and launches again so the app loads
 * it. The pairing test puts a device in pairing mode, walks from the add button to the bundle's
 * entrance, and reads the outcome both from the store and from the main screen. stop stops Koin
 * and resets the store after each test, so every test seeds only its own data.
 */
package com.tordeto.create

import androidx.viewpager.widget.ViewPager
import com.tordeto.create.ui.MainActivity
import com.tuya.smart.activator.home.entrance.activity.ActivatorHomeActivity
import com.tuya.smart.android.base.TuyaSmartSdk
import com.tuya.smart.api.MicroContext
import com.tuya.smart.custom.toolbar.CustomToolbarService
import com.tuya.smart.gallery.preview.ImagePreviewManager
import com.tuya.smart.gallery.preview.activity.ImagePreviewActivity
import com.tuya.smart.gallery.preview.service.ImagePreviewServiceImpl
import com.tuya.smart.gallerypick.api.AbsImagePreviewService
import com.tuya.smart.gallerypick.bean.PhotoInfo
import com.tuya.smart.gallerypick.bean.PreviewConfigBean
import com.tuya.smart.homepage.AbsHomeHubService
import com.tuya.smart.homepage.HomeDataService
import com.tuya.smart.homepage.PageCountService
import com.tuya.smart.homepage.api.AbsHomeCustomToolbarService
import com.tuya.smart.homepage.api.AbsHomeDataService
import com.tuya.smart.homepage.api.AbsHomeLogicService
import com.tuya.smart.homepage.api.AbsHomeToolbarService
import com.tuya.smart.homepage.common.HomeLogicService
import com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService
import com.tuya.smart.homepage.energymagager.EnergyManagementServiceImpl
import com.tuya.smart.homepage.exposure.api.AbsPageCountService
import com.tuya.smart.homepage.menu.HomeMenuService
import com.tuya.smart.homepage.menu.HomePageMenuService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.api.AbsHomePageMenuService
import com.tuya.smart.homepage.repo.HomeRepoService
import com.tuya.smart.homepage.repo.api.AbsHomeRepoService
import com.tuya.smart.homepage.service.HomeHubService
import com.tuya.smart.homepage.toolbar.HomeToolbarService
import com.tuya.smart.messagepush.api.SportManagerService
import com.tuya.smart.messagepush.api.bean.SportLocationEvent
import com.tuya.smart.messagepush.sport.SportManagerServiceImpl
import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VendorPartsTest {
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /** A user registered on the server logs in and accepts the terms; a home is then made and the app starts again. */
    private fun userWithHome(email: String): StandInStore.Home {
        AppDriver.newUserLoggedIn(email)
        val store = StandInStore.get()
        // The store's monitor is held while the home is written, as in the store reads below.
        val home = synchronized(store) { store.createHome("Casa", -3.7, 40.4, "Madrid") }
        AppDriver.launch()
        return home
    }

    @Test
    fun `safe-mode pairing from the model selection adds the waiting device, closes pairing and lists it`() {
        val home = userWithHome("safe@example.com")
        // The device is waiting before the flow starts, so the entrance's scan can find it.
        StandInStore.get().putInPairingMode("plug", "Garden plug", true)
        AppDriver.click("addButton")
        AppDriver.click("Device")
        // The need-help link on the model selection is the route to the bundle's pairing entrance.
        AppDriver.click("needHelpTextView")
        // The bundle's pairing entrance: its auto scan finds the waiting device.
        assertTrue(AppDriver.activity is ActivatorHomeActivity)
        AppDriver.click("Add")
        val store = StandInStore.get()
        // Read under the store's lock; exactly one device, the plug, is expected in this home.
        assertEquals(listOf("Garden plug"), synchronized(store) { store.devices.values.filter { it.homeId == home.id }.map { it.name } })
        // The app's listener closed pairing: the main screen's device list is back, with the device.
        assertTrue(AppDriver.activity is MainActivity)
        assertTrue(AppDriver.screen(), AppDriver.screen().contains("Garden plug"))
    }

    @Test
    fun `each bundle service is found by its interface`() {
        // Each interface name is resolved through MicroContext, and the result must be an instance
        // of the paired implementation; a null result fails, because isInstance(null) is false.
        mapOf(
            AbsPageCountService::class.java to PageCountService::class.java,
            AbsHomeDataService::class.java to HomeDataService::class.java,
            AbsHomeCustomToolbarService::class.java to CustomToolbarService::class.java,
            AbsImagePreviewService::class.java to ImagePreviewServiceImpl::class.java,
            AbsHomeRepoService::class.java to HomeRepoService::class.java,
            AbsHomeHubService::class.java to HomeHubService::class.java,
            AbsEnergyManagementService::class.java to EnergyManagementServiceImpl::class.java,
            AbsHomePageMenuService::class.java to HomePageMenuService::class.java,
            AbsHomeLogicService::class.java to HomeLogicService::class.java,
            AbsHomeMenuService::class.java to HomeMenuService::class.java,
            AbsHomeToolbarService::class.java to HomeToolbarService::class.java,
            SportManagerService::class.java to SportManagerServiceImpl::class.java,
        ).forEach { (api, impl) ->
            assertTrue(api.name, impl.isInstance(MicroContext.findServiceByInterface<Any>(api.name)))
        }
        // The found sport service listens on the SDK bus; a location event with no session running is dropped.
        TuyaSmartSdk.getEventBus().post(SportLocationEvent().apply { devId = "dev1" })
    }

    @Test
    fun `the gallery's preview route opens the preview screen on the chosen photo`() {
        val activity = AppDriver.launch()
        // The index indicator is enabled, which the last assertion checks is shown.
        val config = PreviewConfigBean().apply { showIndexIndicator = true }
        // Index 1 selects the second of the two photos, so the pager opens on item 1.
        ImagePreviewManager().loadPhotoWithUri(activity, 1, config, arrayListOf(PhotoInfo("file:///a.jpg"), PhotoInfo("file:///b.jpg")))
        AppDriver.settle()
        assertTrue(AppDriver.activity is ImagePreviewActivity)
        assertEquals(1, (AppDriver.find("vp_preview") as ViewPager).currentItem)
        assertTrue(AppDriver.find("indicator").isShown)
    }
}
