/*
 * Hosts the device pairing wizard. It shows a layout with a child fragment navigator bound to the
 * nav host container, reads its launch arguments from the intent, and gets a
 * PairingNavigatorViewModel built from the home id and name. The navigator must exist before it is
 * handed to the view model. The navigator's stack is reset to the first wizard screen only while
 * the view model has no deviceModel yet.
 */
package com.tordeto.create.ui.devices.pairing

import android.os.Bundle
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.getScreen
import com.arasthel.navigation.navigators.noAnimation
import com.ikohs.home.R
import com.tordeto.create.ui.base.BaseActivity
import com.tordeto.create.ui.devices.pairing.wizard.PairingWizardScreen
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

@RegisterScreen(PairingWizardActivityScreen::class)
class PairingWizardActivity : BaseActivity() {

    private lateinit var pairingNavigatorViewModel: PairingNavigatorViewModel
    private lateinit var screen: PairingWizardActivityScreen
    private var childNavigator: FragmentNavigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        childNavigator = bindChildNavigator(R.id.nav_host_fragment)
        screen = getScreen(intent, PairingWizardActivityScreen::class.java)
        val homeId = screen.homeId
        pairingNavigatorViewModel = initNavigationViewModel(
            homeId = homeId,
            homeName = screen.homeName
        )

        // If no child navigator was bound, onCreate returns here and the initial screen is never
        // set.
        pairingNavigatorViewModel.bindNavigator(childNavigator ?: return)

        // When deviceModel is already set, the stack the navigator holds is left untouched. Only a
        // null value starts the wizard over.
        if(pairingNavigatorViewModel.deviceModel == null) {
            // reset replaces the whole stack, and noAnimation shows the first screen with no
            // transition. Every launch argument is passed on unchanged.
            childNavigator?.reset(
                noAnimation(
                    PairingWizardScreen(
                        homeId = screen.homeId,
                        homeName = screen.homeName,
                        navigateTo = screen.navigateTo,
                        token = screen.token,
                        credentials = screen.credentials,
                        simpleDevice = screen.simpleDevice
                    )
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the navigator reference so it is not held after the activity is destroyed.
        childNavigator = null
    }

    /**
     * Koin passes homeId and homeName to the view model in that order.
     */
    private fun initNavigationViewModel(homeId: Long, homeName: String) =
        getViewModel<PairingNavigatorViewModel> { parametersOf(homeId, homeName) }
}
