/*
 * Supplies ViewPager2 with one page fragment per tutorial step for the chosen assistant. Both step
 * lists are built when the adapter is constructed, resolving their strings and HTML through
 * ResourcesWrapper. The steps getter picks one of the two lists by assistantType. getItemCount and
 * createFragment both go through that getter, so the page count and the page positions always
 * agree.
 */
package com.tordeto.create.ui.user_profile.preferences.assistants

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.R as DevR
import com.tordeto.create.ui.devices.settings.assistants.AssistantType
import com.tordeto.create.utils.ResourcesWrapper

class AssistantsSceneTutorialPagerAdapter(
    private val assistantType: AssistantType,
    host: Fragment
) : FragmentStateAdapter(host) {

    /**
     * Because this is a getter, it runs only on access, after both lists below have been
     * initialized. A plain initializer here would read them before they are set. As an expression,
     * the when must cover every AssistantType, so a new type needs its own branch.
     */
    private val steps get() = when (assistantType) {
        AssistantType.Alexa -> alexaSteps
        AssistantType.GoogleHome -> googleHomeSteps
    }

    /**
     * Both lists are built for every adapter, whichever type is chosen. The first page has its own
     * title and is not counted. The generic title is then given the step number and the total, so
     * the four Alexa pages read intro, then 1 of 3, 2 of 3 and 3 of 3.
     */
    private val alexaSteps = listOf(
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_alexa_title_1),
            message = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_alexa_message_1),
            imageId = DevR.drawable.assistants_alexa_tutorial_step_1
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 1, 3),
            message = ResourcesWrapper.fromHtml(R.string.create_assistants_scene_tutorial_message_2, 0),
            imageId = DevR.drawable.assistants_common_tutorial_step_2
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 2, 3),
            message = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_alexa_message_3),
            lottieAnimation = R.raw.assistants_alexa_tutorial_step_3
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 3, 3),
            message = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_alexa_message_4),
            lottieAnimation = R.raw.assistants_alexa_tutorial_step_4
        )
    )

    /**
     * Six pages: an intro, then pages numbered 1 to 5 of 5. Every message after the first goes
     * through fromHtml with flags 0. The last page goes back to a still image.
     */
    private val googleHomeSteps = listOf(
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_google_home_title_1),
            message = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_google_home_message_1),
            imageId = DevR.drawable.assistants_google_home_tutorial_step_1
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 1, 5),
            message = ResourcesWrapper.fromHtml(R.string.create_assistants_scene_tutorial_google_home_message_2, 0),
            imageId = DevR.drawable.assistants_common_tutorial_step_2
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 2, 5),
            message = ResourcesWrapper.fromHtml(R.string.create_assistants_scene_tutorial_google_home_message_3, 0),
            lottieAnimation = R.raw.assistants_google_tutorial_step_3
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 3, 5),
            message = ResourcesWrapper.fromHtml(R.string.create_assistants_scene_tutorial_google_home_message_4, 0),
            lottieAnimation = R.raw.assistants_google_tutorial_step_4
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 4, 5),
            message = ResourcesWrapper.fromHtml(R.string.create_assistants_scene_tutorial_google_home_message_5, 0),
            lottieAnimation = R.raw.assistants_google_tutorial_step_5
        ),
        AssistantTutorialStep(
            title = ResourcesWrapper.getString(R.string.create_assistants_scene_tutorial_title_generic, 5, 5),
            message = ResourcesWrapper.fromHtml(R.string.create_assistants_scene_tutorial_google_home_message_6, 0),
            imageId = DevR.drawable.assistants_google_tutorial_step_6,
        )
    )

    /**
     * For Alexa this returns 4 and for Google Home 6.
     */
    override fun getItemCount(): Int = steps.size

    override fun createFragment(position: Int): Fragment {
        // Position runs from 0 to getItemCount() - 1 and indexes steps directly. For example,
        // position 0 for Google Home gives the intro step with its image.
        return AssistantsSceneTutorialPageController.instantiate(steps[position])
    }
}
