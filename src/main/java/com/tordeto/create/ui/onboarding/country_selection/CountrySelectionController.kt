/*
 * Shows a searchable country list in two sections, suggested and all, and returns the tapped
 * country to the parent navigator. onViewCreated attaches the adapter and toolbar, subscribes to
 * the view model's state, starts listening to the search view, then asks for the countries. The
 * loaded list rebuilds the adapter's sections, and a tap dispatches CountrySelected. When the
 * state's selected country turns non-null, the screen pops with that country as its result. Search
 * text only filters the sections that are already built, so it acts only once countries have
 * loaded.
 */
package com.tordeto.create.ui.onboarding.country_selection

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentCountrySelectionListBinding
import com.tordeto.create.domain.countries.Country
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.CountrySelectionUtils
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import ru.ldralighieri.corbind.appcompat.queryTextChangeEvents

@RegisterScreen(CountrySelectionScreen::class)
class CountrySelectionController
    : BaseFragment(R.layout.fragment_country_selection_list) {

    private val viewModel : CountrySelectionViewModel by inject()
    private val binding : FragmentCountrySelectionListBinding by
        viewBinding(FragmentCountrySelectionListBinding::bind)
    private val adapter = SectionedListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryList.adapter = adapter
        // If the host activity is not an AppCompatActivity, onViewCreated returns here and skips
        // the toolbar, the bindings, the search listener and the load dispatch.
        with(activity as? AppCompatActivity ?: return) {
            delegate.setSupportActionBar(binding.toolBar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolBar.setNavigationOnClickListener { parentNavigator?.pop() }
        }
        setupBindings()
        setupUserInteraction()
        // The state observers are attached before this point, so the loaded list reaches
        // setupAdapter through the state subscription.
        viewModel.dispatch(CountrySelection.Action.LoadCountries)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the keyboard opens again each time the screen comes back
        // into view.
        KeyboardUtils.show(binding.searchView)
    }

    // Because of distinctUntilChanged, the adapter is rebuilt only when the loaded list changes,
    // and the pop fires only when the selected country changes, not on every state emission.
    private fun setupBindings() {
        viewModel.state
            .map { it.loadedCountries }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { setupAdapter(it) }
        viewModel.state
                .map { it.selectedCountry }
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) { country ->
                    country?.let {
                        // A null selection is ignored, while a non-null one closes this screen and
                        // hands the country back wrapped in a CountrySelectionResult.
                        parentNavigator?.popWithResult(CountrySelectionResult(it))
                    }
                }
    }

    private fun setupUserInteraction() {
        // The collection lives in the view's lifecycle scope, so it ends with the view, and each
        // query change re-filters the current sections.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.searchView.queryTextChangeEvents {
                filter(it.queryText.toString())
            }
        }
    }

    private fun setupAdapter(countries: List<Country>) {
        val context = activity ?: return
        // Old sections are cleared first so that a reload does not stack duplicate sections.
        adapter.removeAllSections()
        val isGuestLogin = FragmentConverter(
                CountrySelectionScreen::class.java,
                this::class.java)
                .getScreen(this)
                .isGuestLogin

        // Suggested
        val currentCountry = CountrySelectionUtils.getCurrentCountry(context, countries)
        val fallback = CountrySelectionUtils.getFallbackCountry()
        val onItemClick : (Country) -> Unit = {
            viewModel.dispatch(CountrySelection.Action.CountrySelected(it))
        }
        val suggestedSection = CountryListSection(CountryListSection.SectionType.SUGGESTED, onItemClick)
        currentCountry?.let { suggestedSection.items.add(currentCountry) }
        // The suggested section holds the current country, when one is found, followed by the
        // fallback, so it has one or two items.
        suggestedSection.items.add(fallback)
        adapter.addSection(suggestedSection)

        // All
        val allSection = CountryListSection(CountryListSection.SectionType.ALL, onItemClick)
        allSection.items.addAll(countries)
        adapter.addSection(allSection)

        adapter.notifyDataSetChanged()
    }

    // Only CountryListSection instances receive the query, and the whole list is then redrawn.
    fun filter(query: String) {
        adapter.sections.forEach {
            if (it is CountryListSection) { it.filter(query) }
        }
        adapter.notifyDataSetChanged()
    }
}
