/*
 * Shows the pairing tutorial for one device model: a device photo, a blinking overlay, an optional
 * looping Lottie animation and instruction text with inline icons. onViewCreated reads the
 * DeviceModel from the PairingTutorialScreen arguments and looks up its TutorialInfo. It then
 * fills each view from that info and wires the continue button to the shared
 * PairingNavigatorViewModel. The overlay coroutine and the animation outlive nothing visible, so
 * onDestroyView stops both.
 */
package com.tordeto.create.ui.devices.pairing.pairing_tutorial

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentPairingTutorialBinding
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.devices.TutorialInfo
import com.tordeto.create.extensions.replace
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.utils.OrderedListSpan
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@RegisterScreen(PairingTutorialScreen::class)
class PairingTutorialController : BaseFragment(R.layout.fragment_pairing_tutorial) {

    private lateinit var deviceModel: DeviceModel

    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()

    private val binding: FragmentPairingTutorialBinding by viewBinding(FragmentPairingTutorialBinding::bind)

    private lateinit var tutorialInfo: TutorialInfo

    /**
     * Holds the blink coroutine so onDestroyView can cancel it; it is null before playOverlayImage
     * runs and after the view is destroyed.
     */
    private var overlayVisibilityJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device model comes from the screen object this fragment was opened with, not from a
        // Bundle key.
        deviceModel =
            FragmentConverter(PairingTutorialScreen::class.java, javaClass).getScreen(this).deviceModel

        // With no tutorial for this model the method returns here, leaving the toolbar, images,
        // text and continue button unset.
        tutorialInfo = TutorialInfo.getTutorial(deviceModel) ?: return

        setNavigationTitle(
            binding.defaultToolbar.toolBar,
            R.string.create_pairing_device_tutorial_title,
            true
        )

        binding.tutorialPhotoView.setImageDrawable(tutorialInfo.photo)

        playOverlayImage(tutorialInfo.overlay)

        if (tutorialInfo.animation != null) {
            playPairingAnimation(tutorialInfo.animation!!)
        }

        binding.tutorialInstructionsView.text =
            prepareTutorialText(tutorialInfo.instructions)
        binding.tutorialInstructionsView.requestLayout()

        // BLE-only devices skip mode selection and go straight to BLE pairing; all others open
        // mode selection with the flag set to true.
        binding.tutorialContinueButton.setOnClickListener {
            if (deviceModel.isOnlyBle) {
                pairingNavigatorViewModel.navigateToBlePairingScreen(deviceModel)
            } else {
                pairingNavigatorViewModel.navigateToModeSelectionScreen(deviceModel, true)
            }
        }

        // Only this scale model gets the extra inflated hint, whose link opens pairing for
        // BalanceBodyPro instead of the current model.
        if (deviceModel == DeviceModel.BalanceBodySmart) {
            val stub = binding.bluetoothScaleStub.inflate()
            val goToBleTutorial = stub.findViewById<TextView>(R.id.goToBleScale)
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan,
            // so onClick would never fire.
            goToBleTutorial.movementMethod = LinkMovementMethod.getInstance()
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(getString(R.string.create_pairing_device_ble_scale))
            spannableBuilder.append(" ")
            spannableBuilder.append(
                getString(R.string.create_pairing_device_go_to_ble_tutorial),
                object : ClickableSpan() {
                    // Draws the link text in selectedBlue with no underline, replacing the default
                    // link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = ResourcesWrapper.getColor(R.color.selectedBlue)
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {
                        pairingNavigatorViewModel.navigateToStartDevicePairing(DeviceModel.BalanceBodyPro)
                    }
                },
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The builder is copied into an immutable SpannedString before it is set as the text.
            goToBleTutorial.text = SpannedString(spannableBuilder)
        }
    }

    private fun playOverlayImage(image: Drawable) {
        binding.tutorialOverlayView.setImageDrawable(image)

        // The first pairing mode alone sets the blink speed; first() throws if pairingModes is
        // empty.
        val pairingMode = deviceModel.pairingModes.first()

        // Each phase lasts this long, so AP gives 1500 ms at full alpha and 1500 ms at 0.2, a 3 s
        // cycle, while EZ and BLE give a 600 ms cycle.
        val duration = when (pairingMode) {
            PairingMode.EZ -> 300L
            PairingMode.AP -> 1500L
            PairingMode.BLE -> 300L
        }

        // Blink the overlay until the job is cancelled
        overlayVisibilityJob = lifecycleScope.launch {
            // The view is looked up again on every pass; once it is gone the alpha writes are
            // skipped, but the loop keeps running until the job is cancelled.
            while (true) {
                val overlay = view?.findViewById<ImageView>(R.id.tutorialOverlayView)
                overlay?.alpha = 1f
                delay(duration)
                overlay?.alpha = 0.2f
                delay(duration)
            }
        }
    }


    private fun playPairingAnimation(animation: String) {
        // The animation name is turned into a JSON asset path under LottieAnimations, and the
        // animation restarts from the beginning forever.
        binding.tutorialAnimationView.setAnimation("LottieAnimations/${animation}.json")
        binding.tutorialAnimationView.repeatMode = LottieDrawable.RESTART
        binding.tutorialAnimationView.repeatCount = LottieDrawable.INFINITE
        binding.tutorialAnimationView.playAnimation()
        binding.tutorialAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {}
            override fun onAnimationCancel(p0: Animator) {}
            override fun onAnimationRepeat(p0: Animator) {}
        })
    }

    private fun prepareTutorialText(original: String): SpannableString {

        // HTML parsing treats plain newlines as whitespace, so they become br tags to keep the
        // line breaks of the instructions.
        val replaceWithLineBreaks = original.replace("\n", "<br/>")

        val spanned = Html.fromHtml(replaceWithLineBreaks, Html.FROM_HTML_MODE_COMPACT)
        val spannableString = SpannableString(spanned)
        // Icon markers and ordered-list spans are only applied when an activity is attached;
        // otherwise the HTML-formatted text comes back with the markers left as literal text.
        activity?.let { context ->
            spannableString.replace(context, "#degree-button#", R.drawable.ic_c)
            spannableString.replace(context, "#wifi-button#", R.drawable.ic_tutorial_wifi)
            spannableString.replace(
                context,
                "#wifi-bulb-button#",
                R.drawable.ic_tutorial_wifi_bubble
            )
            spannableString.replace(context, "#power-button#", R.drawable.ic_tutorial_power)
            spannableString.replace(context, "#home-button#", R.drawable.ic_tutorial_home)
            spannableString.replace(context, "#feed-button#", R.drawable.ic_tutorial_feed)
            spannableString.replace(
                context,
                "#localization-button#",
                R.drawable.ic_tutorial_location
            )
            spannableString.replace(
                context,
                "#play-pause-button#",
                R.drawable.ic_tutorial_play_pause
            )
            spannableString.replace(context, "#f-button#", R.drawable.ic_tutorial_f)
            spannableString.replace(context, "#charging-button#", R.drawable.ic_tutorial_plug)
            spannableString.replace(context, "#timer-button#", R.drawable.ic_tutorial_timer)
            spannableString.replace(context, "#ee-icon#", R.drawable.ic_tutorial_ee)
            spannableString.replace(context, "#clock-button#", R.drawable.ic_tutorial_clock)
            spannableString.replace(context, "#ionizer-button#", R.drawable.ic_tutorial_ionizer)
            spannableString.replace(context, "#temperature-button#", R.drawable.ic_temperature)
            spannableString.replace(context, "#onoff-button#", R.drawable.ic_on_off)
            spannableString.replace(context, "#wifi-nocircle-button#", R.drawable.ic_wifi_nocircle)
            spannableString.replace(context, "#bluetooth-button#", R.drawable.ic_bluetooth)
            // List spans are applied last, after every marker has been handled.
            OrderedListSpan.applyTo(spannableString)
        }
        return spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The animation is cancelled and its listeners removed so the infinite repeat does not
        // keep running once the view is gone.
        view?.findViewById<LottieAnimationView>(R.id.tutorialAnimationView)?.apply {
            removeAllAnimatorListeners()
            cancelAnimation()
        }
        // lifecycleScope follows the fragment rather than its view, so the blink loop would
        // survive view destruction unless it is cancelled here.
        overlayVisibilityJob?.cancel()
        overlayVisibilityJob = null
    }

}
