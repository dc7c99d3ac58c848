/*
 * Records through the user persistor that the location permission dialog was dismissed, so the
 * flag is stored for later reads.
 */
package com.tordeto.create.ui.onboarding.request_permissions

import androidx.lifecycle.ViewModel
import com.tordeto.create.data.storage.UserPersistor

class RequestPermissionViewModel(
    private val userPersistor: UserPersistor
) : ViewModel() {

    fun markPermissionDialogAsDismissed() {
        userPersistor.dismissedPermissionDialog = true
    }

}
