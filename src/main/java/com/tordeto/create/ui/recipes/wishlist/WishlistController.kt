/*
 * Shows the wishlist as a three-column grid of recipe results and opens a recipe's full detail
 * when one is tapped. onViewCreated sets up the toolbar, adapter and grid. It then observes the
 * view model state, turns each wishlist item into a RecipeSearchResult and submits them A to Z to
 * the single result section. The LoadWishlist action is dispatched only after the observer is
 * attached. A tap loads the full recipe on the IO dispatcher behind a loading HUD, then either
 * pushes the detail screen or shows an alert.
 */
package com.tordeto.create.ui.recipes.wishlist

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.recipes.RecipeSearchResult
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.recipes.detail.RecipeDetailScreen
import com.tordeto.create.ui.recipes.search.ResultSection
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.GridSpacingItemDecoration
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import com.tordeto.create.dev.databinding.ControllerWishlistBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

@RegisterScreen(WishlistListScreen::class)
class WishlistController : BaseFragment(R.layout.controller_wishlist) {
    private val binding by viewBinding(ControllerWishlistBinding::bind)

    private val analyticsManager: AnalyticsManager by inject()
    private val viewModel: WishlistViewModel by viewModel()
    private val adapter = SectionedListAdapter()
    private val resultSection = ResultSection(::openRecipeDetail)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a field and outlives the view, so onViewCreated can run again on the same
        // instance; clearing first keeps resultSection from being added twice.
        adapter.removeAllSections()
        adapter.addSection(resultSection)

        val toolbar = binding.defaultToolbar.toolBar
        toolbar.setNavigationTitle(R.string.create_recipes_wishlist_view_title, enableBackButton = true)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        val spacingInPixels = 1.dpToPx().toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(spacingInPixels, spacingInPixels, false))

        // distinctUntilChanged skips resubmitting the list when other parts of the state change
        // but the wishlist does not.
        viewModel.state.map { it.wishlist }.distinctUntilChanged().observe(viewLifecycleOwner) { wishlist ->
            binding.emptyView.isVisible = wishlist.isEmpty()
            // With an empty wishlist, the empty view and bottom container are shown and the
            // barrier stays in layout; any items hide all three.
            binding.bottomContainer.isVisible = wishlist.isEmpty()
            binding.bottomBarrier.isGone = wishlist.isNotEmpty()
            resultSection.submitList(
                wishlist.map { RecipeSearchResult.fromWishlistItem(it) },
                orderedByAZ = true,
            )
        }

        viewModel.dispatch(WishlistList.Action.LoadWishlist)
    }

    override fun onStart() {
        super.onStart()
        analyticsManager.log(AnalyticsEvent.RecipeWishlistPageView)
    }

    /**
     * Set while a recipe load is in flight, so a second tap before the HUD hides is ignored
     * instead of starting a parallel load and a double push.
     */
    private var isLoadingRecipe = false
    private fun openRecipeDetail(recipeSearchResult: RecipeSearchResult) {
        val context = context ?: return
        if (isLoadingRecipe) return
        isLoadingRecipe = true

        LoadingHUD.show(context)
        lifecycleScope.launch {
            // Any exception from getRecipeById becomes null and leads to the alert rather than
            // propagating out of the coroutine.
            val fullRecipe = runCatching {
                withContext(Dispatchers.IO) {
                    viewModel.getRecipeById(recipeSearchResult.id.toLong())
                }
            }.getOrNull()
            LoadingHUD.hide()
            // Cleared before branching, so that after a failed load the user can tap again.
            isLoadingRecipe = false
            if (fullRecipe != null) {
                // The recipe came from the wishlist, so it is flagged as such before it is shown.
                fullRecipe.inWishlist = true
                parentNavigator?.push(horizontal(RecipeDetailScreen(fullRecipe)))
            } else {
                showCannotOpenRecipeAlert()
            }
        }
    }

    private fun showCannotOpenRecipeAlert() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(R.string.create_error_recipes_not_compatible_title)
            .setMessage(R.string.create_error_recipes_not_compatible_message)
            .setPositiveButton(R.string.create_action_ok, null)
            .show()
    }

}
