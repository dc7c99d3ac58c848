/*
 * Models the notification-preference screen: a Config with three on/off topics, the ViewState the
 * controller renders, and the Actions it sends to the view model. Config.getFormattedString turns
 * a Config into one string of topic words.
 */
package com.tordeto.create.ui.user_profile.notifications

sealed class NotificationsConfig {
    data class Config(
            val magazine: Boolean,
            val recipes: Boolean,
            val shop: Boolean,
    ) {
        companion object {
            val fcmPropertyName = "notification_filter"

            val default = Config(
                    magazine = true,
                    recipes = true,
                    shop = true,
            )

            /**
             * Topics are appended in the fixed order magazine, recipes, shop, so magazine=true,
             * recipes=false, shop=true gives "magazine tienda"; all false gives "none", never an
             * empty string.
             */
            fun getFormattedString(config: Config): String {
                val notificationConfigs = arrayListOf<String>()

                if (config.magazine) notificationConfigs.add("magazine")
                if (config.recipes) notificationConfigs.add("recetas")
                if (config.shop) notificationConfigs.add("tienda")

                return if (notificationConfigs.isEmpty()) {
                    "none"
                } else {
                    notificationConfigs.joinToString(" ")
                }
            }
        }
    }

    data class ViewState(
            val isLoading: Boolean,
            val config: Config?,
    ) {
        companion object {
            /**
             * Loading with no config, which the controller shows as all switches off.
             */
            val initial = ViewState(
                    isLoading = true,
                    config = null,
            )
        }
    }

    sealed class Action {
        data class NotificationsConfigLoaded(val config: Config) : Action()
        data class SaveNotificationsConfig(val config: Config) : Action()
    }
}
