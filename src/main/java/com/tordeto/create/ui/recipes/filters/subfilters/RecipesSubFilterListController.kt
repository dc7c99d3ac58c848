/*
 * Shows the sub-filters of one recipe category, chosen by the filterId carried in the screen,
 * through a single RecipeSubFilterSection. The node comes from the shared RecipesListViewModel.
 * The section edits the screen's selectedFilterIds in place, and the apply button pops back with a
 * snapshot of those ids. If the view model has no node for the id, setup stops early and onResume
 * pops the screen.
 */
package com.tordeto.create.ui.recipes.filters.subfilters

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerRecipeFilterListBinding
import com.tordeto.create.domain.recipes.RecipeCategoryNode
import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.recipes.list.RecipesListViewModel
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@RegisterScreen(RecipesSubFilterListScreen::class)
class RecipesSubFilterListController :
    BaseFragment(R.layout.controller_recipe_filter_list) {

    private val viewModel: RecipesListViewModel by sharedViewModel()
    private var categoryNode: RecipeCategoryNode? = null
    private val binding by viewBinding(ControllerRecipeFilterListBinding::bind)
    private lateinit var selectedFilterIds: RecipeFilterRequest

    private val adapter = SectionedListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recover Screen and Filter id
        val screen = FragmentConverter(RecipesSubFilterListScreen::class.java, javaClass).getScreen(this)
        val filterId = screen.filterId

        // Recover filters
        val filterNode = viewModel.getFilterNode(filterId) ?: return
        categoryNode = filterNode
        selectedFilterIds = screen.selectedFilterIds
        setNavigationTitle(binding.defaultToolbar.toolBar, categoryNode!!.recipeCategory.name, enableBackButton = true)

        // Create Recycler view
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.applyFiltersButton.setOnClickListener {
            parentNavigator?.popWithResult(
                RecipesSubFilterResult(
                    filterId = filterId,
                    filters = selectedFilterIds.categoryIds.toSet(),
                )
            )
        }

        // Create filters section
        val section = RecipeSubFilterSection(categoryNode!!, selectedFilterIds)
        adapter.addSection(section)
    }

    override fun onResume() {
        super.onResume()
        if (categoryNode == null) {
            parentNavigator?.pop()
        }
    }
}
