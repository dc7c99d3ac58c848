// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// Screen and ScreenResult markers, the screen registry base class and how a screen travels in a Bundle.
package com.arasthel.navigation.screen

import android.os.Bundle
import android.os.Parcelable
import java.util.UUID

interface Screen

interface ScreenResult

/** Screen class -> Activity or Fragment class. The build generates GeneratedScreenRegistry from @RegisterScreen. */
abstract class ScreenRegistry(val destinations: Map<Class<out Screen>, Class<*>>) {

    /** The class registered for [screenClass], else the one registered for its nearest superclass or interface. */
    fun destinationFor(screenClass: Class<*>): Class<*> {
        val queue = ArrayDeque<Class<*>>(listOf(screenClass))
        while (queue.isNotEmpty()) {
            val type = queue.removeFirst()
            destinations[type]?.let { return it }
            type.superclass?.let(queue::addLast)
            queue.addAll(type.interfaces)
        }
        throw IllegalArgumentException("No destination registered for screen ${screenClass.name}")
    }
}

/** Parcelable screens travel as a parcelable; other screens by class name (Kotlin objects) or an in-process table. */
object ScreenArgs {
    private const val PARCEL = "com.arasthel.navigation.screen"
    private const val CLASS = "com.arasthel.navigation.screen.class"
    private const val KEY = "com.arasthel.navigation.screen.key"
    private val table = HashMap<String, Screen>()

    fun toBundle(screen: Screen): Bundle = Bundle().also { write(it, screen) }

    fun write(bundle: Bundle, screen: Screen) {
        if (screen is Parcelable) {
            bundle.putParcelable(PARCEL, screen)
        } else {
            bundle.putString(CLASS, screen.javaClass.name)
            if (objectOf(screen.javaClass.name) !== screen) {
                val key = UUID.randomUUID().toString()
                table[key] = screen
                bundle.putString(KEY, key)
            }
        }
    }

    fun read(bundle: Bundle?): Screen? {
        bundle ?: return null
        bundle.classLoader = Screen::class.java.classLoader
        @Suppress("DEPRECATION")
        (bundle.getParcelable<Parcelable>(PARCEL) as? Screen)?.let { return it }
        bundle.getString(KEY)?.let { key -> table[key]?.let { return it } }
        return bundle.getString(CLASS)?.let(::objectOf)
    }

    private fun objectOf(className: String): Screen? =
        runCatching { Class.forName(className).getField("INSTANCE").get(null) as? Screen }.getOrNull()
}
