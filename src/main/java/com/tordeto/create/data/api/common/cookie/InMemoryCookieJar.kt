/*
 * Keeps OkHttp cookies in memory, keyed by cookie domain, with at most one cookie per name in each
 * domain. A response replaces a same-named cookie, or removes it when the new one has expired.
 * cookieString is a separate value that clear also resets.
 */
package com.tordeto.create.data.api.common.cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class InMemoryCookieJar (val context: Context) : CookieJar {

    private val cache: MutableMap<String, Set<IdentifiableCookie>> = mutableMapOf()

    var cookieString: String = ""
        private set

    private fun createCookieKey(cookie: Cookie): String {
        val protocol = if (cookie.secure) "https" else "http"
        return "$protocol://${cookie.domain}${cookie.path}|${cookie.name}"
    }

    @Synchronized
    fun loadForDomain(domain: String): List<Cookie> {
        val httpUrl = domain.toHttpUrl()
        // Only the URL's host is used; toHttpUrl throws IllegalArgumentException for a string that
        // is not a valid http or https URL.
        val cookies = cache[httpUrl.host]
        return cookies?.map { it.cookie } ?: emptyList()
    }

    fun saveCookieString(cookie: String) {
        cookieString = cookie
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Lookup is by exact host, so cookies stored under a parent domain are not found for a
        // subdomain.
        val cookies = cache[url.host]
        return cookies?.filter { it.cookie.matches(url) }?.map { it.cookie } ?: emptyList()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            val domainCookies = cache[cookie.domain]?.toMutableSet() ?: mutableSetOf()
            IdentifiableCookie(cookie).let {
                // The same-named cookie is removed first because a set keeps an existing equal
                // element. An expired cookie is then not re-added, so it just deletes the stored
                // one.
                if (domainCookies.contains(it)) {
                    domainCookies.remove(it)
                }
            }
            if (cookie.expiresAt > System.currentTimeMillis()) {
                domainCookies.add(IdentifiableCookie(cookie))
            }
            cache[cookie.domain] = domainCookies
        }
    }

    @Synchronized
    fun getAll(): List<Cookie> {
        val all = mutableListOf<Cookie>()
        cache.forEach { (_, dCookie) ->
            all += dCookie.map { it.cookie }
        }
        return all
    }

    @Synchronized
    fun clear() {
        cache.clear()
        cookieString = ""
    }
}
