/*
 * Defines the closed set of analytics events the app can describe, each pairing a fixed event id
 * string with an optional Bundle of parameters. Every subtype passes both values to the sealed
 * base constructor, so an event's id and parameters are fixed when it is created. Parameterless
 * events are singleton objects. Events with values are data classes that copy their properties
 * into the Bundle through bundleOf. Code that takes an AnalyticsEvent reads eventId and args, with
 * args left null when a subtype supplies none.
 */
package com.tordeto.create.domain.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.tordeto.create.ui.devices.settings.assistants.AssistantType

/**
 * The args Bundle is built once per instance by the subtype's constructor call. Bundle is mutable,
 * so the one Bundle held by a singleton object is reused by every use of that object. Data class
 * equality and hashCode cover only each subtype's own constructor properties, not eventId or args.
 */
sealed class AnalyticsEvent(val eventId: String, val args: Bundle? = null) {
    // Ecommerce
    data class EcommerceProfileSection(val url: String) : AnalyticsEvent(
        eventId = "ecommerce_profile_section",
        args = bundleOf("url" to url)
    )

    // Home
    object HomeSettingsPageView : AnalyticsEvent(
        eventId = "homes_settings"
    )

    /**
     * The four home add, pick, delete and edit events all store the Long id under the shared key
     * "value". For example, HomeAddEvent(7) produces "homes_create" with value=7L.
     */
    data class HomeAddEvent(val id: Long) : AnalyticsEvent(
        eventId = "homes_create",
        args = bundleOf("value" to id)
    )

    data class HomeSelectEvent(val id: Long) : AnalyticsEvent(
        eventId = "homes_pick",
        args = bundleOf("value" to id)
    )

    data class HomeDeleteEvent(val id: Long) : AnalyticsEvent(
        eventId = "homes_delete",
        args = bundleOf("value" to id)
    )

    data class HomeEditEvent(val id: Long) : AnalyticsEvent(
        eventId = "homes_edit",
        args = bundleOf("value" to id)
    )

    /**
     * Unlike the other home events, the id goes under "homeId" here, next to the role string under
     * "user_role".
     */
    data class HomeSharingEvent(val id: Long, val userRole: String) : AnalyticsEvent(
        eventId = "homes_share",
        args = bundleOf("homeId" to id, "user_role" to userRole)
    )

    data class HomeSharingError(val error: String) : AnalyticsEvent(
        eventId = "homes_share_error",
        args = bundleOf("error" to error)
    )

    data class HomeDeviceBoxSwitchButtonPressed(val modelName: String) : AnalyticsEvent(
        eventId = "device_box_switch",
        args = bundleOf("model_name" to modelName)
    )

    // Devices
    object DevicesHomePageView : AnalyticsEvent(
        eventId = "home_view"
    )

    /**
     * The device events from here on carry their String argument under "item_id".
     */
    data class DeviceView(val id: String) : AnalyticsEvent(
        eventId = "device_view",
        args = bundleOf("item_id" to id)
    )

    data class DeviceSettingsPageView(val id: String) : AnalyticsEvent(
        eventId = "device_settings",
        args = bundleOf("item_id" to id)
    )

    /**
     * The name, not an id, is stored under "item_id", the key the neighbouring device events use
     * for ids.
     */
    data class DeviceSharingEvent(val name: String) : AnalyticsEvent(
        eventId = "device_share",
        args = bundleOf("item_id" to name)
    )

    data class DeviceSharingError(val error: String) : AnalyticsEvent(
        eventId = "device_share_error",
        args = bundleOf("error" to error)
    )

    data class DevicesErrorRetry(val error: String) : AnalyticsEvent(
        eventId = "devices_error_retry",
        args = bundleOf("error" to error)
    )

    data class DeviceRenameEvent(val id: String) : AnalyticsEvent(
        eventId = "device_rename",
        args = bundleOf("item_id" to id)
    )

    data class DeleteDeviceEvent(val id: String) : AnalyticsEvent(
        eventId = "device_delete",
        args = bundleOf("item_id" to id)
    )

    data class DeviceFirmwareUpdate(val id: String) : AnalyticsEvent(
        eventId = "device_firmware_udpate",
        args = bundleOf("item_id" to id)
    )

    data class DeviceReset(val id: String) : AnalyticsEvent(
        eventId = "device_reset",
        args = bundleOf("item_id" to id)
    )

    /**
     * The id is chosen from the assistant type. AssistantType.GoogleHome gives
     * "device_google_howto", and every other AssistantType value gives "device_alexa_howto".
     * Either way, only the model string is sent as a parameter.
     */
    data class DeviceHowToPageView(val type: AssistantType, val deviceModel: String) : AnalyticsEvent(
        eventId = if (type == AssistantType.GoogleHome) "device_google_howto" else "device_alexa_howto",
        args = bundleOf("device_model" to deviceModel)
    )

    //Pairing
    data class SelectPairingDeviceCategory(
        val category: String,
    ) : AnalyticsEvent(
        eventId = "pairing_step_category_select",
        args = bundleOf("value" to category)
    )

    /**
     * Sends the selected device string under "value", the same key the category step uses.
     */
    data class SelectPairingDevice(
        val device: String,
    ) : AnalyticsEvent(
        eventId = "pairing_step_device_select",
        args = bundleOf("value" to device)
    )

    object SelectPairingGenericDevice : AnalyticsEvent(
        eventId = "pairing_step_generic"
    )

    object LaunchPairingQRScan : AnalyticsEvent(
        eventId = "pairing_step_QR"
    )
    /**
     * Sends the QR error code as a String under "value".
     */
    data class PairingStepQrCodeError(val code: String) : AnalyticsEvent(
        eventId = "pairing_step_qrcode_error",
        args = bundleOf("value" to code)
    )

    object PairingStepBackToTutorial : AnalyticsEvent(
        eventId = "pairing_step_back_pairing_tuto"
    )

    /**
     * These pairing step markers carry no parameters, so their args stay at the base default of
     * null.
     */
    object PairingStepModeAutoDetectSelected : AnalyticsEvent(
        eventId = "pairing_step_mode_autodetect",
    )

    object PairingStepModeManualSelected : AnalyticsEvent(
        eventId = "pairing_step_mode_manual",
    )

    object PairingStepModeAutoSelected : AnalyticsEvent(
        eventId = "pairing_step_mode_auto",
    )

    object PairingStepFailsafeMode : AnalyticsEvent(
        eventId = "pairing_step_failsafe",
    )
    object PairingCancel : AnalyticsEvent(
        eventId = "pairing_step_cancel",
    )

    /**
     * Sends the mode string under "value". The failure and success events below use "pairing_mode"
     * for the same kind of value.
     */
    data class PairingMode(
        val mode: String,
    ) : AnalyticsEvent(
        eventId = "pairing_mode",
        args = bundleOf("value" to mode),
    )

    /**
     * Builds a derived "device_and_mode" string and prefixes the OS version with "android_". For
     * example, deviceModel "X1", mode "auto" and osVersion "13" give "X1 (auto)" and "android_13".
     * A null tuyaId is passed to bundleOf as null under "tuya_id".
     */
    data class PairingError(
        val tuyaId: String?,
        val mode: String,
        val deviceModel: String,
        val osVersion: String,
    ) : AnalyticsEvent(
        eventId = "pairing_fail",
        args = bundleOf(
            "pairing_mode" to mode,
            "device_model" to deviceModel,
            "device_and_mode" to "$deviceModel ($mode)",
            "tuya_id" to tuyaId,
            "os_version" to "android_$osVersion"
        )
    )

    /**
     * Builds the same derived fields as PairingError, with no tuya_id entry.
     */
    data class PairingSuccess(
        val mode: String,
        val deviceModel: String,
        val osVersion: String
    ) : AnalyticsEvent(
        eventId = "pairing_success",
        args = bundleOf(
            "pairing_mode" to mode,
            "device_model" to deviceModel,
            "device_and_mode" to "$deviceModel ($mode)",
            "os_version" to "android_$osVersion"
        )
    )

    /**
     * Uses the same "pairing_success" id as PairingSuccess. Only its single "pairing_type"
     * parameter, fixed to "tuya", sets it apart, and it has no model or mode fields.
     */
    object PairingSuccessSafeMode : AnalyticsEvent(
        eventId = "pairing_success",
        args = bundleOf(
            "pairing_type" to "tuya",
        )
    )

    /**
     * Both retry events carry no parameters, so they differ only in their event id.
     */
    object PairingStepRetry : AnalyticsEvent(
        eventId = "pairing_step_retry",
    )

    object PairingStepRetryNetworkEdit : AnalyticsEvent(
        eventId = "pairing_step_retry_network_edit",
    )

    // Automation
    object AutomationPageView : AnalyticsEvent(
        eventId = "automate_view",
    )
    /**
     * The automation events carry no parameters.
     */
    object AutomationAddEvent : AnalyticsEvent(
        eventId = "automate_add"
    )
    object AutomationTapToRunEvent : AnalyticsEvent(
        eventId = "automate_tap_to_run"
    )

    // Ecommerce
    data class EcommercePageView(val accessMode: String) : AnalyticsEvent(
        eventId = "ecommerce_view",
        args = bundleOf("access_mode" to accessMode)
    )

    // Magazine
    data class MagazinePageView(val accessMode: String) : AnalyticsEvent(
        eventId = "magazine_view",
        args = bundleOf("access_mode" to accessMode)
    )

    // Recipes
    object RecipesListPageView : AnalyticsEvent(
        eventId = "recipes_view_all"
    )

    /**
     * The recipe id is stored as a Long under "value". AddToWishlist below converts its id to a
     * String instead.
     */
    data class RecipeDetailPageView(val id: Long) : AnalyticsEvent(
        eventId = "recipes_view_recipe",
        args = bundleOf("value" to id)
    )

    object RecipeWishlistPageView : AnalyticsEvent(
        eventId = "recipes_favourite_view"
    )

    /**
     * The id is converted with toString, so 42L is sent as "42" under "recipe_id".
     */
    data class AddToWishlist(val id: Long, val name: String) : AnalyticsEvent(
        eventId = "recipes_favourite_add",
        args = bundleOf("recipe_id" to id.toString(), "recipe_name" to name)
    )

    /**
     * Both arguments are sent as given, so any joining of several filter ids or names into one
     * String is done by the caller.
     */
    data class RecipesFiltersApply(val ids: String, val names: String) : AnalyticsEvent(
        eventId = "recipes_filter",
        args = bundleOf("filters_ids" to ids, "filters_names" to names)
    )

    data class RecipesSearch(val query: String) : AnalyticsEvent(
        eventId = "recipes_search",
        args = bundleOf("query_text" to query)
    )

    data class RecipeDetailShare(val id: String, val name: String) : AnalyticsEvent(
        eventId = "recipes_share",
        args = bundleOf("recipe_id" to id, "recipe_name" to name)
    )

    /**
     * The id and name are stored under product keys, not recipe keys.
     */
    data class RecipeDetailGoToPDP(val id: String, val name: String) : AnalyticsEvent(
        eventId = "recipes_goto_PDP",
        args = bundleOf("product_id" to id, "product_name" to name)
    )

    // Account
    object AccountUpdateUserData : AnalyticsEvent(
        eventId = "user_update_data"
    )

    /**
     * A null error is passed to bundleOf as a null value under "value".
     */
    data class AccountFailedUpdateUserData(val error: String?) : AnalyticsEvent(
        eventId = "user_update_data_error",
        args = bundleOf("value" to error)
    )

    data class AccountNewsletterEnable(val id: String) : AnalyticsEvent(
        eventId = "account_newsletter_enable",
        args = bundleOf("item_id" to id)
    )

    data class AccountChangeUserName(val id: String) : AnalyticsEvent(
        eventId = "account_name_edit",
        args = bundleOf("item_id" to id)
    )

    data class AccountChangePassword(val id: String) : AnalyticsEvent(
        eventId = "account_pass_change",
        args = bundleOf("item_id" to id)
    )

    data class AccountFailedChangePassword(val error: String?) : AnalyticsEvent(
        eventId = "account_pass_change_error",
        args = bundleOf("value" to error)
    )

    /**
     * The account-level Alexa and Google link and how-to events are parameterless, unlike
     * DeviceHowToPageView, which sends the device model.
     */
    object AccountAlexaLink : AnalyticsEvent(
        eventId = "account_alexa_link"
    )

    object AccountAlexaHowTo : AnalyticsEvent(
        eventId = "account_alexa_howto"
    )

    object AccountGoogleLink : AnalyticsEvent(
        eventId = "account_google_link"
    )

    object AccountGoogleHowTo : AnalyticsEvent(
        eventId = "account_google_howto"
    )

    /**
     * The phone string is sent unchanged under "value".
     */
    data class CallPhone(val phone: String) : AnalyticsEvent(
        eventId = "account_call_phone",
        args = bundleOf("value" to phone)
    )

    /**
     * The email is nullable, and a null one is stored as a null value under "value".
     */
    data class SendEmail(val email: String?) : AnalyticsEvent(
        eventId = "account_send_email",
        args = bundleOf("value" to email)
    )

    data class LaunchTypeform(val name: String, val url: String) : AnalyticsEvent(
        eventId = "account_launch_typeform",
        args = bundleOf("name" to name, "url" to url)
    )

    data class OpenRss(val name: String, val url: String) : AnalyticsEvent(
        eventId = "account_open_rss",
        args = bundleOf("name" to name, "url" to url)
    )

    /**
     * Takes the same name and url as OpenRss but reports them under the different id "rrss_open".
     */
    data class AccountRssOpened(val name: String, val url: String) : AnalyticsEvent(
        eventId = "rrss_open",
        args = bundleOf("name" to name, "url" to url)
    )

    object AccountRateApp : AnalyticsEvent(
        eventId = "account_app_rate"
    )

    object AccountRecommendApp : AnalyticsEvent(
        eventId = "account_app_recommend"
    )

    /**
     * Login, GuestLogin and Register each send the constant method "ecommerce" and take no
     * arguments.
     */
    object Login : AnalyticsEvent(
        eventId = "account_login",
        args = bundleOf("method" to "ecommerce")
    )

    object GuestLogin : AnalyticsEvent(
        eventId = "account_guest_login",
        args = bundleOf("method" to "ecommerce")
    )

    object Register : AnalyticsEvent(
        eventId = "account_register",
        args = bundleOf("method" to "ecommerce")
    )

    object Logout : AnalyticsEvent(
        eventId = "account_logout"
    )

    /**
     * The email is placed directly into the Bundle under "email".
     */
    data class AccountPassReset(val email: String) : AnalyticsEvent(
        eventId = "account_pass_reset",
        args = bundleOf("email" to email)
    )

    /**
     * The user's email is stored under "user_to_delete".
     */
    data class AccountDelete(val userEmail: String) : AnalyticsEvent(
        eventId = "account_delete",
        args = bundleOf("user_to_delete" to userEmail)
    )

    object AccountTermsServicePageView : AnalyticsEvent(
        eventId = "account_service_terms_view"
    )

    object AccountPrivacyPolicyPageView : AnalyticsEvent(
        eventId = "account_privacy_policy_view"
    )

    object AccountPictureChange : AnalyticsEvent(
        eventId = "account_picture_change"
    )

    // Settings
    object OpenNotificationsFilter : AnalyticsEvent(
        eventId = "notification_filters",
        args = Bundle.EMPTY
    )

    /**
     * Each flag is sent as the string "true" or "false". For example, (magazine = true, shop =
     * false, recipes = true) gives magazine="true", shop="false" and recipes="true".
     */
    data class UpdateNotificationsFilter(
        val magazine: Boolean,
        val shop: Boolean,
        val recipes: Boolean
    ) : AnalyticsEvent(
        eventId = "notifications_settings",
        args = bundleOf(
            "magazine" to magazine.toString(),
            "shop" to shop.toString(),
            "recipes" to recipes.toString()
        )
    )

    /**
     * Parameterless, so args stays null.
     */
    object AppOpen : AnalyticsEvent(
        eventId = "app_open"
    )

    /**
     * The theme mode string is sent as given under "value".
     */
    data class AppTheme(val mode: String) : AnalyticsEvent(
        eventId = "app_theme",
        args = bundleOf("value" to mode)
    )

    /**
     * The Boolean is stringified the same way, so a denial is sent as value="false".
     */
    data class LocationPermission(val accepted: Boolean) : AnalyticsEvent(
        eventId = "location_permission",
        args = bundleOf("value" to accepted.toString())
    )

    object NetworkError : AnalyticsEvent(
        eventId = "network_error"
    )

    /**
     * Reports the analytics setting as "true" or "false" under "value".
     */
    data class AnalyticsEnabled(val enabled: Boolean) : AnalyticsEvent(
        eventId = "analytics_enabled",
        args = bundleOf("value" to enabled.toString())
    )

    /**
     * Pairs the translation key with its locale string, and both are sent unchanged.
     */
    data class BrokenTranslations(val key: String, val locale: String) : AnalyticsEvent(
        eventId = "translations_broken",
        args = bundleOf("key" to key, "locale" to locale)
    )

    /**
     * The error text is sent under "error", the key the sharing error events also use.
     */
    data class GenericError(val error: String) : AnalyticsEvent(
        eventId = "generic_error",
        args = bundleOf("error" to error)
    )

    /**
     * Parameterless, so args stays null.
     */
    object OpenLocationAutocomplete : AnalyticsEvent(
        eventId = "location_autocomplete"
    )
}
