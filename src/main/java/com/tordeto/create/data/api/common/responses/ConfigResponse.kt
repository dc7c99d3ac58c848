/*
 * Holds a configuration payload as data classes with read-only properties. The top-level class
 * groups update, user, contact, social network, store, magazine and recipe-blog sections, and
 * every section may be null except the social network list.
 */
package com.tordeto.create.data.api.common.responses

data class ConfigResponse(
    val update: UpdateResponse?,
    val user: UserInfoResponse?,
    val contact: ContactResponse?,
    val rss: List<SocialNetworkResponse>,
    val ecommerce: EcommerceInfoResponse?,
    val magazine: MagazineInfoResponse?,
    val blog: RecipesInfoResponse?
) {
    data class UpdateResponse(
        val newVersion: String,
        val storeURL: String
    )

    data class UserInfoResponse(
        val conditionsVersionAccepted: String?
    )

    /**
     * phoneEnabled is a separate non-null flag, so it can be true while phone itself is null.
     */
    data class ContactResponse(
        val phone: String?,
        val emails: List<EmailResponse>,
        val schedule: String?,
        val phoneEnabled: Boolean
    )

    data class EmailResponse(
        val id: Long,
        val subject: String,
        val email: String,
        val type: EmailType
    ) {
        data class EmailType(
            val id: Long,
            val name: String
        )
    }

    data class SocialNetworkResponse(
        val url: String,
        val type: SocialNetworkType
    ) {
        data class SocialNetworkType(val name: String)
    }

    /**
     * enabled and url are independent, so a section may be enabled with a null url.
     */
    data class EcommerceInfoResponse(val enabled: Boolean, val url: String?)

    data class MagazineInfoResponse(val enabled: Boolean, val url: String?)

    data class RecipesInfoResponse(val enabled: Boolean, val baseUrl: String?)
}
