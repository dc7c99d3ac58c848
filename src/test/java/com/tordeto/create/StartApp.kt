package com.tordeto.create

import android.app.Notification
import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The README's start command: starts the program from its launcher activity against the local
 * server, prints what the screen shows, then runs the commands of the system property `input`,
 * separated by `;` (`\;` is a `;` inside a command): `click LABEL`, `type LABEL TEXT`, `back`, `screen` (a label is a text, a hint
 * or a view id name), printing the screen after each; and the phone's part: `wifi SSID MHZ NEARBY...`
 * (it joins that network; a scan sees it and the nearby access points), `grant` (the user allows the
 * permission asked for), `code TEXT` (the camera reads that code), `tap LABEL` (a touch on a view that takes
 * touches, the map), `position LAT LNG` (the phone's GPS), `place LAT LNG ADDRESS` (the phone's geocoder knows that place),
 * `open URL` (a link opened outside the app, which the system hands to it), `done` (the keyboard's action key on the
 * focused field), `device PRODUCT_ID [ble]` (a device of that product waits to pair nearby), `firmware PRODUCT_ID VERSION`
 * (the vendor's cloud offers that firmware), `report DEVICE DP VALUE` (the paired device of that name reports a data point, the
 * value read as JSON), `pick` (the picture picker answers with a picture), `push LINK TEXT` (a push
 * message arrives) and `notification` (the user taps the latest notification).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp") // a tall screen shows long lists (e.g. the recipe filters) whole
class StartApp {
    @Test
    fun run() {
        AppDriver.launch()
        show()
        for (line in System.getProperty("input", "").split(Regex("(?<!\\\\);")).map { it.trim().replace("\\;", ";") }.filter { it.isNotEmpty() }) {
            println("> $line")
            val (command, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            runCatching {
                when (command) {
                    "click" -> AppDriver.click(rest)
                    "type" -> rest.split(" ", limit = 2).let { AppDriver.type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> AppDriver.back()
                    "wifi" -> rest.split(" ").let { AppDriver.wifi(it[0], it[1].toInt(), *it.drop(2).toTypedArray()) }
                    "grant" -> AppDriver.grant()
                    "code" -> AppDriver.scanCode(rest)
                    "tap" -> AppDriver.tap(rest)
                    "position" -> rest.split(" ").let { AppDriver.position(it[0].toDouble(), it[1].toDouble()) }
                    "place" -> rest.split(" ", limit = 3).let { AppDriver.place(it[0].toDouble(), it[1].toDouble(), it[2]) }
                    "open" -> AppDriver.launch(Intent(Intent.ACTION_VIEW, Uri.parse(rest)))
                    "done" -> AppDriver.done()
                    "device" -> rest.split(" ").let { AppDriver.device(it[0], it.getOrNull(1) == "ble") }
                    "firmware" -> rest.split(" ").let { AppDriver.firmware(it[0], it[1]) }
                    "report" -> rest.split(" ").let { AppDriver.report(it.dropLast(2).joinToString(" "), it[it.size - 2], it.last()) }
                    "pick" -> AppDriver.pick()
                    "push" -> rest.split(" ", limit = 2).let { AppDriver.push(it[0], it.getOrElse(1) { "" }) }
                    "notification" -> AppDriver.tapNotification()
                    "screen", "" -> AppDriver.settle()
                    else -> println("commands: click LABEL | type LABEL TEXT | done | back | screen | wifi SSID MHZ [NEARBY...] | grant | code TEXT | tap LABEL | position LAT LNG | place LAT LNG ADDRESS | open URL | device PRODUCT_ID [ble] | firmware PRODUCT_ID VERSION | report DEVICE DP VALUE | pick | push LINK TEXT | notification")
                }
            }.onFailure { println("! ${it.message}"); if (System.getProperty("trace") != null) it.printStackTrace(System.out) }
            show()
        }
    }

    private fun show() {
        println("---- ${AppDriver.activity.javaClass.simpleName} ----")
        println(AppDriver.screen())
        AppDriver.asking().takeIf { it.isNotEmpty() }?.let { println("(system dialog: allow ${it.joinToString()}? - `grant`)") }
        AppDriver.notifications().forEach { println("(notification: ${it.notification.extras.getCharSequence(Notification.EXTRA_TEXT)} - `notification` taps the latest)") }
    }
}
