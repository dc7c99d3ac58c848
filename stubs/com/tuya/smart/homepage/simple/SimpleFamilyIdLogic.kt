// Stands in for the vendor home bundle: follows the current home's id for an owner, from the family service at
// first and then from the logic engine's "home_family" data (the id the home's family block dispatches on a
// switch); the listener hears each new id.
package com.tuya.smart.homepage.simple

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService

class SimpleFamilyIdLogic(private val owner: LifecycleOwner, private val listener: OnFamilyChange) {
    private var familyId = 0L

    fun getFamilyId(): Long = familyId

    fun addListener() {
        MicroContext.findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)?.let {
            change(it.currentHomeId)
        }
        MicroContext.findServiceByInterface<AbsHomeCommonLogicService>(AbsHomeCommonLogicService::class.java.name)
            ?.addDataObserver("home_family", owner, Observer<Long> { change(it) })
    }

    private fun change(id: Long) {
        if (id == familyId) return
        familyId = id
        listener.onFamilyChange(id)
    }
}
