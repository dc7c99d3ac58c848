/*
 * Runs screen-level tests of the main screen. Most start the app through AppDriver, register,
 * grant location, fill StandInStore with homes, devices and accounts, and then reopen the devices
 * tab. They click and type by view name or text, then check both the rendered screen dump and what
 * the store holds afterwards. Some reach private fields by reflection to dispatch view-model
 * actions or to read the Google map's camera and markers. The last test calls the domain factories
 * and CurrentTuyaHomeHolder directly. The after-hook stops Koin, resets the store and zeroes the
 * static home count, which is process-wide state.
 */
package com.tordeto.create

import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.DeviceStatusFactory
import com.tordeto.create.domain.devices.TuyaDeviceModel
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.tuya.CurrentTuyaHomeHolder
import com.tordeto.create.ui.devices.list.DeviceList
import com.tordeto.create.ui.devices.list.DeviceListViewModel
import com.tordeto.create.ui.devices.pairing.PairingWizardActivity
import com.tordeto.create.ui.devices.settings.DeviceSettingsActivity
import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Locale
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
        // The status test sets this to MAX_HOMES, so later tests would otherwise start at that
        // limit.
        CurrentTuyaHomeHolder.numberOfHomes = 0
    }

    /**
     * Read anew on each access, so no store instance is kept from before the reset in stop.
     */
    private val store get() = StandInStore.get()
    /**
     * Each text is checked as a substring of the whole screen dump, and the dump is the failure
     * message, so a failing test prints the screen.
     */
    private fun assertShows(vararg texts: String) = AppDriver.screen().let { s -> texts.forEach { assertTrue(s, s.contains(it)) } }
    private fun assertHides(vararg texts: String) = AppDriver.screen().let { s -> texts.forEach { assertFalse(s, s.contains(it)) } }

    /** Registers through the app, gives the new account what [setUp] makes in the vendor SDK, and (re)opens the devices tab. */
    private fun ownerOnDevicesTab(email: String, setUp: StandInStore.() -> Unit = {}) {
        AppDriver.launch()
        AppDriver.register(email)
        AppDriver.grantLocation()
        // The store is written under its monitor, as elsewhere in these tests, after registration
        // has made the account.
        synchronized(store) { store.setUp() }
        // Leaving the devices tab and coming back makes it load again, this time including what
        // setUp added.
        AppDriver.click("navRecipes")
        AppDriver.click("navDevices")
    }

    /**
     * getDeclaredField only sees fields declared by the object's own class, so an inherited field
     * throws NoSuchFieldException.
     */
    private fun Any.field(name: String): Any = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    /**
     * Puts a device into pairing mode, copies the given data points into it and adds it to the
     * home. this.dps is needed because the vararg parameter is also called dps. The result is what
     * addDevice returns.
     */
    private fun StandInStore.device(homeId: Long, productId: String, name: String, vararg dps: Pair<String, Any>) =
        addDevice(homeId, putInPairingMode(productId, name, false).apply { this.dps.putAll(dps) })

    @Test
    fun `a guest gets the enabled tabs but profile, and the guest banner`() {
        AppDriver.guestOnMainScreen()
        assertShows("Devices", "Recipes", "Shop", "Magazine", "Guest login title")
        // A guest gets no Profile tab, no service-down view and no pairing wizard.
        assertHides("Profile", "Service down title", "Pairing automatic searching device", "Android pairing wifi title label")
        AppDriver.click("guestLoginButton")
        assertShows("[Register]", "[Login]")
    }

    @Test
    fun `a newer app version on the server brings the optional update alert`() {
        ownerOnDevicesTab("newer.ana@example.com")
        assertShows("Alert new app version title", "[Action upgrade now]")
    }

    @Test
    fun `the device list shows the home, its weather, count and each card status, the vendor session down shows the retry`() {
        ownerOnDevicesTab("list@example.com") {
            val home = createHome("Casa", -3.7, 40.4, "Calle Mayor 1")
            // Data point "3" = 21 is what the card shows as "Device status temperature 21".
            device(home.id, "jufrefxacgvi8p3g", "Radiador", "1" to true, "3" to 21)
            // An offline device shows "Device status offline" and a dimmed card.
            device(home.id, "lzhb0anzckdzybbi", "Freidora").online = false
        }
        assertShows("Profile", "Casa", "13.6º", "Android device list device count 2", "Radiador", "Device status temperature 21",
            "Freidora", "Device status offline", "Device list smart devices header")
        // Walks up from the name's view through its parents to the first ancestor whose alpha is
        // not 1, and expects 0.5. first() throws if every ancestor is opaque.
        assertEquals(0.5f, generateSequence(AppDriver.find("Freidora")) { it.parent as? android.view.View }.first { it.alpha != 1f }.alpha)
        assertHides("Guest login title", "Service down title", "Pairing automatic searching device", "Pairing automatic devices not found")
        // Clearing the current account ends the store's session, so the reopened tab shows the
        // service-down view.
        synchronized(store) { store.current = null }
        AppDriver.click("navRecipes")
        AppDriver.click("navDevices")
        assertShows("Service down title")
        AppDriver.click("retryButton")
        assertHides("Service down title")
    }

    @Test
    fun `a home whose devices all keep display order 0 lists them`() {
        ownerOnDevicesTab("order@example.com") {
            val home = createHome("Casa", -3.7, 40.4, "Calle")
            device(home.id, "jufrefxacgvi8p3g", "Radiador").order = 0
            device(home.id, "lzhb0anzckdzybbi", "Freidora").order = 0
        }
        assertShows("Android device list device count 2", "Radiador", "Freidora")
    }

    @Test
    fun `a homes refresh gives the list back the repository's current home after a stale one arrived`() {
        ownerOnDevicesTab("refresh@example.com") { createHome("Casa", -3.7, 40.4, "Calle") }
        // Finding the weather text first ensures the home has loaded before the actions below.
        AppDriver.find("13.6º")
        // The fragment is found from one of its views. The view model is read from the Lazy held
        // in the viewModel$delegate field that Kotlin generates for a by-delegated property, and
        // .value forces it.
        val viewModel = (FragmentManager.findFragment<Fragment>(AppDriver.find("scenesButton")).field("viewModel\$delegate") as Lazy<*>).value as DeviceListViewModel
        // The home flow's first value (none yet) comes in late, after the home.
        viewModel.dispatch(DeviceList.Action.CurrentHomeChanged(null, false))
        // Settling here makes the stale null home take effect before the refresh is dispatched.
        AppDriver.settle()
        viewModel.dispatch(DeviceList.Action.HomesRefreshed)
        AppDriver.settle()
        // After HomesRefreshed the state holds the repository's home again instead of the stale
        // null.
        assertEquals("Casa", viewModel.state.value?.currentHome?.name)
    }

    @Test
    fun `the power button writes the model's data point and the card follows`() {
        // lateinit because the value is assigned inside the setUp lambda, which ownerOnDevicesTab
        // runs later.
        lateinit var fryer: StandInStore.Device
        ownerOnDevicesTab("power@example.com") {
            fryer = device(createHome("Casa", -3.7, 40.4, "Calle").id, "lzhb0anzckdzybbi", "Freidora", "1" to false, "2" to false)
        }
        assertShows("Device status powered off")
        // One press writes true to both data point "1" and data point "2" for this model.
        AppDriver.click("devicePowerButton")
        assertEquals(true, fryer.dps["1"])
        assertEquals(true, fryer.dps["2"])
        assertHides("Device status powered off")
    }

    @Test
    fun `tapping a card opens the device's settings through the panel router`() {
        ownerOnDevicesTab("panel@example.com") { device(createHome("Casa", -3.7, 40.4, "Calle").id, "lzhb0anzckdzybbi", "Freidora") }
        AppDriver.click("Freidora")
        assertTrue(AppDriver.activity is DeviceSettingsActivity)
    }

    @Test
    fun `with two homes the selector switches the current one`() {
        ownerOnDevicesTab("switch@example.com") { createHome("Casa", -3.7, 40.4, "Calle"); createHome("Playa", 2.1, 41.3, "Paseo") }
        assertShows("Casa")
        AppDriver.click("homeNameTextView")
        AppDriver.click("Playa")
        assertEquals("Playa", (AppDriver.find("homeNameTextView") as android.widget.TextView).text.toString())
    }

    @Test
    fun `a home added from the add menu becomes current and is asked for its location once`() {
        ownerOnDevicesTab("add@example.com")
        AppDriver.click("addButton")
        AppDriver.click("Home")
        // The add menu's Home entry opens the home form, whose save button stays off while the
        // name is empty.
        assertFalse(AppDriver.find("saveButton").isEnabled) // no name yet
        AppDriver.type("homeNameEditText", "Casa")
        AppDriver.click("saveButton")
        assertEquals(listOf("Casa"), store.homes.values.map { it.name })
        // The location prompt names the new home. Cancelling it and reopening the tab must not
        // bring it back.
        assertShows("Alert update home location message Casa")
        AppDriver.click("Action cancel")
        AppDriver.click("navRecipes")
        AppDriver.click("navDevices")
        assertHides("Alert update home location title")
    }

    @Test
    fun `the owner shares a home with a registered user as member, an unknown email gets the app's message`() {
        // Only eva's email has an account, so the first attempt, with an unknown email, gets the
        // not-registered message.
        ownerOnDevicesTab("share@example.com") { createHome("Casa", -3.7, 40.4, "Calle"); createAccount("eva@example.com", "secret", "44") }
        AppDriver.click("homeSettingsButton")
        AppDriver.click("shareDeviceButton")
        AppDriver.type("emailEditText", "nobody@example.com")
        AppDriver.type("nicknameEditText", "Eva")
        // The permission row opens a list dialog. Item 1 gives the MEMBER role asserted below, and
        // item 0 gives ADMIN, as in the members test.
        AppDriver.click("shareHomePermissionsRow")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        AppDriver.click("Action ok")
        AppDriver.click("continueButton")
        assertShows("Alert share user not registered error message")
        AppDriver.click("Action ok")
        AppDriver.type("emailEditText", "eva@example.com")
        AppDriver.click("continueButton")
        // createHome makes the owner the only member, so drop(1) leaves just the shared user.
        assertEquals(listOf(StandInStore.MEMBER to "Eva"), store.homes.values.single().members.drop(1).map { it.role to it.nickName })
    }

    @Test
    fun `the owner edits and deletes a home, a member leaves one, each confirmed`() {
        ownerOnDevicesTab("edit@example.com") {
            createHome("Casa", -3.7, 40.4, "Calle"); createHome("Campo", 2.1, 41.3, "Camino")
            // The signed-in account is the third home's only member, with role MEMBER. That home
            // shows under the guest placeholder name and offers stop sharing instead of delete.
            createHome("Playa", 2.1, 41.3, "Paseo").members.single().role = StandInStore.MEMBER
        }
        AppDriver.click("homeSettingsButton")
        AppDriver.type("homeNameEditText", "Casa Nueva")
        AppDriver.click("Action save")
        assertEquals("Casa Nueva", store.homes.values.first().name)
        AppDriver.click("homeSettingsButton")
        AppDriver.click("deleteButton")
        AppDriver.click("Action confirm")
        // Deleting the current home, Casa, leaves the other two.
        assertEquals(listOf("Campo", "Playa"), store.homes.values.map { it.name })
        AppDriver.click("homeNameTextView")
        // Homes where the user is a member are listed as "Home selector guest placeholder <name>",
        // matching homeName in the status test.
        AppDriver.click("Home selector guest placeholder Playa")
        AppDriver.click("homeSettingsButton")
        AppDriver.click("Action stop sharing")
        AppDriver.click("Action confirm")
        // Leaving removes the account, Playa's only member, so the list ends empty.
        assertTrue(store.homes.values.last().members.isEmpty())
    }

    @Test
    fun `the location screen puts a tapped point's address on the map and card and hands it back`() {
        ownerOnDevicesTab("location@example.com")
        AppDriver.click("addButton")
        AppDriver.click("Home")
        AppDriver.click("homeAddressEditText")
        val screen = FragmentManager.findFragment<Fragment>(AppDriver.find("mapFragment"))
        // The address shown after the search and the map tap comes from this value.
        PlaceGeocoder.place = Address(Locale.UK).apply {
            thoroughfare = "Calle Mayor"; locality = "Madrid"; postalCode = "28013"; countryName = "Spain"
            latitude = 40.4; longitude = -3.7; setAddressLine(0, "Calle Mayor, Madrid")
        }
        AppDriver.click("search_button")
        AppDriver.type("searchView", "Mayor")
        // While the search is open, the use-selected-location button is hidden.
        assertHides("[Use selected location]")
        AppDriver.back()
        // The first child of the map fragment's view is the map that receives the touches.
        val map = (AppDriver.find("mapFragment") as ViewGroup).getChildAt(0)
        // A down and an up at the same point, both at time 0, make a tap at (10, 10).
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { map.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        AppDriver.settle()
        assertShows("Calle Mayor", "Madrid, 28013", "Spain")
        val googleMap = (screen.field("mapView") as GoogleMap)
        // The tap leaves exactly one marker, titled with the thoroughfare.
        assertEquals(listOf("Calle Mayor"), googleMap.markers.map { it.options.title })
        AppDriver.click("updateLocationButton")
        assertEquals("Calle Mayor, Madrid", (AppDriver.find("homeAddressEditText") as TextView).text.toString())
    }

    @Test
    fun `my location brings the location screen back to the phone's position with its address`() {
        ownerOnDevicesTab("mylocation@example.com")
        val phone = Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.4168; longitude = -3.7038; time = System.currentTimeMillis() }
        // Setting the phone's position before the location screen opens lets the camera start
        // there.
        shadowOf(AppDriver.activity.getSystemService(LocationManager::class.java)).simulateLocation(phone)
        AppDriver.click("addButton")
        AppDriver.click("Home")
        AppDriver.click("homeAddressEditText")
        AppDriver.back() // the suggestions list
        val screen = FragmentManager.findFragment<Fragment>(AppDriver.find("mapFragment"))
        val googleMap = (screen.field("mapView") as GoogleMap)
        // The camera starts on the phone's latitude, compared within 1e-9.
        assertEquals(40.4168, googleMap.cameraPosition.target.latitude, 1e-9)
        val map = (AppDriver.find("mapFragment") as ViewGroup).getChildAt(0)
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { map.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 10f, 10f, 0)) }
        AppDriver.settle()
        // The tap moves the camera away, so the my-location press below has somewhere to return
        // from.
        assertTrue(googleMap.cameraPosition.target.latitude != 40.4168)
        PlaceGeocoder.place = Address(Locale.UK).apply {
            thoroughfare = "Puerta del Sol"; locality = "Madrid"; postalCode = "28013"; countryName = "Spain"
            latitude = 40.4168; longitude = -3.7038; setAddressLine(0, "Puerta del Sol, Madrid")
        }
        AppDriver.click("myLocationButton")
        // Both coordinates must match exactly, so the camera is back on the phone's position.
        assertEquals(listOf(40.4168, -3.7038), googleMap.cameraPosition.target.let { listOf(it.latitude, it.longitude) })
        assertShows("Puerta del Sol", "Madrid, 28013")
    }

    @Test
    fun `a shared member shows in the list, the owner renames it, makes it admin and removes it`() {
        ownerOnDevicesTab("members@example.com") { createHome("Casa", -3.7, 40.4, "Calle"); createAccount("eva@example.com", "secret", "44") }
        AppDriver.click("homeSettingsButton")
        AppDriver.click("shareDeviceButton")
        AppDriver.type("emailEditText", "eva@example.com")
        AppDriver.type("nicknameEditText", "Eva Gil")
        AppDriver.click("shareHomePermissionsRow")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1L)
        AppDriver.click("Action ok")
        AppDriver.click("continueButton")
        AppDriver.click("Eva Gil")
        assertTrue(AppDriver.screen().contains(": Eva Gil>")) // the whole name is prefilled
        AppDriver.type("userNameEditText", "Evita")
        AppDriver.click("shareHomePermissionsRow")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0L)
        AppDriver.click("Action ok")
        AppDriver.click("Action save")
        val eva = store.homes.values.single().members.last()
        assertEquals(StandInStore.ADMIN to "Evita", eva.role to eva.nickName)
        AppDriver.click("Evita")
        AppDriver.click("deleteButton")
        AppDriver.click("Action accept")
        // Removing Evita leaves only the owner.
        assertEquals(1, store.homes.values.single().members.size)
    }

    @Test
    fun `the wizard's auto-select on a 2,4 GHz network leads into pairing`() {
        ownerOnDevicesTab("wizardpair@example.com") { createHome("Casa", -3.7, 40.4, "Calle") }
        // 2437 MHz lies in the 2.4 GHz band, so auto-select accepts this network and the bottom
        // button opens the pairing wizard.
        AppDriver.wifi("CasaWifi", 2437)
        AppDriver.click("bottomContainerButton")
        assertTrue(AppDriver.activity is PairingWizardActivity)
        assertShows("<Wifi ssid: CasaWifi>")
        // Closing the wizard and settling leaves no pairing screen open when the after-hook runs.
        AppDriver.activity.finish()
        AppDriver.settle()
    }

    @Test
    fun `an empty home shows the first-connection wizard, and closing it counts`() {
        ownerOnDevicesTab("wizard@example.com") { createHome("Casa", -3.7, 40.4, "Calle") }
        assertShows("Android pairing wifi title label", "Pairing automatic add device instructions")
        AppDriver.click("closeButton")
        assertHides("Pairing automatic add device instructions")
        // SessionManager, read from Koin's global context, has counted the one close.
        assertEquals(1, GlobalContext.get().get<SessionManager>().loadWizardCloseHits())
        AppDriver.click("navRecipes")
        // Switching tabs does not bring the wizard back.
        assertHides("Pairing automatic add device instructions")
    }

    @Test
    fun `status per model, role rules and the home limit`() {
        // Each status is built from a TuyaDeviceModel with the given model, online flag and data
        // points, with every other argument fixed.
        fun status(model: DeviceModel, online: Boolean, vararg dps: Pair<String, Any>) = DeviceStatusFactory.create(
            Device("d", "n", "d", model, TuyaDeviceModel("d", "p", model, online, mapOf(*dps), "1", false, 1), 0)
        )
        assertEquals("Device status temperature 21", status(DeviceModel.WarmCrystalV2, true, "3" to 21).getStatus().toString())
        assertEquals("Device status offline", status(DeviceModel.WarmCrystalV2, false, "3" to 21).getStatus().toString())
        assertEquals("Device status powered off", status(DeviceModel.WarmTowelPro, true, "1" to false, "3" to 50).getStatus().toString())
        assertTrue(status(DeviceModel.AirPurePro, true, "1" to true, "105" to 120) is com.tordeto.create.domain.devices.DeviceStatus.AirPurePro)
        assertEquals("Device status petcare sensor on", status(DeviceModel.PetCare, true, "134" to true).getStatus().toString())
        // A powered-on LS23 reports an error code; 0 is no error.
        assertEquals(listOf("Device status cleaning error", "Device status online"), listOf(3, 0).map { status(DeviceModel.NetbotLS23, true, "1" to true, "122" to it).getStatus().toString() })

        fun home(role: HomeRole) = Home(1, "Casa", null, null, null, role, emptyList())
        // Only OWNER and ADMIN can edit a home.
        assertEquals(listOf(true, true, false), listOf(HomeRole.OWNER, HomeRole.ADMIN, HomeRole.MEMBER).map { home(it).canEditHome })
        // The store's role codes 0, 1 and 2 map to MEMBER, ADMIN and OWNER, and 7 maps to INVALID.
        assertEquals(listOf(HomeRole.MEMBER, HomeRole.ADMIN, HomeRole.OWNER, HomeRole.INVALID), listOf(0, 1, 2, 7).map(HomeRole::fromTuya))
        assertEquals("Home selector guest placeholder Casa", home(HomeRole.MEMBER).homeName)

        CurrentTuyaHomeHolder.numberOfHomes = 4
        // Four homes are below the limit. At MAX_HOMES, canAddMoreHomes turns false.
        assertTrue(CurrentTuyaHomeHolder.canAddMoreHomes())
        CurrentTuyaHomeHolder.numberOfHomes = CurrentTuyaHomeHolder.MAX_HOMES
        assertFalse(CurrentTuyaHomeHolder.canAddMoreHomes())
    }
}
