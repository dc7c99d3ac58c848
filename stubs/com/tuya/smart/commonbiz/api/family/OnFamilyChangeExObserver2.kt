// Stands in for the vendor family bundle's API: told of the current home's changes (a switch, a rename, its
// removal, no home left, the homes available).
package com.tuya.smart.commonbiz.api.family

import com.tuya.smart.home.sdk.bean.HomeBean

interface OnFamilyChangeExObserver2 {
    fun onFamilyShift(familyId: Long, familyName: String?)

    fun onNotifyNoneFamily()

    fun onNotifyNoneFamily(whenFamilyRemove: Boolean)

    fun onCurrentFamilyRemoved(familyId: Long, familyName: String?, byCurrentUser: Boolean)

    fun onNotifyAvailableFamiliesChanged(families: MutableList<HomeBean>?, currentHome: HomeBean?)

    fun onCurrentFamilyNameChanged(familyName: String?)
}
