/*
 * Holds one country, where a null ecommerceEnabled stays distinct from false.
 */
package com.tordeto.create.data.api.common.responses

data class CountryResponse(
    val id: String,
    val name: String,
    val ecommerceEnabled : Boolean?
)
