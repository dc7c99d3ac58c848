/*
 * Hosts the device pairing flow: it reads its PairingScreen from the intent and obtains a
 * PairingNavigatorViewModel built from that screen's home id and name. It then binds the child
 * fragment navigator to the view model. Model selection is shown only while the view model has no
 * device model.
 */
package com.tordeto.create.ui.devices.pairing

import android.os.Bundle
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.getScreen
import com.arasthel.navigation.navigators.noAnimation
import com.ikohs.home.R
import com.tordeto.create.ui.base.BaseActivity
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelSelectionScreen
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

@RegisterScreen(PairingScreen::class)
class PairingActivity : BaseActivity() {

    private lateinit var screen: PairingScreen
    private var childNavigator: FragmentNavigator? = null

    private lateinit var pairingNavigatorViewModel: PairingNavigatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val navigator = bindChildNavigator(R.id.nav_host_fragment)
        childNavigator = navigator

        screen = getScreen(intent, PairingScreen::class.java)

        // The screen must be read first, since the view model's parameters come from it.
        pairingNavigatorViewModel = initNavigationViewModel(screen.homeId, screen.homeName)
        pairingNavigatorViewModel.bindNavigator(navigator)

        // Activity view models outlive recreation, so a model that was already chosen skips the
        // reset of the navigation stack.
        if (pairingNavigatorViewModel.deviceModel == null) {
            navigator.reset(noAnimation(DeviceModelSelectionScreen(screen.homeId, screen.homeName)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the held navigator so it is not kept past this activity's lifetime.
        childNavigator = null
    }

    private fun initNavigationViewModel(homeId: Long, homeName: String) =
        getViewModel<PairingNavigatorViewModel> { parametersOf(homeId, homeName) }
}
