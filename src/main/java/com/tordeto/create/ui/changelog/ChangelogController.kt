/*
 * Renders one changelog page as a fragment by taking the ChangelogScreen out of its screen key and
 * asking the shared Changelog for its position. That position picks the button label and the
 * selected indicator dot, and a tap on the button passes control to Changelog.goToNext. The
 * message is parsed from HTML into spans, with an icon placeholder and ordered-list styling added
 * when an activity is attached.
 */
package com.tordeto.create.ui.changelog

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.View
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerChangelogScreenBinding
import com.tordeto.create.extensions.replace
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.OrderedListSpan
import com.tordeto.create.utils.viewBinding
import org.koin.android.ext.android.getKoin
import kotlin.LazyThreadSafetyMode

@RegisterScreen(ChangelogScreenKey::class)
class ChangelogController : BaseFragment(R.layout.controller_changelog_screen) {

    private val binding by viewBinding(ControllerChangelogScreenBinding::bind)
    private val changelog: Changelog by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<Changelog>()
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        val screen = FragmentConverter(ChangelogScreenKey::class.java, javaClass).getScreen(this).screen

        val total = changelog.screenCount
        val current = changelog.getIndexOf(screen)

        binding.changelogTitleView.text = screen.title
        binding.changelogMessageView.text = screen.message.toString().prepareText()
        binding.changelogImageView.setImageResource(screen.image)

        // With two screens, index 0 gives 1 < 2 and shows Continue; index 1 gives 2 < 2, which is
        // false, and shows Finish.
        binding.continueButton.setText(
            if (current + 1 < total) {
                R.string.create_action_continue
            } else {
                R.string.create_action_finish
            }
        )
        binding.continueButton.setOnClickListener { changelog.goToNext(parentNavigator!!, screen) }

        // Create dots
        binding.pagerIndicator.removeAllTabs()
        // Tabs serve only as page dots, one per screen, so their count always equals screenCount.
        for (i in 0 until total) {
            val tab = binding.pagerIndicator.newTab()

            // Disable clicking to mimic pager behaviour
            with(tab.view) {
                isClickable = false
                isFocusable = false
                isFocusableInTouchMode = false
            }

            // The second argument marks that indicator as selected on addition.
            binding.pagerIndicator.addTab(tab, current == i)
        }
    }

    override fun goBack() {}

    private fun String.prepareText(): SpannableString {
        // Newlines become <br/> before parsing because HTML parsing would otherwise collapse them
        // into spaces.
        val formatted = SpannableString(Html.fromHtml(replace("\n", "<br/>"), Html.FROM_HTML_MODE_COMPACT))

        // Without an attached activity, the placeholder and list spans are skipped and the parsed
        // text is returned as it is.
        return activity?.let { context ->
            with(formatted) {
                replace(context, "#home-tab-icon#", R.drawable.ic_tutorial_home)
                OrderedListSpan.applyTo(formatted)
                this
            }
        } ?: formatted
    }
}
