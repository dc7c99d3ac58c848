/*
 * Shows a single tutorial step that it reads from its arguments bundle. It sets the title, runs
 * the message through the replace extension for each placeholder token, and then shows either a
 * resized image or a looping Lottie animation. instantiate stores the step under ARG_STEP, and
 * every lifecycle method reads it back from there. onResume and onPause resume or pause the
 * animation, but only for steps that carry one.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieDrawable
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerAssistantSceneTutorialPageBinding
import com.tordeto.create.extensions.replace
import com.tordeto.create.extensions.setResourceAndResize
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.viewBinding

class AssistantsSceneTutorialPageController : BaseFragment(R.layout.controller_assistant_scene_tutorial_page) {

    /**
     * Built from the fragment's root view, so it may only be used between view creation and view
     * destruction.
     */
    private val binding by viewBinding { ControllerAssistantSceneTutorialPageBinding.bind(it) }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        // If the step argument is missing, the page keeps its layout defaults and no image or
        // animation is set.
        val step = arguments?.getParcelable<AssistantTutorialStep>(ARG_STEP) ?: return

        binding.apply {
            sceneTutorialTitleView.text = step.title
            // The message is wrapped in a SpannableString, and the two placeholder tokens are
            // handled in turn with the view's context.
            val spannableBuilder = SpannableString(step.message).apply {
                replace(view.context, ALEXA_DEVICE_ICON_PLACEHOLDER, R.drawable.ic_alexa_device_icon)
                replace(view.context, ADD_ICON_PLACEHOLDER, R.drawable.ic_google_home_plus_colored)
            }
            sceneTutorialMessageView.text = spannableBuilder

            // The adapter's steps each set either imageId or lottieAnimation, so only one of these
            // two blocks does anything.
            step.imageId?.let { drawableId ->
                if (ViewCompat.isLaidOut(tutorialImageView) && !tutorialImageView.isLayoutRequested) {
                    // The width comes from the image view and the height from the container, so
                    // the image is fitted to the container's height.
                    tutorialImageView.setResourceAndResize(drawableId, tutorialImageView.width, tutorialImageContainerView.height)
                } else {
                    // Wait for the first layout pass so the final sizes are known
                    tutorialImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so the resize runs once. Left in
                            // place, it would set and resize the image again on every later
                            // layout.
                            view.removeOnLayoutChangeListener(this)
                            tutorialImageView.setResourceAndResize(drawableId, view.width, tutorialImageContainerView.height)
                        }
                    })
                }

            }

            // INFINITE together with RESTART loops the animation from its first frame without end.
            step.lottieAnimation?.let { animationId ->
                tutorialAnimationView.repeatCount = LottieDrawable.INFINITE
                tutorialAnimationView.repeatMode = LottieDrawable.RESTART
                tutorialAnimationView.setAnimation(animationId)
                tutorialAnimationView.playAnimation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // The step is read again from the arguments rather than kept in a field, and pages
            // that only have an image are skipped.
            if (arguments?.getParcelable<AssistantTutorialStep>(ARG_STEP)?.lottieAnimation != null) {
                tutorialAnimationView.playAnimation()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.run {
            // FragmentStateAdapter lets only the current page reach the resumed state, so this
            // stops the animation on pages that are swiped away.
            if (arguments?.getParcelable<AssistantTutorialStep>(ARG_STEP)?.lottieAnimation != null) {
                tutorialAnimationView.pauseAnimation()
            }
        }
    }

    companion object {
        /**
         * The same key is used when writing and when reading the argument, so the two must stay
         * the same.
         */
        private const val ARG_STEP = "AssistantTutorialStep"
        /**
         * The tokens are matched against the message text, so they must appear in the string
         * resources exactly as written here.
         */
        private const val ALEXA_DEVICE_ICON_PLACEHOLDER = "#alexa-device-icon#"
        private const val ADD_ICON_PLACEHOLDER = "#add-icon#"

        /**
         * A new page is made for each step, and the step travels in the arguments bundle so the
         * page can be recreated from saved state.
         */
        fun instantiate(step: AssistantTutorialStep): AssistantsSceneTutorialPageController =
            AssistantsSceneTutorialPageController().apply {
                arguments = bundleOf(ARG_STEP to step)
            }
    }
}
