package com.tordeto.create

import com.tuya.smart.standin.StandInStore
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    @After
    fun stop() {
        stopKoin()
        StandInStore.reset()
    }

    private fun step(label: String, action: () -> Unit) {
        println("> $label")
        runCatching(action).onFailure { it.printStackTrace(System.out) }
        println("---- ${AppDriver.activity.javaClass.simpleName} / ${runCatching { AppDriver.shownScreen().javaClass.simpleName }.getOrNull()} ----")
        println(AppDriver.screen())
    }

    @Test
    fun explore() {
        AppDriver.serverUser("pair@example.com")
        AppDriver.launch()
        AppDriver.logIn("pair@example.com")
        AppDriver.grantLocation()
        step("accept") { AppDriver.click("acceptButton") }
        val store = StandInStore.get()
        synchronized(store) { store.createHome("Casa", -3.7, 40.4, "Madrid") }
        step("relaunch") { AppDriver.launch(); AppDriver.settle(20000) }
        val steps = System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
        for (s in steps) {
            val (c, rest) = s.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            step(s) {
                when (c) {
                    "click" -> AppDriver.click(rest)
                    "type" -> rest.split(" ", limit = 2).let { AppDriver.type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> AppDriver.back()
                    "wifi" -> rest.split(" ").let { AppDriver.wifi(it[0], it[1].toInt(), *it.drop(2).toTypedArray()) }
                    "grant" -> AppDriver.grant()
                    "code" -> AppDriver.scanCode(rest)
                    "wait" -> AppDriver.settle(20000)
                    else -> AppDriver.settle()
                }
            }
        }
    }
}
