package com.tordeto.create

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: starts the program from its launcher activity against the local
 * server and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        AppDriver.launch()
        println("---- ${AppDriver.activity.javaClass.simpleName} ----")
        println(AppDriver.screen())
    }
}
