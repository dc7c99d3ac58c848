package com.tordeto.create.ui.user_profile.about_app.compliance

import com.arasthel.navigation.screen.Screen

/**
 * Screen for the compliance policy.
 */
internal object CompliancePolicyScreen : Screen
