// Stands in for the vendor home bundle's API: the home page's logic, started by its host activity and fragment,
// and the listeners of those containers.
package com.tuya.smart.homepage.api

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.api.service.MicroService

abstract class AbsHomeLogicService : MicroService() {
    abstract fun onHomeActivityCreated(activity: FragmentActivity)

    abstract fun onFragmentCreated(fragment: Fragment, dataApi: IHomeDataApi)

    abstract fun registerContainerListener(listener: IContainerListener)

    abstract fun unregisterContainerListener(listener: IContainerListener)
}

/** Told when the home page's activity and fragment are created. */
interface IContainerListener {
    fun onActivityCreated(activity: FragmentActivity)

    fun onFragmentCreated(fragment: Fragment)
}
