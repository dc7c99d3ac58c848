/*
 * Converts the configuration API response into the domain's ConfigInfo tree.
 * ConfigInfo.fromAPIResponse is the entry point: it builds each optional section only when the
 * response carries it. It also maps the social network list item by item. Nested types are built
 * either through companion fromAPIResponse factories or through secondary constructors that take
 * the matching response type. Fields are copied as they are, except that type values become their
 * name strings and social URLs may gain a scheme prefix.
 */
package com.tordeto.create.domain.config

import com.tordeto.create.data.api.common.responses.ConfigResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.ContactResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.EcommerceInfoResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.EmailResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.MagazineInfoResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.RecipesInfoResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.SocialNetworkResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.UpdateResponse
import com.tordeto.create.data.api.common.responses.ConfigResponse.UserInfoResponse

/**
 * Aggregate of the app configuration, in which every section except socialNetworks may be null.
 */
data class ConfigInfo(
    val updateInfo: UpdateInfo?,
    val userInfo: UserInfo?,
    val contactInfo: ContactInfo?,
    val socialNetworks: List<SocialNetworkInfo>,
    val ecommerceInfo: EcommerceInfo?,
    val magazineInfo: MagazineInfo?,
    val recipesInfo: RecipesInfo?
) {

    /**
     * Carries the newVersion and storeURL values from the update section, both nullable and copied
     * unchanged.
     */
    data class UpdateInfo(
        val newVersion: String?,
        val storeURL: String?
    ) {
        companion object {
            fun fromAPIResponse( response: UpdateResponse): UpdateInfo {
                return UpdateInfo(response.newVersion, response.storeURL)
            }
        }
    }

    data class UserInfo(
        val conditionsVersionAccepted: String?
    ) {
        companion object {
            fun fromAPIResponse(response: UserInfoResponse): UserInfo {
                return UserInfo(response.conditionsVersionAccepted)
            }
        }
    }

    companion object {
        /**
         * Every nullable section (update, user, contact, ecommerce, magazine, blog) is turned into
         * null here when missing, instead of raising an error, so callers must null-check each
         * field.
         */
        fun fromAPIResponse(response: ConfigResponse): ConfigInfo {
            val updateInfo = response.update?.let { UpdateInfo.fromAPIResponse(it) }
            val userInfo = response.user?.let { UserInfo.fromAPIResponse(it) }
            val contactInfo = response.contact?.let { ContactInfo.fromAPIResponse(it) }
            // rss is mapped without a null check, so an empty rss list gives an empty
            // socialNetworks list rather than null.
            val socialNetworkInfo = response.rss.map { SocialNetworkInfo.fromAPIResponse(it) }
            val ecommerceInfo = response.ecommerce?.let { EcommerceInfo(it) }
            val magazineInfo = response.magazine?.let { MagazineInfo(it) }
            // The response's blog section becomes recipesInfo.
            val recipesInfo = response.blog?.let { RecipesInfo(it) }

            return ConfigInfo(
                updateInfo = updateInfo,
                userInfo = userInfo,
                contactInfo = contactInfo,
                socialNetworks = socialNetworkInfo,
                ecommerceInfo = ecommerceInfo,
                magazineInfo = magazineInfo,
                recipesInfo = recipesInfo
            )
        }
    }


    data class ContactInfo(
        val phone: String?,
        val emails: List<EmailContact>,
        val schedule: String?,
        val isPhoneEnabled: Boolean
    ) {
        companion object {
            /**
             * Each email in the response becomes one EmailContact in the same order, and
             * phoneEnabled is renamed to isPhoneEnabled.
             */
            fun fromAPIResponse(response: ContactResponse): ContactInfo {
                return ContactInfo(
                    phone = response.phone,
                    emails = response.emails.map { EmailContact.fromAPIResponse(it) },
                    schedule = response.schedule,
                    isPhoneEnabled = response.phoneEnabled
                )
            }
        }
    }

    data class EmailContact(
        val id: Long,
        val subject: String,
        val email: String,
        val name: String
    ) {
        companion object {
            fun fromAPIResponse(response: EmailResponse): EmailContact {
                return EmailContact(
                    id = response.id,
                    subject = response.subject,
                    email = response.email,
                    name = response.type.name
                )
            }
        }
    }

    data class SocialNetworkInfo(
        val url: String,
        val type: String
    ) {
        companion object {
            fun fromAPIResponse(response: SocialNetworkResponse): SocialNetworkInfo {
                val url = if (response.url.startsWith("http")) {
                    response.url
                } else {
                    "https://${response.url}"
                }
                return SocialNetworkInfo(
                    url = url,
                    type = response.type.name
                )
            }
        }
    }

    data class EcommerceInfo(
        val enabled: Boolean,
        val url: String?
    ) {
        /**
         * Unlike the factory-based types, this one is built straight from its response through a
         * secondary constructor, which copies enabled and url unchanged.
         */
        constructor(response: EcommerceInfoResponse) : this(
            enabled = response.enabled,
            url = response.url
        )
    }

    data class MagazineInfo(
        val enabled: Boolean,
        val url: String?
    ) {
        constructor(response: MagazineInfoResponse) : this(
            enabled = response.enabled,
            url = response.url
        )
    }

    data class RecipesInfo(
        val enabled: Boolean,
        val baseUrl: String?
    ) {
        /**
         * The response's baseUrl is copied as is, so a null baseUrl stays null even when enabled
         * is true.
         */
        constructor(response: RecipesInfoResponse) : this(
            enabled = response.enabled,
            baseUrl = response.baseUrl
        )
    }
}
