/*
 * Navigation key that RegisterScreen binds to the notifications controller.
 */
package com.tordeto.create.ui.user_profile.notifications

import com.arasthel.navigation.screen.Screen

object NotificationsConfigScreen : Screen
