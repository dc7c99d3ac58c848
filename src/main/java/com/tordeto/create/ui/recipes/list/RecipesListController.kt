/*
 * Presents the paged recipe list and turns user input into RecipesList actions dispatched to a
 * shared view model. onViewCreated builds the toolbar menu and wires pull-to-refresh, the retry
 * button and a scroll listener that asks for the next page near the end. setupViewModelBindings
 * then observes slices of viewModel.state to rebuild adapter rows, toggle the skeleton, empty and
 * error views, render filter chips and show dialogs or snackbars. A deeplink filter from
 * RecipesListScreen is stored in onCreate or onScreenUpdated and dispatched in onResume; without
 * one, onResume reloads when no recipes are present. Wishlist actions are gated by guest login and
 * by the wishlist flags in state.
 */
package com.tordeto.create.ui.recipes.list

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.faltenreich.skeletonlayout.Skeleton
import com.faltenreich.skeletonlayout.applySkeleton
import com.google.android.material.snackbar.Snackbar
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerRecipesListBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.mapNotNull
import com.tordeto.create.extensions.skip
import com.tordeto.create.extensions.throttle
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.recipes.detail.RecipeDetailScreen
import com.tordeto.create.ui.recipes.filters.RecipesFilterListScreen
import com.tordeto.create.ui.recipes.search.SearchRecipesScreen
import com.tordeto.create.ui.recipes.views.createTagChipView
import com.tordeto.create.ui.recipes.wishlist.WishlistListScreen
import com.tordeto.create.utils.DeepLinkType
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import java.util.Locale
import kotlin.math.max
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

/**
 * Reports the first and last visible adapter positions on every scroll callback. Either value is
 * -1 when the layout manager is not a LinearLayoutManager.
 */
fun RecyclerView.setOnItemScrollListener(listener: (Int, Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            listener.invoke(
                (this@setOnItemScrollListener.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1,
                (this@setOnItemScrollListener.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            )
        }
    })
}

/**
 * Scrolls smoothly to position and aligns it by snapMode, a LinearSmoothScroller SNAP_TO_* value,
 * on both axes. Nothing happens when there is no layout manager.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    this.layoutManager?.startSmoothScroll(smoothScroller)
}

@RegisterScreen(RecipesListScreen::class)
class RecipesListController :
    BaseFragment(R.layout.controller_recipes_list) {

    private val viewModel: RecipesListViewModel by sharedViewModel()
    private val analyticsManager: AnalyticsManager by inject()
    private val binding: ControllerRecipesListBinding by viewBinding(ControllerRecipesListBinding::bind)
    /**
     * Both DiffUtil checks compare items with equals. The wishlist toggle dispatches only when
     * state exists and neither isUpdatingWishlist nor isLoadingWishlist is set, so a second tap
     * during an update does nothing. Guests get the login alert instead.
     */
    private val adapter =
        RecipesListAdapter(
            diffCallback = object : DiffUtil.ItemCallback<RecipeListAdapterItem>() {
                override fun areItemsTheSame(oldItem: RecipeListAdapterItem, newItem: RecipeListAdapterItem): Boolean =
                    oldItem == newItem

                override fun areContentsTheSame(oldItem: RecipeListAdapterItem, newItem: RecipeListAdapterItem): Boolean =
                    oldItem == newItem
            },
            onItemSelected = { recipe ->
                parentNavigator?.push(RecipeDetailScreen(recipe, viewModel.isGuestLogin()).horizontal())
            },
            onWishlisted = { recipe ->
                if (viewModel.isGuestLogin()) {
                    showGuestLoginAlert()
                } else {
                    val canUpdateWishlist =
                        viewModel.state.value?.isUpdatingWishlist == false && viewModel.state.value?.isLoadingWishlist == false
                    if (canUpdateWishlist) {
                        viewModel.dispatch(RecipesList.Action.UpdateWishlist(recipe))
                    }
                }
            },
            isGuestLogin = { viewModel.isGuestLogin() }
        )
    private var countryMenuItem: MenuItem? = null
    private var skeleton: Skeleton? = null
    private val appRouter: AppRouter by inject()
    /**
     * Holds the screen's deeplink until onResume consumes it, so the filter is applied once even
     * though onResume runs on every return to the screen.
     */
    private var deeplinkFilter = OneShotEvent<DeepLinkType.RecipesFilter>()
    private var presentedSnackbar: Snackbar? = null
    /**
     * Group id shared by the three toolbar items that setupMenu adds.
     */
    private val menuItemGroupId: Int = Random.nextInt()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreen<RecipesListScreen>()?.deeplink?.let { deeplink ->
            deeplinkFilter = OneShotEvent(deeplink)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupMenu()

        binding.toolBar.apply {
            setNavigationTitle(getString(R.string.create_recipes_nav_title), false)
        }

        // A pull dispatches LoadNew; the loading observer stops the spinner when loading ends.
        binding.pullToRefresh.setOnRefreshListener(::loadNewRecipes)
        binding.appBarLayout.setLiftOnScrollTargetViewId(R.id.recyclerView)

        binding.recyclerView.apply {
            adapter = this@RecipesListController.adapter
            layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
            // Only the last visible position is used. With 10 recipes the threshold is max(0, 8) =
            // 8, so seeing index 9 or the loader at 10 dispatches LoadMore. With 1 recipe the
            // threshold is 0, so only the loader at index 1 triggers it. The listener runs on each
            // scroll event, so LoadMore can be dispatched several times while the end stays
            // visible.
            setOnItemScrollListener { _, newIndex ->
                val recipes = viewModel.state.value?.recipes.orEmpty()
                val isEmpty = recipes.isEmpty()
                val isNearEnd = newIndex > max(0, recipes.size - 2)

                if (!isEmpty && isNearEnd) {
                    loadMoreRecipes()
                }
            }
            setHasFixedSize(false)
            // The skeleton copies item_recipe rows and covers the list while the first page loads.
            skeleton = binding.recyclerView.applySkeleton(R.layout.item_recipe).apply {
                maskCornerRadius = 8.dpToPx()
            }
        }

        binding.errorScreenView.retryButton.setOnClickListener {
            retryPendingAction()
        }

        setupViewModelBindings()

        // Filters load here only when state holds an empty filter list; a null state skips the
        // load.
        if (viewModel.state.value?.filters?.isEmpty() == true) {
            loadFilters()
        }

        // Guests never load a wishlist.
        if (!viewModel.isGuestLogin()) {
            loadWishlist()
        }

        KeyboardUtils.hide(view)
    }

    /**
     * Adds three always-shown actions with order 0, 1 and 2: wishlist, filter and search. The
     * error observer later reaches the wishlist item as menu index 0.
     */
    private fun setupMenu() {
        binding.toolBar.menu.apply {
            add(
                menuItemGroupId,
                0,
                0,
                R.string.create_recipes_wishlist_view_title
            ).apply {
                icon = ResourcesWrapper.getDrawable(com.tordeto.create.dev.R.drawable.ic_recipes_wishlist_btn)
                iconTintList = ResourcesWrapper.getThemeColorStateList(
                    com.tuya.ota.R.attr.actionMenuTextColor,
                    requireContext().theme
                )
                isVisible = true
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    if (viewModel.isGuestLogin()) {
                        showGuestLoginAlert()
                    } else {
                        parentNavigator?.push(WishlistListScreen.horizontal())
                    }
                    true
                }
            }

            add(
                menuItemGroupId,
                1,
                1,
                R.string.create_recipes_menu_filter
            ).apply {
                icon = ResourcesWrapper.getDrawable(R.drawable.ic_filter)
                iconTintList = ResourcesWrapper.getThemeColorStateList(
                    com.tuya.ota.R.attr.actionMenuTextColor,
                    requireContext().theme
                )
                isVisible = true
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    // With no filters loaded yet, the tap requests them with openFilters = true,
                    // and the openFilters observer pushes the filter screen once they arrive. When
                    // state is null this condition is false, so the screen is pushed at once.
                    if (viewModel.state.value?.filters?.isEmpty() == true) {
                        if (viewModel.state.value != null) {
                            viewModel.dispatch(
                                RecipesList.Action.LoadFilters(
                                    openFilters = true
                                )
                            )
                        }
                    } else {
                        parentNavigator?.push(RecipesFilterListScreen.horizontal())
                    }
                    true
                }
            }
            add(
                menuItemGroupId,
                2,
                2,
                R.string.create_recipes_menu_search
            ).apply {
                icon = ResourcesWrapper.getDrawable(com.tuya.ota.R.drawable.ic_search)
                iconTintList = ResourcesWrapper.getThemeColorStateList(
                    com.tuya.ota.R.attr.actionMenuTextColor,
                    requireContext().theme
                )
                isVisible = true
                setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                setOnMenuItemClickListener {
                    parentNavigator?.push(SearchRecipesScreen.horizontal())
                    true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        analyticsManager.log(AnalyticsEvent.RecipesListPageView)
    }

    override fun onResume() {
        super.onResume()

        // A pending deeplink takes precedence over the reload check, so the two never run in the
        // same resume.
        deeplinkFilter.consume()?.let {
            viewModel.dispatch(
                RecipesList.Action.DeeplinkFilter(
                    country = it.country,
                    product = it.product,
                    fullUrl = it.fullUrl
                )
            )
        } ?: run {
            val isLoadingFilters = viewModel.state.value?.isLoadingFilters == true
            val isRecipeListEmpty = viewModel.state.value?.recipes.isNullOrEmpty()

            // Reloads when returning to an empty list, unless filters are still loading.
            val isReloadRequired = !isLoadingFilters && isRecipeListEmpty

            if (isReloadRequired) {
                viewModel.dispatch(RecipesList.Action.LoadNew)
            }
        }
    }

    override fun onScreenUpdated() {
        super.onScreenUpdated()
        // A screen update may carry a new deeplink; replacing the event lets the next onResume
        // dispatch it.
        getScreen<RecipesListScreen>()?.deeplink?.let { deeplink ->
            deeplinkFilter = OneShotEvent(deeplink)
        }
    }

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again for each new view.
     */
    private fun setupViewModelBindings() {
        // Rebuilds adapter rows whenever the recipe list changes. Each recipe gets inWishlist set
        // in place when its id, as a string, matches a recipeId in the wishlist. A LoaderItem
        // follows when more pages can load and the list is not empty; for example, 3 recipes give
        // 4 rows with the footer at index 3.
        viewModel.state.map { it.recipes }.distinctUntilChanged().observe(viewLifecycleOwner) {
            val canLoadMoreRecipes = viewModel.state.value?.canLoadMoreRecipes == true
            val wishListItems = viewModel.state.value?.wishlist
            val listItems = mutableListOf<RecipeListAdapterItem>()
            listItems.addAll(
                it.orEmpty().map { recipe ->
                    recipe.apply {
                        inWishlist = wishListItems?.firstOrNull { it.recipeId == recipe.id.toString() } != null
                    }
                }.map { recipe ->
                    RecipeListAdapterItem.RecipeItem(recipe)
                }
            )

            if (canLoadMoreRecipes && !it.isNullOrEmpty()) {
                listItems.add(RecipeListAdapterItem.LoaderItem)
            }

            adapter.submitList(listItems)
        }

        // When the wishlist changes, recomputes the inWishlist flag of each current recipe and
        // submits the rebuilt rows. notifyDataSetChanged then rebinds every row.
        viewModel.state.map { it.wishlist }.distinctUntilChanged().skip(1).observe(viewLifecycleOwner) {
            val listItems = viewModel.state.value?.recipes?.map { recipe ->
                recipe.apply {
                    inWishlist = it?.firstOrNull { it.recipeId == recipe.id.toString() } != null
                }
            }?.map { recipe ->
                RecipeListAdapterItem.RecipeItem(recipe)
            }

            listItems?.let {
                adapter.submitList(listItems)
                adapter.notifyDataSetChanged()
            }
        }

        // Each distinct recipeUpdated value, including the one present when the observer attaches,
        // dispatches LoadWishlist. A non-null recipe also shows the add or remove snackbar.
        viewModel.state.map { it.recipeUpdated }.distinctUntilChanged().observe(viewLifecycleOwner) { recipe ->
            viewModel.dispatch(RecipesList.Action.LoadWishlist)
            recipe?.let {
                view?.context?.let {
                    showWishlistMessageSnackbar(it, recipe)
                }
            }
        }

        // The skeleton appears only when loading starts with no recipes, so paging keeps the
        // existing rows visible. When loading ends, the original rows return and the
        // pull-to-refresh spinner stops. The empty view shows only when loading has finished with
        // an empty list.
        viewModel.state.map { it.isLoadingRecipes }
            .distinctUntilChanged()
            .throttle(100, viewLifecycleOwner.lifecycleScope)
            .observe(viewLifecycleOwner) { isLoading ->
                binding.emptyView.isVisible = !isLoading && viewModel.state.value?.recipes?.isEmpty() == true
                if (isLoading) {
                    if (viewModel.state.value?.recipes.orEmpty().isEmpty()) skeleton?.showSkeleton()
                } else {
                    skeleton?.let {
                        if (it.isSkeleton()) {
                            it.showOriginal()
                        }
                    }
                    binding.pullToRefresh.isRefreshing = false
                }
            }

        viewModel.state.map { it.recipesListError != null }.distinctUntilChanged().observe(viewLifecycleOwner) { isInErrorState ->
            val view = view ?: return@observe
            // An error with no recipes replaces the list with the full error view and hides the
            // wishlist action. An error while recipes are shown keeps them and offers the retry
            // snackbar instead. When the error clears, any snackbar held in presentedSnackbar is
            // dismissed.
            val isErrorOnLoading = isInErrorState && viewModel.state.value?.recipes.isNullOrEmpty()
            binding.errorScreenView.root.isVisible = isErrorOnLoading
            binding.toolBar.menu.getItem(0).isVisible = !isErrorOnLoading
            if (isInErrorState && !isErrorOnLoading) {
                showRetrySnackbar(view.context)
            } else {
                presentedSnackbar?.dismiss()
                presentedSnackbar = null
            }
            // Lets the footer row switch between loading and error.
            adapter.hasError = isInErrorState

            val isLoadMore = viewModel.state.value?.isLoadingRecipes == true
            // While a page loads without an error, scrolls so the last row aligns to the bottom;
            // snapMode 1 is SNAP_TO_END.
            if (isLoadMore && !isInErrorState && adapter.itemCount > 0) {
                // smooth scroll to last item
                binding.recyclerView.smoothSnapToPosition(adapter.itemCount - 1, snapMode = 1)
            }
        }

        // Rebuilds the chip row from scratch on each change, categories first and then tags. Each
        // chip's close button dispatches RemoveFilter for that entry.
        viewModel.state.map { it.appliedFilters }.distinctUntilChanged().observe(viewLifecycleOwner) { filters ->
            binding.chips.apply {
                removeAllViews()
                filters.categories.forEach { category ->
                    addView(
                        createTagChipView(context, category.fullName, onCloseClicked = {
                            viewModel.dispatch(RecipesList.Action.RemoveFilter(category = category))
                        })
                    )
                }
                filters.tags.forEach { tag ->
                    addView(
                        createTagChipView(context, tag.name, onCloseClicked = {
                            viewModel.dispatch(RecipesList.Action.RemoveFilter(tag = tag))
                        })
                    )
                }
            }
        }

        // Only true values pass: the filter screen is pushed once the filters a filter menu tap
        // asked for (LoadFilters(openFilters = true)) have loaded, not on the screen's own load.
        viewModel.state.mapNotNull {
            it.openFilters.consume()
        }.filter { it }
            .observe(viewLifecycleOwner) {
                parentNavigator?.push(RecipesFilterListScreen.horizontal())
            }

        // Each deeplinkDifferentCountryAlert value consumed from state opens a dialog that names
        // the deeplink's country and offers to open its originalUrl.
        viewModel.state.mapNotNull {
            it.deeplinkDifferentCountryAlert.consume()
        }.observe(viewLifecycleOwner) {
            val uri = it.originalUrl.toUri()
            // "UK" becomes the ISO code GB before a Locale is matched by country, and other codes
            // are uppercased, so "fr" becomes "FR". If no available Locale has that country,
            // Locale.UK supplies the display name.
            val countryCode = if (it.country == "UK") "GB" else it.country.uppercase()
            val deeplinkCountry =
                Locale.getAvailableLocales().firstOrNull { it.country == countryCode } ?: Locale.UK
            // A StyleSpan makes the whole title bold. The positive button opens the URL in an app
            // picked through the browser selector intent.
            AlertDialog.Builder(requireContext())
                .setTitle(
                    SpannableStringBuilder().append(
                        getString(
                            R.string.create_action_recipes_filters_deeplink_different_country_title,
                            deeplinkCountry.displayCountry
                        ),
                        StyleSpan(Typeface.BOLD),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                )
                .setMessage(R.string.create_action_recipes_filters_deeplink_different_country_message)
                .setPositiveButton(R.string.create_action_open) { _, _ ->
                    startActivity(
                        Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER).apply {
                            data = uri
                        }
                    )
                }.setNegativeButton(R.string.create_action_cancel, null)
                .show()
        }
    }

    override fun onDestroyView() {
        countryMenuItem = null
        super.onDestroyView()
    }

    private fun loadNewRecipes() {
        viewModel.dispatch(RecipesList.Action.LoadNew)
    }

    private fun loadMoreRecipes() {
        viewModel.dispatch(RecipesList.Action.LoadMore)
    }

    private fun loadFilters() {
        viewModel.dispatch(RecipesList.Action.LoadFilters())
    }

    private fun loadWishlist() {
        viewModel.dispatch(RecipesList.Action.LoadWishlist)
    }

    /**
     * Uses LENGTH_INDEFINITE, so the snackbar stays until its action is tapped or the error
     * observer dismisses it.
     */
    private fun showRetrySnackbar(context: Context) {
        Snackbar
            .make(
                binding.containerView,
                R.string.create_recipes_error_load_more_message,
                Snackbar.LENGTH_INDEFINITE
            )
            .apply {
                val contentColor = context.getColor(android.R.color.white)
                setBackgroundTint(context.getColor(com.tuya.ota.R.color.colorAccent))
                setActionTextColor(contentColor)
                setTextColor(contentColor)
                setAction(R.string.create_action_retry) {
                    retryPendingAction()
                    presentedSnackbar = null
                }
            }.also {
                presentedSnackbar = it
                it.show()
            }
    }

    /**
     * Offers guests a way back to the initial screen through appRouter with isGuestLogin = true,
     * or a cancel button.
     */
    private fun showGuestLoginAlert() {
        val context = requireContext()

        AlertDialog.Builder(context)
            .setTitle(R.string.create_guest_login_alert_title)
            .setMessage(R.string.create_guest_login_alert_message)
            .setPositiveButton(R.string.create_guest_login_login_button) { _, _ -> appRouter.navigateToInitialScreen(isGuestLogin = true) }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    /**
     * The action button only sets a flag and dismisses the snackbar, and onDismissed then acts on
     * that flag. A snackbar that times out or is swiped away therefore changes nothing.
     */
    private fun showWishlistMessageSnackbar(context: Context, recipe: Recipe) {
        var mustUndoDeletion = false
        var mustDisplayWishlistView = false
        Snackbar
            .make(
                binding.containerView,
                if (recipe.inWishlist) R.string.create_recipes_wishlist_add_recipe_message else R.string.create_recipes_wishlist_remove_recipe_message,
                Snackbar.LENGTH_SHORT
            )
            .addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    val canUpdateWishlist =
                        viewModel.state.value?.isUpdatingWishlist == false && viewModel.state.value?.isLoadingWishlist == false
                    // Undo is dropped while a wishlist update or load is in progress; otherwise it
                    // dispatches UpdateWishlist with inWishlist set to false. Each flag is cleared
                    // before it is acted on, so a repeated callback does not dispatch twice.
                    if (mustUndoDeletion && canUpdateWishlist) {
                        mustUndoDeletion = false
                        recipe.inWishlist = false
                        viewModel.dispatch(RecipesList.Action.UpdateWishlist(recipe))
                    }
                    if (mustDisplayWishlistView) {
                        mustDisplayWishlistView = false
                        parentNavigator?.push(WishlistListScreen.horizontal())
                    }
                }
            })
            .apply {
                val contentColor = context.getColor(android.R.color.white)
                setBackgroundTint(context.getColor(com.tuya.ota.R.color.black))
                setActionTextColor(contentColor)
                setTextColor(contentColor)
                // For an added recipe the action opens the wishlist; for a removed one it marks
                // the removal for undo.
                setAction(
                    if (recipe.inWishlist) {
                        R.string.create_recipes_wishlist_add_recipe_button_text
                    } else {
                        R.string.create_recipes_wishlist_remove_recipe_button_text
                    }
                ) {
                    if (recipe.inWishlist) {
                        mustDisplayWishlistView = true
                    } else {
                        mustUndoDeletion = true
                    }
                    presentedSnackbar?.dismiss()
                    presentedSnackbar = null
                }
            }.also {
                presentedSnackbar = it
                it.show()
            }
    }

    /**
     * Retry from both the error view and the snackbar only dispatches DismissError.
     */
    private fun retryPendingAction() {
        viewModel.dispatch(RecipesList.Action.DismissError)
    }
}
