/*
 * Navigation key object that SocialNetworksController is registered under.
 */
package com.tordeto.create.ui.user_profile.social_networks

import com.arasthel.navigation.screen.Screen

object SocialNetworksScreen : Screen
