/*
 * Shows the success screen after a device is paired, letting the user rename it, save the new
 * name, and then either close pairing or be asked for a Play Store review. The paired device and
 * home name come from the view model shared with the pairing navigator. Save and follow-up actions
 * are dispatched to this screen's own view model, whose state drives the saved, loading and error
 * handling. If no device or device model is available, pairing is closed at once.
 */
package com.tordeto.create.ui.devices.pairing.success

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.google.android.play.core.review.ReviewManagerFactory
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingSuccessBinding
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.ldralighieri.corbind.widget.textChangeEvents
import kotlin.random.Random

@RegisterScreen(PairingSuccessScreen::class)
class PairingSuccessController : BaseFragment(R.layout.controller_pairing_success) {

    private val pairingNavigatorViewModel by sharedViewModel<PairingNavigatorViewModel>()
    private val binding: ControllerPairingSuccessBinding by viewBinding(
        viewBindingFactory = ControllerPairingSuccessBinding::bind,
    )
    private val viewModel: PairingSuccessViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each guard calls closePairing and returns from onViewCreated, so no view setup runs
        // without both a device and its model.
        val pairedDevice = pairingNavigatorViewModel.pairedDevice ?: return pairingNavigatorViewModel.closePairing()
        val pairedDeviceModel = pairedDevice.model ?: return pairingNavigatorViewModel.closePairing()

        with(binding) {
            defaultToolbar.toolBar.setNavigationTitle(pairedDeviceModel.name, enableBackButton = false)
            defaultToolbar.toolBar.setupDismissButton { pairingNavigatorViewModel.closePairing() }

            deviceNameEditText.setText(pairedDevice.name)
            deviceHomeInfoRow.subtitleText = pairingNavigatorViewModel.homeName
            deviceIdInfoRow.subtitleText = pairedDevice.serialNumber
            deviceModelInfoRow.subtitleText = pairedDeviceModel.name
            pairedDeviceImageView.setImageDrawable(pairedDevice.model.photo)

            // The map step is used only for its side effect: the save button is enabled just while
            // the name has non-whitespace text. Collection is tied to the view lifecycle scope.
            deviceNameEditText.textChangeEvents()
                .map { event -> saveButton.isEnabled = event.text.isNotBlank() }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            saveButton.setOnClickListener {
                viewModel.dispatch(
                    PairingSuccess.Action.SaveDevice(
                        deviceId = pairedDevice.serialNumber,
                        name = binding.deviceNameEditText.text.toString(),
                    )
                )
            }

            val context = view.context
            // Filtering for true and then dropping repeats makes this run once each time isSaved
            // turns true.
            viewModel.state.map { it.isSaved }.filter { it }.distinctUntilChanged().observe(viewLifecycleOwner) {
                viewModel.dispatch(PairingSuccess.Action.Reset)
                viewModel.dispatch(PairingSuccess.Action.IncrementRequestUserRatingHits)
                // Once a rating was already requested, only ask again half of the time
                if (alreadyRequestedUserRating() && !Random.nextBoolean()) {
                    pairingNavigatorViewModel.closePairing()
                } else {
                    requestUserReview()
                }
            }

            viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner, { isLoading ->
                if (isLoading) {
                    LoadingHUD.show(context, context.getString(R.string.create_loading))
                } else {
                    LoadingHUD.hide()
                }
            })

            // Each consumed non-null error is shown once; null results are dropped before reaching
            // the presenter.
            viewModel.state.map { it.error.consume() }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(error, context)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Hides any HUD still shown so the overlay does not outlive the view.
        LoadingHUD.hide()
    }

    /**
     * This is true only when the current hit count is above 1. With a count of 1 it returns false
     * and a review is always requested; with 2 or more, pairing closes in about half the cases.
     */
    private fun alreadyRequestedUserRating(): Boolean {
        return (viewModel.state.value?.requestUserRatingHits ?: 0) > 1
    }

    /**
     * Requests review info from the Play review API. On success the review flow is launched; on
     * failure pairing is closed.
     */
    private fun requestUserReview() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("Review app", "Review request successful")
                val reviewInfo = task.result
                activity?.let {
                    val flow = manager.launchReviewFlow(it, reviewInfo)
                    // Pairing closes when the review flow finishes, whatever the user did in it.
                    flow.addOnCompleteListener {
                        Log.d("Review app", "Review flow complete")
                        pairingNavigatorViewModel.closePairing()
                    }
                }
            } else {
                Log.d("Review app", "Review request failed")
                pairingNavigatorViewModel.closePairing()
            }
        }
    }
}
