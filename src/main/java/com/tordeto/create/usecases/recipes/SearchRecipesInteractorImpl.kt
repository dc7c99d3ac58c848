/*
 * Searches recipes by forwarding country and term to the search data source and returning its
 * results unchanged.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.SearchRecipesDataSource

class SearchRecipesInteractorImpl(private val searchRecipesDataSource: SearchRecipesDataSource) :
    SearchRecipesInteractor {

    override suspend fun execute(country: String, term: String) =
        searchRecipesDataSource.search(country, term)
}
