package com.tuya.smart.homepage

import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.AbsHomeDataService
import com.tuya.smart.homepage.api.IHomeDataApi
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper

class HomeDataService : AbsHomeDataService() {

    private var dataApi: IHomeDataApi? = null

    override fun onHomeCreated(lifecycleOwner: LifecycleOwner, homeDataApi: IHomeDataApi) {
        this.dataApi = homeDataApi
        lifecycleOwner.lifecycle.addObserver(
            object : SimpleLifecycleWrapper() {
                // Drops this owner's api when it is destroyed, unless a newer home has replaced it,
                // so the old api is not held past the home's lifetime.
                override fun onDestroy(owner: LifecycleOwner) {
                    if (dataApi === homeDataApi) {
                        dataApi = null
                    }
                }
            }
        )
    }

    /**
     * Null before onHomeCreated and after the owner's destroy.
     */
    override fun getHomeDataApi(): IHomeDataApi? {
        return dataApi
    }
}
