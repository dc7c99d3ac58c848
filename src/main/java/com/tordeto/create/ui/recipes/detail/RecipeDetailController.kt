/*
 * Shows one recipe as a full-height cover followed by a scrolling detail section, both filled from
 * the Recipe in the screen arguments when the view is created. Wishlist changes go through the
 * shared RecipeDetailViewModel. Both favourite buttons dispatch ToggleRecipeInWishlist, and an
 * observer of the state's inWishlist flag redraws the icons and may show a snackbar whose action
 * undoes a removal or leaves the screen. Window insets resize the cover and shift the content and
 * close button. The scroll view alternates between cover and content ranges, and ingredient and
 * instruction lists are built as spannable text with leading-margin spans.
 */
package com.tordeto.create.ui.recipes.detail

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.google.android.material.snackbar.Snackbar
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.tordeto.create.dev.R
import com.tordeto.create.dev.databinding.ControllerRecipeDetailBinding
import com.tordeto.create.dev.databinding.ControllerRecipeDetailCoverBinding
import com.tordeto.create.dev.databinding.ControllerRecipeDetailParentBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.domain.recipes.RecipeListItemType
import com.tordeto.create.domain.recipes.RecipeProduct
import com.tordeto.create.extensions.nullIfBlank
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.TypefaceSpanCompat
import com.tordeto.create.ui.recipes.detail.RecipeDetail.Action.ToggleRecipeInWishlist
import com.tordeto.create.ui.recipes.detail.RecipeDetail.Action.UpdateInWishlist
import com.tordeto.create.ui.recipes.displayCookTime
import com.tordeto.create.ui.recipes.displayPrepTime
import com.tordeto.create.ui.views.SnappingScrollView
import com.tordeto.create.utils.DeepLinkHandler
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import java.text.SimpleDateFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

/**
 * Applies the given font and size to the text appended by [configuration].
 */
fun SpannableStringBuilder.typeface(
    @FontRes fontId: Int,
    size: Int,
    configuration: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // Both spans are created before configuration runs. The !! throws if getFont returns null.
    val spans = arrayOf(TypefaceSpanCompat(ResourcesWrapper.getFont(fontId)!!), AbsoluteSizeSpan(size))
    // The spans cover only what configuration appends: with the builder at length 5 and 11
    // characters appended, both spans cover 5 until 16. SPAN_INCLUSIVE_EXCLUSIVE keeps text
    // appended later outside the span.
    val start = this.length
    this.configuration()
    spans.forEach {
        setSpan(it, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Uses the same pattern as typeface, but with one TextAppearanceSpan built from the style resource
 * over the appended range.
 */
fun SpannableStringBuilder.textAppearance(
    context: Context,
    @StyleRes style: Int,
    configuration: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val spans = TextAppearanceSpan(context, style)
    val start = this.length
    this.configuration()
    setSpan(spans, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Parses the string as HTML in legacy mode and returns the styled Spanned, not a plain String.
 */
internal fun String.cleanHtml() =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

@RegisterScreen(RecipeDetailScreen::class)
class RecipeDetailController : BaseFragment(R.layout.controller_recipe_detail_parent) {
	private val analyticsManager: AnalyticsManager by inject()
	private val deepLinkHandler: DeepLinkHandler by inject()
	// Obtained through sharedViewModel, so the instance is scoped to the host activity rather than
	// to this fragment.
	private val viewModel: RecipeDetailViewModel by sharedViewModel()
	private val binding: ControllerRecipeDetailParentBinding by viewBinding(ControllerRecipeDetailParentBinding::bind)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The screen arguments are read before any setup, because recipeItem is lateinit and every
		// later step reads it.
		recipeItem = FragmentConverter(RecipeDetailScreen::class.java, this::class.java).getScreen(this).recipe
		analyticsManager.log(AnalyticsEvent.RecipeDetailPageView(recipeItem.id))

		// Without a content view the method stops here, leaving insets, cover, details, scrolling
		// and view model bindings all unset.
		val windowContentView = getWindowContentView() ?: return

		// Insets
		binding.run {
			// Holds the close button's top margin from the layout, captured on the first insets
			// pass.
			var initialMarginTop: Int? = null

			windowContentView.setOnApplyWindowInsetsListener { _, windowInsets: WindowInsets ->
				updateCoverSize()

				recipeDetailContainer.root.run {
					// The detail container takes the top system window inset as its top padding.
					updatePadding(top = windowInsets.systemWindowInsetTop)
					requestLayout()
				}

				closeButton.updateLayoutParams<FrameLayout.LayoutParams> {
					if (initialMarginTop == null) {
						initialMarginTop = topMargin
					}
					// Adds the inset to the captured margin rather than to the current one, so
					// repeated passes don't stack: a margin of 16 and an inset of 24 give 40 every
					// time, not 40 and then 64.
					topMargin = initialMarginTop!! + windowInsets.systemWindowInsetTop
				}

				// The insets are returned unconsumed.
				windowInsets
			}

			closeButton.setOnClickListener {
				// Closing pops the screen and also dismisses any snackbar that is still shown.
				parentNavigator?.pop()
				presentedSnackbar?.dismiss()
			}

			// Requests an insets pass right away, so the listener runs without waiting for a later
			// change.
			windowContentView.requestApplyInsets()
		}

		setupRecipeCover(
			recipeItem = recipeItem,
			coverBinding = binding.recipeCoverContainer,
		)

		setupRecipeDetails(
			recipeItem = recipeItem,
			detailBinding = binding.recipeDetailContainer,
		)

		setupScrollView(
			scrollView = binding.scrollView,
			recipeCoverContainer = binding.recipeCoverContainer.root,
		)

		setupViewModelBindings(binding)
		// Sizes the cover once directly, in addition to the sizing done on each insets pass.
		updateCoverSize()

		// Seeds the view model with the wishlist flag stored on the recipe, with initial set to
		// true.
		viewModel.dispatch(UpdateInWishlist(recipeItem.inWishlist, true))
	}

	//region layout

	private fun setupViewModelBindings(binding: ControllerRecipeDetailParentBinding) {
		// Because of distinctUntilChanged, the icons are redrawn and the snackbar considered only
		// when inWishlist actually changes, not on other state updates such as isUpdatingWishlist
		// flipping.
		viewModel.state.map(RecipeDetail.ViewState::inWishlist).distinctUntilChanged().observe(viewLifecycleOwner) {
			updateFavButtons(
				inWishlist = it,
				coverBinding = binding.recipeCoverContainer,
				recipeDetailBinding = binding.recipeDetailContainer,
			)

			// Stops before the snackbar once the fragment no longer has a view.
			val context = view?.context ?: return@observe

			// Reads shouldShowSnackbar from the latest full state, so a null state shows no
			// snackbar.
			if (viewModel.state.value?.shouldShowSnackbar == true) {
				showWishlistMessageSnackbar(context = context, inWishlist = it)
			}
		}
	}

	// The detail button gets the untinted icons and the cover button the white-tinted ones. Both
	// show ic_recipe_detail_fav_selected when inWishlist is true, and ic_recipe_detail_fav
	// otherwise.
	private fun updateFavButtons(inWishlist: Boolean, coverBinding: ControllerRecipeDetailCoverBinding, recipeDetailBinding: ControllerRecipeDetailBinding) {
		val positive: Drawable? = ResourcesWrapper.getDrawable(R.drawable.ic_recipe_detail_fav)
		val negative: Drawable? = ResourcesWrapper.getDrawable(R.drawable.ic_recipe_detail_fav_selected)

		val negativeAlternate: Drawable? = ResourcesWrapper.getDrawable(R.drawable.ic_recipe_detail_fav)
		val positiveAlternate: Drawable? = ResourcesWrapper.getDrawable(R.drawable.ic_recipe_detail_fav_selected)

		negativeAlternate?.setTint(ResourcesWrapper.getColor(R.color.white))
		positiveAlternate?.setTint(ResourcesWrapper.getColor(R.color.white))

		if (inWishlist) {
			coverBinding.recipeCoverFavButton.setImageDrawable(positiveAlternate)
			recipeDetailBinding.favButton.setImageDrawable(negative)
		} else {
			coverBinding.recipeCoverFavButton.setImageDrawable(negativeAlternate)
			recipeDetailBinding.favButton.setImageDrawable(positive)
		}

		// The cover button is hidden for guest logins. The guest flag is read again from the
		// screen arguments on every update.
		coverBinding.recipeCoverFavButton.isGone = FragmentConverter(RecipeDetailScreen::class.java, this::class.java).getScreen(this).isGuestLogin
	}

	// Set in onViewCreated. Reading it before that throws.
	lateinit var recipeItem: Recipe
	// The snackbar shown most recently, kept so that the close button and the snackbar's own
	// action can dismiss it.
	private var presentedSnackbar: Snackbar? = null

	private fun showWishlistMessageSnackbar(context: Context, inWishlist: Boolean) {
		// These flags are local to each snackbar: the action sets one and dismisses, then
		// onDismissed acts on it and clears it.
		var mustUndoDeletion = false
		var mustDisplayWishlistView = false

		val (messageRes, buttonTextRes) = if (inWishlist) {
			R.string.create_recipes_wishlist_add_recipe_message to R.string.create_recipes_wishlist_add_recipe_button_text
		} else {
			R.string.create_recipes_wishlist_remove_recipe_message to R.string.create_recipes_wishlist_remove_recipe_button_text
		}

		val snackbar = Snackbar
			.make(binding.scrollView, messageRes, Snackbar.LENGTH_SHORT)
			.addCallback(object : Snackbar.Callback() {
				override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
					super.onDismissed(transientBottomBar, event)

					// A missing state counts as updating, since only an explicit false passes the
					// != false test. In that case the undo toggle is skipped.
					val currentlyUpdatingWishlist = viewModel.state.value?.isUpdatingWishlist != false

					if (mustUndoDeletion && !currentlyUpdatingWishlist) {
						mustUndoDeletion = false
						// Undoing a removal dispatches the same toggle again for this recipe.
						viewModel.dispatch(ToggleRecipeInWishlist(recipeItem))
					}
					if (mustDisplayWishlistView) {
						mustDisplayWishlistView = false
						// After an add, the action leads away from this screen.
						parentNavigator?.pop()
					}
				}
			})

		val textColor = context.getColor(android.R.color.white)
		snackbar.setBackgroundTint(context.getColor(R.color.black))
		snackbar.setActionTextColor(textColor)
		snackbar.setTextColor(textColor)
		snackbar.setAction(buttonTextRes) {
			// The meaning of the action depends on what just happened: after an add it leaves the
			// screen, after a removal it undoes the removal.
			if (inWishlist) {
				mustDisplayWishlistView = true
			} else {
				mustUndoDeletion = true
			}

			// Dismissing triggers onDismissed above, which reads the flag just set.
			presentedSnackbar?.dismiss()
			presentedSnackbar = null
		}

		presentedSnackbar = snackbar
		snackbar.show()
	}

	// Makes the cover exactly as tall as the window content view. Does nothing when there is no
	// content view.
	private fun updateCoverSize() {
		val windowContentView: View = getWindowContentView() ?: return

		binding.run {
			recipeCoverContainer.root.layoutParams.height = windowContentView.height
			recipeCoverContainer.root.requestLayout()
		}
	}

	private fun getWindowContentView(): View? = activity?.window?.decorView?.findViewById(android.R.id.content)

	// The cover image is requested only when imageUrl is non-null, with a placeholder shown on
	// error.
	private fun setupRecipeCover(recipeItem: Recipe, coverBinding: ControllerRecipeDetailCoverBinding) {
		val recipe = recipeItem.recipe

		recipe.imageUrl?.let { imageUrl ->
			coverBinding.backgroundImageView.run {
				context.imageLoader.enqueue(ImageRequest.Builder(context)
					.data(imageUrl)
					.target(this)
					.apply {
						error(R.drawable.recipe_image_placeholder)
					}
					.build())
			}
		}

		// The name is lowercased and capitalised first. Html.fromHtml(...).toString() then decodes
		// entities and drops tags, so "APPLE &amp; PIE" becomes "Apple & pie".
		coverBinding.recipeCoverTitleView.text = Html.fromHtml(recipe.name.toLowerCase().capitalize(), Html.FROM_HTML_MODE_COMPACT).toString()

		// The cover favourite button dispatches the toggle action.
		coverBinding.recipeCoverFavButton.setOnClickListener { viewModel.dispatch(ToggleRecipeInWishlist(recipeItem)) }

		// Each info container is shown only when its source field is non-null. The text views get
		// their display values either way.
		coverBinding.servingsCoverContainerView.isVisible = (recipe.servings != null)
		coverBinding.recipeCoverServingTextView.text = recipe.servings

		coverBinding.prepTimeCoverContainerView.isVisible = (recipe.prepTime != null)
		coverBinding.recipeCoverPreparationTimeTextView.text = recipe.displayPrepTime

		coverBinding.cookTimeCoverContainerView.isVisible = (recipe.cookTime != null)
		coverBinding.recipeCoverCookTimeTextView.text = recipe.displayCookTime
	}

	private fun setupRecipeDetails(recipeItem: Recipe, detailBinding: ControllerRecipeDetailBinding) {
		val recipe = recipeItem.recipe

		// The title goes through the same conversion as the cover title.
		detailBinding.titleView.text = Html.fromHtml(recipe.name.toLowerCase().capitalize(), Html.FROM_HTML_MODE_COMPACT).toString()

		detailBinding.favButton.setOnClickListener { viewModel.dispatch(ToggleRecipeInWishlist(recipeItem)) }
		// Unlike the cover button, this button is shown only for logins that are not guest logins.
		detailBinding.favButton.isVisible = !FragmentConverter(RecipeDetailScreen::class.java, this::class.java).getScreen(this).isGuestLogin

		// Formatted in the default locale as a two-digit day, an abbreviated month name and a
		// four-digit year.
		detailBinding.dateView.text = SimpleDateFormat("dd MMM yyyy").format(recipeItem.date)

		detailBinding.authorTextView.text = recipe.authorName

		detailBinding.servingsContainerView.isVisible = (recipe.servings != null)
		detailBinding.recipeServingTextView.text = recipe.servings

		detailBinding.prepTimeContainerView.isVisible = (recipe.prepTime != null)
		detailBinding.recipePreparationTimeTextView.text = recipe.displayPrepTime

		detailBinding.cookTimeContainerView.isVisible = (recipe.cookTime != null)
		detailBinding.recipeCookTimeTextView.text = recipe.displayCookTime

		// The summary is trimmed and then parsed as HTML, so its styling is kept.
		detailBinding.descriptionView.text = recipe.summary.trim().cleanHtml()

		// The products section is hidden when the list is empty, but the adapter is still created.
		detailBinding.recipeProductsSection.isVisible = recipe.products.isNotEmpty()
		detailBinding.productsRecyclerView.run {
			layoutManager = LinearLayoutManager(detailBinding.root.context, RecyclerView.HORIZONTAL, false)

			// A tapped product logs an analytics event and then opens its productLink.
			adapter = ProductListAdapter(
				recipe.products,
				{ product ->
					analyticsManager.log(AnalyticsEvent.RecipeDetailGoToPDP(product.id.toString(), product.name))
					openProductURL(product.productLink)
				},
				object : DiffUtil.ItemCallback<RecipeProduct>() {
					// Items match by id and are redrawn when any field compared by equality
					// differs.
					override fun areItemsTheSame(oldItem: RecipeProduct, newItem: RecipeProduct): Boolean = oldItem.id == newItem.id

					override fun areContentsTheSame(oldItem: RecipeProduct, newItem: RecipeProduct): Boolean = oldItem == newItem
				},
			)

			// Puts 12 dp of spacing, converted to pixels, around the horizontal product cards.
			addItemDecoration(SpacingItemDecoration(Spacing(12.dpToPx().toInt())))
		}

		// The header is in semibold. The servings text follows in regular weight only when
		// servings is set, and both are 16 dp.
		var ingredientsTitle: CharSequence = SpannableStringBuilder().run {
			typeface(R.font.public_sans_semibold, 16.dpToPx().toInt()) {
				append(getString(R.string.create_recipes_detail_ingredients_header))
			}

			if (recipe.servings != null) {
				typeface(R.font.public_sans_regular, 16.dpToPx().toInt()) {
					append(getString(R.string.create_recipes_detail_ingredient_servings, recipe.servings!!))
				}
			}

			this
		}

		detailBinding.ingredientsTitleView.text = ingredientsTitle

		// When any ingredient is a group header, bullets and instruction numbers use the deeper 32
		// dp lead, so they sit further in than the 16 dp group headers.
		val hasIngredientGroup = recipe.ingredients.any { it.type == RecipeListItemType.GROUP }

		val normalIngredientIndentation = 16.dpToPx().toInt()
		val subsequentLineIndentation = 12.dpToPx().toInt()
		val normalIngredientsWithGroupsIndentation = 32.dpToPx().toInt()

		SpannableStringBuilder().run {
			recipe.ingredients.forEachIndexed { index, ingredient ->
				when (ingredient.type) {
					RecipeListItemType.GROUP -> {
						// A group header gets a GroupIndentSpan at the normal 16 dp over its whole
						// semibold name.
						val indent = GroupIndentSpan(normalIngredientIndentation)
						val spanStart = length

						typeface(R.font.public_sans_semibold, 16.dpToPx().toInt()) {
							append(ingredient.name)
						}

						setSpan(indent, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

						// Items are separated by a blank line, except after the last item or when
						// the text already ends in a newline. Three items give two separators.
						if (index != (recipe.ingredients.size - 1) && lastOrNull() != '\n') {
							append("\n\n")
						}
					}
					else             -> {
						// An ingredient gets a bullet with a 12 dp gap. Amount and unit stay in
						// the default font, and only the name is medium weight.
						val indent = BulletIndentSpan(if (hasIngredientGroup) normalIngredientsWithGroupsIndentation else normalIngredientIndentation, subsequentLineIndentation)
						val spanStart = length

						// Amount and unit are trimmed and followed by a space, and null ones are
						// skipped. An amount of 2 with no unit gives "2 " and then the name.
						if (ingredient.amount != null) append(ingredient.amount.trim() + ' ')
						if (ingredient.unit != null) append(ingredient.unit.trim() + ' ')
						typeface(R.font.public_sans_medium, 16.dpToPx().toInt()) {
							append(ingredient.name)
						}

						// The bullet span covers amount, unit and name together. Every line of the
						// entry gets the same lead plus gap as its margin, and the bullet is drawn
						// once on the first line.
						setSpan(indent, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

						if (index != (recipe.ingredients.size - 1) && lastOrNull() != '\n') {
							append("\n\n")
						}
					}
				}
			}

			detailBinding.ingredientsContentView.text = this
		}

		SpannableStringBuilder().run {
			// Holds the index just after the latest group header, so numbering restarts from 1
			// after each header.
			var countableInstructionCount = 0

			recipe.instructions.forEachIndexed { index, instruction ->
				when (instruction.type) {
					RecipeListItemType.GROUP -> {
						val indent = GroupIndentSpan(normalIngredientIndentation)
						val spanStart = length

						typeface(R.font.public_sans_semibold, 16.dpToPx().toInt()) {
							append(instruction.text.orEmpty())
						}

						setSpan(indent, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

						countableInstructionCount = index + 1
					}
					else                     -> {
						// The step number is index - countableInstructionCount + 1. For group,
						// step, step, group, step the steps get 1, 2 and 1.
						val indent = NumberIndentSpan(if (hasIngredientGroup) normalIngredientsWithGroupsIndentation else normalIngredientIndentation, subsequentLineIndentation, index - countableInstructionCount + 1)
						val spanStart = length

						// Null text reads as empty. The text is trimmed and parsed as HTML,
						// keeping its styling.
						append(instruction.text?.trim().orEmpty().cleanHtml())

						setSpan(indent, spanStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
					}
				}

				// Here the separator also follows group headers, as in the ingredient list.
				if (index != (recipe.instructions.size - 1) && lastOrNull() != '\n') {
					append("\n\n")
				}
			}

			detailBinding.instructionsContentView.text = this
		}

		// Sharing logs the recipe id and name, then sends the name and the recipe link as plain
		// text.
		detailBinding.shareButton.setOnClickListener {
			analyticsManager.log(AnalyticsEvent.RecipeDetailShare(recipe.id.toString(), recipe.name))
			shareRecipe(title = recipe.name, url = recipeItem.link)
		}
	}

	private fun setupScrollView(scrollView: SnappingScrollView, recipeCoverContainer: View) {
		// Starts at 0 before the first scroll-state change, then alternates between 1 (cover
		// range) and 2 (content range).
		var scrollState = 0

		val whiteTint = ColorStateList.valueOf(ResourcesWrapper.getColor(R.color.white))
		val blackTint = ColorStateList.valueOf(ResourcesWrapper.getColor(R.color.black_50))

		scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
			val coverHeight = recipeCoverContainer.height

			// Reacts only when a scroll crosses the cover's bottom edge. With a 1000 px cover,
			// moving from 990 to 1005 tints the close button black and plays the detail arrow.
			// Crossing back tints it white and plays the cover arrow.
			if (scrollY >= coverHeight && oldScrollY < coverHeight) {
				// Transition from cover to content
				binding.closeButton.imageTintList = blackTint
				binding.recipeDetailContainer.arrowAnimationView.playAnimation()
			} else if (scrollY < coverHeight && oldScrollY >= coverHeight) {
				// Transition from content to cover
				binding.closeButton.imageTintList = whiteTint
				binding.recipeCoverContainer.arrowAnimationView.playAnimation()
			}
		}

		// Each state change switches the range regardless of its arguments: the first call gives
		// 1, then 2, 1, 2 and so on. State 1 passes 0 and the cover height to handleScroll with a
		// white close button. State 2 passes the cover height and the cover's bottom with a black
		// one.
		scrollView.onScrollStateChanged = { _, _, _, _, _, _ ->
			val coverHeight = recipeCoverContainer.height
			scrollState =
				when (scrollState) {
					0    -> 1
					1    -> 2
					else -> 1
				}

			when (scrollState) {
				1 -> {
					scrollView.handleScroll(top = 0, bottom = coverHeight)
					binding.closeButton.imageTintList = whiteTint
				}
				2 -> {
					scrollView.handleScroll(top = coverHeight, bottom = recipeCoverContainer.bottom)
					binding.closeButton.imageTintList = blackTint
				}
			}
		}
	}

	//endregion layout

	//region DispatchAction

	private fun openProductURL(url: String) {
		val activity = activity ?: return
		// Stops without navigating when there is no activity or when nullIfBlank yields null for
		// the link.
		val productUrl = url.nullIfBlank()?.toUri() ?: return
		deepLinkHandler.handle(productUrl)

		// Outside RecipeDetailModalActivity this screen is popped after 200 ms. The pop runs in
		// the view lifecycle scope, so it is cancelled if the view is destroyed first.
		if (activity !is RecipeDetailModalActivity) {
			viewLifecycleOwner.lifecycleScope.launch {
				delay(200L)
				parentNavigator?.pop()
			}
		}
	}

	private fun shareRecipe(title: String, url: String) {
		val context = context ?: return

		// The share text is built from the recipe title and its URL.
		val shareMessage = ResourcesWrapper.getString(R.string.create_recipes_share_text, title, url)

		val shareIntent =
			Intent().apply {
				action = Intent.ACTION_SEND
				type = "text/plain"
				putExtra(Intent.EXTRA_TEXT, shareMessage)
			}

		// Any failure to start the chooser is caught and dropped, so a failed share does not crash
		// the screen.
		runCatching {
			context.startActivity(Intent.createChooser(shareIntent, ResourcesWrapper.getString(R.string.create_recipes_share_prompt)))
		}
	}

	//endregion DispatchAction
}
