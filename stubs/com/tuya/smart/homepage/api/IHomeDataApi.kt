// Stands in for the vendor home bundle's API: the home page's data, handed to AbsHomeDataService (the current
// home's name, whether its info is complete, the user's avatar, whether the dashboard and the home switch show).
package com.tuya.smart.homepage.api

import androidx.lifecycle.LiveData

interface IHomeDataApi {
    val familyName: LiveData<String>
    val familyInfoComplete: LiveData<Boolean>
    val avatar: LiveData<String>
    val showDashboard: LiveData<Boolean>
    val showFamilySelector: LiveData<Boolean>
}
