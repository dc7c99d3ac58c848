/*
 * Runs a recipe search screen: query text from the SearchView is sent to the view model as Search
 * actions, and results appear in a three-column grid. The view model's state LiveData is split
 * into wishlist, results and error streams. Each stream, after distinctUntilChanged, updates the
 * adapter, the empty view or the error view. Tapping a result fetches the full recipe off the main
 * thread and sets its wishlist flag from the current state. It then pushes the detail screen, or
 * shows an alert if the fetch throws or yields null.
 */
package com.tordeto.create.ui.recipes.search

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerSearchRecipeBinding
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.domain.recipes.RecipeSearchResult
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.recipes.detail.RecipeDetailScreen
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.GridSpacingItemDecoration
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import com.tuya.ota.R as OtaR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.sample
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.ldralighieri.corbind.appcompat.queryTextChangeEvents

@RegisterScreen(SearchRecipesScreen::class)
class SearchRecipeIngredientsController :
    BaseFragment(R.layout.controller_search_recipe) {

    private val binding by viewBinding(ControllerSearchRecipeBinding::bind)

    /**
     * Resolved through Koin on first access, with no locking, so it expects to be read from a
     * single thread.
     */
    val viewModel: SearchRecipesViewModel
            by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    private val adapter = SectionedListAdapter()
    /**
     * Taps on result items are routed to openRecipeDetail.
     */
    private val resultSection = ResultSection(::openRecipeDetail)

    /**
     * Blocks overlapping fetches from repeated taps; it is reset once a fetch ends, whether it
     * succeeded or not.
     */
    private var isLoadingRecipe: Boolean = false

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not an AppCompatActivity, all setup below is skipped, including the
        // observers.
        val activity = activity as? AppCompatActivity ?: return

        // Clearing first stops resultSection from being added twice when the view is recreated but
        // the fragment and adapter survive.
        adapter.removeAllSections()
        adapter.addSection(resultSection)

        // ToolBar config
        activity.delegate.setSupportActionBar(binding.toolBar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolBar.setNavigationOnClickListener { parentNavigator?.pop() }

        // SearchView config
        val closeIcon: ImageView? = binding.searchView.findViewById(OtaR.id.search_close_btn)
        closeIcon?.apply {
            setColorFilter(context.getColor(OtaR.color.black_50))
        }

        binding.searchView.requestFocus()
        KeyboardUtils.show(binding.searchView)

        // RecyclerView config
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        val spacing = 1.dpToPx().toInt()
        val itemDecoration = GridSpacingItemDecoration(
            horizontalSpacing = spacing,
            verticalSpacing = spacing,
            includeEdge = false
        )
        binding.recyclerView.addItemDecoration(itemDecoration)

        // Bind SearchView with viewmodel
        viewLifecycleOwner.lifecycleScope.launch {
            // drop(1) discards the first emitted event. sample(1500) then forwards at most the
            // latest query per 1.5 s window, so typing "e", "eg", "egg" within one window
            // dispatches only "egg".
            binding.searchView.queryTextChangeEvents()
                .drop(1)
                .sample(1500)
                .collect { event ->
                    viewModel.dispatch(SearchRecipes.Action.Search(event.queryText.toString()))
                }
        }

        // VM observers
        Transformations.distinctUntilChanged(
            viewModel.state.map { it.wishlist }
        ).observe(
            viewLifecycleOwner,
            {
                // Any change in the wishlist list rebinds every row.
                adapter.notifyDataSetChanged()
            }
        )

        // Dispatched after the wishlist observer is attached.
        viewModel.dispatch(SearchRecipes.Action.LoadWishlist)

        Transformations.distinctUntilChanged(
            viewModel.state.map { it.results }
        ).observe(
            viewLifecycleOwner,
            { results ->
                binding.emptyView.isVisible = results.isEmpty()
                resultSection.submitList(results)
            }
        )

        // consume() runs on each state emission, and the error view stays visible only while the
        // mapped value is non-null.
        Transformations.distinctUntilChanged(
            viewModel.state.map { it.error.consume() }
        ).observe(
            viewLifecycleOwner,
            {
                binding.errorView.isVisible = it != null
            }
        )

    }

    override fun onDestroyView() {
        // Runs before super so the binding is still usable.
        binding.searchView.clearFocus()

        super.onDestroyView()
    }

    // endregion

    private fun openRecipeDetail(recipeSearchResult: RecipeSearchResult) {
        val context = context ?: return

        if (isLoadingRecipe) return
        isLoadingRecipe = true

        LoadingHUD.show(context)

        // Uses the fragment's scope, not the view's, so the fetch can finish after the view is
        // destroyed.
        lifecycleScope.launch {
            // Any exception, including toLong on a non-numeric id, becomes null and leads to the
            // alert.
            val recipe: Recipe? = runCatching {
                withContext(Dispatchers.IO) {
                    viewModel.getRecipeById(recipeSearchResult.id.toLong())
                }
            }.getOrNull()

            LoadingHUD.hide()

            isLoadingRecipe = false

            if (recipe != null) {
                // Matches recipeId strings against the numeric id as text; missing state or
                // wishlist gives false.
                recipe.inWishlist = viewModel.state.value?.wishlist
                    ?.any { it.recipeId == recipe.id.toString() } ?: false
                parentNavigator?.push(horizontal(RecipeDetailScreen(recipe)))
            } else {
                showCannotOpenRecipeAlert()
            }
        }
    }

    private fun showCannotOpenRecipeAlert() {
        // Returns without showing anything if the fragment is detached.
        val context = context ?: return

        AlertDialog.Builder(context)
            .setTitle(R.string.create_error_recipes_not_compatible_title)
            .setMessage(R.string.create_error_recipes_not_compatible_message)
            .setPositiveButton(R.string.create_action_ok, null)
            .show()
    }

}
