/*
 * Drives the app's use-case interactors straight against StandInStore, without screens: it makes
 * an account current, creates a home and reads it back, then collects the home's device flow while
 * a pairing token is fetched and a Wi-Fi pairing run completes. The await helper lets the blocking
 * test call suspend interactors. It launches them unconfined, then lets AppDriver.settle run the
 * queued work before reading the result. Interactors come from Koin through KoinComponent.get, and
 * tearDown stops Koin and resets the store after each test.
 */
package com.tordeto.create

import androidx.test.core.app.ApplicationProvider
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.devices.tuya.HomeDevices
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.homes.AddHomeInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tuya.smart.standin.StandInStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicesTest : KoinComponent {

    /** Runs [block] on the main thread's coroutine and the main looper until it is done (the SDK answers there). */
    private fun <T> await(block: suspend () -> T): T {
        // The outcome is wrapped in a Result, so an exception thrown by block is rethrown on the
        // test thread by getOrThrow instead of staying inside GlobalScope.
        var result: Result<T>? = null
        // Unconfined starts block in the caller right away, so the work up to its first suspension
        // is done before launch returns.
        GlobalScope.launch(Dispatchers.Unconfined) { result = runCatching { block() } }
        AppDriver.settle()
        // If block is still suspended after settle, result is null and the !! fails the test at
        // once.
        return result!!.getOrThrow()
    }

    /** Each test's application starts Koin again; the SDK stand-in's state is static. */
    @After
    fun tearDown() {
        stopKoin()
        StandInStore.reset()
    }

    @Test
    fun `a home created through the app lists the device a pairing run found`() {
        // Resetting here as well keeps this test from depending on what an earlier test left in
        // the store.
        StandInStore.reset()
        val store = StandInStore.get()
        // Making the new account current lets the interactors below act as that signed-in user.
        synchronized(store) { store.current = store.createAccount("owner@example.com", "secret", "34") }

        val home = await { get<AddHomeInteractor>().execute("Casa", null) }
        // first() takes the flow's first emission, so the home must be listed as soon as AddHome
        // returns.
        assertEquals(listOf("Casa"), await { get<GetHomesInteractor>().execute().first() }.map { it.name })

        // The device list of the home is watched, as the device list screen does, before pairing.
        val seen = mutableListOf<HomeDevices>()
        // Collection starts before pairing so that seen also gets the emission made after the
        // device joins the home.
        val watching = GlobalScope.launch(Dispatchers.Unconfined) {
            get<GetDevicesInteractor>().execute(home.id).collect { seen += it }
        }
        store.putInPairingMode("fan-product", "Fan", false)
        val token = await { get<GetPairingTokenInteractor>().execute(home.id) }
        val paired = await {
            get<PairWithWifiDeviceInteractor>().execute(
                ApplicationProvider.getApplicationContext(), token, WiFiCredentials("HomeWifi", "wifi-pass"), PairingMode.EZ
            )
        }
        // Settling again delivers the emissions caused by pairing before watching is cancelled.
        AppDriver.settle()
        watching.cancel()

        // Matching the list of serial numbers means the latest emission holds exactly one device,
        // the paired one.
        assertEquals(listOf(paired.serialNumber), seen.last().devices.map { it.serialNumber })
        assertEquals("Fan", seen.last().devices.single().name)
    }
}
