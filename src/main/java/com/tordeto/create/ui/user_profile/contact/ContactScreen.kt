package com.tordeto.create.ui.user_profile.contact

import com.tordeto.create.domain.config.ConfigInfo
import com.tordeto.create.domain.config.TypeformConfigMapping
import com.tordeto.create.domain.session.UserSession

/**
 * Definition of Contact us.
 */
internal sealed class ContactScreen {

    /**
     * ViewState to use on Contact.
     *
     * @property contactInfo with email contact list.
     * @property socialNetworks with social networks list.
     */
    data class ViewState(
        val contactInfo: ConfigInfo.ContactInfo?,
        val socialNetworks: List<ConfigInfo.SocialNetworkInfo>?,
        val typeformConfig: Map<String, List<TypeformConfigMapping>>?,
        val userSession: UserSession?
    ) {
        /**
         * The starting state has every field null, meaning nothing is loaded yet.
         */
        companion object {
            /**
             * Each Action fills in its own part later: contact info and social networks from
             * ConfigLoaded, the session from UserSessionLoaded, and the Typeform map from
             * TypeformConfigLoaded.
             */
            val initial = ViewState(null, null, null, null)
        }
    }

    /**
     * Define a [Action] to use on Contact.
     */
    sealed class Action {
        /**
         * @property configInfo to use when load all information.
         */
        data class ConfigLoaded(val configInfo: ConfigInfo) : Action()

        /**
         * @property userSession to retrieve information of user used to update [ViewState].
         */
        data class UserSessionLoaded(val userSession: UserSession?) : Action()

        /**
         * @property typeformConfig loaded Typeform configuration.
         */
        data class TypeformConfigLoaded(val typeformConfig: Map<String, List<TypeformConfigMapping>>) :
            Action()
    }
}
