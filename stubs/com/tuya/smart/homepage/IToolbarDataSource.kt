// Stands in for the vendor home bundle's API: what the home toolbar shows (the home's name, the avatar, and
// whether the home switch and avatar show).
package com.tuya.smart.homepage

import androidx.lifecycle.LiveData

interface IToolbarDataSource {
    val familyName: LiveData<String>

    val avatar: LiveData<String>

    val showFamilyManage: LiveData<Boolean>
}
