/*
 * Robolectric tests of the device settings screens, driven through AppDriver against the local app
 * server and the device store from StandInStore.get(). Each test makes a new server user and logs
 * in through the app. It then writes a home with a fan, and a lamp that a second account shares,
 * straight into the store, relaunches the app and opens a device's settings. Checks read both the
 * screen text and the store, and the store is reset and Koin stopped after each test.
 */
package com.tordeto.create

import android.widget.AutoCompleteTextView
import com.tordeto.create.ui.MainActivity
import com.tordeto.create.ui.devices.settings.DeviceSettingsActivity
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest {
    /**
     * JUnit 4 builds a new instance for each test, so this is read again after the previous test's
     * reset.
     */
    private val store = StandInStore.get()
    private val fanProduct = "mpjsfggx9aarbacq"

    /**
     * Kept in the companion so it outlives those per-test instances: the first call logs in
     * owner1, the next owner2, and so on.
     */
    companion object { var users = 0 }

    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    /**
     * A user of the app server logs in; a home with a fan (and a lamp another account shares with
     * the user) is then made on another phone, and the app starts again on the device list.
     */
    private fun ownerWithFan(): StandInStore.Device {
        val email = "owner${++users}@example.com" // the local server keeps its users between tests
        AppDriver.serverUser(email)
        AppDriver.launch()
        AppDriver.click("Login")
        // The Login form may still be loading or may have failed to load; ready waits or retries
        // before typing.
        ready()
        AppDriver.type("emailEditText", email)
        AppDriver.type("passwordEditText", "secret123")
        AppDriver.click("loginButton")
        ready()
        AppDriver.grantLocation()
        AppDriver.click("acceptButton")
        // The account the app just logged in with; the lamp is shared with it, and the current
        // account is set back to it.
        val me = store.current
        val fan = synchronized(store) {
            // The fan is put in pairing mode and added to a new home of this account, under the
            // store's lock like the other writes here.
            store.addDevice(store.createHome("Casa", -3.7, 40.4, "Madrid").id, store.putInPairingMode(fanProduct, "Fan", false))
        }
        synchronized(store) {
            // A second account becomes current, so the lamp's home is its own and the share is
            // made on its behalf; onSuccess switches back to the logged-in account, and an error
            // fails the test with its code.
            store.current = store.createAccount("eva@example.com", "secret", "44")
            val lamp = store.addDevice(store.createHome("Eva's", 0.0, 0.0, "").id, store.putInPairingMode("", "Lamp", false))
            TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(lamp.homeId, "44", me.email, listOf(lamp.devId),
                object : ITuyaResultCallback<SharedUserInfoBean> {
                    override fun onSuccess(result: SharedUserInfoBean?) { store.current = me }
                    override fun onError(code: String?, error: String?) = throw AssertionError(code)
                })
        }
        // Lets any work the share call started finish before the relaunch reads the account's
        // devices.
        AppDriver.settle()
        AppDriver.launch()
        return fan
    }

    /** Lets a slow start or log-in finish on a busy machine; a failed start is retried as a user would. */
    private fun ready() {
        // Waits at most a minute; if time runs out it returns anyway, and the next find fails with
        // the screen text.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            val screen = AppDriver.screen()
            // An error screen is retried through its button; the loop ends once neither that error
            // nor a loading text is shown.
            if ("Error screen generic error title" in screen) AppDriver.click("errorScreenButton")
            else if ("Loading" !in screen) return
            AppDriver.settle()
        }
    }

    /** Taps the device's card: its panel's "more" page is the app's settings. */
    private fun openSettings(device: StandInStore.Device) {
        AppDriver.click(device.name)
        AppDriver.settle()
        assertTrue(AppDriver.activity is DeviceSettingsActivity)
    }

    private fun fanSettings(): StandInStore.Device = ownerWithFan().also { openSettings(it) }

    private fun assertShows(vararg texts: String) {
        val screen = AppDriver.screen()
        texts.forEach { assertTrue("$it not in:\n$screen", screen.contains(it)) }
    }

    private fun submitName(name: String) {
        AppDriver.type("deviceNameEditText", name)
        AppDriver.done()
    }

    @Test
    fun `settings show the device, rename it and refuse a blank name`() {
        val fan = fanSettings()
        assertShows("Fan", "1.0.0", fan.devId)
        // A name of spaces only must leave the stored name as it was.
        submitName("  ")
        assertEquals("Fan", fan.name)
        submitName("Desk fan")
        assertEquals("Desk fan", fan.name)
    }

    @Test
    fun `removing an own device after its confirmation goes back to the main screen`() {
        val fan = fanSettings()
        AppDriver.click("removeDeviceButton")
        AppDriver.click("Action accept")
        // Devices are keyed by id, so a missing key means the device was removed.
        assertFalse(store.devices.containsKey(fan.devId))
        assertTrue(AppDriver.activity is MainActivity)
    }

    @Test
    fun `removing a device shared with me gives the share back`() {
        ownerWithFan()
        // The lamp is the only device shared with this user; single fails unless exactly one
        // device is named Lamp.
        openSettings(store.devices.values.single { it.name == "Lamp" })
        assertFalse(AppDriver.screen().contains("Share device")) // not for a device shared with me
        assertFalse(AppDriver.screen().contains("Alexa commands")) // none for its model
        AppDriver.click("removeDeviceButton")
        AppDriver.click("Action accept")
        // The lamp's share was the only one, so removing the lamp must leave none.
        assertTrue(store.shares.isEmpty())
        assertTrue(AppDriver.activity is MainActivity)
    }

    @Test
    fun `removing a device another phone removed meanwhile shows the error and stays on its settings`() {
        val fan = fanSettings()
        // The fan is removed behind the app's back, so the screen still lists it when the removal
        // is confirmed.
        synchronized(store) { store.removeDevice(fan) }
        AppDriver.click("removeDeviceButton")
        AppDriver.click("Action accept")
        assertShows("Alert generic error message")
        assertTrue(AppDriver.activity is DeviceSettingsActivity)
    }

    @Test
    fun `a factory reset after its confirmation removes the device, which waits to be paired again`() {
        val fan = fanSettings()
        AppDriver.click("factoryResetEditText")
        AppDriver.click("Action ok")
        assertFalse(store.devices.containsKey(fan.devId))
        // After the reset, the store holds exactly one device waiting to be paired, and it is of
        // the fan's product.
        assertEquals(fanProduct, store.inPairingMode.single().productId)
    }

    @Test
    fun `the firmware check without an update says so`() {
        fanSettings()
        AppDriver.click("deviceFirmwareEditText")
        // No newer firmware is offered, so the check reports none; accepting returns to the
        // settings, where the device id shows.
        assertShows("Device update info unavailable title")
        AppDriver.click("Action accept")
        assertShows("Device id")
    }

    @Test
    fun `a firmware upgrade runs to success, and one from the stale check ends on the error screen with contact`() {
        val fan = fanSettings()
        // The cloud now offers a version above the fan's 1.0.0, so the check finds an update.
        store.newestFirmware[fanProduct] = "2.0.0"
        AppDriver.click("deviceFirmwareEditText")
        assertShows("Device update info available title 1", "Device update info available version 2.0.0")
        AppDriver.click("Action accept")
        AppDriver.click("continueButton") // the warning
        AppDriver.click("continueButton") // success
        assertEquals("2.0.0", fan.verSw)
        assertShows("Device id")

        // Checking again once the fan runs 2.0.0 and accepting is expected to end on the error
        // screen, whose contact button shows the support number.
        AppDriver.click("deviceFirmwareEditText")
        AppDriver.click("Action accept")
        AppDriver.click("continueButton")
        AppDriver.click("continueButton") // the error screen's contact
        assertShows("+44 20 7946 0000")
    }

    @Test
    fun `sharing a device shows the errors the input leads to, then shares with the dialling code of the country picked`() {
        val fan = fanSettings()
        // This account has dialling code 34, while the form starts on another country, so the
        // first share with it is refused as another country's.
        synchronized(store) { store.createAccount("ana@example.com", "secret", "34") }
        AppDriver.click("shareDeviceButton")
        fun share(email: String) {
            AppDriver.type("emailEditText", email)
            AppDriver.type("nicknameEditText", "Ana")
            AppDriver.click("continueButton")
        }
        // The first address belongs to no account and the second is the owner's own; both end in
        // the generic error alert.
        for (email in listOf("nobody@example.com", store.current.email)) { // not registered; no permission
            share(email)
            assertShows("Alert generic error message")
            AppDriver.click("Action ok")
        }
        share("ana@example.com")
        assertShows("The account belongs to another country")
        AppDriver.click("Action ok")
        assertTrue(store.shares.none { fan.devId in it.devIds })
        AppDriver.click("countryEditText")
        AppDriver.click("Spain")
        share("ana@example.com")
        assertEquals("Ana", store.shares.single { fan.devId in it.devIds }.remarkName)
        // Sharing with the same account again is refused as already shared.
        AppDriver.click("shareDeviceButton")
        AppDriver.click("countryEditText")
        AppDriver.click("Spain")
        share("ana@example.com")
        assertShows("Already shared")
    }

    @Test
    fun `a user the device is shared with is listed, renamed, then no longer shared with`() {
        val fan = fanSettings()
        // With dialling code 44, this account is shared with without picking a country.
        val ana = synchronized(store) { store.createAccount("ana@example.com", "secret", "44") }
        AppDriver.click("shareDeviceButton")
        AppDriver.type("emailEditText", ana.email)
        AppDriver.type("nicknameEditText", "Ana")
        AppDriver.click("continueButton")
        // Leaving the share screen and opening the settings again shows the new user in the shared
        // list.
        AppDriver.back()
        openSettings(fan)
        AppDriver.click("Ana")
        assertShows("ana@example.com")
        AppDriver.type("userNameEditText", "Ana Ruiz")
        AppDriver.click("Action save")
        assertEquals("Ana Ruiz", store.shares.single { fan.devId in it.devIds }.remarkName)
        AppDriver.click("Ana Ruiz")
        AppDriver.click("deleteButton")
        AppDriver.click("Action accept")
        assertFalse(store.shares.any { fan.devId in it.devIds })
    }

    @Test
    fun `the router's dev_share_edit opens the share-only screen`() {
        val fan = ownerWithFan()
        // The router is asked for the screen directly, with the fan's id as intent_devid; the
        // activity it starts is then settled.
        UrlRouter.execute(UrlRouter.makeBuilder(AppDriver.activity, "dev_share_edit").apply {
            params.putString("intent_devid", fan.devId)
        })
        AppDriver.settle()
        assertShows("Device settings share header")
        AppDriver.click("shareDeviceButton")
        assertShows("Alert share device title")
    }

    @Test
    fun `voice commands of both assistants name the device, and the language dropdown switches them`() {
        fanSettings()
        AppDriver.click("alexaCommandsButton")
        assertShows("Alexa...", "Turn on / off", "\"Fan\"")
        // The dropdown's third language, Spanish (Robolectric's popup lists take no taps).
        AppDriver.views().filterIsInstance<AutoCompleteTextView>().single().onItemClickListener.onItemClick(null, null, 2, 2)
        // Lets the screen redraw in the chosen language before the check.
        AppDriver.settle()
        assertShows("Encender / Apagar")
        AppDriver.back()
        AppDriver.click("googleHomeCommandsButton")
        assertShows("Ok, Google...", "\"Fan\"")
    }
}
