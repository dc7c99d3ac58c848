/*
 * Drives the device pairing flow end to end under Robolectric through AppDriver, with the pairing
 * SDK's homes, devices and flags kept in StandInStore, and adds a few direct checks of QR parsing,
 * the Wi-Fi band rule and the access point scan. Each flow test begins in openPairing, which logs
 * in a fresh user, gives the store a home and its Wi-Fi password, sets the phone's network and
 * taps until pairing opens. toModeSelection then carries a Wi-Fi model from the model list to the
 * mode selection. Store flags a step reads must be set before that step, and writes to the store
 * are made inside synchronized(store). After every test, stop() tears down Koin and clears the
 * store so the next test starts empty.
 */
package com.tordeto.create

import androidx.test.core.app.ApplicationProvider
import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelection
import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelectionViewModel
import com.tordeto.create.ui.devices.pairing.wifi_credentials.canBeUsedToPair
import com.tordeto.create.utils.WifiAPScanner
import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    /**
     * A getter, not a stored field, so every use calls StandInStore.get() again, including after
     * reset().
     */
    private val store get() = StandInStore.get()

    @After
    fun stop() {
        // Each test's launch starts Koin; stopping it here keeps the next test from finding this
        // test's context.
        stopKoin()
        // Clears the homes, devices, passwords and flags set here so they do not carry into the
        // next test.
        StandInStore.reset()
    }

    /**
     * A user whose home "Casa" (made on another phone) knows the Wi-Fi "HomeWifi", with the phone on
     * it at [mhz] MHz, taps "+ Device" on the device list.
     */
    private fun openPairing(mhz: Int = 2437, vararg nearby: String, keptPassword: String? = null) {
        val email = "pair${System.nanoTime()}@example.com" // the local server outlives a test
        AppDriver.newUserLoggedIn(email)
        // The home and its Wi-Fi password go into the store before launch, so the app's first
        // screens already see them.
        synchronized(store) {
            store.createHome("Casa", -3.7, 40.4, "Madrid")
            store.wifiPasswords["HomeWifi"] = "secret-wifi"
        }
        AppDriver.launch()
        // Written through the app's SecureKeyStore taken from Koin, so this needs launch to have
        // started Koin; with keptPassword null nothing is saved.
        keptPassword?.let { GlobalContext.get().get<SecureKeyStore>().setSavedWifiPasswords(mapOf("HomeWifi" to it)) }
        // Puts the phone on HomeWifi at [mhz] with [nearby] as other networks in range; 5180 is in
        // the 5 GHz band, and a name such as "SmartLife-1A2B" is what the AP tests rely on.
        AppDriver.wifi("HomeWifi", mhz, *nearby)
        // Waits for the device list to show the home before any tap.
        AppDriver.find("Casa")
        // "+ Device" waits for the list to know its home; tap again until pairing opens.
        repeat(3) {
            // Returns as soon as PairingActivity is current, so there are at most three rounds; if
            // it still isn't open after three, the method simply returns and the test's next step
            // fails.
            if (AppDriver.activity.javaClass.simpleName == "PairingActivity") return
            // The add menu is opened only when its "Device" entry isn't already on screen.
            if ("Device" !in AppDriver.screen().lines()) AppDriver.click("addButton")
            AppDriver.click("Device")
        }
    }

    /** From the model list: the model's Wi-Fi steps up to the mode selection. */
    private fun toModeSelection(category: String, model: String, password: String = "secret-wifi") {
        AppDriver.click(category)
        AppDriver.click(model)
        AppDriver.click("tutorialContinueButton") // Wi-Fi instructions
        // Defaults to the password the store holds for HomeWifi; the wrong-password test passes
        // another one to reach the error screen.
        AppDriver.type("wifiPasswordEditText", password)
        AppDriver.click("continueButton")
        AppDriver.click("tutorialContinueButton") // the model's tutorial
    }

    /**
     * Matches a whole line of the screen dump, so text that is only part of a longer line doesn't
     * count; partial text such as "<Wifi ssid: HomeWifi>" is checked with screen().contains
     * instead.
     */
    private fun shown(text: String) = text in AppDriver.screen().lines()

    @Test
    fun `model selection shows the categories, their models and other devices, the warm crystal asks for its version`() {
        openPairing()
        AppDriver.find("Device category ventilator") // the categories come from the server
        assertTrue(shown("Device category ventilator") && shown("Device category pet"))
        AppDriver.click("Device category heating")
        assertTrue(shown("Warm Crystal") && shown("Device model other devices"))
        AppDriver.click("Warm Crystal")
        // A tap on Warm Crystal leads to the version selection, where continue stays off until a
        // version is checked.
        assertEquals("PairingDeviceVersionSelectionController", AppDriver.shownScreen().javaClass.simpleName)
        assertFalse(AppDriver.find("continueButton").isEnabled)
        AppDriver.click("Radio") // a tap on the version's row checks it
        assertTrue(AppDriver.find("continueButton").isEnabled)
    }

    @Test
    fun `wifi credentials - the current network, the 5 GHz error, a Wi-Fi QR code, the password kept per network`() {
        // 5180 MHz is a 5 GHz channel, so the credentials screen shows the band error under the
        // current network's name.
        openPairing(mhz = 5180)
        AppDriver.click("Device category ventilator")
        AppDriver.click("Device model ceiling fan")
        AppDriver.click("tutorialContinueButton")
        assertTrue(AppDriver.screen().contains("<Wifi ssid: HomeWifi>"))
        assertTrue(shown("Android pairing wifi 5ghz error"))
        assertFalse(AppDriver.find("continueButton").isEnabled) // no password yet
        AppDriver.click("scanWifiQRCodeButton")
        AppDriver.grant()
        AppDriver.scanCode("WIFI:S:Office;P:office\\;pass;;") // an escaped ';' belongs to the password
        assertTrue(AppDriver.screen().contains("<Wifi password: office;pass>"))
        AppDriver.click("scanWifiQRCodeButton")
        // The second code also carries a T field and no escape; its P value replaces the first
        // scan's password in the field.
        AppDriver.scanCode("WIFI:T:WPA;S:Office;P:office-pass;;")
        assertTrue(AppDriver.screen().contains("<Wifi password: office-pass>"))
        AppDriver.click("continueButton")
        val keyStore = GlobalContext.get().get<SecureKeyStore>()
        // The password is kept under the phone's network, HomeWifi, not under the Office network
        // the QR code named.
        assertEquals("office-pass", keyStore.getSavedWifiPasswords()["HomeWifi"])
    }

    @Test
    fun `device check and tutorial - the vacuum's battery and dock steps, the tutorial's instructions`() {
        openPairing()
        AppDriver.click("Device category vacuum")
        AppDriver.click("Netbot S15")
        AppDriver.click("tutorialContinueButton")
        AppDriver.type("wifiPasswordEditText", "secret-wifi")
        AppDriver.click("continueButton")
        // The vacuum's device check lists both a battery row and a dock row, and continue turns on
        // only after both rows are tapped.
        assertTrue(shown("Pairing device check battery title") && shown("Pairing device check dock title"))
        assertFalse(AppDriver.find("continueButton").isEnabled)
        AppDriver.click("Pairing device check battery title")
        AppDriver.click("Pairing device check dock title")
        AppDriver.click("continueButton")
        assertTrue(shown("Pairing device tutorial netbot s15"))
    }

    @Test
    fun `the bluetooth scale checks bluetooth first, then pairs over BLE`() {
        // Bluetooth is off before pairing opens, so the scale's bluetooth check shows with
        // continue off.
        synchronized(store) { store.bluetoothOn = false }
        openPairing()
        // Puts a device named Scale in pairing mode for the scan to find.
        synchronized(store) { store.putInPairingMode("jj8nlbay", "Scale", true) }
        AppDriver.click("Device category scale")
        AppDriver.click("Balance Body Smart Pro")
        assertTrue(shown("Pairing device check bluetooth title"))
        assertFalse(AppDriver.find("continueButton").isEnabled)
        // Bluetooth is turned on in the store before the row is tapped, so the check can pass.
        synchronized(store) { store.bluetoothOn = true }
        AppDriver.click("Pairing device check bluetooth title")
        AppDriver.click("continueButton")
        AppDriver.click("tutorialContinueButton")
        AppDriver.find("saveButton") // the scan and its animation end on the success screen
        assertTrue(AppDriver.screen().contains("<Device name: Scale>"))
        assertTrue(shown("Balance Body Smart Pro"))
    }

    @Test
    fun `EZ pairing finds the waiting device, success renames it, counts the review request, and the list shows it`() {
        openPairing()
        // A device named Robot waits in pairing mode for the automatic search to find.
        synchronized(store) { store.putInPairingMode("rsyse6okboceueag", "Robot", false) }
        toModeSelection("Device category ventilator", "Device model ceiling fan")
        AppDriver.click("Pairing mode selection automatic title")
        AppDriver.click("continueButton")
        AppDriver.find("saveButton")
        assertTrue(shown("Netbot S15") && shown("Casa") && AppDriver.screen().contains("<Device name: Robot>"))
        assertTrue(shown("Pairing success device id") && shown("Pairing success maker") && !shown("Title"))
        AppDriver.type("deviceNameEditText", "Kitchen robot")
        AppDriver.click("saveButton")
        // single() also fails unless the store holds exactly one device, the one just paired and
        // renamed.
        assertEquals("Kitchen robot", store.devices.values.single().name)
        // This new user's review-request count reads 1 after this one successful pairing.
        assertEquals(1, GlobalContext.get().get<SessionManager>().loadRequestUserRatingHits())
        assertEquals("MainActivity", AppDriver.activity.javaClass.simpleName)
        assertTrue(shown("Kitchen robot"))
    }

    @Test
    fun `an AP-only model comes with its one mode preselected, AP pairing shows the access point steps, then the device joins`() {
        openPairing()
        toModeSelection("Device category vacuum", "Netbot LS27")
        // Netbot LS27 has one mode, so the automatic row isn't offered and continue works without
        // a tap.
        assertFalse(shown("Pairing mode selection automatic title"))
        AppDriver.click("continueButton")
        // The AP steps show the access point's name pattern SmartLife-XXXX.
        assertTrue(shown("SmartLife-XXXX"))
        AppDriver.click("tutorialContinueButton")
        AppDriver.find("saveButton")
        assertEquals(1, store.devices.size)
        assertEquals("PairingSuccessController", AppDriver.shownScreen().javaClass.simpleName)
    }

    @Test
    fun `auto-detect goes the AP way when the device's access point is seen`() {
        // The nearby network SmartLife-1A2B is what makes auto-detect take the AP steps.
        openPairing(2437, "SmartLife-1A2B")
        toModeSelection("Device category ventilator", "Device model ceiling fan")
        AppDriver.click("Android pairing mode selection autodetect")
        AppDriver.click("continueButton")
        assertTrue(shown("SmartLife-XXXX"))
    }

    @Test
    fun `with a kept password the model selection searches at once, goes the AP way on seeing the device, and searches again when back`() {
        openPairing(2437, "SmartLife-1A2B", keptPassword = "secret-wifi")
        assertTrue(shown("SmartLife-XXXX"))
        AppDriver.back()
        // The screen dump is the failure message, so a failing run shows what was on screen.
        assertTrue(AppDriver.screen(), shown("SmartLife-XXXX"))
    }

    @Test
    fun `a wrong password gives the error screen, retry with edited credentials pairs, a second error offers safe mode, need help opens contact`() {
        openPairing()
        toModeSelection("Device category ventilator", "Device model ceiling fan", password = "bad-pass")
        AppDriver.click("Pairing mode selection automatic title")
        AppDriver.click("continueButton")
        // Retry stays off until both the network row and the password row have been confirmed.
        assertFalse(AppDriver.find("retryButton").isEnabled)
        AppDriver.click("Pairing error confirm network")
        AppDriver.click("Action ok") // the network is right
        AppDriver.click("Pairing error confirm password")
        // The password dialog's field is addressed by the text it holds, the password typed
        // before.
        AppDriver.type("bad-pass", "still-bad")
        AppDriver.click("Action ok")
        AppDriver.click("retryButton")
        // still-bad fails again, and this second error offers safe mode.
        assertTrue(shown("Alert pairing error safe mode title"))
        AppDriver.click("Action cancel")
        AppDriver.click("Action need help")
        assertEquals("ContactController", AppDriver.shownScreen().javaClass.simpleName)
        AppDriver.back()
        // Back on the error screen, both rows are confirmed again, this time with the store's
        // password, so the retry pairs.
        AppDriver.click("pairingErrorInstructionsView1")
        AppDriver.click("Action ok")
        AppDriver.click("pairingErrorInstructionsView2")
        AppDriver.type("still-bad", "secret-wifi")
        AppDriver.click("Action ok")
        AppDriver.click("retryButton")
        AppDriver.find("saveButton")
        assertEquals("PairingSuccessController", AppDriver.shownScreen().javaClass.simpleName)
    }

    @Test
    fun `QR model selection asks for the camera, a model's code starts its pairing, an unknown code gives the alert`() {
        openPairing()
        AppDriver.click("scanQrButton")
        AppDriver.grant()
        // A link that names no model gives the scan error alert.
        AppDriver.scanCode("https://example.com/not-a-device")
        assertTrue(shown("Alert scan qr error title"))
        AppDriver.click("Action ok")
        // An app link to a known model skips the model list and opens that model's Wi-Fi tutorial.
        AppDriver.scanCode("create://pair/tuya/netbot_ls27")
        assertEquals("PairingWifiTutorialController", AppDriver.shownScreen().javaClass.simpleName)
        AppDriver.back() // the scanner's new view shows its own texts
        assertTrue(shown("Pairing qr scan instructions title") && !shown("Title"))
    }

    @Test
    fun `safe mode hands over to the vendor's activator, which adds the device and closes pairing`() {
        openPairing()
        // Safe mode starts from the device selection itself; the activator's Add button creates
        // the device in the store and returns to MainActivity.
        AppDriver.click("Pairing device selection try safe mode")
        AppDriver.click("Add")
        assertEquals(1, store.devices.size)
        assertEquals("MainActivity", AppDriver.activity.javaClass.simpleName)
    }

    @Test
    fun `QR codes - vendor product codes and app links name their models, anything else none`() {
        // Vendor codes map by their productId, with Unknown for an id no model has; app links map
        // by their last path part, with null for an unknown one; a Wi-Fi code names no model at
        // all.
        assertEquals(DeviceModel.NetbotS15, DeviceModel.fromQRCode("tuyaSmart--addVirtualDev?productId=rsyse6okboceueag&uuid=1"))
        assertEquals(DeviceModel.Unknown, DeviceModel.fromQRCode("tuyaSmart--addVirtualDev?productId=other"))
        assertEquals(DeviceModel.Emiterm, DeviceModel.fromQRCode("create://pair/tuya/emiterm_1200"))
        assertNull(DeviceModel.fromQRCode("create://pair/tuya/toaster"))
        assertNull(DeviceModel.fromQRCode("WIFI:S:x;P:y;;"))
    }

    @Test
    fun `only a network below 2500 MHz can be used to pair`() {
        // Builds a WifiInfo through Robolectric's shadow with only its frequency set.
        fun at(mhz: Int) = ShadowWifiInfo.newInstance().also { shadowOf(it).setFrequency(mhz) }
        assertTrue(at(2412).canBeUsedToPair())
        // 2484 MHz, the top 2.4 GHz channel, still passes, while 5180 fails.
        assertTrue(at(2484).canBeUsedToPair())
        assertFalse(at(5180).canBeUsedToPair())
    }

    @Test
    fun `auto-detect reports an access point only when one named like the device's is seen`() {
        // Only launch is needed here; the view model is built straight from Koin's objects, with
        // no screen.
        AppDriver.launch()
        val koin = GlobalContext.get()
        fun apSeen(vararg networks: String): Boolean? {
            AppDriver.wifi("HomeWifi", 2437, *networks)
            // A fresh view model and scanner for each call, so one scan's result can't leak into
            // the next.
            val viewModel = PairingModeSelectionViewModel(koin.get(), WifiAPScanner(ApplicationProvider.getApplicationContext(), koin.get()))
            viewModel.dispatch(PairingModeSelection.Action.ScanWiFiAPs)
            // Lets the scan's work finish before the state is read.
            AppDriver.settle()
            // A missing state or event yields null, which fails both asserts below.
            return viewModel.state.value?.isAPAvailable?.consume()
        }
        // The lower-case smartlife-77ff still counts, so the name match ignores case.
        assertEquals(true, apSeen("smartlife-77ff"))
        assertEquals(false, apSeen("Neighbours"))
    }
}
