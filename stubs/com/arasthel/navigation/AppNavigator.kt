// Stand-in for the navigation library com.arasthel.navigation (not served on Maven Central):
// the entry point that holds the screen registry and the Activity navigator and tracks the live Activities.
package com.arasthel.navigation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.arasthel.navigation.navigators.ActivityNavigator
import com.arasthel.navigation.screen.ScreenRegistry

object AppNavigator {

    class Configuration {
        lateinit var screenRegistry: ScreenRegistry
        var activityNavigator: ActivityNavigator = ActivityNavigator()
    }

    @JvmField
    var activityNavigator: ActivityNavigator = ActivityNavigator()

    @JvmStatic
    fun getActivityNavigator(): ActivityNavigator = activityNavigator

    lateinit var screenRegistry: ScreenRegistry
        private set

    lateinit var application: Application
        private set

    /** Created and not yet destroyed, the most recently created or resumed last. */
    private val activities = ArrayList<Activity>()

    /** The last Activity created or resumed that is not finishing (else the last one alive). */
    val currentActivity: Activity?
        get() = activities.lastOrNull { !it.isFinishing } ?: activities.lastOrNull()

    private val tracker = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = moveToTop(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) = moveToTop(activity)
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }
    }

    private fun moveToTop(activity: Activity) {
        activities.remove(activity)
        activities += activity
    }

    fun initialize(application: Application, configuration: Configuration) {
        if (this::application.isInitialized) this.application.unregisterActivityLifecycleCallbacks(tracker)
        activities.clear()
        this.application = application
        screenRegistry = configuration.screenRegistry
        activityNavigator = configuration.activityNavigator
        application.registerActivityLifecycleCallbacks(tracker)
    }
}
