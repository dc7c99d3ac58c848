/*
 * Classifies an incoming Uri as one of six deep-link kinds, each a Parcelable data class with its
 * own fromURL matcher and Parcel round trip. The top-level fromURL tries the matchers in a fixed
 * order and returns the first non-null result, so that order decides which kind wins when several
 * could match. Recipe and RecipesFilter read country and slug or product from path segments. Login
 * and Checkout look up a per-first-segment section map and the authentication flag, and Magazine
 * checks remote config. Ecommerce accepts anything without a "blog" segment. In each class,
 * writeToParcel and createFromParcel must handle fields in the same order.
 */
package com.tordeto.create.utils

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.tordeto.create.domain.config.ConfigInfo

/**
 * Sealed, so any `when` over a parsed link can cover all six kinds exhaustively; each subclass
 * supplies its own CREATOR for Parcelable.
 */
sealed class DeepLinkType : Parcelable {
    data class Magazine(val uri: Uri) : DeepLinkType() {

        companion object {
            fun fromURL(
                uri: Uri,
                configInfo: ConfigInfo?
            ): Magazine? {
                // Only an explicit enabled == false disables matching; a null configInfo or null
                // magazineInfo makes the comparison false, so magazine links stay allowed.
                val disabled = configInfo?.magazineInfo?.enabled == false
                if (disabled) return null
                val pathSegments = uri.pathSegments
                // Only the last segment is checked, case-insensitively and as a substring:
                // "/es/Magazine-2024" matches, "/magazine/issue-3" does not, and an empty path
                // never matches.
                if (pathSegments.isNotEmpty() && pathSegments.last().contains("magazine", ignoreCase = true)) {
                    return Magazine(uri)
                }
                return null
            }

            @JvmField
            val CREATOR: Creator<Magazine> = object : Creator<Magazine> {
                override fun createFromParcel(parcel: Parcel): Magazine {
                    // The Uri is read back with the class's own classLoader and asserted non-null,
                    // mirroring the single writeParcelable in writeToParcel.
                    return Magazine(parcel.readParcelable(Magazine::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Magazine?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }
    }

    data class Recipe(val country: String, val slug: String) : DeepLinkType() {
        companion object {
            fun fromURL(uri: Uri): Recipe? {
                val pathSegments: List<String> = uri.pathSegments
                // A null host counts as not the shop host, so such a link can only match the
                // "/{country}/blog/{slug}" layout.
                val isCreatePage = uri.host?.contains("home-shop.example") ?: false

                // Shop host: /blog/{country}/{slug}; other hosts: /{country}/blog/{slug}
                if (pathSegments.size == 3 && (isCreatePage || pathSegments[1] == "blog") && (!isCreatePage || pathSegments[0] == "blog")) {
                    // Example: host home-shop.example with "/blog/es/tarta" gives country "es" and
                    // slug "tarta"; another host with "/es/blog/tarta" gives the same result.
                    val slug = pathSegments[2]
                    val country = if (isCreatePage) {
                        pathSegments[1]
                    } else {
                        pathSegments[0]
                    }

                    return Recipe(country, slug)
                }
                return null
            }

            @JvmField
            val CREATOR: Creator<Recipe> = object : Creator<Recipe> {
                override fun createFromParcel(parcel: Parcel): Recipe {
                    // Strings are read in the order writeToParcel writes them: country first, then
                    // slug.
                    return Recipe(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Recipe?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(country)
            parcel.writeString(slug)
        }
    }

    data class RecipesFilter(val country: String, val product: String, val fullUrl: String) : DeepLinkType() {
        companion object {
            fun fromURL(uri: Uri): RecipesFilter? {
                val pathSegments = uri.pathSegments
                val isCreatePage = uri.host?.contains("home-shop.example") ?: false

                // Same layout rule as Recipe, but with a fourth segment. The product is taken from
                // the last segment, and the third segment must be the country's filter slug.
                if (pathSegments.size == 4 && (isCreatePage || pathSegments[1] == "blog") && (!isCreatePage || pathSegments[0] == "blog")) {
                    val country = if (isCreatePage) {
                        pathSegments[1]
                    } else {
                        pathSegments[0]
                    }

                    // Example: shop host with "/blog/es/recetas-por-producto/harina" gives country
                    // "es" and product "harina", provided the third segment matches the map below.
                    val product = pathSegments[3]

                    // The country must be a key of RECIPE_FILTERS_MAP, otherwise there is no
                    // match. The mapped value must equal the third segment.
                    if (RECIPE_FILTERS_MAP[country] != pathSegments[2]) return null

                    // The whole Uri string is kept, including any query, alongside the parsed
                    // parts.
                    val fullUrl = uri.toString()

                    return RecipesFilter(country, product, fullUrl)
                }
                return null
            }


            @JvmField
            val CREATOR: Creator<RecipesFilter> = object : Creator<RecipesFilter> {
                override fun createFromParcel(parcel: Parcel): RecipesFilter {
                    // Constructor order is country, product, fullUrl, matching the three
                    // writeString calls.
                    return RecipesFilter(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RecipesFilter?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(country)
            parcel.writeString(product)
            parcel.writeString(fullUrl)
        }
    }

    data class Ecommerce(val uri: Uri) : DeepLinkType() {
        companion object {
            fun fromURL(uri: Uri): Ecommerce? {
                val pathSegments = uri.pathSegments
                // This is the fallback matcher: any path without an exact "blog" segment matches,
                // including an empty path. "/es/blog/x" returns null, while "/es/blogs" matches.
                return if (!pathSegments.contains("blog")) Ecommerce(uri) else null
            }

            @JvmField
            val CREATOR: Creator<Ecommerce> = object : Creator<Ecommerce> {
                override fun createFromParcel(parcel: Parcel): Ecommerce {
                    return Ecommerce(parcel.readParcelable(Ecommerce::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Ecommerce?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }
    }

    data class Login(val uri: Uri) : DeepLinkType() {
        companion object {
            fun fromURL(
                uri: Uri,
                isUserAuthenticated: Boolean,
                webSections: Map<String, Map<String, String>>
            ): Login? {
                // The first path segment is the outer key into webSections; an empty path gives
                // null here, so no section map is found and the result is null.
                val lastPathKey = uri.pathSegments.getOrNull(0)

                val sections = webSections[lastPathKey].orEmpty()

                // The inner map holds, under the MY_ACCOUNT key, the path segment that marks the
                // account page for that first segment.
                val loginPathContent = sections[UserProfileWebSection.MY_ACCOUNT.value]

                val shouldReturn = loginPathContent.isNullOrBlank() || lastPathKey.isNullOrBlank()

                return when {
                    shouldReturn -> null
                    // The segment must equal the configured value exactly, anywhere in the path,
                    // and a link is produced only for users who are not authenticated.
                    // Authenticated users fall through to the later matchers.
                    uri.pathSegments.contains(loginPathContent) && isUserAuthenticated.not() -> Login(uri)
                    else -> null
                }
            }

            @JvmField
            val CREATOR: Creator<Login> = object : Creator<Login> {
                override fun createFromParcel(parcel: Parcel): Login {
                    return Login(parcel.readParcelable(Login::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Login?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }
    }

    data class Checkout(val uri: Uri) : DeepLinkType() {
        companion object {
            fun fromURL(
                uri: Uri,
                isUserAuthenticated: Boolean,
                webSections: Map<String, Map<String, String>>
            ): Checkout? {
                val lastPathKey = uri.pathSegments.getOrNull(0)

                val sections = webSections[lastPathKey].orEmpty()

                // Same lookup as Login, but keyed by the CHECKOUT section.
                val loginPathContent = sections[UserProfileWebSection.CHECKOUT.value]

                val shouldReturn = loginPathContent.isNullOrBlank() || lastPathKey.isNullOrBlank()

                return when {
                    shouldReturn -> null
                    // Unlike Login, only the last segment is tested, and as a substring. A missing
                    // "view" parameter becomes "" and passes; only view=1 blocks the match. The !!
                    // holds because shouldReturn already rejected a null value.
                    uri.pathSegments.last().contains(loginPathContent!!) &&
                        uri.getQueryParameter("view").orEmpty().contentEquals(
                            "1"
                        ).not() &&
                        isUserAuthenticated.not() -> Checkout(uri)
                    else -> null
                }
            }

            @JvmField
            val CREATOR: Creator<Checkout> = object : Creator<Checkout> {
                override fun createFromParcel(parcel: Parcel): Checkout {
                    return Checkout(parcel.readParcelable(Checkout::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<Checkout?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }
    }

    companion object {
        /**
         * Maps a country segment to the filter slug that RecipesFilter expects as its third
         * segment. A country absent here yields null, which never equals a segment, so no filter
         * link matches for it.
         */
        val RECIPE_FILTERS_MAP = mapOf(
            "uk" to "by-product",
            "es" to "recetas-por-producto",
            "de" to "nach-produkt",
            "fr" to "recettes-par-produit",
            "it" to "ricette-per-prodotto",
            "nl" to "recetas-por-producto-nl",
            "pl" to "ze-wzgledu-na-produkty",
            "pt" to "pelo-producto"
        )

        fun fromURL(
            uri: Uri,
            configInfo: ConfigInfo?,
            isUserAuthenticated: Boolean,
            userWebSections: Map<String, Map<String, String>>
        ): DeepLinkType? {
            // Recipe and RecipesFilter need three and four segments respectively, so their
            // relative order does not matter. Magazine comes before Ecommerce, which matches
            // almost anything without "blog" and so must stay last. A blog path that no earlier
            // matcher accepts, such as "/es/blog", returns null overall.
            return Recipe.fromURL(uri)
                ?: Login.fromURL(uri, isUserAuthenticated, userWebSections)
                ?: Checkout.fromURL(uri, isUserAuthenticated, userWebSections)
                ?: RecipesFilter.fromURL(uri)
                ?: Magazine.fromURL(uri, configInfo)
                ?: Ecommerce.fromURL(uri)
        }
    }
}
