/*
 * Wraps an OkHttp cookie so that equality and hashing use only its name, ignoring domain, path and
 * value.
 */
package com.tordeto.create.data.api.common.cookie

import okhttp3.Cookie

data class IdentifiableCookie(val cookie: Cookie) {
    override fun equals(other: Any?): Boolean {
        return if (other !is IdentifiableCookie) false
        else cookie.name == other.cookie.name
    }

    override fun hashCode(): Int {
        return cookie.name.hashCode()
    }
}
