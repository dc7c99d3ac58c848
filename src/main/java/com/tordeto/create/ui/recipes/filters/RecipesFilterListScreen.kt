/*
 * Singleton Screen that serves as the navigation target for the recipe filter list and carries no
 * arguments.
 */
package com.tordeto.create.ui.recipes.filters

import com.arasthel.navigation.screen.Screen

object RecipesFilterListScreen : Screen
