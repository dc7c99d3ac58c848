// Stands in for the vendor gateway-election bundle's API: the home page's entry to the election of a mesh gateway.
package com.tuya.smart.homepage.election.api

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

interface ElectionGatewayContract {
    interface Presenter {
        fun start()

        fun requestShowElectionGatewayEntrance()

        fun requestHideEnergyManagementEntrance()

        fun checkHomeElectionGatewayEntrance(homeId: Long)

        fun gotoHomeElectionGateway(context: Activity)
    }

    interface View<P> {
        fun doesHomeTabSelected(): Boolean

        fun activity(): Activity?

        fun fragment(): Fragment?

        fun context(): Context?

        fun setPresenter(presenter: P?)

        fun isShowElectionGatewayEntrance(isVisible: Int)
    }
}

/** The plugin the home page asks for the entry. */
interface ElectionGatewayApi {
    fun gotoHomeElectionGateway(context: Activity)

    fun provideHomeElectionGatewayLogic(fragment: Fragment?): AbsElectionGatewayLogic

    fun checkHomeElectionGatewayEntrance(homeId: Long)
}

/** The entry's part in the home fragment's lifecycle. */
abstract class AbsElectionGatewayLogic {
    abstract fun onFragmentOnCreate(activity: Activity, fragment: Fragment)

    abstract fun onFragmentOnResume(activity: Activity, fragment: Fragment)

    abstract fun onFragmentOnDestroy(activity: Activity, fragment: Fragment)

    abstract fun onTabEnter(activity: Activity?)

    abstract fun onTabLeave(activity: Activity?)
}
