/*
 * Shows a searchable list of ingredient tags that the user can toggle, then hands the chosen tag
 * ids back to the previous screen. On view creation it reads the incoming filter request and wires
 * up the search box, result list and chip row. It then seeds the view model with the request's tag
 * ids. Every user action is dispatched to the view model, whose state is split into results,
 * selected and error streams, each observed separately. The result rows and the chips both read
 * selection from the view model's current state.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerSearchRecipeIngredientsBinding
import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.domain.recipes.RecipeTag
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.recipes.views.createTagChipView
import com.tordeto.create.utils.CompatLinearLayoutManager
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.ldralighieri.corbind.appcompat.queryTextChangeEvents

@RegisterScreen(SearchRecipeIngredientsScreen::class)
class SearchRecipeIngredientsController : BaseFragment(R.layout.controller_search_recipe_ingredients) {

    private val binding by viewBinding(ControllerSearchRecipeIngredientsBinding::bind)

    internal val viewModel by viewModel<SearchRecipeIngredientsViewModel>()

    internal val adapter = SectionedListAdapter()

    /**
     * Assigned in onViewCreated before the SetSelected dispatch that uses it, so reading it
     * earlier would throw.
     */
    private lateinit var selectedFilterIds: RecipeFilterRequest

    /**
     * Tapping a tag that is already in the selection dispatches Deselect, and any other tap
     * dispatches Select. When there is no state yet, the check is false, so the tap selects.
     */
    private val resultSection =
        ResultSection(
            onItemSelected = { tag ->
                if (viewModel.state.value?.selected?.contains(tag) == true) {
                    viewModel.dispatch(SearchRecipeIngredients.Action.Deselect(tag))
                } else {
                    viewModel.dispatch(SearchRecipeIngredients.Action.Select(tag))
                }
            },
            checkSelection = ::isSelected,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        selectedFilterIds = FragmentConverter(SearchRecipeIngredientsScreen::class.java, javaClass).getScreen(this).filters
        // When the host is not an AppCompatActivity, setup stops here, after super and the filter
        // read have already run.
        val activity = activity as? AppCompatActivity ?: return

        // The adapter is a field that outlives the view, so its sections are cleared first to keep
        // a recreated view from adding resultSection twice.
        adapter.removeAllSections()
        adapter.addSection(resultSection)

        binding.apply {
            activity.delegate.setSupportActionBar(toolBar)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolBar.setNavigationOnClickListener { parentNavigator?.pop() }
            recyclerView.adapter = adapter
            recyclerView.layoutManager = CompatLinearLayoutManager(view.context)

            continueButton.setOnClickListener {
                // When there is no state, the screen returns an empty set of ids.
                val ids = viewModel.state.value?.selected?.map { it.id } ?: emptyList()
                parentNavigator?.popWithResult(SearchRecipeIngredientsResult(ids.toSet()))
            }

            val searchCloseIcon =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            searchCloseIcon?.apply {
                setColorFilter(context.getColor(R.color.black_50))
            }
            searchView.requestFocus()
            KeyboardUtils.show(searchView)
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // Skip the initial query event and throttle typing before searching
                searchView.queryTextChangeEvents()
                    .drop(1)
                    .sample(1500L)
                    .collect { event ->
                        viewModel.dispatch(
                            SearchRecipeIngredients.Action.Search(event.queryText.toString()),
                        )
                    }
            }

            // Results are resubmitted only when the list actually differs, and the empty view
            // appears only when the list is empty.
            viewModel.state.map { it.results }.distinctUntilChanged().observe(viewLifecycleOwner) {
                binding.emptyView.isGone = it.isNotEmpty()
                resultSection.submitList(it)
            }

            // Every selection change removes all chips and rebuilds one chip per selected tag, in
            // the selection's order.
            viewModel.state.map { it.selected }.distinctUntilChanged().observe(viewLifecycleOwner) { selected ->
                chips.removeAllViews()

                selected.forEach { tag ->
                    val chip =
                        createTagChipView(chips.context, tag.name) {
                            viewModel.dispatch(SearchRecipeIngredients.Action.Deselect(tag))
                            // Refreshes all result rows so that each one calls isSelected again
                            // after a chip removes its tag.
                            adapter.notifyDataSetChanged()
                        }

                    chips.addView(chip)
                }
            }

            viewModel.state.map { it.error }.distinctUntilChanged().observe(viewLifecycleOwner) {
                errorView.isVisible = it != null
            }

            // This is dispatched last, after all observers are registered, so the seeded selection
            // reaches the chips and rows.
            viewModel.dispatch(
                SearchRecipeIngredients.Action.SetSelected(selectedFilterIds.tagIds.toList()),
            )
        }
    }

    override fun onDestroyView() {
        // Accesses the binding before super tears the view down.
        binding.searchView.clearFocus()
        super.onDestroyView()
    }

    /**
     * Returns false when the view model has no state or no selection yet.
     */
    private fun isSelected(recipeTag: RecipeTag): Boolean {
        viewModel.state.value?.selected?.let {
            return it.contains(recipeTag)
        }
        return false
    }
}
