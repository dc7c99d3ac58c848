/*
 * Declares how callers get the recipes country and check for guest login.
 */
package com.tordeto.create.usecases.recipes

interface GetRecipesCountryInteractor {
    fun execute(): String
    fun isGuestLogin(): Boolean
}
