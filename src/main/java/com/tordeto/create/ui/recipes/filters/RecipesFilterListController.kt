/*
 * Lets the user edit the recipe list's category and tag filters, with state kept in a view model
 * shared with the recipe list. Checking a category or tag builds a new request from the local
 * selectedFilterIds and dispatches it. Observers on the state then copy the selection back into
 * that field and into the adapter sections. The sub-filter and ingredient-search screens return
 * their results through the two result properties, which merge them with the current state.
 * Applying dispatches ApplySelectedFilters, and the screen pops when the applied filters change;
 * going back resets the selection to the applied filters.
 */
package com.tordeto.create.ui.recipes.filters

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerRecipeFilterListBinding
import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.extensions.skip
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.recipes.filters.ingredients.SearchRecipeIngredientsResult
import com.tordeto.create.ui.recipes.filters.ingredients.SearchRecipeIngredientsScreen
import com.tordeto.create.ui.recipes.filters.subfilters.RecipesSubFilterListScreen
import com.tordeto.create.ui.recipes.filters.subfilters.RecipesSubFilterResult
import com.tordeto.create.ui.recipes.list.RecipesList
import com.tordeto.create.ui.recipes.list.RecipesListViewModel
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@RegisterScreen(RecipesFilterListScreen::class)
class RecipesFilterListController : BaseFragment(R.layout.controller_recipe_filter_list) {

    // Replaces the selected categories with the sub-filter result, keeping the current tags
    private val selectedSubFilters by FragmentScreenResultObserverProperty(this, RecipesSubFilterResult::class.java) { result ->
        val request = RecipeFilterRequest(result.filters.toMutableSet(), (viewModel.state.value?.selectedFilterIds?.tagIds ?: emptySet()).toMutableSet())
        // Dispatching updates selectedFilterIds in the state, so the observer below then pushes
        // the new selection into every category section.
        viewModel.dispatch(RecipesList.Action.SelectFilterIds(request))
    }

    // Replaces the selected tags with the ingredient search result, keeping the current categories
    private val selectedIngredientFilters by FragmentScreenResultObserverProperty(this, SearchRecipeIngredientsResult::class.java) { result ->
        val request = RecipeFilterRequest((viewModel.state.value?.selectedFilterIds?.categoryIds ?: emptySet()).toMutableSet(), result.tagIds.toMutableSet())
        viewModel.dispatch(RecipesList.Action.SelectFilterIds(request))
    }

    private val binding by viewBinding(ControllerRecipeFilterListBinding::bind)


    /**
     * Koin's sharedViewModel scopes this to the host activity, so the recipe list sees the
     * selections made here.
     */
    private val viewModel: RecipesListViewModel by sharedViewModel()

    private val adapter = SectionedListAdapter()
    /**
     * Local mirror of the state's selection; the section callbacks read it when they build the
     * next request.
     */
    private var selectedFilterIds: RecipeFilterRequest = RecipeFilterRequest.empty()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val toolBar = defaultToolbar.toolBar
            setNavigationTitle(toolBar, R.string.create_recipes_menu_filter, enableBackButton = true)

            // Reset clears both the selection and the applied filters by dispatching empty
            // Filters.
            val item = toolBar.menu.add(R.string.create_action_reset).apply {
                setIcon(R.drawable.ic_delete)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    viewModel.dispatch(RecipesList.Action.ResetFilters(RecipesList.Filters.empty()))
                    true
                }
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

            // When there is something to save, the pop waits for the appliedFilters observer
            // below; otherwise the screen pops at once.
            applyFiltersButton.setOnClickListener {
                if (viewModel.shouldSaveFilters()) {
                    viewModel.dispatch(RecipesList.Action.ApplySelectedFilters)
                } else {
                    parentNavigator?.pop()
                }
            }
        }

        // Filters load only when a state exists and its filter list is empty, so returning to this
        // screen does not reload them; a null state dispatches nothing.
        if (viewModel.state.value?.filters?.isEmpty() == true && viewModel.state.value != null) {
            viewModel.dispatch(RecipesList.Action.LoadFilters())
        }

        // distinctUntilChanged runs this only when the selection really differs. The new value is
        // pushed into each existing category section.
        viewModel.state.map { it.selectedFilterIds }.distinctUntilChanged().observe(viewLifecycleOwner) { filterIds ->
            selectedFilterIds = filterIds
            for (section in adapter.sections) {
                if (section is RecipeFilterSection) {
                    section.selectedFilterIds = selectedFilterIds
                }
            }
        }

        // Each change to the filters rebuilds every section, including the tag section. The tag
        // observer below then no longer finds a tag section in last place and adds a new one.
        viewModel.state.map { it.filters }.distinctUntilChanged().observe(viewLifecycleOwner) { filters ->
            adapter.removeAllSections()

            // Each category node becomes one section. Opening it pushes the sub-filter screen with
            // a copy of the current selection, and the result comes back through
            // selectedSubFilters.
            val filterList = filters.categories.map { node ->
                RecipeFilterSection(
                    categoryNode = node,
                    onFilterSectionOpened = { categoryNode ->
                        val screen = RecipesSubFilterListScreen(filterId = categoryNode.recipeCategory.id, RecipeFilterRequest(selectedFilterIds))
                        parentNavigator?.push(horizontal(screen))
                    },
                    onFilterSelected = { categoryNode, selected ->
                        selectedFilterIds = RecipeFilterRequest(selectedFilterIds.categoryIds.toMutableSet(), selectedFilterIds.tagIds.toMutableSet())
                        if (selected) {
                            // Both sets were copied just above, so this changes only the new
                            // request and not the one the state may still hold.
                            selectedFilterIds.categoryIds += categoryNode.recipeCategory.id
                        } else {
                            selectedFilterIds.categoryIds -= categoryNode.recipeCategory.id
                        }
                        viewModel.dispatch(RecipesList.Action.SelectFilterIds(selectedFilterIds))
                    },
                    selectedFilterIds = selectedFilterIds
                )
            }.toMutableList()
            // An empty category list adds no sections, which leaves the tag section as the only
            // one.
            if (filterList.isNotEmpty()) adapter.addSections(filterList)
        }

        // The filters and the selected tags are paired, so a change in either runs this. The tag
        // section is reused only while it is the last section; otherwise a new one is built from
        // filters.tags.
        viewModel.state.map { (it.filters to it.selectedFilters.tags) }.distinctUntilChanged().observe(viewLifecycleOwner) { (filters, tags) ->

            val tagSection = adapter.sections.lastOrNull() as? RecipeTagSection
                ?: RecipeTagSection(
                    items = filters.tags,
                    checkSelection = { tag -> tag.id in selectedFilterIds.tagIds },
                    onOpenSearchClicked = {
                        val selectedFilterIds = viewModel.state.value?.selectedFilterIds ?: RecipeFilterRequest.empty()
                        val screen = SearchRecipeIngredientsScreen(selectedFilterIds)
                        parentNavigator?.push(horizontal(screen))
                    },
                    onTagSelected = { tag, selected ->
                        selectedFilterIds = RecipeFilterRequest(selectedFilterIds.categoryIds.toMutableSet(), selectedFilterIds.tagIds.toMutableSet())
                        if (selected) {
                            selectedFilterIds.tagIds += tag.id
                        } else {
                            selectedFilterIds.tagIds -= tag.id
                        }
                        viewModel.dispatch(RecipesList.Action.SelectFilterIds(selectedFilterIds))
                    }
                ).also(adapter::addSection)

            // selectedTags comes from selectedFilters.tags, while checkSelection reads
            // selectedFilterIds.tagIds.
            tagSection.selectedTags = tags
        }

        // skip(1) is applied to the value present when observing starts, so the pop follows only a
        // later change of appliedFilters, such as one after ApplySelectedFilters.
        viewModel.state.map { it.appliedFilters }.distinctUntilChanged().skip(1).observe(viewLifecycleOwner) {
            parentNavigator?.pop()
        }

        // Runs each time the view is created, so the keyboard is hidden when this screen is shown
        // again.
        KeyboardUtils.hide(view)
    }

    override fun goBack() {
        // Back throws away unapplied choices by resetting to the applied filters, or to empty
        // filters when there is no state.
        val appliedFilters = viewModel.state.value?.appliedFilters ?: RecipesList.Filters.empty()
        viewModel.dispatch(RecipesList.Action.ResetFilters(appliedFilters))
        super.goBack()
    }
}
