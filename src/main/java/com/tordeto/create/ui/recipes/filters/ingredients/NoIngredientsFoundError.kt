/*
 * Singleton Throwable for an ingredient search with no results. Every use shares the one instance.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

internal object NoIngredientsFoundError : Throwable()
