/*
 * Holds the fixed list of changelog screens and decides whether to show them. shouldShow stores
 * VERSION on every call, so only the first call after the stored version changes returns true.
 * goToNext pushes the key for the next screen in the list and, after the last screen, hands
 * control to AppRouter to rebuild the initial navigation.
 */
package com.tordeto.create.ui.changelog

import com.arasthel.navigation.navigators.Navigator
import com.arasthel.navigation.navigators.horizontal
import com.ikohs.home.R
import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.utils.ResourcesWrapper
import org.koin.core.KoinComponent
import org.koin.core.get

class Changelog(private val userPersistor: UserPersistor) : KoinComponent {

    private val screens = listOf(
        ChangelogScreen(
            ResourcesWrapper.getString(R.string.create_changelog_intro_title),
            ResourcesWrapper.fromHtml(R.string.create_changelog_intro_message, 0),
            R.drawable.create_logo
        ),
        ChangelogScreen(
            ResourcesWrapper.getString(R.string.create_changelog_intro_title),
            ResourcesWrapper.fromHtml(R.string.create_changelog_step9_message, 0),
            com.tordeto.create.dev.R.drawable.changelog_header_5
        )
    )

    val screenCount = screens.size

    /**
     * Uses data-class equality, so a screen rebuilt from a parcel still matches its list entry; a
     * screen not in the list gives -1.
     */
    fun getIndexOf(screen: ChangelogScreen): Int {
        return screens.indexOf(screen)
    }

    fun shouldShow(): Boolean {
        val lastVersionShown = userPersistor.lastChangelogVersionShown

        // Always update persisted value
        userPersistor.lastChangelogVersionShown = VERSION

        // Null means no version was ever stored, so nothing is shown on a first run; a stored
        // "4.11.3" against "4.11.4" returns true.
        return lastVersionShown != null && lastVersionShown != VERSION
    }

    fun getFirstScreen() = ChangelogScreenKey(screens.first())

    fun goToNext(navigator: Navigator, current: ChangelogScreen) {
        // With two screens, current at index 0 gives 1 and pushes the second screen; current at
        // index 1 gives 2, which ends the flow.
        val index = getIndexOf(current) + 1
        if (index < screenCount) {
            navigator.push(horizontal(ChangelogScreenKey(screens[index])))
        } else {
            userPersistor.lastChangelogVersionShown = VERSION

            // Last screen reached: restart the app's initial navigation
            val appRouter = get<AppRouter>()
            appRouter.setupInitialNavigation()
        }
    }

    companion object {
        const val VERSION = "4.11.4"
    }
}
