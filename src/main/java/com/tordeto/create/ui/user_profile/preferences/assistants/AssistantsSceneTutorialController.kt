/*
 * Shows a swipeable scene tutorial for the assistant type carried by the current
 * AssistantsSceneTutorialScreen. The screen is recovered from the fragment, and its assistantType
 * chooses the pages built by AssistantsSceneTutorialPagerAdapter. A page callback swaps the tab
 * indicator for a finish button on the last page, and finishing pops the parent navigator. The
 * indicator's tabs are attached with no text or icons.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.google.android.material.tabs.TabLayoutMediator
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerAssistantSceneTutorialBinding
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding

@RegisterScreen(AssistantsSceneTutorialScreen::class)
class AssistantsSceneTutorialController : BaseFragment(R.layout.controller_assistant_scene_tutorial) {

    private val binding by viewBinding(ControllerAssistantSceneTutorialBinding::bind)

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        // Recovers the screen object this fragment was opened with; its assistantType decides
        // which pages the adapter builds.
        val scene = FragmentConverter(AssistantsSceneTutorialScreen::class.java, javaClass).getScreen(this)

        with(binding) {
            // Show dismiss button
            defaultToolbar.toolBar.setupDismissButton()

            defaultToolbar.appBarLayout.setBackgroundColor(
                ResourcesWrapper.getColor(
                    android.R.color.transparent
                )
            )

            // Setup Pager Adapter
            val pagerAdapter = AssistantsSceneTutorialPagerAdapter(scene.assistantType, this@AssistantsSceneTutorialController)
            // The adapter must be set before TabLayoutMediator.attach below, which throws if the
            // pager has no adapter.
            pager.adapter = pagerAdapter

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Show finish button on last page only, hiding the page indicator there
                    val isLastPage = position == (pagerAdapter.itemCount - 1)
                    finishButton.visibility = if (isLastPage) View.VISIBLE else View.GONE
                    // INVISIBLE rather than GONE keeps the indicator's space reserved while it is
                    // hidden.
                    pagerIndicator.visibility = if (isLastPage) View.INVISIBLE else View.VISIBLE
                }
            })

            // Finish button
            finishButton.setOnClickListener {
                // Does nothing when there is no parent navigator.
                parentNavigator?.pop()
            }

            // Page indicator
            TabLayoutMediator(pagerIndicator, pager) { _, _ ->
            }.attach()
        }
    }
}
