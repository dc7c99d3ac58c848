/*
 * Pairs a country string with the original URL text, both non-null.
 */
package com.tordeto.create.ui.recipes.list

data class FallbackDeeplinkFilter(
    val country: String,
    val originalUrl: String
)
