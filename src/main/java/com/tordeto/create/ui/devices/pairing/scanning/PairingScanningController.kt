/*
 * Starts pairing in the view model as soon as the fragment is created, choosing a Wi-Fi or BLE
 * action from the pairing device its screen carries. While pairing runs, a category-specific
 * Lottie animation loops, and at each loop the fragment checks whether view model state holds a
 * paired device; if so, it swaps in a success animation loaded from assets. When that animation
 * ends, the fragment hands the device to the shared navigator view model and resets state. An
 * error in state sends the user to the error screen instead. deviceModel is set in onCreate before
 * onViewCreated reads it, and successAnimation has to be loaded before the loop sees a paired
 * device, since it is lateinit.
 */
package com.tordeto.create.ui.devices.pairing.scanning

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerPairingScanBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.utils.viewBinding
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@RegisterScreen(PairingScanningScreen::class)
class PairingScanningController : BaseFragment(R.layout.controller_pairing_scan) {

    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity and shared with the
     * other pairing screens.
     */
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()
    private val binding by viewBinding(ControllerPairingScanBinding::bind)
    private val viewModel: PairingScanningViewModel by viewModel()
    /**
     * Assigned at the end of onCreate; onViewCreated and playPairingAnimation read it and rely on
     * onCreate having run first.
     */
    private lateinit var deviceModel: DeviceModel
    /**
     * Filled from a coroutine in onViewCreated; it stays uninitialized if loading the asset fails,
     * because runCatching swallows the error.
     */
    private lateinit var successAnimation: LottieComposition

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val converter = FragmentConverter(PairingScanningScreen::class.java, this.javaClass)
        // Rebuilds the typed screen object from this fragment so its arguments can be read.
        val scanningScreen = converter.getScreen(this) as PairingScanningScreen

        val pairingDevice = scanningScreen.let { screen -> screen.pairingDevice }
        // Only these two subtypes dispatch a pairing action; any other value starts nothing here.
        if (pairingDevice is PairingDevice.WifiDevice) {
            viewModel.dispatch(
                PairingScanning.Action.PairWifiDevice(
                    scanningScreen.deviceModel,
                    requireContext(),
                    pairingDevice.pairingToken,
                    pairingDevice.wifiCredentials,
                    pairingDevice.pairingMode
                )
            )
        } else if (pairingDevice is PairingDevice.BleDevice) {
            // The BLE action takes only the home id, not the device model.
            viewModel.dispatch(PairingScanning.Action.PairBleDevice(scanningScreen.homeId))
        }

        deviceModel = scanningScreen.deviceModel
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // BLE-only models get their own instructions; all other models keep the layout's default
        // text.
        if (deviceModel.isOnlyBle) {
            binding.instructionsTextView.setText(
                R.string.create_pairing_add_device_instructions_ble
            )
        }

        binding.defaultToolbar.toolBar.setNavigationTitle(
            R.string.create_pairing_add_device_title,
            enableBackButton = true
        )
        binding.defaultToolbar.appBarLayout.setBackgroundColor(
            requireContext().getColor(android.R.color.transparent)
        )
        // The close item finishes the whole activity rather than going back one screen.
        binding.defaultToolbar.toolBar.menu.add(0, com.tuya.ota.R.id.close, 0, null).apply {
            setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setIcon(R.drawable.ic_close)
            setOnMenuItemClickListener {
                AppNavigator.activityNavigator.finish()
                true
            }
        }

        lifecycleScope.launchWhenCreated {
            runCatching {
                successAnimation = loadSuccessAnimation(requireContext())
            }
        }

        // Each state emission is mapped through error.consume(); null results are filtered out, so
        // only a non-null value triggers navigation to the error screen.
        viewModel.state.map { it.error.consume() }.filterNotNull().observe(viewLifecycleOwner) {
            pairingNavigatorViewModel.navigateToErrorScreen()
        }

        playPairingAnimation()

        // Keeps the display awake during pairing; onDestroyView turns this off again.
        view.keepScreenOn = true
    }

    /**
     * Wraps Lottie's callback-based task in a suspend call, so the coroutine in onViewCreated can
     * assign the result directly.
     */
    private suspend fun loadSuccessAnimation(context: Context): LottieComposition {
        // One of the two listeners below resumes the coroutine: with the loaded composition or
        // with the failure. A task that finishes while a listener is added calls it twice; the
        // second resume is dropped.
        return suspendCoroutine { coroutine ->
            val task = LottieCompositionFactory.fromAsset(
                context,
                "LottieAnimations/Pairing_Completed_Animation.json"
            )
            task.addListener { composition ->
                runCatching { coroutine.resume(composition) }
            }
            task.addFailureListener {throwable ->
                runCatching { coroutine.resumeWithException(throwable) }
            }
        }
    }

    private fun playPairingAnimation() {
        binding.pairingAnimationView.apply {
            // The file name comes from the category, e.g. an animationFile of "Bulb" would load
            // LottieAnimations/Bulb.json.
            setAnimation("LottieAnimations/${deviceModel.category.animationFile}.json")
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            playAnimation()

            addAnimatorListener(object : Animator.AnimatorListener {
                // The paired state is checked only at loop boundaries, so the success animation
                // starts after the current cycle finishes, not at the moment pairing succeeds.
                override fun onAnimationRepeat(animation: Animator) {
                    if (viewModel.state.value?.pairedDevice != null) {
                        // Removed before cancelling, so this listener gets no further callbacks
                        // once the same view plays the success animation.
                        removeAnimatorListener(this)
                        cancelAnimation()
                        playSuccessAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    /* no-op */
                }

                override fun onAnimationEnd(animation: Animator) {
                    /* no-op */
                }

                override fun onAnimationStart(animation: Animator) {
                    /* no-op */
                }
            })
        }
    }

    private fun playSuccessAnimation() {
        binding.pairingAnimationView.apply {
            setComposition(successAnimation)
            // Overrides the infinite repeat set for the loop, so the success animation plays
            // exactly once.
            repeatCount = 0
            playAnimation()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Navigation happens only if a paired device is still present when the
                    // animation ends; Reset is dispatched afterwards.
                    viewModel.state.value?.pairedDevice?.let {
                        pairingNavigatorViewModel.navigateToSuccessScreen(it)
                        viewModel.dispatch(PairingScanning.Action.Reset)
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    /* no-op */
                }

                override fun onAnimationRepeat(animation: Animator) {
                    /* no-op */
                }

                override fun onAnimationStart(animation: Animator) {
                    /* no-op */
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the looping animation, whose repeat listener would otherwise keep reading state.
        binding.pairingAnimationView.cancelAnimation()
        view?.keepScreenOn = false
        // Runs each time the view is destroyed; the view model's onDestroy is called only when the
        // fragment itself is destroyed.
        viewModel.stopScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

}
