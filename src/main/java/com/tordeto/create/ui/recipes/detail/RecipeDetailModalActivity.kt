/*
 * Shows one recipe in its own activity, taking it ready-made from the intent or saved state, or
 * else fetching it by country and slug from a deep-link extra. Both paths end in presentRecipe,
 * which stores the recipe and resets the child navigator to a detail screen. onSaveInstanceState
 * writes that stored recipe under the same key, so a recreated activity takes the ready-made path.
 * With neither extra, the activity finishes at once.
 */
package com.tordeto.create.ui.recipes.detail

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.arasthel.navigation.navigators.FragmentNavigator
import com.arasthel.navigation.navigators.fade
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.ui.base.BaseActivity
import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractor
import com.tordeto.create.utils.DeepLinkType
import com.ikohs.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RecipeDetailModalActivity : BaseActivity() {

    companion object {
        const val RECIPE_KEY = "recipe"
        const val RECIPE_DEEPLINK_KEY = "recipe_deeplink"
    }

    private val getRecipeBySlugInteractor: GetRecipeBySlugInteractor by inject()

    private var childNavigator: FragmentNavigator? = null

    var recipe: Recipe? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        setContentView(R.layout.activity_main)
        // This must run before any presentRecipe call, because presentRecipe does nothing while
        // the navigator is null.
        childNavigator = bindChildNavigator(R.id.nav_host_fragment)

        val initialRecipe = intent.getParcelableExtra<Recipe>(RECIPE_KEY)
            ?: savedInstanceState?.getParcelable(RECIPE_KEY)
        if (initialRecipe != null) {
            lifecycleScope.launch {
                // The pause runs inside lifecycleScope, so the recipe is never presented if the
                // activity is destroyed first.
                delay(100)
                presentRecipe(initialRecipe)
            }
        } else {
            val recipeDeepLink = intent.getParcelableExtra<DeepLinkType.Recipe>(RECIPE_DEEPLINK_KEY) ?: run {
                finish()
                return
            }
            loadRecipeBySlug(recipeDeepLink.country, recipeDeepLink.slug)
        }
    }

    private fun loadRecipeBySlug(countryCode: String, slug: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Any exception from the interactor is captured here instead of ending the coroutine.
            val result = runCatching { getRecipeBySlugInteractor.execute(countryCode, slug) }
            if (result.isFailure) {
                launch(Dispatchers.Main) {
                    showErrorAlert()
                }
            }
            // On failure the alert is already queued on Main, and the coroutine stops here without
            // presenting anything.
            val fetchedRecipe = result.getOrNull() ?: return@launch

            launch(Dispatchers.Main) {
                recipe = fetchedRecipe
                presentRecipe(fetchedRecipe)
            }
        }
    }

    fun showErrorAlert() {
        AlertDialog.Builder(this)
            .setTitle(R.string.create_alert_generic_error_title)
            .setMessage(R.string.create_alert_generic_error_message)
            .setNegativeButton(R.string.create_action_ok) { _, _ -> finish() }
            .show()
    }

    fun presentRecipe(recipe: Recipe) {
        this.recipe = recipe
        childNavigator?.reset(fade(RecipeDetailScreen(recipe = recipe)))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // While a deep-link fetch is still pending nothing is saved, so recreation repeats the
        // fetch.
        recipe?.let { outState.putParcelable(RECIPE_KEY, it) }
    }
}
