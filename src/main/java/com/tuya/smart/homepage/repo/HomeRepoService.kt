/*
 * Serves the home repository's device core proxy. It builds one HomeDeviceCoreProxy on first
 * request and returns that same instance on every later call.
 */
package com.tuya.smart.homepage.repo

import com.tuya.smart.homepage.repo.api.AbsHomeRepoService
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy
import com.tuya.smart.homepage.repo.api.impl.HomeDeviceCoreProxy

class HomeRepoService : AbsHomeRepoService() {

    private  val proxy by lazy {
        HomeDeviceCoreProxy()
    }

    override fun getDeviceCoreProxy(): IHomeDeviceCoreProxy {
        return proxy
    }

}
